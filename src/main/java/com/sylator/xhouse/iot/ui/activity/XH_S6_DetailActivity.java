/*
 * Shows the detail screen for one door or switch device. It reads the device's cached properties
 * from the launch intent, then either asks the server for details when a network exists or talks
 * to the device over Bluetooth LE when none does. BLE traffic arrives as BleMessage events in
 * onEventMainThread, which parses replies, updates the status text, the circle button and the door
 * animations, and answers with more BLE writes or server calls. Server replies come back through
 * mHandler, keyed by the integer codes passed to ApiRequests. Shared fields such as switchStatus,
 * deviceStatus, blecode, isConnect, isDel and noSetCode link these paths, so each reply is read
 * against what the previous request set. Lifecycle order matters: onCreate registers EventBus and
 * the click handlers, onResume opens the event gate and starts BLE once, onStop closes the gate,
 * and onDestroy undoes the registrations.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.dialog.SmartChangeTypeDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.constants.AppConstants;
import protocol.BleProtocolHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import codec.HexCodec;
import com.google.gson.reflect.TypeToken;
import androidx.core.content.ContextCompat;
import app.compat.PermissionRequester;
import util.DateUtils;
import util.PrefsUtils;

/**
 * Relies on BaseActivity for TAG, showToastShort, hindProDialog and registerBack, none of which
 * are declared in this class.
 */
public class XH_S6_DetailActivity extends BaseActivity {

    /**
     * Created and registered only in registerBleReceiver, which runs on the first offline
     * onResume. onDestroy therefore unregisters it only when it is non-null.
     */
    private XhS6ScreenStateReceiver receiver;
    LinearLayout layout_bluetooth_status;
    private TextView tvBluetoothStatus;
    /**
     * Status polling timer started by restartCountdownTimer. onPause and onDestroy cancel it and
     * set it to null, so a later restart always builds a fresh timer.
     */
    private CountDownTimer timeCount;
    /**
     * Starts true and is set false by onUpgradeChecked. Helpers read it through getUpgradeFlag.
     */
    private boolean isShowVer = true;
    /**
     * Set true by applypermission once Bluetooth is on, set through setBleIsOpen by helpers, and
     * cleared in onDestroy.
     */
    private boolean bleIsOpen = false;
    /**
     * Polling gate. onResume sets it, onStop and onDestroy clear it, and restartCountdownTimer
     * starts no timer while it is false.
     */
    private boolean needRound = false;
    /**
     * Set by BLE event type 2 and cleared by type 3. It decides whether an init event deletes the
     * device on the server directly or first writes the FF command. It also decides whether a
     * circle click made without device details writes over BLE or starts a connection.
     */
    boolean isConnect;
    /**
     * Timeout of the current connection attempt, started in connectBle. Every path that ends the
     * attempt calls cancelConnectTimer, so at most one such timer runs at a time.
     */
    private CountDownTimer connectTimer;
    /**
     * Holds the same stored userId string that userId is parsed from. It is handed to the camera
     * pop-ups and the camera screen as the account.
     */
    private String accountGwell;

    /**
     * The single BLE-disconnect dialog. showBleDisconnectDialog closes an open one before building
     * another, and a type 2 event dismisses it.
     */
    private AlertDialog dialogDeConnectd;
    /**
     * Set by restartBleService and by the first offline onResume, so onDestroy stops the service
     * only if this screen started it.
     */
    private Intent intentService;

    /**
     * Connection choice handed to SmartChangeTypeDialog. It starts at 0, and connectBle shows no
     * connecting dialog when it is 1, or when it is 0 while the device status is 1 and a network
     * exists.
     */
    int chooseType;
    private ProgressDialog connectDialog;
    private String deviceType;

    CameraPreviewPopWindow popXm;

    private ImageView titleImgbtnRight;
    TextView tv_circle_statue;
    RelativeLayout llback;
    RelativeLayout ll_crirle_bg;
    LinearLayout ll_home_change_bg;
    RelativeLayout ll_crirle_bg1;
    TextView tv_deviceNo;
    ImageView img_back;
    private ImageView imgDeviceIconCar;
    ImageView imgDeviceIcon;
    private ImageView imgDeviceIcon1;

    /**
     * Comes from the deviceId extra, or 0 when the extra is absent. It is also part of the
     * preference keys used for the background colour, the photo and the home flag.
     */
    private Long deviceId;
    String deviceNo, deviceIcon, mode;
    TextView tvValidTime;
    private TextView tvStatus;

    String switchStatus;
    String deviceStatus;
    public static final int NO_STATE = 0;
    private SharedPreferences sp;
    private String token;
    private Long userId;
    /**
     * Editor of sp. onDestroy writes primaryUser = 0 through it, and helpers obtain it via
     * getPrefs.
     */
    private SharedPreferences.Editor editor;
    /**
     * Set true when playDoorAnimation starts a change. While it is true, the 1B reply path returns
     * before animating, and updateDeviceStatusView leaves the tvStatus text and the animation
     * alone.
     */
    boolean isDurAnimator;
    /**
     * icon1Hight is used as the height of the sliding icon. While it is 0, animations for icons 1,
     * 4 and 7 are deferred to a layout listener instead of playing at once. primaryUser comes from
     * the intent; a value of 0 blocks sharing and limits the timer list to menu code 12.
     */
    int icon1Hight, primaryUser;
    private Integer timingTaskCount;
    /**
     * True only until the first offline onResume. As a result the BLE service, the receiver and
     * the permission check start once per activity instance, however often the screen resumes.
     */
    boolean isFirst;
    private int isMediaPermissionRequested = 0;
    private static final int PERMISSION_REQUEST_CODE = 1003;
    private static final int REQUEST_PICK_IMAGE = 1001;
    /**
     * Receives server replies under the codes passed to ApiRequests, plus codes 7 and 31 sent from
     * this class. It also runs update_thread, the refresh runnable and the door refresh task, so
     * removing callbacks here stops those tasks.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new DetailMessageHandler(this);
    /**
     * Removed from mHandler in onPause and onDestroy. Helpers reach it through getUpdateThread.
     */
    private Runnable update_thread = new CountdownTask(this);

    LinearLayout ll_log;
    private ImageView imgRssId;
    private String deviceAlias;
    LinearLayout ll_timer, ll_share;
    private RelativeLayout flEga14;
    private FrameLayout flEgb18, fl_door_car, fl_switch;
    private ImageView imgDeviceIconegb, imgDeviceIconR, imgDeviceIconRight;
    private TextView tvRemindTime;
    private LinearLayout layoutRemindTime;
    private CameraInfoVo cameraInfo;
    private LinearLayout imgBtnCamera;
    private TextView tvCountdownTimes;

    private Gson mGson;
    /**
     * Set to 1 from the hasDoorMagnet property. Door animations run, and tvStatus is shown, only
     * when it is 1.
     */
    int hasDoorMagnet;
    private final int TIMER_FINISH = 22;
    boolean isplay11, aniatorStatus;
    Integer status;
    /**
     * Never null: it starts at 0L and setLeftTime takes a primitive long.
     */
    private Long leftTime = 0L;
    String propertiesStr;
    /**
     * Parsed from the properties intent extra. A 1B reply rewrites its doorStatus and Switch_1
     * entries in place, so the list acts as the screen's live cache.
     */
    List<PropertyVo> properties;

    private SmartChangeTypeDialog mSetTypeDialog;
    private LinearLayout layoutBluetoothStatus;
    /**
     * Compared with deviceStatus in playDoorAnimation, where no animation runs while the two are
     * equal. Because it starts empty, the first non-empty status always differs from it.
     */
    String lastDeviceStatus = "";
    /**
     * Set through setWifiDevice from the server detail reply. While it is null, clicks on the
     * circle and BLE 1B replies take the paths that do not rely on device details.
     */
    private WifiDevice mWifiDevice;
    CameraPopWindow pop;

    String menuCodeList;
    String vlidStartTime, vlidEndTime;
    VibrationEffect vibe;
    /**
     * Set through setTimingVo. When non-null, updateDeviceStatusView shows its minutes in
     * layoutRemindTime; when null, it hides that layout.
     */
    private TimingVo timeRemains;

    /**
     * BLE code of the device, taken from the bleCode property. It is sent after FF and 1B, and
     * inside SET_BLE_CODE and TRIGGER_KEY payloads.
     */
    String blecode = "";
    ValueAnimator scaleAnimator;
    boolean isScreenChangeOn;
    ObjectAnimator flipAnimator;
    ObjectAnimator flipAnimatorRight;
    /**
     * Replaced by the travelTime property value when a 1B reply is parsed; it stays 10 until then.
     */
    int timeAnimator = 10;
    boolean hasBleControl;
    int radioChoose;
    boolean noSetCode;
    boolean isSupportBle;
    /**
     * Both are set true on any offline onResume. isBleWifi then blocks the timer and countdown
     * screens, hides tvStatus, and stops updateDeviceStatusView from animating.
     */
    boolean isBleWifi;
    /**
     * Event gate set in onResume and cleared in onStop. onEventMainThread drops every non-zero
     * event type while it is false.
     */
    boolean isshow;
    /**
     * Becomes true when an activated property is present in the list, whatever its value.
     */
    boolean activated = false;
    /**
     * The same BleManager instance that getInstance returns elsewhere in this class, so
     * restartBleService and applypermission initialise the manager this field writes through.
     */
    private BleManager controller = BleManager.getInstance();

    Vibrator vibrator;
    String random = "";
    /**
     * Set just before the FF command is written. From then on, an FF reply, an F2 code or a failed
     * write deletes the device on the server instead of showing an error.
     */
    boolean isDel;
    int circleCorol;
    int timecount = 0;
    int num = 0;
    /**
     * Registered while the activity object is being built, since result launchers have to be
     * registered before the activity reaches STARTED. PhotoPickCallback receives the chosen
     * content.
     */
    private final ActivityResultLauncher pickMediaLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new PhotoPickCallback(this));


    /**
     * Static and taking only the view, so it touches no field of the activity. It cancels the
     * view's own property animator and sets both scale axes back to 1.
     */
    public static void stopPulseAnimation(View imageView) {
        Log.e("daozhe", "daozhe");
        // 停止动画并恢复原始尺寸
        imageView.animate().cancel();
        imageView.setScaleX(1.0f);
        imageView.setScaleY(1.0f);
    }

    /**
     * Calls ApiRequests.getUpgradeVersionInfo for this device, passing mHandler with codes 8 and
     * 9. The static requestDeviceInfo forwards to it.
     */
    public final void requestTimingRemains() {
        ApiRequests.getUpgradeVersionInfo(this, mHandler, token, userId, deviceId, 8, 9, TAG);
    }

    /**
     * Posts XhS6RefreshRunnable onto mHandler so the refresh runs on the handler's thread. Any
     * exception from posting is only printed.
     */
    public final void postStatusRefresh() {
        try {
            mHandler.post(new XhS6RefreshRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls getDeviceBindCameraInfo with codes 12 and 13. onUpgradeChecked runs it right after the
     * version check.
     */
    public final void requestTimingTaskCount() {
        ApiRequests.getDeviceBindCameraInfo(this, mHandler, token, userId, deviceId, 12, 13, TAG);
    }

    /**
     * Stops any running BLEService before asking it to start again, then initialises the BLE
     * manager. intentService is kept so that onDestroy can stop the service.
     */
    public final void restartBleService() {
        intentService = new Intent(this, BLEService.class);
        stopService(intentService);
        startService(intentService);
        BleManager.getInstance().initBle();
    }

    public final void showBleDisconnectDialog() {
        // Replaces rather than stacks. An open disconnect dialog is closed before a new one is
        // built.
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // Not cancelable, so only the OK button, handled by ResetDialogClickListener, closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new ResetDialogClickListener(this));
        // Skips the show while the activity is finishing, since a window cannot be attached to an
        // activity on its way out.
        if (!isFinishing()) {
            dialogDeConnectd = builder.show();
        }
    }

    /**
     * Calls getDeviceCamera with deviceId turned into a string by buildString, passing codes 26
     * and 1.
     */
    public final void requestCameraInfo() {
        ApiRequests.getDeviceCamera(this, mHandler, token, userId,
                CameraLogUtils.buildString(new StringBuilder(), deviceId, ""), 26, 1, TAG);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Binds every view first, because the property loop below already changes the visibility
        // of fl_switch, flEgb18, flEga14 and fl_door_car.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_s6_detail);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        imgDeviceIconCar = findViewById(R.id.img_device_car_icon);
        imgDeviceIcon1 = findViewById(R.id.img_device_car_icon1);
        imgDeviceIcon = findViewById(R.id.img_device_icon);
        tv_deviceNo = findViewById(R.id.tv_deviceNo);
        tv_circle_statue = findViewById(R.id.tv_circle_statue);
        ll_home_change_bg = findViewById(R.id.ll_home_change_bg);
        layout_bluetooth_status = findViewById(R.id.layout_bluetooth_status);
        tvValidTime = findViewById(R.id.tv_validtime);
        tvStatus = findViewById(R.id.tv_status);
        tvCountdownTimes = findViewById(R.id.tv_countdown_times);
        llback = findViewById(R.id.llback);
        ll_timer = findViewById(R.id.ll_timer);
        ll_share = findViewById(R.id.ll_share);
        img_back = findViewById(R.id.img_back);
        ll_log = findViewById(R.id.ll_log);
        tvRemindTime = findViewById(R.id.tv_remind_time);
        layoutRemindTime = findViewById(R.id.layout_remind_time);
        imgBtnCamera = findViewById(R.id.ll_btn_camera);
        layoutBluetoothStatus = findViewById(R.id.layout_bluetooth_status);
        tvBluetoothStatus = findViewById(R.id.tv_bluetooth_status);
        imgRssId = findViewById(R.id.img_rssId);
        imgDeviceIconegb = findViewById(R.id.img_device_iconegb);
        flEga14 = findViewById(R.id.fl_ega14);
        flEgb18 = findViewById(R.id.fl_egb18);
        fl_door_car = findViewById(R.id.fl_door_car);
        fl_switch = findViewById(R.id.fl_switch);
        imgDeviceIconR = findViewById(R.id.img_device_iconr);
        imgDeviceIconRight = findViewById(R.id.img_device_iconright);
        ll_crirle_bg = findViewById(R.id.ll_crirle_bg);
        ll_crirle_bg1 = findViewById(R.id.ll_crirle_bg1);
        // Resets the shared UPDATA_VERSION every time this screen is created.
        AppConstants.UPDATA_VERSION = "";

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26, so vibe stays null below that. Click handlers
        // fall back to a 70 ms vibrate there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe = CameraReceiverUtils.createShortVibration();
        }
        isFirst = true;
        // 生成随机数字
        random = CommonUtils.generateRandomDigits();
        Log.e("random", random);
        sp = getSharedPreferences("xhouseiot", Activity.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");

        // userId stays null when no userId is stored, because parsing happens only for a non-empty
        // string. token falls back to an empty string.
        String useid = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");
        if (!"".equals(useid)) {
            userId = Long.parseLong(useid);
        }
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        propertiesStr = getIntent().getStringExtra("properties");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        deviceNo = getIntent().getStringExtra("deviceNo");
        // status defaults to 0, which the click and connect logic treats as offline. primaryUser
        // defaults to 0, which counts as a non-primary user.
        status = getIntent().getIntExtra("status", 0);
        primaryUser = getIntent().getIntExtra("primaryUser", 0);

        // Gson setup: nulls are written out, complex map keys are serialised as arrays, HTML
        // characters are not escaped, and non-static inner classes are skipped. Every toJson and
        // fromJson call in this screen uses this instance.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // 初始化震动类
        vibrator = (Vibrator) getSystemService(this.VIBRATOR_SERVICE);

        // Parsing is skipped for a null or empty extra. In that case properties stays null and the
        // 1B reply path only sets switchStatus and deviceStatus.
        if (propertiesStr != null && !"".equals(propertiesStr)) {
            properties = new ArrayList<>();
            properties = mGson.fromJson(propertiesStr, new PropertyVoListToken(this).getType());

            if (properties != null && properties.size() > 0) {
                for (int k = 0; k < properties.size(); k++) {
                    // hasDoorMagnet is converted with toInt. When the key appears more than once,
                    // the last entry wins.
                    if (TextUtils.equals(properties.get(k).key, "hasDoorMagnet")) {
                        cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), properties.get(k).value, "", "hasDoorMagnethuancun===");
                        hasDoorMagnet = BleProtocolHelper.toInt(properties.get(k).value);
                    }
                    // The Switch_1 entry fixes switchStatus, deviceIcon and mode, and picks the
                    // layout from its icon. For example, WIFI_CONTROL_5 shows flEgb18,
                    // WIFI_CONTROL_9 shows flEga14, and WIFI_CONTROL_4 or an unknown icon shows
                    // fl_door_car.
                    if (TextUtils.equals(properties.get(k).key, "Switch_1")) {
                        switchStatus = properties.get(k).value;
                        deviceIcon = properties.get(k).icon;
                        mode = properties.get(k).mode;
                        fl_switch.setVisibility(View.GONE);
                        if ("WIFI_CONTROL_1".equals(properties.get(k).icon) || "WIFI_CONTROL_7".equals(properties.get(k).icon) || "WIFI_CONTROL_4".equals(properties.get(k).icon)) {
                            flEgb18.setVisibility(View.GONE);
                            flEga14.setVisibility(View.GONE);
                            fl_door_car.setVisibility(View.VISIBLE);
                        } else if ("WIFI_CONTROL_2".equals(properties.get(k).icon) || "WIFI_CONTROL_5".equals(properties.get(k).icon) || "WIFI_CONTROL_8".equals(properties.get(k).icon)) {
                            flEgb18.setVisibility(View.VISIBLE);
                            flEga14.setVisibility(View.GONE);
                            fl_door_car.setVisibility(View.GONE);
                        } else if ("WIFI_CONTROL_3".equals(properties.get(k).icon) || "WIFI_CONTROL_6".equals(properties.get(k).icon) || "WIFI_CONTROL_9".equals(properties.get(k).icon)) {
                            flEgb18.setVisibility(View.GONE);
                            flEga14.setVisibility(View.VISIBLE);
                            fl_door_car.setVisibility(View.GONE);
                        } else {
                            flEgb18.setVisibility(View.GONE);
                            flEga14.setVisibility(View.GONE);
                            fl_door_car.setVisibility(View.VISIBLE);
                        }
                    }
                    if (TextUtils.equals(properties.get(k).key, "bleCode")) {
                        blecode = properties.get(k).value;
                    }
                    // Seeds deviceStatus from the cache, so the first animation compares this
                    // value with the empty lastDeviceStatus.
                    if (TextUtils.equals(properties.get(k).key, "doorStatus")) {
                        deviceStatus = properties.get(k).value;
                    }
                }
            }
        }
        registerBack();
        // Paired with the unregister call in onDestroy. Without it, onEventMainThread would
        // receive no BLE events.
        EventBus.getDefault().register(this);
        // Every id listed here must exist in activity_wifi_s6_detail, because findViewById
        // returning null would make setOnClickListener throw during creation.
        int[] clickIds = new int[]{
                R.id.title_imgbtn_right,
                R.id.imgbtn_control,
                R.id.ll_btn_camera,
                R.id.ll_crirle_bg,
                R.id.view1,
                R.id.view2,
                R.id.view3,
                R.id.view4,
                R.id.view5,
                R.id.view6,
                R.id.ll_timer,
                R.id.ll_share,
                R.id.ll_log,
                R.id.layout_bluetooth_status
        };

        for (int clickId : clickIds) {
            // Each view gets its own ViewClickDispatcher built with this activity and 3.
            findViewById(clickId).setOnClickListener(new ViewClickDispatcher(this, 3));
        }
    }


    @Override
    public final void onDestroy() {
        // Runs super first, then persists primaryUser = 0 with commit, which writes synchronously
        // before the activity goes away.
        super.onDestroy();
        editor.putInt("primaryUser", 0);
        editor.commit();
        // Removes the polling runnable and cancels the countdown so neither fires into a destroyed
        // activity.
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }

        // Clears the connection flags before releaseController disconnects, so nothing still
        // running here sees a stale connected state.
        needRound = false;
        isConnect = false;
        bleIsOpen = false;
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        // Disconnects and stops scanning before EventBus is unregistered, so events from the
        // teardown can still reach this screen.
        releaseController();
        EventBus.getDefault().unregister(this);
        if (intentService != null) {
            stopService(intentService);
        }

        // The receiver is only non-null if the offline branch of onResume registered it.
        // Unregistering an unregistered receiver would throw.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;
    }

    /**
     * Safe to call repeatedly: it cancels only when a timer exists and then sets the field to
     * null.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it may touch views directly. Type 0
     * with isInit removes the device, types 1 and 3 reset the BLE icon, 2 marks the link as up, 4
     * is a scan hit, and 6 carries received data. Other types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // A type 0 event skips the isshow check. It is therefore handled even
        // after onStop cleared isshow, while every other type is dropped until the activity is
        // shown again.
        if (!isshow && message.type != 0) {
            return;
        }
        if (message.type == 0) {
            if (message.isInit) {
                // With no BLE link, the device is deleted on the server right away with codes 98
                // and 19.
                if (!isConnect) {
                    ApiRequests.deleteBluetoothDevice(98, 19, this,
                            mHandler, userId, deviceId, token, TAG);
                } else {
                    // 构造指令
                    String command = "FF";
                    command = command + " " + BleProtocolHelper.toSpacedHex(blecode);
                    // Set before writing, so both the FF reply and a failed write in sendBleData
                    // go on to delete the device on the server.
                    isDel = true;
                    sendBleData(command);
                }
            }
        } else if (message.type == 1) {
            if (hasBleControl) {
                imgRssId.setImageResource(R.mipmap.ble_n);
            }

        } else if (message.type == 2) {
            // Connection success ends the attempt: isConnect is set, the timeout is cancelled, and
            // both the connecting and disconnect dialogs are closed.
            showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
            isConnect = true;
            Log.d(TAG, "receivedData: message没有被拦截");
            cancelConnectTimer();
            if (connectDialog != null) {
                connectDialog.dismiss();
            }
            if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                dialogDeConnectd.dismiss();
                dialogDeConnectd.cancel();
            }
            // BleOnlineStatusRunnable runs 800 ms later on a new main-thread Handler.
            new Handler().postDelayed(new BleOnlineStatusRunnable(this), 800);
        } else if (message.type == 3) {
            if (hasBleControl) {
                tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
                imgRssId.setImageResource(R.mipmap.ble_n);
            }

            // Only isConnect is cleared. The connection timer and dialogs are left as they are.
            isConnect = false;
        } else if (message.type == 4) {
            String name = message.name;
            String address = message.address;
            Log.e(TAG, "扫描设备：" + name + ":" + address);
            Log.e("deviceNo", deviceNo + "===" + (name != null && deviceNo != null ? name.indexOf(deviceNo) : -1));
            // A scan hit counts only when its name contains deviceNo. For example, deviceNo 1234
            // matches a name such as S6_1234_A. An empty deviceNo never matches.
            if (!TextUtils.isEmpty(deviceNo) && name != null && name.indexOf(deviceNo) != -1) {
                Log.e("deviceNo", deviceNo + "..");
                // Scanning stops before XHS6BleConnectTask connects 300 ms later to the reported
                // address.
                BleManager.getInstance().stopScan();
                new Handler().postDelayed(new XHS6BleConnectTask(this, address, name), 300);
            }
        } else if (message.type == 6) {
            String messageStr = message.message;
            Log.e("接收的数据", "接收数据daozhe" + messageStr);
            // An FF reply ends any connection wait. If a delete is pending (isDel), the device is
            // deleted on the server; otherwise the user is told the device needs to be added.
            if (messageStr.startsWith("FF") || messageStr.startsWith("ff")) {
                cancelConnectTimer();
                hindProDialog();
                if (isDel) {
                    ApiRequests.deleteBluetoothDevice(98, 19, this,
                            mHandler, userId, deviceId, token, TAG);
                } else {
                    Toast.makeText(this, getString(R.string.bluetooth_txt_device_init_need_add),
                            Toast.LENGTH_SHORT).show();
                }
            } else if (messageStr.toUpperCase().startsWith("1B")) {
                Log.e("properties", "到这" + messageStr);
                // Shorter replies are ignored, since substring(16, 18) needs at least 18
                // characters. The character at index 11 becomes switchStatus, and characters 16
                // and 17 become deviceStatus.
                if (messageStr.length() >= 18) {
                    switchStatus = messageStr.substring(11, 12);
                    deviceStatus = messageStr.substring(16, 18);
                    cn.jiguang.a.LogAndViewSteps.logWithValue(deviceStatus, "properties", new StringBuilder("到这"));
                    // Once server details exist, the shared updateDeviceStatusView path draws the
                    // status, and the property cache below is left untouched.
                    if (mWifiDevice != null) {
                        updateDeviceStatusView();
                        return;
                    }
                    if (properties != null) {
                        if (BleProtocolHelper.toInt(deviceStatus) == 1) {
                            tvStatus.setText(R.string.wifi_control_txt_opened);
                            status = 1;
                        } else {
                            tvStatus.setText(R.string.wifi_control_txt_closed);
                            status = 0;
                        }
                        Log.e("properties", properties.toString());
                        cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), deviceStatus, "", "deviceStatus");
                        if (properties != null && properties.size() > 0) {
                            for (int i = 0; i < properties.size(); i++) {
                                if (TextUtils.equals(properties.get(i).key, "doorStatus")) {
                                    // The cached doorStatus property is updated with
                                    // characters 16–17 of this reply, which the status text and
                                    // the animation follow.
                                    properties.get(i).value = deviceStatus;
                                }
                                if (TextUtils.equals(properties.get(i).key, "bleCode")) {
                                    blecode = properties.get(i).value;
                                }
                                if (TextUtils.equals(properties.get(i).key, "activated")) {
                                    activated = true;
                                }
                                // timeAnimator takes the travelTime value whenever that key is
                                // present.
                                if (TextUtils.equals(properties.get(i).key, "travelTime")) {
                                    timeAnimator = BleProtocolHelper.toInt(properties.get(i).value);
                                }
                                // Switch_1 is rewritten from characters 10 and 11 of the reply,
                                // passed through toInt and back to text.
                                if (TextUtils.equals(properties.get(i).key, "Switch_1")) {
                                    properties.get(i).value = "" + BleProtocolHelper.toInt(messageStr.substring(10, 12));
                                    switchStatus = properties.get(i).value;
                                }
                            }
                            if (BleProtocolHelper.toInt(deviceStatus) == 1) {
                                tvStatus.setText(getResources().getString(R.string.wifi_control_txt_opened));
                                tv_circle_statue.setText(getResources().getString(R.string.s6_click_close));


                            } else {
                                tvStatus.setText(getResources().getString(R.string.wifi_control_txt_closed));
                                tv_circle_statue.setText(getResources().getString(R.string.s6_click_open));
                            }
                            // Recolours the circle with the current circleCorol, since
                            // switchStatus may just have changed.
                            updateCircleBackground(circleCorol);
                            CameraLogUtils.logAppendedBoolean(new StringBuilder("到这"), isDurAnimator,
                                    "isDurAnimator");
                            // While a door animation is running, the text is updated but no new
                            // animation is started.
                            if (isDurAnimator) {
                                return;
                            }
                            if (hasDoorMagnet == 1) {
                                // Without a measured height, XHS6DetailLayoutListener waits for a
                                // layout pass; otherwise the new state is applied at once with
                                // duration 0.
                                if (icon1Hight == 0) {
                                    imgDeviceIcon1.getViewTreeObserver().addOnGlobalLayoutListener(new XHS6DetailLayoutListener(this)
                                    );
                                } else {
                                    playDoorAnimation(0);
                                }

                            }
                        }
                    }

                }
                // A 1B reply never falls through to the JSON parsing below, whether or not it was
                // long enough.
                return;
            }
            // Any other reply is hex-decoded into text and parsed as a JSON object. Its code field
            // picks the case; a missing code gives an empty string, which falls to the failure
            // branch.
            String s = HexCodec.hexToString(messageStr);
            Log.e("接收的数据", "接收数据" + s);
            try {
                JSONObject json = new JSONObject(s);
                String code = json.optString("code");
                hindProDialog();
                if (TextUtils.equals(code, "0")) {
                    // A code 0 right after SET_BLE_CODE only acknowledges that command. The flag
                    // is cleared and no trigger is sent.
                    if (noSetCode) {
                        noSetCode = false;

                        return;
                    }
                    Log.e("daozhe", "daozhe" + blecode + "..");
                    // Otherwise a 1B plus blecode write is sent, and the action is logged on the
                    // server.
                    String orderbleStr = "1B " + BleProtocolHelper.toSpacedHex(blecode);
                    sendBleData(orderbleStr);
                    showToastShort(getString(R.string.rf_remote_txt_control_msg_s));
                    // The log text depends on mode and state. Mode 1 logs the triggering text;
                    // otherwise switchStatus 1 logs close and any other value logs open.
                    if ("1".equals(mode)) {
                        ApiRequests.uploadBluetoothControlLog(this, mHandler, userId,
                                deviceId, token, getString(R.string.wifi_control_detail_txt_triggering),
                                TAG);
                    } else {
                        if (BleProtocolHelper.toInt(switchStatus) == 1) {
                            ApiRequests.uploadBluetoothControlLog(this, mHandler, userId,
                                    deviceId, token, getString(R.string.device_control_txt_close),
                                    TAG);
                        } else {
                            ApiRequests.uploadBluetoothControlLog(this, mHandler, userId,
                                    deviceId, token, getString(R.string.device_control_txt_open),
                                    TAG);
                        }
                    }

                } else if (TextUtils.equals(code, "F0")) {
                    // A second F0 while SET_BLE_CODE is still pending only shows a toast, so the
                    // code is never resent in a loop.
                    if (noSetCode) {
                        showToastShort(getResources().getString(R.string.bluetooth_txt_device_init_need_add));
                        return;
                    }
                    noSetCode = true;
                    // 构造JSON对象
                    try {
                        // The SET_BLE_CODE request carries bleCode, auth_en 1 and an empty object,
                        // and is queued through sendCommandLater.
                        JSONObject payload = new JSONObject();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("bleCode", blecode);
                        jsonObject.put("auth_en", 1);
                        jsonObject.put("type", "SET_BLE_CODE");
                        jsonObject.put("object", payload);
                        String commandJson = jsonObject.toString();
                        Log.e("message11", commandJson);
                        controller.sendCommandLater(commandJson);
                    } catch (Exception e) {

                    }

                } else if (TextUtils.equals(code, "F2")) {
                    if (isDel) {
                        ApiRequests.deleteBluetoothDevice(98, 19, this,
                                mHandler, userId, deviceId, token, TAG);
                    }
                } else if (TextUtils.equals(code.toUpperCase(), "F5")) {
                    showToastShort(getString(R.string.s6_door_lock_subuser1));
                } else if (TextUtils.equals(code, "F4")) {
                    showToastShort(getResources().getString(R.string.wifiblef4));
                } else {
                    // Every unknown code is reported through mHandler message 31 with the generic
                    // control-failure text.
                    CommonUtils.sendHandlerMessage(mHandler, getString(R.string.rf_remote_txt_control_msg_f),
                            31);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void updateDeviceStatusView() {
        // deviceStatus 1 picks the open texts and any other value the closed texts. toInt decides
        // what counts as 1.
        if (BleProtocolHelper.toInt(deviceStatus) == 1) {
            if (!isDurAnimator) {
                tvStatus.setText(getResources().getString(R.string.device_wifible_door_o));
            }
            tv_circle_statue.setText(getResources().getString(R.string.s6_click_close));
        } else {
            if (!isDurAnimator) {
                tvStatus.setText(getResources().getString(R.string.device_wifible_door_c));
            }
            tv_circle_statue.setText(getResources().getString(R.string.s6_click_open));
        }
        updateCircleBackground(circleCorol);
        // Shows the remaining minutes from timeRemains. With none set, the row is hidden and its
        // text cleared.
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
        // tvStatus is shown only for a device with a door magnet that is not in offline BLE mode.
        // Otherwise the circle label is switched to the trigger text, overriding the open or close
        // text above.
        if (hasDoorMagnet == 1 && !isBleWifi) {
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
            tv_circle_statue.setText(getResources().getString(R.string.s6_click_trige));
        }
        if (!isDurAnimator && !isBleWifi) {
            // Icons other than 1, 4 and 7 animate at once. Those three slide imgDeviceIcon1 by its
            // height, so they wait for IconHeightLayoutListener while icon1Hight is 0.
            if (!"WIFI_CONTROL_1".equals(deviceIcon) && !"WIFI_CONTROL_7".equals(deviceIcon)
                    && !"WIFI_CONTROL_4".equals(deviceIcon)) {
                playDoorAnimation(0);
            } else if (icon1Hight == 0) {
                // 等待布局完成后获取图标高度再播放动画
                imgDeviceIcon1.getViewTreeObserver().addOnGlobalLayoutListener(new IconHeightLayoutListener(this));
            } else {
                playDoorAnimation(0);
            }
        }
    }

    /**
     * When switchStatus is 1, the circle is drawn as baseColor darkened by scaling the HSV value
     * by 0.8; for example, a colour with value 0.5 becomes 0.4 with the same hue and saturation.
     * Any other status uses colorShadow.
     */
    public final void updateCircleBackground(int baseColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);

        if (TextUtils.equals(switchStatus, "1")) {
            float[] hsv = new float[3];
            Color.colorToHSV(baseColor, hsv);
            // 根据设备状态调整亮度
            hsv[2] *= 0.8f;  // 明亮度设置为0.8*当前亮度
            shape.setColor(Color.HSVToColor(hsv));
        } else {
            shape.setColor(getResources().getColorStateList(R.color.colorShadow));
        }

        ll_crirle_bg.setBackground(shape);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops polling while the screen is in the background. onResume restarts the countdown
        // only in its offline branch when isScreenChangeOn is set.
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Opens both gates before any work, so events and polling that start below are accepted.
        needRound = true;//允许轮询
        isshow = true;//获取数据
        imgBtnCamera.setVisibility(View.GONE);
        Log.e("sddd", NetworkUtil.getNetworkType(this) + "==");
        // A network type of -1 is treated as no network. The screen then runs over BLE, shows the
        // Bluetooth status row, and starts the service, receiver and permission flow only on the
        // first such resume.
        if (NetworkUtil.getNetworkType(this) == -1) {
            isSupportBle = true;
            isBleWifi = true;
            layoutBluetoothStatus.setVisibility(View.VISIBLE);
            if (properties != null && !properties.isEmpty()) {
                Log.e("iconId", "" + CommonUtils.getWifiControlIcon(properties.get(0).icon, status));
            }

            if (isScreenChangeOn) {
                restartCountdownTimer();
                connectBle();
            }
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isFirst, "", "isFirst");
            if (isFirst) {
                //启动服务
                intentService = new Intent(this, BLEService.class);
                stopService(intentService);
                startService(intentService);
                BleManager.getInstance().initBle();
                registerBleReceiver();
                applypermission();
            }
            isFirst = false;
        } else {

            // With a network, device details are requested from the server on every resume, using
            // code 0.
            requestDeviceDetail();
        }


        Log.e("llback", "" + llback.toString());
        if (llback != null) {
            // backType selects the background. 2 is a custom colour, 1 or 4 is a photo, and any
            // other value, including the default -1, re-applies the stored preset colour.
            int device_mode = (int) PrefsUtils.getPreference(this, -1, "backType" + deviceId);
            CameraLogUtils.logIntAndString(device_mode, "", "device_mode");
            if (device_mode == 2) {
                // For mode 2 the stored colour is applied directly to the circle and the page, and
                // kept in circleCorol for later recolouring.
                int d = (int) PrefsUtils.getPreference(this, -1, "device_color_" + deviceId);
                img_back.setVisibility(View.GONE);
                updateCircleBackground(d);
                circleCorol = d;
                llback.setBackgroundColor(d);
            } else if (device_mode != 4 && device_mode != 1) {
                Log.e("photoPath", "有一次");
                // setCircleColor writes backType 3 again, so this branch is taken on later resumes
                // too. A missing colour reads as 0, which setCircleColor turns into orange and
                // stores as 4.
                setCircleColor((int) PrefsUtils.getPreference(this, 0, "device_color_" + deviceId));
            } else {
                String photoPath = (String) PrefsUtils.getPreference(this, "", "device_photo_" + deviceId);
                img_back.setVisibility(View.VISIBLE);
                Log.e("photoPath", photoPath);

                // Loads the stored photo path as a bitmap into img_back with disk caching turned
                // off. PhotoLoadListener receives the load result.
                Glide.with(this)
                        .asBitmap()
                        .load(photoPath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用磁盘缓存
                        .listener(new PhotoLoadListener(this, photoPath))
                        .into(img_back);
            }
        }
        // The home background row is shown only when device_show_home_ plus deviceId is stored as
        // true; the default is false.
        if ((boolean) PrefsUtils.getPreference(this, Boolean.FALSE, "device_show_home_" + deviceId)) {
            ll_home_change_bg.setVisibility(View.VISIBLE);
        } else {
            ll_home_change_bg.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onStop() {
        // Closes the camera pop-up so it does not outlive the visible screen. The flags are
        // cleared before super.onStop.
        if (pop != null) {
            pop.dismiss();
        }
        isshow = false;
        needRound = false;
        super.onStop();
    }

    /**
     * Branches on the clicked view's id. Any exception from any branch, including JSON and date
     * parsing, is caught at the end and logged with TAG, so a click never crashes the screen.
     */
    public void onViewClicked(View view) {
        try {
            // 非主用户超出有效使用日期则拦截
            if (mWifiDevice != null && mWifiDevice.getPrimaryUser() == 0) {
                long startTime = DateUtils.parseDate(vlidStartTime, "yyyy-MM-dd");
                long endTime = DateUtils.parseDate(vlidEndTime, "yyyy-MM-dd");
                // 判断当前时间是否在允许的范围内
                if (System.currentTimeMillis() < startTime || System.currentTimeMillis() > endTime) {
                    titleImgbtnRight.postDelayed(new DataTimeoutToastRunnable(this), 100);
                    return;
                }
            }
            int viewId = view.getId();
            if (viewId == R.id.title_imgbtn_right) {
                try {
                    // Settings need server details. Without mWifiDevice, only a network error
                    // toast is shown.
                    if (mWifiDevice != null) {
                        Intent m_intent = new Intent(this, WifiDevicesSetActivity.class);
                        m_intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                        m_intent.putExtra("deviceType", "WIFI_S6_PRO");
                        m_intent.putExtra("isSupportBle", isSupportBle);
                        m_intent.putExtra("deviceNo", deviceNo);
                        m_intent.putExtra("isBleWifi", isBleWifi);
                        m_intent.putExtra("blecode", blecode);
                        m_intent.putExtra("hasBleControl", hasBleControl);
                        m_intent.putExtra("activated", activated);
                        m_intent.putExtra("menuCodeList", menuCodeList);
                        m_intent.putExtra("hasDoorMagnet", hasDoorMagnet);
                        startActivity(m_intent);
                    } else {
                        showToastShort(getResources().getString(R.string.network_connect_error));
                        Log.e("error。。。", "kong");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (viewId == R.id.ll_crirle_bg) {
                // 调用脉冲效果的方法
                startPulseAnimation(ll_crirle_bg);
                // TRIGGER_KEY asks for the opposite switch state: Switch_1 becomes 0 when
                // switchStatus is 1 and 1 otherwise.
                vibrator.vibrate(50);

                JSONObject property = new JSONObject();
                property.put("bleCode", blecode);
                property.put("type", "TRIGGER_KEY");
                if (TextUtils.equals(switchStatus, "1")) {
                    property.put("Switch_1", "0");
                } else {
                    property.put("Switch_1", "1");
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("switchId", "01");
                String value = switchStatus;
                String model = mode;
                Log.e("value==", value + "");
                Log.e("model==", model + "");
                // The action is 2 in mode 1. Otherwise it is the inverse of switchStatus, so
                // status 1 gives 0 and any other value gives 1.
                int resultValue = 2;
                if (!"1".equals(model)) {
                    int i = BleProtocolHelper.toInt(value);
                    resultValue = (i == 1) ? 0 : 1;
                }
                jsonObject.put("action", resultValue);
                property.put("object", jsonObject);

                String message = property.toString();
                // Without server details, a device with a non-zero status and a network is
                // controlled through the server, always labelled open. Otherwise the click
                // connects first when isConnect is false, or else writes over BLE.
                if (mWifiDevice == null) {
                    Log.e("ssss", "dddddd" + controller.isConnected());
                    if (status != 0 && NetworkUtil.getNetworkType(this) != -1) {
                        sendControlCommand(getString(R.string.device_control_txt_open), property);
                        return;
                    }
                    if (!isConnect) {
                        connectBle();
                        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
                        return;
                    }
                    try {
                        controller.sendCommandLater(message);
                    } catch (Exception e) {

                    }
                    return;
                }
                // With details, online control is labelled close when switchStatus is 1 and open
                // otherwise.
                if (status != 0 && NetworkUtil.getNetworkType(this) != -1) {
                    if (BleProtocolHelper.toInt(switchStatus) == 1) {
                        sendControlCommand(getString(R.string.device_control_txt_close), property);

                    } else {
                        sendControlCommand(getString(R.string.device_control_txt_open), property);
                    }
                    return;
                }
                // This path checks the controller's own connection state rather than isConnect. If
                // not connected, it starts a connection and shows the off text.
                if (!controller.isConnected()) {
                    connectBle();
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
                    return;
                }

                try {
                    Log.e("message", message);
                    controller.sendCommandLater(message);
                } catch (Exception e) {

                }
            } else if (viewId == R.id.ll_btn_camera) {
                // The camera opens only when a network exists.
                if (NetworkUtil.getNetworkType(this) == -1) {
                    showToastShort(getResources().getString(R.string.network_connect_error));
                } else {
                    openCamera();
                }
            } else if (viewId == R.id.view1) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                // view1 to view4 pick preset colours 1 to 4. setCircleColor stores the choice for
                // onResume.
                setCircleColor(1);
            } else if (viewId == R.id.view2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                setCircleColor(2);
            } else if (viewId == R.id.view3) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                setCircleColor(3);
            } else if (viewId == R.id.view4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                setCircleColor(4);
            } else if (viewId == R.id.view5) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                String okText = getString(R.string.dialog_ok);
                String cancelText = getString(R.string.dialog_cancel);
                // The picker starts at red with brightness and alpha enabled. ColorPickerCallback
                // handles the chosen colour.
                top.defaults.colorpicker.ColorPickerPopup.Builder colorPicker = new top.defaults.colorpicker.ColorPickerPopup.Builder(this);
                colorPicker.initialColor(Color.RED);
                colorPicker.enableBrightness(true);
                colorPicker.enableAlpha(true);
                colorPicker.okTitle(okText);
                colorPicker.cancelTitle(cancelText);
                colorPicker.showIndicator(true);
                colorPicker.showValue(true);
                colorPicker.build().show(llback, new ColorPickerCallback(this));
            } else if (viewId == R.id.view6) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                Intent intent = new Intent(this, ChangeDeviceBgPhotoActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            } else if (viewId == R.id.ll_timer) {
                // Timers are blocked in offline BLE mode.
                if (isBleWifi) {
                    showToastShort(getResources().getString(R.string.ble_settmie));
                    return;
                }
                // A non-primary user with a menu list needs code 12 in it. For example, ["3","12"]
                // counts one match and opens the list, while ["3"] counts none and shows the
                // not-admin toast.
                if (primaryUser == 0 && !TextUtils.isEmpty(menuCodeList)) {
                    List<String> listMenuCode = mGson.fromJson(menuCodeList, new TypeToken<List<String>>() {
                    }.getType());
                    int d = 0;
                    for (int s = 0; s < listMenuCode.size(); s++) {
                        if (TextUtils.equals(listMenuCode.get(s), "12")) {
                            d = d + 1;
                        }
                    }
                    if (d == 0) {
                        showToastShort(getResources().getString(R.string.scene_txt_not_admin_not_opt));
                        return;
                    }
                }
                Intent intentTimer = new Intent(this, WifiDeviceTimerListActivity.class);
                intentTimer.putExtra("deviceId", deviceId);
                intentTimer.putExtra("deviceType", deviceType);
                intentTimer.putExtra("bleCode", blecode);
                intentTimer.putExtra("isSupportBle", isSupportBle);
                intentTimer.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                startActivity(intentTimer);
            } else if (viewId == R.id.ll_share) {
                //获取共享用户列表
                if (primaryUser == 0) {
                    showToastShort(getResources().getString(R.string.scene_txt_not_admin_not_opt));
                    return;
                }

                // The share request repeats deviceId under both bluetoothDeviceId and deviceId,
                // and adds the current language code.
                JSONObject postData = new JSONObject();
                postData.put("userId", userId);
                postData.put("deviceType", deviceType);
                postData.put("bluetoothDeviceId", deviceId);
                postData.put("deviceId", deviceId);
                postData.put("language", MultiLanguageUtil.getLanguageCode());
                String shareJson = postData.toString();
                Intent intentShare = new Intent(this, SubUserListShareActivity.class);

                intentShare.putExtra("shareJson", shareJson);
                intentShare.putExtra("deviceType", deviceType);
                intentShare.putExtra("deviceId", deviceId);
                startActivity(intentShare);
            } else if (viewId == R.id.ll_log) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                Intent intentLog = new Intent(this, WifiDeviceOptRecordActivity.class);
                intentLog.putExtra("deviceId", deviceId);
                intentLog.putExtra("deviceType", deviceType);
                // The primary-user flag comes from server details when present, and from the
                // intent otherwise.
                intentLog.putExtra("primaryUser", mWifiDevice != null ? mWifiDevice.getPrimaryUser() : primaryUser);
                startActivity(intentLog);
            } else if (viewId == R.id.imgbtn_countdown) {
                // The countdown is blocked in offline BLE mode, like the timer list.
                if (isBleWifi) {
                    showToastShort(getResources().getString(R.string.ble_setcountdown));
                    return;
                }
                Intent intentCountDown = new Intent(this, WifiSocketCountdownActivity.class);
                intentCountDown.putExtra("bleCode", blecode);
                intentCountDown.putExtra("isSupportBle", isSupportBle);
                intentCountDown.putExtra("taskType", "COUNTDOWN");
                intentCountDown.putExtra("deviceId", deviceId);
                intentCountDown.putExtra("deviceType", deviceType);
                intentCountDown.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                startActivity(intentCountDown);
            } else if (viewId == R.id.layout_bluetooth_status) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                // The Bluetooth status row opens the connection type dialog.
                showSetTypeDialog();
            }
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), TAG);
        }
    }

    public final void requestDeviceDetail() {
        try {
            // Requests the device detail with code 0. An exception is only printed, leaving
            // mWifiDevice as it was.
            ApiRequests.getWifiDeviceInfo(0, this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //注册蓝牙状态和屏幕状态广播
    public final void registerBleReceiver() {
        Log.e("注册广播", "zhuce");
        // Listens for Bluetooth adapter state, ACL connect and disconnect, and screen on and off,
        // all in one filter.
        receiver = new XhS6ScreenStateReceiver(XH_S6_DetailActivity.this);
        IntentFilter filter = CameraLogUtils.buildActionFilter(BluetoothAdapter.ACTION_STATE_CHANGED,
                BluetoothDevice.ACTION_ACL_DISCONNECTED,
                BluetoothDevice.ACTION_ACL_CONNECTED,
                Intent.ACTION_SCREEN_ON,
                Intent.ACTION_SCREEN_OFF);
        // On API 33 and later, registration goes through ReceiverRegistrar; older versions use the
        // plain registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.registerXhS6DetailReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }

    }

    // 发送蓝牙指令
    public final void sendBleData(String data) {
        // An empty command shows a toast and writes nothing.
        if (data.equals("")) {
            Toast.makeText(XH_S6_DetailActivity.this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] strArray = CameraLogUtils.concatAndSplit("发送命令Data: ", data, TAG, " ");

        try {
            // One byte per space-separated token, each taken as the first byte that hexToBytes
            // gives for that token. For example, tokens FF and 0A give a two-byte array.
            byte[] byteArray = new byte[strArray.length];
            for (int i = 0; i < strArray.length; i++) {
                String hexAddress = strArray[i];
                byte decimalAddress = HexCodec.hexToBytes(hexAddress)[0];
                byteArray[i] = decimalAddress;
            }
            boolean id = controller.writeBytes(byteArray);
            Log.e("sss", "isWrite=" + id);
            // When the write is refused, a pending delete is still finished on the server.
            // Otherwise the icon is reset and mHandler gets message 7.
            if (!id) {

                if (isDel) {
                    ApiRequests.deleteBluetoothDevice(98, 19, this,
                            mHandler, userId, deviceId, token, TAG);
                } else {
                    imgRssId.setImageResource(R.mipmap.ble_n);
                    mHandler.sendEmptyMessage(7);
                }

            }
        } catch (Exception e) {
            String s1 = TAG;
            CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), s1);
            mHandler.sendEmptyMessage(7);
        }
    }

    public final void sendControlCommand(String operation, JSONObject property) {
        try {
            // The server command uses codes 2 and 31. A local exception is saved as a crash log
            // and reported through code 31 with its message.
            ApiRequests.sendWifiCode(this, token, userId, deviceId, property, operation, mHandler,
                    2, 31,
                    TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(),
                    31);
        }
    }

    /**
     * 开始脉冲动画
     */
    public void startPulseAnimation(View view) {
        // Cancels a running pulse so two never overlap. The animation runs 1000 ms and repeats
        // twice, three runs in all, which ends at the 3000 ms when PulseAnimationStopRunnable is
        // posted.
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        // 创建一个从1.0到1.05再回到1.0的缩放动画
        scaleAnimator = ValueAnimator.ofFloat(1f, 1.05f, 1f);
        scaleAnimator.setDuration(1000); // 动画总时长
        scaleAnimator.setRepeatCount(2); // 重复两次
        scaleAnimator.setRepeatMode(ValueAnimator.RESTART);
        scaleAnimator.addUpdateListener(new ScaleAnimatorUpdateListener2(this,
                view));
        scaleAnimator.start();

        // 延迟停止动画
        view.postDelayed(new PulseAnimationStopRunnable(view), 3000);
    }

    /**
     * Also hides the photo background. It stores the type under device_color_ plus deviceId and
     * backType 3, so onResume later re-applies this preset.
     */
    public final void setCircleColor(int type) {
        img_back.setVisibility(View.GONE);
        PrefsUtils.putPreference(XH_S6_DetailActivity.this, type, "device_color_" + deviceId);
        PrefsUtils.putPreference(this, 3, "backType" + deviceId);
        Log.e("color", type + "===");
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        switch (type) {
            case 1:
                llback.setBackgroundResource(R.mipmap.smart_red1);
                shape.setColor(getResources().getColor(R.color.smart_red));
                //圆形背景
                ll_crirle_bg.setBackground(shape);
                circleCorol = getResources().getColor(R.color.smart_red);
                break;
            case 2:
                llback.setBackgroundResource(R.mipmap.smart_blue1);
                shape.setColor(getResources().getColor(R.color.smart_blue));
                //圆形背景
                ll_crirle_bg.setBackground(shape);
                circleCorol = getResources().getColor(R.color.smart_blue);
                break;
            case 3:
                llback.setBackgroundResource(R.mipmap.smart_gray1);
                shape.setColor(getResources().getColor(R.color.smart_gray));
                //圆形背景
                ll_crirle_bg.setBackground(shape);
                circleCorol = getResources().getColor(R.color.smart_gray);
                break;
            case 4:
                llback.setBackgroundResource(R.mipmap.smart_orange1);
                shape.setColor(getResources().getColor(R.color.smart_orange));
                //圆形背景
                ll_crirle_bg.setBackground(shape);
                circleCorol = getResources().getColor(R.color.smart_orange);
                break;
            // Any type outside 1 to 4 draws orange and overwrites the stored colour with 4. For
            // example, a stored 0 becomes 4.
            default:
                // 未知类型按橙色处理并保存
                llback.setBackgroundResource(R.mipmap.smart_orange1);
                shape.setColor(getResources().getColor(R.color.smart_orange));
                //圆形背景
                ll_crirle_bg.setBackground(shape);
                circleCorol = getResources().getColor(R.color.smart_orange);
                PrefsUtils.putPreference(this, 4, "device_color_" + deviceId);
                PrefsUtils.putPreference(this, 3, "backType" + deviceId);
                break;
        }
    }


    /**
     * 显示提醒
     *
     * @param msg 提示内容
     */
    public final void showRemindDialog(String msg) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle(R.string.device_set_remind);
        normalDialog.setMessage(msg);
        // Not cancelable, either by back or by outside touch; only the OK button, handled by
        // XhS6ExitClickListener, closes it.
        normalDialog.setCancelable(false);
        normalDialog.setPositiveButton(R.string.dialog_ok,
                new XhS6ExitClickListener(this));
        Dialog dialog = normalDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Acts only when deviceStatus differs from lastDeviceStatus and the device has a door magnet.
     * A durtime of 0 jumps to the new state silently, while a positive durtime animates from the
     * old state and shows the moving status text.
     */
    public final void playDoorAnimation(int durtime) {
        Log.e("durTime11==", "" + durtime);
        CameraLogUtils.logAppendedInt(new StringBuilder().append(lastDeviceStatus).append("==")
                .append(deviceStatus).append("=="), hasDoorMagnet, "deviceStatus==？？");
        if (!TextUtils.equals(deviceStatus, lastDeviceStatus) && hasDoorMagnet == 1) {
            Log.e("deviceStatus=????????", "daozhedonghua");
            isDurAnimator = true;
            // DoorStatusRefreshTask runs after durtime + 1 ms, so even a jump schedules it, 1 ms
            // later.
            mHandler.postDelayed(new DoorStatusRefreshTask(this), durtime + 1);
            CameraLogUtils.logAppendedInt(new StringBuilder().append(deviceStatus).append("icon1Hight="),
                    icon1Hight, "deviceStatus==");
            if (BleProtocolHelper.toInt(deviceStatus) == 1) {
                if ("WIFI_CONTROL_1".equals(deviceIcon) || "WIFI_CONTROL_7".equals(deviceIcon) || "WIFI_CONTROL_4".equals(deviceIcon)) {
                    if (durtime == 0) {
                        // For the sliding icon the offset depends on the measured height. For
                        // example, with icon1Hight 300 an open jump slides between -246 and -245,
                        // while the animated open runs from -245 to 7.
                        int offset = -icon1Hight;
                        com.facebook.appevents.cloudbridge.AccountAndSlideSteps.slideUp(imgDeviceIcon1, offset + 54, offset + 55, durtime);
                    } else {
                        tvStatus.setText(getString(R.string.device_wifible_doorstatus1));
                        com.facebook.appevents.cloudbridge.AccountAndSlideSteps.slideUp(imgDeviceIcon1, -icon1Hight + 55, 7.0F, durtime);
                    }
                } else if ("WIFI_CONTROL_2".equals(deviceIcon) || "WIFI_CONTROL_5".equals(deviceIcon) || "WIFI_CONTROL_8".equals(deviceIcon)) {
                    if (durtime == 0) {
                        // The egb panel translates between 0 and 100 units, which
                        // startTranslationXAnimation scales to the screen width.
                        startTranslationXAnimation(imgDeviceIconegb, 0, 100, durtime);
                    } else {
                        tvStatus.setText(getString(R.string.device_wifible_doorstatus1));
                        startTranslationXAnimation(imgDeviceIconegb, 100, 0, durtime);
                    }
                } else if ("WIFI_CONTROL_3".equals(deviceIcon) || "WIFI_CONTROL_6".equals(deviceIcon) || "WIFI_CONTROL_9".equals(deviceIcon)) {
                    if (durtime == 0) {
                        // The two leaves turn in opposite directions: the right one to -80
                        // degrees, the left one to 80.
                        startRotationYRightAnimation(imgDeviceIconRight, 0, -80, durtime);
                        startRotationYAnimation(imgDeviceIcon, 0, 80, durtime);
                    } else {
                        tvStatus.setText(getString(R.string.device_wifible_doorstatus1));
                        startRotationYRightAnimation(imgDeviceIconRight, -80, 0, durtime);
                        startRotationYAnimation(imgDeviceIcon, 80, 0, durtime);
                    }
                }
            } else {
                if ("WIFI_CONTROL_1".equals(deviceIcon) || "WIFI_CONTROL_7".equals(deviceIcon) || "WIFI_CONTROL_4".equals(deviceIcon)) {
                    if (durtime == 0) {
                        Log.e("zouzhe", "zouzhe");
                        // The closed jump slides between 2 and 3, and the animated close runs from
                        // 2 to -icon1Hight + 55.
                        com.facebook.appevents.cloudbridge.AccountAndSlideSteps.slideUp(imgDeviceIcon1, 2.0F, 3.0F, durtime);
                    } else {
                        tvStatus.setText(getString(R.string.device_wifible_doorstatus0));
                        com.facebook.appevents.cloudbridge.AccountAndSlideSteps.slideUp(imgDeviceIcon1, 2.0F, -icon1Hight + 55, durtime);

                    }
                } else if ("WIFI_CONTROL_2".equals(deviceIcon) || "WIFI_CONTROL_5".equals(deviceIcon) || "WIFI_CONTROL_8".equals(deviceIcon)) {
                    if (durtime == 0) {
                        startTranslationXAnimation(imgDeviceIconegb, 100, 0, durtime);
                    } else {
                        tvStatus.setText(getString(R.string.device_wifible_doorstatus0));
                        startTranslationXAnimation(imgDeviceIconegb, 0, 100, durtime);
                    }
                } else if ("WIFI_CONTROL_3".equals(deviceIcon) || "WIFI_CONTROL_6".equals(deviceIcon) || "WIFI_CONTROL_9".equals(deviceIcon)) {
                    if (durtime == 0) {
                        startRotationYRightAnimation(imgDeviceIconRight, -80, 0, 0);
                        startRotationYAnimation(imgDeviceIcon, 80, 0, durtime);
                    } else {
                        tvStatus.setText(getString(R.string.device_wifible_doorstatus0));
                        startRotationYRightAnimation(imgDeviceIconRight, 0, -80, durtime);
                        startRotationYAnimation(imgDeviceIcon, 0, 80, durtime);
                    }
                }
            }

        }
    }

    public final void openCamera() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Requests the camera permission with code 34 and shows a toast, then continues
            // without waiting for the answer.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.requestPermissionsFiltered(this, new String[]{Manifest.permission.CAMERA}, 34);
                Toast.makeText(XH_S6_DetailActivity.this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
            }
            // Each call flips isplay11, so the same button alternately opens and closes the
            // preview. XM models use CameraPreviewPopWindow and destroy its player on close;
            // others use CameraPopWindow.
            if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                isplay11 = !isplay11;
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
                if (isplay11) {
                    Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                    popXm = new CameraPreviewPopWindow(this, cameraInfo, accountGwell);
                    popXm.toggleTopPopup(imgBtnCamera);
                } else {
                    if (popXm != null) {
                        popXm.destroyPlayer();
                    }
                }
            } else {
                isplay11 = !isplay11;
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
                if (isplay11) {
                    Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                    pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                    pop.togglePopup(imgBtnCamera);
                } else {
                    if (pop != null) {
                        pop.dismiss();
                    }
                }

            }

        } else {
            // Below API 26, XM cameras are not opened. Other cameras open CameraGwDetailActivity
            // with the serial and the password read from the camera's properties.
            if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                return;
            }
            String deviceSe = null;
            String PWD = null;
            // DeviceSerial is read as text. Content is parsed as CameraContentVo to get the device
            // password; either stays null when missing.
            if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                for (int j = 0; j < cameraInfo.getProperties().size(); j++) {
                    if (TextUtils.equals(cameraInfo.getProperties().get(j).key, "DeviceSerial")) {
                        deviceSe = cameraInfo.getProperties().get(j).value;
                    }
                    if (TextUtils.equals(cameraInfo.getProperties().get(j).key, "Content")) {
                        String contentStr = cameraInfo.getProperties().get(j).value;
                        if (contentStr != null) {
                            CameraContentVo cameraContentVo = (CameraContentVo) mGson.fromJson(contentStr, CameraContentVo.class);
                            if (cameraContentVo != null) {
                                PWD = cameraContentVo.getDevicePwd();
                            }
                        }
                    }
                }
            }
            Intent intentToCamera = new Intent(this, CameraGwDetailActivity.class);
            intentToCamera.putExtra("alias", cameraInfo.getDeviceAlias());
            intentToCamera.putExtra("account", accountGwell);
            intentToCamera.putExtra("callID", deviceSe);
            intentToCamera.putExtra("cameraInfo", cameraInfo);
            intentToCamera.putExtra("callPwd", PWD);
            startActivity(intentToCamera);
        }


    }

    public final void applypermission() {
        boolean isDefined = false;
        String[] permissionsBle = AppConstants.permissionsBle;
        // A single missing permission is enough to request the whole permissionsBle array with
        // code 1.
        for (int i = 0; i < permissionsBle.length; i++) {
            if (PackageManager.PERMISSION_GRANTED !=
                    ContextCompat.checkSelfPermission(getApplicationContext(), permissionsBle[i])) {
                isDefined = true;
            }

        }
        if (isDefined) {
            PermissionRequester.requestPermissionsFiltered(this,
                    permissionsBle, 1);
        } else {
            Log.e("dddd", "ssss");

            // When initBle fails, BLE is unsupported and only a toast is shown.
            if (!BleManager.getInstance().initBle()) {
                //不支持BLE
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else {
                if (!BleManager.getInstance().isBluetoothEnabled()) {
                    //没有打开蓝牙
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    // When Bluetooth is off, the system enable dialog starts with request code 10
                    // instead of connecting.
                    Intent turnOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(turnOn, 10);
                } else {
                    //已经打开蓝牙
                    bleIsOpen = true;
                    connectBle();
                }
            }
        }
    }

    public final void connectBle() {
        // No connecting dialog or timeout when chooseType is 1, or when chooseType is 0 while the
        // device status is 1 and a network exists. Every other case shows the dialog and starts a
        // fresh timeout.
        if (!(chooseType == 1 || (chooseType == 0 && status == 1 && NetworkUtil.getNetworkType(XH_S6_DetailActivity.this) != -1))) {
            Log.e("lianjielanya", "dddd");
            // The existing dialog is reused after dismissing it, so only one connecting dialog
            // instance exists.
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
            // XhS6DetailKeyListener handles key presses while the dialog is up.
            connectDialog.setOnKeyListener(new XhS6DetailKeyListener(this));
            cancelConnectTimer();
            // Any older timeout is cancelled first, so only the new ConnectTimeoutTimer5 can fire.
            connectTimer = new ConnectTimeoutTimer5(this).start();
        }

    }

    public final void showSetTypeDialog() {
        // Only one type dialog exists. An open one is dismissed before a new one is built with the
        // current chooseType.
        if (mSetTypeDialog != null) {
            mSetTypeDialog.dismiss();
            mSetTypeDialog = null;
        }
        Log.e("chooseType111", "" + chooseType);
        mSetTypeDialog = new SmartChangeTypeDialog(chooseType, this, new ChangeTypeDialogListener(this));
        mSetTypeDialog.setCancelable(true);
        mSetTypeDialog.setCanceledOnTouchOutside(false);
        mSetTypeDialog.show();

    }

    // 将视图绕Y轴从起始角度旋转到结束角度
    public final void startRotationYAnimation(View view, float startAngle, float endAngle, int durTime) {
        // 打印起始和结束角度
        Log.e("hasgetrotionlef2t", "" + startAngle);
        Log.e("endRotationleft", "" + endAngle);
        // 如果存在已经运行的动画，则取消它
        if (flipAnimator != null) {
            // flipAnimator is shared with startTranslationXAnimation, so starting either one
            // cancels what the other left running.
            flipAnimator.cancel();
        }
        // 创建一个新的动画，改变视图的Y轴旋转角度
        flipAnimator = ObjectAnimator.ofFloat(view, "rotationY", startAngle, endAngle);
        CameraLogUtils.logIntAndString(durTime, "", "durTime...");
        // Negative durations are clamped to 0, which makes the view jump to endAngle.
        flipAnimator.setDuration(durTime > 0 ? durTime : 0);   // 设置动画持续时间

        // 添加更新监听器
        flipAnimator.addUpdateListener(new XhS6AnimationUpdateListener(this));
        // 固定旋转轴的位置
        view.setPivotX(0);
        // Pivot at the top-left corner, so the view swings about its left edge.
        view.setPivotY(0);
        // 启动动画
        flipAnimator.start();
    }

    public final void startRotationYRightAnimation(View view, float startAngle, float endAngle, int durTime) {
        // 如果存在已经运行的动画，则取消它
        if (flipAnimatorRight != null) {
            // Has its own animator field, so the right leaf can turn at the same time as the left
            // one.
            flipAnimatorRight.cancel();
        }
        // 创建一个新的动画，改变视图的Y轴旋转角度
        flipAnimatorRight = ObjectAnimator.ofFloat(view, "rotationY", startAngle, endAngle == 0 ? 10 : endAngle);
        flipAnimatorRight.setDuration(durTime > 0 ? durTime : 0);   // 设置动画持续时间

        // 获取屏幕信息
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidthPixels = displayMetrics.widthPixels;
        int screenHeightPixels = displayMetrics.heightPixels;

        // 计算屏幕比例
        double screenRate = (double) screenWidthPixels / screenHeightPixels;
        Log.e("screenRate", screenRate + "==" + (float) (screenWidthPixels / 3.95));

        // 获取View在屏幕上的位置坐标
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // 设置旋转轴的位置，根据不同屏幕比例调整
        if (screenRate >= 0.475) {
            view.setPivotX(view.getLeft() - 60);
        } else {
            view.setPivotX(view.getLeft() - 40);
        }
        view.setPivotY(0);
        // 启动动画
        flipAnimatorRight.start();
    }

    public final void startTranslationXAnimation(View view, float startAngle, float endAngle, int durTime) {
        if (flipAnimator != null) {
            flipAnimator.cancel();
        }
        // Offsets are scaled by the screen width divided by 425 and negated. For example, at 1080
        // px wide, 100 becomes about -254 px of translationX.
        flipAnimator = ObjectAnimator.ofFloat(view, "translationX", -(startAngle * (float) ((getResources().getDisplayMetrics().widthPixels) / 425.0)), -(endAngle * (float) ((getResources().getDisplayMetrics().widthPixels) / 425.0)));
        flipAnimator.setDuration(durTime > 0 ? durTime : 0);   // 设置动画持续时间
        view.setPivotX(0);
        view.setPivotY(0);
        flipAnimator.start();
    }

    public final void restartCountdownTimer() {
        // Always cancels the running timer first, then starts a new XhS6StatusCountDownTimer only
        // while needRound is set.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        if (!needRound) {
            return;
        }
        if (timeCount == null) {
            timeCount = new XhS6StatusCountDownTimer(this).start();
        } else {
            timeCount.start();
        }

    }

    public final void releaseController() {
        if (null != controller) {
            // Shows the off text, then disconnects and stops scanning on the shared controller.
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
            controller.disconnect();
            controller.stopScan();
        }
    }

    // Accessors used by the helper classes of this screen

    public static WifiDevice getWifiDevice(XH_S6_DetailActivity activity) {
        // The helper classes use this accessor group to read and write private fields of the
        // activity.
        return activity.mWifiDevice;
    }

    public static void setWifiDevice(XH_S6_DetailActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
    }

    public static void postUpdateRunnable(XH_S6_DetailActivity activity) {
        activity.postStatusRefresh();
    }

    public static void setBleIsOpen(XH_S6_DetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static Long getLeftTime(XH_S6_DetailActivity activity) {
        // Never null, because leftTime starts at 0L and setLeftTime takes a primitive.
        return activity.leftTime;
    }

    public static void setLeftTime(XH_S6_DetailActivity activity, long leftTime) {
        activity.leftTime = leftTime;
    }

    public static TextView getTvCountdownTimes(XH_S6_DetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static Handler getHandler(XH_S6_DetailActivity activity) {
        return activity.mHandler;
    }

    public static AlertDialog getDialogDeConnectd(XH_S6_DetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static ProgressDialog getConnectDialog(XH_S6_DetailActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(XH_S6_DetailActivity activity) {
        return activity.connectTimer;
    }

    public static ImageView getIvIcon1(XH_S6_DetailActivity activity) {
        // Returns the same view as getImgDeviceIcon1.
        return activity.imgDeviceIcon1;
    }

    public static ImageView getImgDeviceIcon1(XH_S6_DetailActivity activity) {
        return activity.imgDeviceIcon1;
    }

    public static ImageView getImgDeviceIconEgb(XH_S6_DetailActivity activity) {
        return activity.imgDeviceIconegb;
    }

    public static ImageView getImgDeviceIconRight(XH_S6_DetailActivity activity) {
        return activity.imgDeviceIconRight;
    }

    public static SharedPreferences.Editor getPrefs(XH_S6_DetailActivity activity) {
        return activity.editor;
    }

    public static SharedPreferences getSharedPrefs(XH_S6_DetailActivity activity) {
        return activity.sp;
    }

    public static Gson getGson(XH_S6_DetailActivity activity) {
        return activity.mGson;
    }

    public static Integer getTimingTaskCount(XH_S6_DetailActivity activity) {
        return activity.timingTaskCount;
    }

    public static void setTimingTaskCount(XH_S6_DetailActivity activity, Integer timingTaskCount) {
        activity.timingTaskCount = timingTaskCount;
    }

    public static Runnable getUpdateThread(XH_S6_DetailActivity activity) {
        return activity.update_thread;
    }

    public static TextView getTvRemindTime(XH_S6_DetailActivity activity) {
        return activity.tvRemindTime;
    }

    public static TextView getTvStatus(XH_S6_DetailActivity activity) {
        return activity.tvStatus;
    }

    public static TextView getTvBluetoothStatus(XH_S6_DetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static LinearLayout getLayoutBluetoothStatus(XH_S6_DetailActivity activity) {
        return activity.layoutBluetoothStatus;
    }

    public static RelativeLayout getFlEga14(XH_S6_DetailActivity activity) {
        return activity.flEga14;
    }

    public static FrameLayout getFlEgb18(XH_S6_DetailActivity activity) {
        return activity.flEgb18;
    }

    public static FrameLayout getFlDoorCar(XH_S6_DetailActivity activity) {
        return activity.fl_door_car;
    }

    public static FrameLayout getFlSwitch(XH_S6_DetailActivity activity) {
        return activity.fl_switch;
    }

    public static BleManager getController(XH_S6_DetailActivity activity) {
        return activity.controller;
    }

    public static ImageView getImgRssId(XH_S6_DetailActivity activity) {
        return activity.imgRssId;
    }

    public static LinearLayout getImgBtnCamera(XH_S6_DetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static SmartChangeTypeDialog getSetTypeDialog(XH_S6_DetailActivity activity) {
        return activity.mSetTypeDialog;
    }

    public static void setTimingVo(XH_S6_DetailActivity activity, TimingVo timeRemains) {
        activity.timeRemains = timeRemains;
    }

    public static void setCameraInfo(XH_S6_DetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static Long getDeviceId(XH_S6_DetailActivity activity) {
        return activity.deviceId;
    }

    public static Long getUserId(XH_S6_DetailActivity activity) {
        return activity.userId;
    }

    public static String getDeviceModel(XH_S6_DetailActivity activity) {
        // Returns deviceType, the value of the deviceType intent extra.
        return activity.deviceType;
    }

    public static boolean getUpgradeFlag(XH_S6_DetailActivity activity) {
        // Reads isShowVer, which onUpgradeChecked sets to false.
        return activity.isShowVer;
    }

    public static void requestDeviceInfo(XH_S6_DetailActivity activity) {
        // Forwards to requestTimingRemains, which asks for upgrade version info with codes 8 and
        // 9.
        activity.requestTimingRemains();
    }

    /**
     * The version check runs once per screen; the camera bound to the lock is asked for next
     * (message 12 or 13).
     */
    public static void onUpgradeChecked(XH_S6_DetailActivity activity) {
        // Clears the flag before sending the next request, so getUpgradeFlag already reads false
        // while that request is pending.
        activity.isShowVer = false;
        activity.requestTimingTaskCount();
    }

    public static void restartBleService(XH_S6_DetailActivity activity) {
        activity.restartBleService();
    }

    public static void showDisconnectDialog(XH_S6_DetailActivity activity) {
        activity.showBleDisconnectDialog();
    }

    public static void triggerOpenCamera(XH_S6_DetailActivity activity) {
        activity.openCamera();
    }

    /**
     * These nine wrappers all forward the text unchanged to showToastShort.
     */
    public static void showToastRelay1(XH_S6_DetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastRelay2(XH_S6_DetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastRelay3(XH_S6_DetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastRelay4(XH_S6_DetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastRelay5(XH_S6_DetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastRelay6(XH_S6_DetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastRelay7(XH_S6_DetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastRelay8(XH_S6_DetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastRelay9(XH_S6_DetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String getToken(XH_S6_DetailActivity activity) {
        // Returns the token read from the xhouseiot preferences in onCreate, or an empty string
        // when none was stored.
        return activity.token;
    }
}
