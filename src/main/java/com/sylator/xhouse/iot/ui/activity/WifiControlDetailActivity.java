/*
 * Shows and switches a single on/off device, sending commands through the server when the phone
 * has a network and over Bluetooth LE when it does not. onCreate binds the views, reads the
 * session token and user id from the "xhouseiot" preferences and takes the device fields from the
 * launching intent. onResume then picks the path. Online, it asks ApiRequests for the device info,
 * and the reply goes to mHandler. Offline, it parses the properties JSON from the intent and
 * starts the BLE service, receiver and permission checks, which lead to connectBle. BLE events
 * arrive as BleMessage on the main thread through EventBus, and helper classes reach this
 * activity's private state only through the static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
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
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.constants.AppConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import codec.HexCodec;
import androidx.core.content.ContextCompat;
import protocol.BleProtocolHelper;
import app.compat.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiControlDetailActivity extends BaseActivity {


    /**
     * Fallback for missing intent extras, so a launch without "deviceId" or "status" yields 0 for
     * both.
     */
    public static final int DEFAULT_CODE = 0;

    private String accountGwell;
    boolean aniatorStatus;
    private CameraInfoVo cameraInfo;
    private ProgressDialog connectDialog;
    private CountDownTimer connectTimer;
    private String deviceAlias;
    String deviceIcon;
    private Long deviceId;
    String deviceNo;
    String deviceStatus;
    private String deviceType;
    private AlertDialog dialogDeConnectd;
    private SharedPreferences.Editor editor;
    private LinearLayout imgBtnCamera;
    private ImageView imgDeviceIcon;
    private ImageView imgDeviceIcon1;
    private ImageView imgRssId;
    private Intent intentService;
    /**
     * Set to true in onResume when no network is found; from then on the timer and countdown
     * screens are refused, and a successful BLE reply triggers a control-log upload.
     */
    boolean isAnimator;
    boolean isBleWifi;
    /**
     * Tracks the BLE link as reported by BleMessage events: type 2 sets it, type 3 and onDestroy
     * clear it.
     */
    boolean isConnect;
    /**
     * Set when the "FF" reset command is sent; a later "FF" reply, an "F2" reply or a failed write
     * then removes the device on the server instead of reporting an error.
     */
    boolean isDel;
    /**
     * True only until the first offline onResume finishes, so the service restart, receiver
     * registration and permission check run once per activity instance.
     */
    boolean isFirst;
    boolean isScreenChangeOn;
    boolean isSupportBle;
    boolean isplay11;
    /**
     * Gate for onEventMainThread: onResume sets it, onStop clears it, and a type 0 message sets it
     * regardless.
     */
    boolean isshow;
    private FrameLayout layoutBg;
    private LinearLayout layoutBluetoothStatus;
    private LinearLayout layoutRemindTime;
    private LinearLayout llWifiInfo;
    private Gson mGson;
    private WifiDevice mWifiDevice;
    /**
     * Set after SET_BLE_CODE is sent in answer to an "F0" reply. The next "0" reply is treated as
     * that request's acknowledgement and clears it, while a second "F0" arriving first shows the
     * "needs adding" toast.
     */
    boolean noSetCode;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    List<PropertyVo> properties;
    String propertiesStr;
    private BluetoothScreenReceiver receiver;
    private SharedPreferences sp;
    Integer status;
    private CountDownTimer timeCount;
    private TimingVo timeRemains;
    private Integer timingTaskCount;
    private ImageButton titleImgbtnRight;
    private String token;
    private TextView tvBluetoothStatus;
    private TextView tvCountdownTimes;
    private TextView tvRemindTime;
    private TextView tvStatus;
    private TextView tvTimingQuantity;
    private Long userId;
    Vibrator vibrator;
    /**
     * Becomes 3 when the intent's firmwareVersion starts with "3" and otherwise stays 0; it is
     * only forwarded to the settings screen.
     */
    int wifiVersion;
    private final int TIMER_FINISH = 22;
    private Long leftTime = 0L;
    /**
     * True from onResume until onStop or onDestroy; restartTimeCount starts nothing while it is
     * false.
     */
    private boolean needRound = false;
    private boolean isShowVer = true;
    private boolean bleIsOpen = false;
    /**
     * Random digits drawn once in onCreate and only written to the log here.
     */
    String random = "";
    private BleManager controller = BleManager.getInstance();
    /**
     * Filled from the "bleCode" property in onResume; it goes into every BLE JSON request and,
     * formatted, after "FF" in the reset command.
     */
    String blecode = "";
    boolean activated = false;
    int timeAnimator = 10;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new WifiControlDetailHandler(this);
    /**
     * Queued on mHandler elsewhere; onPause and onDestroy remove it so it does not run once the
     * screen is hidden or gone.
     */
    private Runnable update_thread = new WifiControlDetailCountdownTask(this);
    int timecount = 0;
    int num = 0;

    // Accessors used by the helper classes of this screen

    public static Integer getTimingTaskCount(WifiControlDetailActivity activity) {
        return activity.timingTaskCount;
    }

    public static String getToken(WifiControlDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvBluetoothStatus(WifiControlDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getTvCountdownTimes(WifiControlDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static TextView getTvRemindTime(WifiControlDetailActivity activity) {
        return activity.tvRemindTime;
    }

    public static TextView getTvStatus(WifiControlDetailActivity activity) {
        return activity.tvStatus;
    }

    public static TextView getTvTimingQuantity(WifiControlDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    public static Runnable getUpdateThread(WifiControlDetailActivity activity) {
        return activity.update_thread;
    }

    public static Long getUserId(WifiControlDetailActivity activity) {
        return activity.userId;
    }

    public static void setBleIsOpen(WifiControlDetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setCameraInfo(WifiControlDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static void setLeftTime(WifiControlDetailActivity activity, Long leftTime) {
        activity.leftTime = leftTime;
    }

    public static void setWifiDevice(WifiControlDetailActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
    }

    public static void setTimeRemains(WifiControlDetailActivity activity, TimingVo timeRemains) {
        activity.timeRemains = timeRemains;
    }

    public static void setTimingTaskCount(WifiControlDetailActivity activity, Integer timingTaskCount) {
        activity.timingTaskCount = timingTaskCount;
    }

    /**
     * Asks the server for this device's upgrade version, with the reply delivered to mHandler
     * together with the codes 8 and 9.
     */
    public static void requestDeviceStatus(WifiControlDetailActivity activity) {
        ApiRequests.getUpgradeVersion(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId, 8, 9, activity.TAG);
    }

    /**
     * Queues a WifiControlDetailRefreshTask on mHandler so the refresh runs on the main thread;
     * any exception from posting is only printed.
     */
    public static void postOnUiThread(WifiControlDetailActivity activity) {
        try {
            activity.mHandler.post(new WifiControlDetailRefreshTask(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the camera bound to this device, with the reply delivered to mHandler using codes
     * 12 and 13.
     */
    public static void requestBindCameraInfo(WifiControlDetailActivity activity) {
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId, 12, 13, activity.TAG);
    }

    /**
     * Stops and then starts BLEService with a new intent, so any running instance is replaced
     * before BleManager initialises; onDestroy stops the service through the stored intentService.
     */
    public static void restartBleService(WifiControlDetailActivity activity) {
        activity.intentService = new Intent(activity, BLEService.class);

        activity.stopService(activity.intentService);

        activity.startService(activity.intentService);

        BleManager.getInstance().initBle();
    }

    public static void registerReceiverHelper(WifiControlDetailActivity activity) {
        activity.registerBleReceiver();
    }

    /**
     * Dismisses an open disconnect dialog first so only one is on screen. The new one cannot be
     * cancelled with back, and its OK button goes to ExitDialogClickListener. It is not shown
     * while the activity is finishing, and in that case dialogDeConnectd keeps its previous
     * reference.
     */
    public static void showDisconnectDialog(WifiControlDetailActivity activity) {
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new ExitDialogClickListener(activity));
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    /**
     * This and the six wrappers below all forward to showToastShort and differ only in name.
     */
    public static void showShortToast(WifiControlDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void toastShort(WifiControlDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastText(WifiControlDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastMessage(WifiControlDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showMessageToast(WifiControlDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showShortMessage(WifiControlDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showShortText(WifiControlDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static ProgressDialog getConnectDialog(WifiControlDetailActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(WifiControlDetailActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(WifiControlDetailActivity activity) {
        return activity.controller;
    }

    public static Long getDeviceId(WifiControlDetailActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(WifiControlDetailActivity activity) {
        return activity.deviceType;
    }

    public static AlertDialog getDialogDeConnectd(WifiControlDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(WifiControlDetailActivity activity) {
        return activity.editor;
    }

    public static LinearLayout getImgBtnCamera(WifiControlDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static ImageView getImgDeviceIcon(WifiControlDetailActivity activity) {
        return activity.imgDeviceIcon;
    }

    public static ImageView getImgRssId(WifiControlDetailActivity activity) {
        return activity.imgRssId;
    }

    public static boolean isShowVer(WifiControlDetailActivity activity) {
        return activity.isShowVer;
    }

    public static FrameLayout getLayoutBg(WifiControlDetailActivity activity) {
        return activity.layoutBg;
    }

    public static LinearLayout getLayoutBluetoothStatus(WifiControlDetailActivity activity) {
        return activity.layoutBluetoothStatus;
    }

    public static Long getLeftTime(WifiControlDetailActivity activity) {
        return activity.leftTime;
    }

    public static LinearLayout getLlWifiInfo(WifiControlDetailActivity activity) {
        return activity.llWifiInfo;
    }

    public static Gson getGson(WifiControlDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(WifiControlDetailActivity activity) {
        return activity.mHandler;
    }

    public static WifiDevice getWifiDevice(WifiControlDetailActivity activity) {
        return activity.mWifiDevice;
    }

    public static SharedPreferences getSp(WifiControlDetailActivity activity) {
        return activity.sp;
    }

    /**
     * Binds the views, loads the session and intent data, builds the shared Gson and registers for
     * EventBus and click events; device data is not fetched here but in onResume.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wifi_control_detail);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        imgDeviceIcon = findViewById(R.id.img_device_icon);
        imgDeviceIcon1 = findViewById(R.id.img_device_icon1);
        tvStatus = findViewById(R.id.tv_status);
        tvCountdownTimes = findViewById(R.id.tv_countdown_times);
        tvRemindTime = findViewById(R.id.tv_remind_time);
        layoutRemindTime = findViewById(R.id.layout_remind_time);
        layoutBg = findViewById(R.id.layout_bg);
        tvTimingQuantity = findViewById(R.id.tv_timing_quantity);
        imgBtnCamera = findViewById(R.id.ll_btn_camera);
        layoutBluetoothStatus = findViewById(R.id.layout_bluetooth_status);
        tvBluetoothStatus = findViewById(R.id.tv_bluetooth_status);
        imgRssId = findViewById(R.id.img_rssId);
        llWifiInfo = findViewById(R.id.ll_wifi_info);

        // Clears the shared upgrade-version string each time this screen is created.
        AppConstants.UPDATA_VERSION = "";


        isFirst = true;
        random = CommonUtils.generateRandomDigits();
        Log.e("random", random);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        // The same "userId" preference feeds both userId and accountGwell. userId is parsed only
        // when the string is non-empty, so with no saved session it stays null and null is what
        // the API calls receive.
        String s = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");
        if (!"".equals(s))
            userId = Long.parseLong(s);

        // getLongExtra and getIntExtra return DEFAULT_CODE when the extra is absent, so deviceId
        // becomes 0L and status becomes 0.
        deviceId = getIntent().getLongExtra("deviceId", DEFAULT_CODE);
        deviceType = getIntent().getStringExtra("deviceType");
        propertiesStr = getIntent().getStringExtra("properties");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        deviceNo = getIntent().getStringExtra("deviceNo");
        status = getIntent().getIntExtra("status", DEFAULT_CODE);

        // serializeNulls makes the WifiDevice JSON handed to other screens keep null fields, and
        // disableHtmlEscaping leaves characters such as < and = unescaped in that JSON.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        // Paired with the unregister call in onDestroy; without it, onEventMainThread never
        // receives BleMessage events.
        EventBus.getDefault().register(this);

        // onViewClicked branches on exactly these six ids, and each view gets its own
        // ActivityClickDispatcher.
        int[] ids = {R.id.title_imgbtn_right, R.id.imgbtn_control, R.id.imgbtn_timer, R.id.imgbtn_countdown, R.id.img_device_icon, R.id.ll_btn_camera};
        for (int id : ids) {
            findViewById(id).setOnClickListener(new ActivityClickDispatcher(this, 5));
        }

    }


    /**
     * Tears down in a fixed order. It resets "primaryUser" with a synchronous commit, stops
     * update_thread and both timers, closes the connect dialog, then drops the BLE link and scan.
     * Last, it unregisters EventBus, stops the service and unregisters the receiver.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.editor.putInt("primaryUser", 0);
        this.editor.commit();
        this.mHandler.removeCallbacks(this.update_thread);
        if (this.timeCount != null) {
            this.timeCount.cancel();
            this.timeCount = null;
        }
        this.needRound = false;
        this.isConnect = false;
        this.bleIsOpen = false;
        cancelConnectTimer();
        if (this.connectDialog != null) {
            this.connectDialog.dismiss();
        }
        onBleDisconnected();
        EventBus.getDefault().unregister(this);
        if (this.intentService != null) {
            stopService(this.intentService);
        }
        // The receiver is only non-null after registerBleReceiver; unregistering one that was
        // never registered would throw IllegalArgumentException.
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
        }
        this.receiver = null;
    }

    /**
     * Handles BLE events by type: 0 is the reset request, 2 connected, 3 disconnected, 4 a scan
     * result and 6 received data. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        if (message.type == 0) {
            this.isshow = true;
        }
        if (!this.isshow) {
            return;
        }
        switch (message.type) {
            case 0:
                // A reset with no live link removes the device on the server at once. With a link,
                // the device is sent "FF" plus the formatted bleCode first, and isDel makes the
                // reply finish the removal.
                if (message.isInit) {
                    if (!this.isConnect) {

                        ApiRequests.deleteBluetoothDevice(98, 19, this, this.mHandler, this.userId, this.deviceId, this.token, this.TAG);
                        return;
                    }
                    String command = "FF " + BleProtocolHelper.formatBleCode(blecode);
                    this.isDel = true;
                    sendBleCommand(command);
                    return;
                }
                return;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                this.tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                this.tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                this.isConnect = false;
                return;
            // Connected: the status turns green, the connect timeout and dialogs are cleared, and
            // isConnect is set before the delayed runnable runs.
            case 2:
                this.tvBluetoothStatus.setText(getString(R.string.device_wifible_bleonline));
                this.tvBluetoothStatus.setTextColor(getResources().getColor(R.color.green));
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                this.isConnect = true;
                Log.d(this.TAG, "receivedData: message没有被拦截");
                cancelConnectTimer();
                if (this.connectDialog != null) {
                    this.connectDialog.dismiss();
                }
                if (this.dialogDeConnectd != null && this.dialogDeConnectd.isShowing()) {
                    this.dialogDeConnectd.dismiss();
                    this.dialogDeConnectd.cancel();
                }
                // After a connect, there is an 800 ms pause before WifiBlecodeRunnable runs.
                new Handler().postDelayed(new WifiBlecodeRunnable(this), 800);
                return;
            // A scan result is accepted when its name contains deviceNo, for example deviceNo "A1"
            // inside the name "XH_A1_01". Scanning stops, and the connect task runs 300 ms later.
            case 4:
                String name = message.name;
                String address = message.address;
                Log.e(this.TAG, "扫描设备：" + name + ":" + address);
                Log.e("deviceNo", this.deviceNo + "===" + name.indexOf(this.deviceNo));
                if (!TextUtils.isEmpty(this.deviceNo) && name.indexOf(this.deviceNo) != -1) {
                    Log.e("deviceNo", this.deviceNo + "..");
                    BleManager.getInstance().stopScan();
                    new Handler().postDelayed(new BleConnectTask7(this, address, name), 300);
                    return;
                }
                return;
            // Replies are told apart by prefix: "FF" answers a reset, "1B" reports the switch
            // state, and anything else is hex-encoded JSON carrying a "code" field.
            case 6:


                String received = message.message;
                Log.e("接收的数据", "接收数据daozhe" + received);

                // Reset acknowledged: the timeout is cancelled and the dialog hidden. Then the
                // server record is deleted if this reset was requested here, or the user is told
                // the device must be added again.
                if (received.startsWith("FF") || received.startsWith("ff")) {
                    cancelConnectTimer();
                    hindProDialog();
                    if (this.isDel) {

                        ApiRequests.deleteBluetoothDevice(98, 19, this, this.mHandler, this.userId, this.deviceId, this.token, this.TAG);
                        return;
                    } else {
                        Log.e("接收的数据", "接收数据daozhe");
                        Toast.makeText(this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (received.toUpperCase().startsWith("1B")) {
                    Log.e("properties", "到这" + received);

                    // The state is the sixth hex pair. For "1B0102030401", substring(10, 12) gives
                    // "01", hexToInt returns 1 and the screen shows opened. Replies shorter than
                    // 12 characters are ignored.
                    if (received.length() >= 12) {

                        deviceStatus = received.substring(10, 12);
                        Log.e("properties", "到这" + deviceStatus);

                        // With cloud data loaded, refreshDeviceView redraws everything; otherwise
                        // only the status text, the status field and the icon of the first
                        // property are updated.
                        if (mWifiDevice != null)
                            refreshDeviceView();
                        else if (properties != null) {
                            if (BleProtocolHelper.hexToInt(deviceStatus) == 1) {
                                tvStatus.setText(R.string.wifi_control_txt_opened);
                                status = 1;
                            } else {
                                tvStatus.setText(R.string.wifi_control_txt_closed);
                                status = 0;
                            }

                            Log.e("properties", properties.toString());
                            Log.e("deviceStatus", deviceStatus + "");

                            if (properties != null && properties.size() > 0) {
                                Integer iconId = CommonUtils.getWifiControlIcon(properties.get(0).icon, status);
                                imgDeviceIcon.setImageResource(iconId);
                            }
                        }
                    }
                    return;

                } else {
                    // Code "0" is success, "F2" completes a pending removal, "F0" asks for the BLE
                    // code to be set, and "F4" has its own toast. Every other value, including a
                    // missing "code", is reported as a control failure through message 31.
                    String formatHexString = HexCodec.hexToString(received);
                    Log.e("接收的数据", "接收数据" + formatHexString);
                    try {
                        JSONObject jsonObject = new JSONObject(formatHexString);
                        String optString = jsonObject.optString("code");
                        hindProDialog();
                        if (TextUtils.equals(optString, "0")) {
                            if (noSetCode) {
                                noSetCode = false;
                                return;
                            }
                            this.showToastShort(getString(R.string.rf_remote_txt_control_msg_s));

                            // The log label comes from deviceStatus as it stands when the reply
                            // arrives: 1 uploads the close text, any other value the open text.
                            if (isBleWifi) {
                                if (BleProtocolHelper.hexToInt(deviceStatus) == 1) {

                                    ApiRequests.uploadBluetoothControlLog(this, this.mHandler, this.userId, this.deviceId, this.token, getString(R.string.device_control_txt_close), this.TAG);
                                } else {

                                    ApiRequests.uploadBluetoothControlLog(this, this.mHandler, this.userId, this.deviceId, this.token, getString(R.string.device_control_txt_open), this.TAG);
                                }
                            }


                            return;
                        } else if (TextUtils.equals(optString, "F2")) {
                            if (this.isDel) {

                                ApiRequests.deleteBluetoothDevice(98, 19, this, this.mHandler, this.userId, this.deviceId, this.token, this.TAG);
                                return;
                            }
                            return;
                        } else if (TextUtils.equals(optString, "F0")) {
                            // A second "F0" while noSetCode is still set means the code was not
                            // accepted, so no further SET_BLE_CODE is sent.
                            if (this.noSetCode) {

                                showToastShort(getResources().getString(R.string.bluetooth_txt_device_init_need_add));
                                return;
                            }
                            this.noSetCode = true;
                            // Sends the stored bleCode with auth_en 1 and an empty object; the
                            // noSetCode flag set just before makes the next "0" reply silent.
                            JSONObject codeRequest = new JSONObject();
                            try {
                                JSONObject codeObject = new JSONObject();
                                codeRequest.put("bleCode", this.blecode);
                                codeRequest.put("auth_en", 1);
                                codeRequest.put("type", "SET_BLE_CODE");
                                codeRequest.put("object", codeObject);
                                String codeRequestJson = codeRequest.toString();
                                Log.e("message11", codeRequestJson);

                                this.controller.sendCommandLater(codeRequestJson);
                            } catch (Exception e) {
                            }
                            return;
                        } else if (!TextUtils.equals(optString, "F4")) {
                            CommonUtils.sendHandlerMessage(this.mHandler, getString(R.string.rf_remote_txt_control_msg_f), 31);
                            return;
                        } else {

                            showToastShort(getResources().getString(R.string.wifiblef4));
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            default:
        }
    }


    /**
     * Nulling the field makes repeated calls harmless and lets connectBle always start a fresh
     * ConnectTimeoutTimer.
     */
    public final void cancelConnectTimer() {
        if (this.connectTimer != null) {
            this.connectTimer.cancel();
            this.connectTimer = null;
        }
    }

    /**
     * Shows the offline status, then drops both the connection and any running scan; onDestroy
     * calls it.
     */
    public final void onBleDisconnected() {

        if (this.controller != null) {
            this.tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            this.tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
            this.controller.disconnect();
            this.controller.stopScan();
        }


    }


    /**
     * Requests network info for this device, with deviceId sent as a string and the reply
     * delivered to mHandler with codes 26 and 1.
     */
    public final void requestCameraInfo() {
        ApiRequests.getNetInfo(this, this.mHandler, this.token, this.userId, this.deviceId + "", 26, 1, this.TAG);

    }


    /**
     * Expects space-separated hex pairs such as "FF 0A". Each piece is turned into one byte, the
     * first of what HexCodec.hexToBytes returns, so "FF 0A" becomes the two bytes 0xFF and 0x0A.
     */
    public final void sendBleCommand(String hexData) {
        if (hexData.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }


        String[] split = CameraLogUtils.concatAndSplit("发送命令Data: ", hexData, this.TAG, " ");
        try {
            byte[] bytes = new byte[split.length];
            for (int i = 0; i < split.length; i++) {
                bytes[i] = HexCodec.hexToBytes(split[i])[0];
            }
            boolean writeBytes = this.controller.writeBytes(bytes);
            Log.e("sss", "isWrite=" + writeBytes);
            // A failed write during a reset still removes the device on the server. Any other
            // failed write, like any exception while converting, sends message 7 to mHandler.
            if (!writeBytes) {
                if (this.isDel) {

                    ApiRequests.deleteBluetoothDevice(98, 19, this, this.mHandler, this.userId, this.deviceId, this.token, this.TAG);
                    return;
                }
                this.mHandler.sendEmptyMessage(7);
            }
        } catch (Exception e) {

            Log.e(this.TAG, "error:" + e);
            this.mHandler.sendEmptyMessage(7);
        }
    }

    /**
     * Cloud control path: the reply goes to mHandler with codes 2 and 31. A thrown exception is
     * saved to the crash log, and its message is sent under the same failure code 31.
     */
    public final void sendWifiControl(String actionLabel, JSONObject payload) {
        try {
            ApiRequests.sendWifiCode(this, this.token, this.userId, this.deviceId, payload, actionLabel, this.mHandler, 2, 31, this.TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(this.mHandler, e.getMessage(), 31);
        }
    }


    /**
     * The settings button needs the cloud device data, so it does nothing until mWifiDevice is
     * set.
     */
    public void onViewClicked(View view) {
        try {
            int id = view.getId();
            if (id == R.id.title_imgbtn_right) {
                try {
                    if (this.mWifiDevice != null) {
                        Intent intent = new Intent(this, WifiDevicesSetActivity.class);
                        intent.putExtra("deviceJson", this.mGson.toJson(this.mWifiDevice));
                        intent.putExtra("deviceType", this.deviceType);
                        intent.putExtra("isSupportBle", this.isSupportBle);
                        intent.putExtra("isBleWifi", this.isBleWifi);
                        intent.putExtra("blecode", this.blecode);
                        intent.putExtra("activated", this.activated);
                        intent.putExtra("wifiVersion", wifiVersion);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // The payload is always Switch_1 = 1, whether opening or closing; only the action
            // label sent with a cloud command changes with deviceStatus.
            if (id == R.id.imgbtn_control || id == R.id.img_device_icon) {
                this.vibrator.vibrate(50L);
                JSONObject payload = new JSONObject();
                payload.put("Switch_1", 1);
                if (!this.isSupportBle) {
                    if (BleProtocolHelper.hexToInt(this.deviceStatus) == 1) {
                        sendWifiControl(getString(R.string.device_control_txt_close), payload);
                        return;
                    }
                    sendWifiControl(getString(R.string.device_control_txt_open), payload);
                    return;
                }
                // Offline data only: when the intent status is non-zero and a network exists, the
                // command goes through the cloud. Otherwise BLE is used, and a missing link starts
                // a connection instead of sending.
                if (this.mWifiDevice == null) {
                    Log.e("ssss", "dddddd" + this.controller.isConnected());
                    if (this.status.intValue() != 0 && NetworkUtil.getNetworkType(this) != -1) {
                        sendWifiControl(getString(R.string.device_control_txt_open), payload);
                        return;
                    }
                    if (!this.isConnect) {
                        connectBle();
                        this.tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                        this.tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                        return;
                    }
                    JSONObject bleRequest = new JSONObject();
                    try {
                        bleRequest.put("bleCode", this.blecode);
                        bleRequest.put("type", "CONTROL");
                        bleRequest.put("object", payload);
                        String bleRequestJson = bleRequest.toString();

                        this.controller.sendCommandLater(bleRequestJson);
                    } catch (Exception e) {
                    }
                    return;
                }
                Log.e("ssss", "dddddd" + this.mWifiDevice.toString());
                // With cloud data, the device's online status and the network decide between cloud
                // and BLE. Here the live link is read from controller.isConnected() rather than
                // from isConnect.
                if (this.mWifiDevice.getAliDeviceVo().getStatus().intValue() != 0 && NetworkUtil.getNetworkType(this) != -1) {
                    if (BleProtocolHelper.hexToInt(this.deviceStatus) == 1) {
                        sendWifiControl(getString(R.string.device_control_txt_close), payload);
                        return;
                    }
                    sendWifiControl(getString(R.string.device_control_txt_open), payload);
                    return;
                }
                if (!this.controller.isConnected()) {
                    connectBle();
                    this.tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                    this.tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                    return;
                }
                JSONObject bleRequest = new JSONObject();
                try {
                    bleRequest.put("bleCode", this.blecode);
                    bleRequest.put("type", "CONTROL");
                    bleRequest.put("object", payload);
                    String bleRequestJson = bleRequest.toString();
                    Log.e("message", bleRequestJson);

                    this.controller.sendCommandLater(bleRequestJson);
                } catch (Exception e) {
                }
                return;
            }
            // Timer and countdown screens are only opened in cloud mode. When mWifiDevice is still
            // null, Gson writes the string "null" as deviceJson.
            if (id == R.id.imgbtn_timer) {
                if (!this.isBleWifi) {
                    Intent intent = new Intent(this, WifiDeviceTimerListActivity.class);
                    intent.putExtra("deviceId", this.deviceId);

                    intent.putExtra("deviceType", this.deviceType);
                    intent.putExtra("bleCode", this.blecode);
                    intent.putExtra("isSupportBle", this.isSupportBle);
                    intent.putExtra("deviceJson", this.mGson.toJson(this.mWifiDevice));
                    startActivity(intent);
                    return;
                }
                showToastShort(getResources().getString(R.string.ble_settmie));
                return;
            }
            if (id == R.id.imgbtn_countdown) {
                if (!this.isBleWifi) {
                    Intent intent = new Intent(this, WifiSocketCountdownActivity.class);
                    intent.putExtra("bleCode", this.blecode);
                    intent.putExtra("isSupportBle", this.isSupportBle);
                    intent.putExtra("taskType", "COUNTDOWN");
                    intent.putExtra("deviceId", this.deviceId);

                    intent.putExtra("deviceType", this.deviceType);
                    intent.putExtra("deviceJson", this.mGson.toJson(this.mWifiDevice));
                    startActivity(intent);
                    return;
                }
                showToastShort(getResources().getString(R.string.ble_setcountdown));
                return;
            }
            if (id == R.id.ll_btn_camera) {
                if (NetworkUtil.getNetworkType(this) == -1) {
                    showToastShort(getResources().getString(R.string.network_connect_error));
                    return;
                }
                // Below Android O, an XM camera does nothing. Other cameras open
                // CameraGwDetailActivity with the serial and password taken from the properties;
                // when a key repeats, its last value wins.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    if (TextUtils.equals(this.cameraInfo.getModel(), "XM")) {
                        return;
                    }
                    String callId = null;
                    String callPwd = null;
                    if (this.cameraInfo.getProperties() != null && this.cameraInfo.getProperties().size() > 0) {
                        int i = 0;
                        while (i < this.cameraInfo.getProperties().size()) {
                            if (TextUtils.equals(this.cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                callId = this.cameraInfo.getProperties().get(i).value;
                            }
                            if (TextUtils.equals(this.cameraInfo.getProperties().get(i).key, "Content")) {
                                String contentJson = this.cameraInfo.getProperties().get(i).value;
                                if (contentJson != null) {
                                    CameraContentVo cameraContentVo = this.mGson.fromJson(contentJson, CameraContentVo.class);
                                    if (cameraContentVo != null) {
                                        callPwd = cameraContentVo.getDevicePwd();
                                    }
                                }
                            }
                            i++;
                        }
                    }
                    Intent intent = new Intent(this, CameraGwDetailActivity.class);
                    intent.putExtra("alias", this.cameraInfo.getDeviceAlias());
                    intent.putExtra("account", accountGwell);
                    intent.putExtra("callID", callId);
                    intent.putExtra("cameraInfo", this.cameraInfo);
                    intent.putExtra("callPwd", callPwd);
                    startActivity(intent);
                    return;
                }
                // A missing camera permission is requested and a toast shown, but the preview
                // toggle below still runs.
                if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    PermissionRequester.requestPermissionsFiltered(this, new String[]{"android.permission.CAMERA"}, 34);
                    Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                }

                // isplay11 flips on each click: an odd click builds a new popup and shows it, an
                // even click closes the previous one. For example, click 1 shows the preview and
                // click 2 destroys its player.
                if (TextUtils.equals(this.cameraInfo.getModel(), "XM")) {
                    this.isplay11 = !this.isplay11;
                    Log.e("isplay11", "" + this.isplay11);
                    if (this.isplay11) {
                        Log.e("isplay11", "" + this.cameraInfo.getDeviceSerial());
                        this.popXm = new CameraPreviewPopWindow(this, this.cameraInfo, this.accountGwell);
                        this.popXm.toggleTopPopup(this.imgBtnCamera);
                        return;
                    } else if (this.popXm != null) {
                        this.popXm.destroyPlayer();
                        return;
                    } else {
                        return;
                    }
                } else {
                    this.isplay11 = !this.isplay11;
                    Log.e("isplay11", "" + this.isplay11);
                    if (this.isplay11) {
                        Log.e("isplay11", "" + this.cameraInfo.getDeviceSerial());
                        this.pop = new CameraPopWindow(this, this.cameraInfo, this.accountGwell);
                        this.pop.togglePopup(this.imgBtnCamera);
                        return;
                    } else if (this.pop != null) {
                        this.pop.dismiss();
                        return;
                    } else {
                        return;
                    }
                }
            }
        } catch (Exception e) {

            Log.e(this.TAG, "onViewClicked: " + e);
        }

    }

    /**
     * Stops the periodic update and the countdown while hidden; onResume restarts the countdown
     * only when isScreenChangeOn is set.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.mHandler.removeCallbacks(this.update_thread);

        if (this.timeCount != null) {
            this.timeCount.cancel();
            this.timeCount = null;
        }
    }

    /**
     * Runs every time the screen returns. With no network (type -1) it switches to BLE mode and
     * reads the device from the intent; otherwise it requests the device info with code 0.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.needRound = true;
        this.isshow = true;
        this.imgBtnCamera.setVisibility(View.GONE);
        Log.e("sddd", NetworkUtil.getNetworkType(this) + "==");
        if (NetworkUtil.getNetworkType(this) == -1) {
            this.isSupportBle = true;
            this.isBleWifi = true;

            String stringExtra4 = getIntent().getStringExtra("firmwareVersion");
            if (!TextUtils.isEmpty(stringExtra4) && stringExtra4.startsWith("3")) {
                wifiVersion = 3;
            }

            this.layoutBluetoothStatus.setVisibility(View.VISIBLE);
            this.llWifiInfo.setVisibility(View.GONE);

            String propertiesJson = this.propertiesStr;
            Log.e("properties_result", "" + propertiesJson);
            // An empty or absent properties string ends onResume here, so the one-time BLE setup
            // below never runs.
            if (propertiesJson != null && !"".equals(propertiesJson)) {

                this.properties = new ArrayList<>();
                // The TypeToken supplies the full List<PropertyVo> type, which Gson cannot recover
                // from the raw List class.
                this.properties = (List) this.mGson.fromJson(propertiesJson, new WifiControlPropertyListTypeToken(this).getType());
                if (this.properties != null && this.properties.size() > 0) {
                    for (int i = 0; i < this.properties.size(); i++) {
                        // Only the Switch_1 and bleCode keys are used; when a key repeats, the
                        // last entry wins.
                        if (TextUtils.equals(this.properties.get(i).key, "Switch_1")) {
                            this.deviceStatus = this.properties.get(i).value;
                            this.deviceIcon = this.properties.get(i).icon;

                        }
                        if (TextUtils.equals(this.properties.get(i).key, "bleCode")) {
                            this.blecode = this.properties.get(i).value;
                        }
                    }
                }
                if (this.properties != null && this.properties.size() > 0) {
                    // The icon uses the first property's icon name with the intent status, not the
                    // Switch_1 value read above.
                    Integer iconId = CommonUtils.getWifiControlIcon(this.properties.get(0).icon, this.status);
                    Log.e("iconId", "" + iconId);
                    this.imgDeviceIcon.setImageResource(iconId);
                }
                if (this.isScreenChangeOn) {
                    restartTimeCount();
                    connectBle();
                }

                Log.e("isFirst", this.isFirst + "");
                // BLE setup happens once per instance: the service is restarted, the receiver
                // registered and permissions checked. The check ends in connectBle when everything
                // is ready.
                if (this.isFirst) {
                    restartBleService(this);

                    registerBleReceiver();


                    applypermission();

                }
                this.isFirst = false;
                return;
            }
            return;
        }
        try {
            ApiRequests.getWifiDeviceInfo(0, this, this.mHandler, this.userId, this.deviceId, this.token, this.TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks every permission in AppConstants.permissionsBle; if any is missing, the whole list is
     * requested with code 1 and nothing else happens in this call.
     */
    public final void applypermission() {
        boolean missingPermission = false;
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {

            if (ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i]) != PackageManager.PERMISSION_GRANTED) {
                missingPermission = true;
            }
        }

        if (missingPermission) {
            String[] strArr = AppConstants.permissionsBle;
            PermissionRequester.requestPermissionsFiltered(this, strArr, 1);
        } else {
            Log.e("dddd", "ssss");
            // With permissions granted: unsupported BLE only shows a toast, disabled Bluetooth
            // asks the system to enable it with request code 10, and otherwise the connection
            // starts.
            if (!BleManager.getInstance().initBle()) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else if (!BleManager.getInstance().isBluetoothEnabled()) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 10);
            } else {
                this.bleIsOpen = true;
                connectBle();
            }
        }
    }

    /**
     * Only the non-XM popup is dismissed here. isshow is cleared so BLE events are ignored until
     * the screen returns, and needRound stops new countdowns.
     */
    @Override
    public final void onStop() {
        if (this.pop != null) {
            this.pop.dismiss();
        }
        this.isshow = false;
        this.needRound = false;
        super.onStop();
    }

    /**
     * Listens for adapter state, ACL connect and disconnect, and screen on and off. The stored
     * receiver is the one onDestroy unregisters.
     */
    public final void registerBleReceiver() {
        Log.e("注册广播", "zhuce");
        this.receiver = new BluetoothScreenReceiver(this);


        IntentFilter buildActionFilter = CameraLogUtils.buildActionFilter(BluetoothAdapter.ACTION_STATE_CHANGED
                , BluetoothDevice.ACTION_ACL_DISCONNECTED
                , BluetoothDevice.ACTION_ACL_CONNECTED
                , Intent.ACTION_SCREEN_ON,
                Intent.ACTION_SCREEN_OFF);

        // API 33 and newer register through ReceiverRegistrar; older versions use the plain
        // registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.registerWifiControlDetailReceiver(this, receiver, buildActionFilter);
        } else {
            registerReceiver(this.receiver, buildActionFilter);
        }


    }

    /**
     * Only the progress dialog and the timeout are set up here. The link itself comes from
     * BleMessage events: a type 4 scan match schedules BleConnectTask7, and type 2 cancels this
     * timer and closes the dialog.
     */
    public final void connectBle() {

        Log.e("lianjielanya", "dddd");
        // The same dialog is reused: an existing one is dismissed, reconfigured and shown again.
        if (this.connectDialog != null) {
            this.connectDialog.dismiss();
        } else {
            this.connectDialog = new ProgressDialog(this);
        }
        this.connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        this.connectDialog.setIndeterminate(true);
        this.connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.connectDialog.setCancelable(true);
        this.connectDialog.setCanceledOnTouchOutside(false);
        this.connectDialog.show();
        this.connectDialog.setOnKeyListener(new ControlDetailKeyListener(this));
        // Cancelling first ensures only one ConnectTimeoutTimer runs, even when connectBle is
        // called repeatedly.
        cancelConnectTimer();
        this.connectTimer = new ConnectTimeoutTimer(this).start();

    }

    /**
     * Cancels any running countdown so at most one WifiControlCountdownTimer exists. A new one
     * starts only while needRound is set, between onResume and onStop or onDestroy.
     */
    public final void restartTimeCount() {
        if (this.timeCount != null) {
            this.timeCount.cancel();
            this.timeCount = null;
        }


        if (!this.needRound) {
            return;
        }
        CountDownTimer countDownTimer = this.timeCount;
        if (countDownTimer == null) {
            this.timeCount = new WifiControlCountdownTimer(this).start();
        } else {
            countDownTimer.start();
        }
    }

    /**
     * Needs mWifiDevice to be set, because its properties supply the icon. A deviceStatus of "01"
     * gives isOn 1, the on background and opened text; any other value gives closed and isOn 0.
     */
    public final void refreshDeviceView() {
        int isOn = 1;
        if (BleProtocolHelper.hexToInt(deviceStatus) == 1) {
            layoutBg.setBackgroundResource(R.mipmap.wifi_control_detail_on);
            tvStatus.setText(R.string.wifi_control_txt_opened);
        } else {
            tvStatus.setText(R.string.wifi_control_txt_closed);
            isOn = 0;
        }

        if (mWifiDevice.getAliDeviceVo().getProperties() != null && mWifiDevice.getAliDeviceVo().getProperties().size() > 0) {
            Integer iconId = CommonUtils.getWifiControlIcon(mWifiDevice.getAliDeviceVo().getProperties().get(0).icon, isOn);
            Log.e("iconId", "" + iconId);
            imgDeviceIcon.setImageResource(iconId);
        }

        // The remaining-time row shows the minutes from timeRemains followed by the minutes
        // suffix; without a remaining timing it is hidden and cleared.
        if (timeRemains != null) {
            layoutRemindTime.setVisibility(View.VISIBLE);
            if ("1".equals(timeRemains.getMin())) {
                tvRemindTime.setText(timeRemains.getMin() + getString(R.string.single_psw_txt_min));
            } else {
                tvRemindTime.setText(timeRemains.getMin() + getString(R.string.single_psw_txt_min));
            }
        } else {
            layoutRemindTime.setVisibility(View.GONE);
            tvRemindTime.setText("");
        }
    }


    /**
     * The upgrade prompt is offered once per screen, after the first version reply.
     */
    public static void onVersionInfoHandled(WifiControlDetailActivity activity) {
        // After this, isShowVer(activity) returns false for the rest of this activity instance.
        activity.isShowVer = false;
    }
}
