/*
 * Lists the cards and passwords stored for a lock or remote-control device and writes chosen ones
 * to it. Over Bluetooth they go as raw bytes through the BleManager singleton; otherwise they go
 * as a hex string inside a JSON SET_MENU request sent through the server. onCreate reads the
 * device description from the intent and login data from shared preferences, starts the BLE
 * service and receiver when Bluetooth control is available, and asks the server for the card list;
 * onResume queries again, for the source device in copy mode. Commands are built as
 * space-separated hex text, split on spaces and turned token by token into bytes. Outcomes reach
 * mHandler as message codes, while sycnNum, isSycnAll, isFistgetcard and isLearnAddCard carry
 * state from one send to the next reply.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import androidx.recyclerview.widget.DividerItemDecoration;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.DebugHelper;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.popwindow.ChooseCardTypePopWindow;
import com.sylator.xhouse.iot.ui.adapter.CardListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import codec.Base64Utils;
import androidx.core.content.ContextCompat;
import app.compat.PermissionCompat;
import app.constants.AppConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import format.BuilderAppender;
import firmware.update.HexUtils;
import app.compat.PermissionRequester;
import text.BuilderFactory;
import util.LogUtils2;

public class CopyCardListActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    private CardListAdapter adapter;
    private String address;
    /**
     * Cards that currently pass the radio filter; the delete, sync and select-all actions read
     * each entry's isChoose flag from this list.
     */
    private List<BleCardListVo> bindUserVoList;
    String bleId;
    private String bleName;
    BluetoothControlVo bluetoothControl;
    boolean canCopyRemoteControl;
    int cardCount;
    /**
     * Card list written to the device page by page by requestCardListPage and uploaded to the
     * server after the last page; in copy mode a successful merge replaces it.
     */
    List<BleCardListVo> cardList;
    OptionDialog chargeDialog;
    /**
     * Cards picked for the current delete or sync, rebuilt from bindUserVoList on each action; the
     * static sync methods index it with sycnNum as a 1-based position or page.
     */
    private List<BleCardListVo> chooseCardList;
    ProgressDialog connectDialog;
    private CountDownTimer connectTimer;
    private String deviceAlias;
    private String deviceId;
    String deviceNo;
    private String deviceType;
    private AlertDialog dialogDeConnectd;
    SharedPreferences.Editor editor;
    boolean hasBleControl;
    ImageView imgAddcard;
    private Intent intentService;
    /**
     * isFistgetcard arms a delayed retry for when the BLE link comes up, and isFistgetcard1 stops
     * it being armed again; isLearnAddCard makes the next connection open the sync confirmation;
     * isCopyMode switches card queries to the source device.
     */
    boolean isAutoSyn, isConnectBle, isCopyMode, isDelDevice, isFistgetcard, isFistgetcard1, isLearnAddCard;
    /**
     * isShow limits BLE event handling to the span between onResume and onStop; isSycnAll marks
     * that requestCardListPage has passed the last page and must upload cardList; isNoFirst makes
     * the RF sync setup run once.
     */
    boolean isNoFirst, isShow, isSycnAll, isreceive;
    private Gson mGson;
    private DeviceOptionDialog mSetDialog;
    /**
     * maxCardCount is compared with cardCount before adding a card, and with the merged list size
     * in copy mode.
     */
    int maxCardCount, maxPasswordCount, passwordCount;
    ChooseCardTypePopWindow pop;
    RadioButton radio1, radio2, radio3;
    private BluetoothStateReceiver receiver;
    int reconnect;
    RecyclerView recycleUserList;
    public RelativeLayout rl1, rl2, rl3;
    private Integer selectUserPosition;
    String sourceDeviceAlias, sourceDeviceId, sourceDeviceNo;
    private SharedPreferences sp;
    long stimel;
    Button title_btn_right;
    private String token;
    TextView tv_numble;
    private Long userId;
    /**
     * Last filter applied; the show-all radio is the starting value.
     */
    private int currentRadioId = R.id.radio1;
    private boolean bleIsOpen = false;
    private boolean firstConnected = true;
    /**
     * 1-based card position for syncChosenCards or page number for syncChosenCardPages; a value
     * past the end makes either method finish by submitting to the server.
     */
    int sycnNum = 0;
    /**
     * Shared BleManager instance; writeBytes returning false is treated as a failed send.
     */
    BleManager controller = BleManager.getInstance();
    List<BleCardListVo> deviceCardList = new ArrayList<BleCardListVo>();

    /**
     * Unfiltered source that filterCardsByRadio copies from into bindUserVoList.
     */
    List<BleCardListVo> allCardList = new ArrayList<>();

    /**
     * Receives request replies and send failures as message codes: 17 follows a failed card-list
     * write or status query, and 7 follows a failed chosen-card or time write.
     */
    public Handler mHandler = new CopyCardListHandler(this);
    int num = 0;

    /**
     * Static entry to filterCardsByRadio for code that holds a reference to the activity.
     */
    public static void applyRadioFilter(CopyCardListActivity activity, int radioId) {
        activity.filterCardsByRadio(radioId);
    }

    // Asks the device for its stored card list (command 0x17)
    public static void sendStatusQueryCommand(CopyCardListActivity activity) {
        // The frame is the command token, the trimmed bleId, then the two halves of
        // CommonUtils.toHexWord(1): characters 0 to 2 through appendHexSlice and characters 2 to 4
        // appended directly.
        StringBuilder builder = new StringBuilder("17 ");
        builder.append(activity.bleId.trim());
        builder.append(" ");
        BuilderAppender.appendHexSlice(CommonUtils.toHexWord(1), 0, 2, builder, " ");
        String command = builder.append(CommonUtils.toHexWord(1).substring(2, 4)).toString();
        // Each space-separated token becomes one byte: the first byte HexUtils.hexToBytes gives
        // for it. An exception while parsing lands in the catch below.
        String[] parts = command.split(" ");
        try {
            Log.e("\u53d1\u9001\u547d\u4ee4", command);
            byte[] bytes = new byte[parts.length];
            for (int i = 0; i < parts.length; i++) {
                bytes[i] = HexUtils.hexToBytes(parts[i])[0];
            }
            // With Bluetooth control the bytes go straight to the BLE link. Without it, the same
            // hex with spaces removed goes through sendCommandToDevice and the server.
            if (activity.hasBleControl) {
                // A failed write hides the progress dialog and opens the connect dialog, which
                // restarts the connect timer. The flags set here make the connected event run
                // CopyCardRunnable after 1200 ms.
                if (!activity.controller.writeBytes(bytes)) {
                    activity.hindProDialog();
                    activity.showConnectDialog();
                    // The retry is armed only while isFistgetcard1 is still false, so after the
                    // first failure it is not armed again unless something clears that flag.
                    if (!activity.isFistgetcard1 && TextUtils.equals("17", "17")) {
                        activity.isFistgetcard = true;
                        activity.isFistgetcard1 = true;
                    }
                    activity.mHandler.sendEmptyMessage(17);
                }
            } else {
                activity.sendCommandToDevice(command.replace(" ", ""));
            }
        } catch (Exception e) {
            Log.e("\u9519\u8bef\u56de\u8c03222", "2222222");
            activity.hindProDialog();
            activity.mHandler.sendEmptyMessage(17);
        }
    }

    // step 0 sends the current time; otherwise sends the chosen card at position sycnNum (1-based)
    public static void syncChosenCards(CopyCardListActivity activity, int step, boolean isDelete) {
        int index = 0;
        if (step == 0) {
            Calendar instance = Calendar.getInstance();
            // The year is sent as years since 2000, so 2024 goes out as 24. Calendar.MONTH counts
            // from 0, hence the +1 that makes January 1.
            int year = instance.get(Calendar.YEAR) - 2000;
            int month = instance.get(Calendar.MONTH) + 1;
            int day = instance.get(Calendar.DAY_OF_MONTH);
            int hour = instance.get(Calendar.HOUR_OF_DAY);
            int minute = instance.get(Calendar.MINUTE);
            int second = instance.get(Calendar.SECOND);
            Log.e("minute", "" + minute);
            Log.e("minute", CommonUtils.toHexByte(minute) + "==");
            Log.e("second", "" + second);
            Log.e("second", CommonUtils.toHexByte(second) + "==");
            // The command starts with token 10 and the trimmed bleId, then year and month. The
            // builder, day, hour, minute and second go to CommandBuilder.appendDateTime, which
            // returns the finished text.
            String command = CommandBuilder.appendDateTime(day,
                    new StringBuilder("10 ").append(activity.bleId.trim()).append(" ")
                    .append(CommonUtils.toHexByte(year))
                    .append(CommonUtils.toHexByte(month)), hour, minute, second);
            // An empty command writes nothing. A failed write or an exception posts message 7.
            if (!command.equals("")) {
                String[] parts = DebugHelper.logAndSplit("\u53d1\u9001\u547d\u4ee4Data: ", command, activity.TAG, " ");
                try {
                    byte[] bytes = new byte[parts.length];
                    for (int i = 0; i < parts.length; i++) {
                        bytes[i] = HexUtils.hexToBytes(parts[i])[0];
                    }
                    if (!activity.controller.writeBytes(bytes)) {
                        activity.mHandler.sendEmptyMessage(7);
                    }
                } catch (Exception e) {
                    DebugHelper.logError(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(7);
                }
            }
        } else if (activity.chooseCardList == null) {
            Log.e("chooseCardList", "komh");
        } else if (!TextUtils.equals(activity.deviceType, "BLUETOOTH_AW08") || activity.chooseCardList.size() != 0) {
            Log.e("chooseCardList", "" + activity.chooseCardList.size());
            // While sycnNum is within the list, the card at index sycnNum - 1 is sent, so sycnNum
            // 1 sends the first card; sycnNum must be at least 1.
            if (activity.sycnNum <= activity.chooseCardList.size()) {
                BleCardListVo card = activity.chooseCardList.get(activity.sycnNum - 1);
                String header;
                // Header 14 is used when isDelete is set or the card's syncStatus is 2; header 13
                // is used otherwise.
                if (isDelete) {
                    header = "14 " + activity.bleId.trim() + " ";
                } else if (card.getSyncStatus().intValue() == 2) {
                    header = "14 " + activity.bleId.trim() + " ";
                } else {
                    header = "13 " + activity.bleId.trim() + " ";
                }
                String command;
                // Type 5 cards are sent by password. Anything but exactly six characters, or no
                // password, returns without sending and without posting a message.
                if (card.getCardType().equals("5")) {
                    StringBuilder builder = BuilderFactory.createWith(header, "0");
                    String typed = CommandBuilder.appendCardType(card, builder, " ");
                    if (card.getPassword() == null || card.getPassword().length() != 6) {
                        return;
                    }
                    // Password characters 0 through 4 go to CommandBuilder.appendPasswordDigit
                    // with the separator " 0", and character 5 is appended directly with a
                    // trailing space.
                    StringBuilder builder1 = BuilderFactory.createWith(typed, "0");
                    CommandBuilder.appendPasswordDigit(card, 0, 1, builder1, " 0");
                    CommandBuilder.appendPasswordDigit(card, 1, 2, builder1, " 0");
                    CommandBuilder.appendPasswordDigit(card, 2, 3, builder1, " 0");
                    CommandBuilder.appendPasswordDigit(card, 3, 4, builder1, " 0");
                    CommandBuilder.appendPasswordDigit(card, 4, 5, builder1, " 0");
                    command = builder1.append(card.getPassword().substring(5, 6)).append(" ").toString();
                } else {
                    // Other card types need an eight-character card number, sent as four
                    // two-character parts in order. A null number or any other length returns
                    // without sending.
                    StringBuilder builder = BuilderFactory.createWith(header, "0");
                    String typed = CommandBuilder.appendCardType(card, builder, " 00 00 ");
                    if (card.getCardNo() == null || card.getCardNo().length() != 8) {
                        return;
                    }
                    StringBuilder builder1 = BuilderFactory.create(typed);
                    CommandBuilder.appendCardNoPart(card, 0, 2, builder1, " ");
                    CommandBuilder.appendCardNoPart(card, 2, 4, builder1, " ");
                    CommandBuilder.appendCardNoPart(card, 4, 6, builder1, " ");
                    command = CommandBuilder.appendCardNoEnd(card, 6, 8, builder1, " ");
                }
                // Validity dates are added only for cards not at syncStatus 2 that have both
                // dates. Each date is split on '-' into year, month and day, so 2025-03-01 gives
                // 2025, 03 and 01. The year goes to appendYearPart with bounds 2 and 4; month and
                // day go through formatHexByteString.
                if (card.getSyncStatus().intValue() != 2 && card.getValidStartTime() != null
                        && card.getValidEndTime() != null) {
                    String[] start = card.getValidStartTime().split("-");
                    String[] end = card.getValidEndTime().split("-");
                    StringBuilder builder = BuilderFactory.create(command);
                    CommandBuilder.appendYearPart(start[0], 2, 4, builder);
                    builder.append(CommonUtils.formatHexByteString(start[1]));
                    builder.append(CommonUtils.formatHexByteString(start[2]));
                    CommandBuilder.appendYearPart(end[0], 2, 4, builder);
                    StringBuilder builder3 = builder.append(CommonUtils.formatHexByteString(end[1]));
                    command = CommandBuilder.appendLastDatePart(end[2], builder3);
                }
                // Nothing is written when command is empty. A failed write or an exception posts
                // message 7, the same code as the time command's failure.
                if (!command.equals("")) {
                    String[] parts = DebugHelper.logAndSplit("\u53d1\u9001\u547d\u4ee4Data: ", command, activity.TAG, " ");
                    try {
                        byte[] bytes = new byte[parts.length];
                        for (int i = 0; i < parts.length; i++) {
                            bytes[i] = HexUtils.hexToBytes(parts[i])[0];
                        }
                        if (activity.sycnNum <= activity.chooseCardList.size() && !activity.controller.writeBytes(bytes)) {
                            activity.mHandler.sendEmptyMessage(7);
                        }
                    } catch (Exception e) {
                        DebugHelper.logError(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(7);
                    }
                }
            } else {
                // Past the last card the run ends: the ids of all chosen cards are gathered before
                // chooseCardList may be rebuilt below.
                Log.d(activity.TAG, "\u53d1\u9001\u547d\u4ee4Data: \u56de0");
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < activity.chooseCardList.size(); i++) {
                    ids.add("" + activity.chooseCardList.get(i).getId());
                }
                // Without Bluetooth control, chooseCardList is rebuilt from the cards still chosen
                // in bindUserVoList, and the progress dialog closes whenever bindUserVoList
                // exists. The server hears of the chosen ids only for a delete.
                if (!activity.hasBleControl) {
                    ArrayList<String> selectedIds = new ArrayList<>();
                    if (activity.chooseCardList == null) {
                        activity.chooseCardList = new ArrayList<>();
                    } else {
                        activity.chooseCardList.clear();
                    }
                    if (activity.bindUserVoList != null) {
                        for (; index < activity.bindUserVoList.size(); index++) {
                            if (activity.bindUserVoList.get(index).isChoose()) {
                                selectedIds.add("" + activity.bindUserVoList.get(index).getId());
                                activity.chooseCardList.add(activity.bindUserVoList.get(index));
                            }
                        }
                        activity.hindProDialog();
                        if (isDelete) {
                            ApiRequests.submitWifiCards(activity, activity.userId, activity.token,
                                    activity.deviceId, selectedIds, activity.mHandler, activity.TAG);
                        }
                    }
                } else {
                    // With Bluetooth control a delete first re-queries the card list. In both
                    // cases the ids gathered above are then submitted for bluetoothControl's id,
                    // so bluetoothControl must be set.
                    if (isDelete) {
                        Log.e("dddd", "ssssdsd");
                        activity.requestDeviceCards();
                    }
                    ApiRequests.submitBluetoothCards(activity, activity.userId, activity.token, ids,
                            activity.bluetoothControl.getId(), activity.mHandler, activity.TAG);
                    activity.hindProDialog();
                }
            }
        }
    }

    // page 0 sends the current time; otherwise writes the card list in pages of 16 (command 0x12)
    public static void requestCardListPage(CopyCardListActivity activity, int page) {
        // cardList must be non-null, because it is logged before any check. Page 0 builds the same
        // time command as syncChosenCards, but here an empty command shows a toast and a failure
        // posts 17.
        Log.e("cardListttttt", activity.cardList.toString() + "cardListsize==" + activity.cardList.size());
        if (page == 0) {
            Calendar instance = Calendar.getInstance();
            int year = instance.get(Calendar.YEAR) - 2000;
            int month = instance.get(Calendar.MONTH) + 1;
            int day = instance.get(Calendar.DAY_OF_MONTH);
            int hour = instance.get(Calendar.HOUR_OF_DAY);
            int minute = instance.get(Calendar.MINUTE);
            int second = instance.get(Calendar.SECOND);
            String command = CommandBuilder.appendDateTime(day,
                    new StringBuilder("10 ").append(activity.bleId.trim()).append(" ")
                    .append(CommonUtils.toHexByte(year))
                    .append(CommonUtils.toHexByte(month)), hour, minute, second);
            if (command.equals("")) {
                Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
            } else {
                String[] parts = DebugHelper.logAndSplit("\u53d1\u9001\u547d\u4ee4Data: ", command, activity.TAG, " ");
                try {
                    byte[] bytes = new byte[parts.length];
                    for (int i = 0; i < parts.length; i++) {
                        bytes[i] = HexUtils.hexToBytes(parts[i])[0];
                    }
                    if (!activity.controller.writeBytes(bytes)) {
                        Log.e("\u9519\u8bef\u56de\u8c03333", "33333");
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    Log.d(activity.TAG, "error:" + e.getMessage());
                    Log.e("\u9519\u8bef\u56de\u8c034444", "444444");
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            // Pages use header 12 plus the bleId. Page numbers are 1-based, so page p covers
            // cardList indexes (p - 1) * 16 through (p - 1) * 16 + 15.
            String header = "12 " + activity.bleId.trim() + " ";
            Log.e("cardList", "card" + activity.cardList.toString());
            if (activity.cardList != null && activity.cardList.size() > 0) {
                activity.showProDialog1(activity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
                int offset = (page - 1) * 16;
                String command;
                // The page number follows the header as the two halves of
                // CommonUtils.toHexWord(page), each followed by a space.
                if (offset < activity.cardList.size()) {
                    command = BuilderFactory.create(header).append(CommonUtils.toHexWord(page).substring(0, 2)).append(" ")
                            .append(CommonUtils.toHexWord(page).substring(2, 4)).append(" ").toString();
                    // lastPage is the 0-based index of the final page, so a 1-based page with
                    // lastPage >= page is full. With 40 cards lastPage is 2: pages 1 and 2 send 16
                    // cards each, page 3 sends indexes 32 to 39, and page 4 reaches the end
                    // branch. With 16 cards lastPage is 0, so page 1 takes the partial loop over
                    // all 16.
                    int lastPage = (activity.cardList.size() - 1) / 16;
                    if (lastPage >= page) {
                        DebugHelper.logIndex(page, page, "===", "\u53d1\u9001ssss");
                        // Each card's fields are appended to command, so the finished text holds
                        // the page's cards one after another. A null card number skips that card.
                        // A number that is not eight characters returns from the method without
                        // sending the page.
                        for (int i = 0; i < 16; i++) {
                            BleCardListVo card = activity.cardList.get(offset + i);
                            if (card.getCardNo() != null) {
                                StringBuilder builder = BuilderFactory.createWith(command, "0");
                                String typed = CommandBuilder.appendCardType(card, builder, " 00 00 ");
                                if (card.getCardNo() == null) {
                                    return;
                                }
                                if (card.getCardNo().length() != 8) {
                                    return;
                                }
                                StringBuilder builder1 = BuilderFactory.create(typed);
                                CommandBuilder.appendCardNoPart(card, 0, 2, builder1, " ");
                                CommandBuilder.appendCardNoPart(card, 2, 4, builder1, " ");
                                CommandBuilder.appendCardNoPart(card, 4, 6, builder1, " ");
                                command = CommandBuilder.appendCardNoEnd(card, 6, 8, builder1, " ");
                                if (card.getValidStartTime() != null && card.getValidEndTime() != null) {
                                    String[] start = card.getValidStartTime().split("-");
                                    String[] end = card.getValidEndTime().split("-");
                                    StringBuilder builder2 = BuilderFactory.create(command);
                                    CommandBuilder.appendYearPart(start[0], 2, 4, builder2);
                                    builder2.append(CommonUtils.formatHexByteString(start[1]));
                                    builder2.append(CommonUtils.formatHexByteString(start[2]));
                                    CommandBuilder.appendYearPart(end[0], 2, 4, builder2);
                                    StringBuilder builder5 = builder2.append(CommonUtils.formatHexByteString(end[1]));
                                    command = CommandBuilder.appendLastDatePart(end[2], builder5);
                                }
                            }
                        }
                    } else {
                        for (int i = lastPage * 16; i < activity.cardList.size(); i++) {
                            BleCardListVo card = activity.cardList.get(i);
                            if (card.getCardNo() != null) {
                                StringBuilder builder = BuilderFactory.createWith(command, "0");
                                String typed = CommandBuilder.appendCardType(card, builder, " 00 00 ");
                                // Here a bad card number also hides the progress dialog before
                                // returning, and nothing is sent for the page.
                                if (card.getCardNo() == null || card.getCardNo().length() != 8) {
                                    activity.hindProDialog();
                                    return;
                                }
                                StringBuilder builder1 = BuilderFactory.create(typed);
                                CommandBuilder.appendCardNoPart(card, 0, 2, builder1, " ");
                                CommandBuilder.appendCardNoPart(card, 2, 4, builder1, " ");
                                CommandBuilder.appendCardNoPart(card, 4, 6, builder1, " ");
                                command = CommandBuilder.appendCardNoEnd(card, 6, 8, builder1, " ");
                                if (card.getValidStartTime() != null && card.getValidEndTime() != null) {
                                    String[] start = card.getValidStartTime().split("-");
                                    String[] end = card.getValidEndTime().split("-");
                                    StringBuilder builder2 = BuilderFactory.create(command);
                                    CommandBuilder.appendYearPart(start[0], 2, 4, builder2);
                                    builder2.append(CommonUtils.formatHexByteString(start[1]));
                                    builder2.append(CommonUtils.formatHexByteString(start[2]));
                                    CommandBuilder.appendYearPart(end[0], 2, 4, builder2);
                                    StringBuilder builder5 = builder2.append(CommonUtils.formatHexByteString(end[1]));
                                    command = CommandBuilder.appendLastDatePart(end[2], builder5);
                                }
                            }
                        }
                    }
                } else {
                    // Once the offset is past the end of the list, the page field is 00 00, and
                    // isSycnAll makes the send below upload cardList to the server.
                    cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), activity.isSycnAll, "...", "isSycnAll");
                    activity.isSycnAll = true;
                    command = BuilderFactory.join(header, "00 00");
                }
                if (command.equals("")) {
                    Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                } else if (command.equals("")) {
                    Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                } else {
                    String[] parts = DebugHelper.logAndSplit("\u53d1\u9001\u547d\u4ee4Data: ", command, activity.TAG, " ");
                    try {
                        byte[] bytes = new byte[parts.length];
                        for (int i = 0; i < parts.length; i++) {
                            bytes[i] = HexUtils.hexToBytes(parts[i])[0];
                        }
                        // With Bluetooth control, a failed write shows the connect dialog and
                        // posts 17. The upload below still runs when isSycnAll is set, whatever
                        // the write result.
                        if (activity.hasBleControl) {
                            if (!activity.controller.writeBytes(bytes)) {
                                Log.e("\u9519\u8bef\u56de\u8c03555", "5555555");
                                activity.showConnectDialog();
                                activity.mHandler.sendEmptyMessage(17);
                            }
                            // isSycnAll is cleared before the upload so the next run starts from
                            // false. bluetoothControl must be set for its id.
                            if (activity.isSycnAll) {
                                activity.isSycnAll = false;
                                Log.e("cardList", "cardList=" + activity.cardList.toString());
                                LogUtils2.logLong("11paixucardList", "cardList=" + activity.cardList.toString());
                                ApiRequests.uploadCardList(activity, activity.mHandler, activity.userId,
                                        activity.bluetoothControl.getId(), activity.token, activity.TAG, activity.cardList);
                                activity.hindProDialog();
                            }
                        } else {
                            // Without Bluetooth control the text goes to the server without
                            // spaces. On the final page the upload follows, as on the Bluetooth
                            // path.
                            activity.sendCommandToDevice(command.replace(" ", ""));
                            if (activity.isSycnAll) {
                                activity.isSycnAll = false;
                                LogUtils2.logLong("22paixucardList", "cardList=" + activity.cardList.toString());
                                ApiRequests.uploadCardList(activity, activity.mHandler, activity.userId,
                                        activity.bluetoothControl.getId(), activity.token, activity.TAG, activity.cardList);
                                activity.hindProDialog();
                            }
                        }
                    } catch (Exception e) {
                        DebugHelper.logError(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(17);
                    }
                }
            } else {
                String command;
                // With no cards, any page other than -1 sends the page field 00 01 followed by a
                // fixed run of FF tokens. Page -1 sends the 00 00 field and uploads the empty
                // cardList at once.
                if (page != -1) {
                    command = BuilderFactory.join(header, "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF");
                    if (command.equals("")) {
                        Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    command = BuilderFactory.join(header, "00 00");
                    LogUtils2.logLong("333paixucardList", "cardList=" + activity.cardList.toString());
                    ApiRequests.uploadCardList(activity, activity.mHandler, activity.userId,
                            activity.bluetoothControl.getId(), activity.token, activity.TAG, activity.cardList);
                    activity.hindProDialog();
                }
                String[] parts = CommandBuilder.splitWithLog("\u53d1\u9001\u547d\u4ee4Data\uff0c\uff0c\uff0c: ", command,
                        activity.TAG, " ");
                try {
                    byte[] bytes = new byte[parts.length];
                    for (int i = 0; i < parts.length; i++) {
                        bytes[i] = HexUtils.hexToBytes(parts[i])[0];
                    }
                    // Bytes are parsed before this test, so an unparsable token posts 17 even on
                    // the server path.
                    if (!activity.hasBleControl) {
                        activity.sendCommandToDevice(command.replace(" ", ""));
                    } else if (!activity.controller.writeBytes(bytes)) {
                        Log.e("\u9519\u8bef\u56de\u8c03777", "77777");
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    Log.d(activity.TAG, "error:" + e.getMessage());
                    Log.e("\u9519\u8bef\u56de\u8c03888", "888888");
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        }
    }

    // Sends the chosen cards in pages of 32, sycnNum being the 1-based page
    public static void syncChosenCardPages(CopyCardListActivity activity, boolean isDelete) {
        if (activity.chooseCardList == null) {
            Log.e("chooseCardList", "komh");
        } else {
            Log.e("chooseCardList", "" + activity.chooseCardList.size());
            // This branch runs while page sycnNum still starts inside the list, and always for
            // page 1, so an empty list still gets one pass. With 70 cards, pages 1, 2 and 3 run,
            // starting at indexes 0, 32 and 64, and page 4 goes to submission.
            if ((activity.sycnNum - 1) * 32 < activity.chooseCardList.size() || activity.sycnNum == 1) {
                String command;
                // isDelete only decides whether the command opens with the 1A header. Without it
                // the command starts empty and holds only card fields.
                if (isDelete) {
                    command = "1A " + activity.bleId.trim() + " ";
                } else {
                    command = "";
                }
                // lastPage is 0-based, so page sycnNum is full when lastPage >= sycnNum. For 70
                // cards lastPage is 2: pages 1 and 2 take the 32-card loop, and page 3 the loop
                // over indexes 64 to 69. An empty list gives (0 - 1) / 32, which is 0 under Java's
                // truncating division, so page 1 takes the partial loop with no items.
                int lastPage = (activity.chooseCardList.size() - 1) / 32;
                if (lastPage >= activity.sycnNum) {
                    for (int i = 0; i < 32; i++) {
                        // The card for slot i of page sycnNum comes from
                        // CommandBuilder.getPagedItem with base 1 and page size 32; all 32 slots
                        // are read.
                        BleCardListVo card = (BleCardListVo) CommandBuilder.getPagedItem(activity.sycnNum, 1, 32, i,
                                activity.chooseCardList);
                        if (card.getCardType().equals("5")) {
                            StringBuilder builder = BuilderFactory.createWith(command, "0");
                            String typed = CommandBuilder.appendCardType(card, builder, " ");
                            if (card.getPassword() == null) {
                                return;
                            }
                            // Here a type 5 password must be four characters, not six as in
                            // syncChosenCards, and it follows the prefix "00 00 0". Characters 0
                            // to 2 go through appendPasswordDigit, and character 3 is appended
                            // directly. A wrong length returns without sending the page.
                            if (card.getPassword().length() != 4) {
                                return;
                            }
                            StringBuilder builder1 = BuilderFactory.createWith(typed, "00 00 0");
                            CommandBuilder.appendPasswordDigit(card, 0, 1, builder1, " 0");
                            CommandBuilder.appendPasswordDigit(card, 1, 2, builder1, " 0");
                            CommandBuilder.appendPasswordDigit(card, 2, 3, builder1, " 0");
                            command = builder1.append(card.getPassword().substring(3, 4)).append(" ").toString();
                        } else {
                            StringBuilder builder = BuilderFactory.createWith(command, "0");
                            String typed = CommandBuilder.appendCardType(card, builder, " 00 00 ");
                            if (card.getCardNo() == null) {
                                return;
                            }
                            if (card.getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder builder1 = BuilderFactory.create(typed);
                            CommandBuilder.appendCardNoPart(card, 0, 2, builder1, " ");
                            CommandBuilder.appendCardNoPart(card, 2, 4, builder1, " ");
                            CommandBuilder.appendCardNoPart(card, 4, 6, builder1, " ");
                            command = CommandBuilder.appendCardNoEnd(card, 6, 8, builder1, " ");
                        }
                    }
                } else {
                    for (int i = lastPage * 32; i < activity.chooseCardList.size(); i++) {
                        BleCardListVo card = activity.chooseCardList.get(i);
                        if (card.getCardType().equals("5")) {
                            StringBuilder builder = BuilderFactory.createWith(command, "0");
                            String typed = CommandBuilder.appendCardType(card, builder, " ");
                            if (card.getPassword() == null || card.getPassword().length() != 4) {
                                return;
                            }
                            StringBuilder builder1 = BuilderFactory.createWith(typed, "00 00 0");
                            CommandBuilder.appendPasswordDigit(card, 0, 1, builder1, " 0");
                            CommandBuilder.appendPasswordDigit(card, 1, 2, builder1, " 0");
                            CommandBuilder.appendPasswordDigit(card, 2, 3, builder1, " 0");
                            command = builder1.append(card.getPassword().substring(3, 4)).append(" ").toString();
                        } else {
                            StringBuilder builder = BuilderFactory.createWith(command, "0");
                            String typed = CommandBuilder.appendCardType(card, builder, " 00 00 ");
                            if (card.getCardNo() == null || card.getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder builder1 = BuilderFactory.create(typed);
                            CommandBuilder.appendCardNoPart(card, 0, 2, builder1, " ");
                            CommandBuilder.appendCardNoPart(card, 2, 4, builder1, " ");
                            CommandBuilder.appendCardNoPart(card, 4, 6, builder1, " ");
                            command = CommandBuilder.appendCardNoEnd(card, 6, 8, builder1, " ");
                        }
                    }
                }
                // An empty command sends nothing; that happens when no card was added and there is
                // no delete header. The server path gets the hex without spaces, and the Bluetooth
                // path gets the parsed bytes.
                if (!command.equals("")) {
                    if (!activity.hasBleControl) {
                        String hexCommand = command.replace(" ", "");
                        Log.e("replace===", hexCommand);
                        activity.sendCommandToDevice(hexCommand);
                    } else {
                        String[] parts = DebugHelper.logAndSplit("\u53d1\u9001\u547d\u4ee4Data: ", command,
                                activity.TAG, " ");
                        try {
                            byte[] bytes = new byte[parts.length];
                            for (int i = 0; i < parts.length; i++) {
                                bytes[i] = HexUtils.hexToBytes(parts[i])[0];
                            }
                            // The page number is compared with the card count. An empty list with
                            // isDelete has sycnNum 1 against size 0, so the header-only command is
                            // not written over Bluetooth; a failed write or an exception posts 7.
                            if (activity.sycnNum <= activity.chooseCardList.size() && !activity.controller.writeBytes(bytes)) {
                                activity.mHandler.sendEmptyMessage(7);
                            }
                        } catch (Exception e) {
                            DebugHelper.logError(e, new StringBuilder("error:"), activity.TAG);
                            activity.mHandler.sendEmptyMessage(7);
                        }
                    }
                }
            } else {
                // Past the last page, the chosen ids are gathered. A delete sets isreceive and
                // re-queries the card list, then the progress dialog closes.
                Log.d(activity.TAG, "\u53d1\u9001\u547d\u4ee4Datawww1a: \u56de0");
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < activity.chooseCardList.size(); i++) {
                    ids.add("" + activity.chooseCardList.get(i).getId());
                }
                if (isDelete) {
                    activity.isreceive = true;
                    activity.requestDeviceCards();
                }
                activity.hindProDialog();
                // Without Bluetooth control, chooseCardList is rebuilt from bindUserVoList, and
                // the chosen ids go to submitWifiCards for a delete and a sync alike. With it, the
                // ids gathered above go to submitBluetoothCards.
                if (!activity.hasBleControl) {
                    ArrayList<String> selectedIds = new ArrayList<>();
                    if (activity.chooseCardList == null) {
                        activity.chooseCardList = new ArrayList<>();
                    } else {
                        activity.chooseCardList.clear();
                    }
                    if (activity.bindUserVoList != null) {
                        for (int i = 0; i < activity.bindUserVoList.size(); i++) {
                            if (activity.bindUserVoList.get(i).isChoose()) {
                                selectedIds.add("" + activity.bindUserVoList.get(i).getId());
                                activity.chooseCardList.add(activity.bindUserVoList.get(i));
                            }
                        }
                        activity.hindProDialog();
                        ApiRequests.submitWifiCards(activity, activity.userId, activity.token,
                                activity.deviceId, selectedIds, activity.mHandler, activity.TAG);
                    }
                } else {
                    ApiRequests.submitBluetoothCards(activity, activity.userId, activity.token, ids,
                            activity.bluetoothControl.getId(), activity.mHandler, activity.TAG);
                }
            }
        }
    }

    /**
     * Only one disconnect alert is kept. An open one is closed, and a non-cancelable alert whose
     * single OK button is handled by CopyCardResetListener takes its place. While the activity is
     * finishing nothing is shown and the field keeps its old value.
     */
    public static void showDisconnectedDialog(CopyCardListActivity activity) {
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new CopyCardResetListener(activity));
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    /**
     * Disconnects before stopping the scan, and does nothing when controller is null.
     */
    public static void disconnectController(CopyCardListActivity activity) {
        if (activity.controller != null) {
            activity.controller.disconnect();
            activity.controller.stopScan();
        }
    }

    /**
     * These five toast helpers all pass the message unchanged to showToastShort.
     */
    public static void showErrorToast(CopyCardListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showResultToast(CopyCardListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showHintToast(CopyCardListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showMessageToast(CopyCardListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showNoticeToast(CopyCardListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static CardListAdapter getAdapter(CopyCardListActivity activity) {
        return activity.adapter;
    }

    public static String getAddress(CopyCardListActivity activity) {
        return activity.address;
    }

    /**
     * Returns the activity's own list object, not a copy.
     */
    public static List getBindUserVoList(CopyCardListActivity activity) {
        return activity.bindUserVoList;
    }

    public static String getBleName(CopyCardListActivity activity) {
        return activity.bleName;
    }

    public static ProgressDialog getConnectDialog(CopyCardListActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(CopyCardListActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(CopyCardListActivity activity) {
        return activity.controller;
    }

    public static int getCurrentRadioId(CopyCardListActivity activity) {
        return activity.currentRadioId;
    }

    public static String getDeviceId(CopyCardListActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(CopyCardListActivity activity) {
        return activity.deviceType;
    }

    public static AlertDialog getDialogDeConnectd(CopyCardListActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static Gson getGson(CopyCardListActivity activity) {
        return activity.mGson;
    }

    public static DeviceOptionDialog getSetDialog(CopyCardListActivity activity) {
        return activity.mSetDialog;
    }

    public static String getToken(CopyCardListActivity activity) {
        return activity.token;
    }

    public static Long getUserId(CopyCardListActivity activity) {
        return activity.userId;
    }

    public static void setAdapter(CopyCardListActivity activity, CardListAdapter adapter) {
        activity.adapter = adapter;
    }

    /**
     * Replaces the list object; filterCardsByRadio later clears and refills whichever list is held
     * here.
     */
    public static void setBindUserVoList(CopyCardListActivity activity, List bindUserVoList) {
        activity.bindUserVoList = bindUserVoList;
    }

    public static void setBleIsOpen(CopyCardListActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setSelectUserPosition(CopyCardListActivity activity, Integer selectUserPosition) {
        activity.selectUserPosition = selectUserPosition;
    }

    /**
     * Rebuilds bindUserVoList from allCardList for the chosen radio and remembers the choice in
     * currentRadioId.
     */
    public final void filterCardsByRadio(int radioId) {
        currentRadioId = radioId;
        if (bindUserVoList == null) {
            bindUserVoList = new ArrayList<>();
        }
        // The same list object is cleared and refilled, not replaced, so references returned by
        // getBindUserVoList and getCardList show the new contents.
        bindUserVoList.clear();

        if (allCardList != null) {
            for (BleCardListVo vo : allCardList) {
                String type = vo.getCardType();
                boolean shouldAdd = false;

                // radio2 keeps type 2 and types b or c in either case; radio3 keeps types 4 and 1;
                // any other id, radio1 included, keeps every card. With types 2, B, 4, 5 and null,
                // radio2 keeps 2 and B, radio3 keeps 4, and radio1 keeps all five.
                if (radioId == R.id.radio2) {
                    if (TextUtils.equals(type, "2") || (type != null && (TextUtils.equals(type.toLowerCase(), "b") || TextUtils.equals(type.toLowerCase(), "c")))) {
                        shouldAdd = true;
                    }
                } else if (radioId == R.id.radio3) {
                    if (TextUtils.equals(type, "4") || TextUtils.equals(type, "1")) {
                        shouldAdd = true;
                    }
                } else {
                    shouldAdd = true;
                }

                if (shouldAdd) {
                    bindUserVoList.add(vo);
                }
            }
        }

        // The adapter is null until one is set through setAdapter, so the refresh is skipped until
        // then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * One ProgressDialog is reused: an existing one is dismissed and reconfigured, not replaced.
     */
    public final void showConnectDialog() {
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(CopyCardListActivity.this);
        }

        Log.e("到这", "daozhe1111");
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back can cancel it but a touch outside cannot; key presses go to
        // CopyCardDialogKeyListener.
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new CopyCardDialogKeyListener(this));
        // Cancelling first leaves a single CopyCardConnectTimer running; a BLE connected event
        // cancels it again in onEventMainThread.
        cancelConnectTimer();
        connectTimer = new CopyCardConnectTimer(this).start();
    }

    /**
     * Nulling the field matters: the scan case in onEventMainThread starts a connection only while
     * connectTimer is non-null.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
        }
        connectTimer = null;
    }

    public final void requestDeviceCards() {
        // In copy mode the list comes from the source device, otherwise from this device. The
        // reply reaches mHandler under request code 0, while onCreate's query uses 20.
        String deviceIdForQuery = (isCopyMode ? sourceDeviceId : deviceId);
        ApiRequests.queryBluetoothCardList(CopyCardListActivity.this, userId, token, deviceIdForQuery, true, mHandler, 0, TAG);
    }

    /**
     * Listens for the four app-defined BLE actions plus adapter state changes and ACL connects and
     * disconnects; each call creates a new receiver and stores it in the field.
     */
    public final void registerBleReceiver() {
        receiver = new BluetoothStateReceiver(CopyCardListActivity.this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.update.device.list");
        filter.addAction("action.connected.one.device");
        filter.addAction("action.receive.message");
        filter.addAction("action.stop.connect");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        // API 33 added receiver export flags to registerReceiver, so from that level registration
        // goes through ReceiverCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Wraps an already space-free hex command as {"type":"SET_MENU","object":{"value":hex}} and
     * sends it through the server for deviceId.
     */
    public final void sendCommandToDevice(String hexDoor) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("type", "SET_MENU");
            JSONObject object = new JSONObject();
            object.put("value", hexDoor);
            // WIFI_S6_PRO devices also get switchId 01 inside object.
            if (TextUtils.equals(deviceType, "WIFI_S6_PRO")) {
                object.put("switchId", "01");
            }
            jo.put("object", object);
            // Codes 30 and 31 are passed for mHandler, and Base64Utils.toLong converts the string
            // deviceId for the request.
            ApiRequests.sendWifiCode(CopyCardListActivity.this, token, userId, Base64Utils.toLong(deviceId), jo, "", mHandler, 30, 31, TAG);
        } catch (JSONException e) {
            e.printStackTrace();
            FileLogUtils.saveCrashLog(CopyCardListActivity.this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);

        }
    }

    /**
     * Builds the confirmation shown before syncing list; CopyCardDialogListener receives the
     * answer, and any earlier option dialog is closed first.
     */
    public final void showSyncConfirmDialog(List<BleCardListVo> list) {
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }

        CharSequence content;
        // BLUETOOTH_BleTKM shows no device text. Other types show one line for the source device
        // and one for the target, so bluetoothControl must be set.
        if (TextUtils.equals(deviceType, "BLUETOOTH_BleTKM")) {
            content = "";
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int colormain = ContextCompat.getColor(CopyCardListActivity.this, R.color.color_main);


            StringBuilder remoteOldBuilder = new StringBuilder();
            remoteOldBuilder.append(getResources().getString(R.string.remote_copyold));
            remoteOldBuilder.append(":");
            remoteOldBuilder.append(sourceDeviceAlias);
            remoteOldBuilder.append("(");
            remoteOldBuilder.append(sourceDeviceNo);
            remoteOldBuilder.append(")");
            String oldPart = remoteOldBuilder.toString();

            StringBuilder remoteNewBuilder = new StringBuilder();
            remoteNewBuilder.append(getResources().getString(R.string.remote_copynew));
            remoteNewBuilder.append(":");
            remoteNewBuilder.append(bluetoothControl.getDeviceName());
            remoteNewBuilder.append("(");
            remoteNewBuilder.append(deviceNo);
            remoteNewBuilder.append(")");
            String newPart = remoteNewBuilder.toString();

            // Colour runs from the first colon of each line to its end. With the label Old, alias
            // Gate and number 12, the line Old:Gate(12) is coloured from index 3 to 12, covering
            // :Gate(12).
            int oldIdx = oldPart.indexOf(":");
            builder.append(oldPart);
            if (oldIdx >= 0) {
                builder.setSpan(new ForegroundColorSpan(colormain), oldIdx, oldPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            builder.append("\n");

            int newIdx = newPart.indexOf(":");
            // start records where the second line begins, after the first line and the newline, so
            // its colon index is shifted by that amount.
            int start = builder.length();
            builder.append(newPart);
            if (newIdx >= 0) {
                builder.setSpan(new ForegroundColorSpan(colormain), start + newIdx, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            content = builder;
        }

        Log.e("sycnList.size()", "" + list.size());

        StringBuilder copySyncBuilder = new StringBuilder();
        // Uppercasing comes before the replace, so the placeholder matches whether the resource
        // holds XX or xx; with three cards, XX becomes 3.
        copySyncBuilder.append(getString(R.string.copy_card_remote_num)
                .toUpperCase().replace("XX", "" + list.size()));
        String colorTxt = copySyncBuilder.toString();

        mSetDialog = new DeviceOptionDialog(content, CopyCardListActivity.this, colorTxt, R.style.DialogTheme, new CopyCardDialogListener(this));
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    /**
     * BLE is initialised only when every location permission is already granted. Otherwise
     * permissions are requested with code 1, and onRequestPermissionsResult here only logs the
     * grants.
     */
    public final void applypermission() {
        boolean isneedpermission = false;
        for (int i = 0; i < AppConstants.permissionsLocation.length; i++) {
            if (PermissionCompat.checkPermission(getApplicationContext(), AppConstants.permissionsLocation[i]) != PackageManager.PERMISSION_GRANTED) {
                isneedpermission = true;
            }
        }
        if (isneedpermission) {
            PermissionRequester.requestPermissionsFiltered(this, AppConstants.permissionsLocation, 1);
        } else {
            // initBle returning false means BLE is unsupported. If BLE is off, the system enable
            // prompt opens with request code 10.
            if (!BleManager.getInstance().initBle()) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else {
                if (!BleManager.getInstance().isBluetoothEnabled()) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 10);
                }
            }

        }
    }

    /**
     * Handles the title button, delete, sync, add-card and filter radio clicks by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_btn_right) {
            // If any visible card is unchosen, all become chosen and the button offers cancel.
            // Only when every card is chosen, which includes an empty list, are all cleared.
            boolean isY = true;
            for (int i = 0; i < bindUserVoList.size(); i++) {
                if (!bindUserVoList.get(i).isChoose()) {
                    isY = false;
                }
            }
            if (!isY) {
                title_btn_right.setText(getResources().getString(R.string.canel_all_choose));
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
            //删除选中的
            ArrayList<String> doorSelect = new ArrayList<>();
            // chooseCardList is emptied first, then filled with the chosen cards in step with
            // their ids in doorSelect; if nothing is chosen, a toast is shown and no dialog opens.
            if (chooseCardList == null) {
                chooseCardList = new ArrayList<>();
            } else {
                chooseCardList.clear();
            }
            if (bindUserVoList == null) return;
            for (int i = 0; i < bindUserVoList.size(); i++) {
                if (bindUserVoList.get(i).isChoose()) {
                    doorSelect.add("" + bindUserVoList.get(i).getId());
                    chooseCardList.add(bindUserVoList.get(i));
                }
            }

            if (doorSelect.size() == 0) {
                showToastShort(getResources().getString(R.string.device_feebbackdevice));
                return;
            }
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            // Deletion waits for this option dialog; DeleteCardsListener receives the chosen ids.
            mSetDialog = new DeviceOptionDialog(31, "", this, R.style.DialogTheme, new DeleteCardsListener(this, doorSelect));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (v.getId() == R.id.btn_sycn) {
            // Without copy permission, an option dialog with the remotecope_nopage text opens and
            // nothing else happens.
            if (!canCopyRemoteControl) {
                if (chargeDialog != null) {
                    chargeDialog.dismiss();
                    chargeDialog = null;
                }
                String tx_wf_unlock_inquiry = getResources().getString(R.string.remotecope_nopage);
                chargeDialog = new OptionDialog(3, "", tx_wf_unlock_inquiry, this, R.style.DialogTheme, new CopyCardDialogListener2(this));
                chargeDialog.setCancelable(true);
                chargeDialog.setCanceledOnTouchOutside(false);
                chargeDialog.show();
                return;
            }
            // Copy mode merges the chosen source cards into this device's cardList before the
            // per-type handling below.
            if (isCopyMode) {
                if (bindUserVoList == null) return;
                chooseCardList = new ArrayList<>();
                for (int i = 0; i < bindUserVoList.size(); i++) {

                    if (bindUserVoList.get(i).isChoose()) {
                        chooseCardList.add(bindUserVoList.get(i));
                    }
                }
                if (chooseCardList.size() == 0) {
                    showToastShort(getResources().getString(R.string.ble_cardlist_choose_sycncard));
                    return;
                }
                List<BleCardListVo> copyList = new ArrayList<>();
                if (cardList != null) copyList.addAll(cardList);
                for (int i = 0; i < chooseCardList.size(); i++) {
                    BleCardListVo select = chooseCardList.get(i);
                    boolean iscar = false;
                    for (int j = 0; j < copyList.size(); j++) {
                        BleCardListVo vo = copyList.get(j);
                        // A chosen card counts as already present when its card number matches
                        // ignoring case and its type matches exactly; cards with a null number or
                        // type never match and are always added. If cardList holds A1B2C3D4 of
                        // type 2 and the chosen cards are a1b2c3d4 of type 2 and 11223344 of type
                        // 4, the merged list has two cards.
                        if (select.getCardNo() != null && vo.getCardNo() != null && select.getCardType() != null && vo.getCardType() != null) {
                            if ((select.getCardNo().equalsIgnoreCase(vo.getCardNo())) && (select.getCardType().equals(vo.getCardType()))) {
                                iscar = true;
                                break;
                            }
                        }
                    }
                    if (!iscar) {
                        copyList.add(select);
                    }
                }
                // Going over maxCardCount rejects the whole merge and leaves cardList unchanged;
                // otherwise the merged list replaces cardList and the progress dialog opens.
                if (copyList.size() > maxCardCount) {
                    showToastShort(getResources().getString(R.string.ble_userlist_maxcard) + maxCardCount + getResources().getString(R.string.remote_nubmer));
                    return;
                } else {
                    cardList = copyList;
                }
                showProDialog();
            }
            // chooseCardList is rebuilt for every device type. The WiFi, CAT1 and RF_BLE types
            // named here may sync with nothing chosen; every other type needs at least one chosen
            // card.
            chooseCardList = new ArrayList<>();
            if (TextUtils.equals("RF_BLE_EGA", deviceType) || TextUtils.equals("RF_BLE_EGB", deviceType) || TextUtils.equals("WIFIANDBLE_EGA15", deviceType)
                    || "WIFIANDBLE_EGA13".equals(deviceType) || TextUtils.equals("WIFIANDBLE_EGB18", deviceType) || TextUtils.equals("WIFIANDBLE_EGA", deviceType)
                    || "WIFIANDBLE_PGA".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_EGB", deviceType)
                    || "WIFIANDBLE_EGC".equals(deviceType) || "WIFI_S6_PRO".equals(deviceType)
                    || TextUtils.equals(deviceType, "CAT1_EGB18") || TextUtils.equals(deviceType, "CAT1_EGB")
                    || TextUtils.equals(deviceType, "CAT1_PGB") || TextUtils.equals(deviceType, "CAT1_EGA15")
                    || TextUtils.equals(deviceType, "CAT1_EGA") || "CAT1_PGA".equals(deviceType)) {
                if (bindUserVoList == null) return;
                for (int i = 0; i < bindUserVoList.size(); i++) {

                    if (bindUserVoList.get(i).isChoose()) {
                        chooseCardList.add(bindUserVoList.get(i));
                    }
                }
            } else {
                if (bindUserVoList == null) return;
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


            // RF_BLE_EGA and RF_BLE_EGB need a BLE link first. With control, the service starts, a
            // receiver is registered if none exists, and the confirmation opens at once. Without
            // it, setup runs once under isNoFirst and the connect dialog opens. isLearnAddCard
            // then makes the connected event set hasBleControl and open the confirmation.
            if (TextUtils.equals("RF_BLE_EGA", deviceType) || TextUtils.equals("RF_BLE_EGB", deviceType)) {
                isLearnAddCard = true;
                if (hasBleControl) {
                    intentService = new Intent(this, BLEService.class);
                    startService(intentService);
                    if (receiver == null) {
                        registerBleReceiver();
                    }
                    showSyncConfirmDialog(chooseCardList);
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
                showSyncConfirmDialog(chooseCardList);
            }
        } else if (v.getId() == R.id.img_addcard) {
            //添加卡列表
            if (cardCount >= maxCardCount) {
                // A cardCount at or above maxCardCount blocks adding and shows the limit.
                showToastShort(getResources().getString(R.string.ble_userlist_maxcard) + maxCardCount + getResources().getString(R.string.remote_nubmer));
                return;
            }

            // BLUETOOTH_BleTKM picks a card type from a popup; other types open
            // Ble092AddCardActivity with the device details.
            if (TextUtils.equals(deviceType, "BLUETOOTH_BleTKM")) {
                pop = new ChooseCardTypePopWindow(this);
                pop.setOnItemClickListener(new CopyCardOptionListener(this));
                if (!pop.isShowing()) {
                    pop.showAtLocation(imgAddcard, Gravity.TOP | Gravity.RIGHT, 30, 360);// 这里的yOff是用来调位置的
                } else {
                    pop.dismiss();
                }
            } else {
                Intent intent = new Intent(CopyCardListActivity.this, Ble092AddCardActivity.class);
                StringBuilder BluetoothControlBuilder = new StringBuilder("");
                // The deviceId extra carries bluetoothControl's id as text, not this activity's
                // deviceId field.
                BluetoothControlBuilder.append(bluetoothControl.getId());

                intent.putExtra("deviceId", BluetoothControlBuilder.toString());
                intent.putExtra("primaryUser", bluetoothControl.getPrimaryUser());
                // The device object goes as JSON from mGson, which keeps null fields.
                intent.putExtra("bluetooth", mGson.toJson(bluetoothControl));
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("hasBleControl", hasBleControl);
                intent.putExtra("bleId", bleId);
                intent.putExtra("deviceNo", deviceNo);
                intent.putExtra("intentType", "BleCardList");
                startActivity(intent);
            }

        } else if (v.getId() == R.id.radio1) {
            // Radios are checked by hand so that exactly one is on, then the list is filtered for
            // it.
            radio1.setChecked(true);
            radio2.setChecked(false);
            radio3.setChecked(false);
            filterCardsByRadio(R.id.radio1);

        } else if (v.getId() == R.id.radio2) {
            radio1.setChecked(false);
            radio2.setChecked(true);
            radio3.setChecked(false);
            filterCardsByRadio(R.id.radio2);

        } else if (v.getId() == R.id.radio3) {
            radio1.setChecked(false);
            radio2.setChecked(false);
            radio3.setChecked(true);
            filterCardsByRadio(R.id.radio3);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_card_list);
        recycleUserList = (RecyclerView) findViewById(R.id.recycle_user_list);
        title_btn_right = (Button) findViewById(R.id.title_btn_right);
        tv_numble = (TextView) findViewById(R.id.tv_numble);
        imgAddcard = (ImageView) findViewById(R.id.img_addcard);
        title_btn_right.setOnClickListener(this);
        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        rl2 = (RelativeLayout) findViewById(R.id.rl2);
        rl3 = (RelativeLayout) findViewById(R.id.rl3);
        radio1 = (RadioButton) findViewById(R.id.radio1);
        radio2 = (RadioButton) findViewById(R.id.radio2);
        radio3 = (RadioButton) findViewById(R.id.radio3);
        imgAddcard.setOnClickListener(this);
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        radio3.setOnClickListener(this);
        findViewById(R.id.btn_del).setOnClickListener(this);
        findViewById(R.id.btn_sycn).setOnClickListener(this);
        // Registered here and unregistered in onDestroy; BleMessage events arrive in
        // onEventMainThread.
        EventBus.getDefault().register(this);
        registerBack();
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleUserList);
        recycleUserList.addItemDecoration(new DividerItemDecoration(CopyCardListActivity.this, DividerItemDecoration.VERTICAL));
        title_btn_right.setVisibility(View.VISIBLE);
        title_btn_right.setText(getResources().getString(R.string.camera_allchoose));
        deviceId = getIntent().getStringExtra("deviceId");
        deviceNo = getIntent().getStringExtra("deviceNo");
        Log.e("deviceNo222", "" + deviceNo);
        // hasBleControl defaults to true when the extra is absent.
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", true);
        deviceType = getIntent().getStringExtra("deviceType");
        isCopyMode = getIntent().getBooleanExtra("isCopyMode", false);
        sourceDeviceId = getIntent().getStringExtra("sourceDeviceId");
        // Copy mode hides the add-card icon, the delete button and rows rl1 to rl3.
        if (isCopyMode) {
            sourceDeviceNo = getIntent().getStringExtra("sourceDeviceNo");
            sourceDeviceAlias = getIntent().getStringExtra("sourceDeviceAlias");
            setBarTitle(getString(R.string.remote_copy));
            if (imgAddcard != null) {
                imgAddcard.setVisibility(View.GONE);
            }
            View btnDel = findViewById(R.id.btn_del);
            if (btnDel != null) btnDel.setVisibility(View.GONE);
            if (rl1 != null) rl1.setVisibility(View.GONE);
            if (rl2 != null) rl2.setVisibility(View.GONE);
            if (rl3 != null) rl3.setVisibility(View.GONE);
        }
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdTemp = sp.getString("userId", "");
        // token defaults to empty. userId stays null when no id is stored, because only a
        // non-empty string is parsed.
        if (!"".equals(userIdTemp)) {
            userId = Long.parseLong(userIdTemp);
        }
        // mGson serialises nulls, skips HTML escaping and inner classes, and writes complex map
        // keys as arrays. It parses the intent's device JSON here and writes it back for the
        // add-card screen.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        String bluetooth = getIntent().getStringExtra("bluetooth");
        bleId = getIntent().getStringExtra("bleId");
        DebugHelper.logTagged(bluetooth, "null", "bluetooth");
        // The bleId from the intent is kept unless a device property below replaces it.
        if (bluetooth != null && !"".equals(bluetooth)) {
            bluetoothControl = (BluetoothControlVo) mGson.fromJson(bluetooth, BluetoothControlVo.class);
            bleName = bluetoothControl.getDeviceName();
            // WIFI_S6_PRO takes bleId from the bleCode property through Base64Utils.decodeBleCode.
            // For every type, the Mac property gives address.
            if (TextUtils.equals(deviceType, "WIFI_S6_PRO")) {
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                    if (((PropertyVo) bluetoothControl.getProperties().get(i)).key.equals("bleCode")) {
                        bleId = Base64Utils.decodeBleCode(((PropertyVo) bluetoothControl.getProperties().get(i)).value);
                        Log.e("bleId", bleId);
                    }
                    if (((PropertyVo) bluetoothControl.getProperties().get(i)).key.equals("Mac")) {
                        address = ((PropertyVo) bluetoothControl.getProperties().get(i)).value;
                    }
                }
            } else {
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                    if (((PropertyVo) bluetoothControl.getProperties().get(i)).key.equals("1")) {
                        // Other types take bleId from property 1 only when its value is longer
                        // than 16 characters, keeping indexes 2 to 14, thirteen characters; a
                        // 20-character value gives its 3rd through 15th characters.
                        if (((PropertyVo) bluetoothControl.getProperties().get(i)).value.length() > 16) {
                            bleId = ((PropertyVo) bluetoothControl.getProperties().get(i)).value.substring(2, 15);
                            Log.e("bleId", bleId);
                        }
                    }
                    if (((PropertyVo) bluetoothControl.getProperties().get(i)).key.equals("Mac")) {
                        address = ((PropertyVo) bluetoothControl.getProperties().get(i)).value;
                    }
                }
            }
        }


        if (TextUtils.equals(deviceType, "WIFI_S6_PRO")) {
            setBarTitle(getString(R.string.rf_remote));
        } else {
            setBarTitle(getString(R.string.ble_card_list));
        }
        /***蓝牙初始化**/
        if (hasBleControl) {
            applypermission();
            intentService = new Intent(this, BLEService.class);
            startService(intentService);
            registerBleReceiver();
        }
        // The first list query targets this device with request code 20; onResume also calls
        // requestDeviceCards.
        ApiRequests.queryBluetoothCardList(CopyCardListActivity.this, userId, token, deviceId + "", true, mHandler, 20, TAG);
    }

    @Override
    public final void onDestroy() {
        // Unregistering from EventBus, stopping the service and unregistering the receiver happen
        // for every device type.
        EventBus.getDefault().unregister(this);
        // Each null check skips what was never started, and receiver is cleared after
        // unregistering.
        if (intentService != null) {
            stopService(intentService);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage msg) {
        // Events are dropped unless the activity is between onResume and onStop, as isShow tracks.
        if (!isShow) {
            return;
        }
        switch (msg.type) {
            case 0:
            case 1:
                break;
            case 2: //成功连接
                firstConnected = false;
                Log.d(TAG, "发送receivedData: message没有被拦截");
                // Once connected, the timer is cancelled so CopyCardConnectTimer does not fire,
                // and the connect, disconnect and option dialogs close.
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if ((dialogDeConnectd != null) && (dialogDeConnectd.isShowing())) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                if (mSetDialog != null) {
                    mSetDialog.dismiss();
                }
                // A card-list write that failed earlier is retried: the progress dialog opens and
                // CopyCardRunnable runs 1200 ms later.
                if (isFistgetcard) {
                    isFistgetcard = false;
                    showProDialog1();
                    new Handler().postDelayed(new CopyCardRunnable(this), 1200L);
                }
                // The RF sync path waits for this: with the link up, hasBleControl becomes true
                // and the confirmation opens for chooseCardList.
                if (isLearnAddCard) {

                    hasBleControl = true;
                    isLearnAddCard = false;
                    showSyncConfirmDialog(chooseCardList);
                }
                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                break;
            case 4://扫描成功//连接

                // Scan results are used only for the listed combo and RF types. A device whose
                // name contains deviceNo is connected through BleConnectTask8, 300 ms later on the
                // main handler, and only while a connect timer is running.
                if (TextUtils.equals("WIFIANDBLE_EGB18", deviceType) || TextUtils.equals("WIFIANDBLE_EGA15", deviceType) || TextUtils.equals("WIFIANDBLE_EGA13", deviceType) || TextUtils.equals("WIFIANDBLE_EGA", deviceType)
                        || TextUtils.equals("WIFIANDBLE_PGA", deviceType)
                        || TextUtils.equals("WIFIANDBLE_PGB", deviceType) || TextUtils.equals("WIFIANDBLE_EGC", deviceType)
                        || TextUtils.equals("WIFIANDBLE_EGB", deviceType) || TextUtils.equals("RF_BLE_EGA", deviceType) || TextUtils.equals("RF_BLE_EGB", deviceType)) {
                    String name = msg.name;
                    String address = msg.address;
                    cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), deviceNo, "..", "deviceNo");
                    if (name.indexOf(deviceNo) != -1) {
                        if (connectTimer != null) {
                            DebugHelper.logTagged(address, "22..", "deviceNomac");
                            this.address = address;
                            DebugHelper.getMainHandler().postDelayed(new BleConnectTask8(this), 300L);
                        }
                    }
                }
                break;
            case 6: //接收数据返回
                String message = msg.message;
                DebugHelper.logReceived("\u63a5\u6536\u6570\u636e", message, "\u63a5\u6536\u7684\u6570\u636e");
                StringBuilder elapsedBuilder = new StringBuilder("\u603b\u8017\u65f6");
                DebugHelper.logElapsed(System.currentTimeMillis() - stimel, "", TAG, elapsedBuilder);
                // The received text goes to mHandler as code 6 after the time since stimel is
                // logged.
                CommonUtils.sendHandlerMessage(mHandler, message, 6);
                break;
            case 9: //扫描设备
                Log.e("扫描设备", "扫描设备kaishi");
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only logs each granted permission; BLE setup is not repeated here.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                DebugHelper.logGranted(new StringBuilder(), permissions[i], "\u5df2\u6388\u6743", "TAG");
            }
        }
    }

    @Override
    public final void onResume() {
        // isShow is set before the queries so that BLE events arriving from now on are handled.
        isShow = true;
        requestDeviceCards();
        try {
            // Device info uses code 88; any exception while converting deviceId or sending is
            // caught and printed.
            ApiRequests.getWifiDeviceInfo(88, this, mHandler, userId, Base64Utils.toLong(deviceId), token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public final void onStop() {
        // From here BLE events are ignored until onResume.
        isShow = false;
        super.onStop();
    }

    /**
     * Returns bindUserVoList, the filtered list, not the cardList field.
     */
    public static List<BleCardListVo> getCardList(CopyCardListActivity activity) {
        return activity.bindUserVoList;
    }
}
