/*
 * Drives a device detail screen whose controls reach the device in one of two ways: as hex byte
 * commands written over Bluetooth LE through BleManager, or as SET_MENU JSON sent through
 * ApiRequests. The device picture and status text come from a hex status string in the device
 * properties. onCreate reads intent extras and saved preferences, starts BLEService, and registers
 * a broadcast receiver and EventBus; each onResume then uses the server path when a network is
 * present or, without one, switches to Bluetooth mode, rebuilds the device from the keyJson extra
 * and starts connecting. Bluetooth events arrive in onEventMainThread, while write failures and
 * server requests report through mHandler as numbered messages. The many static accessors let the
 * separate handler, receiver, timer and runnable classes read and change this activity's private
 * state, and card lists are pushed to the device page by page, sixteen cards per command.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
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
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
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
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.sylator.xhouse.iot.ui.dialog.SmartChangeTypeDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.constants.AppConstants;
import app.core.PermissionChecker;
import androidx.core.content.ContextCompat;
import debuglog.BleCommandIdWriter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import format.StringAppender;
import firmware.update.HexUtils;
import app.compat.PermissionRequester;
import protocol.BleProtocolHelper;
import text.StringBuilders;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiBleEGEDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The shared BleManager singleton; every Bluetooth command built in this screen is turned into
     * bytes and handed to its writeBytes, and most callers check the boolean it returns.
     */
    private BleManager controller = BleManager.getInstance();
    /**
     * Created and registered by registerBleReceiver and set back to null after unregistering in
     * onDestroy; the offline setup paths register a new one only while it is null.
     */
    private WifiBleEGEDetailReceiver receiver;
    /**
     * Replaced with a fresh WifiDevice holding only the keyJson properties on each offline pass
     * through onResume or checkNetworkAndInitBle; the settings button opens nothing while it is
     * null, and onResume asks for camera info only when it is set.
     */
    private WifiDevice mWifiDevice;
    TextView tv_status;
    private SmartChangeTypeDialog mSetTypeDialog;
    /**
     * Created by the first startConnect and reused after that; dismissed when a connected event
     * arrives, when a reply starting with 0F arrives, and in onDestroy.
     */
    private ProgressDialog connectDialog;
    /**
     * Set true only by the connected event (type 2); startConnect, disconnectBle, onDestroy,
     * clearConnected and the disconnect events put it back to false, and the switch handlers read
     * it to decide whether to connect before sending.
     */
    private boolean isConnect = false;
    /**
     * Becomes true once applypermission finds Bluetooth supported and enabled, or when a
     * connection succeeds; while it is false the switch buttons ask the system to turn Bluetooth
     * on instead of sending anything.
     */
    private boolean bleIsOpen = false;
    private String deviceType;//设备类型
    /**
     * showDisconnectDialog runs from a type 1 disconnect only while this is true; the connected
     * event, that disconnect itself, clearFirstConnected and onDestroy all set it to false and
     * nothing here sets it back, so the dialog from that path appears at most once.
     */
    private boolean firstConnected = true;
    /**
     * True from onResume until onStop, and also forced true by an init event; while false, every
     * Bluetooth event except types 0 and 10 is dropped.
     */
    private boolean isShow = false;
    private boolean isCameraInfo = false;
    String tv2Str = "接受:";
    /**
     * One-based position in chooseCardList of the card syncSubUserCards sends next; any value
     * above the list size makes that method report the whole batch as done instead of sending.
     */
    int sycnNum = 0;
    private Intent intentService;
    /**
     * Starts true and is cleared by the first offline onResume or the first connected event,
     * whichever comes first; it gates the one-time service start in onResume, the delayed
     * WifiBleSendRunnable after connecting, and whether onResume sends the 32 query.
     */
    boolean isFirst = true;
    /**
     * True only between onResume and onStop; restartCountdown starts its timer only while it is
     * set, so a stopped screen gets no new countdown.
     */
    private boolean needRound = false;
    /**
     * Cleared through disableShowUpdate and read back through isShowUpdate and
     * isPrimaryDataPending; nothing in this class sets it true again.
     */
    private boolean isShowUpdata = true;
    private String deviceAlias;//别名
    String deviceNo;
    /**
     * Read from the intent in onCreate with 0 as the default, and sent with the sync-success
     * requests.
     */
    private Long bluetoothDeviceId;
    private Long deviceId;
    /**
     * Stays null when the saved "userId" preference is empty; a non-empty value that is not a
     * number makes Long.parseLong throw in onCreate.
     */
    private Long userId;
    /**
     * Saved login token, "" when none is stored; it is passed to every ApiRequests call in this
     * class.
     */
    private String token;
    String accountGwell;
    private AlertDialog dialogDeConnectd;
    private SharedPreferences prefs;
    private ImageButton titleImgbtnRight;
    private SharedPreferences.Editor editor;
    /**
     * logView is the tv1 text view; syncCards adds each card command it writes to tvStr and shows
     * the whole string there.
     */
    private TextView tvBluetoothStatus, tvValidTime, logView, tvTimingQuantity, tvSwitch1, tvSwitch2, tvSwitch3;
    private ImageView imgDeviceIcon, imgClose, imgOpen, imgStop;
    ImageView imgRssId;
    private LinearLayout llNoCamera;
    private Gson mGson;

    private LinearLayout layout_bluetooth_status;
    LinearLayout imgBtnCamera;
    CameraInfoVo cameraInfoVo;
    /**
     * Operation-log adapter, set and read only through the static accessors.
     */
    private RfRcLogAdapter adapter;
    /**
     * Bluetooth address: taken from the intent, replaced by a matching scan result, and when null
     * or empty it makes the switch buttons mark the link offline and start a new connection.
     */
    private String address;
    /**
     * Boxed, so it stays null until a helper sets it through setTimingTaskCount.
     */
    private Integer timingTaskCount;
    /**
     * Device name from the "name" extra, replaced by the scanned name when a scan result matches
     * deviceNo.
     */
    private String bleName;
    boolean isplay11;
    private List<RfRCOperateVo> operateList;
    /**
     * Receives the numbered messages this class sends, such as 6, 7, 17 and 31, and is handed to
     * every server request made here; helper classes reach it through getHandler.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new BleDetailMessageHandler(this);

    /**
     * The running frame animation, or null when none runs; both playDoorAnimation and
     * updateDoorStatus stop the old one first, so two animations never share the icon.
     */
    private AnimationDrawable mDoorAnim;
    /**
     * From the "primaryUser" extra (default 0), copied into each offline-built WifiDevice.
     */
    int primaryUser;
    /**
     * From the "alias" extra; the offline paths set the bar title to it, while onCreate uses
     * deviceAlias.
     */
    String alias;//别名
    public static String curmenucode;
    /**
     * Cards picked for a sub-user sync; syncSubUserCards sends one of them per call and reports
     * all their ids once past the end.
     */
    List<BleCardListVo> chooseCardList;
    /**
     * Full card list that syncCards splits into pages of sixteen; null, empty and non-empty lists
     * each take a different path there.
     */
    List<BleCardListVo> cardList;
    private DeviceOptionDialog mSetDialog;
    /**
     * Encoded form of the bleCode property from BleProtocolHelper.encodeBleId; it is the token
     * right after the command byte in every Bluetooth command, trimmed in the switch and query
     * commands but used as it is in the card and clock commands.
     */
    String bleId;
    int num = 0;
    OptionDialog mLocationremindDialog;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * Tracks a connect started from a switch press: the first press while disconnected starts
     * connecting, sets it to 1 and still sends; a second press while still disconnected resets it
     * to 0, shows the disconnected toast and sends nothing.
     */
    int reconnect;
    /**
     * Passed into SmartChangeTypeDialog each time the status area is tapped.
     */
    int chooseType;
    int radioChoose;
    boolean isSynSend;
    boolean isScreenOn;
    String name;
    String vlidStartTime;
    String vlidEndTime;
    /**
     * Running log of card commands: each one is appended followed by "=====", and the whole text
     * is shown in logView.
     */
    String tvStr = "";

    /**
     * vibe is built only on API 26 and later; onClick uses it only there and falls back to a plain
     * 70 ms vibration on older versions, where vibe stays null.
     */
    Vibrator vibrator;
    VibrationEffect vibe;

    // Static accessors used by the helper classes of this screen
    public static SmartChangeTypeDialog getSetTypeDialog(WifiBleEGEDetailActivity activity) {
        return activity.mSetTypeDialog;
    }

    /**
     * Returns the current device object, which the offline paths replace on every pass, so callers
     * should not keep the reference across a resume.
     */
    public static WifiDevice getWifiDevice(WifiBleEGEDetailActivity activity) {
        return activity.mWifiDevice;
    }

    /**
     * Raw List type, so callers get unchecked elements; getLogList returns the same field typed.
     */
    public static List getOperateList(WifiBleEGEDetailActivity activity) {
        return activity.operateList;
    }

    public static SharedPreferences getPrefs(WifiBleEGEDetailActivity activity) {
        return activity.prefs;
    }

    public static Integer getTimingTaskCount(WifiBleEGEDetailActivity activity) {
        return activity.timingTaskCount;
    }

    public static String getToken(WifiBleEGEDetailActivity activity) {
        return activity.token;
    }

    public static TextView getBluetoothStatusView(WifiBleEGEDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getTimingQuantityView(WifiBleEGEDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    public static TextView getValidTimeView(WifiBleEGEDetailActivity activity) {
        return activity.tvValidTime;
    }

    public static Long getUserId(WifiBleEGEDetailActivity activity) {
        return activity.userId;
    }

    public static void setAdapter(WifiBleEGEDetailActivity activity, RfRcLogAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setAddress(WifiBleEGEDetailActivity activity, String address) {
        activity.address = address;
    }

    public static void setBleIsOpen(WifiBleEGEDetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setCameraInfo(WifiBleEGEDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfoVo = cameraInfo;
    }

    /**
     * After this, a type 1 disconnect no longer opens the disconnect dialog.
     */
    public static void clearFirstConnected(WifiBleEGEDetailActivity activity) {
        activity.firstConnected = false;
    }

    public static void clearConnected(WifiBleEGEDetailActivity activity) {
        activity.isConnect = false;
    }

    public static void disableShowUpdate(WifiBleEGEDetailActivity activity) {
        activity.isShowUpdata = false;
    }

    public static void setWifiDevice(WifiBleEGEDetailActivity activity, WifiDevice wifiDevice) {
        activity.mWifiDevice = wifiDevice;
    }

    /**
     * Raw List parameter; the elements are not checked here, so a list of another element type
     * would only fail where operateList is read as RfRCOperateVo.
     */
    public static void setOperateList(WifiBleEGEDetailActivity activity, List operateList) {
        activity.operateList = operateList;
    }

    public static void setTimingTaskCount(WifiBleEGEDetailActivity activity, Integer timingTaskCount) {
        activity.timingTaskCount = timingTaskCount;
    }

    public static void requestDeviceRecords(WifiBleEGEDetailActivity activity) {
        // Hands mHandler, the token, the user and device ids, and the numbers 18 and 9 to
        // getUpgradeVersionInfoV2; this only starts the request and returns nothing.
        ApiRequests.getUpgradeVersionInfoV2(activity, activity.mHandler, activity.token, activity.userId,
                activity.deviceId, 18, 9, activity.TAG);
    }

    public static void refreshDoorStatus(WifiBleEGEDetailActivity activity) {
        // Redraws from the current str32, stopping any running animation first.
        activity.updateDoorStatus();
    }

    public static void sendQueryCommand(WifiBleEGEDetailActivity activity) {
        // Builds "17 <bleId> " and then the two halves of toHexWord(1), its first two and last two
        // characters, as separate tokens. bleId must be set, since a null value throws before the
        // try.
        StringBuilder builder = new StringBuilder("17 ");
        // bleId is trimmed here, unlike in the card commands.
        builder.append(activity.bleId.trim());
        builder.append(" ");
        StringAppender.appendSubstring(CommonUtils.toHexWord(1), 0, 2, builder, " ");
        String[] array = builder.append(CommonUtils.toHexWord(1).substring(2, 4)).toString().split(" ");
        // Each space-separated token is parsed on its own and only the first byte from hexToBytes
        // is kept, so every token must be a single hex byte; a parse failure lands in the catch
        // and sends message 17 just like a refused write.
        try {
            byte[] bytes = new byte[array.length];
            for (int i = 0; i < array.length; i++) {
                bytes[i] = HexUtils.hexToBytes(array[i])[0];
            }
            if (!activity.controller.writeBytes(bytes)) {
                activity.mHandler.sendEmptyMessage(17);
            }
        } catch (Exception e) {
            Log.d(activity.TAG, "error:" + e.getMessage());
            Log.e("错误回调222", "2222222");
            activity.mHandler.sendEmptyMessage(17);
        }
    }

    /**
     * Returns the label of the last pressed switch and resets the click type.
     */
    public static String takeClickedSwitchText(WifiBleEGEDetailActivity activity) {
        // The three switch handlers in onClick set clickType to 1, 2 or 3; 2 maps to tvSwitch3 and
        // 3 to tvSwitch2, matching the labels img_close and img_stop pass in their server branch.
        // clickType is reset only on a match, so a second call for the same press returns "".
        int clickType = activity.clickType;
        String text;
        if (clickType == 1) {
            text = CameraLogUtils.textOf(activity.tvSwitch1);
            activity.clickType = 0;
        } else if (clickType == 2) {
            text = CameraLogUtils.textOf(activity.tvSwitch3);
            activity.clickType = 0;
        } else if (clickType == 3) {
            text = CameraLogUtils.textOf(activity.tvSwitch2);
            activity.clickType = 0;
        } else {
            text = "";
        }
        return text;
    }

    public static void checkNetworkAndInitBle(WifiBleEGEDetailActivity activity) {
        // A getNetworkType result of -1 selects the Bluetooth setup both here and in onResume.
        Log.e("网络信息", "" + NetworkUtil.getNetworkType(activity));
        // The setup below runs at most once, since it sets hasBleControl, and only when
        // getNetworkType gives -1; the runnable at the end is posted in every case.
        if (!activity.hasBleControl && NetworkUtil.getNetworkType(activity) == -1) {
            activity.startBleService();
            if (activity.receiver == null) {
                activity.registerBleReceiver();
            }
            activity.applypermission();
            activity.hasBleControl = true;
            // Replaces any device built from server data with one holding only the properties
            // parsed from keyJson.
            activity.mWifiDevice = new WifiDevice();
            AliDeviceVo aliDeviceVo = new AliDeviceVo();
            List<PropertyVo> properties = activity.mGson.fromJson(activity.keyJson,
                    new PropertyListTypeToken27(activity).getType());
            aliDeviceVo.setProperties(properties);
            if (activity.mWifiDevice != null) {
                for (int i = 0; i < aliDeviceVo.getProperties().size(); i++) {
                    // When several properties carry "bleCode", the last one wins; bleId gets the
                    // encoded form for Bluetooth commands and bleCode the raw value used in the
                    // server SET_MENU values.
                    if (aliDeviceVo.getProperties().get(i).key.equals("bleCode")) {
                        activity.bleId = BleProtocolHelper.encodeBleId(aliDeviceVo.getProperties().get(i).value);
                        activity.bleCode = aliDeviceVo.getProperties().get(i).value;
                    }
                }
            }
            activity.setBarTitle(activity.alias);
            // Connects only when no link is up, so the dialog and timer of a live link are left
            // alone.
            if (!activity.isConnect) {
                activity.startConnect();
            }
            activity.mWifiDevice.setPrimaryUser(activity.primaryUser);
            activity.mWifiDevice.setAliDeviceVo(aliDeviceVo);
            // parseProperties repeats the bleCode scan and also takes menuCode and status, then
            // redraws the door state.
            activity.parseProperties(aliDeviceVo.properties);
        }
        try {
            // Posted instead of run directly, so it runs after the current message finishes; only
            // exceptions thrown by post itself are caught here.
            activity.mHandler.post(new WifiBleEGEDetailRunnable(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page 0 syncs the device clock, other pages send up to 16 cards per command.
     */
    public static void syncCards(WifiBleEGEDetailActivity activity, int page) {
        // index serves only as the loop counter of the full-page branch below.
        int index = 0;
        if (page == 0) {
            Calendar calendar = Calendar.getInstance();
            // The year goes out as an offset from 2000 and the month is raised by one because
            // Calendar months start at 0, so Calendar.MONTH 0 becomes 1.
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            Log.e("minute", "" + minute);
            Log.e("minute", CommonUtils.toHexByte(minute) + "==");
            Log.e("second", "" + second);
            Log.e("second", CommonUtils.toHexByte(second) + "==");
            // No separators are added between the parts here, so the token boundaries for split("
            // ") depend on the spacing that bleId and toHexByte carry.
            String command = "10" + activity.bleId + CommonUtils.toHexByte(year)
                    + CommonUtils.toHexByte(month) + CommonUtils.toHexByte(day)
                    + CommonUtils.toHexByte(hour) + CommonUtils.toHexByte(minute)
                    + CommonUtils.toHexByte(second);
            if (command.equals("")) {
                Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
            } else {
                String[] array = command.split(" ");
                try {
                    byte[] bytes = new byte[array.length];
                    for (int i = 0; i < array.length; i++) {
                        bytes[i] = HexUtils.hexToBytes(array[i])[0];
                    }
                    // In this page-0 branch the boolean from writeBytes is not checked; only an
                    // exception sends message 17.
                    activity.controller.writeBytes(bytes);
                } catch (Exception e) {
                    CameraLogUtils.logErrorMessage(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            // Every card-sync command starts with 12 followed by bleId, untrimmed here.
            String prefix = "12" + activity.bleId;
            List<BleCardListVo> cardList = activity.cardList;
            // An empty list just hides the progress dialog and sends nothing; a null list falls
            // through to the last branch below, which still writes a command.
            if (cardList != null && cardList.size() == 0) {
                activity.hindProDialog();
            } else {
                if (activity.cardList != null && activity.cardList.size() > 0) {
                    // The progress dialog shown here is hidden only by the closing branches; a
                    // card page that gets written leaves it up for the next call.
                    activity.showProDialog(activity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
                    // Pages are one-based: page 1 starts at card 0 and page 3 at card 32.
                    int start = (page - 1) * 16;
                    String command;
                    // A start at or past the end means every card went out, so the closing 00 00
                    // command is sent and the sync reported to the server.
                    if (start < activity.cardList.size()) {
                        // The page number goes into the header as two tokens, the first two and
                        // the last two characters of toHexWord(page), so each becomes one byte.
                        command = StringBuilders.newBuilder(prefix).append(CommonUtils.toHexWord(page).substring(0, 2))
                                .append(" ").append(CommonUtils.toHexWord(page).substring(2, 4)).append(" ")
                                .toString();
                        // lastPage is the zero-based index of the final page while page is
                        // one-based, so lastPage >= page means more cards follow. With 20 cards
                        // lastPage is 1: page 1 takes the full 16-card loop and page 2 takes cards
                        // 16 to 19 in the tail loop; with exactly 16 cards lastPage is 0 and page
                        // 1 already uses the tail loop.
                        int lastPage = (activity.cardList.size() - 1) / 16;
                        if (lastPage >= page) {
                            for (; index < 16; index++) {
                                // Each card starts from the command built so far plus "0", so one
                                // command carries the page number and then every card of the page
                                // in order.
                                StringBuilder builder = StringBuilders.newBuilderAppending(command, "0");
                                int position = start + index;
                                String withCard = CardCommandHelper.appendCardPrefix(activity.cardList.get(position),
                                        builder, " 00 00 ");
                                // A card with a missing number, or a card from cardAt whose number
                                // is not exactly eight characters, ends the whole call with
                                // return: nothing of this page is written and the progress dialog
                                // stays shown.
                                if (activity.cardList.get(position).getCardNo() == null
                                        || ((BleCardListVo) CardCommandHelper.cardAt(lastPage, 1, 16, index,
                                        activity.cardList)).getCardNo().length() != 8) {
                                    return;
                                }
                                // The eight-character card number is cut into four two-character
                                // pieces at 0, 2, 4 and 6, so a number such as 1A2B3C4D becomes
                                // the tokens 1A 2B 3C 4D.
                                StringBuilder cardBuilder = StringBuilders.newBuilder(withCard);
                                CardCommandHelper.appendCardNoPart(activity.cardList.get(position), 0, 2, cardBuilder, " ");
                                CardCommandHelper.appendCardNoPart(activity.cardList.get(position), 2, 4, cardBuilder, " ");
                                CardCommandHelper.appendCardNoPart(activity.cardList.get(position), 4, 6, cardBuilder, " ");
                                command = CardCommandHelper.appendCardNoPartToString(activity.cardList.get(position), 6, 8,
                                        cardBuilder, " ");
                                // Validity bytes are added only when both dates are set:
                                // characters 2 to 4 of the four-digit year part (its last two
                                // digits), then month and day, first for the start and then for
                                // the end. The splits run outside the try, so a date with fewer
                                // than three dash-separated parts throws out of this method.
                                if (activity.cardList.get(position).getValidStartTime() != null
                                        && activity.cardList.get(position).getValidEndTime() != null) {
                                    String[] startParts = activity.cardList.get(position).getValidStartTime().split("-");
                                    String[] endParts = activity.cardList.get(position).getValidEndTime().split("-");
                                    StringBuilder timeBuilder = StringBuilders.newBuilder(command);
                                    CardCommandHelper.appendSubstring(startParts[0], 2, 4, timeBuilder);
                                    timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                                    timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                                    CardCommandHelper.appendSubstring(endParts[0], 2, 4, timeBuilder);
                                    StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                                    command = CardCommandHelper.appendHexToString(endParts[2], endBuilder);
                                }
                            }
                        } else {
                            // Tail loop: from the first card of the final page to the end of the
                            // list, so 20 cards give positions 16 to 19.
                            for (int position = lastPage * 16; position < activity.cardList.size(); position++) {
                                StringBuilder builder = StringBuilders.newBuilderAppending(command, "0");
                                String withCard = CardCommandHelper.appendCardPrefix(activity.cardList.get(position),
                                        builder, " 00 00 ");
                                if (activity.cardList.get(position).getCardNo() == null
                                        || activity.cardList.get(position).getCardNo().length() != 8) {
                                    return;
                                }
                                StringBuilder cardBuilder = StringBuilders.newBuilder(withCard);
                                CardCommandHelper.appendCardNoPart(activity.cardList.get(position), 0, 2, cardBuilder, " ");
                                CardCommandHelper.appendCardNoPart(activity.cardList.get(position), 2, 4, cardBuilder, " ");
                                CardCommandHelper.appendCardNoPart(activity.cardList.get(position), 4, 6, cardBuilder, " ");
                                command = CardCommandHelper.appendCardNoPartToString(activity.cardList.get(position), 6, 8,
                                        cardBuilder, " ");
                                if (activity.cardList.get(position).getValidStartTime() != null
                                        && activity.cardList.get(position).getValidEndTime() != null) {
                                    String[] startParts = activity.cardList.get(position).getValidStartTime().split("-");
                                    String[] endParts = activity.cardList.get(position).getValidEndTime().split("-");
                                    StringBuilder timeBuilder = StringBuilders.newBuilder(command);
                                    CardCommandHelper.appendSubstring(startParts[0], 2, 4, timeBuilder);
                                    timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                                    timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                                    CardCommandHelper.appendSubstring(endParts[0], 2, 4, timeBuilder);
                                    StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                                    command = CardCommandHelper.appendHexToString(endParts[2], endBuilder);
                                }
                            }
                        }
                    } else {
                        // Closing command: the prefix plus 00 00. The two listed device types
                        // report with batchUpdateBluetoothCardsWithNick and the full card list;
                        // all other types call bluetoothSyncSuccess.
                        command = StringBuilders.concat(prefix, "00 00");
                        if (!activity.deviceType.equals("BLUETOOTH_SM18BLE")
                                && !activity.deviceType.equals("BLUETOOTH_092BLE1")) {
                            ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId,
                                    activity.bluetoothDeviceId, activity.token, activity.TAG);
                        } else {
                            ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, activity.userId,
                                    activity.deviceId, activity.token, activity.TAG, activity.cardList);
                        }
                        activity.hindProDialog();
                        activity.showToastShort(activity.getResources()
                                .getString(R.string.nblock_sycn_txt_sync_completed));
                    }
                    if (command.equals("")) {
                        Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Every command from the card branches is added to the on-screen log
                        // before it is written.
                        activity.tvStr = BleCommandIdWriter.appendAll(new StringBuilder(), activity.tvStr, command,
                                "=====");
                        activity.logView.setText(activity.tvStr);
                        String[] array = command.split(" ");
                        try {
                            byte[] bytes = new byte[array.length];
                            for (int i = 0; i < array.length; i++) {
                                bytes[i] = HexUtils.hexToBytes(array[i])[0];
                            }
                            // A refused write or a parse error sends message 17 and the command is
                            // not retried here.
                            if (!activity.controller.writeBytes(bytes)) {
                                activity.mHandler.sendEmptyMessage(17);
                            }
                        } catch (Exception e) {
                            CameraLogUtils.logErrorMessage(e, new StringBuilder("error:"), activity.TAG);
                            activity.mHandler.sendEmptyMessage(17);
                        }
                    }
                } else {
                    // Reached when cardList is null. Any page other than -1 writes 00 01 followed
                    // by a run of FF tokens and, for the two listed types, also sends the card
                    // list to the server; page -1 writes the closing 00 00 and reports success.
                    String command;
                    if (page != -1) {
                        command = StringBuilders.concat(prefix, "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF");
                        if (command.equals("")) {
                            Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (activity.deviceType.equals("BLUETOOTH_SM18BLE")
                                || activity.deviceType.equals("BLUETOOTH_092BLE1")) {
                            ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, activity.userId,
                                    activity.deviceId, activity.token, activity.TAG, activity.cardList);
                        }
                    } else {
                        command = StringBuilders.concat(prefix, "00 00");
                        // Unlike the closing branch above, this one calls bluetoothSyncSuccess for
                        // every device type.
                        ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId,
                                activity.bluetoothDeviceId, activity.token, activity.TAG);
                        activity.hindProDialog();
                        activity.showToastShort(activity.getResources()
                                .getString(R.string.nblock_sycn_txt_sync_completed));
                    }
                    String[] array = command.split(" ");
                    try {
                        byte[] bytes = new byte[array.length];
                        for (int i = 0; i < array.length; i++) {
                            bytes[i] = HexUtils.hexToBytes(array[i])[0];
                        }
                        if (!activity.controller.writeBytes(bytes)) {
                            activity.mHandler.sendEmptyMessage(17);
                        }
                    } catch (Exception e) {
                        CameraLogUtils.logErrorMessage(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(17);
                    }
                }
            }
        }
    }

    /**
     * Page 0 syncs the device clock, otherwise sends the card at sycnNum of the chosen sub-user cards.
     */
    public static void syncSubUserCards(WifiBleEGEDetailActivity activity, int page) {
        // index serves only as the loop counter when the chosen card ids are collected.
        int index = 0;
        if (page == 0) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // Same clock command as page 0 of syncCards, but here a refused write also sends
            // message 17.
            String command = "10" + activity.bleId + CommonUtils.toHexByte(year)
                    + CommonUtils.toHexByte(month) + CommonUtils.toHexByte(day)
                    + CommonUtils.toHexByte(hour) + CommonUtils.toHexByte(minute)
                    + CommonUtils.toHexByte(second);
            if (!command.equals("")) {
                String[] array = command.split(" ");
                try {
                    byte[] bytes = new byte[array.length];
                    for (int i = 0; i < array.length; i++) {
                        bytes[i] = HexUtils.hexToBytes(array[i])[0];
                    }
                    if (!activity.controller.writeBytes(bytes)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logErrorMessage(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            Log.e("子用户同步", "子用户同步 1");
            // A null list only logs; nothing is sent or reported.
            if (activity.chooseCardList == null) {
                Log.e("子用户同步", "子用户同步 2");
            } else {
                Log.e("子用户同步",
                        activity.sycnNum + "子用户同步 3" + activity.chooseCardList.size());
                // Positions 1 to size each send one card, at index sycnNum - 1; any larger value
                // reports the batch instead.
                if (activity.sycnNum <= activity.chooseCardList.size()) {
                    BleCardListVo card = activity.chooseCardList.get(activity.sycnNum - 1);
                    // Command byte 14 when the card's sync status is 2, otherwise 13; status 2
                    // also skips the validity bytes below.
                    StringBuilder builder = StringBuilders.newBuilderAppending(card.getSyncStatus().intValue() == 2
                            ? "14" + activity.bleId : "13" + activity.bleId, "0");
                    String withCard = CardCommandHelper.appendCardPrefix(card, builder, " 00 00 ");
                    // A card whose number is missing or not eight characters long writes nothing
                    // and sends no handler message.
                    if (card.getCardNo() != null && card.getCardNo().length() == 8) {
                        StringBuilder cardBuilder = StringBuilders.newBuilder(withCard);
                        CardCommandHelper.appendCardNoPart(card, 0, 2, cardBuilder, " ");
                        CardCommandHelper.appendCardNoPart(card, 2, 4, cardBuilder, " ");
                        CardCommandHelper.appendCardNoPart(card, 4, 6, cardBuilder, " ");
                        String command = CardCommandHelper.appendCardNoPartToString(card, 6, 8, cardBuilder, " ");
                        if (card.getSyncStatus().intValue() != 2
                                && card.getValidStartTime() != null
                                && card.getValidEndTime() != null) {
                            String[] startParts = card.getValidStartTime().split("-");
                            String[] endParts = card.getValidEndTime().split("-");
                            StringBuilder timeBuilder = StringBuilders.newBuilder(command);
                            CardCommandHelper.appendSubstring(startParts[0], 2, 4, timeBuilder);
                            timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                            timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                            CardCommandHelper.appendSubstring(endParts[0], 2, 4, timeBuilder);
                            StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                            command = CardCommandHelper.appendHexToString(endParts[2], endBuilder);
                        }
                        if (!command.equals("")) {
                            String[] array = command.split(" ");
                            try {
                                byte[] bytes = new byte[array.length];
                                for (int i = 0; i < array.length; i++) {
                                    bytes[i] = HexUtils.hexToBytes(array[i])[0];
                                }
                                if (activity.sycnNum <= activity.chooseCardList.size()
                                        && !activity.controller.writeBytes(bytes)) {
                                    activity.mHandler.sendEmptyMessage(17);
                                }
                            } catch (Exception e) {
                                CameraLogUtils.logErrorMessage(e, new StringBuilder("error:"), activity.TAG);
                                activity.mHandler.sendEmptyMessage(17);
                            }
                        }
                    }
                } else {
                    // Past the last card, the ids of all chosen cards are collected as strings and
                    // reported in one request, then the progress dialog is hidden and the
                    // completion toast shown.
                    ArrayList<String> ids = new ArrayList<>();
                    for (; index < activity.chooseCardList.size(); index++) {
                        ids.add("" + activity.chooseCardList.get(index).getId());
                    }
                    ApiRequests.bluetoothSyncSuccessForCards(activity, activity.userId, activity.token, ids,
                            activity.deviceId, activity.mHandler, activity.TAG);
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
            }
        }
    }

    public static void sendMenuCode(WifiBleEGEDetailActivity activity, String value) {
        // Builds {"type":"SET_MENU","object":{"value":value}} and sends it with the id of the
        // device object held by mWifiDevice and the numbers 30 and 31, whereas sendMenuObject uses
        // deviceId with 2 and 31; mWifiDevice must be set, since only JSONException is caught.
        try {
            JSONObject object = new JSONObject();
            object.put("type", "SET_MENU");
            JSONObject obj = new JSONObject();
            obj.put("value", value);
            object.put("object", obj);
            ApiRequests.sendWifiCode(activity, activity.token, activity.userId,
                    activity.mWifiDevice.aliDeviceVo.id, object, "", activity.mHandler, 30, 31, activity.TAG);
        } catch (JSONException e) {
            // JSON errors are printed, saved through saveCrashLog and sent to mHandler as message
            // 31 with the error text.
            e.printStackTrace();
            FileLogUtils.saveCrashLog(activity, e, e);
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 31);
        }
    }

    public static RfRcLogAdapter getAdapter(WifiBleEGEDetailActivity activity) {
        return activity.adapter;
    }

    public static String getAddress(WifiBleEGEDetailActivity activity) {
        return activity.address;
    }

    public static boolean isBleOpen(WifiBleEGEDetailActivity activity) {
        return activity.bleIsOpen;
    }

    public static String getBleName(WifiBleEGEDetailActivity activity) {
        return activity.bleName;
    }

    public static Long getBluetoothDeviceId(WifiBleEGEDetailActivity activity) {
        return activity.bluetoothDeviceId;
    }

    public static CameraInfoVo getCameraInfo(WifiBleEGEDetailActivity activity) {
        return activity.cameraInfoVo;
    }

    public static ProgressDialog getConnectDialog(WifiBleEGEDetailActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(WifiBleEGEDetailActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(WifiBleEGEDetailActivity activity) {
        return activity.controller;
    }

    public static Long getDeviceId(WifiBleEGEDetailActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(WifiBleEGEDetailActivity activity) {
        return activity.deviceType;
    }

    public static AlertDialog getDisconnectDialog(WifiBleEGEDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(WifiBleEGEDetailActivity activity) {
        return activity.editor;
    }

    public static LinearLayout getCameraButton(WifiBleEGEDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static boolean isConnect(WifiBleEGEDetailActivity activity) {
        return activity.isConnect;
    }

    public static boolean isShow(WifiBleEGEDetailActivity activity) {
        return activity.isShow;
    }

    public static boolean isShowUpdate(WifiBleEGEDetailActivity activity) {
        return activity.isShowUpdata;
    }

    public static Gson getGson(WifiBleEGEDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(WifiBleEGEDetailActivity activity) {
        return activity.mHandler;
    }

    public final void applypermission() {
        // per becomes true if any permission in AppConstants.permissionsBle is not granted; then
        // the whole list goes to PermissionRequester with request code 1 and no Bluetooth setup
        // runs in this call, and onRequestPermissionsResult only logs grants.
        boolean per = false;
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            int checkResult = PermissionChecker.checkPermission(getApplicationContext(), AppConstants.permissionsBle[i]);
            Log.e("applypermission", AppConstants.permissionsBle[i]);
            if (checkResult != PackageManager.PERMISSION_GRANTED) {
                per = true;
                Log.e("applypermissionnage", AppConstants.permissionsBle[i]);
            }
        }
        Log.e("applypermissiony", per + "");
        if (per) {
            PermissionRequester.requestPermissionsFiltered(this, AppConstants.permissionsBle, 1);
        } else {
            //判断是否支持蓝牙
            boolean isSupport = BleManager.getInstance().initBle();
            if (!isSupport) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else if (!BleManager.getInstance().isBluetoothEnabled()) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
            } else {
                // With permissions granted and the adapter on, bleIsOpen is set and connecting
                // starts.
                bleIsOpen = true;
                startConnect();

            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the result code; the Bluetooth enable request (code 10) does not start
        // connecting from here.
        super.onActivityResult(requestCode, resultCode, data);
        BleCommandIdWriter.logStringInt("resultCode: ", resultCode, TAG);
    }

    String keyJson;

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Every click vibrates first: vibe on API 26 and later, a 70 ms pulse before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(vibe);
        } else {
            vibrator.vibrate(70);
        }
        if (id == R.id.title_imgbtn_right) {
            try {
                // deviceJson is the device serialized with mGson; assistenValueNow goes under both
                // "assistenValueNow" and "meauVaule", and hasBleControl under both "hasBleControl"
                // and "isBleWifi". A null bleId throws at the trim, which the catch below only
                // prints, so the settings screen does not open.
                if (mWifiDevice != null) {
                    Intent intent = new Intent(WifiBleEGEDetailActivity.this, WifiDevicesSetActivity.class);
                    intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    intent.putExtra("hasBleControl", hasBleControl);//是否有蓝牙控制能力
                    intent.putExtra("deviceNo", deviceNo);
                    intent.putExtra("assistenValueNow", assistenValueNow);
                    intent.putExtra("meauVaule", assistenValueNow);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("bleId", bleId);
                    intent.putExtra("isBleWifi", hasBleControl);
                    intent.putExtra("blecode", BleProtocolHelper.encodeBleCode(bleId.trim() + ""));
                    startActivity(intent);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } else if (id == R.id.imgbtn_timer) {
            Intent intent = new Intent(WifiBleEGEDetailActivity.this, WifiDeviceTimerListActivity.class);
            // In Bluetooth mode the timer screen is not opened; only a toast appears.
            if (hasBleControl) {
                showToastShort(getResources().getString(R.string.ble_settmie));
            } else {
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                startActivity(intent);
            }
        } else if (id == R.id.layout_bluetooth_status) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(vibe);
            } else {
                vibrator.vibrate(70);
            }
            // Any earlier dialog is dismissed and dropped first, so only one SmartChangeTypeDialog
            // is open at a time.
            if (mSetTypeDialog != null) {
                mSetTypeDialog.dismiss();
                mSetTypeDialog = null;
            }
            mSetTypeDialog = new SmartChangeTypeDialog(chooseType, WifiBleEGEDetailActivity.this, new ChangeTypeDialogListener2(this));
            mSetTypeDialog.setCancelable(true);
            mSetTypeDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕为无效
            mSetTypeDialog.show();
        } else if (id == R.id.imgbtn_countdown) {
            Intent intent = new Intent(WifiBleEGEDetailActivity.this, WifiDeviceOptRecordActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        } else if (id == R.id.tv_push || id == R.id.img_push
                || id == R.id.img_open
                || id == R.id.tv_switch1
        ) {

            // Bluetooth mode: an empty address first marks the link offline and starts a
            // connection; with Bluetooth off the user is asked to enable it and nothing is sent; a
            // lost link is handled through reconnect before the command goes out.
            if (hasBleControl) {
                if ((address == null || "".equals(address))) {
                    isConnect = false;

                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                    imgRssId.setImageResource(R.mipmap.ble_n);
                    startConnect();
                }
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }
                if (!isConnect) {
                    if (reconnect != 0) {
                        reconnect = 0;
                        showToastShort(getString(R.string.add_bluetooth_disconnected));
                        return;
                    }
                    startConnect();
                    reconnect += 1;

                }
                // Remembers which switch was pressed for takeClickedSwitchText; 3A, the trimmed
                // bleId, 04 and 01 then go out as space-separated hex tokens, and a null bleId
                // throws here before sendCommand can catch it.
                clickType =1;
                sendCommand("3A " + bleId.trim() + " 04 01");
            } else {//路由器
                // Server mode: the same bytes, with the raw bleCode instead of bleId and no
                // spaces, go inside a SET_MENU object, and the switch label is passed along as the
                // command text; a JSONException is rethrown unchecked.
                JSONObject object = new JSONObject();
                try {
                    object.put("type", "SET_MENU");
                    JSONObject obj = new JSONObject();
                    obj.put("value", "3A" + bleCode.trim() + "0401");
                    object.put("object", obj);
                    sendMenuObject(tvSwitch1.getText().toString().trim(), object);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        } else if (id == R.id.img_close) {
            // Same sequence as the first switch, with clickType 2 and final byte 02; its server
            // command carries the tvSwitch3 label.
            if (hasBleControl) {
                if ((address == null || "".equals(address))) {
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                    imgRssId.setImageResource(R.mipmap.ble_n);
                    startConnect();
                }
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }
                if (!isConnect) {
                    if (reconnect != 0) {
                        reconnect = 0;
                        showToastShort(getString(R.string.add_bluetooth_disconnected));
                        return;
                    }
                    startConnect();
                    reconnect += 1;

                }
                clickType =2;
                sendCommand("3A " + bleId.trim() + " 04 02");
            } else {//路由器
                JSONObject object = new JSONObject();
                try {
                    object.put("type", "SET_MENU");
                    JSONObject obj = new JSONObject();
                    obj.put("value", "3A" + bleCode.trim() + "0402");
                    object.put("object", obj);
                    sendMenuObject(tvSwitch3.getText().toString().trim(), object);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        } else if (id == R.id.img_stop) {
            // Same sequence again with clickType 3, final byte 03 and the tvSwitch2 label; this
            // copy shows the toast before resetting reconnect, which has the same effect.
            if (hasBleControl) {
                if ((address == null || "".equals(address))) {
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                    imgRssId.setImageResource(R.mipmap.ble_n);
                    startConnect();
                }
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }
                if (!isConnect) {
                    if (reconnect != 0) {
                        showToastShort(getString(R.string.add_bluetooth_disconnected));
                        reconnect = 0;
                        return;
                    }
                    startConnect();
                    reconnect += 1;

                }
                clickType =3;
                sendCommand("3A " + bleId.trim() + " 04 03");
            } else {//路由器
                JSONObject object = new JSONObject();
                try {
                    object.put("type", "SET_MENU");
                    JSONObject obj = new JSONObject();
                    obj.put("value", "3A" + bleCode.trim() + "0403");
                    object.put("object", obj);
                    sendMenuObject(tvSwitch2.getText().toString().trim(), object);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Raw bleCode property value, used as it is in the server SET_MENU values.
     */
    String bleCode;
    /**
     * 0 when no switch press is pending; 1, 2 or 3 for the switch last pressed in Bluetooth mode,
     * until takeClickedSwitchText consumes it.
     */
    int clickType =0;
    public final void sendCommand(String hexCommand) {
        // An empty command only shows a toast. Otherwise each space-separated token becomes one
        // byte, so a command of four tokens is written as four bytes.
        if (hexCommand.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
        } else {
            Log.e("发送数据", hexCommand);
            String[] array = hexCommand.split(" ");
            try {
                byte[] bytes = new byte[array.length];
                for (int i = 0; i < array.length; ++i) {
                    bytes[i] = HexUtils.hexToBytes(array[i])[0];
                }
                boolean isWrite = controller.writeBytes(bytes);

                Log.e("sss", "isWrite=" + isWrite);
                // A refused write during the delete flow (isDel) still asks the server to delete
                // the device, passing 8 and 19; otherwise message 7 is sent. Exceptions always
                // send 7, even in the delete flow.
                if (!isWrite) {
                    if (isDel) {
                        ApiRequests.deleteBluetoothDevice(8, 19, WifiBleEGEDetailActivity.this, mHandler,
                                userId, deviceId, token, TAG);
                    } else {
                        mHandler.sendEmptyMessage(7);
                    }

                }
            } catch (Exception e) {
                CameraLogUtils.logErrorMessage(e, new StringBuilder("error:"), TAG);
                mHandler.sendEmptyMessage(7);
            }
        }
    }

    public final void sendMenuObject(String cmd, JSONObject object) {
        try {
            // Sends the SET_MENU object for deviceId with cmd as the extra text and the numbers 2
            // and 31; any exception is saved through saveCrashLog and sent to mHandler as message
            // 31.
            ApiRequests.sendWifiCode(WifiBleEGEDetailActivity.this, token, userId, deviceId, object, cmd, mHandler, 2, 31, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(WifiBleEGEDetailActivity.this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * 开门动画
     */
    public final void playDoorAnimation(boolean isClose) {
        // Stops any running animation first, so repeated calls replace rather than stack
        // animations.
        stopDoorAnimation();
        mDoorAnim = new android.graphics.drawable.AnimationDrawable();
        // Six frames of 300 ms give a 1.8 s cycle; isClose plays the icon_ege frames from 5 down
        // to 0, otherwise from 0 up to 5.
        int duration = 300;
        int[] res = isClose
                ? new int[]{
                R.mipmap.icon_ege5,
                R.mipmap.icon_ege4,
                R.mipmap.icon_ege3,
                R.mipmap.icon_ege2,
                R.mipmap.icon_ege1,
                R.mipmap.icon_ege0
                }//门关上后播放的动画图片
                : new int[]{R.mipmap.icon_ege0, R.mipmap.icon_ege1,
                R.mipmap.icon_ege2, R.mipmap.icon_ege3,
                R.mipmap.icon_ege4, R.mipmap.icon_ege5};//门开始后播放的动画图片
        for (int re : res) {
            Drawable drawable = ContextCompat.getDrawable(this, re);
            mDoorAnim.addFrame(drawable, duration);
        }

        // Not one-shot, so the cycle repeats until stopDoorAnimation runs.
        mDoorAnim.setOneShot(false);
        imgDeviceIcon.setImageDrawable(mDoorAnim);
        mDoorAnim.start();
    }

    /**
     * 更新门状态显示
     */
    public final void updateDoorStatus() {
        // Stops any animation first, so only statuses 0 and 1 leave one running.
        stopDoorAnimation();
        // str32 must be longer than 58 characters: the status is the hex pair at characters 10 to
        // 12 and the level the pair at 56 to 58. A str32 whose characters 10 to 12 read 01 gives
        // status 1 and the opening animation.
        if (!TextUtils.isEmpty(str32) && str32.length() > 58) {
            int status = BleProtocolHelper.parseHexInt(str32.substring(10, 12));
            int level = BleProtocolHelper.parseHexInt(str32.substring(56, 58));
            CameraLogUtils.logIntAndString(status, "", "doorstatus");
            if (status == 0) {
                tv_status.setText(getResources().getString(R.string.ege_closeing));//正在关合
                playDoorAnimation(true);
            } else if(status ==1){
                tv_status.setText(getResources().getString(R.string.ege_opening));//正在开启中
                playDoorAnimation(false);
            }else if(status ==2){
                stopDoorAnimation();
                // Status 2 shows the static open icon, with the open_all text only at level 5.
                if(level==5){
                   tv_status.setText(getResources().getString(R.string.open_all));
                }else{
                    tv_status.setText(getResources().getString(R.string.ege_opened));
                }
                imgDeviceIcon.setImageResource(R.mipmap.icon_ege5);
                // setAlpha(255) makes the still frame fully opaque.
                imgDeviceIcon.getDrawable().setAlpha(255);
            }else if(status ==3){
                // Status 3 at level 5 shows close_all with the closed icon; any other level shows
                // the opened text and the open icon.
                stopDoorAnimation();
                if(level==5){
                    tv_status.setText(getResources().getString(R.string.close_all));
                    imgDeviceIcon.setImageResource(R.mipmap.icon_ege0);
                }else {
                    tv_status.setText(getResources().getString(R.string.ege_opened));
                    imgDeviceIcon.setImageResource(R.mipmap.icon_ege5);
                }
                imgDeviceIcon.getDrawable().setAlpha(255);
            }else{
                // Any other status keeps the previous text and shows the open icon.
                stopDoorAnimation();
                imgDeviceIcon.setImageResource(R.mipmap.icon_ege5);
                imgDeviceIcon.getDrawable().setAlpha(255);
            }
        } else {
            // A missing or short status string shows the closed icon and leaves tv_status
            // unchanged.
            imgDeviceIcon.setImageResource(R.mipmap.icon_ege0);
            imgDeviceIcon.getDrawable().setAlpha(255);
        }
    }

    /**
     * 停门动画
     */
    public final void stopDoorAnimation() {
        // The null check makes the call a no-op when no animation exists, which onStop, onDestroy
        // and both redraw methods rely on.
        if (mDoorAnim != null) {
            mDoorAnim.stop();
            mDoorAnim = null;
        }
    }

    public final void parseProperties(List<PropertyVo> properties) {
        // A null or empty list changes nothing and does not redraw. Keys are compared with
        // TextUtils.equals, so a property with a null key is skipped instead of throwing, and
        // later duplicates overwrite earlier ones.
        if (properties != null && properties.size() > 0) {
            for (int i = 0; i < properties.size(); i++) {
                if (TextUtils.equals(properties.get(i).key, "menuCode")) {
                    assistenValueNow = properties.get(i).value;
                }
                if (TextUtils.equals(properties.get(i).key, "bleCode")) {
                    bleId = BleProtocolHelper.encodeBleId(properties.get(i).value);
                    bleCode = properties.get(i).value;
                    Log.e("bleId", bleId);
                }
                if (TextUtils.equals(properties.get(i).key, "status")) {
                    str32 = properties.get(i).value;
                }
            }
            // Redraws once after the scan; without a status key str32 keeps its earlier value.
            updateDoorStatus();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ege_device_detail);

        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        tvBluetoothStatus = findViewById(R.id.tv_bluetooth_status);
        tvValidTime = findViewById(R.id.tv_validtime);
        logView = findViewById(R.id.tv1);
        imgOpen = findViewById(R.id.img_open);
        imgDeviceIcon = findViewById(R.id.img_device_icon);
        tvSwitch1 = findViewById(R.id.tv_switch1);
        tvSwitch2 = findViewById(R.id.tv_switch2);
        tvSwitch3 = findViewById(R.id.tv_switch3);
        tvTimingQuantity = findViewById(R.id.tv_timing_quantity);
        tv_status = findViewById(R.id.tv_status);
        imgClose = findViewById(R.id.img_close);
        layout_bluetooth_status = findViewById(R.id.layout_bluetooth_status);
        imgStop = findViewById(R.id.img_stop);
        imgRssId = findViewById(R.id.img_rssId);
        imgBtnCamera = findViewById(R.id.ll_btn_camera);


        // img_open and tv_switch1, like img_push and tv_push, all lead to the first switch command
        // in onClick.
        imgOpen.setOnClickListener(this);
        tvSwitch1.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        imgStop.setOnClickListener(this);
        layout_bluetooth_status.setOnClickListener(this);
        titleImgbtnRight.setOnClickListener(this);
        findViewById(R.id.img_push).setOnClickListener(this);
        findViewById(R.id.tv_push).setOnClickListener(this);
        findViewById(R.id.imgbtn_timer).setOnClickListener(this);
        findViewById(R.id.imgbtn_countdown).setOnClickListener(this);
        // Intent extras: deviceId and bluetoothDeviceId default to 0 when absent; alias becomes
        // the offline bar title and deviceAlias the one set here.
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        address = getIntent().getStringExtra("address");
        deviceNo = getIntent().getStringExtra("deviceNo");
        alias = getIntent().getStringExtra("alias");
        deviceId = getIntent().getLongExtra("deviceId",0);
        primaryUser = getIntent().getIntExtra("primaryUser", 0);
        bleName = getIntent().getStringExtra("name");
        keyJson = getIntent().getStringExtra("keyJson");
        EventBus.getDefault().register(this);
        // The "xhouseiot" preferences supply the token and user id used by every server call in
        // this screen.
        prefs = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = prefs.edit();

        token = prefs.getString("token", "");
        // The same "userId" preference string is kept both as text here and, parsed, in userId.
        accountGwell = prefs.getString("userId", "");
        String userIdStr = prefs.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // serializeNulls keeps null fields in the deviceJson passed to the settings screen, and
        // disableHtmlEscaping leaves characters such as < and = unescaped.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        registerBack();
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);

        // The title set here can be replaced by alias once an offline pass runs.
        setBarTitle(deviceAlias);

        bluetoothDeviceId = getIntent().getLongExtra("bluetoothDeviceId", 0);
        // register was already called above, so this guard keeps EventBus from throwing on a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The screen starts in the offline look until a connected event arrives.
        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
        imgRssId.setImageResource(R.mipmap.ble_n);
        // Service and receiver are started here as well, and onResume may start the service again
        // on its first offline pass.
        startBleService();
        registerBleReceiver();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe = CameraReceiverUtils.createShortVibration();
        }
        // The camera button gets its own listener instead of going through onClick.
        findViewById(R.id.ll_btn_camera).setOnClickListener(new WifiBleEgeDetailClickListener(this));
    }

    public final void showDisconnectDialog() {
        // An open dialog is closed first so two never stack; the new one cannot be cancelled and
        // closes only through its OK listener. It is shown only while the activity is not
        // finishing; otherwise the field keeps the old dialog.
        Dialog connectDialog = this.dialogDeConnectd;
        if (connectDialog != null && connectDialog.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
        // This path shows the wifi_p icon, while the other offline paths show ble_n.
        imgRssId.setImageResource(R.mipmap.wifi_p);
        AlertDialog.Builder builder = new AlertDialog.Builder(WifiBleEGEDetailActivity.this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false); // 设置点击屏幕Dialog不消失
        builder.setPositiveButton(getString(R.string.dialog_ok), new WifiBleEgeDisconnectListener(this));
        if (!isFinishing()) {
            dialogDeConnectd = builder.show();
        }
    }

    @Override
    public final void onResume() {
        // Each resume resets these flags: events are accepted again, restartCountdown may start
        // its timer, and isCameraInfo starts false.
        isinitdoor = false;
        needRound = true;
        isShow = true;
        isplay11 = false;
        isCameraInfo = false;
        Log.e("走出","ddddd"+NetworkUtil.getNetworkType(this));
        // With a network, status comes from the server, and camera info is asked for (with 12 and
        // 13) only when mWifiDevice is already set.
        if (NetworkUtil.getNetworkType(this) != -1) {
            queryStatus();
            if(mWifiDevice!=null){
                ApiRequests.getDeviceBindCameraInfo(WifiBleEGEDetailActivity.this, mHandler, token,
                        userId, deviceId, 12, 13, TAG);
            }
        } else {
            // The first offline resume starts the service, registers a receiver if none exists and
            // checks permissions; later offline resumes skip this.
            if(isFirst) {
                isFirst = false;
                startBleService();
                if (receiver == null) {
                    registerBleReceiver();
                }
                applypermission();
            }
            // Every offline resume switches to Bluetooth mode and rebuilds the device from
            // keyJson, replacing the previous WifiDevice.
            hasBleControl = true;
            mWifiDevice = new WifiDevice();
            AliDeviceVo aliDeviceVo3 = new AliDeviceVo();
            List<PropertyVo> properties3 = mGson.fromJson(keyJson, new PropertyListTypeToken27(this).getType());
            aliDeviceVo3.setProperties(properties3);
            if (mWifiDevice != null) {
                for (int i = 0; i < aliDeviceVo3.getProperties().size(); i++) {
                    if (aliDeviceVo3.getProperties().get(i).key.equals("bleCode")) {
                        bleId = BleProtocolHelper.encodeBleId(aliDeviceVo3.getProperties().get(i).value);
                        bleCode = aliDeviceVo3.getProperties().get(i).value;
                    }
                }
            }
            setBarTitle(alias);
            if (!isConnect) {
                startConnect();
            }
            // primaryUser and the parsed properties are attached after connecting starts;
            // parseProperties then redraws from the status property.
            mWifiDevice.setPrimaryUser(primaryUser);
            mWifiDevice.setAliDeviceVo(aliDeviceVo3);
            parseProperties(aliDeviceVo3.properties);
        }
        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), hasBleControl, "zhezhe", "hasBleControl");
        // After the first offline resume (isFirst was just cleared) or after a first connection,
        // each resume in Bluetooth mode sends the 32 query with the trimmed bleId; a first online
        // resume before any connection sends nothing.
        if(!isFirst){
            if (bleId != null) {
                if (hasBleControl) {
                    Log.e("onResume", "onResume");
                    sendCommand("32 " + bleId.trim());
                }
            }
        }
        try {
            // Asks for the latest record on every resume; exceptions from starting the request are
            // only printed.
            ApiRequests.getLatestAssistanceRecord(WifiBleEGEDetailActivity.this, mHandler,
                   userId ,deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public final void onRestart() {
        super.onRestart();

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops countdown restarts and event handling while hidden, and stops the animation.
        needRound = false;
        isShow = false;
        stopDoorAnimation();
    }

    /**
     * 对订阅事件进行处理
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage event) {
        int type = event.type;
        // Types 0 and 10 are handled even when hidden, and type 0 marks the screen as shown; other
        // types are ignored while isShow is false.
        if (type != 0 && type != 10) {
            if (!isShow) {
                return;
            }
        } else if (type == 0) {
            isShow = true;
        }

        if (type == 0) {//初始化
            // Init event: the value of the property keyed "1" becomes devicePhone.
            if (event.isInit) {
                String devicePhone = "";
                for (int i = 0; i < mWifiDevice.aliDeviceVo.getProperties().size(); i++) {
                    if (TextUtils.equals(mWifiDevice.aliDeviceVo.getProperties().get(i).getKey(),
                            "1")) {
                        devicePhone = mWifiDevice.aliDeviceVo.getProperties().get(i).value;
                    }
                }
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
                // Without a link the server delete is requested at once for the device object's
                // id; with a link the FF command goes to the device first, and isDel makes a
                // refused write or a 0F reply finish the delete.
                if (!isConnect) {
                    ApiRequests.deleteBluetoothDevice(8, 19, WifiBleEGEDetailActivity.this, mHandler,
                            userId,
                            mWifiDevice.aliDeviceVo.getId(), token, TAG);
                } else {
                    // A non-empty value is cut to characters 2 to 14, twelve characters, before FF
                    // is put in front; an empty value is used as it is.
                    if (devicePhone != null && !"".equals(devicePhone)) {
                        devicePhone = devicePhone.substring(2, 14);
                    }
                    String code = BleCommandIdWriter.concatHex("FF", devicePhone);
                    isDel = true;
                    sendCommand(code);
                }

            }
        } else if (type == 1) {//蓝牙断开或异常
            // status true only updates the offline display; false also marks the link lost and
            // shows the disconnect dialog if no connection has happened yet.
            if (event.status) {
                imgRssId.setImageResource(R.mipmap.ble_n);
                tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
                tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
            } else {
                Log.e("蓝牙连接", "连接已断开11111");
                isConnect = false;
                if (firstConnected) {
                    firstConnected = false;
                    showDisconnectDialog();
                }
            }

        } else if (type == 2) {

            // Connected: state flags set, connect timer cancelled, both dialogs closed, then
            // BleEgeDetailCommandTask runs after 1400 ms and, on the first connection only,
            // WifiBleSendRunnable after 1700 ms, which is 300 ms later.
            isConnect = true;
            bleIsOpen = true;
            tvBluetoothStatus.setText(getString(R.string.device_pga_bleonline2));
            firstConnected = false;
            cancelConnectTimer();
            imgRssId.setImageResource(R.mipmap.bluetooth_p);

            if (connectDialog != null) {
                connectDialog.dismiss();
            }
            if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                dialogDeConnectd.dismiss();
                dialogDeConnectd.cancel();
            }

            // new Handler() binds to the main thread here because the subscriber runs with
            // ThreadMode.MAIN.
            new Handler().postDelayed(new BleEgeDetailCommandTask(this), 1400);
            if (isFirst) {
                isFirst = false;
                new Handler().postDelayed(new WifiBleSendRunnable(this), 1700);
            }
            StringBuilder builder = new StringBuilder();
            String tag = StringAppender.logTagged(TAG, "蓝牙连接", builder);
            CameraLogUtils.appendTimeAndLogError(new StringBuilder("配对成功：address："),
                    this.address, "==", tag);
        } else if (type == 3) {
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;

            imgRssId.setImageResource(R.mipmap.ble_n);
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
        } else if (type == 4) {//扫描设备
            // Scan result: only a name containing deviceNo is taken; its address and name are
            // stored, scanning stops and a connect is scheduled 100 ms later. With an empty
            // deviceNo every result is ignored.
            String name = event.name;
            String address = event.address;
            Log.e("蓝牙连接", "deviceNo==" + deviceNo + "==" + name);
            if (!TextUtils.isEmpty(deviceNo)) {
                if (name.indexOf(deviceNo) != -1) {
                    this.address = address;
                    this.bleName = name;
                    BleManager.getInstance().stopScan();
                    scheduleReconnect();
                }
            }

        } else if (type == 6) {
            String s = event.message;
            CameraLogUtils.logLongDebug(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder(
                    "总耗时"));
            // A reply starting with 0F, in either case, stops the connect timer and dialog; during
            // the delete flow it finishes the server delete for deviceId, otherwise a toast is
            // shown.
            if (s != null && (s.startsWith("0F") || s.startsWith("0f"))) {
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if (isDel) {
                    ApiRequests.deleteBluetoothDevice(8, 19, WifiBleEGEDetailActivity.this, mHandler,
                            userId,
                            deviceId, token, TAG);
                } else {
                    Log.e("接收的数据", "接收数据daozhe");
                    Toast.makeText(this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                }
            }
            // Every received message, 0F ones included, is passed on to mHandler as message 6,
            // even when it is null.
            CommonUtils.sendHandlerMessage(mHandler, s, 6);
        } else if (type == 10) {
            // Type 10 restarts scanning and shows the offline state, even while the screen is
            // hidden.
            imgRssId.setImageResource(R.mipmap.ble_n);
            Log.e("扫描设备", "扫描设备kaishi");
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
            BleManager.getInstance().startScan();
        }
    }


    /**
     * Value of the menuCode property, sent to the settings screen.
     */
    String assistenValueNow;
    /**
     * Raw status hex string from the status property; updateDoorStatus reads characters 10 to 12
     * and 56 to 58 of it.
     */
    String str32;
    boolean isinitdoor;

    public final void queryStatus() {
        // Only starts the device-info request; exceptions are printed and not reported to the
        // handler.
        try {
            ApiRequests.getWifiAndGsmDeviceInfo(WifiBleEGEDetailActivity.this, mHandler, userId,
                    deviceId, token,
                    TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void startBleService() {
        // intentService is kept so onDestroy can stop the same service; initBle runs here as well
        // as in applypermission.
        intentService = new Intent(WifiBleEGEDetailActivity.this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
    }

    public final void registerBleReceiver() {
        // Each call builds a new receiver and replaces the field, so the offline paths check for
        // null before calling again.
        receiver = new WifiBleEGEDetailReceiver(this);
        // The filter covers the app's own action strings plus adapter state changes, ACL connect
        // and disconnect, and screen on and off.
        IntentFilter filter = CameraLogUtils.buildActionFilter("action.update.device.list",
                "action.connected.one.device", "action.receive.message",
                "action.stop.connect",
                BluetoothAdapter.ACTION_STATE_CHANGED);
        CameraLogUtils.addFilterActions(filter, BluetoothDevice.ACTION_ACL_DISCONNECTED,
                BluetoothDevice.ACTION_ACL_CONNECTED,
                Intent.ACTION_SCREEN_ON,
                Intent.ACTION_SCREEN_OFF);
        // From API 33 registration goes through ReceiverRegistrar; older versions use the plain
        // registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.registerWifiBleEgeDetailReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
    }


    /**
     * True in Bluetooth mode, set by the offline setup paths; in onClick it chooses Bluetooth
     * commands over server SET_MENU requests and blocks the timer screen.
     */
    boolean hasBleControl;//是不是蓝牙路由器
    /**
     * Set by the init event; it makes a refused write or a 0F reply request the server delete.
     */
    boolean isDel;

    @Override
    public final void onDestroy() {
        // Flags are cleared first so anything still running sees a disconnected screen; then the
        // timer, animation and dialog stop before the link, EventBus, service and receiver are
        // released.
        firstConnected = false;
        isConnect = false;
        bleIsOpen = false;
        cancelConnectTimer();
        stopDoorAnimation();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        disconnectBle();
        EventBus.getDefault().unregister(this);
        stopService(intentService);
        unregisterReceiver(receiver);
        receiver = null;
        super.onDestroy();
    }

    public final void disconnectBle() {
        // Marks the link down first, then drops it and stops any running scan.
        isConnect = false;
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requested, String[] permissions, int[] listener) {
        super.onRequestPermissionsResult(requested, permissions, listener);
        // Only granted entries are logged; a refusal is silent and Bluetooth setup is not retried
        // here.
        for (int i = 0; i < listener.length; i++) {
            if (listener[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logJoined(new StringBuilder(), permissions[i], "已授权", "TAG");
            }

        }
    }

    public final void startConnect() {
        // The dialog is built once and reused; an open one is dismissed before it is shown again.
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        Log.e("蓝牙连接", "连接已断开");
        // Starting a connection always marks the link as down until the connected event.
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);

        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back can cancel the dialog but a touch outside cannot; keys also go to
        // WifiBleEgeKeyListener.
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕为无效
        connectDialog.show();
        connectDialog.setOnKeyListener(new WifiBleEgeKeyListener(this));
        // Any previous timer is cancelled first so only one connect timer runs.
        cancelConnectTimer();
        connectTimer = new WifiBleEgeConnectTimer(this).start();
    }

    public final void cancelConnectTimer() {
        // Does nothing when no timer runs, so callers need not check first.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    long stimel;

    private CountDownTimer connectTimer;

    public final void scheduleReconnect() {
        // The connect itself runs in BleConnectStartRunnable 100 ms later, on the looper of the
        // thread that calls this.
        new Handler().postDelayed(new BleConnectStartRunnable(this), 100);
    }

    private CountDownTimer timeCount;

    public static void restartCountdown(WifiBleEGEDetailActivity activity) {

        // Cancels the current countdown, then starts a fresh WifiBleEgeDelayTimer only while
        // needRound is true, so between onStop and the next onResume a call just stops it.
        if (activity.timeCount != null) {

            activity.timeCount.cancel();

            activity.timeCount = null;

        }
        if (activity.needRound) {
            if (activity.timeCount == null) {

                activity.timeCount = new WifiBleEgeDelayTimer(activity).start();

            } else {
                //重新开始倒计时

                activity.timeCount.start();

            }

        }
    }

    /**
     * This and the following showToast methods only forward to showToastShort and differ in name
     * alone.
     */
    public static void showToastMessage(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastReport(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastNote(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastPrompt(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastCode(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastSignal(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastLabel(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastResult(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastHint(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastWarning(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastError(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastReply(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastTip(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastInfo(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastAlert(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static void showToastStatus(WifiBleEGEDetailActivity activity, String value) {
        activity.showToastShort(value);
    }

    public static SharedPreferences.Editor getPrefsEditor(WifiBleEGEDetailActivity activity) {
        return activity.editor;
    }

    public static Gson getJsonHelper(WifiBleEGEDetailActivity activity) {
        return activity.mGson;
    }

    /**
     * Returns tvValidTime, the same view getValidTimeView returns.
     */
    public static TextView getAliasView(WifiBleEGEDetailActivity activity) {
        return activity.tvValidTime;
    }

    /**
     * This and the next two accessors return the same tvBluetoothStatus view as
     * getBluetoothStatusView.
     */
    public static TextView getStatusView(WifiBleEGEDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView statusTextOf(WifiBleEGEDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getTvBluetoothStatus(WifiBleEGEDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getTimingCountView(WifiBleEGEDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    public static LinearLayout getCameraView(WifiBleEGEDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    /**
     * getLoadingDialog and getProgressDialog both return the connect dialog, null before the first
     * startConnect.
     */
    public static ProgressDialog getLoadingDialog(WifiBleEGEDetailActivity activity) {
        return activity.connectDialog;
    }

    public static ProgressDialog getProgressDialog(WifiBleEGEDetailActivity activity) {
        return activity.connectDialog;
    }

    /**
     * This and bleClientOf both return the shared BleManager.
     */
    public static BleManager getBleHelper(WifiBleEGEDetailActivity activity) {
        return activity.controller;
    }

    public static BleManager bleClientOf(WifiBleEGEDetailActivity activity) {
        return activity.controller;
    }

    public static String getBleAddress(WifiBleEGEDetailActivity activity) {
        return activity.address;
    }

    public static String addressOf(WifiBleEGEDetailActivity activity) {
        return activity.address;
    }

    public static String bleNameOf(WifiBleEGEDetailActivity activity) {
        return activity.bleName;
    }

    public static Long getBleDeviceId(WifiBleEGEDetailActivity activity) {
        return activity.bluetoothDeviceId;
    }

    public static boolean isBluetoothEnabled(WifiBleEGEDetailActivity activity) {
        return activity.bleIsOpen;
    }

    public static void setBluetoothOn(WifiBleEGEDetailActivity activity, boolean value) {
        activity.bleIsOpen = value;
    }

    public static boolean isBleConnected(WifiBleEGEDetailActivity activity) {
        return activity.isConnect;
    }

    public static boolean isPrimaryDataPending(WifiBleEGEDetailActivity activity) {
        return activity.isShowUpdata;
    }

    public static RfRcLogAdapter getLogAdapter(WifiBleEGEDetailActivity activity) {
        return activity.adapter;
    }

    public static void setLogAdapter(WifiBleEGEDetailActivity activity, RfRcLogAdapter value) {
        activity.adapter = value;
    }

    public static List<RfRCOperateVo> getLogList(WifiBleEGEDetailActivity activity) {
        return activity.operateList;
    }

    public static void setLogList(WifiBleEGEDetailActivity activity, List<RfRCOperateVo> value) {
        activity.operateList = value;
    }

    /**
     * Carries the side effect of takeClickedSwitchText: after a match clickType is reset, so a
     * second call returns "".
     */
    public static String getButtonName(WifiBleEGEDetailActivity activity) {
        return takeClickedSwitchText(activity);
    }

    /**
     * Redraws from str32.
     */
    public static void handleStatusData(WifiBleEGEDetailActivity activity) {
        refreshDoorStatus(activity);
    }

    /**
     * markDisconnected and handleDisconnect only clear isConnect; no link is closed.
     */
    public static void markDisconnected(WifiBleEGEDetailActivity activity) {
        clearConnected(activity);
    }

    public static void handleDisconnect(WifiBleEGEDetailActivity activity) {
        clearConnected(activity);
    }

    /**
     * Only clears firstConnected, so the disconnect dialog no longer appears from a type 1 event.
     */
    public static void resetControlState(WifiBleEGEDetailActivity activity) {
        clearFirstConnected(activity);
    }

    /**
     * Restarts the countdown, subject to needRound.
     */
    public static void refreshDeviceStatus(WifiBleEGEDetailActivity activity) {
        restartCountdown(activity);
    }

    /**
     * Runs the offline setup of checkNetworkAndInitBle, which does nothing beyond posting its
     * runnable once Bluetooth mode is set or a network exists.
     */
    public static void initBleControl(WifiBleEGEDetailActivity activity) {
        checkNetworkAndInitBle(activity);
    }

    /**
     * Only clears isShowUpdata; no data request is made here.
     */
    public static void loadPrimaryUserData(WifiBleEGEDetailActivity activity) {
        disableShowUpdate(activity);
    }

    /**
     * The primary user's first load asks for the firmware version (what 18).
     */
    public static void loadPrimaryUserSettings(WifiBleEGEDetailActivity activity) {
        requestDeviceRecords(activity);
    }

    public static void requestCardSync(WifiBleEGEDetailActivity activity, int page) {
        // Goes to the sub-user path, one card of chooseCardList per call, not the paged syncCards.
        syncSubUserCards(activity, page);
    }

    /**
     * Locks that keep their own card list are asked for it first ("17", page 1).
     */
    public static void syncCardsDirectly(WifiBleEGEDetailActivity activity) {
        sendQueryCommand(activity);
    }

    public static void sendCommand(WifiBleEGEDetailActivity activity, String command) {
        // Same token conversion and error handling as the instance sendCommand.
        activity.sendCommand(command);
    }

    /**
     * The remaining show methods also only call showToastShort with the given message.
     */
    public static void showCommandSentMessage(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showConnectFailed(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showControlFailed(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showControlSuccess(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showDeleteFailed(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showDeleteSuccess(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showDisconnectedHint(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showDisconnectedHintForCards(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOfflineControlSuccess(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOfflineSwitchSuccess(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpenBleHint(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showOpenBleHintForCards(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showReceiveError(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showResultMessage(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showServerMessage(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showSyncFailed(WifiBleEGEDetailActivity activity, String message) {
        activity.showToastShort(message);
    }
}
