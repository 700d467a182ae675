/*
 * Shows the live state of a Wi-Fi and Bluetooth gate controller and sends it open, stop, close and
 * other commands along one of two paths. When NetworkUtil reports a network, device data comes
 * from ApiRequests calls whose replies land in mHandler, and commands go to the server as SET_MENU
 * JSON. When it reports -1, hasBleControl is set, the Bluetooth service and receiver start,
 * properties are parsed from the keyJson extra, and the same hex commands are written as bytes
 * through BleManager. Bluetooth events arrive on the main thread through EventBus, and status
 * frames pass through parseDeviceStatus into the door, power, air and sensor views. Static
 * accessors let separate handler, timer, receiver and runnable classes read and change this
 * activity's state and run the paged card sync, while flags such as isConnect, isFirst, isShow and
 * needRound tie these paths to the lifecycle.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
import com.sylator.xhouse.iot.camera.CameraUtils;
import com.sylator.xhouse.iot.camera.VibrationHelper;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import codec.HexCodec;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import app.compat.PermissionCompat;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import format.HexStringUtils;
import util.LogUtils2;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import app.constants.AppConstants;
import protocol.BleProtocolHelper;
import app.compat.PermissionRequester;
import text.StringBuilders;

import util.DateUtils;
import util.LoadAnimationTextView;
import util.LoadingDialog2;

/**
 * Separate helper classes built with this activity (handler, timers, receiver, runnables, click
 * dispatcher) reach its private state through the public static methods further down.
 */
public class WifiBleEGCDetailActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    private ImageButton titleImgbtnRight;
    private ImageView imgRssId;
    private TextView tvBluetoothStatus;
    private TextView tvValidTime;
    private TextView tvStatus;
    private TextView tvCountdownTimes;
    private TextView tvRemindTime;
    private LinearLayout layoutRemindTime;
    private LinearLayout layoutBg;
    private TextView tvTimingQuantity;
    private TextView tvPower;
    private ImageView imgOpen;
    private ImageView imgStop;
    private ImageView imgCharge;
    private ImageView img_egc;
    private ImageView imgClose;
    private ImageView imgCircle;
    private ImageView imgCircle1;
    private ImageView imgLog;
    private LinearLayout layoutOpen;
    private LinearLayout layoutStop;
    private LinearLayout layoutOpen1;
    private LinearLayout layoutStop1;
    private LinearLayout layoutCircle;
    private LinearLayout layoutCircle1;
    private LinearLayout layoutClose;

    private ImageView imgPush;
    private LinearLayout layoutPush;
    private LinearLayout imgBtnCamera;
    private LinearLayout llNoCamera;
    private ImageButton imgbtnAddcard;
    private TextView tvAddcard;
    private LinearLayout llAddcard;
    private TextView tvAirStatus;
    private TextView tvLimitStatus;
    private TextView tvSenceStatus;
    private TextView tvPowerError1;
    private TextView tvPowerError2;
    private ImageButton imgbtnShare;
    private TextView tvShare;
    private LinearLayout llShare;
    private LinearLayout llSysn;
    private FrameLayout fl_egc;
    private ImageButton imgbtnSycn;
    private TextView tvSycn;
    private TextView tvOpen;
    private TextView tvOpen1;

    private TextView tvSycnAssistance;
    private TextView tvStop;
    private TextView tvStop1;
    private TextView tvClose;
    private TextView tvSingle;
    private TextView tvSingle1;
    private TextView tvPush;
    private LoadAnimationTextView ltvStatus;

    /**
     * Session token from the "xhouseiot" preferences, empty when none is stored; it is passed
     * unchanged to every ApiRequests call in this class.
     */
    private String token;
    /**
     * Device id from the launching intent, 0 when the extra is absent; used by server requests and
     * by the card, log, timer and share screens.
     */
    private Long deviceId;
    /**
     * Stays null when the stored "userId" string is empty, since onCreate only parses a non-empty
     * value.
     */
    private Long userId;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String deviceType;
    /**
     * Device model handed to the settings, timer, card and log screens. It is built in the offline
     * branch of onResume or in initBleControl and replaced through setWifiDevice, so it is null
     * until one of them runs.
     */
    private WifiDevice mWifiDevice;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * Built in onCreate with null serialization and HTML escaping off, so JSON passed to other
     * screens keeps null fields and characters such as '<' unescaped.
     */
    private Gson mGson;
    private DeviceOptionDialog mSetDialog;
    private final int TIMER_FINISH = 22;
    LoadingDialog2 dialog;
    /**
     * True only while the Bluetooth link is considered up. connectBle, disconnectBle, failed
     * writes and disconnect events clear it, and other classes set it through setIsConnect or
     * setBleConnected.
     */
    private boolean isConnect = false;
    private String deviceNo;
    private boolean isShowVer = true;
    /**
     * Seconds left on the countdown, written by leftTime, setCountdownSeconds and setCountDownTime
     * and read back by getLeftTime and getCountdownSeconds.
     */
    private Long leftTime = 0L;
    /**
     * Gate for restartCountdown: set in onResume and cleared in onStop and onDestroy, so no new
     * WifiBleEGCCountDownTimer starts while the screen is stopped.
     */
    private boolean needRound = false;
    private CameraInfoVo cameraInfo;
    private TimingVo timeRemains;
    private Integer timingTaskCount;
    /**
     * Latest values of the Switch_1 to Switch_4 and GateStatus properties keyed by property name;
     * a repeated key keeps only the last value updateProperties saw.
     */
    private Map<String, String> mapKeyStatus;
    /**
     * Set to 4 in onCreate; every gate command writes it as "0" + keyNum, which gives the byte
     * "04" in both the Bluetooth and the SET_MENU form.
     */
    int keyNum;
    /**
     * Cards sent by syncCards in pages of 16; it must be filled before paging starts, because each
     * page index is computed against its current size.
     */
    List<BleCardListVo> cardList;
    /**
     * Cards sent one per index by syncChosenCards; while it is null that method does nothing for
     * indexes above 0.
     */
    List<BleCardListVo> chooseCardList;
    /**
     * Marks a pending device deletion: while true, a failed Bluetooth write or a reply starting
     * with 0F asks the server to delete the device instead of going down the usual error path.
     */
    boolean isDel;
    /**
     * Checked by each Bluetooth gate button; while false the click only shows the connecting
     * dialog. onCreate clears it and posts ClickEnableRunnable3 to run 4000 ms later.
     */
    boolean isCanClick;
    private String accountGwell;
    /**
     * The BleManager singleton captured when the activity is constructed; all byte writes, scans
     * and disconnects in this class go through it.
     */
    private BleManager controller = BleManager.getInstance();
    Vibrator vibrator;
    /**
     * Created only on API 26 and above, and the click handlers pass it to vibrate only on that
     * same branch, so older systems never read it.
     */
    VibrationEffect vibe;
    long stimel;
    String doormessage = "";
    /**
     * Whether the adapter is known to be on. applypermission sets it when Bluetooth is already
     * enabled, setBleIsOpen and setBluetoothOn change it, and gate buttons in Bluetooth mode stop
     * and request enabling while it is false.
     */
    private boolean bleIsOpen = false;
    /**
     * Lets the disconnect dialog appear at most once per activity: the first disconnect event
     * clears it, and nothing in this class sets it back to true.
     */
    private boolean firstConnected = true;
    /**
     * Id used in Bluetooth commands, derived by BleProtocolHelper.toBleId from the "bleCode"
     * property and trimmed before use; the raw property value goes into bleCode for SET_MENU
     * strings.
     */
    String bleId;
    String bleCode;
    /**
     * Records the control pressed last: 1 open, 2 stop, 3 close, 4 push or single.
     */
    int mRout;
    /**
     * Events other than types 0 and 10 are dropped by onEventMainThread while this is false;
     * onResume sets it and onStop clears it.
     */
    private boolean isShow = false;
    /**
     * Counts reconnect attempts from gate buttons while disconnected. The first click calls
     * connectBle, raises it to 1 and still sends the command; the next click while still
     * disconnected resets it to 0, shows a toast and sends nothing.
     */
    int reconnect;
    float rotationRight;
    float rotationLrft;
    /**
     * Bluetooth address from the intent; a scan result whose name contains deviceNo replaces it.
     * Gate buttons treat a null or empty value as offline and start a reconnect.
     */
    private String address;
    private String bleName;
    /**
     * At most one connect timeout exists at a time, because connectBle cancels the previous timer
     * before creating the next.
     */
    private CountDownTimer connectTimer;
    boolean beginClick;
    String btnName1;
    String hostId;
    boolean isAnim1;
    boolean isAnim2;
    boolean isShowUpdata;
    boolean isSynSend;
    boolean isinitdoor;
    float mCurrentFraction;
    private AnimatorSet mRightOutAnimatorSet;
    String assistenValue = "";
    /**
     * Set from the "menuCode" property in updateProperties and passed on to the settings screen.
     */
    String assistenValueNow = "";
    String meauVaule = "";
    /**
     * Defaults to 20000; parseDeviceStatus overwrites it with the byte at characters 20 to 22 of a
     * status frame, as BleProtocolHelper.parseHexByte reads it, multiplied by 1000.
     */
    int hightSleepTime1 = 20000;
    int hightSleepTime2 = 20000;
    float egb18Door = 0.0F;
    float egaleftDoor = 0.0F;
    float egaRightDoor = 0.0F;

    /**
     * Puts the screen into the connecting state and arms a fresh connect timeout; it does not call
     * BleManager itself. Cancelling first keeps a single WifiBleEGCConnectTimer alive, and
     * clearing isConnect makes later clicks take the reconnect path until something marks the link
     * up again.
     */
    public final void connectBle() {
        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
        Log.e("蓝牙连接", "连接已断开");
        isConnect = false;
        cancelConnectTimer();
        connectTimer = new WifiBleEGCConnectTimer(this);
        connectTimer.start();
    }

    /**
     * Nulling the field matters because getConnectTimer and connectBle test it; a cancelled but
     * still referenced timer would look pending to them.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }
    /**
     * One-shot flag shared by three paths: the offline branch of onResume uses it to start
     * Bluetooth setup once, a type 2 event uses it to post SyncTimeRunnable once, and
     * sendBleCommandText uses it to reconnect after the first failed write.
     */
    boolean isFirst = true;
    /**
     * Toggled by camera clicks; decides whether the camera popup or the no-camera hint is opened
     * or closed.
     */
    boolean isplay11;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new WifiBleEGCDetailHandler(this);

    /**
     * Removed from mHandler in onPause and onDestroy so it no longer runs once the screen is
     * hidden.
     */
    private Runnable update_thread = new CountdownTicker(this);
    /**
     * Recreated by restartCountdown and cancelled in onPause and onDestroy.
     */
    private CountDownTimer timeCount;

    /**
     * Binds the views, registers for EventBus, reads the session and device extras, configures
     * Gson and attaches a click dispatcher to each control. Network and Bluetooth work is left to
     * onResume, which runs after this.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifible_smart_egcl);

        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgRssId = (ImageView) findViewById(R.id.img_rssId);
        tvBluetoothStatus = (TextView) findViewById(R.id.tv_bluetooth_status);
        tvValidTime = (TextView) findViewById(R.id.tv_validtime);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvCountdownTimes = (TextView) findViewById(R.id.tv_countdown_times);
        tvRemindTime = (TextView) findViewById(R.id.tv_remind_time);
        layoutRemindTime = (LinearLayout) findViewById(R.id.layout_remind_time);
        layoutBg = (LinearLayout) findViewById(R.id.layout_bg);
        tvTimingQuantity = (TextView) findViewById(R.id.tv_timing_quantity);
        tvPower = (TextView) findViewById(R.id.tv_power);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        imgOpen = (ImageView) findViewById(R.id.img_open);
        imgStop = (ImageView) findViewById(R.id.img_stop);
        imgCharge = (ImageView) findViewById(R.id.img_charge);
        img_egc = (ImageView) findViewById(R.id.img_egc);
        imgClose = (ImageView) findViewById(R.id.img_close);
        imgCircle = (ImageView) findViewById(R.id.img_circle);
        imgCircle1 = (ImageView) findViewById(R.id.img_circle1);
        imgLog = (ImageView) findViewById(R.id.img_log);
        layoutOpen = (LinearLayout) findViewById(R.id.layout_open);
        layoutStop = (LinearLayout) findViewById(R.id.layout_stop);
        layoutOpen1 = (LinearLayout) findViewById(R.id.layout_open1);
        layoutStop1 = (LinearLayout) findViewById(R.id.layout_stop1);
        layoutCircle = (LinearLayout) findViewById(R.id.layout_circle);
        layoutCircle1 = (LinearLayout) findViewById(R.id.layout_circle1);
        layoutClose = (LinearLayout) findViewById(R.id.layout_close);
        fl_egc = (FrameLayout) findViewById(R.id.fl_egc);
        imgPush = (ImageView) findViewById(R.id.img_push);
        layoutPush = (LinearLayout) findViewById(R.id.layout_push);
        llNoCamera = (LinearLayout) findViewById(R.id.ll_nocamera);
        imgbtnAddcard = (ImageButton) findViewById(R.id.imgbtn_addcard);
        tvAddcard = (TextView) findViewById(R.id.tv_addcard);
        tvAirStatus = (TextView) findViewById(R.id.tv_air_status);
        tvLimitStatus = (TextView) findViewById(R.id.tv_limit_status);
        tvSenceStatus = (TextView) findViewById(R.id.tv_sence_status);
        tvPowerError1 = (TextView) findViewById(R.id.tv_power_error1);
        tvPowerError2 = (TextView) findViewById(R.id.tv_power_error2);
        llAddcard = (LinearLayout) findViewById(R.id.ll_addcard);
        imgbtnShare = (ImageButton) findViewById(R.id.imgbtn_share);
        tvShare = (TextView) findViewById(R.id.tv_share);
        llShare = (LinearLayout) findViewById(R.id.ll_share);
        llSysn = (LinearLayout) findViewById(R.id.ll_sysn);
        imgbtnSycn = (ImageButton) findViewById(R.id.imgbtn_sycn);
        tvSycn = (TextView) findViewById(R.id.tv_sycn);
        tvOpen = (TextView) findViewById(R.id.tv_open);
        tvOpen1 = (TextView) findViewById(R.id.tv_open1);
        tvSycnAssistance = (TextView) findViewById(R.id.tv_sycn_assistance);
        tvStop = (TextView) findViewById(R.id.tv_stop);
        tvStop1 = (TextView) findViewById(R.id.tv_stop1);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvSingle = (TextView) findViewById(R.id.tv_single);
        tvSingle1 = (TextView) findViewById(R.id.tv_single1);
        tvPush = (TextView) findViewById(R.id.tv_push);
        ltvStatus = (LoadAnimationTextView) findViewById(R.id.ltv_status);
        // Registration is what lets onEventMainThread receive BleMessage events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        vibrator = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
        // 检查版本号
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // VibrationEffect exists from API 26, so older systems fall back to vibrate(70) in the
            // click handlers.
            vibe = VibrationHelper.createShortVibration();
        }
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        // The same stored "userId" string also becomes accountGwell, which is passed as the
        // account to the camera popups and the camera screen.
        String user_id = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");
        // Parsing only a non-empty value keeps userId null instead of parsing the empty default.
        if (!"".equals(user_id)) {
            userId = Long.parseLong(user_id);
        }

        // Extras read later by onResume and the click handlers: keyJson holds the property list as
        // JSON for the offline path, and primaryUser defaults to 0.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        address = getIntent().getStringExtra("address");
        deviceNo = getIntent().getStringExtra("deviceNo");
        alias = getIntent().getStringExtra("alias");
        primaryUser = getIntent().getIntExtra("primaryUser", 0);
        keyJson = getIntent().getStringExtra("keyJson");
        // These Gson settings apply to every toJson and fromJson call in this class.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        mapKeyStatus = new HashMap<>();
        keyNum = 4;
        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        imgBtnCamera.setVisibility(View.VISIBLE);
        isCanClick = false;
        // Bluetooth gate clicks are held back until this posted runnable runs.
        Handler handler = new Handler();
        // 4秒后才允许点击
        handler.postDelayed(new ClickEnableRunnable3(this), 4000);
        // Every id here must exist in the layout, because the findViewById result is used
        // directly; each view gets its own ActivityClickDispatcher built with this activity and
        // the value 2.
        int[] ids = {R.id.title_imgbtn_right, R.id.img_open, R.id.img_stop, R.id.img_open1, R.id.img_stop1,
                R.id.img_close, R.id.img_timer, R.id.imgbtn_countdown, R.id.ll_btn_camera, R.id.img_push, R.id.tv_push,
                R.id.layout_push, R.id.img_circle, R.id.img_circle1, R.id.layout_circle, R.id.imgbtn_addcard,
                R.id.tv_addcard, R.id.imgbtn_share, R.id.tv_share, R.id.imgbtn_sycn, R.id.tv_sycn, R.id.img_log,
                R.id.img_part};
        for (int i = 0; i < ids.length; i++) {
            findViewById(ids[i]).setOnClickListener(new ActivityClickDispatcher(this, 2));
        }
    }

    boolean isSycnAll;


    /**
     * Resets per-visit flags, then picks the data path from the network state. With a network it
     * asks the server for device and camera data; without one it sets up Bluetooth control from
     * the keyJson extra. Both paths then request the latest assistance record.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isinitdoor = false;
        needRound = true;
        isShow = true;
        isplay11 = false;
        // Cleared on every visit together with the no-camera hint, so the camera button starts
        // from the no-camera state.
        isCameraInfo = false;
        llNoCamera.setVisibility(View.GONE);
        // -1 from NetworkUtil.getNetworkType is taken as no network; any other value takes the
        // server path.
        if (NetworkUtil.getNetworkType(this) != -1) {
            try {
                // The reply or failure arrives in mHandler; the try only guards the call itself.
                ApiRequests.getWifiAndGsmDeviceInfo(this, mHandler, userId, deviceId, token, TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 12 and 13 are the mHandler codes this request is given for its reply.
            ApiRequests.getDeviceBindCameraInfo(this, mHandler, token, userId, deviceId, 12, 13, TAG);
        } else {

            // Service start, receiver registration and the permission check run only on the first
            // offline visit, so returning to the screen does not register a second receiver.
            if (isFirst) {
                isFirst = false;
                startBleService();
                registerBleReceiver();
                applypermission();
            }


            // Switches every command path in this class to Bluetooth bytes instead of SET_MENU
            // JSON.
            hasBleControl = true;

            mWifiDevice = new WifiDevice();
            AliDeviceVo aliDeviceVo = new AliDeviceVo();
            // TypeToken keeps the generic element type so Gson builds PropertyVo objects instead
            // of maps.
            Type list_type = new TypeToken<List<PropertyVo>>(){}.getType();
            aliDeviceVo.setProperties((List<PropertyVo>) mGson.fromJson(keyJson, list_type));
            if (mWifiDevice != null) {
                // If several properties are keyed "bleCode", the last one wins.
                for (int i = 0; i < aliDeviceVo.getProperties().size(); i++) {
                    if (aliDeviceVo.getProperties().get(i).key.equals("bleCode")) {
                        bleId = BleProtocolHelper.toBleId(aliDeviceVo.getProperties().get(i).value);
                        bleCode = aliDeviceVo.getProperties().get(i).value;
                    }

                }
            }
            setBarTitle(alias);
            // A connection attempt starts only when the link is not already marked up.
            if (!isConnect) {
                connectBle();
            }
            mWifiDevice.setPrimaryUser(primaryUser);
            mWifiDevice.setAliDeviceVo(aliDeviceVo);
            updateProperties(aliDeviceVo.properties);
        }
        // Sends the "32" status query on resumes after Bluetooth setup. On the first online visit
        // isFirst is still true, so nothing is sent; on the first offline visit isFirst was just
        // cleared, so the query goes out at once if a bleCode was found.
        if (!isFirst && bleId != null) {
            Log.e("onResume", "onResume");
            sendBleCommandText("32 " + bleId.trim());
        }
        try {
            // Runs on every visit whatever the network state; the reply goes to mHandler.
            ApiRequests.getLatestAssistanceRecord(this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * When true, showSetDialog opens in mode 39 with engineerUser and engineerCreateTime in its
     * message.
     */
    boolean isSynAssisten;
    String engineerUser = "";
    String engineerCreateTime = "";
    /**
     * The public static methods from here on let helper classes read and write this activity's
     * fields; they add no logic except where a comment says otherwise.
     */
    public static CountDownTimer getConnectTimer(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.connectTimer;
    }

    /**
     * Like every numbered showToastMessage method, this only forwards its text to showToastShort.
     */
    public static void showToastMessage21(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static Gson getGson(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.mGson;
    }

    public static LoadAnimationTextView getLtvStatus(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.ltvStatus;
    }

    public static void showToastMessage20(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static SharedPreferences.Editor getEditor(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.editor;
    }

    public static void showToastMessage19(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static boolean isShowVer(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.isShowVer;
    }

    public static void showToastMessage18(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static AlertDialog getDialogDeConnectd(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.dialogDeConnectd;
    }

    public static void showToastMessage17(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static boolean isShow(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.isShow;
    }

    public static void showToastMessage16(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static boolean isConnect(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.isConnect;
    }

    public static void showToastMessage15(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static ImageView getImgRssId(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.imgRssId;
    }

    public static void showToastMessage14(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static LinearLayout getImgBtnCamera(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.imgBtnCamera;
    }

    public static void showToastMessage13(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static void showToastMessage12(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static SharedPreferences getSp(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {

        return wifiBleEGCDetailActivity.sp;
    }

    public static void showToastMessage11(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static String getDeviceType(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.deviceType;
    }

    public static void showToastMessage10(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static String getDeviceNo(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.deviceNo;
    }

    public static void showToastMessage9(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static Long getDeviceId(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.deviceId;
    }

    public static void showToastMessage8(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static BleManager getController(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.controller;
    }

    public static void showToastMessage7(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static void showToastMessage6(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static CameraInfoVo getCameraInfo(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.cameraInfo;
    }

    public static void showToastMessage5(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static String getBleName(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.bleName;
    }

    public static void showToastMessage4(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static String getAddress(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.address;
    }

    public static void showToastMessage3(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static void showCameraPopupStatic(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        wifiBleEGCDetailActivity.showCameraPopup();
    }

    public static void showToastMessage2(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    /**
     * Always cancels the running countdown, then starts a new WifiBleEGCCountDownTimer only when
     * needRound is true, so calls arriving after onStop leave no timer running.
     */
    public static void restartCountdown(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        if (wifiBleEGCDetailActivity.timeCount != null) {
            wifiBleEGCDetailActivity.timeCount.cancel();
            wifiBleEGCDetailActivity.timeCount = null;
        }
        if (wifiBleEGCDetailActivity.needRound) {
            if (wifiBleEGCDetailActivity.timeCount == null) {
                wifiBleEGCDetailActivity.timeCount = new WifiBleEGCCountDownTimer(wifiBleEGCDetailActivity);
                wifiBleEGCDetailActivity.timeCount.start();
            } else {
                wifiBleEGCDetailActivity.timeCount.start();
            }
        }
    }

    public static void showToastMessage1(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static void showToastMessage22(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, String s) {
        wifiBleEGCDetailActivity.showToastShort(s);
    }

    public static void registerBleReceiver(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        wifiBleEGCDetailActivity.registerBleReceiver();
    }

    public static void startBleService(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        wifiBleEGCDetailActivity.startBleService();
    }

    /**
     * Late offline setup for when the network goes away after the screen opened: it repeats the
     * offline branch of onResume only if hasBleControl is still false and NetworkUtil reports -1.
     * Setting hasBleControl makes that part run once, while WifiBleEgcRunnable is posted to
     * mHandler on every call.
     */
    public static void initBleControl(WifiBleEGCDetailActivity activity) {
        Log.e("网络信息", "" + NetworkUtil.getNetworkType(activity));
        if (!activity.hasBleControl && NetworkUtil.getNetworkType(activity) == -1) {
            activity.startBleService();
            activity.registerBleReceiver();
            activity.applypermission();
            activity.hasBleControl = true;
            activity.mWifiDevice = new WifiDevice();
            AliDeviceVo aliDeviceVo = new AliDeviceVo();
            Type listType = new TypeToken<List<PropertyVo>>(){}.getType();
            aliDeviceVo.setProperties((List<PropertyVo>) activity.mGson.fromJson(activity.keyJson, listType));
            if (activity.mWifiDevice != null) {
                for (int i = 0; i < aliDeviceVo.getProperties().size(); i++) {
                    if (aliDeviceVo.getProperties().get(i).key.equals("bleCode")) {
                        activity.bleId = BleProtocolHelper.toBleId(aliDeviceVo.getProperties().get(i).value);
                        activity.bleCode = aliDeviceVo.getProperties().get(i).value;
                    }
                }
            }
            activity.setBarTitle(activity.alias);
            if (!activity.isConnect) {
                activity.connectBle();
            }
            activity.mWifiDevice.setPrimaryUser(activity.primaryUser);
            activity.mWifiDevice.setAliDeviceVo(aliDeviceVo);
            activity.updateProperties(aliDeviceVo.properties);
        }
        try {
            activity.mHandler.post(new WifiBleEgcRunnable(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void leftTime(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, Long l) {
        wifiBleEGCDetailActivity.leftTime = l;
    }

    /**
     * Builds "cmd bleId HH LL", where HH and LL are the first and second character pairs of
     * CommonUtils.toHexWord(index), then turns each space-separated token into one byte. In
     * Bluetooth mode the bytes are written directly; otherwise the same text with spaces removed
     * goes out as SET_MENU through sendSetMenuText. Any exception while decoding or sending posts
     * message 17.
     */
    public static void sendBleAndMenuJson(WifiBleEGCDetailActivity activity, int index, String cmd) {
        StringBuilder builder = new StringBuilder();
        builder.append(cmd);
        builder.append(" ");
        builder.append(activity.bleId);
        builder.append(" ");
        HexStringUtils.appendSubstringSeparated(CommonUtils.toHexWord(index), 0, 2, builder, " ");
        String command = builder.append(CommonUtils.toHexWord(index).substring(2, 4)).toString();
        // Each token has to be one two-character hex byte, since only the first decoded byte of
        // each token is kept.
        String[] parts = CardCommandHelper.logAndSplit("发送命令Data: ", command, activity.TAG, " ");
        try {
            byte[] data = new byte[parts.length];
            for (int i = 0; i < parts.length; i++) {
                data[i] = HexCodec.hexToBytes(parts[i])[0];
            }
            if (activity.hasBleControl) {
                activity.controller.writeBytes(data);
            } else {
                activity.sendSetMenuText(command.replace(" ", ""));
            }
        } catch (Exception e) {
            CameraUtils.logError(e, new StringBuilder("error:"), activity.TAG);
            activity.mHandler.sendEmptyMessage(17);
        }
    }

    /**
     * 同步全部卡：index 为 0 时校时，其余按每包16张卡分包发送
     */
    public static void syncCards(WifiBleEGCDetailActivity activity, int index) {
        // Index 0 sends the clock frame "10 bleId" followed by year and month here and day, hour,
        // minute and second through CardCommandHelper.appendDateTime. The year is reduced by 2000
        // so it fits one byte, and Calendar.MONTH counts from 0, hence the +1 (January gives 1).
        if (index == 0) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            String command = CardCommandHelper.appendDateTime(day,
                    new StringBuilder("10 ").append(activity.bleId.trim()).append(" ")
                            .append(CommonUtils.toHexByte(year))
                            .append(CommonUtils.toHexByte(month)), hour, minute, second);
            // The empty check guards the split and byte conversion below.
            if (command.equals("")) {
                Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
            } else {
                String[] parts = CameraUtils.logAndSplit("发送命令Data: ", command, activity.TAG, " ");
                try {
                    byte[] data = new byte[parts.length];
                    for (int i = 0; i < parts.length; i++) {
                        data[i] = HexCodec.hexToBytes(parts[i])[0];
                    }
                    // This write goes to the controller whatever hasBleControl says; a false
                    // return posts message 17.
                    if (!activity.controller.writeBytes(data)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            // Card pages start with "12 " and the separated bleId; prefix is reused for every page
            // and for the end frame.
            StringBuilder builder = new StringBuilder("12 ");
            String prefix = HexStringUtils.appendSeparated(activity.bleId, " ", builder);
            List<BleCardListVo> cardList = activity.cardList;
            if (cardList != null && cardList.size() > 0) {
                activity.showProDialog(activity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
                // Pages are counted from 1, so index 1 starts at card 0 and index 3 at card 32.
                int start = (index - 1) * 16;
                String command;
                // A page index whose start lies past the list end means every page was sent:
                // isSycnAll is set and only the "00 00" end frame is built.
                if (start < activity.cardList.size()) {
                    // The page number follows the prefix as two bytes, the first and second
                    // character pairs of CommonUtils.toHexWord(index).
                    command = StringBuilders.builderOf(prefix).append(CommonUtils.toHexWord(index).substring(0, 2)).append(" ")
                            .append(CommonUtils.toHexWord(index).substring(2, 4)).append(" ").toString();
                    // lastPage is the 0-based number of the last, possibly partial page. With 40
                    // cards it is 2: indexes 1 and 2 take the full-page loop (cards 0 to 15 and 16
                    // to 31), index 3 fails the test and the else loop sends cards 32 to 39, and
                    // index 4 reaches the end frame.
                    int lastPage = (activity.cardList.size() - 1) / 16;
                    if (lastPage >= index) {
                        CameraUtils.logPair(index, index, "===", "发送ssss");
                        // command is reassigned on each pass and fed into the next card's head, so
                        // all 16 cards accumulate into one frame.
                        for (int j = 0; j < 16; j++) {
                            BleCardListVo card = activity.cardList.get(start + j);
                            StringBuilder headBuilder = StringBuilders.builderOfAppended(command, "0");
                            String head = CardCommandHelper.appendCardHead(card, headBuilder, " 00 00 ");
                            // A card number that is null or not 8 characters long ends the call
                            // with the dialog hidden and message 17 sent, and nothing is sent for
                            // this page.
                            if (card.getCardNo() == null || card.getCardNo().length() != 8) {
                                activity.hindProDialog();
                                activity.mHandler.sendEmptyMessage(17);
                                return;
                            }
                            StringBuilder cardBuilder = StringBuilders.builderOf(head);
                            CardCommandHelper.appendCardNoPart(card, 0, 2, cardBuilder, " ");
                            CardCommandHelper.appendCardNoPart(card, 2, 4, cardBuilder, " ");
                            CardCommandHelper.appendCardNoPart(card, 4, 6, cardBuilder, " ");
                            command = CardCommandHelper.appendCardNoPartToString(card, 6, 8, cardBuilder, " ");
                            // Validity dates are split on '-': characters 2 to 4 of the year part,
                            // then month and day as hex bytes, first for the start date and then
                            // for the end date. A card lacking either date gets no date bytes.
                            if (card.getValidStartTime() != null && card.getValidEndTime() != null) {
                                String[] startParts = card.getValidStartTime().split("-");
                                String[] endParts = card.getValidEndTime().split("-");
                                StringBuilder timeBuilder = StringBuilders.builderOf(command);
                                CardCommandHelper.appendSubstringHex(startParts[0], 2, 4, timeBuilder);
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                                CardCommandHelper.appendSubstringHex(endParts[0], 2, 4, timeBuilder);
                                StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                                command = CardCommandHelper.appendHexToString(endParts[2], endBuilder);
                            }
                        }
                    } else {
                        // Sends only the cards of the last page, so a partial page carries fewer
                        // than 16 cards; the 8-character card number rule still ends the call on a
                        // bad card.
                        for (int j = lastPage * 16; j < activity.cardList.size(); j++) {
                            BleCardListVo card = activity.cardList.get(j);
                            StringBuilder headBuilder = StringBuilders.builderOfAppended(command, "0");
                            String head = CardCommandHelper.appendCardHead(card, headBuilder, " 00 00 ");
                            if (card.getCardNo() == null || card.getCardNo().length() != 8) {
                                activity.hindProDialog();
                                activity.mHandler.sendEmptyMessage(17);
                                return;
                            }
                            StringBuilder cardBuilder = StringBuilders.builderOf(head);
                            CardCommandHelper.appendCardNoPart(card, 0, 2, cardBuilder, " ");
                            CardCommandHelper.appendCardNoPart(card, 2, 4, cardBuilder, " ");
                            CardCommandHelper.appendCardNoPart(card, 4, 6, cardBuilder, " ");
                            command = CardCommandHelper.appendCardNoPartToString(card, 6, 8, cardBuilder, " ");
                            if (card.getValidStartTime() != null && card.getValidEndTime() != null) {
                                String[] startParts = card.getValidStartTime().split("-");
                                String[] endParts = card.getValidEndTime().split("-");
                                StringBuilder timeBuilder = StringBuilders.builderOf(command);
                                CardCommandHelper.appendSubstringHex(startParts[0], 2, 4, timeBuilder);
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                                CardCommandHelper.appendSubstringHex(endParts[0], 2, 4, timeBuilder);
                                StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                                command = CardCommandHelper.appendHexToString(endParts[2], endBuilder);
                            }
                        }
                    }
                } else {
                    activity.isSycnAll = true;
                    command = StringBuilders.concat(prefix, "00 00");
                }
                // The empty check guards the split below.
                if (command.equals("")) {
                    Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                } else {
                    String[] parts = CameraUtils.logAndSplit("发送命令Data: ", command, activity.TAG, " ");
                    try {
                        byte[] data = new byte[parts.length];
                        for (int i = 0; i < parts.length; i++) {
                            data[i] = HexCodec.hexToBytes(parts[i])[0];
                        }
                        // Bluetooth mode writes every frame, including the end frame. Without
                        // Bluetooth the end frame is not sent: the whole cardList is uploaded in
                        // one batch request, the dialog hides and completion is shown; other pages
                        // go out as SET_MENU text.
                        if (activity.hasBleControl) {
                            if (!activity.controller.writeBytes(data)) {
                                activity.mHandler.sendEmptyMessage(17);
                            }
                        } else if (activity.isSycnAll) {
                            // Cleared before the upload, so a later run starts without the
                            // end-of-sync state.
                            activity.isSycnAll = false;
                            ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, activity.userId,
                                    activity.deviceId, activity.token, activity.TAG, activity.cardList);
                            activity.hindProDialog();
                            activity.showToastShort(activity.getResources()
                                    .getString(R.string.nblock_sycn_txt_sync_completed));
                        } else {
                            activity.sendSetMenuText(command.replace(" ", ""));
                        }
                    } catch (Exception e) {
                        CameraUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(17);
                    }
                }
            } else {
                // No cards to send. Any index except -1 sends the fixed "00 01 FF …" frame after
                // the prefix; index -1 sends the "00 00" end frame and reports success to the
                // server before the write is tried.
                String command;
                if (index != -1) {
                    command = StringBuilders.concat(prefix, "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF");
                    if (command.equals("")) {
                        Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    command = StringBuilders.concat(prefix, "00 00");
                    ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId, activity.deviceId,
                            activity.token, activity.TAG);
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
                String[] parts = CardCommandHelper.logAndSplit("发送命令Data，，，: ", command, activity.TAG, " ");
                try {
                    byte[] data = new byte[parts.length];
                    for (int i = 0; i < parts.length; i++) {
                        data[i] = HexCodec.hexToBytes(parts[i])[0];
                    }
                    // Like the clock frame, these frames go straight to the controller without
                    // checking hasBleControl.
                    if (!activity.controller.writeBytes(data)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        }
    }

    /**
     * 逐张同步选中的卡，全部发送完后上报同步结果
     */
    public static void syncChosenCards(WifiBleEGCDetailActivity activity, int index) {
        // Index 0 builds the same kind of clock frame as syncCards. Indexes 1 to the list size
        // each send one chosen card, and an index past the end reports all chosen card ids to the
        // server as synced and hides the dialog.
        int k = 0;
        if (index == 0) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            String command = CardCommandHelper.appendDateTime(day,
                    new StringBuilder("10 ").append(activity.bleId).append(" ")
                            .append(CommonUtils.toHexByte(year))
                            .append(CommonUtils.toHexByte(month)), hour, minute, second);
            if (!command.equals("")) {
                String[] parts = CameraUtils.logAndSplit("发送命令Data: ", command, activity.TAG, " ");
                try {
                    byte[] data = new byte[parts.length];
                    for (int i = 0; i < parts.length; i++) {
                        data[i] = HexCodec.hexToBytes(parts[i])[0];
                    }
                    if (!activity.controller.writeBytes(data)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            List<BleCardListVo> chooseCardList = activity.chooseCardList;
            if (chooseCardList != null) {
                if (index <= chooseCardList.size()) {
                    int pos = index - 1;
                    String prefix;
                    // Cards whose sync status is 2 use the "14" prefix and carry no dates; any
                    // other status uses "13" and adds the validity dates when both are set.
                    if (activity.chooseCardList.get(pos).getSyncStatus().intValue() == 2) {
                        StringBuilder builder = new StringBuilder("14 ");
                        prefix = HexStringUtils.appendSeparated(activity.bleId, " ", builder);
                    } else {
                        StringBuilder builder = new StringBuilder("13 ");
                        prefix = HexStringUtils.appendSeparated(activity.bleId, " ", builder);
                    }
                    BleCardListVo card = activity.chooseCardList.get(pos);
                    StringBuilder headBuilder = StringBuilders.builderOfAppended(prefix, "0");
                    String head = CardCommandHelper.appendCardHead(card, headBuilder, " 00 00 ");
                    // A card number that is null or not 8 characters long is skipped here without
                    // a message, whereas syncCards stops and posts 17.
                    if (card.getCardNo() != null && card.getCardNo().length() == 8) {
                        StringBuilder cardBuilder = StringBuilders.builderOf(head);
                        CardCommandHelper.appendCardNoPart(card, 0, 2, cardBuilder, " ");
                        CardCommandHelper.appendCardNoPart(card, 2, 4, cardBuilder, " ");
                        CardCommandHelper.appendCardNoPart(card, 4, 6, cardBuilder, " ");
                        String command = CardCommandHelper.appendCardNoPartToString(card, 6, 8, cardBuilder, " ");
                        if (card.getSyncStatus().intValue() != 2
                                && card.getValidStartTime() != null
                                && card.getValidEndTime() != null) {
                            String[] startParts = card.getValidStartTime().split("-");
                            String[] endParts = card.getValidEndTime().split("-");
                            StringBuilder timeBuilder = StringBuilders.builderOf(command);
                            CardCommandHelper.appendSubstringHex(startParts[0], 2, 4, timeBuilder);
                            timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                            timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                            CardCommandHelper.appendSubstringHex(endParts[0], 2, 4, timeBuilder);
                            StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                            command = CardCommandHelper.appendHexToString(endParts[2], endBuilder);
                        }
                        if (!command.equals("")) {
                            String[] parts = CameraUtils.logAndSplit("发送命令Data: ", command, activity.TAG, " ");
                            try {
                                byte[] data = new byte[parts.length];
                                for (int i = 0; i < parts.length; i++) {
                                    data[i] = HexCodec.hexToBytes(parts[i])[0];
                                }
                                if (index <= activity.chooseCardList.size() && !activity.controller.writeBytes(data)) {
                                    activity.mHandler.sendEmptyMessage(17);
                                }
                            } catch (Exception e) {
                                CameraUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                                activity.mHandler.sendEmptyMessage(17);
                            }
                        }
                    }
                } else {
                    // Ids are sent as strings in list order; k starts at 0 from the top of the
                    // method.
                    ArrayList<String> list = new ArrayList<>();
                    for (; k < activity.chooseCardList.size(); k++) {
                        list.add("" + activity.chooseCardList.get(k).getId());
                    }
                    // The reply goes to mHandler; the dialog is hidden right away, not when the
                    // reply arrives.
                    ApiRequests.bluetoothSyncSuccessForCards(activity, activity.userId, activity.token, list,
                            activity.deviceId, activity.mHandler, activity.TAG);
                    activity.hindProDialog();
                }
            }
        }
    }

    public static void setCameraInfo(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, CameraInfoVo cameraInfoVo) {
        wifiBleEGCDetailActivity.cameraInfo = cameraInfoVo;
    }

    public static void setTimeRemains(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, TimingVo timingVo) {
        wifiBleEGCDetailActivity.timeRemains = timingVo;
    }

    public static Integer getTimingTaskCount(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.timingTaskCount;
    }

    /**
     * Version request in its V2 form; its reply and failure reach mHandler with codes 18 and 9.
     */
    public static void refreshDeviceInfo(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        ApiRequests.getUpgradeVersionInfoV2(wifiBleEGCDetailActivity, wifiBleEGCDetailActivity.mHandler,
                wifiBleEGCDetailActivity.token, wifiBleEGCDetailActivity.userId, wifiBleEGCDetailActivity.deviceId,
                18, 9, wifiBleEGCDetailActivity.TAG);
    }

    public static void setTimingTaskCount(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, Integer num) {
        wifiBleEGCDetailActivity.timingTaskCount = num;
    }

    public static WifiDevice getWifiDevice(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.mWifiDevice;
    }

    public static void setWifiDevice(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, WifiDevice wifiDevice) {
        wifiBleEGCDetailActivity.mWifiDevice = wifiDevice;
    }

    public static DeviceOptionDialog getSetDialog(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.mSetDialog;
    }

    public static void clearFirstConnected(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        wifiBleEGCDetailActivity.firstConnected = false;
    }

    public static void setBleIsOpen(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, boolean open) {
        wifiBleEGCDetailActivity.bleIsOpen = open;
    }

    public static TextView getTvBluetoothStatus(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.tvBluetoothStatus;
    }

    public static String getToken(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.token;
    }

    public static Long getUserId(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.userId;
    }

    public static Handler getHandler(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.mHandler;
    }

    public static TextView getTvLimitStatus(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.tvLimitStatus;
    }

    public static TextView getTvTimingQuantity(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.tvTimingQuantity;
    }

    public static Long getLeftTime(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.leftTime;
    }

    public static TextView getTvCountdownTimes(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.tvCountdownTimes;
    }

    public static void setIsConnect(WifiBleEGCDetailActivity wifiBleEGCDetailActivity, boolean connected) {
        wifiBleEGCDetailActivity.isConnect = connected;
    }

    public static TextView getTvSycnAssistance(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.tvSycnAssistance;
    }

    public static TextView getTvStatus(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.tvStatus;
    }

    public static Runnable getUpdateThread(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        return wifiBleEGCDetailActivity.update_thread;
    }

    /**
     * One entry point for all controls. In Bluetooth mode the gate buttons share a guard sequence:
     * not yet clickable shows the connecting dialog, disconnected reconnects once and gives up on
     * the next click, a missing address forces the offline display and a reconnect, and Bluetooth
     * off requests enabling with code 10 and stops. Any exception, including JSONException from
     * put, ends in the outer catch and is logged.
     */
    public void onViewClicked(View view) {
        try {
            int id = view.getId();
            if (id == R.id.title_imgbtn_right) {
                try {
                    // A null bleId makes trim throw inside this try, so the settings screen does
                    // not open and nothing is shown to the user.
                    if (mWifiDevice != null) {
                        Intent intent = new Intent(this, WifiDevicesSetActivity.class);
                        intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                        intent.putExtra("hasBleControl", hasBleControl);
                        intent.putExtra("deviceNo", deviceNo);
                        intent.putExtra("assistenValueNow", assistenValueNow);
                        intent.putExtra("meauVaule", meauVaule);
                        intent.putExtra("deviceType", deviceType);
                        intent.putExtra("bleId", bleId);
                        intent.putExtra("isBleWifi", hasBleControl);
                        intent.putExtra("isOpen24Mode", isOpen24Mode);
                        // The settings screen also receives BleProtocolHelper.encodeBleCode of the
                        // trimmed bleId.
                        intent.putExtra("blecode", BleProtocolHelper.encodeBleCode("" + bleId.trim()));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (id == R.id.img_open || id == R.id.img_open1) {
                if (hasBleControl) {

                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    }
                    // Example: with isConnect false and reconnect 0, the click calls connectBle,
                    // reconnect becomes 1 and the command is still sent; a second click before the
                    // link comes up resets reconnect to 0 and only shows the disconnected toast.
                    if (!isConnect) {
                        if (reconnect == 0) {
                            connectBle();
                            reconnect++;
                        } else {
                            reconnect = 0;
                            showToastShort(getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                    }
                }
                // Vibration comes after the click and connection guards, so a refusal there stays
                // silent, while a refusal for Bluetooth being off below still vibrates.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                Log.e("ssss", "点击了");
                if (hasBleControl) {
                    // Without an address the screen is marked offline and a reconnect starts, but
                    // the click still goes on to the bleIsOpen check and the command.
                    if (address == null || "".equals(address)) {
                        Log.e("控制11", "控制" + isConnect);
                        isConnect = false;
                        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                        imgRssId.setVisibility(View.GONE);
                        connectBle();
                    }
                    Log.e("控制22", "控制" + isConnect);
                    if (!bleIsOpen) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        Intent ble = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(ble, 10);
                        return;
                    }
                }
                mRout = 1;
                if (hasBleControl) {

                    // With keyNum 4 this sends "3A", the bleId bytes, "04" and "01"; the stop and
                    // close buttons differ only in the final byte, 03 and 02.
                    sendBleCommandText("3A " + bleId.trim() + " 0" + keyNum + " 01");
                } else {
                    // Server form of the same command: the raw bleCode and the same bytes joined
                    // without spaces, wrapped as a SET_MENU object whose "value" holds that text.
                    JSONObject json = new JSONObject();
                    json.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0" + keyNum + "01");
                    json.put("object", object);
                    String text = tvOpen.getText().toString();
                    sendSetMenuJson(json);
                }
            } else if (id == R.id.img_stop || id == R.id.img_stop1) {
                if (hasBleControl) {

                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    }
                    if (!isConnect) {
                        if (reconnect == 0) {
                            connectBle();
                            reconnect++;
                        } else {
                            reconnect = 0;
                            showToastShort(getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                if (hasBleControl) {
                    if (address == null || "".equals(address)) {
                        Log.e("控制11", "控制" + isConnect);
                        isConnect = false;
                        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                        imgRssId.setVisibility(View.GONE);
                        connectBle();
                    }
                    Log.e("控制22", "控制" + isConnect);
                    if (!bleIsOpen) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        Intent ble = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(ble, 10);
                        return;
                    }
                }
                mRout = 2;
                if (hasBleControl) {

                    // Stop uses final byte 03.
                    sendBleCommandText("3A " + bleId.trim() + " 0" + keyNum + " 03");
                } else {
                    JSONObject json = new JSONObject();
                    json.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0" + keyNum + "03");
                    json.put("object", object);
                    String text = tvStop.getText().toString();
                    sendSetMenuJson(json);
                }
            } else if (id == R.id.img_close) {
                if (hasBleControl) {

                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    }
                    if (!isConnect) {
                        if (reconnect == 0) {
                            connectBle();
                            reconnect++;
                        } else {
                            reconnect = 0;
                            showToastShort(getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }

                if (hasBleControl) {
                    if (address == null || "".equals(address)) {
                        Log.e("控制11", "控制" + isConnect);
                        isConnect = false;
                        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                        imgRssId.setVisibility(View.GONE);
                        connectBle();
                    }
                    Log.e("控制22", "控制" + isConnect);
                    if (!bleIsOpen) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        Intent ble = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(ble, 10);
                        return;
                    }
                }
                Log.e("控制", "控制" + isConnect);
                mRout = 3;
                if (hasBleControl) {

                    // Close uses final byte 02.
                    sendBleCommandText("3A " + bleId.trim() + " 0" + keyNum + " 02");

                } else {
                    JSONObject json = new JSONObject();
                    json.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0" + keyNum + "02");
                    json.put("object", object);
                    String text = tvClose.getText().toString();
                    sendSetMenuJson(json);
                    Log.e("huammen1", "" + rotationRight);
                    Log.e("huammen2", "" + rotationLrft);
                }
            } else if (id == R.id.img_push || id == R.id.tv_push || id == R.id.layout_push) {
                if (hasBleControl) {

                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    }
                    if (!isConnect) {
                        if (reconnect == 0) {
                            connectBle();
                            reconnect++;
                        } else {
                            reconnect = 0;
                            showToastShort(getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                    }
                }
                // Unlike the other gate buttons, this one does not vibrate.
                mRout = 4;
                if (hasBleControl) {
                    if (address == null || "".equals(address)) {
                        Log.e("控制11", "控制" + isConnect);
                        isConnect = false;
                        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                        imgRssId.setVisibility(View.GONE);
                        connectBle();
                    }
                    Log.e("控制22", "控制" + isConnect);
                    if (!bleIsOpen) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        Intent ble = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(ble, 10);
                        return;
                    }
                }
                if (hasBleControl) {

                    // Push sends the same final byte 01 as the open button.
                    sendBleCommandText("3A " + bleId.trim() + " 0" + keyNum + " 01");
                } else {
                    JSONObject json = new JSONObject();
                    json.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0" + keyNum + "01");
                    json.put("object", object);
                    String text = tvPush.getText().toString();
                    sendSetMenuJson(json);
                }
            } else if (id == R.id.img_circle || id == R.id.img_circle1 || id == R.id.layout_circle) {
                if (hasBleControl) {

                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    }
                    if (!isConnect) {
                        if (reconnect == 0) {
                            connectBle();
                            reconnect++;
                        } else {
                            reconnect = 0;
                            showToastShort(getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                if (hasBleControl) {
                    if (address == null || "".equals(address)) {
                        Log.e("控制11", "控制" + isConnect);
                        isConnect = false;
                        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                        imgRssId.setVisibility(View.GONE);
                        connectBle();
                    }
                    Log.e("控制22", "控制" + isConnect);
                    if (!bleIsOpen) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        Intent ble = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(ble, 10);
                        return;
                    }
                }
                mRout = 4;
                if (hasBleControl) {
                    // The single button uses final byte 04 and sets isSignOpen in both modes; only
                    // the server path also sets egb18signler.
                    isSignOpen = true;
                    sendBleCommandText("3A " + bleId.trim() + " 0" + keyNum + " 04");
                } else {
                    JSONObject json = new JSONObject();
                    json.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0" + keyNum + "04");
                    json.put("object", object);
                    String text = tvSingle.getText().toString();
                    sendSetMenuJson(json);
                    Log.e("doorLeft", "" + doorLeft);
                    isSignOpen = true;
                    egb18signler = true;
                }
            } else if (id == R.id.img_timer) {


                // The timer list is only offered on the server path; in Bluetooth mode the click
                // vibrates and shows a toast instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                Intent intent = new Intent(this, WifiDeviceTimerListActivity.class);
                if (hasBleControl) {
                    showToastShort(getResources().getString(R.string.ble_settmie));
                    return;
                } else {
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    startActivity(intent);
                }

            } else if (id == R.id.imgbtn_countdown) {
                // Opens the countdown screen with no connection guard and no vibration, in either
                // mode.
                Intent countdownIntent = new Intent(this, WifiSocketCountdownActivity.class);
                countdownIntent.putExtra("taskType", "COUNTDOWN");
                countdownIntent.putExtra("deviceId", deviceId);
                countdownIntent.putExtra("deviceType", deviceType);
                countdownIntent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                startActivity(countdownIntent);
            } else if (id == R.id.ll_btn_camera) {
                // With a bound camera, API 26 and above toggle the floating preview; older systems
                // open CameraGwDetailActivity instead, except for model "XM", which does nothing
                // there.
                if (isCameraInfo) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        showCameraPopup();//android 8.0以上显示悬浮窗
                        return;
                    }
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                        return;
                    }
                    String user = null;
                    String pwd = null;
                    // The id comes from the "DeviceSerial" property and the password from
                    // DevicePwd inside the JSON of the "Content" property; if a key repeats the
                    // last one wins, and absent keys leave null extras.
                    if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                        for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                user = cameraInfo.getProperties().get(i).value;

                            }
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                String content = cameraInfo.getProperties().get(i).value;
                                if (content != null) {
                                    CameraContentVo contentVo = (CameraContentVo) mGson.fromJson(content, CameraContentVo.class);
                                    if (contentVo != null) {
                                        pwd = contentVo.getDevicePwd();
                                    }
                                }
                            }
                        }
                    }
                    Intent cameraIntent = new Intent(this, CameraGwDetailActivity.class);
                    cameraIntent.putExtra("alias", cameraInfo.getDeviceAlias());
                    cameraIntent.putExtra("account", accountGwell);
                    cameraIntent.putExtra("callID", user);
                    cameraIntent.putExtra("cameraInfo", cameraInfo);
                    cameraIntent.putExtra("callPwd", pwd);
                    startActivity(cameraIntent);
                } else {
                    // Without camera info the same button just flips the no-camera hint on and
                    // off.
                    isplay11 = !isplay11;
                    if (isplay11) {
                        llNoCamera.setVisibility(View.VISIBLE);
                    } else {
                        llNoCamera.setVisibility(View.GONE);
                    }
                }
            } else if (id == R.id.imgbtn_addcard || id == R.id.tv_addcard) {
                // primaryUser is passed as a string; a null mWifiDevice throws here and the outer
                // catch logs it.
                Intent card = new Intent(this, Ble092AddCardActivity.class);
                card.putExtra("deviceId", deviceId + "");
                card.putExtra("primaryUser", mWifiDevice.getPrimaryUser() + "");
                card.putExtra("deviceType", deviceType);
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setDeviceName(mWifiDevice.aliDeviceVo.getDeviceAlias());
                bluetoothControlVo.setProperties(mWifiDevice.aliDeviceVo.properties);
                bluetoothControlVo.setId(mWifiDevice.aliDeviceVo.getId());
                card.putExtra("bluetooth", mGson.toJson(bluetoothControlVo));

                startActivity(card);
            } else if (id == R.id.imgbtn_share || id == R.id.tv_share) {
                try {
                    // Share payload for the QR screen; time is in seconds, and bluetoothDeviceId
                    // and deviceId both carry the same deviceId.
                    JSONObject json = new JSONObject();
                    json.put("userId", userId);
                    json.put("time", TimeUtils2.currentTimeSeconds());
                    json.put("deviceType", deviceType);
                    json.put("bluetoothDeviceId", deviceId);
                    json.put("deviceId", deviceId);
                    json.put("wifiDeviceId", mWifiDevice.getAliDeviceVo().getId() + "");
                    json.put("language", CommonUtils.getDeviceId());
                    openShareQrCode(json.toString());
                } catch (Exception e) {
                    Log.d(TAG, "Exception: " + e.getMessage());
                }

            } else if (id == R.id.img_part) {
                // Unlike the gate buttons, this control vibrates before its guards, so even
                // refused clicks give feedback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }


                if (hasBleControl) {

                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    }
                    if (!isConnect) {
                        if (reconnect == 0) {
                            connectBle();
                            reconnect++;
                        } else {
                            reconnect = 0;
                            showToastShort(getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                    }
                }
                if (hasBleControl) {
                    if (!bleIsOpen) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        Intent ble = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(ble, 10);
                        return;
                    }
                }
                // Only these four device types send the "33" command; any other type returns after
                // the vibration.
                if (!"WIFIANDBLE_EGB18".equals(deviceType) && !"WIFIANDBLE_EGA15".equals(deviceType) && !"WIFIANDBLE_EGB".equals(deviceType) && !"WIFIANDBLE_EGA".equals(deviceType)) {
                    return;
                }

                if (hasBleControl) {

                    sendBleCommandText("33 " + bleId.trim());
                } else {
                    JSONObject json = new JSONObject();
                    json.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "33" + bleCode.trim());
                    json.put("object", object);
                    String text = getResources().getString(R.string.parameters_one_open);
                    sendSetMenuJson(json);
                    isSignOpen = true;
                }
            } else if (id == R.id.img_log) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }

                Intent log = new Intent(this, WifiDeviceOptRecordActivity.class);
                log.putExtra("deviceId", deviceId);
                log.putExtra("deviceType", deviceType);
                log.putExtra("primaryUser", mWifiDevice.getPrimaryUser());
                startActivity(log);
            } else if (id == R.id.imgbtn_sycn || id == R.id.tv_sycn) {
                // Sync opens the option dialog rather than starting a sync directly.
                showSetDialog();
            }
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), TAG);
        }
    }



    /**
     * 显示设置弹框
     */
    public final void showSetDialog() {
        // Replacing the previous dialog keeps a single DeviceOptionDialog on screen. Mode 39 with
        // engineer details is used when isSynAssisten is set, otherwise 32 with an empty message;
        // the back key can cancel it, a touch outside cannot.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        String message;
        int status;
        if (isSynAssisten) {
            StringBuilder builder = new StringBuilder();
            builder.append(engineerUser);
            // The message is engineerUser, then the remote_assistance_people text and a line break
            // added by CameraUtils.appendString, then engineerCreateTime.
            CameraUtils.appendString(getResources(), R.string.remote_assistance_people, builder, "\n");
            message = builder.append(engineerCreateTime).toString();
            status = 39;
        } else {
            message = "";
            status = 32;
        }
        mSetDialog = new DeviceOptionDialog(status, message, this, R.style.DialogTheme, new WifiBleEGCDialogListener(this));
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }


    /**
     * Main-thread handler for Bluetooth events, dispatched on event.type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage event) {
        int type = event.type;
        // Types 0 and 10 are handled even after onStop because they turn isShow back on; every
        // other type is ignored while the screen is not shown.
        if (type == 0 || type == 10) {
            isShow = true;
        }
        if (!isShow) {
            return;
        }
        if (type == 0) {
            // Removal request: while disconnected the server deletion is requested at once; while
            // connected "FF" with bleId is written and isDel set, so the device's 0F reply or a
            // failed write leads to the deletion.
            if (event.isInit) {
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
                if (!isConnect) {
                    ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                } else {
                    String command = "FF " + bleId.trim();
                    isDel = true;
                    sendBleCommandText(command);
                }
            }
        } else if (type == 1) {
            // A true status only updates the offline display; false marks the link down and opens
            // the disconnect dialog the first time only.
            if (event.status) {
                tvBluetoothStatus.setText(getResources().getString(R.string.device_wifible_bleoffline));
                tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                imgRssId.setVisibility(View.GONE);
            } else {
                Log.e("蓝牙连接", "连接已断开11111");
                isConnect = false;
                if (firstConnected) {
                    firstConnected = false;
                    showDisconnectDialog();
                }
            }
        } else if (type == 2) {
            // Connected: WifiBleEgcOnlineRunnable runs after 1100 ms, and while isFirst is still
            // set SyncTimeRunnable also runs after 1500 ms.
            new Handler().postDelayed(new WifiBleEgcOnlineRunnable(this), 1100);
            if (isFirst) {
                isFirst = false;
                Handler handler = new Handler();
                handler.postDelayed(new SyncTimeRunnable(this), 1500);

            }
            StringBuilder builder = new StringBuilder();
            String tag = HexStringUtils.appendSeparated(TAG, "蓝牙连接", builder);
            CameraUtils.logJoined(new StringBuilder("配对成功：address："), address, "==", tag);


        } else if (type == 3) {
            // Types 3 and 9 both mark the link down and show the offline state; unlike type 1 they
            // never open the dialog.
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
            imgRssId.setVisibility(View.GONE);
        } else if (type == 4) {
            String deviceName = event.name;
            String deviceAddress = event.address;
            Log.e("deviceNo...", deviceNo + "===" + deviceName);

            // Scan results are ignored when no deviceNo was passed in.
            if (TextUtils.isEmpty(deviceNo)) {
                return;
            }
            // Matching is by substring, so any advertised name containing deviceNo is taken. The
            // scan stops and any old link is dropped before BleConnectRunnable9 connects 300 ms
            // later.
            if (deviceName.indexOf(deviceNo) != -1) {
                // 发现目标设备，停止扫描后连接
                address = deviceAddress;
                bleName = deviceName;
                BleManager.getInstance().stopScan();
                disconnectBle();
                Handler handler = new Handler();
                handler.postDelayed(new BleConnectRunnable9(this, deviceName), 300);
            }
        } else if (type == 6) {
            String received = event.message;
            CameraUtils.logMessage("接收数据", received, "接收的数据");
            beginClick = false;
            if (received != null) {
                // Replies starting with 0F in either case end the connecting state; then either
                // the pending deletion goes to the server or the
                // bluetooth_txt_device_init_need_add toast is shown.
                if (!received.startsWith("0F") && !received.startsWith("0f")) {
                    // Frames starting with 32 or 41 are status frames; anything else goes to
                    // mHandler as message 6 carrying the text.
                    if (received.startsWith("32") || received.startsWith("41")) {
                        hindProDialog();
                        Log.e("接收message", received + "isShowUpdata=" + isShowUpdata);
                        parseDeviceStatus(received);

                    } else {

                        CommonUtils.sendHandlerMessage(mHandler, received, 6);
                    }
                } else {
                    // Cancelling the timer here keeps its timeout from firing after this reply.
                    cancelConnectTimer();
                    hindProDialog();
                    if (isDel) {

                        ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                    } else {
                        Log.e("接收的数据", "接收数据daozhe");
                        Toast.makeText(WifiBleEGCDetailActivity.this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();

                    }
                }
            }
        } else if (type == 10) {
            // Type 10 restarts scanning and shows the device offline until a matching scan result
            // arrives.
            Log.e("扫描设备", "扫描设备kaishi");
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
            imgRssId.setVisibility(View.GONE);
            BleManager.getInstance().startScan();
        } else if (type == 9) {
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            imgRssId.setVisibility(View.GONE);
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));

        }
    }



    /**
     * Reads a status frame as hex text, two characters per byte, and updates the views field by
     * field. Characters 10–12 give the door state, 12–14 the air flag, 14–16 the power error,
     * 16–18 the 24-hour flag, 18–20 rotationLrft, 20–22 hightSleepTime1, 22–24 the sensor flag,
     * 24–26 charging, 26–28 the power range selector and 28–34 the voltage in thousandths. Each
     * optional field is read only when the frame reaches its end.
     */
    public final void parseDeviceStatus(String message) {
        Log.e("message...", message);
        // The signal icon is hidden in Bluetooth mode and shown in server mode.
        if (hasBleControl) {
            imgRssId.setVisibility(View.GONE);
        } else {
            imgRssId.setVisibility(View.VISIBLE);
        }
        if (message.length() > 10) {
            String doorString = message.substring(10, 12);

            if (message.length() >= 22) {
                // Only frames of at least 22 characters change the stored value; shorter ones keep
                // the previous one.
                hightSleepTime1 = BleProtocolHelper.parseHexByte(message.substring(20, 22)) * 1000;
            }
            doorLeft = BleProtocolHelper.parseHexByte(doorString);

            Log.e("doorLeft", "drro=" + doorLeft);
            if (message.length() >= 14) {
                lastAirStatus = CommonUtils.hexToInt(message.substring(12, 14));

                // Value 1 shows the air status text; any other value hides it.
                if (lastAirStatus == 1) {
                    tvAirStatus.setVisibility(View.VISIBLE);
                } else {
                    tvAirStatus.setVisibility(View.GONE);
                }
            }
            if (message.length() >= 34) {
                int senceStatus = CommonUtils.hexToInt(message.substring(22, 24));
                // The previous value is kept so the timestamp text is rewritten only on a change
                // into state 1: 0 then 1 stamps the current time, and a following 1 keeps that
                // stamp.
                int previousSenceStatus = lastsenceStatus;
                lastsenceStatus = senceStatus;


                if (CommonUtils.hexToInt(message.substring(24, 26)) == 1) {
                    imgCharge.setVisibility(View.VISIBLE);
                } else {
                    imgCharge.setVisibility(View.GONE);
                }

                if (senceStatus == 1) {

                    if (previousSenceStatus != senceStatus) {

                        CameraUtils.appendAndSetText(getResources(), R.string.ble_door_sence_status1, new StringBuilder("> ").append(DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")), tvSenceStatus);
                    }
                    tvSenceStatus.setVisibility(View.VISIBLE);

                } else {
                    tvSenceStatus.setVisibility(View.GONE);

                }

                tvPower.setTextColor(getResources().getColor(R.color.green));

                // Six hex characters divided by 1000.0; a raw value of 12500 gives 12.5.
                double p = CommonUtils.hexToInt(message.substring(28, 34)) / 1000.0;

                // Selector 00 uses the lower range: up to 11.5 is low (red with the low text)
                // except exactly 0, which shows green as normal; 15 and above is high; values
                // between, such as 12.5, show green.
                if ("00".equals(message.substring(26, 28))) {
                    tvPower.setVisibility(View.VISIBLE);

                    if (p <= 11.5) {


                        if (p == 0.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            // Normal readings show the ble_door_power text and the voltage
                            // formatted to one decimal followed by " V".
                            ActivityUtils.setFormattedText("%.1f", new Object[]{ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, p)}, builder, " V", tvPower);

                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder powerText = builder.append(String.format("%.1f", ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, p))).append(" V");
                            // Low readings add the ble_door_power_low text after the formatted
                            // voltage; high readings below use ble_door_power_hight the same way.
                            CameraUtils.appendAndSetText(getResources(), R.string.ble_door_power_low, powerText, tvPower);
                        }
                    } else if (p >= 15) {
                        tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                        StringBuilder builder = new StringBuilder();
                        StringBuilder powerText = builder.append(String.format("%.1f", ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, p))).append(" V");
                        CameraUtils.appendAndSetText(getResources(), R.string.ble_door_power_hight, powerText, tvPower);

                    } else {
                        tvPower.setTextColor(getResources().getColor(R.color.green));
                        StringBuilder builder = new StringBuilder();
                        ActivityUtils.setFormattedText("%.1f", new Object[]{ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, p)}, builder, " V", tvPower);

                    }

                } else if ("01".equals(message.substring(26, 28))) {

                    // Selector 01 uses the upper range: up to 23 is low except 0, 30 and above is
                    // high; 24.0 shows green and 31.0 red with the high text.
                    tvPower.setVisibility(View.VISIBLE);
                    if (p <= 23) {

                        if (p == 0.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityUtils.setFormattedText("%.1f", new Object[]{ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, p)}, builder, " V", tvPower);

                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder powerText = builder.append(String.format("%.1f", ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, p))).append(" V");
                            CameraUtils.appendAndSetText(getResources(), R.string.ble_door_power_low, powerText, tvPower);
                        }
                    } else if (p >= 30) {

                        tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                        StringBuilder builder = new StringBuilder();
                        StringBuilder powerText = builder.append(String.format("%.1f", ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, p))).append(" V");
                        CameraUtils.appendAndSetText(getResources(), R.string.ble_door_power_hight, powerText, tvPower);
                    } else {
                        tvPower.setTextColor(getResources().getColor(R.color.green));
                        StringBuilder builder = new StringBuilder();
                        ActivityUtils.setFormattedText("%.1f", new Object[]{ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, p)}, builder, " V", tvPower);
                    }

                } else if ("ff".equals(message.substring(26, 28).toLowerCase())) {

                    // Selector ff, in either case, hides both the voltage and the charging icon;
                    // any other selector leaves them as they were.
                    tvPower.setVisibility(View.GONE);
                    imgCharge.setVisibility(View.GONE);
                }
            }

            if (message.length() >= 16) {
                // Codes 01 and 02 show different error texts, 00 hides the line, and other codes
                // leave it unchanged.
                if ("01".equals(message.substring(14, 16))) {

                    tvPowerError1.setVisibility(View.VISIBLE);
                    tvPowerError1.setText(getResources().getString(R.string.ble_door_power2_error3));

                }
                if ("02".equals(message.substring(14, 16))) {

                    tvPowerError1.setVisibility(View.VISIBLE);
                    tvPowerError1.setText(getResources().getString(R.string.ble_door_power2_error4));
                }

                if ("00".equals(message.substring(14, 16))) {

                    tvPowerError1.setVisibility(View.GONE);
                }
            }



            if (message.length() >= 18) {
                // isOpen24Mode is passed to the settings screen; values other than 00 and 01 keep
                // the previous setting.
                if ("00".equals(message.substring(16, 18))) {

                    isOpen24Mode = false;
                } else if ("01".equals(message.substring(16, 18))) {

                    isOpen24Mode = true;

                }
            }


            if (message.length() >= 20) {
                // Only frames of at least 20 characters update rotationLrft.
                rotationLrft = BleProtocolHelper.parseHexByte(message.substring(18, 20));
                ActivityUtils.logFloatField(new StringBuilder(), rotationLrft, "", "hasgetrotionLrft");
            }

            // States 0 and 1 change only the text and show the loading animation; states 3 and 2
            // also set the gate image and hide the animation. Other values leave the door display
            // unchanged.
            if (doorLeft == 0) {

                tvStatus.setText(R.string.device_wifible_doorstatus1);
                ltvStatus.setVisibility(View.VISIBLE);
            } else if (doorLeft == 1) {
                tvStatus.setText(R.string.device_wifible_doorstatus0);
                ltvStatus.setVisibility(View.VISIBLE);
            } else if (doorLeft == 3) {
                img_egc.setBackgroundResource(R.mipmap.ic_egc_c);
                tvStatus.setText(R.string.device_wifible_door_c);
                ltvStatus.setVisibility(View.GONE);
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), egb18signler, "", "egb18signler。。");

            } else if (doorLeft == 2) {
                tvStatus.setText(R.string.device_wifible_door_o);
                img_egc.setBackgroundResource(R.mipmap.ic_egc_o);

                ltvStatus.setVisibility(View.GONE);
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), egb18signler, "", "egb18signler。。");

            }


        } else {


            // The text from character 10 on is compared with 01 (open) and 00 (closed); doorStatus
            // records the matching 1 or 0, and any other text changes nothing.
            String state = message.substring(10);
            if (TextUtils.equals(state, "01")) {
                tvStatus.setText(R.string.wifi_rolling_door_open);
                ltvStatus.setVisibility(View.GONE);
                doorStatus = 1;
            } else if (TextUtils.equals(state, "00")) {
                tvStatus.setText(R.string.wifi_rolling_door_closed);
                ltvStatus.setVisibility(View.GONE);
                doorStatus = 0;
            }

        }
    }

    int doorStatus;

    /**
     * Any visible copy is closed first so only one disconnect dialog exists; the offline display
     * is set before the dialog appears.
     */
    public final void showDisconnectDialog() {
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }


        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
        imgRssId.setVisibility(View.GONE);
        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));

        AlertDialog.Builder builder = new AlertDialog.Builder(WifiBleEGCDetailActivity.this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new OfflineDialogClickListener(this));
        if (!isFinishing()) {
            // Showing is skipped while the activity is finishing, since a dialog cannot be
            // attached to a window that is going away.
            dialogDeConnectd = builder.show();
        }
    }

    boolean isOpen24Mode;

    boolean isSignOpen;
    boolean egb18signler;
    int lastAirStatus;
    int lastsenceStatus;
    /**
     * Door state from characters 10 to 12 of the last status frame; the single button also logs it
     * in server mode.
     */
    int doorLeft;
    int num = 0;
    int doorRight;
    int doorNum;
    Integer conuntDownData;
    /**
     * Walks the property list once, reacting to each known key; with a null or empty list only the
     * timeRemains part runs. deviceIcon is cleared and the remind row hidden first, so the row
     * shows only when an unCloseDoor property is present or timeRemains is set.
     */
    public final void updateProperties(List properties) {
        if (properties != null && properties.size() > 0) {
            deviceIcon = "";
            layoutRemindTime.setVisibility(View.INVISIBLE);
            for (int i = 0; i < properties.size(); i++) {
                // keyNum is read into doorNum only for the three EGA types.
                if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType)
                        || "WIFIANDBLE_EGA".equals(deviceType)) {
                    if (TextUtils.equals(((PropertyVo) properties.get(i)).key, "keyNum")) {
                        doorNum = BleProtocolHelper.parseInt(((PropertyVo) properties.get(i)).value);
                    }
                }
                if (TextUtils.equals(((PropertyVo) properties.get(i)).key, "menuCode")) {
                    assistenValueNow = ((PropertyVo) properties.get(i)).value;
                }


                if (TextUtils.equals(((PropertyVo) properties.get(i)).key, "unCloseDoor")) {

                    // The value is a time in milliseconds and q the seconds since then. Example:
                    // 5400 s gives hour 1 and min 30, shown as the hour, the hour text, 30 and the
                    // minute text; under an hour only the minutes appear.
                    Long unCloseDoorTime = BleProtocolHelper.parseLongValue(((PropertyVo) properties.get(i)).value);
                    layoutRemindTime.setVisibility(View.VISIBLE);
                    long millis = Calendar.getInstance().getTimeInMillis();
                    long q = System.currentTimeMillis() / 1000 - (unCloseDoorTime / 1000);
                    int hour = (int) (q / 3600);
                    int min = (int) ((q % 3600) / 60);
                    Log.e("syscyrrTime", "" + System.currentTimeMillis());
                    Log.e("syscyrrTime22222", millis + "====");
                    Log.e("unCloseDoorTime=", "" + unCloseDoorTime);

                    Log.e("hour", "" + hour);
                    Log.e("min", "" + min);
                    if (hour > 0) {

                        CameraUtils.appendAndSetText(getResources(), R.string.wifilcp_add_delay_txt_minute, new StringBuilder().append(hour).append(getResources().getString(R.string.wifilcp_add_delay_txt_hour)).append(min), tvRemindTime);
                    } else {
                        CameraUtils.appendAndSetText(getResources(), R.string.wifilcp_add_delay_txt_minute, new StringBuilder().append(min), tvRemindTime);
                    }

                }


                if (TextUtils.equals(((PropertyVo) properties.get(i)).key, "status")) {
                    String message = ((PropertyVo) properties.get(i)).value;


                    // Stored status frames go through the same parser as live Bluetooth replies.
                    parseDeviceStatus(message);
                }

                if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType)
                        || "WIFIANDBLE_EGA".equals(deviceType)) {


                }

                if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB18".equals(deviceType)) {


                } else if ("WIFIANDBLE_EGB".equals(deviceType)) {

                }

                if (TextUtils.equals(((PropertyVo) properties.get(i)).key, "bleCode")) {
                    bleId = BleProtocolHelper.toBleId(((PropertyVo) properties.get(i)).value);
                    bleCode = ((PropertyVo) properties.get(i)).value;
                    Log.e("bleId", bleId);
                }

                // Switch_1 also sets deviceIcon from mWifiDevice's property at the same index i,
                // so both lists must be in the same order.
                if (TextUtils.equals(((PropertyVo) properties.get(i)).key, "Switch_1")) {
                    mapKeyStatus.put(((PropertyVo) properties.get(i)).key, ((PropertyVo) properties.get(i)).value);
                    PropertyVo p = (PropertyVo) ActivityUtils.getAliDeviceProperty(mWifiDevice, i);
                    deviceIcon = p.icon;
                }
                if (TextUtils.equals(((PropertyVo) properties.get(i)).key, "Switch_3")) {
                    mapKeyStatus.put(((PropertyVo) properties.get(i)).key, ((PropertyVo) properties.get(i)).value);
                }


                if (TextUtils.equals(((PropertyVo) properties.get(i)).key, "Switch_2")) {
                    mapKeyStatus.put(((PropertyVo) properties.get(i)).key, ((PropertyVo) properties.get(i)).value);
                }
                if (TextUtils.equals(((PropertyVo) properties.get(i)).key, "Switch_4")) {
                    mapKeyStatus.put(((PropertyVo) properties.get(i)).key, ((PropertyVo) properties.get(i)).value);
                }

                if (TextUtils.equals(((PropertyVo) properties.get(i)).key, "GateStatus")) {
                    mapKeyStatus.put(((PropertyVo) properties.get(i)).key, ((PropertyVo) properties.get(i)).value);
                    // Only "1" counts as open; any other value shows closed.
                    if (((PropertyVo) properties.get(i)).value.equals("1")) {
                        tvStatus.setText(R.string.wifi_rolling_door_open);
                        ltvStatus.setVisibility(View.GONE);
                    } else {
                        tvStatus.setText(R.string.wifi_rolling_door_closed);
                        ltvStatus.setVisibility(View.GONE);
                    }

                }


            }
        }


        // When set, timeRemains takes over the row and shows its minute value followed by the
        // minutes text.
        if (timeRemains != null) {
            layoutRemindTime.setVisibility(View.VISIBLE);
            if ("1".equals(timeRemains.getMin())) {

                tvRemindTime.setText(timeRemains.getMin() + getString(R.string.single_psw_txt_min));
            } else {
                tvRemindTime.setText(timeRemains.getMin() + getString(R.string.single_psw_txt_min));
            }
        }


    }

    /**
     * Chosen from the network state: true means commands go out as Bluetooth bytes and the timer
     * list is unavailable.
     */
    boolean hasBleControl;


    /**
     * Kept so onDestroy can stop the same service it started.
     */
    private Intent intentService;

    /**
     * Non-null once registerBleReceiver has run; initBleListener checks it and onDestroy
     * unregisters it.
     */
    private WifiBleEGCReceiver receiver;

    /**
     * JSON property list from the intent, parsed in the offline path.
     */
    String keyJson;
    private AlertDialog dialogDeConnectd;
    int primaryUser;
    String deviceIcon;
    private String deviceAlias;
    String alias;



    /**
     * Permission step of Bluetooth setup. If any listed permission is not granted, all are
     * requested with code 1 and onRequestPermissionsResult calls back here once every one is
     * granted. Otherwise BleManager is initialised: failure shows the unsupported toast, a
     * disabled adapter triggers the enable request with code 10, and an enabled one sets bleIsOpen
     * and starts connecting.
     */
    public final void applypermission() {
        boolean isPermissionDenied = false;
        String[] permissions = AppConstants.permissionsBle;
        for (int i = 0; i < permissions.length; i++) {
            if (PermissionCompat.checkPermission(getApplicationContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                isPermissionDenied = true;
            }
        }
        if (isPermissionDenied) {//申请权限
            PermissionRequester.requestPermissionsFiltered(this, permissions, 1);
        } else {
            boolean b = BleManager.getInstance().initBle();
            if (b) {
                // 判断蓝牙是否打开，没打开的话请求打开
                if (!BleManager.getInstance().isBluetoothEnabled()) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    Intent ble = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // onActivityResult only logs the result, so turning Bluetooth on from this
                    // request does not set bleIsOpen or connect by itself.
                    startActivityForResult(ble, 10);
                } else {
                    bleIsOpen = true;
                    connectBle();
                }

            } else {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            }
        }
    }

    /**
     * Logs the result code only; the Bluetooth enable request with code 10 is not acted on here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.logIntWithTag("resultCode: ", resultCode, TAG);
    }

    /**
     * Creates the dialog once; the text is applied only on that first creation, so later calls
     * reuse the existing dialog with its first message. Showing is skipped while finishing.
     */
    @Override
    public final void showProDialog(String text) {
        if (dialog == null) {
            dialog = LoadingDialog2.create(this);
            LoadingDialog2.setMessage(text);
            if (!isFinishing()) {
                dialog.show();
            }
        } else {
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Always builds a new dialog with the loading text and replaces the shared reference, so
     * hindProDialog then dismisses this one.
     */
    @Override
    public final void showProDialog() {
        dialog = LoadingDialog2.create(this);
        cn.jiguang.a.LogAndViewSteps.setLoadingMessage(getResources(), R.string.foot_view_loading, dialog);
        dialog.show();
    }

    /**
     * Dismisses whichever dialog the field holds; with no dialog it does nothing.
     */
    @Override
    public final void hindProDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * startService
     */
    public final void startBleService() {
        // The Bluetooth service keeps running until onDestroy stops it through intentService.
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
    }



    /**
     * 注册蓝牙广播，用来监听发送蓝牙广播
     */
    public final void registerBleReceiver() {
        // Listens for the app's device-list, connect, message and stop-connect actions as well as
        // adapter state, ACL connect and disconnect, and screen on and off. From API 33
        // registration goes through ReceiverRegistrar; each call creates a new receiver and
        // overwrites the field.
        receiver = new WifiBleEGCReceiver(this);
        IntentFilter filter = CameraUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", BluetoothAdapter.ACTION_STATE_CHANGED);
        CameraUtils.addFilterActions(filter, BluetoothDevice.ACTION_ACL_DISCONNECTED, BluetoothDevice.ACTION_ACL_CONNECTED, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.registerWifiBleEgcDetailReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Turns a space-separated hex command into bytes and writes it. On a failed write a pending
     * deletion goes to the server; otherwise the link is marked down, and the first failure while
     * isFirst is set reconnects while later ones post message 7. Decoding or write exceptions also
     * post 7.
     */
    public final void sendBleCommandText(String command) {
        if (command.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
        } else {
            String[] tokens = CameraUtils.logAndSplit("蓝牙发送命令Data: ", command, TAG, " ");

            try {
                int i;
                byte[] data = new byte[tokens.length];

                // Each token yields only the first byte of its decoded value, so "3A 01" becomes
                // two bytes.
                for (i = 0; i < tokens.length; i++) {
                    byte[] bytes = HexCodec.hexToBytes(tokens[i]);
                    data[i] = bytes[0];
                }
                //发送蓝牙命令
                boolean isWrite = controller.writeBytes(data);
                Log.e("蓝牙sss", "isWrite=" + isWrite);
                // A false return from writeBytes is the only failure signal checked; the device's
                // reply, if any, comes later as a type 6 event.
                if (!isWrite) {
                    if (isDel) {
                        ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                    } else {
                        isConnect = false;

                        if (isFirst) {
                            isFirst = false;
                            connectBle();
                        } else {

                            mHandler.sendEmptyMessage(7);
                        }
                    }
                }
            } catch (Exception e) {

                CameraUtils.logError(e, new StringBuilder("error:"), TAG);
                mHandler.sendEmptyMessage(7);
            }

        }
    }

    /**
     * Server path for the button commands, addressed by deviceId with reply codes 2 and 31; a
     * failure is saved with FileLogUtils and reported as message 31 with the exception text.
     */
    public final void sendSetMenuJson(JSONObject json) {
        try {
            ApiRequests.sendWifiCode(this, token, userId, deviceId, json, "", mHandler, 2, 31, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Wraps raw text as SET_MENU and sends it for mWifiDevice's aliDeviceVo id rather than
     * deviceId, with reply codes 30 and 31; mWifiDevice must be set before card sync uses this.
     */
    public final void sendSetMenuText(String text) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", "SET_MENU");
            JSONObject object = new JSONObject();
            object.put("value", text);
            json.put("object", object);
            ApiRequests.sendWifiCode(this, token, userId, mWifiDevice.aliDeviceVo.id, json, "", mHandler, 30, 31, TAG);
        } catch (JSONException e) {
            e.printStackTrace();
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }
    boolean isCameraInfo;

    /**
     * Each call with camera info toggles isplay11; on API 26 and above it then opens or closes the
     * preview matching the camera model, and below that only the flag flips. Model "XM" does not
     * open a second preview while one shows and destroys its player on close; other models get a
     * new CameraPopWindow each time and close through captureAndDismiss.
     */
    public final void showCameraPopup() {
        if (isCameraInfo) {
            Log.e("daozge", "到这11111");
            isplay11 = !isplay11;
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.e("daozge", "到这");

                if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                    if (isplay11) {

                        // Returning here keeps the already visible preview and its player instead
                        // of stacking a second one.
                        if (popXm != null && popXm.isShowing()) return;
                        Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                        popXm = new CameraPreviewPopWindow(this, cameraInfo, accountGwell);
                        popXm.toggleTopPopup(imgBtnCamera);
                    } else {
                        if (popXm != null) {
                            popXm.destroyPlayer();
                        }
                    }

                } else {
                    if (isplay11) {
                        Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                        pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                        pop.togglePopup(imgBtnCamera);
                    } else {
                        if (pop != null) {
                            pop.captureAndDismiss();
                        }
                    }
                }
            }
        }

    }


    /**
     * Closes any camera preview, stops new countdowns and makes onEventMainThread ignore most
     * events until the next onResume.
     */
    @Override
    public final void onStop() {
        if (pop != null) {
            pop.captureAndDismiss();
        }
        if (popXm != null) {
            popXm.destroyPlayer();
        }
        needRound = false;
        isShow = false;
        super.onStop();
    }



    /**
     * Teardown for the whole activity; primaryUser 0 is committed synchronously to the shared
     * preferences first.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        editor.putInt("primaryUser", 0);
        editor.commit();
        // The repeating runnable and the countdown are stopped before the Bluetooth link goes
        // down.
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        needRound = false;
        // Bluetooth teardown, EventBus unregister, service stop and receiver unregister run for
        // every device type.
        firstConnected = false;
        isConnect = false;
        bleIsOpen = false;
        cancelConnectTimer();
        hindProDialog();
        disconnectBle();
        EventBus.getDefault().unregister(this);
        if (intentService != null) {
            stopService(intentService);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;
    }

    /**
     * Clears isConnect before asking BleManager to disconnect and stop scanning, so anything
     * checking the flag meanwhile sees the link as down.
     */
    public final void disconnectBle() {
        isConnect = false;
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Denied permissions are only logged; when all are granted, Bluetooth setup runs again.
        boolean allGranted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                CameraUtils.logAppended(new StringBuilder(), permissions[i], "拒绝授权", "");
            }
        }
        // Only request code 1, the one applypermission uses, leads back into setup; an empty
        // grantResults array counts as not granted.
        if (requestCode == 1 && allGranted) {
            applypermission();
        }
    }

    /**
     * Polling stops here; restartCountdown creates a new timer when it is called after the next
     * onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    /**
     * 打开分享二维码
     */
    public final void openShareQrCode(String json) {
        // Passes the share JSON built in onViewClicked and the device type to the QR code screen.
        Intent intent = new Intent(this, ShareQrCodeActivity.class);
        Log.e(TAG + "shareJson", json);
        intent.putExtra("shareJson", json);
        intent.putExtra("deviceType", deviceType);
        startActivity(intent);
    }


    /**
     * Same value as DEFAULT_MODE, read by the receiver.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Same handler that getHandler returns.
     */
    public static Handler getMainHandler(WifiBleEGCDetailActivity activity) {
        return activity.mHandler;
    }

    public static SharedPreferences.Editor getSpEditor(WifiBleEGCDetailActivity activity) {
        return activity.editor;
    }

    /**
     * Same runnable that getUpdateThread returns.
     */
    public static Runnable getCountDownRunnable(WifiBleEGCDetailActivity activity) {
        return activity.update_thread;
    }

    /**
     * Seconds left of the countdown task, kept in leftTime.
     */
    public static long getCountdownSeconds(WifiBleEGCDetailActivity activity) {
        return activity.leftTime;
    }

    public static void setCountdownSeconds(WifiBleEGCDetailActivity activity, long seconds) {
        activity.leftTime = seconds;
    }

    /**
     * Same effect as setCountdownSeconds.
     */
    public static void setCountDownTime(WifiBleEGCDetailActivity activity, long seconds) {
        activity.leftTime = seconds;
    }

    public static TextView getTvCountDown(WifiBleEGCDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static TextView getTvCountDownTip(WifiBleEGCDetailActivity activity) {
        return activity.tvRemindTime;
    }

    /**
     * The title bar text, which setBarTitle fills with the device alias.
     */
    public static TextView getTvDeviceName(WifiBleEGCDetailActivity activity) {
        return (TextView) activity.findViewById(R.id.title_tv_text);
    }

    public static TextView getTvTimingCount(WifiBleEGCDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    public static TextView getBleStatusView(WifiBleEGCDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getAssistantSyncView(WifiBleEGCDetailActivity activity) {
        return activity.tvSycnAssistance;
    }

    public static ImageView getRssiImageView(WifiBleEGCDetailActivity activity) {
        return activity.imgRssId;
    }

    /**
     * The signal icon, shown only while the Bluetooth link is up (as in onEventMainThread).
     */
    public static ImageView getBleLayout(WifiBleEGCDetailActivity activity) {
        return activity.imgRssId;
    }

    /**
     * Also returns the signal icon.
     */
    public static ImageView getBleControlLayout(WifiBleEGCDetailActivity activity) {
        return activity.imgRssId;
    }

    public static LinearLayout getCameraLayout(WifiBleEGCDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static LinearLayout getLayoutCountdown(WifiBleEGCDetailActivity activity) {
        return activity.layoutRemindTime;
    }

    public static LoadingDialog2 getProDialog(WifiBleEGCDetailActivity activity) {
        return activity.dialog;
    }

    /**
     * getProDialog, getConnectingDialog and getSyncDialog all return the one loading dialog shared
     * by showProDialog and hindProDialog.
     */
    public static LoadingDialog2 getConnectingDialog(WifiBleEGCDetailActivity activity) {
        return activity.dialog;
    }

    public static LoadingDialog2 getSyncDialog(WifiBleEGCDetailActivity activity) {
        return activity.dialog;
    }

    public static AlertDialog getConnectDialog(WifiBleEGCDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    /**
     * getBleAddress and getDeviceMac both return the address passed in the intent or found by
     * scanning.
     */
    public static String getBleAddress(WifiBleEGCDetailActivity activity) {
        return activity.address;
    }

    public static String getDeviceMac(WifiBleEGCDetailActivity activity) {
        return activity.address;
    }

    public static String getDeviceNumber(WifiBleEGCDetailActivity activity) {
        return activity.deviceNo;
    }

    public static boolean isBleConnected(WifiBleEGCDetailActivity activity) {
        return activity.isConnect;
    }

    public static void setBleConnected(WifiBleEGCDetailActivity activity, boolean connected) {
        activity.isConnect = connected;
    }

    public static boolean isBleEnabled(WifiBleEGCDetailActivity activity) {
        return activity.bleIsOpen;
    }

    public static void setBluetoothOn(WifiBleEGCDetailActivity activity, boolean on) {
        activity.bleIsOpen = on;
    }

    public static void setTimingVo(WifiBleEGCDetailActivity activity, TimingVo timingVo) {
        activity.timeRemains = timingVo;
    }

    /**
     * Registers the Bluetooth receiver unless initBleControl already did.
     */
    public static void initBleListener(WifiBleEGCDetailActivity activity) {
        if (activity.receiver == null) {
            activity.registerBleReceiver();
        }
    }

    /**
     * A property reply (or its failure) arrived: the next poll is scheduled.
     */
    public static void updateDeviceView(WifiBleEGCDetailActivity activity) {
        restartCountdown(activity);
    }

    /**
     * Asks the server for the firmware version; the reply comes back as message 18.
     */
    public static void showUpdateDialog(WifiBleEGCDetailActivity activity) {
        ApiRequests.getUpgradeVersionInfo(activity, activity.mHandler, activity.token, activity.userId,
                activity.deviceId, 18, 9, activity.TAG);
    }

    public static void showCameraView(WifiBleEGCDetailActivity activity) {
        activity.showCameraPopup();
    }

    /**
     * Forwards to sendBleAndMenuJson unchanged.
     */
    public static void requestCardList(WifiBleEGCDetailActivity activity, int index, String cmd) {
        sendBleAndMenuJson(activity, index, cmd);
    }

    /**
     * Both this and sendSyncCommand forward to syncCards with the same index.
     */
    public static void onCardCountReceived(WifiBleEGCDetailActivity activity, int index) {
        syncCards(activity, index);
    }

    public static void sendSyncCommand(WifiBleEGCDetailActivity activity, int index) {
        syncCards(activity, index);
    }

    /**
     * A sync reply arrived, so no sync command is outstanding.
     */
    public final void onSyncReply() {
        isSynSend = false;
    }

    /**
     * The connect timeout is no longer needed once the link is up.
     */
    public static void updateConnectedState(WifiBleEGCDetailActivity activity) {
        activity.cancelConnectTimer();
    }

    /**
     * Asks the connected lock for its status ("32" command).
     */
    public final void onBleConnected() {
        sendBleCommandText("32 " + bleId.trim());
    }

    /**
     * Starts a fresh connect attempt with its dialog and timeout.
     */
    public final void onBluetoothEnabled() {
        connectBle();
    }

    /**
     * Same as disconnectBle.
     */
    public final void releaseBle() {
        disconnectBle();
    }

    /**
     * This helper and each one after it forwards its text to showToastShort; they differ only in
     * name.
     */
    public static void showAirStatusToast(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showAirStatusMessage(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showAirStatusTip(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showSenceStatusMessage(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showSenceStatusTip(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showControlErrorToast(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showControlErrorTip(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showControlMessageToast(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showControlMessage(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showControlMessageTip(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showControlFailureToast(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showControlFailure(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showControlFailureTip(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showPartMessageToast(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showPartTip(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showSyncFailMessage(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showSyncMessage(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showNotAssociatedMessage(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showErrorText(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showErrorMessage(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showDeleteFailMessage(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showDeleteSuccessMessage(WifiBleEGCDetailActivity activity, String s) {
        activity.showToastShort(s);
    }
}
