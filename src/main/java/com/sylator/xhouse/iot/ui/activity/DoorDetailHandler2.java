/*
 * Reacts on the UI thread to messages about one smart door lock that has both Wi-Fi and Bluetooth:
 * server replies (device details, operation log, card lists, delete results), Bluetooth
 * notification strings, connection failures and a forced logout. Each message code picks one
 * branch of handleMessage, which reads and writes state kept on the owning activity. Message 0
 * stores the device record and the Bluetooth id (bleId). Message 6 later compares incoming
 * notifications against that id. Messages 20 and 23 load card lists, then start the sync and
 * choose-card exchanges. Message 6 continues those exchanges by sending the next command for each
 * reply.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;
import util.DateUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own, so any number of messages can be handled in turn as long as the
 * activity keeps its fields.
 */
public final class DoorDetailHandler2 extends Handler {
    /**
     * Strong reference to the owning activity; every branch reads its fields or calls its static
     * helpers through this.
     */
    final WifiAndBleSmartDoorDetailActivity detailActivity;

    /**
     * Messages posted before construction cannot reach this handler, so the activity must create
     * it before starting requests or Bluetooth work that report back through it.
     */
    public DoorDetailHandler2(final WifiAndBleSmartDoorDetailActivity activity) {
        this.detailActivity = activity;
    }

    /**
     * Dispatches on msg.what; msg.obj is treated as a String in every branch that reads it.
     * Branches that break fall through to super.handleMessage at the end, while branches that
     * return (failed parse, Bluetooth off, repeated disconnect) skip it.
     */
    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        Intent intent;
        switch (msg.what) {
            case 0:
                // Code 0 carries the device-detail JSON; its "result" member is the serialized
                // BluetoothControlVo.
                String result = (String) msg.obj;
                try {
                    // A malformed body or a missing "result" key throws here and is caught below,
                    // leaving the previous device record untouched.
                    JSONObject jsonObject = new JSONObject(result);
                    String content = jsonObject.getString("result");
                    WifiAndBleSmartDoorDetailActivity.setBluetoothControl(this.detailActivity, (BluetoothControlVo) WifiAndBleSmartDoorDetailActivity.getGson(this.detailActivity).fromJson(content, BluetoothControlVo.class));
                    // Gson yields null for a null or empty "result" string, so the UI is only
                    // updated when a record was actually produced.
                    if (WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity) != null) {
                        WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity = this.detailActivity;
                        wifiAndBleSmartDoorDetailActivity.setBarTitle(WifiAndBleSmartDoorDetailActivity.getBluetoothControl(wifiAndBleSmartDoorDetailActivity).getDeviceAlias());
                        // Only non-primary users (primaryUser other than 1) with both validity
                        // bounds present get the validity window copied onto the activity.
                        if (WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity).getPrimaryUser() != 1 && WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity).getValidStartTime() != null && WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity).getValidEndTime() != null) {
                            WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity2 = this.detailActivity;
                            // The end and start times are kept on the activity for use outside
                            // this handler.
                            wifiAndBleSmartDoorDetailActivity2.vlidEndTime = WifiAndBleSmartDoorDetailActivity.getBluetoothControl(wifiAndBleSmartDoorDetailActivity2).getValidEndTime();
                            WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity3 = this.detailActivity;
                            wifiAndBleSmartDoorDetailActivity3.vlidStartTime = WifiAndBleSmartDoorDetailActivity.getBluetoothControl(wifiAndBleSmartDoorDetailActivity3).getValidStartTime();
                            DateUtils.formatTimestamp(WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity).getValidStartTime(), "yyyy-MM-dd");
                            DateUtils.formatTimestamp(WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity).getValidEndTime(), "yyyy-MM-dd");
                        }
                        // Properties are key/value pairs; the loop scans them all, so if a key
                        // appears twice, the last match wins.
                        if (WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity).getProperties() != null) {
                            for (int i = 0; i < WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity).getProperties().size(); i++) {
                                // The "Switch_1" property's icon value selects the device icon
                                // drawable, with 1 as the second argument to getWifiControlIcon.
                                if (((PropertyVo) WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity).getProperties().get(i)).key.equals("Switch_1")) {
                                    WifiAndBleSmartDoorDetailActivity.getImgDeviceIcon(this.detailActivity).setBackgroundResource(CommonUtils.getWifiControlIcon(((PropertyVo) WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity).getProperties().get(i)).icon, 1));
                                }
                                // Property "1" supplies the Bluetooth id, but only when its value
                                // has more than 16 characters, so substring(2, 15) can never go
                                // out of range.
                                if (((PropertyVo) WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity).getProperties().get(i)).key.equals("1") && ((PropertyVo) WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity).getProperties().get(i)).value.length() > 16) {
                                    WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity4 = this.detailActivity;
                                    // substring(2, 15) keeps the 13 characters at indices 2
                                    // through 14; for a 17-character value, that drops the first
                                    // two and last two characters. Case 6 later builds its command
                                    // prefixes from this bleId.
                                    wifiAndBleSmartDoorDetailActivity4.bleId = ((PropertyVo) WifiAndBleSmartDoorDetailActivity.getBluetoothControl(wifiAndBleSmartDoorDetailActivity4).getProperties().get(i)).value.substring(2, 15);
                                    Log.e("bleId", this.detailActivity.bleId);
                                }
                                ((PropertyVo) WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity).getProperties().get(i)).key.equals("2");
                            }
                        }
                        // Once the record is loaded, the connect dialog opens if Bluetooth is not
                        // yet connected.
                        if (!WifiAndBleSmartDoorDetailActivity.isConnect(this.detailActivity)) {
                            WifiAndBleSmartDoorDetailActivity.showConnectDialog(this.detailActivity);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or UI failure is only printed, and the return skips
                    // super.handleMessage.
                    e.printStackTrace();
                    return;
                }
                break;
            case 1:
                // Code 1 shows the text as a toast. When it equals the "user unlinked the device"
                // string, the screen closes because the device is no longer usable.
                String result2 = (String) msg.obj;
                WifiAndBleSmartDoorDetailActivity.showToastMessage1(this.detailActivity, result2);
                if (msg.obj != null && result2.equals(this.detailActivity.getString(R.string.return_txt_user_unlink_the_device))) {
                    this.detailActivity.finish();
                    break;
                }
                break;
            case 6:
                // Code 6 carries one Bluetooth notification as a hex string. Its first two
                // characters select the command, usually followed by the device's bleId.
                String data = (String) msg.obj;
                try {
                    // bleId is stored with spaces removed; if case 0 has not set it yet, bleString
                    // stays empty and each prefix below reduces to its two-character command code.
                    String bleString = "";
                    if (!TextUtils.isEmpty(this.detailActivity.bleId)) {
                        bleString = this.detailActivity.bleId.replace(" ", "");
                    }
                    // Null, empty, and notifications starting with 0F or AA (in either case) are
                    // ignored entirely. Everything else is checked against the branches below in
                    // order.
                    if (data != null && !"".equals(data) && !data.startsWith("0F") && !data.startsWith("0f") && !data.startsWith("AA") && !data.startsWith("aa")) {
                        // An FF notification leads to deleting the device on the server, and this
                        // check comes before any id-based prefix.
                        if (data.startsWith("FF") || data.startsWith("ff")) {
                            // A network type of -1 is the only value that blocks the request; in
                            // that case nothing else happens.
                            if (NetworkUtil.getNetworkType(this.detailActivity) != -1) {
                                WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity5 = this.detailActivity;
                                // Passes 8 and 19 as the result codes, which match the branches
                                // below that show the delete-success and delete-failure toasts.
                                ApiRequests.deleteBluetoothDevice(8, 19, wifiAndBleSmartDoorDetailActivity5, WifiAndBleSmartDoorDetailActivity.getHandler(this.detailActivity), WifiAndBleSmartDoorDetailActivity.getUserId(wifiAndBleSmartDoorDetailActivity5), WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity).getId(), WifiAndBleSmartDoorDetailActivity.getToken(this.detailActivity), ((BaseActivity) this.detailActivity).TAG);
                            }
                        } else if (data.startsWith("10" + bleString) || data.startsWith("10" + bleString)) {
                            Log.e(((BaseActivity) this.detailActivity).TAG, "isSynSend=" + this.detailActivity.isSynSend);
                            // isSynSend is read and then cleared on both paths, so a "10" reply
                            // received while it is true is consumed without sending, and the next
                            // one sends again.
                            if (!this.detailActivity.isSynSend) {
                                this.detailActivity.isSynSend = false;
                                if (WifiAndBleSmartDoorDetailActivity.getBluetoothControl(this.detailActivity).getPrimaryUser() == 1) {
                                    WifiAndBleSmartDoorDetailActivity.sendSyncCommand(this.detailActivity, 1);
                                } else {
                                    WifiAndBleSmartDoorDetailActivity.sendChooseCardCommand(this.detailActivity, 1);
                                }
                            } else {
                                this.detailActivity.isSynSend = false;
                            }
                        } else if (data.startsWith("12" + bleString)) {
                            // With a non-empty cardList, the count itself is sent as the next sync
                            // index. Without one, any positive count sends sync index -1 instead.
                            if (this.detailActivity.cardList != null && this.detailActivity.cardList.size() > 0) {
                                Log.e("sssss", data.length() + "");
                                // The length check ensures substring(10, 14) has four characters;
                                // shorter replies are ignored.
                                if (data.length() >= 14) {
                                    String lastBleNum = data.substring(10, 14);
                                    Log.e("sssss", CommonUtils.hexToInt(lastBleNum) + "");
                                    if (CommonUtils.hexToInt(lastBleNum) > 0) {
                                        WifiAndBleSmartDoorDetailActivity.sendSyncCommand(this.detailActivity, CommonUtils.hexToInt(lastBleNum));
                                    }
                                }
                            } else if (data.length() >= 14 && CommonUtils.hexToInt(data.substring(10, 14)) > 0) {
                                WifiAndBleSmartDoorDetailActivity.sendSyncCommand(this.detailActivity, -1);
                            }
                        } else if (data.startsWith("40" + bleString)) {
                            if (data.length() >= 14) {
                                String lastBleNum2 = data.substring(10, 14);
                                Log.e("sssss", CommonUtils.hexToInt(lastBleNum2) + "");
                                // 65535 (FFFF) and 0 are handled separately below; every value
                                // from 1 through 65534 is treated as a card request.
                                if (CommonUtils.hexToInt(lastBleNum2) > 0 && CommonUtils.hexToInt(lastBleNum2) != 65535) {
                                    // The card number is 1-based, so it must not exceed the number of stored hashes
                                    if (CommonUtils.hexToInt(lastBleNum2) <= this.detailActivity.hash.size()) {
                                        // Card n uses hash entry n - 1. For example, "0003" sends
                                        // hash.get(2), converted to hex and spaced before sending.
                                        String adr = codec.HexCodec.bytesToHex(this.detailActivity.hash.get(CommonUtils.hexToInt(lastBleNum2) - 1));
                                        Log.e("string", CommonUtils.formatHexSpaced(adr));
                                        this.detailActivity.sendCardData(CommonUtils.hexToInt(lastBleNum2), CommonUtils.formatHexSpaced(adr));
                                    } else {
                                        // A number beyond the stored hashes still gets an answer,
                                        // sent with empty card data.
                                        this.detailActivity.sendCardData(CommonUtils.hexToInt(lastBleNum2), "");
                                    }
                                } else if (CommonUtils.hexToInt(lastBleNum2) == 0) {
                                    WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity6 = this.detailActivity;
                                    WifiAndBleSmartDoorDetailActivity.showToastMessage2(wifiAndBleSmartDoorDetailActivity6, wifiAndBleSmartDoorDetailActivity6.getResources().getString(R.string.update_txt_success));
                                } else if (CommonUtils.hexToInt(lastBleNum2) == 65535) {
                                    WifiAndBleSmartDoorDetailActivity.showUpgradeFailedToast(this.detailActivity);
                                }
                            }
                        } else if (data.startsWith("13" + bleString) || data.startsWith("14" + bleString)) {
                            this.detailActivity.cancelConnectTimer();
                            if (WifiAndBleSmartDoorDetailActivity.getConnectDialog(this.detailActivity) != null) {
                                WifiAndBleSmartDoorDetailActivity.getConnectDialog(this.detailActivity).dismiss();
                            }
                            if (WifiAndBleSmartDoorDetailActivity.getDialogDeConnectd(this.detailActivity) != null && WifiAndBleSmartDoorDetailActivity.getDialogDeConnectd(this.detailActivity).isShowing()) {
                                WifiAndBleSmartDoorDetailActivity.getDialogDeConnectd(this.detailActivity).dismiss();
                                WifiAndBleSmartDoorDetailActivity.getDialogDeConnectd(this.detailActivity).cancel();
                            }
                            // Each reply of at least 14 characters advances sycnNum by one and
                            // requests that choose-card index. The exchange therefore runs for as
                            // long as the lock keeps replying.
                            if (data.length() >= 14) {
                                this.detailActivity.sycnNum++;
                                Log.e("发送sycnNum", this.detailActivity.sycnNum + "");
                                WifiAndBleSmartDoorDetailActivity.sendChooseCardCommand(this.detailActivity, this.detailActivity.sycnNum);
                            }
                        } else if (data.length() > 12) {
                            int lastBleNum3 = Integer.parseInt(data.substring(10, 12));
                            WifiAndBleSmartDoorDetailActivity.noop(this.detailActivity);
                            // With a network, the action is logged to the server with value "1",
                            // and the reply comes back through the activity's handler.
                            if (NetworkUtil.getNetworkType(this.detailActivity) != -1) {
                                WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity8 = this.detailActivity;
                                ApiRequests.uploadBluetoothControlLog(wifiAndBleSmartDoorDetailActivity8, WifiAndBleSmartDoorDetailActivity.getHandler(wifiAndBleSmartDoorDetailActivity8), WifiAndBleSmartDoorDetailActivity.getUserId(this.detailActivity), WifiAndBleSmartDoorDetailActivity.getBluetoothDeviceId(this.detailActivity), WifiAndBleSmartDoorDetailActivity.getToken(this.detailActivity), "1", ((BaseActivity) this.detailActivity).TAG);
                            } else {
                                WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity7 = this.detailActivity;
                                // Without a network, the upload is skipped and only the
                                // control-success toast appears.
                                WifiAndBleSmartDoorDetailActivity.showToastMessage15(wifiAndBleSmartDoorDetailActivity7, wifiAndBleSmartDoorDetailActivity7.getString(R.string.rf_remote_txt_control_msg_s));
                            }
                        }
                    }
                } catch (Exception e2) {
                    // Any exception in this branch, including a null device record or a bad
                    // number, shows the sync-failed toast and skips super.handleMessage.
                    WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity14 = this.detailActivity;
                    WifiAndBleSmartDoorDetailActivity.showToastMessage10(wifiAndBleSmartDoorDetailActivity14, wifiAndBleSmartDoorDetailActivity14.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                    return;
                }
                break;
            case 7:
                // Codes 7, 16 and 17 share one teardown: stop the connect timer, close the dialog,
                // clear the first-connected state, show a toast, release the controller. They
                // differ only in the toast text, and only code 7 reopens the connect dialog for a
                // retry.
                this.detailActivity.cancelConnectTimer();
                if (WifiAndBleSmartDoorDetailActivity.getConnectDialog(this.detailActivity) != null) {
                    WifiAndBleSmartDoorDetailActivity.getConnectDialog(this.detailActivity).dismiss();
                }
                WifiAndBleSmartDoorDetailActivity.clearFirstConnected(this.detailActivity);
                String fail = (String) msg.obj;
                WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity15 = this.detailActivity;
                WifiAndBleSmartDoorDetailActivity.showToastMessage11(wifiAndBleSmartDoorDetailActivity15, wifiAndBleSmartDoorDetailActivity15.getString(R.string.rf_remote_txt_control_msg_f));
                // The controller is released before the connect dialog reopens, so a retry starts
                // from a released controller.
                this.detailActivity.releaseController();
                WifiAndBleSmartDoorDetailActivity.showConnectDialog(this.detailActivity);
                break;
            case 8:
                String fail2 = (String) msg.obj;
                WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity16 = this.detailActivity;
                // Code 8 reports a successful device delete: after the toast, every activity
                // except the main one is closed, and then this one.
                WifiAndBleSmartDoorDetailActivity.showToastMessage3(wifiAndBleSmartDoorDetailActivity16, wifiAndBleSmartDoorDetailActivity16.getString(R.string.device_set_txt_delete_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                this.detailActivity.finish();
                break;
            case 10:
                try {
                    // Code 10 carries the operation log as a JSON list under "result".
                    String result3 = (String) msg.obj;
                    JSONObject jo = new JSONObject(result3);
                    String content2 = jo.getString("result");
                    WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity17 = this.detailActivity;
                    WifiAndBleSmartDoorDetailActivity.setOperateList(wifiAndBleSmartDoorDetailActivity17, (List) WifiAndBleSmartDoorDetailActivity.getGson(wifiAndBleSmartDoorDetailActivity17).fromJson(content2, new RfRcOperateListToken(this).getType()));
                    // An existing adapter receives the new list in place; the first time, a new
                    // RfRcLogAdapter is built from it and stored on the activity.
                    if (WifiAndBleSmartDoorDetailActivity.getAdapter(this.detailActivity) != null) {
                        WifiAndBleSmartDoorDetailActivity.getAdapter(this.detailActivity).setDatas(WifiAndBleSmartDoorDetailActivity.getOperateList(this.detailActivity));
                        break;
                    } else {
                        WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity18 = this.detailActivity;
                        WifiAndBleSmartDoorDetailActivity.setAdapter(wifiAndBleSmartDoorDetailActivity18, new RfRcLogAdapter(wifiAndBleSmartDoorDetailActivity18, WifiAndBleSmartDoorDetailActivity.getOperateList(wifiAndBleSmartDoorDetailActivity18)));
                        break;
                    }
                } catch (JSONException e3) {
                    // A bad body is only printed; the previous list and adapter stay as they were.
                    e3.printStackTrace();
                }
                break;
            case 3:
            case 11:
                // Codes 3 and 11 both show msg.obj as an error; code 222 below also re-posts its
                // parse errors with code 3.
                String error = (String) msg.obj;
                WifiAndBleSmartDoorDetailActivity.showErrorMessage(this.detailActivity, error);
                break;
            case 16:
                this.detailActivity.cancelConnectTimer();
                if (WifiAndBleSmartDoorDetailActivity.getConnectDialog(this.detailActivity) != null) {
                    WifiAndBleSmartDoorDetailActivity.getConnectDialog(this.detailActivity).dismiss();
                }
                WifiAndBleSmartDoorDetailActivity.clearFirstConnected(this.detailActivity);
                WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity19 = this.detailActivity;
                WifiAndBleSmartDoorDetailActivity.showToastMessage13(wifiAndBleSmartDoorDetailActivity19, wifiAndBleSmartDoorDetailActivity19.getString(R.string.ble_connect_failed));
                this.detailActivity.releaseController();
                break;
            case 17:
                this.detailActivity.cancelConnectTimer();
                if (WifiAndBleSmartDoorDetailActivity.getConnectDialog(this.detailActivity) != null) {
                    WifiAndBleSmartDoorDetailActivity.getConnectDialog(this.detailActivity).dismiss();
                }
                WifiAndBleSmartDoorDetailActivity.clearFirstConnected(this.detailActivity);
                WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity20 = this.detailActivity;
                WifiAndBleSmartDoorDetailActivity.showToastMessage12(wifiAndBleSmartDoorDetailActivity20, wifiAndBleSmartDoorDetailActivity20.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                this.detailActivity.releaseController();
                break;
            case 19:
                String fail3 = (String) msg.obj;
                WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity21 = this.detailActivity;
                // Code 19 reports a failed device delete and only shows a toast; the screen stays
                // open.
                WifiAndBleSmartDoorDetailActivity.showToastMessage8(wifiAndBleSmartDoorDetailActivity21, wifiAndBleSmartDoorDetailActivity21.getString(R.string.device_set_txt_delete_f));
                break;
            case 20:
                // Code 20 carries the card list under result.list; cardList is set before any
                // connection check, so the "12" branch in case 6 can read it.
                String chooseCard = (String) msg.obj;
                try {
                    JSONObject jo2 = new JSONObject(chooseCard);
                    JSONObject jsonObject2 = jo2.getJSONObject("result");
                    String content3 = jsonObject2.getString("list");
                    this.detailActivity.cardList = (List) WifiAndBleSmartDoorDetailActivity.getGson(this.detailActivity).fromJson(content3, new BleCardListTypeToken7(this).getType());
                    // A null or empty device address means no link, so the status text is set to
                    // off in white and the connect dialog opens.
                    if (WifiAndBleSmartDoorDetailActivity.getAddress(this.detailActivity) == null || "".equals(WifiAndBleSmartDoorDetailActivity.getAddress(this.detailActivity))) {
                        Log.e("蓝牙连接", "连接已断开430");
                        WifiAndBleSmartDoorDetailActivity.setIsConnect(this.detailActivity, false);
                        WifiAndBleSmartDoorDetailActivity.getTvBluetoothStatus(this.detailActivity).setText(this.detailActivity.getString(R.string.lock_or_bluetooth_txt_status) + this.detailActivity.getString(R.string.lock_or_bluetooth_txt_off));
                        WifiAndBleSmartDoorDetailActivity.getTvBluetoothStatus(this.detailActivity).setTextColor(this.detailActivity.getResources().getColor(R.color.white));
                        WifiAndBleSmartDoorDetailActivity.showConnectDialog(this.detailActivity);
                    }
                    // With Bluetooth switched off, the system enable request starts with request
                    // code 10, and the sync is not started.
                    if (!WifiAndBleSmartDoorDetailActivity.isBleIsOpen(this.detailActivity)) {
                        WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity22 = this.detailActivity;
                        WifiAndBleSmartDoorDetailActivity.showToastMessage4(wifiAndBleSmartDoorDetailActivity22, wifiAndBleSmartDoorDetailActivity22.getString(R.string.add_device_txt_must_open_ble));
                        intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        this.detailActivity.startActivityForResult(intent, 10);
                        return;
                    } else {
                        // reconnect allows one retry. On the first disconnected call, the dialog
                        // opens, reconnect becomes 1, and sync command 0 is still sent. On the
                        // next disconnected call, reconnect resets to 0 and the branch stops with
                        // a toast.
                        if (!WifiAndBleSmartDoorDetailActivity.isConnect(this.detailActivity)) {
                            if (this.detailActivity.reconnect != 0) {
                                this.detailActivity.reconnect = 0;
                                WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity23 = this.detailActivity;
                                WifiAndBleSmartDoorDetailActivity.showToastMessage5(wifiAndBleSmartDoorDetailActivity23, wifiAndBleSmartDoorDetailActivity23.getString(R.string.add_bluetooth_disconnected));
                                return;
                            } else {
                                WifiAndBleSmartDoorDetailActivity.showConnectDialog(this.detailActivity);
                                this.detailActivity.reconnect++;
                            }
                        }
                        // Sync command 0 starts the exchange that the "10", "12" and "40" replies
                        // in case 6 then continue.
                        WifiAndBleSmartDoorDetailActivity.sendSyncCommand(this.detailActivity, 0);
                        break;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    // Any failure is printed and logged with the activity's tag, and the return
                    // skips super.handleMessage.
                    CameraLogUtils.appendErrorAndLog(e4, new StringBuilder("Exception: "), ((BaseActivity) this.detailActivity).TAG);
                    return;
                }
            case 23:
                String chooseCard2 = (String) msg.obj;
                try {
                    JSONObject jo3 = new JSONObject(chooseCard2);
                    JSONObject jsonObject3 = jo3.getJSONObject("result");
                    String content4 = jsonObject3.getString("list");
                    // Code 23 mirrors code 20 but fills chooseCardList and starts the choose-card
                    // exchange. It shares the same reconnect counter, so a retry used by one code
                    // counts for the other.
                    this.detailActivity.chooseCardList = (List) WifiAndBleSmartDoorDetailActivity.getGson(this.detailActivity).fromJson(content4, new BleCardListType2(this).getType());
                    if (WifiAndBleSmartDoorDetailActivity.getAddress(this.detailActivity) == null || "".equals(WifiAndBleSmartDoorDetailActivity.getAddress(this.detailActivity))) {
                        Log.e("ssss", "addres477s");
                        WifiAndBleSmartDoorDetailActivity.setIsConnect(this.detailActivity, false);
                        WifiAndBleSmartDoorDetailActivity.getTvBluetoothStatus(this.detailActivity).setText(this.detailActivity.getString(R.string.lock_or_bluetooth_txt_status) + this.detailActivity.getString(R.string.lock_or_bluetooth_txt_off));
                        WifiAndBleSmartDoorDetailActivity.getTvBluetoothStatus(this.detailActivity).setTextColor(this.detailActivity.getResources().getColor(R.color.white));
                        WifiAndBleSmartDoorDetailActivity.showConnectDialog(this.detailActivity);
                    }
                    if (!WifiAndBleSmartDoorDetailActivity.isBleIsOpen(this.detailActivity)) {
                        WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity24 = this.detailActivity;
                        WifiAndBleSmartDoorDetailActivity.showToastMessage6(wifiAndBleSmartDoorDetailActivity24, wifiAndBleSmartDoorDetailActivity24.getString(R.string.add_device_txt_must_open_ble));
                        intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        this.detailActivity.startActivityForResult(intent, 10);
                        return;
                    } else {
                        if (!WifiAndBleSmartDoorDetailActivity.isConnect(this.detailActivity)) {
                            if (this.detailActivity.reconnect != 0) {
                                this.detailActivity.reconnect = 0;
                                WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity25 = this.detailActivity;
                                WifiAndBleSmartDoorDetailActivity.showToastMessage7(wifiAndBleSmartDoorDetailActivity25, wifiAndBleSmartDoorDetailActivity25.getString(R.string.add_bluetooth_disconnected));
                                return;
                            } else {
                                WifiAndBleSmartDoorDetailActivity.showConnectDialog(this.detailActivity);
                                this.detailActivity.reconnect++;
                            }
                        }
                        // Choose-card command 0 starts the exchange that the "13" and "14" replies
                        // in case 6 continue by advancing sycnNum.
                        WifiAndBleSmartDoorDetailActivity.sendChooseCardCommand(this.detailActivity, 0);
                        break;
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e5, new StringBuilder("Exception: "), ((BaseActivity) this.detailActivity).TAG);
                    return;
                }
            case 222:
                String result4 = (String) msg.obj;
                try {
                    // The reply is parsed only to check it is valid JSON. On success, a toast
                    // shows and a Bluetooth connection starts.
                    new JSONObject(result4);
                    WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity26 = this.detailActivity;
                    WifiAndBleSmartDoorDetailActivity.showToastMessage14(wifiAndBleSmartDoorDetailActivity26, wifiAndBleSmartDoorDetailActivity26.getString(R.string.rf_remote_txt_control_msg_s));
                    WifiAndBleSmartDoorDetailActivity.triggerBleConnect(this.detailActivity);
                } catch (Exception e6) {
                    // An invalid body is re-posted to the activity's handler as code 3, so its
                    // message is shown as an error.
                    CommonUtils.sendHandlerMessage(WifiAndBleSmartDoorDetailActivity.getHandler(this.detailActivity), e6.getMessage(), 3);
                }
                break;
            case 10000123:
                // Code 10000123 forces a logout: the link is closed, msg.obj is shown as a toast,
                // and the stored token and userId are cleared before logging out.
                this.detailActivity.cancelConnectTimer();
                if (WifiAndBleSmartDoorDetailActivity.getConnectDialog(this.detailActivity) != null) {
                    WifiAndBleSmartDoorDetailActivity.getConnectDialog(this.detailActivity).dismiss();
                }
                Log.e("蓝牙连接", "连接已断开527");
                WifiAndBleSmartDoorDetailActivity.setIsConnect(this.detailActivity, false);
                String text = (String) msg.obj;
                Toast.makeText(this.detailActivity, text, Toast.LENGTH_SHORT).show();
                // Both values are overwritten with an empty string and committed together, so a
                // later launch does not find the old session.
                WifiAndBleSmartDoorDetailActivity.getEditor(this.detailActivity).putString("token", "");
                WifiAndBleSmartDoorDetailActivity.getEditor(this.detailActivity).putString("userId", "");
                WifiAndBleSmartDoorDetailActivity.getEditor(this.detailActivity).commit();
                CommonUtils.logout(this.detailActivity);
                break;
        }
        // Reached only by branches that break; Handler's own handleMessage does nothing, so this
        // call adds no behavior of its own.
        super.handleMessage(msg);
    }
}
