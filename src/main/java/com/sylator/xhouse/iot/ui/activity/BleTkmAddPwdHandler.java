/*
 * Handler that acts on messages for BleTKMAddPwdActivity by switching on msg.what, and most cases
 * read a String payload from msg.obj. Code 6 carries a Bluetooth response whose leading characters
 * decide the action; a matching sync reply reports the chosen cards to the server and closes the
 * activity. Codes 12, 15 and 18 carry JSON server replies: 12 loads one card into the chosen-card
 * list and sends the sync command if the controller is connected, while 15 and 18 fill the
 * password views. Codes 11, 13 and 14 show a toast, finish the activity, or both. State lives on
 * the activity and is reached through its fields and static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BleTkmAddPwdHandler extends Handler {
    final BleTKMAddPwdActivity activity;

    public BleTkmAddPwdHandler(BleTKMAddPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String mstr;
        switch (msg.what) {
            case 6:
                mstr = (String) msg.obj;
                try {
                    // Spaces are stripped so the id can be matched inside the response; for
                    // example a bleId of "A1 B2" becomes "A1B2", and a response "13A1B2..." is
                    // then recognised as a sync reply.
                    String bleId = this.activity.bleId.replace(" ", "");
                    // Null or empty responses fall through with no action.
                    if (mstr != null && !"".equals(mstr)) {
                        // A response beginning with 0F ends the connect attempt: a toast is shown,
                        // the connect timer is cancelled, and the connect dialog is dismissed if
                        // it was created.
                        if (mstr.startsWith("0F") || mstr.startsWith("0f")) {
                            this.activity.showToastShort(this.activity.getString(R.string.bluetooth_txt_device_init_need_add));
                            this.activity.cancelConnectTimer();
                            if (BleTKMAddPwdActivity.getConnectDialog(this.activity) != null) {
                                BleTKMAddPwdActivity.getConnectDialog(this.activity).dismiss();
                            }
                        } else if (mstr.startsWith("AA") || mstr.startsWith("aa")) {
                            // responses starting with AA need no handling here
                        } else if (mstr.startsWith("FF") || mstr.startsWith("ff")) {
                            // The deletion request for the current bluetooth control is sent only
                            // when a network is present (type other than -1), and its reply goes
                            // to the activity's mHandler.
                            if (NetworkUtil.getNetworkType(this.activity) != -1) {
                                ApiRequests.deleteBluetoothDevice(8, 19, this.activity, this.activity.mHandler, BleTKMAddPwdActivity.getUserId(this.activity), BleTKMAddPwdActivity.getBluetoothControl(this.activity).getId(), BleTKMAddPwdActivity.getToken(this.activity), this.activity.TAG);
                            }
                        } else if (!(mstr.startsWith("10" + bleId) || mstr.startsWith("10" + bleId))) {
                            if (mstr.startsWith("13" + bleId) || mstr.startsWith("14" + bleId)) {
                                // Marks the sync as done, then stops the timer and closes both
                                // dialogs before success is reported.
                                this.activity.isSycnBle = true;
                                this.activity.cancelConnectTimer();
                                if (BleTKMAddPwdActivity.getConnectDialog(this.activity) != null) {
                                    BleTKMAddPwdActivity.getConnectDialog(this.activity).dismiss();
                                }
                                if (BleTKMAddPwdActivity.getDialogDeConnectd(this.activity) != null && BleTKMAddPwdActivity.getDialogDeConnectd(this.activity).isShowing()) {
                                    BleTKMAddPwdActivity.getDialogDeConnectd(this.activity).dismiss();
                                    BleTKMAddPwdActivity.getDialogDeConnectd(this.activity).cancel();
                                }
                                // Card ids are sent as strings, one per entry in the chosen-card
                                // list; for example ids 5 and 9 become "5" and "9".
                                List<String> cardIds = new ArrayList();
                                for (int i = 0; i < BleTKMAddPwdActivity.getChooseCardList(this.activity).size(); i++) {
                                    cardIds.add(((BleCardListVo) BleTKMAddPwdActivity.getChooseCardList(this.activity).get(i)).getId() + "");
                                }
                                ApiRequests.bluetoothSyncSuccessForCards(this.activity, BleTKMAddPwdActivity.getUserId(this.activity), BleTKMAddPwdActivity.getToken(this.activity), cardIds, BleTKMAddPwdActivity.getBluetoothControl(this.activity).getId(), this.activity.mHandler, this.activity.TAG);
                                this.activity.hindProDialog();
                                this.activity.showToastShort(this.activity.getResources().getString(R.string.infrared_repeater_txt_add_s));
                                // The activity closes right after the success request is issued
                                // and does not wait for its reply.
                                this.activity.finish();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception raised while handling the response is reposted to mHandler as
                    // code 7 with the exception's message.
                    CommonUtils.sendHandlerMessage(this.activity.mHandler, e.getMessage(), 7);
                }
                break;
            case 11:
                mstr = (String) msg.obj;
                this.activity.showToastShort(mstr);
                this.activity.finish();
                break;
            case 12:
                mstr = (String) msg.obj;
                try {
                    // The text of the result field is parsed with Gson into one BleCardListVo,
                    // which replaces the chosen-card list so that only this card is synced.
                    String result = new JSONObject(mstr).getString("result");
                    BleCardListVo bleCardListVo = (BleCardListVo) BleTKMAddPwdActivity.getGson(this.activity).fromJson(result, BleCardListVo.class);
                    BleTKMAddPwdActivity.setChooseCardList(this.activity, new ArrayList());
                    BleTKMAddPwdActivity.getChooseCardList(this.activity).clear();
                    BleTKMAddPwdActivity.getChooseCardList(this.activity).add(bleCardListVo);
                    Log.e("发送isConnect", BleTKMAddPwdActivity.isConnect(this.activity) + "======");
                    // Without a live Bluetooth connection the activity is closed instead of
                    // sending the sync command.
                    if (BleTKMAddPwdActivity.getController(this.activity).isConnected()) {
                        this.activity.sycnNum = 1;
                        BleTKMAddPwdActivity.sendSyncCardCommand(this.activity);
                    } else {
                        this.activity.finish();
                    }
                    this.activity.sycnNum = 0;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                break;
            case 13:
                mstr = (String) msg.obj;
                this.activity.showToastShort(mstr);
                break;
            case 14:
                this.activity.finish();
                break;
            case 15:
                mstr = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(mstr).getJSONObject("result");
                    BleTKMAddPwdActivity.getTvSetDeviceName(this.activity).setText("" + jsonObject.optString("userName"));
                    this.activity.pwd = jsonObject.optString("password");
                    // A three-character password is shown with spaces between its characters, so
                    // "123" becomes "1 2 3"; any other length leaves the view unchanged.
                    if (this.activity.pwd != null && this.activity.pwd.length() == 3) {
                        BleTKMAddPwdActivity.getTvPwd(this.activity).setText(this.activity.pwd.substring(0, 1) + " " + this.activity.pwd.substring(1, 2) + " " + this.activity.pwd.substring(2, 3));
                    }
                } catch (Exception e3) {
                    // malformed responses are ignored
                }
                break;
            case 18:
                mstr = (String) msg.obj;
                try {
                    String ppwd = new JSONObject(mstr).optString("result");
                    // If the result is missing or not exactly six characters, getRegularString is
                    // requested with "ALL" instead and handling stops here.
                    if (ppwd == null || ppwd.length() != 6) {
                        ApiRequests.getRegularString(this.activity, BleTKMAddPwdActivity.getUserId(this.activity), BleTKMAddPwdActivity.getToken(this.activity), this.activity.deviceId, "ALL", this.activity.mHandler, this.activity.TAG);
                        return;
                    }
                    // A six-character result is split in two: for "123456", pwd becomes "123" and
                    // is shown as "1 2 3", then "4", "5" and "6" go into the three edit fields.
                    this.activity.pwd = ppwd.substring(0, 3);
                    if (this.activity.pwd != null && this.activity.pwd.length() == 3) {
                        BleTKMAddPwdActivity.getTvPwd(this.activity).setText(this.activity.pwd.substring(0, 1) + " " + this.activity.pwd.substring(1, 2) + " " + this.activity.pwd.substring(2, 3));
                    }
                    BleTKMAddPwdActivity.getEdtPwd1(this.activity).setText(ppwd.substring(3, 4));
                    BleTKMAddPwdActivity.getEdtPwd2(this.activity).setText(ppwd.substring(4, 5));
                    BleTKMAddPwdActivity.getEdtPwd3(this.activity).setText(ppwd.substring(5, 6));
                    // Focus index 3 is set once all three edit fields are filled.
                    BleTKMAddPwdActivity.setFocusableIndex(this.activity, 3);
                } catch (Exception e4) {
                    // malformed responses are ignored
                }
                break;
            default:
                break;
        }
    }
}
