/*
 * Shows a device's parameter menu as a list and sends changes either over Bluetooth or through
 * server requests. parseMenuValue splits a hex menu string into 4-character key/value chunks,
 * turns the keys it knows into ChildItem rows, sorts them and hands them to Foldable13Adapter.
 * Tapping a row reaches showSetDialog, which maps the row's opt code to a dialog code by device
 * type and opens BleParametersChoiceDialog. When hasBleControl is set, onCreate starts BLEService,
 * registers a broadcast receiver and posts BleParametersSetSendTask one second later. Otherwise it
 * sends a SET_MENU request whose value is "2F" plus the encoded bleId. Bluetooth events arrive
 * through EventBus in onEventMainThread and are handled only while isShow is true, and the send
 * paths hand their results to mHandler with message codes 6, 7, 29, 30 and 31.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.ChildItem;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import util.LoadingDialog2;
import com.sylator.xhouse.iot.ui.adapter.Foldable13Adapter;
import com.sylator.xhouse.iot.ui.dialog.BleParametersChoiceDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.core.content.ContextCompat;
import firmware.update.HexUtils;
import protocol.BleProtocolHelper;
import strings.StringConcat;
import textutil.StringUtils2;
import util.ChildItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function: 13老版本蓝牙设置参数
 */
public class BleParametersSetList13Activity extends BaseActivity {

    /**
     * List view for the parsed parameter rows. onCreate gives it a vertical LinearLayoutManager
     * before parseMenuValue runs, because parseMenuValue attaches the adapter to it.
     */
    RecyclerView mRecyclerView;
    /**
     * Emptied and refilled on every parse of a menu string longer than 10 characters, then sorted
     * in place. The list object is not swapped out (sortedList is the same reference), so it stays
     * the one passed to Foldable13Adapter on the first parse, and later parses only call
     * notifyDataSetChanged.
     */
    List<ChildItem> childItem_P = new ArrayList<>();  //设置P部分的数据
    public static HashMap<Integer, Boolean> mOriginalGroupListlast = new HashMap<>();

    // PRO 参数编码集合
    private static final String[] PRO_PARAM_CODES13 = {"PA", "PB", "PC", "PD", "PE"};

    /**
     * Defaults to an empty list so the "keyNum" scan in onCreate does nothing when the intent
     * carries no device or the device has no aliDeviceVo.
     */
    List<PropertyVo> properties = new ArrayList<>();  //从后台获取的部分
    //菜单操作码
    private BleParametersChoiceDialog mSetDialog,
            mSetDialog1;
    /**
     * Request code for ScanCodeActivity, which is started only after permission request 35 is
     * granted.
     */
    public final int BLE_ADDCARD_REQUEST = 10001;

    //老版本蓝牙开闭门速度部分
    public final int lowspeed1Obstruction_opt = 101;    //P5
    /**
     * Opt codes 101 to 123 identify the kind of parameter row. parseMenuValue writes several of
     * them as literals (101 to 110, 119, 120), and showSetDialog passes them, remapped or not, to
     * BleParametersChoiceDialog.
     */
    public final int highpeed1Obstruction_opt = 102;   //P4
    public final int lowspeed2Obstruction_opt = 103;    //P3
    public final int highpeed2Obstruction_opt = 104;  //P2
    public final int hightspeedTime1_opt = 105;     //P1
    public final int hightspeedTime2_opt = 106;    //P0
    public final int cardCloseTime_opt = 107;
    public final int openDoorDelay_opt = 108;    //PE
    public final int closeDoorDelay_opt = 109;    //P6
    public final int closeDoorAuth_opt = 110;    //P7
    public final int alarmMode_opt = 111;
    public final int electLockTime_opt = 112;
    public final int electLockMode_opt = 113;
    public final int sidePort2_opt = 114;
    public final int sidePort1_opt = 115;
    public final int openSockTime_opt = 116;
    public final int oneOpen1_opt = 117;
    public final int airMode1_opt = 118;
    public final int doorNum_opt = 119;    //门机数量
    public final int slowSpeed_opt = 120;
    public final int limit2Mode_opt = 121;
    public final int cardCloseTime_opt18 = 122;
    public final int motionSlowopt = 123;


    //老版本蓝牙菜单部分
    public final int hightspeedObstruction_opt = 1;//高速运行阻力时自动减速
    /**
     * Menu opt codes. reset_opt (12) is the code showResetDialog hands to the reset dialog.
     */
    public final int hightspeedTime_opt = 2;//高速运行时间
    public final int opendoorTime_opt = 3;//开门保持时间
    public final int closedoorTime_opt = 4;//自动关门时间
    public final int closedoorCountdown_opt = 5;//强制关门时间
    public final int limitMode_opt = 6;//测试始末点模式
    public final int remoteMode_opt = 7;//遥控器模式
    public final int airMode_opt = 8;//空开安装次序
    public final int powerDirection_opt = 9;//电机运动方向
    public final int limitDirection_opt = 10;//行程方向
    public final int openDoor_opt = 11;//长灯开门
    public final int reset_opt = 12;//恢复出厂设置
    public final int hightSpeedClose_opt = 14;
    public final int motionSlowMenu_opt = 15;

    /**
     * Opt codes 201 to 261. ega13_24card_opt through ega13_obstruction_opt (250 to 253) tag the
     * rows for keys 50 to 53 in parseMenuValue. showSetDialog swaps codes such as 210, 229 to 231,
     * 235 to 238, 241, 242 and 243 for other dialog codes depending on the device type.
     */
    public final int open_high_obstruction2_opt = 201;
    public final int close_high_obstruction2_opt = 202;
    public final int open_low_obstruction2_opt = 203;
    public final int close_low_obstruction2_opt = 204;
    public final int open_high_obstruction1_opt = 205;
    public final int close_high_obstruction1_opt = 206;
    public final int open_low_obstruction1_opt = 207;
    public final int close_low_obstruction1_opt = 208;
    public final int obstruction_times_opt = 209;
    public final int obstruction_opt_opt = 210;
    public final int open_slow2_opt = 211;
    public final int close_slow2_opt = 212;
    public final int open_slow1_opt = 213;
    public final int close_slow1_opt = 214;
    public final int close_auto_opt = 215;
    public final int close_autocard_opt = 216;
    public final int open_high_speed2_opt = 217;
    public final int close_high_speed2opt = 218;
    public final int open_low_speed2opt = 219;
    public final int close_low_speed2opt = 220;
    public final int open_high_speed1_opt = 221;
    public final int close_high_speed1opt = 222;
    public final int open_low_speed1opt = 223;
    public final int close_low_speed1opt = 224;

    public final int peopel_open_time_opt = 225;
    public final int peopel_close_time_opt = 226;

    public final int sences_opt = 227;
    public final int sences_close_time_opt = 228;
    public final int start_port_opt = 229;
    public final int card_port_opt = 230;
    public final int open_port_opt = 231;
    public final int batter_opt = 232;

    public final int high_stop_opt = 233;
    public final int motor_direction_stop_opt = 234;
    public final int mremotre1_opt = 235;
    public final int mremotre2_opt = 236;
    public final int mremotre3_opt = 237;
    public final int mremotre4_opt = 238;
    public final int sidePort1_optnew = 241;
    public final int sidePort2_optnew = 242;
    public final int close_port_opt= 243;
    public final int door_type_opt= 247;
    public final int aw08_lock_opt= 248;
    public final int ega13_24card_opt= 250;
    public final int ega13_openport_opt= 251;
    public final int ega13_closeport_opt= 252;
    public final int ega13_obstruction_opt= 253;
    public final int limit_return_opt= 259;
    public final int limit_reverse_opt= 260;
    public final int door1_reverse_opt= 261;

    /**
     * Preferences file "xhouseiot", read in onCreate for the request token and the numeric user
     * id.
     */
    private SharedPreferences sp;
    /**
     * Built in onCreate with null serialization and HTML escaping disabled. This class uses it to
     * turn the deviceJson extra into a WifiDevice, and getGson exposes it to helpers.
     */
    private Gson mGson;

    /**
     * Taken from the intent. It decides whether requests go through setSubDeviceMenu (RF_BLE_EGA
     * and RF_BLE_EGB) or sendWifiCode, which dialog code a row maps to, and which reset message is
     * shown.
     */
    String deviceType;
    /**
     * meauVaule holds the last menu string given to parseMenuValue, kept even when it is too short
     * to parse. hostId is sent with sub-device menu requests.
     */
    String hostId, meauVaule;
    String bleId;

    /**
     * Stays null when the stored "userId" preference is empty.
     */
    private Long userId;
    String token,//请求token
            model;
    /**
     * Null when the intent has no deviceJson. onResume, sendCommand and sendJsonCommand
     * dereference it inside try blocks and turn the resulting exception into a log or a code-31
     * message.
     */
    private WifiDevice mWifiDevice;
    /**
     * Cleared by handleSyncFail when a send is not confirmed.
     */
    boolean isSend = false;
    String engineerUser = "", engineerCreateTime = "", assistenValue = "", assistenValueNow = "";

    LinearLayout imgBtnCamera;
    Button titleBtnRight;
    TextView title_tv_text, tvSycnAssistance;
    ImageButton titleImgbtnRight, titleBtnBack;
    LinearLayout ll_cnremind;


    /**
     * Set only when hasBleControl is true, so onDestroy stops the service only in that mode.
     */
    private Intent intentService;  //蓝牙服务
    /**
     * Shared BleManager singleton used for writes, disconnects and scan stops.
     */
    private BleManager controller = BleManager.getInstance();
    /**
     * Bluetooth-lost alert. showDisconnectedDialog replaces it, and a type-2 connect event
     * dismisses it.
     */
    AlertDialog dialogDeConnectd;
    /**
     * Starts true. Write failures, reconnectBle, type-1 failure events, type-3 events,
     * resetConnection and disconnectDevice set it false. Only a type-2 event sets it back to true.
     */
    private boolean isConnect = true;
    private boolean bleIsOpen = false;
    /**
     * Cleared on the first successful connect event.
     */
    private boolean firstConnected = true;
    /**
     * Address of the scanned device chosen for reconnection. It is filled only while it is empty
     * and a connect timer is running, so later scan results cannot replace it.
     */
    String address;
    /**
     * Created on first use in reconnectBle and reused after that. Dismissed on connect success and
     * in onDestroy.
     */
    ProgressDialog connectDialog;//连接spp的进度条
    /**
     * Registered in onCreate only in Bluetooth mode. onDestroy unregisters it only when it is
     * non-null, which matches that condition.
     */
    private BluetoothStateReceiver6 receiver;
    String bleName;
    /**
     * At most one timer runs, because reconnectBle cancels the old timer before starting a new
     * one. A non-null value also tells onEventMainThread that a reconnect is in progress and that
     * a matching scan result should trigger a connect.
     */
    private CountDownTimer connectTimer;
    /**
     * isShow is set in onResume and cleared in onDestroy, and within this class it gates all
     * EventBus handling.
     */
    boolean isConnectBle, hasBleControl, isFirst, isShow, isSynAssisten;
    String alias, name, values2f, valuesSet;
    HashMap<Integer, List<ChildItem>> childItemHashMap = new HashMap<>();
    Foldable13Adapter adapter;
    DeviceOptionDialog deviceSetDialog;
    int num = 0;
    int radioChoose = 0;
    int isSetRemote;
    /**
     * Receives the outcome codes handed to ApiRequests (29, 30, 31), received Bluetooth data (6)
     * and write failures (7). It is tied to this activity instance.
     */
    private Handler mHandler = new ParametersSetMessageHandler(this);


    /**
     * Steps run in a fixed order. Views and the list are set up first, then Bluetooth, then
     * preferences and extras. The initial parse runs only once mRecyclerView exists, then the
     * first query is sent, and finally the click listeners are attached.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_parameters_list_set);

        titleBtnRight = findViewById(R.id.title_btn_right);
        imgBtnCamera = findViewById(R.id.ll_btn_camera);
        title_tv_text = findViewById(R.id.title_tv_text);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        ll_cnremind = findViewById(R.id.ll_cnremind);
        tvSycnAssistance = findViewById(R.id.tv_sycn_assistance);
        // Registered here and unregistered in onDestroy. Events are still ignored until onResume
        // sets isShow.
        EventBus.getDefault().register(this);
        isFirst = true;
        // A missing extra defaults to Bluetooth mode.
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", true);
        bleName = getIntent().getStringExtra("bleName");
        if (hasBleControl) {
            //先启动连接服务
            intentService = new Intent(this, BLEService.class);
            // The service is started before BleManager.initBle and before the receiver, so the
            // service-side actions have a running sender.
            startService(intentService);
            BleManager.getInstance().initBle();

            receiver = new BluetoothStateReceiver6(this);
            // Listens for the app's own device-list, connected, message and stop-connect actions
            // plus system Bluetooth on/off changes.
            IntentFilter filter = CameraLogUtils.buildActionFilter("action.update.device.list",
                    "action.connected.one.device", "action.receive.message", "action.stop.connect", BluetoothAdapter
                    .ACTION_STATE_CHANGED);
            // 连接断开
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            // 连接上
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            // API 33 and above registers through the BleActivityReceivers helper. Older releases
            // use the plain registerReceiver call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BleActivityReceivers.registerBleParametersSetList13Receiver(this, receiver, filter);
            }else {
                registerReceiver(receiver, filter);
            }
        }


        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The token falls back to an empty string when none is stored.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String id = sp.getString("userId", "");
        // Long.parseLong expects a decimal string. An empty stored id skips parsing and leaves
        // userId null.
        if (!"".equals(id)) {
            userId = Long.parseLong(id);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        String deviceJson = getIntent().getStringExtra("deviceJson");
        deviceType = getIntent().getStringExtra("deviceType");
        meauVaule = getIntent().getStringExtra("assistenValueNow");
        bleId = getIntent().getStringExtra("bleId");
        hostId = getIntent().getStringExtra("hostId");
        // A null or empty extra leaves mWifiDevice null, so model and properties keep their
        // defaults below.
        if (deviceJson != null && !"".equals(deviceJson)) {
            mWifiDevice = mGson.fromJson(deviceJson, WifiDevice.class);
        }
        // model and properties are copied only when the device carries an aliDeviceVo.
        if (mWifiDevice != null && mWifiDevice.getAliDeviceVo() != null) {
            model = mWifiDevice.aliDeviceVo.getModel();
            properties = mWifiDevice.getAliDeviceVo().properties;
        }

        // Builds the rows from the menu string passed by the caller. With a value of 10 characters
        // or fewer, nothing is shown until a later refreshMenu call.
        parseMenuValue(meauVaule);
        // There is no break, so index ends at the last "keyNum" position, or -1 when none exists.
        int index = -1;
        for (int i = 0; i < properties.size(); i++) {
            if (TextUtils.equals(properties.get(i).key, "keyNum")) {
                index = i;
            }
        }

        // For every language type other than 2, the title and right button text are made smaller
        // and the title gets right padding. Type 1 then sets the button size again below.
        if (MultiLanguageUtil.getInstance().getLanguageType() != 2) {
            titleBtnRight.setTextSize(12);
            title_tv_text.setTextSize(16);
            title_tv_text.setPadding(0, 0, 40, 0);
        }
        ll_cnremind.setVisibility(View.VISIBLE);
        setBarTitle(getString(R.string.ble_smart_set));
        titleBtnRight.setVisibility(View.VISIBLE);
        titleBtnRight.setText(getResources().getString(R.string.app_engineerstatu2));
        if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
            titleBtnRight.setTextSize(12);
        }
        // Cleared once setup is done.
        isFirst = false;
        if (hasBleControl) {
            // A Handler made on the main thread, so the send task runs on it 1000 ms later, after
            // the service has had time to start.
            Handler handler = new Handler();
            Runnable runnable = new BleParametersSetSendTask(this);
            handler.postDelayed(runnable, 1000);
        } else {
            // Server mode builds {"type":"SET_MENU","object":{"value":"2F…"}}. The value is "2F"
            // followed by BleProtocolHelper's encoding of the trimmed bleId.
            JSONObject object = null;
            try {
                object = new JSONObject();
                object.put("type", "SET_MENU");
                JSONObject objectV = new JSONObject();
                // This local shadows the values2f field, so the field is not set here.
                String values2f = "2F" + BleProtocolHelper.encodeBleId(bleId.trim());
                objectV.put("value", values2f);
                object.put("object", objectV);

                // RF_BLE_EGA and RF_BLE_EGB send the bare value through setSubDeviceMenu. Other
                // types send the whole JSON object through sendWifiCode. Both paths use success
                // code 29.
                if (TextUtils.equals("RF_BLE_EGA", deviceType) || TextUtils.equals("RF_BLE_EGB", deviceType)) {
                    Log.e("zheliyici ", "zheliyici2222");
                    sendCommand( values2f);
                } else {
                    sendJsonCommand(object);
                }
            } catch (JSONException e) {
                // A JSON failure only prints the stack trace, so no initial request is sent.
                e.printStackTrace();
            }
        }


        // Each listener gets this activity and works through its static helpers.
        findViewById(R.id.ll_device_sycn).setOnClickListener(new RemoteAssistanceClickListener(this));
        findViewById(R.id.ll_device_reset).setOnClickListener(new BleParamsSetClickListener(this));

        findViewById(R.id.tv_param_case_manual).setOnClickListener(new ManualCaseClickListener(this));

        findViewById(R.id.title_btn_right).setOnClickListener(new MenuCodeClickListener(this));
    }

    /**
     * 发送 SET_MENU 指令，值长度为12时记录其首尾部分
     */
    public static void sendMenuValue(BleParametersSetList13Activity activity, String value) {
        // Builds the same {"type":"SET_MENU","object":{"value":…}} shape used in onCreate, and
        // reports success as code 30 and failure as code 31.
        try {
            JSONObject object = new JSONObject();
            object.put("type", "SET_MENU");
            JSONObject objectV = new JSONObject();
            objectV.put("value", value);
            object.put("object", objectV);
            // For a 12-character value, valuesSet keeps the first two and last two characters. For
            // example, "2F0123456789" gives "2F" + "89" = "2F89". Values of any other length leave
            // valuesSet unchanged.
            if (value != null && value.length() == 12) {
                activity.valuesSet = value.substring(0, 2) + value.substring(10, 12);
            }
            // Types other than RF_BLE_EGA and RF_BLE_EGB send the JSON through sendWifiCode. Those
            // two send only the raw value, plus hostId, through setSubDeviceMenu.
            if (!"RF_BLE_EGA".equals(activity.deviceType) && !"RF_BLE_EGB".equals(activity.deviceType)) {
                ApiRequests.sendWifiCode(activity, activity.token, activity.userId,
                        activity.mWifiDevice.aliDeviceVo.id, object, "", activity.mHandler, 30, 31, activity.TAG);
            } else {
                String token = activity.token;
                Long userId = activity.userId;
                Long deviceId = activity.mWifiDevice.aliDeviceVo.id;
                String hostId = activity.hostId;
                ApiRequests.setSubDeviceMenu(30, activity, activity.mHandler, userId, deviceId, token, value,
                        hostId, activity.TAG);
            }
        } catch (JSONException e) {
            // A JSON error is written to the crash log, and its message is posted as code 31 so
            // the handler follows its failure path.
            e.printStackTrace();
            FileLogUtils.saveCrashLog(activity, e, e);
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 31);
        }
    }

    /**
     * 恢复出厂设置对话框
     */
    public static void showResetDialog(BleParametersSetList13Activity activity) {
        // Only one reset dialog exists at a time. An existing one is dismissed and dropped before
        // a new one is built.
        if (activity.mSetDialog1 != null) {
            activity.mSetDialog1.dismiss();
            activity.mSetDialog1 = null;
        }
        String title = activity.getResources().getString(R.string.parameters_reset);
        // WIFIANDBLE_EGA13 and WIFIANDBLE_EGC get the EGA13 reset message. Every other type gets
        // the direction message.
        String message = !TextUtils.equals(activity.deviceType, "WIFIANDBLE_EGA13")
                && !TextUtils.equals(activity.deviceType, "WIFIANDBLE_EGC")
                ? activity.getResources().getString(R.string.parameters_reset_direction)
                : activity.getResources().getString(R.string.parameters_reset_ega13_msg);
        // Uses opt 12 with an empty value and the radioChoose left by the last showSetDialog call.
        // The choice is handled by BleParametersDialogListener2.
        activity.mSetDialog1 = new BleParametersChoiceDialog(activity.reset_opt, title, message, "",
                activity.radioChoose, activity, new BleParametersDialogListener2(activity));
        // The back key can cancel the dialog, but a tap outside cannot.
        activity.mSetDialog1.setCancelable(true);
        activity.mSetDialog1.setCanceledOnTouchOutside(false);
        activity.mSetDialog1.show();
    }

    /**
     * 蓝牙断开提示框
     */
    public static void showDisconnectedDialog(BleParametersSetList13Activity activity) {
        // Closes any visible disconnect alert first, so the alerts do not stack.
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // Not cancelable, so only the OK button (BleDisconnectOkListener) closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new BleDisconnectOkListener(activity));
        // Skips showing when the activity is finishing, because a dialog needs a live window.
        // dialogDeConnectd then keeps its old reference.
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    /**
     * Disconnects first, then stops any scan. clearBleState delegates here.
     */
    public static void releaseController(BleParametersSetList13Activity activity) {
        BleManager controller = activity.controller;
        if (controller != null) {
            controller.disconnect();
            activity.controller.stopScan();
        }
    }

    /**
     * 参数设置对话框，按设备类型映射对话框的操作码
     */
    public static void showSetDialog(BleParametersSetList13Activity activity, ChildItem item) {
        // Only one setting dialog exists at a time. An earlier one is dismissed and released.
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        String childName = item.getChildName();
        CharSequence title = childName;
        String childDesc = item.getChildDesc();
        String value = "" + item.getChildvaule();
        // PRO rows, the ones marked by markProParam, get a warning icon in front of the title.
        if (item.isProMark()) {
            // PRO 参数在标题前加警示图标
            Drawable warnIcon = ContextCompat.getDrawable(activity, R.drawable.ic_pro_param_warn);
            if (warnIcon != null) {
                // Converts 16 dp to pixels with rounding. For example, density 2.0 gives 2.0 × 16
                // + 0.5 = 32.5, which is cast to 32 px.
                int size = (int) (activity.getResources().getDisplayMetrics().density * 16.0F + 0.5F);
                warnIcon.setBounds(0, 0, size, size);
                // U+FFFC is the object replacement character. The ImageSpan over index 0 to 1
                // draws the icon in its place, followed by a space and the name.
                SpannableString spannable = new SpannableString(StringConcat.concat("\ufffc ", childName));
                spannable.setSpan(new ImageSpan(warnIcon, ImageSpan.ALIGN_BASELINE), 0, 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                title = spannable;
            }
        }
        // Stored on the activity so the reset dialog also sees the last chosen value.
        activity.radioChoose = item.getChildvaule();
        String deviceType = activity.deviceType;
        // Every check below tests the row's own code but writes to opt, so when two checks apply,
        // the later one wins. For example, code 111 on WIFIANDBLE_EGC becomes 124, but if model is
        // also EGA1801 the later check turns it into 245.
        int opt = item.getOpt();
        // Code 210 on WIFIANDBLE_PGA or WIFIANDBLE_PGB maps to 255.
        if (210 == item.getOpt() && (TextUtils.equals(deviceType, "WIFIANDBLE_PGA")
                || TextUtils.equals(deviceType, "WIFIANDBLE_PGB"))) {
            opt = 255;
        }
        // Code 6 on PGA or PGB maps to 256, and codes 241 and 242 on those types both map to 258.
        if (6 == item.getOpt() && (TextUtils.equals(deviceType, "WIFIANDBLE_PGA")
                || TextUtils.equals(deviceType, "WIFIANDBLE_PGB"))) {
            opt = 256;
        }
        if ((241 == item.getOpt() || 242 == item.getOpt()) && (TextUtils.equals(deviceType, "WIFIANDBLE_PGA")
                || TextUtils.equals(deviceType, "WIFIANDBLE_PGB"))) {
            opt = 258;
        }
        // Codes 235 to 238 all map to one dialog code. It is 235 for EGB, PGB and RF_BLE_EGB, 240
        // for EGC, 246 when model is EGA1801, and 236 otherwise.
        if (item.getOpt() == 235 || item.getOpt() == 236 || item.getOpt() == 237 || item.getOpt() == 238) {
            if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB")
                    || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                    || TextUtils.equals(deviceType, "RF_BLE_EGB")) {
                opt = 235;
            } else if (TextUtils.equals(deviceType, "WIFIANDBLE_EGC")) {
                opt = 240;
            } else if (TextUtils.equals(activity.model, "EGA1801")) {
                opt = 246;
            } else {
                opt = 236;
            }
        }
        // EGC shows code 111 as 124 and code 227 as 239.
        if (item.getOpt() == 111 && "WIFIANDBLE_EGC".equals(deviceType)) {
            opt = 124;
        }
        if (item.getOpt() == 227 && "WIFIANDBLE_EGC".equals(deviceType)) {
            opt = 239;
        }
        // Codes 229, 230, 231 and 243 map to 257 on PGA or PGB and to 231 on any other type. For
        // example, 243 on WIFIANDBLE_EGA becomes 231.
        if (item.getOpt() == 229 || item.getOpt() == 230 || item.getOpt() == 231 || item.getOpt() == 243) {
            if (!TextUtils.equals("RF_BLE_EGA", deviceType)
                    && !TextUtils.equals("WIFIANDBLE_EGA", deviceType)) {
                TextUtils.equals("WIFIANDBLE_PGA", deviceType);
            }
            opt = !TextUtils.equals(deviceType, "WIFIANDBLE_PGA")
                    && !TextUtils.equals(deviceType, "WIFIANDBLE_PGB") ? 231 : 257;
        }
        if (item.getOpt() == 111 && TextUtils.equals(activity.model, "EGA1801")) {
            opt = 245;
        }
        // Code 120 on WIFIANDBLE_EGA13 maps to 249, and code 234 on BLUETOOTH_AW08 maps to 254.
        if (item.getOpt() == 120 && TextUtils.equals("WIFIANDBLE_EGA13", deviceType)) {
            opt = 249;
        }
        if (item.getOpt() == 234 && TextUtils.equals("BLUETOOTH_AW08", deviceType)) {
            opt = 254;
        }
        // The submit listener receives the original item, not the remapped code, so the send side
        // still sees the row's own opt and key.
        activity.mSetDialog = new BleParametersChoiceDialog(opt, title, childDesc, value, activity.radioChoose,
                activity, new BleParameterSubmitListener(activity, item));
        // Back key cancels, outside taps do not, matching the reset dialog.
        activity.mSetDialog.setCancelable(true);
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }

    /**
     * 通过蓝牙写入以空格分隔的十六进制数据，写入失败时重连
     */
    public static void writeBleData(BleParametersSetList13Activity activity, String data) {
        // An empty string only shows a "No data!" toast and writes nothing.
        if (data.equals("")) {
            Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
        } else {
            // The data is split on spaces, and for each token the first byte returned by
            // HexUtils.hexToBytes is kept. Each token therefore becomes exactly one byte, so a
            // string of n tokens writes n bytes.
            String[] parts = CameraLogUtils.splitWithLog("发送命令Data: ", data, activity.TAG, " ");
            try {
                byte[] bytes = new byte[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    bytes[i] = HexUtils.hexToBytes(parts[i])[0];
                }
                // A false return means BleManager did not accept the write.
                boolean isWrite = activity.controller.writeBytes(bytes);
                Log.e("sss", "isWrite=" + isWrite);
                if (!isWrite) {
                    // The link is marked down. When the device has a Bluetooth name, reconnectBle
                    // shows progress and waits for a matching scan result. Without a name, code 7
                    // is posted to the handler instead.
                    activity.isConnect = false;
                    WifiDevice mWifiDevice = activity.mWifiDevice;
                    if (mWifiDevice != null && !TextUtils.isEmpty(mWifiDevice.getAliDeviceVo().getDeviceName())) {
                        activity.reconnectBle();
                    } else {
                        activity.mHandler.sendEmptyMessage(7);
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a token HexUtils cannot read, is logged and reported as
                // code 7, the same as the no-name write failure.
                CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                activity.mHandler.sendEmptyMessage(7);
            }
        }
    }

    /**
     * Shows a spinner and starts the timeout timer. The connect itself happens later in
     * onEventMainThread, when a type-4 scan result matches bleName while connectTimer is non-null.
     */
    public final void reconnectBle() {
        Log.e("重连", "重连");
        // 尝试重连
        if (connectDialog != null) {
            // A reused dialog is dismissed before being reconfigured and shown again.
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);//设置进度条是否为不明确，滚动的进度条
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 进度的风格
        connectDialog.setCancelable(true);//设置是否可以通过点击Back键取消
        connectDialog.setCanceledOnTouchOutside(false);//设置在点击Dialog外是否取消Dialog进度条
        connectDialog.show();
        // Back-key handling goes to BleParametersSetList13BackKeyListener. The dialog itself is
        // also set as cancelable.
        connectDialog.setOnKeyListener(new BleParametersSetList13BackKeyListener(this));
        // The old timer is cancelled first, so only one countdown is active.
        cancelConnectTimer();
        connectTimer = new BleParametersSetCountDownTimer(this).start();


    }

    /**
     * Safe to call repeatedly. Setting the field back to null matters, because onEventMainThread
     * connects to scan results only while it is non-null.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }


    @Override
    public final void onDestroy() {

        // Cleared first, so any EventBus delivery still queued is ignored before unregistering.
        isShow = false;
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);

        if (intentService != null) {
            stopService(intentService);
        }
        if (receiver != null) {
            // Unregistered only in Bluetooth mode, where it was registered. The field is then set
            // to null.
            unregisterReceiver(receiver);
        }
        receiver = null;
        super.onDestroy();

    }

    /**
     * Runs on the main thread. Type 1 is a connect result, 2 connected, 3 disconnected, 4 a scan
     * result with name and address, and 6 received data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // Dropped unless the activity has resumed. isShow is reset only in onDestroy, so a paused
        // activity still handles events.
        if (!isShow) {
            return;
        }
        if (message.type == 1) {
            //无法连接到蓝牙
            if (!message.status) {
                Log.e("到这", "发哦这");
                isConnect = false;
            }
        } else if (message.type == 2) {
            // A successful connect stops the reconnect flow: the timer is cancelled, and the
            // progress dialog and any disconnect alert are closed.
            showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
            firstConnected = false;
            isConnect = true;
            Log.d(TAG, "发送receivedData: message没有被拦截");
            cancelConnectTimer();
            if (connectDialog != null) {
                connectDialog.dismiss();
            }
            if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                dialogDeConnectd.dismiss();
                dialogDeConnectd.cancel();
            }
        } else if (message.type == 3) {
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;
        } else if (message.type == 4) {
            String name = message.name;
            String address = message.address;

            // Without a bleName extra, the device's aliDeviceVo name is used as the name to match.
            if (TextUtils.isEmpty(bleName)) {
                if (mWifiDevice != null) {
                    bleName = mWifiDevice.getAliDeviceVo().getDeviceName();
                }
            }
            StringBuilder builder = StringUtils2.builderOf(name, "bleName==");
            cn.jiguang.a.LogAndViewSteps.logWithValue(bleName, "name==", builder);
            if (!TextUtils.isEmpty(bleName)) {
                // Matches when the scanned name contains bleName anywhere. For example, bleName
                // "EGA" matches "EGA-1234".
                if (name.indexOf(bleName) != -1) {
                    // Acts only during a reconnect (timer running) and only for the first match,
                    // because a filled address blocks the rest. The connect is posted 300 ms later
                    // through BleConnectRunnable11.
                    if (connectTimer != null) {
                        if (this.address == null || "".equals(this.address)) {
                            this.address = address;
                            Handler mHandler123 = CameraLogUtils.createHandler();
                            Runnable hRunnable123 = new BleConnectRunnable11(BleParametersSetList13Activity.this);
                            mHandler123.postDelayed(hRunnable123, 300);

                        }
                    }


                }
            }
        } else if (message.type == 6) {
            //接收数据
            String message1 = message.message;
            CameraLogUtils.logDebugAppended("接收数据", message1, "接收的数据");
            // Received text is handed to the handler as code 6 for parsing there.
            CommonUtils.sendHandlerMessage(mHandler, message1, 6);
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 35 is handled. If the first permission is granted, ScanCodeActivity opens
        // in "bleAddCard" mode and its result returns under BLE_ADDCARD_REQUEST.
        switch (requestCode) {
            case 35:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 扫一扫
                    Intent intent = new Intent(this, ScanCodeActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, BLE_ADDCARD_REQUEST);//扫描二维码
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        // Event handling starts here. It must come before the request, whose reply may arrive
        // while events are already being handled.
        isShow = true;

        try {
            String token = this.token;
            Long userId =this.userId;
            // Each resume asks for the latest assistance record. Without a device, this
            // dereference throws, the catch prints it, and the activity still resumes.
            Long deviceId =mWifiDevice.getAliDeviceVo().getId();
            ApiRequests.getLatestAssistanceRecord(BleParametersSetList13Activity.this,mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onResume();
    }


    /**
     * Instance overload that sends the value through setSubDeviceMenu with success code 29. Any
     * failure is written to the crash log and its message is posted as code 31.
     */
    public final void sendCommand(String value) {
        try {
            String token = this.token;
            Long userId =this.userId;
            Long deviceId =mWifiDevice.aliDeviceVo.id;
            String hostId = this.hostId;
            ApiRequests.setSubDeviceMenu(29, BleParametersSetList13Activity.this,mHandler, userId, deviceId, token, value, hostId, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(BleParametersSetList13Activity.this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }

    }

    /**
     * Sends the JSON object with sendWifiCode using code 29 for success and 31 for failure. Any
     * exception, including a missing device, is routed to code 31.
     */
    public final void sendJsonCommand(JSONObject object) {
        try {
            ApiRequests.sendWifiCode(BleParametersSetList13Activity.this,token, userId, mWifiDevice.aliDeviceVo.id, object, "", mHandler, 29, 31, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(BleParametersSetList13Activity.this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Input layout: the first 10 characters are skipped, and the rest is read as 4-character
     * chunks of a 2-digit key and a 2-digit value. For example, chunk "3F02" has key 3F and
     * hexToInt("02") = 2, which gives 60%.
     */
    public final void parseMenuValue(String meauVaule_p) {
        this.meauVaule = meauVaule_p;
        // The raw string is shared through BleAW08DetailActivity.curmenucode even when it is too
        // short to parse.
        BleAW08DetailActivity.curmenucode = meauVaule;
        // Null or strings of 10 characters or fewer leave the rows and adapter untouched.
        if (meauVaule != null && meauVaule.length() > 10) {
            meauVaule_p = meauVaule_p.substring(10);
            // Integer division drops a tail shorter than 4 characters. For example, 18 characters
            // after the prefix give 4 chunks, and the last 2 characters are ignored.
            String[] stringArray = new String[meauVaule_p.length() / 4];
            // Old rows are cleared only once a parseable string arrives.
            childItem_P.clear();
            Log.e("meauVaule", meauVaule);
            for (int i = 0; i < meauVaule_p.length() / 4; i++) {
                stringArray[i] = meauVaule_p.substring(i * 4, i * 4 + 4);
            }

            // 显示值在各项之间沿用，未匹配时保留上一项的值
            String value = "";
            for (int i = 0; i < stringArray.length; i++) {
                // Only the key is uppercased, so "3e" and "3E" both match. The value digits go to
                // the parsers as they are.
                String key = stringArray[i].substring(0, 2).toUpperCase();
                switch (key) {
                    case "20":
                        String keyName = getResources().getString(R.string.parameters_lowspeed1_obstruction);
                        String keyRemind = getResources().getString(R.string.parameters_lowspeed1_obstruction_msg);
                        // The name and remark resources are adjusted with literal text
                        // replacements before display. Text in languages that lacks the literal is
                        // left as it is.
                        keyName = keyName.replace("门机1", "从门");
                        keyRemind =
                                keyRemind.replace("门机1", "从门");

                        // Each row carries its opt (101), display code P5, key "20", the value
                        // from chunk characters 2 to 4 in both numeric and display form, and the
                        // range text "0-20".
                        childItem_P.add(new ChildItem(101, "P5", keyName, keyRemind, "20",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), ActivityCommandHelper.appendDecodedRange(stringArray[i], 2, 4, new StringBuilder(), ""), "0-20"));
                        break;
                    case "21":
                        keyName = getResources().getString(R.string.parameters_highpeed1_obstruction);
                        keyRemind = getResources().getString(R.string.parameters_highpeed1_obstruction_msg);
                        keyName = keyName.replace("门机1", "从门");
                        keyRemind =
                                keyRemind.replace("门机1", "从门");

                        childItem_P.add(new ChildItem(102, "P4", keyName, keyRemind, "21",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), ActivityCommandHelper.appendDecodedRange(stringArray[i], 2, 4, new StringBuilder(), ""), "0-20"));
                        break;
                    case "22":
                        keyName = getResources().getString(R.string.parameters_lowspeed2_obstruction);
                        keyRemind = getResources().getString(R.string.parameters_lowspeed2_obstruction_msg);
                        keyName = keyName.replace("门机2", "主门");
                        keyRemind =
                                keyRemind.replace("门机2", "主门");

                        childItem_P.add(new ChildItem(103, "P3", keyName, keyRemind, "22",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), ActivityCommandHelper.appendDecodedRange(stringArray[i], 2, 4, new StringBuilder(), ""), "0-20"));
                        break;
                    case "23":
                        keyName = getResources().getString(R.string.parameters_highpeed2_obstruction);
                        keyRemind = getResources().getString(R.string.parameters_highpeed2_obstruction_msg);
                        keyName = keyName.replace("门机2", "主门");
                        keyRemind =
                                keyRemind.replace("门机2", "主门");

                        childItem_P.add(new ChildItem(104, "P2", keyName, keyRemind, "23",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), ActivityCommandHelper.appendDecodedRange(stringArray[i], 2, 4, new StringBuilder(), ""), "0-20"));
                        break;
                    case "24":
                        keyName = getResources().getString(R.string.parameters_hightspeed_time1);
                        keyRemind = CameraLogUtils.appendResourceText(getResources(), R.string.parameterscn_p0_msg,
                                new StringBuilder().append(getResources().getString(R.string.parameters_hightspeed_time1_msg).replace("门机1", "从门")));
                        keyName = keyName.replace("门机1", "从门");

                        // P1 and P0 (keys 24 and 25) add the parameterscn_p0_msg text after the
                        // remark and use the range 3-30.
                        childItem_P.add(new ChildItem(105, "P1", keyName, keyRemind, "24",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), ActivityCommandHelper.appendDecodedRange(stringArray[i], 2, 4, new StringBuilder(), ""), "3-30"));
                        break;
                    case "25":
                        keyName = getResources().getString(R.string.parameters_hightspeed_time2);
                        keyRemind = CameraLogUtils.appendResourceText(getResources(), R.string.parameterscn_p0_msg,
                                new StringBuilder().append(getResources().getString(R.string.parameters_hightspeed_time2_msg).replace("门机2", "主门")));
                        keyName = keyName.replace("门机2", "主门");

                        childItem_P.add(new ChildItem(106, "P0", keyName, keyRemind, "25",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), ActivityCommandHelper.appendDecodedRange(stringArray[i], 2, 4, new StringBuilder(), ""), "3-30"));
                        break;
                    case "27":
                        // BLUETOOTH_EGA17 uses its own remark. Other types get the remark text
                        // rewritten by literal replacement.
                        if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
                            keyName = getResources().getString(R.string.parameters_open_door_delay);
                            keyRemind = getResources().getString(R.string.parameters_open_door_delay_msg1);
                        } else {
                            keyRemind = getResources().getString(R.string.parameters_open_door_delay_msg2).replace("门2", "主门").replace("门1", "从门");
                            keyName = getResources().getString(R.string.parameters_open_door_delay);
                        }

                        ChildItem childItem = new ChildItem(108, "PE", keyName, keyRemind, "27",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), ActivityCommandHelper.appendDecodedRange(stringArray[i], 2, 4, new StringBuilder(), ""), "0-30");
                        // PE is in the PRO list, so this row gets the warning icon in
                        // showSetDialog.
                        markProParam(childItem);
                        childItem_P.add(childItem);

                        break;
                    case "28":
                        // P6 appends parameterscn_p6_msg after the rewritten close-delay remark.
                        // Unlike PE, it is not checked for the PRO mark.
                        keyRemind = CameraLogUtils.appendResourceText(getResources(), R.string.parameterscn_p6_msg,
                                new StringBuilder().append(getResources().getString(R.string.parameters_close_door_delay_msg2).replace("门2", "主门").replace("门1", "从门")));
                        keyName = getResources().getString(R.string.parameters_close_door_delay);
                        childItem_P.add(new ChildItem(109, "P6", keyName, keyRemind, "28",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), ActivityCommandHelper.appendDecodedRange(stringArray[i], 2, 4, new StringBuilder(), ""), "0-30"));
                        break;
                    case "29":
                        keyName = getResources().getString(R.string.parameters_close_door_auth);
                        keyRemind = getResources().getString(R.string.parameters_close_door_auth_msg);
                        childItem_P.add(new ChildItem(110, "P7", keyName, keyRemind, "29",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), ActivityCommandHelper.appendDecodedRange(stringArray[i], 2, 4, new StringBuilder(), ""), "0-99"));
                        break;
                    case "3E":
                        keyName = getResources().getString(R.string.parameters_door_num);
                        int doornum = CommonUtils.hexToInt(stringArray[i].substring(2, 4));
                        // A value of 0 shows door_num0. Any other value, for example 0x02, shows
                        // door_num1.
                        if (doornum == 0) {
                            value = ActivityCommandHelper.appendResourceString(getResources(), R.string.parameters_door_num0, new StringBuilder(), "");
                        } else {
                            value = ActivityCommandHelper.appendResourceString(getResources(), R.string.parameters_door_num1, new StringBuilder(), "");
                        }
                        childItem_P.add(new ChildItem(119, "P9", keyName, "", "3E",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), value, ""));

                        break;
                    case "3F":
                        keyName = getResources().getString(R.string.parameters_slow_speed);
                        int x = CommonUtils.hexToInt(stringArray[i].substring(2, 4));
                        // Values 0 to 3 map to 80%, 70%, 60% and 50%. A value of 4 or more assigns
                        // nothing, so the row shows whatever value text an earlier chunk left.
                        if (x == 0) {
                            value = "80%";
                        } else if (x == 1) {
                            value = "70%";
                        } else if (x == 2) {
                            value = "60%";
                        } else if (x == 3) {
                            value = "50%";
                        }
                        childItem_P.add(new ChildItem(120, "P8", keyName, "", "3F",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), value, ""));
                        break;
                    case "50":
                        keyName = getResources().getString(R.string.parameters_ega13_24card);
                        // Both replacements apply only when the resource text equals these
                        // literals exactly. Otherwise the resource text is shown unchanged.
                        keyName = keyName.replace("2.4G自动关门时间", "车载USB自动关门时间");
                        keyRemind = getResources().getString(R.string.parameters_ega13_24card_msg);
                        keyRemind = keyRemind.replace("2.4G触发开门后，自动关门的时间；该倒计时区别于其他倒计时，只有2.4G触发开门才有效(范围是0-99，单位是秒，0代表不启动自动关门)", "0-99秒,0代表车载usb无自动关门,开启此功能，建议要加装红外以防被夹");

                        ChildItem childItem50 = new ChildItem(ega13_24card_opt, "PA",
                                keyName, keyRemind, "50",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), ActivityCommandHelper.appendDecodedRange(stringArray[i], 2, 4, new StringBuilder(), ""), "0-99");

                        markProParam(childItem50);
                        childItem_P.add(childItem50);
                        break;
                    case "51":
                        keyName = getResources().getString(R.string.parameters_ega13_openport);
                        doornum = CommonUtils.hexToInt(stringArray[i].substring(2, 4));
                        // Value 0 shows opened, 1 closed, 2 the msg1 text, and every other value
                        // the induction text. Key 52 below uses the same mapping.
                        if (doornum == 0) {
                            value = getResources().getString(R.string.wifi_control_txt_opened);
                        } else if (doornum == 1) {
                            value = getResources().getString(R.string.wifi_control_txt_closed);
                        } else if (doornum == 2) {
                            value = getResources().getString(R.string.parameters_ega13_openport_msg1);
                        } else {
                            value = getResources().getString(R.string.parameters_ega13_induction);
                        }
                        ChildItem childItem51 = new ChildItem(ega13_openport_opt, "PB", keyName, "", "51",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), value, "");
                        // PA to PD are all in PRO_PARAM_CODES13, so every EGA13 row for keys 50 to
                        // 53 is marked.
                        markProParam(childItem51);
                        childItem_P.add(childItem51);
                        break;
                    case "52":
                        keyName = getResources().getString(R.string.parameters_ega13_closeport);
                        doornum = CommonUtils.hexToInt(stringArray[i].substring(2, 4));
                        if (doornum == 0) {
                            value = getResources().getString(R.string.wifi_control_txt_opened);
                        } else if (doornum == 1) {
                            value = getResources().getString(R.string.wifi_control_txt_closed);
                        } else if (doornum == 2) {
                            value = getResources().getString(R.string.parameters_ega13_openport_msg1);
                        } else {
                            value = getResources().getString(R.string.parameters_ega13_induction);
                        }

                        ChildItem childItem52 = new ChildItem(ega13_closeport_opt, "PC", keyName, "", "52",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), value, "");
                        markProParam(childItem52);
                        childItem_P.add(childItem52);
                        break;
                    case "53":
                        keyName = getResources().getString(R.string.parameters_ega13_obstruction);
                        keyRemind = getResources().getString(R.string.parameters_ega13_obstruction_msg);
                        ChildItem childItem53 = new ChildItem(ega13_obstruction_opt, "PD", keyName,
                                keyRemind, "53",
                                ActivityCommandHelper.parseHexRange(2, 4, stringArray[i]), ActivityCommandHelper.appendDecodedRange(stringArray[i], 2, 4, new StringBuilder(), ""), "0-99");

                        markProParam(childItem53);
                        childItem_P.add(childItem53);
                        break;
                    // Chunks with any other key produce no row, so unknown parameters do not
                    // appear in the list.
                    default:

                        break;
                }
            }

            // 排序
            List<ChildItem> sortedList = childItem_P;
            // Sorted in place by ChildItemComparator. An empty list is only logged.
            if (sortedList != null && !sortedList.isEmpty()) {
                Collections.sort(sortedList, new ChildItemComparator());
            } else {
                Log.d("SortUtil", "列表为空，无需排序");
            }
            childItem_P = sortedList;
            // The first successful parse creates the adapter and attaches the click listener in
            // mode 1. Later parses only refresh it.
            if (adapter == null) {
                adapter = new Foldable13Adapter(childItem_P, this);
                mRecyclerView.setAdapter(adapter);
                adapter.setOnChildItemClickListener(new ChildClickAndFacebookListener(this,1));
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * PRO 参数标记
     */
    public static void markProParam(ChildItem item) {
        // Sets the mark when the item's code is one of PA to PE. A null or unlisted code leaves
        // the item untouched, and the method only ever sets the mark, never clears it.
        String code = item.getCode();
        if (code != null) {
            for (String proCode : PRO_PARAM_CODES13) {
                if (proCode.equals(code)) {
                    item.setProMark(true);
                    break;
                }
            }
        }
    }

    /**
     * Returns the setting dialog (mSetDialog). getSetDialog returns the reset dialog instead.
     */
    public static BleParametersChoiceDialog getDialog(BleParametersSetList13Activity activity) {
        return activity.mSetDialog;
    }

    /**
     * Bluetooth route: the value is written as space-separated hex through writeBleData.
     */
    public static void sendWithBleControl(BleParametersSetList13Activity activity, String data) {
        writeBleData(activity, data);
    }

    /**
     * Server route: the value goes out as a SET_MENU request through sendMenuValue.
     */
    public static void sendWithoutBleControl(BleParametersSetList13Activity activity, String value) {
        sendMenuValue(activity, value);
    }

    /**
     * Each showEmptyInputOpt method only shows a short toast. There is one entry point per option
     * code, so callers can be told apart by name.
     */
    public static void showEmptyInputOpt1(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt101(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt102(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt103(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt104(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt105(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt106(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt107(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt108(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt109(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt110(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt112(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt114(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt115(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt122(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt2(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt3(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt39(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt4(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt5(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt50(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputOpt74(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * Each showRangeOpt method, like the empty-input ones, only shows the given message as a short
     * toast.
     */
    public static void showRangeOpt1(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt101(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt102(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt103(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt104(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt105(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt106(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt107(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt108(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt108Ega13(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt109(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt109Ega13(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt110(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt112(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt114(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt115(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt115Ega(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt122(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt2(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt201(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt202(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt203(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt204(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt205(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt205Aw08(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt206(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt207(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt208(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt209(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt211(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt212(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt213(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt214(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt215(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt216(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt217(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt218(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt219(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt220(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt221(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt222(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt223(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt224(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt225(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt226(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt228(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt233(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt250(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt253(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt259(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt260(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt3(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt39(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt4(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt5(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeOpt74(BleParametersSetList13Activity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * The static accessors from here on give package helpers, such as listeners, tasks and the
     * handler, access to the activity's private state.
     */
    public static Handler getHandler(BleParametersSetList13Activity activity) {
        return activity.mHandler;
    }

    public static Gson getGson(BleParametersSetList13Activity activity) {
        return activity.mGson;
    }

    public static String getToken(BleParametersSetList13Activity activity) {
        return activity.token;
    }

    public static Long getUserId(BleParametersSetList13Activity activity) {
        return activity.userId;
    }

    public static WifiDevice getDevice(BleParametersSetList13Activity activity) {
        return activity.mWifiDevice;
    }

    /**
     * Returns the same object as getDevice.
     */
    public static WifiDevice getDeviceInfo(BleParametersSetList13Activity activity) {
        return activity.mWifiDevice;
    }

    public static String getAddress(BleParametersSetList13Activity activity) {
        return activity.address;
    }

    public static String getBleName(BleParametersSetList13Activity activity) {
        return activity.bleName;
    }

    public static CountDownTimer getConnectTimer(BleParametersSetList13Activity activity) {
        return activity.connectTimer;
    }

    /**
     * Reflects the isConnect flag, which is updated by writes, reconnects and EventBus events.
     */
    public static boolean isConnected(BleParametersSetList13Activity activity) {
        return activity.isConnect;
    }

    /**
     * Records the Bluetooth on/off state. This class itself never reads the flag back.
     */
    public static void setBleIsOpen(BleParametersSetList13Activity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void resetConnection(BleParametersSetList13Activity activity) {
        activity.isConnect = false;
    }

    public static void clearBleState(BleParametersSetList13Activity activity) {
        releaseController(activity);
    }

    /**
     * Marks the link down and disconnects, but does not stop scanning, unlike releaseController.
     */
    public static void disconnectDevice(BleParametersSetList13Activity activity) {
        activity.isConnect = false;
        activity.controller.disconnect();
    }

    public static void disconnectBle(BleParametersSetList13Activity activity) {
        disconnectDevice(activity);
    }

    public static BleManager getBleClient(BleParametersSetList13Activity activity) {
        return activity.controller;
    }

    public final void stopScan() {
        controller.stopScan();
    }

    /**
     * Returns the dialog field from BaseActivity, not one this class sets.
     */
    public static LoadingDialog2 getLoadingDialog(BleParametersSetList13Activity activity) {
        return activity.dialog;
    }

    public static ProgressDialog getProgressDialog(BleParametersSetList13Activity activity) {
        return activity.connectDialog;
    }

    /**
     * Returns the reset dialog (mSetDialog1), not the setting dialog that getDialog returns.
     */
    public static BleParametersChoiceDialog getSetDialog(BleParametersSetList13Activity activity) {
        return activity.mSetDialog1;
    }

    /**
     * Hides the progress dialog through BaseActivity's hindProDialog.
     */
    public final void stopLoading() {
        hindProDialog();
    }

    /**
     * Stops the reconnect timeout. Once it is cleared, scan results no longer start a connect.
     */
    public static void cancelTimeout(BleParametersSetList13Activity activity) {
        activity.cancelConnectTimer();
    }

    /**
     * A failed write leaves the last send unconfirmed.
     */
    public static void handleSyncFail(BleParametersSetList13Activity activity) {
        activity.isSend = false;
    }

    /**
     * Parses a newly received menu string and refreshes the rows in place.
     */
    public final void refreshMenu(String menuValue) {
        parseMenuValue(menuValue);
    }

    public final void sendRequest(JSONObject object) {
        sendJsonCommand(object);
    }

    /**
     * Static overload that writes over Bluetooth. The instance sendCommand with one argument sends
     * through the server instead.
     */
    public static void sendCommand(BleParametersSetList13Activity activity, String data) {
        writeBleData(activity, data);
    }

    public static void sendBleCommand(BleParametersSetList13Activity activity, String data) {
        writeBleData(activity, data);
    }

    public static void sendFormattedCommand(BleParametersSetList13Activity activity, String data) {
        writeBleData(activity, data);
    }

    /**
     * Calls the instance sendCommand, so the value goes out as a setSubDeviceMenu request with
     * code 29, not as a Bluetooth write.
     */
    public static void writeBleCommand(BleParametersSetList13Activity activity, String value) {
        activity.sendCommand(value);
    }

    /**
     * Sends right away through sendMenuValue. Any delay has to be applied by the caller.
     */
    public static void sendCommandAfterDelay(BleParametersSetList13Activity activity, String value) {
        sendMenuValue(activity, value);
    }

    /**
     * Only shows the given text as a toast. The toast helpers below behave the same way.
     */
    public static void handleReceivedData(BleParametersSetList13Activity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void handleBleResponse(BleParametersSetList13Activity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showInitToast(BleParametersSetList13Activity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showSetSuccessToast(BleParametersSetList13Activity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showSetFailToast(BleParametersSetList13Activity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showSyncCompletedToast(BleParametersSetList13Activity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showRemoteSetSuccessToast(BleParametersSetList13Activity activity, String msg) {
        activity.showToastShort(msg);
    }

    /**
     * Row taps from the adapter listener end here and open the setting dialog for that row.
     */
    public static void onChildClick(BleParametersSetList13Activity activity, ChildItem childItem) {
        showSetDialog(activity, childItem);
    }
}
