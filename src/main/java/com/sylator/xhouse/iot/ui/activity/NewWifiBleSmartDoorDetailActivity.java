/*
 * Drives a door controller screen from two directions: taps and menu events become hex command
 * frames, and status frames coming back become labels, door images and a menu list. onStart picks
 * the mode. With a network the device and its camera are fetched from the cloud; with none, the
 * BLE service, broadcast receiver and permission flow start and the device is rebuilt from the
 * keyJson extra. BLE results arrive as BleMessage events on the main thread, while cloud replies
 * arrive as numbered messages on mHandler. Card synchronisation moves forward one tag per call of
 * sendCardSync or sendSelectedCards, and menu entries are ordered by the codes held in datasorde.
 */
package com.sylator.xhouse.iot.ui.activity;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.SmartChangeTypeDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import protocol.BleProtocolHelper;
import codec.HexCodec;
import util.LoadAnimationTextVieww;
import util.LoadingDialog2;
import android.animation.ValueAnimator;
import android.widget.Toast;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import java.util.Calendar;
import format.HexStringUtils;
import format.CommandFormatter;
import text.StringBuilderUtils;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.text.TextUtils;
import org.json.JSONObject;
import com.sylator.xhouse.iot.ui.adapter.SmartMenuAdapter;
import cn.jiguang.a.LogAndViewSteps;
import logging.LogHelper;
import text.TextHelper;
import util.DateUtils;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import java.util.Collections;
import java.util.HashMap;
import org.json.JSONException;
import util.PrefsUtils;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.google.gson.GsonBuilder;
import app.compat.PermissionRequester;
import app.constants.AppConstants;
import app.core.PermissionChecker;
import org.greenrobot.eventbus.EventBus;
import com.sylator.xhouse.iot.ui.activity.DebugLog;
import android.content.pm.PackageManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import util.BleCodeUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import ble.BleCodeConverter;
import com.google.gson.reflect.TypeToken;

/**
 * Detail screen for a door device. Commands go out over BLE once hasBleControl is set, and through
 * sendSetMenu otherwise. Helper classes take the activity as a parameter and reach its private
 * state through the static accessors below.
 *
 * Detail screen for WiFi/BLE door devices. parseStatusMessage turns a hex status string into the
 * status label, power label, door animations and smart-menu entries. The branch it takes depends
 * on deviceType.
 *
 * 卷门
 */
public class NewWifiBleSmartDoorDetailActivity extends BaseActivity {


    TextView tvValidTime;

    private AnimatorSet mRightOutAnimatorSet;
    LinearLayout ll_support, ll_share, ll_log;

    private final int TIMER_FINISH = 0x16;

    public static final int DEFAULT_MODE = 0x0;
    /**
     * 倒计时剩余时间
     */
    private Long leftTime = (long) 0;

    /**
     * Set true in onResume and false in onStop and onDestroy; refreshView starts the countdown
     * timer only while it is true, so no rounds run while the screen is in the background.
     */
    private boolean needRound = false;

    float mCurrentFraction;

    private boolean isShowVer = true;

    /**
     * Countdown timer owned by refreshView; onPause and onDestroy cancel it and set the field to
     * null, so the next refreshView builds a fresh BleControlCountdownTimer.
     */
    private CountDownTimer timeCount;
    /**
     * Taken from the intent. It is also part of the preference key for the colour theme, and
     * onEventMainThread matches it against scanned device names to find this device.
     */
    private String deviceNo;

    /**
     * Cards pushed to the device by sendCardSync, sixteen per page. When it is null or empty, that
     * method sends one of the two empty-list frames instead.
     */
    List<BleCardListVo> cardList;

    public static SmartChangeTypeDialog getSetTypeDialog(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.mSetTypeDialog;
    }

    /**
     * Created on API 26 and above; each vibrate call in this class checks the same version before
     * using it and otherwise vibrates for 70 ms.
     */
    VibrationEffect vibe;
    Vibrator vibrator;


    /**
     * Set through setCameraInfo; togglePopup and the camera button read it only after isCameraInfo
     * is true.
     */
    private CameraInfoVo cameraInfo;
    /**
     * reconnectBle cancels the previous timer through cancelConnectTimer before starting a new
     * ConnectCheckTimer, so one check timer is kept at a time.
     */
    private CountDownTimer connectTimer;
    /**
     * Door positions 0–100 from the status frame. The swing-door branch turns them into rotationY
     * angles of 0.8 × position for the left door and −0.8 × position for the right, so 100 becomes
     * 80° or −80°.
     */
    float rotationLrft, rotationRight;
    /**
     * Cards sent one per call by sendSelectedCards, where tag 1 means the first entry.
     */
    List<BleCardListVo> chooseCardList;
    /**
     * flipAnimator is shared by flipViewLeft and slideView, so starting one cancels the other's
     * running animation; flipAnimatorRight belongs to flipViewRight alone.
     */
    ObjectAnimator flipAnimator, flipAnimatorRight;
    /**
     * Handed to SmartChangeTypeDialog when showSetTypeDialog builds it.
     */
    int chooseType;
    /**
     * For the device types listed in onCreate one of these two frames is shown and the other
     * hidden; togglePopup swaps them to INVISIBLE or GONE while a camera preview is open.
     */
    private FrameLayout flEgb18;
    private RelativeLayout flEga14;
    private ImageView imgDeviceIconR, imgDeviceIconRight, imgDeviceIconegb, imgDeviceIcon2;


    /**
     * Builds the frame "functionHex bleId hi lo", where hi and lo are the first and second
     * character pairs of CommonUtils.toHexWord(value). For a value whose hex word is "0003", page
     * 3 with function "17" becomes "17 <bleId> 00 03".
     */
    public static void sendBleCommand(NewWifiBleSmartDoorDetailActivity activity, int value, String functionHex) {
        StringBuilder sb = new StringBuilder();
        sb.append(functionHex);
        sb.append(" ");
        sb.append(activity.bleId);
        sb.append(" ");
        // toHexWord must return at least four characters, because characters 0–2 and 2–4 are taken
        // as the high byte and then the low byte.
        sb.append(CommonUtils.toHexWord(value).substring(0, 2));
        sb.append(" ");
        sb.append(CommonUtils.toHexWord(value).substring(2, 4));
        String data = sb.toString();

        Log.d(activity.TAG, "发送命令Data: " + data);
        // Splitting on single spaces turns each token into one byte, so bleId itself must be made
        // of space-separated two-character hex tokens. A token that does not convert throws and
        // lands in the catch below.
        String mData[] = data.split(" ");

        try {
            byte[] datas = new byte[mData.length];
            for (int i = 0; i < mData.length; i++) {
                // Only the first byte of each token's conversion is kept.
                datas[i] = HexCodec.hexToBytes(mData[i])[0];
            }
            // Over BLE the raw bytes are written to the shared controller. Without BLE control the
            // same text, with its spaces removed, is wrapped into a SET_MENU request by
            // sendSetMenu.
            if (activity.hasBleControl) {
                activity.controller.writeBytes(datas);
            } else {
                activity.sendSetMenu(data.replace(" ", ""));
            }
        } catch (Exception e) {
            //发送指令失败
            Log.e(activity.TAG, "error:" + e.getMessage());
            activity.mHandler.sendEmptyMessage(17);
        }
    }

    /**
     * Switches the screen to direct BLE control when no network is available, then posts
     * NewWifiBleSmartDoorWriteRunnable on mHandler. It repeats the offline steps of onStart for
     * callers outside the activity.
     */
    public static void initBleControl(NewWifiBleSmartDoorDetailActivity activity) {
        Log.e("网络信息", "" + NetworkUtil.getNetworkType(activity));
        // getNetworkType returning -1 means no network. Because hasBleControl is set inside, the
        // setup runs once and later calls go straight to posting the runnable.
        if (!activity.hasBleControl && NetworkUtil.getNetworkType(activity) == -1) {
            activity.startBleService();
            //注册蓝牙广播接收器
            activity.registerBleReceiver();
            activity.applypermission();
            activity.hasBleControl = true;
            // A new WifiDevice replaces any cloud-loaded device, so in BLE mode the properties
            // come from the keyJson extra alone.
            activity.mWifiDevice = new WifiDevice();

            AliDeviceVo mAliDeviceVo = new AliDeviceVo();

            // The bleCode property supplies both bleId, the form inserted into spaced BLE frames,
            // and bleCode, the raw form used in cloud values. If several entries carry that key,
            // the last one wins.
            List<PropertyVo> propertyList = activity.mGson.fromJson(activity.keyJson, new SmartDoorPropertyTypeToken(activity).getType());
            mAliDeviceVo.setProperties(propertyList);
            if (activity.mWifiDevice != null) {
                for (int i = 0; i < mAliDeviceVo.getProperties().size(); i++) {
                    if (mAliDeviceVo.getProperties().get(i).key.equals("bleCode")) {
                        activity.bleId = BleProtocolHelper.toBleAddress(mAliDeviceVo.getProperties().get(i).value);
                        activity.bleCode = mAliDeviceVo.getProperties().get(i).value;
                    }
                }
            }

            activity.setBarTitle(activity.alias);
            //蓝牙连接
            if (!activity.isConnect) {
                activity.reconnectBle(10);
            }

            activity.mWifiDevice.setPrimaryUser(activity.primaryUser);
            activity.mWifiDevice.setAliDeviceVo(mAliDeviceVo);
            // setAliDeviceVo must run before updateDeviceProperties, because that method reads
            // several properties back through mWifiDevice by the same list index.
            activity.updateDeviceProperties(mAliDeviceVo.properties);
        }

        try {
            // The runnable is posted even when the setup above was skipped because BLE control was
            // already on.
            activity.mHandler.post(new NewWifiBleSmartDoorWriteRunnable(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Either the device loaded from the cloud or the one rebuilt from keyJson in BLE mode.
     * Settings, timer, share and log screens serialize it or read getAliDeviceVo, so it must be
     * set before those taps.
     */
    private WifiDevice mWifiDevice;

    public static void setWifiDevice(NewWifiBleSmartDoorDetailActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
    }

    /**
     * Alternates between 0 and 1. The first control tap while disconnected starts a reconnect and
     * sets it to 1; the next tap, if still disconnected, resets it to 0, shows a toast and sends
     * nothing.
     */
    int reconnect;  //用于判断重连情况

    /**
     * Set by applypermission when the adapter is on and through setBleAvailable, and cleared in
     * onDestroy. While it is false, control taps in BLE mode ask the user to enable Bluetooth and
     * stop.
     */
    private boolean bleIsOpen = false;  //蓝牙是否打开

    /**
     * Holds the latest value of Switch_1 to Switch_4 and GateStatus, filled by
     * updateDeviceProperties. It is created in onCreate, so properties must not be applied before
     * that.
     */
    private Map<String, String> mapKeyStatus;
    /**
     * keyNum is 4 for both door families and becomes the "0" + keyNum byte of the push frame.
     * lastDoorLeft and lastDoorRight hold the previous frame's states, so animations start only
     * when a state changes.
     */
    int keyNum, lastCharge, lastDoorLeft, lastDoorRight;
    /**
     * Created and registered by registerBleReceiver; onDestroy unregisters it and sets the field
     * to null.
     */
    private BluetoothStateReceiver5 receiver;
    /**
     * 是否连接成功
     */
    private boolean isConnect = false;
    String alias;
    /**
     * Lets the disconnect dialog appear for the first type-1 drop only. That event clears it, as
     * do clearFirstConnected and onDestroy.
     */
    private boolean firstConnected = true;

    public static void setCountDownSeconds(NewWifiBleSmartDoorDetailActivity activity, Long leftTime) {
        activity.leftTime = leftTime;
    }

    /**
     * From the intent, 0 when missing. It identifies the device in most cloud requests;
     * sendSetMenu and the support button use the id of aliDeviceVo instead.
     */
    private Long deviceId;

    public static void clearFirstConnected(NewWifiBleSmartDoorDetailActivity activity) {
        activity.firstConnected = false;
    }

    public static void setConnect(NewWifiBleSmartDoorDetailActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    private TextView tvSingle;

    /**
     * Built in onCreate with null serialization, complex map keys and no HTML escaping. It parses
     * the keyJson property list and serializes mWifiDevice for other screens.
     */
    private Gson mGson;
    /**
     * Inserted between spaces in BLE frames and split into bytes with them, while bleCode goes
     * unspaced into cloud SET_MENU values.
     */
    String bleId;  //蓝牙设备id
    String bleCode;
    /**
     * Flipped by each camera-button tap; true means a preview popup or the no-camera hint should
     * be showing. onResume resets it to false.
     */
    boolean isplay11;
    /**
     * True from onResume to onStop. onEventMainThread drops most BleMessage types while it is
     * false; a few types set it back to true.
     */
    private boolean isShow = false;

    /**
     * Guards the one-time BLE setup in onStart and the one-time startup commands of BleMessage
     * type 16. Both paths clear it, so whichever runs first uses it up.
     */
    boolean isFirst = true;
    String doormessage = "";

    /**
     * engineerUser and engineerCreateTime fill the remote-assistance dialog in showSetDialog;
     * assistenValueNow holds the menuCode property and is passed to the parameter and settings
     * screens.
     */
    String engineerUser = "", engineerCreateTime = "", assistenValue = "", assistenValueNow = "";
    /**
     * Sent as the menuCode property by the support button in BLE mode, and passed to the settings
     * screen.
     */
    String meauVaule = "";

    /**
     * Built in a field initializer with this activity, so messages may still arrive after the
     * screen is gone unless they are removed elsewhere.
     * Message 17 is posted here whenever a command cannot be converted or written.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new DoorDetailMessageHandler(this);


    /**
     * Display order of menu codes, built from menuList two characters at a time. sortSmartMenuList
     * keeps only the codes listed here, in this order. onCreate fills it with the eleven defaults,
     * and each menuList property rebuilds it.
     */
    List<String> datasorde = new ArrayList<>();
    /**
     * Holds two-digit entries from 01 to 11 packed back to back with no separator. Readers must
     * step through it in pairs of characters.
     * Default menu: 11 two-character codes, "01" through "11".
     */
    String menuList = "0102030405060708091011";
    /**
     * JSON array of strings. The log button checks it for an entry equal to "5" before letting a
     * non-primary user open the log.
     */
    String menuCodeList;
    /**
     * Codes for the four custom buttons, two characters each, in the order open, close, stop and
     * circle. Only the first eight characters are read. The customButton property replaces it, and
     * refreshCustomButtons restores a default when it is empty.
     */
    String customButton = "010203040506070809";
    /**
     * The list the menu adapter shows. Only sortSmartMenuList refills it, from whichever raw list
     * parseStatusMessage built, and each entry starts with its two-character menu code.
     */
    List<String> smartMeunList = new ArrayList<>();
    RecyclerView rc_meuncode;
    SmartMenuAdapter menuadapter;
    ImageView img_switch1, img_switch2, img_switch3, img_switch4;
    ImageView img_edit1, img_edit2, img_edit3, img_edit4;
    LinearLayout layout_bluetooth_status;
    RelativeLayout ll_crirle_bg;
    FrameLayout layout_open, layout_close, layout_stop, layout_circle;
    LinearLayout llback;

    /**
     * Raw, unsorted entries built by the swing-door branch of parseStatusMessage.
     * sortSmartMenuList copies the ordered ones into smartMeunList.
     */
    List<String> smartMeunList1 = new ArrayList<>();

    boolean isSynSend = false;
    boolean isCanClick = false;  //能否点击图标
    /**
     * Set just before the removal frame "FF bleId" is sent. If that write then fails,
     * sendBleCommand deletes the device through the cloud instead of reporting an error.
     */
    boolean isDel = false;
    /**
     * Holiday schedule payload. When at least 28 characters long, its first 28 are split into 14
     * bytes for BLE, or the whole string is appended to the cloud frame, whenever a holiday switch
     * is turned on.
     */
    String str55;

    /**
     * isAnim1 covers the left or sliding image and isAnim2 the right image while an animation
     * runs. They stop parseStatusMessage from restarting a movement, and are cleared by runnables
     * posted for the animation's duration. While isSignOpen is set, the swing-door branch leaves
     * the right door image alone.
     */
    boolean isSignOpen = false, isAnim1 = false, isAnim2 = false;

    boolean isinitdoor;

    /**
     * A value of 1 shows the single-door image; any other value shows the pair. It comes from the
     * keyNum property for the swing family and from characters 10–12 of the status frame.
     */
    int doorNum;
    private TextView tvCountdownTimes;
    private TextView tvBluetoothStatus, tvLimitStatus, tvTimingQuantity;
    private TextView tvRemindTime;
    private ImageView imgCharge, imgRssId;
    private TextView tvStatus, tvPowerError1, tvPowerError2, tvSycnAssistance, tvPush;

    private String bleName;


    private TextView tvSenceStatus, tvAirStatus;
    private ImageView imgDeviceIcon;
    private TextView tvClose, tvStop, tvOpen;
    private LinearLayout imgBtnCamera;
    String message32;

    private TextView tv_isholiday;//假日模式状态

    boolean isOpen24Mode;  //是否是24工作状态

    int lastpro2;
    int primaryUser;
    int doorRight, doorLeft;
    float egb18Door = 0, egaleftDoor = 0, egaRightDoor = 0;
    /**
     * Full-travel animation times in ms, 20000 by default. The sliding branch sets hightSleepTime1
     * to the seconds byte × 1000. The swing branch sets both to seconds × 1000 + 2000, using time1
     * for the right door and time2 for the left.
     */
    int hightSleepTime1 = 20000;
    int hightSleepTime2 = 20000;
    private TextView tvPower;
    String deviceIcon;
    private LinearLayout layoutRemindTime;

    boolean beginClick;
    /**
     * Parsed from the hideParamMenu property and handed to the sharing screen.
     */
    int hideParamMenu;
    /**
     * Holds the same stored userId string as userIdStr, and is given to the camera popups and
     * camera screen as the account.
     */
    private String accountGwell;
    int radioChoose;
    CameraPopWindow pop;
    private ImageView titleImgbtnRight;
    boolean noSetCode;

    /**
     * Set by onStart and initBleControl when there is no network. Each command then goes through
     * controller.writeBytes when it is true, or as a cloud request when it is false.
     */
    boolean hasBleControl;

    private String token;
    private Long userId;
    /**
     * Set when sendCardSync runs past the last page. Over the cloud, that same call uploads the
     * whole card list and clears it; over BLE it stays set after the end frame is written.
     */
    boolean isSycnAll;
    int num = 0;
    /**
     * The app's private "xhouseiot" preferences, which hold token and userId; onDestroy writes
     * primaryUser 0 through editor and commits it.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Reset to false in onResume. While it is false, the camera button only toggles the no-camera
     * hint.
     */
    boolean isCameraInfo;
    int lastAirStatus, lastTemp, lastsenceStatus, lastpro1;
    String lastAlarm;
    String lastMsg;

    String holiday;//假日模式

    /**
     * Set by BleMessage type 16. Once it is true, showDisconnectDialog returns at once.
     */
    boolean noShowArte;

    /**
     * Read from the status frame. A value of 3 shows the holiday label and keeps the button's
     * colour; 0 or 1 show closed switch icons; other values show open icons.
     */
    int holidaystatus;

    private LinearLayout llNoCamera;
    String lastStatus;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    /**
     * Kept so onDestroy can stop the service that startBleService started.
     */
    private Intent intentService;
    /**
     * From the intent. It picks the door frame, the parseStatusMessage branch and the push frame,
     * and decides whether onDestroy tears the BLE link down.
     */
    private String deviceType;
    CameraPreviewPopWindow popXm;

    public static void setCameraInfo(NewWifiBleSmartDoorDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    String vlidStartTime;
    String vlidEndTime;

    /**
     * When true, showSetDialog opens dialog type 39 with the engineer's name and time instead of
     * type 32.
     */
    boolean isSynAssisten = false;

    //弹窗
    private DeviceOptionDialog mSetDialog;
    /**
     * showSetTypeDialog dismisses any previous instance before creating a new one, so one dialog
     * is open at a time.
     */
    private SmartChangeTypeDialog mSetTypeDialog;

    /**
     * Removed from mHandler in onPause and onDestroy; helpers get it through getCountDownRunnable.
     */
    private Runnable update_thread = new CountDownRunnable(this);

    /**
     * Loading dialog shared by both showProDialog overloads and hindProDialog.
     */
    LoadingDialog2 dialog;
    int doorStatus;  //0关门 1开门

    /**
     * Set by signal commands sent over the cloud. The next frame with state 2 or 3 in the sliding
     * branch snaps the door image in place once and clears it.
     */
    boolean egb18signler;

    /**
     * BLE address from the intent, replaced by the scan result whose name contains deviceNo. A
     * null or empty value makes control taps reset the link status and start a reconnect.
     */
    private String address;
    String btnName1;
    Integer conuntDownData;
    private String deviceAlias;
    private AlertDialog dialogDeConnectd;
    boolean isShowUpdata;
    /**
     * JSON property list from the intent, parsed only when the screen runs in BLE mode.
     */
    String keyJson;
    private LoadAnimationTextVieww ltvStatus;
    /**
     * Set by handleMenuClick to 1 for code 01, 3 for 02, 2 for 03 and 4 for 04, and to 4 by the
     * push button.
     */
    int mRout;
    long stimel;
    /**
     * When set, updateDeviceProperties shows its minutes in the reminder row.
     */
    private TimingVo timeRemains;
    private Integer timingTaskCount;
    /**
     * A shared singleton, so writes from here go through the same controller as any other user of
     * BleManager.
     */
    private BleManager controller = BleManager.getInstance();
    /**
     * Set by a holiday switch tap or event 112, and cleared by a runnable posted 2 s later.
     */
    boolean isclicked = false;

    public static void showAirStatusToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static WifiDevice getWifiDevice(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.mWifiDevice;
    }

    public static void showControlErrorToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static SharedPreferences getSp(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.sp;
    }

    public static Integer getTimingTaskCount(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.timingTaskCount;
    }

    public static String getToken(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvBluetoothStatus(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getCountDownView(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static TextView getErrorHintView(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.tvLimitStatus;
    }

    public static TextView getInputView(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.tvPush;
    }

    public static TextView getAssistSyncView(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.tvSycnAssistance;
    }

    public static TextView getTimingCountView(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    public static Runnable getCountDownRunnable(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.update_thread;
    }

    public static Long getUserId(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.userId;
    }

    /**
     * Changing this flag decides whether BLE control taps proceed or prompt the user to enable
     * Bluetooth.
     */
    public static void setBleAvailable(NewWifiBleSmartDoorDetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setDeviceNo(NewWifiBleSmartDoorDetailActivity activity, String deviceNo) {
        activity.deviceNo = deviceNo;
    }

    public static void setTimeRemains(NewWifiBleSmartDoorDetailActivity activity, TimingVo timeRemains) {
        activity.timeRemains = timeRemains;
    }

    public static void setTimingTaskCount(NewWifiBleSmartDoorDetailActivity activity, Integer timingTaskCount) {
        activity.timingTaskCount = timingTaskCount;
    }

    /**
     * The reply arrives as a message to mHandler, not as a return value. The numeric arguments are
     * passed through to ApiRequests unchanged.
     */
    public static void requestDeviceInfo(NewWifiBleSmartDoorDetailActivity activity) {
        ApiRequests.getUpgradeVersionInfoV2(activity, activity.mHandler, activity.token, activity.userId,
                activity.deviceId, 18, 9, activity.TAG);
    }

    // tag 0 sends the current date and time; any other tag sends one page (up to 16 cards) of the card list
    public static void sendCardSync(NewWifiBleSmartDoorDetailActivity activity, int tag) {
        // The tag also selects the frame: 0 is the clock, positive values are 1-based pages, and
        // -1 ends an empty-list sync.
        if (tag == 0) {
            Calendar mCalendar = Calendar.getInstance();
            // The year goes out as its offset from 2000, which fits one byte for years up to 2255,
            // and the month is shifted by one because Calendar.MONTH counts from 0.
            int year = (mCalendar.get(Calendar.YEAR) - 2000);
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = mCalendar.get(Calendar.MINUTE);
            int second = mCalendar.get(Calendar.SECOND);
            // Frame 10 carries the trimmed bleId followed by year, month, day, hour, minute and
            // second, each as one hex byte.
            String msg = CardCommandHelper.appendDateTime(day,
                    new StringBuilder("10 ").append(activity.bleId.trim()).append(" ")
                            .append(CommonUtils.toHexByte(year)).append(CommonUtils.toHexByte(month)),
                    hour, minute, second);
            if (msg.equals("")) {
                Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
            } else {
                // concatAndSplit logs the frame and returns its space-separated tokens; each token
                // becomes one byte in the loop.
                String[] args = CameraLogUtils.concatAndSplit("发送命令Data: ", msg, activity.TAG, " ");
                try {
                    byte[] data = new byte[args.length];
                    for (int i = 0; i < args.length; i++) {
                        byte[] byteArray = HexStringUtils.hexStringToByteArray(args[i]);
                        data[i] = byteArray[0];
                    }
                    // The clock frame goes through the controller whatever hasBleControl is. A
                    // false return, like an exception, posts message 17.
                    if (!activity.controller.writeBytes(data)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            // Frame 12 pages the full card list: bleId, the page number as two bytes, then the
            // card records of that page.
            StringBuilder builder = new StringBuilder("12 ");
            String head = CommandFormatter.appendBleId(activity.bleId, " ", builder);

            if (activity.cardList != null && activity.cardList.size() > 0) {
                activity.showProDialog(activity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
                // tag is the 1-based page, so i is the 0-based page and covers cards i*16 to
                // i*16+15. With 20 cards, tag 1 sends cards 0–15, tag 2 sends 16–19, and tag 3
                // finds 32 ≥ 20 and sends the end frame.
                int i = tag - 1;
                String cardNo;
                if (i * 16 < activity.cardList.size()) {
                    cardNo = StringBuilderUtils.newBuilder(head).append(CommonUtils.toHexWord(tag).substring(0, 2)).append(" ")
                            .append(CommonUtils.toHexWord(tag).substring(2, 4)).append(" ").toString();
                    // lastPage is the 0-based index of the final page: (20 − 1) / 16 = 1. A page
                    // before it is full, so the loop below can take exactly 16 cards.
                    int lastPage = (activity.cardList.size() - 1) / 16;
                    if (lastPage >= tag) {
                        CameraLogUtils.logIntPair(tag, tag, "===", "发送ssss");
                        // Each record is appended onto cardNo, so the frame grows to hold all
                        // sixteen records of the page.
                        for (int j = 0; j < 16; j++) {
                            StringBuilder utils = StringBuilderUtils.newBuilderWithSuffix(cardNo, "0");
                            cardNo = CardCommandHelper.appendCardType(activity.cardList.get(i * 16 + j), utils, " 00 00 ");
                            // A card number that is null or not exactly eight characters ends the
                            // method, and nothing is sent for this page even though the progress
                            // dialog is showing.
                            if (activity.cardList.get(i * 16 + j).getCardNo() == null || activity.cardList.get(i * 16 + j).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder builderUtils1 = StringBuilderUtils.newBuilder(cardNo);
                            // The eight-character card number goes out as four bytes of two
                            // characters each.
                            CardCommandHelper.appendCardNoSegment(activity.cardList.get(i * 16 + j), 0, 2, builderUtils1, " ");
                            CardCommandHelper.appendCardNoSegment(activity.cardList.get(i * 16 + j), 2, 4, builderUtils1, " ");
                            CardCommandHelper.appendCardNoSegment(activity.cardList.get(i * 16 + j), 4, 6, builderUtils1, " ");
                            cardNo = CardCommandHelper.appendCardNoRange(activity.cardList.get(i * 16 + j), 6, 8, builderUtils1, " ");
                            // Validity dates are split on "-" into three parts. Characters 2–4 of
                            // the first part are used, then the second and third parts as bytes. A
                            // card lacking either date gets no date bytes.
                            if (activity.cardList.get(i * 16 + j).getValidStartTime() != null && activity.cardList.get(i * 16 + j).getValidEndTime() != null) {
                                String[] time1 = activity.cardList.get(i * 16 + j).getValidStartTime().split("-");
                                String[] time2 = activity.cardList.get(i * 16 + j).getValidEndTime().split("-");
                                StringBuilder builderUtils2 = StringBuilderUtils.newBuilder(cardNo);
                                CardCommandHelper.appendMappedRange(time1[0], 2, 4, builderUtils2);
                                builderUtils2.append(CommonUtils.formatHexByteString(time1[1]));
                                builderUtils2.append(CommonUtils.formatHexByteString(time1[2]));
                                CardCommandHelper.appendMappedRange(time2[0], 2, 4, builderUtils2);
                                builderUtils2.append(CommonUtils.formatHexByteString(time2[1]));
                                cardNo = CardCommandHelper.appendMappedText(time2[2], builderUtils2);
                            }
                        }
                    } else {
                        // The partial last page runs from lastPage*16 to the end of the list. It
                        // is reached when tag exceeds lastPage while i*16 < size, which means tag
                        // is lastPage + 1, so the start equals i*16.
                        for (int j = lastPage * 16; j < activity.cardList.size(); j++) {
                            StringBuilder utils = StringBuilderUtils.newBuilderWithSuffix(cardNo, "0");
                            cardNo = CardCommandHelper.appendCardType(activity.cardList.get(j), utils, " 00 00 ");

                            if (activity.cardList.get(j).getCardNo() == null || activity.cardList.get(j).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder builderUtils1 = StringBuilderUtils.newBuilder(cardNo);
                            CardCommandHelper.appendCardNoSegment(activity.cardList.get(j), 0, 2, builderUtils1, " ");
                            CardCommandHelper.appendCardNoSegment(activity.cardList.get(j), 2, 4, builderUtils1, " ");
                            CardCommandHelper.appendCardNoSegment(activity.cardList.get(j), 4, 6, builderUtils1, " ");
                            cardNo = CardCommandHelper.appendCardNoRange(activity.cardList.get(j), 6, 8, builderUtils1, " ");
                            if (activity.cardList.get(j).getValidStartTime() != null && activity.cardList.get(j).getValidEndTime() != null) {
                                String[] time1 = activity.cardList.get(j).getValidStartTime().split("-");
                                String[] time2 = activity.cardList.get(j).getValidEndTime().split("-");
                                StringBuilder builderUtils2 = StringBuilderUtils.newBuilder(cardNo);
                                CardCommandHelper.appendMappedRange(time1[0], 2, 4, builderUtils2);
                                builderUtils2.append(CommonUtils.formatHexByteString(time1[1]));
                                builderUtils2.append(CommonUtils.formatHexByteString(time1[2]));
                                CardCommandHelper.appendMappedRange(time2[0], 2, 4, builderUtils2);
                                builderUtils2.append(CommonUtils.formatHexByteString(time2[1]));
                                cardNo = CardCommandHelper.appendMappedText(time2[2], builderUtils2);
                            }
                        }

                    }
                } else {
                    // Past the last page: marks the sync as complete and sends the end frame with
                    // page bytes 00 00.
                    activity.isSycnAll = true;
                    cardNo = StringBuilderUtils.concat(head, "00 00");
                }
                String msg = cardNo;
                if (msg.equals("")) {
                    Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                } else {
                    String[] args = CameraLogUtils.concatAndSplit("发送命令Data: ", msg, activity.TAG, " ");
                    try {
                        byte[] data = new byte[args.length];
                        for (int k = 0; k < args.length; k++) {
                            byte[] byteArray = HexStringUtils.hexStringToByteArray(args[k]);
                            data[k] = byteArray[0];
                        }
                        // Over BLE, every page and the end frame are written and the method
                        // returns; a false write posts message 17.
                        if (activity.hasBleControl) {
                            if (!activity.controller.writeBytes(data)) {
                                activity.mHandler.sendEmptyMessage(17);
                            }
                            return;
                        } else if (activity.isSycnAll) {
                            activity.isSycnAll = false;
                            ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, activity.userId,
                                    activity.deviceId, activity.token, activity.TAG, activity.cardList);
                            activity.hindProDialog();
                            activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));

                        } else {
                            // Earlier pages over the cloud go through sendSetMenu with the spaces
                            // removed.
                            activity.sendSetMenu(msg.replace(" ", ""));
                        }
                    } catch (Exception e) {
                        CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(17);
                    }
                }
            } else {
                String msg;
                // With no cards, any tag other than -1 sends a one-record frame padded with FF
                // bytes. Tag -1 sends the end frame and reports success to the server at once.
                if (tag != -1) {
                    msg = StringBuilderUtils.concat(head, "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF");
                    if (msg.equals("")) {
                        Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    msg = StringBuilderUtils.concat(head, "00 00");
                    ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId, activity.deviceId,
                            activity.token, activity.TAG);
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
                // Both empty-list frames are written through the controller whatever hasBleControl
                // is.
                String[] args = CameraLogUtils.concatAndSplit("发送命令Data，，，: ", msg, activity.TAG, " ");

                try {
                    byte[] data = new byte[args.length];
                    for (int i = 0; i < args.length; i++) {
                        byte[] byteArray = HexStringUtils.hexStringToByteArray(args[i]);
                        data[i] = byteArray[0];
                    }
                    if (!activity.controller.writeBytes(data)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        }
    }

    // tag 0 sends the current date and time; tag n sends the n-th chosen card, and past the end the ids are reported
    public static void sendSelectedCards(NewWifiBleSmartDoorDetailActivity activity, int tag) {
        if (tag == 0) {
            Calendar mCalendar = Calendar.getInstance();
            // Same clock frame as in sendCardSync, except that bleId is inserted without trimming.
            int year = (mCalendar.get(Calendar.YEAR) - 2000);
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = mCalendar.get(Calendar.MINUTE);
            int second = mCalendar.get(Calendar.SECOND);
            String msg = CardCommandHelper.appendDateTime(day,
                    new StringBuilder("10 ").append(activity.bleId).append(" ")
                            .append(CommonUtils.toHexByte(year)).append(CommonUtils.toHexByte(month)),
                    hour, minute, second);
            if (!msg.equals("")) {
                String[] args = CameraLogUtils.concatAndSplit("发送命令Data: ", msg, activity.TAG, " ");
                try {
                    byte[] data = new byte[args.length];
                    for (int i = 0; i < args.length; i++) {
                        byte[] byteArray = HexStringUtils.hexStringToByteArray(args[i]);
                        data[i] = byteArray[0];
                    }

                    if (!activity.controller.writeBytes(data)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            if (activity.chooseCardList != null) {

                // tag 1 selects the first chosen card, so each call sends one card and a tag past
                // the end finishes the run. A null chooseCardList makes the call do nothing.
                if (tag <= activity.chooseCardList.size()) {
                    String head;
                    // syncStatus 2 selects function 14 and any other value 13. Frames with
                    // function 14 carry no validity dates, since the date block below is skipped
                    // for them.
                    if (activity.chooseCardList.get(tag - 1).getSyncStatus() == 2) {
                        head = CommandFormatter.appendBleId(activity.bleId, " ", new StringBuilder("14 "));
                    } else {
                        head = CommandFormatter.appendBleId(activity.bleId, " ", new StringBuilder("13 "));
                    }
                    StringBuilder builderUtils = StringBuilderUtils.newBuilderWithSuffix(head, "0");
                    String cardNo = CardCommandHelper.appendCardType(activity.chooseCardList.get(tag - 1), builderUtils, " 00 00 ");
                    // A card number that is null or not eight characters ends the call without
                    // sending.
                    if (activity.chooseCardList.get(tag - 1).getCardNo() == null || activity.chooseCardList.get(tag - 1).getCardNo().length() != 8) {
                        return;
                    }
                    StringBuilder builderUtils1 = StringBuilderUtils.newBuilder(cardNo);
                    CardCommandHelper.appendCardNoSegment(activity.chooseCardList.get(tag - 1), 0, 2, builderUtils1, " ");
                    CardCommandHelper.appendCardNoSegment(activity.chooseCardList.get(tag - 1), 2, 4, builderUtils1, " ");
                    CardCommandHelper.appendCardNoSegment(activity.chooseCardList.get(tag - 1), 4, 6, builderUtils1, " ");
                    cardNo = CardCommandHelper.appendCardNoRange(activity.chooseCardList.get(tag - 1), 6, 8, builderUtils1, " ");
                    if (activity.chooseCardList.get(tag - 1).getSyncStatus() != 2 &&
                            (activity.chooseCardList.get(tag - 1).getValidStartTime() != null && activity.chooseCardList.get(tag - 1).getValidEndTime() != null)) {
                        String[] time1 = activity.chooseCardList.get(tag - 1).getValidStartTime().split("-");
                        String[] time2 = activity.chooseCardList.get(tag - 1).getValidEndTime().split("-");
                        StringBuilder builderUtils2 = StringBuilderUtils.newBuilder(cardNo);
                        CardCommandHelper.appendMappedRange(time1[0], 2, 4, builderUtils2);
                        builderUtils2.append(CommonUtils.formatHexByteString(time1[1]));
                        builderUtils2.append(CommonUtils.formatHexByteString(time1[2]));
                        CardCommandHelper.appendMappedRange(time2[0], 2, 4, builderUtils2);
                        builderUtils2.append(CommonUtils.formatHexByteString(time2[1]));
                        cardNo = CardCommandHelper.appendMappedText(time2[2], builderUtils2);
                    }

                    String msg = cardNo;
                    if (!msg.equals("")) {
                        String[] args = CameraLogUtils.concatAndSplit("发送命令Data: ", msg, activity.TAG, " ");
                        try {
                            byte[] data = new byte[args.length];
                            for (int i = 0; i < args.length; i++) {
                                byte[] byteArray = HexStringUtils.hexStringToByteArray(args[i]);
                                data[i] = byteArray[0];
                            }

                            if (tag <= activity.chooseCardList.size()) {
                                if (!activity.controller.writeBytes(data)) {
                                    activity.mHandler.sendEmptyMessage(17);
                                }
                            }

                        } catch (Exception e) {
                            CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                            activity.mHandler.sendEmptyMessage(17);
                        }
                    }
                } else {
                    // Once tag passes the end, the ids of every chosen card are reported to the
                    // server as synced and the progress dialog is closed.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < activity.chooseCardList.size(); i++) {
                        list.add("" + activity.chooseCardList.get(i).getId());
                    }
                    ApiRequests.bluetoothSyncSuccessForCards(activity, activity.userId, activity.token, list,
                            activity.deviceId, activity.mHandler, activity.TAG);
                    activity.hindProDialog();

                }

            }
        }
    }

    public static void accessTogglePopup(NewWifiBleSmartDoorDetailActivity activity) {
        activity.togglePopup();
    }

    public static void accessShowSetDialog(NewWifiBleSmartDoorDetailActivity activity) {
        activity.showSetDialog();
    }

    // Cancels the running timer and, when rounds are wanted, starts a new one
    public static void refreshView(NewWifiBleSmartDoorDetailActivity activity) {
        // The old timer is cancelled and cleared first, so a fresh BleControlCountdownTimer is always
        // built when rounds are wanted. If they are not wanted, the field is left null with no
        // timer running.
        CountDownTimer timeCount = activity.timeCount;
        if (timeCount != null) {
            timeCount.cancel();
            activity.timeCount = null;
        }
        if (activity.needRound) {
            CountDownTimer timeCount1 = activity.timeCount;
            if (timeCount1 == null) {
                activity.timeCount = new BleControlCountdownTimer(activity).start();
            } else {
                timeCount1.start();
            }
        }
    }

    public static void showControlSuccessToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showControlTimeoutToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showDeleteFailedToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String addressOf(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.address;
    }

    public static void showDeleteSuccessToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String bleNameOf(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.bleName;
    }

    public static void showErrorToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static CameraInfoVo accessCameraInfo(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.cameraInfo;
    }

    public static void showGateAirStatusToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static CountDownTimer accessConnectTimer(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.connectTimer;
    }

    public static void showGateOfflineControlToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static Long getDeviceId(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.deviceId;
    }

    public static void showGateOnlineControlToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String getDeviceNo(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.deviceNo;
    }

    public static void showGateSceneStatusToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String getDeviceType(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.deviceType;
    }

    public static void showMessageToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static AlertDialog getDialogDeConnectd(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static void showNotAssociatedToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static SharedPreferences.Editor getPrefsEditor(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.editor;
    }

    public static void showOfflineControlToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static LinearLayout getCameraView(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static void showOnlineControlToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static ImageView getImgRssId(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.imgRssId;
    }

    public static void showPartialToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static boolean isConnectedOf(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.isConnect;
    }

    public static void showSceneStatusToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    // Pulses the view's scale a few times
    public static void startPulseAnimation(View view) {
        // Each run goes 1.0 → 1.05 → 1.0 over 1000 ms, and repeat count 2 gives three runs. That
        // is 3000 ms in total, the same delay used before PulseAnimationStopRunnable.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.05f, 1.0f);
        animator.setDuration(1000);
        animator.setRepeatCount(2);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ScaleAnimatorUpdateListener(view));
        animator.start();
        view.postDelayed(new PulseAnimationStopRunnable(view), 3000L);
    }

    // Stop the pulse animation
    public static void stopPulseAnimation(View view) {
        Log.e("daozhe", "daozhe");
        // Resetting both scale axes to 1 returns the view to its normal size, whatever frame the
        // pulse had reached.
        view.animate().cancel();
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }

    public static boolean accessIsShow(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.isShow;
    }

    public static void showSyncCompletedToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static boolean accessIsShowVer(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.isShowVer;
    }

    public static void showSyncFailedToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static Long getCountDownTime(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.leftTime;
    }

    public static void showWifiAirStatusToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static LoadAnimationTextVieww accessLtvStatus(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.ltvStatus;
    }

    public static void showWifiControlErrorToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static Gson getJsonParser(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.mGson;
    }

    public static void showWifiOfflineControlToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static Handler getHandler(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.mHandler;
    }

    public static void showWifiOnlineControlToast(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static DeviceOptionDialog getSetDialog(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.mSetDialog;
    }

    public static void showWifiPartialToast(NewWifiBleSmartDoorDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    /**
     * 蓝牙已断开：延时显示连接中提示，并启动重连计时
     */
    public final void reconnectBle( int val) {
        // The connecting dialog appears 200 ms later through ConnectingDialogTask. The val
        // argument goes to ConnectCheckTimer, and each call site passes its own number.
        new Handler().postDelayed(new ConnectingDialogTask(this), 200);
        Log.e("蓝牙连接", "连接已断开");
        // isConnect is cleared before the check timer starts, so controls treat the device as
        // disconnected until a connection is reported again.
        isConnect = false;
        cancelConnectTimer();
        // Assigning after cancelConnectTimer keeps a single check timer alive.
        connectTimer = new ConnectCheckTimer(NewWifiBleSmartDoorDetailActivity.this,val).start();
    }

    /**
     * 取消某一个计时器
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    public final void showSetTypeDialog() {
        // An open dialog is dismissed first so repeated taps do not stack dialogs. The new one
        // closes with back but not with a touch outside.
        if (mSetTypeDialog != null) {
            mSetTypeDialog.dismiss();
            mSetTypeDialog = null;
        }

        mSetTypeDialog = new SmartChangeTypeDialog(chooseType, NewWifiBleSmartDoorDetailActivity.this, new ConnectTypeDialogListener(NewWifiBleSmartDoorDetailActivity.this));

        mSetTypeDialog.setCancelable(true);
        mSetTypeDialog.setCanceledOnTouchOutside(false);
        mSetTypeDialog.show();

    }

    /**
     * 菜单相点击事件
     */
    public final void handleMenuClick(String msg) {

        //震动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(vibe);
        } else {
            vibrator.vibrate(70L);
        }

        // Codes 09 and 10 skip every connection check. 09 only opens a screen, and for 10 no
        // branch below matches, so only the vibration happens.
        if (!TextUtils.equals(msg, "09") && !TextUtils.equals(msg, "10")) {
            // First tap while disconnected: reconnect is 0, so a reconnect starts, reconnect
            // becomes 1, and the command below is still tried. Next tap while still disconnected:
            // reconnect is reset to 0 and a toast is shown.
            if (hasBleControl && !isConnect) {
                if(reconnect!=0){
                    reconnect=0;
                    showToastShort(getString(R.string.add_bluetooth_disconnected));
                    return;
                }else{
                    reconnectBle(4);
                    reconnect=reconnect+1;
                }

            }
            if (hasBleControl && !bleIsOpen) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                // 打开蓝牙
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 10);
                return;
            }
            if (hasBleControl) {
                // A missing address marks the link as down and starts another reconnect, but the
                // command below is still attempted.
                if (address==null|| "".equals(address)){
                    CameraLogUtils.logBooleanError(new StringBuilder("控制"),isConnect,"控制11");
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
                    imgRssId.setImageResource(R.mipmap.ble_n);
                    reconnectBle( 5);
                }
                CameraLogUtils.logBooleanError(new StringBuilder("控制"),isConnect,"控制22");
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    //打开蓝牙
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 10);
                    return;
                }

            }
        }

        // Any exception in this block, including a null bleId or bleCode at trim() and a
        // JSONException, is logged and shown as a failed control.
        try {
            // Over BLE the frame is "3A", bleId, then the byte pair 04 01. Over the cloud the same
            // bytes are joined without spaces around bleCode and wrapped as a SET_MENU value for
            // sendControlRequest.
            if (TextUtils.equals(msg, "01")) {
                mRout = 1;
                if (hasBleControl) {

                    sendBleCommand("3A " + bleId.trim() + " 04 01");
                   // 打开锁

                } else {
                    JSONObject value = new JSONObject();
                    value.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0401");
                    value.put("object", object);
                    String msgg = tvOpen.getText().toString().trim();
                    sendControlRequest(value);
                }
            } else if (TextUtils.equals(msg, "02")) {
                mRout = 3;
                if (hasBleControl) {

                    sendBleCommand("3A " + bleId.trim() + " 04 02");

                } else {

                    JSONObject value = new JSONObject();
                    value.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0402");
                    value.put("object", object);
                    String msgg = tvClose.getText().toString().trim();
                    sendControlRequest(value);

                }

            } else if (TextUtils.equals(msg, "03")) {

                // Code 03 repeats the address and adapter checks inside its own branch before
                // sending the byte pair 04 03.
                if (hasBleControl) {
                    if (address==null|| "".equals(address)){
                        Log.e("控制11", "控制" + isConnect);
                        isConnect = false;
                        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
                        imgRssId.setImageResource(R.mipmap.ble_n);
                        reconnectBle(6);
                    }
                    Log.e("控制22", "控制" + isConnect);
                    if (!bleIsOpen) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        //打开蓝牙
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 10);
                        return;
                    }
                }
                mRout = 2;
                if (hasBleControl) {
                    sendBleCommand("3A " + bleId.trim() + " 04 03");
                } else {

                    JSONObject value = new JSONObject();
                    value.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0403");
                    value.put("object", object);
                    String msgg = tvStop.getText().toString().trim();
                    sendControlRequest(value);

                }

            } else if (TextUtils.equals(msg, "04")) {
                mRout = 4;
                if (hasBleControl) {

                    // isSignOpen is set before the frame goes out, so the next status frame
                    // already leaves the right door image alone.
                    isSignOpen = true;
                    sendBleCommand("3A " + bleId.trim() + " 04 04");
                } else {
                    JSONObject value = new JSONObject();
                    value.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0404");
                    value.put("object", object);
                    String msgg = tvSingle.getText().toString().trim();
                    sendControlRequest(value);
                    Log.e("doorLeft", "" + doorLeft);
                    isSignOpen = true;
                    egb18signler = true;
                }

            } else if (TextUtils.equals(msg, "05")) {

                // Code 05 sends nothing; it opens the holiday settings screen with the BLE ids,
                // the holiday value and the current str55 payload.
                Intent intent = new Intent(NewWifiBleSmartDoorDetailActivity.this, SmartSetHolidayActivity.class);
                mGson.toJson(mWifiDevice);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("deviceNo", deviceNo);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("bleCode", bleCode);
                intent.putExtra("holiday", holiday);
                intent.putExtra("hasBleControl", hasBleControl);
                intent.putExtra("bleId", bleId);
                intent.putExtra("str55", str55);
                startActivity(intent);

            } else if (TextUtils.equals(msg, "06")) {
                if (hasBleControl) {
                    // Code 06 is a short frame: function 33 followed by bleId alone.
                    sendBleCommand("33 " + bleId.trim());
                } else {
                    JSONObject value = new JSONObject();
                    value.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "33" + bleCode.trim());
                    value.put("object", object);
                    String msgg = getResources().getString(R.string.parameters_one_open);
                    sendControlRequest(value);
                    isSignOpen = true;
                }

            } else if (TextUtils.equals(msg, "07")) {
                if (hasBleControl) {

                    isSignOpen = true;
                    // Code 07 sends the same 04 05 frame as the circle button.
                    sendBleCommand("3A " + bleId.trim() + " 04 05");
                } else {
                    JSONObject value = new JSONObject();
                    value.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0405");
                    value.put("object", object);
                    String msgg = tvSingle.getText().toString().trim();
                    sendControlRequest(value);
                    Log.e("doorLeft", "" + doorLeft);
                    isSignOpen = true;
                    egb18signler = true;
                }
            } else if (TextUtils.equals(msg, "08")) {
                Intent intent = new Intent(this, WifiDeviceTimerListActivity.class);
                // Code 08 is refused over BLE with a toast. Timers are managed only through the
                // cloud timer screen.
                if (hasBleControl) {
                    showToastShort(getResources().getString(R.string.ble_settmie));
                } else {

                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    startActivity(intent);

                }

            } else if (TextUtils.equals(msg, "09")) {
                // Code 09 opens the parameter screen in either mode, passing the current menuCode
                // value.
                Intent intent = new Intent(this, BleParametersSetListActivity.class);
                intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("assistenValueNow", assistenValueNow);
                intent.putExtra("hasBleControl", hasBleControl);
                intent.putExtra("bleId", bleId);
                startActivity(intent);

            }
        } catch (Exception e) {
            Log.e(TAG, "error:" + e.getMessage());
            showToastShort(getString(R.string.rf_remote_txt_control_msg_f));
        }
    }

    /**
     * 开关动画1
     */
    public final void flipViewLeft(View viewToFlip, float startRotation, float endRotation, int duration) {
        Log.e("hasgetrotionlef2t", "" + startRotation);
        Log.e("endRotationleft", "" + endRotation);
        // Cancelling first keeps one animator per image. The reset runnable posted for the same
        // duration clears isAnim1 when the movement ends. A duration of 0 is a jump: isAnim1 stays
        // false, so the next status frame may start a movement again.
        if (flipAnimator != null)
            flipAnimator.cancel();
        if (duration == 0)
            isAnim1 = false;
        else {
            isAnim1 = true;
        }
        mHandler.postDelayed(new SmartDoorAnimResetRunnable(this), duration);
        flipAnimator = ObjectAnimator.ofFloat(viewToFlip, "rotationY", startRotation, endRotation);
        CameraLogUtils.logIntAndString(duration,"","durTime...");
        flipAnimator.setDuration(duration > 0 ? duration : 0);

        flipAnimator.addUpdateListener(new NewWifiDoorAnimListener(this));

        // With the pivot at the left edge, the image turns like a door hinged on its left side.
        viewToFlip.setPivotX(0);

        viewToFlip.setPivotY(0);

        flipAnimator.start();
    }

    /**
     * 开关动画2
     */
    public final void flipViewRight(View viewToFlip, float startRotation, float endRotation, int duration) {
        if (flipAnimatorRight != null)
            flipAnimatorRight.cancel();
        if (duration == 0)
            isAnim2 = false;
        else {
            isAnim2 = true;
        }
        mHandler.postDelayed(new AnimResetRunnable2(this), duration);
        // An end angle of 0 is replaced with 10 degrees for the right image.
        if (endRotation == 0) {
            endRotation = 10;
        }
        flipAnimatorRight = ObjectAnimator.ofFloat(viewToFlip, "rotationY", startRotation, endRotation);

        flipAnimatorRight.addUpdateListener(new DoorAnimationUpdateListener(this));
        flipAnimatorRight.setDuration(duration > 0 ? duration : 0);
        Log.e("screenRate", (double) NewWifiBleSmartDoorDetailActivity.this.getResources().getDisplayMetrics().widthPixels / (double) NewWifiBleSmartDoorDetailActivity.this.getResources().getDisplayMetrics().heightPixels
                + "==" + (float) (getResources().getDisplayMetrics().widthPixels / 3.95));

        int[] xOnScreen = new int[2];
        viewToFlip.getLocationOnScreen(xOnScreen);
        Log.e("xOnScreen", "xOnScreen=" + xOnScreen[0]);
        Log.e("xOnScreen", "viewToFlip.getLeft()=" + viewToFlip.getLeft());

        // The pivot sits 60 px left of the view on screens whose width is at least 0.475 of their
        // height, and 40 px otherwise. 1080×2160 gives 0.5 and 60 px; 1080×2400 gives 0.45 and 40
        // px.
        if ((double) NewWifiBleSmartDoorDetailActivity.this.getResources().getDisplayMetrics().widthPixels / (double) NewWifiBleSmartDoorDetailActivity.this.getResources().getDisplayMetrics().heightPixels
                >= 0.475) {
            viewToFlip.setPivotX(viewToFlip.getLeft() - 60);
        } else {
            viewToFlip.setPivotX(viewToFlip.getLeft() - 40);
        }
        viewToFlip.setPivotY(0);

        flipAnimatorRight.start();

    }

    /**
     * 平移动画
     */
    public final void slideView(View viewToFlip, float startRotation, float endRotation, int duration) {
        if (flipAnimator != null)
            flipAnimator.cancel();
        if (duration == 0)
            isAnim1 = false;
        else {
            isAnim1 = true;
        }
        mHandler.postDelayed(new AnimResetRunnable3(this), duration);
        Log.e("xxxxx", (NewWifiBleSmartDoorDetailActivity.this.getResources().getDisplayMetrics().widthPixels / 480.0) + "...." + viewToFlip.getLeft());
        // Positions 0–100 are scaled by widthPixels / 480 and negated, so the image moves left as
        // the position grows. On a 1080 px wide screen the factor is 2.25, and position 40 ends at
        // −90 px.
        flipAnimator = ObjectAnimator.ofFloat(viewToFlip, "translationX", -startRotation * (float) (getResources().getDisplayMetrics().widthPixels / 480.0), -endRotation * (float) (getResources().getDisplayMetrics().widthPixels / 480.0));
        flipAnimator.setDuration(duration > 0 ? duration : 0);
        flipAnimator.addUpdateListener(new DoorAnimationUpdateListener2(this));

        viewToFlip.setPivotX(0);
        viewToFlip.setPivotY(0);
        flipAnimator.start();
    }

    /**
     * Reads fixed character offsets, two hex characters per byte, so every index below is a
     * character position. Frames of ten characters or fewer change nothing except the signal icon.
     * Alongside the labels it starts animations and updates the last* fields; those updates must
     * stay after the comparisons that read them.
     */
    public final void parseStatusMessage(String message) {
        Log.e("message...", message);
        // The raw frame is kept so tv_more_btn can pass it to the menu screen.
        this.message32 = message;
        if (!hasBleControl) {
            imgRssId.setVisibility(View.VISIBLE);
        }
        if (message.length() > 10) {
            // The PGA, EGA and EGA15 swing-door family takes the final else, PGB and EGB take the
            // sliding branch, and every other type, null included, is read as a rolling door.
            if (!"WIFIANDBLE_PGA".equals(deviceType) && !"WIFIANDBLE_EGA".equals(deviceType) && !"WIFIANDBLE_EGA15".equals(deviceType)) {
                if (!"WIFIANDBLE_PGB".equals(deviceType) && !"WIFIANDBLE_EGB".equals(deviceType)) {
                    //卷帘门
                    String status = message.substring(10);
                    if (TextUtils.equals(status, "01")) {
                        tvStatus.setText(R.string.wifi_rolling_door_open);
                        ltvStatus.setVisibility(View.GONE);
                        doorStatus = 1;
                    } else if (TextUtils.equals(status, "00")) {
                        tvStatus.setText(R.string.wifi_rolling_door_closed);
                        ltvStatus.setVisibility(View.GONE);
                        doorStatus = 0;
                    }
                } else {
                    // Sliding-door layout: state at 10–12, air status at 12–14, power error at
                    // 14–16, 24-hour mode at 16–18, position at 18–20 and travel seconds at 20–22.
                    String first = message.substring(10, 12);
                    if (message.length() >= 22) {
                        String six = message.substring(20, 22);
                        // Travel seconds become ms: a byte of "14" reads as 20, giving 20000 ms.
                        hightSleepTime1 = BleProtocolHelper.parseHex(six) * 1000;
                    }
                    doorLeft = BleProtocolHelper.parseHex(first);
                    Log.e("doorLeft", "drro=" + doorLeft);
                    // Air status 1 shows the warning label; any other value hides it.
                    if (message.length() >= 14) {
                        String two = message.substring(12, 14);
                        lastAirStatus = CommonUtils.hexToInt(two);
                        if (lastAirStatus == 1) {
                            tvAirStatus.setVisibility(View.VISIBLE);
                        } else {
                            tvAirStatus.setVisibility(View.GONE);
                        }
                    }
                    // Scene status, charge flag, supply type and voltage at 22–34 need at least 34
                    // characters.
                    if (message.length() >= 34) {
                        String temp2 = message.substring(22, 24);
                        int senceStatus = CommonUtils.hexToInt(temp2);
                        String temp3 = message.substring(24, 26);
                        if (CommonUtils.hexToInt(temp3) == 1) {
                            imgCharge.setVisibility(View.VISIBLE);
                        } else {
                            imgCharge.setVisibility(View.GONE);
                        }
                        // The scene label gets the current time only when the status changes to 1,
                        // so repeated frames keep the first timestamp.
                        if (senceStatus == 1) {
                            if (lastsenceStatus != senceStatus) {
                                CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_sence_status1, new StringBuilder("> ").append(DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")), tvSenceStatus);
                            }
                            tvSenceStatus.setVisibility(View.VISIBLE);
                        } else {
                            tvSenceStatus.setVisibility(View.GONE);
                        }
                        lastsenceStatus = senceStatus;

                        tvPower.setTextColor(getResources().getColor(R.color.green));
                        // The voltage is six hex characters in thousandths of a volt: "002EE0"
                        // reads as 12000 and is shown as 12.0 V.
                        String power = message.substring(28, 34);
                        double fdata = CommonUtils.hexToInt(power);
                        String power1 = message.substring(26, 28);
                        // Supply type 00 uses a 12 V band. 0 V is shown in green, up to 11.5 V in
                        // red as low, 15 V or more in red as high, and values in between in green.
                        // tvPower stays hidden here while its text is updated.
                        if ("00".equals(power1)) {//12V
                            tvPower.setVisibility(View.GONE);
                            if (fdata / 1000 <= 11.5) {
                                if (fdata / 1000 == 0) {
                                    tvPower.setTextColor(getResources().getColor(R.color.green));
                                    StringBuilder builder = new StringBuilder();
                                    ActivityUtils.setFormattedText("%.1f", new Object[]{ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                                } else {
                                    tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                    StringBuilder builder = new StringBuilder();
                                    StringBuilder builder1 = builder.append(String.format("%.1f", ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                                    CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_low, builder1, tvPower);
                                }
                            } else if (fdata / 1000 >= 15) {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder builder1 = builder.append(String.format("%.1f", ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                                CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_hight, builder1, tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityUtils.setFormattedText("%.1f", new Object[]{ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                            }
                        } else if ("01".equals(power1)) {//24V
                            // Supply type 01 uses a 24 V band: low at 23 V or below, high at 30 V
                            // or above, green in between and at 0 V.
                            tvPower.setVisibility(View.GONE);
                            if (fdata / 1000 <= 23) {
                                if (fdata / 1000 == 0) {
                                    tvPower.setTextColor(getResources().getColor(R.color.green));
                                    StringBuilder builder = new StringBuilder();
                                    ActivityUtils.setFormattedText("%.1f", new Object[]{ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                                } else {
                                    tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                    StringBuilder builder = new StringBuilder();
                                    StringBuilder builder1 = builder.append(String.format("%.1f", ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                                    CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_low, builder1, tvPower);
                                }
                            } else if (fdata / 1000 >= 30) {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder builder1 = builder.append(String.format("%.1f", ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                                CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_hight, builder1, tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityUtils.setFormattedText("%.1f", new Object[]{ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                            }
                        } else if ("ff".equals(power1.toLowerCase())) {
                            // Supply type ff hides both the voltage text and the charge icon.
                            tvPower.setVisibility(View.GONE);
                            imgCharge.setVisibility(View.GONE);
                        }
                    }
                    // Characters 14–16: 01 and 02 each pick an error text, 00 hides the label, and
                    // any other value leaves it as it was.
                    if (message.length() >= 16) {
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
                        if ("00".equals(message.substring(16, 18))) {
                            isOpen24Mode = false;
                        } else if ("01".equals(message.substring(16, 18))) {
                            isOpen24Mode = true;
                        }
                    }
                    // The slide position 0–100 comes from characters 18–20, and lastpro1 keeps a
                    // copy for snapping the image in states 2 and 3.
                    if (message.length() >= 20) {
                        rotationLrft = BleProtocolHelper.parseHex(message.substring(18, 20));
                        lastpro1 = (int) rotationLrft;
                        ActivityUtils.logFloat(new StringBuilder(), rotationLrft, "", "hasgetrotionLrft");
                    }

                    // State 0 slides the image to 0, starting from egb18Door or from rotationLrft
                    // when that is 0, and only when the previous state differed and no slide is
                    // running. With 20000 ms and position 40 the time is 20000 − 0.01·20000·(100 −
                    // 40) = 8000 ms.
                    if (doorLeft == 0) {
                        tvStatus.setText(R.string.device_wifible_doorstatus1);
                        ltvStatus.setVisibility(View.VISIBLE);
                        if (!isAnim1 && lastDoorLeft != 0) {
                            if (egb18Door != 0) {
                                slideView(imgDeviceIconegb, egb18Door, 0f, (int) (hightSleepTime1 - 0.01 * hightSleepTime1 * (100 - egb18Door)));
                            } else {
                                slideView(imgDeviceIconegb, rotationLrft, 0f, (int) (hightSleepTime1 - 0.01 * hightSleepTime1 * (100 - rotationLrft)));
                            }
                        }
                    } else if (doorLeft == 1) {
                        // State 1 slides toward 100 over the remaining share of the travel time:
                        // from position 40 that is 20000 − 20000·0.01·40 = 12000 ms.
                        tvStatus.setText(R.string.device_wifible_doorstatus0);
                        ltvStatus.setVisibility(View.VISIBLE);
                        if (!isAnim1 && lastDoorLeft != 1) {
                            if (egb18Door != 0) {
                                slideView(imgDeviceIconegb, egb18Door, 100f, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * egb18Door));
                            } else {
                                slideView(imgDeviceIconegb, rotationLrft, 100f, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * rotationLrft));
                            }
                        }
                    } else if (doorLeft == 3) {
                        // State 3 means no travel. The label depends on whether the position is 0,
                        // and the image jumps into place with duration 0.
                        if (rotationLrft == 0) {
                            tvStatus.setText(R.string.close_all);
                        } else {
                            tvStatus.setText(R.string.device_wifible_door_c);
                        }
                        ltvStatus.setVisibility(View.GONE);
                        if (doorLeft != lastDoorLeft) {
                            isAnim1 = false;
                        }
                        LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), egb18signler, "", "egb18signler。。");
                        if (egb18signler) {
                            slideView(imgDeviceIconegb, egb18Door, egb18Door, 0);
                            egb18signler = false;
                        }
                        if (!isAnim1 && lastDoorLeft != 0) {
                            if (lastpro1 != 0) {
                                if (egb18Door != 0) {
                                    slideView(imgDeviceIconegb, egb18Door, egb18Door, 0);
                                } else {
                                    slideView(imgDeviceIconegb, lastpro1, lastpro1, 0);
                                }
                            } else {
                                slideView(imgDeviceIconegb, lastpro1, lastpro1, 0);
                            }
                        }
                    } else if (doorLeft == 2) {
                        // State 2 mirrors state 3, with 100 as the position that selects the
                        // fully-open label.
                        if (rotationLrft == 100) {
                            tvStatus.setText(R.string.open_all);
                        } else {
                            tvStatus.setText(R.string.device_wifible_door_o);
                            slideView(imgDeviceIconegb, egb18Door, egb18Door, 0);
                        }
                        ltvStatus.setVisibility(View.GONE);
                        if (doorLeft != lastDoorLeft) {
                            isAnim1 = false;
                        }
                        LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), egb18signler, "", "egb18signler。。");
                        if (egb18signler) {
                            slideView(imgDeviceIconegb, egb18Door, egb18Door, 0);
                            egb18signler = false;
                        }
                        if (!isAnim1 && lastDoorLeft != 1) {
                            ActivityUtils.logFloat(new StringBuilder(), egb18Door, "", "egb18Door==");
                            if (lastpro1 != 100) {
                                if (egb18Door != 0) {
                                    slideView(imgDeviceIconegb, egb18Door, egb18Door, 0);
                                } else {
                                    slideView(imgDeviceIconegb, lastpro1, lastpro1, 0);
                                }
                            } else {
                                slideView(imgDeviceIconegb, lastpro1, lastpro1, 0);
                            }
                        }
                    }
                    // lastDoorLeft is updated after every comparison above, so the next frame is
                    // compared against this one.
                    if (doorLeft != lastDoorLeft) {
                        isAnim1 = false;
                    }
                    lastDoorLeft = doorLeft;
                    if (message.length() >= 28) {
                        smartMeunList.clear();
                        ArrayList<String> smartMeun1 = new ArrayList<>();
                        ArrayList<String> smartMeun2 = new ArrayList<>();
                        // The voltage checked here is read from characters 28–34, as above.
                        double fdata = CommonUtils.hexToInt(message.substring(28, 34));
                        // Entry 01 carries the voltage and is kept only when it is nonzero. Its
                        // last argument is 01 outside the normal band and 00 inside it, using the
                        // same bands as the label above.
                        if ("00".equals(message.substring(26, 28))) {
                            if (fdata / 1000 <= 11.5) {
                                String s = LogAndViewSteps.appendSubstring(message, 28, 34, new StringBuilder("01"), "01");
                                if (fdata / 1000 != 0) {
                                    smartMeun1.add("01");
                                    smartMeun2.add(s);
                                }
                            } else if (fdata / 1000 >= 15) {
                                String s = LogAndViewSteps.appendSubstring(message, 28, 34, new StringBuilder("01"), "01");
                                if (fdata / 1000 != 0) {
                                    smartMeun1.add("01");
                                    smartMeun2.add(s);
                                }
                            } else {
                                String s = LogAndViewSteps.appendSubstring(message, 28, 34, new StringBuilder("01"), "00");
                                if (fdata / 1000 != 0) {
                                    smartMeun1.add("01");
                                    smartMeun2.add(s);
                                }
                            }
                        } else if ("01".equals(message.substring(26, 28))) {
                            if (fdata / 1000 <= 23) {
                                String s = LogAndViewSteps.appendSubstring(message, 28, 34, new StringBuilder("01"), "01");
                                if (fdata / 1000 != 0) {
                                    smartMeun1.add("01");
                                    smartMeun2.add(s);
                                }
                            } else if (fdata / 1000 >= 30) {
                                String s = LogAndViewSteps.appendSubstring(message, 28, 34, new StringBuilder("01"), "01");
                                if (fdata / 1000 != 0) {
                                    smartMeun1.add("01");
                                    smartMeun2.add(s);
                                }
                            } else {
                                String s = LogAndViewSteps.appendSubstring(message, 28, 34, new StringBuilder("01"), "00");
                                if (fdata / 1000 != 0) {
                                    smartMeun1.add("01");
                                    smartMeun2.add(s);
                                }
                            }
                        }
                        // Entry 02 appears only for holiday type 01 or 02 at 42–44, and
                        // holidaystatus at 52–54 feeds the button labels.
                        if (message.length() >= 54) {
                            holidaystatus = BleProtocolHelper.parseHexByte(message.substring(52, 54));
                            if (TextUtils.equals(message.substring(42, 44), "01")) {
                                smartMeun2.add(LogAndViewSteps.appendSubstring(message, 44, 48, new StringBuilder("02"), "01"));
                                smartMeun1.add("02");
                            } else if (TextUtils.equals(message.substring(42, 44), "02")) {
                                smartMeun2.add(LogAndViewSteps.appendSubstring(message, 44, 48, new StringBuilder("02"), "02"));
                                smartMeun1.add("02");
                            }
                        }
                        // Entry 03 is always "0300", and entry 05 is always built from the air
                        // status at 12–14.
                        smartMeun2.add("0300");
                        smartMeun1.add("03");
                        if (message.length() >= 52) {
                            ActivityUtils.addRange(message, 34, 42, new StringBuilder("04"), smartMeun2);
                            smartMeun1.add("04");
                        }
                        ActivityUtils.addRange(message, 12, 14, new StringBuilder("05"), smartMeun2);
                        smartMeun1.add("05");
                        // Entries 06 and 07 need 52 characters. A 07 value of 01 also posts
                        // NewWifiBleSmartDoorSendRunnable two seconds later.
                        if (message.length() >= 52) {
                            smartMeun2.add("06" + message.substring(48, 50));
                            ActivityUtils.addRange(message, 50, 52, new StringBuilder("07"), smartMeun2);
                            if (TextUtils.equals(message.substring(50, 52), "01")) {
                                new Handler().postDelayed(new NewWifiBleSmartDoorSendRunnable(this), 2000L);
                            }
                            smartMeun1.add("06");
                            smartMeun1.add("07");
                        }
                        // Entry 08 packs the power error from 14–16, the door state from 10–12 and
                        // a trailing 01.
                        smartMeun2.add("08" + message.substring(14, 16) + message.substring(10, 12) + "01");
                        smartMeun1.add("08");
                        // Entry 10 is skipped when characters 58–60 are FF.
                        if (message.length() >= 60) {
                            Log.e("duibi", message.substring(58, 60).toUpperCase() + "===FF");
                            if (!TextUtils.equals(message.substring(58, 60).toUpperCase(), "FF")) {
                                Log.e("duibi", "jinlai");
                                ActivityUtils.addRange(message, 58, 60, new StringBuilder("10"), smartMeun2);
                                smartMeun1.add("10");
                            }
                        }
                        // Entry 11 needs a known supply type, at least 64 characters and a nonzero
                        // voltage.
                        if (!"FF".equals(message.substring(26, 28).toUpperCase()) && message.length() >= 64 && fdata / 1000 != 0) {
                            ActivityUtils.addRange(message, 60, 64, new StringBuilder("11"), smartMeun2);
                            smartMeun1.add("11");
                        }
                        // sortSmartMenuList keeps only codes listed in datasorde and writes the
                        // ordered entries into smartMeunList, which the adapter then shows.
                        sortSmartMenuList(smartMeun1, smartMeun2);
                        menuadapter.setData(smartMeunList);
                        lastMsg = message;
                    }
                    // The custom buttons are refreshed after every sliding-door frame, so a new
                    // holidaystatus shows on them at once.
                    refreshCustomButtons();
                }
            } else {
                // Swing-door layout: door count at 10–12, right state at 12–14, left state at
                // 14–16, charge at 16–18, voltage at 18–24, air status at 24–26 and power errors
                // at 26–30.
                if (message.length() >= 24) {
                    doorNum = CommonUtils.hexToInt(message.substring(10, 12));
                    tvPower.setVisibility(View.GONE);
                    if (doorNum == 1) {
                        imgDeviceIconR.setVisibility(View.GONE);
                        imgDeviceIconRight.setVisibility(View.GONE);
                        imgDeviceIcon2.setVisibility(View.VISIBLE);
                    } else {
                        imgDeviceIconR.setVisibility(View.VISIBLE);
                        imgDeviceIconRight.setVisibility(View.VISIBLE);
                        imgDeviceIcon2.setVisibility(View.GONE);
                    }
                    double fdata = CommonUtils.hexToInt(message.substring(18, 24));
                    Log.e("message....", (fdata / 1000) + "");
                }
                if (message.length() >= 26) {
                    // In this branch the air status can only hide its label; nothing here shows
                    // it.
                    lastAirStatus = CommonUtils.hexToInt(message.substring(24, 26));
                    if (lastAirStatus != 1) {
                        tvAirStatus.setVisibility(View.GONE);
                    }
                    if (doorNum == 0) {
                        if (message.length() >= 30) {
                            if ("01".equals(message.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.VISIBLE);
                                tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error1));
                            }
                            if ("02".equals(message.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.VISIBLE);
                                tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error2));
                            }
                            if ("00".equals(message.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.GONE);
                            }
                            if ("01".equals(message.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error1));
                            }
                            if ("02".equals(message.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error2));
                            }
                            if ("00".equals(message.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.GONE);
                            }
                        }
                        tvPowerError1.setVisibility(View.GONE);
                        tvPowerError2.setVisibility(View.GONE);
                    } else if (doorNum == 1) {
                        if (message.length() >= 30) {
                            if ("01".equals(message.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error3));
                            }
                            if ("02".equals(message.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error4));
                            }
                            if ("00".equals(message.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // The 24-hour mode sits at 30–32 in this layout, instead of 16–18 as for sliding
                // doors.
                if (message.length() >= 32) {
                    if ("00".equals(message.substring(30, 32))) {
                        isOpen24Mode = false;
                    } else if ("01".equals(message.substring(30, 32))) {
                        isOpen24Mode = true;
                    }
                }
                // The voltage comes from 18–24 and the supply type from 32–34, with the same 12 V
                // and 24 V bands as the sliding branch; tvPower was hidden above.
                if (message.length() >= 34) {
                    tvPower.setTextColor(getResources().getColor(R.color.green));
                    double fdata = CommonUtils.hexToInt(message.substring(18, 24));
                    if ("00".equals(message.substring(32, 34))) {//12V
                        if (fdata / 1000 <= 11.5) {
                            if (fdata / 1000 == 0) {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityUtils.setFormattedText("%.1f", new Object[]{ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder builder1 = builder.append(String.format("%.1f", ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                                CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_low, builder1, tvPower);
                            }
                        } else if (fdata / 1000 >= 15) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder1 = builder.append(String.format("%.1f", ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                            CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_hight, builder1, tvPower);
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityUtils.setFormattedText("%.1f", new Object[]{ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                        }
                    } else if ("01".equals(message.substring(32, 34))) {//24V
                        if (fdata / 1000 <= 23) {
                            if (fdata / 1000 == 0) {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityUtils.setFormattedText("%.1f", new Object[]{ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder builder1 = builder.append(String.format("%.1f", ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                                CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_low, builder1, tvPower);
                            }
                        } else if (fdata / 1000 >= 30) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder1 = builder.append(String.format("%.1f", ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                            CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_hight, builder1, tvPower);
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityUtils.setFormattedText("%.1f", new Object[]{ActivityUtils.appendResourceValue(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                        }
                    } else if ("ff".equals(message.substring(32, 34).toLowerCase())) {
                        tvPower.setVisibility(View.GONE);
                        imgCharge.setVisibility(View.GONE);
                    }
                }
                // Both travel times get 2000 ms added, so a byte of "12" (18) gives 20000 ms.
                if (message.length() >= 42) {
                    hightSleepTime1 = BleProtocolHelper.parseHex(message.substring(38, 40)) * 1000 + 2000;
                    hightSleepTime2 = BleProtocolHelper.parseHex(message.substring(40, 42)) * 1000 + 2000;
                }
                // Characters 34–36 hold the right door position and 36–38 the left; both are also
                // kept as lastpro2 and lastpro1.
                if (message.length() >= 38) {
                    int temp1 = BleProtocolHelper.parseHex(message.substring(34, 36));
                    int temp2 = BleProtocolHelper.parseHex(message.substring(36, 38));
                    rotationLrft = temp2;
                    rotationRight = temp1;
                    lastpro1 = temp2;
                    lastpro2 = temp1;
                }
                doorRight = BleProtocolHelper.parseHex(message.substring(12, 14));
                doorLeft = BleProtocolHelper.parseHex(message.substring(14, 16));
                StringBuilder doorLog = new StringBuilder();
                TextHelper.appendSubstring(message, 12, 16, doorLog, ",rotationLrft=");
                Log.e("door.....", doorLog.append(rotationLrft).append("rotationRight=").append(rotationRight).toString());
                //判断两个门的开关状态
                if (doorLeft != 0 && doorRight != 0) {
                    // When neither state is 0 and neither is 1: both 3 means stopped, and any
                    // other mix is labelled by the positions. A 1 on either side turns images
                    // toward 80° or −80°, and a 0 on either side (the outer else) turns them back
                    // to 0°.
                    if (doorLeft != 1 && doorRight != 1) {
                        if (doorLeft == 3 && doorRight == 3) {
                            ltvStatus.setVisibility(View.GONE);
                            if (doorNum == 1) {//1个门处理
                                if (rotationLrft == 0) {
                                    tvStatus.setText(R.string.close_all);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_c);
                                }
                            } else {//2个门处理
                                if (rotationLrft == 0 && rotationRight == 0) {
                                    tvStatus.setText(R.string.close_all);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_c);
                                }
                            }
                            ltvStatus.setVisibility(View.GONE);
                            if (doorLeft != lastDoorLeft) {
                                isAnim1 = false;
                            }
                            if (doorRight != lastDoorRight) {
                                isAnim2 = false;
                            }
                            // While isSignOpen is set, the right door image is left as it is.
                            if (!isSignOpen) {//信号关闭了
                                if (rotationRight != 0) {
                                    flipViewRight(imgDeviceIconRight, egaRightDoor, egaRightDoor, 0);
                                } else {
                                    flipViewRight(imgDeviceIconRight, (float) (-0.8 * lastpro2), (float) (-0.8 * lastpro2), 0);
                                }
                            }
                            if (rotationLrft != 0) {
                                flipViewLeft(imgDeviceIcon, egaleftDoor, egaleftDoor, 0);
                            } else {
                                flipViewLeft(imgDeviceIcon, (float) (0.8 * lastpro1), (float) (0.8 * lastpro1), 0);
                            }
                        } else {
                            if (doorLeft != lastDoorLeft) {
                                isAnim1 = false;
                            }
                            if (doorRight != lastDoorRight) {
                                isAnim2 = false;
                            }
                            if (!isSignOpen) {
                                if (rotationRight != 100) {
                                    flipViewRight(imgDeviceIconRight, egaRightDoor, egaRightDoor, 0);
                                } else {
                                    flipViewRight(imgDeviceIconRight, (float) (-0.8 * lastpro2), (float) (-0.8 * lastpro2), 0);
                                }
                            }
                            if (rotationLrft != 100) {
                                flipViewLeft(imgDeviceIcon, egaleftDoor, egaleftDoor, 0);
                            } else {
                                flipViewLeft(imgDeviceIcon, (float) (0.8 * lastpro1), (float) (0.8 * lastpro1), 0);
                            }
                            ltvStatus.setVisibility(View.GONE);
                            ActivityUtils.logFloat(new StringBuilder(), rotationLrft, "", "rotationLrft==");
                            if (doorNum == 1) {//一个左门
                                if (rotationLrft == 100) {
                                    tvStatus.setText(R.string.open_all);
                                } else if (rotationLrft == 0) {
                                    tvStatus.setText(R.string.device_wifible_door_c);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_o);
                                }
                            } else {
                                if (rotationLrft == 100 && rotationRight == 100) {
                                    tvStatus.setText(R.string.open_all);
                                } else if (rotationLrft == 0 && rotationRight == 0) {
                                    tvStatus.setText(R.string.device_wifible_door_c);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_o);
                                }
                            }
                        }
                    } else {
                        tvStatus.setText(R.string.device_wifible_doorstatus0);
                        ltvStatus.setVisibility(View.VISIBLE);
                        if (doorNum == 1) {
                            if (doorLeft == 1 && !isAnim1) {
                                if (egaleftDoor != 0) {
                                    // Single door opening from position 50 with hightSleepTime2 at
                                    // 20000: 20000 − 200·50 = 10000 ms to reach 80°. The start
                                    // angle is 0.8 × rotationLrft when egaleftDoor is 0.
                                    flipViewLeft(imgDeviceIcon, egaleftDoor, 80f, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * egaleftDoor));
                                } else {
                                    flipViewLeft(imgDeviceIcon, (float) (rotationLrft * 0.8), 80f, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * rotationLrft));
                                }
                            }
                        } else {
                            if (!isSignOpen) {
                                CameraLogUtils.logWithInt(new StringBuilder("doorRight=").append(doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq");
                                // The right door moves only on a change of state and when no right
                                // animation is running; it uses hightSleepTime1.
                                if (doorRight == 1 && !isAnim2 && lastDoorRight != 1) {
                                    CameraLogUtils.logWithInt(new StringBuilder("doorRight=").append(doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq");
                                    if (egaRightDoor != 0) {
                                        flipViewRight(imgDeviceIconRight, egaRightDoor, -80f, (int) (hightSleepTime1 + hightSleepTime1 * 0.01 * egaRightDoor));
                                    } else {
                                        flipViewRight(imgDeviceIconRight, (float) (rotationRight * -0.8), -80f, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * rotationRight));
                                    }
                                }
                            }
                            CameraLogUtils.logWithInt(new StringBuilder("doorLeft=").append(doorLeft).append("lastDoorLeft="), lastDoorLeft, "qqqqqq");
                            if (doorLeft == 1 && !isAnim1 && (lastDoorLeft != 1)) {
                                Log.e("qqqqqq1111", "doorLeft=" + doorLeft + "lastDoorLeft=" + lastDoorLeft);
                                LogHelper.logWithInt(new StringBuilder(), lastDoorLeft, "", "door..222");
                                if (egaleftDoor != 0) {
                                    flipViewLeft(imgDeviceIcon, egaleftDoor, 80f, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * egaleftDoor));
                                } else {
                                    flipViewLeft(imgDeviceIcon, (float) (rotationLrft * 0.8), 80f, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * rotationLrft));
                                }
                            }
                        }
                    }
                } else {
                    // Closing: each door that has changed state turns back to 0° over the
                    // remaining share of its travel time.
                    tvStatus.setText(R.string.device_wifible_doorstatus1);
                    ltvStatus.setVisibility(View.VISIBLE);
                    if (doorNum == 1) {
                        if (doorLeft == 0) {
                            CameraLogUtils.logWithInt(new StringBuilder("daozhe...==="), lastDoorLeft, "到这");
                            if (!isAnim1 && lastDoorLeft != 0) {
                                CameraLogUtils.logWithInt(new StringBuilder("daozhe==="), lastDoorLeft, "到这");
                                if (egaleftDoor != 0) {
                                    flipViewLeft(imgDeviceIcon, egaleftDoor, 0f, (int) (hightSleepTime2 - 0.01 * hightSleepTime2 * (100 - egaleftDoor)));
                                } else {
                                    flipViewLeft(imgDeviceIcon, (float) (rotationLrft * 0.8), 0f, (int) (hightSleepTime2 - 0.01 * hightSleepTime2 * (100 - rotationLrft)));
                                }
                            }
                        }
                    } else {
                        if (!isSignOpen) {
                            CameraLogUtils.logWithInt(new StringBuilder("doorRight=").append(doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq");
                            if (doorRight == 0 && lastDoorRight != 0) {
                                CameraLogUtils.logWithInt(new StringBuilder("doorRight=").append(doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq111");
                                if (!isAnim2) {
                                    if (egaRightDoor != 0) {
                                        flipViewRight(imgDeviceIconRight, egaRightDoor, 0f, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (egaRightDoor + 100)));
                                    } else {
                                        // From right position 40 with 20000 ms: 20000 − 200·60 =
                                        // 8000 ms back to 0°.
                                        flipViewRight(imgDeviceIconRight, (float) (rotationRight * -0.8), 0f, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (100 - rotationRight)));
                                    }
                                }
                            }
                        }
                        CameraLogUtils.logWithInt(new StringBuilder("doorLeft=").append(doorLeft).append("lastDoorLeft="), lastDoorLeft, "qqqqqq");
                        if (doorLeft == 0 && !isAnim1 && lastDoorLeft != 0) {
                            CameraLogUtils.logWithInt(new StringBuilder("doorLeft=").append(doorLeft).append("lastDoorLeft="), lastDoorLeft, "qqqqqqt11111");
                            if (egaleftDoor != 0) {
                                flipViewLeft(imgDeviceIcon, egaleftDoor, 0f, (int) (hightSleepTime2 - 0.01 * hightSleepTime2 * (100 - egaleftDoor)));
                            } else {
                                flipViewLeft(imgDeviceIcon, (float) (rotationLrft * 0.8), 0f, (int) (hightSleepTime2 - 0.01 * hightSleepTime2 * (100 - rotationLrft)));
                            }
                        }
                    }
                }
                // Both last states are updated after all comparisons of this frame.
                lastDoorLeft = doorLeft;
                lastDoorRight = doorRight;
                // The menu rebuild for swing doors needs at least 42 characters.
                if (message.length() >= 42) {
                    ArrayList<String> smartMeun1 = new ArrayList<>();
                    smartMeunList1.clear();
                    double fdata = CommonUtils.hexToInt(message.substring(18, 24));
                    // A charge flag of 1 gives the voltage entry the last argument 02 in every
                    // band; otherwise it is 01 outside the normal band and 00 inside.
                    int charge = CommonUtils.hexToInt(message.substring(16, 18));
                    if ("00".equals(message.substring(32, 34))) {
                        String s;
                        if (fdata / 1000 <= 11.5) {
                            s = charge == 1 ? LogAndViewSteps.appendSubstring(message, 18, 24, new StringBuilder("01"), "02")
                                    : LogAndViewSteps.appendSubstring(message, 18, 24, new StringBuilder("01"), "01");
                        } else if (fdata / 1000 >= 15) {
                            s = charge == 1 ? LogAndViewSteps.appendSubstring(message, 18, 24, new StringBuilder("01"), "02")
                                    : LogAndViewSteps.appendSubstring(message, 18, 24, new StringBuilder("01"), "01");
                        } else {
                            s = charge == 1 ? LogAndViewSteps.appendSubstring(message, 18, 24, new StringBuilder("01"), "02")
                                    : LogAndViewSteps.appendSubstring(message, 18, 24, new StringBuilder("01"), "00");
                        }
                        if (fdata / 1000 != 0) {
                            smartMeun1.add("01");
                            smartMeunList1.add(s);
                        }
                        lastCharge = charge;
                    } else if ("01".equals(message.substring(32, 34))) {
                        String s;
                        if (fdata / 1000 <= 23) {
                            s = charge == 1 ? LogAndViewSteps.appendSubstring(message, 18, 24, new StringBuilder("01"), "02")
                                    : LogAndViewSteps.appendSubstring(message, 18, 24, new StringBuilder("01"), "01");
                        } else if (fdata / 1000 >= 30) {
                            s = charge == 1 ? LogAndViewSteps.appendSubstring(message, 18, 24, new StringBuilder("01"), "02")
                                    : LogAndViewSteps.appendSubstring(message, 18, 24, new StringBuilder("01"), "01");
                        } else {
                            s = charge == 1 ? LogAndViewSteps.appendSubstring(message, 18, 24, new StringBuilder("01"), "02")
                                    : LogAndViewSteps.appendSubstring(message, 18, 24, new StringBuilder("01"), "00");
                        }
                        if (fdata / 1000 != 0) {
                            smartMeun1.add("01");
                            smartMeunList1.add(s);
                        }
                        lastCharge = charge;
                    }
                    // Holiday data sits further on here: type at 50–52, value at 52–56 and status
                    // at 60–62.
                    if (message.length() >= 62) {
                        holidaystatus = BleProtocolHelper.parseHexByte(message.substring(60, 62));
                        String menuItem;
                        if (TextUtils.equals(message.substring(50, 52), "01")) {
                            menuItem = LogAndViewSteps.appendSubstring(message, 52, 56, new StringBuilder("02"), "01");
                            smartMeun1.add("02");
                        } else if (TextUtils.equals(message.substring(50, 52), "02")) {
                            menuItem = LogAndViewSteps.appendSubstring(message, 52, 56, new StringBuilder("02"), "02");
                            smartMeun1.add("02");
                        } else {
                            menuItem = "";
                        }
                        if (!TextUtils.isEmpty(menuItem)) {
                            smartMeunList1.add(menuItem);
                        }
                    }
                    smartMeunList1.add("0300");
                    smartMeun1.add("03");
                    if (message.length() >= 60) {
                        smartMeun1.add("04");
                        smartMeunList1.add("04" + message.substring(42, 50));
                    }
                    smartMeunList1.add("05" + message.substring(24, 26));
                    smartMeun1.add("05");
                    if (message.length() >= 60) {
                        lastAlarm = message.substring(56, 58);
                        smartMeunList1.add("06" + message.substring(56, 58));
                        smartMeunList1.add("07" + message.substring(58, 60));
                        smartMeun1.add("06");
                        smartMeun1.add("07");
                    }
                    // A single door reports entry 09 with a trailing 01. Two doors report 08 for
                    // the right side and 09 for the left, each with a trailing 00.
                    if (doorNum == 1) {
                        smartMeunList1.add("09" + message.substring(28, 30) + message.substring(14, 16) + "01");
                        smartMeun1.add("09");
                    } else {
                        smartMeunList1.add("08" + message.substring(26, 28) + message.substring(12, 14) + "00");
                        smartMeunList1.add("09" + message.substring(28, 30) + message.substring(14, 16) + "00");
                        smartMeun1.add("08");
                        smartMeun1.add("09");
                    }
                    // Entries 10 and 11 need 72 characters. 10 is skipped when 70–72 is FF, and 11
                    // also needs a known supply type and a nonzero voltage.
                    if (message.length() >= 72) {
                        Log.e("duibi", message.substring(70, 72).toUpperCase() + "===FF");
                        if (!TextUtils.equals(message.substring(70, 72).toUpperCase(), "FF")) {
                            Log.e("duibi", "jinlai");
                            smartMeunList1.add("10" + message.substring(70, 72));
                            smartMeun1.add("10");
                        }
                        if (!"FF".equals(message.substring(32, 34).toUpperCase()) && fdata / 1000 != 0) {
                            smartMeunList1.add("11" + message.substring(64, 68));
                            smartMeun1.add("11");
                        }
                    }
                    // The ordered result lands in smartMeunList, not in smartMeunList1, so the
                    // adapter is given that field.
                    sortSmartMenuList(smartMeun1, smartMeunList1);
                    menuadapter.setData(smartMeunList);
                    lastMsg = message;
                }
            }
        }
    }

    /**
     * 获取设备详情
     */
    public final void loadDeviceInfo() {
        try {
            // The reply comes back as a message on mHandler. Exceptions while building the request
            // are only printed.
            ApiRequests.getWifiAndGsmDeviceInfo(this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openSubUserList(String shareJson) {
        Intent intent = new Intent(NewWifiBleSmartDoorDetailActivity.this,
                SubUserListShareActivity.class);
        intent.putExtra("shareJson", shareJson);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("hideParamMenu", hideParamMenu);
        intent.putExtra("deviceId", deviceId);
        startActivity(intent);
    }

    public final void startBleService() {
        // The intent is stored so onDestroy can stop the service, and initBle runs on the shared
        // BleManager right after the start request.
        intentService = new Intent(NewWifiBleSmartDoorDetailActivity.this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
    }

    public final void registerBleReceiver() {
        Log.e("daozge", "到这。。");
        receiver = new BluetoothStateReceiver5(this);
        // Listens for the four app actions from the BLE layer, adapter state changes, ACL connect
        // and disconnect, and screen on and off. From API 33 registration goes through
        // ReceiverRegistrar3; earlier versions use the plain registerReceiver.
        IntentFilter filter = CameraLogUtils.buildActionFilter( "action.update.device.list",
                "action.connected.one.device",
                "action.receive.message",
                "action.stop.connect",
                BluetoothAdapter.ACTION_STATE_CHANGED);
        CameraLogUtils.addFilterActions(filter,BluetoothDevice.ACTION_ACL_DISCONNECTED,
                BluetoothDevice.ACTION_ACL_CONNECTED,
                Intent.ACTION_SCREEN_ON,
                Intent.ACTION_SCREEN_OFF);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar3.registerNewWifiBleSmartDoorDetailReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    public final void sendBleCommand(String data1) {
        // Every token between spaces must be one hex byte, as in "3A", the bleId tokens, "04" and
        // "01"; an empty frame only shows a toast.
        if (!data1.equals("")) {
            String[] chars = CameraLogUtils.concatAndSplit("发送命令Data: ", data1, TAG, " ");
            try {
                byte[] bytes = new byte[chars.length];
                for (int i = 0; i < chars.length; i++) {
                    bytes[i] = HexCodec.hexToBytes(chars[i])[0];
                }
                // On a failed write during removal (isDel) the device is deleted through the cloud
                // anyway. Otherwise message 7 reports the failure, and frames not starting with 32
                // or 55 also mark the link as down.
                if (!controller.writeBytes(bytes)) {
                    if (isDel) {
                        ApiRequests.deleteWifiDevice(98, 19, NewWifiBleSmartDoorDetailActivity.this, mHandler, userId,
                                deviceId, token, TAG);
                    } else {
                        if (!data1.startsWith("32") && !data1.startsWith("55")) {
                            isConnect = false;
                        }
                        mHandler.sendEmptyMessage(7);
                    }
                } else {
                    // A successful write stops any scan that is still running.
                    BleManager.getInstance().stopScan();
                }
            } catch (Exception e) {
                CameraLogUtils.logError(e, new StringBuilder("error:"), TAG);
                mHandler.sendEmptyMessage(7);
            }
        } else {
            Toast.makeText(NewWifiBleSmartDoorDetailActivity.this, "No data!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void sendControlRequest(JSONObject json) {
        try {
            // Uses deviceId with reply code 2 and error code 31. A failure is saved to the crash
            // log and posted as message 31 with the exception text.
            ApiRequests.sendWifiCode(this, token, userId, deviceId,
                    json, "", mHandler, 2, 31, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }
    public final void sendControlRequest(String bigPic, JSONObject json) {
        try {
            // bigPic is passed where the one-argument overload passes an empty string; the circle
            // button passes its label there.
            ApiRequests.sendWifiCode(this, token, userId, deviceId,
                    json,bigPic, mHandler, 2, 31, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

        public final void applyThemeColor(int position) {
            // The choice is saved under "devicebg" + userId + deviceNo, the key setButtonLabel
            // reads, so the buttons keep the colour on later refreshes. Positions outside 1–4 are
            // saved but change no view.
            PrefsUtils.putPreference(NewWifiBleSmartDoorDetailActivity.this, position, "devicebg" + userId + deviceNo);
            switch (position) {
                case 1:
                    llback.setBackgroundResource(R.mipmap.smart_red1);
                    ll_crirle_bg.setBackgroundResource(R.drawable.smart_circle_red_pree);
                    layout_open.setBackgroundResource(R.drawable.smart_round_red_pree);
                    layout_close.setBackgroundResource(R.drawable.smart_round_red_pree);
                    layout_stop.setBackgroundResource(R.drawable.smart_round_red_pree);
                    layout_circle.setBackgroundResource(R.drawable.smart_round_red_pree);
                    break;
    
                case 2:
                    llback.setBackgroundResource(R.mipmap.smart_blue1);
                    ll_crirle_bg.setBackgroundResource(R.drawable.smart_circle_blue_pree);
                    layout_open.setBackgroundResource(R.drawable.smart_round_blue_pree);
                    layout_close.setBackgroundResource(R.drawable.smart_round_blue_pree);
                    layout_stop.setBackgroundResource(R.drawable.smart_round_blue_pree);
                    layout_circle.setBackgroundResource(R.drawable.smart_round_blue_pree);
                    break;
    
                case 3:
                    llback.setBackgroundResource(R.mipmap.smart_gray1);
                    ll_crirle_bg.setBackgroundResource(R.drawable.smart_circle_gray_pree);
                    layout_open.setBackgroundResource(R.drawable.smart_round_gray_press);
                    layout_close.setBackgroundResource(R.drawable.smart_round_gray_press);
                    layout_stop.setBackgroundResource(R.drawable.smart_round_gray_press);
                    layout_circle.setBackgroundResource(R.drawable.smart_round_gray_press);
                    break;
    
                case 4:
                    llback.setBackgroundResource(R.mipmap.smart_orange1);
                    ll_crirle_bg.setBackgroundResource(R.drawable.smart_circle_orange_pree);
                    layout_open.setBackgroundResource(R.drawable.smart_round_orange_press);
                    layout_close.setBackgroundResource(R.drawable.smart_round_orange_press);
                    layout_stop.setBackgroundResource(R.drawable.smart_round_orange_press);
                    layout_circle.setBackgroundResource(R.drawable.smart_round_orange_press);
                    break;
    
                default:
            }
    
            // setButtonLabel reapplies the saved colour to each button and then may grey out the
            // holiday button, so it must run after the backgrounds above are set.
            refreshCustomButtons();
        }
    
    
        /**
         * 按自定义按钮指令（每个两位）刷新四个按钮的文字和背景
         */
        public final void refreshCustomButtons() {
            // customButton needs at least eight characters for the substrings below. An empty
            // value is first replaced by the nine default codes.
            if (TextUtils.isEmpty(customButton)) {
                customButton = "01020304" + "0506070809";
            }
            setButtonLabel(1, tvOpen, customButton.substring(0, 2));
            setButtonLabel(2, tvClose, customButton.substring(2, 4));
            setButtonLabel(3, tvStop, customButton.substring(4, 6));
            setButtonLabel(4, tvSingle, customButton.substring(6, 8));
        }
    
        public final void setButtonLabel(int pos, TextView textView, String code) {
    
            // The holiday label is updated on each of the four calls, so it always follows the
            // current holidaystatus.
            if (holidaystatus == 3) {
                tv_isholiday.setVisibility(View.VISIBLE);
            } else {
                tv_isholiday.setVisibility(View.GONE);
            }
            FrameLayout llayout;
            if (pos == 1) {
                llayout = layout_open;
            } else if (pos == 2) {
                llayout = layout_close;
            } else if (pos == 3) {
                llayout = layout_stop;
            } else {
                llayout = layout_circle;
            }
            Log.e("pos==", pos + "");
            // With the preference default 0, no case matches and the button background is left as
            // it was.
            int bg = (int) PrefsUtils.getPreference(this, 0, "devicebg" + userId + deviceNo);
            switch (bg) {
                case 1:
                    llayout.setBackgroundResource(R.drawable.smart_round_red_pree);
                    break;
    
                case 2:
                    llayout.setBackgroundResource(R.drawable.smart_round_blue_pree);
                    break;
    
                case 3:
                    llayout.setBackgroundResource(R.drawable.smart_round_gray_press);
                    break;
    
                case 4:
                    llayout.setBackgroundResource(R.drawable.smart_round_orange_press);
                    break;
    
                default:
            }
    
            // Only the first two characters pick the label, and codes 10 and 11 match no case, so
            // they keep the old text.
            switch (code.substring(0, 2)) {
                case "01":
                    textView.setText(getResources().getString(R.string.wifi_rolling_door_open));
                    break;
                case "02":
                    textView.setText(getResources().getString(R.string.wifi_rolling_door_closed));
                    break;
                case "03":
                    textView.setText(getResources().getString(R.string.wifi_rolling_door_stop));
                    break;
                case "04":
                    textView.setText(getResources().getString(R.string.device_control_txt_work_model1));
                    break;
                case "05":
                    Log.e("holidaystatus", holidaystatus + "..." + pos);
                    // All four switch icons change together, but only the one on the button
                    // holding code 05 is made visible below.
                    if (holidaystatus == 0 || holidaystatus ==1) {
                        img_switch1.setImageResource(R.mipmap.close);
                        img_switch2.setImageResource(R.mipmap.close);
                        img_switch3.setImageResource(R.mipmap.close);
                        img_switch4.setImageResource(R.mipmap.close);
    
                    } else {
                        img_switch1.setImageResource(R.mipmap.open);
                        img_switch2.setImageResource(R.mipmap.open);
                        img_switch3.setImageResource(R.mipmap.open);
                        img_switch4.setImageResource(R.mipmap.open);
                    }
                    // Outside status 3 the holiday button is greyed, overriding the theme colour
                    // set above.
                    if (holidaystatus != 3) {
                        llayout.setBackgroundResource(R.drawable.smart_rounded_holidaygray);
                    }
                    if (pos ==1) {
                        img_edit2.setVisibility(View.GONE);
                        img_edit3.setVisibility(View.GONE);
                        img_edit4.setVisibility(View.GONE);
                        img_switch2.setVisibility(View.GONE);
                        img_switch3.setVisibility(View.GONE);
                        img_switch4.setVisibility(View.GONE);
                        img_edit1.setVisibility(View.VISIBLE);
                        img_switch1.setVisibility(View.VISIBLE);
    
                    } else if (pos == 2) {
                        img_edit1.setVisibility(View.GONE);
                        img_edit3.setVisibility(View.GONE);
                        img_edit4.setVisibility(View.GONE);
                        img_switch1.setVisibility(View.GONE);
                        img_switch3.setVisibility(View.GONE);
                        img_switch4.setVisibility(View.GONE);
                        img_edit2.setVisibility(View.VISIBLE);
                        img_switch2.setVisibility(View.VISIBLE);
                    } else if (pos == 3) {
                        img_edit1.setVisibility(View.GONE);
                        img_edit2.setVisibility(View.GONE);
                        img_edit4.setVisibility(View.GONE);
                        img_switch1.setVisibility(View.GONE);
                        img_switch2.setVisibility(View.GONE);
                        img_switch4.setVisibility(View.GONE);
                        img_edit3.setVisibility(View.VISIBLE);
                        img_switch3.setVisibility(View.VISIBLE);
                    } else if (pos == 4) {
                        img_edit1.setVisibility(View.GONE);
                        img_edit2.setVisibility(View.GONE);
                        img_edit3.setVisibility(View.GONE);
                        img_switch1.setVisibility(View.GONE);
                        img_switch2.setVisibility(View.GONE);
                        img_switch3.setVisibility(View.GONE);
                        img_edit4.setVisibility(View.VISIBLE);
                        img_switch4.setVisibility(View.VISIBLE);
                    }
                    textView.setText(getResources().getString(R.string.smart_btn_holiday));
                    break;
                case "06":
                    textView.setText(getResources().getString(R.string.parameters_one_open));
                    break;
                case "07":
                    textView.setText(getResources().getString(R.string.parameters_remotre_egb_msg1));
                    break;
                case "08":
                    textView.setText(getResources().getString(R.string.fan_control_txt_timer));
                    break;
                case "09":
                    textView.setText(getResources().getString(R.string.ble_smart_set));
                    break;
                default:
            }
        }
    
        public final void sendSetMenu(String json) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "SET_MENU");
                JSONObject object = new JSONObject();
                object.put("value", json);
                jsonObject.put("object", object);
                // Uses the id of aliDeviceVo, not deviceId, with reply code 30 and error code 31,
                // so mWifiDevice and its aliDeviceVo must be set first.
                ApiRequests.sendWifiCode(this, token, userId, mWifiDevice.aliDeviceVo.id,
                        jsonObject, "", mHandler, 30, 31, TAG);
            } catch (JSONException e) {
                e.printStackTrace();
                FileLogUtils.saveCrashLog(this, e, e);
                CommonUtils.sendHandlerMessage(mHandler, e.getMessage(),
                        31);
            }
        }
    
    
    public final void showRemindDialog(String value) {
        // Back and outside touches do not close it; only the OK button does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.device_set_remind);
        builder.setMessage(value);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.dialog_ok, new NewWifiBleSmartDoorDialogClickListener(this));
        Dialog dlg = builder.create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }

    public final void togglePopup() {
        // Nothing happens until camera info has arrived, and below API 26 the method only flips
        // isplay11.
        if (isCameraInfo) {
            Log.e("daozge", "到这11111");
            isplay11 = !isplay11;
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.e("daozge", "到这");
                if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                    // A preview that is already showing is left alone, so a second open request
                    // does not create another popup.
                    if (isplay11) {
                        if (popXm != null) {
                            if (popXm.isShowing()) {
                                return;
                            }
                        }
                        Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                        popXm = new CameraPreviewPopWindow(this, cameraInfo, accountGwell);
                        popXm.toggleTopPopupLow(imgBtnCamera);
                        if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)) {
                            // INVISIBLE keeps the door frame's space in the layout while the popup
                            // is open; the other frame stays GONE.
                            flEga14.setVisibility(View.INVISIBLE);
                            flEgb18.setVisibility(View.GONE);
                        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType)) {
                            flEga14.setVisibility(View.GONE);
                            flEgb18.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (popXm != null) {
                            // Closing destroys the player and restores the door frame for the
                            // device's family.
                            popXm.destroyPlayer();
                        }
                        if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType)) {
                            flEga14.setVisibility(View.VISIBLE);
                            flEgb18.setVisibility(View.GONE);
                        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType)) {
    
                            flEga14.setVisibility(View.GONE);
                            flEgb18.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (isplay11) {
                        Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                        pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                        pop.togglePopup(imgBtnCamera);
                        if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType) ||  "WIFIANDBLE_EGA".equals(deviceType)) {
                            flEga14.setVisibility(View.INVISIBLE);
                            flEgb18.setVisibility(View.GONE);
                        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType)) {
                            flEga14.setVisibility(View.GONE);
                            flEgb18.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (pop != null) {
                            // captureAndDismiss closes the other popup kind; onStop calls it too.
                            pop.captureAndDismiss();
                        }
                        if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)) {
                            flEga14.setVisibility(View.VISIBLE);
                            flEgb18.setVisibility(View.GONE);
                        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType)) {
                            flEga14.setVisibility(View.GONE);
                            flEgb18.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    public final void showDisconnectDialog() {
        // After type-16 events set noShowArte, the dialog never appears. An older dialog is
        // dismissed before a new one is built, and nothing is shown while the activity is
        // finishing.
        if (noShowArte) return;
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
        imgRssId.setImageResource(R.mipmap.wifi_p);
        AlertDialog.Builder builder = new AlertDialog.Builder(NewWifiBleSmartDoorDetailActivity.this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new SmartDoorBleOffDialogListener(this));
        if (!isFinishing()) dialogDeConnectd = builder.show();
    }

    public final void showSetDialog() {
        String content = "";
        int type;
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        // Remote assistance in progress gives dialog type 39 with the engineer's name and time;
        // otherwise type 32 with empty content.
        if (isSynAssisten) {
            //远程协助中
            StringBuilder sb = new StringBuilder();
            sb.append(engineerUser);
            CameraLogUtils.appendResString(getResources(), R.string.remote_assistance_people, sb, "\n");
            sb.append(engineerCreateTime);
            content = sb.toString();
            type = 39;
        } else {
            type = 32;
        }
        mSetDialog = new DeviceOptionDialog(type, content, NewWifiBleSmartDoorDetailActivity.this, R.style.DialogTheme, new SmartDoorDetailDialogListener(this));
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    /**
     * Filters shortList to codes found in datasorde, sorts them by their index there, and rebuilds
     * smartMeunList from the entries of smartMeunLis whose first two characters match.
     */
    public final void sortSmartMenuList(ArrayList shortList, List<String> smartMeunLis) {
        Log.e("aaadataprder...", datasorde.toString());
        //按 datasorde 的顺序排序自定义菜单指令，有则展示，无则不展示
        Log.e("aaashortList...", shortList.toString());
        Log.e("aaasmartMeunList1...", smartMeunLis.toString());

        // 创建映射表：指令 → datasorde中的索引
        HashMap<String, Integer> indexMap = new HashMap<>();
        for (int i = 0; i < datasorde.size(); i++) {
            indexMap.put(datasorde.get(i), i);
        }

        // 筛选存在于datasorde中的指令
        ArrayList<String> filteredList = new ArrayList<>();
        // shortList is changed in place; afterwards it holds only the kept codes in display order.
        for (String cmd : (ArrayList<String>) shortList) {
            if (indexMap.containsKey(cmd)) {
                filteredList.add(cmd);
            }
        }

        // 根据datasorde中的索引排序
        Collections.sort(filteredList, new IndexMapComparator(this, indexMap));

        // 更新shortList
        shortList.clear();
        shortList.addAll(filteredList);

        Log.e("ddd", smartMeunLis.toString());

        // 按排序后的指令重建菜单列表
        smartMeunList.clear();
        // Entries sharing a code are all copied in their original order, and entries whose code
        // was dropped are left out. datasorde [03, 01, 05] with codes [01, 03, 08] gives entries
        // for 03 then 01.
        for (int i = 0; i < shortList.size(); i++) {
            for (int j = 0; j < smartMeunLis.size(); j++) {
                if (shortList.get(i).equals(smartMeunLis.get(j).substring(0, 2))) {
                    smartMeunList.add(smartMeunLis.get(j));
                }
            }
        }
    }

    public final void disconnectBle() {
        // isConnect is cleared before the controller disconnects and stops scanning. The
        // controller is the shared BleManager, so this also ends its link for other users.
        isConnect = false;
        if (controller != null) {

            controller.disconnect();
            controller.stopScan();


        }
    }

    public final void applypermission() {
        boolean checkPermission = false;
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            // A check result other than 0, which is PackageManager.PERMISSION_GRANTED, for any BLE
            // permission makes the method request the whole set with request code 1.
            // onRequestPermissionsResult only logs denials.
            if (PermissionChecker.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i]) != 0) {
                checkPermission = true;
            }
        }
        if (checkPermission) {
            PermissionRequester.requestPermissions(this, AppConstants.permissionsBle, 1);
        } else {
            // With everything granted: no BLE support shows a toast, a disabled adapter starts the
            // enable request with code 10, and otherwise the adapter is marked open and a
            // reconnect starts.
            if (!BleManager.getInstance().initBle()) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else if (!BleManager.getInstance().isBluetoothEnabled()) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
            } else {
                bleIsOpen = true;
                reconnectBle(9);
            }
        }
    }
    /**
     * Walks the property list once, handling each key by name. Several keys are read through
     * mWifiDevice at the same index, so propertyVos must be that device's own list; both shown
     * callers call setAliDeviceVo first.
     */
    public final void updateDeviceProperties(List propertyVos) {


        if (propertyVos != null && propertyVos.size() > 0) {

            deviceIcon = "";

            // The reminder row stays hidden unless an unCloseDoor property or timeRemains shows
            // it.
            layoutRemindTime.setVisibility(View.INVISIBLE);
            String mstatus="";

            for (int i = 0; i < propertyVos.size(); i++) {


                if (ActivityUtils.getAliDeviceProperty(mWifiDevice,i).key.equals("customButton")) {

                    customButton = ActivityUtils.getAliDeviceProperty(mWifiDevice,i).value;


                }
                if (TextUtils.equals(ActivityUtils.getAliDeviceProperty(mWifiDevice,i).key, "hideParamMenu")) {
                    hideParamMenu = BleProtocolHelper.parseInt(ActivityUtils.getAliDeviceProperty(mWifiDevice,i).value);

                }

                // The status entry must come before menuList in the list, because the menu
                // extension below checks its length.
                if (ActivityUtils.getAliDeviceProperty(mWifiDevice,i).key.equals("status")) {
                    mstatus = ActivityUtils.getAliDeviceProperty(mWifiDevice,i).value;
                }

                if (ActivityUtils.getAliDeviceProperty(mWifiDevice,i).key.equals("menuList")) {

                    menuList = ActivityUtils.getAliDeviceProperty(mWifiDevice,i).value;

                    // A 9-code menu (18 characters) gains codes 10 and 11, and a 10-code menu
                    // gains 11. This happens only for PGA with a status of at least 72 characters
                    // or PGB with at least 64, the lengths parseStatusMessage needs for those
                    // entries.
                    if (menuList.length() == 18) {

                        if (TextUtils.equals(deviceType,"WIFIANDBLE_PGA")&&mstatus.length()>=72) {

                            menuList = HexStringUtils.concat(menuList, "1011", new StringBuilder());


                        }else   if (TextUtils.equals(deviceType,"WIFIANDBLE_PGB")&&mstatus.length()>=64) {

                            menuList = HexStringUtils.concat(menuList, "1011", new StringBuilder());

                        }

                    }

                    if (menuList.length() == 20) {

                        if (TextUtils.equals(deviceType,"WIFIANDBLE_PGA")&&mstatus.length()>=72) {

                            menuList = HexStringUtils.concat(menuList, "11", new StringBuilder());

                        }else   if (TextUtils.equals(deviceType,"WIFIANDBLE_PGB")&&mstatus.length()>=64) {

                            menuList = HexStringUtils.concat(menuList, "11", new StringBuilder());

                        }

                    }


                    // datasorde is rebuilt from the final menuList; with an odd length the last
                    // character is dropped.
                    datasorde.clear();
                    for (int m = 0; m < menuList.length() / 2; m++) {
                        datasorde.add(menuList.substring(m * 2, m * 2 + 2));
                    }

                    Log.e("menuList。。。", datasorde.toString());
                }


                // The keyNum property sets doorNum only for the swing-door family.
                if (("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)) && TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "keyNum")) {
                    doorNum = BleProtocolHelper.parseInt(((PropertyVo) propertyVos.get(i)).value);
                }

                // The door images are set on every pass, so the last pass reflects the final
                // doorNum.
                if (doorNum == 1) {
                    imgDeviceIconR.setVisibility(View.GONE);
                    imgDeviceIconRight.setVisibility(View.GONE);
                    imgDeviceIcon2.setVisibility(View.VISIBLE);
                } else {

                    imgDeviceIconR.setVisibility(View.VISIBLE);
                    imgDeviceIconRight.setVisibility(View.VISIBLE);
                    imgDeviceIcon2.setVisibility(View.GONE);
                }


                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "menuCode")) {
                    assistenValueNow = ((PropertyVo) propertyVos.get(i)).value;


                }


                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "unCloseDoor")) {
                    Long unCloseDoorTime = BleProtocolHelper.parseLong(((PropertyVo) propertyVos.get(i)).value);

                    layoutRemindTime.setVisibility(View.VISIBLE);
                    Calendar cal = Calendar.getInstance();
                    long timeNow = cal.getTimeInMillis();
                    // Elapsed whole seconds since the stored millisecond timestamp; 3725 s gives
                    // hour 1 and min 2 in the reminder text.
                    long dis = System.currentTimeMillis() / 1000 - unCloseDoorTime / 1000;

                    Log.e("syscyrrTime", System.currentTimeMillis() + "");
                    Log.e("syscyrrTime22222", timeNow + "====");

                    Log.e("unCloseDoorTime=", unCloseDoorTime + "");


                    int hour = (int) (dis / 3600);
                    int min = (int) ((dis % 3600) / 60);

                    Log.e("hour", hour + "");
                    Log.e("min", min + "");
                    if (hour > 0) {
                        CameraLogUtils.setResourceTextView(getResources(), R.string.wifilcp_add_delay_txt_minute, new StringBuilder().append(hour).append(getResources().getString(R.string.wifilcp_add_delay_txt_hour)).append(min), tvRemindTime);
                    } else {
                        CameraLogUtils.setResourceTextView(getResources(), R.string.wifilcp_add_delay_txt_minute, new StringBuilder().append(min), tvRemindTime);
                    }
                }

                // A NewWifiBleSmartDoorStatusRunnable is posted 60 ms later for every property,
                // carrying the list and that property's index.
                new Handler().postDelayed(new NewWifiBleSmartDoorStatusRunnable(this, propertyVos, i), 60);


                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "bleCode")) {
                    bleId = BleProtocolHelper.parseBleId(((PropertyVo) propertyVos.get(i)).value);
                    bleCode = ((PropertyVo) propertyVos.get(i)).value;
                    Log.e("bleId", bleId);
                }


                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "Switch_1")) {

                    mapKeyStatus.put(((PropertyVo) propertyVos.get(i)).key, ((PropertyVo) propertyVos.get(i)).value);
                    deviceIcon = ActivityUtils.getAliDeviceProperty(mWifiDevice,i).icon;

                }

                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "Switch_3")) {

                    mapKeyStatus.put(((PropertyVo) propertyVos.get(i)).key, ((PropertyVo) propertyVos.get(i)).value);

                }

                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "Switch_2")) {

                    mapKeyStatus.put(((PropertyVo) propertyVos.get(i)).key, ((PropertyVo) propertyVos.get(i)).value);

                }

                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "Switch_4")) {

                    mapKeyStatus.put(((PropertyVo) propertyVos.get(i)).key, ((PropertyVo) propertyVos.get(i)).value);

                }


                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "GateStatus")) {

                    mapKeyStatus.put(((PropertyVo) propertyVos.get(i)).key, ((PropertyVo) propertyVos.get(i)).value);
                    // GateStatus "1" shows the open label; any other value shows the closed label.
                    if (((PropertyVo) propertyVos.get(i)).value.equals("1")) {
                        tvStatus.setText(R.string.wifi_rolling_door_open);
                        ltvStatus.setVisibility(View.GONE);

                    } else {
                        tvStatus.setText(R.string.wifi_rolling_door_closed);
                        ltvStatus.setVisibility(View.GONE);



                    }


                }

            }


    // The custom buttons are refreshed once, after the whole list, so a customButton property
    // anywhere in it takes effect.
    refreshCustomButtons();}

        // timeRemains is applied even when the property list was null or empty.
        if (null != timeRemains) {
            layoutRemindTime.setVisibility(View.VISIBLE);
            if ("1".equals(timeRemains.getMin())) {
                tvRemindTime.setText(timeRemains.getMin() + getString(R.string.single_psw_txt_min));
            } else {
                tvRemindTime.setText(timeRemains.getMin() + getString(R.string.single_psw_txt_min));
            }
        }
    }

    @Override
    public final void hindProDialog() {
        if (dialog != null)
            dialog.dismiss();


    }


    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The enable-Bluetooth result (request code 10) is only logged. bleIsOpen changes through
        // setBleAvailable, applypermission or onDestroy.
        DebugLog.logValue("resultCode: ", resultCode, TAG);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifible_smart_detailnew);
        titleImgbtnRight = (ImageView) findViewById(R.id.title_imgbtn_right);
        imgDeviceIcon = (ImageView) findViewById(R.id.img_device_icon);
        imgDeviceIconR = (ImageView) findViewById(R.id.img_device_iconr);
        imgDeviceIconRight = (ImageView) findViewById(R.id.img_device_iconright);
        imgDeviceIcon2 = (ImageView) findViewById(R.id.img_device_icon2);
        tvValidTime = (TextView) findViewById(R.id.tv_validtime);

        imgRssId = (ImageView) findViewById(R.id.img_rssId);
        tvBluetoothStatus = (TextView) findViewById(R.id.tv_bluetooth_status);
        layout_bluetooth_status = (LinearLayout) findViewById(R.id.layout_bluetooth_status);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvCountdownTimes = (TextView) findViewById(R.id.tv_countdown_times);
        tvRemindTime = (TextView) findViewById(R.id.tv_remind_time);
        layoutRemindTime = (LinearLayout) findViewById(R.id.layout_remind_time);
        tvTimingQuantity = (TextView) findViewById(R.id.tv_timing_quantity);
        tvPower = (TextView) findViewById(R.id.tv_power);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);

        imgCharge = (ImageView) findViewById(R.id.img_charge);
        imgDeviceIconegb = (ImageView) findViewById(R.id.img_device_iconegb);
        flEga14 = (RelativeLayout) findViewById(R.id.fl_ega14);
        flEgb18 = (FrameLayout) findViewById(R.id.fl_egb18);


        llNoCamera = (LinearLayout) findViewById(R.id.ll_nocamera);

        tvAirStatus = (TextView) findViewById(R.id.tv_air_status);

        tvLimitStatus = (TextView) findViewById(R.id.tv_limit_status);
        tvSenceStatus = (TextView) findViewById(R.id.tv_sence_status);
        tvPowerError1 = (TextView) findViewById(R.id.tv_power_error1);
        tvPowerError2 = (TextView) findViewById(R.id.tv_power_error2);


        rc_meuncode = (RecyclerView) findViewById(R.id.rc_meuncode);

        ll_support = (LinearLayout) findViewById(R.id.ll_support);

        ll_share = (LinearLayout) findViewById(R.id.ll_share);

        tv_isholiday = (TextView) findViewById(R.id.tv_isholiday);

        ll_log = (LinearLayout) findViewById(R.id.ll_log);

        llback = (LinearLayout) findViewById(R.id.llback);

        layout_open = (FrameLayout) findViewById(R.id.layout_open);
        layout_close = (FrameLayout) findViewById(R.id.layout_close);
        layout_stop = (FrameLayout) findViewById(R.id.layout_stop);
        layout_circle = (FrameLayout) findViewById(R.id.layout_circle);
        ll_crirle_bg = (RelativeLayout) findViewById(R.id.ll_crirle_bg);

        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);

        tvOpen = (TextView) findViewById(R.id.tv_open);
        tvSycnAssistance = (TextView) findViewById(R.id.tv_sycn_assistance);
        tvStop = (TextView) findViewById(R.id.tv_stop);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvSingle = (TextView) findViewById(R.id.tv_single);
        tvPush = (TextView) findViewById(R.id.tv_push);
        ltvStatus = (LoadAnimationTextVieww) findViewById(R.id.ltv_status);


        img_edit1 = (ImageView) findViewById(R.id.img_edit1);
        img_edit2 = (ImageView) findViewById(R.id.img_edit2);
        img_edit3 = (ImageView) findViewById(R.id.img_edit3);
        img_edit4 = (ImageView) findViewById(R.id.img_edit4);

        img_switch1 = (ImageView) findViewById(R.id.img_switch1);
        img_switch2 = (ImageView) findViewById(R.id.img_switch2);
        img_switch3 = (ImageView) findViewById(R.id.img_switch3);
        img_switch4 = (ImageView) findViewById(R.id.img_switch4);


        // Registration here pairs with the unregister in onDestroy, and events arrive on the main
        // thread through onEventMainThread.
        EventBus.getDefault().register(this);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // vibe stays null below API 26, which every vibrate call checks for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            vibe = CameraReceiverUtils.createShortVibration();
        }



        // The eleven default codes are read from menuList, which needs 22 characters for this
        // loop; a menuList property later replaces them.
        datasorde.clear();
        for (int m = 0; m < 11; m++) {
            datasorde.add(menuList.substring(m * 2, m * 2 + 2));
        }


        // token and userId come from these preferences and go into every cloud request.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");


        // userId stays null when nothing is stored, and cloud requests then receive null.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        // deviceId defaults to 0 when the extra is missing.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        address = getIntent().getStringExtra("address");

        Log.e("address", address + "");

        deviceNo = getIntent().getStringExtra("deviceNo");
        alias = getIntent().getStringExtra("alias");

        primaryUser = getIntent().getIntExtra("primaryUser", 0);

        keyJson = getIntent().getStringExtra("keyJson");


        // serializeNulls keeps null fields in the device JSON passed to other screens, and
        // disableHtmlEscaping keeps characters such as "=" unescaped.
        GsonBuilder builder = new GsonBuilder();

        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();

        mGson = builder.create();
        mapKeyStatus = new HashMap<>();


        if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)) {

            // Both families use keyNum 4; other device types keep 0 and show neither door frame
            // from here.
            keyNum = 4;
            flEga14.setVisibility(View.VISIBLE);
            flEgb18.setVisibility(View.GONE);
        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)||"WIFIANDBLE_PGB".equals(deviceType)) {
            keyNum = 4;
            flEga14.setVisibility(View.GONE);
            flEgb18.setVisibility(View.VISIBLE);

        }

        // The theme defaults to 4 when nothing is stored for this user and device.
        String bgKey = "devicebg" + userId + deviceNo;
        applyThemeColor((Integer) PrefsUtils.getPreference(this, 4, bgKey));


        registerBack();

        titleImgbtnRight.setImageResource(R.mipmap.white_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);

        // Push taps over BLE only show the connecting dialog for the first 4 s;
        // ClickEnableRunnable2 is posted for that moment.
        isCanClick = false;
        new Handler().postDelayed(new ClickEnableRunnable2(this), 4 * 1000);


        LinearLayoutManager HorizontalnalLayoutaManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rc_meuncode.setLayoutManager(HorizontalnalLayoutaManager);
        // The adapter is built on the smartMeunList field itself, which sortSmartMenuList clears
        // and refills before setData is called.
        menuadapter = new SmartMenuAdapter(NewWifiBleSmartDoorDetailActivity.this, smartMeunList);

        rc_meuncode.setAdapter(menuadapter);


        menuadapter.setOnItemClickListener(new SmartMenuItemClickListener(this));


        // Every id here must exist in this layout, since the loop calls setOnClickListener on each
        // findViewById result.
        int[] resIdArr = {R.id.title_imgbtn_right, R.id.img_open, R.id.img_stop, R.id.img_open1, R.id.img_stop1, R.id.img_close, R.id.img_timer, R.id.imgbtn_countdown, R.id.ll_btn_camera, R.id.img_push, R.id.tv_push, R.id.layout_push, R.id.img_circle, R.id.img_circle1, R.id.layout_circle, R.id.imgbtn_addcard, R.id.tv_addcard, R.id.imgbtn_share, R.id.tv_share, R.id.imgbtn_sycn, R.id.tv_sycn, R.id.img_log, R.id.img_part, R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.layout_open, R.id.layout_close, R.id.layout_stop, R.id.tv_more, R.id.tv_more_btn, R.id.ll_crirle_bg, R.id.layout_bluetooth_status, R.id.ll_log, R.id.ll_support, R.id.ll_share, R.id.img_switch1, R.id.img_switch2, R.id.img_switch3, R.id.img_switch4};

        for (int i = 0; i < resIdArr.length; i++) {

            findViewById(resIdArr[i]).setOnClickListener(new ActivityClickListener(this, 6));
        }


    }

    @Override
    public final void onStop() {
        // The popup is dismissed and needRound and isShow are cleared before super.onStop, so most
        // BLE events are ignored from here on.
        if(pop != null){
            pop.captureAndDismiss();
        }
        needRound = false;
        isShow = false;
        super.onStop();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Resetting isplay11 and isCameraInfo makes the camera button act as "no camera" until
        // camera info arrives again.
        isinitdoor = false;
        needRound = true;
        isShow = true;
        isplay11 = false;
        isCameraInfo = false;
        llNoCamera.setVisibility(View.GONE);

    }

    @Override
    public final void onPause() {
        super.onPause();
        // The countdown runnable and timer are stopped here, and onResume sets needRound again so
        // refreshView can restart them.
        mHandler.removeCallbacks(update_thread);
        if(timeCount != null){
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // With any network the device and its bound camera are loaded from the cloud. With none
        // (-1) the screen switches to BLE, starting the service, receiver and permission check on
        // the first start only.
        if (NetworkUtil.getNetworkType(this) != -1) {
            Log.e("111", "111");
            loadDeviceInfo();
            ApiRequests.getDeviceBindCameraInfo(this, mHandler, token, userId, deviceId, 12, 13, TAG);
        } else {
            if (isFirst) {
                isFirst = false;
                startBleService();
                registerBleReceiver();
                applypermission();
            }
            hasBleControl = true;
            mWifiDevice = new WifiDevice();
            AliDeviceVo vo = new AliDeviceVo();
            // The property list comes from keyJson, and the last bleCode entry sets both bleId and
            // bleCode.
            vo.setProperties((List) mGson.fromJson(keyJson, new PropertyListTypeToken19(this).getType()));
            if (mWifiDevice != null) {
                for (int i = 0; i < vo.getProperties().size(); i++) {
                    if (((PropertyVo) vo.getProperties().get(i)).key.equals("bleCode")) {
                        bleId = BleCodeUtils.toBleId(((PropertyVo) vo.getProperties().get(i)).value);
                        bleCode = ((PropertyVo) vo.getProperties().get(i)).value;
                    }
                }
            }
            setBarTitle(alias);
            if (!isConnect) {
                reconnectBle(1);
            }
            mWifiDevice.setPrimaryUser(primaryUser);
            mWifiDevice.setAliDeviceVo(vo);
            updateDeviceProperties(vo.properties);
        }
        try {
            // The latest assistance record is requested in both modes.
            ApiRequests.getLatestAssistanceRecord(this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // primaryUser is reset to 0 in the shared preferences when the screen is destroyed.
        editor.putInt("primaryUser",0);
        editor.commit();
        mHandler.removeCallbacks(update_thread);
        if(timeCount != null){
            timeCount.cancel();
            timeCount = null;
        }
        needRound = false;
        // BLE teardown happens only for these device types. EventBus, the receiver and the
        // service are released for every type.
        if (deviceType!=null&&(deviceType.equals("BLUETOOTH_EGB18")|| deviceType.equals("WIFIANDBLE_EGA15")|| "WIFIANDBLE_EGA13".equals(deviceType) || deviceType.equals("WIFIANDBLE_EGB")|| deviceType.equals("WIFIANDBLE_PGB") || deviceType.equals("WIFIANDBLE_PGA")|| deviceType.equals("WIFIANDBLE_EGA") || deviceType.equals("BLUETOOTH_EGA14"))) {
            firstConnected = false;
            isConnect = false;
            bleIsOpen = false;
            cancelConnectTimer();
            hindProDialog();
            disconnectBle();

        }
        // EventBus, the service and the receiver are released for every device type; the receiver
        // field is set to null after unregistering.
        EventBus.getDefault().unregister(this);
        if(intentService!=null){
            stopService(intentService);
        }
        if(receiver!=null) {
            unregisterReceiver(receiver);
        }
        receiver = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Denied permissions are only logged; BLE setup is not retried from here.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                String permission = permissions[i];
                Log.e(permission + "拒绝授权", "");
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage bleMessage) {
        // Types 0, 10 and 111–114 mark the screen as shown and are handled even after onStop;
        // every other type is dropped while isShow is false.
        if (bleMessage.type == 0 || bleMessage.type == 10 ||bleMessage.type == 111
          || bleMessage.type == 112 ||bleMessage.type == 113||bleMessage.type == 114) {
            isShow = true;

        }
        if(!isShow){
            return;
        }
        if (bleMessage.type == 0) {
            // A removal request deletes through the cloud when not connected. When connected it
            // first sends "FF bleId" with isDel set, so a failed write still ends in the cloud
            // delete.
            if(bleMessage.isInit){
                Log.e(isConnect+"","sss");
                if (!isConnect){
                    ApiRequests.deleteWifiDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                }else {
                    String menu = "FF " + bleId.trim();
                    isDel = true;
                    sendBleCommand(menu);
                }
            }
        }else if (bleMessage.type == 1) {
            // status true only updates the labels. false marks the link down and shows the
            // disconnect dialog for the first such event only.
            if (bleMessage.status == true) {
                tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
                imgRssId.setImageResource(R.mipmap.ble_n);
            } else {
                Log.e("蓝牙连接", "连接已断开11111");
                isConnect = false;
                if (firstConnected) {
                    firstConnected = false;
                    showDisconnectDialog();
                }
            }
        } else if (bleMessage.type == 2) {
            //=========连接成功===========
            if (mWifiDevice != null && mWifiDevice.getAliDeviceVo().getStatus() != null
                    && mWifiDevice.getAliDeviceVo().getStatus().intValue() == 1
                    && NetworkUtil.getNetworkType(this) != -1 && !hasBleControl) {
                // Reaching this return means the device is online through the cloud with a network
                // present and no BLE control, so the BLE connection is ignored.
                Log.e("return", "zuodaozhe");
                return;
            }
            // The online state is applied 1.2 s later by BleOnlineStatusTask.
            new Handler().postDelayed(new BleOnlineStatusTask(this),1200);
            Log.e(TAG + "蓝牙连接", "配对成功：address：" + address + "==");
        } else if (bleMessage.type == 3) {
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
            imgRssId.setImageResource(R.mipmap.ble_n);
        } else if (bleMessage.type == 4) {
            String name = bleMessage.name;
            String address = bleMessage.address;
            Log.e(name + "==" + deviceNo, "name==");
            // A scan result counts when its name contains deviceNo. The scan stops, the old link
            // is dropped, and the connection starts 300 ms later with that name.
            if (!TextUtils.isEmpty(deviceNo) && name.indexOf(deviceNo) != -1) {
                this.address = address;
                this.bleName = name;
                BleManager.getInstance().stopScan();
                disconnectBle();
                new Handler().postDelayed(new BleConnectRunnable18(this, name), 300);
            }
        } else if (bleMessage.type == 6) {//接收解析返回的数据
            String message = bleMessage.message;
            Log.e("接收数据", message + "接收的数据");
            beginClick = false;
            if (message != null) {
                // A frame starting with 0F triggers one SET_BLE_CODE request carrying bleCode. A
                // second such frame, with noSetCode already set, ends the connection wait and
                // either deletes the device (isDel) or asks the user to add it first.
                if (message.startsWith("0F") || message.startsWith("0f")) {
                    if (!noSetCode) {
                        noSetCode = true;
                        JSONObject setCodeRequest = new JSONObject();
                        try {
                            JSONObject emptyObject = new JSONObject();
                            setCodeRequest.put("bleCode", bleCode);
                            setCodeRequest.put("auth_en", 1);
                            setCodeRequest.put("type", "SET_BLE_CODE");
                            setCodeRequest.put("object", emptyObject);
                            String keyJson = setCodeRequest.toString();
                            Log.e("message11",keyJson);
                            controller.sendCommandLater(keyJson);
                        } catch (Exception e) {

                        }
                    } else {
                        cancelConnectTimer();
                        hindProDialog();
                        if (isDel){
                            ApiRequests.deleteWifiDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                        }else {
                            Toast.makeText(this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Frames starting with 32 or 41 are status frames for parseStatusMessage;
                    // anything else goes to mHandler as message 6.
                    if (message.startsWith("32") || message.startsWith("41")) {
                        hindProDialog();
                        Log.e("接收message", message + "isShowUpdata=" + isShowUpdata);
                        parseStatusMessage(message);
                    } else {
                        CommonUtils.sendHandlerMessage(mHandler, message, 6);
                    }
                }
            }
        } else if (bleMessage.type == 9) {
            isConnect = false;

        }else if(bleMessage.type == 111){
            String message = bleMessage.message;
            handleMenuClick(message);
        }else if(bleMessage.type == 112){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                }else {
                    vibrator.vibrate(70);
                }
                isclicked = true;
                new Handler().postDelayed(new NewWifiBleResetClickTask(this), 2000);
                Log.e(holidaystatus+"","holidaystatus");
                // Holiday status 0 leads to the schedule frame: "55 bleId 02" without a stored
                // schedule, or 01 followed by the 14 schedule bytes with one. Any other status
                // sends 00.
                if(holidaystatus == 0) {
                    if(TextUtils.isEmpty(str55)) {
                        String menu = "55 " + bleId.trim() + " 02";
                        sendBleCommand(menu);
                    }else {
                        // str55 needs at least 28 characters. Over BLE only the first 28 are split
                        // into bytes, while the cloud frame appends the whole string.
                        if(str55.length()>=28){
                            if (hasBleControl){
                                StringBuilder str = new StringBuilder();
                                str.append("55 ");
                                str.append(bleId.trim()).append(" 01 ");
                                str.append(str55, 0, 2).append(" ");
                                str.append(str55, 2, 4).append(" ");
                                str.append(str55, 4, 6).append(" ");
                                str.append(str55, 6, 8).append(" ");
                                str.append(str55, 8, 10).append(" ");
                                str.append(str55, 10, 12).append(" ");
                                str.append(str55, 12, 14).append(" ");
                                str.append(str55, 14, 16).append(" ");
                                str.append(str55, 16, 18).append(" ");
                                str.append(str55, 18, 20).append(" ");
                                str.append(str55, 20, 22).append(" ");
                                str.append(str55, 22, 24).append(" ");
                                str.append(str55, 24, 26).append(" ");
                                str.append(str55, 26, 28);
                                sendBleCommand(str.toString());
                            }else {
                                StringBuilder str = new StringBuilder();
                                str.append("55");
                                str.append(bleCode.trim()).append("01");
                                str.append(str55);
                                sendSetMenu(str.toString());
                                isSignOpen = true;
                            }
                        }

                    }
                } else {
                    if (hasBleControl){
                        String menu = "55 " + bleId.trim() + " 00";
                        sendBleCommand(menu);
                    }else {
                        sendSetMenu("55" + bleCode.trim() + "00");
                        isSignOpen = true;
                    }

                }


        }else if(bleMessage.type == 113){//设置假日模式
            // Event 113 sends function 32 with bleCode over the cloud. A message of 01 also sets
            // holidaystatus to 1 at once and refreshes the buttons.
            String menu = "32" + bleCode.trim();
            sendSetMenu(menu);
            if(TextUtils.equals(bleMessage.message,"01")){
                holidaystatus = 1;
                refreshCustomButtons();
            }
        }else if(bleMessage.type == 114){//进入设置时间
            // Event 114 opens the holiday settings screen with the same extras as menu code 05.
            Intent intent = new Intent(this,SmartSetHolidayActivity.class);
            mGson.toJson(mWifiDevice);
            intent.putExtra("deviceId",deviceId);
            intent.putExtra("deviceNo",deviceNo);
            intent.putExtra("deviceType",deviceType);
            intent.putExtra("bleCode",bleCode);
            intent.putExtra("holiday",holiday);
            intent.putExtra("hasBleControl",hasBleControl);
            intent.putExtra("bleId",bleId);
            startActivity(intent);
        } else if (bleMessage.type == 10) {
            Log.e("扫描设备", "扫描设备kaishi");
            // Event 10 marks Bluetooth as off in the status row and starts a new scan.
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
            imgRssId.setImageResource(R.mipmap.ble_n);
            BleManager.getInstance().startScan();
        }else if(bleMessage.type == 16){
            // Event 16 suppresses the disconnect dialog and posts WifiBleSendIdRunnable after 500
            // ms. On the first occurrence it also posts three startup tasks 100 ms apart, at 600,
            // 700 and 800 ms.
            noShowArte = true;
            new Handler().postDelayed(new WifiBleSendIdRunnable(this), 500);
            if (isFirst){
                isFirst = false;
                new Handler().postDelayed(new BleIdCommandSender(this),600);
                new Handler().postDelayed(new SendBleIdRunnable(this),700);
                new Handler().postDelayed(new SmartDoorTimeSyncTask(this),800);
            }
        }


    }

    public void onViewClicked(View view) {
        // An exception in any branch, including a JSONException from the put calls, is caught and
        // logged at the end.
        try {
            switch (view.getId()) {
                case R.id.title_imgbtn_right:
                    try {
                        if (mWifiDevice != null) {
                            Intent intent = new Intent(this, WifiDevicesSetActivity.class);
                            intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                            intent.putExtra("hasBleControl", hasBleControl);
                            intent.putExtra("deviceNo", deviceNo);
                            intent.putExtra("isSupportBle", true);
                            intent.putExtra("assistenValueNow", assistenValueNow);
                            intent.putExtra("meauVaule", meauVaule);
                            intent.putExtra("deviceType", deviceType);
                            intent.putExtra("bleId", bleId);
                            intent.putExtra("isBleWifi", hasBleControl);
                            intent.putExtra("isOpen24Mode", isOpen24Mode);
                            intent.putExtra("menuCodeList", menuCodeList);
                            // The settings screen receives both bleId and the blecode derived from
                            // it by BleCodeConverter.
                            intent.putExtra("blecode", BleCodeConverter.toBleCode("" + bleId.trim()));
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.layout_bluetooth_status:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    showSetTypeDialog();
                    break;
                case R.id.img_open1:
                case R.id.layout_open:
                    // The four custom buttons take codes from customButton by position: open 0–2,
                    // close 2–4, stop 4–6 and circle 6–8.
                    handleMenuClick((customButton.substring(0, 2)));
                    break;
                case R.id.img_stop1:
                case R.id.layout_stop:
                    handleMenuClick((customButton.substring(4, 6)));
                    break;
                case R.id.layout_close:
                    handleMenuClick((customButton.substring(2, 4)));
                    break;
                case R.id.img_switch1:
                case R.id.img_switch3:
                case R.id.img_switch2:
                case R.id.img_switch4:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    isclicked = true;
                    new Handler().postDelayed(new ResetClickFlagRunnable(this), 2000);
                    Log.e("holidaystatus", holidaystatus + "");
                    // Here status 0 or 1 leads to the schedule frame, 02 or 01 plus the schedule;
                    // any other status sends 00.
                    if (holidaystatus == 0 || holidaystatus == 1) {
                        if (TextUtils.isEmpty(str55)) {
                            sendBleCommand("55 " + bleId.trim() + " 02");
                            break;
                        }
                        if (str55.length() >= 28) {
                            if (hasBleControl) {
                                sendBleCommand("55 " + bleId.trim() + " 01 " + str55.substring(0, 2) + " " + str55.substring(2, 4) + " " + str55.substring(4, 6) + " " + str55.substring(6, 8) + " " + str55.substring(8, 10) + " " + str55.substring(10, 12) + " " + str55.substring(12, 14) + " " + str55.substring(14, 16) + " " + str55.substring(16, 18) + " " + str55.substring(18, 20) + " " + str55.substring(20, 22) + " " + str55.substring(22, 24) + " " + str55.substring(24, 26) + " " + str55.substring(26, 28));
                                break;
                            } else {
                                sendSetMenu("55" + bleCode.trim() + "01" + str55);
                                isSignOpen = true;
                                break;
                            }
                        }
                        // A schedule shorter than 28 characters sends nothing.
                        return;
                    }
                    if (hasBleControl) {
                        sendBleCommand("55 " + bleId.trim() + " 00");
                        return;
                    } else {
                        sendSetMenu("55" + bleCode.trim() + "00");
                        isSignOpen = true;
                        return;
                    }
                case R.id.ll_crirle_bg:
                    startPulseAnimation(ll_crirle_bg);
                    // The circle sends the same 04 05 frame as menu code 07; over the cloud its
                    // label goes along as the extra text.
                    if (hasBleControl) {
                        isSignOpen = true;
                        sendBleCommand("3A " + bleId.trim() + " 04 05");
                    } else {
                        JSONObject value1 = new JSONObject();
                        value1.put("type", "SET_MENU");
                        JSONObject object1 = new JSONObject();
                        object1.put("value", "3A" + bleCode.trim() + "0405");
                        value1.put("object", object1);
                        sendControlRequest(getResources().getString(R.string.parameters_remotre_egb_msg1), value1);
                        Log.e("doorLeft", doorLeft + "");
                        isSignOpen = true;
                        egb18signler = true;
                    }
                    break;
                case R.id.img_log:
                case R.id.ll_log:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    // Opening the log needs primaryUser 1 or an entry "5" in menuCodeList; a null
                    // menuCodeList stops the tap.
                    List<String> list = mGson.fromJson(menuCodeList, new TypeToken<List<String>>() {
                    }.getType());
                    if (menuCodeList == null) {
                        break;
                    }
                    int count = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals("5")) {
                            count++;
                        }
                    }
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals("5")) {
                            count++;
                        }
                    }
                    if (primaryUser == 0 && count == 0) {
                        showToastShort(getResources().getString(R.string.scene_txt_not_admin_not_opt));
                        break;
                    }
                    Intent objectOptLogAllActivity = new Intent(this, WifiDeviceOptRecordActivity.class);
                    objectOptLogAllActivity.putExtra("deviceId", deviceId);
                    objectOptLogAllActivity.putExtra("deviceType", deviceType);
                    objectOptLogAllActivity.putExtra("primaryUser", mWifiDevice.getPrimaryUser());
                    startActivity(objectOptLogAllActivity);
                    break;

                case R.id.img_timer:
                case R.id.ll_share:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    // Builds the same share JSON as the share button, with no primary-user check,
                    // and opens the sub-user list with it.
                    JSONObject json1 = new JSONObject();
                    json1.put("userId", userId);
                    json1.put("time", TimeUtils2.currentTimeSeconds());
                    json1.put("deviceType", deviceType);
                    json1.put("bluetoothDeviceId", deviceId);
                    json1.put("deviceId", deviceId);
                    json1.put("wifiDeviceId", mWifiDevice.getAliDeviceVo().getId() + "");
                    json1.put("language", MultiLanguageUtil.getLanguageCode());
                    openSubUserList(json1.toString());
                    break;

                case R.id.imgbtn_share:
                case R.id.tv_share:
                    try {
                        Log.e("mWifiDevice.getP", mWifiDevice.getPrimaryUser() + "");
                        // Sharing is allowed for primaryUser 1; other users get the not-admin
                        // toast.
                        if (primaryUser == 1) {
                            JSONObject shareRequest = new JSONObject();
                            shareRequest.put("userId", userId);
                            shareRequest.put("time", TimeUtils2.currentTimeSeconds());
                            shareRequest.put("deviceType", deviceType);
                            shareRequest.put("bluetoothDeviceId", deviceId);
                            shareRequest.put("deviceId", deviceId);
                            shareRequest.put("wifiDeviceId", mWifiDevice.getAliDeviceVo().getId() + "");
                            shareRequest.put("language", MultiLanguageUtil.getLanguageCode());
                            openSubUserList(shareRequest.toString());
                        } else {
                            showToastShort(getResources().getString(R.string.scene_txt_not_admin_not_opt));
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "Exception: " + e.getMessage());
                    }
                    break;
                case R.id.imgbtn_countdown:
                    // Opens the countdown task screen with the device serialized as JSON.
                    Intent intent = new Intent(this, WifiSocketCountdownActivity.class);
                    intent.putExtra("taskType", "COUNTDOWN");
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    startActivity(intent);
                    break;

                case R.id.imgbtn_sycn:
                case R.id.tv_sycn:
                    showSetDialog();
                    break;

                case R.id.ll_support:
                case R.id.img_part:
                    // In BLE mode this only stores meauVaule as the menuCode property. Otherwise
                    // it opens the assistance verification page with a signed timestamp, user id,
                    // token, language and the id of aliDeviceVo in the query.
                    if (hasBleControl) {
                        ArrayList<PropertyVo> propertyVos = new ArrayList<>();
                        PropertyVo propertyVo = new PropertyVo();
                        propertyVo.key = "menuCode";
                        propertyVo.value = meauVaule;
                        propertyVo.type = deviceType;
                        propertyVo.name = "menuCode";
                        propertyVos.add(propertyVo);
                        ApiRequests.updateDeviceProperties(this, token, userId, mWifiDevice.getAliDeviceVo().getId(), propertyVos, mHandler, 0, 31, TAG);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    String language = MultiLanguageUtil.getLanguageCode();
                    long time = CryptoUtils.currentTimestamp();
                    String timeStamp1 = CryptoUtils.sign(time);
                    String httpUrl = "?saasCode=JUJIANG&signature=" + timeStamp1 + "&timeStamp=" + time + "&platformCode=sylator&userId=" + userId + "&token=" + token + "&language=" + language + "&deviceId=" + mWifiDevice.getAliDeviceVo().getId();
                    bundle.putString("web_title", getString(R.string.remote_assistance_verification));
                    bundle.putString("web_url", "https://203.0.113.10/xhouse/static/connect_code.html" + httpUrl);
                    bundle.putString("deviceId", mWifiDevice.getAliDeviceVo().getId() + "");
                    Intent webIntent = new Intent(this, WebViewJsActivity.class);
                    webIntent.putExtras(bundle);
                    startActivity(webIntent);
                    break;

                case R.id.img_circle:
                case R.id.img_circle1:
                case R.id.layout_circle:
                    // The circle layout and its images use the fourth custom code at characters
                    // 6–8.
                    handleMenuClick((customButton.substring(6, 8)));
                    break;

                case R.id.view1:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    // Each colour swatch saves and applies its theme through applyThemeColor.
                    applyThemeColor(1);
                    break;
                case R.id.view2:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    applyThemeColor(2);
                    break;
                case R.id.view3:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    applyThemeColor(3);
                    break;
                case R.id.view4:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    applyThemeColor(4);
                    break;
                case R.id.tv_more:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    // Opens the button customisation screen with the current codes and
                    // holidaystatus.
                    Intent customizeIntent = new Intent(this, SmartdeviceCustomizeActivity.class);//自定义
                    customizeIntent.putExtra("customButton", customButton);
                    customizeIntent.putExtra("deviceId", deviceId);
                    customizeIntent.putExtra("hasBleControl", hasBleControl);
                    Log.e("holidaystatus", holidaystatus + "");
                    customizeIntent.putExtra("holidaystatus", holidaystatus);
                    startActivity(customizeIntent);
                    break;
                case R.id.tv_more_btn:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    // Opens the menu screen with the last raw status frame and the menuList codes.
                    Intent menuIntent = new Intent(this, SmartdeviceMenuActivity.class);//菜单
                    menuIntent.putExtra("message32", message32);
                    menuIntent.putExtra("deviceId", deviceId);
                    menuIntent.putExtra("deviceType", deviceType);
                    menuIntent.putExtra("bleId", bleId);
                    menuIntent.putExtra("bleCode", bleCode);
                    menuIntent.putExtra("deviceNo", deviceNo);
                    menuIntent.putExtra("menuList", menuList);
                    menuIntent.putExtra("hasBleControl", hasBleControl);
                    startActivity(menuIntent);
                    break;
                case R.id.tv_push:
                case R.id.img_push:
                case R.id.layout_push:
                    // Over BLE, push taps during the first 4 s only show the connecting dialog,
                    // and a disconnected link gets one reconnect attempt for every two taps, as in
                    // handleMenuClick.
                    if (hasBleControl) {
                        if (!isCanClick) {
                            showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                            break;
                        }
                        if (!isConnect) {
                            if (reconnect == 0) {
                                reconnectBle(2);
                                reconnect++;
                            } else {
                                reconnect = 0;
                                showToastShort(getString(R.string.add_bluetooth_disconnected));
                                break;
                            }
                        }
                    }
                    mRout = 4;
                    // A missing address marks the link down and starts a reconnect, but the tap
                    // continues to the adapter check.
                    if (address == null || "".equals(address)) {
                        Log.e("控制11", "控制" + isConnect);
                        isConnect = false;//是否连接设备
                        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));//蓝牙连接状态
                        imgRssId.setImageResource(R.mipmap.ble_n);
                        reconnectBle(3);
                    }
                    Log.e("控制22", "控制" + isConnect);
                    if (bleIsOpen == false) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                        break;
                    }
                    // Swing family: "3A", bleId, "0" + keyNum and 01, so keyNum 4 gives the byte
                    // 04; the cloud gets the same bytes without spaces.
                    if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType)
                            || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType)
                            || "WIFIANDBLE_PGA".equals(deviceType)) {
                        if (hasBleControl) {
                            sendBleCommand("3A " + bleId.trim() + " 0" + keyNum + " 01");
                            break;
                        }
                        JSONObject value = new JSONObject();
                        value.put("type", "SET_MENU");
                        JSONObject object = new JSONObject();
                        object.put("value", "3A" + bleCode.trim() + "0" + keyNum + "01");
                        value.put("object", object);
                        sendControlRequest(value);
                        break;
                    }
                    // Other types send the value of each property keyed "4" as a frame through
                    // sendBleCommand.
                    if (mWifiDevice.getAliDeviceVo() == null || mWifiDevice.getAliDeviceVo().getProperties() == null || mWifiDevice.getAliDeviceVo().getProperties().size() == 0) {
                        break;
                    }
                    Log.e("控制", "控制" + isConnect);
                    for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                        if (TextUtils.equals(mWifiDevice.getAliDeviceVo().getProperties().get(i).getKey(), "4")) {
                            String value1 = mWifiDevice.getAliDeviceVo().getProperties().get(i).value;
                            sendBleCommand(value1);
                        }
                    }
                    break;
                case R.id.ll_btn_camera:
                    // With camera info, API 26 and above toggle the in-screen preview, while older
                    // versions open the camera screen for every model except "XM".
                    if (isCameraInfo) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            togglePopup();
                        } else {
                            if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                                // XM cameras are not opened here
                            } else {
                                String theDeviceId = null;
                                String theCameraPwd = null;
                                // The serial and password come from the DeviceSerial and Content
                                // properties; the password is parsed from the Content JSON.
                                if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                                    for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                        if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                            theDeviceId = cameraInfo.getProperties().get(i).value;
                                        }
                                        if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                            String content = cameraInfo.getProperties().get(i).value;
                                            if (content != null) {
                                                CameraContentVo contentVo = mGson.fromJson(content, CameraContentVo.class);
                                                if (contentVo != null) {
                                                    theCameraPwd = contentVo.getDevicePwd();
                                                }
                                            }
                                        }
                                    }
                                }
                                Intent objectingGw1ccpActivity = new Intent(this, CameraGwDetailActivity.class);
                                objectingGw1ccpActivity.putExtra("alias", cameraInfo.getDeviceAlias());
                                objectingGw1ccpActivity.putExtra("account", accountGwell);
                                objectingGw1ccpActivity.putExtra("callID", theDeviceId);
                                objectingGw1ccpActivity.putExtra("cameraInfo", cameraInfo);
                                objectingGw1ccpActivity.putExtra("callPwd", theCameraPwd);
                                startActivity(objectingGw1ccpActivity);
                            }
                        }
                    } else {
                        // Without camera info, each tap toggles the no-camera hint.
                        isplay11 = !isplay11;
                        if (isplay11) {
                            llNoCamera.setVisibility(View.VISIBLE);
                        } else {
                            llNoCamera.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "onViewClicked: " + e.getMessage());
        }
    }

    @Override
    public final void showProDialog(String msg) {
        // One dialog is reused: the message is set only when the dialog is first created, so later
        // calls show it with the earlier text.
        if (dialog == null) {
            dialog = LoadingDialog2.create(this);
            LoadingDialog2.setMessage(msg);
            if (!this.isFinishing())
                dialog.show();
        } else {
            if (!this.isFinishing())
                dialog.show();
        }
    }

    @Override
    public final void showProDialog() {
        // Creates a new dialog on every call, replacing the field, and shows it with the default
        // loading text.
        dialog = LoadingDialog2.create(this);
        LoadingDialog2.setMessage(getResources().getString(R.string.foot_view_loading));
        dialog.show();
    }

    public static ImageView getSignalView(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.imgRssId;
    }

    public static TextView getCountDownText(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static TextView getTvStatus(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.tvStatus;
    }

    public static boolean isBleEnabledOf(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.bleIsOpen;
    }

    public static BleManager bleClientOf(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.controller;
    }

    public static void setBleControl(NewWifiBleSmartDoorDetailActivity activity, boolean hasBleControl) {
        activity.hasBleControl = hasBleControl;
    }

    /**
     * Asks the lock for one page of its card list: functionHex "17" or "18", then the page number.
     */
    public static void queryCardList(NewWifiBleSmartDoorDetailActivity activity, int page, String functionHex) {
        sendBleCommand(activity, page, functionHex);
    }

    public final void initBleManager() {
        // Starts the BLE service only; the receiver is registered separately through
        // initBleCallbacks.
        startBleService();
    }

    public final void initBleCallbacks() {
        registerBleReceiver();
    }
}
