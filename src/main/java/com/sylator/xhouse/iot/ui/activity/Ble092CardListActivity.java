/*
 * Shows the cards and passwords stored for a lock or remote, and lets the user filter, tick,
 * delete, add and sync them. Each command is first built as a string of space-separated hex
 * tokens. That string is then either decoded to bytes and written through the BleManager singleton
 * when hasBleControl is true, or sent without spaces as a SET_MENU JSON command through
 * ApiRequests. Results and failures come back as numbered messages on mHandler, and BLE events
 * arrive through EventBus in onEventMainThread while the screen is shown. Each call to a static
 * sync method sends one frame for its step, page or sycnNum; once that index passes the end of the
 * list, it reports to the server instead. Cards flow from allCardList through filterCards into
 * bindUserVoList, and the ticked entries there are copied into chooseCardList before a sync or
 * delete.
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
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.popwindow.ChooseCardTypePopWindow;
import com.sylator.xhouse.iot.ui.adapter.CardListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import androidx.core.app.ActivityCompat;
import cn.jiguang.a.LogAndViewSteps;
import codec.DeviceCodec;
import app.constants.AppConstants;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import codec.HexCodec;
import text.StringBuilders;
import stringjoin.StringJoins;
import util.LogUtils2;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class Ble092CardListActivity extends BaseActivity implements View.OnClickListener {
    public static final int INITIAL_STATE;

    private CardListAdapter adapter;
    private String address;
    /**
     * Filtered list shown on screen. filterCards clears and refills it, and the tick state of its
     * entries drives select-all, delete and sync.
     */
    private List<BleCardListVo> bindUserVoList;
    String bleId;
    private String bleName;
    BluetoothControlVo bluetoothControl;
    /**
     * Compared with maxCardCount when the add button is tapped; the add flow is refused once
     * cardCount reaches or passes the maximum.
     */
    int cardCount;
    /**
     * Full card list that syncCardPage sends in blocks of 16 and then uploads in one batch after
     * the closing frame.
     */
    List<BleCardListVo> cardList;
    /**
     * Cards picked for a sync or delete. The chosen-card sync methods index it by sycnNum, and
     * their finishing branches may rebuild it from the ticked entries of bindUserVoList.
     */
    private List<BleCardListVo> chooseCardList;
    private ProgressDialog connectDialog;
    /**
     * Countdown started by showConnectDialog. onEventMainThread accepts a matching scan result
     * only while this is non-null.
     */
    private CountDownTimer connectTimer;
    private String deviceAlias;
    private String deviceId;
    String deviceNo;
    private String deviceType;
    private AlertDialog dialogDeConnectd;
    SharedPreferences.Editor editor;
    /**
     * Selects the transport: true writes bytes through controller, false sends the frame as a
     * SET_MENU command. It is read from the intent with a default of true, and becomes true after
     * a learn-add connection succeeds.
     */
    boolean hasBleControl;
    ImageView imgAddcard;
    private Intent intentService;
    boolean isAutoSyn;
    boolean isConnectBle;
    boolean isDelDevice;
    /**
     * Armed by sendIndexedCommand when the first index-1 frame with command "17" cannot be
     * written. The next connection event clears it and posts CardListLoadRunnable again.
     */
    boolean isFistgetcard;
    /**
     * Set together with isFistgetcard and never cleared here, so that retry is armed at most once
     * for the life of this activity.
     */
    boolean isFistgetcard1;
    boolean isLearnAddCard;
    boolean isNoFirst;
    /**
     * True between onResume and onStop. onEventMainThread drops every BLE event while it is false.
     */
    boolean isShow;
    /**
     * Set by syncCardPage when the page start passes the end of cardList. It is cleared after the
     * closing frame, right before the whole list is uploaded.
     */
    boolean isSycnAll;
    boolean isreceive;
    private Gson mGson;
    private DeviceOptionDialog mSetDialog;
    int maxCardCount;
    int maxPasswordCount;
    int passwordCount;
    ChooseCardTypePopWindow pop;
    RadioButton radio1;
    RadioButton radio2;
    RadioButton radio3;
    /**
     * Held so registerBleReceiver can unregister the previous instance before registering a new
     * one, and so onDestroy can unregister it.
     */
    private BluetoothStateReceiver3 receiver;
    int reconnect;
    RecyclerView recycleUserList;
    public RelativeLayout rl1;
    public RelativeLayout rl2;
    public RelativeLayout rl3;
    private Integer selectUserPosition;
    private SharedPreferences sp;
    /**
     * Start time subtracted from the current time when received data is logged in
     * onEventMainThread.
     */
    long stimel;
    Button title_btn_right;
    private String token;
    TextView tv_numble;
    private Long userId;
    private int currentRadioId = R.id.radio1;
    private boolean bleIsOpen = false;
    private boolean firstConnected = true;
    /**
     * One-based position for the chosen-card sync. syncChosenCards sends card sycnNum-1, and
     * syncChosenCardsBatch sends the block that starts at (sycnNum-1)*32.
     */
    int sycnNum = 0;
    /**
     * The shared BleManager instance, the same one applypermission and the scan handling reach
     * through getInstance.
     */
    private BleManager controller = BleManager.getInstance();
    List<BleCardListVo> deviceCardList = new ArrayList<>();
    /**
     * Unfiltered source for filterCards. It starts empty, so filtering before any data arrives
     * yields an empty list rather than failing.
     */
    List<BleCardListVo> allCardList = new ArrayList<>();
    /**
     * Every result code posted by this class lands in CardSyncHandler, which is built with this
     * activity. These codes come from write failures, SET_MENU replies and ApiRequests replies.
     */
    public Handler mHandler = new CardSyncHandler(this);
    int num = 0;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * This and the static accessors further down let any code that holds an activity reference
     * read or replace its private fields.
     */
    public static void setChooseCardList(Ble092CardListActivity activity, ArrayList<BleCardListVo> chooseCardList) {
        activity.chooseCardList = chooseCardList;
    }

    public static void setSelectUserPosition(Ble092CardListActivity activity, Integer selectUserPosition) {
        activity.selectUserPosition = selectUserPosition;
    }

    /**
     * Forwards to filterCards, which also records the radio id as currentRadioId.
     */
    public static void applyFilter(Ble092CardListActivity activity, int radioId) {
        activity.filterCards(radioId);
    }

    // Sends "<command> <bleId> <index high> <index low>" to the lock, over BLE or as a WiFi menu command.
    public static void sendIndexedCommand(Ble092CardListActivity activity, int index, String command) {
        // The frame holds the command, the trimmed bleId and the two index bytes, joined by single
        // spaces so the split below can take them apart token by token.
        StringBuilder builder = new StringBuilder();
        builder.append(command);
        builder.append(" ");
        builder.append(activity.bleId.trim());
        builder.append(" ");
        // Both halves come from the same four-character string: characters 0-1 become one byte and
        // characters 2-3 the next. If toHexWord yields "0001" for index 1, the frame ends
        // in the bytes 00 and 01. The string must therefore be at least four characters long.
        StringJoins.appendSubstring(CommonUtils.toHexWord(index), 0, 2, builder, " ");
        String data = builder.append(CommonUtils.toHexWord(index).substring(2, 4)).toString();
        // Each token is decoded by HexCodec and only its first decoded byte is kept, so every
        // token ends up as exactly one byte of the frame.
        String[] parts = data.split(" ");
        try {
            Log.e("发送命令", data);
            byte[] bytes = new byte[parts.length];
            for (int j = 0; j < parts.length; j++) {
                bytes[j] = HexCodec.hexToBytes(parts[j])[0];
            }
            // With BLE control the bytes go straight to the controller. A false return from write
            // is handled as a failure: the progress dialog is replaced by the connect dialog and
            // message 17 is posted.
            if (activity.hasBleControl) {
                if (!activity.controller.write(bytes)) {
                    activity.hindProDialog();
                    activity.showConnectDialog();
                    // Only the first failed index-1 frame with command "17" arms both flags. After
                    // a connection, onEventMainThread clears isFistgetcard and schedules the card
                    // load again, while isFistgetcard1 keeps the flags from being armed a second
                    // time.
                    if (!activity.isFistgetcard1 && index == 1 && TextUtils.equals(command, "17")) {
                        activity.isFistgetcard = true;
                        activity.isFistgetcard1 = true;
                    }
                    activity.mHandler.sendEmptyMessage(17);
                }
            } else {
                // Without BLE control the spaces are removed, so the server receives the command,
                // bleId and index bytes as one continuous hex string.
                activity.sendSetMenuCommand(data.replace(" ", ""));
            }
        } catch (Exception e) {
            Log.e("错误回调222", "2222222");
            activity.hindProDialog();
            activity.mHandler.sendEmptyMessage(17);
        }
    }

    // step 0 sets the lock time; otherwise sends the chosen card at position sycnNum, or finishes the sync.
    public static void syncChosenCards(Ble092CardListActivity activity, int step, boolean isDelete) {
        // Step 0 builds a clock frame from the current local time. The year is reduced by 2000,
        // and Calendar's zero-based month gets one added, so MONTH 2 is sent as 3; day, hour,
        // minute and second are added by appendDayAndTime.
        if (step == 0) {
            Calendar calendar = Calendar.getInstance();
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
            String data = CardCommandBuilder.appendDayAndTime(day,
                    new StringBuilder("10 ").append(activity.bleId.trim()).append(" ")
                            .append(CommonUtils.toHexByte(year))
                            .append(CommonUtils.toHexByte(month)), hour, minute, second);
            // A refused write or a decoding error on this path posts message 7, not the 17 used by
            // syncCardPage and sendIndexedCommand.
            if (!data.equals("")) {
                String[] parts = CameraLogUtils.logAndSplit("发送命令Data: ", data, activity.TAG, " ");
                try {
                    byte[] bytes = new byte[parts.length];
                    for (int j = 0; j < parts.length; j++) {
                        bytes[j] = HexCodec.hexToBytes(parts[j])[0];
                    }
                    if (!activity.controller.write(bytes)) {
                        activity.mHandler.sendEmptyMessage(7);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(7);
                }
            }
        } else if (activity.chooseCardList == null) {
            Log.e("chooseCardList", "komh");
        } else if (!TextUtils.equals(activity.deviceType, "BLUETOOTH_AW08") || activity.chooseCardList.size() != 0) {
            Log.e("chooseCardList", "" + activity.chooseCardList.size());
            // While sycnNum is within the list, the card at sycnNum-1 is encoded and sent. Once
            // sycnNum passes the size, the else branch finishes. With three cards, sycnNum 1 to 3
            // send cards 0 to 2, and sycnNum 4 finishes.
            if (activity.sycnNum <= activity.chooseCardList.size()) {
                String command;
                // The command is "14" for a delete or for a card whose syncStatus is 2, and "13"
                // otherwise. The same syncStatus later decides whether validity times are
                // appended.
                if (isDelete) {
                    command = "14 " + activity.bleId.trim() + " ";
                } else if (activity.chooseCardList.get(activity.sycnNum - 1).getSyncStatus().intValue() == 2) {
                    command = "14 " + activity.bleId.trim() + " ";
                } else {
                    command = "13 " + activity.bleId.trim() + " ";
                }
                String data;
                // Card type "5" is encoded from a six-digit password; every other type is encoded
                // from an eight-character card number. A card failing its length or null check
                // ends the call without writing anything or posting a message.
                if (activity.chooseCardList.get(activity.sycnNum - 1).getCardType().equals("5")) {
                    StringBuilder builder = StringBuilders.builderWith(command, "0");
                    String withType = CardCommandBuilder.appendCardType(activity.chooseCardList.get(activity.sycnNum - 1),
                            builder, " ");
                    if (activity.chooseCardList.get(activity.sycnNum - 1).getPassword() == null
                            || activity.chooseCardList.get(activity.sycnNum - 1).getPassword().length() != 6) {
                        return;
                    }
                    // The "0" before the first digit and each " 0" separator give every password
                    // digit a byte of its own, so six digits become six bytes in the frame.
                    StringBuilder passwordBuilder = StringBuilders.builderWith(withType, "0");
                    CardCommandBuilder.appendPasswordPart(activity.chooseCardList.get(activity.sycnNum - 1), 0, 1,
                            passwordBuilder, " 0");
                    CardCommandBuilder.appendPasswordPart(activity.chooseCardList.get(activity.sycnNum - 1), 1, 2,
                            passwordBuilder, " 0");
                    CardCommandBuilder.appendPasswordPart(activity.chooseCardList.get(activity.sycnNum - 1), 2, 3,
                            passwordBuilder, " 0");
                    CardCommandBuilder.appendPasswordPart(activity.chooseCardList.get(activity.sycnNum - 1), 3, 4,
                            passwordBuilder, " 0");
                    CardCommandBuilder.appendPasswordPart(activity.chooseCardList.get(activity.sycnNum - 1), 4, 5,
                            passwordBuilder, " 0");
                    data = passwordBuilder
                            .append(activity.chooseCardList.get(activity.sycnNum - 1).getPassword().substring(5, 6))
                            .append(" ").toString();
                } else {
                    // Card-number entries get " 00 00 " after the type, then four bytes taken from
                    // the number's character pairs. For example, "12AB34CD" becomes 12 AB 34 CD.
                    StringBuilder builder = StringBuilders.builderWith(command, "0");
                    String withType = CardCommandBuilder.appendCardType(activity.chooseCardList.get(activity.sycnNum - 1),
                            builder, " 00 00 ");
                    if (activity.chooseCardList.get(activity.sycnNum - 1).getCardNo() == null
                            || activity.chooseCardList.get(activity.sycnNum - 1).getCardNo().length() != 8) {
                        return;
                    }
                    StringBuilder cardBuilder = StringBuilders.builderOf(withType);
                    CardCommandBuilder.appendCardNoPart(activity.chooseCardList.get(activity.sycnNum - 1), 0, 2,
                            cardBuilder, " ");
                    CardCommandBuilder.appendCardNoPart(activity.chooseCardList.get(activity.sycnNum - 1), 2, 4,
                            cardBuilder, " ");
                    CardCommandBuilder.appendCardNoPart(activity.chooseCardList.get(activity.sycnNum - 1), 4, 6,
                            cardBuilder, " ");
                    data = CardCommandBuilder.appendCardNoPartAndBuild(activity.chooseCardList.get(activity.sycnNum - 1),
                            6, 8, cardBuilder, " ");
                }
                // Validity times are added only for cards whose syncStatus is not 2 and that have
                // both a start and an end. Each time is split on '-'. The first part keeps only
                // its characters 2-3, so a four-character part keeps its last two, and the other
                // two parts pass through formatHexByteString.
                if (activity.chooseCardList.get(activity.sycnNum - 1).getSyncStatus().intValue() != 2
                        && activity.chooseCardList.get(activity.sycnNum - 1).getValidStartTime() != null
                        && activity.chooseCardList.get(activity.sycnNum - 1).getValidEndTime() != null) {
                    String[] startParts = activity.chooseCardList.get(activity.sycnNum - 1).getValidStartTime().split("-");
                    String[] endParts = activity.chooseCardList.get(activity.sycnNum - 1).getValidEndTime().split("-");
                    StringBuilder timeBuilder = StringBuilders.builderOf(data);
                    CardCommandBuilder.appendSubstring(startParts[0], 2, 4, timeBuilder);
                    timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                    timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                    CardCommandBuilder.appendSubstring(endParts[0], 2, 4, timeBuilder);
                    StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                    data = CardCommandBuilder.appendAndBuild(endParts[2], endBuilder);
                }
                if (!data.equals("")) {
                    String[] parts = CameraLogUtils.logAndSplit("发送命令Data: ", data, activity.TAG, " ");
                    try {
                        byte[] bytes = new byte[parts.length];
                        for (int j = 0; j < parts.length; j++) {
                            bytes[j] = HexCodec.hexToBytes(parts[j])[0];
                        }
                        // The position is checked again right before writing. A false return from
                        // write, or any decoding error, posts message 7.
                        if (activity.sycnNum <= activity.chooseCardList.size() && !activity.controller.write(bytes)) {
                            activity.mHandler.sendEmptyMessage(7);
                        }
                    } catch (Exception e) {
                        CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(7);
                    }
                }
            } else {
                // Past the end of the list: the ids of every chosen card are collected for the
                // success report, and the sync is finished according to the transport.
                Log.d(activity.TAG, "发送命令Data: 回0");
                ArrayList<String> ids = new ArrayList<>();
                for (int j = 0; j < activity.chooseCardList.size(); j++) {
                    ids.add("" + activity.chooseCardList.get(j).getId());
                }
                // Without BLE control, chooseCardList is rebuilt from the ticked entries of
                // bindUserVoList. Only for a delete are those ids sent to deleteBluetoothCards; a
                // plain sync makes no server call in this branch.
                if (!activity.hasBleControl) {
                    ArrayList<String> chosenIds = new ArrayList<>();
                    if (activity.chooseCardList == null) {
                        activity.chooseCardList = new ArrayList<>();
                    } else {
                        activity.chooseCardList.clear();
                    }
                    if (activity.bindUserVoList != null) {
                        for (int j = 0; j < activity.bindUserVoList.size(); j++) {
                            if (activity.bindUserVoList.get(j).isChoose()) {
                                chosenIds.add("" + activity.bindUserVoList.get(j).getId());
                                activity.chooseCardList.add(activity.bindUserVoList.get(j));
                            }
                        }
                        activity.hindProDialog();
                        if (isDelete) {
                            ApiRequests.deleteBluetoothCards(activity, activity.mHandler, activity.userId, activity.token,
                                    activity.deviceId, activity.TAG, chosenIds);
                        }
                    }
                } else {
                    // With BLE control, a delete first reloads the card list through
                    // requestDeviceSync. Then, for both deletes and syncs, the ids collected above
                    // are reported with bluetoothSyncSuccessForCards.
                    if (isDelete) {
                        Log.e("dddd", "ssssdsd");
                        activity.requestDeviceSync(2);
                    }
                    ApiRequests.bluetoothSyncSuccessForCards(activity, activity.userId, activity.token, ids,
                            activity.bluetoothControl.getId(), activity.mHandler, activity.TAG);
                    activity.hindProDialog();
                }
            }
        }
    }

    // page 0 sets the lock time; otherwise sends the card list in pages of 16 cards.
    public static void syncCardPage(Ble092CardListActivity activity, int page) {
        // cardList must be non-null by the time this runs, because its toString is logged before
        // any check.
        Log.e("cardListttttt", activity.cardList.toString() + "cardListsize==" + activity.cardList.size());
        // Page 0 sends the same clock frame as step 0 of syncChosenCards. Here a refused write or
        // an exception posts message 17.
        if (page == 0) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            String data = CardCommandBuilder.appendDayAndTime(day,
                    new StringBuilder("10 ").append(activity.bleId.trim()).append(" ")
                            .append(CommonUtils.toHexByte(year))
                            .append(CommonUtils.toHexByte(month)), hour, minute, second);
            if (data.equals("")) {
                Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
            } else {
                String[] parts = CameraLogUtils.logAndSplit("发送命令Data: ", data, activity.TAG, " ");
                try {
                    byte[] bytes = new byte[parts.length];
                    for (int j = 0; j < parts.length; j++) {
                        bytes[j] = HexCodec.hexToBytes(parts[j])[0];
                    }
                    if (!activity.controller.write(bytes)) {
                        Log.e("错误回调333", "33333");
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    Log.d(activity.TAG, "error:" + e.getMessage());
                    Log.e("错误回调4444", "444444");
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            // Page frames start with command "12", the trimmed bleId and two page bytes, followed
            // by the encoded cards of that block.
            String command = "12 " + activity.bleId.trim() + " ";
            Log.e("cardList", "card" + activity.cardList.toString());
            List<BleCardListVo> cardList = activity.cardList;
            // With cards present, page n starts at position (n-1)*16. For 20 cards, page 1 sends
            // positions 0-15 and page 2 sends 16-19 through the tail loop. Page 3 starts at 32,
            // past the end, so it sends only the closing frame and sets isSycnAll.
            if (cardList != null && cardList.size() > 0) {
                activity.showProDialog1(activity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
                int start = (page - 1) * 16;
                String data;
                if (start < activity.cardList.size()) {
                    // The page number goes into the frame as two bytes, taken from the first two
                    // and the last two characters of toHexWord(page).
                    data = StringBuilders.builderOf(command).append(CommonUtils.toHexWord(page).substring(0, 2))
                            .append(" ").append(CommonUtils.toHexWord(page).substring(2, 4)).append(" ")
                            .toString();
                    // lastPage is the zero-based index of the last block of 16, computed as
                    // (size-1)/16, and is compared with the one-based page. With exactly 16 cards
                    // lastPage is 0, so page 1 already takes the tail loop.
                    int lastPage = (activity.cardList.size() - 1) / 16;
                    if (lastPage >= page) {
                        CameraLogUtils.logIntPair(page, page, "===", "发送ssss");
                        // Each card is appended onto the running data string, so one frame carries
                        // the page bytes and every card of the block.
                        for (int offset = 0; offset < 16; offset++) {
                            int position = start + offset;
                            // Cards with no card number are left out of the frame. A number of any
                            // length other than 8 ends the call, and nothing is written for that
                            // page.
                            if (activity.cardList.get(position).getCardNo() != null) {
                                StringBuilder builder = StringBuilders.builderWith(data, "0");
                                String withType = CardCommandBuilder.appendCardType(activity.cardList.get(position),
                                        builder, " 00 00 ");
                                if (activity.cardList.get(position).getCardNo() == null) {
                                    return;
                                }
                                if (activity.cardList.get(position).getCardNo().length() != 8) {
                                    return;
                                }
                                StringBuilder cardBuilder = StringBuilders.builderOf(withType);
                                CardCommandBuilder.appendCardNoPart(activity.cardList.get(position), 0, 2, cardBuilder, " ");
                                CardCommandBuilder.appendCardNoPart(activity.cardList.get(position), 2, 4, cardBuilder, " ");
                                CardCommandBuilder.appendCardNoPart(activity.cardList.get(position), 4, 6, cardBuilder, " ");
                                data = CardCommandBuilder.appendCardNoPartAndBuild(activity.cardList.get(position), 6, 8,
                                        cardBuilder, " ");
                                // On this path validity times depend only on both times being
                                // present; syncChosenCards also requires a syncStatus other than
                                // 2.
                                if (activity.cardList.get(position).getValidStartTime() != null
                                        && activity.cardList.get(position).getValidEndTime() != null) {
                                    String[] startParts = activity.cardList.get(position).getValidStartTime().split("-");
                                    String[] endParts = activity.cardList.get(position).getValidEndTime().split("-");
                                    StringBuilder timeBuilder = StringBuilders.builderOf(data);
                                    CardCommandBuilder.appendSubstring(startParts[0], 2, 4, timeBuilder);
                                    timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                                    timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                                    CardCommandBuilder.appendSubstring(endParts[0], 2, 4, timeBuilder);
                                    StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                                    data = CardCommandBuilder.appendAndBuild(endParts[2], endBuilder);
                                }
                            }
                        }
                    } else {
                        // Tail block: runs from lastPage*16 to the last card, so the final page
                        // may hold fewer than 16 cards.
                        for (int position = lastPage * 16; position < activity.cardList.size(); position++) {
                            if (activity.cardList.get(position).getCardNo() != null) {
                                StringBuilder builder = StringBuilders.builderWith(data, "0");
                                String withType = CardCommandBuilder.appendCardType(activity.cardList.get(position),
                                        builder, " 00 00 ");
                                if (activity.cardList.get(position).getCardNo() == null
                                        || activity.cardList.get(position).getCardNo().length() != 8) {
                                    activity.hindProDialog();
                                    return;
                                }
                                StringBuilder cardBuilder = StringBuilders.builderOf(withType);
                                CardCommandBuilder.appendCardNoPart(activity.cardList.get(position), 0, 2, cardBuilder, " ");
                                CardCommandBuilder.appendCardNoPart(activity.cardList.get(position), 2, 4, cardBuilder, " ");
                                CardCommandBuilder.appendCardNoPart(activity.cardList.get(position), 4, 6, cardBuilder, " ");
                                data = CardCommandBuilder.appendCardNoPartAndBuild(activity.cardList.get(position), 6, 8,
                                        cardBuilder, " ");
                                if (activity.cardList.get(position).getValidStartTime() != null
                                        && activity.cardList.get(position).getValidEndTime() != null) {
                                    String[] startParts = activity.cardList.get(position).getValidStartTime().split("-");
                                    String[] endParts = activity.cardList.get(position).getValidEndTime().split("-");
                                    StringBuilder timeBuilder = StringBuilders.builderOf(data);
                                    CardCommandBuilder.appendSubstring(startParts[0], 2, 4, timeBuilder);
                                    timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                                    timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                                    CardCommandBuilder.appendSubstring(endParts[0], 2, 4, timeBuilder);
                                    StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                                    data = CardCommandBuilder.appendAndBuild(endParts[2], endBuilder);
                                }
                            }
                        }
                    }
                } else {
                    // The start is past the end: this marks the sync as complete, and the frame
                    // carries only the page bytes 00 00 as the closing frame.
                    LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), activity.isSycnAll, "...", "isSycnAll");
                    activity.isSycnAll = true;
                    data = StringBuilders.concat(command, "00 00");
                }
                // Both tests check for an empty frame; only a non-empty frame is decoded and sent.
                if (data.equals("")) {
                    Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                } else if (data.equals("")) {
                    Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                } else {
                    String[] parts = CameraLogUtils.logAndSplit("发送命令Data: ", data, activity.TAG, " ");
                    try {
                        byte[] bytes = new byte[parts.length];
                        for (int j = 0; j < parts.length; j++) {
                            bytes[j] = HexCodec.hexToBytes(parts[j])[0];
                        }
                        // With BLE control the frame is written directly. After the closing frame,
                        // isSycnAll is cleared and the whole cardList is uploaded with
                        // batchUpdateBluetoothCardsWithNick, then the progress dialog closes.
                        if (activity.hasBleControl) {
                            if (!activity.controller.write(bytes)) {
                                Log.e("错误回调555", "5555555");
                                activity.showConnectDialog();
                                activity.mHandler.sendEmptyMessage(17);
                            }
                            if (activity.isSycnAll) {
                                activity.isSycnAll = false;
                                Log.e("cardList", "cardList=" + activity.cardList.toString());
                                LogUtils2.logLong("11paixucardList", "cardList=" + activity.cardList.toString());
                                Long userId = activity.userId;
                                String token = activity.token;
                                List<BleCardListVo> cards = activity.cardList;
                                Long controlId = activity.bluetoothControl.getId();
                                ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, userId,
                                        controlId, token, activity.TAG, cards);
                                activity.hindProDialog();
                            }
                        } else {
                            // Without BLE control each page goes out as a SET_MENU command with
                            // spaces removed. The closing frame triggers the same batch upload as
                            // the BLE path.
                            activity.sendSetMenuCommand(data.replace(" ", ""));
                            if (activity.isSycnAll) {
                                activity.isSycnAll = false;
                                LogUtils2.logLong("22paixucardList", "cardList=" + activity.cardList.toString());
                                Long userId = activity.userId;
                                String token = activity.token;
                                List<BleCardListVo> cards = activity.cardList;
                                Long controlId = activity.bluetoothControl.getId();
                                ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, userId,
                                        controlId, token, activity.TAG, cards);
                                activity.hindProDialog();
                            }
                        }
                    } catch (Exception e) {
                        CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(17);
                    }
                }
            } else {
                // With no cards, page -1 sends the closing 00 00 frame and uploads the empty list.
                // Any other page sends page bytes 00 01 followed by thirteen FF bytes.
                String data;
                if (page != -1) {
                    data = StringBuilders.concat(command, "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF");
                    if (data.equals("")) {
                        Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    data = StringBuilders.concat(command, "00 00");
                    LogUtils2.logLong("333paixucardList", "cardList=" + activity.cardList.toString());
                    Long userId = activity.userId;
                    String token = activity.token;
                    List<BleCardListVo> cards = activity.cardList;
                    Long controlId = activity.bluetoothControl.getId();
                    ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, userId, controlId, token,
                            activity.TAG, cards);
                    activity.hindProDialog();
                }
                // This empty-list frame is written through controller whatever hasBleControl
                // holds. A refused write or an exception posts message 17.
                String[] parts = CardCommandBuilder.logAndSplit("发送命令Data，，，: ", data, activity.TAG, " ");
                try {
                    byte[] bytes = new byte[parts.length];
                    for (int j = 0; j < parts.length; j++) {
                        bytes[j] = HexCodec.hexToBytes(parts[j])[0];
                    }
                    if (!activity.controller.write(bytes)) {
                        Log.e("错误回调777", "77777");
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    Log.d(activity.TAG, "error:" + e.getMessage());
                    Log.e("错误回调888", "888888");
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        }
    }

    // Sends the chosen cards in batches of 32, or finishes the sync once all batches are sent.
    public static void syncChosenCardsBatch(Ble092CardListActivity activity, boolean isFullSync) {
        // With no chosen list nothing is sent or reported; the call only logs.
        if (activity.chooseCardList == null) {
            Log.e("chooseCardList", "komh");
        } else {
            CameraLogUtils.logCountWithBuilder(new StringBuilder().append(activity.chooseCardList.size()).append("==="),
                    activity.sycnNum, "chooseCardList");
            // Batch n starts at (n-1)*32, and the start == 0 test lets batch 1 run even for an
            // empty list. For 40 cards, sycnNum 1 sends items 0-31 and sycnNum 2 sends the tail
            // 32-39. sycnNum 3 starts at 64, past the end, so it finishes.
            int start = (activity.sycnNum - 1) * 32;
            int size = activity.chooseCardList.size();
            if (start < size || start == 0) {
                String data;
                // A full sync opens the frame with command "1A" and bleId. Otherwise data starts
                // empty, and the frame holds only card entries.
                if (isFullSync) {
                    data = "1A " + activity.bleId.trim() + " ";
                } else {
                    data = "";
                }
                // lastPage is the zero-based last block, computed as (size-1)/32. With an empty
                // list, Java's truncating division gives 0, the tail loop runs zero times, and
                // only the "1A" header of a full sync is left to send.
                int lastPage = (activity.chooseCardList.size() - 1) / 32;
                if (lastPage >= activity.sycnNum) {
                    for (int offset = 0; offset < 32; offset++) {
                        // Password entries (type "5") in this batch format need exactly four
                        // digits, not the six syncChosenCards needs. They are written as the type,
                        // then 00 00, then one byte per digit. A wrong length ends the call with
                        // nothing sent.
                        if (((BleCardListVo) CardCommandBuilder.getPagedItem(activity.sycnNum, 1, 32, offset,
                                activity.chooseCardList)).getCardType().equals("5")) {
                            StringBuilder builder = StringBuilders.builderWith(data, "0");
                            String withType = CardCommandBuilder.appendCardType((BleCardListVo) CardCommandBuilder
                                    .getPagedItem(activity.sycnNum, 1, 32, offset, activity.chooseCardList), builder, " ");
                            if (((BleCardListVo) CardCommandBuilder.getPagedItem(activity.sycnNum, 1, 32, offset,
                                    activity.chooseCardList)).getPassword() == null) {
                                return;
                            }
                            if (((BleCardListVo) CardCommandBuilder.getPagedItem(activity.sycnNum, 1, 32, offset,
                                    activity.chooseCardList)).getPassword().length() != 4) {
                                return;
                            }
                            StringBuilder passwordBuilder = StringBuilders.builderWith(withType, "00 00 0");
                            CardCommandBuilder.appendPasswordPart((BleCardListVo) CardCommandBuilder.getPagedItem(
                                    activity.sycnNum, 1, 32, offset, activity.chooseCardList), 0, 1, passwordBuilder, " 0");
                            CardCommandBuilder.appendPasswordPart((BleCardListVo) CardCommandBuilder.getPagedItem(
                                    activity.sycnNum, 1, 32, offset, activity.chooseCardList), 1, 2, passwordBuilder, " 0");
                            CardCommandBuilder.appendPasswordPart((BleCardListVo) CardCommandBuilder.getPagedItem(
                                    activity.sycnNum, 1, 32, offset, activity.chooseCardList), 2, 3, passwordBuilder, " 0");
                            data = passwordBuilder.append(((BleCardListVo) CardCommandBuilder.getPagedItem(
                                    activity.sycnNum, 1, 32, offset, activity.chooseCardList)).getPassword()
                                    .substring(3, 4)).append(" ").toString();
                        } else {
                            // Other entries are written as the type, 00 00, and four bytes from
                            // the eight-character card number. A missing number or one of another
                            // length ends the call with nothing sent.
                            StringBuilder builder = StringBuilders.builderWith(data, "0");
                            String withType = CardCommandBuilder.appendCardType((BleCardListVo) CardCommandBuilder
                                    .getPagedItem(activity.sycnNum, 1, 32, offset, activity.chooseCardList), builder,
                                    " 00 00 ");
                            if (((BleCardListVo) CardCommandBuilder.getPagedItem(activity.sycnNum, 1, 32, offset,
                                    activity.chooseCardList)).getCardNo() == null) {
                                return;
                            }
                            if (((BleCardListVo) CardCommandBuilder.getPagedItem(activity.sycnNum, 1, 32, offset,
                                    activity.chooseCardList)).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder cardBuilder = StringBuilders.builderOf(withType);
                            CardCommandBuilder.appendCardNoPart((BleCardListVo) CardCommandBuilder.getPagedItem(
                                    activity.sycnNum, 1, 32, offset, activity.chooseCardList), 0, 2, cardBuilder, " ");
                            CardCommandBuilder.appendCardNoPart((BleCardListVo) CardCommandBuilder.getPagedItem(
                                    activity.sycnNum, 1, 32, offset, activity.chooseCardList), 2, 4, cardBuilder, " ");
                            CardCommandBuilder.appendCardNoPart((BleCardListVo) CardCommandBuilder.getPagedItem(
                                    activity.sycnNum, 1, 32, offset, activity.chooseCardList), 4, 6, cardBuilder, " ");
                            data = CardCommandBuilder.appendCardNoPartAndBuild((BleCardListVo) CardCommandBuilder
                                    .getPagedItem(activity.sycnNum, 1, 32, offset, activity.chooseCardList), 6, 8,
                                    cardBuilder, " ");
                        }
                    }
                } else {
                    // Tail block: runs from lastPage*32 to the end of the chosen list, using the
                    // same two entry formats as the full block above.
                    for (int position = lastPage * 32; position < activity.chooseCardList.size(); position++) {
                        if (activity.chooseCardList.get(position).getCardType().equals("5")) {
                            StringBuilder builder = StringBuilders.builderWith(data, "0");
                            String withType = CardCommandBuilder.appendCardType(activity.chooseCardList.get(position),
                                    builder, " ");
                            if (activity.chooseCardList.get(position).getPassword() == null
                                    || activity.chooseCardList.get(position).getPassword().length() != 4) {
                                return;
                            }
                            StringBuilder passwordBuilder = StringBuilders.builderWith(withType, "00 00 0");
                            CardCommandBuilder.appendPasswordPart(activity.chooseCardList.get(position), 0, 1,
                                    passwordBuilder, " 0");
                            CardCommandBuilder.appendPasswordPart(activity.chooseCardList.get(position), 1, 2,
                                    passwordBuilder, " 0");
                            CardCommandBuilder.appendPasswordPart(activity.chooseCardList.get(position), 2, 3,
                                    passwordBuilder, " 0");
                            data = passwordBuilder.append(activity.chooseCardList.get(position).getPassword().substring(3, 4))
                                    .append(" ").toString();
                        } else {
                            StringBuilder builder = StringBuilders.builderWith(data, "0");
                            String withType = CardCommandBuilder.appendCardType(activity.chooseCardList.get(position),
                                    builder, " 00 00 ");
                            if (activity.chooseCardList.get(position).getCardNo() == null
                                    || activity.chooseCardList.get(position).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder cardBuilder = StringBuilders.builderOf(withType);
                            CardCommandBuilder.appendCardNoPart(activity.chooseCardList.get(position), 0, 2, cardBuilder, " ");
                            CardCommandBuilder.appendCardNoPart(activity.chooseCardList.get(position), 2, 4, cardBuilder, " ");
                            CardCommandBuilder.appendCardNoPart(activity.chooseCardList.get(position), 4, 6, cardBuilder, " ");
                            data = CardCommandBuilder.appendCardNoPartAndBuild(activity.chooseCardList.get(position), 6, 8,
                                    cardBuilder, " ");
                        }
                    }
                }
                // Without BLE control the batch goes out as one SET_MENU command with spaces
                // removed. With BLE control it is decoded byte by byte and written, and a refused
                // write or an exception posts message 7.
                if (!data.equals("")) {
                    if (!activity.hasBleControl) {
                        String compact = data.replace(" ", "");
                        Log.e("replace===", compact);
                        activity.sendSetMenuCommand(compact);
                    } else {
                        String[] parts = CameraLogUtils.logAndSplit("发送命令Data: ", data, activity.TAG, " ");
                        try {
                            byte[] bytes = new byte[parts.length];
                            for (int j = 0; j < parts.length; j++) {
                                bytes[j] = HexCodec.hexToBytes(parts[j])[0];
                            }
                            if (activity.sycnNum <= activity.chooseCardList.size() && !activity.controller.write(bytes)) {
                                activity.mHandler.sendEmptyMessage(7);
                            }
                        } catch (Exception e) {
                            CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                            activity.mHandler.sendEmptyMessage(7);
                        }
                    }
                }
            } else {
                // Past the last batch: the ids of all chosen cards are collected, a full sync sets
                // isreceive, and the progress dialog closes.
                Log.d(activity.TAG, "发送命令Datawww1a: 回0");
                ArrayList<String> ids = new ArrayList<>();
                for (int j = 0; j < activity.chooseCardList.size(); j++) {
                    ids.add("" + activity.chooseCardList.get(j).getId());
                }
                if (isFullSync) {
                    activity.isreceive = true;
                }
                activity.hindProDialog();
                // Without BLE control, chooseCardList is rebuilt from the ticked entries, and
                // their ids always go to deleteBluetoothCards, since this method takes no delete
                // flag. With BLE control the ids collected above are reported as synced.
                if (!activity.hasBleControl) {
                    ArrayList<String> chosenIds = new ArrayList<>();
                    if (activity.chooseCardList == null) {
                        activity.chooseCardList = new ArrayList<>();
                    } else {
                        activity.chooseCardList.clear();
                    }
                    if (activity.bindUserVoList != null) {
                        for (int j = 0; j < activity.bindUserVoList.size(); j++) {
                            if (activity.bindUserVoList.get(j).isChoose()) {
                                chosenIds.add("" + activity.bindUserVoList.get(j).getId());
                                activity.chooseCardList.add(activity.bindUserVoList.get(j));
                            }
                        }
                        activity.hindProDialog();
                        ApiRequests.deleteBluetoothCards(activity, activity.mHandler, activity.userId, activity.token,
                                activity.deviceId, activity.TAG, chosenIds);
                    }
                } else {
                    ApiRequests.bluetoothSyncSuccessForCards(activity, activity.userId, activity.token, ids,
                            activity.bluetoothControl.getId(), activity.mHandler, activity.TAG);
                }
            }
        }
    }

    /**
     * Any disconnect dialog still showing is closed first so only one is on screen. The new one
     * cannot be cancelled, so the user must press OK, which Ble092CardDialogListener handles.
     */
    public static void showDisconnectedDialog(Ble092CardListActivity activity) {
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new Ble092CardDialogListener(activity));
        // Showing a dialog on an activity that is finishing would fail with a window error, so the
        // dialog is only shown while the activity is alive.
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    /**
     * Disconnects first, then stops any scan. Nothing happens when controller is null.
     */
    public static void releaseController(Ble092CardListActivity activity) {
        if (activity.controller != null) {
            activity.controller.disconnect();
            activity.controller.stopScan();
        }
    }

    /**
     * This and the other one-line toast helpers each forward their text unchanged to
     * showToastShort.
     */
    public static void showToastMessage(Ble092CardListActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showShortMessage(Ble092CardListActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showToastText(Ble092CardListActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void toastShort(Ble092CardListActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void toastMessage(Ble092CardListActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static CardListAdapter getAdapter(Ble092CardListActivity activity) {
        return activity.adapter;
    }

    public static String getAddress(Ble092CardListActivity activity) {
        return activity.address;
    }

    public static List<BleCardListVo> getBindUserVoList(Ble092CardListActivity activity) {
        return activity.bindUserVoList;
    }

    public static String getBleName(Ble092CardListActivity activity) {
        return activity.bleName;
    }

    public static List<BleCardListVo> getChooseCardList(Ble092CardListActivity activity) {
        return activity.chooseCardList;
    }

    public static ProgressDialog getConnectDialog(Ble092CardListActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(Ble092CardListActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(Ble092CardListActivity activity) {
        return activity.controller;
    }

    public static int getCurrentRadioId(Ble092CardListActivity activity) {
        return activity.currentRadioId;
    }

    public static String getDeviceId(Ble092CardListActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(Ble092CardListActivity activity) {
        return activity.deviceType;
    }

    public static AlertDialog getDialogDeConnectd(Ble092CardListActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static Gson getGson(Ble092CardListActivity activity) {
        return activity.mGson;
    }

    public static DeviceOptionDialog getSetDialog(Ble092CardListActivity activity) {
        return activity.mSetDialog;
    }

    public static String getToken(Ble092CardListActivity activity) {
        return activity.token;
    }

    public static Long getUserId(Ble092CardListActivity activity) {
        return activity.userId;
    }

    public static void setAdapter(Ble092CardListActivity activity, CardListAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setBindUserVoList(Ble092CardListActivity activity, List<BleCardListVo> bindUserVoList) {
        activity.bindUserVoList = bindUserVoList;
    }

    public static void setBleIsOpen(Ble092CardListActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    /**
     * The chosen radio id is stored first, so currentRadioId always names the filter that produced
     * the current list.
     */
    public final void filterCards(int currentRadioId) {
        this.currentRadioId = currentRadioId;
        if (bindUserVoList == null) {
            bindUserVoList = new ArrayList<>();
        }
        // The list is cleared and refilled in place rather than replaced, so anyone holding this
        // same list object sees the new contents.
        bindUserVoList.clear();
        if (allCardList != null) {
            for (BleCardListVo vo : allCardList) {
                String cardType = vo.getCardType();
                // The second filter keeps type "2" and types "b" and "c" in either case. The
                // explicit null test guards toLowerCase, since TextUtils.equals already accepts
                // null.
                if (currentRadioId == R.id.radio2) {
                    if (TextUtils.equals(cardType, "2") || (cardType != null
                            && (TextUtils.equals(cardType.toLowerCase(), "b")
                            || TextUtils.equals(cardType.toLowerCase(), "c")))) {
                        bindUserVoList.add(vo);
                    }
                } else if (currentRadioId == R.id.radio3) {
                    // The third filter keeps types "4" and "1". Any other radio id, including the
                    // first, keeps every card.
                    if (TextUtils.equals(cardType, "4") || TextUtils.equals(cardType, "1")) {
                        bindUserVoList.add(vo);
                    }
                } else {
                    bindUserVoList.add(vo);
                }
            }
        }
        // The adapter may not exist yet when this runs early, so the refresh is skipped until it
        // does.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void showConnectDialog() {
        // A single ProgressDialog is reused: an existing one is dismissed and shown again with the
        // same settings, and one is created only the first time.
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        Log.e("到这", "daozhe1111");

        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back can cancel the dialog, but a touch outside cannot. The key listener is attached
        // after show, on the same instance.
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new CardListKeyListener(this));
        // Cancelling the old timer first keeps only one countdown alive. The new one is stored in
        // connectTimer, which onEventMainThread checks before accepting a scan result.
        cancelConnectTimer();
        BleConnectCountDownTimer timer = new BleConnectCountDownTimer(this);
        connectTimer = timer.start();
    }

    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Posts BleConnectRunnable3 after 300 ms on a new Handler bound to the calling thread's
     * looper. That is the main thread when called from onEventMainThread.
     */
    public final void scheduleConnectRetry() {
        new Handler().postDelayed(new BleConnectRunnable3(this), 300L);
    }

    /**
     * where is only logged. Every call clears isDelDevice and asks the server for the card list
     * with reply code 0, so onResume and BLE deletes both refresh the list this way.
     */
    public final void requestDeviceSync(int where) {
        CameraLogUtils.logIntAndString(where, "===", "操做。。。");
        isDelDevice = false;

        ApiRequests.queryBluetoothCardList(this, userId, token, deviceId, true, mHandler, 0, TAG);
    }

    public final void registerBleReceiver() {
        // Unregistering any earlier receiver first prevents the same activity from holding two
        // live registrations, which would deliver each broadcast twice.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new BluetoothStateReceiver3(this);
        // The filter covers four app-defined actions, adapter state changes, and ACL connect and
        // disconnect events for any remote device.
        IntentFilter filter = CameraLogUtils.buildActionFilter("action.update.device.list",
                "action.connected.one.device", "action.receive.message", "action.stop.connect",
                BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        // From API 33 (TIRAMISU) on, registration goes through CameraReceiverUtils; older versions
        // call registerReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerBle092CardListReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    public final void sendSetMenuCommand(String value) {
        try {
            // The request body is {"type":"SET_MENU","object":{"value":<hex>}}, with a "switchId"
            // of "01" added inside object for one device type.
            JSONObject json = new JSONObject();
            json.put("type", "SET_MENU");
            JSONObject object = new JSONObject();

            object.put("value", value);
            if (TextUtils.equals(deviceType, "WIFI_S6_PRO")) {
                object.put("switchId", "01");
            }
            json.put("object", object);
            // deviceId is encoded with DeviceCodec before sending. The request is given mHandler
            // and the codes 30 and 31 for its reply.
            ApiRequests.sendWifiCode(this, token, userId, DeviceCodec.encode(deviceId), json, "", mHandler, 30, 31, TAG);
        } catch (JSONException e) {
            e.printStackTrace();
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    public final void showSetDialog() {
        // The option dialog is rebuilt on every call, so the hint always matches the current
        // deviceType.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }

        String hint;
        if (TextUtils.equals(deviceType, "BLUETOOTH_BleTKM")) {
            hint = "";
        } else {
            hint = getResources().getString(R.string.remote_assistance_people1);
        }
        // Option dialog type 35 opens the sync choices; the selection is handled by
        // DeviceSetDialogClickListener.
        mSetDialog = new DeviceOptionDialog(35, hint, this, R.style.DialogTheme, new DeviceSetDialogClickListener(this));
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    public final void applypermission() {
        boolean per = false;
        // Any single location permission that is not granted is enough to request the whole set
        // with request code 1.
        for (int index = 0; index < AppConstants.permissionsLocation.length; index++) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsLocation[index])
                    != PackageManager.PERMISSION_GRANTED) {//现有权限是否没有设置的
                per = true;
            }
        }
        // When a permission is missing, the BLE checks are skipped for this call.
        // onRequestPermissionsResult only logs grants and does not run them again.
        if (per) {
            ActivityCompat.requestPermissions(this, AppConstants.permissionsLocation, 1);
        } else if (!BleManager.getInstance().initBle()) {
            showToastShort(getString(R.string.add_device_txt_unable_support_ble));
        } else if (!BleManager.getInstance().isBluetoothEnabled()) {
            showToastShort(getString(R.string.add_device_txt_must_open_ble));
            Intent startBluetooth = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(startBluetooth, 10);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_btn_right) {
            if (bindUserVoList == null || adapter == null) {
                return;
            }
            int bol = 1;
            // If any card in the filtered list is unticked, every card becomes ticked. Only when
            // all are already ticked are they all cleared. Before the list has arrived the tap
            // does nothing.
            for (int i = 0; i < bindUserVoList.size(); i++) {
                if (!bindUserVoList.get(i).isChoose()) {
                    bol = 0;
                }
            }
            if (bol == 0) {
                title_btn_right.setText(getResources().getString(R.string.camera_allchoose));
                for (int i = 0; i < bindUserVoList.size(); i++) {
                    bindUserVoList.get(i).setChoose(true);
                }
            } else {
                for (int i = 0; i < bindUserVoList.size(); i++) {
                    bindUserVoList.get(i).setChoose(false);
                }
                title_btn_right.setText(getResources().getString(R.string.camera_allchoose));
            }

            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.btn_del) {
            // Delete: chooseCardList is cleared in place and refilled with the ticked entries, and
            // their ids are gathered for the confirm dialog.
            ArrayList<String> ids = new ArrayList<>();
            if (chooseCardList == null) {
                chooseCardList = new ArrayList<>();
            } else {
                chooseCardList.clear();
            }
            if (bindUserVoList == null) {
                return;
            }

            for (int i = 0; i < bindUserVoList.size(); i++) {
                if (bindUserVoList.get(i).isChoose()) {
                    ids.add("" + bindUserVoList.get(i).getId());
                    chooseCardList.add(bindUserVoList.get(i));
                }
            }
            // With nothing ticked, a toast is shown and no dialog opens.
            if (ids.size() == 0) {
                showToastShort(getResources().getString(R.string.device_feebbackdevice));
                return;
            }
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            // Dialog type 31 asks for confirmation; Ble092CardDeleteDialogListener receives the
            // ticked ids.
            mSetDialog = new DeviceOptionDialog(31, "", this, R.style.DialogTheme, new Ble092CardDeleteDialogListener(this, ids));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (v.getId() == R.id.btn_sycn) {
            // Each sync starts with a fresh chooseCardList. Device types outside the long list
            // below need at least one ticked card; types in the list go on with the list left
            // empty.
            chooseCardList = new ArrayList<>();

            if (!TextUtils.equals("RF_BLE_EGA", deviceType) && !TextUtils.equals("RF_BLE_EGB", deviceType) && !TextUtils.equals("WIFIANDBLE_EGA15", deviceType) && !"WIFIANDBLE_EGA13".equals(deviceType) && !TextUtils.equals("WIFIANDBLE_EGE", deviceType) && !TextUtils.equals("WIFIANDBLE_EGB18", deviceType) && !TextUtils.equals("WIFIANDBLE_EGA", deviceType) && !"WIFIANDBLE_PGA".equals(deviceType) && !"WIFIANDBLE_PGB".equals(deviceType) && !TextUtils.equals("WIFIANDBLE_EGB", deviceType) && !"WIFIANDBLE_EGC".equals(deviceType) && !"WIFI_S6_PRO".equals(deviceType) && !TextUtils.equals(deviceType, "CAT1_EGB18") && !TextUtils.equals(deviceType, "CAT1_EGB") && !TextUtils.equals(deviceType, "CAT1_PGB") && !TextUtils.equals(deviceType, "CAT1_EGA15") && !TextUtils.equals(deviceType, "CAT1_EGA") && !"CAT1_PGA".equals(deviceType)) {
                if (bindUserVoList == null) {
                    return;
                }
                for (int i = 0; i < bindUserVoList.size(); i++) {
                    if (bindUserVoList.get(i).isChoose()) {
                        chooseCardList.add(bindUserVoList.get(i));
                    }
                }
                if (chooseCardList.size() == 0) {
                    showToastShort(getResources().getString(R.string.ble_cardlist_choose_sycncard));
                    return;
                }
            }
            // The two RF types learn cards over BLE. isLearnAddCard makes onEventMainThread switch
            // hasBleControl on and open the set dialog once a connection is reported. Without
            // control, permissions, service and receiver are set up on the first tap only
            // (isNoFirst), while the connect dialog shows on every tap.
            if (TextUtils.equals("RF_BLE_EGA", deviceType) || TextUtils.equals("RF_BLE_EGB", deviceType)) {
                isLearnAddCard = true;
                if (hasBleControl) {
                    intentService = new Intent(this, BLEService.class);
                    startService(intentService);
                    registerBleReceiver();
                    showSetDialog();
                } else {
                    if (!isNoFirst) {
                        isNoFirst = true;
                        applypermission();

                        intentService = new Intent(this, BLEService.class);

                        startService(intentService);
                        registerBleReceiver();
                    }
                    showConnectDialog();
                }

            } else {
                showSetDialog();
            }

        } else if (v.getId() == R.id.img_addcard) {
            // The limit message names remotes for two device types and cards for the rest, with
            // maxCardCount placed between the two strings.
            if (cardCount >= maxCardCount) {
                if (TextUtils.equals(deviceType, "WIFI_S6_PRO") || TextUtils.equals(deviceType, "WIFIANDBLE_EGE")) {
                    showToastShort(getResources().getString(R.string.ble_userlist_maxcard) + maxCardCount + getResources().getString(R.string.ble_remote));
                } else {
                    showToastShort(getResources().getString(R.string.ble_userlist_maxcard) + maxCardCount + getResources().getString(R.string.ble_userlist_card));
                }
                return;
            }
            // One device type chooses the card type from a popup, and a second tap while it is
            // showing closes it.
            if (TextUtils.equals(deviceType, "BLUETOOTH_BleTKM")) {
                pop = new ChooseCardTypePopWindow(this);
                pop.setOnItemClickListener(new BleCardListItemClickListener(this));
                ChooseCardTypePopWindow pop = this.pop;
                ImageView imageView = this.imgAddcard;
                if (!pop.isShowing()) {
                    // The popup is anchored near
                    // the top-right corner.
                    pop.showAtLocation(imageView, Gravity.TOP | Gravity.RIGHT, 30, 360);
                } else {
                    pop.dismiss();
                }
            } else {
                // Other types open Ble092AddCardActivity with the device JSON, type, transport
                // flag, bleId and deviceNo. onResume reloads the list when the user comes back.
                Intent intent = new Intent(Ble092CardListActivity.this, Ble092AddCardActivity.class);
                StringBuilder key = new StringBuilder();
                CardCommandBuilder.putIdExtra(bluetoothControl, key, "", intent, "deviceId");
                intent.putExtra("primaryUser", bluetoothControl.getPrimaryUser());
                intent.putExtra("bluetooth", mGson.toJson(bluetoothControl));
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("hasBleControl", hasBleControl);
                intent.putExtra("bleId", bleId);
                intent.putExtra("deviceNo", deviceNo);
                intent.putExtra("intentType", "BleCardList");
                startActivity(intent);
            }

        } else if (v.getId() == R.id.radio1) {
            // All three check states are set by hand so exactly one stays checked, and then the
            // list is filtered to match.
            radio1.setChecked(true);
            radio2.setChecked(false);
            radio3.setChecked(false);
            filterCards(R.id.radio1);

        } else if (v.getId() == R.id.radio2) {
            radio1.setChecked(false);
            radio2.setChecked(true);
            radio3.setChecked(false);
            filterCards(R.id.radio2);

        } else if (v.getId() == R.id.radio3) {
            radio1.setChecked(false);
            radio2.setChecked(false);
            radio3.setChecked(true);
            filterCards(R.id.radio3);

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_card_list);
        recycleUserList = findViewById(R.id.recycle_user_list);
        title_btn_right = findViewById(R.id.title_btn_right);
        tv_numble = findViewById(R.id.tv_numble);
        imgAddcard = findViewById(R.id.img_addcard);
        title_btn_right.setOnClickListener(this);
        rl1 = findViewById(R.id.rl1);
        rl2 = findViewById(R.id.rl2);
        rl3 = findViewById(R.id.rl3);
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        radio3 = findViewById(R.id.radio3);
        imgAddcard.setOnClickListener(this);
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        radio3.setOnClickListener(this);
        findViewById(R.id.btn_del).setOnClickListener(this);
        findViewById(R.id.btn_sycn).setOnClickListener(this);
        // Registered here and unregistered first thing in onDestroy. Events are still dropped
        // while isShow is false.
        EventBus.getDefault().register(this);

        registerBack();

        LogAndViewSteps.setLinearLayoutManager(1, recycleUserList);
        recycleUserList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        title_btn_right.setVisibility(View.VISIBLE);
        title_btn_right.setText(getResources().getString(R.string.camera_allchoose));
        deviceId = getIntent().getStringExtra("deviceId");
        deviceNo = getIntent().getStringExtra("deviceNo");
        Log.e("deviceNo222", deviceNo + "");
        // hasBleControl defaults to true when the intent carries no such extra.
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", true);
        deviceType = getIntent().getStringExtra("deviceType");
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        // userId stays null when no id is stored, because the empty string is never parsed.
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // The Gson instance writes null fields and skips HTML escaping. It parses the bluetooth
        // extra here and builds the JSON passed to Ble092AddCardActivity.
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        String bluetooth = getIntent().getStringExtra("bluetooth");
        // The bleId from the intent may be replaced below by a value taken from the device
        // properties.
        bleId = getIntent().getStringExtra("bleId");
        CameraLogUtils.logConcatPlain(bluetooth, "null", "bluetooth");
        if (bluetooth != null && !"".equals(bluetooth)) {
            bluetoothControl = (BluetoothControlVo) mGson.fromJson(bluetooth, BluetoothControlVo.class);
            bleName = bluetoothControl.getDeviceName();
            // For one device type bleId comes from the decoded "bleCode" property. For all types
            // the "Mac" property becomes address.
            if (TextUtils.equals(deviceType, "WIFI_S6_PRO")) {
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {

                    if (bluetoothControl.getProperties().get(i).key.equals("bleCode")) {
                        bleId = DeviceCodec.decode(bluetoothControl.getProperties().get(i).value);
                        Log.e("bleId", bleId);
                    }
                    if (bluetoothControl.getProperties().get(i).key.equals("Mac")) {
                        address = bluetoothControl.getProperties().get(i).value;
                    }

                }

            } else {
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                    // Other types take bleId from property "1" when its value is longer than 16
                    // characters, keeping characters 2 through 14. A 20-character value therefore
                    // yields a 13-character id.
                    if (bluetoothControl.getProperties().get(i).key.equals("1") && bluetoothControl.getProperties().get(i).value.length() > 16) {

                        bleId = (bluetoothControl.getProperties().get(i).value.substring(2, 15));
                        Log.e("bleId", bleId);
                    }
                    if (bluetoothControl.getProperties().get(i).key.equals("Mac")) {
                        address = bluetoothControl.getProperties().get(i).value;
                    }
                }
            }
        }
        // Two device types get the remote-list title; every other type gets the card-list title.
        if (TextUtils.equals(deviceType, "WIFI_S6_PRO") || TextUtils.equals(deviceType, "WIFIANDBLE_EGE")) {
            setBarTitle(getString(R.string.rf_remote));

        } else {
            setBarTitle(getString(R.string.ble_card_list));

        }

        // With BLE control, permissions are checked, BLEService is started and the receiver is
        // registered; onDestroy stops and unregisters them.
        if (hasBleControl) {
            //注册广播监听
            applypermission();

            intentService = new Intent(this, BLEService.class);

            startService(intentService);
            registerBleReceiver();

        }

        // The listed types load the card list straight away, with reply code 20 when
        // getPrimaryUser() is 1 and 23 otherwise. bluetoothControl must already be parsed from the
        // intent for these types.
        if (TextUtils.equals(deviceType, "WIFI_S6_PRO") || TextUtils.equals(deviceType, "BLUETOOTH_AW08") || TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_EGA") || TextUtils.equals(deviceType, "WIFIANDBLE_EGB18") || TextUtils.equals(deviceType, "WIFIANDBLE_EGE") || "WIFIANDBLE_PGA".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType) || "WIFIANDBLE_EGC".equals(deviceType) || TextUtils.equals(deviceType, "WIFIANDBLE_EGA15") || "WIFIANDBLE_EGA13".equals(deviceType) || TextUtils.equals(deviceType, "BLUETOOTH_092BLE1") || TextUtils.equals(deviceType, "BLUETOOTH_SM18BLE") || TextUtils.equals(deviceType, "CAT1_EGB18") || TextUtils.equals(deviceType, "CAT1_EGB") || TextUtils.equals(deviceType, "CAT1_PGB") || TextUtils.equals(deviceType, "CAT1_EGA15") || TextUtils.equals(deviceType, "CAT1_EGA") || "CAT1_PGA".equals(deviceType)) {

            if (bluetoothControl.getPrimaryUser() == 1) {
                Long userId = Ble092CardListActivity.this.userId;
                String token = Ble092CardListActivity.this.token;
                StringBuilder key = new StringBuilder();
                ApiRequests.queryBluetoothCardList(Ble092CardListActivity.this, userId, token, StringJoins.appendAndBuild(deviceId, "", key), true, mHandler, 20, TAG);
            } else {
                Long userId = Ble092CardListActivity.this.userId;
                String token = Ble092CardListActivity.this.token;
                StringBuilder key = new StringBuilder();
                ApiRequests.queryBluetoothCardList(Ble092CardListActivity.this, userId, token, StringJoins.appendAndBuild(deviceId, "", key), true, mHandler, 23, TAG);
            }
        }

    }

    @Override
    public final void onDestroy() {

        // Cleanup runs for these device types and whenever the service or receiver is held.
        // receiver is nulled after unregistering so that it is never unregistered twice.
        EventBus.getDefault().unregister(this);
        if (intentService != null || receiver != null || deviceType != null && (deviceType.equals("BLUETOOTH_AW08") || deviceType.equals("BLUETOOTH_BleTKM") || deviceType.equals("BLUETOOTH_RD") || deviceType.equals("WIFIANDBLE_EGA15") || "WIFIANDBLE_EGA13".equals(deviceType) || deviceType.equals("WIFIANDBLE_EGE") || deviceType.equals("WIFIANDBLE_EGB18") || deviceType.equals("WIFIANDBLE_EGA") || "WIFIANDBLE_PGA".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType) || deviceType.equals("WIFIANDBLE_EGB") || "WIFIANDBLE_EGC".equals(deviceType) || deviceType.equals("BLUETOOTH_092BLE1") || deviceType.equals("BLUETOOTH_SM18BLE") || deviceType.equals("BLUETOOTH_CONTROL_092"))) {
            if (intentService != null)
                stopService(intentService);
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            receiver = null;
        }
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // Events are ignored unless the screen is shown, so connections made in the background
        // leave dialogs and flags untouched.
        if (!isShow) {
            return;
        }
        switch (message.type) {
            // Type 2 is handled as a completed connection: the countdown stops, the connect,
            // disconnect and option dialogs close, and any pending card load or learn-add step
            // goes ahead.
            case 2:
                firstConnected = false;
                Log.d(TAG, "发送receivedData: message没有被拦截");
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                if (mSetDialog != null) {
                    mSetDialog.dismiss();
                }
                // A card load armed by sendIndexedCommand runs once: the flag is cleared and
                // CardListLoadRunnable is posted 1200 ms later behind a progress dialog.
                if (isFistgetcard) {
                    isFistgetcard = false;
                    showProDialog1();
                    new Handler().postDelayed(new CardListLoadRunnable(this), 1200L);
                }
                // A learn-add started from the sync button now has a connection, so the transport
                // switches to BLE and the set dialog opens.
                if (isLearnAddCard) {
                    hasBleControl = true;
                    isLearnAddCard = false;
                    showSetDialog();
                }
                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                break;
            case 4:
                // Type 4 is a scan result and only counts for the listed device types.
                if (TextUtils.equals("WIFIANDBLE_EGE", deviceType) || TextUtils.equals("WIFIANDBLE_EGB18", deviceType) || TextUtils.equals("WIFIANDBLE_EGA15", deviceType) || TextUtils.equals("WIFIANDBLE_EGA13", deviceType) || TextUtils.equals("WIFIANDBLE_EGA", deviceType) || TextUtils.equals("WIFIANDBLE_PGA", deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType) || TextUtils.equals("WIFIANDBLE_EGC", deviceType) || TextUtils.equals("WIFIANDBLE_EGB", deviceType) || TextUtils.equals("RF_BLE_EGA", deviceType) || TextUtils.equals("RF_BLE_EGB", deviceType)) {
                    String name = message.name;
                    String address1 = message.address;
                    LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), deviceNo, "..", "deviceNo");
                    // A device matches when its name contains deviceNo, and only while
                    // connectTimer is set by showConnectDialog. The scan stops, its address
                    // replaces address, and the connect is posted after a short delay.
                    if (name.indexOf(deviceNo) != -1 && connectTimer != null) {
                        CameraLogUtils.logConcatPlain(address1, "22..", "deviceNomac");
                        address = address1;
                        BleManager.getInstance().stopScan();
                        scheduleConnectRetry();
                    }
                }
                break;
            case 6:
                // Type 6 carries received data, which is handed to mHandler as message 6. The time
                // since stimel is only logged.
                String values = message.message;

                CameraLogUtils.logConcatError("接收数据", values, "接收的数据");

                CameraLogUtils.logElapsed(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder("总耗时"));

                CommonUtils.sendHandlerMessage(mHandler, values, 6);
                break;
            case 9:
                Log.e("扫描设备", "扫描设备kaishi");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grants are only logged; a denied permission gets no further handling here.
        for (int index = 0; index < grantResults.length; index++) {
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[index], "已授权", "TAG");
            }
        }
    }

    @Override
    public final void onResume() {
        // Becoming visible turns event handling on, drops any pending learn-add from an earlier
        // visit, and reloads the card list through requestDeviceSync.
        isShow = true;
        isLearnAddCard = false;
        requestDeviceSync(1);
        super.onResume();
    }

    @Override
    public final void onStop() {
        // Hiding the screen turns event handling off until the next onResume.
        isShow = false;
        super.onStop();
    }

    /**
     * Forwards to onClick, so both entry points share the same view-id dispatch.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }

    /**
     * This and the following one-line statics forward to the methods above without changing their
     * arguments.
     */
    public static void setCardListAdapter(Ble092CardListActivity activity, CardListAdapter adapter) {
        setAdapter(activity, adapter);
    }

    public static void applyRadioFilter(Ble092CardListActivity activity, int radioId) {
        applyFilter(activity, radioId);
    }

    public static void sendCardCommand(Ble092CardListActivity activity, int index, String command) {
        sendIndexedCommand(activity, index, command);
    }

    public static void showDisconnectDialog(Ble092CardListActivity activity) {
        showDisconnectedDialog(activity);
    }

    /**
     * Same delayed connect as scheduleConnectRetry, 300 ms after the call.
     */
    public final void connectStart() {
        scheduleConnectRetry();
    }

    /**
     * Reloads the card list with the given where value, which requestDeviceSync only logs.
     */
    public final void handleResult(int where) {
        requestDeviceSync(where);
    }

    public static void showFailureToast(Ble092CardListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showMessageToast(Ble092CardListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showInitToast(Ble092CardListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showTokenInvalidToast(Ble092CardListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showSyncedToast(Ble092CardListActivity activity, String message) {
        activity.showToastShort(message);
    }
}
