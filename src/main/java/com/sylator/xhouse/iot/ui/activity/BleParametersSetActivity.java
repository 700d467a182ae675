/*
 * Lets the user read and change a device's menu parameters over a BLE link or through server
 * requests. onCreate reads login data and intent extras, then decodes the starting menu code with
 * applyMenuCode, which hides every row and shows those whose keys are present. It then posts
 * BleParamSendTask after one second or sends a 2F request through the server. A tap goes through
 * onViewClicked to showParameterDialog, which hands the stored int for that parameter id to
 * BleParametersChoiceDialog. Changes leave through sendCommandData or the server senders, replies
 * reach mHandler as numbered messages, and onEventMainThread tracks link state in isConnect,
 * connectDialog and connectTimer.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.dialog.BleParametersChoiceDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import android.os.Handler;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import org.json.JSONException;
import org.json.JSONObject;
import android.text.TextUtils;
import android.widget.Toast;
import codec.HexCodec;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraUtils;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import protocol.BleProtocolHelper;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.google.gson.GsonBuilder;
import org.greenrobot.eventbus.EventBus;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import com.sylator.xhouse.iot.ble.BleMessage;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：ble参数设置
 *
 * Screen for setting device parameters over BLE. Its private state is reached from listeners,
 * timers and dialogs only through the static accessors below, which read or write the fields
 * directly with no null checks.
 *
 * Screen for reading and changing a device's parameters. When hasBleControl is set it talks to the
 * device over BLE through BLEService and a broadcast receiver; otherwise it sends the same menu
 * request as a command string or as JSON.
 *
 * Screen for setting device parameters over a BLE link. Link state arrives as BleMessage events on
 * the main thread, and commands go out through ApiRequests with replies delivered to mHandler.
 *
 * Each setting is held in its own int field. showParameterDialog picks one by parameter id and
 * passes it to the dialog, either as value text or as the radio selection.
 *
 * This screen shows device parameters decoded from a menu code. Each parameter has an int field
 * holding the last parsed value and a LinearLayout row that is made visible when its key arrives.
 * Which key means which parameter depends on deviceType.
 */
public class BleParametersSetActivity extends BaseActivity {
    /**
     * A blank static final, so Java requires exactly one assignment to it in a static initializer.
     * The block below supplies the value 0; adding a second assignment, or an initializer on this
     * declaration as well, would not compile.
     */
    public static final int CLASS_CONSTANT;

    static {
        CLASS_CONSTANT = 0;
    }

    /**
     * Opened once in onCreate on the "xhouseiot" preferences file in private mode and read there
     * for token and userId. It is null before onCreate, so nothing that runs earlier can use it.
     */
    private SharedPreferences sp;

    /**
     * Read from preferences in onCreate. It goes unchanged into every ApiRequests call in this
     * class: the menu requests, the assistance lookup in onResume and the menuCode upload from the
     * title button.
     */
    private String token;
    /**
     * This is a boxed Long, so it stays null until assigned. Unboxing it into a long before then
     * throws NullPointerException.
     * Passed with token to both request paths of sendSetMenuCommand.
     */
    private Long userId;
    /**
     * Empty until a type 4 BleMessage reports a scanned name containing bleName while connectTimer
     * is set. The first such event stores that device's address and posts the connect runnable.
     * Any later match is ignored because the field is no longer empty, so one address is kept.
     * Helpers read it through getAddress.
     */
    private String address;
    /**
     * Copied from the parsed device's aliDeviceVo in onCreate, and null without deviceJson. It is
     * only compared with "EGA1801", which changes the alarm and remote texts in applyMenuCode and
     * selects dialog types 245 and 246 in showParameterDialog.
     */
    private String model;
    /**
     * From the bleName extra. When it is empty, the first type 4 event fills it from the device's
     * deviceName. A scanned name then matches if it merely contains this string, so "AB12" accepts
     * "AB12-X" as well as "AB12".
     */
    private String bleName;
    /**
     * Built in onCreate and used in this class only to turn the deviceJson extra into a
     * WifiDevice. getGson and getMGson both hand this same instance to helpers.
     */
    private Gson mGson;
    /**
     * Parsed from deviceJson, and null when that extra is missing or empty. Every server call here
     * reads its aliDeviceVo id. sendCommandString, sendJsonCommand and onResume catch Exception,
     * so in those calls a null device becomes a caught failure rather than a crash.
     */
    private WifiDevice mWifiDevice;
    /**
     * Read with a default of true, so a caller that omits the extra gets the BLE path. When it is
     * false, no BLEService, BleManager.initBle or receiver is set up, and the first request is
     * sent at once through the server instead of one second later.
     */
    boolean hasBleControl;

    /**
     * Fields declared without an access modifier, like these, are visible only to classes in this
     * same package. The dialog classes in the ui.dialog package cannot reach them directly.
     * Reference fields such as these three stay null until assigned.
     * Compared with "RF_BLE_EGA" and "RF_BLE_EGB" to choose between the sub-device menu request
     * and the wifi code request.
     * Used only on the EGA/EGB sub-device path of sendSetMenuCommand.
     * deviceType is compared only against literal strings through TextUtils.equals or
     * literal.equals. Both return false when deviceType is null, so a null type matches no device
     * branch and gets the else or default text and layout.
     * This string selects which key tables applyMenuCode uses. It is compared by exact string, and
     * a type in none of the lists only shows keys 50 to 53.
     */
    String hostId, deviceType, bleId;
    String alias;
    String name;
    /**
     * Last code given to applyMenuCode; it starts as the assistenValueNow extra, or null if that
     * is absent. The title button uploads exactly this string as the menuCode property, so the
     * upload matches the screen only when each decoded code has passed through applyMenuCode.
     */
    String meauVaule;
    String values2f;
    /**
     * Written only by sendSetMenuCommand, and only from a 12-character menu. Menus of any other
     * length leave the previous value, which starts as null.
     */
    String valuesSet;
    /**
     * All four start as empty strings, not null. This lets the sync dialog in onViewClicked build
     * its text from engineerUser and engineerCreateTime before any assistance data has been stored
     * in them.
     */
    String engineerUser = "", engineerCreateTime = "", assistenValue = "", assistenValueNow = "";
    /**
     * Sync confirmation dialog opened from onViewClicked. An older one is dismissed and dropped
     * before a new one is built, so at most one is referenced.
     */
    DeviceOptionDialog deviceSetDialog;
    ImageButton titleBtnBack;
    /**
     * Made visible in onCreate with the app_engineerstatu2 text and registered for clicks; a tap
     * uploads meauVaule as the menuCode property. Its text size is set to 12 when the language
     * type is not 2, and again when it is 1.
     */
    Button titleBtnRight;
    ImageButton titleImgbtnRight;
    /**
     * Title text. For any language type other than 2, onCreate shrinks it to 16 and adds 40 pixels
     * of right padding.
     */
    TextView title_tv_text;
    LinearLayout imgBtnCamera;
    /**
     * Created on the first showConnectDialog call and reused afterwards. It is dismissed by a type
     * 2 event and in onDestroy. getConnectDialog hands it to helpers and returns null before the
     * first call.
     */
    private ProgressDialog connectDialog;
    /**
     * Holds the one running BleParametersTimeoutTimer, or null. onEventMainThread starts a
     * connection for a scanned device only while this is non-null, so cancelConnectTimer, by
     * clearing it, also ends scan matching.
     */
    private CountDownTimer connectTimer;
    /**
     * Parameter dialog currently shown. showParameterDialog dismisses it and sets it to null
     * before building the next, so these dialogs never stack. getSetDialog and getParametersDialog
     * both return it.
     */
    private BleParametersChoiceDialog mSetDialog;
    /**
     * Created and registered only on the BLE path of onCreate. onDestroy unregisters it when it is
     * non-null and then sets it to null.
     */
    private BleParametersStateReceiver receiver;

    /**
     * Starts as an empty list. It is replaced by the device's property list only when deviceJson
     * carries an aliDeviceVo.
     */
    List<PropertyVo> properties = new ArrayList<>();
    /**
     * Keeps the Intent that started BLEService, so that onDestroy stops the same service. It stays
     * null when hasBleControl is false, and the null check in onDestroy relies on that.
     */
    private Intent intentService;

    /**
     * This is fetched when the activity object is constructed, before any lifecycle callback runs.
     * Code that uses it works with whatever getInstance returned at that moment.
     * The controller is fetched once when the activity is created and is the one disconnected in
     * disconnectController.
     */
    private BleManager controller = BleManager.getInstance();
    /**
     * isConnect and firstConnected start true and bleIsOpen starts false. isConnectBle below and
     * hasBleControl above have no initializer, so they default to false.
     * 是否连接
     */
    private boolean isConnect = true;
    /**
     * Written only through setBleIsOpen in this class; it starts false.
     */
    private boolean bleIsOpen = false;
    /**
     * Cleared by a type 2 event and by clearFirstConnected and markNotFirstConnected, which do the
     * same thing. Nothing in this class sets it back to true.
     */
    private boolean firstConnected = true;  //是否第一次连接
    boolean isConnectBle;

    /**
     * Sync label. Together with its row llDeviceSycn it opens the engineer sync dialog in
     * onViewClicked.
     */
    TextView tvSycn;
    /**
     * The only row that onCreate casts to RelativeLayout. The layout element with this id must be
     * a RelativeLayout, or the cast throws ClassCastException.
     */
    RelativeLayout llDeviceSycn;
    /**
     * Reset row. Only this ll_ id, and no text view, is in the click list; a tap opens parameter
     * 12, whose message depends on device type.
     */
    LinearLayout llDeviceReset;
    TextView tvSycnAssistance;
    /**
     * Views whose names end in str hold a row's label, which applyMenuCode rewrites for some
     * device types. The plain tv_ views beside them hold the value text.
     */
    TextView tv_open_low_speedstr2;
    TextView tv_open_slowstr1;
    TextView tv_open_high_obstructionstr1;
    TextView tv_open_high_obstructionstr2;
    TextView tv_open_low_obstructionstr1;
    TextView tv_open_low_obstructionstr2;
    TextView tv_close_high_obstructionstr1;
    TextView tv_close_high_obstructionstr2;
    TextView tv_close_low_obstructionstr1;
    TextView tv_close_low_obstructionstr2;
    TextView tv_close_low_speedstr2;
    /**
     * Rows for keys E6 and E7, shown only for the types that read the B0-E7 table. Their values
     * are shown as the two raw characters and stored in limit_return and limit_reverse.
     */
    LinearLayout ll_limit_return;
    TextView tv_limit_return;
    LinearLayout ll_limit_reverse;
    TextView tv_limit_reverse;
    //delay on/off
    LinearLayout ll_close_door_delaynew;
    TextView tv_close_door_delaynew;
    /**
     * Rows for keys D7 and D8. They store into OpenDoorDelay and closeDoorDelay, the same fields
     * as EGA keys 27 and 28, and open the same dialogs, 108 and 109.
     */
    LinearLayout ll_open_door_delaynew;
    TextView tv_open_door_delaynew;

    /**
     * Set true in onResume and false in onDestroy. While it is false, onEventMainThread returns at
     * once, so a BleMessage posted before the first onResume is dropped, not queued.
     */
    boolean isShow;
    /**
     * Rows for keys BC and BD. Their labels are fixed, unlike the BA and BB rows below, whose
     * labels depend on device type.
     */
    LinearLayout ll_open_slow1;
    TextView tv_open_slow1;
    LinearLayout ll_close_slow1;
    TextView tv_close_slow1;
    TextView tv_close_slowstr1;
    /**
     * Rows for keys BA and BB. WIFIANDBLE_EGB and WIFIANDBLE_PGB get the slow0 labels,
     * WIFIANDBLE_EGC gets a label composed of the set, door4 and slow texts, and other types get
     * the slow2 labels.
     */
    LinearLayout ll_open_slow2;
    TextView tv_open_slow2;
    TextView tv_open_slowstr2;
    LinearLayout ll_close_slow2;
    TextView tv_close_slow2;
    TextView tv_close_slowstr2;

    /**
     * Rows for keys DF, E0, E1 and E2, one per remote. Each key picks its text from one of four
     * tables, chosen by device type and model.
     */
    LinearLayout ll_remotre1;
    TextView tv_mremotre1;

    LinearLayout ll_remotre2;
    TextView tv_mremotre2;

    LinearLayout ll_remotre3;
    TextView tv_mremotre3;

    LinearLayout ll_remotre4;
    TextView tv_mremotre4;

    /**
     * Row for key D1. Its id is spelled ll_elect_lock_timemew in onCreate, in the click list and
     * in onViewClicked alike, so renaming it means changing all three together with the layout.
     */
    LinearLayout ll_elect_lock_timemew;
    TextView tv_elect_lock_timenew;

    /**
     * Row for key D0. It shares electLockMode with EGA key 2C and opens dialog 113.
     */
    LinearLayout ll_elect_lock_modenew;
    TextView tv_elect_lock_modenew;

    /**
     * Row for key E5. It opens id 248 with aw08_lock as the radio choice.
     */
    LinearLayout ll_aw8_lock;
    TextView tv_aw8_lock;

    /**
     * Rows for keys D5 and D6. Their ids, 241 and 242, use dialog type 258 on WIFIANDBLE_PGA and
     * WIFIANDBLE_PGB.
     */
    LinearLayout ll_side_port1new;
    TextView tv_side_port1new;
    LinearLayout ll_side_port2new;
    TextView tv_side_port2new;


    /**
     * Row for key CC. It writes airMode just as EGB key 2B does, so both rows open dialog 8 with
     * the same stored value.
     */
    LinearLayout ll_air_modenew;
    TextView tv_air_modenew;


    /**
     * Row for key CB. It shares limitDirection and dialog 10 with EGB key 2D.
     */
    LinearLayout ll_limit_directionnew;
    TextView tv_limit_directionnew;

    /**
     * Row for key CA. WIFIANDBLE_PGA and WIFIANDBLE_PGB show one of three texts, other types one
     * of two.
     */
    LinearLayout ll_limit_modenew;
    TextView tv_limit_modenew;

    /**
     * Row for key CD. Its text tables differ for WIFIANDBLE_EGC, for model EGA1801 and for all
     * remaining types.
     */
    LinearLayout ll_alarm_modenew;
    TextView tv_alarm_modenew;

    /**
     * Row for key E4; a tap opens id 247 with door_type as the radio choice.
     */
    LinearLayout ll_doortype;
    TextView tv_doortype;


    /**
     * Row for key D9. It shares doorNum with EGA key 3E, and both open dialog 119.
     */
    LinearLayout ll_doorNumnew;
    TextView tv_doorNumnew;


    /**
     * Row for key B8, which opens dialog 209 with obstruction_times as text.
     */
    LinearLayout ll_obstruction_times;
    TextView tv_obstruction_times;


    /**
     * Row for key B9, which opens dialog 210; on WIFIANDBLE_PGA and WIFIANDBLE_PGB that id uses
     * dialog type 255.
     */
    LinearLayout ll_obstruction_opt;

    TextView tv_obstruction_opt;
    /**
     * Rows for keys B0 to B7. Views ending in 2 hold keys B0-B3 and views ending in 1 hold keys
     * B4-B7. The value goes in the tv_ view and the label in the matching str view.
     */
    TextView tv_open_high_obstruction2;
    LinearLayout ll_open_high_obstruction2;
    TextView tv_close_hight_obstruction2;
    LinearLayout ll_close_high_obstruction2;

    TextView tv_open_low_obstruction2;
    LinearLayout ll_open_low_obstruction2;
    TextView tv_close_low_obstruction2;
    LinearLayout ll_close_low_obstruction2;

    TextView tv_open_high_obstruction1;
    LinearLayout ll_open_high_obstruction1;
    TextView tv_close_hight_obstruction1;
    LinearLayout ll_close_high_obstruction1;

    TextView tv_open_low_obstruction1;
    LinearLayout ll_open_low_obstruction1;
    TextView tv_close_low_obstruction1;
    LinearLayout ll_close_low_obstruction1;


    /**
     * Row for key DC. Dialog 233 shows high_stop as value text.
     */
    LinearLayout ll_high_stop;

    TextView tv_high_stop;

    /**
     * Row for key D2, opening dialog 229 with start_port as the radio choice.
     */
    LinearLayout ll_start_port;

    TextView tv_start_port;

    /**
     * Row for key D4, opening dialog 231 with open_port as the radio choice.
     */
    LinearLayout ll_open_port;

    TextView tv_open_port;

    /**
     * Row for key E3, opening dialog 243. The four port ids, 229, 230, 231 and 243, share dialog
     * type 257 on WIFIANDBLE_PGA and WIFIANDBLE_PGB, and dialog type 231 elsewhere.
     */
    LinearLayout ll_close_port;

    TextView tv_close_port;

    /**
     * Row for key D3, opening dialog 230 with card_port as the radio choice.
     */
    LinearLayout ll_card_port;

    TextView tv_card_port;

    /**
     * Row for key BE, opening dialog 215 with close_auto as text.
     */
    LinearLayout ll_close_auto;

    TextView tv_close_auto;
    /**
     * Row for key DB, opening dialog 232 with batter as the radio choice.
     */
    LinearLayout ll_batter;
    TextView tv_batter;

    /**
     * Row for key BF. Dialog 216 shows close_autocard under the card close title and message.
     */
    LinearLayout ll_close_autocard;

    TextView tv_close_autocard;

    /**
     * Row for key C8. Dialog 225 takes its message from a separate resource for WIFIANDBLE_PGA and
     * WIFIANDBLE_PGB.
     */
    LinearLayout ll_peopel_open_time;

    TextView tv_peopel_open_time;

    /**
     * Row for key C9, opening dialog 226 with peopel_close_time as text.
     */
    LinearLayout ll_peopel_close_time;

    TextView tv_peopel_close_time;

    /**
     * Speed rows for keys C4, C5, C6 and C7. Only the C4 label changes with type: WIFIANDBLE_EGE
     * shows the hightspeed_time_ege text instead.
     */
    LinearLayout ll_open_high_speed1;

    TextView tv_open_high_speed1;

    TextView tv_open_high_speedstr1;

    LinearLayout ll_close_high_speed1;

    TextView tv_close_hight_speed1;

    TextView tv_close_high_speedstr1;

    LinearLayout ll_open_low_speed1;

    TextView tv_open_low_speed1;

    TextView tv_open_low_speedstr1;

    LinearLayout ll_close_slow_speed1;

    TextView tv_close_slow_speed1;

    TextView tv_close_slow_speedstr1;

    /**
     * Speed rows for keys C0 to C3. Their labels follow the same EGB/PGB, EGC or default pattern
     * as the BA and BB rows.
     */
    LinearLayout ll_open_high_speed2;

    TextView tv_open_high_speed2;

    TextView tv_open_high_speedstr2;

    LinearLayout ll_close_high_speed2;

    TextView tv_close_hight_speed2;

    TextView tv_close_high_speedstr2;

    LinearLayout ll_open_low_speed2;

    TextView tv_open_low_speed2;


    LinearLayout ll_close_low_speed2;

    TextView tv_close_low_speed2;


    /**
     * Rows for keys 50 to 53. They are decoded for every device type, after the type-specific
     * tables.
     */
    LinearLayout ll_ega13_24card;

    TextView tv_ega13_24card;

    LinearLayout ll_ega13_closeport;

    TextView tv_ega13_closeport;

    LinearLayout ll_ega13_openport;

    TextView tv_ega13_openport;

    LinearLayout ll_ega13_obstruction;

    TextView tv_ega13_obstruction;

    /**
     * Row for key DA, which writes limit2Mode just as EGA key 3B does.
     */
    LinearLayout ll_limit_type;

    TextView tv_limit_type;

    /**
     * Row for key DE. Its value text differs between EGE/AW08 and other types.
     */
    LinearLayout ll_motor_direction_stop;

    TextView tv_motor_direction_stop;

    /**
     * Title of the DE row. applyMenuCode sets it to the motor_direction_stop_ege text whatever the
     * device type.
     */
    TextView tv_motor_direction_stop_tiitle;

    /**
     * Row for key CE, opening dialog 227 with sences as the radio choice.
     */
    LinearLayout ll_sences;

    TextView tv_sences;

    /**
     * Row for key CF, opening dialog 228 with sences_close_time as text.
     */
    LinearLayout ll_sences_close_time;

    TextView tv_sences_close_time;

    /**
     * Rows from here to llSlowSpeed belong to the EGA table (keys 20-4C) or the EGB table (keys
     * 21-4C). Names ending in 17 are the BLUETOOTH_EGA17 copies of the rows for keys 20-25; names
     * ending in 18 are EGB rows for keys 34 and 4C.
     */
    LinearLayout llAirMode;
    TextView tvAirMode;
    LinearLayout llAirMode1;
    TextView tvAirMode1;
    LinearLayout llAlarmMode;
    TextView tvAlarmMode;
    LinearLayout llCardCloseTime;
    TextView tvCardCloseTime;
    LinearLayout llCardCloseTime18;
    TextView tvCardCloseTime18;
    LinearLayout llCloseDoorAuth;
    TextView tvCloseDoorAuth;
    LinearLayout llCloseDoorDelay;
    TextView tvCloseDoorDelay;
    LinearLayout llClosedoorCountdown;
    TextView tvClosedoorCountdown;
    LinearLayout llClosedoorTime;
    TextView tvClosedoorTime;
    LinearLayout llDoorNum;
    TextView tvDoorNum;
    LinearLayout llEga14;
    LinearLayout llEgb18;
    LinearLayout llElectLockMode;
    TextView tvElectLockMode;
    LinearLayout llElectLockTime;
    TextView tvElectLockTime;
    LinearLayout llHighpeed1Obstruction;
    TextView tvHighpeed1Obstruction;
    LinearLayout llHighpeed1Obstruction17;
    TextView tvHighpeed1Obstruction17;
    LinearLayout llHighpeed2Obstruction;
    TextView tvHighpeed2Obstruction;
    LinearLayout llHighpeed2Obstruction17;
    TextView tvHighpeed2Obstruction17;
    LinearLayout llHightspeed;
    TextView tvHightspeed;
    LinearLayout llHightspeedClose;
    TextView tvHightspeedClose;
    LinearLayout llHightspeedObstruction;
    TextView tvHightspeedObstruction;
    LinearLayout llHightspeedTime;
    TextView tvHightspeedTime;
    LinearLayout llHightspeedTime1;
    TextView tvHightspeedTime1;
    LinearLayout llHightspeedTime117;
    TextView tvHightspeedTime117;
    LinearLayout llHightspeedTime2;
    TextView tvHightspeedTime2;
    LinearLayout llHightspeedTime217;
    TextView tvHightspeedTime217;
    LinearLayout llLimit2Mode;
    TextView tvLimit2Mode;
    LinearLayout llLimitDirection;
    TextView tvLimitDirection;
    LinearLayout llLimitMode;
    TextView tvLimitMode;
    LinearLayout llLowspeed;
    TextView tvLowspeed;
    LinearLayout llLowspeed1Obstruction;
    TextView tvLowspeed1Obstruction;
    LinearLayout llLowspeed1Obstruction17;
    TextView tvLowspeed1Obstruction17;
    LinearLayout llLowspeed2Obstruction;
    TextView tvLowspeed2Obstruction;
    LinearLayout llLowspeed2Obstruction17;
    TextView tvLowspeed2Obstruction17;
    /**
     * llMotionSlow shows EGA key 4C and llMotionSlow18 shows EGB key 4C. Both write motionSlow and
     * open id 123.
     */
    LinearLayout llMotionSlow;
    TextView tvMotionSlow;
    LinearLayout llMotionSlow18;
    TextView tvMotionSlow18;
    /**
     * Row for EGB key 44. A value of 0 shows the close text and any other value the open text;
     * dialog 15 uses motionSlowMenu as the radio choice.
     */
    LinearLayout llMotionSlowMenu;
    TextView tvMotionSlowmenu;
    /**
     * llOneOpen opens id 11, which shows only a title and message. For EGA key 33, applyMenuCode
     * shows and hides the text view tvOneOpen1 itself rather than a row.
     */
    LinearLayout llOneOpen;
    TextView tvOneOpen;
    LinearLayout llOneOpen1;
    TextView tvOneOpen1;
    LinearLayout llOpenDoorDelay;
    TextView tvOpenDoorDelay;
    LinearLayout llOpenSockTime;
    TextView tvOpenSockTime;
    LinearLayout llOpendoorTime;
    TextView tvOpendoorTime;
    LinearLayout llPowerDirection;
    TextView tvPowerDirection;
    LinearLayout llRemoteMode;
    TextView tvRemoteMode;
    LinearLayout llSidePort1;
    TextView tvSidePort1;
    LinearLayout llSidePort2;
    TextView tvSidePort2;
    LinearLayout llSlowSpeed;
    TextView tvSlowSpeed;


    //local value
    int oneOpen1;
    /**
     * Each int below holds the last value decoded for its key and starts at 0. No field is reset
     * when a new code arrives, so a key absent from a later code keeps its old value while its row
     * is hidden. airMode is written by EGB key 2B and by key CC; whichever comes later in one code
     * wins.
     */
    int airMode;
    boolean isSynAssisten;
    /**
     * Key DB: 0 shows batter_msg1 and any other value shows batter_msg2.
     */
    int batter;
    /**
     * EGA key 31; dialog 116 shows it as text.
     */
    int openSockTime;
    /**
     * EGB key 44; dialog 15 uses it as the radio choice.
     */
    int motionSlowMenu;
    /**
     * EGB key 39; dialog 14 shows it as text.
     */
    int hightspeedClose;
    /**
     * EGA key 26; dialog 107 shows it as text.
     */
    int cardCloseTime;
    /**
     * EGB key 34; dialog 122 shows it under the same card close title as dialog 107.
     */
    int cardCloseTime18;
    /**
     * Written by key 4C in both the EGA and EGB tables; dialog 123 shows it as text.
     */
    int motionSlow;
    /**
     * EGB key 24; dialog 2 shows it as text.
     */
    int hightspeedTime;
    /**
     * Written by EGA key 28 and by key D8. Dialog 109 shows it with one of three messages, chosen
     * by BLUETOOTH_EGA17, WIFIANDBLE_EGA13 or other types.
     */
    int closeDoorDelay;
    /**
     * EGA key 29. Unlike most rows, its text shows this parsed number rather than the raw two
     * characters.
     */
    int closeDoorAuth;
    int isSetRemote;
    /**
     * Written by EGA key 2A and by key CD. Dialog 111 uses it as the radio choice.
     */
    int alarmMode;
    /**
     * EGA key 3F. On WIFIANDBLE_EGA13 it is also the radio choice of dialog 120, which then uses
     * dialog type 249.
     */
    int slowSpeed;
    /**
     * Assigned by showDisconnectDialog only when the activity is not finishing. A type 2 event and
     * the next showDisconnectDialog dismiss it while it is showing.
     */
    private AlertDialog dialogDeConnectd;

    /**
     * True only while onCreate runs; it is cleared just before the first request is sent.
     */
    boolean isFirst;
    /**
     * Capitalised, unlike its neighbours. It is written by EGA key 27 and by key D7, and shown as
     * text in dialog 108.
     */
    int OpenDoorDelay;
    boolean isSend = false;
    /**
     * Written by EGA key 3B and by key DA: 0 shows limit2_mode1, any other value limit2_mode2.
     * Dialog 121 uses it as the radio choice.
     */
    int limit2Mode;
    /**
     * Written by EGB key 28 and by key CA. Dialog 6 uses it as the radio choice, with dialog type
     * 256 on WIFIANDBLE_PGA and WIFIANDBLE_PGB.
     */
    int limitMode;
    /**
     * EGB key 2C: 0 shows limit_direction1, other values limit_direction2. Dialog 9 uses it as the
     * radio choice.
     */
    int powerDirection;
    /**
     * Written by EGB key 2D and by key CB. Dialog 10 uses it as the radio choice.
     */
    int limitDirection;
    /**
     * EGB key 29: 0 shows the keynum3 text, any other value the keynum1 text. Dialog 7 uses it as
     * the radio choice.
     */
    int remoteMode;
    /**
     * EGA key 3D. Dialog 118 uses it as the radio choice under the air mode title.
     */
    int airMode1;
    int closeport;
    /**
     * Key 52: 0, 1 and 2 have their own texts and any higher value shows the induction text.
     * Dialog 252 uses it as the radio choice.
     */
    int ega13_closeport;

    /**
     * Key DC, shown as text in dialog 233.
     */
    int high_stop;
    /**
     * Key D4, the radio choice of dialog 231.
     */
    int open_port;
    /**
     * Key 51, decoded like key 52, and the radio choice of dialog 251.
     */
    int ega13_openport;
    /**
     * Key D3, the radio choice of dialog 230.
     */
    int card_port;
    //普通关门
    int close_auto;
    //刷卡关门
    int close_autocard;
    /**
     * Key E4: 0 shows door_type0 and other values door_type1.
     */
    int door_type;
    /**
     * Written by EGA key 3E and by key D9: 0 shows door_num0 and other values door_num1. Dialog
     * 119 uses it as the radio choice.
     */
    int doorNum;

    /**
     * EGA key 24, opened as id 105.
     */
    int hightspeedTime1;
    /**
     * EGA key 25, opened as id 106.
     */
    int hightspeedTime2;
    /**
     * Written by EGA key 2B and by key D1; dialog 112 shows it as text.
     */
    int electLockTime;
    /**
     * Written by EGA key 2C and by key D0; dialog 113 uses it as the radio choice.
     */
    int electLockMode;
    /**
     * EGA key 2D. Dialog 114 shows it with the sidenew message for RF_BLE, WIFIANDBLE EGA/EGB and
     * PGA/PGB types.
     */
    int sidePort2;
    /**
     * EGA key 3C, shown as text in dialog 115.
     */
    int sidePort1;
    //手遥
    int mremotre1;
    /**
     * Keys E0, E1 and E2, the radio choices of ids 236, 237 and 238. All four remote ids map to
     * one shared dialog type per device.
     */
    int mremotre2;
    int mremotre3;
    int mremotre4;

    /**
     * Key BA, shown as text in dialog 211.
     */
    int open_slow2;
    /**
     * Key BB, shown as text in dialog 212.
     */
    int close_slow2;
    //低速开门
    int open_slow1;
    //低速关门
    int close_slow1;


    /**
     * Key D6, the radio choice of dialog 242.
     */
    int sidePort2new;
    /**
     * Key D5, the radio choice of dialog 241.
     */
    int sidePort1new;
    /**
     * Key C0, shown as text in dialog 217.
     */
    int open_high_speed2;
    /**
     * Key C1, shown as text in dialog 218.
     */
    int close_high_speed2;
    /**
     * Key C2, shown as text in dialog 219.
     */
    int open_low_speed2;
    /**
     * Key C6, shown as text in dialog 223.
     */
    int open_low_speed1;
    /**
     * Key C7, shown as text in dialog 224.
     */
    int close_low_speed1;
    //高速开门
    int open_high_speed1;
    /**
     * Key C3, shown as text in dialog 220.
     */
    int close_low_speed2;
    //高速关门
    int close_high_speed1;


    /**
     * Key B4, shown as text in dialog 205.
     */
    int open_high_obstruction1;
    /**
     * Key B6, shown as text in dialog 207.
     */
    int open_low_obstruction1;
    /**
     * Key B0, shown as text in dialog 201.
     */
    int open_high_obstruction2;
    /**
     * Key B2, shown as text in dialog 203.
     */
    int open_low_obstruction2;
    /**
     * Key B5, shown as text in dialog 206.
     */
    int close_high_obstruction1;
    /**
     * Key B7, shown as text in dialog 208.
     */
    int close_low_obstruction1;
    /**
     * Key B1, shown as text in dialog 202.
     */
    int close_high_obstruction2;
    /**
     * Key B3, shown as text in dialog 204.
     */
    int close_low_obstruction2;

    /**
     * Key B9, the radio choice of dialog 210.
     */
    int obstruction_opt;
    /**
     * Key B8, shown as text in dialog 209.
     */
    int obstruction_times;
    /**
     * Key E6, shown as text in dialog 259.
     */
    int limit_return;
    /**
     * Key E7, shown as text in dialog 260.
     */
    int limit_reverse;

    //EGA13
    int ega13_24card;
    /**
     * Key 53, shown as text in dialog 253.
     */
    int ega13_obstruction;

    /**
     * Key E5: 0 shows paramer_aw08_E5_p and other values the unlock text.
     */
    int aw08_lock;
    /**
     * Key E3, the radio choice of dialog 243.
     */
    int close_port;
    /**
     * EGB key 26, shown as text in dialog 5.
     */
    int closedoorCountdown;
    /**
     * EGB key 27, shown as text in dialog 4.
     */
    int closedoorTime;
    /**
     * EGA key 21, shown as text in dialog 102.
     */
    int highpeed1Obstruction;
    /**
     * EGA key 23, shown as text in dialog 104.
     */
    int highpeed2Obstruction;
    /**
     * EGB key 21. The same key means highpeed1Obstruction in the EGA table; this field opens
     * dialog 1.
     */
    int hightspeedObstruction;
    /**
     * EGA key 20, shown as text in dialog 101.
     */
    int lowspeed1Obstruction;
    /**
     * EGA key 22, shown as text in dialog 103.
     */
    int lowspeed2Obstruction;
    /**
     * Key DE, the radio choice of dialog 234.
     */
    int motor_direction_stop;
    /**
     * EGB key 25, shown as text in dialog 3.
     */
    int opendoorTime;
    /**
     * Key C9, shown as text in dialog 226.
     */
    int peopel_close_time;
    /**
     * Key C8, shown as text in dialog 225.
     */
    int peopel_open_time;
    /**
     * Key CE, the radio choice of dialog 227.
     */
    int sences;
    /**
     * Key CF, shown as text in dialog 228.
     */
    int sences_close_time;
    /**
     * Key D2, the radio choice of dialog 229.
     */
    int start_port;

    /**
     * Same value as the literal 10001 that onRequestPermissionsResult passes to
     * startActivityForResult. The two places must give the same number to refer to the same
     * request.
     */
    public final int BLE_ADDCARD_REQUEST = 10001;
    /**
     * 老的qs门禁设置菜单
     */
    public final int lowspeed1Obstruction_opt = 0x65;
    /**
     * 0x66 is 102. It is opened by the highpeed1 obstruction rows and their EGA17 copies alike.
     */
    public final int highpeed1Obstruction_opt = 0x66;
    /**
     * 0x67 is 103, opened by both the plain and the 17 rows of key 22.
     */
    public final int lowspeed2Obstruction_opt = 0x67;
    /**
     * 0x68 is 104. On BLUETOOTH_EGA17 its dialog uses the highpeedmain title and message.
     */
    public final int highpeed2Obstruction_opt = 0x68;
    //高速时间
    public final int hightspeedTime1_opt = 0x69;
    /**
     * 0x6a is 106, opened by the rows of EGA key 25.
     */
    public final int hightspeedTime2_opt = 0x6a;
    //刷卡后的开门关门延时时间
    public final int cardCloseTime_opt = 0x6b;
    //刷卡后的开门时间
    public final int openDoorDelay_opt = 0x6c;
    //刷卡后关门的延时时间
    public final int closeDoorDelay_opt = 0x6d;
    //是否开启门磁开关
    public final int closeDoorAuth_opt = 0x6e;
    //是否打开门禁的警报
    public final int alarmMode_opt = 0x6f;
    //电锁打开时间
    public final int electLockTime_opt = 0x70;
    //电锁模式
    public final int electLockMode_opt = 0x71;
    //5,6保护时间
    public final int sidePort2_opt = 0x72;
    //1,2保护时间
    public final int sidePort1_opt = 0x73;
    //开启时间,单位s
    public final int openSockTime_opt = 0x74;
    //设置单门还是双门
    public final int oneOpen1_opt = 0x75;
    //55DD菜单
    public final int airMode1_opt = 0x76;
    //门的数量
    public final int doorNum_opt = 0x77;
    //慢速速度
    public final int slowSpeed_opt = 0x78;
    //关门到位限位模式
    public final int limit2Mode_opt = 0x79;
    //刷卡后的开门关门延时时间
    public final int cardCloseTime_opt18 = 0x7a;
    /**
     * Named without the underscore the others use. 0x7b is 123, opened by both motion slow rows to
     * show motionSlow as text.
     */
    public final int motionSlowopt = 0x7b;
    //高速障碍
    public final int hightspeedObstruction_opt = 0x1;
    //高速时间
    public final int hightspeedTime_opt = 0x2;
    //开门完成定时
    public final int opendoorTime_opt = 0x3;
    //关门完成定时
    public final int closedoorTime_opt = 0x4;
    //关门提前定时
    public final int closedoorCountdown_opt = 0x5;
    //限位模式
    public final int limitMode_opt = 0x06;
    //遥控模式
    public final int remoteMode_opt = 0x07;
    //气泵模式
    public final int airMode_opt = 0x08;
    //电源方向
    public final int powerDirection_opt = 0x09;
    //限位起始方向
    public final int limitDirection_opt = 0x0a;
    //是否断电开门
    public final int openDoor_opt = 0x0b;
    //是否恢复出厂设置
    public final int reset_opt = 0x0c;
    //高速关门设置
    public final int hightSpeedClose_opt = 0x0e;
    //关门慢速及开门慢速统一设置
    public final int motionSlowMenu_opt = 0x0f;
    /**
     * 全部0-255的修改调换到百位
     */
    //开门高速2 障碍参数 201
    public final int open_high_obstruction2_opt = 0xc9;
    //关门高速2 障碍参数 202
    public final int close_high_obstruction2_opt = 0xca;
    //开门低速2 障碍参数 203
    public final int open_low_obstruction2_opt = 0xcb;
    //关门低速2 障碍参数 204
    public final int close_low_obstruction2_opt = 0xcc;
    //开门高速1 障碍参数 205
    public final int open_high_obstruction1_opt = 0xcd;
    //关门高速1 障碍参数 206
    public final int close_high_obstruction1_opt = 0xce;
    //开门低速1 障碍参数 207
    public final int open_low_obstruction1_opt = 0xcf;
    //关门低速1 障碍参数 208
    public final int close_low_obstruction1_opt = 0xd0;
    // 209
    public final int obstruction_times_opt = 0xd1;
    // 210
    public final int obstruction_opt_opt = 0xd2;
    // 211
    public final int open_slow2_opt = 0xd3;
    // 212
    public final int close_slow2_opt = 0xd4;
    // 213
    public final int open_slow1_opt = 0xd5;
    // 214
    public final int close_slow1_opt = 0xd6;
    // 215
    public final int close_auto_opt = 0xd7;
    // 216
    public final int close_autocard_opt = 0xd8;
    //开门高速走的第2档位的距离 217
    public final int open_high_speed2_opt = 0xd9;
    //关门高速走的第2档位的距离 218
    public final int close_high_speed2opt = 0xda;
    //走开门低速第2档位的距离 219
    public final int open_low_speed2opt = 0xdb;
    //走关门低速第2档位的距离 220
    public final int close_low_speed2opt = 0xdc;
    //走开门高速第1档位的距离 221
    public final int open_high_speed1_opt = 0xdd;
    //走关门高速第1档位的距离 222
    public final int close_high_speed1opt = 0xde;
    //走开门低速第1档位的距离 223
    public final int open_low_speed1opt = 0xdf;
    //走关门低速第1档位的距离 224
    public final int close_low_speed1opt = 0xe0;
    // 225
    public final int peopel_open_time_opt = 0xe1;
    // 226
    public final int peopel_close_time_opt = 0xe2;
    // 227
    public final int sences_opt = 0xe3;
    // 228
    public final int sences_close_time_opt = 0xe4;
    // 229
    public final int start_port_opt = 0xe5;
    // 230
    public final int card_port_opt = 0xe6;
    // 231
    public final int open_port_opt = 0xe7;
    // 232
    public final int batter_opt = 0xe8;
    // 233
    public final int high_stop_opt = 0xe9;
    // 234
    public final int motor_direction_stop_opt = 0xea;
    // 235
    public final int mremotre1_opt = 0xeb;
    // 236
    public final int mremotre2_opt = 0xec;
    // 237
    public final int mremotre3_opt = 0xed;
    // 238
    public final int mremotre4_opt = 0xee;
    //1#2# 241
    public final int sidePort1_optnew = 0xf1;
    //5#6#保护时间 242
    public final int sidePort2_optnew = 0xf2;
    // 243
    public final int close_port_opt = 0xf3;
    //设置门类型 247
    public final int door_type_opt = 0xf7;
    //AW08 锁类型 248
    public final int aw08_lock_opt = 0xf8;
    //接卡器24V
    public final int ega13_24card_opt = 0xfa;
    //接卡器开门通路
    public final int ega13_openport_opt = 0xfb;
    //接卡器关门通路
    public final int ega13_closeport_opt = 0xfc;
    //接卡器防夹口设置
    public final int ega13_obstruction_opt = 0xfd;

    // 259
    public final int limit_return_opt = 0x103;
    //关门末端反弹距离 260
    public final int limit_reverse_opt = 0x104;

    public static final int DEFAULT_ZERO = 0;

    // 0:no choose ; 1:free ;2:ProtectionTime1; 3:ProtectionTime2
    int radioChoose = 0x00;
    int num = 0x00;
    /**
     * Created together with the activity and passed to every request in this class as the reply
     * target. The calls here post codes 2, 6, 7, 29, 30 and 31 to it.
     */
    private Handler mHandler = new BleParametersSetHandler(this);

    /**
     * This wrapper and the lettered ones down to showToastMessageLowerG1 all forward the text
     * unchanged to showToastShort; they differ only by name.
     */
    public static void showToastMessageA0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * 断开设备的dialog
     */
    public static void showDisconnectDialog(BleParametersSetActivity activity) {
        // A disconnect dialog that is still showing is dismissed and cancelled first, so repeated
        // calls leave only the newest one on screen and in dialogDeConnectd.
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // Back press cannot close it, so the user leaves it through its button, whose
        // BleParametersResetDialogListener receives the activity. A type 2 connection event also
        // dismisses it.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new BleParametersResetDialogListener(activity));
        // Skipped while the activity is finishing. dialogDeConnectd then keeps the earlier,
        // already dismissed dialog instead of a new one.
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    public static void showToastMessageB0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * Disconnects first and then stops scanning, on the BleManager fetched when the activity
     * object was built. The null check covers only a null from getInstance at that moment.
     */
    public static void disconnectController(BleParametersSetActivity activity) {
        if (activity.controller != null) {
            activity.controller.disconnect();
            activity.controller.stopScan();
        }
    }

    public static void showToastMessageC0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }


    public static void showToastMessageD(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageD0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageE(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageE0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageF(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageF0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageG(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageG0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageH(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageH0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageI(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageI0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageJ(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageJ0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageK(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageK0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageL(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageL0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageM(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageM0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageN(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageN0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageO(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageO0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageP(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageP0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageQ(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageQ0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageR(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageR0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageS(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageS0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageT(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageT0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageU(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageU0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageV(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageV0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageW(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageW0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageX(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageX0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageY(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageY0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageZ(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageZ0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerA0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerA1(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerB0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerB1(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerC0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerC1(BleParametersSetActivity activity, String message) {

        activity.showToastShort(message);
    }

    public static void showToastMessageLowerD0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerD1(BleParametersSetActivity activity, String message) {

        activity.showToastShort(message);
    }

    public static void showToastMessageLowerE0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerE1(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerF0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerF1(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerG0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerG1(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }


    /**
     * Sends a full menu string through the server and reports with codes 30 and 31. These differ
     * from the 29 used by sendCommandString and sendJsonCommand, so mHandler can tell replies of
     * this path apart. mWifiDevice and its aliDeviceVo must be set before the call, and only
     * JSONException is caught here.
     */
    public static void sendSetMenuCommand(BleParametersSetActivity activity, String menu) {
        try {
            // The JSON body is built even on the EGA/EGB path, which sends the raw menu string
            // instead and does not use it.
            JSONObject paramsObject = new JSONObject();
            paramsObject.put("type", "SET_MENU");
            JSONObject value = new JSONObject();
            value.put("value", menu);
            paramsObject.put("object", value);
            // For a 12-character menu, valuesSet becomes its first two characters followed by
            // characters 10 and 11; for example "A1B2C3D4E5F6" gives "A1F6". Other lengths leave
            // valuesSet unchanged.
            if (menu != null && menu.length() == 12) {
                activity.valuesSet = menu.substring(0, 2) + menu.substring(10, 12);
            }
            // EGA/EGB devices are set through the sub-device menu request, others by a wifi code
            if ("RF_BLE_EGA".equals(activity.deviceType) || "RF_BLE_EGB".equals(activity.deviceType)) {
                // Both branches pass the same menu, userId, token and TAG. Only the sub-device
                // request also carries hostId.
                ApiRequests.setSubDeviceMenu(30, activity, activity.mHandler, activity.userId, activity.mWifiDevice.aliDeviceVo.id, activity.token, menu, activity.hostId, activity.TAG);
            } else {
                ApiRequests.sendWifiCode(activity, activity.token, activity.userId, activity.mWifiDevice.aliDeviceVo.id, paramsObject, "", activity.mHandler, 30, 31, activity.TAG);

            }
        } catch (JSONException e) {
            // On a JSON failure the trace is printed, the exception is saved through
            // FileLogUtils.saveCrashLog, and its message goes to mHandler as code 31.
            e.printStackTrace();
            FileLogUtils.saveCrashLog(activity, e, e);
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 31);
        }
    }

    // Static accessors used by callbacks and helper classes of this activity.

    public static void accessShowToastShort00(BleParametersSetActivity activity, String s) {
        // The accessShowToastShortNN methods, interleaved with the getters below, all forward
        // their text unchanged to showToastShort.
        activity.showToastShort(s);
    }

    public static void accessShowToastShort01(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Returns the address stored by the first matching scan event, or null before one arrives.
     */
    public static String getAddress(BleParametersSetActivity activity) {
        return activity.address;
    }

    public static void accessShowToastShort02(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort03(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String getBleName(BleParametersSetActivity activity) {
        return activity.bleName;
    }

    public static void accessShowToastShort04(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort05(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Null until the first showConnectDialog call. After that it is the same reused
     * ProgressDialog, whether or not it is showing.
     */
    public static ProgressDialog getConnectDialog(BleParametersSetActivity activity) {
        return activity.connectDialog;
    }

    public static void accessShowToastShort06(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort07(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Null before the first showConnectDialog call and again after cancelConnectTimer, so a caller
     * must check it before cancelling.
     */
    public static CountDownTimer getConnectTimer(BleParametersSetActivity activity) {
        return activity.connectTimer;
    }

    public static void accessShowToastShort08(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort09(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Returns the BleManager fetched when the activity object was built, not a fresh getInstance
     * result.
     */
    public static BleManager getController(BleParametersSetActivity activity) {
        return activity.controller;
    }

    public static void accessShowToastShort10(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort11(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Null until showDisconnectDialog has shown one; afterwards it may be a dialog that was
     * already dismissed.
     */
    public static AlertDialog getDialogDeConnectd(BleParametersSetActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static void accessShowToastShort12(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort13(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Same result as isConnect(activity) further down. The flag starts true; it becomes false on
     * showConnectDialog, a failed write, markDisconnected, event type 3 or event type 1 with a
     * false status, and true again only on event type 2.
     */
    public static boolean getIsConnect(BleParametersSetActivity activity) {
        return activity.isConnect;
    }

    public static void accessShowToastShort14(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Same Gson instance as getMGson returns.
     */
    public static Gson getGson(BleParametersSetActivity activity) {
        return activity.mGson;
    }

    public static void accessShowToastShort15(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Same Handler as getMHandler returns; replies posted to it are handled by
     * BleParametersSetHandler.
     */
    public static Handler getHandler(BleParametersSetActivity activity) {
        return activity.mHandler;
    }

    public static void accessShowToastShort16(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * The parameter dialog last built, which may already be dismissed; null after
     * showParameterDialog cleared it and before it built a new one.
     */
    public static BleParametersChoiceDialog getSetDialog(BleParametersSetActivity activity) {
        return activity.mSetDialog;
    }

    public static void accessShowToastShort17(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Same object as getMWifiDevice returns; null when onCreate found no deviceJson.
     */
    public static WifiDevice getWifiDevice(BleParametersSetActivity activity) {
        return activity.mWifiDevice;
    }

    public static void accessShowToastShort18(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Never null after onCreate, because a missing preference is read as an empty string.
     */
    public static String getToken(BleParametersSetActivity activity) {
        return activity.token;
    }

    public static void accessShowToastShort19(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Null when the stored userId string was empty.
     */
    public static Long getUserId(BleParametersSetActivity activity) {
        return activity.userId;
    }

    public static void accessShowToastShort20(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * The only writer of bleIsOpen in this class.
     */
    public static void setBleIsOpen(BleParametersSetActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void accessShowToastShort21(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Does the same as markNotFirstConnected.
     */
    public static void clearFirstConnected(BleParametersSetActivity activity) {
        activity.firstConnected = false;
    }

    public static void accessShowToastShort22(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Only clears the flag. Unlike showConnectDialog, it shows no dialog and starts no timer.
     */
    public static void markDisconnected(BleParametersSetActivity activity) {
        activity.isConnect = false;
    }

    public static void accessShowToastShort23(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort24(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Goes through the server as a sub-device menu with code 29, not over the BLE link.
     */
    public static void accessSendCommandString(BleParametersSetActivity activity, String s) {
        activity.sendCommandString(s);
    }

    public static void accessShowToastShort25(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Reuses one ProgressDialog: an existing one is dismissed before being shown again, and only a
     * missing one is created, so repeated calls never stack dialogs. isConnect is cleared before
     * showing. The previous timer is cancelled before a new BleParametersTimeoutTimer starts, so
     * connectTimer always points at the only live timer, which scan events require before they
     * connect.
     */
    public final void showConnectDialog() {
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(BleParametersSetActivity.this);
        }
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back press may cancel it but a touch outside may not. The key listener, set after show,
        // receives the activity.
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new BleParametersKeyListener(BleParametersSetActivity.this));

        cancelConnectTimer();
        // CountDownTimer.start returns the timer itself, so the field holds the instance that is
        // already counting.
        connectTimer = new BleParametersTimeoutTimer(BleParametersSetActivity.this).start();
    }

    /**
     * 发送数据
     */
    public static void sendCommandData(BleParametersSetActivity activity, String listCode) {
        // An empty code shows a "No data!" toast and writes nothing. equals is called on listCode,
        // so it must not be null.
        if (listCode.equals("")) {//没有得到数据
            Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
        } else {
            // The code is logged and split by CameraLogUtils.logAndSplit with " " as the
            // separator, so "2F 01 0A" gives three tokens.
            String[] str1 = CameraLogUtils.logAndSplit("发送命令Data: ", listCode, activity.TAG, " ");
            try {
                // Each token becomes exactly one byte, element 0 of HexCodec.hexToBytes for that
                // token, so three tokens make a three-byte command.
                byte[] cmd = new byte[str1.length];
                for (int i = 0; i < str1.length; i++) {
                    cmd[i] = HexCodec.hexToBytes(str1[i])[0];
                }
                // A true result from writeBytes needs no further step. A false result marks the
                // link down and either reopens the connect dialog, when the device has a
                // deviceName, or posts code 7 to mHandler.
                if (activity.controller.writeBytes(cmd)) {
                } else {
                    activity.isConnect = false;
                    WifiDevice mWifiDevice = activity.mWifiDevice;
                    // The deviceName is what type 4 scan events fall back to when bleName is
                    // empty. Without it a reconnect could not match a scanned device, so the
                    // handler is told instead.
                    if (mWifiDevice != null && !TextUtils.isEmpty(mWifiDevice.getAliDeviceVo().getDeviceName())) {
                        activity.showConnectDialog();
                    } else {
                        activity.mHandler.sendEmptyMessage(7);
                    }
                }
            } catch (Exception e1) {
                // Any exception while converting or writing is logged with an "error:" prefix and
                // reported to mHandler as code 7, the same code as the no-name failure above.
                CameraLogUtils.logException(e1, new StringBuilder("error:"), activity.TAG);
                activity.mHandler.sendEmptyMessage(7);
            }
        }
    }

    /**
     * Builds the screen in a fixed order. Views are found first because applyMenuCode and the
     * click loop use them, and EventBus registration pairs with the unregister in onDestroy. Login
     * data and extras are read before applyMenuCode decodes the starting code, BLE setup runs only
     * with hasBleControl, and the first request goes out last.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ble_parameters_set);
        // Each findViewById result is cast to its field's type. An id absent from the layout
        // yields null, which surfaces only when that view is first used.
        this.titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        this.titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        this.imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        this.titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        this.tvHightspeedObstruction = (TextView) findViewById(R.id.tv_hightspeed_obstruction);
        this.llHightspeedObstruction = (LinearLayout) findViewById(R.id.ll_hightspeed_obstruction);
        this.tvLowspeed = (TextView) findViewById(R.id.tv_lowspeed);
        this.llLowspeed = (LinearLayout) findViewById(R.id.ll_lowspeed);
        this.tvHightspeed = (TextView) findViewById(R.id.tv_hightspeed);
        this.llHightspeed = (LinearLayout) findViewById(R.id.ll_hightspeed);
        this.tvHightspeedClose = (TextView) findViewById(R.id.tv_hightspeed_close);
        this.llHightspeedClose = (LinearLayout) findViewById(R.id.ll_hightspeed_close);
        this.tvHightspeedTime = (TextView) findViewById(R.id.tv_hightspeed_time);
        this.llHightspeedTime = (LinearLayout) findViewById(R.id.ll_hightspeed_time);
        this.tvOpendoorTime = (TextView) findViewById(R.id.tv_opendoor_time);
        this.llOpendoorTime = (LinearLayout) findViewById(R.id.ll_opendoor_time);
        this.tvClosedoorTime = (TextView) findViewById(R.id.tv_closedoor_time);
        this.llClosedoorTime = (LinearLayout) findViewById(R.id.ll_closedoor_time);
        this.tvClosedoorCountdown = (TextView) findViewById(R.id.tv_closedoor_countdown);
        this.llClosedoorCountdown = (LinearLayout) findViewById(R.id.ll_closedoor_countdown);
        this.tv_aw8_lock = (TextView) findViewById(R.id.tv_aw8_lock);
        this.ll_aw8_lock = (LinearLayout) findViewById(R.id.ll_aw8_lock);
        this.tvLimitMode = (TextView) findViewById(R.id.tv_limit_mode);
        this.llLimitMode = (LinearLayout) findViewById(R.id.ll_limit_mode);
        this.tv_limit_modenew = (TextView) findViewById(R.id.tv_limit_modenew);
        this.ll_limit_modenew = (LinearLayout) findViewById(R.id.ll_limit_modenew);
        this.tvRemoteMode = (TextView) findViewById(R.id.tv_remote_mode);
        this.tv_motor_direction_stop_tiitle = (TextView) findViewById(R.id.tv_motor_direction_stop_tiitle);
        this.llRemoteMode = (LinearLayout) findViewById(R.id.ll_remote_mode);
        this.tvAirMode = (TextView) findViewById(R.id.tv_air_mode);
        this.llAirMode = (LinearLayout) findViewById(R.id.ll_air_mode);
        this.tvPowerDirection = (TextView) findViewById(R.id.tv_power_direction);
        this.llPowerDirection = (LinearLayout) findViewById(R.id.ll_power_direction);
        this.tvLimitDirection = (TextView) findViewById(R.id.tv_limit_direction);
        this.llLimitDirection = (LinearLayout) findViewById(R.id.ll_limit_direction);
        this.llOneOpen = (LinearLayout) findViewById(R.id.ll_one_open);
        this.tvOneOpen = (TextView) findViewById(R.id.tv_one_open);
        this.llEgb18 = (LinearLayout) findViewById(R.id.ll_egb18);
        this.title_tv_text = (TextView) findViewById(R.id.title_tv_text);
        this.tvLowspeed1Obstruction = (TextView) findViewById(R.id.tv_lowspeed1_obstruction);
        this.llLowspeed1Obstruction = (LinearLayout) findViewById(R.id.ll_lowspeed1_obstruction);
        this.tvLowspeed2Obstruction = (TextView) findViewById(R.id.tv_lowspeed2_obstruction);
        this.llLowspeed2Obstruction = (LinearLayout) findViewById(R.id.ll_lowspeed2_obstruction);
        this.tvHighpeed1Obstruction = (TextView) findViewById(R.id.tv_highpeed1_obstruction);
        this.llHighpeed1Obstruction = (LinearLayout) findViewById(R.id.ll_highpeed1_obstruction);
        this.tvHighpeed2Obstruction = (TextView) findViewById(R.id.tv_highpeed2_obstruction);
        this.llHighpeed2Obstruction = (LinearLayout) findViewById(R.id.ll_highpeed2_obstruction);
        this.tvHightspeedTime1 = (TextView) findViewById(R.id.tv_hightspeed_time1);
        this.llHightspeedTime1 = (LinearLayout) findViewById(R.id.ll_hightspeed_time1);
        this.tvHightspeedTime2 = (TextView) findViewById(R.id.tv_hightspeed_time2);
        this.llHightspeedTime2 = (LinearLayout) findViewById(R.id.ll_hightspeed_time2);
        this.tvCardCloseTime = (TextView) findViewById(R.id.tv_card_close_time);
        this.llCardCloseTime = (LinearLayout) findViewById(R.id.ll_card_close_time);
        this.tvCardCloseTime18 = (TextView) findViewById(R.id.tv_card_close_time18);
        this.llCardCloseTime18 = (LinearLayout) findViewById(R.id.ll_card_close_time18);
        this.tvOpenDoorDelay = (TextView) findViewById(R.id.tv_open_door_delay);
        this.llOpenDoorDelay = (LinearLayout) findViewById(R.id.ll_open_door_delay);
        this.tvCloseDoorDelay = (TextView) findViewById(R.id.tv_close_door_delay);
        this.llCloseDoorDelay = (LinearLayout) findViewById(R.id.ll_close_door_delay);
        this.tvCloseDoorAuth = (TextView) findViewById(R.id.tv_close_door_auth);
        this.llCloseDoorAuth = (LinearLayout) findViewById(R.id.ll_close_door_auth);
        this.tvAlarmMode = (TextView) findViewById(R.id.tv_alarm_mode);
        this.llAlarmMode = (LinearLayout) findViewById(R.id.ll_alarm_mode);
        this.tvElectLockTime = (TextView) findViewById(R.id.tv_elect_lock_time);
        this.llElectLockTime = (LinearLayout) findViewById(R.id.ll_elect_lock_time);
        this.tvElectLockMode = (TextView) findViewById(R.id.tv_elect_lock_mode);
        this.llElectLockMode = (LinearLayout) findViewById(R.id.ll_elect_lock_mode);
        this.tvSidePort1 = (TextView) findViewById(R.id.tv_side_port1);
        this.llSidePort1 = (LinearLayout) findViewById(R.id.ll_side_port1);
        this.tvSidePort2 = (TextView) findViewById(R.id.tv_side_port2);
        this.llSidePort2 = (LinearLayout) findViewById(R.id.ll_side_port2);
        this.tvOpenSockTime = (TextView) findViewById(R.id.tv_open_sock_time);
        this.llOpenSockTime = (LinearLayout) findViewById(R.id.ll_open_sock_time);
        this.tvOneOpen1 = (TextView) findViewById(R.id.tv_one_open1);
        this.llOneOpen1 = (LinearLayout) findViewById(R.id.ll_one_open1);
        this.tvAirMode1 = (TextView) findViewById(R.id.tv_air_mode1);
        this.llDoorNum = (LinearLayout) findViewById(R.id.ll_doorNum);
        this.tvDoorNum = (TextView) findViewById(R.id.tv_doorNum);
        this.llAirMode1 = (LinearLayout) findViewById(R.id.ll_air_mode1);
        this.tvSlowSpeed = (TextView) findViewById(R.id.tv_slow_speed);
        this.llLimit2Mode = (LinearLayout) findViewById(R.id.ll_limit2_mode);
        this.tvLimit2Mode = (TextView) findViewById(R.id.tv_limit2_mode);
        this.llSlowSpeed = (LinearLayout) findViewById(R.id.ll_slow_speed);
        this.llEga14 = (LinearLayout) findViewById(R.id.ll_ega14);
        this.llDeviceReset = (LinearLayout) findViewById(R.id.ll_device_reset);
        // The cast here must match the layout element, as this row is a RelativeLayout unlike the
        // LinearLayout rows.
        this.llDeviceSycn = (RelativeLayout) findViewById(R.id.ll_device_sycn);
        this.tvSycnAssistance = (TextView) findViewById(R.id.tv_sycn_assistance);
        this.tvSycn = (TextView) findViewById(R.id.tv_sycn);
        this.tvLowspeed1Obstruction17 = (TextView) findViewById(R.id.tv_lowspeed1_obstruction17);
        this.llLowspeed1Obstruction17 = (LinearLayout) findViewById(R.id.ll_lowspeed1_obstruction17);
        this.tvHighpeed1Obstruction17 = (TextView) findViewById(R.id.tv_highpeed1_obstruction17);
        this.llHighpeed1Obstruction17 = (LinearLayout) findViewById(R.id.ll_highpeed1_obstruction17);
        this.tvLowspeed2Obstruction17 = (TextView) findViewById(R.id.tv_lowspeed2_obstruction17);
        this.llLowspeed2Obstruction17 = (LinearLayout) findViewById(R.id.ll_lowspeed2_obstruction17);
        this.tvHighpeed2Obstruction17 = (TextView) findViewById(R.id.tv_highpeed2_obstruction17);
        this.llHighpeed2Obstruction17 = (LinearLayout) findViewById(R.id.ll_highpeed2_obstruction17);
        this.tvHightspeedTime117 = (TextView) findViewById(R.id.tv_hightspeed_time117);
        this.llHightspeedTime117 = (LinearLayout) findViewById(R.id.ll_hightspeed_time117);
        this.tvHightspeedTime217 = (TextView) findViewById(R.id.tv_hightspeed_time217);
        this.llHightspeedTime217 = (LinearLayout) findViewById(R.id.ll_hightspeed_time217);
        this.tvMotionSlow = (TextView) findViewById(R.id.tv_motion_slow);
        this.llMotionSlow = (LinearLayout) findViewById(R.id.ll_motion_slow);
        this.tvMotionSlow18 = (TextView) findViewById(R.id.tv_motion_slow18);
        this.llMotionSlow18 = (LinearLayout) findViewById(R.id.ll_motion_slow18);
        this.tvMotionSlowmenu = (TextView) findViewById(R.id.tv_ll_motion_slow_menu);
        this.llMotionSlowMenu = (LinearLayout) findViewById(R.id.ll_motion_slow_menu);
        this.tv_open_high_obstructionstr2 = (TextView) findViewById(R.id.tv_open_high_obstructionstr2);
        this.tv_open_high_obstruction2 = (TextView) findViewById(R.id.tv_open_high_obstruction2);
        this.ll_open_high_obstruction2 = (LinearLayout) findViewById(R.id.ll_open_high_obstruction2);
        this.ll_close_high_obstruction2 = (LinearLayout) findViewById(R.id.ll_close_high_obstruction2);
        this.tv_close_high_obstructionstr2 = (TextView) findViewById(R.id.tv_close_high_obstructionstr2);
        this.tv_close_hight_obstruction2 = (TextView) findViewById(R.id.tv_close_hight_obstruction2);
        this.ll_open_low_obstruction2 = (LinearLayout) findViewById(R.id.ll_open_low_obstruction2);
        this.tv_open_low_obstructionstr2 = (TextView) findViewById(R.id.tv_open_low_obstructionstr2);
        this.tv_open_low_obstruction2 = (TextView) findViewById(R.id.tv_open_low_obstruction2);
        this.ll_close_low_obstruction2 = (LinearLayout) findViewById(R.id.ll_close_low_obstruction2);
        this.tv_close_low_obstructionstr2 = (TextView) findViewById(R.id.tv_close_low_obstructionstr2);
        this.tv_close_low_obstruction2 = (TextView) findViewById(R.id.tv_close_low_obstruction2);
        this.tv_open_high_obstructionstr1 = (TextView) findViewById(R.id.tv_open_high_obstructionstr1);
        this.tv_open_high_obstruction1 = (TextView) findViewById(R.id.tv_open_high_obstruction1);
        this.ll_open_high_obstruction1 = (LinearLayout) findViewById(R.id.ll_open_high_obstruction1);
        this.ll_close_high_obstruction1 = (LinearLayout) findViewById(R.id.ll_close_high_obstruction1);
        this.tv_close_high_obstructionstr1 = (TextView) findViewById(R.id.tv_close_high_obstructionstr1);
        this.tv_close_hight_obstruction1 = (TextView) findViewById(R.id.tv_close_hight_obstruction1);
        this.ll_open_low_obstruction1 = (LinearLayout) findViewById(R.id.ll_open_low_obstruction1);
        this.tv_open_low_obstructionstr1 = (TextView) findViewById(R.id.tv_open_low_obstructionstr1);
        this.tv_open_low_obstruction1 = (TextView) findViewById(R.id.tv_open_low_obstruction1);
        this.ll_close_low_obstruction1 = (LinearLayout) findViewById(R.id.ll_close_low_obstruction1);
        this.tv_close_low_obstructionstr1 = (TextView) findViewById(R.id.tv_close_low_obstructionstr1);
        this.tv_close_low_obstruction1 = (TextView) findViewById(R.id.tv_close_low_obstruction1);
        this.ll_obstruction_times = (LinearLayout) findViewById(R.id.ll_obstruction_times);
        this.tv_obstruction_times = (TextView) findViewById(R.id.tv_obstruction_times);
        this.ll_obstruction_opt = (LinearLayout) findViewById(R.id.ll_obstruction_opt);
        this.tv_obstruction_opt = (TextView) findViewById(R.id.tv_obstruction_opt);
        this.ll_open_slow2 = (LinearLayout) findViewById(R.id.ll_open_slow2);
        this.tv_open_slowstr2 = (TextView) findViewById(R.id.tv_open_slowstr2);
        this.tv_open_slow2 = (TextView) findViewById(R.id.tv_open_slow2);
        this.ll_close_slow2 = (LinearLayout) findViewById(R.id.ll_close_slow2);
        this.tv_close_slowstr2 = (TextView) findViewById(R.id.tv_close_slowstr2);
        this.tv_close_slow2 = (TextView) findViewById(R.id.tv_close_slow2);
        this.ll_open_slow1 = (LinearLayout) findViewById(R.id.ll_open_slow1);
        this.tv_open_slowstr1 = (TextView) findViewById(R.id.tv_open_slowstr1);
        this.tv_open_slow1 = (TextView) findViewById(R.id.tv_open_slow1);
        this.ll_close_slow1 = (LinearLayout) findViewById(R.id.ll_close_slow1);
        this.tv_close_slowstr1 = (TextView) findViewById(R.id.tv_close_slowstr1);
        this.tv_close_slow1 = (TextView) findViewById(R.id.tv_close_slow1);
        this.ll_close_auto = (LinearLayout) findViewById(R.id.ll_close_auto);
        this.tv_close_auto = (TextView) findViewById(R.id.tv_close_auto);
        this.ll_close_autocard = (LinearLayout) findViewById(R.id.ll_close_autocard);
        this.tv_close_autocard = (TextView) findViewById(R.id.tv_close_autocard);
        this.ll_open_high_speed2 = (LinearLayout) findViewById(R.id.ll_open_high_speed2);
        this.tv_open_high_speedstr2 = (TextView) findViewById(R.id.tv_open_high_speedstr2);
        this.tv_open_high_speed2 = (TextView) findViewById(R.id.tv_open_high_speed2);
        this.ll_close_high_speed2 = (LinearLayout) findViewById(R.id.ll_close_high_speed2);
        this.tv_close_high_speedstr2 = (TextView) findViewById(R.id.tv_close_high_speedstr2);
        this.tv_close_hight_speed2 = (TextView) findViewById(R.id.tv_close_hight_speed2);
        this.ll_open_low_speed2 = (LinearLayout) findViewById(R.id.ll_open_low_speed2);
        this.tv_open_low_speedstr2 = (TextView) findViewById(R.id.tv_open_low_speedstr2);
        this.tv_open_low_speed2 = (TextView) findViewById(R.id.tv_open_low_speed2);
        this.ll_close_low_speed2 = (LinearLayout) findViewById(R.id.ll_close_low_speed2);
        this.tv_close_low_speedstr2 = (TextView) findViewById(R.id.tv_close_low_speedstr2);
        this.tv_close_low_speed2 = (TextView) findViewById(R.id.tv_close_low_speed2);
        this.ll_open_high_speed1 = (LinearLayout) findViewById(R.id.ll_open_high_speed1);
        this.tv_open_high_speedstr1 = (TextView) findViewById(R.id.tv_open_high_speedstr1);
        this.tv_open_high_speed1 = (TextView) findViewById(R.id.tv_open_high_speed1);
        this.ll_close_high_speed1 = (LinearLayout) findViewById(R.id.ll_close_high_speed1);
        this.tv_close_high_speedstr1 = (TextView) findViewById(R.id.tv_close_high_speedstr1);
        this.tv_close_hight_speed1 = (TextView) findViewById(R.id.tv_close_hight_speed1);
        this.ll_open_low_speed1 = (LinearLayout) findViewById(R.id.ll_open_low_speed1);
        this.tv_open_low_speedstr1 = (TextView) findViewById(R.id.tv_open_low_speedstr1);
        this.tv_open_low_speed1 = (TextView) findViewById(R.id.tv_open_low_speed1);
        this.ll_close_slow_speed1 = (LinearLayout) findViewById(R.id.ll_close_slow_speed1);
        this.tv_close_slow_speedstr1 = (TextView) findViewById(R.id.tv_close_slow_speedstr1);
        this.tv_close_slow_speed1 = (TextView) findViewById(R.id.tv_close_slow_speed1);
        this.ll_peopel_open_time = (LinearLayout) findViewById(R.id.ll_peopel_open_time);
        this.tv_peopel_open_time = (TextView) findViewById(R.id.tv_peopel_open_time);
        this.ll_peopel_close_time = (LinearLayout) findViewById(R.id.ll_peopel_close_time);
        this.tv_peopel_close_time = (TextView) findViewById(R.id.tv_peopel_close_time);
        this.ll_limit_directionnew = (LinearLayout) findViewById(R.id.ll_limit_directionnew);
        this.tv_limit_directionnew = (TextView) findViewById(R.id.tv_limit_directionnew);
        this.ll_air_modenew = (LinearLayout) findViewById(R.id.ll_air_modenew);
        this.tv_air_modenew = (TextView) findViewById(R.id.tv_air_modenew);
        this.ll_alarm_modenew = (LinearLayout) findViewById(R.id.ll_alarm_modenew);
        this.tv_alarm_modenew = (TextView) findViewById(R.id.tv_alarm_modenew);
        this.ll_sences = (LinearLayout) findViewById(R.id.ll_sences);
        this.tv_sences = (TextView) findViewById(R.id.tv_sences);
        this.ll_sences_close_time = (LinearLayout) findViewById(R.id.ll_sences_close_time);
        this.tv_sences_close_time = (TextView) findViewById(R.id.tv_sences_close_time);
        this.ll_elect_lock_modenew = (LinearLayout) findViewById(R.id.ll_elect_lock_modenew);
        this.tv_elect_lock_modenew = (TextView) findViewById(R.id.tv_elect_lock_modenew);
        this.ll_elect_lock_timemew = (LinearLayout) findViewById(R.id.ll_elect_lock_timemew);
        this.tv_elect_lock_timenew = (TextView) findViewById(R.id.tv_elect_lock_timenew);
        this.ll_start_port = (LinearLayout) findViewById(R.id.ll_start_port);
        this.tv_start_port = (TextView) findViewById(R.id.tv_start_port);
        this.ll_card_port = (LinearLayout) findViewById(R.id.ll_card_port);
        this.tv_card_port = (TextView) findViewById(R.id.tv_card_port);
        this.ll_open_port = (LinearLayout) findViewById(R.id.ll_open_port);
        this.tv_open_port = (TextView) findViewById(R.id.tv_open_port);
        this.ll_close_port = (LinearLayout) findViewById(R.id.ll_close_port);
        this.tv_close_port = (TextView) findViewById(R.id.tv_close_port);
        this.ll_side_port1new = (LinearLayout) findViewById(R.id.ll_side_port1new);
        this.tv_side_port1new = (TextView) findViewById(R.id.tv_side_port1new);
        this.ll_side_port2new = (LinearLayout) findViewById(R.id.ll_side_port2new);
        this.tv_side_port2new = (TextView) findViewById(R.id.tv_side_port2new);
        this.ll_open_door_delaynew = (LinearLayout) findViewById(R.id.ll_open_door_delaynew);
        this.tv_open_door_delaynew = (TextView) findViewById(R.id.tv_open_door_delaynew);
        this.ll_close_door_delaynew = (LinearLayout) findViewById(R.id.ll_close_door_delaynew);
        this.tv_close_door_delaynew = (TextView) findViewById(R.id.tv_close_door_delaynew);
        this.ll_doorNumnew = (LinearLayout) findViewById(R.id.ll_doorNumnew);
        this.tv_doorNumnew = (TextView) findViewById(R.id.tv_doorNumnew);
        this.ll_limit_type = (LinearLayout) findViewById(R.id.ll_limit_type);
        this.tv_limit_type = (TextView) findViewById(R.id.tv_limit_type);
        this.ll_batter = (LinearLayout) findViewById(R.id.ll_batter);
        this.tv_batter = (TextView) findViewById(R.id.tv_batter);
        this.ll_high_stop = (LinearLayout) findViewById(R.id.ll_high_stop);
        this.tv_high_stop = (TextView) findViewById(R.id.tv_high_stop);
        this.ll_motor_direction_stop = (LinearLayout) findViewById(R.id.ll_motor_direction_stop);
        this.tv_motor_direction_stop = (TextView) findViewById(R.id.tv_motor_direction_stop);
        this.ll_remotre1 = (LinearLayout) findViewById(R.id.ll_remotre1);
        this.tv_mremotre1 = (TextView) findViewById(R.id.tv_mremotre1);
        this.ll_remotre2 = (LinearLayout) findViewById(R.id.ll_remotre2);
        this.tv_mremotre2 = (TextView) findViewById(R.id.tv_mremotre2);
        this.ll_remotre3 = (LinearLayout) findViewById(R.id.ll_remotre3);
        this.tv_mremotre3 = (TextView) findViewById(R.id.tv_mremotre3);
        this.ll_remotre4 = (LinearLayout) findViewById(R.id.ll_remotre4);
        this.tv_mremotre4 = (TextView) findViewById(R.id.tv_mremotre4);
        this.ll_doortype = (LinearLayout) findViewById(R.id.ll_doortype);
        this.tv_doortype = (TextView) findViewById(R.id.tv_doortype);
        this.ll_ega13_24card = (LinearLayout) findViewById(R.id.ll_ega13_24card);
        this.tv_ega13_24card = (TextView) findViewById(R.id.tv_ega13_24card);
        this.ll_ega13_openport = (LinearLayout) findViewById(R.id.ll_ega13_openport);
        this.tv_ega13_openport = (TextView) findViewById(R.id.tv_ega13_openport);
        this.ll_ega13_closeport = (LinearLayout) findViewById(R.id.ll_ega13_closeport);
        this.tv_ega13_closeport = (TextView) findViewById(R.id.tv_ega13_closeport);
        this.ll_ega13_obstruction = (LinearLayout) findViewById(R.id.ll_ega13_obstruction);
        this.tv_ega13_obstruction = (TextView) findViewById(R.id.tv_ega13_obstruction);
        this.ll_limit_return = (LinearLayout) findViewById(R.id.ll_limit_return);
        this.tv_limit_return = (TextView) findViewById(R.id.tv_limit_return);
        this.ll_limit_reverse = (LinearLayout) findViewById(R.id.ll_limit_reverse);
        this.tv_limit_reverse = (TextView) findViewById(R.id.tv_limit_reverse);
        // Registered before any BLE work starts, so that scan and connection events started below
        // reach onEventMainThread.
        EventBus.getDefault().register(this);
        // Marks the span of onCreate; it is cleared again just before the first request.
        this.isFirst = true;
        // Defaults to true when the caller passes no such extra.
        this.hasBleControl = getIntent().getBooleanExtra("hasBleControl", true);
        this.bleName = getIntent().getStringExtra("bleName");
        // A missing token becomes an empty string, not null.
        this.sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.token = this.sp.getString("token", "");
        // userId is stored as a string. An empty string leaves the Long null, while a non-numeric
        // one makes Long.parseLong throw NumberFormatException out of onCreate.
        String string = this.sp.getString("userId", "");
        if (!"".equals(string)) {
            this.userId = Long.parseLong(string);
        }
        // Gson options: complex map keys are written as arrays, HTML characters are not escaped,
        // non-static inner classes are skipped, and null fields are written out.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        this.mGson = gsonBuilder.create();
        // deviceType, assistenValueNow, bleId and hostId are kept exactly as passed, without
        // trimming; only bleId is trimmed later, when the request is built.
        String stringExtra = getIntent().getStringExtra("deviceJson");
        this.deviceType = getIntent().getStringExtra("deviceType");
        this.meauVaule = getIntent().getStringExtra("assistenValueNow");
        this.bleId = getIntent().getStringExtra("bleId");
        this.hostId = getIntent().getStringExtra("hostId");
        // Without deviceJson, mWifiDevice stays null and the block below is skipped, leaving model
        // null and properties the empty list.
        if (stringExtra != null && !"".equals(stringExtra)) {
            this.mWifiDevice = (WifiDevice) this.mGson.fromJson(stringExtra, WifiDevice.class);
        }
        // model and properties are copied only when aliDeviceVo exists, so a device without it
        // keeps both defaults.
        if (this.mWifiDevice != null && this.mWifiDevice.getAliDeviceVo() != null) {
            this.model = this.mWifiDevice.aliDeviceVo.getModel();
            this.properties = this.mWifiDevice.getAliDeviceVo().properties;
        }
        // Runs after deviceJson is parsed and model is set, with whatever assistenValueNow held,
        // which is null if the extra was not passed.
        applyMenuCode(this.meauVaule);
        for (int i = 0; i < this.properties.size(); i++) {
            TextUtils.equals(this.properties.get(i).key, "keyNum");
        }
        // Language type 2 keeps the layout's text sizes; any other type gets smaller title texts
        // and right padding.
        if (MultiLanguageUtil.getInstance().getLanguageType() != 2) {
            this.titleBtnRight.setTextSize(12.0f);
            this.title_tv_text.setTextSize(16.0f);
            this.title_tv_text.setPadding(0, 0, 40, 0);
        }
        if (this.hasBleControl) {
            // BLEService is started and BleManager initialised before the receiver exists.
            // intentService is kept so onDestroy can stop the same service.
            this.intentService = new Intent(this, BLEService.class);
            startService(this.intentService);
            BleManager.getInstance().initBle();
            this.receiver = new BleParametersStateReceiver(this);
            // Listens for the five actions given to buildActionFilter plus the ACL connected and
            // disconnected broadcasts of BluetoothDevice.
            IntentFilter buildActionFilter = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", "android.bluetooth.adapter.action.STATE_CHANGED");
            buildActionFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            buildActionFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            // From API 33, TIRAMISU, registration goes through BleActivityReceivers; older
            // versions call registerReceiver directly with the same filter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BleActivityReceivers.registerBleParametersSetReceiver(this, this.receiver, buildActionFilter);
            } else {
                registerReceiver(this.receiver, buildActionFilter);
            }
        }
        // The title and the right button text are set after the BLE setup, and the button becomes
        // visible here.
        setBarTitle(getString(R.string.ble_smart_set));
        this.titleBtnRight.setVisibility(View.VISIBLE);
        this.titleBtnRight.setText(getResources().getString(R.string.app_engineerstatu2));
        // Language type 1 gets the smaller right-button text here as well.
        if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
            this.titleBtnRight.setTextSize(12.0f);
        }
        // Cleared before either first request is sent.
        this.isFirst = false;
        if (this.hasBleControl) {
            // The first BLE request is posted 1000 ms later on a Handler of the thread running
            // onCreate, after the service start and initBle above.
            new Handler().postDelayed(new BleParamSendTask(this), 1000);
        } else {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("type", "SET_MENU");
                JSONObject jSONObject2 = new JSONObject();
                // The value is "2F" followed by BleProtocolHelper.encodeId of the trimmed bleId.
                // trim is called on bleId directly, so this path requires the bleId extra.
                jSONObject2.put("value", "2F" + BleProtocolHelper.encodeId(this.bleId.trim()));
                jSONObject.put("object", jSONObject2);
                // RF_BLE_EGA and RF_BLE_EGB get the raw string through sendCommandString; every
                // other type gets the JSON above through sendJsonCommand. Both report to mHandler
                // with code 29.
                if (TextUtils.equals("RF_BLE_EGA", this.deviceType) || TextUtils.equals("RF_BLE_EGB", this.deviceType)) {
                    sendCommandString("2F" + BleProtocolHelper.encodeId(this.bleId.trim()));
                } else {
                    sendJsonCommand(jSONObject);
                }
            } catch (JSONException e) {
                // A JSONException only prints its trace: no request is sent and no message is
                // posted.
                e.printStackTrace();
            }
        }
        // Every row gets a ViewClickListener with code 4. Rows list both the ll_ container and
        // its tv_ text so that a tap on either is handled. For some rows only the str label is
        // listed, not the value view. A new row needs its ids added here, and each id must be
        // present in the layout, or findViewById returns null and setOnClickListener throws.
        for (int i2 : new int[]{R.id.tv_hightspeed_obstruction, R.id.ll_hightspeed_obstruction, R.id.tv_lowspeed, R.id.ll_lowspeed, R.id.tv_hightspeed, R.id.ll_hightspeed, R.id.tv_hightspeed_time, R.id.ll_hightspeed_time, R.id.tv_opendoor_time, R.id.ll_opendoor_time, R.id.tv_closedoor_time, R.id.ll_closedoor_time, R.id.tv_closedoor_countdown, R.id.ll_closedoor_countdown, R.id.tv_limit_mode, R.id.ll_limit_mode, R.id.tv_remote_mode, R.id.ll_remote_mode, R.id.tv_air_mode, R.id.ll_air_mode, R.id.tv_power_direction, R.id.ll_power_direction, R.id.tv_limit_direction, R.id.ll_limit_direction, R.id.ll_one_open, R.id.tv_one_open, R.id.title_btn_right, R.id.ll_hightspeed_close, R.id.tv_hightspeed_close, R.id.tv_sycn, R.id.ll_device_sycn, R.id.tv_lowspeed1_obstruction, R.id.ll_lowspeed1_obstruction, R.id.tv_lowspeed2_obstruction, R.id.ll_lowspeed2_obstruction, R.id.tv_highpeed1_obstruction, R.id.ll_highpeed1_obstruction, R.id.tv_highpeed2_obstruction, R.id.ll_highpeed2_obstruction, R.id.tv_hightspeed_time1, R.id.ll_hightspeed_time1, R.id.tv_hightspeed_time2, R.id.ll_hightspeed_time2, R.id.tv_card_close_time, R.id.ll_card_close_time, R.id.tv_card_close_time18, R.id.ll_card_close_time18, R.id.tv_open_door_delay, R.id.ll_open_door_delay, R.id.tv_close_door_delay, R.id.ll_close_door_delay, R.id.tv_close_door_auth, R.id.ll_close_door_auth, R.id.tv_alarm_mode, R.id.ll_alarm_mode, R.id.tv_elect_lock_time, R.id.ll_elect_lock_time, R.id.tv_elect_lock_mode, R.id.ll_elect_lock_mode, R.id.tv_side_port1, R.id.ll_side_port1, R.id.tv_side_port2, R.id.ll_side_port2, R.id.tv_open_sock_time, R.id.ll_open_sock_time, R.id.tv_one_open1, R.id.ll_one_open1, R.id.tv_air_mode1, R.id.ll_air_mode1, R.id.tv_slow_speed, R.id.ll_slow_speed, R.id.ll_ega14, R.id.ll_device_reset, R.id.ll_doorNum, R.id.tv_doorNum, R.id.ll_limit2_mode, R.id.tv_limit2_mode, R.id.tv_lowspeed1_obstruction17, R.id.ll_lowspeed1_obstruction17, R.id.tv_highpeed1_obstruction17, R.id.ll_highpeed1_obstruction17, R.id.tv_lowspeed2_obstruction17, R.id.ll_lowspeed2_obstruction17, R.id.tv_highpeed2_obstruction17, R.id.ll_highpeed2_obstruction17, R.id.tv_hightspeed_time117, R.id.ll_hightspeed_time117, R.id.tv_hightspeed_time217, R.id.ll_hightspeed_time217, R.id.ll_motion_slow, R.id.tv_motion_slow, R.id.ll_motion_slow18, R.id.tv_motion_slow18, R.id.ll_motion_slow_menu, R.id.tv_ll_motion_slow_menu, R.id.tv_open_high_obstructionstr2, R.id.ll_open_high_obstruction2, R.id.tv_close_high_obstructionstr2, R.id.ll_close_high_obstruction2, R.id.tv_open_low_obstructionstr2, R.id.ll_open_low_obstruction2, R.id.tv_close_low_obstructionstr2, R.id.ll_close_low_obstruction2, R.id.tv_open_high_obstructionstr1, R.id.ll_open_high_obstruction1, R.id.tv_close_high_obstructionstr1, R.id.ll_close_high_obstruction1, R.id.tv_open_low_obstructionstr1, R.id.ll_open_low_obstruction1, R.id.tv_close_low_obstructionstr1, R.id.ll_close_low_obstruction1, R.id.ll_obstruction_times, R.id.tv_obstruction_times, R.id.ll_obstruction_opt, R.id.tv_obstruction_opt, R.id.ll_open_slow2, R.id.tv_open_slow2, R.id.ll_close_slow2, R.id.tv_close_slow2, R.id.ll_open_slow1, R.id.tv_open_slow1, R.id.ll_close_slow1, R.id.tv_close_slow1, R.id.ll_close_auto, R.id.tv_close_auto, R.id.ll_close_autocard, R.id.tv_close_autocard, R.id.tv_air_modenew, R.id.ll_air_modenew, R.id.ll_open_high_speed2, R.id.tv_open_high_speedstr2, R.id.ll_close_high_speed2, R.id.tv_close_high_speedstr2, R.id.ll_open_low_speed2, R.id.tv_open_low_speedstr2, R.id.ll_close_low_speed2, R.id.tv_close_low_speedstr2, R.id.ll_peopel_open_time, R.id.tv_peopel_open_time, R.id.tv_limit_modenew, R.id.ll_limit_modenew, R.id.ll_limit_directionnew, R.id.tv_limit_directionnew, R.id.ll_alarm_modenew, R.id.tv_alarm_modenew, R.id.ll_elect_lock_modenew, R.id.tv_elect_lock_modenew, R.id.ll_card_port, R.id.tv_card_port, R.id.ll_side_port1new, R.id.tv_side_port1new, R.id.ll_open_door_delaynew, R.id.tv_open_door_delaynew, R.id.ll_doorNumnew, R.id.tv_doorNumnew, R.id.ll_open_high_speed1, R.id.tv_open_high_speedstr1, R.id.ll_close_high_speed1, R.id.tv_close_high_speedstr1, R.id.ll_open_low_speed1, R.id.tv_open_low_speedstr1, R.id.ll_close_slow_speed1, R.id.tv_close_slow_speedstr1, R.id.ll_peopel_close_time, R.id.tv_peopel_close_time, R.id.ll_sences, R.id.tv_sences, R.id.ll_sences_close_time, R.id.tv_sences_close_time, R.id.ll_elect_lock_timemew, R.id.tv_elect_lock_timenew, R.id.ll_start_port, R.id.tv_start_port, R.id.ll_open_port, R.id.tv_open_port, R.id.ll_side_port2new, R.id.tv_side_port2new, R.id.ll_close_door_delaynew, R.id.tv_close_door_delaynew, R.id.ll_limit_type, R.id.tv_limit_type, R.id.ll_batter, R.id.tv_batter, R.id.ll_high_stop, R.id.tv_high_stop, R.id.ll_motor_direction_stop, R.id.tv_motor_direction_stop, R.id.ll_remotre1, R.id.tv_mremotre1, R.id.ll_remotre2, R.id.tv_mremotre2, R.id.ll_remotre3, R.id.tv_mremotre3, R.id.ll_remotre4, R.id.tv_mremotre4, R.id.ll_close_port, R.id.tv_close_port, R.id.ll_doortype, R.id.tv_doortype, R.id.ll_aw8_lock, R.id.tv_aw8_lock, R.id.ll_ega13_24card, R.id.tv_ega13_24card, R.id.ll_ega13_openport, R.id.tv_ega13_openport, R.id.ll_ega13_closeport, R.id.tv_ega13_closeport, R.id.ll_ega13_obstruction, R.id.tv_ega13_obstruction, R.id.ll_limit_return, R.id.tv_limit_return, R.id.ll_limit_reverse, R.id.tv_limit_reverse}) {
            findViewById(i2).setOnClickListener(new ViewClickListener(this, 4));
        }
    }

    /**
     * Each time the screen comes forward it requests the latest assistance record, with replies
     * going to mHandler. Any exception, for example from a null mWifiDevice, is caught and printed
     * so the screen still resumes. isShow is set first, so BleMessage events are accepted from
     * here on.
     */
    @Override
    public final void onResume() {
        isShow = true;
        try {
            ApiRequests.getLatestAssistanceRecord(this, mHandler, userId, mWifiDevice.getAliDeviceVo().getId(), token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onResume();
    }

    /**
     * Clears the timer and connect dialog before dropping event and broadcast hooks, so no timeout
     * or event can act on the closing screen. The service is stopped only if this activity started
     * it.
     */
    @Override
    public final void onDestroy() {
        isShow = false;
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        // Pairs with the register call in onCreate, so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
        if (intentService != null) {
            stopService(intentService);
        }
        if (receiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered; the null check keeps the non-BLE path away from that call.
            unregisterReceiver(receiver);
        }
        receiver = null;
        super.onDestroy();
    }

    /**
     * Cancels the timer and forgets it. Clearing the field is what stops type 4 scan events from
     * starting another connection; a second call finds null and does nothing.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Runs on the main thread through ThreadMode.MAIN, so it touches views and dialogs directly.
     * Type 1 with a false status and type 3 mark the link down, type 2 completes a connection,
     * type 4 is a scan result and type 6 carries received data; type 0 and any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        if (!isShow) {
            return;
        }
        switch (message.type) {
            case 0:
                break;
            case 1:
                // A true status leaves isConnect as it was.
                if (!message.status) {
                    isConnect = false;
                }
                break;
            case 2:
                // A completed connection shows a toast, sets both connection flags, stops the
                // timeout and closes the connect and disconnect dialogs, so no timeout fires after
                // success.
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                firstConnected = false;
                isConnect = true;
                Log.d(TAG, "发送receivedData: message没有被拦截");
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                // The disconnect dialog is closed only when it is still showing.
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                break;
            case 3:
                isConnect = false;
                break;
            case 4:
                String name = message.name;
                String address = message.address;
                // An empty bleName is filled from the device's deviceName, which needs a non-null
                // aliDeviceVo on mWifiDevice.
                if (TextUtils.isEmpty(bleName)) {
                    if (mWifiDevice != null) {
                        bleName = mWifiDevice.getAliDeviceVo().getDeviceName();
                    }
                }
                // Substring match: indexOf returns -1 only when bleName does not occur anywhere in
                // the scanned name.
                if (!TextUtils.isEmpty(bleName) && name.indexOf(bleName) != -1) {
                    // Only while a connect attempt's timer runs, and only for the first match,
                    // since address must still be empty.
                    if (connectTimer != null) {
                        if (this.address == null || "".equals(this.address)) {
                            this.address = address;

                            // The connect runnable is posted 300 ms later on a handler from
                            // CameraLogUtils.createHandler, by which time address holds the match.
                            CameraLogUtils.createHandler().postDelayed(new BleParametersConnectRunnable(this), 300L);
                        }
                    }
                }
                break;
            case 6: {
                String receivedData = message.message;
                // The received text is forwarded unchanged to mHandler with code 6.
                CommonUtils.sendHandlerMessage(mHandler, receivedData, 6);
                break;
            }
        }
    }

    /**
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 授权结果
     */
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only request 35 is handled. If the first permission was granted, ScanCodeActivity starts
        // with type "bleAddCard" for result 10001; a denial or an empty result array does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 35:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, ScanCodeActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, 10001);
                }
                break;
        }
    }

    /**
     * Sends a raw string as a sub-device menu through the server with code 29 and hostId. Any
     * exception is saved to the crash log and its message goes to mHandler as code 31.
     */
    public final void sendCommandString(String code) {
        try {
            ApiRequests.setSubDeviceMenu(29, this, mHandler, userId, mWifiDevice.getAliDeviceVo().getId(), token, code, hostId, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Sends a JSON command through the server, with codes 29 and 31. The JSON is logged under the
     * tag error000 before sending, and exceptions are logged, saved and reported as code 31.
     */
    public final void sendJsonCommand(JSONObject jsonObject) {
        Log.e("error000", jsonObject.toString());
        try {
            ApiRequests.sendWifiCode(this, token, userId, mWifiDevice.getAliDeviceVo().getId(), jsonObject, "", mHandler, 29, 31, TAG);
        } catch (Exception e) {
            Log.e("error", e.toString());
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * applyMenuCode calls this before decoding, so each decode starts from a blank list and only
     * rows whose keys occur reappear. Rows not listed here, such as llOneOpen, llLowspeed,
     * llHightspeed and the sync and reset rows, keep their layout visibility.
     */
    public final void hideAllOptionViews() {
        this.llHightspeedObstruction.setVisibility(View.GONE);
        this.llHightspeedTime.setVisibility(View.GONE);
        this.llOpendoorTime.setVisibility(View.GONE);
        this.llClosedoorCountdown.setVisibility(View.GONE);
        this.llClosedoorTime.setVisibility(View.GONE);
        this.llLimitMode.setVisibility(View.GONE);
        this.llRemoteMode.setVisibility(View.GONE);
        this.llAirMode.setVisibility(View.GONE);
        this.llPowerDirection.setVisibility(View.GONE);
        this.llLimitDirection.setVisibility(View.GONE);
        this.llCardCloseTime18.setVisibility(View.GONE);
        this.llHightspeedClose.setVisibility(View.GONE);
        this.llMotionSlowMenu.setVisibility(View.GONE);
        this.llMotionSlow18.setVisibility(View.GONE);
        this.llLowspeed1Obstruction17.setVisibility(View.GONE);
        this.llLowspeed1Obstruction.setVisibility(View.GONE);
        this.llHighpeed1Obstruction17.setVisibility(View.GONE);
        this.llHighpeed1Obstruction.setVisibility(View.GONE);
        this.llLowspeed2Obstruction17.setVisibility(View.GONE);
        this.llLowspeed2Obstruction.setVisibility(View.GONE);
        this.llHighpeed2Obstruction17.setVisibility(View.GONE);
        this.llHighpeed2Obstruction.setVisibility(View.GONE);
        this.llHightspeedTime117.setVisibility(View.GONE);
        this.llHightspeedTime1.setVisibility(View.GONE);
        this.llHightspeedTime217.setVisibility(View.GONE);
        this.llHightspeedTime2.setVisibility(View.GONE);
        this.llCardCloseTime.setVisibility(View.GONE);
        this.llOpenDoorDelay.setVisibility(View.GONE);
        this.llCloseDoorDelay.setVisibility(View.GONE);
        this.llCloseDoorAuth.setVisibility(View.GONE);
        this.llAlarmMode.setVisibility(View.GONE);
        this.llElectLockTime.setVisibility(View.GONE);
        this.llElectLockMode.setVisibility(View.GONE);
        this.llSidePort2.setVisibility(View.GONE);
        this.llOpenSockTime.setVisibility(View.GONE);

        // For key 33 the text view itself is hidden and shown, not a row.
        this.tvOneOpen1.setVisibility(View.GONE);
        this.llLimit2Mode.setVisibility(View.GONE);
        this.llSidePort1.setVisibility(View.GONE);
        this.llAirMode1.setVisibility(View.GONE);

        this.llDoorNum.setVisibility(View.GONE);
        this.llSlowSpeed.setVisibility(View.GONE);

        this.llSlowSpeed.setVisibility(View.GONE);

        llMotionSlow.setVisibility(View.GONE);

        ll_open_high_obstruction2.setVisibility(View.GONE);
        ll_close_high_obstruction2.setVisibility(View.GONE);
        ll_open_low_obstruction2.setVisibility(View.GONE);
        ll_close_low_obstruction2.setVisibility(View.GONE);

        ll_open_high_obstruction1.setVisibility(View.GONE);
        ll_close_high_obstruction1.setVisibility(View.GONE);
        ll_open_low_obstruction1.setVisibility(View.GONE);
        ll_close_low_obstruction1.setVisibility(View.GONE);

        ll_obstruction_times.setVisibility(View.GONE);

        ll_obstruction_opt.setVisibility(View.GONE);

        ll_open_slow2.setVisibility(View.GONE);
        ll_close_slow2.setVisibility(View.GONE);
        ll_open_slow1.setVisibility(View.GONE);
        ll_close_slow1.setVisibility(View.GONE);

        ll_close_auto.setVisibility(View.GONE);
        ll_close_autocard.setVisibility(View.GONE);
        ll_open_high_speed2.setVisibility(View.GONE);
        ll_close_high_speed2.setVisibility(View.GONE);
        ll_open_low_speed2.setVisibility(View.GONE);
        ll_close_low_speed2.setVisibility(View.GONE);
        ll_open_high_speed1.setVisibility(View.GONE);
        ll_close_high_speed1.setVisibility(View.GONE);
        ll_open_low_speed1.setVisibility(View.GONE);
        ll_close_slow_speed1.setVisibility(View.GONE);
        ll_peopel_open_time.setVisibility(View.GONE);
        ll_peopel_close_time.setVisibility(View.GONE);


        ll_limit_modenew.setVisibility(View.GONE);
        ll_limit_directionnew.setVisibility(View.GONE);
        ll_air_modenew.setVisibility(View.GONE);
        ll_alarm_modenew.setVisibility(View.GONE);
        ll_sences.setVisibility(View.GONE);
        ll_sences_close_time.setVisibility(View.GONE);
        ll_elect_lock_modenew.setVisibility(View.GONE);
        ll_elect_lock_timemew.setVisibility(View.GONE);
        ll_start_port.setVisibility(View.GONE);
        ll_card_port.setVisibility(View.GONE);
        ll_open_port.setVisibility(View.GONE);
        ll_close_port.setVisibility(View.GONE);
        ll_side_port1new.setVisibility(View.GONE);
        ll_side_port2new.setVisibility(View.GONE);
        ll_open_door_delaynew.setVisibility(View.GONE);
        ll_close_door_delaynew.setVisibility(View.GONE);
        ll_doorNumnew.setVisibility(View.GONE);
        ll_limit_type.setVisibility(View.GONE);
        ll_batter.setVisibility(View.GONE);
        ll_high_stop.setVisibility(View.GONE);
        ll_motor_direction_stop.setVisibility(View.GONE);

        ll_remotre1.setVisibility(View.GONE);
        ll_remotre2.setVisibility(View.GONE);
        ll_remotre3.setVisibility(View.GONE);
        ll_remotre4.setVisibility(View.GONE);


        ll_doortype.setVisibility(View.GONE);

        ll_aw8_lock.setVisibility(View.GONE);

        ll_limit_return.setVisibility(View.GONE);
        ll_limit_reverse.setVisibility(View.GONE);

        ll_ega13_24card.setVisibility(View.GONE);
        ll_ega13_openport.setVisibility(View.GONE);
        ll_ega13_closeport.setVisibility(View.GONE);
        ll_ega13_obstruction.setVisibility(View.GONE);
    }

    /*
     * Builds and shows the dialog for a chosen parameter, selecting its title, message,
     * value and dialog type from the parameter id and the device type.
     */
    public final void showParameterDialog(int msg) {

        // A dialog still open from an earlier tap is dismissed and dropped first, so only one
        // parameter dialog exists at a time.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        // title, msgStr and itemStr start empty on each call, but radioChoose is a field: a case
        // that sets no radio choice passes on whatever value the last call left.
        String title = "";
        String msgStr = "";
        String itemStr = "";
        switch (msg) {
            // Value cases put the stored int into itemStr as text; for example a
            // hightspeedObstruction of 12 becomes "12".
            case 1:
                title = getResources().getString(R.string.parameters_hightspeed_obstruction);
                msgStr = getResources().getString(R.string.parameters_hightspeed_obstruction_msg);
                itemStr = hightspeedObstruction + "";
                break;
            // Radio cases set only radioChoose from the stored int and leave itemStr empty.
            case 247:
                title = getResources().getString(R.string.parameters_door_type);
                radioChoose = door_type;
                break;
            case 9:
                title = getResources().getString(R.string.parameters_power_direction);
                radioChoose = powerDirection;
                break;
            case 10:
                title = getResources().getString(R.string.parameters_limit_direction);
                radioChoose = limitDirection;
                break;
            // Only a title and message are set; no stored value is passed.
            case 11:
                title = getResources().getString(R.string.parameters_one_open);
                msgStr = getResources().getString(R.string.parameters_one_direction);
                break;
            case 6:
                title = getResources().getString(R.string.parameters_limit_mode);
                radioChoose = limitMode;
                break;
            case 7:
                title = getResources().getString(R.string.parameters_remote_mode);
                msgStr = getResources().getString(R.string.parameters_remote_mode_msg);
                radioChoose = remoteMode;
                break;
            case 8:
                title = getResources().getString(R.string.parameters_air_mode);
                msgStr = getResources().getString(R.string.parameters_air_mode_msg);
                radioChoose = airMode;
                break;
            // WIFIANDBLE_EGA13, WIFIANDBLE_EGC and WIFIANDBLE_EGE share the ega13 reset message;
            // every other type gets reset_direction.
            case 12:
                title = getResources().getString(R.string.parameters_reset);
                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGA13") || TextUtils.equals(deviceType, "WIFIANDBLE_EGC")
                        || TextUtils.equals(deviceType, "WIFIANDBLE_EGE")){
                    msgStr = getResources().getString(R.string.parameters_reset_ega13_msg);
                }else{
                    msgStr = getResources().getString(R.string.parameters_reset_direction);
                }
                break;
            // BLUETOOTH_EGA17 gets msg1 and WIFIANDBLE_EGA13 msg2; all other types get the plain
            // message. The value is OpenDoorDelay in every case.
            case 108:
                if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
                    title = getResources().getString(R.string.parameters_open_door_delay);
                    msgStr = getResources().getString(R.string.parameters_open_door_delay_msg1);
                } else {
                    title = getResources().getString(R.string.parameters_open_door_delay);
                    if (TextUtils.equals("WIFIANDBLE_EGA13", deviceType)) {
                        msgStr = getResources().getString(R.string.parameters_open_door_delay_msg2);
                    } else {
                        msgStr = getResources().getString(R.string.parameters_open_door_delay_msg);
                    }
                }
                itemStr = OpenDoorDelay + "";
                break;
            case 109:
                if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
                    msgStr = getResources().getString(R.string.parameters_close_door_delay_msg1);
                } else if (TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")) {
                    msgStr = getResources().getString(R.string.parameters_close_door_delay_msg2);
                }else {
                    msgStr = getResources().getString(R.string.parameters_close_door_delay_msg);
                }
                title = getResources().getString(R.string.parameters_close_door_delay);
                itemStr = closeDoorDelay + "";
                break;
            case 110:
                title = getResources().getString(R.string.parameters_close_door_auth);
                msgStr = getResources().getString(R.string.parameters_close_door_auth_msg);
                itemStr = closeDoorAuth + "";
                break;
            // WIFIANDBLE_EGC and model EGA1801 leave the message empty, and each gets its own
            // dialog type further down.
            case 111:
                title = getResources().getString(R.string.parameters_alarm_mode);
                radioChoose = alarmMode;
                if ( "WIFIANDBLE_EGC".equals(deviceType) || TextUtils.equals(model,"EGA1801")){
                    break;
                }
                msgStr = getResources().getString(R.string.parameters_alarm_mode_msg);
                break;
            case 112:
                title = getResources().getString(R.string.parameters_elect_lock_time);
                msgStr = getResources().getString(R.string.parameters_elect_lock_time_msg);
                itemStr = electLockTime + "";
                break;
            case 113:
                title = getResources().getString(R.string.parameters_elect_lock_mode);
                msgStr = getResources().getString(R.string.parameters_elect_lock_mode_msg);
                radioChoose = electLockMode;
                break;
            // The six RF_BLE and WIFIANDBLE EGA/EGB and PGA/PGB types listed use the sidenew
            // message, which dialog 115 also uses for the same types.
            case 114:
                title = getResources().getString(R.string.parameters_side_port2);
                if (TextUtils.equals("RF_BLE_EGA", deviceType)
                        || TextUtils.equals("RF_BLE_EGB", deviceType)
                        || TextUtils.equals("WIFIANDBLE_EGA", deviceType)
                        || TextUtils.equals("WIFIANDBLE_PGA", deviceType)
                        || TextUtils.equals("WIFIANDBLE_EGB", deviceType)
                        || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
                    msgStr = getResources().getString(R.string.parameters_sidenew_port1_msg);
                } else {
                    msgStr = getResources().getString(R.string.parameters_side_port2_msg);
                }

                itemStr = sidePort2 + "";
                break;
            case 115:
                title = getResources().getString(R.string.parameters_side_port1);
                if (TextUtils.equals("RF_BLE_EGA", deviceType)
                        || TextUtils.equals("RF_BLE_EGB", deviceType)
                        || TextUtils.equals("WIFIANDBLE_EGA", deviceType)
                        || TextUtils.equals("WIFIANDBLE_PGA", deviceType)
                        || TextUtils.equals("WIFIANDBLE_EGB", deviceType)
                        || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
                    msgStr = getResources().getString(R.string.parameters_sidenew_port1_msg);
                } else {
                    msgStr = getResources().getString(R.string.parameters_side_port1_msg);
                }
                itemStr = sidePort1 + "";
                break;
            case 116:
                title = getResources().getString(R.string.parameters_open_sock_time);
                msgStr = getResources().getString(R.string.parameters_open_sock_time_msg);
                itemStr = openSockTime + "";
                break;
            // Radio choice from key E5 under the paramer_aw08_E5 title.
            case 248:
                title = getResources().getString(R.string.paramer_aw08_E5);
                radioChoose = aw08_lock;
                break;

            case 14:
                title = getResources().getString(R.string.parameters_hightspeed_close);
                msgStr = getResources().getString(R.string.parameters_hightspeed_close_msg);
                itemStr = hightspeedClose + "";
                break;
            case 233:
                title = getResources().getString(R.string.parameters_high_stop);
                msgStr = getResources().getString(R.string.parameters_high_stop_msg);
                itemStr = high_stop + "";
                break;
            // BLUETOOTH_EGA17 replaces both title and message but keeps the same stored value. Ids
            // 102, 103 and 104 below follow the same pattern.
            case 101:
                title = getResources().getString(R.string.parameters_lowspeed1_obstruction);
                msgStr = getResources().getString(R.string.parameters_lowspeed1_obstruction_msg);
                itemStr = lowspeed1Obstruction + "";
                if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
                    title = getResources().getString(R.string.parameters_lowspeed1_obstruction1);
                    msgStr = getResources().getString(R.string.parameters_lowspeed_deputy_obstruction_msg);
                }
                break;
            case 102:
                title = getResources().getString(R.string.parameters_highpeed1_obstruction);
                msgStr = getResources().getString(R.string.parameters_highpeed1_obstruction_msg);
                itemStr = highpeed1Obstruction+"";
                if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
                    title = getResources().getString(R.string.parameters_highpeed1_obstruction1);
                    msgStr = getResources().getString(R.string.parameters_highpeed_deputy_obstruction_msg);
                }
                break;
            case 103:
                title = getResources().getString(R.string.parameters_lowspeed2_obstruction);
                msgStr = getResources().getString(R.string.parameters_lowspeed2_obstruction_msg);
                itemStr = lowspeed2Obstruction+"";
                if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
                    title = getResources().getString(R.string.parameters_lowspeed2_obstruction1);
                    msgStr = getResources().getString(R.string.parameters_lowspeedmain_obstruction_msg);
                }
                break;
            case 104:
                title = getResources().getString(R.string.parameters_highpeed2_obstruction);
                msgStr = getResources().getString(R.string.parameters_highpeed2_obstruction_msg);
                itemStr = highpeed2Obstruction+"";
                if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
                    title = getResources().getString(R.string.parameters_highpeedmain_obstruction);
                    msgStr = getResources().getString(R.string.parameters_highpeedmain_obstruction_msg);
                }
                break;
            case 2:
                title = getResources().getString(R.string.parameters_hightspeed_time);
                msgStr = getResources().getString(R.string.parameters_hightspeed_time_msg);
                itemStr = hightspeedTime + "";
                break;
            case 105:
                title = getResources().getString(R.string.parameters_hightspeed_time1);
                msgStr = getResources().getString(R.string.parameters_hightspeed_time1_msg);
                itemStr = hightspeedTime1 + "";
                break;
            case 106:
                title = getResources().getString(R.string.parameters_hightspeed_time2);
                msgStr = getResources().getString(R.string.parameters_hightspeed_time2_msg);
                itemStr = hightspeedTime2 + "";
                break;

            // opendoorTime from EGB key 25, with the peopel_open_time message.
            case 3:
                title = getResources().getString(R.string.parameters_opendoor_time);
                msgStr = getResources().getString(R.string.parameters_peopel_open_time_msg);
                itemStr = opendoorTime+"";
                break;

            case 4:
                title = getResources().getString(R.string.parameters_closedoor_time);
                if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
                    msgStr = getResources().getString(R.string.parameters_close_door_auth_msg);
                } else {
                    msgStr = getResources().getString(R.string.parameters_close_door_auth_msg);
                }
                itemStr = closedoorTime+"";
                break;
            case 107:
                title = getResources().getString(R.string.parameters_card_close_time);
                msgStr = getResources().getString(R.string.parameters_card_close_time_msg);
                itemStr = cardCloseTime +"";
                break;


            case 5:
                title = getResources().getString(R.string.parameters_closedoor_countdown);
                msgStr = getResources().getString(R.string.parameters_closedoor_countdown_msg);
                itemStr = closedoorCountdown+"";
                break;

            // motionSlow is shared by the EGA and EGB 4C rows.
            case 123:
                title = getResources().getString(R.string.parameters_slowspeed_time);
                msgStr = getResources().getString(R.string.parameters_slowspeed_time_msg);
                itemStr = motionSlow+"";
                break;
            // On WIFIANDBLE_EGA13 the value is both radio choice and text, with dialog type 249
            // set below; other types get text and a message.
            case 120:
                title = getResources().getString(R.string.parameters_slow_speed);
                if (TextUtils.equals("WIFIANDBLE_EGA13", deviceType)) {
                    radioChoose = slowSpeed;
                    itemStr = slowSpeed+"";
                }else {
                    itemStr = slowSpeed+"";
                    msgStr = getResources().getString(R.string.parameters_slow_speed_msg);
                }
                break;
            case 15:
                title = getResources().getString(R.string.parameters_slowspeed_menu);
                radioChoose = motionSlowMenu;
                break;
            case 235:
                title = getResources().getString(R.string.parameters_remotre1);
                radioChoose = mremotre1;
                break;
            case 236:
                title = getResources().getString(R.string.parameters_remotre2);
                radioChoose = mremotre2;
                break;
            case 237:
                title = getResources().getString(R.string.parameters_remotre3);
                radioChoose = mremotre3;
                break;
            case 238:
                title = getResources().getString(R.string.parameters_remotre4);
                radioChoose = mremotre4;
                break;
            // Radio choice from EGA key 3D under the same title and message as id 8.
            case 118:
                title = getResources().getString(R.string.parameters_air_mode);
                msgStr = getResources().getString(R.string.parameters_air_mode_msg);
                radioChoose = airMode1;
                break;
            case 122:
                title = getResources().getString(R.string.parameters_card_close_time);
                msgStr = getResources().getString(R.string.parameters_card_close_time_msg);
                itemStr = cardCloseTime18 +"";
                break;
            case 229:
                title = getResources().getString(R.string.parameters_start_port);
                radioChoose = start_port;
                break;
            case 230:
                title = getResources().getString(R.string.parameters_card_port);
                radioChoose = card_port;
                break;
            case 231:
                title = getResources().getString(R.string.parameters_open_port);
                radioChoose = open_port;
                break;
            case 232:
                title = getResources().getString(R.string.parameters_batter);
                radioChoose = batter;
                break;
            case 207:
                title = getResources().getString(R.string.parameters_low_open_obstruction1);
                msgStr = getResources().getString(R.string.parameters_low_open_obstruction_msg);
                itemStr = open_low_obstruction1+"";
                break;
            case 208:
                title = getResources().getString(R.string.parameters_low_close_obstruction1);
                msgStr = getResources().getString(R.string.parameters_low_close_obstruction_msg);
                itemStr = close_low_obstruction1+"";
                break;
            // For WIFIANDBLE_EGE and BLUETOOTH_AW08 the title becomes the set text plus the
            // aw08_b4 text. String.replace changes every occurrence, so on EGE "1-10" becomes
            // "1-6" and then every remaining "3" becomes "1"; a "30" in the message would read
            // "10".
            case 205:
                title = getResources().getString(R.string.parameters_highpeed_open_obstruction1);
                msgStr = getResources().getString(R.string.parameters_highpeed_open_obstruction_msg);
                itemStr = open_high_obstruction1+"";
                if (TextUtils.equals("WIFIANDBLE_EGE", deviceType)
                        || TextUtils.equals(deviceType, "BLUETOOTH_AW08")){
                    title = getResources().getString(R.string.add_group_txt_title_set) + getResources().getString(R.string.paramer_aw08_b4);
                    msgStr = getResources().getString(R.string.paramer_aw08_b4msg);
                    if (TextUtils.equals("WIFIANDBLE_EGE", deviceType)){
                        msgStr = msgStr.replace("1-10", "1-6");
                        msgStr = msgStr.replace("3", "1");
                    }
                }
                break;
            // WIFIANDBLE_EGB and WIFIANDBLE_PGB use the obstruction0 title, and WIFIANDBLE_EGC a
            // title made of the set, door4 and obstruction texts. Ids 202, 211, 212 and 217 to 220
            // repeat this pattern.
            case 201:
                title = getResources().getString(R.string.parameters_highpeed_open_obstruction2);
                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
                    title=getResources().getString(R.string.parameters_highpeed_open_obstruction0);
                }else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
                    title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_highpeed_open_obstruction);

                }
                msgStr = getResources().getString(R.string.parameters_highpeed_open_obstruction_msg);
                itemStr = open_high_obstruction2+"";
                break;
            case 206:
                title = getResources().getString(R.string.parameters_highpeed_close_obstruction1);
                msgStr = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
                itemStr = close_high_obstruction1+"";
                break;
            case 202:
                title = getResources().getString(R.string.parameters_highpeed_close_obstruction2);
                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
                    title=getResources().getString(R.string.parameters_highpeed_close_obstruction0);
                }else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){

                    title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_highpeed_close_obstruction);
                }

                msgStr = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
                itemStr = close_high_obstruction2+"";
                break;
            case 204:
                title = getResources().getString(R.string.parameters_low_close_obstruction2);
                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
                    title=getResources().getString(R.string.parameters_low_close_obstruction0);
                }
                msgStr = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
                itemStr = close_low_obstruction2+"";
                break;
            case 203:
                title = getResources().getString(R.string.parameters_low_open_obstruction2);
                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
                    title=getResources().getString(R.string.parameters_low_open_obstruction0);
                }
                msgStr = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
                itemStr = open_low_obstruction2+"";
                break;
            // On WIFIANDBLE_PGA and WIFIANDBLE_PGB this id is given dialog type 255 below.
            case 210:
                title = getResources().getString(R.string.parameters_obstruction_opt);
                msgStr = getResources().getString(R.string.parameters_obstruction_opt_msg);
                radioChoose = obstruction_opt;
                break;
            case 209:
                title = getResources().getString(R.string.parameters_obstruction_times);
                msgStr = getResources().getString(R.string.parameters_obstruction_times_msg);
                itemStr = obstruction_times +"";
                break;

            case 213:
                title = getResources().getString(R.string.parameters_open_slow1);
                msgStr = getResources().getString(R.string.parameters_open_slow_msg);
                itemStr = open_slow1+"";
                break;
            case 211:
                title = getResources().getString(R.string.parameters_open_slow2);
                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
                    title = getResources().getString(R.string.parameters_open_slow0);
                }else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
                    title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_open_slow);
                }
                msgStr = getResources().getString(R.string.parameters_open_slow_msg);
                itemStr = open_slow2+"";
                break;

            case 214:
                title = getResources().getString(R.string.parameters_close_slow1);
                msgStr = getResources().getString(R.string.parameters_close_slow_msg);
                itemStr = close_slow1+"";
                break;
            case 212:
                title = getResources().getString(R.string.parameters_close_slow2);

                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
                    title = getResources().getString(R.string.parameters_close_slow0);
                }else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
                    title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_close_slow);
                }
                msgStr = getResources().getString(R.string.parameters_close_slow_msg);
                itemStr = close_slow2+"";
                break;
            case 215:
                title = getResources().getString(R.string.parameters_close_auto);
                msgStr = getResources().getString(R.string.parameters_close_auto_msg);
                itemStr = close_auto+"";
                break;
            case 216:
                title = getResources().getString(R.string.parameters_card_close_time);
                msgStr = getResources().getString(R.string.parameters_card_close_time_msg);
                itemStr = close_autocard+"";
                break;
            // WIFIANDBLE_EGE gets its own title and message; the value is always open_high_speed1.
            case 221:
                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGE")){
                    title = getResources().getString(R.string.parameters_hightspeed_time_ege);
                    msgStr = getResources().getString(R.string.parameters_hightspeed_time2_msg_ege);
                }else {
                    title = getResources().getString(R.string.parameters_open_high_speed1);
                    msgStr = getResources().getString(R.string.parameters_open_high_speed_msg);
                }
                itemStr = open_high_speed1+"";
                break;
            case 217:
                title = getResources().getString(R.string.parameters_open_high_speed2);
                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
                    title  = getResources().getString(R.string.parameters_open_high_speed0);
                }else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
                    title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_open_high_speed);
                }
                msgStr = getResources().getString(R.string.parameters_open_high_speed_msg);
                itemStr = open_high_speed2+"";
                break;

            case 222:
                title = getResources().getString(R.string.parameters_close_high_speed1);
                msgStr = getResources().getString(R.string.parameters_close__highspeed_msg);
                itemStr = close_high_speed1+"";
                break;
            case 218:
                title = getResources().getString(R.string.parameters_close_high_speed2);
                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
                    title = getResources().getString(R.string.parameters_close_high_speed0);
                }else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
                    title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_close_high_speed);
                }

                msgStr = getResources().getString(R.string.parameters_close__highspeed_msg);
                itemStr = close_high_speed2+"";
                break;
            case 223:
                title = getResources().getString(R.string.parameters_open_slow_speed1);
                msgStr = getResources().getString(R.string.parameters_open_slow_speed_msg);
                itemStr = open_low_speed1+"";
                break;
            case 219:
                title = getResources().getString(R.string.parameters_open_slow_speed2);
                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
                    title = getResources().getString(R.string.parameters_open_slow_speed0);
                }else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
                    title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_open_slow_speed);
                }
                msgStr = getResources().getString(R.string.parameters_open_slow_speed_msg);
                itemStr = open_low_speed2+"";
                break;
            case 224:
                title = getResources().getString(R.string.parameters_close_slow_speed1);
                msgStr = getResources().getString(R.string.parameters_close_slow_speed_msg);
                itemStr = close_low_speed1+"";
                break;
            case 220:
                title = getResources().getString(R.string.parameters_close_slow_speed2);
                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
                    title = getResources().getString(R.string.parameters_close_slow_speed0);
                }else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
                    title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_close_slow_speed);
                }
                msgStr = getResources().getString(R.string.parameters_close_slow_speed_msg);
                itemStr = close_low_speed2+"";
                break;
            case 227:
                title = getResources().getString(R.string.parameters_sences);
                radioChoose = sences;
                break;
            case 228:
                title = getResources().getString(R.string.parameters_sences_close_time);
                msgStr = getResources().getString(R.string.parameters_sences_close_time_msg);
                itemStr = sences_close_time+"";
                break;
            // Radio choice from key 3B or DA under the limit2 title and message.
            case 121:
                title = getResources().getString(R.string.parameters_limit2_mode);
                msgStr = getResources().getString(R.string.parameters_limit2_mode_msg);
                radioChoose = limit2Mode;
                break;
            // WIFIANDBLE_PGA and WIFIANDBLE_PGB get the pga message; others share the message of
            // id 3.
            case 225:
                title = getResources().getString(R.string.parameters_opendoor_time);
                if (TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
                    msgStr = getResources().getString(R.string.parameters_pga_peopel_open_time_msg);
                }else {
                    msgStr = getResources().getString(R.string.parameters_peopel_open_time_msg);
                }
                itemStr = peopel_open_time+"";
                break;
            case 226:
                title = getResources().getString(R.string.parameters_peopel_auth_time);
                msgStr = getResources().getString(R.string.parameters_closedoor_countdown_msg);
                itemStr = peopel_close_time+"";
                break;
            case 119:
                title = getResources().getString(R.string.parameters_door_num);
                radioChoose = doorNum;
                break;
            // WIFIANDBLE_EGE gets the ege title; EGE and BLUETOOTH_AW08 also get dialog type 254
            // below.
            case 234:
                title = getResources().getString(R.string.parameters_motor_direction_stop);
                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGE")){
                    title = getResources().getString(R.string.parameters_motor_direction_stop_ege);
                }
                radioChoose = motor_direction_stop;
                break;
            case 243:
                title = getResources().getString(R.string.parameters_close_port);
                radioChoose = close_port;
                break;
            // Value text from key 50, which is decoded for every device type.
            case 250:
                title = getResources().getString(R.string.parameters_ega13_24card);
                msgStr = getResources().getString(R.string.parameters_ega13_24card_msg);
                itemStr = ega13_24card+"";
                break;
            // Radio choice from key D5; WIFIANDBLE_PGA and WIFIANDBLE_PGB get dialog type 258
            // below.
            case 241:
                title = getResources().getString(R.string.parameters_side_port1);
                radioChoose = sidePort1new;
                break;
            case 242:
                title = getResources().getString(R.string.parameters_side_port2);
                radioChoose = sidePort2new;
                break;
            case 251:
                title = getResources().getString(R.string.parameters_ega13_openport);
                radioChoose = ega13_openport;
                break;
            case 252:
                title = getResources().getString(R.string.parameters_ega13_closeport);
                radioChoose = ega13_closeport;
                break;
            case 253:
                title = getResources().getString(R.string.parameters_ega13_obstruction);
                msgStr = getResources().getString(R.string.parameters_ega13_obstruction_msg);
                itemStr = ega13_obstruction+"";
                break;
            // Value text from key E6; id 260 below reads key E7 the same way.
            case 259:
                title = getResources().getString(R.string.parameters_eg_limit_return);
                msgStr = getResources().getString(R.string.parameters_eg_limit_return_msg);
                itemStr = limit_return+"";
                break;
            case 260:
                title = getResources().getString(R.string.parameters_eg_limit_reverse);
                msgStr = getResources().getString(R.string.parameters_eg_limit_reverse_msg);
                itemStr = limit_reverse+"";
                break;
            // An id without a case falls through with empty title, message and item, so a new
            // parameter needs its own case here.
            default:
                break;
        }
        // Some device types and models use another dialog layout for the same parameter
        int dialogType = msg;
        // The overrides change only the dialog's layout type. The listener built at the end still
        // receives the original msg, so an id of 210 on PGA is reported as 210, not 255.
        if (210 == msg && (TextUtils.equals(deviceType,"WIFIANDBLE_PGA")
                || TextUtils.equals(deviceType,"WIFIANDBLE_PGB"))){
            dialogType = 255;
        }
        if (6 == msg
                && (TextUtils.equals(deviceType,"WIFIANDBLE_PGA")
                || TextUtils.equals(deviceType,"WIFIANDBLE_PGB")) ){
            dialogType = 256;
        }
        if (241 == msg || 242 == msg){
            if (TextUtils.equals(deviceType,"WIFIANDBLE_PGA")
                    || TextUtils.equals(deviceType,"WIFIANDBLE_PGB")){
                dialogType = 258;
            }
        }
        // All four remote ids share one dialog type per device: EGB, PGB and RF_BLE_EGB get 235,
        // EGC gets 240, model EGA1801 gets 246, and everything else 236.
        if (235 == msg || 236 == msg || 237 == msg || 238 == msg) {
            if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB")
                    || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                    || TextUtils.equals(deviceType, "RF_BLE_EGB")) {
                dialogType = 235;
            } else if (TextUtils.equals(deviceType, "WIFIANDBLE_EGC")) {
                dialogType = 240;
            } else if (TextUtils.equals(model, "EGA1801")) {
                dialogType = 246;
            } else {
                dialogType = 236;
            }
        }
        // Chosen for the EGC alarm dialog. The EGA1801 check further down runs later, so 245 wins
        // if both apply.
        if (111 == msg && "WIFIANDBLE_EGC".equals(deviceType)){
            dialogType = 124;
        }
        // The four port ids get dialog type 257 on WIFIANDBLE_PGA and WIFIANDBLE_PGB, and 231 on
        // every other type.
        if (229 == msg || 230 == msg || 231 == msg || 243 == msg) {
            if (!TextUtils.equals("RF_BLE_EGA", deviceType) && !TextUtils.equals("WIFIANDBLE_EGA", deviceType)) {
                TextUtils.equals("WIFIANDBLE_PGA", deviceType);
            }
            if (TextUtils.equals(deviceType, "WIFIANDBLE_PGA")
                    || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
                dialogType = 257;
            } else {
                dialogType = 231;
            }
        }
        // Runs after the EGC check, so model EGA1801 always ends with 245.
        if (111 == msg && TextUtils.equals(model,"EGA1801")){
            dialogType = 245;
        }
        // Matches the radio choice set for WIFIANDBLE_EGA13 in case 120.
        if (120 == msg && TextUtils.equals("WIFIANDBLE_EGA13", deviceType)) {
            dialogType = 249;
        }
        // Matches the EGE title chosen in case 234; AW08 shares the type.
        if (234 == msg && (TextUtils.equals("WIFIANDBLE_EGE", deviceType)
                || TextUtils.equals("BLUETOOTH_AW08", deviceType))) {
            dialogType = 254;
        }

        // The dialog gets the possibly overridden dialogType for its layout, while
        // ParameterDialogClickListener keeps the original msg, so result handling stays keyed by
        // parameter id.
        mSetDialog = new BleParametersChoiceDialog(dialogType, title ,msgStr , itemStr ,radioChoose , this, new ParameterDialogClickListener(BleParametersSetActivity.this, msg));
        // Back press may close it but a touch outside may not.
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);

        mSetDialog.show();

    }

    // Takes the menu code received from the device, splits the part after the 10-character header into
    // four-character groups (two-character key, two-character hex value) and shows each value on its row.
    public final void applyMenuCode(String code) {
        // meauVaule and the static BleAW08DetailActivity.curmenucode are overwritten even when the
        // code is too short to decode, so a null argument clears both.
        meauVaule = code;
        BleAW08DetailActivity.curmenucode = code;

        // A null code, or one of 10 characters or fewer, returns here before hideAllOptionViews,
        // so every row keeps its current state.
        if (code != null && code.length() > 10) {
            String remainingCode = code.substring(10);
            int total = remainingCode.length();
            // Integer division drops a partial group: 23 characters after the header give 5
            // groups, and the last 3 characters are ignored.
            int withCount = total / 4;
            String[] withArray = new String[withCount];

            for (int i = 0; i < withCount; i++) {
                int start = i * 4;
                withArray[i] = remainingCode.substring(start, start + 4);
            }

            // Hiding happens after splitting and before any group is applied, so the rows shown
            // afterwards are exactly those whose keys occur in this code.
            hideAllOptionViews();

            for (String item : withArray) {
                // Only the first two characters form the key, uppercased so "2a" and "2A" match;
                // the two value characters are used as they arrive.
                String key = item.substring(0, 2).toUpperCase();

                // EGA family
                if (TextUtils.equals("RF_BLE_EGA", this.deviceType)
                        || TextUtils.equals(this.deviceType, "BLUETOOTH_EGA14")
                        || TextUtils.equals(this.deviceType, "BLUETOOTH_EGA17")
                        || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA13")
                        || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA15")) {

                    // EGA table. For BLUETOOTH_EGA17, keys 20 to 25 fill the rows ending in 17
                    // instead of the plain rows, but they write the same int fields.
                    switch (key.toUpperCase()) {
                        case "20":
                            if (TextUtils.equals(this.deviceType, "BLUETOOTH_EGA17")) {
                                tvLowspeed1Obstruction17.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                                llLowspeed1Obstruction17.setVisibility(View.VISIBLE);
                            } else {
                                tvLowspeed1Obstruction.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                                llLowspeed1Obstruction.setVisibility(View.VISIBLE);
                            }
                            // The row text comes from TextBuilderUtils.appendSubstring of the two
                            // value characters, while the field gets CommonUtils.hexToInt of the
                            // same two characters. Dialogs later show the field, not the row text.
                            lowspeed1Obstruction = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "21":
                            if (TextUtils.equals(this.deviceType, "BLUETOOTH_EGA17")) {
                                llHighpeed1Obstruction17.setVisibility(View.VISIBLE);
                                tvHighpeed1Obstruction17.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            } else {
                                llHighpeed1Obstruction.setVisibility(View.VISIBLE);
                                tvHighpeed1Obstruction.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            }
                            highpeed1Obstruction = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "22":
                            if (TextUtils.equals(this.deviceType, "BLUETOOTH_EGA17")) {
                                llLowspeed2Obstruction17.setVisibility(View.VISIBLE);
                                tvLowspeed2Obstruction17.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            } else {
                                llLowspeed2Obstruction.setVisibility(View.VISIBLE);
                                tvLowspeed2Obstruction.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            }
                            lowspeed2Obstruction = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "23":
                            if (TextUtils.equals(this.deviceType, "BLUETOOTH_EGA17")) {
                                llHighpeed2Obstruction17.setVisibility(View.VISIBLE);
                                tvHighpeed2Obstruction17.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            } else {
                                llHighpeed2Obstruction.setVisibility(View.VISIBLE);
                                tvHighpeed2Obstruction.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            }
                            highpeed2Obstruction = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "24":
                            if (TextUtils.equals(this.deviceType, "BLUETOOTH_EGA17")) {
                                llHightspeedTime117.setVisibility(View.VISIBLE);
                                tvHightspeedTime117.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            } else {
                                llHightspeedTime1.setVisibility(View.VISIBLE);
                                tvHightspeedTime1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            }
                            hightspeedTime1 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "25":
                            if (TextUtils.equals(this.deviceType, "BLUETOOTH_EGA17")) {
                                llHightspeedTime217.setVisibility(View.VISIBLE);
                                tvHightspeedTime217.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            } else {
                                llHightspeedTime2.setVisibility(View.VISIBLE);
                                tvHightspeedTime2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            }
                            hightspeedTime2 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "26":
                            llCardCloseTime.setVisibility(View.VISIBLE);
                            tvCardCloseTime.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            cardCloseTime = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "27":
                            llOpenDoorDelay.setVisibility(View.VISIBLE);
                            tvOpenDoorDelay.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            OpenDoorDelay = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "28":
                            llCloseDoorDelay.setVisibility(View.VISIBLE);
                            tvCloseDoorDelay.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            closeDoorDelay = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "29":
                            llCloseDoorAuth.setVisibility(View.VISIBLE);
                            // The text is the parsed number, not the raw characters most rows
                            // show.
                            closeDoorAuth = CommonUtils.hexToInt(item.substring(2, 4));
                            tvCloseDoorAuth.setText(closeDoorAuth + "");
                            break;
                        case "2A":
                            llAlarmMode.setVisibility(View.VISIBLE);
                            // 1 shows alarm_mode1 and any other value alarm_mode2.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_alarm_mode1, new StringBuilder(), "", tvAlarmMode);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_alarm_mode2, new StringBuilder(), "", tvAlarmMode);
                            }
                            alarmMode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "2B":
                            llElectLockTime.setVisibility(View.VISIBLE);
                            tvElectLockTime.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            electLockTime = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "2C":
                            llElectLockMode.setVisibility(View.VISIBLE);
                            // 0 shows limit_mode1 and any other value limit_mode2.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "", tvElectLockMode);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "", tvElectLockMode);
                            }
                            electLockMode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "2D":
                            llSidePort2.setVisibility(View.VISIBLE);
                            tvSidePort2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            sidePort2 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "31":
                            llOpenSockTime.setVisibility(View.VISIBLE);
                            tvOpenSockTime.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            openSockTime = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "33":
                            // No text is set; the key only shows the view and stores oneOpen1.
                            tvOneOpen1.setVisibility(View.VISIBLE);
                            oneOpen1 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "3B":
                            llLimit2Mode.setVisibility(View.VISIBLE);
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit2_mode1, new StringBuilder(), "", tvLimit2Mode);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit2_mode2, new StringBuilder(), "", tvLimit2Mode);
                            }
                            limit2Mode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "3C":
                            llSidePort1.setVisibility(View.VISIBLE);
                            tvSidePort1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            sidePort1 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "3D":
                            llAirMode1.setVisibility(View.VISIBLE);
                            tvAirMode1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            airMode1 = CommonUtils.hexToInt(item.substring(2, 4));
                            // The raw text set just before is replaced at once by the mode text,
                            // so only the resource text remains.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "", tvAirMode1);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "", tvAirMode1);
                            }
                            break;
                        case "3E":
                            llDoorNum.setVisibility(View.VISIBLE);
                            tvDoorNum.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            doorNum = CommonUtils.hexToInt(item.substring(2, 4));
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_door_num0, new StringBuilder(), "", tvDoorNum);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_door_num1, new StringBuilder(), "", tvDoorNum);
                            }
                            break;
                        case "3F":
                            // On WIFIANDBLE_EGA13 the values 0 to 3 show 80%, 70%, 60% and 50%;
                            // any higher value shows the row but leaves its earlier text.
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA13")) {
                                llSlowSpeed.setVisibility(View.VISIBLE);
                                slowSpeed = CommonUtils.hexToInt(item.substring(2, 4));
                                if (slowSpeed == 0) {
                                    tvSlowSpeed.setText("80%");
                                } else if (slowSpeed == 1) {
                                    tvSlowSpeed.setText("70%");
                                } else if (slowSpeed == 2) {
                                    tvSlowSpeed.setText("60%");
                                } else if (slowSpeed == 3) {
                                    tvSlowSpeed.setText("50%");
                                }
                            } else {
                                llSlowSpeed.setVisibility(View.VISIBLE);
                                tvSlowSpeed.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                                slowSpeed = CommonUtils.hexToInt(item.substring(2, 4));
                            }
                            break;
                        // Shares motionSlow with EGB key 4C, so a code carrying both keeps the
                        // later one.
                        case "4C":
                            llMotionSlow.setVisibility(View.VISIBLE);
                            tvMotionSlow.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            motionSlow = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        default:
                            break;
                    }
                } else if (TextUtils.equals("RF_BLE_EGB", this.deviceType)
                        || TextUtils.equals(this.deviceType, "BLUETOOTH_EGB18")
                        || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB18")) {
                    // EGB family
                    switch (key) {
                        // EGB table. The same keys mean other parameters than in the EGA table:
                        // here 21 is the high-speed obstruction and 24 to 28 are times and limit
                        // mode. key is already uppercase, so the missing toUpperCase changes
                        // nothing.
                        case "21":
                            llHightspeedObstruction.setVisibility(View.VISIBLE);
                            tvHightspeedObstruction.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            hightspeedObstruction = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "24":
                            llHightspeedTime.setVisibility(View.VISIBLE);
                            tvHightspeedTime.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            hightspeedTime = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "25":
                            llOpendoorTime.setVisibility(View.VISIBLE);
                            tvOpendoorTime.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            opendoorTime = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "26":
                            llClosedoorCountdown.setVisibility(View.VISIBLE);
                            tvClosedoorCountdown.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            closedoorCountdown = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "27":
                            llClosedoorTime.setVisibility(View.VISIBLE);
                            tvClosedoorTime.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            closedoorTime = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "28":
                            llLimitMode.setVisibility(View.VISIBLE);
                            tvLimitMode.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            limitMode = CommonUtils.hexToInt(item.substring(2, 4));
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "", tvLimitMode);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "", tvLimitMode);
                            }
                            break;
                        case "29":
                            llRemoteMode.setVisibility(View.VISIBLE);
                            // 0 shows the keynum3 text and any other value the keynum1 text.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                tvRemoteMode.setText(getResources().getString(R.string.parameters_keynum3));
                            } else {
                                tvRemoteMode.setText(getResources().getString(R.string.parameters_keynum1));
                            }
                            remoteMode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "2B":
                            llAirMode.setVisibility(View.VISIBLE);
                            tvAirMode.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            airMode = CommonUtils.hexToInt(item.substring(2, 4));
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "", tvAirMode);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "", tvAirMode);
                            }
                            break;
                        case "2C":
                            llPowerDirection.setVisibility(View.VISIBLE);
                            powerDirection = CommonUtils.hexToInt(item.substring(2, 4));
                            // 0 shows limit_direction1 and any other value limit_direction2; key
                            // 2D below uses the same texts.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_direction1, new StringBuilder(), "", tvPowerDirection);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_direction2, new StringBuilder(), "", tvPowerDirection);
                            }
                            break;
                        case "2D":
                            llLimitDirection.setVisibility(View.VISIBLE);
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_direction1, new StringBuilder(), "", tvLimitDirection);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_direction2, new StringBuilder(), "", tvLimitDirection);
                            }
                            limitDirection = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "34":
                            llCardCloseTime18.setVisibility(View.VISIBLE);
                            tvCardCloseTime18.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            cardCloseTime18 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "39":
                            llHightspeedClose.setVisibility(View.VISIBLE);
                            tvHightspeedClose.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            hightspeedClose = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "44":
                            llMotionSlowMenu.setVisibility(View.VISIBLE);
                            // 0 shows the close text and any other value the open text.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.lora_device_detail_txt_close, new StringBuilder(), "", tvMotionSlowmenu);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.lora_device_detail_txt_open, new StringBuilder(), "", tvMotionSlowmenu);
                            }
                            motionSlowMenu = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "4C":
                            llMotionSlow18.setVisibility(View.VISIBLE);
                            tvMotionSlow18.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            motionSlow = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        default:
                            break;
                    }
                }

                // RF_BLE_EGA and RF_BLE_EGB are in this list as well as in the EGA or EGB list
                // above, so they read both tables. The key sets do not overlap, so one group still
                // fills at most one row per table.
                if (TextUtils.equals("WIFIANDBLE_EGE", deviceType)
                        || TextUtils.equals("BLUETOOTH_AW08", deviceType)
                        || TextUtils.equals("RF_BLE_EGA", deviceType)
                        || TextUtils.equals("RF_BLE_EGB", deviceType)
                        || TextUtils.equals("WIFIANDBLE_EGB", deviceType)
                        || TextUtils.equals("WIFIANDBLE_PGB", deviceType)
                        || TextUtils.equals("WIFIANDBLE_EGA", deviceType)
                        || TextUtils.equals("WIFIANDBLE_PGA", deviceType)
                        || TextUtils.equals("WIFIANDBLE_EGC", deviceType)) {
                    switch (key.toUpperCase()) {
                        case "B0":
                            ll_open_high_obstruction2.setVisibility(View.VISIBLE);
                            tv_open_high_obstruction2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_high_obstruction2 = CommonUtils.hexToInt(item.substring(2, 4));
                            // The label is reset on every decode, so it always follows the current
                            // device type.
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_open_high_obstructionstr2.setText(getResources().getString(R.string.parameters_highpeed_open_obstruction0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_highpeed_open_obstruction, str0, tv_open_high_obstructionstr2);
                            } else
                                tv_open_high_obstructionstr2.setText(getResources().getString(R.string.parameters_highpeed_open_obstruction2));
                            break;
                        case "B1":
                            ll_close_high_obstruction2.setVisibility(View.VISIBLE);
                            tv_close_hight_obstruction2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_high_obstruction2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_close_high_obstructionstr2.setText(getResources().getString(R.string.parameters_highpeed_close_obstruction0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_highpeed_close_obstruction, str0, tv_close_high_obstructionstr2);
                            } else
                                tv_close_high_obstructionstr2.setText(getResources().getString(R.string.parameters_highpeed_close_obstruction2));
                            break;
                        case "B2":
                            ll_open_low_obstruction2.setVisibility(View.VISIBLE);
                            tv_open_low_obstruction2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_low_obstruction2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_open_low_obstructionstr2.setText(getResources().getString(R.string.parameters_low_open_obstruction0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_low_open_obstruction, str0, tv_open_low_obstructionstr2);
                            } else
                                tv_open_low_obstructionstr2.setText(getResources().getString(R.string.parameters_low_open_obstruction2));
                            break;
                        case "B3":
                            ll_close_low_obstruction2.setVisibility(View.VISIBLE);
                            tv_close_low_obstruction2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_low_obstruction2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_close_low_obstructionstr2.setText(getResources().getString(R.string.parameters_low_close_obstruction0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_low_close_obstruction, str0, tv_close_low_obstructionstr2);
                            } else
                                tv_close_low_obstructionstr2.setText(getResources().getString(R.string.parameters_low_close_obstruction2));
                            break;
                        case "B4":
                            ll_open_high_obstruction1.setVisibility(View.VISIBLE);
                            tv_open_high_obstruction1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_high_obstruction1 = CommonUtils.hexToInt(item.substring(2, 4));
                            // BLUETOOTH_AW08 and WIFIANDBLE_EGE get a label made of the set text
                            // plus aw08_b4; others the default label.
                            if (TextUtils.equals(this.deviceType, "BLUETOOTH_AW08") || TextUtils.equals("WIFIANDBLE_EGE", this.deviceType)) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.paramer_aw08_b4, str0, tv_open_high_obstructionstr1);
                            } else
                                tv_open_high_obstructionstr1.setText(getResources().getString(R.string.parameters_highpeed_open_obstruction1));
                            break;
                        case "B5":
                            ll_close_high_obstruction1.setVisibility(View.VISIBLE);
                            tv_close_hight_obstruction1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_high_obstruction1 = CommonUtils.hexToInt(item.substring(2, 4));
                            // Labels of keys B5 to B7 are the same for all types.
                            tv_close_high_obstructionstr1.setText(getResources().getString(R.string.parameters_highpeed_close_obstruction1));
                            break;
                        case "B6":
                            ll_open_low_obstruction1.setVisibility(View.VISIBLE);
                            tv_open_low_obstruction1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_low_obstruction1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_open_low_obstructionstr1.setText(getResources().getString(R.string.parameters_low_open_obstruction1));
                            break;
                        case "B7":
                            ll_close_low_obstruction1.setVisibility(View.VISIBLE);
                            tv_close_low_obstruction1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_low_obstruction1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_close_low_obstructionstr1.setText(getResources().getString(R.string.parameters_low_close_obstruction1));
                            break;
                        case "B8":
                            ll_obstruction_times.setVisibility(View.VISIBLE);
                            tv_obstruction_times.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            obstruction_times = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "B9":
                            ll_obstruction_opt.setVisibility(View.VISIBLE);
                            // Values 0 to 3 have texts, and PGA and PGB use their own texts for 1
                            // and 2; a value of 4 or more shows the row but leaves its earlier
                            // text.
                            if (!TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA")) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_obstruction_opt_msg0, new StringBuilder(), "", tv_obstruction_opt);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_obstruction_opt_msg1, new StringBuilder(), "", tv_obstruction_opt);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_obstruction_opt_msg2, new StringBuilder(), "", tv_obstruction_opt);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_obstruction_opt_msg3, new StringBuilder(), "", tv_obstruction_opt);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_obstruction_opt_msg0, new StringBuilder(), "", tv_obstruction_opt);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_pga_obstruction_opt_msg1, new StringBuilder(), "", tv_obstruction_opt);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_pga_obstruction_opt_msg2, new StringBuilder(), "", tv_obstruction_opt);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_obstruction_opt_msg3, new StringBuilder(), "", tv_obstruction_opt);
                                }
                            }
                            obstruction_opt = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "BA":
                            ll_open_slow2.setVisibility(View.VISIBLE);
                            tv_open_slow2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_slow2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_open_slowstr2.setText(getResources().getString(R.string.parameters_open_slow0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_open_slow, str0, tv_open_slowstr2);
                            } else
                                tv_open_slowstr2.setText(getResources().getString(R.string.parameters_open_slow2));
                            break;
                        case "BB":
                            ll_close_slow2.setVisibility(View.VISIBLE);
                            tv_close_slow2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_slow2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_close_slowstr2.setText(getResources().getString(R.string.parameters_close_slow0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_close_slow, str0, tv_close_slowstr2);
                            } else
                                tv_close_slowstr2.setText(getResources().getString(R.string.parameters_close_slow2));
                            break;
                        case "BC":
                            ll_open_slow1.setVisibility(View.VISIBLE);
                            tv_open_slow1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_slow1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_open_slowstr1.setText(getResources().getString(R.string.parameters_open_slow1));
                            break;
                        case "BD":
                            ll_close_slow1.setVisibility(View.VISIBLE);
                            tv_close_slow1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_slow1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_close_slowstr1.setText(getResources().getString(R.string.parameters_close_slow1));
                            break;
                        case "BE":
                            ll_close_auto.setVisibility(View.VISIBLE);
                            tv_close_auto.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_auto = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "BF":
                            ll_close_autocard.setVisibility(View.VISIBLE);
                            tv_close_autocard.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_autocard = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "C0":
                            ll_open_high_speed2.setVisibility(View.VISIBLE);
                            tv_open_high_speed2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_high_speed2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_open_high_speedstr2.setText(getResources().getString(R.string.parameters_open_high_speed0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_open_high_speed, str0, tv_open_high_speedstr2);
                            } else
                                tv_open_high_speedstr2.setText(getResources().getString(R.string.parameters_open_high_speed2));
                            break;
                        case "C1":
                            ll_close_high_speed2.setVisibility(View.VISIBLE);
                            tv_close_hight_speed2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_high_speed2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_close_high_speedstr2.setText(getResources().getString(R.string.parameters_close_high_speed0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_close_high_speed, str0, tv_close_high_speedstr2);
                            } else
                                tv_close_high_speedstr2.setText(getResources().getString(R.string.parameters_close_high_speed2));
                            break;
                        case "C2":
                            ll_open_low_speed2.setVisibility(View.VISIBLE);
                            tv_open_low_speed2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_low_speed2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_open_low_speedstr2.setText(getResources().getString(R.string.parameters_open_slow_speed0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_open_slow_speed, str0, tv_open_low_speedstr2);
                            } else
                                tv_open_low_speedstr2.setText(getResources().getString(R.string.parameters_open_slow_speed2));
                            break;
                        case "C3":
                            ll_close_low_speed2.setVisibility(View.VISIBLE);
                            tv_close_low_speed2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_low_speed2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_close_low_speedstr2.setText(getResources().getString(R.string.parameters_close_slow_speed0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_close_slow_speed, str0, tv_close_low_speedstr2);
                            } else
                                tv_close_low_speedstr2.setText(getResources().getString(R.string.parameters_close_slow_speed2));
                            break;
                        case "C4":
                            ll_open_high_speed1.setVisibility(View.VISIBLE);
                            tv_open_high_speed1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_high_speed1 = CommonUtils.hexToInt(item.substring(2, 4));
                            // Only WIFIANDBLE_EGE changes this label.
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGE"))
                                tv_open_high_speedstr1.setText(getResources().getString(R.string.parameters_hightspeed_time_ege));
                            else tv_open_high_speedstr1.setText(getResources().getString(R.string.parameters_open_high_speed1));
                            break;
                        case "C5":
                            ll_close_high_speed1.setVisibility(View.VISIBLE);
                            tv_close_hight_speed1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_high_speed1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_close_high_speedstr1.setText(getResources().getString(R.string.parameters_close_high_speed1));
                            break;
                        case "C6":
                            ll_open_low_speed1.setVisibility(View.VISIBLE);
                            tv_open_low_speed1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_low_speed1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_open_low_speedstr1.setText(getResources().getString(R.string.parameters_open_slow_speed1));
                            break;
                        case "C7":
                            ll_close_slow_speed1.setVisibility(View.VISIBLE);
                            tv_close_slow_speed1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_low_speed1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_close_slow_speedstr1.setText(getResources().getString(R.string.parameters_close_slow_speed1));
                            break;
                        case "C8":
                            ll_peopel_open_time.setVisibility(View.VISIBLE);
                            tv_peopel_open_time.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            peopel_open_time = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "C9":
                            ll_peopel_close_time.setVisibility(View.VISIBLE);
                            tv_peopel_close_time.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            peopel_close_time = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "CA":
                            ll_limit_modenew.setVisibility(View.VISIBLE);
                            // PGA and PGB map 0, 1 and anything else to three texts; other types
                            // map 0 and anything else to two.
                            limitMode = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB")) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_pga_limit_mode1, new StringBuilder(), "", tv_limit_modenew);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_pga_limit_mode2, new StringBuilder(), "", tv_limit_modenew);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_pga_limit_mode3, new StringBuilder(), "", tv_limit_modenew);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "", tv_limit_modenew);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "", tv_limit_modenew);
                                }
                            }
                            break;
                        case "CB":
                            ll_limit_directionnew.setVisibility(View.VISIBLE);
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_direction1, new StringBuilder(), "", tv_limit_directionnew);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_direction2, new StringBuilder(), "", tv_limit_directionnew);
                            }
                            limitDirection = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "CC":
                            ll_air_modenew.setVisibility(View.VISIBLE);
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "", tv_air_modenew);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "", tv_air_modenew);
                            }
                            airMode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "CD":
                            ll_alarm_modenew.setVisibility(View.VISIBLE);
                            // WIFIANDBLE_EGC uses the alarm_flag texts keyed on 0. Other types key
                            // on 1 and use the ega1801 texts when model is EGA1801.
                            if ("WIFIANDBLE_EGC".equals(deviceType)) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_alarm_flag1, new StringBuilder(), "", tv_alarm_modenew);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_alarm_flag2, new StringBuilder(), "", tv_alarm_modenew);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    if (TextUtils.equals(model, "EGA1801")) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega1801_alarm2, new StringBuilder(), "", tv_alarm_modenew);
                                    } else {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_alarm_mode1, new StringBuilder(), "", tv_alarm_modenew);
                                    }
                                } else {
                                    if (TextUtils.equals(model, "EGA1801")) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega1801_alarm1, new StringBuilder(), "", tv_alarm_modenew);
                                    } else {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_alarm_mode2, new StringBuilder(), "", tv_alarm_modenew);
                                    }
                                }
                            }
                            alarmMode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "CE":
                            ll_sences.setVisibility(View.VISIBLE);
                            tv_sences.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            sences = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "CF":
                            ll_sences_close_time.setVisibility(View.VISIBLE);
                            tv_sences_close_time.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            sences_close_time = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D0":
                            ll_elect_lock_modenew.setVisibility(View.VISIBLE);
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "", tv_elect_lock_modenew);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "", tv_elect_lock_modenew);
                            }
                            electLockMode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D1":
                            ll_elect_lock_timemew.setVisibility(View.VISIBLE);
                            tv_elect_lock_timenew.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            electLockTime = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D2":
                            ll_start_port.setVisibility(View.VISIBLE);
                            // 0 and 1 pick texts by EGB/PGB or other types, and 2, 3 and 5 have
                            // fixed texts; 4 and any value above 5 show start_port_msg5. D3, D4
                            // and E3 decode the same way.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "", tv_start_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_start_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "", tv_start_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_start_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_start_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_start_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.smart_status_dooor, new StringBuilder(), "", tv_start_port);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_start_port);
                            }
                            start_port = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D3":
                            ll_card_port.setVisibility(View.VISIBLE);
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "", tv_card_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_card_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "", tv_card_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_card_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_card_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_card_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.smart_status_dooor, new StringBuilder(), "", tv_card_port);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_card_port);
                            }
                            card_port = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D4":
                            ll_open_port.setVisibility(View.VISIBLE);
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "", tv_open_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_open_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "", tv_open_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_open_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_open_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_open_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.smart_status_dooor, new StringBuilder(), "", tv_open_port);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_open_port);
                            }
                            open_port = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D5":
                            ll_side_port1new.setVisibility(View.VISIBLE);
                            // The same value table as D2, but always with the c variants for 0 and
                            // 1; D6 decodes identically.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_side_port1new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_side_port1new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_side_port1new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_side_port1new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.smart_status_dooor, new StringBuilder(), "", tv_side_port1new);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_side_port1new);
                            }
                            sidePort1new = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D6":
                            ll_side_port2new.setVisibility(View.VISIBLE);
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_side_port2new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_side_port2new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_side_port2new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_side_port2new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.smart_status_dooor, new StringBuilder(), "", tv_side_port2new);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_side_port2new);
                            }
                            sidePort2new = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D7":
                            ll_open_door_delaynew.setVisibility(View.VISIBLE);
                            tv_open_door_delaynew.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            OpenDoorDelay = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D8":
                            ll_close_door_delaynew.setVisibility(View.VISIBLE);
                            tv_close_door_delaynew.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            closeDoorDelay = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D9":
                            ll_doorNumnew.setVisibility(View.VISIBLE);
                            tv_doorNumnew.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            doorNum = CommonUtils.hexToInt(item.substring(2, 4));
                            // The raw text set just before is replaced by door_num0 for 0 or
                            // door_num1 otherwise.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_door_num0, new StringBuilder(), "", tv_doorNumnew);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_door_num1, new StringBuilder(), "", tv_doorNumnew);
                            }
                            break;
                        case "DA":
                            ll_limit_type.setVisibility(View.VISIBLE);
                            // 0 shows limit2_mode1 and any other value limit2_mode2.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit2_mode1, new StringBuilder(), "", tv_limit_type);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit2_mode2, new StringBuilder(), "", tv_limit_type);
                            }
                            limit2Mode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "DB":
                            ll_batter.setVisibility(View.VISIBLE);
                            // 0 shows batter_msg1 and any other value batter_msg2.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_batter_msg1, new StringBuilder(), "", tv_batter);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_batter_msg2, new StringBuilder(), "", tv_batter);
                            }
                            batter = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "DC":
                            ll_high_stop.setVisibility(View.VISIBLE);
                            tv_high_stop.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            high_stop = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "DE":
                            ll_motor_direction_stop.setVisibility(View.VISIBLE);
                            // EGE and AW08 use the aw08de texts; other types show limit_direction1
                            // for 0 and motor_direction_msg2 otherwise.
                            if (TextUtils.equals("WIFIANDBLE_EGE", deviceType) || TextUtils.equals("BLUETOOTH_AW08", deviceType)) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_aw08de_msg1, new StringBuilder(), "", tv_motor_direction_stop);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_aw08de_msg2, new StringBuilder(), "", tv_motor_direction_stop);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_direction1, new StringBuilder(), "", tv_motor_direction_stop);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_motor_direction_msg2, new StringBuilder(), "", tv_motor_direction_stop);
                                }
                            }
                            // The row title is set for every type, not only EGE.
                            tv_motor_direction_stop_tiitle.setText(getResources().getString(R.string.parameters_motor_direction_stop_ege));
                            motor_direction_stop = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "DF":
                            ll_remotre1.setVisibility(View.VISIBLE);
                            // Four tables apply. Non-EGA/PGA types use the EGC table (0 to 5) or
                            // the general one (0 to 6); EGA and PGA types use the EGA1801 table or
                            // a fourth one (both 0 to 4). A value of 2 shows
                            // device_control_txt_work_model on WIFIANDBLE_EGB, start_port_msg3 on
                            // EGC, remotre_ega_msg5 for EGA1801 and start_port_msg2c otherwise.
                            // Out-of-range values leave the earlier text.
                            if (!TextUtils.equals("RF_BLE_EGA", this.deviceType) && !TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA")) {
                                if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre1);
                                    }
                                } else {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.device_control_txt_work_model, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 6) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre1);
                                    }
                                }
                            } else if (TextUtils.equals(model, "EGA1801")) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg5, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg6, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg7, new StringBuilder(), "", tv_mremotre1);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre1);
                                }
                            }
                            mremotre1 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        // Same four tables as key DF, applied to the second remote row.
                        case "E0":
                            ll_remotre2.setVisibility(View.VISIBLE);
                            if (!TextUtils.equals("RF_BLE_EGA", this.deviceType) && !TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA")) {
                                if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre2);
                                    }
                                } else {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.device_control_txt_work_model, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 6) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre2);
                                    }
                                }
                            } else if (TextUtils.equals(model, "EGA1801")) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg5, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg6, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg7, new StringBuilder(), "", tv_mremotre2);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre2);
                                }
                            }
                            mremotre2 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        // Same four tables as key DF, applied to the third remote row.
                        case "E1":
                            ll_remotre3.setVisibility(View.VISIBLE);
                            if (!TextUtils.equals("RF_BLE_EGA", this.deviceType) && !TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA")) {
                                if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre3);
                                    }
                                } else {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.device_control_txt_work_model, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 6) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre3);
                                    }
                                }
                            } else if (TextUtils.equals(model, "EGA1801")) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg5, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg6, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg7, new StringBuilder(), "", tv_mremotre3);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre3);
                                }
                            }
                            mremotre3 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        // Same four tables as key DF, applied to the fourth remote row.
                        case "E2":
                            ll_remotre4.setVisibility(View.VISIBLE);
                            if (!TextUtils.equals("RF_BLE_EGA", this.deviceType) && !TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA")) {
                                if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre4);
                                    }
                                } else {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.device_control_txt_work_model, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 6) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre4);
                                    }
                                }
                            } else if (TextUtils.equals(model, "EGA1801")) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg5, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg6, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg7, new StringBuilder(), "", tv_mremotre4);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre4);
                                }
                            }
                            mremotre4 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "E3":
                            ll_close_port.setVisibility(View.VISIBLE);
                            // Decoded exactly like D2, with 4 and values above 5 showing
                            // start_port_msg5.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "", tv_close_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_close_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "", tv_close_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_close_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_close_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_close_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.smart_status_dooor, new StringBuilder(), "", tv_close_port);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_close_port);
                            }
                            close_port = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "E4":
                            ll_doortype.setVisibility(View.VISIBLE);
                            // 0 shows door_type0 and any other value door_type1.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_door_type0, new StringBuilder(), "", tv_doortype);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_door_type1, new StringBuilder(), "", tv_doortype);
                            }
                            door_type = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "E5":
                            ll_aw8_lock.setVisibility(View.VISIBLE);
                            // 0 shows paramer_aw08_E5_p and any other value the unlock text.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.paramer_aw08_E5_p, new StringBuilder(), "", tv_aw8_lock);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.device_control_txt_unlock, new StringBuilder(), "", tv_aw8_lock);
                            }
                            aw08_lock = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "E6":
                            ll_limit_return.setVisibility(View.VISIBLE);
                            tv_limit_return.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            limit_return = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "E7":
                            ll_limit_reverse.setVisibility(View.VISIBLE);
                            tv_limit_reverse.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            limit_reverse = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        default:
                            break;
                    }
                }

                // Runs for each group after the type tables, whatever the device type. Its keys
                // occur in none of those tables, so a group never fills two rows.
                switch (key.toUpperCase()) {
                    case "50":
                        ll_ega13_24card.setVisibility(View.VISIBLE);
                        tv_ega13_24card.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                        ega13_24card = CommonUtils.hexToInt(item.substring(2, 4));
                        break;
                    case "51":
                        ll_ega13_openport.setVisibility(View.VISIBLE);
                        ega13_openport = CommonUtils.hexToInt(item.substring(2, 4));
                        // 0 shows the opened text, 1 the closed text and 2 the openport_msg1 text;
                        // any other value shows the induction text. Key 52 follows the same rule.
                        if (ega13_openport == 0) {
                            tv_ega13_openport.setText(getResources().getString(R.string.wifi_control_txt_opened));
                        } else if (ega13_openport == 1) {
                            tv_ega13_openport.setText(getResources().getString(R.string.wifi_control_txt_closed));
                        } else if (ega13_openport == 2) {
                            tv_ega13_openport.setText(getResources().getString(R.string.parameters_ega13_openport_msg1));
                        } else {
                            tv_ega13_openport.setText(getResources().getString(R.string.parameters_ega13_induction));
                        }
                        break;
                    case "52":
                        ll_ega13_closeport.setVisibility(View.VISIBLE);
                        ega13_closeport = CommonUtils.hexToInt(item.substring(2, 4));
                        if (ega13_closeport == 0) {
                            tv_ega13_closeport.setText(getResources().getString(R.string.wifi_control_txt_opened));
                        } else if (ega13_closeport == 1) {
                            tv_ega13_closeport.setText(getResources().getString(R.string.wifi_control_txt_closed));
                        } else if (ega13_closeport == 2) {
                            tv_ega13_closeport.setText(getResources().getString(R.string.parameters_ega13_openport_msg1));
                        } else {
                            tv_ega13_closeport.setText(getResources().getString(R.string.parameters_ega13_induction));
                        }
                        break;
                    case "53":
                        ll_ega13_obstruction.setVisibility(View.VISIBLE);
                        tv_ega13_obstruction.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                        ega13_obstruction = CommonUtils.hexToInt(item.substring(2, 4));
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Same value as getIsConnect.
     */
    public static boolean isConnect(BleParametersSetActivity activity) {
        return activity.isConnect;
    }

    /**
     * Same object as getWifiDevice.
     */
    public static WifiDevice getMWifiDevice(BleParametersSetActivity activity) {
        return activity.mWifiDevice;
    }

    /**
     * These named helpers, like the lettered ones above, only forward to showToastShort; their
     * names do not change what is shown.
     */
    public static void showMessageToast(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showNeedAddToast(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static Handler getMHandler(BleParametersSetActivity activity) {
        return activity.mHandler;
    }

    public static void showInitSuccessTip(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showSetSuccessTip(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showSetFailToast(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static Gson getMGson(BleParametersSetActivity activity) {
        return activity.mGson;
    }

    public static void showSyncCompletedToast(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showInitSuccessToast(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showSetSuccessToast(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showResponseToast(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void toastInputEmptyOpt1(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void toastOutOfRangeOpt1(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * Every clickable view of the screen ends here. A parameter row, its ll_ container as well
     * as its tv_ text, opens the dialog of its option. The title's right button reports the menu
     * code for remote assistance, and the sync row offers to apply the engineer's settings.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        // Uploads one PropertyVo with key and name "menuCode", value meauVaule and type
        // deviceType, replying to mHandler with codes 2 and 31. The value is whatever
        // applyMenuCode last stored, possibly null.
        if (id == R.id.title_btn_right) {
            List<PropertyVo> list = new ArrayList<>();
            PropertyVo propertyVo = new PropertyVo();
            propertyVo.key = "menuCode";
            propertyVo.value = meauVaule;
            propertyVo.type = deviceType;
            propertyVo.name = "menuCode";
            list.add(propertyVo);
            ApiRequests.updateDeviceProperties(this, token, userId, mWifiDevice.getAliDeviceVo().getId(), list, mHandler, 2, 31, TAG);
        } else if (id == R.id.tv_sycn || id == R.id.ll_device_sycn) {
            // A sync dialog still open is dismissed and dropped first, so only one exists.
            if (deviceSetDialog != null) {
                deviceSetDialog.dismiss();
                deviceSetDialog = null;
            }
            StringBuilder builder = new StringBuilder(engineerUser);
            CameraUtils.appendString(getResources(), R.string.remote_assistance_people, builder, "\n");
            // Dialog type 39. Its text is engineerUser, then the remote_assistance_people text
            // with the "\n" argument, then engineerCreateTime; BleParametersDialogListener
            // receives the choice.
            deviceSetDialog = new DeviceOptionDialog(39, builder.append(engineerCreateTime).toString(), this, R.style.DialogTheme, new BleParametersDialogListener(this));
            deviceSetDialog.setCancelable(true);
            deviceSetDialog.setCanceledOnTouchOutside(false);
            deviceSetDialog.show();
        } else if (id == R.id.tv_hightspeed_obstruction || id == R.id.ll_hightspeed_obstruction) {
            showParameterDialog(hightspeedObstruction_opt);
        } else if (id == R.id.tv_hightspeed_time || id == R.id.ll_hightspeed_time) {
            showParameterDialog(hightspeedTime_opt);
        } else if (id == R.id.tv_opendoor_time || id == R.id.ll_opendoor_time) {
            showParameterDialog(opendoorTime_opt);
        } else if (id == R.id.tv_closedoor_time || id == R.id.ll_closedoor_time) {
            showParameterDialog(closedoorTime_opt);
        } else if (id == R.id.tv_closedoor_countdown || id == R.id.ll_closedoor_countdown) {
            showParameterDialog(closedoorCountdown_opt);
        } else if (id == R.id.tv_limit_mode || id == R.id.ll_limit_mode || id == R.id.tv_limit_modenew || id == R.id.ll_limit_modenew) {
            showParameterDialog(limitMode_opt);
        } else if (id == R.id.tv_remote_mode || id == R.id.ll_remote_mode) {
            showParameterDialog(remoteMode_opt);
        } else if (id == R.id.tv_air_mode || id == R.id.ll_air_mode || id == R.id.tv_air_modenew || id == R.id.ll_air_modenew) {
            showParameterDialog(airMode_opt);
        } else if (id == R.id.tv_power_direction || id == R.id.ll_power_direction) {
            showParameterDialog(powerDirection_opt);
        } else if (id == R.id.tv_limit_direction || id == R.id.ll_limit_direction || id == R.id.ll_limit_directionnew || id == R.id.tv_limit_directionnew) {
            showParameterDialog(limitDirection_opt);
        } else if (id == R.id.ll_one_open || id == R.id.tv_one_open) {
            // Opens id 11, which shows a title and message only.
            showParameterDialog(openDoor_opt);
        } else if (id == R.id.ll_hightspeed_close || id == R.id.tv_hightspeed_close) {
            showParameterDialog(hightSpeedClose_opt);
        } else if (id == R.id.tv_lowspeed1_obstruction || id == R.id.ll_lowspeed1_obstruction || id == R.id.tv_lowspeed1_obstruction17 || id == R.id.ll_lowspeed1_obstruction17) {
            showParameterDialog(lowspeed1Obstruction_opt);
        } else if (id == R.id.tv_lowspeed2_obstruction || id == R.id.ll_lowspeed2_obstruction || id == R.id.tv_lowspeed2_obstruction17 || id == R.id.ll_lowspeed2_obstruction17) {
            showParameterDialog(lowspeed2Obstruction_opt);
        } else if (id == R.id.tv_highpeed1_obstruction || id == R.id.ll_highpeed1_obstruction || id == R.id.tv_highpeed1_obstruction17 || id == R.id.ll_highpeed1_obstruction17) {
            showParameterDialog(highpeed1Obstruction_opt);
        } else if (id == R.id.tv_highpeed2_obstruction || id == R.id.ll_highpeed2_obstruction || id == R.id.tv_highpeed2_obstruction17 || id == R.id.ll_highpeed2_obstruction17) {
            showParameterDialog(highpeed2Obstruction_opt);
        } else if (id == R.id.tv_hightspeed_time1 || id == R.id.ll_hightspeed_time1 || id == R.id.tv_hightspeed_time117 || id == R.id.ll_hightspeed_time117) {
            showParameterDialog(hightspeedTime1_opt);
        } else if (id == R.id.tv_hightspeed_time2 || id == R.id.ll_hightspeed_time2 || id == R.id.tv_hightspeed_time217 || id == R.id.ll_hightspeed_time217) {
            showParameterDialog(hightspeedTime2_opt);
        } else if (id == R.id.tv_card_close_time || id == R.id.ll_card_close_time) {
            showParameterDialog(cardCloseTime_opt);
        } else if (id == R.id.tv_card_close_time18 || id == R.id.ll_card_close_time18) {
            showParameterDialog(cardCloseTime_opt18);
        } else if (id == R.id.tv_open_door_delay || id == R.id.ll_open_door_delay || id == R.id.ll_open_door_delaynew || id == R.id.tv_open_door_delaynew) {
            showParameterDialog(openDoorDelay_opt);
        } else if (id == R.id.tv_close_door_delay || id == R.id.ll_close_door_delay || id == R.id.ll_close_door_delaynew || id == R.id.tv_close_door_delaynew) {
            showParameterDialog(closeDoorDelay_opt);
        } else if (id == R.id.tv_close_door_auth || id == R.id.ll_close_door_auth) {
            showParameterDialog(closeDoorAuth_opt);
        } else if (id == R.id.tv_alarm_mode || id == R.id.ll_alarm_mode || id == R.id.ll_alarm_modenew || id == R.id.tv_alarm_modenew) {
            showParameterDialog(alarmMode_opt);
        } else if (id == R.id.tv_elect_lock_time || id == R.id.ll_elect_lock_time || id == R.id.ll_elect_lock_timemew || id == R.id.tv_elect_lock_timenew) {
            showParameterDialog(electLockTime_opt);
        } else if (id == R.id.tv_elect_lock_mode || id == R.id.ll_elect_lock_mode || id == R.id.ll_elect_lock_modenew || id == R.id.tv_elect_lock_modenew) {
            showParameterDialog(electLockMode_opt);
        } else if (id == R.id.tv_side_port1 || id == R.id.ll_side_port1) {
            showParameterDialog(sidePort1_opt);
        } else if (id == R.id.tv_side_port2 || id == R.id.ll_side_port2) {
            showParameterDialog(sidePort2_opt);
        } else if (id == R.id.tv_open_sock_time || id == R.id.ll_open_sock_time) {
            showParameterDialog(openSockTime_opt);
        } else if (id == R.id.tv_one_open1 || id == R.id.ll_one_open1) {
            showParameterDialog(oneOpen1_opt);
        } else if (id == R.id.tv_air_mode1 || id == R.id.ll_air_mode1) {
            showParameterDialog(airMode1_opt);
        } else if (id == R.id.tv_slow_speed || id == R.id.ll_slow_speed) {
            showParameterDialog(slowSpeed_opt);
        } else if (id == R.id.ll_device_reset) {
            showParameterDialog(reset_opt);
        } else if (id == R.id.ll_doorNum || id == R.id.tv_doorNum || id == R.id.ll_doorNumnew || id == R.id.tv_doorNumnew) {
            showParameterDialog(doorNum_opt);
        } else if (id == R.id.ll_limit2_mode || id == R.id.tv_limit2_mode) {
            showParameterDialog(limit2Mode_opt);
        } else if (id == R.id.ll_motion_slow || id == R.id.tv_motion_slow || id == R.id.ll_motion_slow18 || id == R.id.tv_motion_slow18) {
            showParameterDialog(motionSlowopt);
        } else if (id == R.id.ll_motion_slow_menu || id == R.id.tv_ll_motion_slow_menu) {
            showParameterDialog(motionSlowMenu_opt);
        } else if (id == R.id.tv_open_high_obstructionstr2 || id == R.id.ll_open_high_obstruction2) {
            showParameterDialog(open_high_obstruction2_opt);
        } else if (id == R.id.tv_close_high_obstructionstr2 || id == R.id.ll_close_high_obstruction2) {
            showParameterDialog(close_high_obstruction2_opt);
        } else if (id == R.id.tv_open_low_obstructionstr2 || id == R.id.ll_open_low_obstruction2) {
            showParameterDialog(open_low_obstruction2_opt);
        } else if (id == R.id.tv_close_low_obstructionstr2 || id == R.id.ll_close_low_obstruction2) {
            showParameterDialog(close_low_obstruction2_opt);
        } else if (id == R.id.tv_open_high_obstructionstr1 || id == R.id.ll_open_high_obstruction1) {
            showParameterDialog(open_high_obstruction1_opt);
        } else if (id == R.id.tv_close_high_obstructionstr1 || id == R.id.ll_close_high_obstruction1) {
            showParameterDialog(close_high_obstruction1_opt);
        } else if (id == R.id.tv_open_low_obstructionstr1 || id == R.id.ll_open_low_obstruction1) {
            showParameterDialog(open_low_obstruction1_opt);
        } else if (id == R.id.tv_close_low_obstructionstr1 || id == R.id.ll_close_low_obstruction1) {
            showParameterDialog(close_low_obstruction1_opt);
        } else if (id == R.id.ll_obstruction_times || id == R.id.tv_obstruction_times) {
            showParameterDialog(obstruction_times_opt);
        } else if (id == R.id.ll_obstruction_opt || id == R.id.tv_obstruction_opt) {
            showParameterDialog(obstruction_opt_opt);
        } else if (id == R.id.ll_open_slow2 || id == R.id.tv_open_slow2) {
            showParameterDialog(open_slow2_opt);
        } else if (id == R.id.ll_close_slow2 || id == R.id.tv_close_slow2) {
            showParameterDialog(close_slow2_opt);
        } else if (id == R.id.ll_open_slow1 || id == R.id.tv_open_slow1) {
            showParameterDialog(open_slow1_opt);
        } else if (id == R.id.ll_close_slow1 || id == R.id.tv_close_slow1) {
            showParameterDialog(close_slow1_opt);
        } else if (id == R.id.ll_close_auto || id == R.id.tv_close_auto) {
            showParameterDialog(close_auto_opt);
        } else if (id == R.id.ll_close_autocard || id == R.id.tv_close_autocard) {
            showParameterDialog(close_autocard_opt);
        } else if (id == R.id.ll_open_high_speed2 || id == R.id.tv_open_high_speedstr2) {
            showParameterDialog(open_high_speed2_opt);
        } else if (id == R.id.ll_close_high_speed2 || id == R.id.tv_close_high_speedstr2) {
            showParameterDialog(close_high_speed2opt);
        } else if (id == R.id.ll_open_low_speed2 || id == R.id.tv_open_low_speedstr2) {
            showParameterDialog(open_low_speed2opt);
        } else if (id == R.id.ll_close_low_speed2 || id == R.id.tv_close_low_speedstr2) {
            showParameterDialog(close_low_speed2opt);
        } else if (id == R.id.ll_peopel_open_time || id == R.id.tv_peopel_open_time) {
            showParameterDialog(peopel_open_time_opt);
        } else if (id == R.id.ll_card_port || id == R.id.tv_card_port) {
            showParameterDialog(card_port_opt);
        } else if (id == R.id.ll_side_port1new || id == R.id.tv_side_port1new) {
            showParameterDialog(sidePort1_optnew);
        } else if (id == R.id.ll_open_high_speed1 || id == R.id.tv_open_high_speedstr1) {
            showParameterDialog(open_high_speed1_opt);
        } else if (id == R.id.ll_close_high_speed1 || id == R.id.tv_close_high_speedstr1) {
            showParameterDialog(close_high_speed1opt);
        } else if (id == R.id.ll_open_low_speed1 || id == R.id.tv_open_low_speedstr1) {
            showParameterDialog(open_low_speed1opt);
        } else if (id == R.id.ll_close_slow_speed1 || id == R.id.tv_close_slow_speedstr1) {
            showParameterDialog(close_low_speed1opt);
        } else if (id == R.id.ll_peopel_close_time || id == R.id.tv_peopel_close_time) {
            showParameterDialog(peopel_close_time_opt);
        } else if (id == R.id.ll_sences || id == R.id.tv_sences) {
            showParameterDialog(sences_opt);
        } else if (id == R.id.ll_sences_close_time || id == R.id.tv_sences_close_time) {
            showParameterDialog(sences_close_time_opt);
        } else if (id == R.id.ll_start_port || id == R.id.tv_start_port) {
            showParameterDialog(start_port_opt);
        } else if (id == R.id.ll_open_port || id == R.id.tv_open_port) {
            showParameterDialog(open_port_opt);
        } else if (id == R.id.ll_side_port2new || id == R.id.tv_side_port2new) {
            showParameterDialog(sidePort2_optnew);
        } else if (id == R.id.ll_batter || id == R.id.tv_batter) {
            showParameterDialog(batter_opt);
        } else if (id == R.id.ll_high_stop || id == R.id.tv_high_stop) {
            showParameterDialog(high_stop_opt);
        } else if (id == R.id.ll_motor_direction_stop || id == R.id.tv_motor_direction_stop) {
            showParameterDialog(motor_direction_stop_opt);
        } else if (id == R.id.ll_remotre1 || id == R.id.tv_mremotre1) {
            showParameterDialog(mremotre1_opt);
        } else if (id == R.id.ll_remotre2 || id == R.id.tv_mremotre2) {
            showParameterDialog(mremotre2_opt);
        } else if (id == R.id.ll_remotre3 || id == R.id.tv_mremotre3) {
            showParameterDialog(mremotre3_opt);
        } else if (id == R.id.ll_remotre4 || id == R.id.tv_mremotre4) {
            showParameterDialog(mremotre4_opt);
        } else if (id == R.id.ll_close_port || id == R.id.tv_close_port) {
            showParameterDialog(close_port_opt);
        } else if (id == R.id.ll_doortype || id == R.id.tv_doortype) {
            showParameterDialog(door_type_opt);
        } else if (id == R.id.ll_aw8_lock || id == R.id.tv_aw8_lock) {
            showParameterDialog(aw08_lock_opt);
        } else if (id == R.id.ll_ega13_24card || id == R.id.tv_ega13_24card) {
            showParameterDialog(ega13_24card_opt);
        } else if (id == R.id.ll_ega13_openport || id == R.id.tv_ega13_openport) {
            showParameterDialog(ega13_openport_opt);
        } else if (id == R.id.ll_ega13_closeport || id == R.id.tv_ega13_closeport) {
            showParameterDialog(ega13_closeport_opt);
        } else if (id == R.id.ll_ega13_obstruction || id == R.id.tv_ega13_obstruction) {
            showParameterDialog(ega13_obstruction_opt);
        } else if (id == R.id.ll_limit_return || id == R.id.tv_limit_return) {
            showParameterDialog(limit_return_opt);
        } else if (id == R.id.ll_limit_reverse || id == R.id.tv_limit_reverse) {
            showParameterDialog(limit_reverse_opt);
        }
    }

    /**
     * Lets code outside the activity route a clicked view into onViewClicked.
     */
    public static void dispatchViewClick(BleParametersSetActivity activity, View view) {
        activity.onViewClicked(view);
    }

    /**
     * Does the same as clearFirstConnected.
     */
    public static void markNotFirstConnected(BleParametersSetActivity activity) {
        activity.firstConnected = false;
    }

    /**
     * Goes through the server as a sub-device menu request with code 29, not over the BLE link.
     */
    public static void sendRfBleCommand(BleParametersSetActivity activity, String code) {
        activity.sendCommandString(code);
    }

    /**
     * Writes over the BLE link through sendCommandData, so command must be space-separated hex
     * tokens.
     */
    public static void writeBleCommand(BleParametersSetActivity activity, String command) {
        sendCommandData(activity, command);
    }

    /**
     * Sends the whole menu through sendSetMenuCommand, whose replies use codes 30 and 31.
     */
    public static void requestSetAssisten(BleParametersSetActivity activity, String menu) {
        sendSetMenuCommand(activity, menu);
    }

    /**
     * Same dialog as getSetDialog, possibly dismissed or null.
     */
    public static BleParametersChoiceDialog getParametersDialog(BleParametersSetActivity activity) {
        return activity.mSetDialog;
    }
}
