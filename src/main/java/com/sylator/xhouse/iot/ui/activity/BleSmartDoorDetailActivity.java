/*
 * Drives the screen for a Bluetooth LE door controller. onCreate binds the views, reads the
 * session from preferences and the device from intent extras, starts BLEService, and registers
 * both a broadcast receiver and an EventBus subscription. Button presses become space-separated
 * hex command strings written through the shared BleManager. Replies arrive as BleMessage events:
 * onEventMainThread parses status frames starting with 32 into the door, voltage, air and
 * power-error views and passes other frames to mHandler. Clock and card synchronisation is paged:
 * syncTimeOrCards and sendChooseCardCommand take an increasing index and send at most one frame
 * per call. The many public static methods expose private fields to outside code, and several are
 * aliases of one another.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import firmware.update.HexUtils;
import app.constants.AppConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import helper.CommandLogUtils;
import logs.TagUtils;
import protocol.BleProtocolHelper;
import app.compat.PermissionRequester;
import text.StringBuilderUtils;
import util.LoadingDialog2;
import util.PrefsUtils;

/**
 * Fields are shared by the lifecycle callbacks, onEventMainThread and the static accessors, so a
 * flag changed in one place, such as isConnect or isShow, changes the behaviour of the others at
 * once.
 */
public class BleSmartDoorDetailActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    private String accountGwell;
    /**
     * BLE address of the lock. A type-4 scan event replaces it when the scanned name equals
     * bleName. Each control button treats a null or empty value as "not connected" and restarts
     * the connect timer.
     */
    String address;
    String alias;
    boolean beginClick;
    /**
     * Thirteen characters cut at offsets 2 to 14 from the value of property key 1, but only when
     * that value is longer than 16 characters. It is null until then, and the command builders
     * call bleId.trim() or concatenate it without a null check, so it must be set before any
     * control or sync frame is built.
     */
    String bleId;
    String bleName;
    private CameraInfoVo cameraInfo;
    /**
     * All cards for the paged full sync in syncTimeOrCards, sent sixteen per page.
     */
    List<BleCardListVo> cardList;
    /**
     * Cards for the one-by-one sync in sendChooseCardCommand. Positions into it are 1-based, and
     * position size()+1 finishes the run.
     */
    List<BleCardListVo> chooseCardList;
    private CountDownTimer connectTimer;
    Integer conuntDownData;
    private String deviceAlias;
    String deviceIcon;
    private Long deviceId;
    private String deviceType;
    LoadingDialog2 dialog;
    private AlertDialog dialogDeConnectd;
    /**
     * Door count. For EGA14 it comes from the keyNum property, and later from characters 10–11 of
     * each status frame. A value of 1 selects the egb14_r1 icon, and 0 selects an icon from the
     * two door bytes.
     */
    int doorNum;
    /**
     * 0 for closed and 1 for open. It is passed to getWifiControlStateIcon to choose the icon
     * state and starts at 0.
     */
    int doorStatus;
    private SharedPreferences.Editor editor;
    LinearLayout imgBtnCamera;
    ImageView imgCharge;
    ImageView imgCircle;
    ImageView imgCircle1;
    ImageView imgClose;
    ImageButton imgDeviceIcon;
    ImageView imgOpen;
    ImageView imgPush;
    ImageView imgStop;
    ImageButton imgbtnAddcard;
    ImageButton imgbtnShare;
    ImageButton imgbtnSycn;
    private Intent intentService;
    boolean isCameraInfo;
    /**
     * While false, onViewClicked only shows the connecting dialog and does nothing else. onCreate
     * posts ClickEnableTask four seconds later.
     */
    boolean isCanClick;
    /**
     * Set when a type-0 event sends the FF delete frame. After that, a 0F reply or a failed
     * writeCommand deletes the device on the server instead of showing the usual toast or posting
     * message 7.
     */
    boolean isDel;
    /**
     * Taken from the 24-hour-mode byte of a status frame and passed to the settings screen. Only
     * the bytes 00 and 01 change it; any other value keeps the previous setting.
     */
    boolean isOpen24Mode;
    /**
     * One-shot flag. The first 32 reply seen while it is true requests upgrade info and then
     * clears it.
     */
    boolean isShowUpdata;
    /**
     * Selects the remote-assistance variant of the sync dialog in showSetDialog, which uses
     * engineerUser and engineerCreateTime.
     */
    boolean isSynAssisten;
    boolean isSynSend;
    /**
     * Flipped on every camera-button press. True opens a popup and false closes it. onResume
     * resets it to false, so the first press after returning opens the popup again.
     */
    boolean isplay11;
    String keyJson;
    /**
     * 4 for BLUETOOTH_EGA14 and 2 for BLUETOOTH_EGB18, set in onCreate; other types leave it at 0.
     * It is sent as the text "0" plus this digit, so it forms a single hex byte only while it
     * stays below 10. EGA14 sends 04 and EGB18 sends 02.
     */
    int keyNum;
    /**
     * Air byte of the last status frame. A value of 1 shows tvAirStatus and anything else hides
     * it.
     */
    int lastAirStatus;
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
    private Gson mGson;
    OptionDialog mLocationremindDialog;
    /**
     * Last control pressed: 1 open, 2 stop, 3 close, 4 circle or push. getRoutDescription uses it
     * to choose which button label names a result.
     */
    int mRout;
    private DeviceOptionDialog mSetDialog;
    private WifiDevice mWifiDevice;
    /**
     * Latest values of Switch_1 to Switch_4 and GateStatus, keyed by property key and filled by
     * updatePropertyList.
     */
    private Map<String, String> mapKeyStatus;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * Intent extra that is copied into mWifiDevice when the device is rebuilt offline. onDestroy
     * writes 0 back to the primaryUser preference whatever this holds.
     */
    int primaryUser;
    private BleSmartDoorReceiver receiver;
    int reconnect;
    private SharedPreferences sp;
    long stimel;
    /**
     * Timer restarted by restartTimeCount, but only while needRound is true. onPause, onDestroy
     * and stopAutoTasks cancel it and set it to null.
     */
    private CountDownTimer timeCount;
    /**
     * When non-null, updatePropertyList shows its minutes in layoutRemindTime; when null, that row
     * is hidden and cleared.
     */
    private TimingVo timeRemains;
    private Integer timingTaskCount;
    ImageButton titleImgbtnRight;
    private String token;
    TextView tvAddcard;
    TextView tvAirStatus;
    TextView tvBluetoothStatus;
    TextView tvClose;
    TextView tvCountdownTimes;
    TextView tvOpen;
    TextView tvOpen1;
    TextView tvPower;
    TextView tvPowerError1;
    TextView tvPowerError2;
    TextView tvPush;
    TextView tvRemindTime;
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
    private Long userId;
    private final int TIMER_FINISH = 22;
    /**
     * Remaining time shared with the countdown task. setLeftTime, setCountDown and
     * setCountDownSeconds all write this same field.
     */
    private Long leftTime = 0L;
    /**
     * True from onResume until onStop or onDestroy. restartTimeCount starts nothing while it is
     * false, so status replies that arrive after onStop do not restart the timer.
     */
    private boolean needRound = false;
    private boolean isShowVer = true;
    /**
     * Process-wide BleManager singleton. Every frame written by this class goes through its
     * writeBytes, and a false result from writeBytes is treated as a failed write.
     */
    private BleManager controller = BleManager.getInstance();
    /**
     * Link state. While it is false, every click runs connectController and returns before its own
     * action.
     */
    private boolean isConnect = false;
    /**
     * Set to true only when applypermission finds Bluetooth already enabled, or through the
     * setBleIsOpen setters. While it is false, the control buttons ask the system to enable
     * Bluetooth and send nothing.
     */
    private boolean bleIsOpen = false;
    /**
     * Allows the disconnect dialog to appear once. The first lost link reported as a type-1 event
     * with status false shows the dialog and clears this flag; later drops only update state.
     */
    private boolean firstConnected = true;
    /**
     * Gate for EventBus events. It is false after onStop, so only types 0 and 10, which set it
     * back to true, are handled until onResume.
     */
    private boolean isShow = false;
    /**
     * Cleared by the first type-2 pairing event, which is also the only time the bleId and
     * initial-command runnables are posted. After that, onResume sends the status query itself.
     */
    boolean isFirst = true;
    String doormessage = "";
    String engineerUser = "";
    String engineerCreateTime = "";
    String assistenValue = "";
    /**
     * Value of the menuCode property, forwarded to the settings screen as assistenValueNow.
     */
    String assistenValueNow = "";
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new BleSmartDoorDetailHandler(this);
    /**
     * Countdown runnable. onPause, onDestroy and stopAutoTasks remove it from mHandler.
     */
    private Runnable update_thread = new BleSmartDoorCountDownTask(this);
    int num = 0;

    /**
     * These static accessors read or write private fields directly, with no checks, and return the
     * live objects, so a caller that changes a returned view or editor changes this screen.
     */
    public static DeviceOptionDialog getSetDialog(BleSmartDoorDetailActivity activity) {
        return activity.mSetDialog;
    }

    public static WifiDevice getWifiDevice(BleSmartDoorDetailActivity activity) {
        return activity.mWifiDevice;
    }

    public static SharedPreferences getSp(BleSmartDoorDetailActivity activity) {
        return activity.sp;
    }

    public static Integer getTimingTaskCount(BleSmartDoorDetailActivity activity) {
        return activity.timingTaskCount;
    }

    public static String getToken(BleSmartDoorDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvBluetoothStatus(BleSmartDoorDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getTvCountdownTimes(BleSmartDoorDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static TextView getTvRemindTime(BleSmartDoorDetailActivity activity) {
        return activity.tvRemindTime;
    }

    public static TextView getTvStatus(BleSmartDoorDetailActivity activity) {
        return activity.tvStatus;
    }

    public static TextView getTvSycnAssistance(BleSmartDoorDetailActivity activity) {
        return activity.tvSycnAssistance;
    }

    public static TextView getTvTimingQuantity(BleSmartDoorDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    public static Runnable getUpdateThread(BleSmartDoorDetailActivity activity) {
        return activity.update_thread;
    }

    public static Long getUserId(BleSmartDoorDetailActivity activity) {
        return activity.userId;
    }

    /**
     * A null or empty address stored here makes the next control press mark the link down and
     * restart the connect timer.
     */
    public static void setAddress(BleSmartDoorDetailActivity activity, String address) {
        activity.address = address;
    }

    public static void setBleIsOpen(BleSmartDoorDetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setCameraInfo(BleSmartDoorDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    /**
     * Suppresses the one-time disconnect dialog, with the same effect as
     * access$markNotFirstConnected and refreshBleStatus.
     */
    public static void clearFirstConnected(BleSmartDoorDetailActivity activity) {
        activity.firstConnected = false;
    }

    /**
     * Writes the same isConnect field as setBleConnected, setConnected and access$setConnect.
     */
    public static void setConnect(BleSmartDoorDetailActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    /**
     * Opens or closes the event gate checked at the top of onEventMainThread.
     */
    public static void setShow(BleSmartDoorDetailActivity activity, boolean isShow) {
        activity.isShow = isShow;
    }

    public static void setLeftTime(BleSmartDoorDetailActivity activity, Long leftTime) {
        activity.leftTime = leftTime;
    }

    public static void setWifiDevice(BleSmartDoorDetailActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
    }

    public static void setTimeRemains(BleSmartDoorDetailActivity activity, TimingVo timeRemains) {
        activity.timeRemains = timeRemains;
    }

    public static void setTimingTaskCount(BleSmartDoorDetailActivity activity, Integer timingTaskCount) {
        activity.timingTaskCount = timingTaskCount;
    }

    /**
     * Sends opt, then bleId, then index as two bytes. The bytes are the first and second character
     * pairs of CommonUtils.toHexWord(index), separated by a space, so a word such as 0003 is sent
     * as 00 and 03. An exception while converting or writing posts message 17. A false result from
     * writeBytes is not examined in this method.
     */
    public static void sendIndexedCommand(BleSmartDoorDetailActivity activity, int index, String opt) {
        String[] split = BleCommandBuilder.logAndSplit("发送命令Data: ",
                opt + activity.bleId + CommonUtils.toHexWord(index).substring(0, 2) + " "
                        + CommonUtils.toHexWord(index).substring(2, 4), activity.TAG, " ");
        try {
            // Each space-separated token adds only the first byte that hexToBytes returns. Every
            // field must therefore be spaced into two-character tokens before the split, or the
            // extra characters are dropped.
            byte[] bBuff = new byte[split.length];
            for (int i = 0; i < split.length; i++) {
                bBuff[i] = HexUtils.hexToBytes(split[i])[0];
            }
            activity.controller.writeBytes(bBuff);
        } catch (Exception e) {
            CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
            activity.mHandler.sendEmptyMessage(17);
        }
    }

    /**
     * Builds the text describing a control result. mRout chooses the label view (1 tvOpen, 2
     * tvStop, 3 tvClose, 4 tvSingle) and controlState chooses the state string, which is added
     * after the label and a dash. For example, mRout 3 with controlState 2 gives the close label,
     * a dash and wifi_rolling_door_closed.
     */
    public static String getRoutDescription(BleSmartDoorDetailActivity activity, int controlState) {
        CameraLogUtils.logWithValue(new StringBuilder().append(controlState).append("==="), activity.mRout, "rout");
        int mRout = activity.mRout;
        // Used only when controlState is outside 1 to 7: the bare label of the pressed button, or
        // "1" when mRout is outside 1 to 4.
        String controlDescription = mRout == 1 ? CameraLogUtils.textOf(activity.tvOpen)
                : mRout == 2 ? CameraLogUtils.textOf(activity.tvStop)
                : mRout == 3 ? CameraLogUtils.textOf(activity.tvClose)
                : mRout == 4 ? CameraLogUtils.textOf(activity.tvSingle) : "1";
        // Cases 1–3 use the rolling-door open, closed and stop strings; 4–6 use the bleopt open,
        // close and stop strings; 7 uses parameters_one_open. Inside these cases, an mRout outside
        // 1 to 4 falls back to the text of tvClose.
        switch (controlState) {
            case 1:
                if (mRout == 1) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvOpen, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.wifi_rolling_door_open, builder);
                } else if (mRout == 2) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvStop, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.wifi_rolling_door_open, builder);
                } else if (mRout == 3) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvClose, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.wifi_rolling_door_open, builder);
                } else if (mRout == 4) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvSingle, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.wifi_rolling_door_open, builder);
                } else
                    controlDescription = CameraLogUtils.textOf(activity.tvClose);
                break;
            case 2:
                if (mRout == 1) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvOpen, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.wifi_rolling_door_closed, builder);
                } else if (mRout == 2) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvStop, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.wifi_rolling_door_closed, builder);
                } else if (mRout == 3) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvClose, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.wifi_rolling_door_closed, builder);
                } else if (mRout == 4) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvSingle, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.wifi_rolling_door_closed, builder);
                } else
                    controlDescription = CameraLogUtils.textOf(activity.tvClose);
                break;
            case 3:
                if (mRout == 1) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvOpen, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.wifi_rolling_door_stop, builder);
                } else if (mRout == 2) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvStop, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.wifi_rolling_door_stop, builder);
                } else if (mRout == 3) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvClose, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.wifi_rolling_door_stop, builder);
                } else if (mRout == 4) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvSingle, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.wifi_rolling_door_stop, builder);
                } else
                    controlDescription = CameraLogUtils.textOf(activity.tvClose);
                break;
            case 4:
                if (mRout == 1) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvOpen, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.bleopt_open, builder);
                } else if (mRout == 2) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvStop, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.bleopt_open, builder);
                } else if (mRout == 3) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvClose, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.bleopt_open, builder);
                } else if (mRout == 4) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvSingle, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.bleopt_open, builder);
                } else
                    controlDescription = CameraLogUtils.textOf(activity.tvClose);
                break;
            case 5:
                if (mRout == 1) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvOpen, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.bleopt_close, builder);
                } else if (mRout == 2) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvStop, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.bleopt_close, builder);
                } else if (mRout == 3) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvClose, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.bleopt_close, builder);
                } else if (mRout == 4) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvSingle, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.bleopt_close, builder);
                } else
                    controlDescription = CameraLogUtils.textOf(activity.tvClose);
                break;
            case 6:
                if (mRout == 1) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvOpen, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.bleopt_stop, builder);
                } else if (mRout == 2) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvStop, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.bleopt_stop, builder);
                } else if (mRout == 3) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvClose, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.bleopt_stop, builder);
                } else if (mRout == 4) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvSingle, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.bleopt_stop, builder);
                } else
                    controlDescription = CameraLogUtils.textOf(activity.tvClose);
                break;
            case 7:
                if (mRout == 1) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvOpen, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.parameters_one_open, builder);
                } else if (mRout == 2) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvStop, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.parameters_one_open, builder);
                } else if (mRout == 3) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvClose, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.parameters_one_open, builder);
                } else if (mRout == 4) {
                    StringBuilder builder = new StringBuilder();
                    ActivityUtils.appendText(activity.tvSingle, builder, "-");
                    controlDescription = ActivityUtils.appendStringRes(activity, R.string.parameters_one_open, builder);
                } else
                    controlDescription = CameraLogUtils.textOf(activity.tvClose);
                break;
            default:
                break;
        }
        return controlDescription;
    }

    /**
     * Asks the server for the camera bound to this device. mHandler receives the response, and 12
     * and 13 are the message codes passed in with it.
     */
    public static void requestRemoteAssistance(BleSmartDoorDetailActivity activity) {
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId,
                activity.deviceId, 12, 13, activity.TAG);
    }

    /**
     * Index 0 sends the clock frame. Index 1 and up sends card page "index". The first index past
     * the last page sends the end frame 12, bleId, 00 00 and uploads the list to the server. With
     * an empty card list, any index other than -1 sends a filler page, and -1 sends the end frame
     * and marks the sync done on the server. Failed or throwing writes post message 17.
     */
    public static void syncTimeOrCards(BleSmartDoorDetailActivity activity, int index) {
        if (index == 0) {
            Calendar calendar = Calendar.getInstance();
            // Year minus 2000 and the one-based month each fit in one byte. Calendar.MONTH counts
            // from 0, which is why 1 is added. All fields come from the default time zone.
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            Log.e("minute", minute + "");
            Log.e("minute", CommonUtils.toHexByte(minute) + "==");
            Log.e("second", second + "");
            Log.e("second", CommonUtils.toHexByte(second) + "==");

            // Frame 10 holds, in order: the opcode, bleId, then year, month, day, hour, minute and
            // second, each converted by CommonUtils.toHexByte.
            String syncTimeCommand = "10" + activity.bleId + CommonUtils.toHexByte(year) + CommonUtils.toHexByte(month)
                    + CommonUtils.toHexByte(day) + CommonUtils.toHexByte(hour) + CommonUtils.toHexByte(minute)
                    + CommonUtils.toHexByte(second);
            if (syncTimeCommand.equals("")) {
                Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
            } else {
                String[] split = CameraLogUtils.logAndSplit("发送命令Data: ", syncTimeCommand, activity.TAG, " ");
                try {
                    byte[] bytes = new byte[split.length];
                    for (int i = 0; i < split.length; i++) {
                        bytes[i] = HexUtils.hexToBytes(split[i])[0];
                    }
                    activity.controller.writeBytes(bytes);
                } catch (Exception e) {
                    CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }

        } else {
            // Opcode 12 starts every full-sync frame: data pages, filler and the end frame.
            String syncCardCommand = "12" + activity.bleId;
            List<BleCardListVo> cardList = activity.cardList;
            if (cardList != null && cardList.size() > 0) {
                // This progress dialog stays up across the page calls. Within this method it is
                // hidden only in the end-frame branches.
                activity.showProDialog(activity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
                // Pages are 1-based with sixteen cards each, so page 1 starts at card 0 and page 3
                // at card 32.
                int start = (index - 1) * 16;
                String command;
                // While start is inside the list, the frame starts with 12, bleId and the page
                // number as two bytes, using the same toHexWord split as sendIndexedCommand.
                if (start < activity.cardList.size()) {
                    // sixteen cards per page
                    command = StringBuilderUtils.builderOf(syncCardCommand)
                            .append(CommonUtils.toHexWord(index).substring(0, 2)).append(" ")
                            .append(CommonUtils.toHexWord(index).substring(2, 4)).append(" ").toString();
                    // Zero-based number of the last page. With 40 cards it is 39/16 = 2: pages 1
                    // and 2 take the full loop (cards 0–15 and 16–31), page 3 takes the tail loop
                    // (32–39), and page 4 has start 48 ≥ 40 and ends the sync. With exactly 32
                    // cards it is 1: page 2 runs the tail loop over 16–31 and page 3 ends.
                    int lastPage = (activity.cardList.size() - 1) / 16;
                    if (lastPage >= index) {
                        CameraLogUtils.logPair(lastPage, index, "===", "发送ssss");
                        // Each pass appends one card to command, so after sixteen passes a single
                        // frame carries the whole page.
                        for (int i = 0; i < 16; i++) {
                            // A card entry begins with 0, followed by what appendCardType adds,
                            // followed by 00 00.
                            StringBuilder builder = StringBuilderUtils.toBuilderWithSuffix(command, "0");
                            int position = start + i;
                            String cardHead = BleCommandBuilder.appendCardType(activity.cardList.get(position), builder,
                                    " 00 00 ");
                            // A card number that is null or not exactly 8 characters stops the
                            // whole call. Nothing is written for this page and no handler message
                            // is posted.
                            if (activity.cardList.get(position).getCardNo() == null
                                    || activity.cardList.get(position).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder cardNoBuilder = StringBuilderUtils.builderOf(cardHead);
                            // The 8-character card number is sent as four bytes, two characters
                            // each, in their original order.
                            BleCommandBuilder.appendCardNo(activity.cardList.get(position), 0, 2, cardNoBuilder, " ");
                            BleCommandBuilder.appendCardNo(activity.cardList.get(position), 2, 4, cardNoBuilder, " ");
                            BleCommandBuilder.appendCardNo(activity.cardList.get(position), 4, 6, cardNoBuilder, " ");
                            command = BleCommandBuilder.appendCardNoAndBuild(activity.cardList.get(position), 6, 8,
                                    cardNoBuilder, " ");
                            // Validity is added only when both dates are present. Each date must
                            // split on '-' into year, month and day. The year contributes its
                            // characters 2–3, so a four-digit year keeps its last two digits;
                            // month and day go through formatHexByteString.
                            if (activity.cardList.get(position).getValidStartTime() != null
                                    && activity.cardList.get(position).getValidEndTime() != null) {
                                String[] startTimes = activity.cardList.get(position).getValidStartTime().split("-");
                                String[] endTimes = activity.cardList.get(position).getValidEndTime().split("-");
                                StringBuilder timeBuilder = StringBuilderUtils.builderOf(command);
                                BleCommandBuilder.appendYearDigits(startTimes[0], 2, 4, timeBuilder);
                                timeBuilder.append(CommonUtils.formatHexByteString(startTimes[1]));
                                timeBuilder.append(CommonUtils.formatHexByteString(startTimes[2]));
                                BleCommandBuilder.appendYearDigits(endTimes[0], 2, 4, timeBuilder);
                                timeBuilder.append(CommonUtils.formatHexByteString(endTimes[1]));
                                command = BleCommandBuilder.appendDatePartAndBuild(endTimes[2], timeBuilder);
                            }
                        }
                    } else {
                        // Tail page. It starts at lastPage*16, which equals start here, and runs
                        // to the end of the list, so it may hold fewer than sixteen cards.
                        for (int i = lastPage * 16; i < activity.cardList.size(); i++) {
                            StringBuilder builder = StringBuilderUtils.toBuilderWithSuffix(command, "0");
                            String cardHead = BleCommandBuilder.appendCardType(activity.cardList.get(i), builder,
                                    " 00 00 ");
                            if (activity.cardList.get(i).getCardNo() == null
                                    || activity.cardList.get(i).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder cardNoBuilder = StringBuilderUtils.builderOf(cardHead);
                            BleCommandBuilder.appendCardNo(activity.cardList.get(i), 0, 2, cardNoBuilder, " ");
                            BleCommandBuilder.appendCardNo(activity.cardList.get(i), 2, 4, cardNoBuilder, " ");
                            BleCommandBuilder.appendCardNo(activity.cardList.get(i), 4, 6, cardNoBuilder, " ");
                            command = BleCommandBuilder.appendCardNoAndBuild(activity.cardList.get(i), 6, 8,
                                    cardNoBuilder, " ");
                            if (activity.cardList.get(i).getValidStartTime() != null
                                    && activity.cardList.get(i).getValidEndTime() != null) {
                                String[] startTimes = activity.cardList.get(i).getValidStartTime().split("-");
                                String[] endTimes = activity.cardList.get(i).getValidEndTime().split("-");
                                StringBuilder timeBuilder = StringBuilderUtils.builderOf(command);
                                BleCommandBuilder.appendYearDigits(startTimes[0], 2, 4, timeBuilder);
                                timeBuilder.append(CommonUtils.formatHexByteString(startTimes[1]));
                                timeBuilder.append(CommonUtils.formatHexByteString(startTimes[2]));
                                BleCommandBuilder.appendYearDigits(endTimes[0], 2, 4, timeBuilder);
                                timeBuilder.append(CommonUtils.formatHexByteString(endTimes[1]));
                                command = BleCommandBuilder.appendDatePartAndBuild(endTimes[2], timeBuilder);
                            }
                        }
                    }
                } else {
                    // Past the last page: the page word 00 00 closes the transfer. The full card
                    // list goes to the server, and the dialog is closed and the completion toast
                    // shown before this frame is written.
                    command = StringBuilderUtils.concat(syncCardCommand, "00 00");
                    ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, activity.userId, activity.deviceId,
                            activity.token, activity.TAG, activity.cardList);
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
                if (command.equals("")) {
                    Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                } else {
                    String[] split = CameraLogUtils.logAndSplit("发送命令Data: ", command, activity.TAG, " ");
                    try {
                        byte[] bytes = new byte[split.length];
                        for (int i = 0; i < split.length; i++) {
                            bytes[i] = HexUtils.hexToBytes(split[i])[0];
                        }
                        // A false result from writeBytes is handled like an exception: message 17
                        // goes to mHandler.
                        if (!activity.controller.writeBytes(bytes)) {
                            activity.mHandler.sendEmptyMessage(17);
                        }
                    } catch (Exception e) {
                        CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(17);
                    }
                }
            } else {
                String command;
                if (index != -1) {
                    // Empty card list with an index other than -1: the page word 00 01 is followed
                    // by thirteen FF bytes and no card entries.
                    command = StringBuilderUtils.concat(syncCardCommand, "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF");
                    if (command.equals("")) {
                        Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // Index -1 with no cards sends the end frame and reports the sync as
                    // successful to the server without uploading any cards.
                    command = StringBuilderUtils.concat(syncCardCommand, "00 00");
                    ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId, activity.deviceId,
                            activity.token, activity.TAG);
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
                String[] split = BleCommandBuilder.logAndSplit("发送命令Data: ", command, activity.TAG, " ");
                try {
                    byte[] bytes = new byte[split.length];
                    for (int i = 0; i < split.length; i++) {
                        bytes[i] = HexUtils.hexToBytes(split[i])[0];
                    }
                    if (!activity.controller.writeBytes(bytes)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        }
    }

    /**
     * Per-card sync. Position 0 sends the clock frame. Positions 1 to chooseCardList.size() send
     * the card at position-1. Any higher position reports all chosen card ids to the server and
     * hides the dialog. With three chosen cards, positions 1, 2 and 3 send frames and 4 finishes.
     * A null chooseCardList makes every nonzero position do nothing.
     */
    public static void sendChooseCardCommand(BleSmartDoorDetailActivity activity, int position) {
        if (position == 0) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // Same clock frame as syncTimeOrCards index 0, except that here a false writeBytes
            // result also posts message 17.
            String syncTimeCommand = "10" + activity.bleId + CommonUtils.toHexByte(year) + CommonUtils.toHexByte(month)
                    + CommonUtils.toHexByte(day) + CommonUtils.toHexByte(hour) + CommonUtils.toHexByte(minute)
                    + CommonUtils.toHexByte(second);
            if (!syncTimeCommand.equals("")) {
                String[] split = CameraLogUtils.logAndSplit("发送命令Data: ", syncTimeCommand, activity.TAG, " ");
                try {
                    byte[] bytes = new byte[split.length];
                    for (int i = 0; i < split.length; i++) {
                        bytes[i] = HexUtils.hexToBytes(split[i])[0];
                    }
                    if (!activity.controller.writeBytes(bytes)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }

        } else {
            List<BleCardListVo> chooseCardList = activity.chooseCardList;
            if (chooseCardList != null) {
                if (position <= chooseCardList.size()) {
                    int cardIndex = position - 1;
                    // A syncStatus of 2 selects opcode 14 and any other value selects 13.
                    // getSyncStatus is unboxed directly, so it must not be null.
                    StringBuilder builder = StringBuilderUtils.toBuilderWithSuffix(
                            chooseCardList.get(cardIndex).getSyncStatus().intValue() == 2
                                    ? "14" + activity.bleId : "13" + activity.bleId, "0");
                    String syncCardCommand = BleCommandBuilder.appendCardType(activity.chooseCardList.get(cardIndex),
                            builder, " 00 00 ");
                    // A card whose number is not exactly 8 characters is skipped: no frame is
                    // built and no message is posted.
                    if (activity.chooseCardList.get(cardIndex).getCardNo() != null
                            && activity.chooseCardList.get(cardIndex).getCardNo().length() == 8) {
                        StringBuilder cardNoBuilder = StringBuilderUtils.builderOf(syncCardCommand);
                        BleCommandBuilder.appendCardNo(activity.chooseCardList.get(cardIndex), 0, 2, cardNoBuilder, " ");
                        BleCommandBuilder.appendCardNo(activity.chooseCardList.get(cardIndex), 2, 4, cardNoBuilder, " ");
                        BleCommandBuilder.appendCardNo(activity.chooseCardList.get(cardIndex), 4, 6, cardNoBuilder, " ");
                        syncCardCommand = BleCommandBuilder.appendCardNoAndBuild(activity.chooseCardList.get(cardIndex),
                                6, 8, cardNoBuilder, " ");
                        // Validity dates are added only to opcode 13 frames. Opcode 14 frames end
                        // after the card number.
                        if (activity.chooseCardList.get(cardIndex).getSyncStatus().intValue() != 2
                                && activity.chooseCardList.get(cardIndex).getValidStartTime() != null
                                && activity.chooseCardList.get(cardIndex).getValidEndTime() != null) {
                            String[] startTimes = activity.chooseCardList.get(cardIndex).getValidStartTime().split("-");
                            String[] endTimes = activity.chooseCardList.get(cardIndex).getValidEndTime().split("-");
                            StringBuilder timeBuilder = StringBuilderUtils.builderOf(syncCardCommand);
                            BleCommandBuilder.appendYearDigits(startTimes[0], 2, 4, timeBuilder);
                            timeBuilder.append(CommonUtils.formatHexByteString(startTimes[1]));
                            timeBuilder.append(CommonUtils.formatHexByteString(startTimes[2]));
                            BleCommandBuilder.appendYearDigits(endTimes[0], 2, 4, timeBuilder);
                            timeBuilder.append(CommonUtils.formatHexByteString(endTimes[1]));
                            syncCardCommand = BleCommandBuilder.appendDatePartAndBuild(endTimes[2], timeBuilder);
                        }
                        if (!syncCardCommand.equals("")) {
                            String[] split = CameraLogUtils.logAndSplit("发送命令Data: ", syncCardCommand,
                                    activity.TAG, " ");
                            try {
                                byte[] bytes = new byte[split.length];
                                for (int i = 0; i < split.length; i++) {
                                    bytes[i] = HexUtils.hexToBytes(split[i])[0];
                                }
                                if (position <= activity.chooseCardList.size() && !activity.controller.writeBytes(bytes)) {
                                    activity.mHandler.sendEmptyMessage(17);
                                }
                            } catch (Exception e) {
                                CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                                activity.mHandler.sendEmptyMessage(17);
                            }
                        }
                    }
                } else {
                    // Each id is sent as the text of getId(). String concatenation turns a null id
                    // into the text null.
                    ArrayList<String> cardsId = new ArrayList<>();
                    for (int i = 0; i < activity.chooseCardList.size(); i++) {
                        cardsId.add("" + activity.chooseCardList.get(i).getId());
                    }
                    ApiRequests.bluetoothSyncSuccessForCards(activity, activity.userId, activity.token, cardsId, activity.deviceId,
                            activity.mHandler, activity.TAG);
                    activity.hindProDialog();
                }
            }
        }
    }

    /**
     * This and the similarly shaped toast helpers further down each pass the message unchanged to
     * showToastShort; they differ only in name.
     */
    public static void showToastMessage(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showShortToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void toastShort(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void toastMessage(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showMessage(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static String getAddress(BleSmartDoorDetailActivity activity) {
        return activity.address;
    }

    public static void showTip(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static boolean isBleOpen(BleSmartDoorDetailActivity activity) {
        return activity.bleIsOpen;
    }

    public static void showHint(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static String getBleName(BleSmartDoorDetailActivity activity) {
        return activity.bleName;
    }

    public static void notifyUser(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static CountDownTimer getConnectTimer(BleSmartDoorDetailActivity activity) {
        return activity.connectTimer;
    }

    public static void showNotice(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static BleManager getController(BleSmartDoorDetailActivity activity) {
        return activity.controller;
    }

    public static void toastText(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static Long getDeviceId(BleSmartDoorDetailActivity activity) {
        return activity.deviceId;
    }

    public static void showText(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static String getDeviceType(BleSmartDoorDetailActivity activity) {
        return activity.deviceType;
    }

    public static void displayToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static AlertDialog getDialogDeConnectd(BleSmartDoorDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static void popToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static SharedPreferences.Editor getEditor(BleSmartDoorDetailActivity activity) {
        return activity.editor;
    }

    public static void showToastText(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static LinearLayout getImgBtnCamera(BleSmartDoorDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static boolean isConnected(BleSmartDoorDetailActivity activity) {
        return activity.isConnect;
    }

    public static boolean isShowing(BleSmartDoorDetailActivity activity) {
        return activity.isShow;
    }

    public static boolean isShowVer(BleSmartDoorDetailActivity activity) {
        return activity.isShowVer;
    }

    public static Long getLeftTime(BleSmartDoorDetailActivity activity) {
        return activity.leftTime;
    }

    public static LinearLayout getLlAddcard(BleSmartDoorDetailActivity activity) {
        return activity.llAddcard;
    }

    public static LinearLayout getLlShare(BleSmartDoorDetailActivity activity) {
        return activity.llShare;
    }

    public static LinearLayout getLlSysn(BleSmartDoorDetailActivity activity) {
        return activity.llSysn;
    }

    public static Gson getGson(BleSmartDoorDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(BleSmartDoorDetailActivity activity) {
        return activity.mHandler;
    }

    /**
     * Binds the views, loads the session, fits the layout to the device type, starts the BLE
     * service and receiver, and starts the permission flow. The device-type block and the click
     * listeners need the views bound first, so findViewById runs before them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_smart_detail);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgDeviceIcon = (ImageButton) findViewById(R.id.img_device_icon);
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
        imgClose = (ImageView) findViewById(R.id.img_close);
        imgCircle = (ImageView) findViewById(R.id.img_circle);
        imgCircle1 = (ImageView) findViewById(R.id.img_circle1);
        layoutOpen = (LinearLayout) findViewById(R.id.layout_open);
        layoutStop = (LinearLayout) findViewById(R.id.layout_stop);
        layoutOpen1 = (LinearLayout) findViewById(R.id.layout_open1);
        layoutStop1 = (LinearLayout) findViewById(R.id.layout_stop1);
        layoutCircle = (LinearLayout) findViewById(R.id.layout_circle);
        layoutClose = (LinearLayout) findViewById(R.id.layout_close);
        imgPush = (ImageView) findViewById(R.id.img_push);
        layoutPush = (LinearLayout) findViewById(R.id.layout_push);
        llNoCamera = (LinearLayout) findViewById(R.id.ll_nocamera);
        imgbtnAddcard = (ImageButton) findViewById(R.id.imgbtn_addcard);
        tvAddcard = (TextView) findViewById(R.id.tv_addcard);
        tvAirStatus = (TextView) findViewById(R.id.tv_air_status);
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
        layoutCircle1 = (LinearLayout) findViewById(R.id.layout_circle1);
        // Registration happens before BLEService is started. The matching unregister in onDestroy
        // runs only for BLUETOOTH_EGB18 and BLUETOOTH_EGA14.
        EventBus.getDefault().register(this);
        Log.e("发送命令", "进来");
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // Missing keys return empty strings. userId stays null unless a non-empty value is stored,
        // and a non-numeric stored value makes Long.parseLong throw NumberFormatException here.
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // The same stored userId string is later passed to the camera popups as their account.
        accountGwell = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        Intent intent = getIntent();
        // deviceId is 0 when the extra is missing, and that 0 is then sent in every server request
        // and share payload.
        deviceId = getIntent().getLongExtra("deviceId", 0l);
        deviceType = intent.getStringExtra("deviceType");
        deviceAlias = intent.getStringExtra("deviceAlias");
        address = intent.getStringExtra("address");
        bleName = intent.getStringExtra("name");
        alias = intent.getStringExtra("alias");
        primaryUser = intent.getIntExtra("primaryUser", 0);
        // Property list as JSON. When no network is available, onResume rebuilds the device from
        // it.
        keyJson = getIntent().getStringExtra("keyJson");

        // These settings produce the JSON passed to other screens as the deviceJson and bluetooth
        // extras: nulls are written out and HTML characters are not escaped.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        mapKeyStatus = new HashMap<>();

        // EGA14 gets the four-control layout (the *1 variants and layoutCircle1) with keyNum 4.
        // EGB18 gets the two-button layout with keyNum 2 and the WIFI_CONTROL_8 icon. Any other
        // type keeps the layout from XML and keyNum 0.
        if ("BLUETOOTH_EGA14".equals(deviceType)) {
            keyNum = 4;
            imgOpen.setImageResource(R.drawable.btn_bg_wifi_rolling_door_switch);
            imgClose.setImageResource(R.drawable.btn_bg_wifi_rolling_door_switch);
            imgStop.setImageResource(R.drawable.btn_bg_wifi_rolling_door_switch);
            imgCircle.setImageResource(R.drawable.btn_bg_wifi_rolling_door_switch);
            layoutOpen1.setVisibility(View.VISIBLE);
            layoutStop1.setVisibility(View.VISIBLE);
            layoutOpen.setVisibility(View.GONE);
            layoutStop.setVisibility(View.GONE);
            layoutClose.setVisibility(View.GONE);
            layoutCircle.setVisibility(View.GONE);
            layoutCircle.setVisibility(View.GONE);
            layoutCircle1.setVisibility(View.VISIBLE);
        } else if ("BLUETOOTH_EGB18".equals(deviceType)) {
            keyNum = 2;
            imgOpen.setImageResource(R.drawable.btn_bg_wifi_rolling_door_switch);
            imgStop.setImageResource(R.drawable.btn_bg_wifi_rolling_door_switch);
            layoutOpen.setVisibility(View.VISIBLE);
            layoutStop.setVisibility(View.VISIBLE);
            deviceIcon = "WIFI_CONTROL_8";
            layoutCircle1.setVisibility(View.GONE);
            // doorStatus is still 0 here, so the icon starts in the closed state until a status
            // frame arrives.
            Integer state_icon = CommonUtils.getWifiControlStateIcon(deviceIcon, doorStatus);
            imgDeviceIcon.setBackgroundResource(state_icon);
        }

        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        imgBtnCamera.setVisibility(View.VISIBLE);

        // Clicks stay blocked until the delayed task below runs; see the first check in
        // onViewClicked.
        isCanClick = false;
        Handler handler = new Handler();
        // clicks are enabled after 4 seconds
        handler.postDelayed(new ClickEnableTask(this), 4000L);
        // start the BLE service
        intentService = new Intent(BleSmartDoorDetailActivity.this, BLEService.class);
        startService(intentService);
        // The boolean returned here is not used. applypermission calls initBle again and decides
        // Bluetooth support and bleIsOpen from that second result.
        BleManager.getInstance().initBle();
        receiver = new BleSmartDoorReceiver(BleSmartDoorDetailActivity.this);
        // Actions from the BLE layer, plus the system adapter-state, ACL link and screen on/off
        // broadcasts, are all delivered to BleSmartDoorReceiver.
        IntentFilter intentFilter = CameraLogUtils.newIntentFilter("action.update.device.list",
                "action.connected.one.device", "action.receive.message", "action.stop.connect",
                "android.bluetooth.adapter.action.STATE_CHANGED");
        CameraLogUtils.addActions(intentFilter, "android.bluetooth.device.action.ACL_DISCONNECTED",
                "android.bluetooth.device.action.ACL_CONNECTED", "android.intent.action.SCREEN_ON",
                "android.intent.action.SCREEN_OFF");
        // From Android 13 a helper performs the registration; older versions use the plain
        // registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
            BleActivityReceivers.registerBleSmartDoorDetailReceiver(this, receiver, intentFilter);
        } else {
            registerReceiver(receiver, intentFilter);
        }

        // A stored permission_location of -1, which is also the default when nothing is stored,
        // shows an explanation dialog first, and its listener decides what happens next. Any other
        // stored value goes straight to applypermission.
        if (((Integer) PrefsUtils.getPreference(this, Integer.valueOf(-1), "permission_location")).intValue() == -1) {
            if (mLocationremindDialog != null) {
                mLocationremindDialog.dismiss();
                mLocationremindDialog = null;
            }
            mLocationremindDialog = new OptionDialog(29,
                    getString(R.string.dialog_tips),
                    getString(R.string.permission_remind_locoal), this, R.style.DialogTheme,
                    new SmartDoorLocationDialogListener(this));
            mLocationremindDialog.setCancelable(true);
            mLocationremindDialog.setCanceledOnTouchOutside(false);
            mLocationremindDialog.show();
        } else {
            applypermission();
        }

        // Every listed id must exist in the layout, because the result of findViewById is used
        // without a null check. Each view gets its own ViewClickListener built with 6.
        int[] clickViewIds = {R.id.title_imgbtn_right, R.id.img_open, R.id.img_stop, R.id.img_open1, R.id.img_stop1, R.id.img_close, R.id.imgbtn_timer, R.id.imgbtn_countdown, R.id.ll_btn_camera, R.id.img_push, R.id.tv_push, R.id.layout_push, R.id.img_circle, R.id.img_circle1, R.id.layout_circle, R.id.imgbtn_addcard, R.id.tv_addcard, R.id.imgbtn_share, R.id.tv_share, R.id.imgbtn_sycn, R.id.tv_sycn,};
        for (int i : clickViewIds) {
            (findViewById(i)).setOnClickListener(new ViewClickListener(BleSmartDoorDetailActivity.this, 6));
        }

    }

    /**
     * If any BLE permission is missing, requests all of them with request code 1 and stops there.
     * Otherwise it checks BLE support, then whether Bluetooth is on; if it is off, it asks the
     * system to enable it with request code 10. Only when Bluetooth is already on does bleIsOpen
     * become true.
     */
    public final void applypermission() {
        boolean needRequest = false;
        int i = 0;
        String[] permissionsBle = AppConstants.permissionsBle;

        while (i < permissionsBle.length) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permissionsBle[i]) != PackageManager.PERMISSION_GRANTED) {
                needRequest = true;
            }
            ++i;
        }
        if (needRequest) {
            PermissionRequester.requestPermissionsFiltered(this, permissionsBle, 1);
        } else {
            boolean result = BleManager.getInstance().initBle();
            if (!result) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else {
                if (!BleManager.getInstance().isBluetoothEnabled()) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                } else {
                    bleIsOpen = true;
                }
            }
        }
    }

    /**
     * Only logs the result code. A result for the enable-Bluetooth request (code 10) does not set
     * bleIsOpen here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommandLogUtils.logWithInt("resultCode: ", resultCode, TAG);
    }

    /**
     * Handles BleMessage events on the main thread by type: 0 delete, 1 link status, 2 paired, 3
     * and 9 link lost, 4 scan hit, 6 received frame, 10 scan start. Types 0 and 10 reopen the
     * isShow gate; every other type is dropped while the screen is stopped. Types not listed are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage event) {
        if (event.type == 0 || event.type == 10) {
            isShow = true;
        }
        if (!isShow) {
            return;
        }

        // Type 0 with isInit deletes the device. When connected, it sends FF plus the address
        // characters at offsets 2–13 of property 1 and waits for the 0F reply. When not connected,
        // it deletes on the server immediately. mWifiDevice must already be loaded.
        if (event.type == 0) {
            if (event.isInit) {
                String address = "";
                for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                    if (TextUtils.equals(((PropertyVo) ActivityUtils.getProperty(mWifiDevice, i)).getKey(), "1")) {
                        address = ((PropertyVo) ActivityUtils.getProperty(mWifiDevice, i)).value;
                    }
                }
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
                if (isConnect) {
                    // substring(2, 14) needs a value of at least 14 characters. An empty value is
                    // passed to buildCommand unsliced.
                    String macAddress = CommandLogUtils.buildCommand("FF", (address != null && !"".equals(address) ? address.substring(2, 14) : address));
                    isDel = true;
                    writeCommand(macAddress);
                } else {
                    ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                }
            }

        } else if (event.type == 1) {
            // status true only sets the status line to the off text. status false marks the link
            // down and shows the disconnect dialog the first time only.
            if (event.status) {
                tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
            } else {
                Log.e("蓝牙连接", "连接已断开11111");
                isConnect = false;

                if (firstConnected) {
                    firstConnected = false;
                    showDisconnectDialog();
                }
            }

        } else if (event.type == 2) {
            // Every pairing posts BleReconnectRunnable after one second. Only the first pairing
            // also posts SendBleIdRunnable2 at one second and SmartDoorCommandRunnable at 1.5
            // seconds.
            new Handler().postDelayed(new BleReconnectRunnable(this), 1000L);
            if (isFirst) {
                isFirst = false;
                new Handler().postDelayed(new SendBleIdRunnable2(this), 1000L);
                new Handler().postDelayed(new SmartDoorCommandRunnable(this), 1500L);
            }
            StringBuilder builder = new StringBuilder();
            String tag = TagUtils.joinTag(TAG, "蓝牙连接", builder);
            CameraLogUtils.logJoined(new StringBuilder("配对成功：address："), this.address, "==", tag);
        } else if (event.type == 3) {
            // Link lost: updates the flag and status line but shows no dialog, unlike type 1 with
            // status false.
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));

        } else if (event.type == 4) {
            // A scan hit is used only when its name equals bleName. Scanning then stops and a
            // connect attempt is posted 300 ms later. event.name must not be null.
            String name = event.name;
            String address = event.address;
            if (name.equals(bleName)) {
                this.address = address;
                BleManager.getInstance().stopScan();
                scheduleReconnect();
            }

        } else if (event.type == 6) {
            // The received frame is a hex string whose first two characters are the reply code.
            // Any reply clears beginClick.
            String message = event.message;
            beginClick = false;
            if (message != null) {
                // 0F in either letter case cancels the connect timer and the dialog. During a
                // pending delete it removes the device on the server; otherwise it shows the
                // bluetooth_txt_device_init_need_add toast.
                if (message.startsWith("0F") || message.startsWith("0f")) {
                    cancelConnectTimer();
                    hindProDialog();
                    if (isDel) {
                        Long userId = this.userId;
                        String token = this.token;
                        Long deviceId = this.deviceId;
                        ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                    } else {
                        Log.e("接收的数据", "接收数据daozhe");
                        Toast.makeText(BleSmartDoorDetailActivity.this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                    }
                } else if (message.startsWith("32")) {
                    // 32 is the status reply. Its fields are read by character offset, two
                    // characters per byte.
                    hindProDialog();
                    Log.e("接收message", message);

                    if (isShowUpdata) {
                        isShowUpdata = false;
                        ApiRequests.getUpgradeVersionInfo(this, mHandler, token, userId, deviceId, 18, 9, TAG);
                    }
                    // Frames of 10 characters or fewer only hide the dialog and trigger the
                    // optional upgrade check.
                    if (message.length() > 10) {

                        // EGA14 layout: characters 10–11 door count, 12–15 one byte per door,
                        // 16–17 charging flag, 18–23 voltage in thousandths of a volt, 24–25 air,
                        // 26–29 two power-error bytes, 30–31 24-hour mode. Each group is read only
                        // when the frame is long enough to contain it.
                        if ("BLUETOOTH_EGA14".equals(deviceType)) {
                            Log.e("length", message.length() + "===");
                            if (message.length() >= 24) {
                                doorNum = CommonUtils.hexToInt(message.substring(10, 12)); // number of doors
                                tvPower.setVisibility(View.VISIBLE);
                                if (CommonUtils.hexToInt(message.substring(16, 18)) == 1) { // charging
                                    imgCharge.setVisibility(View.VISIBLE);
                                } else {
                                    imgCharge.setVisibility(View.GONE);
                                }
                                Log.e("message....", "" + (CommonUtils.hexToInt(message.substring(18, 24)) / 1000.0));
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                // Voltage bands: exactly 0 is green with no warning; above 0 up to
                                // 23 V is red with the low warning; 30 V or more is red with the
                                // high warning; between 23 and 30 is green. For example, 24000
                                // reads as 24.0 V (green), 23000 as 23.0 V (low) and 30500 as 30.5
                                // V (high).
                                double voltage = CommonUtils.hexToInt(message.substring(18, 24)) / 1000.0;
                                if (voltage <= 23) {
                                    if (voltage == 0) {
                                        tvPower.setTextColor(getResources().getColor(R.color.green));
                                        StringBuilder builder = new StringBuilder();
                                        ActivityUtils.setFormattedText("%.1f",
                                                new Object[]{ActivityUtils.appendStringWithValue(getResources(), R.string.ble_door_power, builder, voltage)},
                                                builder, " V", tvPower);
                                    } else {
                                        tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                        StringBuilder builder = new StringBuilder();
                                        StringBuilder powerBuilder = builder.append(String.format("%.1f",
                                                ActivityUtils.appendStringWithValue(getResources(), R.string.ble_door_power, builder, voltage)))
                                                .append(" V");
                                        CameraLogUtils.appendStringAndSetText(getResources(), R.string.ble_door_power_low, powerBuilder, tvPower);
                                    }
                                } else if (voltage >= 30) {
                                    tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                    StringBuilder builder = new StringBuilder();
                                    StringBuilder powerBuilder = builder.append(String.format("%.1f",
                                            ActivityUtils.appendStringWithValue(getResources(), R.string.ble_door_power, builder, voltage)))
                                            .append(" V");
                                    CameraLogUtils.appendStringAndSetText(getResources(), R.string.ble_door_power_hight, powerBuilder, tvPower);
                                } else {
                                    tvPower.setTextColor(getResources().getColor(R.color.green));
                                    StringBuilder builder = new StringBuilder();
                                    ActivityUtils.setFormattedText("%.1f",
                                            new Object[]{ActivityUtils.appendStringWithValue(getResources(), R.string.ble_door_power, builder, voltage)},
                                            builder, " V", tvPower);
                                }
                                // Both door bytes 00 means closed. Otherwise a one-door lock looks
                                // only at the second door byte (characters 14–15), and a lock with
                                // any other door count is shown as open.
                                if (TextUtils.equals(message.substring(12, 16), "0000")) {
                                    tvStatus.setText(R.string.wifi_rolling_door_closed);
                                    doorStatus = 0;
                                } else {
                                    if (doorNum == 1) {
                                        if (TextUtils.equals(message.substring(14, 16), "00")) {
                                            tvStatus.setText(R.string.wifi_rolling_door_closed);
                                            doorStatus = 0;
                                        } else {
                                            tvStatus.setText(R.string.wifi_rolling_door_open);
                                            doorStatus = 1;
                                        }
                                    } else {
                                        tvStatus.setText(R.string.wifi_rolling_door_open);
                                        doorStatus = 1;
                                    }
                                }

                            }
                            if (message.length() >= 26) {

                                // This value is kept in lastAirStatus as well as deciding whether
                                // the air warning view is shown.
                                lastAirStatus = CommonUtils.hexToInt(message.substring(24, 26));
                                if (lastAirStatus == 1) {
                                    tvAirStatus.setVisibility(View.VISIBLE);
                                } else {
                                    tvAirStatus.setVisibility(View.GONE);
                                }
                                // For each error byte, 01 and 02 show the matching text, 00 hides
                                // the view, and any other value leaves the view as it was.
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

                            }
                            // Only 00 or 01 change the 24-hour-mode flag; other bytes keep the
                            // previous setting.
                            if (message.length() >= 32) {

                                if ("00".equals(message.substring(30, 32))) {
                                    isOpen24Mode = false;
                                } else if ("01".equals(message.substring(30, 32))) {
                                    isOpen24Mode = true;
                                }
                            }

                            // Icon choice: one door uses egb14_r1. Zero doors selects egb14_l2 for
                            // 0100, egb14_r2 for 0001 and the default icon for 0101. Any other
                            // count or door code keeps the default icon.
                            Integer state_icon = CommonUtils.getWifiControlStateIcon(deviceIcon, doorStatus);

                            if (doorNum == 1) {
                                state_icon = CommonUtils.getWifiControlStateIcon("egb14_r1", doorStatus);
                            } else if (doorNum == 0) {
                                if (message.length() >= 16) {
                                    String rentykey = message.substring(12, 16);

                                    if (TextUtils.equals(rentykey, "0100")) {
                                        state_icon = CommonUtils.getWifiControlStateIcon("egb14_l2", doorStatus);
                                    } else if (TextUtils.equals(rentykey, "0001")) {
                                        state_icon = CommonUtils.getWifiControlStateIcon("egb14_r2", doorStatus);
                                    } else if (TextUtils.equals(rentykey, "0101")) {
                                        state_icon = CommonUtils.getWifiControlStateIcon(deviceIcon, doorStatus);
                                    }

                                }
                            }
                            imgDeviceIcon.setBackgroundResource(state_icon);

                            // Every EGA14 status reply cancels timeCount and restarts it, if
                            // needRound allows. EGB18 and other types do not restart it here.
                            restartTimeCount();

                        } else if ("BLUETOOTH_EGB18".equals(deviceType)) {
                            // EGB18 layout: characters 10–11 door state (01 open, 00 closed,
                            // anything else leaves it unchanged), 12–13 air, 14–15 power error,
                            // 16–17 24-hour mode.
                            String rentykey = message.substring(10, 12);
                            if (TextUtils.equals(rentykey, "01")) {
                                tvStatus.setText(R.string.wifi_rolling_door_open);
                                doorStatus = 1;
                            } else if (TextUtils.equals(rentykey, "00")) {
                                tvStatus.setText(R.string.wifi_rolling_door_closed);
                                doorStatus = 0;
                            }
                            Integer state_icon = CommonUtils.getWifiControlStateIcon(deviceIcon, doorStatus);
                            imgDeviceIcon.setBackgroundResource(state_icon);
                            if (message.length() >= 14) {
                                lastAirStatus = CommonUtils.hexToInt(message.substring(12, 14));
                                if (lastAirStatus == 1) {
                                    tvAirStatus.setVisibility(View.VISIBLE);
                                } else {
                                    tvAirStatus.setVisibility(View.GONE);
                                }
                            }
                            if (message.length() >= 16) {
                                if ("01".equals(message.substring(14, 16))) {
                                    tvPowerError1.setVisibility(View.VISIBLE);
                                    tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error1));
                                }
                                if ("02".equals(message.substring(14, 16))) {
                                    tvPowerError1.setVisibility(View.VISIBLE);
                                    tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error2));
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

                        } else {
                            // Other types: everything from character 10 onward must be exactly 01
                            // or 00. Longer frames leave the state unchanged but still refresh the
                            // icon.
                            String rentykey = message.substring(10);
                            if (TextUtils.equals(rentykey, "01")) {
                                tvStatus.setText(R.string.wifi_rolling_door_open);
                                doorStatus = 1;
                            } else if (TextUtils.equals(rentykey, "00")) {
                                tvStatus.setText(R.string.wifi_rolling_door_closed);
                                doorStatus = 0;
                            }
                            Integer state_icon = CommonUtils.getWifiControlStateIcon(deviceIcon, doorStatus);
                            imgDeviceIcon.setBackgroundResource(state_icon);
                        }

                    }

                } else {
                    // Any reply code other than 0F and 32 goes to mHandler as message 6 carrying
                    // the frame.
                    CommonUtils.sendHandlerMessage(mHandler, message, 6);
                }
            }
        } else if (event.type == 10) {
            // Scan start: shows the link as off and starts scanning. Matching devices come back as
            // type-4 events.
            Log.e("扫描设备", "扫描设备kaishi");
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
            BleManager.getInstance().startScan();

        } else if (event.type == 9) {
            // Link lost without any UI beyond the status line; no dialog is shown.
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * For every type, writes primaryUser 0 to preferences synchronously with commit and stops the
     * timers. BLE teardown, the EventBus unregister, the service stop and the receiver unregister
     * run only when deviceType is BLUETOOTH_EGB18 or BLUETOOTH_EGA14.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        editor.putInt("primaryUser", 0);
        editor.commit();
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        needRound = false;
        if (deviceType != null) {
            if (deviceType.equals("BLUETOOTH_EGB18") || deviceType.equals("BLUETOOTH_EGA14")) {
                // release resources
                firstConnected = false;
                isConnect = false;
                bleIsOpen = false;
                cancelConnectTimer();
                hindProDialog();
                releaseController();
                EventBus.getDefault().unregister(this);

                stopService(intentService);
                unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }

    /**
     * Posts BleConnectRunnable12 300 ms later on a new Handler bound to the calling thread's
     * looper. It is called from onEventMainThread, so that is the main looper.
     */
    public final void scheduleReconnect() {
        new Handler().postDelayed(new BleConnectRunnable12(this), 300L);
    }

    /**
     * Only logs each granted permission. It does not call applypermission again, so bleIsOpen is
     * not set by this path.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logConcat(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    /**
     * Stops the countdown runnable and timeCount. onResume does not restart timeCount directly; a
     * later EGA14 status reply or startAutoTasks does.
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
     * Closing the camera popup and clearing isShow here means events that arrive while the screen
     * is hidden are dropped, except types 0 and 10.
     */
    @Override
    public final void onStop() {
        if (pop != null) {
            pop.dismiss();
        }
        needRound = false;
        isShow = false;
        super.onStop();
    }

    /**
     * Re-arms needRound and isShow. It then queries status if a pairing has already happened and
     * bleId is known. With a network it loads device info from the server; without one it rebuilds
     * the device from keyJson. In every case it asks for the latest assistance record.
     */
    @Override
    public final void onResume() {
        super.onResume();

        needRound = true;
        isShow = true;
        isplay11 = false;
        isCameraInfo = false;
        llNoCamera.setVisibility(View.GONE);

        // isFirst becomes false only after the first pairing event, so on the first resume the
        // initial query is left to the pairing runnables.
        if (isFirst == false) {
            if (bleId != null) {
                Log.e("onResume", "onResume");
                writeCommand("32 " + bleId.trim());
            }
        }

        // A network type of -1 takes the offline branch; any other value counts as online.
        if (NetworkUtil.getNetworkType(this) != -1) {
            try {
                String token = this.token;
                Long userId = this.userId;
                Long deviceId = this.deviceId;
                ApiRequests.getWifiAndGsmDeviceInfo(this, mHandler, userId, deviceId, token, TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mWifiDevice = new WifiDevice();
            AliDeviceVo aliDeviceVo = new AliDeviceVo();
            // The offline device holds only the properties parsed from keyJson and primaryUser.
            // Nothing from the server is available until the next online resume.
            List mList = mGson.fromJson(keyJson, new BleSmartDoorPropertyTypeToken(this).getType());
            aliDeviceVo.setProperties(mList);
            if (mWifiDevice != null) {
                for (int i = 0; i < aliDeviceVo.getProperties().size(); i++) {
                    // Same bleId rule as in updatePropertyList: key 1 with a value longer than 16
                    // characters.
                    if (((PropertyVo) aliDeviceVo.getProperties().get(i)).key.equals("1") && ((PropertyVo) aliDeviceVo.getProperties().get(i)).value.length() > 16) {
                        bleId = ((PropertyVo) aliDeviceVo.getProperties().get(i)).value.substring(2, 15);
                        Log.e("bleId", bleId);
                    }
                }
            }

            setBarTitle(alias);
            // Offline, a missing link starts connectController right away.
            if (isConnect == false) {
                connectController();
            }
            llSysn.setVisibility(View.GONE);
            mWifiDevice.setPrimaryUser(primaryUser);
            mWifiDevice.setAliDeviceVo(aliDeviceVo);
            updatePropertyList(aliDeviceVo.properties);

        }

        try {
            String token = this.token;
            Long userId = this.userId;
            Long deviceId = this.deviceId;
            ApiRequests.getLatestAssistanceRecord(this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single click entry for the views registered in onCreate. Two checks come first: before
     * isCanClick it only shows the connecting dialog, and without a link it starts
     * connectController and returns. Any exception thrown inside the branches, such as one from a
     * null cameraInfo or mWifiDevice, is caught and logged, so the click simply has no effect.
     */
    public void onViewClicked(View view) {
        try {

            if (!isCanClick) {
                showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                return;
            }
            if (isConnect == false) {
                connectController();
                return;
            }
            int id = view.getId();
            // Settings page. It receives the device JSON, menu code, bleId, 24-hour mode and
            // bleName as deviceNo, and it opens only when mWifiDevice is loaded.
            if (id == R.id.title_imgbtn_right) {
                try {
                    if (mWifiDevice != null) {
                        // device settings page
                        Intent intent = new Intent(BleSmartDoorDetailActivity.this, WifiDevicesSetActivity.class);
                        intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                        intent.putExtra("assistenValueNow", assistenValueNow);
                        intent.putExtra("deviceType", deviceType);
                        intent.putExtra("hasBleControl", true);
                        intent.putExtra("bleId", bleId);
                        intent.putExtra("isOpen24Mode", isOpen24Mode);
                        intent.putExtra("deviceNo", bleName);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (id == R.id.img_circle || id == R.id.img_circle1 || id == R.id.layout_circle) {
                // The control branches share this pattern. An empty address marks the link down
                // and restarts the connect timer but does not stop the command. Bluetooth off asks
                // the user to enable it and returns before anything is sent.
                String address0 = this.address;
                if (address0 == null || "".equals(address0)) {
                    Log.e("控制11", "控制" + isConnect);
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                    connectController();
                }
                Log.e("控制22", "控制" + isConnect);
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }
                // Here mRout becomes 4 only after the Bluetooth check; the push branch sets it
                // before the check.
                mRout = 4;
                // EGA14 sends 3A, bleId, the keyNum byte and action 04; with keyNum 4 that is 3A
                // <bleId> 04 04. Other types write the stored command string of property 4
                // instead.
                if ("BLUETOOTH_EGA14".equals(deviceType)) {
                    String command = "3A " + bleId.trim() + " 0" + keyNum + " 04";
                    writeCommand(command);
                } else {
                    if (mWifiDevice.getAliDeviceVo() != null && mWifiDevice.getAliDeviceVo().getProperties() != null && mWifiDevice.getAliDeviceVo().getProperties().size() != 0) {
                        Log.e("控制", "控制" + isConnect);

                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(((PropertyVo) mWifiDevice.getAliDeviceVo().getProperties().get(i)).getKey(), "4")) {
                                writeCommand(((PropertyVo) mWifiDevice.getAliDeviceVo().getProperties().get(i)).value);
                            }
                        }
                    }
                }

            } else if (id == R.id.img_push || id == R.id.tv_push || id == R.id.layout_push) {
                // Push behaves like circle except that mRout is set to 4 first, and on EGA14 it
                // sends action 01, the same action as open.
                mRout = 4;
                String address1 = this.address;
                if (address1 == null || "".equals(address1)) {
                    Log.e("控制11", "控制" + isConnect);
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                    connectController();
                }
                Log.e("控制22", "控制" + isConnect);
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }

                if ("BLUETOOTH_EGA14".equals(deviceType)) {
                    String command = "3A " + bleId.trim() + " 0" + keyNum + " 01";
                    writeCommand(command);
                } else {
                    if (mWifiDevice.getAliDeviceVo() != null && mWifiDevice.getAliDeviceVo().getProperties() != null && mWifiDevice.getAliDeviceVo().getProperties().size() != 0) {
                        Log.e("控制", "控制" + isConnect);

                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(((PropertyVo) mWifiDevice.getAliDeviceVo().getProperties().get(i)).getKey(), "4")) {
                                writeCommand(((PropertyVo) mWifiDevice.getAliDeviceVo().getProperties().get(i)).value);
                            }
                        }
                    }
                }

            } else if (id == R.id.img_close) {
                String address2 = this.address;
                if (address2 == null || "".equals(address2)) {
                    Log.e("控制11", "控制" + isConnect);
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                    connectController();
                }
                Log.e("控制22", "控制" + isConnect);
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }
                Log.e("控制", "控制" + isConnect);

                // Close: EGA14 sends action 03 and sets mRout 3. Other types, EGB18 included,
                // write the stored command of property 2 and leave mRout unchanged.
                if ("BLUETOOTH_EGA14".equals(deviceType)) {
                    mRout = 3;
                    String command = "3A " + bleId.trim() + " 0" + keyNum + " 03";
                    writeCommand(command);
                } else {
                    if (mWifiDevice.getAliDeviceVo() != null && mWifiDevice.getAliDeviceVo().getProperties() != null && mWifiDevice.getAliDeviceVo().getProperties().size() != 0) {
                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(((PropertyVo) mWifiDevice.getAliDeviceVo().getProperties().get(i)).getKey(), "2")) {
                                writeCommand(((PropertyVo) mWifiDevice.getAliDeviceVo().getProperties().get(i)).value);
                            }
                        }
                    }
                }

            } else if (id == R.id.img_stop1 || id == R.id.img_stop) {
                String address3 = this.address;
                if (address3 == null || "".equals(address3)) {
                    Log.e("控制11", "控制" + isConnect);
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                    connectController();
                }
                Log.e("控制22", "控制" + isConnect);
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }
                // Stop: both known types send action 02 and set mRout 2 after writing; EGB18 with
                // keyNum 2 sends 3A <bleId> 02 02. Other types write the command of property 3.
                if ("BLUETOOTH_EGA14".equals(deviceType) || "BLUETOOTH_EGB18".equals(deviceType)) {
                    String command = "3A " + bleId.trim() + " 0" + keyNum + " 02";
                    writeCommand(command);
                    mRout = 2;
                } else {
                    if (mWifiDevice.getAliDeviceVo() != null && mWifiDevice.getAliDeviceVo().getProperties() != null && mWifiDevice.getAliDeviceVo().getProperties().size() != 0) {
                        Log.e("控制", "控制" + isConnect);

                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(((PropertyVo) mWifiDevice.getAliDeviceVo().getProperties().get(i)).getKey(), "3")) {
                                writeCommand(((PropertyVo) mWifiDevice.getAliDeviceVo().getProperties().get(i)).value);
                            }
                        }
                    }
                }

            } else if (id == R.id.img_open || id == R.id.img_open1) {
                String address4 = this.address;
                if (address4 == null || "".equals(address4)) {
                    Log.e("控制11", "控制" + isConnect);
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                    connectController();
                }
                Log.e("控制22", "控制" + isConnect);
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }

                // Open: both known types send action 01 and set mRout 1; EGB18 sends 3A <bleId> 02
                // 01. Other types write the command of property 1.
                if ("BLUETOOTH_EGA14".equals(deviceType) || "BLUETOOTH_EGB18".equals(deviceType)) {
                    String command = "3A " + bleId.trim() + " 0" + keyNum + " 01";
                    mRout = 1;
                    writeCommand(command);

                } else {

                    if (mWifiDevice.getAliDeviceVo() != null && mWifiDevice.getAliDeviceVo().getProperties() != null && mWifiDevice.getAliDeviceVo().getProperties().size() != 0) {
                        Log.e("控制", "控制" + isConnect);

                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(((PropertyVo) mWifiDevice.getAliDeviceVo().getProperties().get(i)).getKey(), "1")) {
                                writeCommand(((PropertyVo) mWifiDevice.getAliDeviceVo().getProperties().get(i)).value);
                            }
                        }
                    }
                }

            } else if (id == R.id.ll_btn_camera) {
                // From Android 8 the camera opens as a popup on this page, after a permission
                // request that does not wait for the answer. Below Android 8 only non-XM cameras
                // open CameraGwDetailActivity; an XM camera does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    checkCameraPermission();
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")) {

                        isplay11 = !isplay11;
                        Log.e("isplay11", isplay11 + "");

                        if (isplay11 == true) {
                            Log.e("isplay11", cameraInfo.getDeviceSerial() + "");

                            // When the press flips isplay11 to true while the XM preview is
                            // already showing, nothing else happens.
                            if (popXm != null && popXm.isShowing()) {
                                return;
                            }
                            popXm = new CameraPreviewPopWindow(BleSmartDoorDetailActivity.this, cameraInfo, accountGwell);
                            popXm.toggleTopPopup(imgBtnCamera);
                        } else {
                            if (popXm != null) {
                                popXm.destroyPlayer();
                            }
                        }

                    } else {
                        isplay11 = !isplay11;

                        Log.e("isplay11", isplay11 + "");
                        if (isplay11 == true) {
                            Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                            pop = new CameraPopWindow(BleSmartDoorDetailActivity.this, cameraInfo, accountGwell);
                            pop.togglePopup(imgBtnCamera);
                        } else {
                            if (pop != null) {
                                pop.dismiss();
                            }
                        }
                    }
                } else {
                    String deviceSerial = null;
                    String callPwd = null;
                    // The serial comes from the DeviceSerial property and the password from the
                    // devicePwd field of the JSON in the Content property. Either stays null if
                    // its property is absent.
                    if (!TextUtils.equals(cameraInfo.getModel(), "XM")) {
                        if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                            for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                if (TextUtils.equals(((PropertyVo) cameraInfo.getProperties().get(i)).key, "DeviceSerial")) {
                                    deviceSerial = ((PropertyVo) cameraInfo.getProperties().get(i)).value;
                                }
                                if (TextUtils.equals(((PropertyVo) cameraInfo.getProperties().get(i)).key, "Content")) {
                                    String content = ((PropertyVo) cameraInfo.getProperties().get(i)).value;
                                    if (content != null) {
                                        CameraContentVo contentVo = (CameraContentVo) mGson.fromJson(content, CameraContentVo.class);
                                        if (contentVo != null) {
                                            callPwd = contentVo.getDevicePwd();
                                        }
                                    }
                                }
                            }
                        }

                        Intent intent = new Intent(BleSmartDoorDetailActivity.this, CameraGwDetailActivity.class);
                        intent.putExtra("alias", cameraInfo.getDeviceAlias());
                        intent.putExtra("account", accountGwell);
                        intent.putExtra("callID", deviceSerial);
                        intent.putExtra("cameraInfo", cameraInfo);
                        intent.putExtra("callPwd", callPwd);
                        startActivity(intent);

                    }
                }

            } else if (id == R.id.imgbtn_timer) {
                // The timer list and countdown screens both receive deviceId, deviceType and the
                // current device as JSON.
                Intent intent = new Intent(BleSmartDoorDetailActivity.this, WifiDeviceTimerListActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                startActivity(intent);
            } else if (id == R.id.imgbtn_countdown) {
                Intent intentDown = new Intent(BleSmartDoorDetailActivity.this, WifiSocketCountdownActivity.class);
                intentDown.putExtra("taskType", "COUNTDOWN");
                intentDown.putExtra("deviceId", deviceId);
                intentDown.putExtra("deviceType", deviceType);
                intentDown.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                startActivity(intentDown);

            } else if (id == R.id.tv_sycn || id == R.id.imgbtn_sycn) {
                // Opens the sync or remote-assistance dialog; see showSetDialog.
                showSetDialog();
            } else if (id == R.id.imgbtn_share || id == R.id.tv_share) {
                // Share payload: userId, the current time in seconds, deviceType, the same
                // deviceId under two keys, the WiFi device id, and the value of
                // CommonUtils.getDeviceId() under language. mWifiDevice must have an AliDeviceVo,
                // or the JSON step throws and is only logged.
                try {
                    JSONObject object = new JSONObject();
                    object.put("userId", userId);
                    object.put("time", TimeUtils2.currentTimeSeconds());
                    object.put("deviceType", deviceType);
                    object.put("bluetoothDeviceId", deviceId);
                    object.put("deviceId", deviceId);
                    object.put("wifiDeviceId", mWifiDevice.getAliDeviceVo().getId() + "");
                    object.put("language", CommonUtils.getDeviceId());
                    String shareJson = object.toString();

                    startShareActivity(shareJson);
                } catch (Exception e) {
                    Log.d(TAG, "Exception: " + e.getMessage());
                }

            } else if (id == R.id.imgbtn_addcard || id == R.id.tv_addcard) {
                // The add-card screen receives the device alias, properties and id wrapped in a
                // BluetoothControlVo, serialised with mGson.
                Intent addCard = new Intent(BleSmartDoorDetailActivity.this, Ble092AddCardActivity.class);
                addCard.putExtra("deviceId", deviceId + "");
                addCard.putExtra("primaryUser", mWifiDevice.getPrimaryUser() + "");
                addCard.putExtra("deviceType", deviceType);
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setDeviceName(mWifiDevice.aliDeviceVo.getDeviceAlias());
                bluetoothControlVo.setProperties(mWifiDevice.aliDeviceVo.properties);
                bluetoothControlVo.setId(mWifiDevice.aliDeviceVo.getId());
                addCard.putExtra("bluetooth", mGson.toJson(bluetoothControlVo));
                startActivity(addCard);
            }
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), TAG);
        }
    }

    /**
     * Sends a space-separated hex string to the lock. When writeBytes returns false and a delete
     * is pending (isDel), the device is still deleted on the server; otherwise message 7 is
     * posted. Any exception while converting or writing posts message 7.
     */
    public final void writeCommand(String command) {
        if (command.equals("")) {
            Toast.makeText(BleSmartDoorDetailActivity.this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }

        // For example, "32 " plus the trimmed bleId is split on spaces, and each token becomes one
        // byte.
        String[] split = CameraLogUtils.logAndSplit("发送命令Data: ", command, TAG, " ");
        try {
            byte[] bytes = new byte[split.length];
            for (int i = 0; i < split.length; i++) {
                bytes[i] = HexUtils.hexToBytes(split[i])[0];
            }
            boolean isWrite = controller.writeBytes(bytes);
            Log.e("sss", "isWrite=" + isWrite);
            if (!isWrite) {
                if (isDel) {
                    Long userId = this.userId;
                    String token = this.token;
                    Long deviceId = this.deviceId;
                    ApiRequests.deleteBluetoothDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                } else {
                    mHandler.sendEmptyMessage(7);
                }
            }
        } catch (Exception e) {
            CameraLogUtils.logError(e, new StringBuilder("error:"), TAG);
            mHandler.sendEmptyMessage(7);
        }
    }

    /**
     * The QR screen receives the JSON built in onViewClicked together with deviceType.
     */
    public final void startShareActivity(String jsonString) {
        Intent intent = new Intent(BleSmartDoorDetailActivity.this, ShareQrCodeActivity.class);
        Log.e(TAG + "shareJson", jsonString);
        intent.putExtra("shareJson", jsonString);
        intent.putExtra("deviceType", deviceType);
        startActivity(intent);
    }

    /**
     * Replaces any dialog already showing with a non-cancelable notice whose only button runs
     * SmartDoorStatusOffListener. Once the activity is finishing, no dialog is shown, but the
     * status line is still reset.
     */
    public final void showDisconnectDialog() {
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new SmartDoorStatusOffListener(this));
        if (!isFinishing()) {
            dialogDeConnectd = builder.show();
        }
    }

    /**
     * Cancels any running timeCount and, only while needRound is true, starts a fresh
     * BleSmartDoorDetailCountDownTimer. After onStop or onDestroy a call only stops the timer.
     */
    public final void restartTimeCount() {
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }

        if (!needRound) {
            return;
        }
        if (timeCount == null) {
            timeCount = new BleSmartDoorDetailCountDownTimer(this).start();
        } else {
            timeCount.start();
        }
    }

    /**
     * Drops the link and stops any scan. Called from onDestroy for the two known device types.
     */
    public final void releaseController() {
        isConnect = false;
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
    }

    /**
     * Creates the loading dialog once and reuses it afterwards. setMessage is called only on the
     * call that creates it.
     */
    @Override
    public final void showProDialog(String message) {
        if (dialog == null) {
            dialog = LoadingDialog2.create(this);
            LoadingDialog2.setMessage(message);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    /**
     * Always builds a new dialog with the foot_view_loading text and stores it in dialog,
     * replacing the reference to any earlier one.
     */
    @Override
    public final void showProDialog() {
        dialog = LoadingDialog2.create(this);
        cn.jiguang.a.LogAndViewSteps.setLoadingMessage(getResources(), R.string.foot_view_loading, dialog);
        dialog.show();
    }

    @Override
    public final void hindProDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Marks the link down, shows the connecting dialog, and starts a new BleSmartDoorConnectTimer.
     * Any earlier timer is cancelled first, so only one runs at a time.
     */
    public final void connectController() {
        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
        Log.e("蓝牙连接", "连接已断开");
        isConnect = false;

        cancelConnectTimer();
        connectTimer = new BleSmartDoorConnectTimer(this).start();
    }

    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * When CAMERA is missing, requests it with code 34 and shows a toast, then returns at once;
     * the caller goes on opening the camera either way.
     */
    public final void checkCameraPermission() {
        final String[] CAMERAS = new String[]{Manifest.permission.CAMERA};

        if (ContextCompat.checkSelfPermission(this, CAMERAS[0]) != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.requestPermissionsFiltered(this, CAMERAS, 34);
            Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the device properties to the control buttons and status views.
     */
    public final void updatePropertyList(List propertyList) {

        // Runs once per property, so later entries override earlier ones. deviceIcon is first
        // reset to empty, and only a Switch_1 entry sets it again, which replaces the EGB18 icon
        // set in onCreate. mWifiDevice must be set and its property list aligned with
        // propertyList, because the Switch_1 icon is read from mWifiDevice at the same index.
        if (propertyList != null && propertyList.size() > 0) {
            deviceIcon = "";
            for (int i = 0; i < propertyList.size(); i++) {

                // For EGA14 the door count comes from the keyNum property; a later status frame
                // overwrites it.
                if ("BLUETOOTH_EGA14".equals(deviceType) && TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "keyNum")) {
                    doorNum = BleProtocolHelper.parseInt(((PropertyVo) propertyList.get(i)).value); // number of doors
                }

                if (TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "menuCode")) {
                    assistenValueNow = ((PropertyVo) propertyList.get(i)).value;
                }
                // Names of keys 1–4 become the button labels. EGA14 fills both layout variants and
                // hides the push control on every pass.
                if ("BLUETOOTH_EGA14".equals(deviceType)) {
                    layoutPush.setVisibility(View.GONE);
                    if (((PropertyVo) propertyList.get(i)).key.equals("1")) {
                        CameraLogUtils.setJoinedText(new StringBuilder(), ((PropertyVo) propertyList.get(i)).name, "", tvOpen);
                        CameraLogUtils.setJoinedText(new StringBuilder(), ((PropertyVo) propertyList.get(i)).name, "", tvOpen1);

                    } else if (((PropertyVo) propertyList.get(i)).key.equals("2")) {
                        CameraLogUtils.setJoinedText(new StringBuilder(), ((PropertyVo) propertyList.get(i)).name, "", tvStop);
                        CameraLogUtils.setJoinedText(new StringBuilder(), ((PropertyVo) propertyList.get(i)).name, "", tvStop1);

                    } else if (((PropertyVo) propertyList.get(i)).key.equals("3")) {
                        CameraLogUtils.setJoinedText(new StringBuilder(), ((PropertyVo) propertyList.get(i)).name, "", tvClose);
                    } else if (((PropertyVo) propertyList.get(i)).key.equals("4")) {
                        CameraLogUtils.setJoinedText(new StringBuilder(), ((PropertyVo) propertyList.get(i)).name, "", tvSingle);
                        CameraLogUtils.setJoinedText(new StringBuilder(), ((PropertyVo) propertyList.get(i)).name, "", tvSingle1);

                    }
                } else if ("BLUETOOTH_EGB18".equals(deviceType)) {
                    if (((PropertyVo) propertyList.get(i)).key.equals("1")) {
                        CameraLogUtils.setJoinedText(new StringBuilder(), ((PropertyVo) propertyList.get(i)).name, "", tvOpen);
                    } else if (((PropertyVo) propertyList.get(i)).key.equals("2")) {
                        CameraLogUtils.setJoinedText(new StringBuilder(), ((PropertyVo) propertyList.get(i)).name, "", tvStop);
                    }
                }
                // Same bleId rule as in onResume. Values of 16 characters or fewer leave the
                // previous bleId in place.
                if (TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "1")) {
                    if (((PropertyVo) propertyList.get(i)).value.length() > 16) {
                        bleId = ((PropertyVo) propertyList.get(i)).value.substring(2, 15);
                        Log.e("bleId", bleId);
                    }
                }
                if (TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "Switch_1")) {
                    mapKeyStatus.put(((PropertyVo) propertyList.get(i)).key, ((PropertyVo) propertyList.get(i)).value);
                    deviceIcon = ((PropertyVo) ActivityUtils.getProperty(mWifiDevice, i)).icon;
                }
                if (TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "Switch_3")) {
                    mapKeyStatus.put(((PropertyVo) propertyList.get(i)).key, ((PropertyVo) propertyList.get(i)).value);
                }
                if (TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "Switch_2")) {
                    mapKeyStatus.put(((PropertyVo) propertyList.get(i)).key, ((PropertyVo) propertyList.get(i)).value);
                }
                if (TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "Switch_4")) {
                    mapKeyStatus.put(((PropertyVo) propertyList.get(i)).key, ((PropertyVo) propertyList.get(i)).value);
                }
                // GateStatus 1 shows open and any other value shows closed. doorStatus itself is
                // not changed here, so the icon keeps its previous state.
                if (TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "GateStatus")) {
                    mapKeyStatus.put(((PropertyVo) propertyList.get(i)).key, ((PropertyVo) propertyList.get(i)).value);
                    if (((PropertyVo) propertyList.get(i)).value.equals("1")) {
                        tvStatus.setText(R.string.wifi_rolling_door_open);
                    } else {
                        tvStatus.setText(R.string.wifi_rolling_door_closed);
                    }
                }
                // EGA14 refreshes the icon after every property, using the current deviceIcon and
                // doorStatus; other types leave the icon alone in this method.
                Integer state_icon = CommonUtils.getWifiControlStateIcon(deviceIcon, doorStatus);

                if ("BLUETOOTH_EGA14".equals(deviceType)) {
                    if (doorNum == 1) {
                        state_icon = CommonUtils.getWifiControlStateIcon("egb14_r1", doorStatus);
                    } else if (doorNum == 0) {
                        state_icon = CommonUtils.getWifiControlStateIcon(deviceIcon, doorStatus);
                    }
                    imgDeviceIcon.setBackgroundResource(state_icon);
                }

            }
        }
        // Both branches produce the same text: the minutes value followed by the minutes string.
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
     * Rebuilds the sync dialog on each call. With remote assistance set, the content is the
     * engineer name, a label and the record time, with dialog type 39; otherwise the content is
     * empty and the type is 32. The user's choice goes to SmartDoorDialogListener2.
     */
    public final void showSetDialog() {
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        String content;
        int type;
        if (isSynAssisten) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(engineerUser);
            CameraLogUtils.appendString(getResources(), R.string.remote_assistance_people, stringBuilder, "\n");
            content = stringBuilder.append(engineerCreateTime).toString();
            type = 39;
        } else {
            content = "";
            type = 32;
        }
        mSetDialog = new DeviceOptionDialog(type, content, this, R.style.DialogTheme, new SmartDoorDialogListener2(BleSmartDoorDetailActivity.this));
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * The access$ methods and the getters after them duplicate accessors above and have the same
     * effect.
     */
    public static String access$getAddress(BleSmartDoorDetailActivity activity) {
        return activity.address;
    }

    public static void access$setAddress(BleSmartDoorDetailActivity activity, String address) {
        activity.address = address;
    }

    public static String access$getBleName(BleSmartDoorDetailActivity activity) {
        return activity.bleName;
    }

    public static CountDownTimer access$getConnectTimer$p(BleSmartDoorDetailActivity activity) {
        return activity.connectTimer;
    }

    public static AlertDialog access$getConnectDialog(BleSmartDoorDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    /**
     * Returns the Bluetooth status line, as getTvBluetoothStatus does, not the door-status view
     * that getTvStatus returns.
     */
    public static TextView access$getTvStatus(BleSmartDoorDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static void access$markNotFirstConnected(BleSmartDoorDetailActivity activity) {
        activity.firstConnected = false;
    }

    public static void access$setBleIsOpen(BleSmartDoorDetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void access$setConnect(BleSmartDoorDetailActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    /**
     * Writes isShow, the event gate checked in onEventMainThread.
     */
    public static void access$setScreenOn(BleSmartDoorDetailActivity activity, boolean isShow) {
        activity.isShow = isShow;
    }

    /**
     * getAssistView returns llSysn, getShareView llShare, getUserManageView llAddcard and
     * getCameraView imgBtnCamera.
     */
    public static LinearLayout getAssistView(BleSmartDoorDetailActivity activity) {
        return activity.llSysn;
    }

    public static LinearLayout getShareView(BleSmartDoorDetailActivity activity) {
        return activity.llShare;
    }

    public static LinearLayout getUserManageView(BleSmartDoorDetailActivity activity) {
        return activity.llAddcard;
    }

    public static LinearLayout getCameraView(BleSmartDoorDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static TextView getSyncAssistantView(BleSmartDoorDetailActivity activity) {
        return activity.tvSycnAssistance;
    }

    public static TextView getTimingCountText(BleSmartDoorDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    /**
     * getBleStatusText and getStatusView both return tvBluetoothStatus.
     */
    public static TextView getBleStatusText(BleSmartDoorDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getStatusView(BleSmartDoorDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getCountDownText(BleSmartDoorDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static TextView getCountDownSubText(BleSmartDoorDetailActivity activity) {
        return activity.tvRemindTime;
    }

    /**
     * Returns tvAirStatus, the view for the air byte of the status frame.
     */
    public static TextView getCountDownExtraText(BleSmartDoorDetailActivity activity) {
        return activity.tvAirStatus;
    }

    public static String getBleAddress(BleSmartDoorDetailActivity activity) {
        return activity.address;
    }

    public static String getDeviceMac(BleSmartDoorDetailActivity activity) {
        return activity.address;
    }

    /**
     * getConfirmDialog, getConnectDialog and getSyncDialog all return dialogDeConnectd, the
     * disconnect notice.
     */
    public static AlertDialog getConfirmDialog(BleSmartDoorDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static AlertDialog getConnectDialog(BleSmartDoorDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static AlertDialog getSyncDialog(BleSmartDoorDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static Runnable getCountDownRunnable(BleSmartDoorDetailActivity activity) {
        return activity.update_thread;
    }

    public static Long getCountDown(BleSmartDoorDetailActivity activity) {
        return activity.leftTime;
    }

    /**
     * setCountDown and setCountDownSeconds both store the value unchanged in leftTime; no unit
     * conversion happens.
     */
    public static void setCountDown(BleSmartDoorDetailActivity activity, Long value) {
        activity.leftTime = value;
    }

    public static void setCountDownSeconds(BleSmartDoorDetailActivity activity, Long value) {
        activity.leftTime = value;
    }

    public static WifiDevice getDevice(BleSmartDoorDetailActivity activity) {
        return activity.mWifiDevice;
    }

    public static Gson getJsonParser(BleSmartDoorDetailActivity activity) {
        return activity.mGson;
    }

    public static SharedPreferences getPreferences(BleSmartDoorDetailActivity activity) {
        return activity.sp;
    }

    public static void setTimingVo(BleSmartDoorDetailActivity activity, TimingVo value) {
        activity.timeRemains = value;
    }

    public static boolean isBleConnected(BleSmartDoorDetailActivity activity) {
        return activity.isConnect;
    }

    public static void setBleConnected(BleSmartDoorDetailActivity activity, boolean value) {
        activity.isConnect = value;
    }

    public static void setConnected(BleSmartDoorDetailActivity activity, boolean value) {
        activity.isConnect = value;
    }

    public static boolean isBluetoothEnabled(BleSmartDoorDetailActivity activity) {
        return activity.bleIsOpen;
    }

    /**
     * Whether the user administers the lock: the primary user of the loaded device.
     */
    public static boolean isLockAdmin(BleSmartDoorDetailActivity activity) {
        return activity.mWifiDevice != null && activity.mWifiDevice.getPrimaryUser() != null
                && activity.mWifiDevice.getPrimaryUser().intValue() == 1;
    }

    /**
     * Alias of getRoutDescription; the result depends on mRout as well as controlState.
     */
    public static String getButtonName(BleSmartDoorDetailActivity activity, int controlState) {
        return getRoutDescription(activity, controlState);
    }

    /**
     * The link is up: the next drop shows no disconnect dialog again.
     */
    public static void refreshBleStatus(BleSmartDoorDetailActivity activity) {
        activity.firstConnected = false;
    }

    /**
     * After the device detail is loaded, its bound camera is asked for.
     */
    public static void onDeviceInfoLoaded(BleSmartDoorDetailActivity activity) {
        requestRemoteAssistance(activity);
    }

    /**
     * Forwards to sendIndexedCommand, with page sent as the two-byte index after opt and bleId.
     */
    public static void requestCardList(BleSmartDoorDetailActivity activity, int page, String opt) {
        sendIndexedCommand(activity, page, opt);
    }

    /**
     * Alias of syncTimeOrCards: 0 syncs the clock, higher values send card pages.
     */
    public static void syncCards(BleSmartDoorDetailActivity activity, int index) {
        syncTimeOrCards(activity, index);
    }

    /**
     * Alias of sendChooseCardCommand with the same 1-based positions.
     */
    public static void sendSyncCommand(BleSmartDoorDetailActivity activity, int position) {
        sendChooseCardCommand(activity, position);
    }

    /**
     * These toast helpers, like the ones above, only pass the message to showToastShort.
     */
    public static void showBleRequiredToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showBleRequiredToastForChoose(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showControlSuccessToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showDeleteFailToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showDeleteSuccessToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showDisconnectedToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showDisconnectedToastForChoose(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showErrorToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showNotAssociatedToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOfflineControlToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOfflineRemoteToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showRequestErrorToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showSyncCompletedToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showSyncFailToast(BleSmartDoorDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * Asks the lock for its state once the link is up.
     */
    public final void refreshConnectedState() {
        if (bleId != null) {
            // Sends 32 followed by the trimmed bleId, the same query onResume sends;
            // onEventMainThread parses the reply.
            writeCommand("32 " + bleId.trim());
        }
    }

    /**
     * Starts the periodic status query again (screen or Bluetooth back on).
     */
    public final void startAutoTasks() {
        // Has an effect only while needRound is true, between onResume and onStop.
        restartTimeCount();
    }

    /**
     * Stops the periodic status query and the countdown (screen or Bluetooth off).
     */
    public final void stopAutoTasks() {
        // Removing update_thread cancels only posts still waiting on mHandler; a run already in
        // progress is not interrupted.
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }
}
