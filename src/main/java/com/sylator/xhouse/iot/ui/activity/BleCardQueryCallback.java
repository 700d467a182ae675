/*
 * Handles the results of network and Bluetooth work for BleCamerCardNoActivity by reading and
 * writing that activity's lists, views and connection state directly. Code 0 parses the server's
 * card list, keeps only statuses whose device number starts with "@QY", fills the activity's lists
 * and rebuilds the adapter. Code 21 runs after cards are chosen for deletion: it reloads the list,
 * then either sends delete pages or an end frame over Bluetooth, or asks the user to connect.
 * Codes 7, 16 and 17 tear down the connection, and code 10000123 clears the saved session and logs
 * out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.MultiStatusEven;
import com.sylator.xhouse.iot.ui.adapter.PwdCardListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import codec.HexCodec;
import protocol.BleProtocolHelper;

public final class BleCardQueryCallback extends Handler {
    final BleCamerCardNoActivity cardActivity;

    public BleCardQueryCallback(BleCamerCardNoActivity cardNoActivity) {
        this.cardActivity = cardNoActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Any failure here falls to the catch: a malformed body, a missing "result" or
                // "list", or a null list reaching the loop below. The catch hides the dialog,
                // shows the failure toast and returns.
                String infoList = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(infoList);
                    JSONObject result = jsonObject.getJSONObject("result");
                    String json = result.getString("list");
                    // Gson replaces the bindUserVoList reference itself, so the adapter and lists
                    // built below see only this reply's cards.
                    cardActivity.bindUserVoList = BleCamerCardNoActivity.getGson(cardActivity).fromJson(json, new com.google.gson.reflect.TypeToken<List<BleCardListVo>>() {
                    }.getType());
                    cardActivity.hindProDialog();
                    // Keep only the statuses whose device number starts with "@QY"
                    for (int i = 0; i < cardActivity.bindUserVoList.size(); i++) {
                        if (cardActivity.bindUserVoList.get(i).multiStatusList != null) {
                            ArrayList<MultiStatusEven> statusList = new ArrayList<>();
                            for (int j = 0; j < cardActivity.bindUserVoList.get(i).multiStatusList.size(); j++) {
                                // Example: statuses with deviceNo "@QY01" and "XY02" leave only
                                // the first; a status with a null deviceNo is dropped.
                                if (cardActivity.bindUserVoList.get(i).multiStatusList.get(j).deviceNo != null && cardActivity.bindUserVoList.get(i).multiStatusList.get(j).deviceNo.startsWith("@QY")) {
                                    statusList.add(cardActivity.bindUserVoList.get(i).multiStatusList.get(j));
                                }
                            }
                            // An entry whose multiStatusList is null is skipped and keeps its null
                            // list.
                            cardActivity.bindUserVoList.get(i).multiStatusList = statusList;
                        }
                    }
                    // cardList and bindUserVoListall receive the same entry objects as
                    // bindUserVoList, so a later change to an entry shows in all three. Clearing
                    // the search text afterwards starts from an unfiltered view.
                    cardActivity.cardList.clear();
                    cardActivity.cardList.addAll(cardActivity.bindUserVoList);
                    cardActivity.bindUserVoListall.clear();
                    cardActivity.bindUserVoListall.addAll(cardActivity.bindUserVoList);
                    cardActivity.etSeacher.setText("");
                    if (result.optJSONObject("extendData") != null) {
                        JSONObject extendData = result.getJSONObject("extendData");
                        cardActivity.cardCount = extendData.optInt("cardCount");
                        cardActivity.maxCardCount = extendData.optInt("maxCardCount");
                        // The label uses cardList's size, not cardCount. For example, 5 cards with
                        // maxCardCount 100 shows "(5/100)". The label changes only when extendData
                        // is present, and optInt yields 0 for a missing key.
                        cardActivity.tv_numble.setText(cardActivity.getResources().getString(R.string.ble_camer_cardnolist) + "(" + cardActivity.cardList.size() + "/" + cardActivity.maxCardCount + ")");
                    }

                    // Only the first load for a non-PARK device triggers requestCardList(0). The
                    // flag is set before the call, so the next reply to reach this case does not
                    // request again.
                    if (!cardActivity.isAutoSycn) {
                        if (!TextUtils.equals(cardActivity.deviceType,"PARK")){
                            cardActivity.isAutoSycn = true;
                            cardActivity.requestCardList(0);
                        }

                    }
                    if (cardActivity.bindUserVoList != null && cardActivity.bindUserVoList.size() > 0) {
                        cardActivity.adapter = new PwdCardListAdapter(cardActivity, cardActivity.bindUserVoList, cardActivity.deviceType);
                        cardActivity.recycleUserList.setAdapter(cardActivity.adapter);
                        cardActivity.adapter.setOnItemClickListener(new BleCardItemClickListener(this));
                        cardActivity.rl_seacher.setVisibility(View.VISIBLE);
                    } else {
                        // An empty list hides the search bar and installs an adapter with no item
                        // click listener.
                        cardActivity.rl_seacher.setVisibility(View.GONE);
                        cardActivity.bindUserVoList = new ArrayList<>();
                        cardActivity.bindUserVoList.clear();
                        cardActivity.adapter = new PwdCardListAdapter(cardActivity, cardActivity.bindUserVoList, cardActivity.deviceType);
                        cardActivity.recycleUserList.setAdapter(cardActivity.adapter);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.logException(e, new StringBuilder("Exception: "), cardActivity.TAG);
                    cardActivity.hindProDialog();
                    // This return skips super.handleMessage.
                    cardActivity.showToastShort(cardActivity.getString(R.string.rf_remote_txt_control_msg_f));
                    return;
                }

                break;
            case 1:
                String info = (String) msg.obj;
                cardActivity.showToastShort(info);
                // The toast always shows. The activity closes only when the text matches the
                // device-unlinked string.
                if (info != null && info.equals(cardActivity.getString(R.string.return_txt_user_unlink_the_device))) {
                    cardActivity.finish();
                }
                break;
            case 222: {
                String data = (String) msg.obj;
                try {
                    // The body is parsed only to check that it is JSON. A parse error's message is
                    // sent with code 3 to the handler returned by getHandler().
                    new JSONObject(data);
                    cardActivity.showToastShort(cardActivity.getString(R.string.rf_remote_txt_control_msg_s));
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(cardActivity.getHandler(), e.getMessage(), 3);
                }
                break;
            }
            case 19: {
                String strSave = (String) msg.obj;
                // The delete-failed toast shows whatever the payload holds.
                cardActivity.showToastShort(cardActivity.getString(R.string.device_set_txt_delete_f));
                break;
            }
            case 20: {
                String data = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject result = jsonObject.getJSONObject("result");
                    String list = result.getString("list");
                    // cardList is replaced with a new list from this reply before showProDialog1
                    // runs. Failures are only logged, and the return skips super.handleMessage.
                    cardActivity.cardList = BleCamerCardNoActivity.getGson(cardActivity).fromJson(list, new com.google.gson.reflect.TypeToken<List<BleCardListVo>>() {
                    }.getType());
                    cardActivity.showProDialog1();
                }catch (Exception e){
                    e.printStackTrace();
                    Log.e(cardActivity.TAG, "errrr: " + e.toString());
                    return;
                }
                break;
            }
            case 21: {
                // isdelcard is set and the list reload is requested before any delete data is
                // sent.
                cardActivity.isdelcard=true;
                cardActivity.queryCardList();
                if(TextUtils.equals(cardActivity.deviceType,"PARK")) {
                    Log.e("deviceId==", cardActivity.deviceId + "==" + cardActivity.lastdeviceId);
                    // A PARK device sends delete pages only when deviceId, as a string, equals
                    // lastdeviceId. cardDelNumber is reset and delListNo is split with
                    // partitionList(99, …) so sendDeletePage starts from the first page. Otherwise
                    // the connect dialog is shown.
                    if (TextUtils.equals(CameraLogUtils.appendAndBuild(new StringBuilder(), cardActivity.deviceId, ""), "" + cardActivity.lastdeviceId)) {
                        cardActivity.cardDelNumber = 0;
                        cardActivity.partitionedListsDel = BleCamerCardNoActivity.partitionList(99, cardActivity.delListNo);
                        cardActivity.sendDeletePage();
                    } else {
                        cardActivity.showConnectDialog();
                    }
                }else {
                    // The connect dialog is shown when disconnected, and nothing is sent.
                    if (!cardActivity.getController().isConnected()) {
                        cardActivity.showConnectDialog();
                        break;
                    }
                    // When the delete selection is as large as the whole card list, a single end
                    // frame is sent instead of paged deletes. Otherwise the pages are sent as in
                    // the PARK branch.
                    if (cardActivity.bindUserVoList.size() == cardActivity.delList.size()) {
                        // End frame: "QYZN" header, length prefix, command 21003 and a fixed tail
                        String command = "QYZN";
                        // The frame is the upper-case hex of the ASCII header, the length prefix
                        // for an empty payload, the hex of 21003 and the fixed tail, in that
                        // order. The result is passed through encodeCommand before sending.
                        String commandHex = HexCodec.bytesToHexUpper(command.getBytes());
                        String lengthPrefix = HexCodec.getLengthPrefix("");
                        String commandCode = HexCodec.intToHex(21003);
                        String endData = commandHex + lengthPrefix + commandCode + "00000100";
                        Log.e("endData发送数据", endData);
                        cardActivity.sendCommand(BleProtocolHelper.encodeCommand(endData));
                    } else {
                        cardActivity.cardDelNumber = 0;
                        cardActivity.partitionedListsDel = BleCamerCardNoActivity.partitionList(99, cardActivity.delListNo);
                        cardActivity.sendDeletePage();
                    }
                }
                break;
            }
            case 10000123: {
                // The session-ended path cancels the connect timer, dismisses the dialog and marks
                // the device disconnected. It then clears token and userId with a synchronous
                // commit before logging out.
                cardActivity.cancelConnectTimer();
                if(cardActivity.getConnectDialog()!=null){
                    cardActivity.getConnectDialog().dismiss();
                }
                Log.e("蓝牙连接", "连接已断开527");
                cardActivity.setConnect(false);
                String bluType = (String) msg.obj;
                Toast.makeText( cardActivity, bluType, Toast.LENGTH_SHORT).show();
                cardActivity.getEditor().putString("token", "");
                cardActivity.getEditor().putString("userId", "");
                cardActivity.getEditor().commit();
                CommonUtils.logout( cardActivity);
                break;
            }
            case 3:
            case 11: {
                String bluType = (String) msg.obj;
                cardActivity.showToastShort(bluType);
                break;
            }
            case 14:
                // Code 14 hides the progress dialog and reloads the card list.
                cardActivity.hindProDialog();
                cardActivity.queryCardList();
                break;
            case 16:

                // Codes 16 and 17 run the same teardown and differ only in their toast. Code 7
                // also reopens the connect dialog after disconnecting.
                cardActivity.cancelConnectTimer();
                if(cardActivity.getConnectDialog()!=null){
                    cardActivity.getConnectDialog().dismiss();
                }
                cardActivity.clearFirstConnected();
                cardActivity.showToastShort(cardActivity.getString(R.string.ble_connect_failed));
                cardActivity.disconnectBle();
                break;
            case 17:
                cardActivity.cancelConnectTimer();
                if(cardActivity.getConnectDialog()!=null){
                    cardActivity.getConnectDialog().dismiss();
                }
                cardActivity.clearFirstConnected();
                cardActivity.showToastShort(cardActivity.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                cardActivity.disconnectBle();
                break;
            case 7:
                cardActivity.cancelConnectTimer();
                if(cardActivity.getConnectDialog()!=null){
                    cardActivity.getConnectDialog().dismiss();
                }
                cardActivity.clearFirstConnected();
                String rfdata = (String) msg.obj;
                cardActivity.showToastShort(cardActivity.getString(R.string.rf_remote_txt_control_msg_f));
                cardActivity.disconnectBle();
                cardActivity.showConnectDialog();

                break;
            default:
                break;
        }
        // Every case reaches this call except the two catch paths that return early.
        super.handleMessage(msg);
    }
}
