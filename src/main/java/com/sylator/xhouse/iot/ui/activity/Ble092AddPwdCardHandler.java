/*
 * Drives the add-password-or-card flow on Ble092AddPwdCardActivity from message codes posted to
 * it. Server replies (what 12, 22 and 15) are JSON whose "result" is parsed with the activity's
 * Gson. A new card becomes the only entry of chooseCardList, and if the BLE controller is
 * connected a sync starts through sendSyncCommand. Device replies arrive as hex strings under what
 * 6, where the prefix and the activity's bleId decide whether to advance the sync, finish it and
 * report the synced card ids, or delete the device. The remaining codes show a toast or close the
 * activity.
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

public class Ble092AddPwdCardHandler extends Handler {
    final Ble092AddPwdCardActivity owner;

    public Ble092AddPwdCardHandler(Ble092AddPwdCardActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 12:
                // msg.obj must be a JSON string with a "result" object describing one card; a
                // JSONException is only printed.
                String ble1_secretKey = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(ble1_secretKey);
                    String backData = jsonObject.getString("result");
                    BleCardListVo vo = (BleCardListVo) Ble092AddPwdCardActivity.getGson(owner)
                            .fromJson(backData, BleCardListVo.class);
                    owner.chooseCardList = new ArrayList();
                    owner.chooseCardList.clear();
                    owner.chooseCardList.add(vo);
                    Log.e("chooseCardList", owner.chooseCardList.toString());
                    Log.e("发送isConnect", Ble092AddPwdCardActivity.getController(owner).isConnected() + "======");
                    // Parking cards finish at once and return, so they skip the delayed task
                    // below.
                    if ("PARK".equals(owner.deviceType)) {
                        owner.showToastShort(owner.getResources().getString(com.sylator.xhouse.iot.R.string.infrared_repeater_txt_add_s));
                        owner.finish();
                        return;
                    } else {
                        if (owner.hasBleControl) {
                            if (Ble092AddPwdCardActivity.getController(owner).isConnected()) {
                                // Sync starts at step 1, and case 6 increments sycnNum and calls
                                // sendSyncCommand again for each "10" reply.
                                owner.sycnNum = 1;
                                owner.sendSyncCommand();

                            } else {
                                // Without a live connection the activity closes without syncing.
                                owner.finish();
                            }

                        } else {
                            owner.showToastShort(owner.getResources().getString(com.sylator.xhouse.iot.R.string.infrared_repeater_txt_add_s));
                            owner.finish();
                        }

                    }
                    // These lines also run after finish() in the non-PARK branches. isSend is
                    // cleared here and set true by case 6 on a 13 or 14 reply, and
                    // FinishIfNotSentTask runs 1500 ms later on a Handler for the current looper.
                    owner.isSend = false;
                    new Handler().postDelayed(new FinishIfNotSentTask(Ble092AddPwdCardHandler.this), 1500);
                    // Runs after sendSyncCommand has returned, so a later increment in case 6
                    // starts from 0.
                    owner.sycnNum = 0;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 22:
                // Same result format as case 12, but the card's id is reported to the server as
                // synced right away and the activity stays open.
                String ble1_secretkey = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(ble1_secretkey);
                    String backData = jsonObject.getString("result");
                    BleCardListVo vo = (BleCardListVo) Ble092AddPwdCardActivity.getGson(owner)
                            .fromJson(backData, BleCardListVo.class);
                    List<String> ids = new ArrayList<>();
                    // The id is sent as a decimal string, for example 42 becomes "42".
                    ids.add(vo.getId() + "");
                    Long userId;
                    userId = Ble092AddPwdCardActivity.getUserId(owner);

                    ApiRequests.bluetoothSyncSuccessForCards(owner, userId,
                            owner.getToken(), ids, Ble092AddPwdCardActivity.getBluetoothControl(owner).getId(),
                            owner.mHandler, owner.TAG);
                    owner.showToastShort(owner.getResources().getString(com.sylator.xhouse.iot.R.string.infrared_repeater_txt_add_s));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 13:
                String bleSecretKey = (String) msg.obj;
                // msg.obj is shown as the toast text.
                owner.showToastShort(bleSecretKey);

                break;
            case 6:
                String bleid = (String) msg.obj;
                try {
                    // Spaces are removed from owner.bleId so it can be matched inside the reply.
                    // For example bleId "A1 B2" gives "A1B2", and a reply "10A1B2..." takes the
                    // step branch. A null bleId throws here and lands in the catch.
                    String trimmedBleId = owner.bleId.replace(" ", "");
                    // Null or empty replies are ignored, and return leaves handleMessage without
                    // reaching break.
                    if (bleid == null || "".equals(bleid)) {
                        return;
                    }

                    // The single-code prefixes accept either letter case, but the id-based
                    // prefixes compare trimmedBleId exactly as stored.
                    if (bleid.startsWith("0F") || bleid.startsWith("0f")) {
                        // A 0F reply stops syncing and closes the connect dialog when one exists.
                        owner.showToastShort(owner.getString(R.string.bluetooth_txt_device_init_need_add));
                        owner.stopSync();
                        if (Ble092AddPwdCardActivity.getConnectDialog(owner) != null) {
                            Ble092AddPwdCardActivity.getConnectDialog(owner).dismiss();
                        }
                    } else if (bleid.startsWith("AA") || bleid.startsWith("aa")) {
                    } else if (bleid.startsWith("FF") || bleid.startsWith("ff")) {
                        // The device is deleted on the server only when a network is available
                        // (type not -1); otherwise an FF reply has no effect.
                        int networkType = NetworkUtil.getNetworkType(owner);
                        if (networkType != -1) {
                            Long userId;
                            userId = Ble092AddPwdCardActivity.getUserId(owner);
                            ApiRequests.deleteBluetoothDevice(8, 19,
                                    owner, owner.mHandler, userId,
                                    Ble092AddPwdCardActivity.getBluetoothControl(owner).getId(), owner.getToken(), owner.TAG);
                        }

                    } else if (bleid.startsWith("10" + trimmedBleId) || bleid.startsWith("10" + trimmedBleId)) {
                        owner.sycnNum++;
                        owner.sendSyncCommand();
                    } else if (bleid.startsWith("13" + trimmedBleId) || bleid.startsWith("14" + trimmedBleId)) {

                        // isSend is the flag case 12 cleared before posting its delayed task.
                        owner.isSycnBle = true;
                        owner.isSend = true;

                        owner.stopSync();
                        if (Ble092AddPwdCardActivity.getConnectDialog(owner) != null) {
                            Ble092AddPwdCardActivity.getConnectDialog(owner).dismiss();
                        }
                        if (Ble092AddPwdCardActivity.getConnectDialog(owner) != null && Ble092AddPwdCardActivity.getConnectDialog(owner).isShowing()) {
                            Ble092AddPwdCardActivity.getConnectDialog(owner).dismiss();
                            Ble092AddPwdCardActivity.getConnectDialog(owner).cancel();
                        }
                        // Every card in chooseCardList is reported; after case 12 that is the
                        // single card just added.
                        List<String> ids = new ArrayList<>();
                        for (int i = 0; i < owner.chooseCardList.size(); i++) {
                            ids.add(owner.chooseCardList.get(i).getId() + "");
                        }
                        Long userId = Ble092AddPwdCardActivity.getUserId(owner);

                        ApiRequests.bluetoothSyncSuccessForCards(owner, userId,
                                owner.getToken(), ids, Ble092AddPwdCardActivity.getBluetoothControl(owner).getId(),
                                owner.mHandler, owner.TAG);


                        // The progress dialog is hidden and the activity closes right after the
                        // report is requested, without waiting for the server reply.
                        owner.hindProDialog();
                        owner.showToastShort(owner.getResources().getString(com.sylator.xhouse.iot.R.string.infrared_repeater_txt_add_s));
                        owner.finish();
                    }
                } catch (Exception e) {
                    // Any exception, including one from a null bleId or chooseCardList, is
                    // reposted to mHandler as what 7 with its message.
                    CommonUtils.sendHandlerMessage(owner.mHandler, e.getMessage(), 7);
                }

                break;

            case 15:
                String check = (String) msg.obj;
                try {
                    // Fills the screen from a server lookup; any parse failure leaves the fields
                    // as they were.
                    JSONObject jsonObject = new JSONObject(check);
                    JSONObject jsonResutObject = jsonObject.getJSONObject("result");
                    Ble092AddPwdCardActivity.getTvSetDeviceName(owner).setText("" + jsonResutObject.optString("userName"));
                    // Only card type "5" puts the generated number in the number field. cardType
                    // must not be null.
                    if (owner.cardType.equals("5")) {
                        Ble092AddPwdCardActivity.getEdtSerialNumber(owner).setText(jsonResutObject.optString("cardNo"));
                    }
                } catch (Exception e) {
                }

                break;

            case 11:
                // Shows the server's text, then closes.
                String save = (String) msg.obj;
                owner.showToastShort(save);
                owner.finish();

                break;
            case 14:
            // Both codes close the activity without a message.
            case 30:
                owner.finish();

                break;
            default:
                break;
        }
    }
}
