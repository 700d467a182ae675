/*
 * Turns messages posted to the main thread into updates of a Bluetooth device detail screen, and
 * steers that screen's Bluetooth connection and card sync. Each message carries a code in what and
 * usually a string in obj: either a JSON reply from the server or a hex frame read from the
 * device. The handler holds no state of its own; it reads and writes fields and static accessors
 * of the one activity it was built with. Server replies (device info, card lists) start the
 * connection or the sync. Device frames then drive the sync step by step, through the shared
 * counters sycnNum and reconnect and the flag isSynSend.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import protocol.BleDataUtils;
import protocol.BleProtocolHelper;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import strings.StringConcat;

import util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on the looper of the thread that built it. Every UI call below therefore needs that looper
 * to be the main one.
 */
public final class BleDetailMessageHandler2 extends Handler {
    /**
     * The activity whose fields and accessors every case reads and writes. It is fixed at
     * construction, so the handler serves one screen instance only.
     */
    final Ble092DetailActivity detailActivity;

    public BleDetailMessageHandler2(Ble092DetailActivity ble092DetailActivity) {
        this.detailActivity = ble092DetailActivity;
    }

    /**
     * Dispatches on message.what. Cases that end in break fall through to super.handleMessage,
     * while cases that return (mostly the error and early-exit paths) skip it. Codes with no case
     * go straight to super.
     */
    @Override
    public final void handleMessage(Message message) {
        String str;
        switch (message.what) {
            case 0:
                // Code 0 expects a JSON string whose "result" field holds the device record. Any
                // parse failure ends up in the catch below, which only prints the trace and leaves
                // the screen unchanged.
                str = (String) message.obj;
                try {
                    JSONObject result = new JSONObject(str);
                    String result2 = result.getString("result");
                    // Stores the parsed record on the activity first, because everything after
                    // reads it back through the getter rather than through a local.
                    Ble092DetailActivity.setBluetoothControlVo(detailActivity,
                            (BluetoothControlVo) Ble092DetailActivity.getJsonParser(detailActivity).fromJson(result2, BluetoothControlVo.class));
                    if (Ble092DetailActivity.getBluetoothControlVo(detailActivity) != null) {
                        detailActivity.setBarTitle(Ble092DetailActivity.getBluetoothControlVo(detailActivity).getDeviceAlias());
                        // A primary user value of 1 shows the primary layout and hides the
                        // validity line. Any other value shows the secondary layout and the
                        // validity period.
                        if (Ble092DetailActivity.getBluetoothControlVo(detailActivity).getPrimaryUser() == 1) {
                            Ble092DetailActivity.getPrimaryUserLayout(detailActivity).setVisibility(View.VISIBLE);
                            Ble092DetailActivity.getSecondaryUserLayout(detailActivity).setVisibility(View.GONE);
                            Ble092DetailActivity.getValidityTextView(detailActivity).setVisibility(View.GONE);
                        } else {
                            Ble092DetailActivity.getPrimaryUserLayout(detailActivity).setVisibility(View.GONE);
                            Ble092DetailActivity.getSecondaryUserLayout(detailActivity).setVisibility(View.VISIBLE);
                            Ble092DetailActivity.getValidityTextView(detailActivity).setVisibility(View.VISIBLE);
                            // The validity text and colour are set only when both start and end
                            // timestamps are present. If either is null, the validity view stays
                            // visible with whatever text it had.
                            if (!(Ble092DetailActivity.getBluetoothControlVo(detailActivity).getValidStartTime() == null || Ble092DetailActivity.getBluetoothControlVo(detailActivity).getValidEndTime() == null)) {
                                detailActivity.vlidEndTime = Ble092DetailActivity.getBluetoothControlVo(detailActivity).getValidEndTime();
                                detailActivity.vlidStartTime = Ble092DetailActivity.getBluetoothControlVo(detailActivity).getValidStartTime();
                                String startStr = DateUtils.formatTimestamp(Ble092DetailActivity.getBluetoothControlVo(detailActivity).getValidStartTime(), "yyyy-MM-dd");
                                String endStr = DateUtils.formatTimestamp(Ble092DetailActivity.getBluetoothControlVo(detailActivity).getValidEndTime(), "yyyy-MM-dd");
                                Ble092DetailActivity.getValidityTextView(detailActivity).setText(detailActivity.getResources().getString(R.string.ble_validity_period) + startStr + "~" + endStr);
                                // An end date whose formatted year is 2099 replaces the date range
                                // with the addcardtime2 string. For example, an end of 2099-12-31
                                // hides the range text.
                                if (endStr.startsWith("2099")) {
                                    Ble092DetailActivity.getValidityTextView(detailActivity).setText(detailActivity.getResources().getString(R.string.addcardtime2));
                                } else {
                                    Ble092DetailActivity.getValidityTextView(detailActivity).setText(detailActivity.getResources().getString(R.string.ble_validity_period) + startStr + "~" + endStr);
                                }
                                // Now equal to the start or the end counts as outside the window
                                // (white text). Only a time strictly between them gives green.
                                if (System.currentTimeMillis() <= Ble092DetailActivity.getBluetoothControlVo(detailActivity).getValidStartTime() || System.currentTimeMillis() >= Ble092DetailActivity.getBluetoothControlVo(detailActivity).getValidEndTime()) {
                                    Ble092DetailActivity.getValidityTextView(detailActivity).setTextColor(detailActivity.getResources().getColor(R.color.white));
                                } else {
                                    Ble092DetailActivity.getValidityTextView(detailActivity).setTextColor(detailActivity.getResources().getColor(R.color.green));
                                }
                            }
                        }
                        // Called on every successful device reply, before the properties are read,
                        // so it does not depend on the name or ID values taken below.
                        Ble092DetailActivity.queryBluetoothControl(detailActivity);
                        if (Ble092DetailActivity.getBluetoothControlVo(detailActivity).getProperties() != null) {
                            int i = 0;
                            // Walks every property and matches each by key, so a later duplicate
                            // key overwrites the label or ID set by an earlier one.
                            while (i < Ble092DetailActivity.getBluetoothControlVo(detailActivity).getProperties().size()) {
                                if (((PropertyVo) Ble092DetailActivity.getBluetoothControlVo(detailActivity).getProperties().get(i)).key.equals("Switch_1")) {
                                    Ble092DetailActivity.getSwitchView(detailActivity).setBackgroundResource(CommonUtils.getWifiControlIcon(((PropertyVo) Ble092DetailActivity.getBluetoothControlVo(detailActivity).getProperties().get(i)).icon, 1));
                                }
                                if (((PropertyVo) Ble092DetailActivity.getBluetoothControlVo(detailActivity).getProperties().get(i)).key.equals("1")) {
                                    // bleId is taken only from values longer than 16 characters,
                                    // as the 13 characters at indices 2 to 14. For a 20-character
                                    // value that is everything but the first two and the last
                                    // five. Shorter values leave bleId unchanged. The "10", "12",
                                    // "13", "14" and "0C" frame branches below compare against
                                    // this bleId.
                                    if (((PropertyVo) Ble092DetailActivity.getBluetoothControlVo(detailActivity).getProperties().get(i)).value.length() > 16) {
                                        detailActivity.bleId = ((PropertyVo) Ble092DetailActivity.getBluetoothControlVo(detailActivity).getProperties().get(i)).value.substring(2, 15);
                                        Log.e("bleId", detailActivity.bleId);
                                    }
                                    Ble092DetailActivity.getPropertyOneTextView(detailActivity).setText(((PropertyVo) Ble092DetailActivity.getBluetoothControlVo(detailActivity).getProperties().get(i)).name);
                                }
                                if (((PropertyVo) Ble092DetailActivity.getBluetoothControlVo(detailActivity).getProperties().get(i)).key.equals("2")) {
                                    Ble092DetailActivity.getPropertyTwoTextView(detailActivity).setText(((PropertyVo) Ble092DetailActivity.getBluetoothControlVo(detailActivity).getProperties().get(i)).name);
                                }
                                i++;
                            }
                        }
                        // A connection attempt is started only when the activity reports no
                        // current connection, so repeated device replies do not stack connection
                        // attempts.
                        if (!Ble092DetailActivity.isBleConnected(detailActivity)) {
                            Ble092DetailActivity.connectBle(detailActivity);
                        }
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                str = (String) message.obj;
                // The error text is always shown. The screen is closed only when it exactly equals
                // the unlink string resource.
                Ble092DetailActivity.showErrorMessage(detailActivity, str);
                if (str != null && str.equals(detailActivity.getString(R.string.return_txt_user_unlink_the_device))) {
                    detailActivity.finish();
                }
                break;
            case 3:
                str = (String) message.obj;
                Ble092DetailActivity.showMessage(detailActivity, str);
                break;
            case 6:
                // Code 6 carries one frame read from the device as a hex string. Each frame is
                // appended with a "receivedData===" marker to the running log text, which grows
                // for the life of the activity.
                str = (String) message.obj;
                StringBuilder stringBuilder2 = new StringBuilder();
                detailActivity.tv2Str = StringConcat.join(detailActivity.tv2Str, "receivedData===", stringBuilder2) + str;
                Ble092DetailActivity.getLogTextView(detailActivity).setText(detailActivity.tv2Str);
                try {
                    // tem is bleId with spaces removed, or empty when bleId is unset. With an
                    // empty tem, the prefix checks below reduce to the two-character command codes
                    // alone.
                    String tem = "";
                    if (!TextUtils.isEmpty(detailActivity.bleId)) {
                        tem = detailActivity.bleId.replace(" ", "");
                    }
                    int oldTogNum;
                    // Null or empty frames, and frames starting with 0F or AA in either case, are
                    // shown in the log but cause no action.
                    if (str == null || "".equals(str) || str.startsWith("0F") || str.startsWith("0f") || str.startsWith("AA") || str.startsWith("aa")) {
                        // nothing to handle for these frames
                    } else if (str.startsWith("FF") || str.startsWith("ff")) {
                        // Sends the delete request only when a network type other than -1 is
                        // reported. Offline, an FF frame is logged and nothing more happens.
                        if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                            ApiRequests.deleteBluetoothDevice(8, 19, detailActivity, Ble092DetailActivity.getHandler(detailActivity), Ble092DetailActivity.getUserId(detailActivity), Ble092DetailActivity.getBluetoothControlVo(detailActivity).getId(), Ble092DetailActivity.getToken(detailActivity), detailActivity.TAG);
                        }
                    } else if (str.startsWith("10" + tem) || str.startsWith("10" + tem)) {
                        Log.e(detailActivity.TAG, "isSynSend=" + detailActivity.isSynSend);
                        // A set isSynSend flag swallows exactly one "10" frame and clears itself.
                        // Only a later "10" frame starts a sync: a card list request for a primary
                        // user, or a device sync from step 1 for anyone else.
                        if (detailActivity.isSynSend) {
                            detailActivity.isSynSend = false;
                        } else {
                            detailActivity.isSynSend = false;
                            if (Ble092DetailActivity.getBluetoothControlVo(detailActivity).getPrimaryUser() == 1) {
                                Ble092DetailActivity.requestCardList(detailActivity, 1);
                            } else {
                                // Resets the step counter to 1. Each "13"/"14" acknowledgement
                                // below then advances it by one and sends the next step.
                                detailActivity.sycnNum = 1;
                                Ble092DetailActivity.sendSyncCommand(detailActivity, detailActivity.sycnNum);
                            }
                        }
                    } else if (str.startsWith("12" + tem)) {
                        // Characters 10 to 13 are read as a hex count, so "0005" gives 5. With a
                        // non-empty local card list, a positive count is passed on as the request
                        // argument. With no local cards, a positive count requests with -1
                        // instead, and a count of 0 does nothing.
                        if (detailActivity.cardList != null && detailActivity.cardList.size() > 0) {
                            Log.e("sssss", str.length() + "");
                            if (str.length() >= 14) {
                                // Reassigning str here leaves only the four count characters,
                                // which is all the rest of this branch uses.
                                str = str.substring(10, 14);
                                Log.e("sssss", CommonUtils.hexToInt(str) + "");
                                if (CommonUtils.hexToInt(str) > 0) {
                                    Ble092DetailActivity.requestCardList(detailActivity, CommonUtils.hexToInt(str));
                                }
                            }
                        } else if (str.length() >= 14 && CommonUtils.hexToInt(str.substring(10, 14)) > 0) {
                            Ble092DetailActivity.requestCardList(detailActivity, -1);
                        }
                    } else if (str.startsWith("17" + BleProtocolHelper.normalizeId(detailActivity.bleId))) {
                        if (str.length() >= 14) {
                            String countHex = str.substring(10, 14);
                            int cardIndex = CommonUtils.hexToInt(countHex);
                            Log.e("sssss", CommonUtils.hexToInt(countHex) + "");
                            if (CommonUtils.hexToInt(countHex) != 0) {
                                cardIndex++;
                                // The card data starts at character 14. A frame of 16 characters
                                // or fewer adds no cards but still asks for the next page.
                                if (str.length() > 16) {
                                    str = str.substring(14);
                                    // each card record is 26 characters long
                                    int LENGTH = str.length() / 26;
                                    for (int i = 0; i < LENGTH; i++) {
                                        BleCardListVo cardListVo = new BleCardListVo();
                                        // Within a 26-character record, offset 1 is the card type
                                        // and offsets 6 to 13 the card number, upper-cased.
                                        // Offsets 14 to 19 hold the start date and 20 to 25 the
                                        // end date, as year, month and day pairs.
                                        cardListVo.setCardNo(str.substring((i * 26) + 6, (i * 26) + 14).toUpperCase());
                                        cardListVo.setCardType(str.substring((i * 26) + 1, (i * 26) + 2));
                                        // Year, month and day are hex bytes, the year offset by
                                        // 2000, so a year field of 18 becomes 2024.
                                        cardListVo.setValidStartTime((BleDataUtils.parseYearPart(str.substring((i * 26) + 14, (i * 26) + 16)) + 2000) + "-" + BleDataUtils.parseDatePart(str.substring((i * 26) + 16, (i * 26) + 18)) + "-" + BleDataUtils.parseDatePart(str.substring((i * 26) + 18, (i * 26) + 20)));
                                        cardListVo.setValidEndTime((BleDataUtils.parseYearPart(str.substring((i * 26) + 20, (i * 26) + 22)) + 2000) + "-" + BleDataUtils.parseDatePart(str.substring((i * 26) + 22, (i * 26) + 24)) + "-" + BleDataUtils.parseDatePart(str.substring((i * 26) + 24, (i * 26) + 26)));
                                        // Cards read from the device are marked with sync status
                                        // 0.
                                        cardListVo.setSyncStatus(Integer.valueOf(0));
                                        Log.e("卡号", cardListVo.getCardNo());
                                        boolean cardTag = false;
                                        // A card counts as already known when its number matches
                                        // case-insensitively and its type matches exactly. Known
                                        // cards with status 0 or 1 are set back to 0, and cards
                                        // with any other status keep it. Unknown cards are
                                        // appended, so the list never gets a duplicate
                                        // number-and-type pair from this loop.
                                        for (oldTogNum = 0; oldTogNum < detailActivity.cardList.size(); oldTogNum++) {
                                            if (TextUtils.equals(((BleCardListVo) detailActivity.cardList.get(oldTogNum)).getCardNo().toUpperCase(), cardListVo.getCardNo().toUpperCase()) && ((BleCardListVo) detailActivity.cardList.get(oldTogNum)).getCardType() != null && ((BleCardListVo) detailActivity.cardList.get(oldTogNum)).getCardType().equals(str.substring((i * 26) + 1, (i * 26) + 2))) {
                                                cardTag = true;
                                                if (((BleCardListVo) detailActivity.cardList.get(oldTogNum)).getSyncStatus().intValue() == 1 || ((BleCardListVo) detailActivity.cardList.get(oldTogNum)).getSyncStatus().intValue() == 0) {
                                                    ((BleCardListVo) detailActivity.cardList.get(oldTogNum)).setSyncStatus(Integer.valueOf(0));
                                                }
                                            }
                                        }
                                        if (!cardTag) {
                                            Log.e("卡号进来", cardListVo.getCardNo());
                                            detailActivity.cardList.add(cardListVo);
                                        }
                                    }
                                }
                                Ble092DetailActivity.readCardPage(detailActivity, cardIndex);
                            } else {
                                // Page 0 ends the read. Only cards with status null or 0 are kept.
                                // For example, a local card left at status 1 because the device
                                // never reported it is dropped, as is any card with another
                                // status. The list is then replaced in place and a card list
                                // request with 0 follows.
                                ArrayList<BleCardListVo> updateCardList = new ArrayList();
                                updateCardList.clear();
                                for (int p = 0; p < detailActivity.cardList.size(); p++) {
                                    if (((BleCardListVo) detailActivity.cardList.get(p)).getSyncStatus() == null || ((BleCardListVo) detailActivity.cardList.get(p)).getSyncStatus().intValue() == 0) {
                                        updateCardList.add(detailActivity.cardList.get(p));
                                    }
                                }
                                detailActivity.cardList.clear();
                                detailActivity.cardList.addAll(updateCardList);
                                Log.e("cardList...tt", detailActivity.cardList.toString());
                                Ble092DetailActivity.requestCardList(detailActivity, 0);
                            }
                        }
                    } else if (str.startsWith("13" + tem) || str.startsWith("14" + tem)) {
                        // A "13" or "14" frame acknowledges a step. It stops the connect timer and
                        // closes any loading or progress dialog, even when the frame is too short
                        // to advance.
                        detailActivity.cancelConnectTimer();
                        if (Ble092DetailActivity.getLoadingDialog(detailActivity) != null) {
                            Ble092DetailActivity.getLoadingDialog(detailActivity).dismiss();
                        }
                        if (Ble092DetailActivity.getProgressDialog(detailActivity) != null && Ble092DetailActivity.getProgressDialog(detailActivity).isShowing()) {
                            Ble092DetailActivity.getProgressDialog(detailActivity).dismiss();
                            Ble092DetailActivity.getProgressDialog(detailActivity).cancel();
                        }
                        // Only frames of 14 characters or more move the sync on. The counter is
                        // incremented before sending, so acknowledging step 3 sends step 4.
                        if (str.length() >= 14) {
                            detailActivity.sycnNum++;
                            Ble092DetailActivity.sendSyncCommand(detailActivity, detailActivity.sycnNum);
                        }
                    } else if (str.startsWith("0C" + tem) || str.startsWith("0c" + tem)) {
                        if (str.length() > 12) {
                            // This field is parsed as hex, like the hex fields elsewhere.
                            // Two chars such as "01" give 1, and non-hex pairs throw into the
                            // sync-failure catch.
                            oldTogNum = Integer.parseInt(str.substring(10, 12), 16);
                            // The parsed value picks a status string through the activity's
                            // switch-name lookup. Online, that status is reported to the server.
                            // Offline, the success message is only shown locally.
                            String strStatus = Ble092DetailActivity.getSwitchName(detailActivity, oldTogNum);
                            if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                                ApiRequests.updateDeviceStatus(detailActivity, Ble092DetailActivity.getHandler(detailActivity), Ble092DetailActivity.getUserId(detailActivity), Ble092DetailActivity.getDeviceId(detailActivity), Ble092DetailActivity.getToken(detailActivity), strStatus, detailActivity.TAG);
                            } else {
                                Ble092DetailActivity.showControlSuccessOffline(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                            }
                        }
                    }
                } catch (Exception e2) {
                    // Any exception from the frame handling above, such as a bad hex pair or a
                    // missing device record, is logged and shown as a sync failure. Returning here
                    // skips super.handleMessage.
                    Log.e(StringConcat.join(detailActivity.TAG, "error111", new StringBuilder()), e2.toString());
                    Ble092DetailActivity.showSyncError(detailActivity, detailActivity.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                    return;
                }
                break;
            case 7:
                // Codes 7, 16 and 17 share one teardown: stop the connect timer, close the loading
                // dialog, reset the activity state, show a message and release the controller.
                // isreturn is set only when a loading dialog existed. Code 7 then also starts a
                // new connection, while 16 and 17 leave the device disconnected.
                detailActivity.cancelConnectTimer();
                if (Ble092DetailActivity.getLoadingDialog(detailActivity) != null) {
                    detailActivity.isreturn = true;
                    Ble092DetailActivity.getLoadingDialog(detailActivity).dismiss();
                }
                Ble092DetailActivity.resetState(detailActivity);
                str = (String) message.obj;
                Ble092DetailActivity.showControlFailed(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_f));
                detailActivity.releaseController();
                Ble092DetailActivity.connectBle(detailActivity);
                break;
            case 8:
                str = (String) message.obj;
                // After a successful delete, every activity on the stack except the main one is
                // finished, and then this one is finished too, so the user lands back on the main
                // screen.
                Ble092DetailActivity.showDeleteSuccess(detailActivity, detailActivity.getString(R.string.device_set_txt_delete_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                detailActivity.finish();
                break;
            case 10:
                try {
                    str = (String) message.obj;
                    JSONObject jsonObject = new JSONObject(str);
                    // The result field is parsed as a list using the type from the token class.
                    // The adapter is built once around the first list, and later replies push
                    // their new list into that same adapter.
                    List list = (List) Ble092DetailActivity.getJsonParser(detailActivity).fromJson(jsonObject.getString("result"), new RfRcOperateListToken2(this).getType());
                    Ble092DetailActivity.setLogList(detailActivity, list);
                    if (Ble092DetailActivity.getLogAdapter(detailActivity) == null) {
                        Ble092DetailActivity.setLogAdapter(detailActivity, new RfRcLogAdapter(detailActivity, Ble092DetailActivity.getLogList(detailActivity)));
                        break;
                    }
                    Ble092DetailActivity.getLogAdapter(detailActivity).setDatas(Ble092DetailActivity.getLogList(detailActivity));
                    break;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    break;
                }
            case 11:
                str = (String) message.obj;
                Ble092DetailActivity.showMessage(detailActivity, str);
                break;
            case 12:
                try {
                    str = (String) message.obj;
                    String cameraResult = new JSONObject(str).getString("result");
                    Ble092DetailActivity.setCameraInfo(detailActivity, (CameraInfoVo) Ble092DetailActivity.getJsonParser(detailActivity).fromJson(cameraResult, CameraInfoVo.class));
                    Log.e("camerainfo", cameraResult);
                    // The camera view is shown only when the raw result is neither empty nor the
                    // literal text "null". Otherwise the parsed camera info is still stored, but
                    // the view keeps its current visibility.
                    if (cameraResult != null && !"".equals(cameraResult) && !"null".equals(cameraResult)) {
                        String gwellUserId = Ble092DetailActivity.getPreferences(detailActivity).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId)) {
                            "null".equals(gwellUserId);
                        }
                        Ble092DetailActivity.setCameraInfo(detailActivity, (CameraInfoVo) Ble092DetailActivity.getJsonParser(detailActivity).fromJson(cameraResult, CameraInfoVo.class));
                        Ble092DetailActivity.getCameraView(detailActivity).setVisibility(View.VISIBLE);
                    }
                    break;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e4, new StringBuilder("handleMessage: "), detailActivity.TAG);
                    return;
                }
            case 16:
                detailActivity.cancelConnectTimer();
                if (Ble092DetailActivity.getLoadingDialog(detailActivity) != null) {
                    detailActivity.isreturn = true;
                    Ble092DetailActivity.getLoadingDialog(detailActivity).dismiss();
                }
                Ble092DetailActivity.resetState(detailActivity);
                Ble092DetailActivity.showConnectFailed(detailActivity, detailActivity.getString(R.string.ble_connect_failed));
                detailActivity.releaseController();
                break;
            case 17:
                detailActivity.cancelConnectTimer();
                if (Ble092DetailActivity.getLoadingDialog(detailActivity) != null) {
                    detailActivity.isreturn = true;
                    Ble092DetailActivity.getLoadingDialog(detailActivity).dismiss();
                }
                Ble092DetailActivity.resetState(detailActivity);
                Ble092DetailActivity.showSyncFailed(detailActivity, detailActivity.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                detailActivity.releaseController();
                break;
            case 19:
                str = (String) message.obj;
                Ble092DetailActivity.showDeleteFailed(detailActivity, detailActivity.getString(R.string.device_set_txt_delete_f));
                break;
            case 20:
                str = (String) message.obj;
                try {
                    // Code 20 replaces the whole local card list with the server's list before any
                    // device read. The page merge in the "17" branch then works against this fresh
                    // copy.
                    detailActivity.cardList = (List) Ble092DetailActivity.getJsonParser(detailActivity).fromJson(new JSONObject(str).getJSONObject("result").getString("list"), new CardListTypeToken(this).getType());
                    // An empty or missing Bluetooth address marks the device disconnected, shows
                    // the off status in white and starts a connection. Execution goes on into the
                    // checks below without waiting for it.
                    if (Ble092DetailActivity.getBleAddress(detailActivity) == null || "".equals(Ble092DetailActivity.getBleAddress(detailActivity))) {
                        Log.e("蓝牙连接", "连接已断开430");
                        Ble092DetailActivity.setBleConnected(detailActivity, false);
                        Ble092DetailActivity.getStatusTextView(detailActivity).setText(detailActivity.getString(R.string.lock_or_bluetooth_txt_status) + detailActivity.getString(R.string.lock_or_bluetooth_txt_off));
                        Ble092DetailActivity.getStatusTextView(detailActivity).setTextColor(detailActivity.getResources().getColor(R.color.white));
                        Ble092DetailActivity.connectBle(detailActivity);
                    }
                    if (Ble092DetailActivity.isBluetoothEnabled(detailActivity)) {
                        // reconnect lets this path try to connect once. On the first pass it
                        // starts a connection, increments reconnect and goes on to the card read.
                        // If a later reply still finds no connection, reconnect is reset to 0 and
                        // a disconnected hint is shown instead.
                        if (!Ble092DetailActivity.isBleConnected(detailActivity)) {
                            if (detailActivity.reconnect != 0) {
                                detailActivity.reconnect = 0;
                                Ble092DetailActivity.showDisconnectedHintForSync(detailActivity, detailActivity.getString(R.string.add_bluetooth_disconnected));
                                return;
                            }
                            Ble092DetailActivity.connectBle(detailActivity);
                            detailActivity.reconnect++;
                        }
                        // These two device types read cards page by page straight from the device,
                        // starting at page 1. Every other type asks through a card list request
                        // with 0.
                        if (Ble092DetailActivity.getDeviceType(detailActivity).equals("BLUETOOTH_SM18BLE") || Ble092DetailActivity.getDeviceType(detailActivity).equals("BLUETOOTH_092BLE1")) {
                            Ble092DetailActivity.readCardPage(detailActivity, 1);
                            break;
                        }
                        Ble092DetailActivity.requestCardList(detailActivity, 0);
                        break;
                    }
                    // With Bluetooth off, the user is told to enable it, and the system enable
                    // dialog is opened with request code 10. The activity's result handling
                    // decides what happens next.
                    Ble092DetailActivity.showOpenBleHintForSync(detailActivity, detailActivity.getString(R.string.add_device_txt_must_open_ble));
                    detailActivity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 10);
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e5, new StringBuilder("Exception: "), detailActivity.TAG);
                    return;
                }
            case 222:
                str = (String) message.obj;
                try {
                    // The JSON is parsed only to check that the reply is well formed. A malformed
                    // body skips the success message and forwards the exception text with code 3
                    // to the activity's handler instead.
                    JSONObject deleteObj = new JSONObject(str);
                    Ble092DetailActivity.showControlSuccess(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                    Log.e("走着", "zuoshe222");
                    Ble092DetailActivity.onControlSuccess(detailActivity);
                } catch (Exception e6) {
                    CommonUtils.sendHandlerMessage(Ble092DetailActivity.getHandler(detailActivity), e6.getMessage(), 3);
                }
                break;
            case 23:
                str = (String) message.obj;
                try {
                    JSONObject deleteObj = new JSONObject(str);
                    // Code 23 mirrors code 20 but fills chooseCardList. After the same address,
                    // Bluetooth and single-reconnect checks, it starts the device sync at step 0
                    // rather than reading cards.
                    detailActivity.chooseCardList = (List) Ble092DetailActivity.getJsonParser(detailActivity).fromJson(deleteObj.getJSONObject("result").getString("list"), new BleCardListTypeToken12(this).getType());
                    if (Ble092DetailActivity.getBleAddress(detailActivity) == null || "".equals(Ble092DetailActivity.getBleAddress(detailActivity))) {
                        Log.e("ssss", "addres477s");
                        Ble092DetailActivity.setBleConnected(detailActivity, false);
                        Ble092DetailActivity.getStatusTextView(detailActivity).setText(detailActivity.getString(R.string.lock_or_bluetooth_txt_status) + detailActivity.getString(R.string.lock_or_bluetooth_txt_off));
                        Ble092DetailActivity.getStatusTextView(detailActivity).setTextColor(detailActivity.getResources().getColor(R.color.white));
                        Ble092DetailActivity.connectBle(detailActivity);
                    }
                    if (Ble092DetailActivity.isBluetoothEnabled(detailActivity)) {
                        if (!Ble092DetailActivity.isBleConnected(detailActivity)) {
                            if (detailActivity.reconnect != 0) {
                                detailActivity.reconnect = 0;
                                Ble092DetailActivity.showDisconnectedHint(detailActivity, detailActivity.getString(R.string.add_bluetooth_disconnected));
                                return;
                            }
                            Ble092DetailActivity.connectBle(detailActivity);
                            detailActivity.reconnect++;
                        }
                        Ble092DetailActivity.sendSyncCommand(detailActivity, 0);
                        break;
                    }
                    Ble092DetailActivity.showOpenBleHint(detailActivity, detailActivity.getString(R.string.add_device_txt_must_open_ble));
                    detailActivity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 10);
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e6, new StringBuilder("Exception: "), detailActivity.TAG);
                    return;
                }
            case 10000123:
                // This code ends the session: it marks Bluetooth disconnected and shows the
                // message text. It then blanks the stored token and user ID, committing them
                // synchronously, before calling the logout routine.
                detailActivity.cancelConnectTimer();
                if (Ble092DetailActivity.getLoadingDialog(detailActivity) != null) {
                    Ble092DetailActivity.getLoadingDialog(detailActivity).dismiss();
                }
                Log.e("蓝牙连接", "连接已断开527");
                Ble092DetailActivity.setBleConnected(detailActivity, false);
                str = (String) message.obj;
                Toast.makeText(detailActivity, str, Toast.LENGTH_SHORT).show();
                Ble092DetailActivity.getPrefsEditor(detailActivity).putString("token", "");
                Ble092DetailActivity.getPrefsEditor(detailActivity).putString("userId", "");
                Ble092DetailActivity.getPrefsEditor(detailActivity).commit();
                CommonUtils.logout(detailActivity);
                break;
        }
        // Reached only by cases that break. Handler's own handleMessage does nothing, so skipping
        // it on the return paths changes no behaviour.
        super.handleMessage(message);
    }
}
