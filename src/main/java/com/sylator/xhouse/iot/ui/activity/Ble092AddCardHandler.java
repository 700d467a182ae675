/*
 * Handles the messages posted to the card-adding screen, keyed by message.what: reply strings (6),
 * JSON results for a new card (12 and 22), a user name lookup (15), texts shown as toasts (11 and
 * 13) and close requests (14 and 30). Code 12 makes the new card the only entry of the activity's
 * chosen-card list and calls syncCards. The first two characters of each code-6 reply decide
 * whether the chosen card ids are reported to the server, syncCards is called again, or a device
 * deletion request is sent. State lives on the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class Ble092AddCardHandler extends Handler {
    final Ble092AddCardActivity activity;

    public Ble092AddCardHandler(Ble092AddCardActivity ble092AddCardActivity) {
        this.activity = ble092AddCardActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
            case 6:
                // The reply is matched only by its first two characters, in upper or lower case
                // for the letter prefixes; a null or empty reply is ignored.
                String reply = (String) message.obj;
                try {
                    this.activity.bleId.replace(" ", "");
                    if (reply != null && !"".equals(reply)) {
                        // Prefix branches: 0F shows the bluetooth_txt_device_init_need_add toast
                        // and stops the connect timer, AA does nothing, FF sends a device deletion
                        // request when a network is present, 10 raises sycnNum and calls
                        // syncCards(1), and 13 or 14 completes the add; any other prefix is
                        // ignored.
                        if (!reply.startsWith("0F") && !reply.startsWith("0f")) {
                            if (!reply.startsWith("AA") && !reply.startsWith("aa")) {
                                if (!reply.startsWith("FF") && !reply.startsWith("ff")) {
                                    if (!reply.startsWith("10") && !reply.startsWith("10")) {
                                        // Completion path: once the flags and dialogs are dealt
                                        // with, every chosen card id goes to the server in one
                                        // request, then the progress dialog is hidden, the success
                                        // toast shown and the screen finished.
                                        if (reply.startsWith("13") || reply.startsWith("14")) {
                                            this.activity.isSycnBle = true;
                                            this.activity.isSend = true;
                                            this.activity.cancelConnectTimer();
                                            if (Ble092AddCardActivity.getConnectDialog(this.activity) != null) {
                                                Ble092AddCardActivity.getConnectDialog(this.activity).dismiss();
                                            }
                                            if (Ble092AddCardActivity.getDialogDeConnectd(this.activity) != null && Ble092AddCardActivity.getDialogDeConnectd(this.activity).isShowing()) {
                                                Ble092AddCardActivity.getDialogDeConnectd(this.activity).dismiss();
                                                Ble092AddCardActivity.getDialogDeConnectd(this.activity).cancel();
                                            }
                                            // Ids are sent as strings; with the single card that
                                            // code 12 leaves in the list, an id of 42 gives
                                            // ["42"].
                                            ArrayList cardIds = new ArrayList();
                                            for (int i = 0; i < Ble092AddCardActivity.getChooseCardList(this.activity).size(); i++) {
                                                cardIds.add("" + ((BleCardListVo) Ble092AddCardActivity.getChooseCardList(this.activity).get(i)).getId());
                                            }
                                            Ble092AddCardActivity ble092AddCardActivity = this.activity;
                                            ApiRequests.bluetoothSyncSuccessForCards(ble092AddCardActivity, Ble092AddCardActivity.getUserId(ble092AddCardActivity), Ble092AddCardActivity.getToken(this.activity), cardIds, Ble092AddCardActivity.getBluetoothControl(this.activity).getId(), this.activity.mHandler, this.activity.TAG);
                                            this.activity.hindProDialog();
                                            Ble092AddCardActivity ble092AddCardActivity2 = this.activity;
                                            ble092AddCardActivity2.showToastShort(ble092AddCardActivity2.getResources().getString(R.string.infrared_repeater_txt_add_s));
                                            this.activity.finish();
                                            return;
                                        }
                                        return;
                                    }
                                    // Reached only for a 10 prefix: the counter is raised and
                                    // syncCards is called with 1 whatever the counter holds.
                                    Ble092AddCardActivity ble092AddCardActivity4 = this.activity;
                                    ble092AddCardActivity4.sycnNum++;
                                    ble092AddCardActivity4.syncCards(1);
                                    return;
                                }
                                // Reached only for an FF prefix; when getNetworkType returns -1
                                // the reply is dropped without any request.
                                if (NetworkUtil.getNetworkType(this.activity) != -1) {
                                    Ble092AddCardActivity ble092AddCardActivity5 = this.activity;
                                    ApiRequests.deleteBluetoothDevice(8, 19, ble092AddCardActivity5, ble092AddCardActivity5.mHandler, Ble092AddCardActivity.getUserId(ble092AddCardActivity5), Ble092AddCardActivity.getBluetoothControl(this.activity).getId(), Ble092AddCardActivity.getToken(this.activity), this.activity.TAG);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        // Reached only for a 0F prefix: the connect timer stops and the connect
                        // dialog closes, but the screen stays open.
                        Ble092AddCardActivity ble092AddCardActivity3 = this.activity;
                        ble092AddCardActivity3.showToastShort(ble092AddCardActivity3.getString(R.string.bluetooth_txt_device_init_need_add));
                        this.activity.cancelConnectTimer();
                        if (Ble092AddCardActivity.getConnectDialog(this.activity) != null) {
                            Ble092AddCardActivity.getConnectDialog(this.activity).dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception thrown in the branches above, such as a null controller or
                    // dialog, is passed on as message code 7 to the activity's mHandler with the
                    // exception text.
                    CommonUtils.sendHandlerMessage(this.activity.mHandler, e.getMessage(), 7);
                    return;
                }
            // Shows the text and closes the screen; code 13 below shows its text without closing.
            case 11:
                String str1 = (String) message.obj;
                int i1 = Ble092AddCardActivity.DEFAULT_SYNC_STATE;
                this.activity.showToastShort(str1);
                this.activity.finish();
                return;
            case 12:
                try {
                    // The card arrives as a JSON string under result and Gson builds the
                    // BleCardListVo from it; a JSONException is printed and the message dropped,
                    // leaving the chosen list as it was.
                    BleCardListVo bleCardListVo = (BleCardListVo) Ble092AddCardActivity.getGson(this.activity).fromJson(new JSONObject((String) message.obj).getString("result"), BleCardListVo.class);
                    // The chosen list is replaced by a fresh one holding only this card, so a
                    // following 13 or 14 reply reports exactly this card.
                    Ble092AddCardActivity.setChooseCardList(this.activity, new ArrayList<>());
                    Ble092AddCardActivity.getChooseCardList(this.activity).clear();
                    Ble092AddCardActivity.getChooseCardList(this.activity).add(bleCardListVo);
                    Log.e("发送isConnect", Ble092AddCardActivity.getController(this.activity).isConnected() + "======");
                    Ble092AddCardActivity ble092AddCardActivity6 = this.activity;
                    // Three outcomes: without hasBleControl the success toast shows and the screen
                    // finishes, a disconnected controller closes the screen with no toast, and a
                    // connected one starts syncCards.
                    if (!ble092AddCardActivity6.hasBleControl) {
                        ble092AddCardActivity6.showToastShort(ble092AddCardActivity6.getResources().getString(R.string.infrared_repeater_txt_add_s));
                        this.activity.finish();
                    } else if (!Ble092AddCardActivity.getController(ble092AddCardActivity6).isConnected()) {
                        this.activity.finish();
                    } else {
                        Ble092AddCardActivity ble092AddCardActivity7 = this.activity;
                        // syncCards gets 1 for the listed device types and 0 for all others; for
                        // example deviceType WIFI_S6_PRO gives syncCards(1).
                        ble092AddCardActivity7.sycnNum = 0;
                        if (TextUtils.equals(ble092AddCardActivity7.deviceType, "WIFIANDBLE_EGE") || TextUtils.equals(this.activity.deviceType, "WIFI_S6_PRO") || TextUtils.equals(this.activity.deviceType, "BLUETOOTH_AW08") || TextUtils.equals(this.activity.deviceType, "WIFIANDBLE_EGB18") || TextUtils.equals(this.activity.deviceType, "WIFIANDBLE_EGA13") || TextUtils.equals(this.activity.deviceType, "WIFIANDBLE_EGA15") || TextUtils.equals(this.activity.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.activity.deviceType, "WIFIANDBLE_EGA") || TextUtils.equals(this.activity.deviceType, "WIFIANDBLE_PGB") || TextUtils.equals(this.activity.deviceType, "WIFIANDBLE_PGA")) {
                            this.activity.sycnNum++;
                        }
                        Ble092AddCardActivity ble092AddCardActivity8 = this.activity;
                        ble092AddCardActivity8.syncCards(ble092AddCardActivity8.sycnNum);
                    }
                    // These steps run after all three outcomes: isSend is cleared,
                    // HideProgressTask is posted to run 1500 ms later on this thread's looper, and
                    // sycnNum is reset after syncCards has already been given its value.
                    this.activity.isSend = false;
                    new Handler().postDelayed(new HideProgressTask(this), 1500L);
                    this.activity.sycnNum = 0;
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 13:
                String str2 = (String) message.obj;
                Ble092AddCardActivity ble092AddCardActivity9 = this.activity;
                int i2 = Ble092AddCardActivity.DEFAULT_SYNC_STATE;
                ble092AddCardActivity9.showToastShort(str2);
                return;
            case 14:
                this.activity.finish();
                return;
            case 15:
                try {
                    // optString yields an empty string when userName is absent; any parse failure
                    // leaves the name view unchanged.
                    JSONObject jSONObject2 = new JSONObject((String) message.obj).getJSONObject("result");
                    Ble092AddCardActivity.getTvSetDeviceName(this.activity).setText("" + jSONObject2.optString("userName"));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 22:
                String json = (String) message.obj;
                try {
                    // Single-card variant: reports only this card's id and shows the success
                    // toast, but unlike the 13/14 path it neither hides the progress dialog nor
                    // finishes the screen.
                    BleCardListVo bleCardListVo2 = (BleCardListVo) Ble092AddCardActivity.getGson(this.activity).fromJson(new JSONObject(json).getString("result"), BleCardListVo.class);
                    ArrayList cardIds = new ArrayList();
                    cardIds.add("" + bleCardListVo2.getId());
                    Ble092AddCardActivity ble092AddCardActivity11 = this.activity;
                    ApiRequests.bluetoothSyncSuccessForCards(ble092AddCardActivity11, Ble092AddCardActivity.getUserId(ble092AddCardActivity11), Ble092AddCardActivity.getToken(this.activity), cardIds, Ble092AddCardActivity.getBluetoothControl(this.activity).getId(), this.activity.mHandler, this.activity.TAG);
                    Ble092AddCardActivity ble092AddCardActivity12 = this.activity;
                    ble092AddCardActivity12.showToastShort(ble092AddCardActivity12.getResources().getString(R.string.infrared_repeater_txt_add_s));
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    return;
                }
            case 30:
                this.activity.finish();
                return;
        }
    }
}
