package com.sylator.xhouse.iot.ui.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import codec.HexStringUtils;
import format.CommandFormatter;
import text.StringBuilderUtils;
import util.LoadAnimationTextVieww;

public class NewWifiBleSmartDoorDetailActivity extends BaseActivity {
    private String address;
    String bleId;
    private String bleName;
    private CameraInfoVo cameraInfo;
    List<BleCardListVo> cardList;
    List<BleCardListVo> chooseCardList;
    private CountDownTimer connectTimer;
    private Long deviceId;
    private String deviceNo;
    private String deviceType;
    private AlertDialog dialogDeConnectd;
    private SharedPreferences.Editor editor;
    /**
     * When set, sendCardSync writes card pages to the device over BLE. When clear, they go to
     * sendSetMenu or the server.
     */
    boolean hasBleControl;
    private LinearLayout imgBtnCamera;
    private ImageView imgRssId;
    /**
     * Set once card paging passes the last page. Cleared when the batch update is sent.
     */
    boolean isSycnAll;
    private LoadAnimationTextVieww ltvStatus;
    private Gson mGson;
    private CountDownTimer timeCount;
    private String token;
    private Long userId;
    private Long leftTime;
    /**
     * restartTimeCount starts a new round timer only while this is true.
     */
    private boolean needRound;
    private boolean isShowVer;
    private BleController controller;
    private boolean isConnect;
    private boolean isShow;
    /**
     * Message 17 is posted here whenever a command cannot be converted or written.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler;

    // tag 0 sends the current date and time; any other tag sends one page (up to 16 cards) of the card list
    public static void sendCardSync(NewWifiBleSmartDoorDetailActivity activity, int tag) {
        // Dates go out as single hex bytes. The year is offset from 2000, so 2025 is sent as 25
        // and only years 2000-2255 fit in one byte.
        if (tag == 0) {
            Calendar mCalendar = Calendar.getInstance();
            int year = (mCalendar.get(Calendar.YEAR) - 2000);
            // Calendar.MONTH starts at 0 for January, so 1 is added to send months as 1-12.
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            // HOUR_OF_DAY gives a 24-hour value, 0-23.
            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = mCalendar.get(Calendar.MINUTE);
            int second = mCalendar.get(Calendar.SECOND);
            String msg = ActivityCommandHelper.appendDateTime(day,
                    new StringBuilder("10 ").append(activity.bleId.trim()).append(" ")
                            .append(CommonUtils.toHexByte(year)).append(CommonUtils.toHexByte(month)),
                    hour, minute, second);
            if (msg.equals("")) {
                Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
            } else {
                String[] args = CameraLogUtils.concatAndSplit("发送命令Data: ", msg, activity.TAG, " ");
                try {
                    byte[] data = new byte[args.length];
                    for (int i = 0; i < args.length; i++) {
                        // Only the first byte produced from each space-separated token is kept, so
                        // every token is expected to be one hex byte.
                        byte[] byteArray = HexStringUtils.hexStringToByteArray(args[i]);
                        data[i] = byteArray[0];
                    }
                    // A failed write and a conversion exception both post message 17, so the
                    // handler sees one failure signal for either.
                    if (!activity.controller.writeBytes(data)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            StringBuilder builder = new StringBuilder("12 ");
            String head = CommandFormatter.appendBleId(activity.bleId, " ", builder);

            // A null or empty card list takes the branch at the end instead of paging.
            if (activity.cardList != null && activity.cardList.size() > 0) {
                activity.showProDialog(activity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
                // Tags are 1-based page numbers, so page i covers cards i * 16 up to i * 16 + 15.
                int i = tag - 1;
                String cardNo;
                if (i * 16 < activity.cardList.size()) {
                    // The page number goes out as two separate bytes, built from the first and
                    // second character pairs of its four-character hex word.
                    cardNo = StringBuilderUtils.newBuilder(head).append(CommonUtils.toHexWord(tag).substring(0, 2)).append(" ")
                            .append(CommonUtils.toHexWord(tag).substring(2, 4)).append(" ").toString();
                    // Worked example with 40 cards: lastPage is (40 - 1) / 16 = 2. Tags 1 and 2
                    // send full pages of cards 0-15 and 16-31. Tag 3 fails "lastPage >= tag" and
                    // sends the remainder, cards 32-39. Tag 4 gives 3 * 16 = 48, which is not
                    // below 40, so it takes the end-of-list branch.
                    int lastPage = (activity.cardList.size() - 1) / 16;
                    if (lastPage >= tag) {
                        CameraLogUtils.logIntPair(tag, tag, "===", "发送ssss");
                        for (int j = 0; j < 16; j++) {
                            StringBuilder utils = StringBuilderUtils.newBuilderWithSuffix(cardNo, "0");
                            // Each card's fields are appended to the running cardNo string, so one
                            // command carries every card of the page.
                            cardNo = ActivityCommandHelper.appendCardType(activity.cardList.get(i * 16 + j), utils, " 00 00 ");
                            // A missing number or one that is not exactly 8 characters ends the
                            // method. Nothing is written for this page, the cards already appended
                            // are dropped, and message 17 is not posted.
                            if (activity.cardList.get(i * 16 + j).getCardNo() == null || activity.cardList.get(i * 16 + j).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder builderUtils1 = StringBuilderUtils.newBuilder(cardNo);
                            // The 8-character card number is split into four 2-character segments,
                            // giving four bytes.
                            ActivityCommandHelper.appendCardNoSegment(activity.cardList.get(i * 16 + j), 0, 2, builderUtils1, " ");
                            ActivityCommandHelper.appendCardNoSegment(activity.cardList.get(i * 16 + j), 2, 4, builderUtils1, " ");
                            ActivityCommandHelper.appendCardNoSegment(activity.cardList.get(i * 16 + j), 4, 6, builderUtils1, " ");
                            cardNo = ActivityCommandHelper.appendCardNoRange(activity.cardList.get(i * 16 + j), 6, 8, builderUtils1, " ");
                            // Dates are added only when both are present. Each must split on "-"
                            // into at least three parts. Only positions 2 to 4 of the year part
                            // are used, followed by the next two parts.
                            if (activity.cardList.get(i * 16 + j).getValidStartTime() != null && activity.cardList.get(i * 16 + j).getValidEndTime() != null) {
                                String[] time1 = activity.cardList.get(i * 16 + j).getValidStartTime().split("-");
                                String[] time2 = activity.cardList.get(i * 16 + j).getValidEndTime().split("-");
                                StringBuilder builderUtils2 = StringBuilderUtils.newBuilder(cardNo);
                                ActivityCommandHelper.appendMappedRange(time1[0], 2, 4, builderUtils2);
                                builderUtils2.append(CommonUtils.formatHexByteString(time1[1]));
                                builderUtils2.append(CommonUtils.formatHexByteString(time1[2]));
                                ActivityCommandHelper.appendMappedRange(time2[0], 2, 4, builderUtils2);
                                builderUtils2.append(CommonUtils.formatHexByteString(time2[1]));
                                cardNo = ActivityCommandHelper.appendMappedText(time2[2], builderUtils2);
                            }
                        }
                    } else {
                        // This is the last, partial page. It runs from lastPage * 16 to the end of
                        // the list, for example cards 32-39 of 40.
                        for (int j = lastPage * 16; j < activity.cardList.size(); j++) {
                            StringBuilder utils = StringBuilderUtils.newBuilderWithSuffix(cardNo, "0");
                            cardNo = ActivityCommandHelper.appendCardType(activity.cardList.get(j), utils, " 00 00 ");

                            if (activity.cardList.get(j).getCardNo() == null || activity.cardList.get(j).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder builderUtils1 = StringBuilderUtils.newBuilder(cardNo);
                            ActivityCommandHelper.appendCardNoSegment(activity.cardList.get(j), 0, 2, builderUtils1, " ");
                            ActivityCommandHelper.appendCardNoSegment(activity.cardList.get(j), 2, 4, builderUtils1, " ");
                            ActivityCommandHelper.appendCardNoSegment(activity.cardList.get(j), 4, 6, builderUtils1, " ");
                            cardNo = ActivityCommandHelper.appendCardNoRange(activity.cardList.get(j), 6, 8, builderUtils1, " ");
                            if (activity.cardList.get(j).getValidStartTime() != null && activity.cardList.get(j).getValidEndTime() != null) {
                                String[] time1 = activity.cardList.get(j).getValidStartTime().split("-");
                                String[] time2 = activity.cardList.get(j).getValidEndTime().split("-");
                                StringBuilder builderUtils2 = StringBuilderUtils.newBuilder(cardNo);
                                ActivityCommandHelper.appendMappedRange(time1[0], 2, 4, builderUtils2);
                                builderUtils2.append(CommonUtils.formatHexByteString(time1[1]));
                                builderUtils2.append(CommonUtils.formatHexByteString(time1[2]));
                                ActivityCommandHelper.appendMappedRange(time2[0], 2, 4, builderUtils2);
                                builderUtils2.append(CommonUtils.formatHexByteString(time2[1]));
                                cardNo = ActivityCommandHelper.appendMappedText(time2[2], builderUtils2);
                            }
                        }

                    }
                } else {
                    // Paging has run past the last card, so only the end marker "00 00" follows
                    // the head. The flag stays set until a call without BLE control reaches the
                    // batch update below.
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
                        // With BLE control, the bytes go to the device and nothing is reported to
                        // the server here. The progress dialog also stays up on this path.
                        if (activity.hasBleControl) {
                            if (!activity.controller.writeBytes(data)) {
                                activity.mHandler.sendEmptyMessage(17);
                            }
                            return;
                        } else if (activity.isSycnAll) {
                            // The flag is cleared before the request, so a later call does not
                            // report the same list again.
                            activity.isSycnAll = false;
                            ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, activity.userId,
                                    activity.deviceId, activity.token, activity.TAG, activity.cardList);
                            activity.hindProDialog();
                            activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));

                        } else {
                            // Spaces are removed so the menu command receives one continuous hex
                            // string.
                            activity.sendSetMenu(msg.replace(" ", ""));
                        }
                    } catch (Exception e) {
                        CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(17);
                    }
                }
            } else {
                String msg;
                // With no cards, any tag other than -1 sends page "00 01" filled with FF bytes.
                if (tag != -1) {
                    msg = StringBuilderUtils.concat(head, "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF");
                    if (msg.equals("")) {
                        Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // Tag -1 sends the end marker. Success is reported and the dialog hidden
                    // before the write, so neither depends on whether the write succeeds.
                    msg = StringBuilderUtils.concat(head, "00 00");
                    ApiRequests.reportBluetoothSyncSuccess(activity, activity.mHandler, activity.userId, activity.deviceId,
                            activity.token, activity.TAG);
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
                String[] args = ActivityCommandHelper.logAndSplit("发送命令Data，，，: ", msg, activity.TAG, " ");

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
            int year = (mCalendar.get(Calendar.YEAR) - 2000);
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = mCalendar.get(Calendar.MINUTE);
            int second = mCalendar.get(Calendar.SECOND);
            String msg = ActivityCommandHelper.appendDateTime(day,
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
            // A null chosen-card list makes every non-zero tag do nothing.
            if (activity.chooseCardList != null) {

                // Tag n selects the n-th chosen card (index n - 1). Tag size + 1 or higher ends
                // the run.
                if (tag <= activity.chooseCardList.size()) {
                    String head;
                    // Cards with sync status 2 use command 14. All others use command 13.
                    if (activity.chooseCardList.get(tag - 1).getSyncStatus() == 2) {
                        head = CommandFormatter.appendBleId(activity.bleId, " ", new StringBuilder("14 "));
                    } else {
                        head = CommandFormatter.appendBleId(activity.bleId, " ", new StringBuilder("13 "));
                    }
                    StringBuilder builderUtils = StringBuilderUtils.newBuilderWithSuffix(head, "0");
                    String cardNo = ActivityCommandHelper.appendCardType(activity.chooseCardList.get(tag - 1), builderUtils, " 00 00 ");
                    // As in sendCardSync, a card number that is not exactly 8 characters stops the
                    // method without writing or posting message 17.
                    if (activity.chooseCardList.get(tag - 1).getCardNo() == null || activity.chooseCardList.get(tag - 1).getCardNo().length() != 8) {
                        return;
                    }
                    StringBuilder builderUtils1 = StringBuilderUtils.newBuilder(cardNo);
                    ActivityCommandHelper.appendCardNoSegment(activity.chooseCardList.get(tag - 1), 0, 2, builderUtils1, " ");
                    ActivityCommandHelper.appendCardNoSegment(activity.chooseCardList.get(tag - 1), 2, 4, builderUtils1, " ");
                    ActivityCommandHelper.appendCardNoSegment(activity.chooseCardList.get(tag - 1), 4, 6, builderUtils1, " ");
                    cardNo = ActivityCommandHelper.appendCardNoRange(activity.chooseCardList.get(tag - 1), 6, 8, builderUtils1, " ");
                    // Status-2 commands never carry validity dates. Other cards get them only when
                    // both dates are present.
                    if (activity.chooseCardList.get(tag - 1).getSyncStatus() != 2 &&
                            (activity.chooseCardList.get(tag - 1).getValidStartTime() != null && activity.chooseCardList.get(tag - 1).getValidEndTime() != null)) {
                        String[] time1 = activity.chooseCardList.get(tag - 1).getValidStartTime().split("-");
                        String[] time2 = activity.chooseCardList.get(tag - 1).getValidEndTime().split("-");
                        StringBuilder builderUtils2 = StringBuilderUtils.newBuilder(cardNo);
                        ActivityCommandHelper.appendMappedRange(time1[0], 2, 4, builderUtils2);
                        builderUtils2.append(CommonUtils.formatHexByteString(time1[1]));
                        builderUtils2.append(CommonUtils.formatHexByteString(time1[2]));
                        ActivityCommandHelper.appendMappedRange(time2[0], 2, 4, builderUtils2);
                        builderUtils2.append(CommonUtils.formatHexByteString(time2[1]));
                        cardNo = ActivityCommandHelper.appendMappedText(time2[2], builderUtils2);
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
                    // Past the last chosen card, nothing is written over BLE. The ids of every
                    // chosen card are reported to the server and the progress dialog is hidden.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < activity.chooseCardList.size(); i++) {
                        list.add("" + activity.chooseCardList.get(i).getId());
                    }
                    ApiRequests.reportBluetoothSyncCardIds(activity, activity.userId, activity.token, list,
                            activity.deviceId, activity.mHandler, activity.TAG);
                    activity.hindProDialog();

                }

            }
        }
    }

    /**
     * These static methods expose private members and methods of the activity to code outside it.
     */
    public static void accessTogglePopup(NewWifiBleSmartDoorDetailActivity activity) {
        activity.togglePopup();
    }

    public static void accessShowSetDialog(NewWifiBleSmartDoorDetailActivity activity) {
        activity.showSetDialog();
    }

    // Cancels the running timer and, when rounds are wanted, starts a new one
    public static void restartTimeCount(NewWifiBleSmartDoorDetailActivity activity) {
        // The old timer is cancelled and cleared first, so a fresh RoundCountDownTimer is always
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
                activity.timeCount = new RoundCountDownTimer(activity).start();
            } else {
                timeCount1.start();
            }
        }
    }

    public static void accessShowToastShort1(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort2(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort3(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String accessAddress(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.address;
    }

    public static void accessShowToastShort4(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String accessBleName(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.bleName;
    }

    public static void accessShowToastShort5(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static CameraInfoVo accessCameraInfo(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.cameraInfo;
    }

    public static void accessShowToastShort6(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static CountDownTimer accessConnectTimer(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.connectTimer;
    }

    public static void accessShowToastShort7(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static Long accessDeviceId(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.deviceId;
    }

    public static void accessShowToastShort8(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String accessDeviceNo(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.deviceNo;
    }

    public static void accessShowToastShort9(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String accessDeviceType(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.deviceType;
    }

    public static void accessShowToastShort10(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static AlertDialog accessDialogDeConnectd(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static void accessShowToastShort11(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static SharedPreferences.Editor accessEditor(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.editor;
    }

    public static void accessShowToastShort12(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static LinearLayout accessImgBtnCamera(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static void accessShowToastShort13(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static ImageView accessImgRssId(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.imgRssId;
    }

    public static void accessShowToastShort14(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static boolean accessIsConnect(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.isConnect;
    }

    public static void accessShowToastShort15(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    // Pulses the view's scale a few times
    public static void startPulseAnimation(View view) {
        // One pulse scales from 1.0 up to 1.05 and back within 1000 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.05f, 1.0f);
        animator.setDuration(1000);
        // A repeat count of 2 gives three pulses in total, 3000 ms. This matches the stop runnable
        // posted below.
        animator.setRepeatCount(2);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ScaleAnimatorUpdateListener(view));
        animator.start();
        // After 3000 ms the runnable stops the pulse, once all three runs have finished.
        view.postDelayed(new PulseAnimationStopRunnable(view), 3000L);
    }

    // Stop the pulse animation
    public static void stopPulseAnimation(View view) {
        Log.e("daozhe", "daozhe");
        view.animate().cancel();
        // Scale is reset to exactly 1.0 so a cancel in mid-pulse does not leave the view enlarged.
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }

    public static boolean accessIsShow(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.isShow;
    }

    public static void accessShowToastShort16(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static boolean accessIsShowVer(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.isShowVer;
    }

    public static void accessShowToastShort17(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static Long accessLeftTime(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.leftTime;
    }

    public static void accessShowToastShort18(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static LoadAnimationTextVieww accessLtvStatus(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.ltvStatus;
    }

    public static void accessShowToastShort19(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static Gson accessGson(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.mGson;
    }

    public static void accessShowToastShort20(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static Handler accessHandler(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.mHandler;
    }

    public static void accessShowToastShort21(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }
}
