/*
 * Runs the screen for a single Bluetooth LE device: it binds the views, reads the device identity
 * from the launching intent and the user's token and id from shared preferences, starts
 * BLEService, registers a broadcast receiver and asks the BleManager singleton to connect. Every
 * outgoing command is built as a space-separated hex string; each token becomes one byte and the
 * array goes out through controller.writeBytes. A failed write or an exception posts code 17 on
 * the sync paths and code 7 on the control and status paths to mHandler. BLE events reach
 * onEventMainThread through EventBus, which updates the status text and the shared flags
 * isConnect, firstConnected, isShow and isFirst. Sync runs step by step: step 0 sends the phone
 * clock, later steps send cards, and the closing step reports success to the server through
 * ApiRequests.
 */
package com.sylator.xhouse.iot.ui.activity;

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

import codec.HexCodec;
import app.constants.AppConstants;
import format.LogFormatter;
import app.compat.PermissionRequester;
import strings.StringHelper;
import text.StringBuilderUtils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Most instance state is reachable through the static accessors below, so handler, receiver,
 * runnable and listener objects created with this activity can read and change it without going
 * through the instance methods.
 */
public class BleTKMDetailActivity extends BaseActivity {
    public static final int DEFAULT_CODE;
    private RfRcLogAdapter adapter;
    private String address;
    String alias;
    String bleId;
    private String bleName;
    private BluetoothControlVo bluetoothControl;
    private Long bluetoothDeviceId;
    /**
     * Card list that sendSyncData sends in groups of 16, one group per step. When it is null or
     * empty, that method takes the branch that sends an empty group or the end marker.
     */
    List<BleCardListVo> cardList;
    /**
     * Cards that sendSyncCard sends one at a time. Position sycnNum - 1 selects the current card.
     */
    List<BleCardListVo> chooseCardList;
    /**
     * Created on first use by showConnectingDialog and reused afterwards. It is dismissed on a
     * connect event, on an "0F" reply and in onDestroy.
     */
    private ProgressDialog connectDialog;
    /**
     * Non-null only while a connect attempt is counting down. cancelConnectTimer cancels it and
     * sets it back to null.
     */
    private CountDownTimer connectTimer;
    private String deviceAlias;
    private String deviceType;
    private AlertDialog dialogDeConnectd;
    private SharedPreferences.Editor editor;
    ImageView imgClose;
    ImageButton imgDeviceIcon;
    ImageView imgOpen;
    ImageView imgStop;
    ImageButton imgbtnAddcard;
    ImageButton imgbtnShare;
    ImageButton imgbtnSycn;
    private Intent intentService;
    /**
     * Set by the type-0 event just before the delete command is sent. While it is set, a failed
     * write in sendCommand and an "0F" reply both delete the device on the server instead of
     * reporting message 7 or a toast.
     */
    boolean isDel;
    /**
     * True from onCreate until the first connect event, so the delayed sync run is scheduled at
     * most once per screen.
     */
    boolean isFirst;
    boolean isSynSend;
    /**
     * JSON list of PropertyVo taken from the intent. onResume parses it only when there is no
     * network and rebuilds bluetoothControl from it.
     */
    String keyJson;
    LinearLayout llAddcard;
    LinearLayout llShare;
    private Gson mGson;
    private DeviceOptionDialog mSetDialog;
    String name;
    private List<RfRCOperateVo> operateList;
    private BleTKMDetailReceiver receiver;
    /**
     * 重连次数
     */
    int reconnect;
    private SharedPreferences sp;
    /**
     * Subtracted from the current time when data arrives (event type 6) to log how long the
     * exchange took.
     */
    long stimel;
    ImageButton titleImgbtnRight;
    private String token;
    TextView tv1;
    TextView tv2;
    TextView tvAddcard;
    TextView tvBluetoothStatus;
    TextView tvShare;
    TextView tvSwitch1;
    TextView tvSwitch2;
    TextView tvSycn;
    TextView tvValidTime;
    TextView tv_switch3;
    TextView tv_switch4;
    private Long userId;
    /**
     * Millisecond bounds compared with System.currentTimeMillis() in sendCommand when the user is
     * not the primary user. They are unboxed there, so they must be set before such a user sends.
     */
    Long vlidEndTime;
    Long vlidStartTime;
    /**
     * Singleton that carries every write, scan stop and disconnect made by this screen.
     */
    private BleManager controller = BleManager.getInstance();
    /**
     * Set true by the type-2 connected event or by the static setters. It is cleared by the
     * disconnect events, showConnectingDialog and releaseController. The type-0 event reads it to
     * decide whether the delete goes straight to the server or first sends a command.
     */
    private boolean isConnect = false;
    private boolean bleIsOpen = false;
    /**
     * Starts true so that only the first disconnect after opening shows the disconnect dialog. A
     * connect event or that first disconnect clears it.
     */
    private boolean firstConnected = true;
    /**
     * Gates onEventMainThread. onResume and event types 0 and 10 set it true, and onStop sets it
     * false. While it is false, every other event type is dropped.
     */
    private boolean isShow = false;
    String tv2Str = "接受:";
    /**
     * 1-based position into chooseCardList for sendSyncCard. With 3 chosen cards, values 1 to 3
     * send a card and 4 takes the completion branch.
     */
    int sycnNum = 0;
    /**
     * Receives code 6 for incoming data, code 7 for control and status write failures and code 17
     * for sync write failures. It also runs the delayed runnables posted by this screen.
     */
    private Handler mHandler = new BleTkmDetailHandler(this);
    int num = 0;
    /**
     * Accumulates each card-sync command built by sendSyncData, joined with "=====", and is shown
     * in tv1, so the text grows for as long as the screen stays open.
     */
    String tvStr = "";

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Plain static getters and setters follow; none of them checks its argument or the activity
     * state.
     */
    public static String getToken(BleTKMDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTv2(BleTKMDetailActivity activity) {
        return activity.tv2;
    }

    public static TextView getTvBluetoothStatus(BleTKMDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getTvSwitch1(BleTKMDetailActivity activity) {
        return activity.tvSwitch1;
    }

    public static TextView getTvSwitch2(BleTKMDetailActivity activity) {
        return activity.tvSwitch2;
    }

    public static TextView getTvValidTime(BleTKMDetailActivity activity) {
        return activity.tvValidTime;
    }

    public static TextView getTvSwitch3(BleTKMDetailActivity activity) {
        return activity.tv_switch3;
    }

    public static TextView getTvSwitch4(BleTKMDetailActivity activity) {
        return activity.tv_switch4;
    }

    public static Long getUserId(BleTKMDetailActivity activity) {
        return activity.userId;
    }

    public static void setAdapter(BleTKMDetailActivity activity, RfRcLogAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setAddress(BleTKMDetailActivity activity, String address) {
        activity.address = address;
    }

    public static void setBleIsOpen(BleTKMDetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setBluetoothControl(BleTKMDetailActivity activity, BluetoothControlVo bluetoothControl) {
        activity.bluetoothControl = bluetoothControl;
    }

    /**
     * Clears firstConnected, so a later disconnect event no longer shows the disconnect dialog.
     */
    public static void resetFirstConnected(BleTKMDetailActivity activity) {
        activity.firstConnected = false;
    }

    public static void setIsConnect(BleTKMDetailActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    public static void setIsShow(BleTKMDetailActivity activity, boolean isShow) {
        activity.isShow = isShow;
    }

    public static void setOperateList(BleTKMDetailActivity activity, List<RfRCOperateVo> operateList) {
        activity.operateList = operateList;
    }

    /**
     * 显示连接中对话框并启动连接计时
     */
    public static void showConnectingDialog(BleTKMDetailActivity activity) {
        // A single dialog object is reused: a visible one is dismissed, then set up again and
        // shown, so repeated connects never stack dialogs.
        if (activity.connectDialog != null) {
            activity.connectDialog.dismiss();
        } else {
            activity.connectDialog = new ProgressDialog(activity);
        }
        // The state reads as disconnected until a type-2 event confirms the link.
        activity.isConnect = false;
        activity.connectDialog.setMessage(activity.getString(R.string.lock_or_bluetooth_txt_connecting));
        activity.connectDialog.setIndeterminate(true);
        activity.connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.connectDialog.setCancelable(true);
        activity.connectDialog.setCanceledOnTouchOutside(false);
        activity.connectDialog.show();

        // The key listener is attached after show(); the dialog is cancelable, so the back key can
        // leave it.
        activity.connectDialog.setOnKeyListener(new BleTKMDetailKeyListener(activity));
        // Any earlier countdown is stopped before a new one starts, so only one timer can fire its
        // timeout per connect attempt.
        activity.cancelConnectTimer();

        activity.connectTimer = new BleTKMConnectTimer(activity).start();
    }

    public static void stopConnectTimer(BleTKMDetailActivity activity) {
        activity.cancelConnectTimer();
    }

    public static void startBleCheck(BleTKMDetailActivity activity) {
        activity.checkBleAndConnect();
    }

    /**
     * 按开关序号取开关文字
     */
    public static String getSwitchText(BleTKMDetailActivity activity, int index) {
        // Index 1 to 4 picks the matching switch label through CameraLogUtils.getText; any other
        // index, such as 0 or 5, yields "1".
        switch (index) {
            case 1:
                return CameraLogUtils.getText(activity.tvSwitch1);
            case 2:
                return CameraLogUtils.getText(activity.tvSwitch2);
            case 3:
                return CameraLogUtils.getText(activity.tv_switch3);
            case 4:
                return CameraLogUtils.getText(activity.tv_switch4);
            default:
                return "1";
        }
    }

    /**
     * 发送同步数据
     */
    public static void sendSyncData(BleTKMDetailActivity activity, int fag) {
        // Card type that marks a password entry. It is compared with equals against getCardType,
        // so the card type must be an Integer 5 and not some other number type.
        Integer passwordType = 5;
        // Step 0 only pushes the phone's current date and time to the device and returns; higher
        // steps send card groups.
        if (fag == 0) {
//            保存同步时间
            Calendar calendar = Calendar.getInstance();
            // Two-digit year so it fits one byte, e.g. 2025 gives 25. Calendar.MONTH counts from
            // 0, hence the +1 below: January gives 1.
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
            // Clock command: "10", then bleId, then year, month, day, hour, minute and second,
            // each formatted by CommonUtils.toHexByte.
            String cmdType = "10" + activity.bleId;
            cmdType = cmdType +
                    CommonUtils.toHexByte(year) +
                    CommonUtils.toHexByte(month) +
                    CommonUtils.toHexByte(day) +
                    CommonUtils.toHexByte(hour) +
                    CommonUtils.toHexByte(minute) +
                    CommonUtils.toHexByte(second);

            if (cmdType.equals("")) {
                Toast.makeText(
                        activity,
                        "No data!", Toast.LENGTH_SHORT)
                        .show();
            } else {

                // The tokens that come back are decoded one by one below; each must be a single
                // hex byte.
                String[] split = CameraLogUtils.concatAndSplit("发送命令Data: ", cmdType, activity.TAG, " ");
                try {
                    byte[] bytes = new byte[split.length];
                    for (int i = 0; i < split.length; i++) {
                        // Only the first decoded byte of each token is kept, so a token such as
                        // "1A" gives one byte and any longer token loses its extra bytes.
                        bytes[i] = HexCodec.hexToBytes(split[i])[0];
                    }

                    // writeBytes returns false when the write could not be issued; that case and
                    // any exception post code 17 so the handler can report the failed sync.
                    boolean isWrite = activity.controller.writeBytes(bytes);
                    if (!isWrite) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
            // Nothing else is sent in step 0, whatever the card list holds.
            return;
        }

        // Every later step starts with "12" and bleId, followed by a two-byte step number and then
        // card records.
        String cmdType = "12" + activity.bleId;
        //同步所有卡，时间，用户，进入菜单
        if (activity.cardList != null && activity.cardList.size() > 0) {
            // The progress dialog stays up across steps and is hidden only by the completion
            // branch.
            activity.showProDialog(activity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
            String command;
            // Step fag covers cards (fag-1)*16 to fag*16-1, so the branch runs while that start
            // index lies inside the list. With 20 cards, steps 1 and 2 send cards, and step 3
            // (start 32) takes the completion branch.
            if ((fag - 1) * 16 < activity.cardList.size()) {
//                同步卡
                /**
                 * 计算当前组数
                 * */
                command = StringBuilderUtils.newBuilder(cmdType)
                        .append(CommonUtils.toHexWord(fag).substring(0, 2))
                        .append(" ")
                        .append(CommonUtils.toHexWord(fag).substring(2, 4))
                        .append(" ").toString();

                // Index of the last group, counted from 0: 20 cards give 19/16 = 1 and 16 cards
                // give 15/16 = 0. If groupa is at least fag, another group follows, so the current
                // group is full and all 16 indices exist.
                int groupa = (activity.cardList.size() - 1) / 16;
                if (groupa >= fag) {
                    CameraLogUtils.logIntPair(groupa, fag, "===", "发送ssss");
                    for (int j = 0; j < 16; j++) {
                        int index = (fag - 1) * 16 + j;
                        // cardType is built from command, which already holds the header and every
                        // earlier card, so each card's bytes are appended to the previous ones and
                        // one write carries the whole group. Each record opens with "0" plus the
                        // card type, e.g. "05" for a password.
                        String cardType = StringBuilderUtils.builderOf(command, "0")
                                .append(activity.cardList.get(index).getCardType()).toString();
                        // A password must be exactly 6 characters. Otherwise the method returns
                        // before any write, so nothing at all is sent for this step.
                        if (activity.cardList.get(index).getCardType().equals(passwordType)) {
                            if (activity.cardList.get(index).getPassword() == null || activity.cardList.get(index).getPassword().length() != 6) {
                                return;
                            }
                            // Each password character is emitted as its own byte behind a "0". The
                            // last character is appended directly and closed with a space, ready
                            // for the next field.
                            StringBuilder sb = StringBuilderUtils.builderOf(cardType, " 0");
                            CardCommandHelper.appendPasswordRange(activity.cardList.get(index), 0, 1, sb, " 0");
                            CardCommandHelper.appendPasswordRange(activity.cardList.get(index), 1, 2, sb, " 0");
                            CardCommandHelper.appendPasswordRange(activity.cardList.get(index), 2, 3, sb, " 0");
                            CardCommandHelper.appendPasswordRange(activity.cardList.get(index), 3, 4, sb, " 0");
                            CardCommandHelper.appendPasswordRange(activity.cardList.get(index), 4, 5, sb, " 0");
                            command = sb.append(activity.cardList.get(index).getPassword().substring(5, 6))
                                    .append(" ").toString();
                        } else {
                            // A card number must be exactly 8 characters. After the two "00" bytes
                            // it is cut into four 2-character segments, one byte each.
                            if (activity.cardList.get(index).getCardNo() == null || activity.cardList.get(index).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder sb = StringBuilderUtils.builderOf(cardType, " 00 00 ");
                            CardCommandHelper.appendCardNoSegment(activity.cardList.get(index), 0, 2, sb, " ");
                            CardCommandHelper.appendCardNoSegment(activity.cardList.get(index), 2, 4, sb, " ");
                            CardCommandHelper.appendCardNoSegment(activity.cardList.get(index), 4, 6, sb, " ");
                            command = CardCommandHelper.appendCardNoRange(activity.cardList.get(index), 6, 8, sb, " ");
                        }
                        // Validity dates are added only when both start and end are present. Each
                        // is split on "-" and needs at least three parts, and the year part must
                        // be at least 4 characters long, since characters 2 to 4 are taken (e.g.
                        // "25" from "2025").
                        if (activity.cardList.get(index).getValidStartTime() != null && activity.cardList.get(index).getValidEndTime() != null) {
                            String[] splitStart = activity.cardList.get(index).getValidStartTime().split("-");
                            String[] splitEnd = activity.cardList.get(index).getValidEndTime().split("-");
                            StringBuilder sb = StringBuilderUtils.newBuilder(command);
                            CardCommandHelper.appendMappedRange(splitStart[0], 2, 4, sb);

                            sb.append(CommonUtils.formatHexByteString(splitStart[1]));
                            sb.append(CommonUtils.formatHexByteString(splitStart[2]));


                            CardCommandHelper.appendMappedRange(splitEnd[0], 2, 4, sb);
                            StringBuilder endBuilder = sb.append(CommonUtils.formatHexByteString(splitEnd[1]));

                            // The end day closes the record; command now holds the group up to
                            // this card.
                            command = CardCommandHelper.appendMappedText(splitEnd[2], endBuilder);
                        }

                    }
                } else {
                    // Last, partial group: by this point groupa equals fag - 1, so the loop runs
                    // from the group start to the end of the list. With 20 cards it covers indices
                    // 16 to 19.
                    for (int j = groupa * 16; j < activity.cardList.size(); j++) {
                        String cardType = StringBuilderUtils.builderOf(command, "0")
                                .append(activity.cardList.get(j).getCardType()).toString();
                        if (activity.cardList.get(j).getCardType().equals(passwordType)) {
                            if (activity.cardList.get(j).getPassword() == null || activity.cardList.get(j).getPassword().length() != 6) {
                                return;
                            }
                            StringBuilder sb = StringBuilderUtils.builderOf(cardType, " 0");
                            CardCommandHelper.appendPasswordRange(activity.cardList.get(j), 0, 1, sb, " 0");
                            CardCommandHelper.appendPasswordRange(activity.cardList.get(j), 1, 2, sb, " 0");
                            CardCommandHelper.appendPasswordRange(activity.cardList.get(j), 2, 3, sb, " 0");
                            CardCommandHelper.appendPasswordRange(activity.cardList.get(j), 3, 4, sb, " 0");
                            CardCommandHelper.appendPasswordRange(activity.cardList.get(j), 4, 5, sb, " 0");
                            command = sb.append(activity.cardList.get(j).getPassword().substring(5, 6))
                                    .append(" ").toString();
                        } else {
                            if (activity.cardList.get(j).getCardNo() == null || activity.cardList.get(j).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder sb = StringBuilderUtils.builderOf(cardType, " 00 00 ");
                            CardCommandHelper.appendCardNoSegment(activity.cardList.get(j), 0, 2, sb, " ");
                            CardCommandHelper.appendCardNoSegment(activity.cardList.get(j), 2, 4, sb, " ");
                            CardCommandHelper.appendCardNoSegment(activity.cardList.get(j), 4, 6, sb, " ");
                            command = CardCommandHelper.appendCardNoRange(activity.cardList.get(j), 6, 8, sb, " ");
                        }
                        if (activity.cardList.get(j).getValidStartTime() != null && activity.cardList.get(j).getValidEndTime() != null) {
                            String[] splitStart = activity.cardList.get(j).getValidStartTime().split("-");
                            String[] splitEnd = activity.cardList.get(j).getValidEndTime().split("-");
                            StringBuilder sb = StringBuilderUtils.newBuilder(command);
                            CardCommandHelper.appendMappedRange(splitStart[0], 2, 4, sb);

                            sb.append(CommonUtils.formatHexByteString(splitStart[1]));
                            sb.append(CommonUtils.formatHexByteString(splitStart[2]));


                            CardCommandHelper.appendMappedRange(splitEnd[0], 2, 4, sb);
                            StringBuilder endBuilder = sb.append(CommonUtils.formatHexByteString(splitEnd[1]));

                            command = CardCommandHelper.appendMappedText(splitEnd[2], endBuilder);
                        }

                    }
                }
            } else {
                // Every card has been sent: the "00 00" step header becomes the end marker, the
                // server is told the sync succeeded and the progress dialog is closed. The marker
                // is still written below.
                command = StringBuilderUtils.concat(cmdType, "00 00");
                ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId, activity.bluetoothDeviceId, activity.token, activity.TAG);
                activity.hindProDialog();
                activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
            }

            if (command.equals("")) {
                Toast.makeText(
                        activity,
                        "No data!", Toast.LENGTH_SHORT)
                        .show();
            } else {

                Log.d(activity.TAG, "发送命令Data length: " + command.length());
                // Each command sent is appended to tvStr and the whole history is shown in tv1.
                String text = activity.tvStr = StringHelper.join(new StringBuilder(), activity.tvStr, command, "=====");
                activity.tv1.setText(text);
                // This path splits on single spaces directly, so double spaces would produce empty
                // tokens and throw in the decode loop, which then posts code 17.
                String[] split = command.split(" ");
                try {
                    byte[] bytes = new byte[split.length];
                    for (int i = 0; i < split.length; i++) {
                        bytes[i] = HexCodec.hexToBytes(split[i])[0];
                    }

                    boolean isWrite = activity.controller.writeBytes(bytes);
                    if (!isWrite) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }

        } else {

            // No cards: any step other than -1 sends step header 00 01 with a run of FF bytes as
            // an empty record. Step -1 sends the "00 00" end marker and reports success to the
            // server.
            String command;
            if (fag != -1) {
                command = StringBuilderUtils.concat(cmdType, "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF");
                if (command.equals("")) {
                    Toast.makeText(
                            activity,
                            "No data!", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
            } else {
                command = StringBuilderUtils.concat(cmdType, "00 00");
                ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId, activity.bluetoothDeviceId, activity.token, activity.TAG);
                activity.hindProDialog();
                activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
            }

            String[] split = CardCommandHelper.logAndSplit("发送命令Data: ", command, activity.TAG, " ");
            try {
                byte[] bytes = new byte[split.length];
                for (int i = 0; i < split.length; i++) {
                    bytes[i] = HexCodec.hexToBytes(split[i])[0];
                }

                boolean isWrite = activity.controller.writeBytes(bytes);
                if (!isWrite) {
                    activity.mHandler.sendEmptyMessage(17);
                }
            } catch (Exception e) {
                CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                activity.mHandler.sendEmptyMessage(17);
            }
        }

    }

    /**
     * 发送同步卡数据
     * 同步状态为2时发送14，否则发送13
     */
    public static void sendSyncCard(BleTKMDetailActivity activity, int flag) {
        // Step 0 sends the same clock command as sendSyncData. Unlike that method, it shows no
        // toast on empty data.
        if (flag == 0) {
//            保存同步时间
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            String cmdType = "10" + activity.bleId;
            cmdType = cmdType +
                    CommonUtils.toHexByte(year) +
                    CommonUtils.toHexByte(month) +
                    CommonUtils.toHexByte(day) +
                    CommonUtils.toHexByte(hour) +
                    CommonUtils.toHexByte(minute) +
                    CommonUtils.toHexByte(second);

            if (!cmdType.equals("")) {

                String[] split = CameraLogUtils.concatAndSplit("发送命令Data: ", cmdType, activity.TAG, " ");
                try {
                    byte[] bytes = new byte[split.length];
                    for (int i = 0; i < split.length; i++) {
                        bytes[i] = HexCodec.hexToBytes(split[i])[0];
                    }

                    boolean isWrite = activity.controller.writeBytes(bytes);
                    if (!isWrite) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }

            return;
        }
        // A null chooseCardList makes the call do nothing. Otherwise sycnNum within the list sends
        // that one card, and a higher value reports all chosen cards to the server.
        if (activity.chooseCardList != null) {
            if (activity.sycnNum <= activity.chooseCardList.size()) {
                // "13" is the default command; cards whose sync status is 2 use "14" instead.
                // getSyncStatus is unboxed, so it must not be null.
                String cmdType = "13" + activity.bleId;
//            更新
                if (activity.chooseCardList.get(activity.sycnNum - 1).getSyncStatus().intValue() == 2) {
                    cmdType = "14" + activity.bleId;
                }
                /**
                 * 卡类型5为密码，其余按卡号发送
                 * */
                String cardType = StringBuilderUtils.builderOf(cmdType, "0")
                        .append(activity.chooseCardList.get(activity.sycnNum - 1).getCardType()).toString();
                // The card type is compared with the Integer 5 here instead of a local constant,
                // with the same password and card-number layout as in sendSyncData.
                if (activity.chooseCardList.get(activity.sycnNum - 1).getCardType().equals(5)) {
                    if (activity.chooseCardList.get(activity.sycnNum - 1).getPassword() == null || activity.chooseCardList.get(activity.sycnNum - 1).getPassword().length() != 6) {
                        return;
                    }
                    StringBuilder sb = StringBuilderUtils.builderOf(cardType, " 0");
                    CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 0, 1, sb, " 0");
                    CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 1, 2, sb, " 0");
                    CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 2, 3, sb, " 0");
                    CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 3, 4, sb, " 0");
                    CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 4, 5, sb, " 0");
                    cardType = sb.append(activity.chooseCardList.get(activity.sycnNum - 1).getPassword().substring(5, 6))
                            .append(" ").toString();
                } else {
                    if (activity.chooseCardList.get(activity.sycnNum - 1).getCardNo() == null || activity.chooseCardList.get(activity.sycnNum - 1).getCardNo().length() != 8) {
                        return;
                    }
                    StringBuilder sb = StringBuilderUtils.builderOf(cardType, " 00 00 ");
                    CardCommandHelper.appendCardNoSegment(activity.chooseCardList.get(activity.sycnNum - 1), 0, 2, sb, " ");
                    CardCommandHelper.appendCardNoSegment(activity.chooseCardList.get(activity.sycnNum - 1), 2, 4, sb, " ");
                    CardCommandHelper.appendCardNoSegment(activity.chooseCardList.get(activity.sycnNum - 1), 4, 6, sb, " ");
                    cardType = CardCommandHelper.appendCardNoRange(activity.chooseCardList.get(activity.sycnNum - 1), 6, 8, sb, " ");
                }
                // Status-2 ("14") commands carry only the type and the card number or password;
                // the validity dates are appended only for other statuses when both dates exist.
                if (activity.chooseCardList.get(activity.sycnNum - 1).getSyncStatus().intValue() != 2
                        && activity.chooseCardList.get(activity.sycnNum - 1).getValidStartTime() != null
                        && activity.chooseCardList.get(activity.sycnNum - 1).getValidEndTime() != null) {
                    String[] splitStart = activity.chooseCardList.get(activity.sycnNum - 1).getValidStartTime().split("-");
                    String[] splitEnd = activity.chooseCardList.get(activity.sycnNum - 1).getValidEndTime().split("-");
                    StringBuilder sb = StringBuilderUtils.newBuilder(cardType);
                    CardCommandHelper.appendMappedRange(splitStart[0], 2, 4, sb);

                    sb.append(CommonUtils.formatHexByteString(splitStart[1]));
                    sb.append(CommonUtils.formatHexByteString(splitStart[2]));


                    CardCommandHelper.appendMappedRange(splitEnd[0], 2, 4, sb);
                    StringBuilder endBuilder = sb.append(CommonUtils.formatHexByteString(splitEnd[1]));

                    cardType = CardCommandHelper.appendMappedText(splitEnd[2], endBuilder);
                }
                if (!cardType.equals("")) {

                    String[] split = CameraLogUtils.concatAndSplit("发送命令Data: ", cardType, activity.TAG, " ");
                    try {
                        byte[] bytes = new byte[split.length];
                        for (int i = 0; i < split.length; i++) {
                            bytes[i] = HexCodec.hexToBytes(split[i])[0];
                        }
                        // The bound is checked again before the write, so a card number past the
                        // end of the list sends nothing here.
                        if (activity.sycnNum <= activity.chooseCardList.size() && !activity.controller.writeBytes(bytes)) {
                            activity.mHandler.sendEmptyMessage(17);
                        }

                    } catch (Exception e) {
                        CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(17);
                    }
                }

            } else {
                // Completion: the ids of all chosen cards are sent as strings to the server
                // together with the device id from bluetoothControl, which must be set by then.
                List<String> data = new ArrayList<>();
                for (int i = 0; i < activity.chooseCardList.size(); i++) {
                    data.add("" + activity.chooseCardList.get(i).getId());
                }
                ApiRequests.bluetoothSyncSuccessForCards(activity, activity.userId, activity.token, data, activity.bluetoothControl.getId(), activity.mHandler, activity.TAG);
                activity.hindProDialog();
            }
        }
    }

    /**
     * 发送状态查询命令
     */
    public static void sendStatusRequest(BleTKMDetailActivity activity) {
        // Status query: "16" plus bleId, with no payload. A failed write posts code 7, the same
        // code as a failed control command.
        String[] split = CardCommandHelper.logAndSplit("发送命令Data: ", "16" + activity.bleId, activity.TAG, " ");
        try {
            byte[] bytes = new byte[split.length];
            for (int i = 0; i < split.length; i++) {
                bytes[i] = HexCodec.hexToBytes(split[i])[0];
            }
            boolean isWrite = activity.controller.writeBytes(bytes);
            Log.e("sss", "isWrite=" + isWrite);
            if (!isWrite) {
                activity.mHandler.sendEmptyMessage(7);
            }
        } catch (Exception e) {
            CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
            activity.mHandler.sendEmptyMessage(7);
        }
    }

    /**
     * This and the other toast helpers in the class all forward the text to showToastShort
     * unchanged.
     */
    public static void showToast(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showShortToast(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void toastShort(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showMessage(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showTip(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showHint(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showNotice(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void displayToast(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void displayMessage(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static RfRcLogAdapter getAdapter(BleTKMDetailActivity activity) {
        return activity.adapter;
    }

    public static void displayTip(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String getAddress(BleTKMDetailActivity activity) {
        return activity.address;
    }

    public static void notifyShort(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static boolean getBleIsOpen(BleTKMDetailActivity activity) {
        return activity.bleIsOpen;
    }

    public static void promptShort(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String getBleName(BleTKMDetailActivity activity) {
        return activity.bleName;
    }

    public static BluetoothControlVo getBluetoothControl(BleTKMDetailActivity activity) {
        return activity.bluetoothControl;
    }

    public static Long getBluetoothDeviceId(BleTKMDetailActivity activity) {
        return activity.bluetoothDeviceId;
    }

    public static ProgressDialog getConnectDialog(BleTKMDetailActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(BleTKMDetailActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(BleTKMDetailActivity activity) {
        return activity.controller;
    }

    public static AlertDialog getDialogDeConnectd(BleTKMDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(BleTKMDetailActivity activity) {
        return activity.editor;
    }

    public static boolean getIsConnect(BleTKMDetailActivity activity) {
        return activity.isConnect;
    }

    public static boolean getIsShow(BleTKMDetailActivity activity) {
        return activity.isShow;
    }

    public static LinearLayout getLlAddcard(BleTKMDetailActivity activity) {
        return activity.llAddcard;
    }

    public static LinearLayout getLlShare(BleTKMDetailActivity activity) {
        return activity.llShare;
    }

    public static Gson getGson(BleTKMDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(BleTKMDetailActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(BleTKMDetailActivity activity) {
        return activity.mSetDialog;
    }

    public static List<RfRCOperateVo> getOperateList(BleTKMDetailActivity activity) {
        return activity.operateList;
    }

    /**
     * 停止连接计时
     */
    public final void cancelConnectTimer() {
        // Can be called any number of times: once the field is null, later calls do nothing.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    public final void scheduleDelayedConnect() {
        // new Handler() binds to the calling thread's looper; the scan-result event calls this on
        // the main thread, so the connect runnable runs there after 300 ms.
        new Handler().postDelayed(new BleTkmConnectRunnable(this), 300L);
    }

    /**
     * 检查蓝牙开启情况
     */
    public final void checkBleAndConnect() {
        // No network (type -1) skips the connect entirely, as does a device id of null or 0, the
        // intent default when no id was passed.
        if (NetworkUtil.getNetworkType(this) == -1) {
            return;
        }
        if (bluetoothDeviceId == null || bluetoothDeviceId == 0) {
            return;
        }
        mHandler.postDelayed(new BleTKMDetailRunnable(this), 200L);

    }

    /**
     * 发送控制命令
     */
    public final void sendCommand(String s) {
        // A user who is not the primary user may send only between vlidStartTime and vlidEndTime,
        // both ends included. Outside that window, DataTimeoutRunnable is posted on the title
        // button after 100 ms and nothing is written.
        if (bluetoothControl.getPrimaryUser() == 0 && (System.currentTimeMillis() < vlidStartTime || System.currentTimeMillis() > vlidEndTime)) {
            titleImgbtnRight.postDelayed(new DataTimeoutRunnable(this), 100L);
            return;
        }
        if (s.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] split = CameraLogUtils.concatAndSplit("发送命令Data: ", s, TAG, " ");
        try {
            byte[] bytes = new byte[split.length];
            for (int i = 0; i < split.length; i++) {
                bytes[i] = HexCodec.hexToBytes(split[i])[0];
            }

            boolean isWrite = controller.writeBytes(bytes);
            Log.e("sss", "isWrite=" + isWrite);
            if (!isWrite) {
                // During a delete (isDel), a failed write still removes the device on the server.
                // An exception, however, always posts code 7, even during a delete.
                if (isDel) {
                    ApiRequests.deleteBluetoothDevice(8, 19, this, mHandler, userId, bluetoothControl.getId(), token, TAG);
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
     * 蓝牙断开提示
     */
    public final void showDisconnectDialog() {
        // Any visible disconnect dialog is closed first, so the new one replaces it instead of
        // stacking.
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // The dialog cannot be cancelled, so only its OK button, handled by
        // BluetoothOffClickListener, closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new BluetoothOffClickListener(this));
        // Showing a dialog on a finishing activity can fail with a window error, so the dialog is
        // skipped then and dialogDeConnectd keeps its old value.
        if (!isFinishing()) {
            dialogDeConnectd = builder.show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is only logged, including the Bluetooth-enable request (code 10); bleIsOpen
        // is not updated here.
        StringHelper.logInt("resultCode: ", resultCode, TAG);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bletkm_detail);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgDeviceIcon = (ImageButton) findViewById(R.id.img_device_icon);
        tvBluetoothStatus = (TextView) findViewById(R.id.tv_bluetooth_status);
        tvValidTime = (TextView) findViewById(R.id.tv_validtime);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tvSwitch1 = (TextView) findViewById(R.id.tv_switch1);
        tvSwitch2 = (TextView) findViewById(R.id.tv_switch2);
        tv_switch3 = (TextView) findViewById(R.id.tv_switch3);
        tv_switch4 = (TextView) findViewById(R.id.tv_switch4);
        imgOpen = (ImageView) findViewById(R.id.img_open);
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
        // Device type, alias, address, name and property JSON all come from the launching intent;
        // any of them may be null if the caller left it out.
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");

        address = getIntent().getStringExtra("address");
        alias = getIntent().getStringExtra("alias");
        bleName = getIntent().getStringExtra("name");
        keyJson = getIntent().getStringExtra("keyJson");
        isFirst = true;
        EventBus.getDefault().register(this);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // The token defaults to "", and userId stays null when no id is stored. Long.parseLong
        // throws if the stored id is not a number.
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        // serializeNulls makes the JSON of bluetoothControl passed to other screens include null
        // fields; HTML escaping is off so characters such as < and = are written as they are.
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
        // 0 is the default when the extra is missing, which checkBleAndConnect treats as no
        // device.
        bluetoothDeviceId = getIntent().getLongExtra("bluetoothDeviceId", 0L);
        // EventBus already holds this subscriber from the earlier register call, so the guard
        // skips a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
        tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));

        //启动服务
        intentService = new Intent(BleTKMDetailActivity.this, BLEService.class);
        startService(intentService);
        //初始化BleManager
        BleManager.getInstance().initBle();

        //广播
        receiver = new BleTKMDetailReceiver(this);
        IntentFilter filter = new IntentFilter();

        // Custom actions from the BLE service side plus system Bluetooth state, link and screen
        // events all go to the one receiver, which onDestroy unregisters.
        filter.addAction("action.update.device.list");
        filter.addAction("action.connected.one.device");
        filter.addAction("action.receive.message");
        filter.addAction("action.stop.connect");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        //启动广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerReceiver(this, receiver, filter);
        } else {
            this.registerReceiver(receiver, filter);
        }
        boolean needPermission = false;
        // If any single permission is missing, the whole set is requested with code 1.
        // onRequestPermissionsResult only logs grants, so the Bluetooth check below does not run
        // after a grant.
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i]) != PackageManager.PERMISSION_GRANTED) {
                needPermission = true;
            }
        }
        if (needPermission) {//要重新授权
            PermissionRequester.requestPermissionsFiltered(this, AppConstants.permissionsBle, 1);
        } else {
            boolean isSupBle = BleManager.getInstance().initBle();
            if (!isSupBle) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else {
                boolean isOpenBle = BleManager.getInstance().isBluetoothEnabled();
                if (!isOpenBle) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    // The user is asked to turn Bluetooth on (request code 10). bleIsOpen stays
                    // false until something else sets it, so switch taps keep asking.
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                } else {
                    bleIsOpen = true;
                }
            }
        }
        // Every id listed must exist in the layout, since findViewById returning null would throw
        // on setOnClickListener. All of them route to onViewClicked.
        int[] views = new int[]{R.id.imgbtn_addcard, R.id.tv_addcard,
                R.id.img_close,
                R.id.tv_switch2,
                R.id.tv_switch3,
                R.id.tv_switch4,
                R.id.img_switch4,
                R.id.imgbtn_share, R.id.tv_share,
                R.id.imgbtn_sycn, R.id.tv_sycn,
                R.id.img_open,
                R.id.tv_switch1,
                R.id.img_stop,
                R.id.title_imgbtn_right,
                R.id.img_push, R.id.tv_push};
        for (int view : views) {
            this.findViewById(view).setOnClickListener(v -> onViewClicked(v));
        }
    }

    @Override
    public final void onDestroy() {
        // Connection and service teardown runs only for the BLUETOOTH_BleTKM device type. The
        // receiver and EventBus registration made in onCreate are always undone.
        if (deviceType != null && deviceType.equals("BLUETOOTH_BleTKM")) {
            firstConnected = false;
            isConnect = false;
            bleIsOpen = false;
            cancelConnectTimer();
            if (connectDialog != null) {
                connectDialog.dismiss();
            }
            // The link is released before the service is stopped.
            releaseController();
            stopService(intentService);
        }
        EventBus.getDefault().unregister(this);
        // Matches the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so this runs once per instance.
        unregisterReceiver(receiver);
        receiver = null;
        super.onDestroy();
    }

    /**
     * 蓝牙事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage event) {
        int type = event.type;
        // Types 0 and 10 are handled even after onStop because they set isShow themselves.
        if (type == 0 || type == 10) {
            isShow = true;
        }
        if (!isShow) {
            return;
        }
        if (type == 0) {
            if (event.isInit) {
                String value = "";
                // The value of the property with key "1" is taken; if several match, the last one
                // wins.
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                    if (TextUtils.equals(((PropertyVo) bluetoothControl.getProperties().get(i)).getKey(), "1")) {
                        value = ((PropertyVo) bluetoothControl.getProperties().get(i)).value;
                    }
                }
                // Without a link, the device is deleted on the server at once. With a link, "FF"
                // plus characters 2 to 14 of that value (12 characters) is sent first, which needs
                // a value at least 14 long; an empty value sends just "FF".
                if (!isConnect) {
                    ApiRequests.deleteBluetoothDevice(8, 19, this, mHandler, userId, bluetoothControl.getId(), token, TAG);
                } else {
                    String cmd = StringHelper.concat("FF", value != null && !"".equals(value) ? value.substring(2, 14) : value);
                    // Set before sendCommand so a failed write falls through to the server delete.
                    isDel = true;
                    sendCommand(cmd);
                }
            }
        } else if (type == 1) {
            //蓝牙连接状态
            if (event.status) {
                // A true status only rewrites the status text. A false status marks the link down
                // and shows the disconnect dialog for the first drop only.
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
        } else if (type == 2) {
            // Connected: status turns green, the pending timer and both dialogs are closed, and
            // the first connection schedules BleTKMSynRunnable one second later.
            showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_on));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.green));
            firstConnected = false;
            isConnect = true;
            Log.d(TAG, "receivedData: 发送message没有被拦截");
            cancelConnectTimer();
            if (connectDialog != null) {
                connectDialog.dismiss();
            }
            if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                dialogDeConnectd.dismiss();
                dialogDeConnectd.cancel();
            }
            if (isFirst) {
                isFirst = false;
                mHandler.postDelayed(new BleTKMSynRunnable(this), 1000L);
            }
            StringBuilder builder = new StringBuilder();
            String logText = LogFormatter.format(TAG, "蓝牙连接", builder);
            CameraLogUtils.logJoined(new StringBuilder("配对成功：address："), this.address, "==", logText);
        } else if (type == 3) {
            // A plain disconnect only updates the flag and text; unlike type 1, it never shows the
            // dialog.
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
        } else if (type == 4) {//扫描结果
            // Scan result: the advertised name must equal bleName. On a match the address is
            // stored, scanning stops and a connect is scheduled 300 ms later. equals is called on
            // event.name, so a scan result without a name throws here.
            String name = event.name;
            String address = event.address;
            if (name.equals(bleName)) {
                this.address = address;
                BleManager.getInstance().stopScan();
                scheduleDelayedConnect();
            }
        } else if (type == 6) {
            String message = event.message;
            CameraLogUtils.logWithLabel("接收数据", message, "接收的数据");
            StringBuilder builder = new StringBuilder("总耗时");
            CameraLogUtils.logElapsed(System.currentTimeMillis() - stimel, "", TAG, builder);
            // A reply starting with "0F" (either case) means the device must be set up again: the
            // connect UI is closed, and during a delete the device is removed on the server
            // instead.
            if (message != null && (message.startsWith("0F") || message.startsWith("0f"))) {//蓝牙未初始化，需要重新初始化
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if (isDel) {
                    ApiRequests.deleteBluetoothDevice(8, 19, BleTKMDetailActivity.this, mHandler, userId, bluetoothControl.getId(), token, TAG);
                } else {
                    Log.e("接收的数据", "接收数据daozhe");
                    Toast.makeText(this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                }
            }
            //蓝牙接收的数据
            CommonUtils.sendHandlerMessage(mHandler, message, 6);
        } else if (type == 10) {
            // Link lost: the state is marked down and a new scan starts, so a later type-4 result
            // can reconnect.
            Log.e("蓝牙断了", "diamond");
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status) + getString(R.string.lock_or_bluetooth_txt_off));
            tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
            BleManager.getInstance().startScan();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are logged per permission with the literal tag "TAG"; denied ones are skipped
        // silently.
        for (int i = 0; i < grantResults.length; i++) {
            // Grants are only logged, and no connect is
            // started from here.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logConcat(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    @Override
    public final void onResume() {
        isShow = true;
        // Offline, bluetoothControl is rebuilt from keyJson with the intent alias and name;
        // online, a BLEUTOOTH_BleTKM-type device starts the connect check. This runs on every
        // resume, not just the first.
        if (NetworkUtil.getNetworkType(this) == -1) {
            bluetoothControl = new BluetoothControlVo();
            Type type = new PropertyListType(this).getType();
            // keyJson must be valid JSON for a PropertyVo list; a null keyJson makes Gson return
            // null, leaving the properties null.
            List<PropertyVo> list = mGson.fromJson(keyJson, type);
            bluetoothControl.setProperties(list);
            setBarTitle(alias);
            bluetoothControl.setDeviceAlias(alias);
            bluetoothControl.setDeviceName(bleName);

            if (bluetoothControl.getProperties() != null && bluetoothControl.getProperties().size() >= 3) {
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {

                }
            }
        } else {
            if (deviceType != null && deviceType.equals("BLUETOOTH_BleTKM")) {
                checkBleAndConnect();
            }
        }

        super.onResume();

    }

    @Override
    public final void onStop() {
        super.onStop();
        // After this, BLE events other than types 0 and 10 are ignored until onResume.
        isShow = false;
    }

    /**
     * 点击事件
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.title_imgbtn_right://设置页面
                Intent intent = new Intent(this, LockOrBluetoothSetActivity.class);
                // The serialized device is attached only for the BLUETOOTH_BleTKM type; the id and
                // type are always passed.
                if ("BLUETOOTH_BleTKM".equals(deviceType)) {
                    String topicJson = mGson.toJson(bluetoothControl);
                    intent.putExtra("bluetooth", topicJson);
                    Log.e("sssss", topicJson);
                }
                intent.putExtra("deviceId", bluetoothDeviceId);
                intent.putExtra("deviceType", deviceType);
                BleTKMDetailActivity.this.startActivity(intent);
                break;

            case R.id.imgbtn_sycn:
            case R.id.tv_sycn:
                // An open option dialog is dismissed before a new one is created, so only one
                // exists at a time.
                if (mSetDialog != null) {
                    mSetDialog.dismiss();
                    mSetDialog = null;
                }
                mSetDialog = new DeviceOptionDialog(32, "", this, R.style.DialogTheme, new TkmDialogClickListener(this));
                mSetDialog.setCancelable(true);
                mSetDialog.setCanceledOnTouchOutside(false);
                mSetDialog.show();
                break;

            case R.id.imgbtn_addcard:
            case R.id.tv_addcard:
                intent = new Intent(this, Ble092AddCardActivity.class);
                // The id and primary-user flag are passed as strings, and bluetoothControl must be
                // non-null here.
                intent.putExtra("deviceId", "" + bluetoothControl.getId());
                intent.putExtra("primaryUser", "" + bluetoothControl.getPrimaryUser());
                intent.putExtra("deviceType", deviceType);
                String topicJson = mGson.toJson(bluetoothControl);
                intent.putExtra("bluetooth", topicJson);
                startActivity(intent);
                break;

            case R.id.imgbtn_share:
            case R.id.tv_share:
                try {
                    // The share payload holds the user id, the current time in seconds, the device
                    // type and the device id. A JSON error is logged and no screen opens.
                    JSONObject jon = new JSONObject();
                    jon.put("userId", userId);
                    jon.put("time", TimeUtils2.currentTimeSeconds());
                    jon.put("deviceType", deviceType);
                    jon.put("bluetoothDeviceId", bluetoothControl.getId());
                    String shareJson = jon.toString();

                    Intent intentQr = new Intent(this, Ble092ShareQrCodeActivity.class);
                    intentQr.putExtra("shareJson", shareJson);
                    startActivity(intentQr);
                } catch (Exception e) {
                    CameraLogUtils.logError(e, new StringBuilder("Exception: "), TAG);
                }

                break;
            case R.id.tv_push:
            case R.id.img_push:
            case R.id.img_open:
            case R.id.tv_switch1:
                // Control taps require bleIsOpen; otherwise the user is asked to enable Bluetooth
                // and the tap ends. A missing link only shows a toast, and the command is still
                // attempted, so its write fails and posts code 7.
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }
                if (!controller.isConnected()) {
                    showToastShort(getString(R.string.txt_wifi_ble_add_off));
                }
                // Each property whose key is "1" has its value sent as a command, so duplicate
                // keys send several commands.
                if (bluetoothControl != null && bluetoothControl.getProperties() != null && bluetoothControl.getProperties().size() != 0) {
                    for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                        if (TextUtils.equals(((PropertyVo) bluetoothControl.getProperties().get(i)).getKey(), "1")) {
                            sendCommand(((PropertyVo) bluetoothControl.getProperties().get(i)).value);
                        }
                    }
                }
                break;
            case R.id.tv_switch2:
            case R.id.img_close:
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }
                if (!controller.isConnected()) {
                    showToastShort(getString(R.string.txt_wifi_ble_add_off));
                }
                // Same flow as switch 1, using the property with key "2".
                if (bluetoothControl != null && bluetoothControl.getProperties() != null && bluetoothControl.getProperties().size() != 0) {
                    for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                        if (TextUtils.equals(((PropertyVo) bluetoothControl.getProperties().get(i)).getKey(), "2")) {
                            sendCommand(((PropertyVo) bluetoothControl.getProperties().get(i)).value);
                        }
                    }
                }
                break;
            case R.id.tv_switch3:
            case R.id.img_stop:
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }
                if (!controller.isConnected()) {
                    showToastShort(getString(R.string.txt_wifi_ble_add_off));
                }
                // Same flow, using the property with key "3".
                if (bluetoothControl != null && bluetoothControl.getProperties() != null && bluetoothControl.getProperties().size() != 0) {
                    for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                        if (TextUtils.equals(((PropertyVo) bluetoothControl.getProperties().get(i)).getKey(), "3")) {
                            sendCommand(((PropertyVo) bluetoothControl.getProperties().get(i)).value);
                        }
                    }
                }
                break;
            case R.id.img_switch4:
            case R.id.tv_switch4:
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                    return;
                }
                if (!controller.isConnected()) {
                    showToastShort(getString(R.string.txt_wifi_ble_add_off));
                }
                // Same flow, using the property with key "4".
                if (bluetoothControl != null && bluetoothControl.getProperties() != null && bluetoothControl.getProperties().size() != 0) {
                    for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                        if (TextUtils.equals(((PropertyVo) bluetoothControl.getProperties().get(i)).getKey(), "4")) {
                            sendCommand(((PropertyVo) bluetoothControl.getProperties().get(i)).value);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public final void releaseController() {
        // The flag is cleared before the link is dropped; the disconnect comes first, then any
        // scan in progress is stopped.
        isConnect = false;
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
    }

    public static void cancelConnectTimerStatic(BleTKMDetailActivity activity) {
        activity.cancelConnectTimer();
    }

    public static void checkBleAndConnectStatic(BleTKMDetailActivity activity) {
        activity.checkBleAndConnect();
    }

    /**
     * Shows the connecting dialog and starts the timeout timer; it does not start the link itself.
     */
    public static void connectDevice(BleTKMDetailActivity activity) {
        showConnectingDialog(activity);
    }

    /**
     * Screen on: the link is opened again.
     */
    public static void onScreenOn(BleTKMDetailActivity activity) {
        // Same as connectDevice: dialog plus timer.
        showConnectingDialog(activity);
    }

    /**
     * The connect timer, which runs while a connect is pending.
     */
    public static CountDownTimer getBleDevice(BleTKMDetailActivity activity) {
        return activity.connectTimer;
    }

    public static String getBleAddress(BleTKMDetailActivity activity) {
        return activity.address;
    }

    public static void setBleAddress(BleTKMDetailActivity activity, String address) {
        activity.address = address;
    }

    public static String getSwitchStatus(BleTKMDetailActivity activity, int index) {
        return getSwitchText(activity, index);
    }

    public static boolean isBleIsOpen(BleTKMDetailActivity activity) {
        return activity.bleIsOpen;
    }

    public static boolean isConnect(BleTKMDetailActivity activity) {
        return activity.isConnect;
    }

    public static void setConnected(BleTKMDetailActivity activity, boolean connected) {
        // Both this and setBleConnected write isConnect exactly like setIsConnect.
        activity.isConnect = connected;
    }

    public static void setBleConnected(BleTKMDetailActivity activity, boolean connected) {
        activity.isConnect = connected;
    }

    public static boolean isShow(BleTKMDetailActivity activity) {
        return activity.isShow;
    }

    public static void setShow(BleTKMDetailActivity activity, boolean show) {
        activity.isShow = show;
    }

    public static void markNotFirstConnected(BleTKMDetailActivity activity) {
        activity.firstConnected = false;
    }

    /**
     * As for a connect event: the first connection of the screen syncs the lock a second later.
     */
    public static void onDeviceConnected(BleTKMDetailActivity activity) {
        // Unlike the type-2 event, this neither sets isConnect nor touches the status text or the
        // dialogs.
        activity.firstConnected = false;
        if (activity.isFirst) {
            activity.isFirst = false;
            activity.mHandler.postDelayed(new BleTKMSynRunnable(activity), 1000L);
        }
    }

    /**
     * These numbered variants all forward to showToastShort with the text unchanged.
     */
    public static void showToastVariant1(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastVariant2(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastVariant3(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastVariant4(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastVariant5(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastVariant6(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastVariant7(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastVariant8(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastVariant9(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastVariant10(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastVariant11(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void showToastVariant12(BleTKMDetailActivity activity, String s) {
        activity.showToastShort(s);
    }


    /**
     * Returns the same field as getBluetoothDeviceId.
     */
    public static Long getDeviceId(BleTKMDetailActivity activity) {
        return activity.bluetoothDeviceId;
    }
}
