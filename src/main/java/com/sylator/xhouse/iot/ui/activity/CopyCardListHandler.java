/*
 * Routes the messages posted to CopyCardListActivity by their what value. Server JSON replies fill
 * the activity's card list, its card and password counts and its copy flag. Bluetooth device
 * replies are dispatched by their hex prefix, and status strings are shown as toasts. Most
 * branches read and write the activity's fields directly (bindUserVoList, allCardList, cardList,
 * sycnNum, isDelDevice, isreceive), so the order of replies drives the card sync. A "10"+bleId
 * reply starts the sync at step 1, and later "13", "14" and "1a" replies and what-30 results
 * advance sycnNum and request the next step.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.LogHelper;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.ui.adapter.CardListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Uses the implicit no-argument Handler constructor, so it binds to the Looper of the thread that
 * creates it. Every case reaches the activity's views and state through owner.
 */
public final class CopyCardListHandler extends Handler {
    final CopyCardListActivity owner;

    public CopyCardListHandler(CopyCardListActivity copyCardListActivity) {
        this.owner = copyCardListActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        CopyCardListActivity copyCardListActivity;
        String logTag;
        String payload;
        Long userId;
        String token;
        Long id;
        // A what value with no case does nothing here and goes straight to super.handleMessage.
        switch (message.what) {
            case 0:
                payload = (String) message.obj;
                try {
                    // Expects {"result":{"list":"...","extendData":{...}}}. A missing result or
                    // list throws a JSONException before any state is touched, so the screen stays
                    // as it was.
                    JSONObject resultObject = new JSONObject(payload).getJSONObject("result");
                    String listJson = resultObject.getString("list");
                    // Gson parses the list string with the type from BleCardListTypeToken11, and
                    // the result may be null; the next line and the emptiness check below both
                    // allow for that.
                    CopyCardListActivity.setBindUserVoList(this.owner, (List) CopyCardListActivity.getGson(this.owner).fromJson(listJson, new BleCardListTypeToken11(this).getType()));
                    // allCardList gets its own ArrayList copy, and an empty one when parsing gave
                    // null. Replacing or refiltering bindUserVoList later therefore leaves
                    // allCardList unchanged.
                    this.owner.allCardList = new ArrayList<>(CopyCardListActivity.getBindUserVoList(this.owner) != null ? CopyCardListActivity.getBindUserVoList(this.owner) : new ArrayList<BleCardListVo>());
                    // If extendData is absent, the four counts and tv_numble keep their previous
                    // values. If it is present, optInt turns any missing count into 0.
                    if (resultObject.optJSONObject("extendData") != null) {
                        JSONObject extendData = resultObject.getJSONObject("extendData");
                        this.owner.cardCount = extendData.optInt("cardCount");
                        this.owner.maxCardCount = extendData.optInt("maxCardCount");
                        this.owner.passwordCount = extendData.optInt("passwordCount");
                        this.owner.maxPasswordCount = extendData.optInt("maxPasswordCount");
                        // BLUETOOTH_BleTKM shows both counts. For example, cardCount 3,
                        // maxCardCount 100, passwordCount 2 and maxPasswordCount 50 give "<card
                        // label>(3/100)<password label>(2/50)".
                        if (TextUtils.equals(CopyCardListActivity.getDeviceType(this.owner), "BLUETOOTH_BleTKM")) {
                            TextView numberText = this.owner.tv_numble;
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(this.owner.getResources().getString(R.string.ble_userlist_card));
                            stringBuilder.append("(");
                            stringBuilder.append(this.owner.cardCount);
                            stringBuilder.append("/");
                            stringBuilder.append(this.owner.maxCardCount);
                            stringBuilder.append(")");
                            stringBuilder.append(this.owner.getResources().getString(R.string.gwell_register_txt_password));
                            stringBuilder.append("(");
                            stringBuilder.append(this.owner.passwordCount);
                            stringBuilder.append("/");
                            stringBuilder.append(this.owner.maxPasswordCount);
                            stringBuilder.append(")");
                            numberText.setText(stringBuilder.toString());
                        } else if (TextUtils.equals(CopyCardListActivity.getDeviceType(this.owner), "WIFI_S6_PRO")) {
                            // WIFI_S6_PRO shows the card counts under the remote label instead,
                            // e.g. "<remote label>(3/100)".
                            TextView numberText = this.owner.tv_numble;
                            String remoteLabel = this.owner.getResources().getString(R.string.ble_remote);
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append(remoteLabel);
                            stringBuilder2.append("(");
                            stringBuilder2.append(this.owner.cardCount);
                            stringBuilder2.append("/");
                            stringBuilder2.append(this.owner.maxCardCount);
                            stringBuilder2.append(")");
                            numberText.setText(stringBuilder2.toString());
                        } else {
                            // Every other device type shows only the card counts.
                            copyCardListActivity = this.owner;
                            copyCardListActivity.tv_numble.setText(copyCardListActivity.getResources().getString(R.string.ble_userlist_card) + "(" + this.owner.cardCount + "/" + this.owner.maxCardCount + ")");
                        }
                    }
                    // A non-empty list gets a new adapter with an item click listener. A null or
                    // empty list is replaced by a fresh empty list, so the loop and
                    // applyRadioFilter below can call size() without a null check; that adapter
                    // gets no click listener.
                    if (CopyCardListActivity.getBindUserVoList(this.owner) != null && CopyCardListActivity.getBindUserVoList(this.owner).size() > 0) {
                        Log.e("bindUserVoList", CopyCardListActivity.getBindUserVoList(this.owner).toString());
                        CopyCardListActivity.setAdapter(this.owner, new CardListAdapter(this.owner, CopyCardListActivity.getBindUserVoList(this.owner), CopyCardListActivity.getDeviceType(this.owner)));
                        this.owner.recycleUserList.setAdapter(CopyCardListActivity.getAdapter(this.owner));
                        CopyCardListActivity.getAdapter(this.owner).setOnItemClickListener(new CopyCardListItemClickListener(this));
                    } else {
                        CopyCardListActivity.setBindUserVoList(this.owner, new ArrayList());
                        CopyCardListActivity.getBindUserVoList(this.owner).clear();
                        CopyCardListActivity.setAdapter(this.owner, new CardListAdapter(this.owner, CopyCardListActivity.getBindUserVoList(this.owner), CopyCardListActivity.getDeviceType(this.owner)));
                        this.owner.recycleUserList.setAdapter(CopyCardListActivity.getAdapter(this.owner));
                    }
                    // the radio rows are only shown when both card type groups are present
                    int groupB = 0;
                    // groupA and groupB are flags, not counts, and each can only become 1. Their
                    // sum is 2 only when the list holds a card of type "4" or "1" and one of type
                    // "2", "b" or "c"; only "b" and "c" are compared ignoring case, and other
                    // types set neither flag.
                    int groupA = 0;
                    for (int index = 0; index < CopyCardListActivity.getBindUserVoList(this.owner).size(); index++) {
                        if (TextUtils.equals(((BleCardListVo) CopyCardListActivity.getBindUserVoList(this.owner).get(index)).getCardType(), "4") || TextUtils.equals(((BleCardListVo) CopyCardListActivity.getBindUserVoList(this.owner).get(index)).getCardType(), "1")) {
                            groupA = 1;
                        } else if (TextUtils.equals(((BleCardListVo) CopyCardListActivity.getBindUserVoList(this.owner).get(index)).getCardType(), "2") || TextUtils.equals(((BleCardListVo) CopyCardListActivity.getBindUserVoList(this.owner).get(index)).getCardType().toLowerCase(), "b") || TextUtils.equals(((BleCardListVo) CopyCardListActivity.getBindUserVoList(this.owner).get(index)).getCardType().toLowerCase(), "c")) {
                            groupB = 1;
                        }
                    }
                    // Copy mode hides rl1, rl2 and rl3 whatever card types are present.
                    if (this.owner.isCopyMode) {
                        this.owner.rl1.setVisibility(View.GONE);
                        this.owner.rl2.setVisibility(View.GONE);
                        this.owner.rl3.setVisibility(View.GONE);
                    } else if (groupB + groupA != 2) {
                        this.owner.rl1.setVisibility(View.GONE);
                        this.owner.rl2.setVisibility(View.GONE);
                        this.owner.rl3.setVisibility(View.GONE);
                    } else {
                        this.owner.rl1.setVisibility(View.VISIBLE);
                        this.owner.rl2.setVisibility(View.VISIBLE);
                        this.owner.rl3.setVisibility(View.VISIBLE);
                    }
                    // Runs only after the list and adapter have been replaced, so the current
                    // radio selection is applied to the new data.
                    CopyCardListActivity.applyRadioFilter(this.owner, CopyCardListActivity.getCurrentRadioId(this.owner));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse failure is logged and returns early, skipping super.handleMessage.
                    LogHelper.logException(e, new StringBuilder("Exception: "), ((BaseActivity) this.owner).TAG);
                    return;
                }
                break;
            case 1:
                this.owner.hindProDialog();
                payload = (String) message.obj;
                CopyCardListActivity.showResultToast(this.owner, payload);
                break;
            case 3:
                payload = (String) message.obj;
                CopyCardListActivity.showNoticeToast(owner, payload);
                break;
            case 6:
                payload = (String) message.obj;
                try {
                    // Spaces are stripped so bleId can be matched against the unspaced hex reply;
                    // for example "A1 B2" becomes "A1B2". A null bleId throws here and is handled
                    // by the catch below.
                    String bleId = this.owner.bleId.replace(" ", "");
                    // replies from the Bluetooth device, dispatched by their prefix
                    if (!(payload == null || "".equals(payload))) {
                        // The prefixes are tried in order: "0F", then "AA", then "FF", then the
                        // rest. Each is matched in all-upper or all-lower case only. A reply
                        // starting with "AA" falls through with no action.
                        if (!(payload.startsWith("0F") || payload.startsWith("0f"))) {
                            if (!(payload.startsWith("AA") || payload.startsWith("aa"))) {
                                if (payload.startsWith("FF") || payload.startsWith("ff")) {
                                    // An "FF" reply deletes the device on the server only when
                                    // getNetworkType returns something other than -1; otherwise
                                    // the reply is dropped.
                                    if (NetworkUtil.getNetworkType(this.owner) != -1) {
                                        userId = CopyCardListActivity.getUserId(this.owner);
                                        token = CopyCardListActivity.getToken(this.owner);
                                        id = this.owner.bluetoothControl.getId();
                                        ApiRequests.deleteBluetoothDevice(8, 19, this.owner, this.owner.mHandler, userId, id, token, this.owner.TAG);
                                    }
                                } else {
                                    // A reply starting with "10" plus bleId takes the else branch
                                    // further down and restarts the sync. Any other reply is
                                    // matched by its leading characters below.
                                    if (!(payload.startsWith("10" + bleId) || payload.startsWith("10" + bleId))) {
                                        // The reply and bleId are both lowercased before
                                        // comparing.
                                        if (payload.toLowerCase().startsWith(("1a" + bleId).toLowerCase())) {
                                            // A "1a"+bleId reply advances sycnNum by one and then
                                            // syncs the next page, passing the current isDelDevice
                                            // flag.
                                            copyCardListActivity = this.owner;
                                            copyCardListActivity.sycnNum++;
                                            CopyCardListActivity.syncChosenCardPages(copyCardListActivity, copyCardListActivity.isDelDevice);
                                        } else if (payload.startsWith("12")) {
                                            // For a "12" reply, the value that hexToInt reads from
                                            // characters 10 to 13 is used; for a 14-character
                                            // reply these are its last four. When cardList is
                                            // already loaded, that value goes to
                                            // requestCardListPage; otherwise -1 is passed. Replies
                                            // shorter than 14 characters, or whose value is 0 or
                                            // less, request nothing.
                                            if (this.owner.cardList != null && this.owner.cardList.size() > 0) {
                                                Log.e("sssss", "" + payload.length());
                                                if (payload.length() >= 14) {
                                                    String code = payload.substring(10, 14);
                                                    Log.e("sssss", "" + CommonUtils.hexToInt(code));
                                                    if (CommonUtils.hexToInt(code) > 0) {
                                                        CopyCardListActivity.requestCardListPage(this.owner, CommonUtils.hexToInt(code));
                                                    }
                                                }
                                            } else if (payload.length() >= 14 && CommonUtils.hexToInt(payload.substring(10, 14)) > 0) {
                                                CopyCardListActivity.requestCardListPage(this.owner, -1);
                                            }
                                        } else if (payload.startsWith("13") || payload.startsWith("14")) {
                                            // Any "13" or "14" reply first marks the reply as
                                            // received, stops the connect timer and closes the
                                            // connect and disconnect dialogs.
                                            copyCardListActivity = this.owner;
                                            copyCardListActivity.isreceive = true;
                                            copyCardListActivity.cancelConnectTimer();
                                            if (CopyCardListActivity.getConnectDialog(this.owner) != null) {
                                                CopyCardListActivity.getConnectDialog(this.owner).dismiss();
                                            }
                                            if (CopyCardListActivity.getDialogDeConnectd(this.owner) != null && CopyCardListActivity.getDialogDeConnectd(this.owner).isShowing()) {
                                                CopyCardListActivity.getDialogDeConnectd(this.owner).dismiss();
                                                CopyCardListActivity.getDialogDeConnectd(this.owner).cancel();
                                            }
                                            // Pre-increment passes the new value; for example,
                                            // sycnNum 2 becomes 3 and step 3 is sent. Other
                                            // replies of at least 14 characters advance the same
                                            // way, and shorter ones only close the dialogs.
                                            if (payload.startsWith("14" + bleId)) {
                                                copyCardListActivity = this.owner;
                                                CopyCardListActivity.syncChosenCards(copyCardListActivity, ++copyCardListActivity.sycnNum, copyCardListActivity.isDelDevice);
                                            } else if (payload.length() >= 14) {
                                                this.owner.sycnNum++;
                                                Log.e("发送sycnNum", "" + this.owner.sycnNum);
                                                copyCardListActivity = this.owner;
                                                CopyCardListActivity.syncChosenCards(copyCardListActivity, copyCardListActivity.sycnNum, copyCardListActivity.isDelDevice);
                                            }
                                        } else {
                                            payload.equals("00");
                                        }
                                    } else {
                                        // A "10"+bleId reply restarts the sync at step 1. It
                                        // always passes false for delete mode, whatever
                                        // isDelDevice holds.
                                        Log.e("dddd", "fasong");
                                        copyCardListActivity = this.owner;
                                        copyCardListActivity.isConnectBle = true;
                                        copyCardListActivity.isreceive = true;
                                        copyCardListActivity.sycnNum = 1;
                                        CopyCardListActivity.syncChosenCards(copyCardListActivity, 1, false);
                                    }
                                }
                            }
                        } else {
                            // An "0F" reply shows the needs-adding error, stops the connect timer
                            // and closes the connect dialog.
                            copyCardListActivity = this.owner;
                            CopyCardListActivity.showErrorToast(copyCardListActivity, copyCardListActivity.getString(R.string.bluetooth_txt_device_init_need_add));
                            this.owner.cancelConnectTimer();
                            if (CopyCardListActivity.getConnectDialog(this.owner) != null) {
                                CopyCardListActivity.getConnectDialog(this.owner).dismiss();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in this branch is reposted to mHandler as what 7 with its
                    // message, and super.handleMessage is skipped.
                    Log.e("error", e.toString());
                    CommonUtils.sendHandlerMessage(this.owner.mHandler, e.getMessage(), 7);
                    return;
                }
                break;
            case 11:
                this.owner.hindProDialog();
                payload = (String) message.obj;
                CopyCardListActivity.showResultToast(this.owner, payload);
                break;
            case 14:
                // A set isAutoSyn is cleared without a toast; otherwise the synced toast is shown.
                // The activity finishes in both cases.
                copyCardListActivity = this.owner;
                if (copyCardListActivity.isAutoSyn) {
                    copyCardListActivity.isAutoSyn = false;
                } else {
                    copyCardListActivity = this.owner;
                    CopyCardListActivity.showMessageToast(copyCardListActivity, copyCardListActivity.getResources().getString(R.string.nblock_sycn_txt_synced));
                }
                this.owner.finish();
                break;
            case 17:
                this.owner.hindProDialog();
                break;
            case 20:
                payload = (String) message.obj;
                try {
                    // cardList is what the "12" handling checks when choosing between the parsed
                    // value and -1. A parse failure leaves cardList as it was and skips
                    // super.handleMessage.
                    JSONObject jsonObject = new JSONObject(payload);
                    String list = jsonObject.getJSONObject("result").getString("list");
                    copyCardListActivity = this.owner;
                    copyCardListActivity.cardList = (List) CopyCardListActivity.getGson(copyCardListActivity).fromJson(list, new BleCardListTypeToken13(this).getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(((BaseActivity) this.owner).TAG, "errrr: " + e.toString());
                    return;
                }
                break;
            case 21:
                // The deletion toast is always shown. With Bluetooth control and isDelDevice set,
                // the sync restarts at step 1 in delete mode. Without Bluetooth control, the
                // device's cards are requested again instead.
                Toast.makeText(this.owner, this.owner.getString(R.string.device_set_txt_delete_s), Toast.LENGTH_SHORT).show();
                copyCardListActivity = this.owner;
                if (copyCardListActivity.hasBleControl) {
                    if (copyCardListActivity.isDelDevice) {
                        copyCardListActivity.isDelDevice = true;
                        // The SM18BLE, AW08, 092BLE1, WIFIANDBLE_* and CAT1_* types listed here
                        // sync page by page. Every other type calls syncChosenCards with step 1
                        // and delete mode on.
                        if (!("BLUETOOTH_SM18BLE".equals(CopyCardListActivity.getDeviceType(copyCardListActivity)) || "BLUETOOTH_AW08".equals(CopyCardListActivity.getDeviceType(this.owner)) || "BLUETOOTH_092BLE1".equals(CopyCardListActivity.getDeviceType(this.owner)) || "WIFIANDBLE_EGA15".equals(CopyCardListActivity.getDeviceType(this.owner)) || "WIFIANDBLE_EGA13".equals(CopyCardListActivity.getDeviceType(this.owner)) || "WIFIANDBLE_EGB18".equals(CopyCardListActivity.getDeviceType(this.owner)) || "WIFIANDBLE_EGA".equals(CopyCardListActivity.getDeviceType(this.owner)) || "WIFIANDBLE_EGB".equals(CopyCardListActivity.getDeviceType(this.owner)) || "WIFIANDBLE_PGA".equals(CopyCardListActivity.getDeviceType(this.owner)) || "WIFIANDBLE_PGB".equals(CopyCardListActivity.getDeviceType(this.owner)) || "WIFIANDBLE_EGC".equals(CopyCardListActivity.getDeviceType(this.owner)) || TextUtils.equals(CopyCardListActivity.getDeviceType(this.owner), "CAT1_EGB18") || TextUtils.equals(CopyCardListActivity.getDeviceType(this.owner), "CAT1_EGB") || TextUtils.equals(CopyCardListActivity.getDeviceType(this.owner), "CAT1_PGB") || TextUtils.equals(CopyCardListActivity.getDeviceType(this.owner), "CAT1_EGA15") || TextUtils.equals(CopyCardListActivity.getDeviceType(this.owner), "CAT1_EGA") || "CAT1_PGA".equals(CopyCardListActivity.getDeviceType(this.owner)))) {
                            copyCardListActivity = this.owner;
                            copyCardListActivity.sycnNum = 1;
                            CopyCardListActivity.syncChosenCards(copyCardListActivity, 1, true);
                        } else {
                            copyCardListActivity = this.owner;
                            copyCardListActivity.sycnNum = 1;
                            CopyCardListActivity.syncChosenCardPages(copyCardListActivity, true);
                        }
                    }
                    // isreceive is cleared before CopySyncTimeoutRunnable is posted to run 5000 ms
                    // later. Only the "13"/"14" and "10"+bleId device replies set it back to true.
                    this.owner.isreceive = false;
                    new Handler().postDelayed(new CopySyncTimeoutRunnable(this), 5000);
                } else {
                    // Without Bluetooth control, requestDeviceCards is called instead of starting
                    // a Bluetooth sync.
                    copyCardListActivity.requestDeviceCards();
                }
                break;
            case 30:
                // sycnNum is advanced before the result is read, for every what-30 message
                // including malformed ones.
                this.owner.sycnNum++;
                payload = (String) message.obj;
                logTag = "sssss";
                try {
                    Log.e(logTag, "返回到这111");
                    // The reply string sits in the result field; getString throws when it is
                    // missing, and the empty catch below swallows that.
                    String result = new JSONObject(payload).getString("result");
                    Log.e(logTag, "17");
                    Log.e(logTag, "返回到这111" + result);
                    Log.e("ssss555", "" + result.startsWith("17"));
                    // A result starting with "1A" or "1a" syncs the next page with the already
                    // advanced sycnNum.
                    if (result.startsWith("1A") || result.startsWith("1a")) {
                        copyCardListActivity = this.owner;
                        int sycnNum = copyCardListActivity.sycnNum;
                        CopyCardListActivity.syncChosenCardPages(copyCardListActivity, copyCardListActivity.isDelDevice);
                    } else if (result.startsWith("12")) {
                        // A result starting with "12" follows the same paging rule as a "12"
                        // device reply: the value from characters 10 to 13, or -1 when cardList is
                        // empty.
                        if (this.owner.cardList != null && this.owner.cardList.size() > 0) {
                            Log.e(logTag, "" + result.length());
                            if (result.length() >= 14) {
                                String code = result.substring(10, 14);
                                Log.e(logTag, "" + CommonUtils.hexToInt(code));
                                if (CommonUtils.hexToInt(code) > 0) {
                                    CopyCardListActivity.requestCardListPage(this.owner, CommonUtils.hexToInt(code));
                                }
                            }
                        } else if (result.length() >= 14 && CommonUtils.hexToInt(result.substring(10, 14)) > 0) {
                            CopyCardListActivity.requestCardListPage(this.owner, -1);
                        }
                    } else {
                        // Any other result in delete mode advances sycnNum a second time; for
                        // example, 4 becomes 6 before the page sync. Outside delete mode it calls
                        // syncChosenCards with the once-advanced value; for example, 4 becomes 5.
                        copyCardListActivity = this.owner;
                        boolean isDelDevice = copyCardListActivity.isDelDevice;
                        if (isDelDevice) {
                            copyCardListActivity.sycnNum++;
                            CopyCardListActivity.syncChosenCardPages(copyCardListActivity, isDelDevice);
                        } else {
                            CopyCardListActivity.syncChosenCards(copyCardListActivity, copyCardListActivity.sycnNum, isDelDevice);
                        }
                    }
                } catch (Exception e) {
                    // malformed replies are ignored
                }
                break;
            case 31:
                this.owner.hindProDialog();
                payload = (String) message.obj;
                CopyCardListActivity.showResultToast(this.owner, payload);
                break;
            case 88:
                payload = (String) message.obj;
                try {
                    JSONObject jsonObject = new JSONObject(payload).getJSONObject("result");
                    // optBoolean yields false when the key is missing. A reply without a result
                    // object leaves the previous value in place.
                    this.owner.canCopyRemoteControl = jsonObject.optBoolean("canCopyRemoteControl");
                } catch (Exception e) {
                    // malformed replies are ignored
                }
                break;
            case 10000123:
                // Shows the hint, blanks the stored token and userId, commits them, then logs out.
                String hintText = (String) message.obj;
                CopyCardListActivity.showHintToast(this.owner, hintText);
                this.owner.editor.putString("token", "");
                this.owner.editor.putString("userId", "");
                this.owner.editor.commit();
                CommonUtils.logout(this.owner);
                break;
        }
        // Runs after every case that does not return early from a catch block, including what
        // values with no case.
        super.handleMessage(message);
    }
}
