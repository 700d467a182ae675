/*
 * Shows and controls a four-key switch device, over Bluetooth Low Energy when the phone has no
 * network and through server requests when it has one. onCreate binds the views, reads the saved
 * token and userId from shared preferences and the device data from the launching intent. onResume
 * then picks a path: offline, it parses the "properties" JSON into key labels and a bleCode, then
 * starts the BLE service, registers a broadcast receiver and checks permissions, which can lead to
 * startConnect; online, it sends API requests whose replies arrive on mHandler. BLE progress
 * arrives as BleMessage events handled on the main thread by type, and the many static accessors
 * let helper classes, which get the activity passed in, read and write its fields.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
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
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceLogAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cn.jiguang.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import app.constants.AppConstants;

public class BleEga17DetailActivity extends BaseActivity {
    private ImageButton titleImgbtnRight;
    private ImageView imgDetailBg;
    TextView tvDeviceName, tvDeviceNo;
    TextView tvKey1, tvKey2, tvKey3, tvKey4;
    private String token;
    SharedPreferences sp;
    private Long userId;
    Long deviceId;
    String deviceType;
    String deviceAlias;
    Gson mGson;
    SharedPreferences.Editor editor;
    RecyclerView recycleOptLog;
    RfDeviceLogAdapter adapter;
    LinearLayout imgBtnCamera;//摄像头
    private LinearLayout wifiMode;
    private boolean isShowVer = true;
    /**
     * Filled in onResume from the properties list: each of the keys "Switch_1" to "Switch_4" maps
     * to that property's name, the same text shown on the matching key label.
     */
    Map<String, String> mapKeyStatus;
    List<RfDeviceOperateVo> rfDeviceOperateVoList;
    private boolean bleIsOpen = false;
    /**
     * Kept so onDestroy can stop the same service that startBleService started; it stays null if
     * the BLE path never ran.
     */
    private Intent intentService;
    private BleEga17DetailReceiver receiver;
    String deviceNo;
    /**
     * Set true on a type 2 event and false on types 3 and 9 and in disconnectBle; an init event
     * (type 0) writes to the device only while it is true, and otherwise asks the server to delete
     * the device.
     */
    boolean isConnect;
    private TextView tvBluetoothStatus;
    ImageView imgRssId;
    String random = "";
    private BleManager controller = BleManager.getInstance();
    /**
     * Value of the "bleCode" property; it is sent after "FF " in the init command and as "bleCode"
     * in the SET_BLE_CODE command.
     */
    String blecode = "";
    /**
     * Passed as the operation name when a successful Bluetooth control is logged to the server.
     */
    String keyName = "";
    Handler mHandler = new BleEga17DetailHandler(this);

    /**
     * True between onResume and onStop; events other than type 0 are dropped while it is false.
     */
    boolean isshow;
    Integer status;//设备状态
    private String accountGwell;
    String mode;
    /**
     * Guards the one-time BLE setup (service, receiver, permissions); set in onCreate and cleared
     * by whichever of onResume or startConnect runs that setup first.
     */
    boolean isFirst;
    /**
     * Set by startConnect before it calls applypermission, so applypermission does not start a
     * second connection from inside the first.
     */
    boolean isReConnect;
    private ProgressDialog connectDialog;
    private CountDownTimer connectTimer;
    /**
     * Needed to upload control logs after a successful reply; while it is null the upload is
     * skipped.
     */
    WifiDevice mWifiDevice;
    int num = 0;

    private AlertDialog dialogDeConnectd;
    VibrationEffect vibe;
    Vibrator vibrator;

    CameraInfoVo cameraInfo;
    //非 XM 型号摄像头
    CameraPopWindow pop;
    //XM 型号摄像头
    CameraPreviewPopWindow popXm;

    /**
     * Only while this is true does onCameraButtonClicked do anything.
     */
    boolean isCameraInfo = false;

    /**
     * When true, the offline path of onResume starts a connection straight away.
     */
    boolean isScreenChangeOn;//屏幕开关状态

    /**
     * Flipped on each camera-button click on API 26 and up: true means a preview popup was just
     * opened, false means the next click closes it; onStop resets it to false.
     */
    boolean isplay11 = false;

    /**
     * Written to "primaryUser" in onDestroy.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Static accessors such as this one let helper classes like the handler, receiver and
     * listeners, which get the activity passed in, reach its package-private and private fields.
     */
    public static SharedPreferences getSp(BleEga17DetailActivity activity) {
        return activity.sp;
    }

    public static TextView getTvDeviceName(BleEga17DetailActivity activity) {
        return activity.tvDeviceName;
    }

    public static TextView getTvDeviceNo(BleEga17DetailActivity activity) {
        return activity.tvDeviceNo;
    }

    public static TextView getTvKey1(BleEga17DetailActivity activity) {
        return activity.tvKey1;
    }

    public static TextView getTvKey2(BleEga17DetailActivity activity) {
        return activity.tvKey2;
    }

    public static TextView getTvKey3(BleEga17DetailActivity activity) {
        return activity.tvKey3;
    }

    public static TextView getTvKey4(BleEga17DetailActivity activity) {
        return activity.tvKey4;
    }

    public static LinearLayout getWifiMode(BleEga17DetailActivity activity) {
        return activity.wifiMode;
    }

    public static void setAdapter(BleEga17DetailActivity activity, RfDeviceLogAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setBleIsOpen(BleEga17DetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setCameraInfo(BleEga17DetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static void setDeviceAlias(BleEga17DetailActivity activity, String deviceAlias) {
        activity.deviceAlias = deviceAlias;
    }

    public static void setWifiDevice(BleEga17DetailActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
    }

    public static void setRfDeviceOperateVoList(BleEga17DetailActivity activity, List rfDeviceOperateVoList) {
        activity.rfDeviceOperateVoList = rfDeviceOperateVoList;
    }

    /**
     * Builds the JSON body {deviceId, type 0, language} from the activity's fields and posts it to
     * "device/getUpgradeVersionInfo", passing 8 and 9 as the handler message codes.
     */
    public static void sendUpgradeVersionRequest(BleEga17DetailActivity activity) {
        Handler mHandler = activity.mHandler;
        String token = activity.token;
        Long userId = activity.userId;
        Long deviceId = activity.deviceId;
        try {
            JSONObject object = new JSONObject();
            object.put("deviceId", deviceId);
            object.put("type", 0);
            object.put("language", MultiLanguageUtil.getLanguageCode());
            ApiRequests.postJsonRequest(userId, token, mHandler, activity, "device/getUpgradeVersionInfo", 8, 9,
                    object.toString(), activity.TAG);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building the request is posted as message 9 with the exception text,
            // the same failure code handed to the request.
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 9);
        }
    }

    /**
     * Works only when isCameraInfo is true. On API 26 and up, each click toggles an in-place
     * preview popup. Below that, it opens a separate camera screen for non-XM models.
     */
    public static void onCameraButtonClicked(BleEga17DetailActivity activity) {
        if (activity.isCameraInfo) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A missing camera permission only triggers a request (code 0x22) and a toast; the
                // popup toggle below still runs in the same click.
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    app.compat.PermissionRequester.requestPermissionsFiltered(activity, new String[]{Manifest.permission.CAMERA}, 0x22);
                    Toast.makeText(activity, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                }
                // XM cameras use CameraPreviewPopWindow, whose player is destroyed on the closing
                // click; other models use CameraPopWindow, which is dismissed instead.
                if (TextUtils.equals(activity.cameraInfo.getModel(), "XM")) {
                    activity.isplay11 = !activity.isplay11;
                    LogUtils.logBoolean(new StringBuilder(), activity.isplay11, "", "isplay11");
                    if (activity.isplay11) {
                        Log.e("isplay11", "" + activity.cameraInfo.getDeviceSerial());
                        activity.popXm = new CameraPreviewPopWindow(activity, activity.cameraInfo, activity.accountGwell);
                        activity.popXm.toggleTopPopup(activity.imgBtnCamera);
                    } else {
                        if (activity.popXm != null) {
                            activity.popXm.destroyPlayer();
                        }
                    }
                } else {
                    activity.isplay11 = !activity.isplay11;
                    LogUtils.logBoolean(new StringBuilder(), activity.isplay11, "", "isplay11");
                    if (activity.isplay11) {
                        Log.e("isplay11", "" + activity.cameraInfo.getDeviceSerial());
                        activity.pop = new CameraPopWindow(activity, activity.cameraInfo, activity.accountGwell);
                        activity.pop.togglePopup(activity.imgBtnCamera);
                    } else {
                        if (activity.pop != null) {
                            activity.pop.dismiss();
                        }
                    }
                }
            } else {
                // Scans the camera's properties for the serial and password. Example: a property
                // with key DeviceSerial and value S, plus one with key Content whose JSON holds
                // devicePwd P, give callID S and callPwd P. If a key appears twice, the later
                // value wins, and a missing key leaves its value null.
                String deviceSerial = null;
                String devicePwd = null;
                List<PropertyVo> properties = activity.cameraInfo.getProperties();
                if (properties != null && activity.cameraInfo.getProperties().size() > 0) {
                    for (int i = 0; i < activity.cameraInfo.getProperties().size(); i++) {
                        if (TextUtils.equals(activity.cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                            deviceSerial = activity.cameraInfo.getProperties().get(i).value;
                        }
                        if (TextUtils.equals(activity.cameraInfo.getProperties().get(i).key, "Content")) {
                            String content = activity.cameraInfo.getProperties().get(i).value;
                            if (content != null) {
                                CameraContentVo contentVo = (CameraContentVo) activity.mGson.fromJson(content, CameraContentVo.class);
                                if (contentVo != null) {
                                    devicePwd = contentVo.getDevicePwd();
                                }
                            }
                        }
                    }
                }
                // XM cameras get no screen on this path, so below API 26 a click does nothing for
                // them.
                if (!TextUtils.equals(activity.cameraInfo.getModel(), "XM")) {
                    Intent intent = new Intent(activity, CameraGwDetailActivity.class);
                    intent.putExtra("alias", activity.cameraInfo.getDeviceAlias());
                    intent.putExtra("account", activity.accountGwell);
                    intent.putExtra("callID", deviceSerial);
                    intent.putExtra("cameraInfo", activity.cameraInfo);
                    intent.putExtra("callPwd", devicePwd);
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Dismisses any disconnect dialog already showing, so only one is ever on screen, then builds
     * a fresh one.
     */
    public static void showDisconnectDialog(BleEga17DetailActivity activity) {
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // Not cancelable, so the user has to acknowledge with OK, which runs
        // Ega17ResetDialogListener.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new Ega17ResetDialogListener(activity));
        // Skipped while the activity is finishing, so no dialog is attached to a window that is
        // going away.
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    public static RfDeviceLogAdapter getAdapter(BleEga17DetailActivity activity) {
        return activity.adapter;
    }

    public static CameraInfoVo getCameraInfo(BleEga17DetailActivity activity) {
        return activity.cameraInfo;
    }

    public static ProgressDialog getConnectDialog(BleEga17DetailActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(BleEga17DetailActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(BleEga17DetailActivity activity) {
        return activity.controller;
    }

    public static String getDeviceAlias(BleEga17DetailActivity activity) {
        return activity.deviceAlias;
    }

    public static Long getDeviceId(BleEga17DetailActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(BleEga17DetailActivity activity) {
        return activity.deviceType;
    }

    public static AlertDialog getDialogDeConnectd(BleEga17DetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(BleEga17DetailActivity activity) {
        return activity.editor;
    }

    public static LinearLayout getImgBtnCamera(BleEga17DetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static ImageView getImgRssId(BleEga17DetailActivity activity) {
        return activity.imgRssId;
    }

    public static boolean isShowVer(BleEga17DetailActivity activity) {
        return activity.isShowVer;
    }

    public static Gson getGson(BleEga17DetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(BleEga17DetailActivity activity) {
        return activity.mHandler;
    }

    public static WifiDevice getWifiDevice(BleEga17DetailActivity activity) {
        return activity.mWifiDevice;
    }

    public static Map getMapKeyStatus(BleEga17DetailActivity activity) {
        return activity.mapKeyStatus;
    }

    public static RecyclerView getRecycleOptLog(BleEga17DetailActivity activity) {
        return activity.recycleOptLog;
    }

    public static List getRfDeviceOperateVoList(BleEga17DetailActivity activity) {
        return activity.rfDeviceOperateVoList;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_sm0502w_detail);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        imgDetailBg = findViewById(R.id.img_detail_bg);
        tvDeviceName = findViewById(R.id.tv_device_name);
        tvDeviceNo = findViewById(R.id.tv_device_no);
        tvKey1 = findViewById(R.id.tv_key_1);
        tvKey2 = findViewById(R.id.tv_key_2);
        tvKey3 = findViewById(R.id.tv_key_3);
        tvKey4 = findViewById(R.id.tv_key_4);
        recycleOptLog = findViewById(R.id.recycle_opt_log);
        imgBtnCamera = findViewById(R.id.ll_btn_camera);
        wifiMode = findViewById(R.id.wifi_mode);
        tvBluetoothStatus = findViewById(R.id.tv_bluetooth_status);
        imgRssId = findViewById(R.id.img_rssId);
        // The vibration effect below is created only on API 26 and up, where VibrationEffect
        // exists; on older versions vibe stays null.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);//获取震动服务器
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            vibe = CameraReceiverUtils.createShortVibration();
        }
        isFirst = true;
        // Token and userId come from the "xhouseiot" preferences. With no stored userId, userId
        // stays null; a stored value that is not a number would make parseLong throw.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        //查询保存的token和userId
        token = sp.getString("token", "");
        String sgUserId = sp.getString("userId", "");
        String sgCamrea = sp.getString("userId", "");
        // The camera account is the same stored userId string, and it is handed to the camera
        // popups and screen.
        accountGwell = sgCamrea;
        if (!"".equals(sgUserId)) {
            userId = Long.parseLong(sgUserId);
        }
        // A missing deviceId extra gives 0 and a missing status gives 0; the string extras are
        // null when absent.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        deviceType = getIntent().getStringExtra("deviceType");
        propertiesStr = getIntent().getStringExtra("properties");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        deviceNo = getIntent().getStringExtra("deviceNo");
        status = getIntent().getIntExtra("status", 0);
        mode = getIntent().getStringExtra("mode");
        // This Gson writes nulls, skips HTML escaping and supports complex map keys; it parses
        // both the properties list and the camera Content JSON.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        mapKeyStatus = new HashMap<>();
        rfDeviceOperateVoList = new ArrayList<>();
        int[] clickIds = {R.id.title_imgbtn_right, R.id.img_key_1, R.id.tv_key_1, R.id.layout_key_1,
                R.id.img_key_2, R.id.tv_key_2, R.id.layout_key_2,
                R.id.img_key_3, R.id.tv_key_3, R.id.layout_key_3,
                R.id.img_key_4, R.id.tv_key_4, R.id.layout_key_4,
                R.id.ll_btn_camera, R.id.img_timer, R.id.img_log};
        // The loop bound is the literal 16, the array's current length; adding or removing an id
        // needs this number changed, or ids are skipped or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 16; i++) {
            findViewById(clickIds[i]).setOnClickListener(new ActivityClickListener(this, 2));
        }
        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        tvDeviceName.setText(deviceAlias);
        imgDetailBg.setBackgroundResource(R.mipmap.wifi_control_pro_detail_bg);
        tvBluetoothStatus.setVisibility(View.VISIBLE);
        // Registers for BleMessage events, which arrive in onEventMainThread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        isshow = true;
        // The camera button is hidden again on every resume.
        imgBtnCamera.setVisibility(View.GONE);
        int networkType = NetworkUtil.getNetworkType(this);
        // Network type -1 selects the Bluetooth-only path; any other value uses the server
        // requests in the else branch.
        if (networkType == -1) {
            wifiMode.setVisibility(View.GONE);
            isBleWifi = true;
            tvDeviceNo.setText(mode);
            String properties = propertiesStr;
            Log.e("properties_result", String.valueOf(properties));
            // With no properties, the method returns before any BLE setup, so no connection is
            // attempted on this resume.
            if (properties == null || "".equals(properties)) {
                return;
            }
            List<PropertyVo> vos = new ArrayList<>();
            vos = (List<PropertyVo>) mGson.fromJson(properties, new PropertyListTypeToken14(this).getType());
            if (vos != null && vos.size() > 0) {
                // Only the keys bleCode and Switch_1 to Switch_4 are used. Example: a property
                // with key Switch_2 and name Lamp sets the second key's label to Lamp and maps
                // Switch_2 to Lamp. Other keys are ignored.
                for (int i = 0; i < vos.size(); i++) {
                    if (TextUtils.equals(vos.get(i).key, "bleCode")) {
                        blecode = vos.get(i).value;
                    }
                    if (TextUtils.equals(vos.get(i).key, "Switch_1")) {
                        mapKeyStatus.put("Switch_1", vos.get(i).name);
                        tvKey1.setText(vos.get(i).name);
                    }
                    if (TextUtils.equals(vos.get(i).key, "Switch_2")) {
                        mapKeyStatus.put("Switch_2", vos.get(i).name);
                        tvKey2.setText(vos.get(i).name);
                    }
                    if (TextUtils.equals(vos.get(i).key, "Switch_3")) {
                        mapKeyStatus.put("Switch_3", vos.get(i).name);
                        tvKey3.setText(vos.get(i).name);
                    }
                    if (TextUtils.equals(vos.get(i).key, "Switch_4")) {
                        mapKeyStatus.put("Switch_4", vos.get(i).name);
                        tvKey4.setText(vos.get(i).name);
                    }
                }
            }
            LogUtils.logBoolean(new StringBuilder(), isScreenChangeOn, "", "isScreenChangeOn");

            // If startConnect runs here while isFirst is still true, it does the first-time setup
            // itself and clears isFirst, so the block below is then skipped.
            if (isScreenChangeOn) {
                startConnect();
            }
            LogUtils.logBoolean(new StringBuilder(), isFirst, "", "isFirst");
            // Runs the service start, receiver registration and permission check once per activity
            // instance; applypermission may itself call startConnect.
            if (isFirst) {
                isFirst = false;
                startBleService();
                registerBleReceiver();
                applypermission();
            }
            isFirst = false;
        } else {
            // Online path: device info, network info (codes 26 and 1) and bound camera info (codes
            // 12 and 13) are requested, and their replies are handled through mHandler. An
            // exception from the first request is only printed.
            try {
                ApiRequests.getWifiDeviceInfo(0, this, mHandler, userId, deviceId, token, TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ApiRequests.getNetInfo(this, mHandler, token, userId,
                    CameraLogUtils.appendToString(new StringBuilder(), deviceId, ""), 26, 1, TAG);
            ApiRequests.getDeviceBindCameraInfo(this, mHandler, token, userId, deviceId, 12, 13, TAG);
        }
    }

    @Override
    public final void onStop() {
        isshow = false;
        // Only the non-XM popup is closed here; isplay11 is reset so the next camera click opens a
        // popup again.
        if (pop != null) {
            isplay11 = false;
            pop.captureAndDismiss();
        }
        super.onStop();

    }

    @Override
    public final void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // commit writes synchronously, so the reset "primaryUser" value is stored before the
        // activity goes away.
        editor.putInt("primaryUser", DEFAULT_VALUE);
        editor.commit();
        isConnect = false;
        bleIsOpen = false;
        // The timeout timer is cancelled before the link is dropped, so a pending timeout cannot
        // fire after teardown.
        cancelConnectTimer();
        hindProDialog();
        disconnectBle();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // The service is stopped and the receiver unregistered only if this instance started and
        // registered them; the receiver is then cleared.
        if (intentService != null)
            stopService(intentService);//关闭低功耗蓝牙
        if (receiver != null)
            unregisterReceiver(receiver);
        receiver = null;
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    String lock;
    String propertiesStr;


    public final void startConnect() {
        // Set before the setup below, because applypermission would otherwise call startConnect
        // again once Bluetooth is on.
        isReConnect = true;
        if (isFirst) {
            startBleService();
            registerBleReceiver();
            applypermission();
            isFirst = false;
        }
        Log.e("lianjielanya", "dddd");
        // An existing dialog is dismissed and reused; otherwise a new one is created. Either way
        // it is set up and shown again.
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new BackKeyListener(this));
        // Only one timeout runs at a time: any previous timer is cancelled before a new
        // BleConnectTimeoutTimer starts.
        cancelConnectTimer();
        connectTimer = new BleConnectTimeoutTimer(this).start();

    }

    public final void cancelConnectTimer() {
        // Nulling the field makes repeated calls do nothing.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    public final void startBleService() {
        // The intent is kept in a field so onDestroy can stop the service.
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
    }

    public final void registerBleReceiver() {//广播接收器接收指令行为
        Log.e("注册广播", "zhuce");
        // The receiver listens for adapter state changes, ACL connects and disconnects, and screen
        // on and off; it is stored so onDestroy can unregister it.
        receiver = new BleEga17DetailReceiver(this);
        IntentFilter filter = CameraLogUtils.buildActionFilter(BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothDevice.ACTION_ACL_DISCONNECTED, BluetoothDevice.ACTION_ACL_CONNECTED, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BleActivityReceivers.registerBleEga17DetailReceiver(this, receiver,filter);
        }else {
            registerReceiver(receiver, filter);
        }

    }

    public final void disconnectBle() {
        if (controller != null) {
            // The status text turns offline and red before the link is dropped and scanning stops.
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            tvBluetoothStatus.setTextColor(this.getResources().getColor(R.color.red));
            controller.disconnect();
            controller.stopScan();
        }
    }


    public final void applypermission() {
        //判断权限
        boolean needApply = false;
        int index = 0;
        // needApply becomes true if even one BLE permission is missing.
        for (index = 0; index < AppConstants.permissionsBle.length; index++) {
            int perm = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[index]);
            if (perm != PackageManager.PERMISSION_GRANTED) {
                needApply = true;
            }
        }
        if (needApply) {
            // When a permission is missing, this method only sends the request (code 1).
            // onRequestPermissionsResult below only logs denials, so granting does not start a
            // connection from there.
            app.compat.PermissionRequester.requestPermissionsFiltered(this, AppConstants.permissionsBle, 1);
        } else {
            Log.e("dddd", "ssss");
            // initBle returning false means BLE is unsupported, and only a toast follows.
            boolean b = BleManager.getInstance().initBle();
            if (!b) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else {//判断蓝牙是否打开，没有打开就打开
                boolean bo = BleManager.getInstance().isBluetoothEnabled();
                // With Bluetooth off, the system enable dialog is started with request code 10,
                // and no connection is attempted here.
                if (!bo) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);//打开蓝牙
                    startActivityForResult(enableBtIntent, 10); //启动activity
                } else {
                    //蓝牙已打开，开始连接
                    bleIsOpen = true;
                    // Skipped when startConnect is already running, since startConnect itself can
                    // lead here.
                    if (!isReConnect) {
                        startConnect();
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //记录被拒绝的权限
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logConcat(new StringBuilder(), permissions[i], "拒绝授权", "");
            }
        }

    }

    /**
     * Set true on the offline path of onResume.
     */
    boolean isBleWifi;//当前是何种配网方式

    /**
     * Set true once the init command is built; it then routes a failed write or an "FF" reply to
     * the server delete request.
     */
    boolean isDel;

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage event) {
        int type = event.type;

        // A type 0 event forces isshow to true, so init events are handled even after onStop;
        // every other type is ignored while the screen is hidden.
        if (type == 0) {
            isshow = true;
        }
        if (!isshow) {
            return;
        }

        if (type == 0) {
            if (event.isInit) {
                // When an init event comes in without a connection, the device is deleted on the
                // server (codes 98 and 19) instead of sending the init command.
                if (!isConnect) {
                    ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                } else {
                    Log.e("daozhe111", event.isInit + "blecode==" + blecode);
                    byte[] bt1;

                    String command = "FF " + protocol.BleProtocolHelper.formatHex(blecode);

                    isDel = true;
                    if (command.equals("")) {
                        Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
                    } else {
                        //解析Stiring串提取指令
                        String[] sp = CameraLogUtils.concatAndSplit("发送命令Data: ", command, TAG, " ");

                        try {
                            //分别赋值到bt中
                            byte[] bt = new byte[sp.length];
                            for (int i = 0; i < sp.length; i++) {
                                bt1 = (codec.HexCodec.hexToBytes(sp[i]));
                                bt[i] = bt1[0];
                            }


                            boolean isWrite = controller.writeBytes(bt);
                            //蓝牙发送数据
                            Log.e("sss", "isWrite=" + isWrite);
                            // isDel was set true just above, so a failed write leads to the server
                            // delete; message 7 is sent only when isDel is false.
                            if (!isWrite) {
                                if (isDel) {
                                    ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                                } else {
                                    mHandler.sendEmptyMessage(7);
                                }
                            }
                        } catch (Exception e) {
                            CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), TAG);
                            // Any error while converting or writing is reported to the handler as
                            // message 7.
                            mHandler.sendEmptyMessage(7);
                        }

                    }
                }
            }
        } else if (type != 1) {
            // Type 1 is ignored. Type 2 means connected: status turns online, the timeout is
            // cancelled, and both the connecting dialog and the disconnect dialog close.
            if (type == 2) {
                tvBluetoothStatus.setText(getString(R.string.device_wifible_bleonline));
                tvBluetoothStatus.setTextColor(this.getResources().getColor(R.color.text_color));
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                isConnect = true;
                Log.d(TAG, "receivedData: message没有被拦截");
                cancelConnectTimer();
                if (connectDialog != null)
                    connectDialog.dismiss();
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
            } else if (type == 3) {
                Log.e("蓝牙连接","连接已断开");
                tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                tvBluetoothStatus.setTextColor(this.getResources().getColor(R.color.red));
                isConnect = false;
            } else if (type == 4) {
                String name = event.name;
                String address = event.address;
                Log.e(TAG, "扫描设备：" + name + ":" + address);
                CameraLogUtils.logString(new StringBuilder(), deviceNo, "", "deviceNo");
                if (name != null) {
                    if (!TextUtils.isEmpty(deviceNo)) {
                        if (name.indexOf(deviceNo) != -1) {
                            CameraLogUtils.mainHandler().postDelayed(new Ega17ConnectTask(this, address, name), 300L);
                        }
                    }
                }
            } else if (type == 6) {
                String reply = event.message;

                // A reply starting with FF answers the init command. It stops the timer and
                // loading dialog, then either deletes the device on the server when isDel is set
                // or asks the user to add the device again.
                if (reply.startsWith("FF") || reply.startsWith("ff")) {
                    cancelConnectTimer();
                    hindProDialog();//关闭加载中
                    if (isDel == true) {
                        ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                    } else {
                        Log.e("接收的数据", "接收数据daozhe");
                        Toast.makeText(this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // Other replies are hex-encoded JSON. A reply that does not parse is only printed
                // and leaves the loading dialog open, because hindProDialog is reached only after
                // parsing succeeds.
                String decoded = codec.HexCodec.hexToString(reply);
                JSONObject jsonObject = null;
                Log.e("接收的数据", reply + "接收数据" + decoded);
                //获取执行命令返回结果
                String code = "";
                try {
                    jsonObject = new JSONObject(decoded);
                    code = jsonObject.optString("code");
                    hindProDialog();
                    // Code "0" is success. The log upload needs both a network and a known
                    // mWifiDevice. If noSetCode is set, this success answers SET_BLE_CODE: the
                    // flag is cleared and no control-success toast is shown.
                    if (TextUtils.equals(code, "0")) {
                        int network = NetworkUtil.getNetworkType(this);
                        if (network != -1) {//上传日志
                            if (mWifiDevice != null) {
                                ApiRequests.uploadBluetoothControlLog(this, mHandler, userId, mWifiDevice.aliDeviceVo.getId(), token, keyName, TAG);
                            }
                        }
                        if (noSetCode) {//正常设置蓝牙码
                            noSetCode = false;
                        } else {
                            showToastShort(getString(R.string.rf_remote_txt_control_msg_s));
                        }

                    } else if (TextUtils.equals(code, "F0")) {//设置蓝牙码
                        if (noSetCode) {//多次设置失败
                            showToastShort(getResources().getString(R.string.bluetooth_txt_device_init_need_add));
                        } else {
                            noSetCode = true;
                            JSONObject object = new JSONObject();
                            try {
                                JSONObject object1 = new JSONObject();
                                object.put("bleCode", blecode);
                                object.put("auth_en", 1);
                                object.put("type", "SET_BLE_CODE");
                                object.put("object", object1);
                                String message = object.toString();
                                Log.e("message11", message);
                                controller.sendCommandLater(message);
                            } catch (Exception e) {

                            }
                        }
                    } else if (TextUtils.equals(code, "F4")) {
                        showToastShort(getResources().getString(R.string.wifiblef4));
                    } else {
                        // Any other code is reported to the handler as message 31 with the
                        // control-failure text.
                        CommonUtils.sendHandlerMessage(mHandler, getString(R.string.rf_remote_txt_control_msg_f), 31);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (type == 9) {
                Log.e("蓝牙连接","连接已断开99999");
                isConnect = false;
                tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                tvBluetoothStatus.setTextColor(this.getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * True between sending SET_BLE_CODE and the next success reply; it decides how the next "0" or
     * "F0" code is handled.
     */
    boolean noSetCode;

    /**
     * Asks the server for the device's upgrade versions; the reply comes back as message 8.
     */
    public final void getDeviceInfo() {
        sendUpgradeVersionRequest(this);
    }

    /**
     * Loads the device's operation records; the reply comes back as message 6.
     */
    public final void isPlcOpen() {
        try {
            ApiRequests.queryOperates(1, 6, 7, this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            // A failure while building the request is posted as message 7 with the exception text,
            // the same code passed as the request's failure code.
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 7);
        }
    }

    public final void stopConnect() {
        // Same effect as disconnectBle: status goes offline, the link drops and scanning stops.
        disconnectBle();
    }

    /**
     * Writes the same bleIsOpen field as setBleIsOpen.
     */
    public static void setScanEnabled(BleEga17DetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    /**
     * Returns the same BleManager instance as getController.
     */
    public static BleManager getBleManager(BleEga17DetailActivity activity) {
        return activity.controller;
    }
}
