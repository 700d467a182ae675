/*
 * Runs the detail screen for a door controller that can be reached through the server over Wi-Fi
 * or directly over Bluetooth Low Energy. On resume the activity asks the server for device data
 * when a network exists. With no network it switches to Bluetooth, rebuilds the device from the
 * keyJson intent extra and connects. Clicks go through onViewClicked, which builds a
 * space-separated hex command and writes it with BleManager, or wraps the same command without
 * spaces in a SET_MENU JSON sent through ApiRequests. Bluetooth replies arrive as BleMessage
 * events on the main thread: status replies feed parseDoorStatus, which sets the texts and starts
 * the door animations, and other data is forwarded to mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.compat.PermissionRequester;
import firmware.update.HexUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.constants.AppConstants;
import androidx.core.content.ContextCompat;
import com.sylator.xhouse.iot.ui.activity.DebugLog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import format.BuilderUtils;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import protocol.BleProtocolHelper;
import text.StringBuilders;
import com.google.gson.reflect.TypeToken;

import util.DateUtils;
import util.LoadAnimationTextView;
import util.LoadingDialog2;

public class WifiBleSmartDoorDetailActivity extends BaseActivity {
    public static final int ZERO_VALUE = 0;
    private String accountGwell;
    /**
     * Bluetooth address of the matched device, stored from a type 4 scan event. While it is null
     * or empty, every control click marks the link offline and starts connectBle again before
     * sending.
     */
    private String address;
    String alias;
    boolean beginClick;
    /**
     * Raw bleCode property value. Wi-Fi SET_MENU strings embed it with no spaces, for example "3A"
     * followed by bleCode, then "04" and the action byte.
     */
    String bleCode;
    /**
     * Form of bleCode produced by BleProtocolHelper.toBleId and placed between spaces in Bluetooth
     * commands; sendBleCommand splits on spaces into bytes, so most uses trim it first to avoid
     * empty tokens at the ends.
     */
    String bleId;
    private String bleName;
    String btnName1;
    private CameraInfoVo cameraInfo;
    /**
     * cardList is sent in packets of 16 cards by sendCardSyncPacket; chooseCardList is sent one
     * card per call by sendChosenCardPacket, addressed by a 1-based card number.
     */
    List<BleCardListVo> cardList, chooseCardList;
    /**
     * Connection deadline timer. connectBle replaces it and cancelConnectTimer stops it, so at
     * most one deadline runs at a time.
     */
    private CountDownTimer connectTimer;
    Integer conuntDownData;
    private String deviceAlias;
    String deviceIcon;
    /**
     * Server id from the intent, 0 when the extra is missing. It keys every ApiRequests call in
     * this class except syncMenuCode, which targets the Wi-Fi device's own id.
     */
    private Long deviceId;
    private String deviceNo;
    private String deviceType;
    LoadingDialog2 dialog;
    private AlertDialog dialogDeConnectd;
    /**
     * doorNum 1 selects the single-leaf layout and any other value shows both leaves; doorLeft and
     * doorRight hold the state codes read from a status reply; doorStatus is the open or closed
     * flag of the other device types.
     */
    int doorLeft, doorNum, doorRight, doorStatus;
    private SharedPreferences.Editor editor;
    boolean egb18signler;
    RelativeLayout flEga14;
    FrameLayout flEgb18;
    ObjectAnimator flipAnimator, flipAnimatorRight;
    /**
     * True once the screen works over Bluetooth instead of the server. In every control click it
     * decides whether the command is written to BleManager or posted as SET_MENU JSON, and it
     * enables the extra connection checks.
     */
    boolean hasBleControl;
    LinearLayout imgBtnCamera;
    ImageView imgCharge, imgCircle, imgCircle1, imgClose, imgDeviceIcon, imgDeviceIcon2, imgDeviceIconR, imgDeviceIconRight, imgDeviceIconegb, imgLog, imgOpen, imgPush, imgRssId, imgStop;
    ImageButton imgbtnAddcard, imgbtnShare, imgbtnSycn;
    private Intent intentService;
    /**
     * Set while a door animation with a nonzero duration runs: isAnim1 for the left or sliding
     * leaf, isAnim2 for the right leaf. parseDoorStatus does not start a new opening or closing
     * animation while the matching flag is set.
     */
    boolean isAnim1, isAnim2;
    boolean isCameraInfo;
    /**
     * Starts false in onCreate. While it is false under Bluetooth control, control clicks only
     * show the connecting dialog and send nothing.
     */
    boolean isCanClick;
    /**
     * Marks a pending unbind. sendBleCommand then turns a failed write into a reconnect or a
     * server delete, and a repeated 0F reply deletes the device instead of showing the init toast.
     */
    boolean isDel;
    boolean isOpen24Mode;
    boolean isShowUpdata;
    /**
     * Set by the circle button, and by the part button over Wi-Fi. While it is true,
     * parseDoorStatus leaves the right leaf of an EGA door unanimated.
     */
    boolean isSignOpen;
    /**
     * Set when the packet index runs past the end of the card list. Over Wi-Fi the next send then
     * uploads the whole list to the server instead of sending a menu code, and the flag is
     * cleared.
     */
    boolean isSycnAll;
    boolean isSynAssisten;
    boolean isSynSend;
    boolean isinitdoor;
    /**
     * Flipped on each camera click; it decides whether the preview or the no-camera hint is being
     * shown. onResume resets it to false.
     */
    boolean isplay11;
    /**
     * Property list as JSON from the intent. It is parsed into PropertyVo objects whenever the
     * screen falls back to Bluetooth without a network.
     */
    String keyJson;
    /**
     * Channel digit placed after "0" in 3A commands. onCreate sets it to 4 for every known door
     * type, which gives the two-character field "04"; it stays 0 for an unknown type.
     */
    int keyNum;
    int lastAirStatus;
    /**
     * States from the previous status reply. parseDoorStatus compares against them so that
     * repeated reports of the same state do not restart an animation, and stores the new states at
     * the end.
     */
    int lastDoorLeft;
    int lastDoorRight;
    /**
     * Last reported positions. After an EGA reply of 38 or more characters lastpro1 equals
     * rotationLrft and lastpro2 equals rotationRight; EGB replies set lastpro1 only.
     */
    int lastpro2;
    /**
     * Previous scene flag of an EGB reply; the timestamped scene text is rewritten only when the
     * new flag differs from it.
     */
    int lastsenceStatus;
    LinearLayout layoutBg, layoutCircle, layoutCircle1, layoutClose, layoutOpen, layoutOpen1, layoutPush, layoutRemindTime, layoutStop, layoutStop1, llAddcard, llNoCamera, llShare, llSysn;
    LoadAnimationTextView ltvStatus;
    float mCurrentFraction;
    private Gson mGson;
    private AnimatorSet mRightOutAnimatorSet;
    /**
     * Last control pressed: 1 open, 2 stop, 3 close, 4 push or circle. The part button leaves it
     * unchanged.
     */
    int mRout;
    private DeviceOptionDialog mSetDialog;
    private WifiDevice mWifiDevice;
    /**
     * Latest values of the Switch_1 to Switch_4 and GateStatus properties, keyed by property key,
     * filled by applyPropertyList.
     */
    private Map<String, String> mapKeyStatus;
    /**
     * JSON array of strings. The record button counts the entries equal to "5" to decide whether a
     * non-primary user may open the record list; it is also passed to the settings screen.
     */
    String menuCodeList;
    /**
     * Becomes true after the first 0F reply has triggered the SET_BLE_CODE message, so any later
     * 0F reply is handled as an init failure instead.
     */
    boolean noSetCode;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * From the intent, 0 when the extra is missing. A value of 0 together with no "5" in
     * menuCodeList blocks the record screen.
     */
    int primaryUser;
    private WifiBleSmartDoorStateReceiver receiver;
    /**
     * Connect attempts made by control clicks: the first click while disconnected calls connectBle
     * and sets it to 1; the next such click resets it to 0, shows the disconnected toast and sends
     * nothing.
     */
    int reconnect;
    /**
     * Door positions from the last reply: rotationLrft from characters 36 to 38 and rotationRight
     * from 34 to 36 of an EGA reply, or the EGB position. The animations turn them into angles by
     * multiplying by 0.8, so position 100 becomes 80 degrees.
     */
    float rotationLrft, rotationRight;
    private SharedPreferences sp;
    long stimel;
    /**
     * Countdown started by restartTimeCount; onPause and onDestroy cancel it and drop the
     * reference.
     */
    private CountDownTimer timeCount;
    private TimingVo timeRemains;
    private Integer timingTaskCount;
    ImageButton titleImgbtnRight;
    private String token;
    TextView tvAddcard, tvAirStatus, tvBluetoothStatus, tvClose, tvCountdownTimes, tvLimitStatus, tvOpen, tvOpen1, tvPower, tvPowerError1, tvPowerError2, tvPush, tvRemindTime, tvSenceStatus, tvShare, tvSingle, tvSingle1, tvStatus, tvStop, tvStop1, tvSycn, tvSycnAssistance, tvTimingQuantity, tvValidTime;
    private Long userId;
    VibrationEffect vibe;
    Vibrator vibrator;
    String vlidEndTime, vlidStartTime;
    private final int TIMER_FINISH = 22;
    private Long leftTime = 0L;
    /**
     * True from onResume until onStop or onDestroy. restartTimeCount starts a new countdown only
     * while it holds.
     */
    private boolean needRound = false;
    private boolean isShowVer = true;
    /**
     * Shared BleManager instance. Every byte command goes out through writeBytes on it, and a
     * false return counts as a failed send.
     */
    private BleManager controller = BleManager.getInstance();
    boolean isConnect = false;
    boolean bleIsOpen = false;
    /**
     * Allows one disconnect dialog from a type 1 event. It is cleared just before that dialog is
     * shown, by refreshBleState and in onDestroy.
     */
    private boolean firstConnected = true;
    /**
     * True between onResume and onStop. BleMessage events other than types 0 and 10 are dropped
     * while it is false.
     */
    private boolean isShow = false;
    /**
     * Guards one-time work: the offline setup in onResume and the BleControlRunnable after the
     * first type 2 event. The status query in onResume is sent only once it has become false.
     */
    boolean isFirst = true;
    String doormessage = "";
    String engineerUser = "";
    String engineerCreateTime = "";
    String assistenValue = "";
    String assistenValueNow = "";
    String meauVaule = "";
    /**
     * Full travel times in milliseconds, 20 s by default. For EGA doors the first belongs to the
     * right leaf and the second to the left; the EGB sliding leaf uses the first. Animation
     * lengths are the share of this time still left to travel.
     */
    int hightSleepTime1 = 20000, hightSleepTime2 = 20000;
    /**
     * Start angles or offsets read only by parseDoorStatus; when one is nonzero it replaces the
     * reported position as the starting value of the next animation for that leaf.
     */
    float egb18Door = 0, egaleftDoor = 0, egaRightDoor = 0;
    /**
     * Handler built around this activity; ApiRequests calls and the send methods report to it with
     * numbered messages such as 6, 7, 17 and 31.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new WifiBleSmartDoorDetailHandler(this);
    /**
     * Periodic task; onPause and onDestroy remove it from mHandler so it stops running when the
     * screen is not in front.
     */
    private Runnable update_thread = new CountdownRunnable(this);
    int num = 0;
    int lastpro1 = 0;
    /**
     * Failed writes during an unbind: the first failure reconnects and sets it to 1, and the next
     * failure deletes the device on the server.
     */
    int delInt = 0;

    /**
     * Requests upgrade version info for this device from the server, passing the handler together
     * with the fixed numbers 18 and 9.
     */
    public static void refreshDevice(WifiBleSmartDoorDetailActivity activity) {
        ApiRequests.getUpgradeVersionInfoV2(activity, activity.mHandler, activity.token, activity.userId,
                activity.deviceId, 18, 9, activity.TAG);
    }

    /**
     * Without network, switch to bluetooth control using the cached property json.
     */
    public static void switchToBleControl(WifiBleSmartDoorDetailActivity activity) {
        Log.e("网络信息", "" + NetworkUtil.getNetworkType(activity));
        // Runs the fallback only once and only when there is no network (type -1): it starts the
        // service and the receiver, checks permissions, then rebuilds a WifiDevice from keyJson so
        // the rest of the screen works as if server data had arrived.
        if (!activity.hasBleControl && NetworkUtil.getNetworkType(activity) == -1) {
            activity.startBleService();
            activity.registerBleReceiver();
            activity.applypermission();
            activity.hasBleControl = true;
            activity.mWifiDevice = new WifiDevice();
            AliDeviceVo aliDeviceVo = new AliDeviceVo();
            // Gson returns null for a null keyJson, and the loop below reads the list's size, so
            // this path requires the intent to have carried keyJson.
            aliDeviceVo.setProperties((List) activity.mGson.fromJson(activity.keyJson, new PropertyTypeToken(activity).getType()));
            if (activity.mWifiDevice != null) {
                // Scans every property; if several carry bleCode, the last one decides both bleId
                // and bleCode.
                for (int i = 0; i < aliDeviceVo.getProperties().size(); i++) {
                    if (aliDeviceVo.getProperties().get(i).key.equals("bleCode")) {
                        activity.bleId = BleProtocolHelper.toBleId(aliDeviceVo.getProperties().get(i).value);
                        activity.bleCode = aliDeviceVo.getProperties().get(i).value;
                    }
                }
            }
            activity.setBarTitle(activity.alias);
            // connectBle runs only when there is no link, so an existing connection is kept; the
            // connect call also restarts the deadline timer.
            if (!activity.isConnect) {
                activity.connectBle();
            }
            activity.mWifiDevice.setPrimaryUser(activity.primaryUser);
            activity.mWifiDevice.setAliDeviceVo(aliDeviceVo);
            // applyPropertyList reads bleCode, status and the other keys again and draws the whole
            // screen from the cached values.
            activity.applyPropertyList(aliDeviceVo.properties);
        }
        try {
            // The runnable is posted in every case, online or offline, after any fallback work; an
            // exception from posting is only printed.
            activity.mHandler.post(new WifiBleSmartDoorRunnable(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the time (packet 0) or one packet of up to 16 cards of the card list.
     */
    public static void sendCardSyncPacket(WifiBleSmartDoorDetailActivity activity, int packetIndex) {
        // Packet 0 sets the device clock: "10", the bleId, then year, month, day, hour, minute and
        // second as byte tokens.
        if (packetIndex == 0) {
            Calendar calendar = Calendar.getInstance();
            // The year is taken relative to 2000 and the month made 1-based because Calendar.MONTH
            // starts at 0; for 7 March 2025 the first two values are 25 and 3.
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            String command = CommandStringUtils.appendDateTime(day,
                    new StringBuilder("10 ").append(activity.bleId.trim()).append(" ")
                            .append(CommonUtils.toHexByte(year))
                            .append(CommonUtils.toHexByte(month)), hour, minute, second);
            // An empty command shows a toast and writes nothing.
            if (command.equals("")) {
                Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
            } else {
                // concatAndSplit logs the command and splits it on spaces; each token becomes one
                // byte, namely the first byte HexUtils decodes from that token.
                String[] parts = CameraLogUtils.concatAndSplit("发送命令Data: ", command, activity.TAG, " ");
                try {
                    byte[] bytes = new byte[parts.length];
                    for (int index = 0; index < parts.length; index++) {
                        bytes[index] = HexUtils.hexStringToBytes(parts[index])[0];
                    }
                    // A false return from writeBytes and any exception while converting or writing
                    // both post message 17 to mHandler.
                    if (!activity.controller.writeBytes(bytes)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            // Card packets begin with "12" and the bleId; the packet number follows.
            StringBuilder builder = new StringBuilder("12 ");
            String header = BuilderUtils.appendAndToString(activity.bleId, " ", builder);
            List<BleCardListVo> cardList = activity.cardList;
            // With cards present, packet n carries cards (n-1)*16 up to (n-1)*16+15. With 20
            // cards, packet 1 sends indexes 0 to 15, packet 2 sends indexes 16 to 19, and packet 3
            // is past the end and becomes the closing packet.
            if (cardList != null && cardList.size() > 0) {
                activity.showProDialog(activity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
                int start = (packetIndex - 1) * 16;
                String command;
                if (start < activity.cardList.size()) {
                    // The two halves of toHexWord(packetIndex), its first and last two characters
                    // separated by a space, follow the header as the packet number, high part
                    // first.
                    command = StringBuilders.create(header).append(CommonUtils.toHexWord(packetIndex).substring(0, 2)).append(" ")
                            .append(CommonUtils.toHexWord(packetIndex).substring(2, 4)).append(" ").toString();
                    // lastPacket is the zero-based number of the last group of 16, so 20 cards
                    // give (20-1)/16 = 1. When it is at least packetIndex a later group exists and
                    // this packet is full; otherwise this is the final group, sent from
                    // lastPacket*16 to the end of the list.
                    int lastPacket = (activity.cardList.size() - 1) / 16;
                    if (lastPacket >= packetIndex) {
                        CameraLogUtils.logTwoInts(packetIndex, packetIndex, "===", "发送ssss");
                        for (int offset = 0; offset < 16; offset++) {
                            // Each card is appended to the command built so far, so after the loop
                            // one command string holds the header and every card of the packet.
                            StringBuilder cardBuilder = StringBuilders.createWithSuffix(command, "0");
                            int cardIndex = start + offset;
                            String cardHeader = CommandStringUtils.appendCardHeader(activity.cardList.get(cardIndex), cardBuilder, " 00 00 ");
                            // A card number that is null or not exactly 8 characters ends the
                            // method at once, so nothing of this packet is sent and no handler
                            // message is posted.
                            if (activity.cardList.get(cardIndex).getCardNo() == null
                                    || activity.cardList.get(cardIndex).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder cardNoBuilder = StringBuilders.create(cardHeader);
                            // The 8-character card number goes out as four two-character parts
                            // separated by spaces.
                            CommandStringUtils.appendCardNoPart(activity.cardList.get(cardIndex), 0, 2, cardNoBuilder, " ");
                            CommandStringUtils.appendCardNoPart(activity.cardList.get(cardIndex), 2, 4, cardNoBuilder, " ");
                            CommandStringUtils.appendCardNoPart(activity.cardList.get(cardIndex), 4, 6, cardNoBuilder, " ");
                            command = CommandStringUtils.appendCardNoPartToString(activity.cardList.get(cardIndex), 6, 8, cardNoBuilder, " ");
                            // Validity dates are added only when both are set. Each is split on
                            // "-": characters 2 to 4 of the year ("24" for "2024") come first,
                            // then the month and day passed through formatHexByteString, first for
                            // the start date and then for the end date.
                            if (activity.cardList.get(cardIndex).getValidStartTime() != null
                                    && activity.cardList.get(cardIndex).getValidEndTime() != null) {
                                String[] startParts = activity.cardList.get(cardIndex).getValidStartTime().split("-");
                                String[] endParts = activity.cardList.get(cardIndex).getValidEndTime().split("-");
                                StringBuilder timeBuilder = StringBuilders.create(command);
                                CommandStringUtils.appendSubstring(startParts[0], 2, 4, timeBuilder);
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                                CommandStringUtils.appendSubstring(endParts[0], 2, 4, timeBuilder);
                                StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                                command = CommandStringUtils.appendHexAndToString(endParts[2], endBuilder);
                            }
                        }
                    } else {
                        // Final group: runs from lastPacket*16 to the last card, so it may hold
                        // fewer than 16 cards; each card is built exactly as in the loop above.
                        for (int cardIndex = lastPacket * 16; cardIndex < activity.cardList.size(); cardIndex++) {
                            StringBuilder cardBuilder = StringBuilders.createWithSuffix(command, "0");
                            String cardHeader = CommandStringUtils.appendCardHeader(activity.cardList.get(cardIndex), cardBuilder, " 00 00 ");
                            if (activity.cardList.get(cardIndex).getCardNo() == null
                                    || activity.cardList.get(cardIndex).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder cardNoBuilder = StringBuilders.create(cardHeader);
                            CommandStringUtils.appendCardNoPart(activity.cardList.get(cardIndex), 0, 2, cardNoBuilder, " ");
                            CommandStringUtils.appendCardNoPart(activity.cardList.get(cardIndex), 2, 4, cardNoBuilder, " ");
                            CommandStringUtils.appendCardNoPart(activity.cardList.get(cardIndex), 4, 6, cardNoBuilder, " ");
                            command = CommandStringUtils.appendCardNoPartToString(activity.cardList.get(cardIndex), 6, 8, cardNoBuilder, " ");
                            if (activity.cardList.get(cardIndex).getValidStartTime() != null
                                    && activity.cardList.get(cardIndex).getValidEndTime() != null) {
                                String[] startParts = activity.cardList.get(cardIndex).getValidStartTime().split("-");
                                String[] endParts = activity.cardList.get(cardIndex).getValidEndTime().split("-");
                                StringBuilder timeBuilder = StringBuilders.create(command);
                                CommandStringUtils.appendSubstring(startParts[0], 2, 4, timeBuilder);
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                                CommandStringUtils.appendSubstring(endParts[0], 2, 4, timeBuilder);
                                StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                                command = CommandStringUtils.appendHexAndToString(endParts[2], endBuilder);
                            }
                        }
                    }
                } else {
                    // Past the end of the list: mark the whole sync as done and send the header
                    // with "00 00" as the closing packet.
                    activity.isSycnAll = true;
                    command = StringBuilders.concat(header, "00 00");
                }
                if (command.equals("")) {
                    Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                } else {
                    String[] parts = CameraLogUtils.concatAndSplit("发送命令Data: ", command, activity.TAG, " ");
                    try {
                        byte[] bytes = new byte[parts.length];
                        for (int index = 0; index < parts.length; index++) {
                            bytes[index] = HexUtils.hexStringToBytes(parts[index])[0];
                        }
                        // Under Bluetooth the packet is written directly. Over Wi-Fi the closing
                        // packet instead uploads the full card list to the server and reports
                        // completion, and every other packet goes out as a menu code with its
                        // spaces removed.
                        if (activity.hasBleControl) {
                            if (!activity.controller.writeBytes(bytes)) {
                                activity.mHandler.sendEmptyMessage(17);
                            }
                        } else if (activity.isSycnAll) {
                            activity.isSycnAll = false;
                            ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, activity.userId, activity.deviceId,
                                    activity.token, activity.TAG, activity.cardList);
                            activity.hindProDialog();
                            activity.showToastShort(activity.getResources()
                                    .getString(R.string.nblock_sycn_txt_sync_completed));
                        } else {
                            activity.syncMenuCode(command.replace(" ", ""));
                        }
                    } catch (Exception e) {
                        CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(17);
                    }
                }
            } else {
                // No cards: any index other than -1 sends a single filler packet "00 01" followed
                // by thirteen FF bytes; index -1 sends the "00 00" closing packet, tells the
                // server the sync succeeded and shows the completion toast.
                String command;
                if (packetIndex != -1) {
                    command = StringBuilders.concat(header, "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF");
                    if (command.equals("")) {
                        Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    command = StringBuilders.concat(header, "00 00");
                    ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId, activity.deviceId,
                            activity.token, activity.TAG);
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
                // This branch writes through the Bluetooth controller whatever hasBleControl says.
                String[] parts = CommandStringUtils.logAndSplit("发送命令Data，，，: ", command, activity.TAG, " ");
                try {
                    byte[] bytes = new byte[parts.length];
                    for (int index = 0; index < parts.length; index++) {
                        bytes[index] = HexUtils.hexStringToBytes(parts[index])[0];
                    }
                    if (!activity.controller.writeBytes(bytes)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        }
    }

    /**
     * Sends the time (index 0) or the chosen card with the given 1-based index; past the end the sync status is reported.
     */
    public static void sendChosenCardPacket(WifiBleSmartDoorDetailActivity activity, int cardNumber) {
        // index is only used by the loop that collects card ids after the last card has been sent.
        int index = 0;
        // Card number 0 sends the clock packet as in sendCardSyncPacket, here with bleId used
        // untrimmed.
        if (cardNumber == 0) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            String command = CommandStringUtils.appendDateTime(day,
                    new StringBuilder("10 ").append(activity.bleId).append(" ")
                            .append(CommonUtils.toHexByte(year))
                            .append(CommonUtils.toHexByte(month)), hour, minute, second);
            if (!command.equals("")) {
                String[] parts = CameraLogUtils.concatAndSplit("发送命令Data: ", command, activity.TAG, " ");
                try {
                    byte[] bytes = new byte[parts.length];
                    for (int k = 0; k < parts.length; k++) {
                        bytes[k] = HexUtils.hexStringToBytes(parts[k])[0];
                    }
                    if (!activity.controller.writeBytes(bytes)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            List<BleCardListVo> chooseCardList = activity.chooseCardList;
            if (chooseCardList != null) {
                // Numbers 1 to size send one card each through chooseCardList.get(cardNumber - 1),
                // so card number 3 is index 2.
                if (cardNumber <= chooseCardList.size()) {
                    int cardIndex = cardNumber - 1;
                    String header;
                    // A card with sync status 2 gets the "14" header and no validity dates; any
                    // other status gets "13" and the dates when both are set.
                    if (activity.chooseCardList.get(cardIndex).getSyncStatus().intValue() == 2) {
                        StringBuilder builder = new StringBuilder("14 ");
                        header = BuilderUtils.appendAndToString(activity.bleId, " ", builder);
                    } else {
                        StringBuilder builder = new StringBuilder("13 ");
                        header = BuilderUtils.appendAndToString(activity.bleId, " ", builder);
                    }
                    StringBuilder builder = StringBuilders.createWithSuffix(header, "0");
                    String cardHeader = CommandStringUtils.appendCardHeader(activity.chooseCardList.get(cardIndex), builder, " 00 00 ");
                    // A card whose number is null or not exactly 8 characters is skipped with no
                    // write and no handler message.
                    if (activity.chooseCardList.get(cardIndex).getCardNo() != null
                            && activity.chooseCardList.get(cardIndex).getCardNo().length() == 8) {
                        StringBuilder cardNoBuilder = StringBuilders.create(cardHeader);
                        CommandStringUtils.appendCardNoPart(activity.chooseCardList.get(cardIndex), 0, 2, cardNoBuilder, " ");
                        CommandStringUtils.appendCardNoPart(activity.chooseCardList.get(cardIndex), 2, 4, cardNoBuilder, " ");
                        CommandStringUtils.appendCardNoPart(activity.chooseCardList.get(cardIndex), 4, 6, cardNoBuilder, " ");
                        String command = CommandStringUtils.appendCardNoPartToString(activity.chooseCardList.get(cardIndex), 6, 8, cardNoBuilder, " ");
                        if (activity.chooseCardList.get(cardIndex).getSyncStatus().intValue() != 2
                                && activity.chooseCardList.get(cardIndex).getValidStartTime() != null
                                && activity.chooseCardList.get(cardIndex).getValidEndTime() != null) {
                            String[] startParts = activity.chooseCardList.get(cardIndex).getValidStartTime().split("-");
                            String[] endParts = activity.chooseCardList.get(cardIndex).getValidEndTime().split("-");
                            StringBuilder timeBuilder = StringBuilders.create(command);
                            CommandStringUtils.appendSubstring(startParts[0], 2, 4, timeBuilder);
                            timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                            timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                            CommandStringUtils.appendSubstring(endParts[0], 2, 4, timeBuilder);
                            StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                            command = CommandStringUtils.appendHexAndToString(endParts[2], endBuilder);
                        }
                        if (!command.equals("")) {
                            String[] parts = CameraLogUtils.concatAndSplit("发送命令Data: ", command, activity.TAG, " ");
                            try {
                                byte[] bytes = new byte[parts.length];
                                for (int k = 0; k < parts.length; k++) {
                                    bytes[k] = HexUtils.hexStringToBytes(parts[k])[0];
                                }
                                // A failed write or a conversion error posts message 17 to
                                // mHandler.
                                if (cardNumber <= activity.chooseCardList.size() && !activity.controller.writeBytes(bytes)) {
                                    activity.mHandler.sendEmptyMessage(17);
                                }
                            } catch (Exception e) {
                                CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                                activity.mHandler.sendEmptyMessage(17);
                            }
                        }
                    }
                } else {
                    // Past the last card, the ids of all chosen cards are reported to the server
                    // in one request and the progress dialog is closed.
                    ArrayList<String> list = new ArrayList<>();
                    for (; index < activity.chooseCardList.size(); index++) {
                        list.add("" + activity.chooseCardList.get(index).getId());
                    }
                    ApiRequests.bluetoothSyncSuccessForCards(activity, activity.userId, activity.token, list,
                            activity.deviceId, activity.mHandler, activity.TAG);
                    activity.hindProDialog();
                }
            }
        }
    }

    /**
     * Cancels the running countdown first and then starts a fresh SmartDoorCountDownTimer only
     * while needRound is true, so a call after onStop leaves no countdown running.
     */
    public static void restartTimeCount(WifiBleSmartDoorDetailActivity activity) {
        if (activity.timeCount != null) {
            activity.timeCount.cancel();
            activity.timeCount = null;
        }
        if (activity.needRound) {
            if (activity.timeCount == null) {
                activity.timeCount = new SmartDoorCountDownTimer(activity).start();
            } else {
                activity.timeCount.start();
            }
        }
    }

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
        // Registers for BleMessage events, which arrive in onEventMainThread; onDestroy
        // unregisters only for the listed door types.
        EventBus.getDefault().register(this);
        // Click feedback: on API 26 and later clicks use the VibrationEffect made here, on older
        // versions a 70 ms vibration.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe = CameraReceiverUtils.createShortVibration();
        }
        // token and userId come from the "xhouseiot" preferences. userId stays null when the
        // stored string is empty, and the same string is kept as accountGwell for the camera
        // screens.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Device identity comes from the launching intent; deviceType then chooses the layout, the
        // command set and the reply layout used for the whole screen.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        address = getIntent().getStringExtra("address");
        deviceNo = getIntent().getStringExtra("deviceNo");
        alias = getIntent().getStringExtra("alias");
        primaryUser = getIntent().getIntExtra("primaryUser", 0);
        keyJson = getIntent().getStringExtra("keyJson");
        // One Gson instance, with nulls serialised and HTML escaping off, serves every JSON
        // conversion in this class.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        mapKeyStatus = new HashMap<>();
        // EGA types show the swing-door frame and EGB types the sliding frame; an unknown type
        // leaves both frames as the layout defines them and keyNum at 0.
        if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType)) {
            keyNum = 4;
            flEga14.setVisibility(View.VISIBLE);
            flEgb18.setVisibility(View.GONE);
        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)) {
            keyNum = 4;
            flEga14.setVisibility(View.GONE);
            flEgb18.setVisibility(View.VISIBLE);
        }
        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        imgBtnCamera.setVisibility(View.VISIBLE);
        // Under Bluetooth control, clicks show the connecting dialog while isCanClick is false;
        // ResetClickStateTask is posted to run 4000 ms later.
        isCanClick = false;
        new Handler().postDelayed(new ResetClickStateTask(this), 4000L);
        int[] clickIds = {
                R.id.title_imgbtn_right,
                R.id.img_open, R.id.img_stop,
                R.id.img_open1,
                R.id.img_stop1,
                R.id.img_close,
                R.id.img_timer,
                R.id.imgbtn_countdown,
                R.id.ll_btn_camera,//点击监控事件
                R.id.img_push,
                R.id.tv_push,
                R.id.layout_push,
                R.id.img_circle,
                R.id.img_circle1,
                R.id.layout_circle,
                R.id.imgbtn_addcard,
                R.id.tv_addcard,
                R.id.imgbtn_share,
                R.id.tv_share,
                R.id.imgbtn_sycn,
                R.id.tv_sycn,
                R.id.img_log,//点击查看记录事件
                R.id.img_part
        };
        // Every listed view gets its own ActivityClickDispatcher built with this activity and 4;
        // onViewClicked below branches on these same ids.
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(new ActivityClickDispatcher(this, 4));
        }
    }

    /**
     * Handles every control on the screen by view id; each branch returns on its own, and any
     * exception, including JSONException from the put calls, is logged at the end.
     */
    public void onViewClicked(View view) {
        try {
            int id = view.getId();
            // Settings: passes the device as JSON plus the Bluetooth state, menu data and the
            // bleCode rebuilt from bleId; nothing opens until mWifiDevice exists.
            if (id == R.id.title_imgbtn_right) {
                try {
                    if (mWifiDevice != null) {
                        Intent setIntent = new Intent(this, WifiDevicesSetActivity.class);
                        setIntent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                        setIntent.putExtra("hasBleControl", hasBleControl);
                        setIntent.putExtra("deviceNo", deviceNo);
                        setIntent.putExtra("assistenValueNow", assistenValueNow);
                        // The meauVaule extra carries assistenValueNow, the same value as the
                        // extra above, while the meauVaule field is only logged.
                        setIntent.putExtra("meauVaule", assistenValueNow);
                        Log.e("meauVaule", "" + meauVaule);
                        setIntent.putExtra("deviceType", deviceType);
                        setIntent.putExtra("bleId", bleId);
                        setIntent.putExtra("isBleWifi", hasBleControl);
                        setIntent.putExtra("isOpen24Mode", isOpen24Mode);
                        setIntent.putExtra("menuCodeList", menuCodeList);
                        setIntent.putExtra("blecode", BleProtocolHelper.toBleCode("" + bleId.trim()));
                        startActivity(setIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Open. Under Bluetooth control a missing link gets one connect attempt per two
            // clicks: the first click calls connectBle and goes on to send, the second shows the
            // disconnected toast and stops.
            if (id == R.id.img_open || id == R.id.img_open1) {
                //开门
                if (hasBleControl) {
                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    } else {
                        if (!isConnect) {
                            if (reconnect == 0) {
                                connectBle();
                                reconnect += 1;
                            } else {
                                reconnect = 0;
                                showToastShort(getString(R.string.add_bluetooth_disconnected));
                                return;
                            }
                        }
                    }
                }
                // Haptic feedback comes before any address check or command.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                Log.e("ssss", "点击了");
                if (hasBleControl) {
                    // With no known address the link is marked offline and a new connection is
                    // started, but the send below still goes ahead.
                    if (address == null || "".equals(address)) {
                        Log.e("控制11", "控制" + isConnect);
                        isConnect = false;
                        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                        imgRssId.setVisibility(View.GONE);
                        connectBle();
                    }
                    Log.e("控制22", "控制" + isConnect);
                    // If Bluetooth has not been reported on, the user is asked to enable it with
                    // request code 10 and nothing is sent.
                    if (!bleIsOpen) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        // 跳转手机蓝牙扫描设置
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                        return;
                    }
                }
                // Door types use the 3A command with bleId, "0" plus keyNum and action 01. With
                // keyNum 4 the Bluetooth string is "3A", the bleId, "04", "01" with spaces; over
                // Wi-Fi "3A", bleCode, "0401" with no spaces goes inside a JSON object of type
                // SET_MENU.
                if ("BLUETOOTH_EGA14".equals(deviceType) || "BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)) {
                    mRout = 1;
                    if (hasBleControl) {
                        sendBleCommand("3A " + bleId.trim() + " 0" + keyNum + " 01");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "SET_MENU");
                    JSONObject objectKey1 = new JSONObject();
                    objectKey1.put("value", "3A" + bleCode.trim() + "0" + keyNum + "01");
                    jsonObject.put("object", objectKey1);
                    tvOpen.getText().toString();
                    sendWifiCommand(jsonObject);
                } else {
                    // Other device types send the stored property whose key is "1" as the raw
                    // command, once for each such entry.
                    if (null != mWifiDevice.getAliDeviceVo() && null != mWifiDevice.getAliDeviceVo().getProperties() && 0 != mWifiDevice.getAliDeviceVo().getProperties().size()) {
                        Log.e("控制", "控制" + isConnect);
                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(mWifiDevice.getAliDeviceVo().getProperties().get(i).getKey(), "1")) {
                                sendBleCommand(mWifiDevice.getAliDeviceVo().getProperties().get(i).value);
                            }
                        }
                    }
                }
                return;
            }
            // Stop: the same connection checks as open, then action 03 for door types. For other
            // types the property keyed "3" is sent and both door animators are paused, which needs
            // both animators to exist already.
            if (id == R.id.img_stop || id == R.id.img_stop1) {
                //停
                if (hasBleControl) {
                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    } else {
                        if (!isConnect) {
                            if (reconnect == 0) {
                                connectBle();
                                reconnect += 1;
                            } else {
                                reconnect = 0;
                                showToastShort(getString(R.string.add_bluetooth_disconnected));
                                return;
                            }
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
                        // 跳转手机蓝牙扫描设置
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                        return;
                    }
                }
                if ("BLUETOOTH_EGA14".equals(deviceType) || "BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)) {
                    mRout = 2;
                    if (hasBleControl) {
                        sendBleCommand("3A " + bleId.trim() + " 0" + keyNum + " 03");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "SET_MENU");
                    JSONObject objectKey1 = new JSONObject();
                    objectKey1.put("value", "3A" + bleCode.trim() + "0" + keyNum + "03");
                    jsonObject.put("object", objectKey1);
                    tvStop.getText().toString();
                    sendWifiCommand(jsonObject);
                } else {
                    if (null != mWifiDevice.getAliDeviceVo() && null != mWifiDevice.getAliDeviceVo().getProperties() && 0 != mWifiDevice.getAliDeviceVo().getProperties().size()) {
                        Log.e("控制", "控制" + isConnect);
                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(mWifiDevice.getAliDeviceVo().getProperties().get(i).getKey(), "3")) {
                                sendBleCommand(mWifiDevice.getAliDeviceVo().getProperties().get(i).value);
                                flipAnimator.pause();
                                flipAnimatorRight.pause();
                            }
                        }
                    }
                }
                return;
            }
            // Close: the same checks, then action 02 for door types.
            if (id == R.id.img_close) {
                if (hasBleControl) {
                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    } else {
                        if (!isConnect) {
                            if (reconnect == 0) {
                                connectBle();
                                reconnect += 1;
                            } else {
                                reconnect = 0;
                                showToastShort(getString(R.string.add_bluetooth_disconnected));
                                return;
                            }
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
                        // 跳转手机蓝牙扫描设置
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                        return;
                    }
                }
                Log.e("控制", "控制" + isConnect);
                // Only the five WIFIANDBLE types send action 02; the Bluetooth-only EGA14 and
                // EGB18 fall to the property keyed "2".
                if ("WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType)) {
                    mRout = 3;
                    if (hasBleControl) {
                        sendBleCommand("3A " + bleId.trim() + " 0" + keyNum + " 02");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "SET_MENU");
                    JSONObject objectKey1 = new JSONObject();
                    objectKey1.put("value", "3A" + bleCode.trim() + "0" + keyNum + "02");
                    jsonObject.put("object", objectKey1);
                    tvClose.getText().toString();
                    sendWifiCommand(jsonObject);
                    Log.e("huammen1", "" + rotationRight);
                    Log.e("huammen2", "" + rotationLrft);
                } else {
                    if (null != mWifiDevice.getAliDeviceVo() && null != mWifiDevice.getAliDeviceVo().getProperties() && 0 != mWifiDevice.getAliDeviceVo().getProperties().size()) {
                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(mWifiDevice.getAliDeviceVo().getProperties().get(i).getKey(), "2")) {
                                sendBleCommand(mWifiDevice.getAliDeviceVo().getProperties().get(i).value);
                            }
                        }
                    }
                }
                return;
            }
            // Push: the same connection checks as the other controls but with no vibration; mRout
            // becomes 4.
            if (id == R.id.img_push || id == R.id.tv_push || id == R.id.layout_push) {
                if (hasBleControl) {
                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    } else {
                        if (!isConnect) {
                            if (reconnect == 0) {
                                connectBle();
                                reconnect += 1;
                            } else {
                                reconnect = 0;
                                showToastShort(getString(R.string.add_bluetooth_disconnected));
                                return;
                            }
                        }
                    }
                }
                // As with the other buttons, push checks the address and the Bluetooth state only
                // under Bluetooth control.
                mRout = 4;
                if (hasBleControl && (address == null || "".equals(address))) {
                    Log.e("控制11", "控制" + isConnect);
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                    imgRssId.setVisibility(View.GONE);
                    connectBle();
                }
                Log.e("控制22", "控制" + isConnect);
                if (hasBleControl && !bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    // 跳转手机蓝牙扫描设置
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }
                // Action 01 is sent for the EGA types; every other type, EGB included, sends the
                // property keyed "4".
                if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType)) {
                    if (hasBleControl) {
                        sendBleCommand("3A " + bleId.trim() + " 0" + keyNum + " 01");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "SET_MENU");
                    JSONObject objectKey1 = new JSONObject();
                    objectKey1.put("value", "3A" + bleCode.trim() + "0" + keyNum + "01");
                    jsonObject.put("object", objectKey1);
                    tvPush.getText().toString();
                    sendWifiCommand(jsonObject);
                } else {
                    if (null != mWifiDevice.getAliDeviceVo() && null != mWifiDevice.getAliDeviceVo().getProperties() && 0 != mWifiDevice.getAliDeviceVo().getProperties().size()) {
                        Log.e("控制", "控制" + isConnect);
                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(mWifiDevice.getAliDeviceVo().getProperties().get(i).getKey(), "4")) {
                                sendBleCommand(mWifiDevice.getAliDeviceVo().getProperties().get(i).value);
                            }
                        }
                    }
                }
                return;
            }
            // Circle: the usual connection and address checks, but no prompt to enable Bluetooth.
            if (id == R.id.img_circle || id == R.id.img_circle1 || id == R.id.layout_circle) {
                if (hasBleControl) {
                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    } else {
                        if (!isConnect) {
                            if (reconnect == 0) {
                                connectBle();
                                reconnect += 1;
                            } else {
                                reconnect = 0;
                                showToastShort(getString(R.string.add_bluetooth_disconnected));
                                return;
                            }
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
                }
                mRout = 4;
                // The WIFIANDBLE types send action 04 and set isSignOpen, which stops
                // parseDoorStatus from moving the right leaf; over Wi-Fi egb18signler is set as
                // well.
                if ("WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType)) {
                    if (hasBleControl) {
                        isSignOpen = true;
                        sendBleCommand("3A " + bleId.trim() + " 0" + keyNum + " 04");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "SET_MENU");
                    JSONObject objectKey1 = new JSONObject();
                    objectKey1.put("value", "3A" + bleCode.trim() + "0" + keyNum + "04");
                    jsonObject.put("object", objectKey1);
                    tvSingle.getText().toString();
                    sendWifiCommand(jsonObject);
                    Log.e("doorLeft", "" + doorLeft);
                    isSignOpen = true;
                    // egb18signler makes the next EGB reply in state 2 or 3 snap the sliding leaf
                    // to egb18Door once, after which it is cleared.
                    egb18signler = true;
                } else {
                    if (null != mWifiDevice.getAliDeviceVo() && null != mWifiDevice.getAliDeviceVo().getProperties() && 0 != mWifiDevice.getAliDeviceVo().getProperties().size()) {
                        Log.e("控制", "控制" + isConnect);
                        for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(mWifiDevice.getAliDeviceVo().getProperties().get(i).getKey(), "4")) {
                                sendBleCommand(mWifiDevice.getAliDeviceVo().getProperties().get(i).value);
                            }
                        }
                    }
                }
                return;
            }
            // Timer list: under Bluetooth control only a toast appears; otherwise the list opens
            // with the device JSON.
            if (id == R.id.img_timer) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                Intent timingIntent = new Intent(this, WifiDeviceTimerListActivity.class);
                if (hasBleControl) {
                    showToastShort(getResources().getString(R.string.ble_settmie));
                    return;
                }
                timingIntent.putExtra("deviceId", deviceId);
                timingIntent.putExtra("deviceType", deviceType);
                timingIntent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                startActivity(timingIntent);
                return;
            }
            // The countdown screen gets the task type COUNTDOWN, the ids and the device JSON; no
            // connection check applies.
            if (id == R.id.imgbtn_countdown) {
                Intent countdownIntent = new Intent(this, WifiSocketCountdownActivity.class);
                countdownIntent.putExtra("taskType", "COUNTDOWN");
                countdownIntent.putExtra("deviceId", deviceId);
                countdownIntent.putExtra("deviceType", deviceType);
                countdownIntent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                startActivity(countdownIntent);
                return;
            }
            if (id == R.id.imgbtn_sycn || id == R.id.tv_sycn) {
                showSyncDialog();
                return;
            }
            // Share: builds a JSON with user, time in seconds, type and ids. The Wi-Fi id comes
            // from the device data, so this needs mWifiDevice with its AliDeviceVo, and any
            // failure is only logged.
            if (id == R.id.imgbtn_share || id == R.id.tv_share) {
                // 分享
                try {
                    JSONObject shareMsg = new JSONObject();
                    shareMsg.put("userId", userId);
                    shareMsg.put("time", TimeUtils2.currentTimeSeconds());
                    shareMsg.put("deviceType", deviceType);
                    shareMsg.put("bluetoothDeviceId", deviceId);
                    shareMsg.put("deviceId", deviceId);
                    shareMsg.put("wifiDeviceId", "" + mWifiDevice.getAliDeviceVo().getId());
                    shareMsg.put("language", CommonUtils.getDeviceId());
                    startShare(shareMsg.toString());
                } catch (Exception e) {
                    Log.d(TAG, "Exception: " + e.getMessage());
                }
                return;
            }
            // Add card: ids go as strings, and a BluetoothControlVo built from the device alias,
            // properties and id goes as JSON.
            if (id == R.id.imgbtn_addcard || id == R.id.tv_addcard) {
                Intent intent = new Intent(this, Ble092AddCardActivity.class);
                intent.putExtra("deviceId", "" + deviceId);
                intent.putExtra("primaryUser", "" + mWifiDevice.getPrimaryUser());
                intent.putExtra("deviceType", deviceType);
                BluetoothControlVo bluetoothControl = new BluetoothControlVo();
                bluetoothControl.setDeviceName(mWifiDevice.aliDeviceVo.getDeviceAlias());
                bluetoothControl.setProperties(mWifiDevice.aliDeviceVo.properties);
                bluetoothControl.setId(mWifiDevice.aliDeviceVo.getId());
                intent.putExtra("bluetooth", mGson.toJson(bluetoothControl));
                startActivity(intent);
                return;
            }
            if (id == R.id.img_log) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                // menuCodeList is parsed as a JSON list of strings; when it is null the method
                // returns before the list is read.
                List list = (List) mGson.fromJson(menuCodeList, new TypeToken<List<String>>() {
                }.getType());
                if (menuCodeList == null) {
                    return;
                }
                int nums = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (((String) list.get(i)).equals("5")) {
                        nums++;
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    if (((String) list.get(i)).equals("5")) {
                        nums++;
                    }
                }
                // A non-primary user, primaryUser 0, needs at least one "5" entry to open the
                // records; a primary user always passes.
                if (primaryUser == 0 && nums == 0) {
                    showToastShort(getResources().getString(R.string.scene_txt_not_admin_not_opt));
                    return;
                }
                Intent recordIntent = new Intent(this, WifiDeviceOptRecordActivity.class);
                recordIntent.putExtra("deviceId", deviceId);
                recordIntent.putExtra("deviceType", deviceType);
                recordIntent.putExtra("primaryUser", mWifiDevice.getPrimaryUser());
                startActivity(recordIntent);
                return;
            }
            // Part: vibrates first, then runs the usual connection checks and the prompt to enable
            // Bluetooth.
            if (id == R.id.img_part) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate(70);
                }
                if (hasBleControl) {
                    if (!isCanClick) {
                        showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                        return;
                    } else {
                        if (!isConnect) {
                            if (reconnect == 0) {
                                connectBle();
                                reconnect += 1;
                            } else {
                                reconnect = 0;
                                showToastShort(getString(R.string.add_bluetooth_disconnected));
                                return;
                            }
                        }
                    }
                }
                if (hasBleControl && !bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    // 跳转手机蓝牙扫描设置
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }
                // Only the WIFIANDBLE types continue: "33" and the bleId over Bluetooth, or "33"
                // and bleCode over Wi-Fi, where isSignOpen is also set.
                if (!"WIFIANDBLE_EGB18".equals(deviceType) && !"WIFIANDBLE_EGA15".equals(deviceType) && !"WIFIANDBLE_EGA13".equals(deviceType) && !"WIFIANDBLE_EGB".equals(deviceType) && !"WIFIANDBLE_EGA".equals(deviceType)) {
                    return;
                }
                if (hasBleControl) {
                    sendBleCommand("33 " + bleId.trim());
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "SET_MENU");
                JSONObject objectKey1 = new JSONObject();
                objectKey1.put("value", "33" + bleCode.trim());
                jsonObject.put("object", objectKey1);
                getResources().getString(R.string.parameters_one_open);
                sendWifiCommand(jsonObject);
                isSignOpen = true;
                return;
            }
            // Camera: with bound camera info, API 26 and later toggle the in-page preview. Older
            // versions open CameraGwDetailActivity with the serial and the password read from the
            // Content property's JSON.
            if (id == R.id.ll_btn_camera) {
                if (isCameraInfo) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        toggleCameraPreview();
                        return;
                    }
                    // Below API 26 an XM camera does nothing.
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                        return;
                    }
                    List<PropertyVo> properties = cameraInfo.getProperties();
                    String callId = null;
                    String callPwd = null;
                    if (properties != null && cameraInfo.getProperties().size() > 0) {
                        for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                callId = cameraInfo.getProperties().get(i).value;
                            }
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                String value = cameraInfo.getProperties().get(i).value;
                                if (value != null) {
                                    CameraContentVo contentVo = (CameraContentVo) mGson.fromJson(value, CameraContentVo.class);
                                    if (contentVo != null) {
                                        callPwd = contentVo.getDevicePwd();
                                    }
                                }
                            }
                        }
                    }
                    Intent cameraIntent = new Intent(this, CameraGwDetailActivity.class);
                    cameraIntent.putExtra("alias", cameraInfo.getDeviceAlias());
                    cameraIntent.putExtra("account", accountGwell);
                    cameraIntent.putExtra("callID", callId);
                    cameraIntent.putExtra("cameraInfo", cameraInfo);
                    cameraIntent.putExtra("callPwd", callPwd);
                    startActivity(cameraIntent);
                    return;
                }
                // Without camera info the button only shows or hides the no-camera hint.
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
     * Checks every permission in AppConstants.permissionsBle. Any missing one triggers a request
     * with code 1 and stops here; otherwise the method reports missing BLE support, asks to enable
     * Bluetooth with request code 10, or sets bleIsOpen and connects.
     */
    public final void applypermission() {
        boolean needRq = false;
        String[] permissionsBle = AppConstants.permissionsBle;
        for (int i = 0; i < permissionsBle.length; i++) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permissionsBle[i]) != PackageManager.PERMISSION_GRANTED) {
                needRq = true;
            }
        }
        // bleIsOpen becomes true only in the last branch, so the control clicks keep asking to
        // enable Bluetooth until this method has seen it on.
        if (needRq) {
            PermissionRequester.requestPermissions(this, permissionsBle, 1);
        } else if (!BleManager.getInstance().initBle()) {
            showToastShort(getString(R.string.add_device_txt_unable_support_ble));
        } else if (!BleManager.getInstance().isBluetoothEnabled()) {
            showToastShort(getString(R.string.add_device_txt_must_open_ble));
            // 跳转手机蓝牙扫描设置
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
        } else {
            bleIsOpen = true;
            connectBle();
        }
    }

    /**
     * Starts BLEService and initialises BleManager; the intent is kept so onDestroy can stop the
     * service.
     */
    public final void startBleService() {
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
    }

    /**
     * A previous receiver is unregistered first, so repeated calls never leave two receivers
     * registered.
     */
    public final void registerBleReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new WifiBleSmartDoorStateReceiver(this);
        // Listens for the service's own actions plus Bluetooth adapter state, ACL connect and
        // disconnect, and screen on and off.
        IntentFilter filterOne = CameraLogUtils.buildActionFilter("action.update.device.list",
                "action.connected.one.device", "action.receive.message", "action.stop.connect",
                BluetoothAdapter.ACTION_STATE_CHANGED);
        CameraLogUtils.addFilterActions(filterOne, BluetoothDevice.ACTION_ACL_DISCONNECTED,
                BluetoothDevice.ACTION_ACL_CONNECTED, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF);
        // On API 33 and later registration goes through ReceiverRegistrar; older versions use the
        // plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.registerWifiBleSmartDoorReceiver(this, receiver, filterOne);
        } else {
            registerReceiver(receiver, filterOne);
        }
    }

    /**
     * 开始连接，规定时间内未连接上则提示
     */
    public final void connectBle() {
        // The connecting dialog appears 200 ms later through ConnectingDialogRunnable.
        new Handler().postDelayed(new ConnectingDialogRunnable(this), 200L);
        Log.e("蓝牙连接", "连接已断开");
        isConnect = false;
        // The old deadline is cancelled before a new SmartDoorConnectTimer starts, so repeated
        // calls restart the deadline instead of adding timers.
        cancelConnectTimer();
        connectTimer = new SmartDoorConnectTimer(this).start();
    }

    /**
     * 停止连接倒计时任务
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * 左门旋转动画
     */
    public final void animateLeftDoor(View viewAnim, float valueFrom, float valueTo, int time) {
        Log.e("hasgetrotionlef2t", "" + valueFrom);
        Log.e("endRotationleft", "" + valueTo);
        // Cancels the running left animation first, so two animators never drive the view at once.
        if (flipAnimator != null) {
            flipAnimator.cancel();
        }
        // A zero duration only snaps the leaf to the angle and leaves isAnim1 false; any other
        // duration marks the leaf as moving.
        if (time == 0) {
            isAnim1 = false;
        } else {
            isAnim1 = true;
        }
        long duration = time;
        // ResetAnimRunnable is posted for the same duration as the animation.
        mHandler.postDelayed(new ResetAnimRunnable(this), duration);
        flipAnimator = ObjectAnimator.ofFloat(viewAnim, "rotationY", valueFrom, valueTo);
        CameraLogUtils.logIntAndString(time, "", "durTime...");
        flipAnimator.setDuration(duration);
        flipAnimator.addUpdateListener(new DoorAnimationListener(this));
        // The pivot at the top-left corner makes rotationY swing the leaf about its left edge;
        // positive angles open this leaf.
        viewAnim.setPivotX(0);
        viewAnim.setPivotY(0);
        flipAnimator.start();
    }

    /**
     * 右门旋转动画
     *
     * @param viewAnim  动画控件
     * @param valueFrom 初始值
     * @param valueTo   最终值
     * @param time      时长
     */
    public final void animateRightDoor(View viewAnim, float valueFrom, float valueTo, int time) {
        Log.e("hasgetrotirigh2t", "" + valueFrom);
        Log.e("endRotatirigheft", "" + valueTo);
        // Same cancel, flag and reset steps as the left leaf, with isAnim2 and
        // WifiBleDoorResetAnimRunnable; right-leaf angles are negative.
        if (flipAnimatorRight != null) {
            flipAnimatorRight.cancel();
        }
        if (time == 0) {
            isAnim2 = false;
        } else {
            isAnim2 = true;
        }
        long duration = time;
        mHandler.postDelayed(new WifiBleDoorResetAnimRunnable(this), duration);
        flipAnimatorRight = ObjectAnimator.ofFloat(viewAnim, "rotationY", valueFrom, valueTo);
        flipAnimatorRight.addUpdateListener(new WifiBleDoorAnimationListener(this));
        flipAnimatorRight.setDuration(duration);
        // The pivot x is a fixed share of the screen width chosen by aspect ratio: 1080 by 2160
        // gives 0.5, so 1080/3.95 is about 273 px; 1080 by 2400 gives 0.45, so 1080/4.2 is about
        // 257 px.
        double screenRate = (double) getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().heightPixels;
        Log.e("screenRate", "" + screenRate);
        if (screenRate >= 0.475) {
            viewAnim.setPivotX((float) (getResources().getDisplayMetrics().widthPixels / 3.95));
        } else {
            viewAnim.setPivotX((float) (getResources().getDisplayMetrics().widthPixels / 4.2));
        }
        viewAnim.setPivotY(0);
        flipAnimatorRight.start();
    }

    /**
     * 平移门动画
     */
    public final void animateSlidingDoor(View viewAnim, float valueFrom, float valueTo, int time) {
        // Sliding leaf: uses flipAnimator and isAnim1 like the left leaf, with
        // WifiBleDoorAnimResetTask posted for the duration.
        if (flipAnimator != null) {
            flipAnimator.cancel();
        }
        if (time == 0) {
            isAnim1 = false;
        } else {
            isAnim1 = true;
        }
        long duration = time;
        mHandler.postDelayed(new WifiBleDoorAnimResetTask(this), duration);
        // Positions are scaled by widthPixels/245.2 and negated, so the leaf moves left as the
        // value grows; on a 1080 px wide screen, 100 gives about -440 px.
        flipAnimator = ObjectAnimator.ofFloat(viewAnim, "translationX",
                -(valueFrom * (float) (getResources().getDisplayMetrics().widthPixels / 245.2)),
                -(valueTo * (float) (getResources().getDisplayMetrics().widthPixels / 245.2)));
        flipAnimator.setDuration(duration);
        flipAnimator.addUpdateListener(new DoorAnimatorUpdateListener2(this));
        viewAnim.setPivotX(0);
        viewAnim.setPivotY(0);
        flipAnimator.start();
    }

    /**
     * 解析门状态数据
     */
    public final void parseDoorStatus(String messageResult) {
        Log.e("message...", messageResult);
        // The signal icon is hidden under Bluetooth control and shown otherwise, before the
        // message is read.
        if (hasBleControl) {
            imgRssId.setVisibility(View.GONE);
        } else {
            imgRssId.setVisibility(View.VISIBLE);
        }
        // messageResult is read by character offsets, two characters per byte; replies of 10
        // characters or fewer change nothing else.
        if (messageResult.length() > 10) {
            if ("BLUETOOTH_EGA14".equals(deviceType) ||
                    "WIFIANDBLE_EGA15".equals(deviceType) ||
                    "WIFIANDBLE_EGA13".equals(deviceType) ||
                    "WIFIANDBLE_EGA".equals(deviceType)) {
                // EGA layout: characters 10 to 12 give doorNum, 12 to 14 the right state, 14 to 16
                // the left state, 16 to 18 the charge flag, and 18 to 24 the voltage in
                // thousandths, so a value of 24000 becomes 24.0 V.
                if (messageResult.length() >= 24) {
                    doorNum = CommonUtils.hexToInt(messageResult.substring(10, 12));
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
                    if (CommonUtils.hexToInt(messageResult.substring(16, 18)) == 1) {
                        imgCharge.setVisibility(View.VISIBLE);
                    } else {
                        imgCharge.setVisibility(View.GONE);
                    }
                    Log.e("message....", "" + CommonUtils.hexToInt(messageResult.substring(18, 24)) / 1000.0);
                    tvPower.setTextColor(getResources().getColor(R.color.green));
                    double voltage = CommonUtils.hexToInt(messageResult.substring(18, 24)) / 1000.0;
                    // Default bands: up to 23 V is low, with 0 hiding the text; 30 V or more is
                    // high; anything between is shown in green.
                    if (voltage <= 23.0) {
                        if (voltage == 0.0) {
                            tvPower.setVisibility(View.GONE);
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityUtils.formatAppendAndSetText("%.1f", new Object[]{ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage)},
                                    builder, " V", tvPower);
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder powerBuilder = builder.append(String.format("%.1f",
                                    ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage))).append(" V");
                            CameraLogUtils.appendStringAndSetText(getResources(), R.string.ble_door_power_low, powerBuilder, tvPower);
                        }
                    } else if (voltage >= 30.0) {
                        tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                        StringBuilder builder = new StringBuilder();
                        StringBuilder powerBuilder = builder.append(String.format("%.1f",
                                ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage))).append(" V");
                        CameraLogUtils.appendStringAndSetText(getResources(), R.string.ble_door_power_hight, powerBuilder, tvPower);
                    } else {
                        tvPower.setTextColor(getResources().getColor(R.color.green));
                        StringBuilder builder = new StringBuilder();
                        ActivityUtils.formatAppendAndSetText("%.1f", new Object[]{ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage)},
                                builder, " V", tvPower);
                    }
                }
                // From 26 characters: 24 to 26 is the air flag, and 26 to 28 and 28 to 30 are the
                // error codes of the two motors.
                if (messageResult.length() >= 26) {
                    lastAirStatus = CommonUtils.hexToInt(messageResult.substring(24, 26));
                    if (lastAirStatus == 1) {
                        tvAirStatus.setVisibility(View.VISIBLE);
                    } else {
                        tvAirStatus.setVisibility(View.GONE);
                    }
                    if (doorNum == 0) {
                        if (messageResult.length() >= 30) {
                            // Error 01 is shown only when the matching door state is 0 or 1, 02
                            // always shows, and 00 hides the line. For EGA13 the motor label in
                            // the resource text is replaced with the door name.
                            if ("01".equals(messageResult.substring(26, 28)) && (1 == BleProtocolHelper.parseHex(messageResult.substring(12, 14)) || BleProtocolHelper.parseHex(messageResult.substring(12, 14)) == 0)) {
                                tvPowerError1.setVisibility(View.VISIBLE);
                                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")) {
                                    tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error1).replace("电机1", "从门"));
                                } else {
                                    tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error1));
                                }
                            }
                            if ("02".equals(messageResult.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.VISIBLE);
                                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")) {
                                    tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error2).replace("电机1", "从门"));
                                } else {
                                    tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error2));
                                }
                            }
                            if ("00".equals(messageResult.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.GONE);
                            }
                            if ("01".equals(messageResult.substring(28, 30)) && (1 == BleProtocolHelper.parseHex(messageResult.substring(14, 16)) || BleProtocolHelper.parseHex(messageResult.substring(14, 16)) == 0)) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")) {
                                    tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error1).replace("电机2", "主门"));
                                } else {
                                    tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error1));
                                }
                            }
                            if ("02".equals(messageResult.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")) {
                                    tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error2).replace("电机2", "主门"));
                                } else {
                                    tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error2));
                                }
                            }
                            if ("00".equals(messageResult.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.GONE);
                            }
                        }
                    } else if (doorNum == 1 && messageResult.length() >= 30) {
                        // A single leaf reports only the second motor, with its own texts.
                        if ("01".equals(messageResult.substring(28, 30)) && (1 == BleProtocolHelper.parseHex(messageResult.substring(14, 16)) || BleProtocolHelper.parseHex(messageResult.substring(14, 16)) == 0)) {
                            tvPowerError2.setVisibility(View.VISIBLE);
                            tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error3));
                        }
                        if ("02".equals(messageResult.substring(28, 30))) {
                            tvPowerError2.setVisibility(View.VISIBLE);
                            tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error4));
                        }
                        if ("00".equals(messageResult.substring(28, 30))) {
                            tvPowerError2.setVisibility(View.GONE);
                        }
                    }
                }
                // Characters 30 to 32 set isOpen24Mode; any other value keeps the previous
                // setting.
                if (messageResult.length() >= 32) {
                    if ("00".equals(messageResult.substring(30, 32))) {
                        isOpen24Mode = false;
                    } else if ("01".equals(messageResult.substring(30, 32))) {
                        isOpen24Mode = true;
                    }
                }
                // From 34 characters the voltage text is redone with bands chosen by characters 32
                // to 34: 00 uses 11.5 and 15 V, 01 uses 23 and 30 V, and FF hides the voltage and
                // the charge icon. This replaces the text set above.
                if (messageResult.length() >= 34) {
                    tvPower.setTextColor(getResources().getColor(R.color.green));
                    double voltage = CommonUtils.hexToInt(messageResult.substring(18, 24)) / 1000.0;
                    if ("00".equals(messageResult.substring(32, 34))) {
                        if (voltage <= 11.5) {
                            if (voltage == 0.0) {
                                tvPower.setVisibility(View.GONE);
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityUtils.formatAppendAndSetText("%.1f", new Object[]{ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage)},
                                        builder, " V", tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder powerBuilder = builder.append(String.format("%.1f",
                                        ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage))).append(" V");
                                CameraLogUtils.appendStringAndSetText(getResources(), R.string.ble_door_power_low, powerBuilder, tvPower);
                            }
                        } else if (voltage >= 15.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder powerBuilder = builder.append(String.format("%.1f",
                                    ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage))).append(" V");
                            CameraLogUtils.appendStringAndSetText(getResources(), R.string.ble_door_power_hight, powerBuilder, tvPower);
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityUtils.formatAppendAndSetText("%.1f", new Object[]{ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage)},
                                    builder, " V", tvPower);
                        }
                    } else if ("01".equals(messageResult.substring(32, 34))) {
                        if (voltage <= 23.0) {
                            if (voltage == 0.0) {
                                tvPower.setVisibility(View.GONE);
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityUtils.formatAppendAndSetText("%.1f", new Object[]{ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage)},
                                        builder, " V", tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder powerBuilder = builder.append(String.format("%.1f",
                                        ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage))).append(" V");
                                CameraLogUtils.appendStringAndSetText(getResources(), R.string.ble_door_power_low, powerBuilder, tvPower);
                            }
                        } else if (voltage >= 30.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder powerBuilder = builder.append(String.format("%.1f",
                                    ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage))).append(" V");
                            CameraLogUtils.appendStringAndSetText(getResources(), R.string.ble_door_power_hight, powerBuilder, tvPower);
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityUtils.formatAppendAndSetText("%.1f", new Object[]{ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage)},
                                    builder, " V", tvPower);
                        }
                    } else if ("ff".equals(messageResult.substring(32, 34).toLowerCase())) {
                        tvPower.setVisibility(View.GONE);
                        imgCharge.setVisibility(View.GONE);
                    }
                }
                // Characters 38 to 40 and 40 to 42 give each leaf's travel seconds, with 2 s
                // added; a value of 10 gives 12000 ms.
                if (messageResult.length() >= 42) {
                    hightSleepTime1 = BleProtocolHelper.parseHex(messageResult.substring(38, 40)) * 1000 + 2000;
                    hightSleepTime2 = BleProtocolHelper.parseHex(messageResult.substring(40, 42)) * 1000 + 2000;
                }
                // Characters 34 to 36 and 36 to 38 are the two leaf positions: the first becomes
                // rotationRight and lastpro2, the second rotationLrft and lastpro1.
                if (messageResult.length() >= 38) {
                    int doorLeftAdd = BleProtocolHelper.parseHex(messageResult.substring(34, 36));
                    int doorRightAdd = BleProtocolHelper.parseHex(messageResult.substring(36, 38));
                    rotationLrft = doorRightAdd;
                    rotationRight = doorLeftAdd;
                    lastpro1 = doorRightAdd;
                    lastpro2 = doorLeftAdd;
                }
                // The states are read from every EGA reply longer than 10 characters, even when
                // the optional fields above were missing.
                doorRight = BleProtocolHelper.parseHex(messageResult.substring(12, 14));
                doorLeft = BleProtocolHelper.parseHex(messageResult.substring(14, 16));
                StringBuilder doorBuilder = new StringBuilder();
                BuilderUtils.appendSubstring(messageResult, 12, 16, doorBuilder, ",rotationLrft=");
                Log.e("door.....", doorBuilder.append(rotationLrft).append("rotationRight=").append(rotationRight).toString());
                // State codes: 3 in both means stopped; a 1 in either starts opening; a 0 in
                // either starts closing; any other mix without 0 or 1 shows the open texts.
                if (doorLeft != 0 && doorRight != 0) {
                    if (doorLeft != 1 && doorRight != 1) {
                        // Stopped: the leaves snap, with duration 0, to their current angle.
                        // Positions above 80 are scaled by 0.8 and lower ones used as degrees, so
                        // 90 gives 72 and 50 stays 50; a zero position falls back to lastpro
                        // scaled by 0.8.
                        if (doorLeft == 3 && doorRight == 3) {
                            ltvStatus.setVisibility(View.GONE);
                            if (doorNum == 1) {
                                if (rotationLrft == 0) {
                                    tvStatus.setText(R.string.close_all);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_o);
                                }
                            } else if (rotationLrft == 0 && rotationRight == 0) {
                                tvStatus.setText(R.string.close_all);
                            } else {
                                tvStatus.setText(R.string.device_wifible_door_o);
                            }
                            ltvStatus.setVisibility(View.GONE);
                            // A changed state clears the running flag, so the next reply may
                            // animate again.
                            if (doorLeft != lastDoorLeft) {
                                isAnim1 = false;
                            }
                            if (doorRight != lastDoorRight) {
                                isAnim2 = false;
                            }
                            if (!isSignOpen) {
                                ActivityUtils.logFloat(new StringBuilder(), egaRightDoor, "", "dddddegaRightDoor");
                                if (rotationRight != 0) {
                                    if (egaRightDoor != 0) {
                                        animateRightDoor(imgDeviceIconRight, egaRightDoor, egaRightDoor, 0);
                                    } else if (rotationRight > 80) {
                                        animateRightDoor(imgDeviceIconRight, (float) (rotationRight * -0.8), (float) (rotationRight * -0.8), 0);
                                        ActivityUtils.logFloat(new StringBuilder(), rotationRight, "", "dddddegrr100");
                                    } else {
                                        animateRightDoor(imgDeviceIconRight, -rotationRight, -rotationRight, 0);
                                        ActivityUtils.logFloat(new StringBuilder(), rotationRight, "", "dddddegariorr222");
                                    }
                                } else {
                                    DebugLog.logInt(new StringBuilder(), lastpro2, "", "dddddegariorr11");
                                    animateRightDoor(imgDeviceIconRight, (float) (lastpro2 * -0.8), (float) (lastpro2 * -0.8), 0);
                                }
                            }
                            if (rotationLrft != 0) {
                                if (egaleftDoor != 0) {
                                    animateLeftDoor(imgDeviceIcon, egaleftDoor, egaleftDoor, 0);
                                } else if (rotationLrft > 80) {
                                    animateLeftDoor(imgDeviceIcon, (float) (rotationLrft * 0.8), (float) (rotationLrft * 0.8), 0);
                                } else {
                                    animateLeftDoor(imgDeviceIcon, rotationLrft, rotationLrft, 0);
                                }
                            } else {
                                animateLeftDoor(imgDeviceIcon, (float) (lastpro1 * 0.8), (float) (lastpro1 * 0.8), 0);
                            }
                        } else {
                            // Other mix: the leaves also snap to their angle; positions from 81 up
                            // use lastpro scaled by 0.8, and the texts depend on whether the
                            // positions are 100.
                            if (doorLeft != lastDoorLeft) {
                                isAnim1 = false;
                            }
                            if (doorRight != lastDoorRight) {
                                isAnim2 = false;
                            }
                            if (!isSignOpen) {
                                if (rotationRight < 81) {
                                    if (egaRightDoor != 0) {
                                        animateRightDoor(imgDeviceIconRight, egaRightDoor, egaRightDoor, 0);
                                    } else {
                                        animateRightDoor(imgDeviceIconRight, -rotationRight, -rotationRight, 0);
                                    }
                                } else {
                                    animateRightDoor(imgDeviceIconRight, (float) (lastpro2 * -0.8), (float) (lastpro2 * -0.8), 0);
                                }
                            }
                            if (rotationLrft < 81) {
                                if (egaleftDoor != 0) {
                                    animateLeftDoor(imgDeviceIcon, egaleftDoor, egaleftDoor, 0);
                                } else {
                                    animateLeftDoor(imgDeviceIcon, rotationLrft, rotationLrft, 0);
                                }
                            } else {
                                animateLeftDoor(imgDeviceIcon, (float) (lastpro1 * 0.8), (float) (lastpro1 * 0.8), 0);
                            }
                            ltvStatus.setVisibility(View.GONE);
                            ActivityUtils.logFloat(new StringBuilder(), rotationLrft, "", "rotationLrft==");
                            // A single leaf at 100 shows open_all and anything else the partly
                            // open text; two leaves need 100 on both.
                            if (doorNum == 1) {
                                if (rotationLrft == 100) {
                                    tvStatus.setText(R.string.open_all);
                                } else if (rotationLrft == 0) {
                                    tvStatus.setText(R.string.device_wifible_door_o);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_o);//半开半关
                                }
                            } else {
                                if (rotationLrft == 100 && rotationRight == 100) {
                                    tvStatus.setText(R.string.open_all);
                                } else if (rotationLrft == 0 && rotationRight == 0) {
                                    tvStatus.setText(R.string.device_wifible_door_o);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_o);
                                }
                            }
                        }
                    } else {
                        // A 1 in either code: opening. A leaf animates to 80 (left) or -80 (right)
                        // for the time still left to travel: with 20000 ms and position 25, 20000
                        // - 20000*0.01*25 = 15000 ms. A single leaf skips the last-state check.
                        tvStatus.setText(R.string.device_wifible_doorstatus0);
                        ltvStatus.setVisibility(View.VISIBLE);
                        if (doorNum == 1) {
                            if (doorLeft == 1 && !isAnim1) {
                                if (egaleftDoor != 0) {
                                    animateLeftDoor(imgDeviceIcon, egaleftDoor, 80, ((int) (hightSleepTime2 - hightSleepTime2 * 0.01 * egaleftDoor)));
                                } else {
                                    animateLeftDoor(imgDeviceIcon, (float) (rotationLrft * 0.8), 80, ((int) (hightSleepTime2 - hightSleepTime2 * 0.01 * rotationLrft)));
                                }
                            }
                        } else {
                            if (!isSignOpen) {
                                CameraLogUtils.logBuilderInt(new StringBuilder("doorRight=").append(doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq");
                                // The right leaf moves only when it is not already animating and
                                // its previous state was not 1, and never while isSignOpen is set.
                                if (doorRight == 1 && !isAnim2 && lastDoorRight != 1) {
                                    CameraLogUtils.logBuilderInt(new StringBuilder("doorRight=").append(doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq");
                                    if (egaRightDoor != 0) {
                                        // egaRightDoor is a negative angle, so adding it shortens
                                        // the time: -40 gives 20000*0.01*(-40) + 20000 = 12000 ms.
                                        animateRightDoor(imgDeviceIconRight, egaRightDoor, -80, ((int) (hightSleepTime1 * 0.01 * egaRightDoor + hightSleepTime1)));
                                    } else {
                                        animateRightDoor(imgDeviceIconRight, (float) (rotationRight * -0.8), -80, ((int) (hightSleepTime1 - hightSleepTime1 * 0.01 * rotationRight)));
                                    }
                                }
                            }
                            CameraLogUtils.logBuilderInt(new StringBuilder("doorLeft=").append(doorLeft).append("lastDoorLeft="), lastDoorLeft, "qqqqqq");
                            if (doorLeft == 1 && !isAnim1 && lastDoorLeft != 1) {
                                Log.e("qqqqqq1111", "doorLeft=" + doorLeft + "lastDoorLeft=" + lastDoorLeft);
                                DebugLog.logInt(new StringBuilder(), lastDoorLeft, "", "door..222");
                                if (egaleftDoor != 0) {
                                    animateLeftDoor(imgDeviceIcon, egaleftDoor, 80, ((int) (hightSleepTime2 - hightSleepTime2 * 0.01 * egaleftDoor)));
                                } else {
                                    animateLeftDoor(imgDeviceIcon, (float) (rotationLrft * 0.8), 80, ((int) (hightSleepTime2 - hightSleepTime2 * 0.01 * rotationLrft)));
                                }
                            }
                        }
                    }
                } else {
                    // A 0 in either code: closing to angle 0 over the share of travel left;
                    // position 70 with 20000 ms gives 20000 - 20000*0.01*(100-70) = 14000 ms.
                    tvStatus.setText(R.string.device_wifible_doorstatus1);
                    ltvStatus.setVisibility(View.VISIBLE);
                    if (doorNum == 1) {
                        if (doorLeft == 0) {
                            CameraLogUtils.logBuilderInt(new StringBuilder("daozhe...==="), lastDoorLeft, "到这");
                            if (!isAnim1 && lastDoorLeft != 0) {
                                CameraLogUtils.logBuilderInt(new StringBuilder("daozhe==="), lastDoorLeft, "到这");
                                if (egaleftDoor != 0) {
                                    animateLeftDoor(imgDeviceIcon, egaleftDoor, 0, ((int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100 - egaleftDoor))));
                                } else {
                                    animateLeftDoor(imgDeviceIcon, (float) (rotationLrft * 0.8), 0, ((int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100 - rotationLrft))));
                                }
                            }
                        }
                    } else {
                        if (!isSignOpen && doorRight == 0 && lastDoorRight != 0 && !isAnim2) {
                            if (egaRightDoor != 0) {
                                // With a start angle of -40 the right leaf closes in 20000 -
                                // 20000*0.01*60 = 8000 ms.
                                animateRightDoor(imgDeviceIconRight, egaRightDoor, 0, ((int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (egaRightDoor + 100))));
                            } else {
                                animateRightDoor(imgDeviceIconRight, (float) (rotationRight * -0.8), 0, ((int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (100 - rotationRight))));
                            }
                        }
                        if (doorLeft == 0 && !isAnim1 && lastDoorLeft != 0) {
                            if (egaleftDoor != 0) {
                                animateLeftDoor(imgDeviceIcon, egaleftDoor, 0, ((int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100 - egaleftDoor))));
                            } else {
                                animateLeftDoor(imgDeviceIcon, (float) (rotationLrft * 0.8), 0, ((int) (hightSleepTime2 - hightSleepTime2 * 0.01 * (100 - rotationLrft))));
                            }
                        }
                    }
                }
                // Stored last, so every check above compares against the previous reply.
                lastDoorLeft = doorLeft;
                lastDoorRight = doorRight;
            } else if ("BLUETOOTH_EGB18".equals(deviceType) ||
                    "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)) {
                // EGB layout: 10 to 12 state, 12 to 14 air flag, 14 to 16 error, 16 to 18 24-hour
                // mode, 18 to 20 position, 20 to 22 travel seconds, 22 to 24 scene flag, 24 to 26
                // charge, 26 to 28 supply type, 28 to 34 voltage.
                String doorStaus = messageResult.substring(10, 12);
                if (messageResult.length() >= 22) {
                    // Only replies of 22 or more characters update the travel time, with no 2 s
                    // added here: 15 gives 15000 ms.
                    hightSleepTime1 = BleProtocolHelper.parseHex(messageResult.substring(20, 22)) * 1000;
                }
                doorLeft = BleProtocolHelper.parseHex(doorStaus);
                Log.e("doorLeft", "drro=" + doorLeft);
                if (messageResult.length() >= 14) {
                    lastAirStatus = CommonUtils.hexToInt(messageResult.substring(12, 14));
                    if (lastAirStatus == 1) {
                        tvAirStatus.setVisibility(View.VISIBLE);
                    } else {
                        tvAirStatus.setVisibility(View.GONE);
                    }
                }
                // Scene, charge and voltage are read together only from 34 characters on, since
                // the voltage field ends there.
                if (messageResult.length() >= 34) {
                    int senceStatus = CommonUtils.hexToInt(messageResult.substring(22, 24));
                    boolean senceChanged = lastsenceStatus != senceStatus;
                    lastsenceStatus = senceStatus;
                    if (CommonUtils.hexToInt(messageResult.substring(24, 26)) == 1) {
                        imgCharge.setVisibility(View.VISIBLE);
                    } else {
                        imgCharge.setVisibility(View.GONE);
                    }
                    if (senceStatus == 1) {
                        // The scene text with the current time is rewritten only when the flag
                        // changes, so it keeps the time of the first report.
                        if (senceChanged) {
                            StringBuilder senceBuilder = new StringBuilder("> ")
                                    .append(DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                            CameraLogUtils.appendStringAndSetText(getResources(), R.string.ble_door_sence_status1, senceBuilder, tvSenceStatus);
                        }
                        tvSenceStatus.setVisibility(View.VISIBLE);
                    } else {
                        tvSenceStatus.setVisibility(View.GONE);
                    }
                    tvPower.setTextColor(getResources().getColor(R.color.green));
                    double voltage = CommonUtils.hexToInt(messageResult.substring(28, 34)) / 1000.0;
                    if ("00".equals(messageResult.substring(26, 28))) {
                        tvPower.setVisibility(View.VISIBLE);
                        if (voltage <= 11.5) {
                            if (voltage == 0.0) {
                                tvPower.setVisibility(View.GONE);
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityUtils.formatAppendAndSetText("%.1f", new Object[]{ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage)},
                                        builder, " V", tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder powerBuilder = builder.append(String.format("%.1f",
                                        ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage))).append(" V");
                                CameraLogUtils.appendStringAndSetText(getResources(), R.string.ble_door_power_low, powerBuilder, tvPower);
                            }
                        } else if (voltage >= 15.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder powerBuilder = builder.append(String.format("%.1f",
                                    ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage))).append(" V");
                            CameraLogUtils.appendStringAndSetText(getResources(), R.string.ble_door_power_hight, powerBuilder, tvPower);
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityUtils.formatAppendAndSetText("%.1f", new Object[]{ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage)},
                                    builder, " V", tvPower);
                        }
                    } else if ("01".equals(messageResult.substring(26, 28))) {
                        tvPower.setVisibility(View.VISIBLE);
                        if (voltage <= 23.0) {
                            if (voltage == 0.0) {
                                tvPower.setVisibility(View.GONE);
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityUtils.formatAppendAndSetText("%.1f", new Object[]{ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage)},
                                        builder, " V", tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder powerBuilder = builder.append(String.format("%.1f",
                                        ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage))).append(" V");
                                CameraLogUtils.appendStringAndSetText(getResources(), R.string.ble_door_power_low, powerBuilder, tvPower);
                            }
                        } else if (voltage >= 30.0) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder powerBuilder = builder.append(String.format("%.1f",
                                    ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage))).append(" V");
                            CameraLogUtils.appendStringAndSetText(getResources(), R.string.ble_door_power_hight, powerBuilder, tvPower);
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityUtils.formatAppendAndSetText("%.1f", new Object[]{ActivityUtils.getFormattedString(getResources(), R.string.ble_door_power, builder, voltage)},
                                    builder, " V", tvPower);
                        }
                    } else if ("ff".equals(messageResult.substring(26, 28).toLowerCase())) {
                        tvPower.setVisibility(View.GONE);
                        imgCharge.setVisibility(View.GONE);
                    }
                }
                if (messageResult.length() >= 16) {
                    if ("01".equals(messageResult.substring(14, 16))) {
                        tvPowerError1.setVisibility(View.VISIBLE);
                        tvPowerError1.setText(getResources().getString(R.string.ble_door_power2_error3));
                    }
                    if ("02".equals(messageResult.substring(14, 16))) {
                        tvPowerError1.setVisibility(View.VISIBLE);
                        tvPowerError1.setText(getResources().getString(R.string.ble_door_power2_error4));
                    }
                    if ("00".equals(messageResult.substring(14, 16))) {
                        tvPowerError1.setVisibility(View.GONE);
                    }
                }
                if (messageResult.length() >= 18) {
                    if ("00".equals(messageResult.substring(16, 18))) {
                        isOpen24Mode = false;
                    } else if ("01".equals(messageResult.substring(16, 18))) {
                        isOpen24Mode = true;
                    }
                }
                if (messageResult.length() >= 20) {
                    lastpro1 = BleProtocolHelper.parseHex(messageResult.substring(18, 20));
                    rotationLrft = lastpro1;
                    ActivityUtils.logFloat(new StringBuilder(), rotationLrft, "", "hasgetrotionLrft");
                }
                // State 0 slides to 0 and state 1 to 100, each for the remaining share of the
                // travel time, and only when the leaf is not animating and the previous state
                // differed.
                if (doorLeft == 0) {
                    tvStatus.setText(R.string.device_wifible_doorstatus1);
                    ltvStatus.setVisibility(View.VISIBLE);
                    if (!isAnim1 && lastDoorLeft != 0) {
                        if (egb18Door != 0) {
                            animateSlidingDoor(imgDeviceIconegb, egb18Door, 0, ((int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (100 - egb18Door))));
                        } else {
                            animateSlidingDoor(imgDeviceIconegb, rotationLrft, 0, ((int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (100 - rotationLrft))));
                        }
                    }
                } else if (doorLeft == 1) {
                    tvStatus.setText(R.string.device_wifible_doorstatus0);
                    ltvStatus.setVisibility(View.VISIBLE);
                    if (!isAnim1 && lastDoorLeft != 1) {
                        if (egb18Door != 0) {
                            animateSlidingDoor(imgDeviceIconegb, egb18Door, 100, ((int) (hightSleepTime1 - hightSleepTime1 * 0.01 * egb18Door)));
                        } else {
                            animateSlidingDoor(imgDeviceIconegb, rotationLrft, 100, ((int) (hightSleepTime1 - hightSleepTime1 * 0.01 * rotationLrft)));
                        }
                    }
                } else if (doorLeft == 3) {
                    // State 3: position 0 shows close_all and any other position the partial text;
                    // the leaf snaps to its place.
                    if (rotationLrft == 0) {
                        tvStatus.setText(R.string.close_all);
                    } else {
                        tvStatus.setText(R.string.device_wifible_door_c);//半开半关
                    }
                    ltvStatus.setVisibility(View.GONE);
                    if (doorLeft != lastDoorLeft) {
                        isAnim1 = false;
                    }
                    cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), egb18signler, "", "egb18signler。。");
                    if (egb18signler) {
                        animateSlidingDoor(imgDeviceIconegb, egb18Door, egb18Door, 0);
                        egb18signler = false;
                    }
                    if (!isAnim1 && lastDoorLeft != 0) {
                        if (lastpro1 != 0) {
                            if (egb18Door != 0) {
                                animateSlidingDoor(imgDeviceIconegb, egb18Door, egb18Door, 0);
                            } else {
                                animateSlidingDoor(imgDeviceIconegb, lastpro1, lastpro1, 0);
                            }
                        } else {
                            animateSlidingDoor(imgDeviceIconegb, lastpro1, lastpro1, 0);
                        }
                    }
                } else if (doorLeft == 2) {
                    // State 2: position 100 shows open_all; any other position shows the partial
                    // text and snaps the leaf to egb18Door.
                    if (rotationLrft == 100) {
                        tvStatus.setText(R.string.open_all);
                    } else {
                        tvStatus.setText(R.string.device_wifible_door_o);//半开半关
                        animateSlidingDoor(imgDeviceIconegb, egb18Door, egb18Door, 0);
                    }
                    ltvStatus.setVisibility(View.GONE);
                    if (doorLeft != lastDoorLeft) {
                        isAnim1 = false;
                    }
                    cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), egb18signler, "", "egb18signler。。");
                    if (egb18signler) {
                        animateSlidingDoor(imgDeviceIconegb, egb18Door, egb18Door, 0);
                        egb18signler = false;
                    }
                    if (!isAnim1 && lastDoorLeft != 1) {
                        ActivityUtils.logFloat(new StringBuilder(), egb18Door, "", "egb18Door==");
                        if (lastpro1 != 100) {
                            if (egb18Door != 0) {
                                animateSlidingDoor(imgDeviceIconegb, egb18Door, egb18Door, 0);
                            } else {
                                animateSlidingDoor(imgDeviceIconegb, lastpro1, lastpro1, 0);
                            }
                        } else {
                            animateSlidingDoor(imgDeviceIconegb, lastpro1, lastpro1, 0);
                        }
                    }
                }
                // A changed state clears isAnim1 before the new state is stored.
                if (doorLeft != lastDoorLeft) {
                    isAnim1 = false;
                }
                lastDoorLeft = doorLeft;
            } else {
                // Other types: everything after character 10 is compared as a whole, so only
                // exactly "01" or "00" changes the text and doorStatus.
                String doorStaus = messageResult.substring(10);
                if (TextUtils.equals(doorStaus, "01")) {
                    tvStatus.setText(R.string.wifi_rolling_door_open);
                    ltvStatus.setVisibility(View.GONE);
                    doorStatus = 1;
                } else if (TextUtils.equals(doorStaus, "00")) {
                    tvStatus.setText(R.string.wifi_rolling_door_closed);
                    ltvStatus.setVisibility(View.GONE);
                    doorStatus = 0;
                }
            }
        }
    }

    /**
     * Opens the sub-user share list with the share JSON, the type and the id.
     */
    public final void startShare(String shareMessage) {
        Intent shareIntent = new Intent(this, SubUserListShareActivity.class);
        Log.e(TAG + "shareJson", shareMessage);
        shareIntent.putExtra("shareJson", shareMessage);
        shareIntent.putExtra("deviceType", deviceType);
        shareIntent.putExtra("deviceId", deviceId);
        startActivity(shareIntent);
    }

    /**
     * 蓝牙发送命令
     */
    public final void sendBleCommand(String hex) {
        // An empty command shows a toast and writes nothing.
        if (hex.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Tokens are split on spaces and each yields one byte, as in the packet senders.
        String[] parts = CameraLogUtils.concatAndSplit("发送命令Data: ", hex, TAG, " ");
        try {
            byte[] value = new byte[parts.length];
            for (int i = 0; i < parts.length; i++) {
                value[i] = HexUtils.hexStringToBytes(parts[i])[0];
            }
            // The result of writeBytes decides what follows; only a false return starts the
            // failure handling below.
            boolean write = controller.writeBytes(value);
            Log.e("sss", "isWrite=" + write);
            if (!write) {
                // During an unbind the first failed write reconnects and counts it, and the second
                // asks the server to delete the device. Outside an unbind a failed write marks the
                // link down and posts message 7, as does any conversion error.
                if (isDel) {
                    if (delInt == 1) {
                        ApiRequests.deleteWifiDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                    } else {
                        delInt += 1;
                        connectBle();
                    }
                } else {
                    isConnect = false;
                    mHandler.sendEmptyMessage(7);
                }
            }
        } catch (Exception e) {
            CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), TAG);
            mHandler.sendEmptyMessage(7);
        }
    }

    /**
     * 后台发送命令
     */
    public final void sendWifiCommand(JSONObject json) {
        // Sends the JSON to this device through the server with mHandler and the numbers 2 and 31;
        // an exception is written to the crash log and its message posted as 31.
        try {
            ApiRequests.sendWifiCode(this, token, userId, deviceId, json, "", mHandler, 2, 31, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * 后台同步菜单
     *
     * @param menuCode 菜单码
     */
    public final void syncMenuCode(String menuCode) {
        // Wraps the menu code in a JSON object of type SET_MENU, the same shape the control
        // buttons use.
        try {
            JSONObject messageLabel = new JSONObject();
            messageLabel.put("type", "SET_MENU");
            JSONObject messageObject = new JSONObject();
            messageObject.put("value", menuCode);
            messageLabel.put("object", messageObject);
            // Unlike sendWifiCommand, the target is the AliDeviceVo id of mWifiDevice and the
            // first number passed is 30; a JSON error is logged and posted as 31.
            ApiRequests.sendWifiCode(this, token, userId, mWifiDevice.aliDeviceVo.id, messageLabel, "",
                    mHandler, 30, 31, TAG);
        } catch (JSONException e) {
            e.printStackTrace();
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * A reminder that cannot be cancelled; its only button is handled by WifiBleDoorExitListener.
     */
    public final void showRemindDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.device_set_remind);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.dialog_ok, new WifiBleDoorExitListener(this));
        Dialog remindDialog = builder.create();
        remindDialog.setCanceledOnTouchOutside(false);
        remindDialog.show();
    }

    /**
     * 显示或关闭视频监控预览
     */
    public final void toggleCameraPreview() {
        // Acts only with bound camera info and on API 26 or later; each such call flips isplay11.
        if (isCameraInfo) {
            Log.e("daozge", "到这11111");
            isplay11 = !isplay11;
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.e("daozge", "到这");
                // XM cameras use CameraPreviewPopWindow and no second one opens while one is
                // showing; closing destroys its player.
                if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                    if (isplay11) {
                        if (popXm != null && popXm.isShowing()) {
                            return;
                        }
                        Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                        popXm = new CameraPreviewPopWindow(this, cameraInfo, accountGwell);
                        popXm.toggleTopPopup(imgBtnCamera);
                        if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType)) {
                            // While a preview shows, the door frame becomes INVISIBLE and keeps
                            // its space; it is made VISIBLE again when the preview closes.
                            flEga14.setVisibility(View.INVISIBLE);
                            flEgb18.setVisibility(View.GONE);
                        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)) {
                            flEga14.setVisibility(View.GONE);
                            flEgb18.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (popXm != null) {
                            popXm.destroyPlayer();
                        }
                        if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType)) {
                            flEga14.setVisibility(View.VISIBLE);
                            flEgb18.setVisibility(View.GONE);
                        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)) {
                            flEga14.setVisibility(View.GONE);
                            flEgb18.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (isplay11) {
                    // Other cameras get a new CameraPopWindow on each opening; closing calls
                    // captureAndDismiss.
                    Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                    pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                    pop.togglePopup(imgBtnCamera);
                    if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType)) {
                        flEga14.setVisibility(View.INVISIBLE);
                        flEgb18.setVisibility(View.GONE);
                    } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)) {
                        flEga14.setVisibility(View.GONE);
                        flEgb18.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (pop != null) {
                        pop.captureAndDismiss();
                    }
                    if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType)) {
                        flEga14.setVisibility(View.VISIBLE);
                        flEgb18.setVisibility(View.GONE);
                    } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)) {
                        flEga14.setVisibility(View.GONE);
                        flEgb18.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public final void showBleDisconnectedDialog() {
        // Any open dialog is closed first so only one is shown; the status line then turns red and
        // offline.
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
        imgRssId.setVisibility(View.GONE);
        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new WifiBleSmartDoorDialogListener(this));
        // The dialog is skipped once the activity is finishing.
        if (!isFinishing()) {
            dialogDeConnectd = builder.show();
        }
    }

    /**
     * 显示同步对话框
     */
    public final void showSyncDialog() {
        // Rebuilds the dialog each time. With a remote assistance record the message is the
        // engineer, a label, a line break and the creation time, with 39 as the first argument;
        // otherwise an empty message with 32.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        String assistenMessage;
        int titleTxt;
        if (isSynAssisten) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(engineerUser);
            CameraLogUtils.appendString(getResources(), R.string.remote_assistance_people, stringBuilder, "\n");
            assistenMessage = stringBuilder.append(engineerCreateTime).toString();
            titleTxt = 39;
        } else {
            assistenMessage = "";
            titleTxt = 32;
        }
        mSetDialog = new DeviceOptionDialog(titleTxt, assistenMessage, this, R.style.DialogTheme, new SmartDoorDialogListener(this));
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    /**
     * Marks the link down, then disconnects and stops any scan.
     */
    public final void disconnectBle() {
        isConnect = false;
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
    }

    /**
     * 根据属性列表刷新界面
     */
    public final void applyPropertyList(List propertyList) {
        // Walks the list once and applies each known key; a null or empty list skips straight to
        // the timeRemains check. deviceIcon is reset first, so it stays empty without a Switch_1
        // entry.
        if (propertyList != null && propertyList.size() > 0) {
            deviceIcon = "";
            for (int i = 0; i < propertyList.size(); i++) {
                if (("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType)
                        || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType))
                        && TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "keyNum")) {
                    // keyNum is read only for EGA types and sets doorNum.
                    doorNum = BleProtocolHelper.toInt(((PropertyVo) propertyList.get(i)).value);
                }
                // The door icons follow doorNum after every entry, so the last value read decides.
                if (doorNum == 1) {
                    imgDeviceIconR.setVisibility(View.GONE);
                    imgDeviceIconRight.setVisibility(View.GONE);
                    imgDeviceIcon2.setVisibility(View.VISIBLE);
                } else {
                    imgDeviceIconR.setVisibility(View.VISIBLE);
                    imgDeviceIconRight.setVisibility(View.VISIBLE);
                    imgDeviceIcon2.setVisibility(View.GONE);
                }
                if (TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "menuCode")) {
                    assistenValueNow = ((PropertyVo) propertyList.get(i)).value;
                }
                // The reminder is hidden at every entry and shown again by an unCloseDoor entry,
                // so it stays visible only when that entry comes last or timeRemains is set below.
                layoutRemindTime.setVisibility(View.INVISIBLE);
                if (TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "unCloseDoor")) {
                    long unCloseDoorTime = BleProtocolHelper.toLong(((PropertyVo) propertyList.get(i)).value);
                    layoutRemindTime.setVisibility(View.VISIBLE);
                    long nowTime = Calendar.getInstance().getTimeInMillis();
                    // unCloseDoor holds milliseconds; the elapsed whole seconds are split into
                    // hours and minutes, so 5400 s shows 1 hour 30 minutes and 1500 s shows 25
                    // minutes.
                    long syscyrrTime = System.currentTimeMillis() / 1000L - unCloseDoorTime / 1000L;
                    Log.e("syscyrrTime", "" + System.currentTimeMillis());
                    Log.e("syscyrrTime22222", nowTime + "====");
                    Log.e("unCloseDoorTime=", "" + unCloseDoorTime);
                    int hour = (int) (syscyrrTime / 3600L);//小时
                    int minutes = (int) (syscyrrTime % 3600L / 60L);
                    Log.e("hour", "" + hour);
                    Log.e("min", "" + minutes);
                    if (hour > 0) {
                        StringBuilder builder = new StringBuilder().append(hour)
                                .append(getResources().getString(R.string.wifilcp_add_delay_txt_hour)).append(minutes);
                        CameraLogUtils.appendStringAndSetText(getResources(), R.string.wifilcp_add_delay_txt_minute, builder, tvRemindTime);
                    } else {
                        StringBuilder builder = new StringBuilder().append(minutes);
                        CameraLogUtils.appendStringAndSetText(getResources(), R.string.wifilcp_add_delay_txt_minute, builder, tvRemindTime);
                    }
                }
                // A status entry goes through parseDoorStatus, the same path as a Bluetooth reply.
                if (TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "status")) {
                    parseDoorStatus(((PropertyVo) propertyList.get(i)).value);
                }
                if (!"BLUETOOTH_EGA14".equals(deviceType) && !"WIFIANDBLE_EGA15".equals(deviceType)
                        && !"WIFIANDBLE_EGA13".equals(deviceType) && !"WIFIANDBLE_EGA".equals(deviceType)
                        && !"BLUETOOTH_EGB18".equals(deviceType) && !"WIFIANDBLE_EGB18".equals(deviceType)) {
                    "WIFIANDBLE_EGB".equals(deviceType);
                }
                // bleCode sets both command forms, the spaced bleId and the raw bleCode.
                if (TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "bleCode")) {
                    bleId = BleProtocolHelper.toBleId(((PropertyVo) propertyList.get(i)).value);
                    bleCode = ((PropertyVo) propertyList.get(i)).value;
                    Log.e("bleId", bleId);
                }
                if (TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "Switch_1")) {
                    mapKeyStatus.put(((PropertyVo) propertyList.get(i)).key, ((PropertyVo) propertyList.get(i)).value);
                    // deviceIcon is read from mWifiDevice at the same index, so the list passed in
                    // must be that device's property list.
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
                // GateStatus "1" shows open and any other value closed.
                if (TextUtils.equals(((PropertyVo) propertyList.get(i)).key, "GateStatus")) {
                    mapKeyStatus.put(((PropertyVo) propertyList.get(i)).key, ((PropertyVo) propertyList.get(i)).value);
                    if (((PropertyVo) propertyList.get(i)).value.equals("1")) {
                        tvStatus.setText(R.string.wifi_rolling_door_open);
                        ltvStatus.setVisibility(View.GONE);
                    } else {
                        tvStatus.setText(R.string.wifi_rolling_door_closed);
                        ltvStatus.setVisibility(View.GONE);
                    }
                }
            }
        }
        // When timeRemains is set, the minutes text is shown whatever the properties said.
        if (timeRemains != null) {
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
        // Dismisses the loading dialog but keeps the instance, which showProDialog(String) reuses.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the result code; returning from the enable-Bluetooth request does not
        // reconnect here.
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.logLabelInt("resultCode: ", resultCode, TAG);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the stored primaryUser to 0 with a synchronous commit.
        editor.putInt("primaryUser", 0);
        editor.commit();
        // Periodic work and the countdown stop before any Bluetooth teardown.
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        needRound = false;
        // Bluetooth teardown, EventBus unregistration, the service stop and the receiver removal
        // happen only for the listed door types.
        if (deviceType != null && (deviceType.equals("BLUETOOTH_EGB18") || deviceType.equals("WIFIANDBLE_EGA15")
                || "WIFIANDBLE_EGA13".equals(deviceType) || deviceType.equals("WIFIANDBLE_EGB18")
                || deviceType.equals("WIFIANDBLE_EGA") || deviceType.equals("WIFIANDBLE_EGB")
                || deviceType.equals("BLUETOOTH_EGA14"))) {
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
    }

    /**
     * 获取蓝牙连接状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage event) {
        int type = event.type;
        // Only types 0 and 10 pass while the screen is not shown.
        if (type != 0 && type != 10 && !isShow) {
            return;
        }
        // Type 0 with isInit unbinds: without a link the server delete runs at once; with one,
        // "FF" and the bleId are sent and isDel makes a failed write or a later 0F reply lead to
        // the delete.
        if (type == 0) {
            if (event.isInit) {
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
                if (!isConnect) {
                    ApiRequests.deleteWifiDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                } else {
                    String message = "FF " + bleId.trim();
                    isDel = true;
                    sendBleCommand(message);
                }
            }
        } else if (type == 1) {
            // Type 1: status true only marks the line offline; false marks the link down and shows
            // the disconnect dialog once, while firstConnected is still set.
            if (event.status) {
                tvBluetoothStatus.setText(getResources().getString(R.string.device_wifible_bleoffline));
                tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
                imgRssId.setVisibility(View.GONE);
            } else {
                Log.e("蓝牙连接", "连接已断开11111");
                isConnect = false;
                if (firstConnected) {
                    firstConnected = false;
                    showBleDisconnectedDialog();
                }
            }
        } else if (type == 2) {
            // Type 2 is ignored while the Wi-Fi device reports status 1 and a network exists;
            // otherwise tasks follow at 1100 and 1400 ms, plus one at 1700 ms for the first event
            // only.
            if (mWifiDevice != null && mWifiDevice.getAliDeviceVo().getStatus() != null
                    && mWifiDevice.getAliDeviceVo().getStatus().intValue() == 1
                    && NetworkUtil.getNetworkType(this) != -1) {
                Log.e("return", "zuodaozhe");
                return;
            }
            new Handler().postDelayed(new WifiBleOnlineRunnable(this), 1100L);
            new Handler().postDelayed(new WifiBleSmartDoorSendTask(this), 1400L);
            if (isFirst) {
                isFirst = false;
                new Handler().postDelayed(new BleControlRunnable(this), 1700L);
            }
            StringBuilder builder = new StringBuilder();
            String time = BuilderUtils.appendAndToString(TAG, "蓝牙连接", builder);
            CameraLogUtils.appendTimeAndLogError(new StringBuilder("配对成功：address："), address, "==", time);
        } else if (type == 3) {
            // Type 3: link down and status line offline.
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
            imgRssId.setVisibility(View.GONE);
        } else if (type == 4) {
            // Type 4 is a scan result: a name containing deviceNo stores its address and name,
            // stops the scan, drops any link and connects 300 ms later.
            String bleName = event.name;
            String bleAddr = event.address;
            Log.e("蓝牙连接", "deviceNo==" + deviceNo + "==" + bleName);
            if (!TextUtils.isEmpty(deviceNo) && bleName.indexOf(deviceNo) != -1) {
                address = bleAddr;
                this.bleName = bleName;
                BleManager.getInstance().stopScan();
                disconnectBle();
                new Handler().postDelayed(new BleConnectTask3(this, bleName), 300L);
            }
        } else if (type == 6) {
            // Type 6 carries received data as a string; beginClick is cleared on every reply.
            String messageResult = event.message;
            CameraLogUtils.logConcatError("接收数据", messageResult, "接收的数据");
            beginClick = false;
            if (messageResult != null) {
                // The first 0F reply sends SET_BLE_CODE with the bleCode and auth_en 1 through
                // sendCommandLater, ignoring a JSON error. A later 0F ends the deadline and either
                // deletes the device during an unbind or shows the init toast.
                if (messageResult.startsWith("0F") || messageResult.startsWith("0f")) {
                    if (!noSetCode) {
                        noSetCode = true;
                        JSONObject jsonObject = new JSONObject();
                        try {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject.put("bleCode", bleCode);
                            jsonObject.put("auth_en", 1);
                            jsonObject.put("type", "SET_BLE_CODE");
                            jsonObject.put("object", jsonObject1);
                            String substring = jsonObject.toString();
                            Log.e("message11", substring);
                            controller.sendCommandLater(substring);
                        } catch (Exception e) {
                            // 忽略
                        }
                    } else {
                        cancelConnectTimer();
                        hindProDialog();
                        if (isDel) {
                            ApiRequests.deleteWifiDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                        } else {
                            Log.e("接收的数据", "接收数据daozhe");
                            Toast.makeText(this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (messageResult.startsWith("32") || messageResult.startsWith("41")) {
                    // Replies starting with 32 or 41 go to parseDoorStatus; anything else is
                    // posted to mHandler as message 6.
                    hindProDialog();
                    Log.e("接收message", messageResult + "isShowUpdata=" + isShowUpdata);
                    parseDoorStatus(messageResult);
                } else {
                    CommonUtils.sendHandlerMessage(mHandler, messageResult, 6);
                }
            }
        } else if (type == 10) {
            // Type 10 shows offline and starts a new scan.
            Log.e("扫描设备", "扫描设备kaishi");
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
            imgRssId.setVisibility(View.GONE);
            BleManager.getInstance().startScan();
        } else if (type == 9) {
            // Type 9 only marks the link down and the line offline.
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
            imgRssId.setVisibility(View.GONE);
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.red));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the periodic task and the countdown; onResume sets needRound again so
        // restartTimeCount may start a new one.
        mHandler.removeCallbacks(update_thread);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only logs each permission whose result is not 0, the granted value.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != 0) {
                CameraLogUtils.logAppendError(new StringBuilder(), permissions[i], "拒绝授权", "");
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Camera and door flags are reset every time the screen shows.
        int i = 0;
        isinitdoor = false;
        needRound = true;
        isShow = true;
        isplay11 = false;
        isCameraInfo = false;
        llNoCamera.setVisibility(View.GONE);
        Log.e("走出", "ddddd" + NetworkUtil.getNetworkType(this));
        // With a network, device data and bound camera info come from the server; without one, the
        // device is rebuilt from keyJson as in switchToBleControl, with service, receiver and
        // permission setup on the first run only.
        if (NetworkUtil.getNetworkType(this) != -1) {
            try {
                ApiRequests.getWifiAndGsmDeviceInfo(this, mHandler, userId, deviceId, token, TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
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
            AliDeviceVo aliDeviceVo = new AliDeviceVo();
            aliDeviceVo.setProperties((List) mGson.fromJson(keyJson, new PropertyListToken2(this).getType()));
            if (mWifiDevice != null) {
                for (; i < aliDeviceVo.getProperties().size(); i++) {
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
            applyPropertyList(aliDeviceVo.properties);
        }
        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), hasBleControl, "zhezhe", "hasBleControl");
        // Once first-run setup is done, a resume under Bluetooth sends "32" and the bleId, the
        // prefix that type 6 replies are matched on.
        if (!isFirst && bleId != null && hasBleControl) {
            Log.e("onResume", "onResume");
            sendBleCommand("32 " + bleId.trim());
        }
        try {
            // The latest remote assistance record is requested on every resume.
            ApiRequests.getLatestAssistanceRecord(this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        // Closes the camera popup and clears needRound and isShow, so later events other than
        // types 0 and 10 are dropped.
        if (pop != null) {
            pop.captureAndDismiss();
        }
        needRound = false;
        isShow = false;
        super.onStop();
    }

    @Override
    public final void showProDialog(String message) {
        // The message is set only when the dialog is first made; later calls show the same dialog
        // again without changing its text.
        if (dialog == null) {
            dialog = LoadingDialog2.create(this);
            LoadingDialog2.setMessage(message);
            if (!isFinishing()) {
                dialog.show();
            }
        } else if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public final void showProDialog() {
        // Always makes a new dialog with the loading text and replaces the field.
        dialog = LoadingDialog2.create(this);
        cn.jiguang.a.LogAndViewSteps.setLoadingMessage(getResources(), R.string.foot_view_loading, dialog);
        dialog.show();
    }

    /**
     * Static accessors expose private fields to code that holds a reference to this activity.
     */
    public static Handler getHandler(WifiBleSmartDoorDetailActivity activity) {
        return activity.mHandler;
    }

    public static String getToken(WifiBleSmartDoorDetailActivity activity) {
        return activity.token;
    }

    public static Long getUserId(WifiBleSmartDoorDetailActivity activity) {
        return activity.userId;
    }

    public static Long getDeviceId(WifiBleSmartDoorDetailActivity activity) {
        return activity.deviceId;
    }

    public static String getAddress(WifiBleSmartDoorDetailActivity activity) {
        return activity.address;
    }

    public static String getBleName(WifiBleSmartDoorDetailActivity activity) {
        return activity.bleName;
    }

    public static CountDownTimer getConnectTimer(WifiBleSmartDoorDetailActivity activity) {
        return activity.connectTimer;
    }

    public static boolean isConnect(WifiBleSmartDoorDetailActivity activity) {
        return activity.isConnect;
    }

    public static boolean isShow(WifiBleSmartDoorDetailActivity activity) {
        return activity.isShow;
    }

    /**
     * Sets the link flag directly, with no timer or UI change.
     */
    public static void setBleConnected(WifiBleSmartDoorDetailActivity activity, boolean connected) {
        activity.isConnect = connected;
    }

    /**
     * After a connection the next disconnect is again announced by the dialog.
     */
    public static void refreshBleState(WifiBleSmartDoorDetailActivity activity) {
        // Clearing firstConnected keeps the type 1 branch of onEventMainThread from showing the
        // disconnect dialog.
        activity.firstConnected = false;
    }

    /**
     * getBleDialog and getDisconnectDialog return the same field.
     */
    public static AlertDialog getBleDialog(WifiBleSmartDoorDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static AlertDialog getDisconnectDialog(WifiBleSmartDoorDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static DeviceOptionDialog getSetDialog(WifiBleSmartDoorDetailActivity activity) {
        return activity.mSetDialog;
    }

    /**
     * getTvBluetoothStatus and getTvBleState return the same view.
     */
    public static TextView getTvBluetoothStatus(WifiBleSmartDoorDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getTvBleState(WifiBleSmartDoorDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static ImageView getImgRssId(WifiBleSmartDoorDetailActivity activity) {
        return activity.imgRssId;
    }

    public static TextView getTvStatus(WifiBleSmartDoorDetailActivity activity) {
        return activity.tvStatus;
    }

    public static LoadAnimationTextView getLtvStatus(WifiBleSmartDoorDetailActivity activity) {
        return activity.ltvStatus;
    }

    public static TextView getTvCountdownTimes(WifiBleSmartDoorDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    /**
     * leftTime starts at 0 and is only changed through these setters.
     */
    public static Long getLeftTime(WifiBleSmartDoorDetailActivity activity) {
        return activity.leftTime;
    }

    public static void setLeftTime(WifiBleSmartDoorDetailActivity activity, long leftTime) {
        activity.leftTime = leftTime;
    }

    /**
     * Instance accessors give the same access without the static form.
     */
    public final Handler getHandler() {
        return mHandler;
    }

    public final String getToken() {
        return token;
    }

    public final String getDeviceType() {
        return deviceType;
    }

    public final String getDeviceNo() {
        return deviceNo;
    }

    public final void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public final WifiDevice getWifiDevice() {
        return mWifiDevice;
    }

    public final void setWifiDevice(WifiDevice wifiDevice) {
        mWifiDevice = wifiDevice;
    }

    public final Gson getJsonParser() {
        return mGson;
    }

    public final CameraInfoVo getCameraInfo() {
        return cameraInfo;
    }

    public final void setCameraInfo(CameraInfoVo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public final void setTimeRemains(TimingVo timeRemains) {
        this.timeRemains = timeRemains;
    }

    public final Integer getTimingTaskCount() {
        return timingTaskCount;
    }

    public final void setTimingTaskCount(int timingTaskCount) {
        this.timingTaskCount = timingTaskCount;
    }

    public final void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public final Runnable getUpdateThread() {
        return update_thread;
    }

    public final SharedPreferences.Editor getEditor() {
        return editor;
    }

    public final SharedPreferences getSharedPrefs() {
        return sp;
    }

    public final boolean isShowVer() {
        return isShowVer;
    }

    public final boolean isConnect() {
        return isConnect;
    }

    public final AlertDialog getDisconnectDialog() {
        return dialogDeConnectd;
    }

    public final TextView getTvLimitStatus() {
        return tvLimitStatus;
    }

    public final TextView getTvTimingQuantity() {
        return tvTimingQuantity;
    }

    public final TextView getTvSycnAssistance() {
        return tvSycnAssistance;
    }

    public final TextView getTvCountdownTimes() {
        return tvCountdownTimes;
    }

    public final TextView getTvBluetoothStatus() {
        return tvBluetoothStatus;
    }

    public final TextView getTvValidTime() {
        return tvValidTime;
    }

    public final TextView getTvStatus() {
        return tvStatus;
    }

    public final TextView getTvPush() {
        return tvPush;
    }

    public final LoadAnimationTextView getLtvStatus() {
        return ltvStatus;
    }

    public final ImageView getImgRssId() {
        return imgRssId;
    }

    public final LinearLayout getImgBtnCamera() {
        return imgBtnCamera;
    }

    /**
     * Wrappers from here on forward to the methods above under other names, adding no work of
     * their own.
     */
    public final void writeBleCommand(String hex) {
        sendBleCommand(hex);
    }

    public final void setMenuCode(String menuCode) {
        syncMenuCode(menuCode);
    }

    public final void uploadMenuJsonOf(JSONObject json) {
        sendWifiCommand(json);
    }

    /**
     * Asks the server for the device status; code 18 carries the firmware check.
     */
    public final void requestDeviceInfo() {
        // Forwards to refreshDevice, which passes 18 and 9 with the handler.
        refreshDevice(this);
    }

    public final void startBleServiceOf() {
        startBleService();
    }

    public final void registerBleReceiverOf() {
        registerBleReceiver();
    }

    public final void toggleCameraOf() {
        toggleCameraPreview();
    }

    public final void restartCountdownOf() {
        restartTimeCount(this);
    }

    public final void sendSyncCommandOf(int packetIndex) {
        sendCardSyncPacket(this, packetIndex);
    }

    public final void sendCardCommandOf(int cardNumber) {
        sendChosenCardPacket(this, cardNumber);
    }

    /**
     * A card reply ends the connection deadline.
     */
    public final void onSyncDataReceived() {
        cancelConnectTimer();
    }

    /**
     * Like onSyncDataReceived and cancelConnectCountdown, it only cancels the connection deadline.
     */
    public final void syncDeviceState() {
        cancelConnectTimer();
    }

    public final void cancelConnectCountdown() {
        cancelConnectTimer();
    }

    /**
     * Starts a new connection attempt with a fresh deadline.
     */
    public final void onBluetoothOn() {
        connectBle();
    }

    public final void disconnectController() {
        disconnectBle();
    }

    public final void showDisconnectDialog() {
        showBleDisconnectedDialog();
    }

    /**
     * Offers the menu code that remote assistance sent.
     */
    public final void applyAssistenValue() {
        // Only reopens the sync dialog; with an assistance record loaded, the dialog shows it.
        showSyncDialog();
    }

    public final void showAccessDenied(String message) {
        showRemindDialog(message);
    }

    /**
     * Every toast wrapper from here on shows its message with showToastShort and differs only in
     * name.
     */
    public final void handleSyncError(String message) {
        showToastShort(message);
    }

    public final void showToast(String message) {
        showToastShort(message);
    }

    public final void showWifibleError(String message) {
        showToastShort(message);
    }

    public final void showAirStatusToast(String message) {
        showToastShort(message);
    }

    public final void showAirStatusToastB(String message) {
        showToastShort(message);
    }

    public final void showSenceStatusToast(String message) {
        showToastShort(message);
    }

    /**
     * Same single toast call as the wrappers above.
     */
    public final void showEgbControlMsg(String message) {
        showToastShort(message);
    }

    public final void showCtrlMsgRight(String message) {
        showToastShort(message);
    }

    public final void showRemoteControlMsg(String message) {
        showToastShort(message);
    }

    public final void showRemoteCtrlMsgError(String message) {
        showToastShort(message);
    }

    public final void showPartMsg(String message) {
        showToastShort(message);
    }

    public final void showToastRelayH(String message) {
        showToastShort(message);
    }

    public final void showControlMsg(String message) {
        showToastShort(message);
    }

    public final void showControlError(String message) {
        showToastShort(message);
    }

    public final void showDeviceToast(String message) {
        showToastShort(message);
    }

    public final void showSyncFail(String message) {
        showToastShort(message);
    }

    public final void showUserNotAssociated(String message) {
        showToastShort(message);
    }

    public final void showServerError(String message) {
        showToastShort(message);
    }

    /**
     * Last toast wrapper; it also shows its message with showToastShort.
     */
    public final void showDeleteSuccess(String message) {
        showToastShort(message);
    }
}
