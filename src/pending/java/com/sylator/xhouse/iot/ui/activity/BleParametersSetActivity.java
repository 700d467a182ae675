package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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

public class BleParametersSetActivity extends BaseActivity {
    /**
     * This is a blank static final, so it must be assigned exactly once in a static initializer of
     * this class. It has no initializer here, so it is not a compile-time constant. It cannot be
     * used as a case label, and classes that read it get the assigned value at run time rather
     * than an inlined copy.
     */
    public static final int CLASS_CONSTANT;

    private SharedPreferences sp;

    private String token;
    /**
     * This is a boxed Long, so it stays null until assigned. Unboxing it into a long before then
     * throws NullPointerException.
     */
    private Long userId;
    private String address;
    private String model;
    private String bleName;
    private Gson mGson;
    private WifiDevice mWifiDevice;
    /**
     * This is package-private with no initializer, so it reads false until something in this
     * package sets it.
     */
    boolean hasBleControl;

    /**
     * Fields declared without an access modifier, like these, are visible only to classes in this
     * same package. The dialog classes in the ui.dialog package cannot reach them directly.
     * Reference fields such as these three stay null until assigned.
     */
    String hostId, deviceType, bleId;
    String alias;
    String name;
    String meauVaule;
    String values2f;
    String valuesSet;
    /**
     * These four start as empty strings rather than null, so they can be concatenated or compared
     * with equals before they are filled in.
     */
    String engineerUser = "", engineerCreateTime = "", assistenValue = "", assistenValueNow = "";
    DeviceOptionDialog deviceSetDialog;
    ImageButton titleBtnBack;
    Button titleBtnRight;
    ImageButton titleImgbtnRight;
    TextView title_tv_text;
    LinearLayout imgBtnCamera;
    /**
     * connectDialog and connectTimer are null until they are created. Calling any method on either
     * one before then throws NullPointerException.
     */
    private ProgressDialog connectDialog;
    /**
     * A CountDownTimer keeps delivering onTick and onFinish until it runs out or cancel() is
     * called, whatever state the activity is in.
     */
    private CountDownTimer connectTimer;
    private BleParametersChoiceDialog mSetDialog;
    private DeviceReceiver receiver;

    /**
     * This starts as an empty mutable list, so it is non-null from construction and can be cleared
     * or appended to at any point.
     */
    List<PropertyVo> properties = new ArrayList<>();
    /**
     * This is null until an Intent is assigned, so it cannot be passed to startService or
     * stopService before then.
     */
    private Intent intentService;

    /**
     * This is fetched when the activity object is constructed, before any lifecycle callback runs.
     * Code that uses it works with whatever getInstance returned at that moment.
     */
    private BleManager controller = BleManager.getInstance();
    /**
     * isConnect and firstConnected start true and bleIsOpen starts false. isConnectBle below and
     * hasBleControl above have no initializer, so they default to false.
     */
    private boolean isConnect = true;
    private boolean bleIsOpen = false;
    private boolean firstConnected = true;
    boolean isConnectBle;

    TextView tvSycn;
    RelativeLayout llDeviceSycn;
    LinearLayout llDeviceReset;
    TextView tvSycnAssistance;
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
    LinearLayout ll_limit_return;
    TextView tv_limit_return;
    LinearLayout ll_limit_reverse;
    TextView tv_limit_reverse;
    //delay on/off
    LinearLayout ll_close_door_delaynew;
    TextView tv_close_door_delaynew;
    LinearLayout ll_open_door_delaynew;
    TextView tv_open_door_delaynew;

    boolean isShow;
    LinearLayout ll_open_slow1;
    TextView tv_open_slow1;
    LinearLayout ll_close_slow1;
    TextView tv_close_slow1;
    TextView tv_close_slowstr1;
    LinearLayout ll_open_slow2;
    TextView tv_open_slow2;
    TextView tv_open_slowstr2;
    LinearLayout ll_close_slow2;
    TextView tv_close_slow2;
    TextView tv_close_slowstr2;

    LinearLayout ll_remotre1;
    TextView tv_mremotre1;

    LinearLayout ll_remotre2;
    TextView tv_mremotre2;

    LinearLayout ll_remotre3;
    TextView tv_mremotre3;

    LinearLayout ll_remotre4;
    TextView tv_mremotre4;

    LinearLayout ll_elect_lock_timemew;
    TextView tv_elect_lock_timenew;

    LinearLayout ll_elect_lock_modenew;
    TextView tv_elect_lock_modenew;

    LinearLayout ll_aw8_lock;
    TextView tv_aw8_lock;

    LinearLayout ll_side_port1new;
    TextView tv_side_port1new;
    LinearLayout ll_side_port2new;
    TextView tv_side_port2new;


    LinearLayout ll_air_modenew;
    TextView tv_air_modenew;


    LinearLayout ll_limit_directionnew;
    TextView tv_limit_directionnew;

    LinearLayout ll_limit_modenew;
    TextView tv_limit_modenew;

    LinearLayout ll_alarm_modenew;
    TextView tv_alarm_modenew;

    LinearLayout ll_doortype;
    TextView tv_doortype;


    LinearLayout ll_doorNumnew;
    TextView tv_doorNumnew;


    LinearLayout ll_obstruction_times;
    TextView tv_obstruction_times;


    LinearLayout ll_obstruction_opt;

    TextView tv_obstruction_opt;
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


    LinearLayout ll_high_stop;

    TextView tv_high_stop;

    LinearLayout ll_start_port;

    TextView tv_start_port;

    LinearLayout ll_open_port;

    TextView tv_open_port;

    LinearLayout ll_close_port;

    TextView tv_close_port;

    LinearLayout ll_card_port;

    TextView tv_card_port;

    LinearLayout ll_close_auto;

    TextView tv_close_auto;
    LinearLayout ll_batter;
    TextView tv_batter;

    LinearLayout ll_close_autocard;

    TextView tv_close_autocard;

    LinearLayout ll_peopel_open_time;

    TextView tv_peopel_open_time;

    LinearLayout ll_peopel_close_time;

    TextView tv_peopel_close_time;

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


    LinearLayout ll_ega13_24card;

    TextView tv_ega13_24card;

    LinearLayout ll_ega13_closeport;

    TextView tv_ega13_closeport;

    LinearLayout ll_ega13_openport;

    TextView tv_ega13_openport;

    LinearLayout ll_ega13_obstruction;

    TextView tv_ega13_obstruction;

    LinearLayout ll_limit_type;

    TextView tv_limit_type;

    LinearLayout ll_motor_direction_stop;

    TextView tv_motor_direction_stop;

    TextView tv_motor_direction_stop_tiitle;

    LinearLayout ll_sences;

    TextView tv_sences;

    LinearLayout ll_sences_close_time;

    TextView tv_sences_close_time;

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
    LinearLayout llMotionSlow;
    TextView tvMotionSlow;
    LinearLayout llMotionSlow18;
    TextView tvMotionSlow18;
    LinearLayout llMotionSlowMenu;
    TextView tvMotionSlowmenu;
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
     * Like every int parameter field in this block, this starts at 0. A stored 0 therefore looks
     * the same as a value that was never set.
     */
    int airMode;
    boolean isSynAssisten;
    int batter;
    int openSockTime;
    int motionSlowMenu;
    int hightspeedClose;
    int cardCloseTime;
    int cardCloseTime18;
    int motionSlow;
    int hightspeedTime;
    int closeDoorDelay;
    int closeDoorAuth;
    int isSetRemote;
    int alarmMode;
    int slowSpeed;
    /**
     * This is null until the dialog is built, so calling show or dismiss on it before that throws
     * NullPointerException.
     */
    private AlertDialog dialogDeConnectd;

    /**
     * isFirst and isSend have no initializer and start false.
     */
    boolean isFirst;
    int OpenDoorDelay;
    boolean isSend;
    int limit2Mode;
    int limitMode;
    int powerDirection;
    int limitDirection;
    int remoteMode;
    int airMode1;
    int closeport;
    int ega13_closeport;

    int high_stop;
    int open_port;
    int ega13_openport;
    int card_port;
    int close_auto;
    int close_autocard;
    int door_type;
    int doorNum;

    int hightspeedTime1;
    int hightspeedTime2;
    int electLockTime;
    int electLockMode;
    int sidePort2;
    int sidePort1;
    int mremotre1;
    int mremotre2;
    int mremotre3;
    int mremotre4;

    int open_slow2;
    int close_slow2;
    int open_slow1;
    int close_slow1;


    int sidePort2new;
    int sidePort1new;
    int open_high_speed2;
    int close_high_speed2;
    int open_low_speed2;
    int open_low_speed1;
    int close_low_speed1;
    int open_high_speed1;
    int close_low_speed2;
    int close_high_speed1;


    int open_high_obstruction1;
    int open_low_obstruction1;
    int open_high_obstruction2;
    int open_low_obstruction2;
    int close_high_obstruction1;
    int close_low_obstruction1;
    int close_high_obstruction2;
    int close_low_obstruction2;

    int obstruction_opt;
    int obstruction_times;
    int limit_return;
    int limit_reverse;

    //EGA13
    int ega13_24card;
    int ega13_obstruction;

    int aw08_lock;
    int close_port;
    int closedoorCountdown;
    int closedoorTime;
    int highpeed1Obstruction;
    int highpeed2Obstruction;
    int hightspeedObstruction;
    int lowspeed1Obstruction;
    int lowspeed2Obstruction;
    int motor_direction_stop;
    int opendoorTime;
    int peopel_close_time;
    int peopel_open_time;
    int sences;
    int sences_close_time;
    int start_port;

    /**
     * These option ids are blank instance finals, so every constructor must assign each one
     * exactly once before it finishes. They are per-instance and not constant expressions. That
     * means they cannot be used as switch case labels, and code outside this class needs an
     * activity instance to read them.
     */
    public final int BLE_ADDCARD_REQUEST;
    public final int lowspeed1Obstruction_opt;
    public final int highpeed1Obstruction_opt;
    public final int lowspeed2Obstruction_opt;
    public final int highpeed2Obstruction_opt;
    public final int hightspeedTime1_opt;
    public final int hightspeedTime2_opt;
    public final int cardCloseTime_opt;
    public final int openDoorDelay_opt;
    public final int closeDoorDelay_opt;
    public final int closeDoorAuth_opt;
    public final int alarmMode_opt;
    public final int electLockTime_opt;
    public final int electLockMode_opt;
    public final int sidePort2_opt;
    public final int sidePort1_opt;
    public final int openSockTime_opt;
    public final int oneOpen1_opt;
    public final int airMode1_opt;
    public final int doorNum_opt;
    public final int slowSpeed_opt;
    public final int limit2Mode_opt;
    public final int cardCloseTime_opt18;
    public final int motionSlowopt;
    public final int hightspeedObstruction_opt;
    public final int hightspeedTime_opt;
    public final int opendoorTime_opt;
    public final int closedoorTime_opt;
    public final int closedoorCountdown_opt;
    public final int limitMode_opt;
    public final int remoteMode_opt;
    public final int airMode_opt;
    public final int powerDirection_opt;
    public final int limitDirection_opt;
    public final int openDoor_opt;
    public final int reset_opt;
    public final int hightSpeedClose_opt;
    public final int motionSlowMenu_opt;
    public final int open_high_obstruction2_opt;
    public final int close_high_obstruction2_opt;
    public final int open_low_obstruction2_opt;
    public final int close_low_obstruction2_opt;
    public final int open_high_obstruction1_opt;
    public final int close_high_obstruction1_opt;
    public final int open_low_obstruction1_opt;
    public final int close_low_obstruction1_opt;
    public final int obstruction_times_opt;
    public final int obstruction_opt_opt;
    public final int open_slow2_opt;
    public final int close_slow2_opt;
    public final int open_slow1_opt;
    public final int close_slow1_opt;
    public final int close_auto_opt;
    public final int close_autocard_opt;
    public final int open_high_speed2_opt;
    public final int close_high_speed2opt;
    public final int open_low_speed2opt;
}
