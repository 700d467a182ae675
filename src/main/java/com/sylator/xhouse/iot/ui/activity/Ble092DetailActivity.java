/*
 * Runs the detail screen for a Bluetooth device that has two switch properties and a card list. It
 * starts BLEService, prepares the shared BleManager and listens for BleMessage events on EventBus
 * and for Bluetooth, connection and screen broadcasts through a registered receiver. Button clicks
 * and card-sync steps become space-separated hex strings, which are parsed token by token and
 * written with BleManager.writeBytes. Connection state is kept in flags (isConnect, bleIsOpen,
 * firstConnected, isShow, isreturn, isDel) that onEventMainThread, onClick and the lifecycle
 * methods read and change, and one connectDialog and one connectTimer track a pending connection.
 * Write failures, received data and ApiRequests callbacks all go through mHandler. onCreate must
 * run before onResume, which either schedules a connection or, with no network, rebuilds
 * bluetoothControl from the intent extras.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;

import text.ConcatHelper;
import app.constants.AppConstants;
import format.BuilderFormat;
import codec.HexCodec;
import text.TextBuilders;
import util.DateUtils;
import util.PrefsUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 092蓝牙详情页
 */
public class Ble092DetailActivity extends BaseActivity implements View.OnClickListener {

    public static final int NO_ACTION = 0;

    /**
     * deviceType, deviceAlias, address and bleName are read from intent extras in onCreate;
     * address is replaced when a scan result whose name equals bleName arrives as event type 4,
     * and an empty address makes the control clicks reopen the connecting dialog.
     */
    private String deviceAlias, deviceType, bleName, address;
    /**
     * alias and keyJson are read only by the offline branch of onResume, where keyJson is parsed
     * by Gson as a JSON array of PropertyVo and alias becomes the bar title and device alias.
     */
    String alias, keyJson;

    /**
     * Preferences file "xhouseiot", opened in onCreate, from which token and userId are read once;
     * getPreferences and getPrefsEditor share this instance and its editor.
     */
    private SharedPreferences sp;
    String accountGwell;
    private String token;
    private SharedPreferences.Editor editor;

    /**
     * Device record whose property list drives every command: the value of the property with key
     * "1" is written for the first switch and supplies bleId, the value of key "2" is written for
     * the second, and primaryUser decides which entries and validity checks apply.
     */
    private BluetoothControlVo bluetoothControl;

    //    布局
    ImageButton titleImgbtnRight, imgDeviceIcon;
    /**
     * tv1 shows the accumulated card-page commands from tvStr, tv2 is returned by getLogTextView,
     * and tvValidTime shows the validity window of a non-primary user.
     */
    TextView tvBluetoothStatus, tvValidTime, tv1, tv2;

    // 布局&摄像头
    ImageButton imgbtnShare, imgbtnSycn;
    /**
     * llShare is shown only to a primary user (primaryUser == 1) and llAddcard with the validity
     * text only to others, as set in the offline branch of onResume.
     */
    LinearLayout llAddcard, llShare;
    TextView tvAddcard, tvShare, tvSycn;
    /**
     * imgOpen shares a click path with tv_switch1 and the push buttons, which write the key "1"
     * property; imgStop and imgClose write the key "2" property.
     */
    ImageView imgOpen, imgStop, imgClose;
    /**
     * Switch labels take the name field of the key "1" and key "2" properties; getSwitchName reads
     * them back for indexes 1 and 2.
     */
    TextView tvSwitch1, tvSwitch2;
    ImageButton imgbtnAddcard;
    /**
     * Camera entry; its click goes to Ble092DetailClickListener, and onViewClicked() triggers the
     * same listener.
     */
    LinearLayout imgBtnCamera;

    /**
     * userId is parsed from the stored preference string only when that string is not empty, so it
     * stays null otherwise; bluetoothDeviceId defaults to 0 when the extra is missing, and
     * connectDeviceIfReady then does nothing.
     */
    private Long userId, bluetoothDeviceId;
    private List<RfRCOperateVo> operateList;
    private Gson mGson;
    /**
     * Grows by one command plus a "=====" separator on each card-page packet built by
     * requestCardList and is shown whole in tv1; nothing here clears it.
     */
    String tvStr = "";
    /**
     * Created once by showConnectingDialog and then reused: later calls dismiss it and show it
     * again with the same settings.
     */
    private ProgressDialog connectDialog;
    private AlertDialog dialogDeConnectd;
    private DeviceOptionDialog mSetDialog;
    CameraPreviewPopWindow popXm;

    /**
     * Validity window in epoch milliseconds, filled only in the offline branch of onResume for a
     * non-primary user; when both are set, writeBleCommand refuses commands outside it.
     */
    Long vlidEndTime, vlidStartTime;
    CameraPopWindow pop;
    private Ble092DetailReceiver receiver;
    /**
     * Device id inserted after the command byte of every sync and page packet; it is taken as
     * characters 2 to 14 (substring(2, 15)) of the key "1" property value, and only when that
     * value is longer than 16 characters.
     */
    String bleId;
    int num = 0;
    /**
     * 1-based cursor into chooseCardList used by sendSyncCommand.
     */
    int sycnNum = 0;
    //是否已连接
    private boolean isConnect = false;
    //蓝牙是否打开
    private boolean bleIsOpen = false;
    /**
     * Same singleton that other lines reach through BleManager.getInstance(), so a connection
     * opened by the service or by other screens is the one written to here.
     */
    private BleManager controller = BleManager.getInstance();
    //第一次连接
    private boolean firstConnected = true;
    /**
     * Handler that receives message 17 when a card-sync packet can't be written or parsed, message
     * 7 when a control command can't be written or parsed, and message 6 carrying data received
     * from the device; the ApiRequests calls also report their results to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new BleDetailMessageHandler2(this);
    /**
     * At most one timer is kept: showConnectingDialog cancels the old one before starting a new
     * BleConnectTimer3, and a successful connection or a 0F reply cancels it.
     */
    private CountDownTimer connectTimer;
    private Intent intentService;
    /**
     * True from onResume until onStop; while it is false, onEventMainThread drops every event type
     * except 0 and 10.
     */
    private boolean isShow = false;
    OptionDialog mLocationremindDialog;
    /**
     * Set only through setCameraInfo.
     */
    CameraInfoVo cameraInfo;
    /**
     * Cards sent page by page by requestCardList; when it is null or empty, requestCardList sends
     * a fixed packet instead.
     */
    List<BleCardListVo> cardList;

    boolean isScreenOn;
    /**
     * Set when the connecting dialog is dismissed after it was shown or after a connection, so the
     * next onResume skips its connection and offline work; onStop clears it so the following
     * onResume runs again.
     */
    boolean isreturn;
    /**
     * Set when the delete command is written on an init event; afterwards a 0F reply or a refused
     * write deletes the device on the server instead of showing the usual message.
     */
    boolean isDel;
    private RfRcLogAdapter adapter;
    String tv2Str = "接受:";
    String name;
    /**
     * Cards for the one-at-a-time sync in sendSyncCommand, addressed with the 1-based sycnNum, so
     * card k is chooseCardList.get(k - 1).
     */
    List<BleCardListVo> chooseCardList;
    boolean isplay11;
    /**
     * Subtracted from the current time when data arrives (event type 6) to log how long the
     * exchange took.
     */
    long stimel;
    /**
     * Set true in onCreate and cleared on the first connection event, which posts SynSendRunnable2
     * once after 1200 ms.
     */
    boolean isFirst;
    boolean isSynSend;
    /**
     * Counts reconnect attempts from the control clicks: the first click while disconnected shows
     * the connecting dialog and sets it to 1; a second click while still disconnected shows the
     * disconnected toast and sets it back to 0.
     */
    int reconnect;

    /**
     * 向设备发送带序号的 17 命令
     */
    public static void readCardPage(Ble092DetailActivity activity, int index) {
        // The packet has four parts, "17", the trimmed bleId, then two bytes made from the first
        // two and the last two characters of CommonUtils.toHexWord(index), the first pair added
        // through BuilderFormat.appendRange.
        StringBuilder builder = new StringBuilder("17 ");
        builder.append(activity.bleId.trim());
        builder.append(" ");
        BuilderFormat.appendRange(CommonUtils.toHexWord(index), 0, 2, builder, " ");
        // Splitting on spaces gives one token per byte; each token is parsed with HexCodec and
        // only the first byte of each result is kept, so the token count decides the packet
        // length.
        String[] data = builder.append(CommonUtils.toHexWord(index).substring(2, 4)).toString().split(" ");
        try {
            byte[] b = new byte[data.length];
            for (int i = 0; i < data.length; i++) {
                b[i] = HexCodec.parseHexBytes(data[i])[0];
            }
            // Both a refused write and a parse exception post message 17, so the handler sees one
            // kind of sync failure whatever the cause.
            if (!activity.controller.writeBytes(b)) {
                activity.mHandler.sendEmptyMessage(17);
            }
        } catch (Exception e) {
            Log.d(activity.TAG, "error:" + e.getMessage());
            Log.e("错误回调222", "2222222");
            activity.mHandler.sendEmptyMessage(17);
        }
    }

    /**
     * 获取开关名称，1、2 对应两个开关，其他返回 "1"
     */
    public static String getSwitchName(Ble092DetailActivity activity, int index) {
        // Labels come from the property names set in onResume and are read through
        // CameraLogUtils.textOf; for example, index 2 returns the second switch label, and index 0
        // or 3 returns "1".
        String switchName;
        if (index != 1) {
            if (index != 2) {
                switchName = "1";
            } else {
                switchName = CameraLogUtils.textOf(activity.tvSwitch2);
            }
        } else {
            switchName = CameraLogUtils.textOf(activity.tvSwitch1);
        }
        return switchName;
    }

    /**
     * 请求蓝牙设备信息
     */
    public static void queryBluetoothControl(Ble092DetailActivity activity) {
        // Does nothing until bluetoothControl is set; otherwise it asks the server for the camera
        // bound to this device id, passing the handler and the two message codes 12 and 13 to
        // ApiRequests.
        if (activity.bluetoothControl != null) {
            ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId,
                    activity.bluetoothControl.getId(), 12, 13, activity.TAG);
        }
    }

    /**
     * 同步卡：page 为 0 时同步时间，否则按每包 16 张卡发送第 page 包
     */
    public static void requestCardList(Ble092DetailActivity activity, int page) {
        // Page 0 sends the clock packet; page 1 and up send 16 cards per packet; a page past the
        // end sends the end packet; page -1 with no cards finishes the sync.
        if (page == 0) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from 0, hence the + 1; the year is sent as its offset from
            // 2000, and hour uses the 24-hour field, so 2 pm is sent as 14.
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
            // The parts are joined with no separators, so the later split(" ") finds byte
            // boundaries only where bleId or the CommonUtils.toHexByte results contain spaces.
            String command = "10" + activity.bleId + CommonUtils.toHexByte(year)
                    + CommonUtils.toHexByte(month) + CommonUtils.toHexByte(day)
                    + CommonUtils.toHexByte(hour) + CommonUtils.toHexByte(minute)
                    + CommonUtils.toHexByte(second);
            if (command.equals("")) {
                Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
            } else {
                String[] data = command.split(" ");
                try {
                    byte[] b = new byte[data.length];
                    for (int i = 0; i < data.length; i++) {
                        b[i] = HexCodec.parseHexBytes(data[i])[0];
                    }
                    activity.controller.writeBytes(b);
                } catch (Exception e) {
                    CameraLogUtils.logException(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            // Card packets use command byte "12" followed directly by bleId, with no space between
            // them.
            String prefix = "12" + activity.bleId;
            List<BleCardListVo> cardList = activity.cardList;
            if (cardList != null && cardList.size() > 0) {
                // The progress dialog stays up across pages; it is hidden when the end packet is
                // built or when a page is abandoned over a bad card number.
                activity.showProDialog(activity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
                // Pages are numbered from 1, so page 1 starts at card 0 and page 3 at card 32.
                int start = (page - 1) * 16;
                String command;
                // With 20 cards, page 3 starts at 32, which is not below 20, so the end packet and
                // server report are produced instead of a card page.
                if (start < activity.cardList.size()) {
                    // Each page packet starts with the page number as two bytes taken from the
                    // four-character CommonUtils.toHexWord(page).
                    command = TextBuilders.builderOf(prefix).append(CommonUtils.toHexWord(page).substring(0, 2)).append(" ")
                            .append(CommonUtils.toHexWord(page).substring(2, 4)).append(" ").toString();
                    // lastPage is the 0-based index of the final page: 20 cards give (20 - 1) / 16
                    // = 1. Because pages are 1-based, this branch sends a full page of 16 only
                    // while the page is below the final one; page 1 of 20 sends cards 0 to 15, and
                    // page 2 falls to the else branch and sends cards 16 to 19.
                    int lastPage = (activity.cardList.size() - 1) / 16;
                    if (lastPage >= page) {
                        CameraLogUtils.logIntPair(lastPage, page, "===", "发送ssss");
                        for (int i = 0; i < 16; i++) {
                            // Each card is appended to the running command, so one packet holds
                            // every card of the page in list order, each starting with
                            // CardCommandHelper.appendCardHeader and the " 00 00 " filler.
                            StringBuilder builder = TextBuilders.joinedBuilder(command, "0");
                            int index = start + i;
                            String cardCommand = CardCommandHelper.appendCardHeader(activity.cardList.get(index), builder, " 00 00 ");
                            // A card number that is null or not exactly 8 characters abandons the
                            // whole page: the dialog is hidden and nothing is written, so no
                            // message 17 is posted either.
                            if (activity.cardList.get(index).getCardNo() == null || ((BleCardListVo) CardCommandHelper.getCardOnPage(lastPage, 1, 16, i,
                                    activity.cardList)).getCardNo().length() != 8) {
                                activity.hindProDialog();
                                return;
                            }
                            StringBuilder cardBuilder = TextBuilders.builderOf(cardCommand);
                            // The ranges 0-2, 2-4, 4-6 and 6-8 cover the 8-character card number
                            // in two-character steps, each piece followed by a space, giving four
                            // byte tokens.
                            CardCommandHelper.appendCardNoRange(activity.cardList.get(index), 0, 2, cardBuilder, " ");
                            CardCommandHelper.appendCardNoRange(activity.cardList.get(index), 2, 4, cardBuilder, " ");
                            CardCommandHelper.appendCardNoRange(activity.cardList.get(index), 4, 6, cardBuilder, " ");
                            command = CardCommandHelper.appendCardNoRangeAndBuild(activity.cardList.get(index), 6, 8, cardBuilder, " ");
                            // The validity window is added only when both ends are present; both
                            // are strings of the form year-month-day.
                            if (activity.cardList.get(index).getValidStartTime() != null
                                    && activity.cardList.get(index).getValidEndTime() != null) {
                                // The start and end are split on "-" into year, month and day;
                                // only characters 2 to 4 of each year (its last two digits) are
                                // sent, and month and day pass through
                                // CommonUtils.formatHexByteString.
                                String[] startParts = activity.cardList.get(index).getValidStartTime().split("-");
                                String[] endParts = activity.cardList.get(index).getValidEndTime().split("-");
                                StringBuilder timeBuilder = TextBuilders.builderOf(command);
                                CardCommandHelper.appendRange(startParts[0], 2, 4, timeBuilder);
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                                CardCommandHelper.appendRange(endParts[0], 2, 4, timeBuilder);
                                StringBuilder monthBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                                command = CardCommandHelper.appendHexAndBuild(endParts[2], monthBuilder);
                            }
                        }
                    } else {
                        // The final page, full or partial, is sent here: with 32 cards and page 2,
                        // lastPage is 1, so the loop runs over cards 16 to 31; with exactly 16
                        // cards and page 1, lastPage is 0 and the loop runs over cards 0 to 15.
                        for (int index = lastPage * 16; index < activity.cardList.size(); index++) {
                            StringBuilder builder = TextBuilders.joinedBuilder(command, "0");
                            String cardCommand = CardCommandHelper.appendCardHeader(activity.cardList.get(index), builder, " 00 00 ");
                            // The same 8-character rule as on full pages: one bad card stops this
                            // packet and hides the dialog.
                            if (activity.cardList.get(index).getCardNo() == null
                                    || activity.cardList.get(index).getCardNo().length() != 8) {
                                activity.hindProDialog();
                                return;
                            }
                            StringBuilder cardBuilder = TextBuilders.builderOf(cardCommand);
                            CardCommandHelper.appendCardNoRange(activity.cardList.get(index), 0, 2, cardBuilder, " ");
                            CardCommandHelper.appendCardNoRange(activity.cardList.get(index), 2, 4, cardBuilder, " ");
                            CardCommandHelper.appendCardNoRange(activity.cardList.get(index), 4, 6, cardBuilder, " ");
                            command = CardCommandHelper.appendCardNoRangeAndBuild(activity.cardList.get(index), 6, 8, cardBuilder, " ");
                            if (activity.cardList.get(index).getValidStartTime() != null
                                    && activity.cardList.get(index).getValidEndTime() != null) {
                                String[] startParts = activity.cardList.get(index).getValidStartTime().split("-");
                                String[] endParts = activity.cardList.get(index).getValidEndTime().split("-");
                                StringBuilder timeBuilder = TextBuilders.builderOf(command);
                                CardCommandHelper.appendRange(startParts[0], 2, 4, timeBuilder);
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                                CardCommandHelper.appendRange(endParts[0], 2, 4, timeBuilder);
                                StringBuilder monthBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                                command = CardCommandHelper.appendHexAndBuild(endParts[2], monthBuilder);
                            }
                        }
                    }
                } else {
                    // End packet: the prefix followed by page bytes 00 00; the server report is
                    // sent as this packet is built, before the write below runs.
                    command = TextBuilders.join(prefix, "00 00");
                    // BLUETOOTH_SM18BLE and BLUETOOTH_092BLE1 report by uploading the whole card
                    // list with nicknames; any other type reports one sync-success call for
                    // bluetoothDeviceId.
                    if (!activity.deviceType.equals("BLUETOOTH_SM18BLE")
                            && !activity.deviceType.equals("BLUETOOTH_092BLE1")) {
                        ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId,
                                activity.bluetoothDeviceId, activity.token, activity.TAG);
                    } else {
                        ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, activity.userId,
                                activity.bluetoothControl.getId(), activity.token, activity.TAG, activity.cardList);
                    }
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
                if (command.equals("")) {
                    Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                } else {
                    // The command is added to tvStr and the whole log is shown in tv1 before the
                    // write, so a packet that then fails still appears in the log.
                    String logText = activity.tvStr = ConcatHelper.joinAll(new StringBuilder(), activity.tvStr, command, "=====");
                    activity.tv1.setText(logText);
                    String[] data = command.split(" ");
                    try {
                        byte[] b = new byte[data.length];
                        for (int i = 0; i < data.length; i++) {
                            b[i] = HexCodec.parseHexBytes(data[i])[0];
                        }
                        // A refused write posts message 17, the same as a parse exception below.
                        if (!activity.controller.writeBytes(b)) {
                            activity.mHandler.sendEmptyMessage(17);
                        }
                    } catch (Exception e) {
                        CameraLogUtils.logException(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(17);
                    }
                }
            } else {
                String command;
                // With no cards, any page except -1 sends a fixed packet with constant bytes after
                // the prefix; for the two types that upload card lists, cardList is sent as it is,
                // null or empty.
                if (page != -1) {
                    command = TextBuilders.join(prefix, "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF");
                    if (command.equals("")) {
                        Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (activity.deviceType.equals("BLUETOOTH_SM18BLE")
                            || activity.deviceType.equals("BLUETOOTH_092BLE1")) {
                        ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, activity.userId,
                                activity.bluetoothControl.getId(), activity.token, activity.TAG, activity.cardList);
                    }
                } else {
                    // Page -1 ends a sync that had no cards: the end packet, a sync-success report
                    // for bluetoothDeviceId whatever the device type, then the dialog is hidden
                    // and the completion toast shown.
                    command = TextBuilders.join(prefix, "00 00");
                    ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId, activity.bluetoothDeviceId,
                            activity.token, activity.TAG);
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
                String[] data = command.split(" ");
                try {
                    byte[] b = new byte[data.length];
                    for (int i = 0; i < data.length; i++) {
                        b[i] = HexCodec.parseHexBytes(data[i])[0];
                    }
                    // A refused write or a parse error posts message 17, as in the other branches.
                    if (!activity.controller.writeBytes(b)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logException(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        }
    }

    /**
     * 子用户同步：step 为 0 时同步时间，否则逐张发送选中的卡，全部发送后上报
     */
    public static void sendSyncCommand(Ble092DetailActivity activity, int step) {
        // Only used as the index of the loop that collects card ids after the last card.
        int i = 0;
        // The step 0 time packet has the same layout as in requestCardList, but here a refused write
        // also raises message 17.
        if (step == 0) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            String command = "10" + activity.bleId + CommonUtils.toHexByte(year)
                    + CommonUtils.toHexByte(month) + CommonUtils.toHexByte(day)
                    + CommonUtils.toHexByte(hour) + CommonUtils.toHexByte(minute)
                    + CommonUtils.toHexByte(second);
            if (!command.equals("")) {
                String[] data = command.split(" ");
                try {
                    byte[] b = new byte[data.length];
                    for (int j = 0; j < data.length; j++) {
                        b[j] = HexCodec.parseHexBytes(data[j])[0];
                    }
                    if (!activity.controller.writeBytes(b)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logException(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            Log.e("子用户同步", "子用户同步 1");
            // A null chooseCardList only logs, so this step writes nothing and reports nothing.
            if (activity.chooseCardList == null) {
                Log.e("子用户同步", "子用户同步 2");
            } else {
                Log.e("子用户同步",
                        activity.sycnNum + "子用户同步 3" + activity.chooseCardList.size());
                // sycnNum from 1 to size sends card sycnNum - 1; a larger value means every chosen
                // card has been handled and the report runs instead. With 3 chosen cards, sycnNum
                // 3 sends the third card and sycnNum 4 reports.
                if (activity.sycnNum <= activity.chooseCardList.size()) {
                    // A card whose syncStatus is 2 uses command byte "14"; any other status uses
                    // "13". Each is followed directly by bleId.
                    StringBuilder builder = TextBuilders.joinedBuilder(activity.chooseCardList.get(activity.sycnNum - 1).getSyncStatus()
                            .intValue() == 2 ? "14" + activity.bleId : "13" + activity.bleId, "0");
                    String cardCommand = CardCommandHelper.appendCardHeader(activity.chooseCardList.get(activity.sycnNum - 1), builder, " 00 00 ");
                    // A card number that is null or not 8 characters sends nothing for this step
                    // and posts no message.
                    if (activity.chooseCardList.get(activity.sycnNum - 1).getCardNo() != null
                            && activity.chooseCardList.get(activity.sycnNum - 1).getCardNo().length() == 8) {
                        StringBuilder cardBuilder = TextBuilders.builderOf(cardCommand);
                        CardCommandHelper.appendCardNoRange(activity.chooseCardList.get(activity.sycnNum - 1), 0, 2, cardBuilder, " ");
                        CardCommandHelper.appendCardNoRange(activity.chooseCardList.get(activity.sycnNum - 1), 2, 4, cardBuilder, " ");
                        CardCommandHelper.appendCardNoRange(activity.chooseCardList.get(activity.sycnNum - 1), 4, 6, cardBuilder, " ");
                        String command = CardCommandHelper.appendCardNoRangeAndBuild(activity.chooseCardList.get(activity.sycnNum - 1), 6, 8, cardBuilder, " ");
                        // The validity window is appended only for command "13" cards that have
                        // both ends set, in the same year, month, day layout as requestCardList.
                        if (activity.chooseCardList.get(activity.sycnNum - 1).getSyncStatus().intValue() != 2
                                && activity.chooseCardList.get(activity.sycnNum - 1).getValidStartTime() != null
                                && activity.chooseCardList.get(activity.sycnNum - 1).getValidEndTime() != null) {
                            String[] startParts = activity.chooseCardList.get(activity.sycnNum - 1).getValidStartTime()
                                    .split("-");
                            String[] endParts = activity.chooseCardList.get(activity.sycnNum - 1).getValidEndTime()
                                    .split("-");
                            StringBuilder timeBuilder = TextBuilders.builderOf(command);
                            CardCommandHelper.appendRange(startParts[0], 2, 4, timeBuilder);
                            timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                            timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                            CardCommandHelper.appendRange(endParts[0], 2, 4, timeBuilder);
                            StringBuilder monthBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                            command = CardCommandHelper.appendHexAndBuild(endParts[2], monthBuilder);
                        }
                        if (!command.equals("")) {
                            String[] data = command.split(" ");
                            try {
                                byte[] b = new byte[data.length];
                                for (int j = 0; j < data.length; j++) {
                                    b[j] = HexCodec.parseHexBytes(data[j])[0];
                                }
                                // A refused write posts message 17; a parse exception does the
                                // same in the catch block.
                                if (activity.sycnNum <= activity.chooseCardList.size() && !activity.controller.writeBytes(b)) {
                                    activity.mHandler.sendEmptyMessage(17);
                                }
                            } catch (Exception e) {
                                CameraLogUtils.logException(e, new StringBuilder("error:"), activity.TAG);
                                activity.mHandler.sendEmptyMessage(17);
                            }
                        }
                    }
                } else {
                    // Collects the id of every chosen card as a string and reports them all at
                    // once, then hides the dialog and shows the completion toast.
                    ArrayList<String> list = new ArrayList<>();
                    for (; i < activity.chooseCardList.size(); i++) {
                        list.add("" + activity.chooseCardList.get(i).getId());
                    }
                    ApiRequests.bluetoothSyncSuccessForCards(activity, activity.userId, activity.token, list,
                            activity.bluetoothControl.getId(), activity.mHandler, activity.TAG);
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Only logs the result code; the enable-Bluetooth request (request code 10) gets no
        // handling here, and bleIsOpen becomes true later through event type 2 or setBleIsOpen.
        super.onActivityResult(requestCode, resultCode, data);
        ConcatHelper.logInt("resultCode: ", resultCode, TAG);
    }

    /**
     * 申请蓝牙相关权限
     */
    public void applypermission() {
        // Checks every entry of AppConstants.permissionsBle; one missing permission is enough to
        // request the whole set with request code 1.
        boolean noPermission = false;
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            if (ContextCompat.checkSelfPermission(this.getApplicationContext(), AppConstants.permissionsBle[i]) != PackageManager.PERMISSION_GRANTED) {
                noPermission = true;
            }
        }
// 权限未被允许时，进行申请
        if (noPermission) {
            // After the permission request nothing else runs here, and onRequestPermissionsResult
            // only logs, so bleIsOpen stays false until a connection event sets it.
            ActivityCompat.requestPermissions(Ble092DetailActivity.this, AppConstants.permissionsBle, 1);
        } else if (!BleManager.getInstance().initBle()) {
            showToastShort(getString(R.string.add_device_txt_unable_support_ble));
        } else if (!BleManager.getInstance().isBluetoothEnabled()) {
            // 检查系统蓝牙开关
            // 蓝牙未开启
            showToastShort(getString(R.string.add_device_txt_must_open_ble));
            // Asks the system to turn Bluetooth on with request code 10; bleIsOpen is not set
            // here, whatever the user chooses.
            startActivityForResult(
                    new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    10);

        } else {
            // Reached only when permissions are granted, BLE is initialised and the adapter is on.
            bleIsOpen = true;
        }
    }

    @Override
    public void onResume() {
        // Set before the other work so that BleMessage events are handled as soon as the screen is
        // back in front.
        isShow = true;
        if(!isreturn) {
            Log.e("走着", "zuoshe");
            // getNetworkType returns -1 when there is no network; with a network, only the four
            // Bluetooth device types try to connect, and only when the permission_location
            // preference has been stored (it reads -1 while unset).
            if (NetworkUtil.getNetworkType(this) != -1) {
                if (deviceType != null) {
                    //通用蓝牙设备
                    if (deviceType.equals("BLUETOOTH_CONTROL") || deviceType.equals("BLUETOOTH_SM18BLE") || deviceType.equals("BLUETOOTH_092BLE1") || deviceType.equals("BLUETOOTH_CONTROL_092")) {
                        if ((int) (PrefsUtils.getPreference(this, -1, "permission_location")) != -1) {
                            connectDeviceIfReady();
                        }
                    }
                }


            } else {//无网络
                // With no network, the device record is rebuilt from the intent: keyJson gives the
                // properties, and the extras give primaryUser and the validity window.
                bluetoothControl = new BluetoothControlVo();
                Type listType3 = new TypeToken<List<PropertyVo>>() {
                }.getType();
                // mGson is created in onCreate, which always runs before onResume.
                List<PropertyVo> property = mGson.fromJson(keyJson, listType3);
                bluetoothControl.setProperties(property);
                setBarTitle(alias);

                bluetoothControl.setPrimaryUser(getIntent().getIntExtra("primaryUser", 0));

                // Missing extras default to 0; both values are then non-null, so for a non-primary
                // user the window runs from 0 to 0 and writeBleCommand refuses every command as
                // outside it.
                Long  validStartTime = getIntent().getLongExtra("validStartTime", 0L);
                Long validEndTime = getIntent().getLongExtra("validEndTime", 0L);

                bluetoothControl.setValidStartTime(validStartTime);
                bluetoothControl.setValidEndTime(validEndTime);

                // primaryUser 1 shows the share entry and hides add-card and validity; any other
                // value does the reverse and fills the validity text.
                if (bluetoothControl.getPrimaryUser() == 1) {
                    llShare.setVisibility(View.VISIBLE);
                    llAddcard.setVisibility(View.GONE);
                    tvValidTime.setVisibility(View.GONE);
                } else {
                    llShare.setVisibility(View.GONE);
                    llAddcard.setVisibility(View.VISIBLE);
                    tvValidTime.setVisibility(View.VISIBLE);

                    if (bluetoothControl.getValidStartTime() != null && bluetoothControl.getValidEndTime() != null) {
                        vlidEndTime = bluetoothControl.getValidEndTime();
                        vlidStartTime = bluetoothControl.getValidStartTime();

                        // Both timestamps are formatted as yyyy-MM-dd; the first setText is
                        // overwritten by one of the two branches below.
                        String vlidStartTime1 = DateUtils.formatTimestamp(bluetoothControl.getValidStartTime(), "yyyy-MM-dd");
                        String vlidEndTime1 = DateUtils.formatTimestamp(bluetoothControl.getValidEndTime(), "yyyy-MM-dd");
                        tvValidTime.setText(getResources().getString(R.string.ble_validity_period) + vlidStartTime1 + "~" + vlidEndTime1);
                        // An end date whose formatted text starts with the year literal checked
                        // here shows the R.string.addcardtime2 text instead of the date range.
                        if (vlidEndTime1.startsWith("2099")) {
                            tvValidTime.setText(getResources().getString(R.string.addcardtime2));
                        } else {
                            tvValidTime.setText(getResources().getString(R.string.ble_validity_period) + vlidStartTime1 + "~" + vlidEndTime1);
                        }
                        // Green only while the current time lies strictly inside the window; any
                        // other time, or either bound, shows white.
                        if (System.currentTimeMillis() > bluetoothControl.getValidStartTime() && System.currentTimeMillis() < bluetoothControl.getValidEndTime()) {
                            tvValidTime.setTextColor(getResources().getColor(R.color.green));
                        } else {
                            tvValidTime.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                }

                bluetoothControl.setDeviceAlias(alias);
                bluetoothControl.setDeviceName(bleName);

                //门锁
                if (bluetoothControl.getProperties() != null&&bluetoothControl.getProperties().size()>=3) {

                   // Needs at least three properties; keys "1" and "2" give the two switch labels,
                   // and key "1" also gives bleId when its value is longer than 16 characters.
                   for(int i=0 ;i<bluetoothControl.getProperties().size();i++){
                       if (bluetoothControl.getProperties().get(i).key.equals("1")){
                           if(bluetoothControl.getProperties().get(i).value.length()>16) {
                               bleId = bluetoothControl.getProperties().get(i).value.substring(2, 15);
                               Log.e("bleId", bleId);
                           }
                           tvSwitch1.setText(bluetoothControl.getProperties().get(i).name);
                       }
                        if (bluetoothControl.getProperties().get(i).key.equals("2")){

                            tvSwitch2.setText(bluetoothControl.getProperties().get(i).name);
                        }
                   }
                }
                // Offline and not connected: the connecting dialog also starts the connect timer.
                if (!this.isConnect) {
                    showConnectingDialog();
                }
            }
        }

        // super.onResume runs after the local work, so that work happens before the base class
        // resumes.
        super.onResume();
    }

    //检查网络与设备id，延时开始连接蓝牙设备
    public void connectDeviceIfReady() {
        // Checks the network again because this method is also reached through onControlSuccess; a
        // null or 0 bluetoothDeviceId skips the connection.
        if (NetworkUtil.getNetworkType(Ble092DetailActivity.this) != -1) {
            if (bluetoothDeviceId != null && bluetoothDeviceId != 0) {
                // The 200 ms delay posts Ble092DetailRunnable on mHandler, so it runs on the main
                // thread after onResume returns.
                mHandler.postDelayed(new Ble092DetailRunnable(this), 200);
            }
        }

    }

    //设备连接中弹框
    public void showConnectingDialog() {
        // A dialog that already exists is dismissed and shown again, and isreturn is set so that
        // the next onResume skips its connection and offline work.
        if (this.connectDialog != null) {
            this.isreturn = true;
            this.connectDialog.dismiss();

        } else {
            this.connectDialog = new ProgressDialog(this);
        }
        Log.e("蓝牙连接", "连接已断开");
        // Showing this dialog always marks the device as disconnected until event type 2 sets
        // isConnect again.
        isConnect = false;

        this.connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        //是否显示进度的模式
        this.connectDialog.setIndeterminate(true);
        //显示进度条的样式
        this.connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Cancelable with the back key but not by touching outside; back-key presses also go to
        // Ble092BackKeyListener.
        this.connectDialog.setCancelable(true);
        this.connectDialog.setCanceledOnTouchOutside(false);
        //对话框显示
        this.connectDialog.show();
        this.connectDialog.setOnKeyListener(new Ble092BackKeyListener(this));
        // The old timer is cancelled first so that only one BleConnectTimer3 runs at a time, even
        // when the dialog is shown again.
        cancelConnectTimer();
        connectTimer = new BleConnectTimer3(this).start();
    }

    //取消连接计时器
    public void cancelConnectTimer() {
        // Setting the field to null lets later calls find nothing to cancel, so the method can be
        // called from several places in a row.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    //延时300毫秒后执行
    public void scheduleReconnect() {
        // The Handler is created on the calling thread; it is called from the main-thread event
        // handler after a scan match, so BleConnectRunnable17 runs there 300 ms later.
        new Handler().postDelayed(new BleConnectRunnable17(this), 300);
    }

    //蓝牙断开连接弹框
    public void showDisconnectDialog() {
        // A dialog already on screen is closed first so that only one disconnect dialog is shown.
        if (this.dialogDeConnectd != null && this.dialogDeConnectd.isShowing()) {
            this.dialogDeConnectd.dismiss();
            this.dialogDeConnectd.cancel();

        }
        // The status text shows off before the dialog appears.
        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // Not cancelable, so only the OK button, handled by Ble092DetailOffDialogClickListener,
        // closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new Ble092DetailOffDialogClickListener(this));

        // Showing a dialog on a finishing activity would attach to a window that is going away, so
        // the dialog is skipped then.
        if (!this.isFinishing()) {
            this.dialogDeConnectd = builder.show();
        }
    }

    //Activity 销毁时释放蓝牙资源
    @Override
    public void onDestroy() {
        // Teardown runs only for the four Bluetooth device types, which are also the only types
        // that connect in onResume.
        if (deviceType != null) {
            if (deviceType.equals("BLUETOOTH_CONTROL") || deviceType.equals("BLUETOOTH_SM18BLE") || deviceType.equals("BLUETOOTH_092BLE1") || deviceType.equals("BLUETOOTH_CONTROL_092")) {
                //重置第一次连接
                firstConnected = false;
                isConnect = false;
                bleIsOpen = false;
                // The timer is cancelled before the dialog is dismissed so that it can't act on
                // this screen once it is gone.
                cancelConnectTimer();
                if (this.connectDialog != null) {
                    this.connectDialog.dismiss();
                }
                // releaseController disconnects and stops scanning before the EventBus, the
                // service and the receiver are released.
                releaseController();
                EventBus.getDefault().unregister(this);
                //停止服务
                stopService(intentService);
                // The receiver field is set to null after unregistering.
                unregisterReceiver(receiver);
                receiver =null;
            }
        }

        super.onDestroy();
    }


    //接收蓝牙服务返回的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // Event types 0 (device init) and 10 (start scan) are always handled; every other type is
        // dropped while the screen is not shown, and type 0 also marks the screen as shown.
        int source = message.type;
        if (source != 0 && source != 10) {
            if (!isShow)
                return;
        } else if (source == 0) {
            isShow = true;
        }

        if (source == 0) {
            // On an init event the serial comes from the key "1" property; the last matching
            // property wins.
            if (message.isInit) {
                String serialNumber = "";
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                    if (TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), "1")) {
                        serialNumber = bluetoothControl.getProperties().get(i).value;
                    }
                }
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
                // Not connected: the device is deleted on the server at once, passing the message
                // codes 8 and 19 to ApiRequests.
                if (!this.isConnect) {
                    ApiRequests.deleteBluetoothDevice(8, 19, this, mHandler, userId, bluetoothControl.getId(), token, TAG);

                } else {
                    // Connected: the delete command is "FF" joined with characters 2 to 13 of the
                    // serial (12 characters), and isDel makes the 0F reply or a refused write
                    // finish the deletion on the server.
                    String cmd = ConcatHelper.join("FF", serialNumber != null && !"".equals(serialNumber) ? serialNumber.substring(2, 14) : serialNumber);
                    isDel=true;
                    Log.e("发送删除命令","发送");
                    writeBleCommand(cmd);
                }
            }
        } else if (source == 1) {
            // Type 1 with status true only shows off; with status false the device is marked
            // disconnected and the disconnect dialog opens only while firstConnected is still
            // true, so once.
            if (message.status) {
                tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
            } else {
                Log.e("蓝牙连接", "连接已断开11111");

                isConnect = false;
                if (this.firstConnected) {
                    this.firstConnected = false;
                    showDisconnectDialog();

                }
            }
        } else if (source == 2) {
            // Type 2 is the connected event: both flags are set, the status turns green and later
            // disconnects no longer open the first-time dialog.
            isConnect = true;
            bleIsOpen = true;
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_on));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.green));
            firstConnected = false;
            //连接成功 关闭配对dialog
            Log.d(TAG, "receivedData: 发送message没有被拦截");
            // The connect timer and both dialogs are closed; isreturn is set so the onResume that
            // follows the dialog closing doesn't start another connection.
            cancelConnectTimer();
            if (this.connectDialog != null) {
                isreturn=true;
                this.connectDialog.dismiss();
            }
            if (this.dialogDeConnectd != null) {
                if (this.dialogDeConnectd.isShowing()) {
                    this.dialogDeConnectd.dismiss();
                    this.dialogDeConnectd.cancel();
                }
            }
            // On the first connection since onCreate, SynSendRunnable2 runs once after 1200 ms.
            if(isFirst){
                isFirst=false;
                mHandler.postDelayed(new SynSendRunnable2(this), 1200);

            }
            StringBuilder builder = new StringBuilder();
            String tagText = BuilderFormat.appendTag(TAG, "蓝牙连接", builder);
            CameraLogUtils.logAppended(new StringBuilder("配对成功：address："), address, "==", tagText);
        } else if (source == 3) {
            // Type 3 marks the device disconnected and shows off without opening any dialog.
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
        } else if (source == 4) {//扫描成功连接设备
            //广播名称
            String name = message.name;
            //广播地址
            String address = message.address;
            // Type 4 is a scan result; only an advertised name equal to bleName is used. Its
            // address is stored, scanning stops, and a reconnect follows 300 ms later.
            if (name.equals(bleName)) {
                this.address = address;
                BleManager.getInstance().stopScan();
                scheduleReconnect();
            }
        } else if (source == 6) {
            //接收反馈(接收消息)
            String message1 = message.message;
            CameraLogUtils.logLong(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder("总耗时"));
            // A reply starting with "0F", upper or lower case, closes the connecting state; with
            // isDel set, it finishes the deletion on the server, and otherwise it shows the toast
            // saying the device must be added again.
            if (message1 != null && (message1.startsWith("0F") || message1.startsWith("0f"))) {
                cancelConnectTimer();
                if (this.connectDialog != null) {
                    this.connectDialog.dismiss();
                }
                if(isDel){
                    ApiRequests.deleteBluetoothDevice(8, 19, this, mHandler, userId, bluetoothControl.getId(), token, TAG);

                }else{
                    Log.e("接收的数据","接收数据daozhe");
                    Toast.makeText(this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                }


            }
            // Every received message, 0F or not, is passed to mHandler as message 6.
            CommonUtils.sendHandlerMessage(mHandler, message1,6);

        } else if (source == 10) {
            // Type 10 shows off and starts a new scan whose results come back as type 4 events.
            Log.e("扫描设备","扫描设备kaishi");
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
            BleManager.getInstance().startScan();
        }



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logString(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        // Settings opens only once bluetoothControl exists; it passes the device as JSON for the
        // four Bluetooth types, bleId when known, and the device id and type.
        if (viewId == R.id.title_imgbtn_right) { //判断设备是否已经被删除
            if (bluetoothControl==null){
                return;
            }
            Intent maintenanceIntent = new Intent(this, LockOrBluetoothSetActivity.class );

            if ("BLUETOOTH_CONTROL".equals(deviceType) || deviceType.equals("BLUETOOTH_SM18BLE") || deviceType.equals("BLUETOOTH_092BLE1") || "BLUETOOTH_CONTROL_092".equals(deviceType)) {
                String content = mGson.toJson(bluetoothControl);
                maintenanceIntent.putExtra("bluetooth", content);
                Log.e("sssss", content);
            }

            if (!TextUtils.isEmpty(bleId)) {
                maintenanceIntent.putExtra("bleId", bleId);
            }
            maintenanceIntent.putExtra("deviceId", bluetoothDeviceId);
            maintenanceIntent.putExtra("deviceType", deviceType);
            startActivity(maintenanceIntent);
        } else if (viewId == R.id.imgbtn_sycn ||viewId == R.id.tv_sycn ) { //同步卡
            //弹窗选择同步类型
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            // A fresh sync-type dialog is built on each click, closing any previous one; the
            // choice goes to BleDetailDialogListener, and 32 is passed to DeviceOptionDialog.
            mSetDialog = new DeviceOptionDialog(32, "", this, R.style.DialogTheme, new BleDetailDialogListener(this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (viewId == R.id.imgbtn_share || viewId == R.id.tv_share ) {
            // The share JSON holds the user id, the current time in seconds, the device type, and
            // the device id under both bluetoothDeviceId and deviceId; a JSON failure is only
            // logged.
            try {
                JSONObject object = new JSONObject();
                //所属用户id
                object.put("userId", userId);
                //扫码时间
                object.put("time", TimeUtils2.currentTimeSeconds());
                object.put("deviceType", deviceType);
                object.put("bluetoothDeviceId", bluetoothControl.getId());
                object.put("deviceId", bluetoothControl.getId());
                String shareJson = object.toString();
                Intent intent = new Intent(this, Ble092ShareQrCodeActivity.class);
                intent.putExtra("shareJson", shareJson);
                startActivity(intent);
            } catch (Exception e) {
                CameraLogUtils.logException(e, new StringBuilder("Exception: "), TAG);
            }
        } else if (viewId == R.id.imgbtn_addcard || viewId == R.id.tv_addcard ) {
//            加卡页面
            Intent intent = new Intent(this, Ble092AddCardActivity.class);
            // Primary-user flag and device id are passed as strings, and the device record as Gson
            // JSON, which includes null fields because of serializeNulls.
            intent.putExtra("deviceId", "" + bluetoothControl.getId());
            intent.putExtra("primaryUser", "" + bluetoothControl.getPrimaryUser());
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("bluetooth", mGson.toJson(bluetoothControl));
            startActivity(intent);
        } else if (viewId == R.id.tv_push ||viewId == R.id.img_push ||viewId == R.id.img_open || viewId == R.id.tv_switch1) {
            // First switch: an empty address reopens the connecting dialog but doesn't stop the
            // click; Bluetooth off asks to enable it and stops.
            CameraLogUtils.logBooleanError(new StringBuilder("控制"), isConnect, "控制00");
            if (address == null || "".equals(address)) {
                CameraLogUtils.logBooleanError(new StringBuilder("控制"), isConnect, "控制11");
                isConnect = false;
                tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                showConnectingDialog();
            }
            CameraLogUtils.logBooleanError(new StringBuilder("控制"), isConnect, "控制22");
            if (!bleIsOpen) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                startActivityForResult(
                        new Intent(
                                BluetoothAdapter.ACTION_REQUEST_ENABLE),
                        10);
                return;
            }
            // While disconnected, the first click shows the connecting dialog and still goes on to
            // write, which can post message 7; a second click while still disconnected only shows
            // the disconnected toast and resets the counter.
            if (!isConnect) {
                if (reconnect != 0) {
                    reconnect = 0;
                    showToastShort(getString(R.string.add_bluetooth_disconnected));
                    return;
                }
                showConnectingDialog();
                reconnect++;
            }
            if (bluetoothControl == null || bluetoothControl.getProperties() == null || bluetoothControl.getProperties().size() == 0) {
                return;
            }
            CameraLogUtils.logBooleanError(new StringBuilder("控制"), isConnect, "控制");
            // Writes the value of every property with key "1", through writeBleCommand and its
            // validity check.
            for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                if (TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), "1")) {
                    writeBleCommand(bluetoothControl.getProperties().get(i).value);
                }
            }

        } else if (viewId == R.id.img_stop ||viewId == R.id.img_close ) {
            // Second switch uses the same checks as the first, then writes the value of every key
            // "2" property.
            if (address == null || "".equals(address)) {
                isConnect = false;
                tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
                tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
                showConnectingDialog();
            }
            if (!bleIsOpen) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                startActivityForResult(
                        new Intent(
                                BluetoothAdapter.ACTION_REQUEST_ENABLE),
                        10);
                return;
            }
            if (!isConnect) {
                if (reconnect != 0) {
                    reconnect = 0;
                    showToastShort(getString(R.string.add_bluetooth_disconnected));
                    return;
                }
                showConnectingDialog();
                reconnect++;
            }
            if (bluetoothControl == null || bluetoothControl.getProperties() == null || bluetoothControl.getProperties().size() == 0) {
                return;
            }
            for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                if (TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), "2")) {
                    writeBleCommand(bluetoothControl.getProperties().get(i).value);
                }
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing isShow makes onEventMainThread drop most events while hidden; clearing isreturn
        // lets the next onResume run its connection or offline setup again.
        this.isShow = false;
        this.isreturn=false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The views below must be bound before onResume, which writes to llShare, llAddcard,
        // tvValidTime and the switch labels.
        setContentView(R.layout.activity_ble092_detail);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgDeviceIcon = (ImageButton) findViewById(R.id.img_device_icon);
        tvBluetoothStatus = (TextView) findViewById(R.id.tv_bluetooth_status);
        tvValidTime = (TextView) findViewById(R.id.tv_validtime);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
//            门锁view
        imgOpen = (ImageView) findViewById(R.id.img_open);
        tvSwitch1 = (TextView) findViewById(R.id.tv_switch1);
        tvSwitch2 = (TextView) findViewById(R.id.tv_switch2);
        imgStop = (ImageView) findViewById(R.id.img_stop);
        imgClose = (ImageView) findViewById(R.id.img_close);

        imgbtnAddcard = (ImageButton) findViewById(R.id.imgbtn_addcard);
        tvAddcard = (TextView) findViewById(R.id.tv_addcard);
        llAddcard = (LinearLayout) findViewById(R.id.ll_addcard);
        imgbtnShare = (ImageButton) findViewById(R.id.imgbtn_share);
        tvShare = (TextView) findViewById(R.id.tv_share);
        llShare = (LinearLayout) findViewById(R.id.ll_share);
        imgbtnSycn = (ImageButton) findViewById(R.id.imgbtn_sycn);
        tvSycn = (TextView) findViewById(R.id.tv_sycn);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);

        imgbtnAddcard.setOnClickListener(this);
        tvAddcard.setOnClickListener(this);

            imgbtnShare.setOnClickListener(this);
            imgbtnSycn.setOnClickListener(this);
            tvSycn.setOnClickListener(this);
            tvShare.setOnClickListener(this);
            imgOpen.setOnClickListener(this);
            tvSwitch1.setOnClickListener(this);
            imgStop.setOnClickListener(this);
            imgClose.setOnClickListener(this);
        titleImgbtnRight.setOnClickListener(this);
        findViewById(R.id.img_push).setOnClickListener(this);
        findViewById(R.id.tv_push).setOnClickListener(this);

        // Lets the first connection event of this screen post SynSendRunnable2.
        isFirst = true;

        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        address = getIntent().getStringExtra("address");
        alias = getIntent().getStringExtra("alias");
        bleName = getIntent().getStringExtra("name");
        keyJson = getIntent().getStringExtra("keyJson");

        //注册EventBus
        EventBus.getDefault().register(this);
        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        accountGwell = sp.getString("userId", "");
        // The stored id is parsed only when not empty; Long.parseLong throws NumberFormatException
        // for any non-numeric text.
        if (!"".equals(sp.getString("userId", ""))) {
            userId = Long.parseLong(sp.getString("userId", ""));
        }

        // Gson settings: complex map keys are written as arrays, HTML characters are not escaped,
        // inner (non-static nested) classes are skipped, and null fields are written out.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        registerBack();
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        setBarTitle(deviceAlias);

        // Defaults to 0 when the extra is missing, which connectDeviceIfReady treats as no device.
        bluetoothDeviceId = getIntent().getLongExtra("bluetoothDeviceId", 0L);

        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));

        //启动蓝牙服务
        startService(intentService = new Intent(Ble092DetailActivity.this, BLEService.class));

        // The result is ignored here; applypermission calls initBle again and acts on its result.
        BleManager.getInstance().initBle();

        receiver = new Ble092DetailReceiver(this);
        // One receiver hears the app's device-list, connection, message and stop-connect actions
        // plus the adapter state, ACL connect and disconnect, and screen on and off.
        IntentFilter addAction = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", BluetoothAdapter.ACTION_STATE_CHANGED);
        CameraLogUtils.addFilterActions(addAction, BluetoothDevice.ACTION_ACL_DISCONNECTED, BluetoothDevice.ACTION_ACL_CONNECTED, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF);

        // Android 13 (TIRAMISU) and later register through CameraReceiverUtils; older versions use
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerBle092DetailReceiver(this, receiver, addAction);
        } else {
            registerReceiver(receiver, addAction);
        }

// 申请位置权限
        if((int) (PrefsUtils.getPreference(this,-1,"permission_location"))==-1){
            if (mLocationremindDialog != null) {
                mLocationremindDialog.dismiss();
                mLocationremindDialog = null;
            }
            mLocationremindDialog = new OptionDialog(29, getString(R.string.dialog_tips), getString(R.string.permission_remind_locoal),
                    this, R.style.DialogTheme,new LocationRemindListener(this));
            mLocationremindDialog.setCancelable(true);
            mLocationremindDialog.setCanceledOnTouchOutside(false);
            mLocationremindDialog.show();
        }else {
            applypermission();
        }

        findViewById(R.id.ll_btn_camera)
                .setOnClickListener(new Ble092DetailClickListener(this));

    }

    /**
     * 释放蓝牙资源
     */
    public void releaseController() {
        // The flag is cleared before disconnecting so that code reading isConnect during the
        // disconnect already sees it as false.
        isConnect = false;
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
    }

    public void writeBleCommand(String command) {
        //非管理员且不在有效期内
        if(vlidStartTime!=null&&vlidEndTime!=null){
            if(bluetoothControl.getPrimaryUser()==0){
                if(System.currentTimeMillis()<vlidStartTime||System.currentTimeMillis()>vlidEndTime){
                    titleImgbtnRight.postDelayed(new Ble092DataTimeoutToast(this),100);
                    return;
                }
            }
        }
        // An empty command shows "No data!" and writes nothing.
        if (command.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each space-separated token is one byte: the command "A0 01" becomes two bytes, and only
        // the first byte of each parsed token is used.
        String[] data = command.split(" ");
        try {
            byte[] b = new byte[data.length];
            for (int i = 0; i < data.length; i++) {
                byte[] ss = HexCodec.parseHexBytes(data[i]);
                b[i] = ss[0];
            }
            boolean isWrite = controller.writeBytes(b);
            Log.e("sss", "isWrite=" + isWrite);
            // A refused write finishes the deletion on the server while a delete is pending;
            // otherwise it posts message 7.
            if (!isWrite) {
                if(isDel){
                    ApiRequests.deleteBluetoothDevice(8, 19, this, mHandler, userId,bluetoothControl.getId(), token, TAG);

                }else {
                    mHandler.sendEmptyMessage(7);
                }
            }
        } catch (Exception e) {
            CameraLogUtils.logException(e, new StringBuilder("error:"), TAG);
            mHandler.sendEmptyMessage(7);
        }
    }

    /**
     * Returns the same field as getBluetoothControl.
     */
    public static BluetoothControlVo getBluetoothControlVo(Ble092DetailActivity activity) {
        return activity.bluetoothControl;
    }

    public static BluetoothControlVo getBluetoothControl(Ble092DetailActivity activity) {
        return activity.bluetoothControl;
    }

    public static void setBluetoothControlVo(Ble092DetailActivity activity, BluetoothControlVo bluetoothControl) {
        activity.bluetoothControl = bluetoothControl;
    }

    public static Gson getJsonParser(Ble092DetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(Ble092DetailActivity activity) {
        return activity.mHandler;
    }

    public static Long getUserId(Ble092DetailActivity activity) {
        return activity.userId;
    }

    public static String getToken(Ble092DetailActivity activity) {
        return activity.token;
    }

    /**
     * Returns the same field as getBluetoothDeviceId: the id from the intent extra, 0 when
     * missing.
     */
    public static Long getDeviceId(Ble092DetailActivity activity) {
        return activity.bluetoothDeviceId;
    }

    public static Long getBluetoothDeviceId(Ble092DetailActivity activity) {
        return activity.bluetoothDeviceId;
    }

    public static String getDeviceType(Ble092DetailActivity activity) {
        return activity.deviceType;
    }

    public static SharedPreferences getPreferences(Ble092DetailActivity activity) {
        return activity.sp;
    }

    public static SharedPreferences.Editor getPrefsEditor(Ble092DetailActivity activity) {
        return activity.editor;
    }

    /**
     * Primary users see the share entry; other users see the add-card entry.
     */
    public static LinearLayout getPrimaryUserLayout(Ble092DetailActivity activity) {
        // Returns llShare.
        return activity.llShare;
    }

    /**
     * Returns llAddcard, the add-card entry shown to non-primary users.
     */
    public static LinearLayout getSecondaryUserLayout(Ble092DetailActivity activity) {
        return activity.llAddcard;
    }

    public static TextView getValidityTextView(Ble092DetailActivity activity) {
        return activity.tvValidTime;
    }

    /**
     * Returns imgDeviceIcon.
     */
    public static ImageButton getSwitchView(Ble092DetailActivity activity) {
        return activity.imgDeviceIcon;
    }

    /**
     * Returns tvSwitch1, the label of the key "1" property.
     */
    public static TextView getPropertyOneTextView(Ble092DetailActivity activity) {
        return activity.tvSwitch1;
    }

    /**
     * Returns tvSwitch2, the label of the key "2" property.
     */
    public static TextView getPropertyTwoTextView(Ble092DetailActivity activity) {
        return activity.tvSwitch2;
    }

    /**
     * Returns tv2, not tv1, which holds the card-page log.
     */
    public static TextView getLogTextView(Ble092DetailActivity activity) {
        return activity.tv2;
    }

    /**
     * Returns the same view as getTvBluetoothStatus.
     */
    public static TextView getStatusTextView(Ble092DetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getTvBluetoothStatus(Ble092DetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static LinearLayout getCameraView(Ble092DetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static void setCameraInfo(Ble092DetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static List<RfRCOperateVo> getLogList(Ble092DetailActivity activity) {
        return activity.operateList;
    }

    public static void setLogList(Ble092DetailActivity activity, List<RfRCOperateVo> operateList) {
        activity.operateList = operateList;
    }

    public static RfRcLogAdapter getLogAdapter(Ble092DetailActivity activity) {
        return activity.adapter;
    }

    public static void setLogAdapter(Ble092DetailActivity activity, RfRcLogAdapter adapter) {
        activity.adapter = adapter;
    }

    /**
     * Returns the same connecting dialog as getConnectDialog.
     */
    public static ProgressDialog getLoadingDialog(Ble092DetailActivity activity) {
        return activity.connectDialog;
    }

    public static ProgressDialog getConnectDialog(Ble092DetailActivity activity) {
        return activity.connectDialog;
    }

    /**
     * Returns the disconnect AlertDialog, the same field as getDialogDeConnectd.
     */
    public static AlertDialog getProgressDialog(Ble092DetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static AlertDialog getDialogDeConnectd(Ble092DetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static DeviceOptionDialog getSetDialog(Ble092DetailActivity activity) {
        return activity.mSetDialog;
    }

    /**
     * Returns the current timer, or null once cancelled or before the first showConnectingDialog.
     */
    public static CountDownTimer getConnectTimer(Ble092DetailActivity activity) {
        return activity.connectTimer;
    }

    /**
     * Returns the BleManager singleton.
     */
    public static BleManager getController(Ble092DetailActivity activity) {
        return activity.controller;
    }

    /**
     * Returns the same field as getBleAddress.
     */
    public static String getAddress(Ble092DetailActivity activity) {
        return activity.address;
    }

    public static String getBleAddress(Ble092DetailActivity activity) {
        return activity.address;
    }

    /**
     * Replacing the address doesn't reconnect; the control clicks only read it to decide whether
     * to show the connecting dialog.
     */
    public static void setAddress(Ble092DetailActivity activity, String address) {
        activity.address = address;
    }

    public static String getBleName(Ble092DetailActivity activity) {
        return activity.bleName;
    }

    /**
     * Returns the same flag as isBleConnected.
     */
    public static boolean isConnect(Ble092DetailActivity activity) {
        return activity.isConnect;
    }

    public static boolean isBleConnected(Ble092DetailActivity activity) {
        return activity.isConnect;
    }

    /**
     * Sets the same flag as setBleConnected.
     */
    public static void setConnect(Ble092DetailActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    public static void setBleConnected(Ble092DetailActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    /**
     * Returns bleIsOpen, the flag set by applypermission or a connection, not a live query of the
     * adapter.
     */
    public static boolean isBluetoothEnabled(Ble092DetailActivity activity) {
        return activity.bleIsOpen;
    }

    /**
     * Setting this to true lets the control clicks skip the enable-Bluetooth request.
     */
    public static void setBleIsOpen(Ble092DetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    /**
     * Returns isShow, true between onResume and onStop.
     */
    public static boolean isShow(Ble092DetailActivity activity) {
        return activity.isShow;
    }

    /**
     * After a first connection, or a failed one, a later disconnect no longer opens the dialog.
     */
    public static void onConnected(Ble092DetailActivity activity) {
        activity.firstConnected = false;
    }

    /**
     * Has the same effect as onConnected.
     */
    public static void resetState(Ble092DetailActivity activity) {
        activity.firstConnected = false;
    }

    /**
     * Shows the connecting dialog, marks the device disconnected and restarts the connect timer.
     */
    public static void connectBle(Ble092DetailActivity activity) {
        activity.showConnectingDialog();
    }

    /**
     * Goes through connectDeviceIfReady, so it schedules a connection only with a network and a
     * non-zero device id.
     */
    public static void onControlSuccess(Ble092DetailActivity activity) {
        activity.connectDeviceIfReady();
    }

    /**
     * This and the following show methods all display the text as a short toast and differ only in
     * name.
     */
    public static void showErrorMessage(Ble092DetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showMessage(Ble092DetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showControlSuccessOffline(Ble092DetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showSyncError(Ble092DetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showControlFailed(Ble092DetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showDeleteSuccess(Ble092DetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showConnectFailed(Ble092DetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showSyncFailed(Ble092DetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showDeleteFailed(Ble092DetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showDisconnectedHintForSync(Ble092DetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showOpenBleHintForSync(Ble092DetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showControlSuccess(Ble092DetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showDisconnectedHint(Ble092DetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showOpenBleHint(Ble092DetailActivity activity, String text) {
        activity.showToastShort(text);
    }

    /**
     * Sends the view through the same click routing as onClick.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }

    /**
     * Acts as a tap on the camera entry by calling a new Ble092DetailClickListener with
     * imgBtnCamera.
     */
    public void onViewClicked() {
        new Ble092DetailClickListener(this).onClick(imgBtnCamera);
    }
}
