/*
 * Controls one door controller, a two-leaf swinging door shown with rotated views or a sliding
 * door shown with a translated view, either directly over BLE or through server calls when a
 * network is present. onResume picks the mode. With a network it loads device and camera data from
 * the server. Without one it sets hasBleControl, starts BLEService, registers a broadcast
 * receiver, checks permissions, connects, and builds the device model from the keyJson extra.
 * Button presses in onViewClicked become space-separated hex commands that sendBleCommand writes
 * as bytes, or spaceless strings that sendServerCommand or setMenuProperty send to the server. BLE
 * events arrive on the main thread through EventBus; status replies flow into handleStatusMessage,
 * which decodes fixed hex offsets into door state, power and flags and drives the door animations,
 * while mHandler, timeCount and connectTimer are torn down across onPause, onStop and onDestroy.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.camera.CameraUtils;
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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import codec.HexCodec;
import app.constants.AppConstants;
import format.StringFormatUtils;
import logging.LogHelper;
import app.core.PermissionChecker;
import app.compat.PermissionRequester;
import protocol.BleProtocolHelper;
import text.StringBuilders;
import util.DateUtils;
import util.LoadAnimationTextView;
import util.LoadingDialog2;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;

public class RfBleSmartDoorDetailActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;
    /**
     * Raw userId string read from the xhouseiot preferences, kept unparsed and passed as the
     * account to camera popups and to CameraGwDetailActivity.
     */
    private String accountGwell;
    /**
     * BLE address of the matched device, stored when a type-4 scan event has a name containing
     * deviceNo; while null or empty, every control button marks the link offline and starts
     * connectBle.
     */
    private String address;
    String alias;
    boolean beginClick;
    /**
     * Raw bleCode property value; server-mode commands append it trimmed and without spaces, for
     * example "3A" + bleCode + "04" + "01".
     */
    String bleCode;
    /**
     * bleCode converted by BleProtocolHelper.toBleId; BLE commands place it after the command
     * token and split it on spaces, and each resulting token is written as one byte.
     */
    String bleId;
    private String bleName;
    String btnName1;
    CameraInfoVo cameraInfo;
    /**
     * Card list sent by sendCardSyncCommand in pages of 16; page i covers indexes (i-1)*16 to
     * (i-1)*16+15.
     */
    List<BleCardListVo> cardList;
    /**
     * Cards sent one per step by sendChosenCardCommand, where step i sends item i-1 and the step
     * after the last item reports success to the server.
     */
    List<BleCardListVo> chooseCardList;
    /**
     * RfBleConnectTimer started by connectBle; connectBle cancels the old one before starting a
     * new one and cancelConnectTimer cancels and clears it, so this class never leaves two
     * running.
     */
    private CountDownTimer connectTimer;
    Integer conuntDownData;
    private String deviceAlias;
    String deviceIcon;
    //设备id
    Long deviceId;
    String deviceNo;
    String deviceType;
    /**
     * Loading dialog shared by both showProDialog overloads and hindProDialog; hindProDialog only
     * dismisses it, so the same instance can be shown again.
     */
    LoadingDialog2 dialog;
    /**
     * Offline alert built by showDisconnectDialog, which dismisses a showing one before building
     * its replacement.
     */
    AlertDialog dialogDeConnectd;
    /**
     * Left-leaf state decoded from the latest status message, and the only door state for EGB
     * types: 0 starts a closing animation, 1 an opening animation, and resting states snap the
     * view to its position. doorNum, declared just below, is 1 for a single door; any other count
     * shows both leaf icons.
     */
    int doorLeft;
    //门的个数
    int doorNum;
    /**
     * Right-leaf state decoded at the same time as doorLeft for EGA types; the same codes apply,
     * except the right leaf turns to negative angles.
     */
    int doorRight;
    /**
     * 1 or 0 for device types outside the six EGA/EGB types, taken from the text after character
     * 10 of the status message.
     */
    int doorStatus;
    /**
     * Editor on the xhouseiot preferences; onDestroy resets primaryUser through it.
     */
    SharedPreferences.Editor editor;
    /**
     * Set by the circle button in server mode; the next EGB status with state 2 or 3 snaps the
     * sliding door to egb18Door once and then clears it.
     */
    boolean egb18signler;
    /**
     * Panel for the EGA types; toggleCameraPreview makes it INVISIBLE while a preview popup is
     * shown and VISIBLE again when the preview goes away.
     */
    RelativeLayout flEga14;
    FrameLayout flEgb18;
    /**
     * Shared by the left swing leaf and the sliding door; animateLeftDoor and animateSlideDoor
     * each cancel the running one before starting their own.
     */
    ObjectAnimator flipAnimator;
    /**
     * Right-leaf animator, cancelled and replaced on each animateRightDoor call.
     */
    ObjectAnimator flipAnimatorRight;
    /**
     * True once the screen runs in direct BLE mode, set when no network is found in onResume or
     * onNetworkChanged; it chooses BLE writes over server calls in commands, card sync and button
     * handling.
     */
    boolean hasBleControl;
    private String hostId;
    LinearLayout imgBtnCamera;
    ImageView imgCharge;
    ImageView imgCircle;
    ImageView imgCircle1;
    ImageView imgClose;
    ImageView imgDeviceIcon;
    ImageView imgDeviceIcon2;
    ImageView imgDeviceIconR;
    ImageView imgDeviceIconRight;
    ImageView imgDeviceIconegb;
    ImageView imgLog;
    ImageView imgOpen;
    ImageView imgPush;
    ImageView imgRssId;
    ImageView imgStop;
    ImageButton imgbtnAddcard;
    ImageButton imgbtnShare;
    ImageButton imgbtnSycn;
    /**
     * Intent used to start BLEService, kept so onDestroy can stop that same service; it stays null
     * on a screen that never entered BLE mode.
     */
    private Intent intentService;
    /**
     * True while a timed left-leaf or sliding-door animation runs. A zero-length snap sets it
     * false, and a state change in handleStatusMessage also clears it; while it is true, no new
     * opening or closing animation starts for that door.
     */
    boolean isAnim1;
    /**
     * Same as isAnim1, for the right leaf of an EGA door.
     */
    boolean isAnim2;
    /**
     * Cleared in onResume; while false, the camera button toggles the no-camera hint instead of
     * opening a preview.
     */
    boolean isCameraInfo;
    /**
     * Cleared in onCreate, which posts ClickEnableRunnable 4000 ms later; until then, in BLE mode,
     * control buttons only show the connecting dialog.
     */
    boolean isCanClick;
    /**
     * Set when the FF delete command is sent over BLE; afterwards a failed write or a reply
     * starting with 0F deletes the device on the server instead of reporting a disconnect.
     */
    boolean isDel;
    /**
     * Flag decoded from a status message and passed to the settings screen; 00 clears it, 01 sets
     * it, and any other value leaves it as it was.
     */
    boolean isOpen24Mode;
    boolean isShowUpdata;
    /**
     * Once set by the circle or part button, handleStatusMessage stops animating or snapping the
     * right leaf of an EGA door.
     */
    boolean isSignOpen;
    /**
     * Set when a card-sync page starts past the end of cardList; in server mode that send becomes
     * one batch upload of the whole list instead of a menu property.
     */
    boolean isSycnAll;
    /**
     * Chooses the remote-assistance form of the option dialog, state 39 with engineer name and
     * time, in showSetDialog.
     */
    boolean isSynAssisten;
    boolean isSynSend;
    boolean isinitdoor;
    /**
     * Preview on/off flag flipped on each camera toggle; onResume resets it so the next press
     * turns the preview on.
     */
    boolean isplay11;
    /**
     * JSON array of PropertyVo from the launching intent; in BLE mode Gson parses it to build the
     * device model without the server.
     */
    String keyJson;
    /**
     * Set to 4 for the six EGA/EGB types and written as the "0" + keyNum token of each 3A control
     * command; for other types it stays 0.
     */
    int keyNum;
    int lastAirStatus;
    /**
     * Previous left state; an animation starts only when the new state differs from this, so
     * repeated identical reports do not restart a running movement.
     */
    int lastDoorLeft;
    /**
     * Previous right state, used like lastDoorLeft.
     */
    int lastDoorRight;
    /**
     * Last reported right position in percent, used for zero-length snaps at lastpro2 * -0.8
     * degrees.
     */
    int lastpro2;
    /**
     * Previous EGB sensor mark; the timestamped sensor text is rebuilt only when the mark changes
     * to 1.
     */
    int lastsenceStatus;
    LinearLayout layoutBg;
    LinearLayout layoutCircle;
    LinearLayout layoutCircle1;
    LinearLayout layoutClose;
    LinearLayout layoutOpen;
    LinearLayout layoutOpen1;
    LinearLayout layoutPush;
    LinearLayout layoutRemindTime;
    LinearLayout layoutStop;
    LinearLayout layoutStop1;
    LinearLayout llAddcard;
    LinearLayout llNoCamera;
    LinearLayout llShare;
    LinearLayout llSysn;
    LoadAnimationTextView ltvStatus;
    float mCurrentFraction;
    /**
     * Built in onCreate with null serialization and no HTML escaping; used for the device JSON
     * handed to other screens and for parsing keyJson and camera Content values.
     */
    Gson mGson;
    private AnimatorSet mRightOutAnimatorSet;
    /**
     * Last control pressed: 1 open, 2 stop, 3 close, 4 push or circle.
     */
    int mRout;
    private DeviceOptionDialog mSetDialog;
    WifiDevice mWifiDevice;
    /**
     * Latest Switch_1 to Switch_4 and GateStatus values from updateProperties, stored by key so a
     * newer value overwrites the older one.
     */
    private Map<String, String> mapKeyStatus;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * From the intent; copied into mWifiDevice and forwarded to the card and log screens.
     */
    int primaryUser;
    private BluetoothStatusReceiver receiver;
    /**
     * Connect attempts made by control buttons while disconnected. The first such press calls
     * connectBle and raises it to 1; the next press while still disconnected resets it to 0 and
     * only shows a toast.
     */
    int reconnect;
    /**
     * Reported left position in percent, 0 closed and 100 fully open; animations multiply it by
     * 0.8 to get the rotationY angle, so 100 becomes 80 degrees.
     */
    float rotationLrft;
    /**
     * Reported right position in percent; its angle is rotationRight * -0.8, so 100 becomes -80
     * degrees.
     */
    float rotationRight;
    SharedPreferences sp;
    long stimel;
    /**
     * Poll timer restarted by restartRoundTimer; cancelled and cleared in onPause and onDestroy.
     */
    private CountDownTimer timeCount;
    /**
     * When set, updateProperties shows its minutes in the remind-time row even if the property
     * list is empty.
     */
    private TimingVo timeRemains;
    Integer timingTaskCount;
    ImageButton titleImgbtnRight;
    String token;
    TextView tvAddcard;
    TextView tvAirStatus;
    TextView tvBluetoothStatus;
    TextView tvClose;
    TextView tvCountdownTimes;
    TextView tvLimitStatus;
    TextView tvOpen;
    TextView tvOpen1;
    TextView tvPower;
    TextView tvPowerError1;
    TextView tvPowerError2;
    TextView tvPush;
    TextView tvRemindTime;
    TextView tvSenceStatus;
    TextView tvShare;
    TextView tvSingle;
    TextView tvSingle1;
    TextView tvStatus;
    TextView tvStop;
    TextView tvStop1;
    TextView tvSycn;
    TextView tvSycnAssistance;
    TextView tvTimingQuantity;
    TextView tvValidTime;
    Long userId;
    VibrationEffect vibe;
    Vibrator vibrator;
    private final int TIMER_FINISH = 22;
    Long leftTime = 0L; //剩余时间
    private boolean needRound = false; //是否需要轮询
    boolean isShowVer = true;
    private BleManager controller = BleManager.getInstance();
    boolean isConnect = false;
    //蓝牙是否开启
    private boolean bleIsOpen = false;
    /**
     * Allows the disconnect dialog only once; the first type-1 disconnect event clears it, and so
     * do clearFirstConnected and onDestroy.
     */
    private boolean firstConnected = true;
    //是否在线
    private boolean isShow = false;
    /**
     * Shared by onResume and the type-2 connect event: whichever runs first clears it, which
     * limits the offline setup and RfBleOnlineRunnable to one run each and enables the 32 refresh
     * on later resumes.
     */
    boolean isFirst = true;
    String doormessage = "";
    String engineerUser = "";
    String engineerCreateTime = "";
    String assistenValue = "";
    String assistenValueNow = "";
    String meauVaule = "";
    /**
     * Full-travel animation time in ms for the right leaf (EGA) or the sliding door (EGB); stays
     * 20000 until a status message long enough to carry it arrives.
     */
    int hightSleepTime1 = 20000;
    /**
     * Full-travel animation time in ms for the left leaf of an EGA door.
     */
    int hightSleepTime2 = 20000;
    /**
     * Current sliding-door offset in percent; when nonzero, animations start from it instead of
     * from the reported position.
     */
    float egb18Door = 0.0F;
    /**
     * Current left-leaf angle; when nonzero, animations start from it instead of from rotationLrft
     * * 0.8.
     */
    float egaleftDoor = 0.0F;
    /**
     * Current right-leaf angle, used like egaleftDoor for the right leaf.
     */
    float egaRightDoor = 0.0F;
    /**
     * Receives the numbered messages this class posts (6, 7, 17, 31 and others) and the replies of
     * the ApiRequests calls that are given mHandler.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new RfBleSmartDoorDetailHandler(this);
    /**
     * Removed from mHandler in onPause and onDestroy so it cannot run after the screen leaves the
     * foreground.
     */
    Runnable update_thread = new RfCountDownRunnable(this);
    int num = 0;
    /**
     * Last reported left position in percent, used for zero-length snaps at lastpro1 * 0.8 degrees
     * or, for EGB, as the slide percentage.
     */
    int lastpro1 = 0;

    /**
     * Static accessors like this take the activity as an argument so code outside an instance
     * method can read or set its private fields.
     */
    public static Integer getTimingTaskCount(RfBleSmartDoorDetailActivity activity) {
        return activity.timingTaskCount;
    }

    public static String getToken(RfBleSmartDoorDetailActivity activity) {
        return activity.token;
    }

    public static Runnable getUpdateThread(RfBleSmartDoorDetailActivity activity) {
        return activity.update_thread;
    }

    public static Long getUserId(RfBleSmartDoorDetailActivity activity) {
        return activity.userId;
    }

    public static void setBleIsOpen(RfBleSmartDoorDetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setCameraInfo(RfBleSmartDoorDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    /**
     * After this call, a disconnect event no longer shows the offline dialog.
     */
    public static void clearFirstConnected(RfBleSmartDoorDetailActivity activity) {
        activity.firstConnected = false;
    }

    public static void setConnect(RfBleSmartDoorDetailActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    public static void setShow(RfBleSmartDoorDetailActivity activity, boolean isShow) {
        activity.isShow = isShow;
    }

    public static void setLeftTime(RfBleSmartDoorDetailActivity activity, Long leftTime) {
        activity.leftTime = leftTime;
    }

    public static void setWifiDevice(RfBleSmartDoorDetailActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
    }

    public static void setTimeRemains(RfBleSmartDoorDetailActivity activity, TimingVo timeRemains) {
        activity.timeRemains = timeRemains;
    }

    public static void setTimingTaskCount(RfBleSmartDoorDetailActivity activity, Integer timingTaskCount) {
        activity.timingTaskCount = timingTaskCount;
    }

    /**
     * Asks the server for upgrade information for deviceId; the reply arrives on mHandler.
     */
    public static void requestUpgradeVersion(RfBleSmartDoorDetailActivity activity) {
        ApiRequests.getUpgradeVersionInfoV2(activity, activity.mHandler, activity.token, activity.userId,
                activity.deviceId, 18, 9, activity.TAG);
    }

    /**
     * Builds s, bleId and the four characters of toHexWord(i) as space-separated tokens. Each
     * token becomes one byte (the first byte of hexToBytes), so each must be a two-digit hex pair.
     * Over BLE the bytes are written; otherwise the same text with spaces removed goes to the
     * server as a SET_MENU property. Errors post message 17.
     */
    public static void sendKeyCommand(RfBleSmartDoorDetailActivity activity, int i, String s) {
        StringBuilder builder = new StringBuilder();
        builder.append(s);
        builder.append(" ");
        builder.append(activity.bleId);
        builder.append(" ");
        // The four characters of toHexWord(i) become two tokens: the first pair, then the last
        // pair.
        StringFormatUtils.appendSubstring(CommonUtils.toHexWord(i), 0, 2, builder, " ");
        String s1 = builder.append(CommonUtils.toHexWord(i).substring(2, 4)).toString();
        String[] split = CommandBuilderUtils.logAndSplit("\u53d1\u9001\u547d\u4ee4Data: ", s1, activity.TAG, " ");
        try {
            // Decoding happens before any send, so one bad token throws and nothing is written or
            // sent to the server.
            byte[] apkarray = new byte[split.length];
            for (int j = 0; j < split.length; j++) {
                apkarray[j] = HexCodec.hexToBytes(split[j])[0];
            }
            if (activity.hasBleControl) {
                activity.controller.write(apkarray);
            } else {
                activity.setMenuProperty(s1.replace(" ", ""));
            }
        } catch (Exception e) {
            CameraUtils.logError(e, new StringBuilder("error:"), activity.TAG);
            activity.mHandler.sendEmptyMessage(17);
        }
    }

    /**
     * Switches the screen into BLE mode when no network is found and BLE is not active yet, then
     * posts a refresh task in every case. The switch repeats the offline branch of onResume: start
     * BLEService, register the receiver, check permissions, rebuild mWifiDevice from keyJson and
     * take bleId from its bleCode property.
     */
    public static void onNetworkChanged(RfBleSmartDoorDetailActivity activity) {
        Log.e("\u7f51\u7edc\u4fe1\u606f", "" + NetworkUtil.getNetworkType(activity));
        // -1 is the value treated as "no network" here and in onResume; testing hasBleControl
        // first, and setting it below, keeps a second call from setting up the service and
        // receiver again.
        if (!activity.hasBleControl && NetworkUtil.getNetworkType(activity) == -1) {
            activity.startBleService();
            activity.registerReveiver();
            activity.applypermission();
            activity.hasBleControl = true;
            activity.mWifiDevice = new WifiDevice();
            AliDeviceVo aliDeviceVo = new AliDeviceVo();
            // keyJson is parsed fresh each time; a property keyed bleCode sets both bleCode and
            // the derived bleId, and a later duplicate overwrites an earlier one.
            aliDeviceVo.setProperties(activity.mGson.fromJson(activity.keyJson,
                    new PropertyListTypeToken3(activity).getType()));
            if (activity.mWifiDevice != null) {
                for (int i = 0; i < aliDeviceVo.getProperties().size(); i++) {
                    if (aliDeviceVo.getProperties().get(i).key.equals("bleCode")) {
                        activity.bleId = BleProtocolHelper.toBleId(aliDeviceVo.getProperties().get(i).value);
                        activity.bleCode = aliDeviceVo.getProperties().get(i).value;
                    }
                }
            }
            activity.setBarTitle(activity.alias);
            // Connects only when no link is marked up, so an existing connection is not reset.
            if (!activity.isConnect) {
                activity.connectBle();
            }
            activity.mWifiDevice.setPrimaryUser(activity.primaryUser);
            activity.mWifiDevice.setAliDeviceVo(aliDeviceVo);
            activity.updateProperties(aliDeviceVo.properties);
        }
        // The refresh is posted rather than run, so it executes after this call returns, on the
        // handler's thread.
        try {
            activity.mHandler.post(new RfSmartDoorRefreshTask(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startBleServiceFor(RfBleSmartDoorDetailActivity activity) {
        activity.startBleService();
    }

    public static void registerReceiverFor(RfBleSmartDoorDetailActivity activity) {
        activity.registerReveiver();
    }

    /**
     * page 0 syncs the time, other pages send up to 16 cards each
     */
    public static void sendCardSyncCommand(RfBleSmartDoorDetailActivity activity, int i) {
        // Page 0 builds the 10 time-sync command: bleId, then the year counted from 2000, the
        // month made one-based because Calendar.MONTH counts from 0, then day, hour, minute and
        // second. In 2024 the year value is 24 and March gives 3.
        if (i == 0) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            String s = CommandBuilderUtils.appendDateTime(day,
                    new StringBuilder("10 ").append(activity.bleId.trim()).append(" ")
                            .append(CommonUtils.toHexByte(year))
                            .append(CommonUtils.toHexByte(month)), hour, minute, second);
            if (s.equals("")) {
                Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
            } else {
                String[] split = CameraUtils.logAndSplit("\u53d1\u9001\u547d\u4ee4Data: ", s, activity.TAG, " ");
                try {
                    byte[] apkarray = new byte[split.length];
                    for (int j = 0; j < split.length; j++) {
                        apkarray[j] = HexCodec.hexToBytes(split[j])[0];
                    }
                    // A false write result, like an exception while decoding tokens, posts message
                    // 17.
                    if (!activity.controller.write(apkarray)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            // Card pages start with the 12 command token followed by bleId.
            StringBuilder builder = new StringBuilder("12 ");
            String s = StringFormatUtils.appendWithSeparator(activity.bleId, " ", builder);
            List<BleCardListVo> cardList = activity.cardList;
            if (cardList != null && cardList.size() > 0) {
                activity.showProDialog(activity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
                // Example with 20 cards: page 1 starts at 0 and sends indexes 0 to 15, page 2
                // starts at 16 and sends 16 to 19, and page 3 starts at 32, past the end, so it
                // only sends the 00 00 terminator and marks the sync finished.
                int start = (i - 1) * 16;
                String s1;
                if (start < activity.cardList.size()) {
                    // Page header: "12", bleId, then the page number split into two tokens by
                    // toHexWord.
                    s1 = StringBuilders.create(s).append(CommonUtils.toHexWord(i).substring(0, 2)).append(" ")
                            .append(CommonUtils.toHexWord(i).substring(2, 4)).append(" ").toString();
                    // lastPage is the zero-based index of the last block of 16: (20-1)/16 = 1,
                    // (32-1)/16 = 1, (33-1)/16 = 2. Every page up to lastPage is full, so the
                    // first loop always finds 16 cards, and the only page that reaches the second
                    // loop is lastPage + 1, which holds the remainder.
                    int lastPage = (activity.cardList.size() - 1) / 16;
                    if (lastPage >= i) {
                        CameraUtils.logPair(i, i, "===", "\u53d1\u9001ssss");
                        for (int j = 0; j < 16; j++) {
                            // Each card is appended to s1, so after the loop s1 holds the page
                            // header followed by every card of the page.
                            StringBuilder builder1 = StringBuilders.createWith(s1, "0");
                            int index = start + j;
                            String s2 = CommandBuilderUtils.appendCardId(activity.cardList.get(index), builder1, " 00 00 ");
                            // A card number that is null or not exactly eight characters ends the
                            // whole call, and nothing is sent for this page.
                            if (activity.cardList.get(index).getCardNo() == null
                                    || activity.cardList.get(index).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder builder2 = StringBuilders.create(s2);
                            // The eight-character card number goes out as four two-character
                            // parts, one byte each.
                            CommandBuilderUtils.appendCardNoPart(activity.cardList.get(index), 0, 2, builder2, " ");
                            CommandBuilderUtils.appendCardNoPart(activity.cardList.get(index), 2, 4, builder2, " ");
                            CommandBuilderUtils.appendCardNoPart(activity.cardList.get(index), 4, 6, builder2, " ");
                            s1 = CommandBuilderUtils.appendLastCardNoPart(activity.cardList.get(index), 6, 8, builder2, " ");
                            // Validity dates are split on "-" into year, month and day, and are
                            // appended only when both the start and the end are present.
                            if (activity.cardList.get(index).getValidStartTime() != null
                                    && activity.cardList.get(index).getValidEndTime() != null) {
                                String[] startTime = activity.cardList.get(index).getValidStartTime().split("-");
                                String[] endTime = activity.cardList.get(index).getValidEndTime().split("-");
                                StringBuilder builder3 = StringBuilders.create(s1);
                                // appendYear receives the range 2 to 4 of the year text; for
                                // "2024" that range is "24".
                                CommandBuilderUtils.appendYear(startTime[0], 2, 4, builder3);
                                builder3.append(CommonUtils.formatHexByteString(startTime[1]));
                                builder3.append(CommonUtils.formatHexByteString(startTime[2]));
                                CommandBuilderUtils.appendYear(endTime[0], 2, 4, builder3);
                                StringBuilder builder4 = builder3.append(CommonUtils.formatHexByteString(endTime[1]));
                                s1 = CommandBuilderUtils.appendDayAndBuild(endTime[2], builder4);
                            }
                        }
                    } else {
                        // Remainder page: starts at lastPage * 16, which equals this page's start,
                        // and runs to the end of cardList.
                        for (int j = lastPage * 16; j < activity.cardList.size(); j++) {
                            StringBuilder builder1 = StringBuilders.createWith(s1, "0");
                            String s2 = CommandBuilderUtils.appendCardId(activity.cardList.get(j), builder1, " 00 00 ");
                            if (activity.cardList.get(j).getCardNo() == null
                                    || activity.cardList.get(j).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder builder2 = StringBuilders.create(s2);
                            CommandBuilderUtils.appendCardNoPart(activity.cardList.get(j), 0, 2, builder2, " ");
                            CommandBuilderUtils.appendCardNoPart(activity.cardList.get(j), 2, 4, builder2, " ");
                            CommandBuilderUtils.appendCardNoPart(activity.cardList.get(j), 4, 6, builder2, " ");
                            s1 = CommandBuilderUtils.appendLastCardNoPart(activity.cardList.get(j), 6, 8, builder2, " ");
                            if (activity.cardList.get(j).getValidStartTime() != null
                                    && activity.cardList.get(j).getValidEndTime() != null) {
                                String[] startTime = activity.cardList.get(j).getValidStartTime().split("-");
                                String[] endTime = activity.cardList.get(j).getValidEndTime().split("-");
                                StringBuilder builder3 = StringBuilders.create(s1);
                                CommandBuilderUtils.appendYear(startTime[0], 2, 4, builder3);
                                builder3.append(CommonUtils.formatHexByteString(startTime[1]));
                                builder3.append(CommonUtils.formatHexByteString(startTime[2]));
                                CommandBuilderUtils.appendYear(endTime[0], 2, 4, builder3);
                                StringBuilder builder4 = builder3.append(CommonUtils.formatHexByteString(endTime[1]));
                                s1 = CommandBuilderUtils.appendDayAndBuild(endTime[2], builder4);
                            }
                        }
                    }
                } else {
                    // Starting past the end of cardList marks the sync finished and sends only the
                    // header followed by 00 00.
                    activity.isSycnAll = true;
                    s1 = StringBuilders.concat(s, "00 00");
                }
                if (s1.equals("")) {
                    Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                } else {
                    String[] split = CameraUtils.logAndSplit("\u53d1\u9001\u547d\u4ee4Data: ", s1, activity.TAG, " ");
                    try {
                        byte[] apkarray = new byte[split.length];
                        for (int j = 0; j < split.length; j++) {
                            apkarray[j] = HexCodec.hexToBytes(split[j])[0];
                        }
                        // In BLE mode every page is written. In server mode the end marker
                        // triggers one batch upload of cardList, closes the dialog and clears
                        // isSycnAll, while other pages go out as SET_MENU properties.
                        if (activity.hasBleControl) {
                            if (!activity.controller.write(apkarray)) {
                                activity.mHandler.sendEmptyMessage(17);
                            }
                        } else if (activity.isSycnAll) {
                            activity.isSycnAll = false;
                            Long userId = activity.userId;
                            String token = activity.token;
                            List<BleCardListVo> cards = activity.cardList;
                            Long deviceId = activity.deviceId;
                            ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, userId, deviceId, token,
                                    activity.TAG, cards);
                            activity.hindProDialog();
                            activity.showToastShort(activity.getResources()
                                    .getString(R.string.nblock_sycn_txt_sync_completed));
                        } else {
                            activity.setMenuProperty(s1.replace(" ", ""));
                        }
                    } catch (Exception e) {
                        CameraUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(17);
                    }
                }
            } else {
                String s1;
                // Without cards, i = -1 reports success to the server and sends the 00 00
                // terminator; any other page sends 00 01 followed by thirteen FF bytes. Both go
                // through the BLE controller whatever hasBleControl says.
                if (i != -1) {
                    s1 = StringBuilders.concat(s, "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF");
                    if (s1.equals("")) {
                        Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    s1 = StringBuilders.concat(s, "00 00");
                    Long userId = activity.userId;
                    String token = activity.token;
                    Long deviceId = activity.deviceId;
                    ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, userId, deviceId, token, activity.TAG);
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
                String[] split = CommandBuilderUtils.logAndSplit("\u53d1\u9001\u547d\u4ee4Data\uff0c\uff0c\uff0c: ", s1,
                        activity.TAG, " ");
                try {
                    byte[] apkarray = new byte[split.length];
                    for (int j = 0; j < split.length; j++) {
                        apkarray[j] = HexCodec.hexToBytes(split[j])[0];
                    }
                    if (!activity.controller.write(apkarray)) {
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
     * index 0 syncs the time, other indexes send one chosen card
     */
    public static void sendChosenCardCommand(RfBleSmartDoorDetailActivity activity, int i) {
        // Same time-sync command as page 0 of sendCardSyncCommand, except that bleId is not
        // trimmed here.
        if (i == 0) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            String s = CommandBuilderUtils.appendDateTime(day,
                    new StringBuilder("10 ").append(activity.bleId).append(" ")
                            .append(CommonUtils.toHexByte(year))
                            .append(CommonUtils.toHexByte(month)), hour, minute, second);
            if (!s.equals("")) {
                String[] split = CameraUtils.logAndSplit("\u53d1\u9001\u547d\u4ee4Data: ", s, activity.TAG, " ");
                try {
                    byte[] apkarray = new byte[split.length];
                    for (int j = 0; j < split.length; j++) {
                        apkarray[j] = HexCodec.hexToBytes(split[j])[0];
                    }
                    if (!activity.controller.write(apkarray)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            // A null chooseCardList sends nothing. Step i up to the list size sends item i-1; a
            // larger step reports every chosen card id to the server and closes the dialog.
            List<BleCardListVo> chooseCardList = activity.chooseCardList;
            if (chooseCardList != null) {
                if (i <= chooseCardList.size()) {
                    int position = i - 1;
                    String s;
                    // syncStatus 2 selects command 14 and leaves out validity dates; any other
                    // status uses command 13 and adds dates when both are present.
                    if (activity.chooseCardList.get(position).getSyncStatus().intValue() == 2) {
                        StringBuilder builder = new StringBuilder("14 ");
                        s = StringFormatUtils.appendWithSeparator(activity.bleId, " ", builder);
                    } else {
                        StringBuilder builder = new StringBuilder("13 ");
                        s = StringFormatUtils.appendWithSeparator(activity.bleId, " ", builder);
                    }
                    StringBuilder builder = StringBuilders.createWith(s, "0");
                    String s1 = CommandBuilderUtils.appendCardId(activity.chooseCardList.get(position), builder, " 00 00 ");
                    // A card number that is not exactly eight characters skips this step without
                    // sending or reporting anything.
                    if (activity.chooseCardList.get(position).getCardNo() != null
                            && activity.chooseCardList.get(position).getCardNo().length() == 8) {
                        StringBuilder builder1 = StringBuilders.create(s1);
                        CommandBuilderUtils.appendCardNoPart(activity.chooseCardList.get(position), 0, 2, builder1, " ");
                        CommandBuilderUtils.appendCardNoPart(activity.chooseCardList.get(position), 2, 4, builder1, " ");
                        CommandBuilderUtils.appendCardNoPart(activity.chooseCardList.get(position), 4, 6, builder1, " ");
                        String s2 = CommandBuilderUtils.appendLastCardNoPart(activity.chooseCardList.get(position), 6, 8,
                                builder1, " ");
                        if (activity.chooseCardList.get(position).getSyncStatus().intValue() != 2
                                && activity.chooseCardList.get(position).getValidStartTime() != null
                                && activity.chooseCardList.get(position).getValidEndTime() != null) {
                            String[] startTime = activity.chooseCardList.get(position).getValidStartTime().split("-");
                            String[] endTime = activity.chooseCardList.get(position).getValidEndTime().split("-");
                            StringBuilder builder2 = StringBuilders.create(s2);
                            CommandBuilderUtils.appendYear(startTime[0], 2, 4, builder2);
                            builder2.append(CommonUtils.formatHexByteString(startTime[1]));
                            builder2.append(CommonUtils.formatHexByteString(startTime[2]));
                            CommandBuilderUtils.appendYear(endTime[0], 2, 4, builder2);
                            StringBuilder builder3 = builder2.append(CommonUtils.formatHexByteString(endTime[1]));
                            s2 = CommandBuilderUtils.appendDayAndBuild(endTime[2], builder3);
                        }
                        if (!s2.equals("")) {
                            String[] split = CameraUtils.logAndSplit("\u53d1\u9001\u547d\u4ee4Data: ", s2,
                                    activity.TAG, " ");
                            try {
                                byte[] apkarray = new byte[split.length];
                                for (int j = 0; j < split.length; j++) {
                                    apkarray[j] = HexCodec.hexToBytes(split[j])[0];
                                }
                                if (i <= activity.chooseCardList.size() && !activity.controller.write(apkarray)) {
                                    activity.mHandler.sendEmptyMessage(17);
                                }
                            } catch (Exception e) {
                                CameraUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                                activity.mHandler.sendEmptyMessage(17);
                            }
                        }
                    }
                } else {
                    // Ids are sent as strings built from each card's getId().
                    ArrayList<String> list = new ArrayList<>();
                    for (int j = 0; j < activity.chooseCardList.size(); j++) {
                        list.add("" + activity.chooseCardList.get(j).getId());
                    }
                    ApiRequests.bluetoothSyncSuccessForCards(activity, activity.userId, activity.token, list,
                            activity.deviceId, activity.mHandler, activity.TAG);
                    activity.hindProDialog();
                }
            }
        }
    }

    public static void togglePreview(RfBleSmartDoorDetailActivity activity) {
        activity.toggleCameraPreview();
    }

    /**
     * Cancels any running poll timer so that only one exists. A fresh BleControlTimer starts
     * only while needRound is set. onResume sets needRound; onStop and onDestroy clear it.
     */
    public static void restartRoundTimer(RfBleSmartDoorDetailActivity activity) {
        CountDownTimer timeCount = activity.timeCount;
        if (timeCount != null) {
            timeCount.cancel();
            activity.timeCount = null;
        }
        if (activity.needRound) {
            CountDownTimer currentTimer = activity.timeCount;
            if (currentTimer == null) {
                activity.timeCount = new BleControlTimer(activity).start();
            } else {
                currentTimer.start();
            }
        }
    }

    /**
     * This and every other showToast variant in this class forward to showToastShort; only the
     * names differ.
     */
    public static void showToastMessage(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastText(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastHint(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastTip(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastNotice(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastResult(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastInfo(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastStatus(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastPrompt(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastReminder(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastFeedback(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String getAddress(RfBleSmartDoorDetailActivity activity) {
        return activity.address;
    }

    public static void showToastReply(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String getBleName(RfBleSmartDoorDetailActivity activity) {
        return activity.bleName;
    }

    public static void showToastResponse(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static CameraInfoVo getCameraInfo(RfBleSmartDoorDetailActivity activity) {
        return activity.cameraInfo;
    }

    public static void showToastNote(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static CountDownTimer getConnectTimer(RfBleSmartDoorDetailActivity activity) {
        return activity.connectTimer;
    }

    public static void showToastReport(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static BleManager getController(RfBleSmartDoorDetailActivity activity) {
        return activity.controller;
    }

    public static void showToastUpdate(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static Long getDeviceId(RfBleSmartDoorDetailActivity activity) {
        return activity.deviceId;
    }

    public static void showToastState(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String getDeviceNo(RfBleSmartDoorDetailActivity activity) {
        return activity.deviceNo;
    }

    public static void showToastCaption(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String getDeviceType(RfBleSmartDoorDetailActivity activity) {
        return activity.deviceType;
    }

    public static void showToastLabel(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static AlertDialog getDialogDeConnectd(RfBleSmartDoorDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static void showToastContent(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static SharedPreferences.Editor getEditor(RfBleSmartDoorDetailActivity activity) {
        return activity.editor;
    }

    public static void showToastAlert(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static boolean isConnect(RfBleSmartDoorDetailActivity activity) {
        return activity.isConnect;
    }

    public static void showToastOutcome(RfBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static boolean isShow(RfBleSmartDoorDetailActivity activity) {
        return activity.isShow;
    }

    public static boolean isShowVer(RfBleSmartDoorDetailActivity activity) {
        return activity.isShowVer;
    }

    public static Long getLeftTime(RfBleSmartDoorDetailActivity activity) {
        return activity.leftTime;
    }

    public static Gson getGson(RfBleSmartDoorDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(RfBleSmartDoorDetailActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(RfBleSmartDoorDetailActivity activity) {
        return activity.mSetDialog;
    }

    public static WifiDevice getWifiDevice(RfBleSmartDoorDetailActivity activity) {
        return activity.mWifiDevice;
    }

    public static SharedPreferences getSp(RfBleSmartDoorDetailActivity activity) {
        return activity.sp;
    }

    /**
     * Each call makes a new BluetoothStatusReceiver and stores it in receiver, which onDestroy
     * unregisters. The filter covers the app's own device-list, connect, message and stop actions,
     * plus adapter state, ACL link changes and screen on/off.
     */
    public final void registerReveiver() {
        receiver = new BluetoothStatusReceiver(this);
        IntentFilter filter = CameraUtils.createFilter("action.update.device.list",
                "action.connected.one.device", "action.receive.message", "action.stop.connect",
                "android.bluetooth.adapter.action.STATE_CHANGED");
        CameraUtils.addActions(filter, "android.bluetooth.device.action.ACL_DISCONNECTED",
                "android.bluetooth.device.action.ACL_CONNECTED", "android.intent.action.SCREEN_ON",
                "android.intent.action.SCREEN_OFF");
        // On API 33 (TIRAMISU) and above, registration goes through ReceiverRegistrar instead of
        // calling registerReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.registerBaseContextReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /***
     * 发送蓝牙指令
     */
    public final void sendBleCommand(String msg) {
        // An empty command only shows a toast; nothing is written.
        if (msg.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Tokens are split on single spaces and each becomes the first byte of its hex decoding,
        // so "FF 01" writes the two bytes 0xFF and 0x01.
        String[] split = CameraUtils.logAndSplit("\u53d1\u9001\u547d\u4ee4Data: ", msg, TAG, " ");
        try {
            byte[] apkarray = new byte[split.length];
            for (int i = 0; i < split.length; i++) {
                apkarray[i] = HexCodec.hexToBytes(split[i])[0];
            }
            boolean isWrite = controller.write(apkarray);
            Log.e("sss", "isWrite=" + isWrite);
            // While a delete is in progress (isDel), a failed write still removes the device on
            // the server; otherwise the link is marked down and message 7 is posted.
            if (!isWrite) {
                if (isDel) {
                    Long userId = this.userId;
                    String token = this.token;
                    Long deviceId = this.deviceId;
                    ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                } else {
                    isConnect = false;
                    mHandler.sendEmptyMessage(7);
                }
            }
        } catch (Exception e) {
            // A token that cannot be decoded also posts message 7, but leaves isConnect unchanged.
            CameraUtils.logError(e, new StringBuilder("error:"), TAG);
            mHandler.sendEmptyMessage(7);
        }
    }

    /**
     * 发送属性
     */
    public final void sendServerCommand(String command) {
        // Sends the spaceless command as a sub-device menu through hostId; on failure the
        // exception goes to the crash log and its message is posted as message 31.
        try {
            String token = this.token;
            Long userId = this.userId;
            Long deviceId = this.deviceId;
            String hostId = this.hostId;
            ApiRequests.setSubDeviceMenu(2, this, mHandler, userId, deviceId, token, command, hostId, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Wraps s as {"type":"SET_MENU","object":{"value":s}} and sends it for the id of mWifiDevice's
     * aliDeviceVo, with 30 and 31 as the reply message codes. mWifiDevice and its aliDeviceVo must
     * be set before the call.
     */
    public final void setMenuProperty(String s) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "SET_MENU");
            JSONObject object2 = new JSONObject();
            object2.put("value", s);
            object.put("object", object2);
            ApiRequests.sendWifiCode(this, token, userId, mWifiDevice.aliDeviceVo.id, object, "",
                    mHandler, 30, 31, TAG);
        } catch (JSONException e) {
            e.printStackTrace();
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Does nothing unless camera info is loaded and the API level is 26 (O) or higher. Each call
     * flips isplay11 and then shows or removes the matching popup: CameraPreviewPopWindow for the
     * XM model, CameraPopWindow for others.
     */
    public final void toggleCameraPreview() {
        if (isCameraInfo) {
            Log.e("daozge", "\u5230\u8fd911111");
            isplay11 = !isplay11;
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.e("daozge", "\u5230\u8fd9");
                if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                    if (isplay11) {
                        PopupWindow popXm = this.popXm;
                        // When an XM preview is already showing, no second popup is created.
                        if (popXm != null && popXm.isShowing()) {
                            return;
                        }
                        Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                        this.popXm = new CameraPreviewPopWindow(this, cameraInfo, accountGwell);
                        this.popXm.toggleTopPopup(imgBtnCamera);
                        if ("BLUETOOTH_EGA14".equals(deviceType) || "RF_BLE_EGA".equals(deviceType)
                                || "WIFIANDBLE_EGA".equals(deviceType)) {
                            // While a preview is on, the device's door panel becomes INVISIBLE,
                            // keeping its space in the layout, and the other panel stays GONE.
                            flEga14.setVisibility(View.INVISIBLE);
                            flEgb18.setVisibility(View.GONE);
                        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "RF_BLE_EGB".equals(deviceType)
                                || "WIFIANDBLE_EGB".equals(deviceType)) {
                            flEga14.setVisibility(View.GONE);
                            flEgb18.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        CameraPreviewPopWindow popXm = this.popXm;
                        if (popXm != null) {
                            // Turning an XM preview off destroys its player but keeps the popXm
                            // reference, which onDestroy uses again.
                            popXm.destroyPlayer();
                        }
                        if ("BLUETOOTH_EGA14".equals(deviceType) || "RF_BLE_EGA".equals(deviceType)
                                || "WIFIANDBLE_EGA".equals(deviceType)) {
                            flEga14.setVisibility(View.VISIBLE);
                            flEgb18.setVisibility(View.GONE);
                        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "RF_BLE_EGB".equals(deviceType)
                                || "WIFIANDBLE_EGB".equals(deviceType)) {
                            flEga14.setVisibility(View.GONE);
                            flEgb18.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (isplay11) {
                    Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                    this.pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                    this.pop.togglePopup(imgBtnCamera);
                    if ("BLUETOOTH_EGA14".equals(deviceType) || "RF_BLE_EGA".equals(deviceType)
                            || "WIFIANDBLE_EGA".equals(deviceType)) {
                        flEga14.setVisibility(View.INVISIBLE);
                        flEgb18.setVisibility(View.GONE);
                    } else if ("BLUETOOTH_EGB18".equals(deviceType) || "RF_BLE_EGB".equals(deviceType)
                            || "WIFIANDBLE_EGB".equals(deviceType)) {
                        flEga14.setVisibility(View.GONE);
                        flEgb18.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Turning a non-XM preview off calls captureAndDismiss, as onStop also does.
                    CameraPopWindow pop = this.pop;
                    if (pop != null) {
                        pop.captureAndDismiss();
                    }
                    if ("BLUETOOTH_EGA14".equals(deviceType) || "RF_BLE_EGA".equals(deviceType)
                            || "WIFIANDBLE_EGA".equals(deviceType)) {
                        flEga14.setVisibility(View.VISIBLE);
                        flEgb18.setVisibility(View.GONE);
                    } else if ("BLUETOOTH_EGB18".equals(deviceType) || "RF_BLE_EGB".equals(deviceType)
                            || "WIFIANDBLE_EGB".equals(deviceType)) {
                        flEga14.setVisibility(View.GONE);
                        flEgb18.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public final void showDisconnectDialog() {
        Dialog dialogDeConnectd = this.dialogDeConnectd;
        // Only one offline alert is kept: a showing one is dismissed before the new one is built.
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            this.dialogDeConnectd.dismiss();
            this.dialogDeConnectd.cancel();
        }
        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
        imgRssId.setVisibility(View.GONE);
        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new BleOfflineDialogListener(this));
        // The offline text above is set in any case; the alert itself is only shown while the
        // activity is not finishing, since a dialog shown from a finishing activity can fail with
        // a bad window token.
        if (!isFinishing()) {
            this.dialogDeConnectd = builder.show();
        }
    }

    /**
     * Replaces any open option dialog. With isSynAssisten it shows state 39 with the engineer, a
     * resource label and the creation time on separate lines; otherwise state 32 with empty
     * content. Back cancels it, touching outside does not.
     */
    public final void showSetDialog() {
        Dialog mSetDialog = this.mSetDialog;
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            this.mSetDialog = null;
        }
        String content;
        int state;
        if (isSynAssisten) {
            StringBuilder builder = new StringBuilder();
            builder.append(engineerUser);
            CameraUtils.appendString(getResources(), R.string.remote_assistance_people, builder, "\n");
            content = builder.append(engineerCreateTime).toString();
            state = 39;
        } else {
            content = "";
            state = 32;
        }
        this.mSetDialog = new DeviceOptionDialog(state, content, this, R.style.DialogTheme,
                new RfBleSmartDoorDialogListener(this));
        this.mSetDialog.setCancelable(true);
        this.mSetDialog.setCanceledOnTouchOutside(false);
        this.mSetDialog.show();
    }

    /**
     * Marks the link down before the controller disconnects and stops scanning, so buttons pressed
     * afterwards go through the reconnect path.
     */
    public final void disconnectBle() {
        isConnect = false;
        BleManager controller = this.controller;
        if (controller != null) {
            controller.disconnect();
            this.controller.stopScan();
        }
    }

    /**
     * Applies a property list from the server or from keyJson to the fields and the UI. A null or
     * empty list only refreshes the timeRemains row. Keys are matched entry by entry, so when a
     * key repeats, the later entry wins.
     */
    public final void updateProperties(List<PropertyVo> properties) {
        if (properties != null && properties.size() > 0) {
            deviceIcon = "";
            // The remind row starts hidden and reappears only if an unCloseDoor entry or
            // timeRemains is present.
            layoutRemindTime.setVisibility(View.INVISIBLE);
            for (int i = 0; i < properties.size(); i++) {
                // Only EGA types take doorNum from keyNum; the icon choice below runs for every
                // entry, so it reflects doorNum as it stands after that entry.
                if (("BLUETOOTH_EGA14".equals(deviceType) || "RF_BLE_EGA".equals(deviceType)
                        || "WIFIANDBLE_EGA".equals(deviceType))
                        && TextUtils.equals(properties.get(i).key, "keyNum")) {
                    doorNum = BleProtocolHelper.parseInt(properties.get(i).value);
                }
                if (doorNum == 1) {
                    imgDeviceIconR.setVisibility(View.GONE);
                    imgDeviceIconRight.setVisibility(View.GONE);
                    imgDeviceIcon2.setVisibility(View.VISIBLE);
                } else {
                    imgDeviceIconR.setVisibility(View.VISIBLE);
                    imgDeviceIconRight.setVisibility(View.VISIBLE);
                    imgDeviceIcon2.setVisibility(View.GONE);
                }
                if (TextUtils.equals(properties.get(i).key, "menuCode")) {
                    assistenValueNow = properties.get(i).value;
                }
                if (TextUtils.equals(properties.get(i).key, "unCloseDoor")) {
                    // unCloseDoor holds a millisecond timestamp; the elapsed time is taken in
                    // whole seconds. Example: 5430 s elapsed gives hour 1 and min (5430 % 3600) /
                    // 60 = 30, shown as 1, the hour label, 30 and the minute label; under one hour
                    // only the minutes appear.
                    long closeTime = BleProtocolHelper.parseLong(properties.get(i).value);
                    Long unClosedoorTime = closeTime;
                    layoutRemindTime.setVisibility(View.VISIBLE);
                    long time = Calendar.getInstance().getTimeInMillis();
                    //毫秒转秒
                    long timess = System.currentTimeMillis() / 1000L - closeTime / 1000L;
                    Log.e("syscyrrTime", "" + System.currentTimeMillis());
                    Log.e("syscyrrTime22222", time + "====");
                    Log.e("unCloseDoorTime=", "" + unClosedoorTime);
                    int hour = (int) (timess / 3600L);
                    int min = (int) (timess % 3600L / 60L);
                    Log.e("hour", "" + hour);
                    Log.e("min", "" + min);
                    if (hour > 0) {
                        StringBuilder builder = new StringBuilder().append(hour)
                                .append(getResources().getString(R.string.wifilcp_add_delay_txt_hour)).append(min);
                        CameraUtils.appendAndSetText(getResources(), R.string.wifilcp_add_delay_txt_minute,
                                builder, tvRemindTime);
                    } else {
                        StringBuilder builder = new StringBuilder().append(min);
                        CameraUtils.appendAndSetText(getResources(), R.string.wifilcp_add_delay_txt_minute,
                                builder, tvRemindTime);
                    }
                }
                // status values are decoded by handleStatusMessage, exactly as BLE status replies
                // are.
                if (TextUtils.equals(properties.get(i).key, "status")) {
                    handleStatusMessage(properties.get(i).value);
                }
                if ("BLUETOOTH_EGA14".equals(deviceType) || "RF_BLE_EGA".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType)
                        || "BLUETOOTH_EGB18".equals(deviceType) || "RF_BLE_EGB".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)) {
                }
                if (TextUtils.equals(properties.get(i).key, "bleCode")) {
                    bleId = BleProtocolHelper.toBleId(properties.get(i).value);
                    bleCode = properties.get(i).value;
                    Log.e("bleId", bleId);
                }
                if (TextUtils.equals(properties.get(i).key, "Switch_1")) {
                    mapKeyStatus.put(properties.get(i).key, properties.get(i).value);
                    // The icon is looked up in mWifiDevice at the same index i, so it lines up
                    // only when properties is mWifiDevice's own list or shares its order.
                    deviceIcon = ((PropertyVo) ActivityUtils.getPropertyAt(mWifiDevice, i)).icon;
                }
                if (TextUtils.equals(properties.get(i).key, "Switch_3")) {
                    mapKeyStatus.put(properties.get(i).key, properties.get(i).value);
                }
                if (TextUtils.equals(properties.get(i).key, "Switch_2")) {
                    mapKeyStatus.put(properties.get(i).key, properties.get(i).value);
                }
                if (TextUtils.equals(properties.get(i).key, "Switch_4")) {
                    mapKeyStatus.put(properties.get(i).key, properties.get(i).value);
                }
                if (TextUtils.equals(properties.get(i).key, "GateStatus")) {
                    mapKeyStatus.put(properties.get(i).key, properties.get(i).value);
                    // GateStatus "1" shows open; any other value shows closed.
                    if (properties.get(i).value.equals("1")) {
                        tvStatus.setText(R.string.wifi_rolling_door_open);
                        ltvStatus.setVisibility(View.GONE);
                    } else {
                        tvStatus.setText(R.string.wifi_rolling_door_closed);
                        ltvStatus.setVisibility(View.GONE);
                    }
                }
            }
        }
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
     * Requests any missing permission from AppConstants.permissionsBle with request code 1 and
     * stops there; onRequestPermissionsResult only logs denials and does not connect. With all
     * granted: unsupported BLE shows a toast, disabled Bluetooth asks the system to enable it with
     * request code 10 (onActivityResult only logs), and an enabled adapter sets bleIsOpen and
     * connects.
     */
    public final void applypermission() {
        boolean needTip = false;
        String[] permissionsBle = AppConstants.permissionsBle;
        for (int i = 0; i < permissionsBle.length; i++) {
            if (PermissionChecker.checkPermission(getApplicationContext(), permissionsBle[i])
                    != PackageManager.PERMISSION_GRANTED) {
                needTip = true;
            }
        }
        if (needTip) {
            PermissionRequester.requestPermissions(this, permissionsBle, 1);
        } else if (!BleManager.getInstance().initBle()) {
            showToastShort(getString(R.string.add_device_txt_unable_support_ble));
        } else if (!BleManager.getInstance().isBluetoothEnabled()) {
            showToastShort(getString(R.string.add_device_txt_must_open_ble));
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
        } else {
            //蓝牙已经开启
            bleIsOpen = true;
            connectBle();
        }
    }

    @Override
    public final void hindProDialog() {
        // Dismisses but keeps the dialog, so the next showProDialog(String) shows the same
        // instance again.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogHelper.logInt("resultCode: ", resultCode, TAG);
    }

    /**
     * Binds the views, reads preferences and intent extras, configures Gson, chooses the door
     * panel for the device type and holds button use back for 4000 ms. Mode selection and the
     * first BLE connection happen later, in onResume.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifible_smart_detail);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgDeviceIcon = (ImageView) findViewById(R.id.img_device_icon);
        imgDeviceIconR = (ImageView) findViewById(R.id.img_device_iconr);
        imgDeviceIconRight = (ImageView) findViewById(R.id.img_device_iconright);
        imgDeviceIcon2 = (ImageView) findViewById(R.id.img_device_icon2);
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
        imgDeviceIconegb = (ImageView) findViewById(R.id.img_device_iconegb);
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
        flEga14 = (RelativeLayout) findViewById(R.id.fl_ega14);
        flEgb18 = (FrameLayout) findViewById(R.id.fl_egb18);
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
        // Registered here and unregistered in onDestroy; onEventMainThread receives BLE events
        // only between the two.
        EventBus.getDefault().register(this);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26; below that the click handlers call vibrate(70L)
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe = CameraReceiverUtils.createShortVibration();
        }
        // userId stays null when no id is stored; accountGwell
        // keeps the raw string.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userId1 = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");
        // userId stays null when no id is stored; Long.parseLong needs a plain decimal string
        // here.
        if (!"".equals(userId1)) {
            userId = Long.parseLong(userId1);
        }
        // deviceId falls back to 0 when the extra is missing.
        deviceId = this.getIntent().getLongExtra("deviceId", 0L);
        deviceType = this.getIntent().getStringExtra("deviceType");
        deviceAlias = this.getIntent().getStringExtra("deviceAlias");
        address = this.getIntent().getStringExtra("address");
        hostId = this.getIntent().getStringExtra("hostId");
        deviceNo = this.getIntent().getStringExtra("deviceNo");
        alias = this.getIntent().getStringExtra("alias");
        primaryUser = this.getIntent().getIntExtra("primaryUser", 0);
        keyJson = this.getIntent().getStringExtra("keyJson");
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        mapKeyStatus = new HashMap<String, String>();
        // Only the six EGA/EGB types set keyNum to 4 and pick a panel; other types keep keyNum 0
        // and both panels as laid out.
        if ("BLUETOOTH_EGA14".equals(deviceType) || "RF_BLE_EGA".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType)) {
            keyNum = 4;
            flEga14.setVisibility(View.VISIBLE);
            flEgb18.setVisibility(View.GONE);
        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "RF_BLE_EGB".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)) {
            keyNum = 4;
            flEga14.setVisibility(View.GONE);
            flEgb18.setVisibility(View.VISIBLE);
        }
        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        imgBtnCamera.setVisibility(View.VISIBLE);
        //开门禁止按钮无效
        isCanClick = false;
        // ClickEnableRunnable is posted 4000 ms later; until it runs, BLE-mode control presses
        // only show the connecting dialog.
        new Handler().postDelayed(new ClickEnableRunnable(this), 4000L);
        int[] clickList = {R.id.title_imgbtn_right, R.id.img_open, R.id.img_stop, R.id.img_open1, R.id.img_stop1, R.id.img_close, R.id.img_timer,
                R.id.imgbtn_countdown, R.id.ll_btn_camera, R.id.img_push, R.id.tv_push, R.id.layout_push, R.id.img_circle, R.id.img_circle1,
                R.id.layout_circle, R.id.imgbtn_addcard, R.id.tv_addcard, R.id.imgbtn_share, R.id.tv_share, R.id.imgbtn_sycn, R.id.tv_sycn, R.id.img_log,
                R.id.img_part};
        // Each id gets its own ActivityClickListener with code 10; every id must exist in
        // activity_wifible_smart_detail, because findViewById returns null for a missing one and
        // the call would then throw.
        for (int i = 0; i < clickList.length; i++) {
            this.findViewById(clickList[i]).setOnClickListener(new ActivityClickListener(this, 10));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // commit writes synchronously, so primaryUser is already 0 in the preferences when this
        // method returns.
        editor.putInt("primaryUser", 0);
        editor.commit();
        // Stops the countdown runnable and the poll timer, and clears needRound, so
        // restartRoundTimer cannot start polling again after destruction.
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        needRound = false;
        if (popXm != null) {
            popXm.destroyPlayer();
        }
        // Unregistering before the BLE teardown means events produced by disconnectBle below no
        // longer reach this screen.
        EventBus.getDefault().unregister(this);
        // BLE teardown, stopping the service and unregistering the
        // receiver happen only for these six types.
        if (deviceType != null && (deviceType.equals("BLUETOOTH_EGB18") || deviceType.equals("RF_BLE_EGA")
                || deviceType.equals("RF_BLE_EGB") || deviceType.equals("WIFIANDBLE_EGA")
                || deviceType.equals("WIFIANDBLE_EGB") || deviceType.equals("BLUETOOTH_EGA14"))) {
            // firstConnected is cleared so that a late disconnect cannot show the offline dialog
            // while the screen goes away.
            firstConnected = false;
            isConnect = false;
            bleIsOpen = false;
            cancelConnectTimer();
            hindProDialog();
            disconnectBle();
            // intentService and receiver stay null unless BLE mode was entered, so a screen that
            // stayed online skips these steps.
            if (intentService != null) {
                this.stopService(intentService);
            }
            if (receiver != null) {
                this.unregisterReceiver(receiver);
            }
            receiver = null;
        }
    }

    /**
     * Handles BleMessage events on the main thread. Types 0 and 10 set isShow first; every other
     * type is dropped while isShow is false, which onStop sets. Type 0 deletes the device, types
     * 1, 3 and 9 show offline states, 2 schedules post-connect tasks, 4 matches a scan result, 6
     * handles received data and 10 starts scanning.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage event) {
        int type = event.type;
        if (type == 0 || type == 10) {
            isShow = true;
        }
        if (!isShow) {
            return;
        }
        if (type == 0) {
            // Delete request. Without a link, the server record is removed at once; with a link,
            // FF plus bleId is sent with isDel set, and the device's 0F reply or a failed write
            // then removes the record on the server.
            if (event.isInit) {
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
                if (!isConnect) {
                    Long userId = this.userId;
                    String token = this.token;
                    Long deviceId = this.deviceId;
                    ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                } else {
                    String s = "FF " + bleId.trim();
                    isDel = true;
                    sendBleCommand(s);
                }
            }
        } else if (type == 1) {
            // status true only shows the offline text; false marks the link down and shows the
            // alert the first time.
            if (event.status) {
                tvBluetoothStatus.setText(getResources().getString(R.string.device_wifible_bleoffline));
                tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                imgRssId.setVisibility(View.GONE);
            } else {
                Log.e("\u84dd\u7259\u8fde\u63a5", "\u8fde\u63a5\u5df2\u65ad\u5f0011111");
                isConnect = false;
                if (firstConnected) {
                    firstConnected = false;
                    showDisconnectDialog();
                }
            }
        } else if (type == 2) {
            // After pairing, RfBleSendIdTask runs at 1100 ms and RfBleCommandRunnable at 1200 ms
            // on every connect; RfBleOnlineRunnable runs at 1500 ms only while isFirst is still
            // set.
            new Handler().postDelayed(new RfBleSendIdTask(this), 1100L);
            new Handler().postDelayed(new RfBleCommandRunnable(this), 1200L);
            if (isFirst) {
                isFirst = false;
                new Handler().postDelayed(new RfBleOnlineRunnable(this), 1500L);
            }
            StringBuilder builder = new StringBuilder();
            String s = StringFormatUtils.appendWithSeparator(TAG, "\u84dd\u7259\u8fde\u63a5", builder);
            CameraUtils.logJoined(new StringBuilder("\u914d\u5bf9\u6210\u529f\uff1aaddress\uff1a"),
                    this.address, "==", s);
        } else if (type == 3) {
            Log.e("\u84dd\u7259\u8fde\u63a5", "\u8fde\u63a5\u5df2\u65ad\u5f00");
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
            imgRssId.setVisibility(View.GONE);
        } else if (type == 4) {
            String name = event.name;
            String address = event.address;
            // A scan result is used only when its name contains deviceNo; an empty deviceNo
            // matches nothing. The old link is dropped and BleConnectRunnable8 connects 300 ms
            // later with the matched name.
            if (!TextUtils.isEmpty(deviceNo) && name.indexOf(deviceNo) != -1) {
                this.address = address;
                bleName = name;
                BleManager.getInstance().stopScan();
                disconnectBle();
                new Handler().postDelayed(new BleConnectRunnable8(this, name), 300L);
            }
        } else if (type == 6) {
            String message = event.message;
            CameraUtils.logMessage("\u63a5\u6536\u6570\u636e", message, "\u63a5\u6536\u7684\u6570\u636e");
            beginClick = false;
            if (message != null) {
                // Replies are matched by their first two characters. 0F, in either case, ends the
                // connect wait by cancelling the timer and the dialog; 32 and 41 carry door
                // status; anything else is forwarded to mHandler as message 6.
                if (message.startsWith("0F") || message.startsWith("0f")) {
                    cancelConnectTimer();
                    hindProDialog();
                    if (isDel) {
                        Long userId = this.userId;
                        String token = this.token;
                        Long deviceId = this.deviceId;
                        ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                    } else {
                        Log.e("\u63a5\u6536\u7684\u6570\u636e", "\u63a5\u6536\u6570\u636edaozhe");
                        Toast.makeText(this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                    }
                } else if (message.startsWith("32") || message.startsWith("41")) {
                    hindProDialog();
                    Log.e("\u63a5\u6536message", message + "isShowUpdata=" + isShowUpdata);
                    handleStatusMessage(message);
                } else {
                    CommonUtils.sendHandlerMessage(mHandler, message, 6);
                }
            }
        } else if (type == 10) {
            Log.e("\u626b\u63cf\u8bbe\u5907", "\u626b\u63cf\u8bbe\u5907kaishi");
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
            imgRssId.setVisibility(View.GONE);
            // Type 10 shows the offline state and then starts a BLE scan, whose results come back
            // as type-4 events.
            BleManager.getInstance().startScan();
        } else if (type == 9) {
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            imgRssId.setVisibility(View.GONE);
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the countdown runnable and the poll timer while paused; onResume sets needRound
        // again so a later restartRoundTimer can resume polling.
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are only logged for each denial; no retry or connect follows here.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                CameraUtils.logAppended(new StringBuilder(), permissions[i], "\u62d2\u7edd\u6388\u6743", "");
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume resets the camera state, so a preview shown before leaving is treated as off
        // and the no-camera hint is hidden; needRound and isShow are set again after onStop
        // cleared them.
        isinitdoor = false;
        needRound = true;
        isShow = true;
        isplay11 = false;
        isCameraInfo = false;
        llNoCamera.setVisibility(View.GONE);
        // With a network, device info and bound camera info are fetched from the server; both
        // replies arrive on mHandler, the camera reply with codes 12 and 13.
        if (NetworkUtil.getNetworkType(this) != -1) {
            try {
                String token = this.token;
                Long userId = this.userId;
                Long deviceId = this.deviceId;
                ApiRequests.getWifiAndGsmDeviceInfo(this, mHandler, userId, deviceId, token, TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ApiRequests.getDeviceBindCameraInfo(this, mHandler, token, userId, deviceId, 12, 13, TAG);
        } else {
            // Offline, BLEService, the receiver and the permission check are set up only on the
            // first offline resume, and isFirst is cleared with it.
            if (isFirst) {
                isFirst = false;
                startBleService();
                registerReveiver();
                applypermission();
            }
            hasBleControl = true;
            mWifiDevice = new WifiDevice();
            AliDeviceVo aliDeviceVo = new AliDeviceVo();
            // The device model is rebuilt from keyJson on every offline resume, and bleCode and
            // bleId are taken from its bleCode property.
            aliDeviceVo.setProperties(mGson.fromJson(this.keyJson, new PropertyVoListTypeToken2(this).getType()));
            if (mWifiDevice != null) {
                for (int i = 0; i < aliDeviceVo.getProperties().size(); i++) {
                    if (aliDeviceVo.getProperties().get(i).key.equals("bleCode")) {
                        bleId = BleProtocolHelper.toBleId(aliDeviceVo.getProperties().get(i).value);
                        bleCode = aliDeviceVo.getProperties().get(i).value;
                    }
                }
            }
            setBarTitle(alias);
            if (!isConnect) {
                connectBle();
            }
            mWifiDevice.setPrimaryUser(primaryUser);
            mWifiDevice.setAliDeviceVo(aliDeviceVo);
            updateProperties(aliDeviceVo.properties);
        }
        //重新刷新一下bleId；
        if (!isFirst && bleId != null) {
            Log.e("onResume", "onResume");
            // isFirst is false after the first connect or the first offline resume, so this
            // refresh is never sent on the very first resume.
            sendBleCommand("32 " + bleId.trim());
        }
        // The assistance record is requested in both modes; its reply arrives on mHandler.
        try {
            String token = this.token;
            Long userId = this.userId;
            Long deviceId = this.deviceId;
            ApiRequests.getLatestAssistanceRecord(this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        // The camera popup is captured and dismissed, and needRound and isShow are cleared, so
        // polling cannot restart and most BLE events are ignored until onResume.
        if (pop != null) {
            pop.captureAndDismiss();
        }
        needRound = false;
        isShow = false;
        super.onStop();
    }

    /**
     * Routes every registered click by view id. Control buttons (open, stop, close, push, circle,
     * part) share a guard: in BLE mode they wait for isCanClick, reconnect on the first press
     * while disconnected and give up with a toast on the second, reconnect when no address is
     * known, and ask to enable Bluetooth when bleIsOpen is false. Any exception, including a
     * JSONException from the put calls, is caught and logged at the bottom.
     */
    public void onViewClicked(View view) {
        try {
            int id = view.getId();
            if (id == R.id.title_imgbtn_right) {
                try {
                    // Nothing opens until mWifiDevice exists; the settings screen receives the
                    // device JSON, both mode flags and blecode rebuilt from the trimmed bleId.
                    if (mWifiDevice != null) {
                        Intent intent = new Intent(this, WifiDevicesSetActivity.class);
                        intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                        intent.putExtra("hasBleControl", hasBleControl);
                        intent.putExtra("deviceNo", deviceNo);
                        intent.putExtra("assistenValueNow", assistenValueNow);
                        intent.putExtra("meauVaule", meauVaule);
                        intent.putExtra("deviceType", deviceType);
                        intent.putExtra("bleId", bleId);
                        intent.putExtra("hostId", hostId);
                        intent.putExtra("isBleWifi", hasBleControl);
                        intent.putExtra("isOpen24Mode", isOpen24Mode);
                        intent.putExtra("blecode", BleProtocolHelper.toBleCode("" + bleId.trim()));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            if (id == R.id.img_open || id == R.id.img_open1) {
                if (hasBleControl) {
                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    }
                    // The first press while disconnected starts connectBle and continues with the
                    // press; a second press while still disconnected resets reconnect and stops
                    // with a toast.
                    if (!isConnect) {
                        if (reconnect != 0) {
                            reconnect = 0;
                            showToastShort(getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                        connectBle();
                        reconnect++;
                    }
                }
                // Uses the API 26 VibrationEffect when available, otherwise a 70 ms vibration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70L);
                }
                Log.e("ssss", "\u70b9\u51fb\u4e86");
                if (hasBleControl) {
                    String address = this.address;
                    // No known address means no device has been matched yet: the link is marked
                    // down and a connect starts, but the press continues.
                    if (address == null || "".equals(address)) {
                        Log.e("\u63a7\u523611", "\u63a7\u5236" + isConnect);
                        isConnect = false;
                        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                        imgRssId.setVisibility(View.GONE);
                        connectBle();
                    }
                    Log.e("\u63a7\u523622", "\u63a7\u5236" + isConnect);
                    // bleIsOpen false asks the system to enable Bluetooth with request code 10 and
                    // drops the press.
                    if (!bleIsOpen) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                        return;
                    }
                }
                // Types outside the six EGA/EGB ones send the raw value of the property keyed "1"
                // as the BLE command instead.
                if (!"BLUETOOTH_EGA14".equals(deviceType) && !"BLUETOOTH_EGB18".equals(deviceType)
                        && !"RF_BLE_EGA".equals(deviceType) && !"RF_BLE_EGB".equals(deviceType)
                        && !"WIFIANDBLE_EGA".equals(deviceType) && !"WIFIANDBLE_EGB".equals(deviceType)) {
                    if (mWifiDevice.getAliDeviceVo() != null && mWifiDevice.getAliDeviceVo().getProperties() != null
                            && mWifiDevice.getAliDeviceVo().getProperties().size() != 0) {
                        Log.e("\u63a7\u5236", "\u63a7\u5236" + isConnect);
                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(mWifiDevice.getAliDeviceVo().getProperties().get(i).getKey(), "1")) {
                                sendBleCommand(mWifiDevice.getAliDeviceVo().getProperties().get(i).value);
                            }
                        }
                    }
                    return;
                }
                mRout = 1;
                if (hasBleControl) {
                    // BLE form: "3A", the bleId tokens, "0" + keyNum (04 for the EGA/EGB types),
                    // then the action byte, 01 for open; stop uses 03, close 02 and circle 04.
                    sendBleCommand("3A " + bleId.trim() + " 0" + keyNum + " 01");
                    return;
                }
                JSONObject object = new JSONObject();
                object.put("type", "SET_MENU");
                JSONObject object2 = new JSONObject();
                object.put("value", "3A" + bleCode.trim() + "0" + keyNum + "01");
                object.put("object", object2);
                // Server form: the same command with no spaces, built from bleCode instead of
                // bleId.
                String s = "3A" + bleCode.trim() + "0" + keyNum + "01";
                String btnName = tvOpen.getText().toString();
                sendServerCommand(s);
                return;
            }
            if (id == R.id.img_stop || id == R.id.img_stop1) {
                if (hasBleControl) {
                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    }
                    if (!isConnect) {
                        if (reconnect != 0) {
                            reconnect = 0;
                            showToastShort(getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                        connectBle();
                        reconnect++;
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70L);
                }
                if (hasBleControl) {
                    String address = this.address;
                    if (address == null || "".equals(address)) {
                        Log.e("\u63a7\u523611", "\u63a7\u5236" + isConnect);
                        isConnect = false;
                        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                        imgRssId.setVisibility(View.GONE);
                        connectBle();
                    }
                    Log.e("\u63a7\u523622", "\u63a7\u5236" + isConnect);
                    if (!bleIsOpen) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                        return;
                    }
                }
                // Unlike open, this gate leaves out BLUETOOTH_EGA14 and BLUETOOTH_EGB18, so those
                // two types take the property-3 path, which also pauses both door animators.
                if (!"RF_BLE_EGA".equals(deviceType) && !"RF_BLE_EGB".equals(deviceType)
                        && !"WIFIANDBLE_EGA".equals(deviceType) && !"WIFIANDBLE_EGB".equals(deviceType)) {
                    if (mWifiDevice.getAliDeviceVo() != null
                            && mWifiDevice.getAliDeviceVo().getProperties() != null
                            && mWifiDevice.getAliDeviceVo().getProperties().size() != 0) {
                        Log.e("\u63a7\u5236", "\u63a7\u5236" + isConnect);
                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(mWifiDevice.getAliDeviceVo().getProperties().get(i).getKey(), "3")) {
                                sendBleCommand(mWifiDevice.getAliDeviceVo().getProperties().get(i).value);
                                flipAnimator.pause();
                                flipAnimatorRight.pause();
                            }
                        }
                    }
                    return;
                }
                mRout = 2;
                if (hasBleControl) {
                    // Stop command, action byte 03.
                    sendBleCommand("3A " + bleId.trim() + " 0" + keyNum + " 03");
                    return;
                }
                JSONObject object = new JSONObject();
                object.put("type", "SET_MENU");
                new JSONObject();
                object.put("value", "3A" + bleCode.trim() + "0" + keyNum + "03");
                String s = "3A" + bleCode.trim() + "0" + keyNum + "03";
                String btnName = tvStop.getText().toString();
                sendServerCommand(s);
                return;
            }
            if (id == R.id.img_close) {
                if (hasBleControl) {
                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    }
                    if (!isConnect) {
                        if (reconnect != 0) {
                            reconnect = 0;
                            showToastShort(getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                        connectBle();
                        reconnect++;
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70L);
                }
                if (hasBleControl) {
                    String address = this.address;
                    if (address == null || "".equals(address)) {
                        Log.e("\u63a7\u523611", "\u63a7\u5236" + isConnect);
                        isConnect = false;
                        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                        imgRssId.setVisibility(View.GONE);
                        connectBle();
                    }
                    Log.e("\u63a7\u523622", "\u63a7\u5236" + isConnect);
                    if (!bleIsOpen) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                        return;
                    }
                }
                Log.e("\u63a7\u5236", "\u63a7\u5236" + isConnect);
                // As with stop, the two BLUETOOTH_ types take the property-2 path.
                if (!"RF_BLE_EGB".equals(deviceType) && !"RF_BLE_EGA".equals(deviceType)
                        && !"WIFIANDBLE_EGB".equals(deviceType) && !"WIFIANDBLE_EGA".equals(deviceType)) {
                    if (mWifiDevice.getAliDeviceVo() != null
                            && mWifiDevice.getAliDeviceVo().getProperties() != null
                            && mWifiDevice.getAliDeviceVo().getProperties().size() != 0) {
                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(mWifiDevice.getAliDeviceVo().getProperties().get(i).getKey(), "2")) {
                                sendBleCommand(mWifiDevice.getAliDeviceVo().getProperties().get(i).value);
                            }
                        }
                    }
                    return;
                }
                mRout = 3;
                if (hasBleControl) {
                    // Close command, action byte 02.
                    sendBleCommand("3A " + bleId.trim() + " 0" + keyNum + " 02");
                    return;
                }
                JSONObject object = new JSONObject();
                object.put("type", "SET_MENU");
                new JSONObject();
                object.put("value", "3A" + bleCode.trim() + "0" + keyNum + "02");
                String s = "3A" + bleCode.trim() + "0" + keyNum + "02";
                String btnName = tvClose.getText().toString();
                sendServerCommand(s);
                Log.e("huammen1", "" + rotationRight);
                Log.e("huammen2", "" + rotationLrft);
                return;
            }
            if (id == R.id.img_push || id == R.id.tv_push || id == R.id.layout_push) {
                if (hasBleControl) {
                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    }
                    if (!isConnect) {
                        if (reconnect != 0) {
                            reconnect = 0;
                            showToastShort(getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                        connectBle();
                        reconnect++;
                    }
                }
                // Push checks the address even in server mode, and it does not
                // vibrate.
                mRout = 4;
                // In server mode as well, a missing address marks the link down and starts
                // connectBle.
                String address = this.address;
                if (address == null || "".equals(address)) {
                    Log.e("\u63a7\u523611", "\u63a7\u5236" + isConnect);
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                    imgRssId.setVisibility(View.GONE);
                    connectBle();
                }
                Log.e("\u63a7\u523622", "\u63a7\u5236" + isConnect);
                if (hasBleControl && !bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }
                // Only EGA types send the 3A open command here; EGB and other types send the raw
                // value of the property keyed "4".
                if (!"BLUETOOTH_EGA14".equals(deviceType) && !"RF_BLE_EGA".equals(deviceType)
                        && !"WIFIANDBLE_EGA".equals(deviceType)) {
                    if (mWifiDevice.getAliDeviceVo() != null
                            && mWifiDevice.getAliDeviceVo().getProperties() != null
                            && mWifiDevice.getAliDeviceVo().getProperties().size() != 0) {
                        Log.e("\u63a7\u5236", "\u63a7\u5236" + isConnect);
                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(mWifiDevice.getAliDeviceVo().getProperties().get(i).getKey(), "4")) {
                                sendBleCommand(mWifiDevice.getAliDeviceVo().getProperties().get(i).value);
                            }
                        }
                    }
                    return;
                }
                if (hasBleControl) {
                    sendBleCommand("3A " + bleId.trim() + " 0" + keyNum + " 01");
                    return;
                }
                JSONObject object = new JSONObject();
                object.put("type", "SET_MENU");
                new JSONObject();
                object.put("value", "3A" + bleCode.trim() + "0" + keyNum + "01");
                String s = "3A" + bleCode.trim() + "0" + keyNum + "01";
                String btnName = tvPush.getText().toString();
                sendServerCommand(s);
                return;
            }
            if (id == R.id.img_circle || id == R.id.img_circle1 || id == R.id.layout_circle) {
                if (hasBleControl) {
                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    }
                    if (!isConnect) {
                        if (reconnect != 0) {
                            reconnect = 0;
                            showToastShort(getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                        connectBle();
                        reconnect++;
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70L);
                }
                if (hasBleControl) {
                    String address = this.address;
                    if (address == null || "".equals(address)) {
                        Log.e("\u63a7\u523611", "\u63a7\u5236" + isConnect);
                        isConnect = false;
                        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                        imgRssId.setVisibility(View.GONE);
                        connectBle();
                    }
                    Log.e("\u63a7\u523622", "\u63a7\u5236" + isConnect);
                    if (!bleIsOpen) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                        return;
                    }
                }
                mRout = 4;
                // Only the RF_BLE and WIFIANDBLE types send the 04 command; the BLUETOOTH_ and
                // other types send the raw value of the property keyed "4".
                if (!"RF_BLE_EGB".equals(deviceType) && !"WIFIANDBLE_EGB".equals(deviceType)
                        && !"RF_BLE_EGA".equals(deviceType) && !"WIFIANDBLE_EGA".equals(deviceType)) {
                    if (mWifiDevice.getAliDeviceVo() != null
                            && mWifiDevice.getAliDeviceVo().getProperties() != null
                            && mWifiDevice.getAliDeviceVo().getProperties().size() != 0) {
                        Log.e("\u63a7\u5236", "\u63a7\u5236" + isConnect);
                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(mWifiDevice.getAliDeviceVo().getProperties().get(i).getKey(), "4")) {
                                sendBleCommand(mWifiDevice.getAliDeviceVo().getProperties().get(i).value);
                            }
                        }
                    }
                    return;
                }
                if (hasBleControl) {
                    // BLE mode sets isSignOpen before sending; server mode also sets egb18signler
                    // so the next EGB resting status snaps the sliding door once.
                    isSignOpen = true;
                    sendBleCommand("3A " + bleId.trim() + " 0" + keyNum + " 04");
                    return;
                }
                JSONObject object = new JSONObject();
                object.put("type", "SET_MENU");
                new JSONObject();
                object.put("value", "3A" + bleCode.trim() + "0" + keyNum + "04");
                String s = "3A" + bleCode.trim() + "0" + keyNum + "04";
                String btnName = tvSingle.getText().toString();
                sendServerCommand(s);
                Log.e("doorLeft", "" + doorLeft);
                isSignOpen = true;
                egb18signler = true;
                return;
            }
            if (id == R.id.img_timer) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70L);
                }
                Intent intent = new Intent(this, WifiDeviceTimerListActivity.class);
                // Timers are only available through the server, so BLE mode shows a toast and
                // opens nothing.
                if (hasBleControl) {
                    showToastShort(getResources().getString(R.string.ble_settmie));
                    return;
                }
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                startActivity(intent);
                return;
            }
            if (id == R.id.imgbtn_countdown) {
                Intent intent = new Intent(this, WifiSocketCountdownActivity.class);
                intent.putExtra("taskType", "COUNTDOWN");
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                startActivity(intent);
                return;
            }
            if (id == R.id.imgbtn_sycn || id == R.id.tv_sycn) {
                showSetDialog();
                return;
            }
            // Share data carries the user, the current time from TimeUtils2, the device ids, the
            // type and the language code; wifiDeviceId needs mWifiDevice's aliDeviceVo, and any
            // failure is only logged.
            if (id == R.id.imgbtn_share || id == R.id.tv_share) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("userId", userId);
                    object.put("time", TimeUtils2.currentTimeSeconds());
                    object.put("deviceType", deviceType);
                    object.put("bluetoothDeviceId", deviceId);
                    object.put("deviceId", deviceId);
                    object.put("wifiDeviceId", "" + mWifiDevice.getAliDeviceVo().getId());
                    object.put("language", MultiLanguageUtil.getLanguageCode());
                    openShareQrCode(object.toString());
                } catch (Exception e) {
                    Log.d(TAG, "Exception: " + e.getMessage());
                }
                return;
            }
            if (id == R.id.imgbtn_addcard || id == R.id.tv_addcard) {
                Intent intent = new Intent(this, Ble092AddCardActivity.class);
                intent.putExtra("deviceId", "" + deviceId);
                intent.putExtra("primaryUser", "" + mWifiDevice.getPrimaryUser());
                intent.putExtra("deviceType", deviceType);
                // The add-card screen receives the device name, properties and id packed into a
                // BluetoothControlVo as JSON.
                BluetoothControlVo vo = new BluetoothControlVo();
                vo.setDeviceName(mWifiDevice.aliDeviceVo.getDeviceAlias());
                vo.setProperties(mWifiDevice.aliDeviceVo.properties);
                vo.setId(mWifiDevice.aliDeviceVo.getId());
                intent.putExtra("bluetooth", mGson.toJson(vo));
                startActivity(intent);
                return;
            }
            if (id == R.id.img_log) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70L);
                }
                Intent intent = new Intent(this, WifiDeviceOptRecordActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("primaryUser", mWifiDevice.getPrimaryUser());
                startActivity(intent);
                return;
            }
            // Vibrates before the guard. Only the RF_BLE and WIFIANDBLE types send anything: the
            // 33 command with bleId over BLE, or 33 plus bleCode to the server.
            if (id == R.id.img_part) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70L);
                }
                if (hasBleControl) {
                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    }
                    if (!isConnect) {
                        if (reconnect != 0) {
                            reconnect = 0;
                            showToastShort(getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                        connectBle();
                        reconnect++;
                    }
                }
                if (hasBleControl && !bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }
                if (!"RF_BLE_EGB".equals(deviceType) && !"RF_BLE_EGA".equals(deviceType)
                        && !"WIFIANDBLE_EGB".equals(deviceType) && !"WIFIANDBLE_EGA".equals(deviceType)) {
                    return;
                }
                if (hasBleControl) {
                    sendBleCommand("33 " + bleId.trim());
                    return;
                }
                JSONObject object = new JSONObject();
                object.put("type", "SET_MENU");
                new JSONObject();
                object.put("value", "33" + bleCode.trim());
                String s = "33" + bleCode.trim();
                getResources().getString(R.string.parameters_one_open);
                sendServerCommand(s);
                isSignOpen = true;
                return;
            }
            // With camera info loaded, API 26 and above toggle the preview popup; below that, the
            // XM model does nothing and other models open CameraGwDetailActivity. Without camera
            // info, the press only toggles the no-camera hint.
            if (id == R.id.ll_btn_camera) {
                if (isCameraInfo) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        toggleCameraPreview();
                        return;
                    }
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                        return;
                    }
                    List<PropertyVo> properties = cameraInfo.getProperties();
                    String callId = null;
                    String callPwd = null;
                    // The call id comes from DeviceSerial and the password from the devicePwd of
                    // the Content JSON; later matches overwrite earlier ones, and a missing entry
                    // leaves its value null.
                    if (properties != null && cameraInfo.getProperties().size() > 0) {
                        for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                callId = cameraInfo.getProperties().get(i).value;
                            }
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                String value = cameraInfo.getProperties().get(i).value;
                                if (value != null) {
                                    CameraContentVo vo = (CameraContentVo) mGson.fromJson(value, CameraContentVo.class);
                                    if (vo != null) {
                                        callPwd = vo.getDevicePwd();
                                    }
                                }
                            }
                        }
                    }
                    Intent intent = new Intent(this, CameraGwDetailActivity.class);
                    intent.putExtra("alias", cameraInfo.getDeviceAlias());
                    intent.putExtra("account", accountGwell);
                    intent.putExtra("callID", callId);
                    intent.putExtra("cameraInfo", cameraInfo);
                    intent.putExtra("callPwd", callPwd);
                    startActivity(intent);
                    return;
                }
                isplay11 = !isplay11;
                if (isplay11) {
                    llNoCamera.setVisibility(View.VISIBLE);
                    return;
                }
                llNoCamera.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), TAG);
        }
    }

    /**
     * Marks the link down and replaces the connect timer, and ShowConnectingDialogRunnable shows
     * the connecting dialog 200 ms later. Because the old timer is cancelled first, repeated
     * presses never stack RfBleConnectTimer instances.
     */
    public final void connectBle() {
        new Handler().postDelayed(new ShowConnectingDialogRunnable(this), 200L);
        Log.e("\u84dd\u7259\u8fde\u63a5", "\u8fde\u63a5\u5df2\u65ad\u5f00");
        isConnect = false;
        cancelConnectTimer();
        connectTimer = new RfBleConnectTimer(this).start();
    }

    @Override
    public final void showProDialog(String s) {
        // The message is set only when the dialog is first created; later calls reuse that dialog
        // and keep its first message.
        if (dialog == null) {
            dialog = LoadingDialog2.create(this);
            LoadingDialog2.setMessage(s);
            if (!isFinishing()) {
                dialog.show();
            }
        } else if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Once the timer is cleared, further calls do nothing.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Rotates a door view on Y about its top-left corner (pivot 0,0), from startRotation to
     * endRotation over durTime ms, after cancelling the running animation. A duration of 0 snaps
     * to the angle and leaves isAnim1 false; any other duration sets isAnim1 and posts
     * RfBleSmartDoorAnimResetRunnable on mHandler after the same delay.
     */
    public final void animateLeftDoor(View view, float startRotation, float endRotation, int durTime) {
        Log.e("hasgetrotionlef2t", "" + startRotation);
        Log.e("endRotationleft", "" + endRotation);
        Animator flipAnimator = this.flipAnimator;
        if (flipAnimator != null) {
            flipAnimator.cancel();
        }
        if (durTime == 0) {
            isAnim1 = false;
        } else {
            isAnim1 = true;
        }
        long duration = durTime;
        mHandler.postDelayed(new RfBleSmartDoorAnimResetRunnable(this), duration);
        this.flipAnimator = ObjectAnimator.ofFloat(view, "rotationY", startRotation, endRotation);
        CameraUtils.logInt(durTime, "", "durTime...");
        this.flipAnimator.setDuration(duration);
        this.flipAnimator.addUpdateListener(new RfBleDoorAnimationUpdateListener(this));
        view.setPivotX(0.0F);
        view.setPivotY(0.0F);
        this.flipAnimator.start();
    }

    /**
     * Right-leaf counterpart of animateLeftDoor, which uses isAnim2, flipAnimatorRight and
     * RfDetailAnimResetRunnable, with the pivot placed by screen shape instead of at the view's
     * edge.
     */
    public final void animateRightDoor(View view, float startRotation, float endRotation, int durTime) {
        Animator flipAnimatorRight = this.flipAnimatorRight;
        if (flipAnimatorRight != null) {
            flipAnimatorRight.cancel();
        }
        if (durTime == 0) {
            isAnim2 = false;
        } else {
            isAnim2 = true;
        }
        long duration = durTime;
        mHandler.postDelayed(new RfDetailAnimResetRunnable(this), duration);
        this.flipAnimatorRight = ObjectAnimator.ofFloat(view, "rotationY", startRotation, endRotation);
        this.flipAnimatorRight.addUpdateListener(new RightDoorAnimatorListener(this));
        this.flipAnimatorRight.setDuration(duration);
        // Width over height picks the pivot: 1080x2160 gives 0.5, so the pivot is 1080/3.95, about
        // 273 px; 1080x2400 gives 0.45, so it is 1080/4.2, about 257 px.
        double screenRate = (double) getResources().getDisplayMetrics().widthPixels
                / getResources().getDisplayMetrics().heightPixels;
        Log.e("screenRate", "" + screenRate);
        if (screenRate >= 0.475) {
            view.setPivotX((float) (getResources().getDisplayMetrics().widthPixels / 3.95));
        } else {
            view.setPivotX((float) (getResources().getDisplayMetrics().widthPixels / 4.2));
        }
        view.setPivotY(0.0F);
        this.flipAnimatorRight.start();
    }

    /**
     * Moves the sliding door left by a percentage scaled to screen width, with the same cancel,
     * isAnim1 and reset-runnable handling as animateLeftDoor.
     */
    public final void animateSlideDoor(View view, float startrotionX, float endRotationX, int durTime) {
        Animator flipAnimator = this.flipAnimator;
        if (flipAnimator != null) {
            flipAnimator.cancel();
        }
        if (durTime == 0) {
            isAnim1 = false;
        } else {
            isAnim1 = true;
        }
        long duration = durTime;
        mHandler.postDelayed(new RfBleSmartDoorResetAnimRunnable(this), duration);
        // Each percent is widthPixels/245.2 px, negated to move left; on a 1080 px wide screen,
        // 100 percent is about 440 px.
        this.flipAnimator = ObjectAnimator.ofFloat(view, "translationX",
                -(startrotionX * (float) (getResources().getDisplayMetrics().widthPixels / 245.2)),
                -(endRotationX * (float) (getResources().getDisplayMetrics().widthPixels / 245.2)));
        this.flipAnimator.setDuration(duration);
        this.flipAnimator.addUpdateListener(new RfDoorAnimListener(this));
        view.setPivotX(0.0F);
        view.setPivotY(0.0F);
        this.flipAnimator.start();
    }

    /**
     * 显示接收到的门状态数据并刷新界面
     */
    public final void handleStatusMessage(String strMess) {
        // The message is a hex string, two characters per byte, and fields are read at fixed
        // character offsets. Each block checks the length it needs, so a shorter message updates
        // fewer fields, and a message of ten characters or fewer only sets the signal icon. The
        // signal icon is hidden in BLE mode and shown in server mode.
        Log.e("message...", strMess);
        if (hasBleControl) {
            imgRssId.setVisibility(View.GONE);
        } else {
            imgRssId.setVisibility(View.VISIBLE);
        }
        if (strMess.length() > 10) {
            // EGA layout: 10-12 door count, 12-14 right state, 14-16 left state, 16-18 charging
            // flag, 18-24 power in thousandths, 24-26 tvAirStatus flag, 26-30 two error codes,
            // 30-32 isOpen24Mode, 32-34 power range, 34-38 right and left positions, 38-42 the two
            // travel times.
            if ("BLUETOOTH_EGA14".equals(deviceType) || "RF_BLE_EGA".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType)) {
                //双开门
                if (strMess.length() >= 24) {
                    doorNum = CommonUtils.hexToInt(strMess.substring(10, 12));
                    tvPower.setVisibility(View.VISIBLE);
                    if (doorNum == 1) {
                        imgDeviceIconR.setVisibility(View.GONE);
                        imgDeviceIconRight.setVisibility(View.GONE);
                        imgDeviceIcon2.setVisibility(View.VISIBLE);
                    } else {
                        imgDeviceIconR.setVisibility(View.VISIBLE);
                        imgDeviceIconRight.setVisibility(View.VISIBLE);
                        imgDeviceIcon2.setVisibility(View.GONE);
                    }
                    if (CommonUtils.hexToInt(strMess.substring(16, 18)) == 1) {
                        imgCharge.setVisibility(View.VISIBLE);
                    } else {
                        imgCharge.setVisibility(View.GONE);
                    }
                    Log.e("message....", "" + CommonUtils.hexToInt(strMess.substring(18, 24)) / 1000.0);
                    tvPower.setTextColor(getResources().getColor(R.color.green));
                    // Example: if the six characters decode to 24000, fl is 24.0, which lies
                    // between 23 and 30 and shows green as normal. 0 also shows green, 18000 shows
                    // red with the low label, and 31000 shows red with the high label.
                    double fl = CommonUtils.hexToInt(strMess.substring(18, 24)) / 1000.0;
                    if (fl <= 23.0) {
                        if (fl == 0.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityUtils.formatAndSetText("%.1f", new Object[]{ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl)},
                                    builder, " V", tvPower);
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder1 = builder.append(String.format("%.1f",
                                    ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl))).append(" V");
                            CameraUtils.appendAndSetText(getResources(), R.string.ble_door_power_low, builder1, tvPower);
                        }
                    } else if (fl >= 30.0) {
                        tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                        StringBuilder builder = new StringBuilder();
                        StringBuilder builder1 = builder.append(String.format("%.1f",
                                ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl))).append(" V");
                        CameraUtils.appendAndSetText(getResources(), R.string.ble_door_power_hight, builder1, tvPower);
                    } else {
                        tvPower.setTextColor(getResources().getColor(R.color.green));
                        StringBuilder builder = new StringBuilder();
                        ActivityUtils.formatAndSetText("%.1f", new Object[]{ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl)},
                                builder, " V", tvPower);
                    }
                }
                if (strMess.length() >= 26) {
                    lastAirStatus = CommonUtils.hexToInt(strMess.substring(24, 26));
                    if (lastAirStatus == 1) {
                        tvAirStatus.setVisibility(View.VISIBLE);
                    } else {
                        tvAirStatus.setVisibility(View.GONE);
                    }
                    // doorNum 0 reports both error bytes on two lines; doorNum 1 reports only the
                    // second byte, with different texts; other counts show neither. 00 hides a
                    // line, 01 and 02 show a text, and other codes leave the line as it was.
                    if (doorNum == 0) {
                        if (strMess.length() >= 30) {
                            if ("01".equals(strMess.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.VISIBLE);
                                tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error1));
                            }
                            if ("02".equals(strMess.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.VISIBLE);
                                tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error2));
                            }
                            if ("00".equals(strMess.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.GONE);
                            }
                            if ("01".equals(strMess.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error1));
                            }
                            if ("02".equals(strMess.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error2));
                            }
                            if ("00".equals(strMess.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.GONE);
                            }
                        }
                    } else if (doorNum == 1 && strMess.length() >= 30) {
                        if ("01".equals(strMess.substring(28, 30))) {
                            tvPowerError2.setVisibility(View.VISIBLE);
                            tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error3));
                        }
                        if ("02".equals(strMess.substring(28, 30))) {
                            tvPowerError2.setVisibility(View.VISIBLE);
                            tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error4));
                        }
                        if ("00".equals(strMess.substring(28, 30))) {
                            tvPowerError2.setVisibility(View.GONE);
                        }
                    }
                }
                if (strMess.length() >= 32) {
                    if ("00".equals(strMess.substring(30, 32))) {
                        isOpen24Mode = false;
                    } else if ("01".equals(strMess.substring(30, 32))) {
                        isOpen24Mode = true;
                    }
                }
                // The range byte overrides the power text set above: 00 uses 11.5 and 15 as the
                // low and high limits, 01 keeps 23 and 30. So 12.0 is normal under 00 but low
                // under 01.
                if (strMess.length() >= 34) {
                    tvPower.setTextColor(getResources().getColor(R.color.green));
                    double fl = CommonUtils.hexToInt(strMess.substring(18, 24)) / 1000.0;
                    if ("00".equals(strMess.substring(32, 34))) {
                        if (fl <= 11.5) {
                            if (fl == 0.0) {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityUtils.formatAndSetText("%.1f", new Object[]{ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl)},
                                        builder, " V", tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder builder1 = builder.append(String.format("%.1f",
                                        ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl))).append(" V");
                                CameraUtils.appendAndSetText(getResources(), R.string.ble_door_power_low, builder1, tvPower);
                            }
                        } else if (fl >= 15.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder1 = builder.append(String.format("%.1f",
                                    ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl))).append(" V");
                            CameraUtils.appendAndSetText(getResources(), R.string.ble_door_power_hight, builder1, tvPower);
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityUtils.formatAndSetText("%.1f", new Object[]{ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl)},
                                    builder, " V", tvPower);
                        }
                    } else if ("01".equals(strMess.substring(32, 34))) {
                        if (fl <= 23.0) {
                            if (fl == 0.0) {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityUtils.formatAndSetText("%.1f", new Object[]{ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl)},
                                        builder, " V", tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder builder1 = builder.append(String.format("%.1f",
                                        ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl))).append(" V");
                                CameraUtils.appendAndSetText(getResources(), R.string.ble_door_power_low, builder1, tvPower);
                            }
                        } else if (fl >= 30.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder1 = builder.append(String.format("%.1f",
                                    ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl))).append(" V");
                            CameraUtils.appendAndSetText(getResources(), R.string.ble_door_power_hight, builder1, tvPower);
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityUtils.formatAndSetText("%.1f", new Object[]{ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl)},
                                    builder, " V", tvPower);
                        }
                    }
                }
                // A travel time is the decoded byte in seconds plus two seconds, in ms: a byte
                // worth 10 gives 12000 ms. hightSleepTime1 times the right leaf and
                // hightSleepTime2 the left.
                if (strMess.length() >= 42) {
                    hightSleepTime1 = BleProtocolHelper.parseHex(strMess.substring(38, 40)) * 1000 + 2000;
                    hightSleepTime2 = BleProtocolHelper.parseHex(strMess.substring(40, 42)) * 1000 + 2000;
                }
                // Positions are percentages; the rotation fields and lastpro1/lastpro2 are updated
                // together.
                if (strMess.length() >= 38) {
                    int rightPosition = BleProtocolHelper.parseHex(strMess.substring(34, 36));
                    int leftPosition = BleProtocolHelper.parseHex(strMess.substring(36, 38));
                    rotationLrft = leftPosition;
                    rotationRight = rightPosition;
                    lastpro1 = leftPosition;
                    lastpro2 = rightPosition;
                }
                // States are read here without a further length check, so an EGA message must have
                // at least 16 characters.
                doorRight = BleProtocolHelper.parseHex(strMess.substring(12, 14));
                doorLeft = BleProtocolHelper.parseHex(strMess.substring(14, 16));
                StringBuilder doorBuilder = new StringBuilder();
                StringFormatUtils.appendSubstring(strMess, 12, 16, doorBuilder, ",rotationLrft=");
                Log.e("door.....",
                        doorBuilder.append(rotationLrft).append("rotationRight=").append(rotationRight).toString());
                // If either leaf reports 0 the screen shows closing; a leaf animates toward 0 only
                // when its previous state was not 0 and no timed animation of its own is running.
                if (doorLeft == 0 || doorRight == 0) {
                    //关门中
                    tvStatus.setText(R.string.device_wifible_doorstatus1);
                    ltvStatus.setVisibility(View.VISIBLE);
                    if (doorNum == 1) {
                        if (doorLeft == 0) {
                            CameraUtils.logWithInt(new StringBuilder("daozhe...==="), lastDoorLeft, "\u5230\u8fd9");
                            if (!isAnim1 && lastDoorLeft != 0) {
                                CameraUtils.logWithInt(new StringBuilder("daozhe==="), lastDoorLeft, "\u5230\u8fd9");
                                // Closing time scales with how far open the leaf is: time -
                                // time*0.01*(100 - pos) equals time*pos/100. With hightSleepTime2
                                // 20000 and rotationLrft 50, the leaf turns from 40 to 0 degrees
                                // in 10000 ms.
                                if (egaleftDoor != 0.0F) {
                                    animateLeftDoor(imgDeviceIcon, egaleftDoor, 0.0F,
                                            (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100.0F - egaleftDoor)));
                                } else {
                                    animateLeftDoor(imgDeviceIcon, (float) (rotationLrft * 0.8), 0.0F,
                                            (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100.0F - rotationLrft)));
                                }
                            }
                        }
                    } else {
                        // Mirrors the left leaf with negative angles; it is skipped while
                        // isSignOpen is set.
                        if (!isSignOpen) {
                            CameraUtils.logWithInt(new StringBuilder("doorRight=").append(doorRight)
                                    .append("lastDoorRight="), lastDoorRight, "qqqqqq");
                            if (doorRight == 0 && lastDoorRight != 0) {
                                CameraUtils.logWithInt(new StringBuilder("doorRight=").append(doorRight)
                                        .append("lastDoorRight="), lastDoorRight, "qqqqqq111");
                                if (!isAnim2) {
                                    // With hightSleepTime1 20000 and egaRightDoor -40, the
                                    // duration is 20000 - 20000*0.01*60 = 8000 ms.
                                    if (egaRightDoor != 0.0F) {
                                        animateRightDoor(imgDeviceIconRight, egaRightDoor, 0.0F,
                                                (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (egaRightDoor + 100.0F)));
                                    } else {
                                        animateRightDoor(imgDeviceIconRight, (float) (rotationRight * -0.8), 0.0F,
                                                (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (100.0F - rotationRight)));
                                    }
                                }
                            }
                        }
                        CameraUtils.logWithInt(new StringBuilder("doorLeft=").append(doorLeft)
                                .append("lastDoorLeft="), lastDoorLeft, "qqqqqq");
                        if (doorLeft == 0 && !isAnim1 && lastDoorLeft != 0) {
                            CameraUtils.logWithInt(new StringBuilder("doorLeft=").append(doorLeft)
                                    .append("lastDoorLeft="), lastDoorLeft, "qqqqqqt11111");
                            if (egaleftDoor != 0.0F) {
                                animateLeftDoor(imgDeviceIcon, egaleftDoor, 0.0F,
                                        (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100.0F - egaleftDoor)));
                            } else {
                                animateLeftDoor(imgDeviceIcon, (float) (rotationLrft * 0.8), 0.0F,
                                        (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100.0F - rotationLrft)));
                            }
                        }
                    }
                } else if (doorLeft == 1 || doorRight == 1) {
                    //开门中
                    tvStatus.setText(R.string.device_wifible_doorstatus0);
                    // Opening time is the remaining share, time*(1 - pos/100). With
                    // hightSleepTime2 20000 and rotationLrft 25, the leaf turns from 20 to 80
                    // degrees in 15000 ms.
                    ltvStatus.setVisibility(View.VISIBLE);
                    if (doorNum == 1) {
                        if (doorLeft == 1 && !isAnim1) {
                            if (egaleftDoor != 0.0F) {
                                animateLeftDoor(imgDeviceIcon, egaleftDoor, 80.0F,
                                        (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * egaleftDoor));
                            } else {
                                animateLeftDoor(imgDeviceIcon, (float) (rotationLrft * 0.8), 80.0F,
                                        (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * rotationLrft));
                            }
                        }
                    } else {
                        if (!isSignOpen) {
                            CameraUtils.logWithInt(new StringBuilder("doorRight=").append(doorRight)
                                    .append("lastDoorRight="), lastDoorRight, "qqqqqq");
                            if (doorRight == 1 && !isAnim2 && lastDoorRight != 1) {
                                CameraUtils.logWithInt(new StringBuilder("doorRight=").append(doorRight)
                                        .append("lastDoorRight="), lastDoorRight, "qqqqqq");
                                // Here egaRightDoor adds to the base time: with 20000 and -40, the
                                // duration is 20000*0.01*(-40) + 20000 = 12000 ms.
                                if (egaRightDoor != 0.0F) {
                                    animateRightDoor(imgDeviceIconRight, egaRightDoor, -80.0F,
                                            (int) (hightSleepTime1 * 0.01 * egaRightDoor + hightSleepTime1));
                                } else {
                                    animateRightDoor(imgDeviceIconRight, (float) (rotationRight * -0.8), -80.0F,
                                            (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * rotationRight));
                                }
                            }
                        }
                        CameraUtils.logWithInt(new StringBuilder("doorLeft=").append(doorLeft)
                                .append("lastDoorLeft="), lastDoorLeft, "qqqqqq");
                        if (doorLeft == 1 && !isAnim1 && lastDoorLeft != 1) {
                            Log.e("qqqqqq1111", "doorLeft=" + doorLeft + "lastDoorLeft=" + lastDoorLeft);
                            LogHelper.logBuilderInt(new StringBuilder(), lastDoorLeft, "", "door..222");
                            if (egaleftDoor != 0.0F) {
                                animateLeftDoor(imgDeviceIcon, egaleftDoor, 80.0F,
                                        (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * egaleftDoor));
                            } else {
                                animateLeftDoor(imgDeviceIcon, (float) (rotationLrft * 0.8), 80.0F,
                                        (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * rotationLrft));
                            }
                        }
                    }
                } else if (doorLeft == 3 && doorRight == 3) {
                    // 3 on both leaves is a resting state: the text is close_all when fully closed
                    // (both leaves at 0, or the left leaf for a single door) and door_c otherwise,
                    // and zero-length animations snap the leaves to their positions.
                    ltvStatus.setVisibility(View.GONE);
                    if (doorNum == 1) {
                        if (rotationLrft == 0.0F) {
                            tvStatus.setText(R.string.close_all);
                        } else {
                            tvStatus.setText(R.string.device_wifible_door_c);
                        }
                    } else if (rotationLrft == 0.0F && rotationRight == 0.0F) {
                        tvStatus.setText(R.string.close_all);
                    } else {
                        tvStatus.setText(R.string.device_wifible_door_c);
                    }
                    ltvStatus.setVisibility(View.GONE);
                    if (doorLeft != lastDoorLeft) {
                        isAnim1 = false;
                    }
                    if (doorRight != lastDoorRight) {
                        isAnim2 = false;
                    }
                    if (!isSignOpen) {
                        if (rotationRight != 0.0F) {
                            animateRightDoor(imgDeviceIconRight, egaRightDoor, egaRightDoor, 0);
                        } else {
                            animateRightDoor(imgDeviceIconRight, (float) (lastpro2 * -0.8), (float) (lastpro2 * -0.8), 0);
                        }
                    }
                    if (rotationLrft != 0.0F && egaleftDoor != 0.0F) {
                        animateLeftDoor(imgDeviceIcon, egaleftDoor, egaleftDoor, 0);
                    } else {
                        animateLeftDoor(imgDeviceIcon, (float) (lastpro1 * 0.8), (float) (lastpro1 * 0.8), 0);
                    }
                } else {
                    // Any other state combination rests open: the text is open_all at 100 and
                    // door_o otherwise, with the same zero-length snaps.
                    if (doorLeft != lastDoorLeft) {
                        isAnim1 = false;
                    }
                    if (doorRight != lastDoorRight) {
                        isAnim2 = false;
                    }
                    if (!isSignOpen) {
                        if (rotationRight != 100.0F) {
                            animateRightDoor(imgDeviceIconRight, egaRightDoor, egaRightDoor, 0);
                        } else {
                            animateRightDoor(imgDeviceIconRight, (float) (lastpro2 * -0.8), (float) (lastpro2 * -0.8), 0);
                        }
                    }
                    if (rotationLrft != 100.0F) {
                        animateLeftDoor(imgDeviceIcon, egaleftDoor, egaleftDoor, 0);
                    } else {
                        animateLeftDoor(imgDeviceIcon, (float) (lastpro1 * 0.8), (float) (lastpro1 * 0.8), 0);
                    }
                    ltvStatus.setVisibility(View.GONE);
                    if (doorNum == 1) {
                        if (rotationLrft == 100.0F) {
                            tvStatus.setText(R.string.open_all);
                        } else {
                            tvStatus.setText(R.string.device_wifible_door_o);
                        }
                    } else if (rotationLrft == 100.0F && rotationRight == 100.0F) {
                        tvStatus.setText(R.string.open_all);
                    } else {
                        tvStatus.setText(R.string.device_wifible_door_o);
                    }
                }
                // Stored last, so the next message can detect a change of state.
                lastDoorLeft = doorLeft;
                lastDoorRight = doorRight;
            } else if ("BLUETOOTH_EGB18".equals(deviceType) || "RF_BLE_EGB".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)) {
                //平移门
                String t11 = strMess.substring(10, 12);
                // EGB layout: 10-12 door state, 12-14 tvAirStatus flag, 14-16 error code, 16-18
                // isOpen24Mode, 18-20 position, 20-22 travel time in whole seconds (with no extra
                // two seconds here), 22-24 sensor mark, 24-26 charging flag, 26-28 power range,
                // 28-34 power in thousandths.
                if (strMess.length() >= 22) {
                    hightSleepTime1 = BleProtocolHelper.parseHex(strMess.substring(20, 22)) * 1000;
                }
                doorLeft = BleProtocolHelper.parseHex(t11);
                Log.e("doorLeft", "drro=" + doorLeft);
                if (strMess.length() >= 14) {
                    lastAirStatus = CommonUtils.hexToInt(strMess.substring(12, 14));
                    if (lastAirStatus == 1) {
                        tvAirStatus.setVisibility(View.VISIBLE);
                    } else {
                        tvAirStatus.setVisibility(View.GONE);
                    }
                }
                // Sensor, charging and power fields need at least 34 characters; the range byte ff
                // hides the power text and the charging icon.
                if (strMess.length() >= 34) {
                    int smark = CommonUtils.hexToInt(strMess.substring(22, 24));
                    if (CommonUtils.hexToInt(strMess.substring(24, 26)) == 1) {
                        imgCharge.setVisibility(View.VISIBLE);
                    } else {
                        imgCharge.setVisibility(View.GONE);
                    }
                    // The timestamped sensor text is rebuilt only when the mark changes to 1;
                    // while it stays 1, the old text and time remain.
                    if (smark == 1) {
                        if (lastsenceStatus != smark) {
                            StringBuilder builder = new StringBuilder("> ")
                                    .append(DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                            CameraUtils.appendAndSetText(getResources(), R.string.ble_door_sence_status1,
                                    builder, tvSenceStatus);
                        }
                        tvSenceStatus.setVisibility(View.VISIBLE);
                    } else {
                        tvSenceStatus.setVisibility(View.GONE);
                    }
                    lastsenceStatus = smark;
                    tvPower.setTextColor(getResources().getColor(R.color.green));
                    double fl = CommonUtils.hexToInt(strMess.substring(28, 34)) / 1000.0;
                    if ("00".equals(strMess.substring(26, 28))) {
                        tvPower.setVisibility(View.VISIBLE);
                        if (fl <= 11.5) {
                            if (fl == 0.0) {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityUtils.formatAndSetText("%.1f", new Object[]{ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl)},
                                        builder, " V", tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder builder1 = builder.append(String.format("%.1f",
                                        ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl))).append(" V");
                                CameraUtils.appendAndSetText(getResources(), R.string.ble_door_power_low, builder1, tvPower);
                            }
                        } else if (fl >= 15.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder1 = builder.append(String.format("%.1f",
                                    ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl))).append(" V");
                            CameraUtils.appendAndSetText(getResources(), R.string.ble_door_power_hight, builder1, tvPower);
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityUtils.formatAndSetText("%.1f", new Object[]{ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl)},
                                    builder, " V", tvPower);
                        }
                    } else if ("01".equals(strMess.substring(26, 28))) {
                        tvPower.setVisibility(View.VISIBLE);
                        if (fl <= 23.0) {
                            if (fl == 0.0) {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityUtils.formatAndSetText("%.1f", new Object[]{ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl)},
                                        builder, " V", tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder builder1 = builder.append(String.format("%.1f",
                                        ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl))).append(" V");
                                CameraUtils.appendAndSetText(getResources(), R.string.ble_door_power_low, builder1, tvPower);
                            }
                        } else if (fl >= 30.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder1 = builder.append(String.format("%.1f",
                                    ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl))).append(" V");
                            CameraUtils.appendAndSetText(getResources(), R.string.ble_door_power_hight, builder1, tvPower);
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityUtils.formatAndSetText("%.1f", new Object[]{ActivityUtils.appendStringAndGet(getResources(), R.string.ble_door_power, builder, fl)},
                                    builder, " V", tvPower);
                        }
                    } else if ("ff".equals(strMess.substring(26, 28).toLowerCase())) {
                        //没有数据
                        tvPower.setVisibility(View.GONE);
                        imgCharge.setVisibility(View.GONE);
                    }
                }
                if (strMess.length() >= 16) {
                    if ("01".equals(strMess.substring(14, 16))) {
                        tvPowerError1.setVisibility(View.VISIBLE);
                        tvPowerError1.setText(getResources().getString(R.string.ble_door_power2_error3));
                    }
                    if ("02".equals(strMess.substring(14, 16))) {
                        tvPowerError1.setVisibility(View.VISIBLE);
                        tvPowerError1.setText(getResources().getString(R.string.ble_door_power2_error4));
                    }
                    if ("00".equals(strMess.substring(14, 16))) {
                        tvPowerError1.setVisibility(View.GONE);
                    }
                }
                if (strMess.length() >= 18) {
                    if ("00".equals(strMess.substring(16, 18))) {
                        isOpen24Mode = false;
                    } else if ("01".equals(strMess.substring(16, 18))) {
                        isOpen24Mode = true;
                    }
                }
                if (strMess.length() >= 20) {
                    rotationLrft = lastpro1 = BleProtocolHelper.parseHex(strMess.substring(18, 20));
                    ActivityUtils.logFloat(new StringBuilder(), rotationLrft, "", "hasgetrotionLrft");
                }
                // 0 closes and 1 opens the slide, timed like the swing leaves: with
                // hightSleepTime1 20000 and rotationLrft 30, opening runs from 30 to 100 percent
                // in 14000 ms and closing from 30 to 0 in 6000 ms.
                if (doorLeft == 0) {
                    tvStatus.setText(R.string.device_wifible_doorstatus1);
                    ltvStatus.setVisibility(View.VISIBLE);
                    if (!isAnim1 && lastDoorLeft != 0) {
                        if (egb18Door != 0.0F) {
                            animateSlideDoor(imgDeviceIconegb, egb18Door, 0.0F,
                                    (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (100.0F - egb18Door)));
                        } else {
                            animateSlideDoor(imgDeviceIconegb, rotationLrft, 0.0F,
                                    (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (100.0F - rotationLrft)));
                        }
                    }
                } else if (doorLeft == 1) {
                    tvStatus.setText(R.string.device_wifible_doorstatus0);
                    ltvStatus.setVisibility(View.VISIBLE);
                    if (!isAnim1 && lastDoorLeft != 1) {
                        if (egb18Door != 0.0F) {
                            animateSlideDoor(imgDeviceIconegb, egb18Door, 100.0F,
                                    (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * egb18Door));
                        } else {
                            animateSlideDoor(imgDeviceIconegb, rotationLrft, 100.0F,
                                    (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * rotationLrft));
                        }
                    }
                } else if (doorLeft == 3) {
                    // States 3 and 2 are resting states: the text follows the position,
                    // egb18signler forces one snap, and a zero-length snap runs when the previous
                    // state differs.
                    if (rotationLrft == 0.0F) {
                        tvStatus.setText(R.string.close_all);
                    } else {
                        tvStatus.setText(R.string.device_wifible_door_c);
                    }
                    ltvStatus.setVisibility(View.GONE);
                    if (doorLeft != lastDoorLeft) {
                        isAnim1 = false;
                    }
                    cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), egb18signler, "", "egb18signler\u3002\u3002");
                    if (egb18signler) {
                        animateSlideDoor(imgDeviceIconegb, egb18Door, egb18Door, 0);
                        egb18signler = false;
                    }
                    //具体角度不相同有需要动画
                    if (!isAnim1 && lastDoorLeft != 0) {
                        if (lastpro1 != 0) {
                            if (egb18Door != 0.0F) {
                                animateSlideDoor(imgDeviceIconegb, egb18Door, egb18Door, 0);
                            } else {
                                animateSlideDoor(imgDeviceIconegb, lastpro1, lastpro1, 0);
                            }
                        } else {
                            animateSlideDoor(imgDeviceIconegb, lastpro1, lastpro1, 0);
                        }
                    }
                } else if (doorLeft == 2) {
                    if (rotationLrft == 100.0F) {
                        tvStatus.setText(R.string.open_all);
                    } else {
                        tvStatus.setText(R.string.device_wifible_door_o);
                        animateSlideDoor(imgDeviceIconegb, egb18Door, egb18Door, 0);
                    }
                    ltvStatus.setVisibility(View.GONE);
                    if (doorLeft != lastDoorLeft) {
                        isAnim1 = false;
                    }
                    cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), egb18signler, "", "egb18signler\u3002\u3002");
                    if (egb18signler) {
                        animateSlideDoor(imgDeviceIconegb, egb18Door, egb18Door, 0);
                        egb18signler = false;
                    }
                    //具体角度不相同有需要动画
                    if (!isAnim1 && lastDoorLeft != 1) {
                        ActivityUtils.logFloat(new StringBuilder(), egb18Door, "", "egb18Door==");
                        if (lastpro1 != 100) {
                            if (egb18Door != 0.0F) {
                                animateSlideDoor(imgDeviceIconegb, egb18Door, egb18Door, 0);
                            } else {
                                animateSlideDoor(imgDeviceIconegb, lastpro1, lastpro1, 0);
                            }
                        } else {
                            animateSlideDoor(imgDeviceIconegb, lastpro1, lastpro1, 0);
                        }
                    }
                }
                // Clearing isAnim1 on a change lets the next report start a new animation even if
                // the reset runnable has not run yet.
                if (doorLeft != lastDoorLeft) {
                    isAnim1 = false;
                }
                lastDoorLeft = doorLeft;
            } else {
                // Other device types carry a single state after character 10: exactly 01 shows
                // open and exactly 00 shows closed; any other text changes nothing.
                String state = strMess.substring(10);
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
    }

    /**
     * The QR screen receives the share JSON and the device type.
     */
    public final void openShareQrCode(String shareJson) {
        Intent intent = new Intent(this, ShareQrCodeActivity.class);
        Log.e(TAG + "shareJson", shareJson);
        intent.putExtra("shareJson", shareJson);
        intent.putExtra("deviceType", deviceType);
        startActivity(intent);
    }

    /**
     * Keeps the intent in intentService so onDestroy stops the same service, then initialises
     * BleManager.
     */
    public final void startBleService() {
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
    }

    @Override
    public final void showProDialog() {
        // Always creates a new dialog and replaces the field, unlike the overload that takes a
        // message.
        LoadingDialog2 loadingDialog = dialog = LoadingDialog2.create(this);
        cn.jiguang.a.LogAndViewSteps.setLoadingMessage(getResources(), R.string.foot_view_loading, loadingDialog);
        dialog.show();
    }


    /**
     * Same as onNetworkChanged.
     */
    public static void initBleDevice(RfBleSmartDoorDetailActivity activity) {
        onNetworkChanged(activity);
    }

    /**
     * Only starts BLEService; the receiver is not registered here.
     */
    public final void initBluetoothAdapter() {
        startBleService();
    }

    /**
     * Only registers the receiver; no scan starts here.
     */
    public final void scanLeDevice() {
        registerReveiver();
    }

    /**
     * Each property reply re-arms the poll timer.
     */
    public final void updataBleHint() {
        restartRoundTimer(this);
    }

    public final void checkBeforeDeviceUpgrade() {
        requestUpgradeVersion(this);
    }

    public final void showToastMsg(String s) {
        showToastShort(s);
    }

    public final void showLongToast(String s) {
        showToastLong(s);
    }

    public final void handleTokenError(String s) {
        showToastShort(s);
    }

    /**
     * Stores the timing data; updateProperties shows it on its next run.
     */
    public final void notifyDataTimingChanged(TimingVo timingVo) {
        setTimeRemains(this, timingVo);
    }

    /**
     * page is passed through as the page index of sendCardSyncCommand: 0 syncs the time, 1 and up
     * send card pages, -1 ends a sync that has no cards.
     */
    public final void getPasswordList(int page) {
        sendCardSyncCommand(this, page);
    }

    /**
     * step is passed through as the step index of sendChosenCardCommand: 0 syncs the time, later
     * steps send one chosen card each.
     */
    public final void sendSync(int step) {
        sendChosenCardCommand(this, step);
    }

    /**
     * index becomes the last two tokens and command the first token of the key command.
     */
    public final void getCardList(int index, String command) {
        sendKeyCommand(this, index, command);
    }

    /**
     * Only cancels the connect timer; the link itself stays as it is.
     */
    public final void dis() {
        cancelConnectTimer();
    }

    /**
     * Toggles the camera preview; nothing is sent to the device.
     */
    public final void setMqttCamera() {
        toggleCameraPreview();
    }

    public final void reconnectBle() {
        connectBle();
    }

    /**
     * Marks the link down, disconnects and stops scanning.
     */
    public final void disconnectController() {
        disconnectBle();
    }

    /**
     * Sends the space-separated hex command over BLE with the usual failure handling.
     */
    public final void sendBleData(String data) {
        sendBleCommand(data);
    }
}
