/*
 * Screen for one Bluetooth 4.0 remote-control device: it shows three named buttons, connects to
 * the device through the BleManager singleton and a started BLEService, and writes the hex command
 * stored for a tapped button. onCreate registers for EventBus and for Bluetooth, connection and
 * screen broadcasts, then checks permissions. Once permission is granted and Bluetooth is on,
 * showConnectingDialog starts a connect timer. While that timer is set, a type 4 scan event whose
 * name matches bleName fills address and calls connectDevice, and a type 2 event sets isConnect.
 * Server replies, write failures and received data go to mHandler as numbered messages. The many
 * static accessors let the handler, timers, receiver and dialog listeners read and change the
 * private fields.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import firmware.update.HexUtils;
import app.constants.AppConstants;
import com.sylator.xhouse.iot.ui.activity.DebugLog;
import util.PrefsUtils;

/**
 * 4.0蓝牙明细
 */
public class Ble4DetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Default for the bluetoothDeviceId extra and the start index and size threshold of the camera
     * property scan; a device id equal to it counts as no device.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Parsed from the stored "userId" string in onCreate; stays null when that string is empty.
     */
    private Long userId;
    private String token;
    TextView tvName, tvNoTxt, tvNo;
    RelativeLayout layoutTopBg;
    LinearLayout layoutControlBluetooth, layoutUserList, layoutBluetoothStatus,imgBtnCamera;
    RecyclerView recycleOptLog;
    TextView tvBtn1, tvBtn2, tvBtn3, tvBluetoothStatus;
    ImageView imgStatus;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;

    ImageButton titleImgbtnRight;
    /**
     * address starts as the "address" extra and is filled from a matching scan result when empty;
     * bleName is the advertised name compared against scan results.
     */
    private String deviceType, deviceAlias, address, bleName;
    /**
     * keyJson is a JSON list of PropertyVo, used in onStart to build the buttons when there is no
     * network.
     */
    String alias, keyJson;
    String bleId;
    /**
     * Properties with keys "1", "2" and "3" carry the command strings for the three buttons and
     * their labels.
     */
    private BluetoothControlVo bluetoothControl;
    private BleManager controller = BleManager.getInstance();
    private Intent intentService;

    private Long bluetoothDeviceId;
    private ProgressDialog connectDialog;
    private boolean bleIsOpen;
    private List<RfRCOperateVo> operateList;
    private RfRcLogAdapter adapter;
    private int pageNo = 1;
    private AlertDialog dialogDeConnectd;
    private Gson mGson;
    private BleStateReceiver2 receiver;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * A non-null connectTimer marks a pending connect attempt, which decides whether scan results
     * are used. backTimer runs only while the app is in the background with a live link.
     */
    private CountDownTimer connectTimer,backTimer;
    String accountGwell;
    /**
     * Flips on every camera tap, so taps alternate between opening and closing the preview.
     */
    boolean isplay11 ;
    boolean isScreenOn;
    /**
     * Receives message 7 when a write fails, message 6 with received data, and the replies of the
     * ApiRequests calls made here.
     */
    private Handler mHandler = new Ble4DetailHandler(this);
    /**
     * Subtracted from the current time when data arrives, to log the elapsed time.
     */
    long stimel;
    /**
     * Set true only by a type 2 event. It is cleared by showConnectingDialog, by disconnect
     * events, by onDestroy and by clearConnected.
     */
    private boolean isConnect = false;
    private boolean firstConnected = true;
    OptionDialog mLocationremindDialog;
    /**
     * Reset to 0 on each sendCommandKey call and raised to 1 when that call has to start a connect
     * first.
     */
    int reconnect;
    private CameraInfoVo cameraInfo;
    String name;
    int num = 0;

    /**
     * Static accessors, here and below, give helper classes access to private fields; several
     * later ones are aliases of the same fields.
     */
    public static void setAdapter(Ble4DetailActivity activity, RfRcLogAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setAddress(Ble4DetailActivity activity, String address) {
        activity.address = address;
    }

    public static void setBleIsOpen(Ble4DetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setBluetoothControl(Ble4DetailActivity activity, BluetoothControlVo bluetoothControl) {
        activity.bluetoothControl = bluetoothControl;
    }

    public static void setCameraInfo(Ble4DetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static void clearFirstConnected(Ble4DetailActivity activity) {
        activity.firstConnected = false;
    }

    public static void clearConnected(Ble4DetailActivity activity) {
        activity.isConnect = false;
    }

    public static void setOperateList(Ble4DetailActivity activity, List<RfRCOperateVo> operateList) {
        activity.operateList = operateList;
    }

    /**
     * Same checks as requestDeviceInfo, but posts Ble4DetailSyncTask instead of Ble4DetailTask. A
     * network type of -1 is treated as no network, and a device id of null or 0 as no device; in
     * either case nothing is posted.
     */
    public static void refreshDeviceInfo(Ble4DetailActivity activity) {
        if (NetworkUtil.getNetworkType(activity) != -1) {
            if (activity.bluetoothDeviceId != null && activity.bluetoothDeviceId != 0L) {
                activity.mHandler.postDelayed(new Ble4DetailSyncTask(activity), 200);
            }
        }
    }

    /**
     * 按键名称
     */
    public static String getButtonName(Ble4DetailActivity activity, int index) {
        // Returns the current label text of button 1, 2 or 3; any other index gives "1".
        if (index == 1) {
            return CameraLogUtils.getTextString(activity.tvBtn1);
        }
        if (index == 2) {
            return CameraLogUtils.getTextString(activity.tvBtn2);
        }
        if (index == 3) {
            return CameraLogUtils.getTextString(activity.tvBtn3);
        }
        return "1";
    }

    public static void queryBluetoothRecords(Ble4DetailActivity activity) {
        if (activity.bluetoothControl != null) {
            // Asks the server for the camera bound to this device, with mHandler and codes 12 and
            // 13 for the reply; nothing is sent while bluetoothControl is null.
            ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId,
                    activity.bluetoothControl.getId(), 12, 13, activity.TAG);
        }
    }

    /**
     * 蓝牙断开提示
     */
    public static void showDisconnectDialog(Ble4DetailActivity activity) {
        // Closes an open disconnect dialog first, so repeated disconnects leave only one on
        // screen.
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        activity.tvBluetoothStatus.setText(R.string.lock_or_bluetooth_txt_off);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        // The dialog cannot be cancelled, so only its OK button, handled by
        // Ble4DetailDialogListener, closes it.
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new Ble4DetailDialogListener(activity));
        // No dialog is shown once the activity is finishing, since it could not attach to a
        // closing window; dialogDeConnectd then keeps its old value.
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    public static RfRcLogAdapter getAdapter(Ble4DetailActivity activity) {
        return activity.adapter;
    }

    public static String getAddress(Ble4DetailActivity activity) {
        return activity.address;
    }

    public static String getBleName(Ble4DetailActivity activity) {
        return activity.bleName;
    }

    public static BluetoothControlVo getBluetoothControl(Ble4DetailActivity activity) {
        return activity.bluetoothControl;
    }

    public static Long getBluetoothDeviceId(Ble4DetailActivity activity) {
        return activity.bluetoothDeviceId;
    }

    public static ProgressDialog getConnectDialog(Ble4DetailActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(Ble4DetailActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(Ble4DetailActivity activity) {
        return activity.controller;
    }

    public static String getDeviceType(Ble4DetailActivity activity) {
        return activity.deviceType;
    }

    public static AlertDialog getDialogDeConnectd(Ble4DetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(Ble4DetailActivity activity) {
        return activity.editor;
    }

    public static boolean isConnected(Ble4DetailActivity activity) {
        return activity.isConnect;
    }

    public static Gson getGson(Ble4DetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(Ble4DetailActivity activity) {
        return activity.mHandler;
    }

    public static List<RfRCOperateVo> getOperateList(Ble4DetailActivity activity) {
        return activity.operateList;
    }

    public static int getPageNo(Ble4DetailActivity activity) {
        return activity.pageNo;
    }

    public static SharedPreferences getSp(Ble4DetailActivity activity) {
        return activity.sp;
    }

    public static String getToken(Ble4DetailActivity activity) {
        return activity.token;
    }

    public static Long getUserId(Ble4DetailActivity activity) {
        return activity.userId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble4_detail);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        imgStatus = findViewById(R.id.img_status);
        tvName = findViewById(R.id.tv_name);
        tvNoTxt = findViewById(R.id.tv_no_txt);
        tvNo = findViewById(R.id.tv_no);
        layoutTopBg = findViewById(R.id.layout_top_bg);
        layoutControlBluetooth = findViewById(R.id.layout_control_bluetooth);
        recycleOptLog = findViewById(R.id.recycle_opt_log);
        layoutUserList = findViewById(R.id.layout_user_list);
        tvBtn1 = findViewById(R.id.tv_btn1);
        tvBtn2 = findViewById(R.id.tv_btn2);
        tvBtn3 = findViewById(R.id.tv_btn3);
        tvBluetoothStatus = findViewById(R.id.tv_bluetooth_status);
        layoutBluetoothStatus = findViewById(R.id.layout_bluetooth_status);
        imgBtnCamera = findViewById(R.id.ll_btn_camera);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        address = getIntent().getStringExtra("address");
        alias = getIntent().getStringExtra("alias");
        bleName = getIntent().getStringExtra("name");
        keyJson = getIntent().getStringExtra("keyJson");
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Token and user id come from the app's private preferences; a missing token gives "".
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String mUserId = sp.getString("userId", "");
        // The same stored user id string, passed as the account to the camera windows and
        // CameraGwDetailActivity.
        accountGwell = sp.getString("userId", "");
        // Long.parseLong throws NumberFormatException if the stored id is not a plain number.
        if (!"".equals(mUserId)) {
            userId = Long.parseLong(mUserId);
        }

        // serializeNulls makes null fields appear in the JSON passed to
        // LockOrBluetoothSetActivity; disableHtmlEscaping leaves characters such as < and =
        // unescaped.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        registerBack();
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);

        tvName.setText(deviceAlias);
        setBarTitle(deviceAlias);

        layoutControlBluetooth.setVisibility(View.VISIBLE);
        layoutTopBg.setBackgroundResource(R.mipmap.detail_bg_bluetooth);
        imgStatus.setImageResource(R.mipmap.detail_bluetooth_open);
        layoutUserList.setVisibility(View.VISIBLE);
        layoutBluetoothStatus.setVisibility(View.VISIBLE);
        // Missing extra gives 0, which requestDeviceInfo and refreshDeviceInfo treat as no device.
        bluetoothDeviceId = getIntent().getLongExtra("bluetoothDeviceId", DEFAULT_INT);

        // Started here and stopped in onDestroy, in the branch for BLUETOOTH_CONTROL devices.
        intentService = new Intent(Ble4DetailActivity.this, BLEService.class);
        startService(intentService);
        // applypermission calls initBle again and checks its result there.
        BleManager.getInstance().initBle();
        //动态注册监听蓝牙状态的广播
        receiver = new BleStateReceiver2(this);
        // Covers the app's own device-list, connect, message and stop actions plus adapter state,
        // ACL link changes and screen on or off; the receiver is unregistered in onDestroy.
        IntentFilter filter = CameraLogUtils.buildActionFilter("action.update.device.list",
                "action.connected.one.device", "action.receive.message",
                "action.stop.connect",
                BluetoothAdapter.ACTION_STATE_CHANGED);

        CameraLogUtils.addFilterActions(filter,
                BluetoothDevice.ACTION_ACL_DISCONNECTED,
                BluetoothDevice.ACTION_ACL_CONNECTED,
                Intent.ACTION_SCREEN_ON,
                Intent.ACTION_SCREEN_OFF);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerBle4DetailReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
        // The stored "permission_location" value defaults to -1 when absent. -1 shows the location
        // reminder first and leaves the next step to BleDetailLocationDialogListener; any other
        // value goes straight to applypermission.
        int checkFinePermission = ((Integer) PrefsUtils.getPreference(this, -1, "permission_location")).intValue();

        if (checkFinePermission == -1) {
            //再次 询问用户是否  允许权限申请
            if (mLocationremindDialog != null) {
                mLocationremindDialog.dismiss();
                mLocationremindDialog = null;
            }
            mLocationremindDialog = new OptionDialog(29, getString(R.string.dialog_tips),
                    getString(R.string.permission_remind_locoal),
                    this, R.style.DialogTheme,
                    new BleDetailLocationDialogListener(this));


            mLocationremindDialog.setCancelable(true);
            mLocationremindDialog.setCanceledOnTouchOutside(false);
            mLocationremindDialog.show();
        } else {
            applypermission();
        }


        // The camera view gets no listener here; onViewClicked() routes it to onClick.
        titleImgbtnRight.setOnClickListener(this);
        findViewById(R.id.img_btn_1).setOnClickListener(this);
        findViewById(R.id.img_btn_2).setOnClickListener(this);
        findViewById(R.id.img_btn_3).setOnClickListener(this);
    }

    public final void applypermission() {
        String s = "";
        CameraLogUtils.logIntAndString(Build.VERSION.SDK_INT, s,"sddsd");

        boolean isPermission = false;
        // isPermission ends true if any entry of permissionsBle is not granted. All of them are
        // then requested together with code 1, and onRequestPermissionsResult continues from
        // there.
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            int isgrant = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i]);
            if (isgrant != PackageManager.PERMISSION_GRANTED) {
                isPermission = true;
            }
        }
        if (isPermission) {
            //需要授权
            androidx.core.app.ActivityCompat.requestPermissions(Ble4DetailActivity.this, AppConstants.permissionsBle, 1);

        } else {
            // initBle false means the phone cannot do BLE, and the screen stays unconnected.
            if (!BleManager.getInstance().initBle()) {
                //初始化蓝牙模块失败
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else {
                //初始化成功 ,检查是否打开蓝牙
                if (!BleManager.getInstance().isBluetoothEnabled()) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    Intent btAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Request code 10. onActivityResult only logs the result, so enabling
                    // Bluetooth from this prompt neither sets bleIsOpen nor starts a connect.
                    startActivityForResult(btAdapter, 10);
                } else {
                    // The only place bleIsOpen becomes true; onClick refuses device actions while
                    // it is false.
                    bleIsOpen = true;
                    //蓝牙已开启
                    showConnectingDialog();
                    Log.e("日志","日志检查");

                }
            }
        }
    }

    /**
     * 连接状态
     */
    public final void showConnectingDialog() {
        // Reuses one ProgressDialog, dismissing it before it is shown again rather than creating a
        // second one.
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(Ble4DetailActivity.this);
        }
        // Each new attempt starts from disconnected, so a type 2 event is needed again before
        // commands are sent.
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the search key so it cannot act on the dialog; other
                // keys, including Back, keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });

        // Cancels the old timer first, so only one connect countdown runs at a time.
        cancelConnectTimer();
        connectTimer = new BleDetailConnectTimer(Ble4DetailActivity.this).start();
    }

    /**
     * 2、连接设备
     */
    public final void connectDevice() {
        // The Handler is bound to the calling thread's looper and runs Ble4ConnectTask 300 ms
        // later.
        Runnable myRunnable = new Ble4ConnectTask(Ble4DetailActivity.this);
        Handler myHandler = new Handler();
        myHandler.postDelayed(myRunnable, 300);
    }

    /**
     * 有网络时延迟获取设备信息
     */
    public final void requestDeviceInfo() {
        if (NetworkUtil.getNetworkType(this) != -1) {
            if (bluetoothDeviceId != null && bluetoothDeviceId != 0L) {
                // Ble4DetailTask runs 200 ms later, and only with a network and a non-zero device
                // id.
                mHandler.postDelayed(new Ble4DetailTask(this), 200);
            }
        }
    }

    /**
     * 如果已经开启了蓝牙搜索/设备已建立连接，仍要做下停止搜索/断开设备连接
     */
    public final void stopBle() {
        if (controller != null) {
            // Disconnects and then stops scanning, covering both a live link and a running scan.
            controller.disconnect();
            controller.stopScan();
        }
    }

    /**
     * 取消连接CountDownTimer
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
            // The camera branch returns when done, so a camera tap skips the
            // address, Bluetooth and button checks below.
            if (v.getId() == R.id.ll_btn_camera){
                // The camera needs the network; without it the tap ends with a toast.
                if (NetworkUtil.getNetworkType(this) == -1) {
                    showToastShort(getResources().getString(R.string.network_connect_error));
                    return;
                }
                // From API 26 the camera opens in a popup over this screen; below that it opens
                // CameraGwDetailActivity. cameraInfo must already be set through setCameraInfo,
                // because it is read here without a null check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                    // The camera permission is requested with code 34, and the tap continues to
                    // the preview code either way.
                    if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                        // 请求权限
                        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 34);
                        Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                    }

                    // Model "XM" uses CameraPreviewPopWindow, and destroyPlayer closes it; other
                    // models use CameraPopWindow, and dismiss closes it.
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")){
                        isplay11 = !isplay11;
                        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
                        if (isplay11){
                            Log.e("isplay11",""+cameraInfo.getDeviceSerial());
                            popXm = new CameraPreviewPopWindow(Ble4DetailActivity.this,cameraInfo,accountGwell);
                            popXm.toggleTopPopup(imgBtnCamera);

                        }else {
                            if (popXm != null){
                                popXm.destroyPlayer();
                            }
                        }
                    }else {
                        isplay11 = !isplay11;
                        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
                        if (isplay11){
                            Log.e("isplay11",""+cameraInfo.getDeviceSerial());
                            pop = new CameraPopWindow(Ble4DetailActivity.this,cameraInfo,accountGwell);
                            pop.togglePopup(imgBtnCamera);

                        }else {
                            if (pop != null){
                                pop.dismiss();
                            }
                        }
                    }
                } else {
                    // Below API 26, an XM camera tap does nothing.
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")){
                        //XM类型的不进入该页面
                        return;
                    }
                    String callPwd = null;
                    String callID = null;
                    // Walks the camera properties: "DeviceSerial" gives the call id and "Content"
                    // holds JSON whose devicePwd is the call password. If a key repeats, the last
                    // one wins; a missing key leaves null in the extra.
                    if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > DEFAULT_INT) {
                        for(int i = DEFAULT_INT ; i < cameraInfo.getProperties().size() ; i++){
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key,"DeviceSerial")) {
                                callID = cameraInfo.getProperties().get(i).value;
                            }

                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key,"Content")) {
                                String strContent = cameraInfo.getProperties().get(i).value;
                                if (strContent != null) {
                                    CameraContentVo cameraContentVo = (CameraContentVo) mGson.fromJson(strContent, CameraContentVo.class);
                                    if (cameraContentVo != null) {
                                        callPwd = cameraContentVo.getDevicePwd();
                                    }
                                }
                            }
                        }
                    }

                    Intent intent = new Intent(this, CameraGwDetailActivity.class);
                    intent.putExtra("alias",cameraInfo.getDeviceAlias());
                    intent.putExtra("account",accountGwell);
                    intent.putExtra("callID",callID);
                    intent.putExtra("cameraInfo",cameraInfo);
                    intent.putExtra("callPwd",callPwd);
                    startActivity(intent);

                }
                return;



            }



        // With no address yet, a tap starts a new connect attempt and then still goes on to the
        // checks below.
        if (address == null || "".equals(address)) {
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
            showConnectingDialog();
        }

        // On API 31+ without BLUETOOTH_CONNECT granted, the tap ends with only the toast and no
        // enable prompt.
        if (!bleIsOpen) {
            showToastShort(getString(R.string.add_device_txt_must_open_ble));
            Intent btAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && androidx.core.content.ContextCompat.checkSelfPermission(Ble4DetailActivity.this,
                    Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivityForResult(btAdapter, 10);
            return;
        }

        // The settings and command buttons act only once the device has at least one property;
        // otherwise taps do nothing here.
        if (bluetoothControl != null && bluetoothControl.getProperties() != null && bluetoothControl.getProperties().size() != 0) {
            switch (v.getId()) {
                case R.id.title_imgbtn_right:
                    Intent intent = new Intent(Ble4DetailActivity.this, LockOrBluetoothSetActivity.class);
                    // Only BLUETOOTH_CONTROL devices pass their full control object, as JSON, to
                    // the settings screen.
                    if ("BLUETOOTH_CONTROL".equals(deviceType)) {
                        intent.putExtra("bluetooth", mGson.toJson(bluetoothControl));
                    }
                    intent.putExtra("deviceType", deviceType);
                    startActivity(intent);
                    break;
                case R.id.img_btn_1:
                    sendCommandKey("1");
                    break;
                case R.id.img_btn_2:
                    sendCommandKey("2");
                    break;
                case R.id.img_btn_3:
                    sendCommandKey("3");
                    break;
            }

        }


    }



    /**
     * 5、发送命令key
     */
    public final void sendCommandKey(String key) {
        // When not connected, the tap only starts a connect attempt and is not queued, so the user
        // taps again once connected.
        reconnect = 0;
        if (!isConnect) {
            showConnectingDialog();
            reconnect++;
            return;
        }
        // Each property whose key matches is sent, so duplicate keys send several commands.
        // bluetoothControl and its properties must be non-null, which onClick checks before
        // calling.
        for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
            if (TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), key)) {
                sendCommand(bluetoothControl.getProperties().get(i).value);
            }
        }
    }

    /**
     * 6、发送数据
     */
    public final void sendCommand(String oder) {
        Log.d(TAG, "发送命令key: " + oder);
        // oder must be non-null; an empty string only shows a toast.
        if (oder.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] data = CameraLogUtils.concatAndSplit("发送命令Data: ", oder, TAG, " ");

        try {
            // Each piece in data becomes one byte, element 0 of its hexToBytes result, so bs has
            // exactly one byte per piece.
            byte[] bs = new byte[data.length];
            for (int i = 0; i < data.length; i++) {
                bs[i] = HexUtils.hexToBytes(data[i])[0];
            }

            // A false return and any exception both send message 7 to mHandler.
            boolean success = controller.writeBytes(bs);
            if (!success) {
                mHandler.sendEmptyMessage(7);
            }

        } catch (Exception e) {
            CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), TAG);
            mHandler.sendEmptyMessage(7);
        }

    }

    @Override
    public final void onStart() {
        // Online, BLUETOOTH_CONTROL devices reload their details from the server and cancel the
        // background timer. Offline, the control object is rebuilt from the intent extras.
        if (NetworkUtil.getNetworkType(this) != -1) {
            if (deviceType != null && deviceType.equals("BLUETOOTH_CONTROL")) {
                requestDeviceInfo();
                if (backTimer != null) {
                    backTimer.cancel();
                    backTimer = null;
                }
            }
        } else {
            if (backTimer != null) {
                backTimer.cancel();
                backTimer = null;
            }
            bluetoothControl = new BluetoothControlVo();
            // Gson returns null for a null keyJson, and the size check below guards that case.
            List<PropertyVo> propertyList = mGson.fromJson(keyJson,
                    new TypeToken<List<PropertyVo>>(){}.getType());
            bluetoothControl.setProperties(propertyList);
            tvName.setText(alias);
            tvNo.setText(bleName);

            setBarTitle(alias);
            bluetoothControl.setDeviceAlias(alias);
            bluetoothControl.setDeviceName(bleName);
            // Labels are set only when there are at least three properties; each of keys "1", "2"
            // and "3" names its button.
            if (bluetoothControl.getProperties() != null && bluetoothControl.getProperties().size() >= 3) {
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                    if (TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), "1")) {
                        tvBtn1.setText(bluetoothControl.getProperties().get(i).getName());
                    }

                    if (TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), "2")) {
                        tvBtn2.setText(bluetoothControl.getProperties().get(i).getName());
                    }

                    if (TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), "3")) {
                        tvBtn3.setText(bluetoothControl.getProperties().get(i).getName());
                    }

                }
            }
        }

        super.onStart();

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Any previous background timer is cancelled before a new one may start.
        if (backTimer != null) {
            backTimer.cancel();
            backTimer = null;
        }
        Log.d(TAG, "AppIsRunInBackground: "+ XHouseApplication.instances.isRunInBackground());
        // Only a live link with the app in the background starts ConnectTimeoutTimer7; onStart
        // cancels it when the screen returns.
        if (XHouseApplication.instances.isRunInBackground() && isConnect){
            backTimer = new ConnectTimeoutTimer7(Ble4DetailActivity.this).start();
        }
    }

    /**
     * 断开   销毁service
     */
    @Override
    public final void onDestroy() {
        // Flags are cleared first so that callbacks arriving late see a disconnected screen.
        // Timers, dialogs, the link, EventBus, the service and the receiver are released only for
        // BLUETOOTH_CONTROL devices.
        if (deviceType != null && deviceType.equals("BLUETOOTH_CONTROL")) {
            firstConnected = false;
            isConnect = false;
            bleIsOpen = false;
            cancelConnectTimer();
            if (backTimer != null) {
                backTimer.cancel();
                backTimer = null;
            }
            if (connectDialog != null) {
                connectDialog.dismiss();
            }
            stopBle();//断开设备连接/停止搜索

            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

            stopService(intentService);
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    //接收Bus事件
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // Handles types 0, 1, 2, 3, 4, 6 and 9; other types are ignored.
        int type = message.type;

        // When not connected, the device is deleted on the server. When connected and
        // isInit is set, a status command built from key "1" is sent.
        if (type == 0) {
            if (!isConnect) {
                // The delete request replies to mHandler with codes 8 and 19; bluetoothControl
                // must be non-null at this point.
                ApiRequests.deleteBluetoothDevice(8,19,
                        Ble4DetailActivity.this,
                        mHandler, userId,
                        bluetoothControl.getId(),
                        token,
                        TAG);
            } else {
                if (message.isInit) {
                    String statusKey = "";
                    for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                        if (TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), "1")) {
                            statusKey = bluetoothControl.getProperties().get(i).value;
                        }
                    }
                    if (statusKey != null && !"".equals(statusKey)) {
                        // Keeps characters 2 to 13 of the key "1" command, dropping its first two
                        // characters. A shorter value keeps what it has of that range. For example
                        // "A1B2C3D4E5F6A7B8" gives "B2C3D4E5F6A7", which is sent as
                        // "FFB2C3D4E5F6A7". If key "1" has no value, only "FF" is sent.
                        statusKey = statusKey.substring(Math.min(2, statusKey.length()), Math.min(14, statusKey.length()));
                    }
                    sendCommand("FF" + statusKey);
                }
            }

        } else if (type == 1) {
            // A true status only updates the label; isConnect becomes true only through type 2.
            if (message.status) {
                tvBluetoothStatus.setText(R.string.lock_or_bluetooth_txt_on);
            } else {
                isConnect = false;
            }
        } else if (type == 2) {//连接成功
            // Connected: cancelling the timer stops its expiry from acting on a link that is
            // already up. Open dialogs are closed, and Ble4VerifyRunnable runs one second later.
            showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
            tvBluetoothStatus.setText(R.string.lock_or_bluetooth_txt_on);
            firstConnected = false;
            isConnect = true;
            Log.d(TAG, "receivedData: message没有被拦截");
            cancelConnectTimer();
            if (connectDialog != null) {
                connectDialog.dismiss();
            }
            if (dialogDeConnectd != null && dialogDeConnectd.isShowing()){
                dialogDeConnectd.dismiss();
                dialogDeConnectd.cancel();
            }
            new Handler().postDelayed(new Ble4VerifyRunnable(this), 1000);
            CameraLogUtils.logAppendedPair(new StringBuilder("配对成功：address："), address, "==", "蓝牙连接");
        } else if (type == 3) {
            Log.e("蓝牙连接","连接已断开");
            isConnect = false;
            tvBluetoothStatus.setText(R.string.lock_or_bluetooth_txt_off);
        } else if (type == 4) {//搜索设备
            // scanName must be non-null. A result is used only while a connect attempt is pending
            // and no address is known, so later matches are ignored; scanning stops before
            // connecting.
            String scanName = message.name;
            String scanAddress = message.address;
            Log.e(TAG, "扫描设备：" + scanName + ":" + scanAddress);
            if (scanName.equals(bleName)) {
                if (connectTimer != null){
                    if (address == null || "".equals(address)) {
                        address = scanAddress;
                        BleManager.getInstance().stopScan();
                        connectDevice();
                    }
                }

            }
        } else if (type == 6) {
            // Received data goes to mHandler as message 6, after the elapsed time since stimel is
            // logged.
            String dataString = message.message;
            CameraLogUtils.logConcatError("接收数据", dataString, "接收的数据");
            String TAG1 = TAG;
            StringBuilder sb = new StringBuilder("总耗时");
            long actualTime = System.currentTimeMillis() - stimel;
            CameraLogUtils.logLongDebug(actualTime, "", TAG1, sb);
            CommonUtils.sendHandlerMessage(mHandler, dataString, 6);
        } else if (type == 9){
            // Handled like type 3: marked disconnected and the label switched off.
            Log.e("蓝牙连接","连接已断开99999");
            isConnect = false;
            tvBluetoothStatus.setText(R.string.lock_or_bluetooth_txt_off);
        }
    }

    //申请权限结果返回处理
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every granted Bluetooth permission (request code 1) calls showConnectingDialog. Each call dismisses the previous
        // dialog and restarts the timer, so only one attempt stays active.
        for (int i = 0; i < grantResults.length; i++) {
            if (requestCode == 1 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logAppendedMessage(new StringBuilder(), permissions[i], "已授权", "TAG");
                Log.e("日志","日志允许");

                showConnectingDialog();
            }
        }
    }


    /**
     * Activity页面打开其他页再返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs; no request code, including 10, triggers any further step.
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.logInt("resultCode: ", resultCode, TAG);
    }


    /**
     * Same field as getBluetoothControl and setBluetoothControl, under other names.
     */
    public static BluetoothControlVo getControlVo(Ble4DetailActivity activity) {
        return activity.bluetoothControl;
    }

    public static void setControlVo(Ble4DetailActivity activity, BluetoothControlVo bluetoothControl) {
        activity.bluetoothControl = bluetoothControl;
    }

    public static Gson getJsonParser(Ble4DetailActivity activity) {
        return activity.mGson;
    }

    public static SharedPreferences getPreferences(Ble4DetailActivity activity) {
        return activity.sp;
    }

    public static ProgressDialog getLoadingDialog(Ble4DetailActivity activity) {
        return activity.connectDialog;
    }

    public static RfRcLogAdapter getLogAdapter(Ble4DetailActivity activity) {
        return activity.adapter;
    }

    public static void setLogAdapter(Ble4DetailActivity activity, RfRcLogAdapter adapter) {
        activity.adapter = adapter;
    }

    public static List<RfRCOperateVo> getOperateLogs(Ble4DetailActivity activity) {
        return activity.operateList;
    }

    public static void setOperateLogs(Ble4DetailActivity activity, List<RfRCOperateVo> operateList) {
        activity.operateList = operateList;
    }

    /**
     * Same Handler as getHandler.
     */
    public static Handler getHandler3(Ble4DetailActivity activity) {
        return activity.mHandler;
    }

    public static String getBleAddress(Ble4DetailActivity activity) {
        return activity.address;
    }

    /**
     * The connect timer, which runs while a connect is pending.
     */
    public static CountDownTimer getPeriodicConnectTask(Ble4DetailActivity activity) {
        return activity.connectTimer;
    }

    public static boolean isConnect(Ble4DetailActivity activity) {
        return activity.isConnect;
    }

    public final boolean isConnect() {
        return isConnect;
    }

    public final BleManager getController() {
        return controller;
    }

    public final Handler getHandler() {
        return mHandler;
    }

    public final CountDownTimer getConnectTimer() {
        return connectTimer;
    }

    public static String getOperateType(Ble4DetailActivity activity, int index) {
        return getButtonName(activity, index);
    }

    /**
     * Clears isConnect only; the BLE link and any running scan are not stopped.
     */
    public static void handleControlFailure(Ble4DetailActivity activity) {
        clearConnected(activity);
    }

    /**
     * Clears isConnect only, like handleControlFailure; it starts no new connect.
     */
    public static void resetConnect(Ble4DetailActivity activity) {
        clearConnected(activity);
    }

    /**
     * The link is dropped before the logout.
     */
    public static void handleLoginExpired(Ble4DetailActivity activity) {
        activity.stopBle();
    }

    /**
     * Requests the operation log; the reply comes back as message 10.
     */
    public static void loadOperateLogs(Ble4DetailActivity activity) {
        refreshDeviceInfo(activity);
    }

    /**
     * The device detail is in: the bound camera is requested.
     */
    public static void refreshDeviceViews(Ble4DetailActivity activity) {
        queryBluetoothRecords(activity);
    }

    /**
     * A control was logged on the server: the operation log is read again.
     */
    public final void scheduleReconnect() {
        // Posts the sync task through refreshDeviceInfo, with the same network and device id
        // checks; it does not touch the BLE link.
        refreshDeviceInfo(this);
    }

    public static void showBluetoothOffDialog(Ble4DetailActivity activity) {
        showDisconnectDialog(activity);
    }

    /**
     * Restarts the connecting dialog and its timer, as showConnectingDialog does.
     */
    public final void showConnectDialog() {
        showConnectingDialog();
    }

    /**
     * Connects after the 300 ms delay in connectDevice.
     */
    public final void postDelayedConnect() {
        connectDevice();
    }

    /**
     * Disconnects and stops scanning through stopBle.
     */
    public final void releaseController() {
        stopBle();
    }

    /**
     * Passes any view to onClick, so the same id checks apply.
     */
    public void onViewClicked(View v) {
        onClick(v);
    }

    /**
     * Runs the camera branch of onClick as if the camera view had been tapped.
     */
    public void onViewClicked() {
        onClick(imgBtnCamera);
    }
}
