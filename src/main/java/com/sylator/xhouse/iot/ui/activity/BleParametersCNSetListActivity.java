/*
 * Shows a door controller's parameter menu as foldable groups and sends edited values back, either
 * over Bluetooth LE or through the server. A hex menu string, first from the launching intent and
 * later from applyMenuCode, is cut into two-byte key/value pairs by parseMenuValue. That method
 * maps each key to a titled ChildItem in one of ten groups and hands them to FoldableGroupAdapter.
 * A row tap reaches showSetDialog1, which picks a dialog type from the row's opt id, deviceType
 * and model and opens BleParametersChoiceDialog. Bluetooth events arrive on the main thread
 * through EventBus and a broadcast receiver, server replies and received bytes go to mHandler as
 * numbered messages, and all these paths share the connection flags, the countdown timer and the
 * open dialogs kept in fields.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.camera.ReceiverHelper;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import codec.HexCodec;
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
import com.sylator.xhouse.iot.entity.BleSetGroupItem;
import com.sylator.xhouse.iot.entity.ChildItem;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.FoldableGroupAdapter;
import com.sylator.xhouse.iot.ui.dialog.BleParametersChoiceDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import protocol.BleProtocolHelper;
import text.LogText;
import util.ChildItemComparator;

/**
 * Holds the state of one parameter screen. Many members are package-visible or exposed through
 * static helpers that take the activity as an argument, so the listener, runnable, timer and
 * handler objects built with this instance can read and change it from outside the class.
 */
public class BleParametersCNSetListActivity extends BaseActivity {
    /**
     * Compiled once and reused by parseLeadingNumber; it matches one run of decimal digits.
     */
    private static final Pattern NUM_PATTERN = Pattern.compile("\\d+");
    /**
     * Starts empty so the property loop in onCreate has something to iterate when no device JSON
     * was passed; it is replaced by the device's own property list when aliDeviceVo is present.
     */
    List<PropertyVo> properties = new ArrayList<>();
    /**
     * Non-null only while a reconnect countdown runs: reconnectBle sets it and cancelConnectTimer
     * clears it. A scan result in onEventMainThread starts a connection only while it is non-null.
     */
    CountDownTimer connectTimer;
    /**
     * Created on the first reconnectBle call and then reused; later calls dismiss and reconfigure
     * the same instance instead of stacking new dialogs.
     */
    ProgressDialog connectDialog;
    private BleManager controller = BleManager.getInstance();
    /**
     * Starts true. It goes false on a failed or dropped connection, a refused write or a reconnect
     * attempt, and only a type 2 BLE event sets it back to true.
     */
    boolean isConnect = true;
    private boolean bleIsOpen = false;
    private boolean firstConnected = true;
    private AlertDialog dialogDeConnectd;
    /**
     * Device address taken from the first matching scan result; while it holds a value, later
     * matching results do not schedule another BleConnectTask.
     */
    String address;
    /**
     * 蓝牙模块的名字
     */
    String bleName;
    /**
     * Parsed from the deviceJson extra with mGson; the server requests in this class read
     * aliDeviceVo.id from it.
     */
    WifiDevice mWifiDevice;
    private SharedPreferences sp;
    String token;
    /**
     * Stays null when the userId preference is empty and is passed unchanged to each ApiRequests
     * call made here.
     */
    Long userId;
    /**
     * Request code for the card-scanning ScanCodeActivity that onRequestPermissionsResult starts
     * after request 35 is granted.
     */
    public final int BLE_ADDCARD_REQUEST = 10001;
    /**
     * Keyed by group position in groupList, not by group letter, so the same key points at a
     * different group whenever an earlier group is absent from a menu.
     */
    HashMap<Integer, List<ChildItem>> childItemHashMap = new HashMap<>();
    List<BleSetGroupItem> groupList = new ArrayList<>();
    /**
     * Null until the first parseMenuValue call that gets past its length check; after that the
     * same adapter is updated, never replaced.
     */
    FoldableGroupAdapter adapter;
    int num = 0;
    TextView title_tv_text;
    ImageButton titleImgbtnRight;
    LinearLayout imgBtnCamera;
    Button titleBtnRight;
    /**
     * Read from the intent; without BLE control onCreate trims it, passes it to
     * BleProtocolHelper.encodeAddress and puts "2F" in front to form the menu request.
     */
    String bleId;
    String lastReceive;
    ImageButton titleBtnBack;
    /**
     * Set by sendMenuValue for 12-character values only, from characters 0-1 followed by 10-11, so
     * "2F0102030405" gives "2F05".
     */
    String valuesSet;
    String assistenValue = "";
    String engineerUser = "";
    String engineerCreateTime = "";
    TextView tvSycnAssistance;

    /**
     * Device type string from the intent; nearly every title, help text, value label and dialog
     * type in parseMenuValue and showSetDialog1 is chosen by comparing against it.
     */
    String deviceType;
    /**
     * Last menu string given to parseMenuValue. It is stored before any length check, so it can
     * hold a value too short to parse.
     */
    String meauVaule;
    String alias;
    String name;
    int isSetRemote;

    /**
     * Read from aliDeviceVo in onCreate after the first parse. Only the value "EGA1801" changes
     * behaviour, in remote and alarm labels and in dialog types.
     */
    private String model;
    boolean isSend = false;
    /**
     * Value of the row whose dialog was opened last; showSetDialog1 sets it from the row and
     * showResetDialog passes it on unchanged.
     */
    int radioChoose = 0;
    /**
     * Built in the constructor, before onCreate, so every request made during setup already has a
     * handler for its reply messages.
     */
    Handler mHandler;
    /**
     * Used only on the setSubDeviceMenu path, which serves RF_BLE_EGA and RF_BLE_EGB devices and
     * sendSettingCommand.
     */
    String hostId;
    String assistenValueNow = "";
    Gson mGson;
    /**
     * mSetDialog serves parameter rows and mSetDialog1 the factory reset; each is dismissed and
     * nulled before a new one is built, so at most one of each is open.
     */
    private BleParametersChoiceDialog mSetDialog;
    private BleParametersChoiceDialog mSetDialog1;
    DeviceOptionDialog deviceSetDialog;
    /**
     * Static, so it outlives this activity and is shared by all instances. It records by group
     * position whether each group is expanded, and parseMenuValue reads it back on every rebuild
     * after the first.
     */
    public static HashMap<Integer, Boolean> mOriginalGroupListlast = new HashMap<>();
    String values2f;
    /**
     * isShow gates onEventMainThread: true from onResume, false from onDestroy. hasBleControl
     * comes from the intent and defaults to true.
     */
    boolean isShow, hasBleControl, isFirst, isSynAssisten;
    /**
     * Both set only when hasBleControl is true; onDestroy checks each for null before stopping the
     * service or unregistering the receiver.
     */
    private Intent intentService;
    private BleStateReceiver receiver;
    RecyclerView mRecyclerView;

    /**
     * Option ids passed as the first ChildItem argument and, unless showSetDialog1 remaps them, as
     * the BleParametersChoiceDialog type. In decimal, alarmMode_opt is 111 and slowSpeed_opt is
     * 120, the values showSetDialog1 tests for.
     */
    public final int lowspeed1Obstruction_opt = 0x65;
    public final int highpeed1Obstruction_opt = 0x66;
    public final int lowspeed2Obstruction_opt = 0x67;
    public final int highpeed2Obstruction_opt = 0x68;

    public final int hightspeedTime1_opt = 0x69;
    public final int hightspeedTime2_opt = 0x6a;
    public final int cardCloseTime_opt = 0x6b;

    public final int openDoorDelay_opt = 0x6c;
    public final int closeDoorDelay_opt = 0x6d;

    public final int closeDoorAuth_opt = 0x6e;  //过人记忆
    public final int alarmMode_opt = 0x6f;     //报警模式

    public final int electLockTime_opt = 0x70;     //电子锁时间
    public final int electLockMode_opt = 0x71;     //电子锁模式

    public final int sidePort2_opt = 0x72;  //边端口2
    public final int sidePort1_opt = 0x73;     //边端口1

    public final int openSockTime_opt = 0x74;
    public final int oneOpen1_opt = 0x75;
    public final int airMode1_opt = 0x76;
    public final int doorNum_opt = 0x77;
    public final int slowSpeed_opt = 0x78;
    public final int limit2Mode_opt = 0x79;
    public final int cardCloseTime_opt18 = 0x7A;
    public final int motionSlowopt = 0x7B;//低速门调速

    /**
     * Low ids: limitDirection_opt (10), airMode_opt (8) and limitMode_opt (6) tag the CB, CC and
     * CA rows, and reset_opt (12) types the reset dialog. showSetDialog1 turns 6 into 256 for PGA
     * and PGB devices.
     */
    public final int hightspeedObstruction_opt = 0x01;                 //电动门 高速防夹的设置

    public final int hightspeedTime_opt = 0x02;   //电动门 高速停留时间

    public final int opendoorTime_opt = 0x03;   //电动门 开门时间

    public final int closedoorTime_opt = 0x04;   //电动门 关门时间

    public final int closedoorCountdown_opt = 0x05;   //电动门 关门倒计时

    public final int limitMode_opt = 0x06;   //电动门 限位模式

    public final int remoteMode_opt = 0x07;

    public final int airMode_opt = 0x08;   //电动门 气动门模式

    public final int powerDirection_opt = 0x09;

    public final int limitDirection_opt = 0x0a;

    public final int openDoor_opt = 0x0b;   //电动门 开门方式

    public final int reset_opt = 0x0c;   //电动门 恢复出厂

    public final int hightSpeedClose_opt = 0x0e;

    public final int motionSlowMenu_opt = 0x0f;   //电动门 低速门调速


    /**
     * Ids from 0xc9 (201) to 0xd8 (216) tag the obstruction, slow-stay and auto-close rows of
     * groups A, B and C. obstruction_opt_opt is 210, which showSetDialog1 remaps to 255 for PGA
     * and PGB devices.
     */
    public final int open_high_obstruction2_opt = 0xc9;                 //电动门新驱动 开门时 高速防夹

    public final int close_high_obstruction2_opt = 0xca;   //电动门新驱动 关门时 高速防夹

    public final int open_low_obstruction2_opt = 0xcb;   //电动门新驱动 开门时 低速防夹

    public final int close_low_obstruction2_opt = 0xcc;   //电动门新驱动 关门时 低速防夹

    public final int open_high_obstruction1_opt = 0xcd;   //电动门新驱动 开门时 高速防夹

    public final int close_high_obstruction1_opt = 0xce;   //电动门新驱动 关门时 高速防夹

    public final int open_low_obstruction1_opt = 0xcf;   //电动门新驱动 开门时 低速防夹

    public final int close_low_obstruction1_opt = 0xd0;   //电动门新驱动 关门时 低速防夹

    public final int obstruction_times_opt = 0xd1;   //电动门新驱动 防夹次数

    public final int obstruction_opt_opt = 0xd2;   //电动门新驱动 防夹→继电器输出

    public final int open_slow2_opt = 0xd3;   //电动门新驱动 开门时 慢速停留时间

    public final int close_slow2_opt = 0xd4;   //电动门新驱动 关门时 慢速停留时间

    public final int open_slow1_opt = 0xd5;   //电动门新驱动 开门时 慢速停留时间

    public final int close_slow1_opt = 0xd6;   //电动门新驱动 关门时 慢速停留时间

    public final int close_auto_opt = 0xd7;   //电动门新驱动 自动关门时间

    public final int close_autocard_opt = 0xd8;   //电动门新驱动 刷卡关门时间

    /**
     * Speed rows of group D run from 0xd9 (217) to 0xe0 (224).
     */
    public final int open_high_speed2_opt = 0xd9;   //电动门新驱动 开门时 高速
    public final int close_high_speed2opt = 0xda;   //电动门新驱动 关门时 高速
    public final int open_low_speed2opt = 0xdb;   //电动门新驱动 开门时 低速
    public final int close_low_speed2opt = 0xdc;   //电动门新驱动 关门时 低速


    public final int open_high_speed1_opt = 0xdd;   //电动门新驱动 开门时 高速
    public final int close_high_speed1opt = 0xde;   //电动门新驱动 关门时 高速
    public final int open_low_speed1opt = 0xdf;   //电动门新驱动 开门时 低速
    public final int close_low_speed1opt = 0xe0;   //电动门新驱动 关门时 低速


    /**
     * These two tag the C8 and C9 rows of group E.
     */
    public final int peopel_open_time_opt = 0xe1;
    public final int peopel_close_time_opt = 0xe2;


    /**
     * sences_opt is 227, which becomes dialog type 239 for WIFIANDBLE_EGC.
     */
    public final int sences_opt = 0xe3;   //电动门新驱动 感应功能
    public final int sences_close_time_opt = 0xe4;   //电动门新驱动 感应关门时间

    /**
     * Port-output rows of group G. The start, card and open ports are 229 to 231; together with
     * close_port_opt (243) they share dialog type 257 on PGA and PGB devices and 231 elsewhere.
     */
    public final int start_port_opt = 0xe5;   //开机后端口输出
    public final int card_port_opt = 0xe6;   //刷卡后端口输出
    public final int open_port_opt = 0xe7;   //打开后端口输出


    public final int batter_opt = 0xe8;   //电池模式
    public final int high_stop_opt = 0xe9;   //高速 停止时间

    /**
     * 234; showSetDialog1 swaps it for 254 on BLUETOOTH_AW08.
     */
    public final int motor_direction_stop_opt = 0xea;   //电机转向停止时间

    /**
     * 235 to 238 tag the four remote rows of group L; showSetDialog1 gives all four one dialog
     * type chosen by device family.
     */
    public final int mremotre1_opt = 0xeb;
    public final int mremotre2_opt = 0xec;
    public final int mremotre3_opt = 0xed;
    public final int mremotre4_opt = 0xee;


    /**
     * 241 and 242 tag the D5 and D6 side-port rows; both become type 258 on PGA and PGB devices.
     */
    public final int sidePort1_optnew = 0xf1;     //边端口1
    public final int sidePort2_optnew = 0xf2;  //边端口2
    public final int close_port_opt = 0xf3;   //关闭后端口输出
    public final int door_type_opt = 0xf7;  //门形式
    public final int aw08_lock_opt = 0xf8;  //电机锁机模式

    /**
     * Of these four ids only ega13_24card_opt (250) tags a row, E9 in group C.
     */
    public final int ega13_24card_opt = 0xfa;   //EGA13二十四小时工作模式

    public final int ega13_openport_opt = 0xfb;   //EGA13开门脉冲输出

    public final int ega13_closeport_opt = 0xfc;  //EGA13关门脉冲输出

    public final int ega13_obstruction_opt = 0xfd;
    /**
     * These three go past one byte: limit_return_opt is 259, limit_reverse_opt 260 and
     * door1_reverse_opt 261. They tag the E6, E7 and E8 rows.
     */
    public final int limit_return_opt = 0x103;  //整轴限位返回距离
    public final int limit_reverse_opt = 0x104;  //整轴限位反向带载
    public final int door1_reverse_opt = 0x105;  //门1反向


    /**
     * Builds the SetHandler here rather than in onCreate, so mHandler is non-null from the moment
     * the object exists.
     */
    public BleParametersCNSetListActivity() {
        mHandler = new SetHandler(this);
    }

    /**
     * Returns the first run of digits found anywhere in s, not only at its start: "ab12cd34" gives
     * 12. Null, empty or digit-free input gives 0, and a run too long for int makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static int parseLeadingNumber(String s) {
        int number = 0;
        if (s != null && !s.isEmpty()) {
            Matcher matcher = NUM_PATTERN.matcher(s);
            if (matcher.find()) {
                number = Integer.parseInt(matcher.group());
            }
        }
        return number;
    }

    /**
     * Wraps s as {"type":"SET_MENU","object":{"value":s}} and sends it to the server with reply
     * codes 30 and 31.
     */
    public static void sendMenuValue(BleParametersCNSetListActivity activity, String s) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "SET_MENU");
            JSONObject valueObject = new JSONObject();
            valueObject.put("value", s);
            object.put("object", valueObject);
            // Only a 12-character value updates valuesSet; other lengths leave the previous value.
            if (s != null && s.length() == 12) {
                activity.valuesSet = s.substring(0, 2) + s.substring(10, 12);
            }
            // RF_BLE_EGA and RF_BLE_EGB send the bare string with hostId through setSubDeviceMenu;
            // every other type sends the wrapped JSON through sendWifiCode.
            if (!"RF_BLE_EGA".equals(activity.deviceType) && !"RF_BLE_EGB".equals(activity.deviceType)) {
                ApiRequests.sendWifiCode(activity, activity.token, activity.userId,
                        activity.mWifiDevice.aliDeviceVo.id, object, "", activity.mHandler, 30, 31, activity.TAG);
            } else {
                ApiRequests.setSubDeviceMenu(30, activity, activity.mHandler, activity.userId,
                        activity.mWifiDevice.aliDeviceVo.id, activity.token, s, activity.hostId, activity.TAG);
            }
        } catch (JSONException e) {
            // A JSON error is crash-logged and posted to the handler as code 31 with its message,
            // the same code the sendWifiCode path is given for failures.
            e.printStackTrace();
            FileLogUtils.saveCrashLog(activity, e, e);
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Disconnects before stopping the scan; does nothing when no controller is held.
     */
    public static void stopController(BleParametersCNSetListActivity activity) {
        if (activity.controller != null) {
            activity.controller.disconnect();
            activity.controller.stopScan();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_parameterscn_list_set);
        titleBtnRight = findViewById(R.id.title_btn_right);
        imgBtnCamera = findViewById(R.id.ll_btn_camera);
        title_tv_text = findViewById(R.id.title_tv_text);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        tvSycnAssistance = findViewById(R.id.tv_sycn_assistance);
        // Registered early so the subscription exists from the start, yet onEventMainThread still
        // drops every event until onResume sets isShow; onDestroy unregisters.
        EventBus.getDefault().register(this);

        isFirst = true;
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", true);
        bleName = getIntent().getStringExtra("bleName");

        // Everything in this block is skipped when the caller passes hasBleControl false, which
        // leaves intentService and receiver null and puts the menu request on the server path
        // below.
        if (hasBleControl) {
            intentService = new Intent(this, BLEService.class);
            startService(intentService);
            BleManager.getInstance().initBle();
            receiver = new BleStateReceiver(this);
            // createIntentFilter receives five actions, three app-defined plus the adapter state
            // change; the two ACL link actions are added to the same filter right after.
            IntentFilter filter = CameraLogUtils.createIntentFilter("action.update.device.list",
                    "action.connected.one.device", "action.receive.message", "action.stop.connect",
                    "android.bluetooth.adapter.action.STATE_CHANGED");
            filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
            // Android 13 introduced export flags for receivers registered at runtime. From that
            // release on, registration goes through ReceiverHelper; older releases use the
            // plain call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverHelper.registerReceiver(this, receiver, filter);
            } else {
                registerReceiver(receiver, filter);
            }
        }
        mRecyclerView = findViewById(R.id.rv_list1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // token falls back to an empty string. userId is parsed only when the stored string is
        // non-empty, and Long.parseLong throws on a non-numeric value.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        token = sp.getString("token", "");
        String userID = sp.getString("userId", "");
        if (!"".equals(userID)) {
            userId = Long.parseLong(userID);
        }
        // The configured Gson is kept in mGson; in the shown code it only turns the deviceJson
        // extra into a WifiDevice.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        String deviceJson = getIntent().getStringExtra("deviceJson");
        deviceType = getIntent().getStringExtra("deviceType");
        // The initial menu string comes from the assistenValueNow extra.
        meauVaule = getIntent().getStringExtra("assistenValueNow");
        bleId = getIntent().getStringExtra("bleId");

        hostId = getIntent().getStringExtra("hostId");

        // Runs after mRecyclerView is set, because the first successful parse attaches the adapter
        // to it. It runs before mWifiDevice and model are read, so on this pass model is null and
        // no EGA1801-specific text is chosen.
        parseMenuValue(meauVaule);
        if (deviceJson != null && !"".equals(deviceJson)) {
            mWifiDevice = (WifiDevice) mGson.fromJson(deviceJson, WifiDevice.class);
        }
        // model and properties stay at their defaults when the device JSON is missing or has no
        // aliDeviceVo.
        if (mWifiDevice != null && mWifiDevice.getAliDeviceVo() != null) {
            model = mWifiDevice.getAliDeviceVo().getModel();
            properties = mWifiDevice.getAliDeviceVo().properties;
        }

        for (int i = 0; i < properties.size(); i++) {
            TextUtils.equals(properties.get(i).key, "keyNum");
        }

        // Any language type other than 2 shrinks the title text and right button and pads the
        // title. Type 1 already matches that test, so the later setTextSize for it repeats the
        // same size.
        if (MultiLanguageUtil.getInstance().getLanguageType() != 2) {
            titleBtnRight.setTextSize(12);
            title_tv_text.setTextSize(16);
            title_tv_text.setPadding(0, 0, 40, 0);
        }
        setBarTitle(getString(R.string.ble_smart_set));
        // The right title button shows the engineer status text; its click goes to
        // MenuCodeClickListener2, bound at the end of onCreate.
        titleBtnRight.setVisibility(View.VISIBLE);
        titleBtnRight.setText(getResources().getString(R.string.app_engineerstatu2));
        if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
            titleBtnRight.setTextSize(12);
        }

        isFirst = false;
        if (hasBleControl) {
            // With BLE control, startup work is deferred 1 second to BleParamSendRunnable,
            // after BLEService has been started and initBle called above. Without BLE control, the
            // menu is requested from the server instead.
            new Handler().postDelayed(new BleParamSendRunnable(this), 1000L);
        } else {
            // Without BLE control the menu is asked for from the server, with the value "2F"
            // followed by the encoded bleId.
            try {
                JSONObject value = new JSONObject();
                value.put("type", "SET_MENU");
                JSONObject object = new JSONObject();
                object.put("value", "2F" + BleProtocolHelper.encodeAddress(bleId.trim()));
                value.put("object", object);
                // RF_BLE_EGA and RF_BLE_EGB send the bare value string through sendSettingCommand;
                // every other type sends the wrapped SET_MENU JSON through sendJsonSetting. Both
                // use reply code 29.
                if ("RF_BLE_EGA".equals(deviceType) || "RF_BLE_EGB".equals(deviceType)) {
                    Log.e("zheliyici ", "zheliyici2222");
                    sendSettingCommand("2F" + BleProtocolHelper.encodeAddress(bleId.trim()));
                } else {
                    sendJsonSetting(value);
                }

            } catch (JSONException e) {
                // A JSON error here is only printed: no request goes out and nothing is posted to
                // the handler.
                e.printStackTrace();
            }
        }

        // Three listeners, each built with this activity, for the sync row, the reset row and the
        // right title button.
        findViewById(R.id.ll_device_sycn).setOnClickListener(new BleParametersCNClickListener(this));
        findViewById(R.id.ll_device_reset).setOnClickListener(new ResetClickListener2(this));
        findViewById(R.id.title_btn_right).setOnClickListener(new MenuCodeClickListener2(this));
    }

    /**
     * Replaces any open reset dialog with a fresh one of type reset_opt (12). WIFIANDBLE_EGA13 and
     * WIFIANDBLE_EGC get their own description text, and the choice goes to
     * ParametersDialogListener.
     */
    public static void showResetDialog(BleParametersCNSetListActivity activity) {
        if (activity.mSetDialog1 != null) {
            activity.mSetDialog1.dismiss();
            activity.mSetDialog1 = null;
        }
        String title = activity.getResources().getString(R.string.parameters_reset);
        String desc = activity.getResources().getString(R.string.parameters_reset_direction);
        if (TextUtils.equals(activity.deviceType, "WIFIANDBLE_EGA13") || TextUtils.equals(activity.deviceType, "WIFIANDBLE_EGC")) {
            desc = activity.getResources().getString(R.string.parameters_reset_ega13_msg);
        }
        // radioChoose is whatever the last row dialog left in it, or 0 if none has been opened.
        activity.mSetDialog1 = new BleParametersChoiceDialog(activity.reset_opt, title, desc, "", activity.radioChoose,
                activity, new ParametersDialogListener(activity));
        activity.mSetDialog1.setCancelable(true);
        activity.mSetDialog1.setCanceledOnTouchOutside(false);
        activity.mSetDialog1.show();
    }

    /**
     * Shows the connecting spinner and starts a fresh countdown. While connectTimer is non-null, a
     * scan result whose name contains bleName starts a connection in onEventMainThread; a type 2
     * event then cancels the timer and hides the spinner.
     */
    public final void reconnectBle() {
        Log.e("重连", "重连");
        // An existing dialog is dismissed and reused, so repeated calls never leave two spinners
        // on screen.
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(BleParametersCNSetListActivity.this);
        }
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        // The key listener is attached after show, on the same instance each time.
        connectDialog.setOnKeyListener(new ReconnectKeyListener(this));

        // The old countdown is cancelled first so only one BleConnectCountDownTimer6 runs at a
        // time.
        cancelConnectTimer();
        connectTimer = new BleConnectCountDownTimer6(this).start();
    }

    /**
     * Builds a non-cancelable alert whose only button goes to BleParametersCNSetDialogListener. A
     * visible earlier alert is dismissed first. While the activity is finishing nothing is shown,
     * and dialogDeConnectd keeps its previous reference.
     */
    public static void showDisconnectedDialog(BleParametersCNSetListActivity activity) {
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new BleParametersCNSetDialogListener(activity));
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    @Override
    public final void onDestroy() {
        // isShow goes false first so events still queued on the main thread are ignored during
        // teardown. The timer, spinner, EventBus subscription, service and receiver follow.
        isShow = false;
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        if (intentService != null) {
            stopService(intentService);
        }
        // Unregistered only when onCreate registered it, then dropped so the field no longer
        // refers to it.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;
        super.onDestroy();
    }

    /**
     * Handles each BleMessage posted on the default EventBus, on the main thread. Every type is
     * ignored while the screen is not shown, and type 5 and unknown types fall to default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        if (!isShow) {
            return;
        }
        switch (message.type) {
            // Type 1 reports a connection attempt. A success changes nothing here; only a failure
            // clears isConnect.
            case 1:
                boolean isConnected = message.status;
                if (!isConnected) {
                    //连接失败
                    Log.e("到这", "发哦这");
                    isConnect = false;
                }
                break;
            // Type 2 means connected. Cancelling the countdown also stops later scan results from
            // starting another connection, and both the spinner and the disconnect alert are
            // closed.
            case 2:
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                firstConnected = false;
                isConnect = true;
                Log.d(TAG, "发送receivedData: message没有被拦截");
                //连接成功,取消倒计时
                cancelConnectTimer();

                //取消弹出框
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }

                break;
            // Type 3 only clears the flag; no dialog or reconnect starts from here.
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;
                break;
            // Type 4 is a scan result. When no bleName came with the intent, the device's
            // deviceName is used as bleName.
            case 4:
                //搜索到的设备
                String deviceName = message.name;
                String deviceAddress = message.address;//设备名与设备地址
                if (TextUtils.isEmpty(bleName)) {
                    if (mWifiDevice != null) {
                        bleName = mWifiDevice.getAliDeviceVo().getDeviceName();
                    }
                }
                StringBuilder logBuilder = LogText.newBuilder(deviceName, "bleName==");
                cn.jiguang.a.LogAndViewSteps.logWithValue(bleName, "name==", logBuilder);
                //连接设备
                if (!TextUtils.isEmpty(bleName) && deviceName.indexOf(bleName) != -1 && connectTimer != null) {
                    // The name test is containment, so a bleName of DOOR1 accepts an advertised
                    // DOOR1-X. Only the first accepted address is kept, and BleConnectTask is
                    // posted on the main handler 300 ms later.
                    if (address == null || "".equals(address)) {
                        address = deviceAddress;
                        CameraLogUtils.getMainHandler().postDelayed(new BleConnectTask(this), 300L);
                    }
                }
                break;
            // Type 6 carries received data; it is logged and handed to mHandler as message code 6.
            case 6: {
                String receivedData = message.message;
                CameraLogUtils.logConcatError("接收数据", receivedData, "接收的数据");

                CommonUtils.sendHandlerMessage(mHandler, receivedData, 6);

                break;
            }
            default:
                break;

        }
    }


    /**
     * Nulls the field after cancelling, so a second call does nothing and onEventMainThread stops
     * accepting scan results for connection.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Reads the value byte of items[i], characters 2-3 as hex, and returns the label for that
     * remote setting. There are three label sets: the EGA/PGA family (with its own set for model
     * EGA1801), WIFIANDBLE_EGC, and every other type, RF_BLE_EGB included. A value without a label
     * returns an empty string.
     */
    public final String getRemoteMessage(String[] items, int i) {
        String desc = "";
        if (TextUtils.equals("RF_BLE_EGA", deviceType) || TextUtils.equals(deviceType, "WIFIANDBLE_EGA") ||
                TextUtils.equals(deviceType, "CAT1_EGA") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "CAT1_PGA")) {
            if (TextUtils.equals(model, "EGA1801")) {
                if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                    desc = getResources().getString(R.string.parameters_remotre_msg0);
                } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 1) {
                    desc = getResources().getString(R.string.parameters_start_port_msg1c);
                } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 2) {
                    desc = getResources().getString(R.string.parameters_remotre_ega_msg5);
                } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 3) {
                    desc = getResources().getString(R.string.parameters_remotre_ega_msg6);
                } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 4) {
                    desc = getResources().getString(R.string.parameters_remotre_ega_msg7);
                }
            } else {
                // For item "DF03" the value is 3: this branch gives parameters_remotre_ega_msg3,
                // the EGC branch parameters_start_port_msg4 and the last branch
                // parameters_start_port_msg3.
                if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                    desc = getResources().getString(R.string.parameters_remotre_msg0);
                } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 1) {
                    desc = getResources().getString(R.string.parameters_start_port_msg1c);
                } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 2) {
                    desc = getResources().getString(R.string.parameters_start_port_msg2c);
                } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 3) {
                    desc = getResources().getString(R.string.parameters_remotre_ega_msg3);
                } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 4) {
                    desc = getResources().getString(R.string.parameters_start_port_msg3);
                }
            }
        } else if (TextUtils.equals(deviceType, "WIFIANDBLE_EGC")) {
            // EGC labels cover values 0 to 5.
            if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                desc = getResources().getString(R.string.parameters_remotre_msg0);
            } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 1) {
                desc = getResources().getString(R.string.parameters_remotre_egb_msg1);
            } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 2) {
                desc = getResources().getString(R.string.parameters_start_port_msg3);
            } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 3) {
                desc = getResources().getString(R.string.parameters_start_port_msg4);
            } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 4) {
                desc = getResources().getString(R.string.parameters_start_port_msg5);
            } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 5) {
                desc = getResources().getString(R.string.parameters_remotre_ega_msg3);
            }
        } else {
            // The default set covers values 0 to 6.
            if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                desc = getResources().getString(R.string.parameters_remotre_msg0);
            } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 1) {
                desc = getResources().getString(R.string.parameters_remotre_egb_msg1);
            } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 2) {
                desc = getResources().getString(R.string.device_control_txt_work_model);
            } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 3) {
                desc = getResources().getString(R.string.parameters_start_port_msg3);
            } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 4) {
                desc = getResources().getString(R.string.parameters_start_port_msg4);
            } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 5) {
                desc = getResources().getString(R.string.parameters_start_port_msg5);
            } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 6) {
                desc = getResources().getString(R.string.parameters_remotre_ega_msg3);
            }
        }

        return desc;
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 35 is handled. When its first permission is granted the scanner opens
        // with type bleAddCard; a denial or an empty result does nothing.
        switch (requestCode) {
            case 35: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(BleParametersCNSetListActivity.this, ScanCodeActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, BLE_ADDCARD_REQUEST);
                }
            }
        }
    }

    /**
     * Sends a raw menu string through setSubDeviceMenu with reply code 29. Any exception,
     * including one raised by a missing device object, is crash-logged and posted to mHandler as
     * code 31 with its message.
     */
    public final void sendSettingCommand(String value) {
        try {
            ApiRequests.setSubDeviceMenu(29, BleParametersCNSetListActivity.this, mHandler, userId, mWifiDevice.aliDeviceVo.id, token, value, hostId, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Uses the same reply codes as sendSettingCommand, but sends a JSON object through
     * sendWifiCode, the route for types other than RF_BLE_EGA and RF_BLE_EGB.
     */
    public final void sendJsonSetting(JSONObject object) {
        try {
            ApiRequests.sendWifiCode(BleParametersCNSetListActivity.this, token,
                    userId, mWifiDevice.aliDeviceVo.id, object, "",
                    mHandler, 29, 31, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }


    @Override
    public final void onResume() {
        // isShow is set first so BLE events are accepted from here on. Each resume asks the server
        // for the latest assistance record, and an exception on the way, such as from a missing
        // device, is only printed.
        isShow = true;
        try {
            ApiRequests.getLatestAssistanceRecord(this, mHandler, userId, mWifiDevice.getAliDeviceVo().getId(), token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * Turns a space-separated hex string into bytes and writes them in one writeBytes call. An
     * empty string only shows a toast.
     */
    public static void sendBytesToController(BleParametersCNSetListActivity activity, String text) {
        if (text.equals("")) {
            Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
        } else {
            // The text is logged and split on single spaces, so "2F 01 0A" yields three parts.
            String[] parts = CameraLogUtils.logAndSplit("发送命令Data: ", text, activity.TAG, " ");
            try {
                //逐个byte发送
                byte[] allData = new byte[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    // Only the first decoded byte of each part is kept, so "2F 01 0A" becomes
                    // {0x2F, 0x01, 0x0A}.
                    allData[i] = HexCodec.hexToBytes(parts[i])[0];
                }
                boolean isWrite = activity.controller.writeBytes(allData);
                Log.e("sss", "isWrite=" + isWrite);

                // A refused write marks the link down. With a named device a reconnect starts;
                // otherwise message 7 goes to the handler.
                if (!isWrite) {

                    activity.isConnect = false;

                    if (activity.mWifiDevice != null && !TextUtils.isEmpty(activity.mWifiDevice.getAliDeviceVo().getDeviceName())) {
                        activity.reconnectBle();
                    } else {
                        activity.mHandler.sendEmptyMessage(7);
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a part that is not valid hex, is logged and also ends in
                // message 7.
                CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                activity.mHandler.sendEmptyMessage(7);
            }
        }
    }

    /**
     * Sorts in place with ChildItemComparator; parseMenuValue calls it on each non-empty group
     * list before wrapping it in a group.
     */
    public final void sortChildList(ArrayList childList) {
        Collections.sort(childList, new ChildItemComparator());
    }

    /**
     * 解析菜单数据，按分组生成参数列表
     */
    public final void parseMenuValue(String value) {
        // Both the field and BleAW08DetailActivity.curmenucode receive the value before it is
        // checked, so a null or short value is stored as well.
        meauVaule = value;
        BleAW08DetailActivity.curmenucode = meauVaule;
        String desc = "";
        // The first 10 characters are a header. A value of 10 characters or fewer holds no items
        // and leaves groupList and the adapter untouched.
        if (value == null || value.length() <= 10) {
            return;
        }
        // The remainder is cut into 4-character items, two hex digits of key then two of value.
        // Integer division drops a trailing partial item, so 14 remaining characters give 3 items.
        value = value.substring(10);
        String[] items = new String[value.length() / 4];
        // Cleared in place because the adapter keeps this same list object.
        groupList.clear();
        Log.e("meauVaule", meauVaule);
        for (int i = 0, j = 0; i < items.length; i++, j += 4) {
            items[i] = value.substring(j, j + 4);
        }
        // One list per group. IList becomes group J and JList group L.
        ArrayList<ChildItem> aList = new ArrayList<>();
        ArrayList<ChildItem> bList = new ArrayList<>();
        ArrayList<ChildItem> cList = new ArrayList<>();
        ArrayList<ChildItem> dList = new ArrayList<>();
        ArrayList<ChildItem> eList = new ArrayList<>();
        ArrayList<ChildItem> FList = new ArrayList<>();
        ArrayList<ChildItem> GList = new ArrayList<>();
        ArrayList<ChildItem> HList = new ArrayList<>();
        ArrayList<ChildItem> IList = new ArrayList<>();
        ArrayList<ChildItem> JList = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            // Keys are upper-cased before matching, so "b0" and "B0" are the same; any key not
            // listed falls to default and is skipped.
            String value30 = items[i].substring(0, 2).toUpperCase();
            switch (value30) {
                case "B0":
                    // Obstruction titles for B0 to B3 differ by type: EGB and PGB types (CAT1 or
                    // WIFIANDBLE) get the *0 strings and all others the *2 strings. B0 and B1 also
                    // give WIFIANDBLE_EGC a title built from three strings.
                    String title1 = !TextUtils.equals(deviceType, "CAT1_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                            && !TextUtils.equals(deviceType, "CAT1_PGB") ? getResources().getString(R.string.parameters_highpeed_open_obstruction2)
                            : getResources().getString(R.string.parameters_highpeed_open_obstruction0);
                    if (TextUtils.equals(deviceType, "WIFIANDBLE_EGC")) {
                        title1 = getResources().getString(R.string.add_group_txt_title_set) +
                                getResources().getString(R.string.parameters_door4) + getResources().getString(R.string.parameters_highpeed_open_obstruction);
                    }
                    String desc2_0 = getResources().getString(R.string.parameters_highpeed_open_obstruction_msg);
                    // For item "B00A" the value is 0x0A, so the row stores 10 and shows "10". Rows
                    // B0 to B7 carry the range text 0-20.
                    aList.add(new ChildItem(open_high_obstruction2_opt, "A0", title1, desc2_0, "B0", CommonUtils.hexToInt(items[i].substring(2, 4)), CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "", "0-20"));
                    break;
                case "B1":
                    String title2 = !TextUtils.equals(deviceType, "CAT1_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                            && !TextUtils.equals(deviceType, "CAT1_PGB") ? getResources().getString(R.string.parameters_highpeed_close_obstruction2)
                            : getResources().getString(R.string.parameters_highpeed_close_obstruction0);
                    if (TextUtils.equals(deviceType, "WIFIANDBLE_EGC")) {
                        title2 = getResources().getString(R.string.add_group_txt_title_set) +
                                getResources().getString(R.string.parameters_door4) + getResources().getString(R.string.parameters_highpeed_close_obstruction);
                    }
                    String desc2_1 = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
                    aList.add(new ChildItem(close_high_obstruction2_opt, "A1", title2, desc2_1, "B1", CommonUtils.hexToInt(items[i].substring(2, 4)), CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "", "0-20"));
                    break;
                case "B2":
                    String title3 = !TextUtils.equals(deviceType, "CAT1_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                            && !TextUtils.equals(deviceType, "CAT1_PGB") ? getResources().getString(R.string.parameters_low_open_obstruction2)
                            : getResources().getString(R.string.parameters_low_open_obstruction0);
                    String desc2_2 = getResources().getString(R.string.parameters_low_open_obstruction_msg);
                    aList.add(new ChildItem(open_low_obstruction2_opt, "A2", title3, desc2_2, "B2", CommonUtils.hexToInt(items[i].substring(2, 4)), CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "", "0-20"));
                    break;
                case "B3":
                    String title4 = !TextUtils.equals(deviceType, "CAT1_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                            && !TextUtils.equals(deviceType, "CAT1_PGB") ? getResources().getString(R.string.parameters_low_close_obstruction2)
                            : getResources().getString(R.string.parameters_low_close_obstruction0);
                    String desc2_3 = getResources().getString(R.string.parameters_low_close_obstruction_msg);
                    aList.add(new ChildItem(close_low_obstruction2_opt, "A3", title4, desc2_3, "B3", CommonUtils.hexToInt(items[i].substring(2, 4)), CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "", "0-20"));
                    break;
                case "B4":
                    String title5 = getResources().getString(R.string.parameters_highpeed_open_obstruction1);
                    String desc2_4 = getResources().getString(R.string.parameters_highpeed_open_obstruction_msg);
                    // BLUETOOTH_AW08 gets its own B4 title and help text.
                    if (TextUtils.equals(deviceType, "BLUETOOTH_AW08")) {
                        title5 = getResources().getString(R.string.add_group_txt_title_set)
                                + getResources().getString(R.string.paramer_aw08_b4);
                        desc2_4 = getResources().getString(R.string.paramer_aw08_b4msg);
                    }
                    aList.add(new ChildItem(open_high_obstruction1_opt, "A4", title5, desc2_4, "B4", CommonUtils.hexToInt(items[i].substring(2, 4)), CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "", "0-20"));
                    break;
                case "B5":
                    String title6 = getResources().getString(R.string.parameters_highpeed_close_obstruction1);
                    String desc2_5 = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
                    aList.add(new ChildItem(close_high_obstruction1_opt, "A5", title6, desc2_5, "B5", CommonUtils.hexToInt(items[i].substring(2, 4)), CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "", "0-20"));
                    break;
                case "B6":
                    String title7 = getResources().getString(R.string.parameters_low_open_obstruction1);
                    String desc2_6 = getResources().getString(R.string.parameters_low_open_obstruction_msg);
                    aList.add(new ChildItem(open_low_obstruction1_opt, "A6", title7, desc2_6, "B6", CommonUtils.hexToInt(items[i].substring(2, 4)), CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "", "0-20"));
                    break;
                case "B7":
                    String title8 = getResources().getString(R.string.parameters_low_close_obstruction1);
                    String desc2_7 = getResources().getString(R.string.parameters_low_close_obstruction_msg);
                    aList.add(new ChildItem(close_low_obstruction1_opt, "A7", title8, desc2_7, "B7", CommonUtils.hexToInt(items[i].substring(2, 4)), CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "", "0-20"));
                    break;
                case "B8":
                    String title9 = getResources().getString(R.string.parameters_obstruction_times);
                    String desc2_8 = getResources().getString(R.string.parameters_obstruction_times_msg);
                    // The obstruction count row uses the narrower range text 0-3.
                    aList.add(new ChildItem(obstruction_times_opt, "A8", title9, desc2_8, "B8", CommonUtils.hexToInt(items[i].substring(2, 4)), CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "", "0-3"));
                    break;
                case "B9":
                    String title10 = getResources().getString(R.string.parameters_obstruction_opt);
                    String desc2_9 = getResources().getString(R.string.parameters_obstruction_opt_msg);
                    // B9 shows a label instead of a number; values 0 to 3 each have one, and PGA
                    // and PGB types use their own text for 1 and 2.
                    if (TextUtils.equals(deviceType, "WIFIANDBLE_PGB") || TextUtils.equals(deviceType, "CAT1_PGB") ||
                            TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "CAT1_PGA")) {
                        if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                            desc = getResources().getString(R.string.parameters_obstruction_opt_msg0);
                        } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 1) {
                            desc = getResources().getString(R.string.parameters_pga_obstruction_opt_msg1);
                        } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 2) {
                            desc = getResources().getString(R.string.parameters_pga_obstruction_opt_msg2);
                        } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 3) {
                            desc = getResources().getString(R.string.parameters_obstruction_opt_msg3);
                        }

                    } else {
                        if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                            desc = getResources().getString(R.string.parameters_obstruction_opt_msg0);
                        } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 1) {
                            desc = getResources().getString(R.string.parameters_obstruction_opt_msg1);
                        } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 2) {
                            desc = getResources().getString(R.string.parameters_obstruction_opt_msg2);
                        } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 3) {
                            desc = getResources().getString(R.string.parameters_obstruction_opt_msg3);
                        }
                    }
                    // Labelled rows pass an empty range string.
                    aList.add(new ChildItem(obstruction_opt_opt, "A9", title10, desc2_9, "B9", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "BA":
                    // BA to BD go to group B. BA and BB use the same three-way title choice as B0:
                    // the *0 title for EGB and PGB types, a composed title for WIFIANDBLE_EGC and
                    // the *2 title for the rest.
                    String title11 = !TextUtils.equals(deviceType, "CAT1_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                            && !TextUtils.equals(deviceType, "CAT1_PGB") ? TextUtils.equals(deviceType, "WIFIANDBLE_EGC") ? getResources().getString(R.string.add_group_txt_title_set) +
                            getResources().getString(R.string.parameters_door4) + getResources().getString(R.string.parameters_open_slow) : getResources().getString(R.string.parameters_open_slow2)
                            : getResources().getString(R.string.parameters_open_slow0);
                    String msg11 = getResources().getString(R.string.parameters_open_slow_msg);
                    // Numeric rows show the decimal value; the appended empty strings only turn
                    // the int into text.
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    bList.add(new ChildItem(open_slow2_opt, "B0", title11, msg11, "BA", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "BB":
                    String title12 = !TextUtils.equals(deviceType, "CAT1_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                            && !TextUtils.equals(deviceType, "CAT1_PGB") ? TextUtils.equals(deviceType, "WIFIANDBLE_EGC") ? getResources().getString(R.string.add_group_txt_title_set) +
                            getResources().getString(R.string.parameters_door4) + getResources().getString(R.string.parameters_close_slow) : getResources().getString(R.string.parameters_close_slow2)
                            : getResources().getString(R.string.parameters_close_slow0);
                    String msg12 = getResources().getString(R.string.parameters_close_slow_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    bList.add(new ChildItem(close_slow2_opt, "B1", title12, msg12, "BB", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "BC":
                    // BC and BD use a single title for every device type.
                    String title13 = getResources().getString(R.string.parameters_open_slow1);
                    String msg13 = getResources().getString(R.string.parameters_open_slow_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    bList.add(new ChildItem(open_slow1_opt, "B2", title13, msg13, "BC", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "BD":
                    String title14 = getResources().getString(R.string.parameters_close_slow1);
                    String msg14 = getResources().getString(R.string.parameters_close_slow_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    bList.add(new ChildItem(close_slow1_opt, "B3", title14, msg14, "BD", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "BE":
                    // BE and BF form group C together with E9 further down.
                    String title15 = getResources().getString(R.string.parameters_close_auto);
                    String msg15 = getResources().getString(R.string.parameters_close_auto_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    cList.add(new ChildItem(close_auto_opt, "C0", title15, msg15, "BE", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "BF":
                    String title16 = getResources().getString(R.string.parameters_card_close_time);
                    String msg16 = getResources().getString(R.string.parameters_card_close_time_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    cList.add(new ChildItem(close_autocard_opt, "C1", title16, msg16, "BF", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "C0":
                    // C0 to C3 follow the same three-way title choice as BA; C4 to C7 have fixed
                    // titles. All eight go to group D.
                    String title17 = !TextUtils.equals(deviceType, "CAT1_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                            && !TextUtils.equals(deviceType, "CAT1_PGB") ? TextUtils.equals(deviceType, "WIFIANDBLE_EGC") ?
                            getResources().getString(R.string.add_group_txt_title_set) +
                                    getResources().getString(R.string.parameters_door4) + getResources().getString(R.string.parameters_open_high_speed) : getResources().getString(R.string.parameters_open_high_speed2)
                            : getResources().getString(R.string.parameters_open_high_speed0);
                    String msg17 = getResources().getString(R.string.parameters_open_high_speed_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    dList.add(new ChildItem(open_high_speed2_opt, "D0", title17, msg17, "C0", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "C1":
                    String title18 = !TextUtils.equals(deviceType, "CAT1_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                            && !TextUtils.equals(deviceType, "CAT1_PGB") ? TextUtils.equals(deviceType, "WIFIANDBLE_EGC") ?
                            getResources().getString(R.string.add_group_txt_title_set) +
                                    getResources().getString(R.string.parameters_door4) + getResources().getString(R.string.parameters_close_high_speed) : getResources().getString(R.string.parameters_close_high_speed2)
                            : getResources().getString(R.string.parameters_close_high_speed0);
                    String msg18 = getResources().getString(R.string.parameters_close__highspeed_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    dList.add(new ChildItem(close_high_speed2opt, "D1", title18, msg18, "C1", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "C2":
                    String title19 = !TextUtils.equals(deviceType, "CAT1_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                            && !TextUtils.equals(deviceType, "CAT1_PGB") ? TextUtils.equals(deviceType, "WIFIANDBLE_EGC") ? getResources().getString(R.string.add_group_txt_title_set) +
                            getResources().getString(R.string.parameters_door4) + getResources().getString(R.string.parameters_open_slow_speed) : getResources().getString(R.string.parameters_open_slow_speed2)
                            : getResources().getString(R.string.parameters_open_slow_speed0);
                    String msg19 = getResources().getString(R.string.parameters_open_slow_speed_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    dList.add(new ChildItem(open_low_speed2opt, "D2", title19, msg19, "C2", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "C3":
                    String title20 = !TextUtils.equals(deviceType, "CAT1_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                            && !TextUtils.equals(deviceType, "CAT1_PGB") ? TextUtils.equals(deviceType, "WIFIANDBLE_EGC") ? getResources().getString(R.string.add_group_txt_title_set) +
                            getResources().getString(R.string.parameters_door4) + getResources().getString(R.string.parameters_close_slow_speed) : getResources().getString(R.string.parameters_close_slow_speed2)
                            : getResources().getString(R.string.parameters_close_slow_speed0);
                    String msg20 = getResources().getString(R.string.parameters_close_slow_speed_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    dList.add(new ChildItem(close_low_speed2opt, "D3", title20, msg20, "C3", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "C4":
                    String title21 = getResources().getString(R.string.parameters_open_high_speed1);
                    String msg21 = getResources().getString(R.string.parameters_open_high_speed_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    dList.add(new ChildItem(open_high_speed1_opt, "D4", title21, msg21, "C4", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "C5":
                    String title22 = getResources().getString(R.string.parameters_close_high_speed1);
                    String msg22 = getResources().getString(R.string.parameters_close__highspeed_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    dList.add(new ChildItem(close_high_speed1opt, "D5", title22, msg22, "C5", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "C6":
                    String title23 = getResources().getString(R.string.parameters_open_slow_speed1);
                    String msg23 = getResources().getString(R.string.parameters_open_slow_speed_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    dList.add(new ChildItem(open_low_speed1opt, "D6", title23, msg23, "C6", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "C7":
                    String title24 = getResources().getString(R.string.parameters_close_slow_speed1);
                    String msg24 = getResources().getString(R.string.parameters_close_slow_speed_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    dList.add(new ChildItem(close_low_speed1opt, "D7", title24, msg24, "C7", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                // C8 and C9 form group E; PGA and PGB types get a different title and help text
                // for C8.
                case "C8":

                    String title25;
                    if (TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB") ||
                            TextUtils.equals(deviceType, "CAT1_PGB") || TextUtils.equals(deviceType, "CAT1_PGA")) {
                        title25 = getResources().getString(R.string.ble_parameters_ega_c8);
                    } else {
                        title25 = getResources().getString(R.string.parameters_opendoor_time);
                    }
                    String title26;
                    if (TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "CAT1_PGA") ||
                            TextUtils.equals(deviceType, "WIFIANDBLE_PGB") || TextUtils.equals(deviceType, "CAT1_PGB")) {
                        title26 = getResources().getString(R.string.parameters_pga_peopel_open_time_msg);
                    } else {
                        title26 = getResources().getString(R.string.parameters_peopel_open_time_msg);
                    }
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    eList.add(new ChildItem(peopel_open_time_opt, "E0", title25,
                            title26, "C8", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "C9":
                    String title26_2 = getResources().getString(R.string.parameters_peopel_auth_time);
                    String msg26 = getResources().getString(R.string.parameters_closedoor_countdown_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    eList.add(new ChildItem(peopel_close_time_opt, "E1", title26_2, msg26, "C9", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "CA":
                    // PGA and PGB types have three limit-mode labels (0, 1, any other value);
                    // other types have two (0 and any other value). The row has no help text.
                    String title27 = getResources().getString(R.string.parameters_limit_mode);
                    if (TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "CAT1_PGA") ||
                            TextUtils.equals(deviceType, "WIFIANDBLE_PGB") || TextUtils.equals(deviceType, "CAT1_PGB")) {
                        if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                            desc = getResources().getString(R.string.parameters_pga_limit_mode1);
                        } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 1) {
                            desc = getResources().getString(R.string.parameters_pga_limit_mode2);
                        } else {
                            desc = getResources().getString(R.string.parameters_pga_limit_mode3);
                        }
                    } else {
                        if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                            desc = getResources().getString(R.string.parameters_limit_mode1);
                        } else {
                            desc = getResources().getString(R.string.parameters_limit_mode2);
                        }
                    }
                    FList.add(new ChildItem(limitMode_opt, "F0", title27, "", "CA", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "CB":
                    String title28 = getResources().getString(R.string.parameters_limit_direction);
                    // Two labels: 0 and any other value.
                    if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                        desc = getResources().getString(R.string.parameters_limit_direction1);
                    } else {
                        desc = getResources().getString(R.string.parameters_limit_direction2);
                    }
                    FList.add(new ChildItem(limitDirection_opt, "F1", title28, "", "CB", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "CC":
                    String title29 = getResources().getString(R.string.parameters_air_mode);
                    String msg29 = getResources().getString(R.string.parameters_air_mode_msg);
                    // Air mode reuses the limit-mode labels for 0 and non-zero.
                    if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                        desc = getResources().getString(R.string.parameters_limit_mode1);
                    } else {
                        desc = getResources().getString(R.string.parameters_limit_mode2);
                    }
                    FList.add(new ChildItem(airMode_opt, "F2", title29, msg29, "CC", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "CD":
                    String title30 = getResources().getString(R.string.parameters_alarm_mode);
                    String msg30 = getResources().getString(R.string.parameters_air_mode_msg);
                    // WIFIANDBLE_EGC labels 0 against any other value. Every other type tests for
                    // 1 instead, so 0 and 2 share a label, and model EGA1801 uses its own pair.
                    if (TextUtils.equals(deviceType, "WIFIANDBLE_EGC")) {
                        if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                            desc = getResources().getString(R.string.parameters_alarm_flag1);
                        } else {
                            desc = getResources().getString(R.string.parameters_alarm_flag2);
                        }
                    } else {
                        if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 1) {
                            if (TextUtils.equals(model, "EGA1801")) {
                                desc = getResources().getString(R.string.parameters_remotre_ega1801_alarm2);
                            } else {
                                desc = getResources().getString(R.string.parameters_alarm_mode1);
                            }
                        } else {
                            if (TextUtils.equals(model, "EGA1801")) {
                                desc = getResources().getString(R.string.parameters_remotre_ega1801_alarm1);
                            } else {
                                desc = getResources().getString(R.string.parameters_alarm_mode2);
                            }
                        }
                    }
                    FList.add(new ChildItem(alarmMode_opt, "F3", title30, msg30, "CD", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "CE":
                    // The sensing rows CE and CF show the raw number.
                    String title31 = getResources().getString(R.string.parameters_sences);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    FList.add(new ChildItem(sences_opt, "F4", title31, "", "CE", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "CF":
                    String title32 = getResources().getString(R.string.parameters_sences_close_time);
                    String msg32 = getResources().getString(R.string.parameters_sences_close_time_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    FList.add(new ChildItem(sences_close_time_opt, "F5", title32, msg32, "CF", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "D0":
                    String title33 = getResources().getString(R.string.parameters_elect_lock_mode);
                    String msg33 = getResources().getString(R.string.parameters_elect_lock_mode_msg);
                    // Lock mode reuses the limit-mode labels for 0 and non-zero.
                    if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                        desc = getResources().getString(R.string.parameters_limit_mode1);
                    } else {
                        desc = getResources().getString(R.string.parameters_limit_mode2);
                    }
                    FList.add(new ChildItem(electLockMode_opt, "F6", title33, msg33, "D0", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "D1":
                    String title34 = getResources().getString(R.string.parameters_elect_lock_time);
                    String msg34 = getResources().getString(R.string.parameters_elect_lock_time_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    FList.add(new ChildItem(electLockTime_opt, "F7", title34, msg34, "D1", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "D2":
                    // D2, D3, D4 and E3 share one port-output mapping. For 0 and 1, EGB and PGB
                    // types get the plain labels and other types the c-suffixed ones; 2 and 3 have
                    // fixed labels, 5 shows smart_status_dooor, and 4 or any other value shows
                    // parameters_start_port_msg5.
                    String title35 = getResources().getString(R.string.parameters_start_port);
                    if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                        if (TextUtils.equals(deviceType, "CAT1_EGB") || "WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                                || TextUtils.equals(deviceType, "CAT1_PGB")) {
                            desc = getResources().getString(R.string.parameters_start_port_msg1);
                        } else {
                            desc = getResources().getString(R.string.parameters_start_port_msg1c);
                        }
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 1) {
                        if (TextUtils.equals(deviceType, "CAT1_EGB") || "WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                                || TextUtils.equals(deviceType, "CAT1_PGB")) {
                            desc = getResources().getString(R.string.parameters_start_port_msg2);
                        } else {
                            desc = getResources().getString(R.string.parameters_start_port_msg2c);
                        }
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 2) {
                        desc = getResources().getString(R.string.parameters_start_port_msg3);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 3) {
                        desc = getResources().getString(R.string.parameters_start_port_msg4);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 5) {
                        desc = getResources().getString(R.string.smart_status_dooor);
                    } else {
                        desc = getResources().getString(R.string.parameters_start_port_msg5);
                    }
                    GList.add(new ChildItem(start_port_opt, "G0", title35, "", "D2", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "D3":
                    String title36 = getResources().getString(R.string.parameters_card_port);
                    if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                        if (TextUtils.equals(deviceType, "CAT1_EGB") || "WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                                || TextUtils.equals(deviceType, "CAT1_PGB")) {
                            desc = getResources().getString(R.string.parameters_start_port_msg1);
                        } else {
                            desc = getResources().getString(R.string.parameters_start_port_msg1c);
                        }
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 1) {
                        if (TextUtils.equals(deviceType, "CAT1_EGB") || "WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                                || TextUtils.equals(deviceType, "CAT1_PGB")) {
                            desc = getResources().getString(R.string.parameters_start_port_msg2);
                        } else {
                            desc = getResources().getString(R.string.parameters_start_port_msg2c);
                        }
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 2) {
                        desc = getResources().getString(R.string.parameters_start_port_msg3);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 3) {
                        desc = getResources().getString(R.string.parameters_start_port_msg4);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 5) {
                        desc = getResources().getString(R.string.smart_status_dooor);
                    } else {
                        desc = getResources().getString(R.string.parameters_start_port_msg5);
                    }
                    GList.add(new ChildItem(card_port_opt, "G1", title36, "", "D3", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "D4":
                    String title37 = getResources().getString(R.string.parameters_open_port);
                    if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                        if (TextUtils.equals(deviceType, "CAT1_EGB") || "WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                                || TextUtils.equals(deviceType, "CAT1_PGB")) {
                            desc = getResources().getString(R.string.parameters_start_port_msg1);
                        } else {
                            desc = getResources().getString(R.string.parameters_start_port_msg1c);
                        }
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 1) {
                        if (TextUtils.equals(deviceType, "CAT1_EGB") || "WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                                || TextUtils.equals(deviceType, "CAT1_PGB")) {
                            desc = getResources().getString(R.string.parameters_start_port_msg2);
                        } else {
                            desc = getResources().getString(R.string.parameters_start_port_msg2c);
                        }
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 2) {
                        desc = getResources().getString(R.string.parameters_start_port_msg3);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 3) {
                        desc = getResources().getString(R.string.parameters_start_port_msg4);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 5) {
                        desc = getResources().getString(R.string.smart_status_dooor);
                    } else {
                        desc = getResources().getString(R.string.parameters_start_port_msg5);
                    }
                    GList.add(new ChildItem(open_port_opt, "G2", title37, "", "D4", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "D5":
                    // Side ports D5 and D6 use the same mapping, but always with the c-suffixed
                    // labels for 0 and 1.
                    String title38 = getResources().getString(R.string.parameters_side_port1);
                    if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                        desc = getResources().getString(R.string.parameters_start_port_msg1c);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 1) {
                        desc = getResources().getString(R.string.parameters_start_port_msg2c);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 2) {
                        desc = getResources().getString(R.string.parameters_start_port_msg3);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 3) {
                        desc = getResources().getString(R.string.parameters_start_port_msg4);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 5) {
                        desc = getResources().getString(R.string.smart_status_dooor);
                    } else {
                        desc = getResources().getString(R.string.parameters_start_port_msg5);
                    }
                    GList.add(new ChildItem(sidePort1_optnew, "G3", title38, "", "D5", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "D6":
                    String title39 = getResources().getString(R.string.parameters_side_port2);
                    if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                        desc = getResources().getString(R.string.parameters_start_port_msg1c);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 1) {
                        desc = getResources().getString(R.string.parameters_start_port_msg2c);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 2) {
                        desc = getResources().getString(R.string.parameters_start_port_msg3);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 3) {
                        desc = getResources().getString(R.string.parameters_start_port_msg4);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 5) {
                        desc = getResources().getString(R.string.smart_status_dooor);
                    } else {
                        desc = getResources().getString(R.string.parameters_start_port_msg5);
                    }
                    GList.add(new ChildItem(sidePort2_optnew, "G4", title39, "", "D6", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "D7":
                    String title40;
                    String desc40;
                    // BLUETOOTH_EGA17 and WIFIANDBLE_EGA13 each get their own help text for the
                    // door-delay rows D7 and D8; the titles are the same for every type.
                    if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
                        title40 = getResources().getString(R.string.parameters_open_door_delay);
                        desc40 = getResources().getString(R.string.parameters_open_door_delay_msg1);
                    } else {
                        desc40 = TextUtils.equals("WIFIANDBLE_EGA13", deviceType) ? getResources().getString(R.string.parameters_open_door_delay_msg2) :
                                getResources().getString(R.string.parameters_open_door_delay_msg);
                        title40 = getResources().getString(R.string.parameters_open_door_delay);
                    }
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    HList.add(new ChildItem(openDoorDelay_opt, "H0", title40, desc40, "D7", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "D8":
                    String desc41;
                    if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
                        desc41 = getResources().getString(R.string.parameters_close_door_delay_msg1);
                    } else {
                        desc41 = TextUtils.equals(deviceType, "WIFIANDBLE_EGA13") ? getResources().getString(R.string.parameters_close_door_delay_msg2) :
                                getResources().getString(R.string.parameters_close_door_delay_msg);
                    }
                    String title41 = getResources().getString(R.string.parameters_close_door_delay);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    HList.add(new ChildItem(closeDoorDelay_opt, "H1", title41, desc41, "D8", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "D9":
                    String title42 = getResources().getString(R.string.parameters_door_num);
                    // D9 and DA show one label for 0 and another for any other value, and go to
                    // group H.
                    if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                        desc = getResources().getString(R.string.parameters_door_num0);
                    } else {
                        desc = getResources().getString(R.string.parameters_door_num1);
                    }
                    HList.add(new ChildItem(doorNum_opt, "H2", title42, "", "D9", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "DA":
                    String title43 = getResources().getString(R.string.parameters_limit2_mode);
                    String msg43 = getResources().getString(R.string.parameters_limit2_mode_msg);
                    if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                        desc = getResources().getString(R.string.parameters_limit2_mode1);
                    } else {
                        desc = getResources().getString(R.string.parameters_limit2_mode2);
                    }
                    HList.add(new ChildItem(limit2Mode_opt, "H3", title43, msg43, "DA", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "DB":
                    String title44 = getResources().getString(R.string.parameters_batter);
                    // DB, DC, E6 and, for most types, DE go to group J through IList.
                    if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                        desc = getResources().getString(R.string.parameters_batter_msg1);
                    } else {
                        desc = getResources().getString(R.string.parameters_batter_msg2);
                    }
                    IList.add(new ChildItem(batter_opt, "J0", title44, "", "DB", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "DC":
                    String title45 = getResources().getString(R.string.parameters_high_stop);
                    String msg45 = getResources().getString(R.string.parameters_high_stop_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    IList.add(new ChildItem(high_stop_opt, "J1", title45, msg45, "DC", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "DE":
                    String title46 = getResources().getString(R.string.parameters_motor_direction_stop);
                    // DE changes both label and group by type. BLUETOOTH_AW08 has its own labels.
                    // EGA and PGA types (CAT1 or WIFIANDBLE) get title ble_parameters_h6 and the
                    // row lands as H6 in group H; others land as J2 in group J.
                    if (TextUtils.equals(deviceType, "BLUETOOTH_AW08")) {
                        if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                            desc = getResources().getString(R.string.parameters_aw08de_msg1);
                        } else {
                            desc = getResources().getString(R.string.parameters_aw08de_msg2);
                        }
                    } else {
                        if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                            desc = getResources().getString(R.string.parameters_limit_direction1);
                        } else {
                            desc = getResources().getString(R.string.parameters_motor_direction_msg2);
                        }
                        title46 = TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "CAT1_PGA") ||
                                TextUtils.equals(deviceType, "CAT1_EGA") || TextUtils.equals(deviceType, "WIFIANDBLE_EGA") ?
                                getResources().getString(R.string.ble_parameters_h6) :
                                getResources().getString(R.string.parameters_motor_direction_stop);
                    }
                    if (TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "CAT1_PGA") ||
                            TextUtils.equals(deviceType, "CAT1_EGA") || TextUtils.equals(deviceType, "WIFIANDBLE_EGA"))
                        HList.add(new ChildItem(motor_direction_stop_opt, "H6", title46, "", "DE", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    else
                        IList.add(new ChildItem(motor_direction_stop_opt, "J2", title46, "", "DE", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "DF":
                    // DF to E2 are the four remote rows of group L; getRemoteMessage picks their
                    // labels from the current item.
                    String title47 = getResources().getString(R.string.parameters_remotre1);
                    desc = getRemoteMessage(items, i);
                    JList.add(new ChildItem(mremotre1_opt, "L1", title47, "", "DF", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "E0":
                    String title48 = getResources().getString(R.string.parameters_remotre2);
                    desc = getRemoteMessage(items, i);
                    JList.add(new ChildItem(mremotre2_opt, "L2", title48, "", "E0", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "E1":
                    String title49 = getResources().getString(R.string.parameters_remotre3);
                    desc = getRemoteMessage(items, i);
                    JList.add(new ChildItem(mremotre3_opt, "L3", title49, "", "E1", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "E2":
                    String title50 = getResources().getString(R.string.parameters_remotre4);
                    desc = getRemoteMessage(items, i);
                    JList.add(new ChildItem(mremotre4_opt, "L4", title50, "", "E2", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "E3":
                    String title51 = getResources().getString(R.string.parameters_close_port);
                    if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                        if (TextUtils.equals(deviceType, "CAT1_EGB") || "WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                                || TextUtils.equals(deviceType, "CAT1_PGB")) {
                            desc = getResources().getString(R.string.parameters_start_port_msg1);
                        } else {
                            desc = getResources().getString(R.string.parameters_start_port_msg1c);
                        }
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 1) {
                        if (TextUtils.equals(deviceType, "CAT1_EGB") || "WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                                || TextUtils.equals(deviceType, "CAT1_PGB")) {
                            desc = getResources().getString(R.string.parameters_start_port_msg2);
                        } else {
                            desc = getResources().getString(R.string.parameters_start_port_msg2c);
                        }
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 2) {
                        desc = getResources().getString(R.string.parameters_start_port_msg3);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 3) {
                        desc = getResources().getString(R.string.parameters_start_port_msg4);
                    } else if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 5) {
                        desc = getResources().getString(R.string.smart_status_dooor);
                    } else {
                        desc = getResources().getString(R.string.parameters_start_port_msg5);
                    }
                    GList.add(new ChildItem(close_port_opt, "G5", title51, "", "E3", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "E4":
                    String title52 = getResources().getString(R.string.parameters_door_type);
                    // E4 door type shows one label for 0 and another for any other value.
                    if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                        desc = getResources().getString(R.string.parameters_door_type0);
                    } else {
                        desc = getResources().getString(R.string.parameters_door_type1);
                    }
                    HList.add(new ChildItem(door_type_opt, "H4", title52, "", "E4", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "E6":
                    String title53 = getResources().getString(R.string.parameters_eg_limit_return);
                    String msg53 = getResources().getString(R.string.parameters_eg_limit_return_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    IList.add(new ChildItem(limit_return_opt, "J3", title53, msg53, "E6", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "E7":
                    String title54 = getResources().getString(R.string.parameters_eg_limit_reverse);
                    String msg54 = getResources().getString(R.string.parameters_eg_limit_reverse_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    HList.add(new ChildItem(limit_reverse_opt, "H5", title54, msg54, "E7", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "E8":
                    String title55 = getResources().getString(R.string.ble_parameters_e8);
                    if (CommonUtils.hexToInt(items[i].substring(2, 4)) == 0) {
                        desc = getResources().getString(R.string.parameters_limit_direction1);
                    } else {
                        desc = getResources().getString(R.string.parameters_motor_direction_msg2);
                    }
                    HList.add(new ChildItem(door1_reverse_opt, "H7", title55, "", "E8", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                case "E9":
                    // E9 joins group C as C2.
                    String title56 = getResources().getString(R.string.parameters_ega13_24card);
                    String msg56 = getResources().getString(R.string.parameters_ega13_24card_msg);
                    desc = CommonUtils.hexToInt(items[i].substring(2, 4)) + "" + "";
                    cList.add(new ChildItem(ega13_24card_opt, "C2", title56, msg56, "E9", CommonUtils.hexToInt(items[i].substring(2, 4)), desc, ""));
                    break;
                default:
                    break;
            }
        }

        // Groups are appended only when they have rows, always in the order A, B, C, D, E, F, G,
        // H, J, L, so a group's position shifts when an earlier group is absent. The keys b and d
        // are lower case.
        if (aList.size() > 0) {
            sortChildList(aList);
            groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_a), "A", aList));
        }
        if (bList.size() > 0) {
            sortChildList(bList);
            groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_b), "b", bList));
        }
        if (cList.size() > 0) {
            sortChildList(cList);
            groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_c), "C", cList));
        }
        if (dList.size() > 0) {
            sortChildList(dList);
            groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_d), "d", dList));
        }
        if (eList.size() > 0) {
            sortChildList(eList);
            groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_e), "E", eList));
        }
        if (FList.size() > 0) {
            sortChildList(FList);
            groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_f), "F", FList));
        }
        if (GList.size() > 0) {
            sortChildList(GList);
            groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_g), "G", GList));
        }
        if (HList.size() > 0) {
            sortChildList(HList);
            groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_h), "H", HList));
        }
        if (IList.size() > 0) {
            sortChildList(IList);
            groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_j), "J", IList));
        }
        if (JList.size() > 0) {
            sortChildList(JList);
            groupList.add(new BleSetGroupItem(getResources().getString(R.string.ble_parameters_group_l), "L", JList));
        }

        Log.e("groupList", groupList.size() + "");
        if (adapter == null) {
            // First build: each group position is recorded as collapsed and its rows stored under
            // the same position. The adapter is then created over groupList and childItemHashMap
            // and attached to mRecyclerView.
            for (int i = 0; i < groupList.size(); i++) {
                mOriginalGroupListlast.put(i, false);
                childItemHashMap.put(i, groupList.get(i).getChildList());
            }
            // 初始化 Adapter 并关联数据
            adapter = new FoldableGroupAdapter(groupList, childItemHashMap, this);
            mRecyclerView.setAdapter(adapter);
            // The 0 passed to ChildClickAndFacebookListener is its mode value; row taps route from
            // there to the setting dialog.
            adapter.setOnChildItemClickListener(new ChildClickAndFacebookListener(this, 0));
        } else {
            // Later builds restore each group's expanded flag by position from the static map and
            // then update the existing adapter, so expansion follows position, not group letter.
            for (int i = 0; i < groupList.size(); i++) {
                groupList.get(i).setExpanded(mOriginalGroupListlast.get(i));
                childItemHashMap.put(i, groupList.get(i).getChildList());
            }
            adapter.updateData(groupList, childItemHashMap);
        }
    }

    /**
     * Opens the value dialog for one row. The row's title, help text and value feed the dialog and
     * radioChoose, and the dialog type starts as the row's opt. The checks below run in order and
     * a later match wins: for opt 111, WIFIANDBLE_EGC sets 124 but model EGA1801 then sets 245.
     */
    public static void showSetDialog1(BleParametersCNSetListActivity activity, ChildItem childItem) {
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        String title = childItem.getChildName();
        String desc = childItem.getChildDesc();
        String value = childItem.getChildvaule() + "";
        activity.radioChoose = childItem.getChildvaule();

        // 对话框类型按设备类型和型号调整
        int type = childItem.getOpt();
        // 210 is obstruction_opt_opt; PGA and PGB types get type 255.
        if (210 == childItem.getOpt()) {
            if (TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(activity.deviceType, "CAT1_PGA") ||
                    TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGB") || TextUtils.equals(activity.deviceType, "CAT1_PGB")) {
                type = 255;
            }
        }

        // 6 is limitMode_opt; PGA and PGB types get 256.
        if (6 == childItem.getOpt()) {
            if (TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(activity.deviceType, "CAT1_PGA") ||
                    TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGB") || TextUtils.equals(activity.deviceType, "CAT1_PGB")) {
                type = 256;
            }
        }

        // 241 and 242 are the side ports; PGA and PGB types get 258.
        if (241 == childItem.getOpt() || 242 == childItem.getOpt()) {
            if (TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(activity.deviceType, "CAT1_PGA") ||
                    TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGB") || TextUtils.equals(activity.deviceType, "CAT1_PGB")) {
                type = 258;
            }
        }
        // 235 to 238 are the remote rows, all four getting one type: mremotre1_opt (235) for EGB,
        // PGB and RF_BLE_EGB types, 240 for WIFIANDBLE_EGC, 246 for model EGA1801 and
        // mremotre2_opt (236) otherwise.
        if (childItem.getOpt() == 235 || childItem.getOpt() == 236 ||
                childItem.getOpt() == 237 || childItem.getOpt() == 238) {
            if (TextUtils.equals(activity.deviceType, "CAT1_EGB") || TextUtils.equals(activity.deviceType, "WIFIANDBLE_EGB") ||
                    TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGB") || TextUtils.equals(activity.deviceType, "CAT1_PGB") || TextUtils.equals(activity.deviceType, "RF_BLE_EGB")) {
                type = activity.mremotre1_opt;
            } else if (TextUtils.equals(activity.deviceType, "WIFIANDBLE_EGC")) {
                type = 240;
            } else if (TextUtils.equals(activity.model, "EGA1801")) {
                type = 246;
            } else {
                type = activity.mremotre2_opt;
            }
        }
        // 111 is alarmMode_opt and 227 is sences_opt; WIFIANDBLE_EGC gets 124 and 239
        // respectively.
        if (childItem.getOpt() == 111 && "WIFIANDBLE_EGC".equals(activity.deviceType)) {
            type = 124;
        }
        if (childItem.getOpt() == 227 && "WIFIANDBLE_EGC".equals(activity.deviceType)) {
            type = 239;
        }

        // Port outputs 229, 230, 231 and 243 get type 257 on PGA and PGB types and 231 otherwise,
        // so opt 230 on WIFIANDBLE_EGA opens a type 231 dialog.
        if (childItem.getOpt() == 229 || childItem.getOpt() == 230 || childItem.getOpt() == 231 ||
                childItem.getOpt() == 243) {
            if (!TextUtils.equals("RF_BLE_EGA", activity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGA", activity.deviceType) &&
                    !TextUtils.equals(activity.deviceType, "CAT1_EGA") && !TextUtils.equals("WIFIANDBLE_PGA", activity.deviceType)) {
                TextUtils.equals(activity.deviceType, "CAT1_PGA");
            }
            if (TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(activity.deviceType, "CAT1_PGA") ||
                    TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGB") || TextUtils.equals(activity.deviceType, "CAT1_PGB")) {
                type = 257;
            } else {
                type = 231;
            }
        }
        // Checked after the EGC test, so model EGA1801 wins for opt 111.
        if (childItem.getOpt() == 111 && TextUtils.equals(activity.model, "EGA1801")) {
            type = 245;
        }

        // 120 is slowSpeed_opt; WIFIANDBLE_EGA13 gets 249.
        if (childItem.getOpt() == 120 && TextUtils.equals("WIFIANDBLE_EGA13", activity.deviceType)) {
            type = 249;
        }

        // 234 is motor_direction_stop_opt; BLUETOOTH_AW08 gets 254.
        if (childItem.getOpt() == 234 && TextUtils.equals("BLUETOOTH_AW08", activity.deviceType)) {
            type = 254;
        }

        // The dialog receives the possibly remapped type, while SetDialogConfirmListener receives the
        // original childItem. The callback therefore still sees the row's own opt and key.
        activity.mSetDialog = new BleParametersChoiceDialog(type, title, desc, value, activity.radioChoose, activity,
                new SetDialogConfirmListener(activity, childItem));
        // The back key closes it; a touch outside does not.
        activity.mSetDialog.setCancelable(true);
        activity.mSetDialog.setCanceledOnTouchOutside(false);

        activity.mSetDialog.show();
    }

    /**
     * The static accessors from here on give code outside the class access to private fields; each
     * reads or writes its field directly with no checks.
     */
    public static void setBleIsOpen(BleParametersCNSetListActivity activity, boolean value) {
        activity.bleIsOpen = value;
    }

    public static Handler getHandler(BleParametersCNSetListActivity activity) {
        return activity.mHandler;
    }

    public static WifiDevice getWifiDevice(BleParametersCNSetListActivity activity) {
        return activity.mWifiDevice;
    }

    public static BleParametersChoiceDialog getSetDialog(BleParametersCNSetListActivity activity) {
        return activity.mSetDialog;
    }

    /**
     * Each showEmptyInputToastForOpt and showRangeToastForOpt helper that follows shows the
     * caller's text as a short toast. The caller supplies the text, so which helper is called does
     * not change what appears.
     */
    public static void showEmptyInputToastForOpt1(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt1(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt2(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt2(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt3(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt3(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt4(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt4(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt5(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt5(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt101(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt101(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt102(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt102(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt103(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt103(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt104(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt104(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt105(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt105(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt106(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt106(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt107(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt107(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt108(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * The Ega13 variant behaves exactly like the plain helper next to it.
     */
    public static void showRangeToastForOpt108Ega13(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt108(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt109(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt109Ega13(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt109(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt110(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt110(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt112(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt112(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt114(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt114(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt115(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * The Extended variant also just shows the given text.
     */
    public static void showRangeToastForOpt115Extended(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt115(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt120(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt122(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt122(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showEmptyInputToastForOpt123(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt123(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * From 201 upward only range helpers are declared; each shows its message unchanged.
     */
    public static void showRangeToastForOpt201(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt202(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt203(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt204(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * The Aw08 variant is identical to showRangeToastForOpt205.
     */
    public static void showRangeToastForOpt205Aw08(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt205(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt206(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt207(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt208(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt209(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt211(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt212(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt213(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt214(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt215(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt216(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt217(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt218(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt219(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt220(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt221(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt222(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt223(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt224(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt225(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt226(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt228(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt233(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt250(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt253(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt259(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt260(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * The opt 14 pair, declared last, acts the same as the others.
     */
    public static void showEmptyInputToastForOpt14(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRangeToastForOpt14(BleParametersCNSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * Null until a matching scan result sets it in onEventMainThread.
     */
    public static String getAddress(BleParametersCNSetListActivity activity) {
        return activity.address;
    }

    public static String getBleName(BleParametersCNSetListActivity activity) {
        return activity.bleName;
    }

    /**
     * Null before the first reconnectBle call.
     */
    public static ProgressDialog getConnectDialog(BleParametersCNSetListActivity activity) {
        return activity.connectDialog;
    }

    public static BleManager getController(BleParametersCNSetListActivity activity) {
        return activity.controller;
    }

    /**
     * Null until showResetDialog has run once; after that it holds the last reset dialog even
     * after that dialog closes.
     */
    public static BleParametersChoiceDialog getSetDialog1(BleParametersCNSetListActivity activity) {
        return activity.mSetDialog1;
    }

    /**
     * Clears isConnect only; the timer and dialogs are left as they are.
     */
    public static void markDisconnected(BleParametersCNSetListActivity activity) {
        activity.isConnect = false;
    }

    /**
     * Same as stopController: disconnect, then stop scanning.
     */
    public static void disconnectController(BleParametersCNSetListActivity activity) {
        stopController(activity);
    }

    /**
     * Goes through sendMenuValue, so the RF_BLE split and the valuesSet update apply.
     */
    public static void sendMenuSetting(BleParametersCNSetListActivity activity, String value) {
        sendMenuValue(activity, value);
    }

    /**
     * May still refer to an alert that has already been dismissed.
     */
    public static AlertDialog getDisconnectDialog(BleParametersCNSetListActivity activity) {
        return activity.dialogDeConnectd;
    }

    /**
     * Row-tap entry point; goes straight to showSetDialog1.
     */
    public static void onChildClick(BleParametersCNSetListActivity activity, ChildItem childItem) {
        showSetDialog1(activity, childItem);
    }

    /**
     * Re-parses a new menu string. The adapter already exists, so groups keep their expanded state
     * by position.
     */
    public final void applyMenuCode(String code) {
        parseMenuValue(code);
    }

    /**
     * Wrapped JSON goes through sendWifiCode with reply codes 29 and 31.
     */
    public final void sendSetMenuCommand(JSONObject object) {
        sendJsonSetting(object);
    }

    /**
     * Writes over BLE, including the reconnect-on-failure path of sendBytesToController.
     */
    public final void sendBleCommand(String command) {
        sendBytesToController(this, command);
    }

    /**
     * Goes to the server through sendSettingCommand and setSubDeviceMenu; nothing is written to
     * the Bluetooth controller here.
     */
    public final void sendBleHexCommand(String value) {
        sendSettingCommand(value);
    }

    /**
     * Only the countdown is cancelled; the connecting spinner stays on screen.
     */
    public final void stopLoading() {
        cancelConnectTimer();
    }

    public final void clearSendState() {
        isSend = false;
    }

    /**
     * Clears firstConnected, as a type 2 BLE event also does.
     */
    public final void recoverFromFailure() {
        firstConnected = false;
    }

    /**
     * This and the result callbacks below each show the message as a short toast; none of them
     * rebuilds the list or changes a flag.
     */
    public final void handleBleValue(String message) {
        showToastShort(message);
    }

    public final void handleInfoMessage(String message) {
        showToastShort(message);
    }

    public final void onMenuSetSuccess(String message) {
        showToastShort(message);
    }

    public final void onSyncCompleted(String message) {
        showToastShort(message);
    }

    public final void onDeviceNeedsInit(String message) {
        showToastShort(message);
    }

    public final void onSetSuccess(String message) {
        showToastShort(message);
    }

    public final void onSetFailed(String message) {
        showToastShort(message);
    }

    /**
     * Returns null when no userId was stored.
     */
    public static Long getUserId(BleParametersCNSetListActivity activity) {
        return activity.userId;
    }

    /**
     * Returns an empty string when no token was stored.
     */
    public static String getToken(BleParametersCNSetListActivity activity) {
        return activity.token;
    }
}
