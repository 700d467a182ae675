/*
 * Handles the messages that drive the card and password list screen, picking a branch by message
 * code and changing the activity's fields directly. Server replies come in as JSON strings, which
 * are parsed with org.json and the activity's Gson. Lock replies come in as hex strings, and their
 * first two characters pick the step to run. A lock sync is a chain of messages: code 20 loads the
 * server card list and sends command 17 for page 1, each 17 or 18 reply merges one page of cards
 * and asks for the next, and an 18 reply with page 0 prunes cardList and calls syncCardPage.
 * cardList, sycnNum, isreceive and isDelDevice live on the activity, so their values carry over
 * from one message to the next.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.LogHelper;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.ui.adapter.PwdCardListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import protocol.BleDataUtils;

/**
 * The constructor calls the no-argument Handler constructor implicitly, so the handler is bound to
 * the looper of the thread that creates it, and every case below runs on that thread.
 */
public final class CardListMessageHandler extends Handler {

    /**
     * All three fields hold the same activity, set in the constructor; handleMessage reads it
     * through owner.
     */
    final Ble092CardPwdListActivity owner;
    final Ble092CardPwdListActivity cardPwdListActivity;
    final Ble092CardPwdListActivity activity;

    public CardListMessageHandler(Ble092CardPwdListActivity activity) {
        owner = activity;
        cardPwdListActivity = activity;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Server card list reply: msg.obj is a JSON string whose result.list replaces the
            // bound list shown in the RecyclerView, and whose result.extendData supplies the
            // counters for the header text.
            case 0: {
                String ok = (String) msg.obj;
                try {
                    JSONObject objdata1 = new JSONObject(ok);
                    JSONObject resultobj = objdata1.getJSONObject("result");
                    String list = resultobj.getString("list");
                    // The Gson type token turns the JSON array string into a list, which is stored
                    // through the activity's static setter so the getters below read the new list.
                    Ble092CardPwdListActivity.setBindUserVoList(owner,
                            (List) Ble092CardPwdListActivity.getGson(owner).fromJson(list, new BleCardListTypeToken6(this).getType()));
                    // getJSONObject throws a JSONException when extendData is missing, so a reply
                    // without it goes to the catch block and the adapter setup below does not run.
                    if (resultobj.getJSONObject("extendData") != null) {
                        JSONObject ext = resultobj.getJSONObject("extendData");
                        // optInt gives 0 for a missing key, so a partial extendData shows limits
                        // of 0 instead of failing.
                        owner.cardCount = ext.optInt("cardCount");
                        owner.maxCardCount = ext.optInt("maxCardCount");
                        owner.passwordCount = ext.optInt("passwordCount");
                        owner.maxPasswordCount = ext.optInt("maxPasswordCount");
                        // Only the BLUETOOTH_BleTKM type also shows password counts. The card
                        // figure is the size of the parsed list, not cardCount; for example, 3
                        // parsed cards with maxCardCount 50 gives "(3/50)".
                        if (TextUtils.equals(Ble092CardPwdListActivity.getDeviceType2(owner), "BLUETOOTH_BleTKM")) {
                            Ble092CardPwdListActivity.getTvNumble(owner).setText(owner.getResources().getString(R.string.ble_userlist_card) + "(" + Ble092CardPwdListActivity.getBindUserVoList(owner).size() + "/" + owner.maxCardCount + ")" + owner.getResources().getString(R.string.gwell_register_txt_password) + "(" + owner.passwordCount + "/" + owner.maxPasswordCount + ")");
                        } else {
                            Ble092CardPwdListActivity.getTvNumble(owner).setText(owner.getResources().getString(R.string.ble_userlist_card) + "(" + Ble092CardPwdListActivity.getBindUserVoList(owner).size() + "/" + owner.maxCardCount + ")");
                        }
                    }
                    // A non-empty list gets an adapter that also receives intentType and an item
                    // click listener. Otherwise the else branch installs an adapter over a fresh
                    // empty list with no listener, so taps do nothing.
                    if (Ble092CardPwdListActivity.getBindUserVoList(owner) != null && Ble092CardPwdListActivity.getBindUserVoList(owner).size() > 0) {
                        Ble092CardPwdListActivity.setAdapter(owner, new PwdCardListAdapter(owner, Ble092CardPwdListActivity.getBindUserVoList(owner), Ble092CardPwdListActivity.getDeviceType2(owner), owner.intentType));
                        Ble092CardPwdListActivity.getRecycleUserList(owner).setAdapter(Ble092CardPwdListActivity.getAdapter(owner));
                        Ble092CardPwdListActivity.getAdapter(owner).setOnItemClickListener(new Ble092CardPwdItemClickListener(this));
                    } else {
                        Ble092CardPwdListActivity.setBindUserVoList(owner, new ArrayList<>());
                        Ble092CardPwdListActivity.getBindUserVoList(owner).clear();
                        Ble092CardPwdListActivity.setAdapter(owner, new PwdCardListAdapter(owner, Ble092CardPwdListActivity.getBindUserVoList(owner), Ble092CardPwdListActivity.getDeviceType2(owner)));
                        Ble092CardPwdListActivity.getRecycleUserList(owner).setAdapter(Ble092CardPwdListActivity.getAdapter(owner));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here after logging skips the super.handleMessage call at the end
                    // of the method; the same holds for the other cases that return from their
                    // catch blocks.
                    String tag = ((BaseActivity) owner).TAG;
                    LogHelper.appendErrorAndLog(e, new StringBuilder("Exception: "), tag);
                    return;
                }
                break;
            }
            // Codes 1 and 11 behave the same: they hide the progress dialog and show msg.obj as a
            // hint toast.
            case 1: {
                owner.hindProDialog();
                String ok = (String) msg.obj;
                Ble092CardPwdListActivity.showHintToast(owner, ok);
                break;
            }
            // Shows msg.obj as an error toast and leaves the progress dialog as it is.
            case 3: {
                String error = (String) msg.obj;
                Ble092CardPwdListActivity.showErrorToast(owner, error);
                break;
            }
            // Lock reply: msg.obj is a hex string made of a two-character command, then the device
            // id, then the payload. Chars 10 to 14 carry a 16-bit page or count value read with
            // hexToInt. The first branch whose prefix matches wins, and a null or empty result
            // does nothing.
            case 6: {
                String result = (String) msg.obj;
                try {
                    // Spaces are removed from bleId so that it matches the id as it appears in the
                    // reply; case 30 builds the same prefix with formatBleId instead.
                    String bleId = owner.bleId.replace(" ", "");
                    if (result != null && !"".equals(result)) {
                        // A 0F reply stops the sync timer and closes the loading dialog, so no
                        // further paging is requested from this branch.
                        if (result.startsWith("0F") || result.startsWith("0f")) {
                            Ble092CardPwdListActivity.showToast(owner, owner.getString(R.string.bluetooth_txt_device_init_need_add));
                            owner.stopSyncTimer();
                            if (Ble092CardPwdListActivity.getLoadingDialog(owner) != null) {
                                Ble092CardPwdListActivity.getLoadingDialog(owner).dismiss();
                            }
                        } else if (result.startsWith("AA") || result.startsWith("aa")) {
                            // no handling for this response
                        } else if (result.startsWith("FF") || result.startsWith("ff")) {
                            // getNetworkType returns -1 when there is no network; in that case the
                            // FF reply is ignored and no delete request is made. The request's
                            // result comes back to owner.mHandler.
                            if (NetworkUtil.getNetworkType(owner) != -1) {
                                Long userId = Ble092CardPwdListActivity.getUserId(owner);
                                String token = Ble092CardPwdListActivity.getToken(owner);
                                Long id = owner.bluetoothControl.getId();
                                ApiRequests.deleteBluetoothDevice(8, 19, owner, owner.mHandler, userId, id, token, owner.TAG);
                            }
                        } else if (result.startsWith("10" + bleId) || result.startsWith("10" + bleId)) {
                            Log.e("dddd", "fasong");
                            owner.isConnectBle = true;
                            owner.isreceive = true;
                            owner.sycnNum = 1;
                            Ble092CardPwdListActivity.syncCardData(owner, 1, false);
                        } else if (result.toLowerCase().startsWith("1a" + bleId)) {
                            owner.sycnNum++;
                            Ble092CardPwdListActivity.syncPasswordCards(owner, owner.isDelDevice);
                        } else if (result.startsWith("12")) {
                            List<BleCardListVo> cardList = owner.cardList;
                            if (cardList != null && cardList.size() > 0) {
                                Log.e("sssss", "" + result.length());
                                if (result.length() >= 14) {
                                    String value = result.substring(10, 14);
                                    Log.e("sssss", "" + CommonUtils.hexToInt(value));
                                    if (CommonUtils.hexToInt(value) > 0) {
                                        Ble092CardPwdListActivity.syncCardPage(owner, CommonUtils.hexToInt(value));
                                    }
                                }
                            } else if (result.length() >= 14 && CommonUtils.hexToInt(result.substring(10, 14)) > 0) {
                                Ble092CardPwdListActivity.syncCardPage(owner, -1);
                            }
                        } else if (result.startsWith("13" + bleId) || result.startsWith("14" + bleId)) {
                            owner.isreceive = true;
                            owner.stopSyncTimer();
                            if (Ble092CardPwdListActivity.getLoadingDialog(owner) != null) {
                                Ble092CardPwdListActivity.getLoadingDialog(owner).dismiss();
                            }
                            if (Ble092CardPwdListActivity.getSyncDialog(owner) != null
                                    && Ble092CardPwdListActivity.getSyncDialog(owner).isShowing()) {
                                Ble092CardPwdListActivity.getSyncDialog(owner).dismiss();
                                Ble092CardPwdListActivity.getSyncDialog(owner).cancel();
                            }
                            // A 14 reply always advances to the next number. A 13 reply advances
                            // only when it is at least 14 characters long.
                            if (result.startsWith("14" + bleId)) {
                                Ble092CardPwdListActivity.syncCardData(owner, ++owner.sycnNum, owner.isDelDevice);
                            } else if (result.length() >= 14) {
                                owner.sycnNum++;
                                Log.e("发送sycnNum", "" + owner.sycnNum);
                                Ble092CardPwdListActivity.syncCardData(owner, owner.sycnNum, owner.isDelDevice);
                            }
                        } else if (result.startsWith("17" + bleId)) {
                            if (result.length() >= 14) {
                                String value = result.substring(10, 14);
                                int s = CommonUtils.hexToInt(value);
                                Log.e("sssss", "" + CommonUtils.hexToInt(value));
                                if (CommonUtils.hexToInt(value) != 0) {
                                    int next = s + 1;
                                    // Records are read only when the reply is longer than 16
                                    // characters. A 15 or 16 character reply with a non-zero page
                                    // still requests the next page without adding anything.
                                    if (result.length() > 16) {
                                        String value1 = result.substring(14);
                                        // each card record is 26 characters long
                                        int cardNum = value1.length() / 26;
                                        // Integer division drops a trailing partial record; for
                                        // example, a 60-character payload gives 2 records, at
                                        // offsets 0 and 26. Within a record, char 1 is the card
                                        // type, chars 6 to 14 the card number, chars 14 to 20 the
                                        // start year, month and day, and chars 20 to 26 the end
                                        // ones.
                                        for (int k = 0; k < cardNum; k++) {
                                            int offset = k * 26;
                                            BleCardListVo bleCardListVo = new BleCardListVo();
                                            bleCardListVo.setCardNo(value1.substring(offset + 6, offset + 14).toUpperCase());
                                            // For card type "5" the raw number is passed through
                                            // BleDataUtils.convertCardNo, and the converted value
                                            // is used when matching against cardList below.
                                            if (value1.substring(offset + 1, offset + 2).equals("5")) {
                                                bleCardListVo.setCardNo(BleDataUtils.convertCardNo(value1.substring(offset + 6, offset + 14).toUpperCase()));
                                            }
                                            Log.e("kahaofanhui", bleCardListVo.getCardNo());
                                            bleCardListVo.setCardType(value1.substring(offset + 1, offset + 2));
                                            bleCardListVo.setSyncStatus(0);
                                            // The two-character year is offset by 2000, and the
                                            // dates are joined without zero padding; for example,
                                            // year 24, month 3, day 7 becomes "2024-3-7".
                                            int startYear = BleDataUtils.parseYearPart(value1.substring(offset + 14, offset + 16)) + 2000;
                                            int startMonth = BleDataUtils.parseDatePart(value1.substring(offset + 16, offset + 18));
                                            bleCardListVo.setValidStartTime(startYear + "-" + startMonth + "-"
                                                    + BleDataUtils.parseDatePart(value1.substring(offset + 18, offset + 20)));
                                            int endYear = BleDataUtils.parseYearPart(value1.substring(offset + 20, offset + 22)) + 2000;
                                            int endMonth = BleDataUtils.parseDatePart(value1.substring(offset + 22, offset + 24));
                                            bleCardListVo.setValidEndTime(endYear + "-" + endMonth + "-"
                                                    + BleDataUtils.parseDatePart(value1.substring(offset + 24, offset + 26)));
                                            Log.e("卡号", bleCardListVo.getCardNo());
                                            // A lock record matches a cardList entry when the card
                                            // numbers are equal ignoring case and the types are
                                            // equal. A matched entry with status 0 or 1 is set to
                                            // 0; any other status is left as it is. Every matching
                                            // entry is updated, not only the first.
                                            boolean cardExist = false;
                                            for (int c1 = 0; c1 < owner.cardList.size(); c1++) {
                                                if (TextUtils.equals(owner.cardList.get(c1).getCardNo().toUpperCase(), bleCardListVo.getCardNo().toUpperCase()) && owner.cardList.get(c1).getCardType() != null && owner.cardList.get(c1).getCardType().equals(value1.substring(offset + 1, offset + 2))) {
                                                    if (Integer.valueOf(1).equals(owner.cardList.get(c1).getSyncStatus()) || Integer.valueOf(0).equals(owner.cardList.get(c1).getSyncStatus())) {
                                                        owner.cardList.get(c1).setSyncStatus(0);
                                                    }
                                                    cardExist = true;
                                                }
                                            }
                                            // Cards that are on the lock but not in cardList are
                                            // appended with status 0, so the prune step keeps
                                            // them.
                                            if (!cardExist) {
                                                owner.cardList.add(bleCardListVo);
                                            }
                                        }
                                    }
                                    Ble092CardPwdListActivity.sendCommand(owner, next, "17");
                                } else {
                                    Ble092CardPwdListActivity.sendCommand(owner, 1, "18");
                                }
                            }
                        } else if (result.startsWith("18" + bleId)) {
                            if (result.length() >= 14) {
                                String value = result.substring(10, 14);
                                int s = CommonUtils.hexToInt(value);
                                Log.e("sssss", "" + CommonUtils.hexToInt(value));
                                if (CommonUtils.hexToInt(value) != 0) {
                                    int next = s + 1;
                                    if (result.length() > 16) {
                                        String value1 = result.substring(14);
                                        int cardNum = value1.length() / 26;
                                        for (int k = 0; k < cardNum; k++) {
                                            int offset = k * 26;
                                            BleCardListVo bleCardListVo = new BleCardListVo();
                                            bleCardListVo.setCardNo(value1.substring(offset + 6, offset + 14).toUpperCase());
                                            if (value1.substring(offset + 1, offset + 2).equals("5")) {
                                                bleCardListVo.setCardNo(BleDataUtils.convertCardNo(value1.substring(offset + 6, offset + 14).toUpperCase()));
                                            }
                                            Log.e("kahaofanhui", bleCardListVo.getCardNo());
                                            bleCardListVo.setSyncStatus(0);
                                            bleCardListVo.setCardType(value1.substring(offset + 1, offset + 2));
                                            int startYear = BleDataUtils.parseYearPart(value1.substring(offset + 14, offset + 16)) + 2000;
                                            int startMonth = BleDataUtils.parseDatePart(value1.substring(offset + 16, offset + 18));
                                            bleCardListVo.setValidStartTime(startYear + "-" + startMonth + "-"
                                                    + BleDataUtils.parseDatePart(value1.substring(offset + 18, offset + 20)));
                                            int endYear = BleDataUtils.parseYearPart(value1.substring(offset + 20, offset + 22)) + 2000;
                                            int endMonth = BleDataUtils.parseDatePart(value1.substring(offset + 22, offset + 24));
                                            bleCardListVo.setValidEndTime(endYear + "-" + endMonth + "-"
                                                    + BleDataUtils.parseDatePart(value1.substring(offset + 24, offset + 26)));
                                            boolean cardExist = false;
                                            for (int c1 = 0; c1 < owner.cardList.size(); c1++) {
                                                Log.e("对比", owner.cardList.get(c1).getCardNo().toUpperCase() + "====" + bleCardListVo.getCardNo().toUpperCase());
                                                Log.e("对比type", (owner.cardList.get(c1).getCardType() == null ? "null" : owner.cardList.get(c1).getCardType().toUpperCase()) + "====" + value1.substring(offset + 1, offset + 2));
                                                if (TextUtils.equals(owner.cardList.get(c1).getCardNo().toUpperCase(), bleCardListVo.getCardNo().toUpperCase()) && owner.cardList.get(c1).getCardType() != null && owner.cardList.get(c1).getCardType().equals(value1.substring(offset + 1, offset + 2))) {
                                                    if (Integer.valueOf(1).equals(owner.cardList.get(c1).getSyncStatus()) || Integer.valueOf(0).equals(owner.cardList.get(c1).getSyncStatus())) {
                                                        owner.cardList.get(c1).setSyncStatus(0);
                                                    }
                                                    cardExist = true;
                                                }
                                            }
                                            if (!cardExist) {
                                                owner.cardList.add(bleCardListVo);
                                            }
                                        }
                                    }
                                    Ble092CardPwdListActivity.sendCommand(owner, next, "18");
                                } else {
                                    // Keeps only entries whose status is null or 0. Entries the
                                    // lock reported were set to 0 by the merge, so a server entry
                                    // still at 1 that the lock never returned is dropped here.
                                    ArrayList<BleCardListVo> bleCardListVos = new ArrayList<>();
                                    bleCardListVos.clear();
                                    for (int i = 0; i < owner.cardList.size(); i++) {
                                        if (owner.cardList.get(i).getSyncStatus() == null || owner.cardList.get(i).getSyncStatus() == 0) {
                                            bleCardListVos.add(owner.cardList.get(i));
                                        }
                                    }
                                    // cardList is cleared and refilled in place, so any other
                                    // holder of the same list object sees the pruned contents.
                                    owner.cardList.clear();
                                    owner.cardList.addAll(bleCardListVos);
                                    Log.e("cardList...zongde", owner.cardList.toString() + "cardListsize==" + owner.cardList.size());
                                    // This branch calls syncCardPage(1) even when the pruned list
                                    // is empty; case 30 passes -1 in that case.
                                    Ble092CardPwdListActivity.syncCardPage(owner, 1);
                                }
                            }
                        } else {
                            result.equals("00");
                        }
                    }
                } catch (Exception e) {
                    // Errors here, such as an out-of-range substring on a short reply, are sent to
                    // owner.mHandler with code 7 and the exception message.
                    Log.e("error", e.toString());
                    CommonUtils.sendHandlerMessage(owner.mHandler, e.getMessage(), 7);
                    return;
                }
                break;
            }
            case 11: {
                owner.hindProDialog();
                String ok = (String) msg.obj;
                Ble092CardPwdListActivity.showHintToast(owner, ok);
                break;
            }
            // isAutoSyn suppresses the "synced" toast once and is then cleared; the card list is
            // queried again either way.
            case 14:
                if (owner.isAutoSyn) {
                    owner.isAutoSyn = false;
                } else {
                    Ble092CardPwdListActivity.showResultToast(owner, owner.getResources().getString(R.string.nblock_sycn_txt_synced));
                }
                owner.queryCardList();
                break;
            case 17:
                owner.hindProDialog();
                break;
            // Starts a lock read: the server card list fully replaces owner.cardList and becomes
            // the baseline that the 17 and 18 merges compare against. Then page 1 of command 17 is
            // sent with the progress dialog showing.
            case 20: {//获取卡列表
                String ok = (String) msg.obj;
                try {
                    String list = new JSONObject(ok).getJSONObject("result").getString("list");
                    owner.cardList = (List) Ble092CardPwdListActivity.getGson(owner).fromJson(list, new BleCardListType(this).getType());
                    owner.showProDialog1();
                    Ble092CardPwdListActivity.sendCommand(owner, 1, "17");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(((BaseActivity) owner).TAG, "errrr: " + e.toString());
                    return;
                }
                break;
            }
            // After a delete, a sync is restarted only when the device has BLE control and
            // isDelDevice is set, and it passes true as the delete flag.
            case 21:
                Toast.makeText(owner, owner.getString(R.string.device_set_txt_delete_s), Toast.LENGTH_SHORT).show();
                if (owner.hasBleControl) {
                    if (owner.isDelDevice) {
                        owner.isDelDevice = true;
                        // The six listed device types go through syncPasswordCards; every other
                        // type goes through syncCardData from page 1. Both paths reset sycnNum to
                        // 1 first.
                        if (!"BLUETOOTH_SM18BLE".equals(Ble092CardPwdListActivity.getDeviceType2(owner))
                                && !"BLUETOOTH_092BLE1".equals(Ble092CardPwdListActivity.getDeviceType2(owner))
                                && !"WIFIANDBLE_EGA15".equals(Ble092CardPwdListActivity.getDeviceType2(owner))
                                && !"WIFIANDBLE_EGB18".equals(Ble092CardPwdListActivity.getDeviceType2(owner))
                                && !"WIFIANDBLE_EGA".equals(Ble092CardPwdListActivity.getDeviceType2(owner))
                                && !"WIFIANDBLE_EGC".equals(Ble092CardPwdListActivity.getDeviceType2(owner))) {
                            owner.sycnNum = 1;
                            Ble092CardPwdListActivity.syncCardData(owner, 1, true);
                        } else {
                            owner.sycnNum = 1;
                            Ble092CardPwdListActivity.syncPasswordCards(owner, true);
                        }
                    }
                    // isreceive is cleared and a SyncTimeoutRunnable is posted after 5000 ms
                    // whenever hasBleControl is set, even if isDelDevice is false. The 10, 13 and
                    // 14 replies in code 6 set isreceive to true again.
                    owner.isreceive = false;
                    new Handler().postDelayed(new SyncTimeoutRunnable(this), 5000L);
                } else {
                    // Without BLE control nothing is sent to the lock; the dialog is hidden and
                    // the list is reloaded from the server.
                    owner.hindProDialog();
                    owner.queryCardList();
                }
                break;
            case 30: {
                // sycnNum is incremented before the response is parsed, so even the fallback
                // branch below sends the already advanced number. Any exception in this case is
                // logged and the progress dialog is hidden, and no further command is sent from here.
                owner.sycnNum++;
                String ok = (String) msg.obj;
                try {
                    JSONObject objresult = new JSONObject(ok);
                    // Here the hex reply is the result field of a JSON object. getString throws
                    // when that field is missing, which sends control to the catch block.
                    String result = objresult.getString("result");
                    // The 1A test does not check the device id, matches either case of the
                    // letters, and hands off to syncPasswordCards.
                    if (result != null && (result.startsWith("1A") || result.startsWith("1a"))) {
                        int sycnNum = owner.sycnNum;
                        Ble092CardPwdListActivity.syncPasswordCards(owner, owner.isDelDevice);
                    } else if (result.startsWith("17" + BleDataUtils.formatBleId(owner.bleId))) {
                        if (result.length() >= 14) {
                            String value = result.substring(10, 14);
                            int s = CommonUtils.hexToInt(value);
                            Log.e("sssss", "" + CommonUtils.hexToInt(value));
                            if (CommonUtils.hexToInt(value) != 0) {
                                int next = s + 1;
                                if (result.length() > 16) {
                                    String value1 = result.substring(14);
                                    int cardNum = value1.length() / 26;
                                    for (int k = 0; k < cardNum; k++) {
                                        int offset = k * 26;
                                        BleCardListVo bleCardListVo = new BleCardListVo();
                                        bleCardListVo.setCardNo(value1.substring(offset + 6, offset + 14).toUpperCase());
                                        if (value1.substring(offset + 1, offset + 2).equals("5")) {
                                            bleCardListVo.setCardNo(BleDataUtils.convertCardNo(value1.substring(offset + 6, offset + 14).toUpperCase()));
                                        }
                                        Log.e("kahaofanhui", bleCardListVo.getCardNo());
                                        bleCardListVo.setCardType(value1.substring(offset + 1, offset + 2));
                                        int startYear = BleDataUtils.parseYearPart(value1.substring(offset + 14, offset + 16)) + 2000;
                                        int startMonth = BleDataUtils.parseDatePart(value1.substring(offset + 16, offset + 18));
                                        bleCardListVo.setValidStartTime(startYear + "-" + startMonth + "-"
                                                + BleDataUtils.parseDatePart(value1.substring(offset + 18, offset + 20)));
                                        int endYear = BleDataUtils.parseYearPart(value1.substring(offset + 20, offset + 22)) + 2000;
                                        int endMonth = BleDataUtils.parseDatePart(value1.substring(offset + 22, offset + 24));
                                        bleCardListVo.setValidEndTime(endYear + "-" + endMonth + "-"
                                                + BleDataUtils.parseDatePart(value1.substring(offset + 24, offset + 26)));
                                        bleCardListVo.setSyncStatus(0);
                                        Log.e("卡号", bleCardListVo.getCardNo());
                                        boolean cardExist = false;
                                        for (int c1 = 0; c1 < owner.cardList.size(); c1++) {
                                            if (TextUtils.equals(owner.cardList.get(c1).getCardNo().toUpperCase(), bleCardListVo.getCardNo().toUpperCase()) && owner.cardList.get(c1).getCardType() != null && owner.cardList.get(c1).getCardType().equals(value1.substring(offset + 1, offset + 2))) {
                                                if (Integer.valueOf(1).equals(owner.cardList.get(c1).getSyncStatus()) || Integer.valueOf(0).equals(owner.cardList.get(c1).getSyncStatus())) {
                                                    owner.cardList.get(c1).setSyncStatus(0);
                                                }
                                                cardExist = true;
                                            }
                                        }
                                        if (!cardExist) {
                                            Log.e("卡号进来", bleCardListVo.getCardNo());
                                            owner.cardList.add(bleCardListVo);
                                        }
                                    }
                                }
                                Log.e("sssssbbbbbb", "" + next);
                                Ble092CardPwdListActivity.sendCommand(owner, next, "17");
                            } else {
                                Ble092CardPwdListActivity.sendCommand(owner, 1, "18");
                            }
                        }
                    } else if (result.startsWith("18" + BleDataUtils.formatBleId(owner.bleId))) {
                        if (result.length() >= 14) {
                            String value = result.substring(10, 14);
                            int s = CommonUtils.hexToInt(value);
                            Log.e("sssss", "" + CommonUtils.hexToInt(value));
                            if (CommonUtils.hexToInt(value) != 0) {
                                int next = s + 1;
                                if (result.length() > 16) {
                                    String value1 = result.substring(14);
                                    int cardNum = value1.length() / 26;
                                    for (int k = 0; k < cardNum; k++) {
                                        int offset = k * 26;
                                        BleCardListVo bleCardListVo = new BleCardListVo();
                                        bleCardListVo.setCardNo(value1.substring(offset + 6, offset + 14).toUpperCase());
                                        bleCardListVo.setCardType(value1.substring(offset + 1, offset + 2));
                                        int startYear = BleDataUtils.parseDatePart(value1.substring(offset + 14, offset + 16)) + 2000;
                                        int startMonth = BleDataUtils.parseDatePart(value1.substring(offset + 16, offset + 18));
                                        bleCardListVo.setValidStartTime(startYear + "-" + startMonth + "-"
                                                + BleDataUtils.parseDatePart(value1.substring(offset + 18, offset + 20)));
                                        int endYear = BleDataUtils.parseYearPart(value1.substring(offset + 20, offset + 22)) + 2000;
                                        bleCardListVo.setValidEndTime(endYear + "-" + BleDataUtils.parseDatePart(value1.substring(offset + 22, offset + 24))
                                                + "-" + BleDataUtils.parseDatePart(value1.substring(offset + 24, offset + 26)));
                                        bleCardListVo.setSyncStatus(0);
                                        Log.e("卡号", bleCardListVo.getCardNo());
                                        if (value1.substring(offset + 1, offset + 2).equals("5")) {
                                            bleCardListVo.setCardNo(BleDataUtils.convertCardNo(value1.substring(offset + 6, offset + 14).toUpperCase()));
                                        }
                                        boolean cardExist = false;
                                        for (int c1 = 0; c1 < owner.cardList.size(); c1++) {
                                            if (TextUtils.equals(owner.cardList.get(c1).getCardNo().toUpperCase(), bleCardListVo.getCardNo().toUpperCase()) && owner.cardList.get(c1).getCardType() != null && owner.cardList.get(c1).getCardType().equals(value1.substring(offset + 1, offset + 2))) {
                                                if (Integer.valueOf(1).equals(owner.cardList.get(c1).getSyncStatus()) || Integer.valueOf(0).equals(owner.cardList.get(c1).getSyncStatus())) {
                                                    owner.cardList.get(c1).setSyncStatus(0);
                                                }
                                                cardExist = true;
                                            }
                                        }
                                        if (!cardExist) {
                                            Log.e("卡号进来", bleCardListVo.getCardNo());
                                            owner.cardList.add(bleCardListVo);
                                        }
                                    }
                                }
                                Ble092CardPwdListActivity.sendCommand(owner, next, "18");
                            } else {
                                ArrayList<BleCardListVo> bleCardListVos = new ArrayList<>();
                                bleCardListVos.clear();
                                for (int i = 0; i < owner.cardList.size(); i++) {
                                    if (owner.cardList.get(i).getSyncStatus() == null || owner.cardList.get(i).getSyncStatus() == 0) {
                                        bleCardListVos.add(owner.cardList.get(i));
                                    }
                                }
                                owner.cardList.clear();
                                owner.cardList.addAll(bleCardListVos);
                                Log.e("cardList...zongde", owner.cardList.toString() + "cardListsize==" + owner.cardList.size());
                                // After the prune, a non-empty list goes to syncCardPage with 1
                                // and an empty one with -1.
                                if (owner.cardList.size() > 0) {
                                    Ble092CardPwdListActivity.syncCardPage(owner, 1);
                                } else {
                                    Ble092CardPwdListActivity.syncCardPage(owner, -1);
                                }
                            }
                        }
                    } else if (result.startsWith("12" + BleDataUtils.formatBleId(owner.bleId))) {
                        List<BleCardListVo> cardList = owner.cardList;
                        if (cardList != null && cardList.size() > 0) {
                            Log.e("sssss", "" + result.length());
                            if (result.length() >= 14) {
                                String value = result.substring(10, 14);
                                Log.e("sssss", "" + CommonUtils.hexToInt(value));
                                if (CommonUtils.hexToInt(value) > 0) {
                                    Ble092CardPwdListActivity.syncCardPage(owner, CommonUtils.hexToInt(value));
                                }
                            }
                        } else if (result.length() >= 14 && CommonUtils.hexToInt(result.substring(10, 14)) > 0) {
                            Ble092CardPwdListActivity.syncCardPage(owner, -1);
                        }
                    } else {
                        // Any other reply repeats syncCardData with the already incremented
                        // sycnNum, which moves the sync on by one step.
                        Ble092CardPwdListActivity.syncCardData(owner, owner.sycnNum, owner.isDelDevice);
                    }
                } catch (Exception e) {
                    Log.e(((BaseActivity) owner).TAG, "errrr: " + e.toString());
                    owner.hindProDialog();
                }
                break;
            }
            // Token expiry: shows the message, blanks the stored token and userId and commits them
            // before logout, so the next launch does not reuse them.
            case 10000123: {
                String ok = (String) msg.obj;
                Ble092CardPwdListActivity.showTokenInvalidToast(owner, ok);
                owner.editor.putString("token", "");
                owner.editor.putString("userId", "");
                owner.editor.commit();
                CommonUtils.logout(owner);
                break;
            }
        }
        // Reached after every break, so unknown codes fall straight through to here; the cases
        // that return from their catch blocks skip it.
        super.handleMessage(msg);
    }
}
