/*
 * Drives the detail screen of a Bluetooth remote that has three command buttons. onCreate reads
 * the device details from the launching Intent and stored preferences, starts BLEService, and
 * registers with EventBus and a broadcast receiver; it then either shows a location reminder or
 * checks the Bluetooth permissions. When permissions and the adapter are ready, showConnectDialog
 * shows a spinner and starts a connect countdown. BleMessage events on the main thread record scan
 * results, links and drops in isConnect and the status text. A button click looks up its command
 * in bluetoothControl's properties, and sendBleData turns that hex text into bytes for BleManager.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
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

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import app.compat.PermissionRequester;
import util.PrefsUtils;
import app.constants.AppConstants;

public class Ble4DetailTestActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;

    private static final java.util.UUID SERVICE_UUID =
            UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE_CHAR_UUID =
            UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");

    ImageButton titleImgbtnRight;
    ImageView imgStatus;
    TextView tvName;
    TextView tvNoTxt;
    TextView tvNo;
    RelativeLayout layoutTopBg;
    LinearLayout layoutControlBluetooth;
    RecyclerView recycleOptLog;
    LinearLayout layoutUserList;
    TextView tvBtn1;
    TextView tvBtn2;
    TextView tvBtn3;
    TextView tvBluetoothStatus;
    LinearLayout layoutBluetoothStatus;
    LinearLayout imgBtnCamera;
    /**
     * Every write, disconnect and stopScan in this class goes through this one instance. onCreate
     * calls initBle on BleManager.getInstance() before any of these.
     */
    private BleManager controller = BleManager.getInstance(); // 蓝牙控制器
    /**
     * Only a type-2 BleMessage sets this to true. The type-0 branch and sendCommandByKey check it
     * before they send bytes, and disconnect events, showConnectDialog and clicks with no known
     * address clear it.
     */
    private boolean isConnect = false; // 是否已连接
    /**
     * applypermission sets this to true only when the adapter is already enabled; setBleIsOpen is
     * the other way it changes. While it is false, onClick sends no command and asks the system to
     * enable Bluetooth instead.
     */
    private boolean bleIsOpen = false; // 蓝牙是否打开
    /**
     * Created by showDisconnectedDialog and dismissed when a type-2 connection event arrives, so a
     * reconnect closes the notice without user action.
     */
    private AlertDialog dialogDeConnectd; // 连接断开对话框
    String name;
    String bleId;
    boolean isplay11;
    boolean isScreenOn;
    private Ble4DetailReceiver receiver;
    private Intent intentService;
    Gson mGson;
    CameraPopWindow pop;
    List<RfRCOperateVo> operateList;
    RfRcLogAdapter adapter;
    String token;
    private SharedPreferences.Editor editor;
    Long userId;
    /**
     * Nothing in this class changes this, so getPageNo always returns 1 from here.
     */
    private int pageNo = 1;
    BluetoothControlVo bluetoothControl;
    private boolean firstConnected = true;
    /**
     * One ProgressDialog is reused for every connect attempt. showConnectDialog dismisses and
     * shows it again rather than creating a second one.
     */
    ProgressDialog connectDialog;
    /**
     * Non-null only while a connect countdown is running. The type-4 scan handling accepts a
     * device only while this is set, so cancelConnectTimer must null it.
     */
    private CountDownTimer connectTimer;
    CameraPreviewPopWindow popXm;
    /**
     * JSON list of PropertyVo from the Intent. It is parsed only in the offline branch of onStart
     * to rebuild bluetoothControl without the server.
     */
    String keyJson;
    String alias;
    private String bleName;
    private String address;
    String deviceType;
    Long bluetoothDeviceId;
    private SharedPreferences sp;
    private String deviceAlias;
    CameraInfoVo cameraInfo;
    String accountGwell;
    OptionDialog mLocationremindDialog;
    /**
     * Reset to 0 on each sendCommandByKey call and raised once when the link is down, so after
     * that call it holds 0 or 1.
     */
    int reconnect;
    /**
     * sendBleData posts code 7 here when a write fails or throws, received data is passed on with
     * code 6, and the delayed network tasks are posted through it.
     */
    Handler mHandler = new BluetoothDetailHandler(this);

    /**
     * Binds the views, reads the Intent extras and preferences, then starts the BLE service and
     * the receiver before permissions are checked, so that scan and state events can arrive as
     * soon as a connect begins.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ble4_detail);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgStatus = (ImageView) findViewById(R.id.img_status);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvNoTxt = (TextView) findViewById(R.id.tv_no_txt);
        tvNo = (TextView) findViewById(R.id.tv_no);
        layoutTopBg = (RelativeLayout) findViewById(R.id.layout_top_bg);
        layoutControlBluetooth = (LinearLayout) findViewById(R.id.layout_control_bluetooth);
        recycleOptLog = (RecyclerView) findViewById(R.id.recycle_opt_log);
        layoutUserList = (LinearLayout) findViewById(R.id.layout_user_list);
        tvBtn1 = (TextView) findViewById(R.id.tv_btn1);
        tvBtn2 = (TextView) findViewById(R.id.tv_btn2);
        tvBtn3 = (TextView) findViewById(R.id.tv_btn3);
        tvBluetoothStatus = (TextView) findViewById(R.id.tv_bluetooth_status);
        layoutBluetoothStatus = (LinearLayout) findViewById(R.id.layout_bluetooth_status);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);

        // Any of these extras may be null. deviceType must equal "BLUETOOTH_CONTROL" for onStart
        // to reconnect and for onDestroy to tear down the timers and the BLE link.
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        address = getIntent().getStringExtra("address");
        alias = getIntent().getStringExtra("alias");
        bleName = getIntent().getStringExtra("name");
        keyJson = getIntent().getStringExtra("keyJson");

        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // token falls back to an empty string. The same stored userId string is kept twice: once
        // as text for the camera windows, and once parsed to a Long.
        token = sp.getString("token", "");
        String s = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");
        // userId stays null when nothing is stored. A stored value that is not a number makes
        // Long.parseLong throw NumberFormatException during onCreate.
        if (!"".equals(s)) {
            userId = Long.parseLong(s);
        }
        // This Gson instance writes null fields and does not HTML-escape text. The same instance
        // parses keyJson and the camera Content value, and serializes bluetoothControl for the
        // settings screen.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();

        mGson = gsonBuilder.create();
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

        // Here 0 stands for "no device id", and both reconnectIfPossible and reconnectDelayed skip
        // their delayed task when they see it.
        bluetoothDeviceId = getIntent().getLongExtra("bluetoothDeviceId", 0);

        // The Intent is kept in a field because onDestroy needs the same Intent to stop the
        // service.
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
        //注册广播
        receiver = new Ble4DetailReceiver(this);
        // The filter mixes the app's own device-list, connect, message and stop actions with the
        // system events for adapter state, ACL connect and disconnect, and screen on and off.
        IntentFilter filter = CameraLogUtils.newIntentFilter("action.update.device.list",
                "action.connected.one.device", "action.receive.message", "action.stop.connect",
                "android.bluetooth.adapter.action.STATE_CHANGED");
        CameraLogUtils.addActions(filter, "android.bluetooth.device.action.ACL_DISCONNECTED",
                "android.bluetooth.device.action.ACL_CONNECTED", "android.intent.action.SCREEN_ON",
                "android.intent.action.SCREEN_OFF");
        // Both branches register the same receiver and filter, and onDestroy unregisters it
        // whichever branch ran.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //android 13 及以上
            CameraReceiverUtils.registerBle4DetailTestReceiver(this,receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }

        // The -1 default means nothing is stored under "permission_location". In that case only
        // the reminder dialog is shown here, and applypermission is not called from onCreate.
        Integer needShow = (Integer) PrefsUtils.getPreference(this, -1, "permission_location");
        if (needShow == -1) {
            // Any earlier reminder is dismissed first, so the field holds only the dialog that is
            // showing.
            if (null != mLocationremindDialog) {
                mLocationremindDialog.dismiss();
                mLocationremindDialog = null;
            }
            mLocationremindDialog = new OptionDialog(29, getString(R.string.dialog_tips), getString(R.string.permission_remind_locoal), this, R.style.DialogTheme,
                    new LocationDialogListener(this));
            mLocationremindDialog.setCancelable(true);
            mLocationremindDialog.setCanceledOnTouchOutside(false);
            mLocationremindDialog.show();


        } else {
            this.applypermission();
        }
        titleImgbtnRight.setOnClickListener(this);
        findViewById(R.id.img_btn_1).setOnClickListener(this);
        findViewById(R.id.img_btn_2).setOnClickListener(this);
        findViewById(R.id.img_btn_3).setOnClickListener(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // showConnectDialog runs once per granted Bluetooth permission (request code 1). Each call
        // restarts the countdown, so several grants still end with one timer.
        for (int i = 0; i < grantResults.length; i++) {
            // Denials and other request codes are ignored. A camera grant for request 34 from
            // onClick therefore does not start a connect.
            if (requestCode == 1 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logJoined(new StringBuilder(), permissions[i], "已授权", "TAG");
                Log.e("日志", "日志允许");
                showConnectDialog();

            }

        }
    }

    /**
     * 申请权限
     */
    public final void applypermission() {
        // Checks every entry of AppConstants.permissionsBle. If even one is not granted, the whole
        // list is requested with code 1, and the reply arrives in onRequestPermissionsResult.
        CameraLogUtils.logInt(android.os.Build.VERSION.SDK_INT, "", "sddsd");
        int permission = 0;
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            int selfPermission = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i]);
            if (selfPermission != PackageManager.PERMISSION_GRANTED) {
                permission = 1;
            }
        }
        if (permission != 0) {
            PermissionRequester.requestPermissionsFiltered(this, AppConstants.permissionsBle, 1);
        } else {
            // Once permissions are granted, the order of checks is: no BLE support gives a toast,
            // adapter off gives a system enable request with code 10, and only an enabled adapter
            // leads to the connect dialog.
            if (!BleManager.getInstance().initBle()) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else {
                if (!BleManager.getInstance().isBluetoothEnabled()) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // onActivityResult only logs the result code, so on this path bleIsOpen is not
                    // set within this class.
                    startActivityForResult(intent, 10);
                } else {
                    // This is the only place in this class, apart from setBleIsOpen, where
                    // bleIsOpen becomes true.
                    bleIsOpen = true;

                    showConnectDialog();
                    Log.e("日志", "日志检查");


                }
            }
        }
    }

    int num = 0;

    /**
     * Only logs resultCode. A reply to the code-10 enable request changes no state here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        debuglog.BleCommandIdWriter.logValue("resultCode: ",resultCode, TAG);
    }



    @Override
    public final void onStart() {
        // A network type of -1 is treated as offline, the same check onClick uses before it shows
        // its network error toast.
        if (NetworkUtil.getNetworkType(this) != -1) {
            // The online branch does nothing for other device types. The offline branch runs for
            // every type.
            if (deviceType != null && deviceType.equals("BLUETOOTH_CONTROL")) {
                // Coming back to the foreground cancels the background countdown started in
                // onStop, here and in the offline branch below.
                reconnectIfPossible();

                //删除倒计时
                if (backTimer != null) {
                    backTimer.cancel();
                    backTimer = null;
                }
            }
        }else{
            if (backTimer != null) {
                backTimer.cancel();
                backTimer = null;
            }
            // Offline, bluetoothControl is rebuilt from keyJson and the Intent's alias and name,
            // so the buttons can still send commands without the server. If keyJson is null, Gson
            // returns null and the properties stay null.
            bluetoothControl = new BluetoothControlVo();
            List<PropertyVo> devicePropertyVos = mGson.fromJson(keyJson, new PropertyListTypeToken28(this).getType());
            bluetoothControl.setProperties(devicePropertyVos);
            tvName.setText(alias);
            tvNo.setText(bleName);
            setBarTitle(alias);
            bluetoothControl.setDeviceAlias(alias);
            bluetoothControl.setDeviceName(bleName);

            // Labels are set only when there are at least three properties. Keys "1", "2" and "3"
            // are matched as text, and a later property with the same key overwrites the label.
            if (bluetoothControl.getProperties() != null && bluetoothControl.getProperties().size() >= 3) {
                for (int j = 0; j < bluetoothControl.getProperties().size(); j++) {
                    if (TextUtils.equals(bluetoothControl.getProperties().get(j).key, "1")) {
                        tvBtn1.setText(bluetoothControl.getProperties().get(j).getName());
                    }
                    if (TextUtils.equals(bluetoothControl.getProperties().get(j).key, "2")) {
                        tvBtn2.setText(bluetoothControl.getProperties().get(j).getName());
                    }
                    if (TextUtils.equals(bluetoothControl.getProperties().get(j).key, "3")) {
                        tvBtn3.setText(bluetoothControl.getProperties().get(j).getName());
                    }
                }
            }
        }
        // super.onStart runs after the timer and label work, not before it.
        super.onStart();
    }

    /**
     * 监听蓝牙消息 0:请求控制命令 1:Ble状态改变 2:Ble已经连接 3:Ble断开 4:扫描到设备 6:接收到数据 9:Ble断开
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage event) {
        if (event.type == 0) {
            // Not connected yet: delete the device on the server. This reads
            // bluetoothControl.getId(), so bluetoothControl must already be set.
            if (!isConnect) {
                ApiRequests.deleteBluetoothDevice(8, 19, this, mHandler, userId, bluetoothControl.getId(), token, TAG);
            } else {
                // Sends only for an init event. The value of the last property with key "1"
                // becomes the command text.
                if(event.isInit==true){
                    String key = "";
                    for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                        if (TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), "1")) {
                            key = bluetoothControl.getProperties().get(i).value;
                        }
                    }
                    if (key != null && !"".equals(key)) {
                        // Takes characters 2 to 13; a shorter value keeps what it has of that
                        // range. For example, "0A112233445566FF" gives "112233445566", and "FF"
                        // is then put in front.
                        key = key.substring(Math.min(2, key.length()), Math.min(14, key.length()));
                    }
                    // "FF" is added even when no value was found. If no property has key "1", key
                    // stays "" and the command becomes just "FF".
                    key = "FF" + key;
                    sendBleData(key);
                }

            }
        } else if (event.type == 1) {// ble打开或关闭
            // A Bluetooth-on event only updates the text. An off event clears isConnect but leaves
            // the status text as it was.
            if (event.status) {// 蓝牙打开
                tvBluetoothStatus.setText(R.string.lock_or_bluetooth_txt_on);
            } else {// 蓝牙关闭
                isConnect = false;
            }
        } else if (event.type == 2) {
            // The order matters here: the flags are set, then the countdown is stopped so the
            // timeout does not fire after success, and then both dialogs are closed.
            showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
            tvBluetoothStatus.setText(R.string.lock_or_bluetooth_txt_on);
            firstConnected = false;
            isConnect = true;
            Log.d(TAG, "receivedData: message没有被拦截");
            cancelConnectTimer();//结束连接倒计时
            if (connectDialog != null) {
                connectDialog.dismiss();
            }
            if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                dialogDeConnectd.dismiss();
                dialogDeConnectd.cancel();
            }
            // This Handler is created on the main thread, because EventBus delivers here in MAIN
            // mode. The runnable therefore runs on the main thread one second after the
            // connection.
            new Handler().postDelayed(new Ble4VerifyRunnable2(this),1000);
            CameraLogUtils.logConcat(new StringBuilder("配对成功：address："), this.address, "==", "蓝牙连接");
        } else if (event.type == 3) {
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;
            tvBluetoothStatus.setText(R.string.lock_or_bluetooth_txt_off);
        } else if (event.type == 9) {
            Log.e("蓝牙连接", "连接已断开99999");
            isConnect = false;
            tvBluetoothStatus.setText(R.string.lock_or_bluetooth_txt_off);
        } else if (event.type == 4) {
            String name = event.name;
            String address = event.address;
            Log.e(TAG, "扫描设备：" + name + ":" + address);
            // A scan result is used only when its name equals the device name, a connect countdown
            // is running, and no address is known yet. The first match stops the scan and connects
            // after 300 ms; later matches are ignored because the address is now set.
            if (name.equals(bleName) && connectTimer != null){
                if (this.address == null || "".equals(this.address)) {
                    this.address = address;
                    BleManager.getInstance().stopScan();
                    connectAfterDelay();
                }
            }
        } else if (event.type == 6) {// 接收到数据
            String data = event.message;
            CameraLogUtils.logMessage("接收数据", data, "接收的数据");

            CameraLogUtils.logLong(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder("总耗时"));
            // The decoding of the reply is left to mHandler, which receives the raw text with code
            // 6.
            CommonUtils.sendHandlerMessage(mHandler, data,6);
        }
    }

    /**
     * Called after a permission grant, from applypermission, and from clicks while the link is
     * down or the address is unknown. Each call marks the link as down and starts a fresh
     * countdown.
     */
    public final void showConnectDialog() {
        if (null != connectDialog) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }

        isConnect = false;
        // 设置提示文字
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        // 进度条是不明确的
        connectDialog.setIndeterminate(true);
        // 进度条样式：圆形
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 点击返回键可以取消dialog
        connectDialog.setCancelable(true);
        // 点击进度条以外区域不取消进度框
        connectDialog.setCanceledOnTouchOutside(false);
        // 显示进度框
        connectDialog.show();
        connectDialog.setOnKeyListener(new BleDetailTestKeyListener(this));
        // 结束倒计时
        cancelConnectTimer();
        // 开始计时
        connectTimer = new BleConnectTimer2(this).start();

    }

    /**
     * Setting the field to null matters: the type-4 scan handling treats a null timer as "not
     * trying to connect".
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    long stimel;

    /**
     * ConnectBleTask runs 300 ms after the scan is stopped, on a Handler bound to the calling
     * thread.
     */
    public final void connectAfterDelay() {
        new Handler().postDelayed(new ConnectBleTask(this),300);
    }

    /**
     * Posts DeviceUploadRunnable on mHandler after 200 ms, but only when the network is up and
     * bluetoothDeviceId is neither null nor 0.
     */
    public final void reconnectIfPossible() {
        if (NetworkUtil.getNetworkType(this) != -1 ) {
            if (bluetoothDeviceId != null && bluetoothDeviceId != 0) { // 网络可用且有设备ID时延迟执行
                mHandler.postDelayed(new DeviceUploadRunnable(this),200);
            }
        }
    }

    // 发送对应命令
    public final void sendCommandByKey(String key) {
        // When the link is down, no command is queued; the user gets only the connect dialog. When
        // it is up, every property whose key matches is sent, so a duplicated key gives several
        // writes.
        reconnect = 0;
        if (!isConnect) {
            showConnectDialog();
            reconnect++;
        } else {
            for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                if (TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), key)) {
                    sendBleData(bluetoothControl.getProperties().get(i).value);
                }
            }
        }
    }


    /**
     * Any failure ends with code 7 posted to mHandler: a write that returns false, and any
     * exception, such as text that is not valid hex.
     */
    public final void sendBleData(String key) {
        Log.d(TAG, "发送命令key: " + key);
        if (key.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        // 解析并发送命令
        String[] ss = CameraLogUtils.logAndSplit("发送命令Data: ", key, TAG, " ");
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int i = 0; i < ss.length; i++) {
                // Each element of ss adds every byte of its decoded value, so an element without
                // spaces, such as "FF112233445566", is written whole.
                byte[] part = codec.HexCodec.hexToBytes(ss[i]);
                out.write(part, 0, part.length);
            }
            // All parts are joined into one array, so the device receives a single write and not
            // one write per part.
            byte[] b = out.toByteArray();
            if (!controller.writeBytes(b)) {
                mHandler.sendEmptyMessage(7);
            }
        } catch (Exception e) {
            CameraLogUtils.logError(e, new StringBuilder("error:"), TAG);
            mHandler.sendEmptyMessage(7);
        }

    }


    /**
     * Any earlier background countdown is cancelled first. A new one starts only if the app has
     * gone to the background while connected; onStart and onDestroy cancel it again.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (backTimer != null) {
            backTimer.cancel();
            backTimer = null;
        }
        Log.d(TAG, "AppIsRunInBackground: " + XHouseApplication.instances.isRunInBackground());
        if (XHouseApplication.instances.isRunInBackground()) {
            if (isConnect) {
                backTimer = new Ble4TestCountDownTimer(this).start();
            }
        }
    }

    /**
     * Non-null only while the background countdown started in onStop is running.
     */
    private CountDownTimer backTimer;

    /**
     * Disconnects and then stops the scan on the shared controller. It does not change isConnect
     * or the status text.
     */
    public final void releaseController() {
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
    }

    @Override
    public final void onDestroy() {
        // Teardown of timers, dialog and BLE link runs only when deviceType is
        // BLUETOOTH_CONTROL; EventBus, service and receiver are always released.
        if (deviceType != null && deviceType.equals("BLUETOOTH_CONTROL")) {
            isConnect = false;
            firstConnected = false;

            bleIsOpen = false;
            cancelConnectTimer();
            if (backTimer != null) {
                backTimer.cancel();
                backTimer = null;
            }
            if (connectDialog != null) {
                connectDialog.dismiss();
            }
            releaseController();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // The service started in onCreate is stopped with the same Intent whatever the device
        // type.
        stopService(intentService);
        unregisterReceiver(receiver);
        receiver = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The camera button returns at the end of its block, so the address, Bluetooth and
        // property checks below never apply to it.
        if (v.getId() == R.id.ll_btn_camera) {
            if (NetworkUtil.getNetworkType(this) == -1) {
                showToastShort(getResources().getString(R.string.network_connect_error));
                return;
            }
            //弹窗
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The camera permission is only requested here. The code does not wait for the
                // answer, and the preview toggle below runs right away.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PermissionRequester.requestPermissionsFiltered(this, new String[]{Manifest.permission.CAMERA}, 34);
                    Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                }
                if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                    // isplay11 flips on each click. For example, the first click opens the preview
                    // and the second destroys the player, so odd clicks open and even clicks
                    // close.
                    isplay11 = !isplay11;
                    cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
                    if (isplay11) {
                        Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                        popXm = new CameraPreviewPopWindow(this, cameraInfo, accountGwell);
                        popXm.toggleTopPopup(imgBtnCamera);
                    } else {
                        if (null != popXm) {
                            popXm.destroyPlayer();
                        }
                    }
                } else {
                    // Models other than "XM" use CameraPopWindow, which is opened with togglePopup
                    // and closed with dismiss.
                    isplay11 = !isplay11;
                    cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
                    if (isplay11) {
                        Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                        pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                        pop.togglePopup(imgBtnCamera);
                    } else {
                        if (null != pop) {
                            pop.dismiss();
                        }
                    }
                }
            } else {
                // Below API 26, an "XM" camera click does nothing. Other models open
                // CameraGwDetailActivity instead of a popup.
                if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                    return;
                } else {

                    String deviceSerial = null,callPwd = null;
                    // The serial and the password come from the last matching "DeviceSerial" and
                    // "Content" properties. The password is the devicePwd field of the JSON in
                    // Content. Either one stays null when it is missing.
                    if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                        for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                deviceSerial = cameraInfo.getProperties().get(i).value;
                            }
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                String val = cameraInfo.getProperties().get(i).value;
                                if (val != null) {
                                    CameraContentVo cameraContentVo = mGson.fromJson(val, CameraContentVo.class);
                                    if (cameraContentVo != null) {
                                        callPwd = cameraContentVo.getDevicePwd();
                                    }
                                }
                            }

                        }
                    }

                    Intent intent = new Intent(this, CameraGwDetailActivity.class);
                    intent.putExtra("alias", cameraInfo.getDeviceAlias());
                    intent.putExtra("account", accountGwell);
                    intent.putExtra("callID", deviceSerial);
                    intent.putExtra("cameraInfo",cameraInfo);
                    intent.putExtra("callPwd", callPwd);
                    startActivity(intent);


                }
            }
            return;
        }

        // This runs for every click but the camera button. With no known address, the
        // connect dialog opens but handling continues.
        if (address == null || "".equals(address)) {
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
            showConnectDialog();
        }
        // While the adapter is not known to be on, no command is sent. Instead the user is asked
        // to enable Bluetooth with request code 10.
        if (!bleIsOpen) {
            showToastShort(getString(R.string.add_device_txt_must_open_ble));
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // On API 31+ without BLUETOOTH_CONNECT, the click is swallowed with only the toast shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivityForResult(intent, 10);
            return;
        }
        // The settings button and the three command buttons do nothing until bluetoothControl has
        // at least one property.
        if (bluetoothControl != null && bluetoothControl.getProperties() != null && bluetoothControl.getProperties().size() != 0) {
            int id = v.getId();
            if (id == R.id.title_imgbtn_right) {
                // 设置
                Intent intent = new Intent(this, LockOrBluetoothSetActivity.class);
                // Only the "BLUETOOTH_CONTROL" type passes bluetoothControl to the settings
                // screen, as Gson JSON. Other types pass only deviceType.
                if ("BLUETOOTH_CONTROL".equals(deviceType)) {
                    intent.putExtra("bluetooth", mGson.toJson(bluetoothControl));
                }
                intent.putExtra("deviceType", deviceType);
                startActivity(intent);
            } else if (id == R.id.img_btn_1) {
                // 控制按钮1
                sendCommandByKey("1");
            } else if (id == R.id.img_btn_2) {
                // 控制按钮2
                sendCommandByKey("2");
            } else if (id == R.id.img_btn_3) {
                // 控制按钮3
                sendCommandByKey("3");
            }
        }
    }

    // 供同包其他类（广播、Handler、计时器等）访问的静态方法

    public static void setAdapter(Ble4DetailTestActivity activity, RfRcLogAdapter adapter) {
        // Replaces the adapter reference only. No RecyclerView in this class is attached to it.
        activity.adapter = adapter;
    }

    public static void setAddress(Ble4DetailTestActivity activity, String address) {
        // Setting a non-empty address makes the type-4 scan handling ignore later matches. It also
        // stops onClick from opening the connect dialog for a missing address.
        activity.address = address;
    }

    public static void setBleIsOpen(Ble4DetailTestActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setBluetoothControl(Ble4DetailTestActivity activity, BluetoothControlVo bluetoothControl) {
        // Setting a control with properties enables the command buttons and the type-0 event
        // handling, both of which read its properties.
        activity.bluetoothControl = bluetoothControl;
    }

    public static void setCameraInfo(Ble4DetailTestActivity activity, CameraInfoVo cameraInfo) {
        // onClick reads this for any camera click, and calls getModel on it before the API level
        // branch.
        activity.cameraInfo = cameraInfo;
    }

    public static void clearFirstConnected(Ble4DetailTestActivity activity) {
        // Clears only the flag. No dialog or timer is touched.
        activity.firstConnected = false;
    }

    public static void clearConnected(Ble4DetailTestActivity activity) {
        // Marks the link as down without updating the status text, dialogs or controller.
        activity.isConnect = false;
    }

    public static void setOperateList(Ble4DetailTestActivity activity, List<RfRCOperateVo> operateList) {
        activity.operateList = operateList;
    }

    /**
     * Same guard and delay as reconnectIfPossible, but posts DeviceDataSaveTask.
     */
    public static void reconnectDelayed(Ble4DetailTestActivity activity) {
        if (NetworkUtil.getNetworkType(activity) != -1) {
            if (activity.bluetoothDeviceId != null && activity.bluetoothDeviceId != 0) {
                // DeviceDataSaveTask is posted on the activity's mHandler, so it runs on that
                // Handler's thread.
                activity.mHandler.postDelayed(new DeviceDataSaveTask(activity), 200);
            }
        }
    }

    // 按按钮序号取按钮文字，序号无效时返回"1"
    public static String getButtonText(Ble4DetailTestActivity activity, int index) {
        String text;
        if (index == 1) {
            // The label is read from the button's TextView, so it reflects whatever onStart or
            // other callers last set.
            text = CameraLogUtils.getText(activity.tvBtn1);
        } else if (index == 2) {
            text = CameraLogUtils.getText(activity.tvBtn2);
        } else if (index == 3) {
            text = CameraLogUtils.getText(activity.tvBtn3);
        } else {
            text = "1";
        }
        return text;
    }

    public static void requestBluetoothControlInfo(Ble4DetailTestActivity activity) {
        // Does nothing while bluetoothControl is null. Otherwise it passes the control's id with
        // the codes 12 and 13 for the reply on mHandler.
        if (activity.bluetoothControl != null) {
            ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId,
                    activity.bluetoothControl.getId(), 12, 13, activity.TAG);
        }
    }

    public static void showDisconnectedDialog(Ble4DetailTestActivity activity) {
        // A disconnect notice that is already showing is closed first, so at most one notice is
        // visible.
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        activity.tvBluetoothStatus.setText(R.string.lock_or_bluetooth_txt_off);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // The notice cannot be dismissed with back. It closes only through its OK button or a
        // later type-2 connection event.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new Ble4DetailTestDialogClickListener(activity));
        // When the activity is finishing, nothing is shown and the field keeps the earlier dialog.
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    public static RfRcLogAdapter getAdapter(Ble4DetailTestActivity activity) {
        return activity.adapter;
    }

    public static String getAddress(Ble4DetailTestActivity activity) {
        return activity.address;
    }

    public static String getBleName(Ble4DetailTestActivity activity) {
        return activity.bleName;
    }

    public static BluetoothControlVo getBluetoothControl(Ble4DetailTestActivity activity) {
        return activity.bluetoothControl;
    }

    public static Long getBluetoothDeviceId(Ble4DetailTestActivity activity) {
        return activity.bluetoothDeviceId;
    }

    public static ProgressDialog getConnectDialog(Ble4DetailTestActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(Ble4DetailTestActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(Ble4DetailTestActivity activity) {
        return activity.controller;
    }

    public static String getDeviceType(Ble4DetailTestActivity activity) {
        return activity.deviceType;
    }

    public static AlertDialog getDialogDeConnectd(Ble4DetailTestActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(Ble4DetailTestActivity activity) {
        return activity.editor;
    }

    public static boolean isConnected(Ble4DetailTestActivity activity) {
        return activity.isConnect;
    }

    public static Gson getGson(Ble4DetailTestActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(Ble4DetailTestActivity activity) {
        return activity.mHandler;
    }

    public static List<RfRCOperateVo> getOperateList(Ble4DetailTestActivity activity) {
        return activity.operateList;
    }

    public static int getPageNo(Ble4DetailTestActivity activity) {
        // Always 1 from this class, which never changes pageNo.
        return activity.pageNo;
    }

    public static SharedPreferences getSp(Ble4DetailTestActivity activity) {
        return activity.sp;
    }

    public static String getToken(Ble4DetailTestActivity activity) {
        return activity.token;
    }

    public static Long getUserId(Ble4DetailTestActivity activity) {
        return activity.userId;
    }


    public static void resetConnect(Ble4DetailTestActivity activity) {
        // Same effect as clearConnected: only the flag changes.
        clearConnected(activity);
    }

    public static boolean isConnect(Ble4DetailTestActivity activity) {
        // Returns the same value as isConnected.
        return activity.isConnect;
    }

    public static void showDisconnectDialog(Ble4DetailTestActivity activity) {
        // Forwards to showDisconnectedDialog, with the same finishing check and non-cancelable
        // notice.
        showDisconnectedDialog(activity);
    }

    public final SharedPreferences getSp() {
        return sp;
    }

    public final SharedPreferences.Editor getPut() {
        return editor;
    }

    /**
     * Reads the control info of the lock again; the reply comes back as code 0.
     */
    public final void reqBluetoothDetail() {
        // Inherits reconnectIfPossible's guards: it does nothing offline or when bluetoothDeviceId
        // is null or 0.
        reconnectIfPossible();
    }

    /**
     * Loads the operation records of the lock.
     */
    public final void queryNetStatus() {
        // Runs only when the network is up and bluetoothDeviceId is set, because reconnectDelayed
        // checks both.
        reconnectDelayed(this);
    }

    public final void queryCameraInfo() {
        // Skipped while bluetoothControl is null, as requestBluetoothControlInfo checks that
        // first.
        requestBluetoothControlInfo(this);
    }

    public final void stateConnect() {
        // Only clears isConnect. The status text and the dialogs stay as they are.
        clearConnected(this);
    }

    /**
     * A successful control adds a record, so the records are loaded again.
     */
    public final void onControlSuccess() {
        // Uses the same network and device-id guards as queryNetStatus, with the same 200 ms
        // delay.
        reconnectDelayed(this);
    }

    public final void onDisconnected() {
        // Releases the BLE link and the scan but leaves isConnect unchanged, so callers that need
        // the flag cleared must also call stateConnect.
        releaseController();
    }
}
