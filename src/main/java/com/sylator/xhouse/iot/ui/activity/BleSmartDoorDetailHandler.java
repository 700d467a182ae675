/*
 * Turns messages posted to the smart door detail screen into screen updates, server calls and
 * Bluetooth lock commands. The what code of each message picks a branch. Most branches read
 * msg.obj as a String: either a JSON reply with a "result" member, or, under code 6, a hex-string
 * reply from the lock. Every branch reads and writes the owning activity's fields and static
 * accessors, so state such as the card list, the sync counter num, the reconnect counter and the
 * timing task count is shared with the activity. Card sync runs in a fixed order: code 20 loads a
 * JSON card list, then lock pages from command 17 and then 18 are merged into it, and a zero page
 * count on 18 ends in syncCards(0).
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import org.json.JSONObject;

import format.LogFormatter;
import firmware.update.FirmwareUtils;
import protocol.BleProtocolHelper;
import app.constants.AppConstants;

/**
 * Runs on the looper it was created on, so every UI change in the branches below happens on that
 * thread. All state lives in the activity; this class holds nothing but the back-reference.
 */
public final class BleSmartDoorDetailHandler extends Handler {
    /**
     * Every branch goes through this reference, either through its package-visible fields or
     * through the activity's static accessors that take it as their first argument.
     */
    final BleSmartDoorDetailActivity owner;

    public BleSmartDoorDetailHandler(BleSmartDoorDetailActivity activity) {
        this.owner = activity;
    }

    /**
     * The nested ifs test 0 first, then 2, 9, 12 and 19. Any code other than 20 falls into the
     * switch, and 20 alone reaches the final else branch. Branches that hit an exception or a
     * guard return early, which skips super.handleMessage at the end.
     */
    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if (what != 0) {
            if (what != 2) {
                if (what == 9) {
                    String data = (String) msg.obj;
                    // Three different payloads are treated as "user not associated": the two
                    // localized strings and the literal code string. Each of them shows the same
                    // not-associated text and closes the top activity. Any other payload is shown
                    // as a request error.
                    if (this.owner.getString(R.string.return_txt_user_not_associated).equals(data) || this.owner.getString(R.string.rf_return_code_remote_unexit).equals(data) || "160002".equals(data)) {
                        BleSmartDoorDetailActivity.showNotAssociatedToast(this.owner, this.owner.getString(R.string.return_txt_user_not_associated));
                        ActivityStackManager.getInstance().finishTopActivity();
                    } else {
                        BleSmartDoorDetailActivity.showRequestErrorToast(this.owner, data);
                    }
                } else if (what == 12) {
                    try {
                        String data = (String) msg.obj;
                        // getString throws if "result" is absent, which lands in the catch. The
                        // value is parsed into CameraInfoVo before the empty and "null" checks
                        // run.
                        String cameraJson = new JSONObject(data).getString("result");
                        BleSmartDoorDetailActivity.setCameraInfo(this.owner, (CameraInfoVo) BleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(cameraJson, CameraInfoVo.class));
                        // When the result is empty or the text "null", only isCameraInfo is
                        // cleared, and the camera view's visibility is left as it was.
                        if (cameraJson != null && !"".equals(cameraJson) && !"null".equals(cameraJson)) {
                            String gwellUserId = BleSmartDoorDetailActivity.getPreferences(this.owner).getString("gwellUserId", "");
                            // The camera view is shown, and isCameraInfo set, only when a
                            // non-empty, non-"null" gwellUserId is stored in preferences.
                            // Otherwise isCameraInfo keeps its previous value.
                            if (gwellUserId != null && !"".equals(gwellUserId) && !"null".equals(gwellUserId)) {
                                BleSmartDoorDetailActivity.setCameraInfo(this.owner, (CameraInfoVo) BleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(cameraJson, CameraInfoVo.class));
                                BleSmartDoorDetailActivity.getCameraView(this.owner).setVisibility(View.VISIBLE);
                                this.owner.isCameraInfo = true;
                            }
                        } else {
                            this.owner.isCameraInfo = false;
                        }
                    } catch (Exception e) {
                        // The parse failure is logged, and the return skips super.handleMessage.
                        e.printStackTrace();
                        String tag = this.owner.TAG;
                        CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), tag);
                        return;
                    }
                } else if (what == 19) {
                    // The payload is read but not used, so the toast always shows the fixed
                    // delete-failure text. Code 19 is the second code passed to
                    // deleteBluetoothDevice in the FF branch of case 6, next to 98, which this
                    // handler treats as a successful delete.
                    String data = (String) msg.obj;
                    BleSmartDoorDetailActivity.showDeleteFailToast(this.owner, this.owner.getString(R.string.device_set_txt_delete_f));
                } else if (what != 20) {
                    switch (what) {
                        case 4: {
                            try {
                                String data = (String) msg.obj;
                                // An empty "properties" string ends the branch before any state
                                // changes, so the timing badge and the refresh timer keep their
                                // old values.
                                JSONObject result = new JSONObject(data).getJSONObject("result");
                                String properties = result.getString("properties");
                                if (properties == null || "".equals(properties)) {
                                    return;
                                }
                                // The anonymous TypeToken subclass carries the generic list type,
                                // so the parser returns a List of property objects rather than raw
                                // maps.
                                List list = (List) BleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(properties, new PropertyListTypeToken13(this).getType());
                                BleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().setProperties(list);
                                // getString throws when "timingVo" is missing. The catch then
                                // exits, leaving the properties already set on the device while
                                // updatePropertyList and restartTimeCount are skipped.
                                String timingJson = result.getString("timingVo");
                                if (timingJson != null && !"".equals(timingJson)) {
                                    BleSmartDoorDetailActivity.setTimingVo(this.owner, (TimingVo) BleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(timingJson, TimingVo.class));
                                }
                                // optString gives "" for a missing key instead of throwing, so a
                                // reply without timing tasks still reaches the counting block.
                                String timingTasks = result.optString("timingTasks");
                                if (timingTasks != null) {
                                    List taskList = (List) BleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(timingTasks, new WifiDeviceTaskTypeToken(this).getType());
                                    // The count is reset before the loop, so it reflects only this
                                    // reply and never adds to an earlier total.
                                    BleSmartDoorDetailActivity.setTimingTaskCount(this.owner, 0);
                                    if (taskList != null) {
                                        for (int i = 0; i < taskList.size(); i++) {
                                            // Repeating tasks (repeat not 0) are always counted. A
                                            // one-shot task counts only if endTimingTime is set
                                            // and the server time has not passed it. For example,
                                            // serverCurrentTime 1000 with endTimingTime 1500 gives
                                            // isFail 0 and adds one, while serverCurrentTime 2000
                                            // gives isFail 1 and adds nothing. A one-shot task
                                            // with no end time is marked failed.
                                            if (((WifiDeviceTaskVo) taskList.get(i)).getContent().getRepeat() == 0) {
                                                if (((WifiDeviceTaskVo) taskList.get(i)).getContent().endTimingTime != null) {
                                                    if (((WifiDeviceTaskVo) taskList.get(i)).serverCurrentTime > ((WifiDeviceTaskVo) taskList.get(i)).getContent().endTimingTime) {
                                                        ((WifiDeviceTaskVo) taskList.get(i)).isFail = 1;
                                                    } else {
                                                        ((WifiDeviceTaskVo) taskList.get(i)).isFail = 0;
                                                        BleSmartDoorDetailActivity.getTimingTaskCount(this.owner);
                                                        BleSmartDoorDetailActivity.setTimingTaskCount(this.owner, BleSmartDoorDetailActivity.getTimingTaskCount(this.owner).intValue() + 1);
                                                    }
                                                } else {
                                                    ((WifiDeviceTaskVo) taskList.get(i)).isFail = 1;
                                                }
                                            } else {
                                                BleSmartDoorDetailActivity.getTimingTaskCount(this.owner);
                                                BleSmartDoorDetailActivity.setTimingTaskCount(this.owner, BleSmartDoorDetailActivity.getTimingTaskCount(this.owner).intValue() + 1);
                                            }
                                        }
                                    }
                                    Log.e("timingTaskCount", "" + BleSmartDoorDetailActivity.getTimingTaskCount(this.owner));
                                    // The badge shows only
                                    // when at least one task counts.
                                    if (BleSmartDoorDetailActivity.getTimingTaskCount(this.owner) != null && BleSmartDoorDetailActivity.getTimingTaskCount(this.owner).intValue() > 0) {
                                        // The count is shown as plain decimal text.
                                        BleSmartDoorDetailActivity.getTimingCountText(this.owner).setText("" + BleSmartDoorDetailActivity.getTimingTaskCount(this.owner));
                                        BleSmartDoorDetailActivity.getTimingCountText(this.owner).setVisibility(View.VISIBLE);
                                    } else {
                                        BleSmartDoorDetailActivity.getTimingCountText(this.owner).setVisibility(View.GONE);
                                    }
                                }
                                // These two calls run only when every parse step above succeeded.
                                // Any exception returns before them.
                                this.owner.updatePropertyList(list);
                                this.owner.restartTimeCount();
                            } catch (Exception e) {
                                e.printStackTrace();
                                String tag = this.owner.TAG;
                                CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), tag);
                                return;
                            }
                            break;
                        }
                        case 5:
                            // Code 5 only restarts the activity's refresh timer and reads no
                            // payload.
                            this.owner.restartTimeCount();
                            break;
                        case 6: {
                            String data = (String) msg.obj;
                            try {
                                // Spaces are removed so the id can be joined directly after a
                                // two-character command prefix. With no id set, each prefix test
                                // reduces to the bare two-character code.
                                String bleId = !TextUtils.isEmpty(this.owner.bleId) ? this.owner.bleId.replace(" ", "") : "";
                                // Replies are matched by a two-character command prefix followed
                                // by the lock id, and only the first matching branch runs. Null or
                                // empty data does nothing.
                                if (data != null && !"".equals(data)) {
                                    // An FF reply sends the server delete request only when a
                                    // network is available (type not -1). The outcome comes back
                                    // later as code 98 or 19. Offline, the reply is dropped
                                    // silently.
                                    if (data.startsWith("FF") || data.startsWith("ff")) {
                                        if (NetworkUtil.getNetworkType(this.owner) != -1) {
                                            Long userId = BleSmartDoorDetailActivity.getUserId(this.owner);
                                            String token = BleSmartDoorDetailActivity.getToken(this.owner);
                                            Long id = BleSmartDoorDetailActivity.getWifiDevice(this.owner).aliDeviceVo.id;
                                            ApiRequests.deleteBluetoothDevice(98, 19, this.owner, BleSmartDoorDetailActivity.getHandler(this.owner), userId, id, token, this.owner.TAG);
                                        }
                                    } else if (data.startsWith("10" + bleId) || data.startsWith("10" + bleId)) {
                                        Log.e(this.owner.TAG, "isSynSend=" + this.owner.isSynSend);
                                        // isSynSend lets exactly one 10 reply pass without action.
                                        // When the flag is false, sync starts: a primary user
                                        // (value 1) goes through syncCards with 1, and anyone else
                                        // sends sync command 1. When the flag is true, it is only
                                        // cleared, so the next 10 reply does start a sync.
                                        if (!this.owner.isSynSend) {
                                            this.owner.isSynSend = false;
                                            if (BleSmartDoorDetailActivity.getWifiDevice(this.owner).getPrimaryUser().intValue() == 1) {
                                                BleSmartDoorDetailActivity.syncCards(this.owner, 1);
                                            } else {
                                                BleSmartDoorDetailActivity.sendSyncCommand(this.owner, 1);
                                            }
                                        } else {
                                            this.owner.isSynSend = false;
                                        }
                                    } else if (data.startsWith("12" + bleId)) {
                                        // The four characters from index 10 are the count, so the
                                        // reply needs at least 14 characters. With no local cards,
                                        // a positive count triggers syncCards(-1). With local
                                        // cards, the count itself is passed to syncCards.
                                        if (this.owner.cardList == null || this.owner.cardList.size() <= 0) {
                                            if (data.length() >= 14 && CommonUtils.hexToInt(data.substring(10, 14)) > 0) {
                                                BleSmartDoorDetailActivity.syncCards(this.owner, -1);
                                            }
                                        } else {
                                            Log.e("sssss", "" + data.length());
                                            if (data.length() >= 14) {
                                                String countHex = data.substring(10, 14);
                                                Log.e("sssss", "" + CommonUtils.hexToInt(countHex));
                                                if (CommonUtils.hexToInt(countHex) > 0) {
                                                    BleSmartDoorDetailActivity.syncCards(this.owner, CommonUtils.hexToInt(countHex));
                                                }
                                            }
                                        }
                                    } else if (data.startsWith("13" + bleId) || data.startsWith("14" + bleId)) {
                                        // A 13 or 14 reply ends the waiting state by cancelling
                                        // the connect timer, hiding the progress dialog and
                                        // closing the sync dialog if it is showing.
                                        this.owner.cancelConnectTimer();
                                        this.owner.hindProDialog();
                                        if (BleSmartDoorDetailActivity.getSyncDialog(this.owner) != null && BleSmartDoorDetailActivity.getSyncDialog(this.owner).isShowing()) {
                                            BleSmartDoorDetailActivity.getSyncDialog(this.owner).dismiss();
                                            BleSmartDoorDetailActivity.getSyncDialog(this.owner).cancel();
                                        }
                                        // Each long-enough reply advances num by one and sends the
                                        // next sync command with it, so a reply arriving while num
                                        // is 3 sends command 4. Shorter replies stop the chain.
                                        if (data.length() >= 14) {
                                            this.owner.num++;
                                            Log.e("发送sycnNum", "" + this.owner.num);
                                            BleSmartDoorDetailActivity.sendSyncCommand(this.owner, this.owner.num);
                                        }
                                    } else if (data.startsWith("0C" + bleId) || data.startsWith("0c" + bleId)) {
                                        if (data.length() > 12) {
                                            // The two characters from index 10 are parsed in base
                                            // 10 here, so "05" gives button 5. Non-digit
                                            // characters throw NumberFormatException, which
                                            // reaches the catch and shows the sync-failure toast.
                                            int button = Integer.parseInt(data.substring(10, 12));
                                            String btnName = BleSmartDoorDetailActivity.getButtonName(this.owner, button);
                                            Log.e("btnName", btnName + NetworkUtil.getNetworkType(this.owner));
                                            // Online, the button press is uploaded as a control
                                            // log. Offline, a toast is shown and nothing is
                                            // recorded.
                                            if (NetworkUtil.getNetworkType(this.owner) != -1) {
                                                Long userId = BleSmartDoorDetailActivity.getUserId(this.owner);
                                                String token = BleSmartDoorDetailActivity.getToken(this.owner);
                                                Long id = BleSmartDoorDetailActivity.getWifiDevice(this.owner).aliDeviceVo.getId();
                                                ApiRequests.uploadBluetoothControlLog(this.owner, BleSmartDoorDetailActivity.getHandler(this.owner), userId, id, token, btnName, this.owner.TAG);
                                            } else {
                                                BleSmartDoorDetailActivity.showOfflineControlToast(this.owner, this.owner.getString(R.string.rf_remote_txt_control_msg_s));
                                            }
                                        }
                                    } else if (data.startsWith("17" + bleId)) {
                                        if (data.length() >= 14) {
                                            String countHex = data.substring(10, 14);
                                            // A non-zero count means cards follow. The reply is
                                            // then handled and the next page, numbered count + 1,
                                            // is requested with command 17. A zero count switches
                                            // to command 18, starting again at page 1.
                                            int count = CommonUtils.hexToInt(countHex);
                                            Log.e("sssss", "" + CommonUtils.hexToInt(countHex));
                                            if (CommonUtils.hexToInt(countHex) != 0) {
                                                int nextPage = count + 1;
                                                if (data.length() > 16) {
                                                    // Card data starts at index 14 and is split into
                                                    // 26-character records; integer division drops any
                                                    // trailing partial record. For a 66-character reply,
                                                    // 52 characters give 2 records, with card numbers at
                                                    // data[20..28) and data[46..54).
                                                    String cards = data.substring(14);
                                                    int cardCount = cards.length() / 26;
                                                    for (int i = 0; i < cardCount; i++) {
                                                        BleCardListVo bleCardListVo = new BleCardListVo();
                                                        int offset = i * 26;
                                                        bleCardListVo.setCardNo(cards.substring(offset + 6, offset + 14));
                                                        // Cards read from 17 pages are stored with type "2"
                                                        // and cards from 18 pages with type "1". Both get
                                                        // the same fixed validity strings.
                                                        bleCardListVo.setCardType("2");
                                                        bleCardListVo.setValidStartTime("2299-12-31");
                                                        bleCardListVo.setValidEndTime("2299-12-31");
                                                        Log.e("卡号", bleCardListVo.getCardNo());
                                                        boolean exists = false;
                                                        // A card is skipped only if the list already holds
                                                        // the same number with the same type, so one number
                                                        // can appear once per type. cardList must not be
                                                        // null here; it is filled by code 20 before paging
                                                        // starts.
                                                        for (int j = 0; j < this.owner.cardList.size(); j++) {
                                                            if (TextUtils.equals(this.owner.cardList.get(j).getCardNo(), bleCardListVo.getCardNo()) && this.owner.cardList.get(j).getCardType() != null && this.owner.cardList.get(j).getCardType().equals("2")) {
                                                                exists = true;
                                                            }
                                                        }
                                                        if (!exists) {
                                                            this.owner.cardList.add(bleCardListVo);
                                                        }
                                                    }
                                                }
                                                Log.e("sssssbbbbbb", "" + nextPage);
                                                // The next page number is the count from this reply
                                                // plus one, and the command stays 17 until the count
                                                // reaches zero.
                                                BleSmartDoorDetailActivity.requestCardList(this.owner, nextPage, "17");
                                            } else {
                                                BleSmartDoorDetailActivity.requestCardList(this.owner, 1, "18");
                                            }
                                        }
                                    } else if (data.startsWith("18" + bleId)) {
                                        if (data.length() >= 14) {
                                            String countHex = data.substring(10, 14);
                                            int count = CommonUtils.hexToInt(countHex);
                                            Log.e("sssss", "" + CommonUtils.hexToInt(countHex));
                                            if (CommonUtils.hexToInt(countHex) != 0) {
                                                int nextPage = count + 1;
                                                if (data.length() > 16) {
                                                    String cards = data.substring(14);
                                                    int cardCount = cards.length() / 26;
                                                    for (int i = 0; i < cardCount; i++) {
                                                        BleCardListVo bleCardListVo = new BleCardListVo();
                                                        int offset = i * 26;
                                                        bleCardListVo.setCardNo(cards.substring(offset + 6, offset + 14));
                                                        bleCardListVo.setCardType("1");
                                                        bleCardListVo.setValidStartTime("2299-12-31");
                                                        bleCardListVo.setValidEndTime("2299-12-31");
                                                        Log.e("卡号", bleCardListVo.getCardNo());
                                                        boolean exists = false;
                                                        for (int j = 0; j < this.owner.cardList.size(); j++) {
                                                            if (TextUtils.equals(this.owner.cardList.get(j).getCardNo(), bleCardListVo.getCardNo()) && this.owner.cardList.get(j).getCardType() != null && this.owner.cardList.get(j).getCardType().equals("1")) {
                                                                exists = true;
                                                            }
                                                        }
                                                        if (!exists) {
                                                            this.owner.cardList.add(bleCardListVo);
                                                        }
                                                    }
                                                }
                                                // Paging through 18 repeats the 17 logic, and only a
                                                // zero count on 18 leaves the loop.
                                                BleSmartDoorDetailActivity.requestCardList(this.owner, nextPage, "18");
                                            } else {
                                                Log.e("cardList...", this.owner.cardList.toString());
                                                // When the 18 pages are exhausted, the merged list
                                                // is synced with argument 0, which ends the card
                                                // paging chain.
                                                BleSmartDoorDetailActivity.syncCards(this.owner, 0);
                                            }
                                        }
                                    } else if (data.startsWith("3a" + bleId) || data.startsWith("3A" + bleId)) {
                                        // The button byte is read as hex through
                                        // BleProtocolHelper.parseHex. A reply shorter than 12
                                        // characters uses button 0.
                                        int button = data.length() >= 12 ? BleProtocolHelper.parseHex(data.substring(10, 12)) : 0;
                                        String btnName = BleSmartDoorDetailActivity.getButtonName(this.owner, button);
                                        Log.e("btnName", btnName + NetworkUtil.getNetworkType(this.owner));
                                        // Online, the press is logged to the server and a success
                                        // toast is shown. Offline, only a toast appears.
                                        if (NetworkUtil.getNetworkType(this.owner) != -1) {
                                            Long userId = BleSmartDoorDetailActivity.getUserId(this.owner);
                                            String token = BleSmartDoorDetailActivity.getToken(this.owner);
                                            Long id = BleSmartDoorDetailActivity.getWifiDevice(this.owner).aliDeviceVo.getId();
                                            ApiRequests.uploadBluetoothControlLog(this.owner, BleSmartDoorDetailActivity.getHandler(this.owner), userId, id, token, btnName, this.owner.TAG);
                                            BleSmartDoorDetailActivity.showControlSuccessToast(this.owner, this.owner.getString(R.string.rf_remote_txt_control_msg_s));
                                        } else {
                                            BleSmartDoorDetailActivity.showOfflineRemoteToast(this.owner, this.owner.getString(R.string.rf_remote_txt_control_msg_s));
                                        }
                                    } else if (data.startsWith("36" + bleId) && NetworkUtil.getNetworkType(this.owner) != -1) {
                                        String token = BleSmartDoorDetailActivity.getToken(this.owner);
                                        Long userId = BleSmartDoorDetailActivity.getUserId(this.owner);
                                        Long id = BleSmartDoorDetailActivity.getWifiDevice(this.owner).aliDeviceVo.getId();
                                        ApiRequests.syncRemoteAssistanceConfig(this.owner, BleSmartDoorDetailActivity.getHandler(this.owner), userId, id, token, this.owner.TAG);
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure while decoding a lock reply, such as a bad substring
                                // or number, is logged with the activity tag and shown as a sync
                                // failure. The return skips super.handleMessage.
                                StringBuilder sb = new StringBuilder();
                                Log.e(LogFormatter.buildTag(this.owner.TAG, "error111", sb), e.toString());
                                BleSmartDoorDetailActivity.showSyncFailToast(this.owner, this.owner.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                                return;
                            }
                            break;
                        }
                        case 15: {
                            String data = (String) msg.obj;
                            try {
                                JSONObject result = new JSONObject(data).getJSONObject("result");
                                // Any exception here hides the assistant view and clears its
                                // flag.
                                if (result != null) {
                                    //显示同步助手
                                    BleSmartDoorDetailActivity.getSyncAssistantView(this.owner).setVisibility(View.VISIBLE);
                                    // This marks the remote assistant as active and stores who
                                    // created the request and when. An empty propertyList returns
                                    // early but leaves the assistant view shown.
                                    this.owner.isSynAssisten = true;
                                    this.owner.engineerUser = result.getString("engineerUser");
                                    this.owner.engineerCreateTime = result.getString("createTime");
                                    String propertyList = result.getString("propertyList");
                                    if (propertyList == null || "".equals(propertyList)) {
                                        return;
                                    }
                                    // The list is scanned in full, so if several entries have the
                                    // key "menuCode", the last one sets assistenValue.
                                    List list = (List) BleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(propertyList, new PropertyVoListTypeTokenB(this).getType());
                                    for (int i = 0; i < list.size(); i++) {
                                        if (TextUtils.equals(((PropertyVo) list.get(i)).key, "menuCode")) {
                                            this.owner.assistenValue = ((PropertyVo) list.get(i)).value;
                                        }
                                    }
                                } else {
                                    BleSmartDoorDetailActivity.getSyncAssistantView(this.owner).setVisibility(View.GONE);
                                    this.owner.isSynAssisten = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                BleSmartDoorDetailActivity.getSyncAssistantView(this.owner).setVisibility(View.GONE);
                                this.owner.isSynAssisten = false;
                            }
                            break;
                        }
                        case 16:
                            // Code 16 ends the assistant state: it shows the completion text,
                            // clears the flag and hides the view.
                            BleSmartDoorDetailActivity.showSyncCompletedToast(this.owner, this.owner.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                            this.owner.isSynAssisten = false;
                            BleSmartDoorDetailActivity.getSyncAssistantView(this.owner).setVisibility(View.GONE);
                            break;
                        case 18: {
                            // The progress dialog is hidden first. Then the raw reply, together
                            // with device id, MAC, primary-user value and admin flag, is passed to
                            // FirmwareUtils.checkFirmwareUpdate, which makes the upgrade decision.
                            this.owner.hindProDialog();
                            String data = (String) msg.obj;
                            int primaryUser = BleSmartDoorDetailActivity.getWifiDevice(this.owner).getPrimaryUser();
                            boolean lockAdmin = BleSmartDoorDetailActivity.isLockAdmin(this.owner);
                            FirmwareUtils.checkFirmwareUpdate(this.owner, data, "" + BleSmartDoorDetailActivity.getDeviceId(this.owner), BleSmartDoorDetailActivity.getDeviceMac(this.owner), primaryUser, lockAdmin);
                            break;
                        }
                        default:
                            // Codes not matched by the first switch fall through two more nested
                            // switches. Any code matched nowhere is ignored.
                            switch (what) {
                                case 22:
                                    // Code 22 stops the countdown: it zeroes the seconds, removes
                                    // the pending tick and clears its text. Removing the callback
                                    // stops the runnable from posting itself again.
                                    BleSmartDoorDetailActivity.setCountDownSeconds(this.owner, 0L);
                                    BleSmartDoorDetailActivity.getHandler(this.owner).removeCallbacks(BleSmartDoorDetailActivity.getCountDownRunnable(this.owner));
                                    BleSmartDoorDetailActivity.getCountDownText(this.owner).setText("");
                                    break;
                                case 23: {
                                    String data = (String) msg.obj;
                                    try {
                                        // This mirrors the code 20 branch, but the list goes into
                                        // chooseCardList and the branch ends with sync command 0
                                        // instead of card paging.
                                        String listJson = new JSONObject(data).getJSONObject("result").getString("list");
                                        this.owner.chooseCardList = (List) BleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(listJson, new BleSmartDoorCardListTypeToken(this).getType());
                                        // An empty stored BLE address is treated as a lost
                                        // connection: the connected flag is cleared, the status
                                        // shows off, and a new connection is started.
                                        if (BleSmartDoorDetailActivity.getBleAddress(this.owner) == null || "".equals(BleSmartDoorDetailActivity.getBleAddress(this.owner))) {
                                            Log.e("ssss", "addres477s");
                                            BleSmartDoorDetailActivity.setBleConnected(this.owner, false);
                                            BleSmartDoorDetailActivity.getBleStatusText(this.owner).setText(this.owner.getString(R.string.lock_or_bluetooth_txt_status) + this.owner.getString(R.string.lock_or_bluetooth_txt_off));
                                            BleSmartDoorDetailActivity.getBleStatusText(this.owner).setTextColor(this.owner.getResources().getColor(R.color.white));
                                            this.owner.connectController();
                                        }
                                        // With Bluetooth off, the system enable dialog is opened
                                        // under request code 10, and the branch returns before any
                                        // sync command is sent.
                                        if (!BleSmartDoorDetailActivity.isBluetoothEnabled(this.owner)) {
                                            BleSmartDoorDetailActivity.showBleRequiredToastForChoose(this.owner, this.owner.getString(R.string.add_device_txt_must_open_ble));
                                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                            this.owner.startActivityForResult(intent, 10);
                                            return;
                                        }
                                        if (!BleSmartDoorDetailActivity.isBleConnected(this.owner)) {
                                            // The reconnect counter allows one attempt. On the
                                            // first disconnected pass it is 0, so a connect
                                            // starts, the counter becomes 1 and the sync command
                                            // is still sent. On a second disconnected pass the
                                            // counter is reset to 0, a disconnected toast is shown
                                            // and the branch stops.
                                            if (this.owner.reconnect != 0) {
                                                this.owner.reconnect = 0;
                                                BleSmartDoorDetailActivity.showDisconnectedToastForChoose(this.owner, this.owner.getString(R.string.add_bluetooth_disconnected));
                                                return;
                                            }
                                            this.owner.connectController();
                                            this.owner.reconnect++;
                                        }
                                        // The command is sent even right after a connect has only
                                        // just been started.
                                        BleSmartDoorDetailActivity.sendSyncCommand(this.owner, 0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        String tag = this.owner.TAG;
                                        CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), tag);
                                        return;
                                    }
                                    break;
                                }
                                case 31: {
                                    String data = (String) msg.obj;
                                    // Code 31 shows the payload itself as the error text.
                                    BleSmartDoorDetailActivity.showErrorToast(this.owner, data);
                                    break;
                                }
                                default:
                                    switch (what) {
                                        case 98: {
                                            Log.e("ssssssssss", "ssssss");
                                            String data = (String) msg.obj;
                                            // A successful delete closes every activity except the
                                            // main one and then this one, so the user goes back to
                                            // the main screen.
                                            BleSmartDoorDetailActivity.showDeleteSuccessToast(this.owner, this.owner.getString(R.string.device_set_txt_delete_s));
                                            ActivityStackManager.getInstance().finishAllExceptMain();
                                            this.owner.finish();
                                            break;
                                        }
                                        case 10000123: {
                                            String data = (String) msg.obj;
                                            // For this code, the payload is shown, the stored
                                            // token and userId are blanked and committed, and then
                                            // CommonUtils.logout runs, so the cleared values are
                                            // saved first.
                                            Toast.makeText(this.owner, data, Toast.LENGTH_SHORT).show();
                                            BleSmartDoorDetailActivity.getEditor(this.owner).putString("token", "");
                                            BleSmartDoorDetailActivity.getEditor(this.owner).putString("userId", "");
                                            BleSmartDoorDetailActivity.getEditor(this.owner).commit();
                                            CommonUtils.logout(this.owner);
                                            break;
                                        }
                                        default:
                                            // Unknown codes change nothing and reach
                                            // super.handleMessage.
                                            break;
                                    }
                                    break;
                            }
                            break;
                    }
                } else {
                    try {
                        String data = (String) msg.obj;
                        // Code 20 replaces cardList with the parsed "list" and then runs the same
                        // address, Bluetooth-enabled and reconnect checks as code 23.
                        String listJson = new JSONObject(data).getJSONObject("result").getString("list");
                        this.owner.cardList = (List) BleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(listJson, new BleCardListTypeToken5(this).getType());
                        if (BleSmartDoorDetailActivity.getBleAddress(this.owner) == null || "".equals(BleSmartDoorDetailActivity.getBleAddress(this.owner))) {
                            Log.e("蓝牙连接", "连接已断开430");
                            BleSmartDoorDetailActivity.setBleConnected(this.owner, false);
                            BleSmartDoorDetailActivity.getBleStatusText(this.owner).setText(this.owner.getString(R.string.lock_or_bluetooth_txt_status) + this.owner.getString(R.string.lock_or_bluetooth_txt_off));
                            BleSmartDoorDetailActivity.getBleStatusText(this.owner).setTextColor(this.owner.getResources().getColor(R.color.white));
                            this.owner.connectController();
                        }
                        if (!BleSmartDoorDetailActivity.isBluetoothEnabled(this.owner)) {
                            BleSmartDoorDetailActivity.showBleRequiredToast(this.owner, this.owner.getString(R.string.add_device_txt_must_open_ble));
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            this.owner.startActivityForResult(intent, 10);
                            return;
                        }
                        if (!BleSmartDoorDetailActivity.isBleConnected(this.owner)) {
                            if (this.owner.reconnect != 0) {
                                this.owner.reconnect = 0;
                                BleSmartDoorDetailActivity.showDisconnectedToast(this.owner, this.owner.getString(R.string.add_bluetooth_disconnected));
                                return;
                            }
                            this.owner.connectController();
                            this.owner.reconnect++;
                        }
                        // This starts the lock card paging at page 1 with command 17. The replies
                        // are handled in the 17 and 18 branches of case 6.
                        BleSmartDoorDetailActivity.requestCardList(this.owner, 1, "17");
                    } catch (Exception e) {
                        e.printStackTrace();
                        String tag = this.owner.TAG;
                        CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), tag);
                        return;
                    }
                }
            } else {
                // Code 2 only writes a log line.
                Log.e("daozhe", "到这。。。");
            }
        } else {
            String data = (String) msg.obj;
            try {
                // getJSONObject and getInt throw when "result" or "primaryUser" is missing, so
                // nothing below runs for a malformed device reply.
                JSONObject root = new JSONObject(data);
                JSONObject result = root.getJSONObject("result");
                int primaryUser = result.getInt("primaryUser");
                // The primary-user value is saved to preferences before the views change.
                BleSmartDoorDetailActivity.getEditor(this.owner).putInt("primaryUser", primaryUser);
                BleSmartDoorDetailActivity.getEditor(this.owner).commit();
                //主用户主体
                if (primaryUser == 1) {
                    BleSmartDoorDetailActivity.getUserManageView(this.owner).setVisibility(View.VISIBLE);
                    BleSmartDoorDetailActivity.getShareView(this.owner).setVisibility(View.VISIBLE);
                    BleSmartDoorDetailActivity.getAssistView(this.owner).setVisibility(View.GONE);
                } else {
                    BleSmartDoorDetailActivity.getShareView(this.owner).setVisibility(View.GONE);
                    BleSmartDoorDetailActivity.getAssistView(this.owner).setVisibility(View.GONE);
                    BleSmartDoorDetailActivity.getUserManageView(this.owner).setVisibility(View.GONE);
                }
                String deviceJson = root.getString("result");
                // The whole result is parsed into the device object. primaryUser is then set again
                // on that object, so the value read above is what later checks see.
                BleSmartDoorDetailActivity.setWifiDevice(this.owner, (WifiDevice) BleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(deviceJson, WifiDevice.class));
                BleSmartDoorDetailActivity.getWifiDevice(this.owner).setPrimaryUser(primaryUser);
                // getInt throws if timingTaskCount is absent, which ends the branch through the
                // catch.
                BleSmartDoorDetailActivity.setTimingTaskCount(this.owner, result.getInt("timingTaskCount"));
                // Any running countdown is stopped and its three text views cleared before the
                // countdown is rebuilt from this reply.
                BleSmartDoorDetailActivity.getHandler(this.owner).removeCallbacks(BleSmartDoorDetailActivity.getCountDownRunnable(this.owner));
                BleSmartDoorDetailActivity.getCountDownText(this.owner).setText("");
                BleSmartDoorDetailActivity.getCountDownSubText(this.owner).setText("");
                BleSmartDoorDetailActivity.getCountDownExtraText(this.owner).setText("");
                this.owner.setBarTitle(BleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getDeviceAlias());
                if (BleSmartDoorDetailActivity.getWifiDevice(this.owner).getWifiCountDownTasks() != null && BleSmartDoorDetailActivity.getWifiDevice(this.owner).getWifiCountDownTasks().size() > 0) {
                    // Each task overwrites the seconds, so the last task in the list wins. For
                    // example, a timeDifference of 90500 ms gives 90 seconds through integer
                    // division. Code Switch_1 sets conuntDownData to 1, Switch_2 sets it to 0, and
                    // other codes leave it as it was.
                    for (int i = 0; i < BleSmartDoorDetailActivity.getWifiDevice(this.owner).getWifiCountDownTasks().size(); i++) {
                        WifiCountDownTaskVo wifiCountDownTaskVo = (WifiCountDownTaskVo) BleSmartDoorDetailActivity.getWifiDevice(this.owner).getWifiCountDownTasks().get(i);
                        Long timeDifference = wifiCountDownTaskVo.getTimeDifference();
                        BleSmartDoorDetailActivity.setCountDownSeconds(this.owner, timeDifference / 1000L);
                        String code = wifiCountDownTaskVo.getCode();
                        if (TextUtils.equals(code, "Switch_1")) {
                            this.owner.conuntDownData = 1;
                        } else if (TextUtils.equals(code, "Switch_2")) {
                            this.owner.conuntDownData = 0;
                        }
                    }
                    // A single tick is scheduled one second later, and only when at least one
                    // countdown task exists.
                    BleSmartDoorDetailActivity.getHandler(this.owner).postDelayed(BleSmartDoorDetailActivity.getCountDownRunnable(this.owner), 1000L);
                }
                Log.e("ddd", "ddd" + (BleSmartDoorDetailActivity.getWifiDevice(this.owner).getWifiCountDownTasks() == null ? 0 : BleSmartDoorDetailActivity.getWifiDevice(this.owner).getWifiCountDownTasks().size()));
                BleSmartDoorDetailActivity.getWifiDevice(this.owner).setPrimaryUser(primaryUser);
                // The loaded device is published through a shared static field for other screens
                // to read.
                AppConstants.currWifiDevice = BleSmartDoorDetailActivity.getWifiDevice(this.owner);
                this.owner.hindProDialog();
                // A connection is started only if the activity is not already connected.
                if (!BleSmartDoorDetailActivity.isBleConnected(this.owner)) {
                    this.owner.connectController();
                }
                this.owner.isShowUpdata = true;
                // The device's property list drives the UI refresh, and onDeviceInfoLoaded runs
                // last, after the device, flags and dialog state are all set.
                this.owner.updatePropertyList(BleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getProperties());
                BleSmartDoorDetailActivity.onDeviceInfoLoaded(this.owner);
            } catch (Exception e) {
                e.printStackTrace();
                String tag = this.owner.TAG;
                // The failure is logged with the activity tag, and the return skips
                // super.handleMessage.
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), tag);
                return;
            }
        }
        // Only branches that finish without returning early reach this call. The base Handler
        // implementation does nothing.
        super.handleMessage(msg);
    }
}
