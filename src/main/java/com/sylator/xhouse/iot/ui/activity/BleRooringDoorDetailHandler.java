/*
 * Dispatches the results of server requests and BLE callbacks, each identified by msg.what, onto
 * one BleRooringDoorDetailActivity, reading and writing its fields and views through the
 * activity's static accessors. A device-detail reply (what 0) fills the activity's
 * BluetoothControlVo, which later cases read for the primary-user flag, id and device id. A
 * card-list reply (what 20 or 23) checks Bluetooth and the connection and then starts a sync. The
 * device's replies (what 6) then drive each further step through sendSyncCommand or
 * sendChosenCards. Other cases handle connect failures, deletion, firmware checks, operation logs
 * and logout.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;
import format.HexStringUtils;
import firmware.update.FirmwareUtils;
import util.DateUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BleRooringDoorDetailHandler extends Handler {
    /**
     * The activity every case reads and writes; all UI and state changes go through it, so
     * messages must be handled on the thread that owns its views.
     */
    final BleRooringDoorDetailActivity this$0;

    public BleRooringDoorDetailHandler(BleRooringDoorDetailActivity activity) {
        this.this$0 = activity;
    }

    /**
     * Cases that end in return skip the super.handleMessage call at the end, while every break
     * reaches it; unknown what values fall through the switch untouched.
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Device-detail reply: msg.obj is a JSON string whose "result" member is parsed by the
            // activity's Gson into a BluetoothControlVo and stored on the activity before anything
            // reads it.
            case 0:
                String result = (String) msg.obj;
                try {
                    JSONObject jo = new JSONObject(result);
                    String l = jo.getString("result");
                    BluetoothControlVo cameraVo = (BluetoothControlVo) BleRooringDoorDetailActivity.getGson(this.this$0).fromJson(l, BluetoothControlVo.class);
                    BleRooringDoorDetailActivity.setBluetoothControl(this.this$0, cameraVo);
                    // A null result from Gson, for example a JSON null "result", leaves the screen
                    // untouched; a missing "result" key throws and is only printed by the catch
                    // below.
                    if (BleRooringDoorDetailActivity.getBluetoothControl(this.this$0) != null) {
                        this.this$0.setBarTitle(BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getDeviceAlias());
                        // A primary user (value 1) gets the share row, and any other value gets
                        // the add-card row; the validity text is hidden in both branches, though
                        // the non-primary branch still fills in its text and colour.
                        if (BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getPrimaryUser() == 1) {
                            BleRooringDoorDetailActivity.getLlShare(this.this$0).setVisibility(View.VISIBLE);
                            BleRooringDoorDetailActivity.getLlAddcard(this.this$0).setVisibility(View.GONE);
                            BleRooringDoorDetailActivity.getTvValidTime(this.this$0).setVisibility(View.GONE);
                        } else {
                            BleRooringDoorDetailActivity.getLlShare(this.this$0).setVisibility(View.GONE);
                            BleRooringDoorDetailActivity.getLlAddcard(this.this$0).setVisibility(View.VISIBLE);
                            BleRooringDoorDetailActivity.getTvValidTime(this.this$0).setVisibility(View.GONE);
                            // Runs only when both validity timestamps are present, since each is
                            // passed to DateUtils.formatTimestamp and compared with the clock
                            // below.
                            if (!(BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getValidStartTime() == null || BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getValidEndTime() == null)) {
                                this.this$0.vlidEndTime = BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getValidEndTime();
                                this.this$0.vlidStartTime = BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getValidStartTime();
                                String start = DateUtils.formatTimestamp(BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getValidStartTime(), "yyyy-MM-dd");
                                String end = DateUtils.formatTimestamp(BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getValidEndTime(), "yyyy-MM-dd");
                                BleRooringDoorDetailActivity.getTvValidTime(this.this$0).setText(this.this$0.getResources().getString(R.string.ble_validity_period) + start + "~" + end);
                                // An end date formatted with a year starting "2099" replaces the
                                // start~end range with the addcardtime2 string.
                                if (end.startsWith("2099")) {
                                    BleRooringDoorDetailActivity.getTvValidTime(this.this$0).setText(this.this$0.getResources().getString(R.string.addcardtime2));
                                } else {
                                    BleRooringDoorDetailActivity.getTvValidTime(this.this$0).setText(this.this$0.getResources().getString(R.string.ble_validity_period) + start + "~" + end);
                                }
                                // White marks a timestamp outside the validity window, and
                                // equality at either edge counts as outside; green marks now
                                // strictly between start and end.
                                if (System.currentTimeMillis() <= BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getValidStartTime() || System.currentTimeMillis() >= BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getValidEndTime()) {
                                    BleRooringDoorDetailActivity.getTvValidTime(this.this$0).setTextColor(this.this$0.getResources().getColor(R.color.white));
                                } else {
                                    BleRooringDoorDetailActivity.getTvValidTime(this.this$0).setTextColor(this.this$0.getResources().getColor(R.color.green));
                                }
                            }
                        }
                        if (BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getProperties() != null) {
                            // Scans every property. A "Switch_1" entry supplies the icon that,
                            // with doorStatus, picks the device image; a "1" entry supplies bleId.
                            for (int i = 0; i < BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getProperties().size(); i++) {
                                if (BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getProperties().get(i).key.equals("Switch_1")) {
                                    this.this$0.deviceIcon = BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getProperties().get(i).icon;
                                    BleRooringDoorDetailActivity.getImgDeviceIcon(this.this$0).setBackgroundResource(CommonUtils.getWifiControlStateIcon(BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getProperties().get(i).icon, this.this$0.doorStatus));
                                }
                                // bleId is the 13 characters at indexes 2 to 14 of the value,
                                // taken only when the value is longer than 16 characters; for a
                                // 20-character value, characters 15 to 19 are dropped.
                                if (BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getProperties().get(i).key.equals("1") && BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getProperties().get(i).value.length() > 16) {
                                    this.this$0.bleId = BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getProperties().get(i).value.substring(2, 15);
                                    Log.e("bleId", this.this$0.bleId);
                                }
                                if (BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getProperties().get(i).key.equals("2")) {
                                }
                            }
                        }
                        Log.e("isShowUpData", "" + this.this$0.isShowUpData);
                        // isShowUpData is set before refreshDeviceData runs, so only the first
                        // detail reply refreshes device data; nothing in this handler clears the
                        // flag.
                        if (!this.this$0.isShowUpData) {
                            this.this$0.isShowUpData = true;
                            BleRooringDoorDetailActivity.refreshDeviceData(this.this$0);
                        }
                        // A detail reply that finds the BLE link down starts a connection attempt.
                        if (!BleRooringDoorDetailActivity.isConnected(this.this$0)) {
                            BleRooringDoorDetailActivity.triggerConnect(this.this$0);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            // Generic message toast. When the text equals the user-unlinked string, the activity
            // is closed.
            case 1:
                String msg1 = (String) msg.obj;
                BleRooringDoorDetailActivity.showToastVariant1(this.this$0, msg1);
                if (msg1 != null && msg1.equals(this.this$0.getString(R.string.return_txt_user_unlink_the_device))) {
                    this.this$0.finish();
                    break;
                }
                break;
            // Shows msg.obj as a toast; case 222 posts its exception text to the activity handler
            // under this code.
            case 3:
                BleRooringDoorDetailActivity.showToastVariant12(this.this$0, (String) msg.obj);
                break;
            // Every device reply is appended to tv2Str with a label and shown in tv2, so that text
            // grows with each reply before any parsing.
            case 6:
                // Data received from the BLE device, as a hex string prefixed by a command code
                String deviceEvent = (String) msg.obj;
                StringBuilder builder = new StringBuilder();
                this.this$0.tv2Str = HexStringUtils.appendWithLabel(this.this$0.tv2Str, "receivedData===", builder) + deviceEvent;
                BleRooringDoorDetailActivity.getTv2(this.this$0).setText(this.this$0.tv2Str);
                try {
                    // The spaces in bleId are removed because commands are matched on the reply's
                    // leading hex characters followed by this id; an empty bleId leaves just the
                    // two-character command code to match.
                    String deviceId = TextUtils.isEmpty(this.this$0.bleId) ? "" : this.this$0.bleId.replace(" ", "");
                    // Empty replies and those starting with "0F" are ignored, and those starting
                    // with "AA" are only logged; matching is case-insensitive for some prefixes
                    // and exact for others.
                    if (deviceEvent != null && !"".equals(deviceEvent) && !deviceEvent.startsWith("0F") && !deviceEvent.startsWith("0f")) {
                        if (!deviceEvent.startsWith("AA") && !deviceEvent.startsWith("aa")) {
                            // Door-state report: characters 10 and 11 give "01" for doorStatus 1
                            // or "00" for 0; any other pair keeps the previous status, but the
                            // icon is redrawn either way.
                            if (deviceEvent.startsWith("32")) {
                                if (deviceEvent.length() > 10) {
                                    String substring = deviceEvent.substring(10, 12);
                                    if (TextUtils.equals(substring, "01")) {
                                        this.this$0.doorStatus = 1;
                                    } else if (TextUtils.equals(substring, "00")) {
                                        this.this$0.doorStatus = 0;
                                    }
                                    BleRooringDoorDetailActivity.getImgDeviceIcon(this.this$0).setBackgroundResource(CommonUtils.getWifiControlStateIcon(this.this$0.deviceIcon, this.this$0.doorStatus).intValue());
                                }
                            } else if (deviceEvent.startsWith("FF") || deviceEvent.startsWith("ff")) {
                                if (NetworkUtil.getNetworkType(this.this$0) != -1) {
                                    ApiRequests.deleteBluetoothDevice(8, 19, this.this$0, BleRooringDoorDetailActivity.getHandler(this.this$0), BleRooringDoorDetailActivity.getUserId(this.this$0), BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getId(), BleRooringDoorDetailActivity.getToken(this.this$0), ((BaseActivity) this.this$0).TAG);
                                }
                            } else if (deviceEvent.startsWith("10" + deviceId) || deviceEvent.startsWith("10" + deviceId)) {
                                Log.e(((BaseActivity) this.this$0).TAG, "isSynSend=" + this.this$0.isSynSend);
                                if (!this.this$0.isSynSend) {
                                    this.this$0.isSynSend = false;
                                    if (BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getPrimaryUser() == 1) {
                                        BleRooringDoorDetailActivity.sendSyncCommand(this.this$0, 1);
                                    } else {
                                        BleRooringDoorDetailActivity.sendChosenCards(this.this$0, 1);
                                    }
                                } else {
                                    this.this$0.isSynSend = false;
                                }
                            } else if (deviceEvent.startsWith("12" + deviceId)) {
                                if (this.this$0.cardList != null && this.this$0.cardList.size() > 0) {
                                    Log.e("sssss", "" + deviceEvent.length());
                                    if (deviceEvent.length() >= 14) {
                                        String startSign = deviceEvent.substring(10, 14);
                                        Log.e("sssss", "" + CommonUtils.hexToInt(startSign));
                                        if (CommonUtils.hexToInt(startSign) > 0) {
                                            BleRooringDoorDetailActivity.sendSyncCommand(this.this$0, CommonUtils.hexToInt(startSign));
                                        }
                                    }
                                } else if (deviceEvent.length() >= 14 && CommonUtils.hexToInt(deviceEvent.substring(10, 14)) > 0) {
                                    BleRooringDoorDetailActivity.sendSyncCommand(this.this$0, -1);
                                }
                            } else if (deviceEvent.startsWith("13" + deviceId) || deviceEvent.startsWith("14" + deviceId)) {
                                this.this$0.cancelConnectTimer();
                                if (BleRooringDoorDetailActivity.getConnectDialog(this.this$0) != null) {
                                    BleRooringDoorDetailActivity.getConnectDialog(this.this$0).dismiss();
                                }
                                if (!(BleRooringDoorDetailActivity.getDisconnectDialog(this.this$0) == null || !BleRooringDoorDetailActivity.getDisconnectDialog(this.this$0).isShowing())) {
                                    BleRooringDoorDetailActivity.getDisconnectDialog(this.this$0).dismiss();
                                    BleRooringDoorDetailActivity.getDisconnectDialog(this.this$0).cancel();
                                }
                                // Each reply of 14 or more characters advances sycnNum by one and
                                // sends that number; if sycnNum was 2, sendChosenCards receives 3.
                                if (deviceEvent.length() >= 14) {
                                    this.this$0.sycnNum++;
                                    Log.e("发送sycnNum", "" + this.this$0.sycnNum);
                                    BleRooringDoorDetailActivity.sendChosenCards(this.this$0, this.this$0.sycnNum);
                                }
                            } else if ((deviceEvent.startsWith("0C" + deviceId) || deviceEvent.startsWith("0c" + deviceId)) && deviceEvent.length() > 12) {
                                // The two characters at index 10 and 11 are parsed as a hex
                                // int. A non-hex pair throws NumberFormatException, which the
                                // catch below reports as a sync failure toast.
                                int type = Integer.parseInt(deviceEvent.substring(10, 12), 16);
                                // The parsed code picks the action text; for the pair "0A" the
                                // type is 10. With a network, the action is uploaded as a control
                                // log, and without one a toast is shown instead.
                                String actionType = BleRooringDoorDetailActivity.getSwitchText(this.this$0, type);
                                if (NetworkUtil.getNetworkType(this.this$0) != -1) {
                                    ApiRequests.uploadBluetoothControlLog(this.this$0, BleRooringDoorDetailActivity.getHandler(this.this$0), BleRooringDoorDetailActivity.getUserId(this.this$0), BleRooringDoorDetailActivity.getBleDeviceId(this.this$0), BleRooringDoorDetailActivity.getToken(this.this$0), actionType, ((BaseActivity) this.this$0).TAG);
                                } else {
                                    BleRooringDoorDetailActivity.showToastVariant2(this.this$0, this.this$0.getString(R.string.rf_remote_txt_control_msg_s));
                                }
                            }
                        } else {
                            Log.e("famhuiaa", "aaaa");
                        }
                    }
                } catch (Exception e2) {
                    // Any failure while parsing or acting on a reply, including bad substrings or
                    // a null BluetoothControlVo, is logged and shown as a sync-failure toast; the
                    // return skips the super call.
                    Log.e(HexStringUtils.appendWithLabel(((BaseActivity) this.this$0).TAG, "error111", new StringBuilder()), e2.toString());
                    BleRooringDoorDetailActivity.showToastVariant9(this.this$0, this.this$0.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                    return;
                }
                break;
            // Control failure: cancels the connect timer, dismisses the connect dialog, clears the
            // first-connected state and disconnects, then immediately starts a new connection
            // attempt.
            case 7:
                this.this$0.cancelConnectTimer();
                if (BleRooringDoorDetailActivity.getConnectDialog(this.this$0) != null) {
                    BleRooringDoorDetailActivity.getConnectDialog(this.this$0).dismiss();
                }
                BleRooringDoorDetailActivity.clearFirstConnected(this.this$0);
                String msg7 = (String) msg.obj;
                BleRooringDoorDetailActivity.showToastVariant8(this.this$0, this.this$0.getString(R.string.rf_remote_txt_control_msg_f));
                this.this$0.disconnectBle();
                BleRooringDoorDetailActivity.triggerConnect(this.this$0);
                break;
            // Deletion succeeded: every activity except the main one is finished through
            // ActivityStackManager, then this activity is finished too.
            case 8:
                String msg8 = (String) msg.obj;
                BleRooringDoorDetailActivity.showToastVariant13(this.this$0, this.this$0.getString(R.string.device_set_txt_delete_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                this.this$0.finish();
                break;
            // Operation-log reply: the "result" array becomes the activity's operate list, and the
            // adapter is created on first use or given the new list on later replies.
            case 10:
                try {
                    String result2 = (String) msg.obj;
                    String l2 = new JSONObject(result2).getString("result");
                    BleRooringDoorDetailActivity.setOperateList(this.this$0, (List) BleRooringDoorDetailActivity.getGson(this.this$0).fromJson(l2, new RfRCOperateListTypeOne(this).getType()));
                    if (BleRooringDoorDetailActivity.getAdapter(this.this$0) == null) {
                        BleRooringDoorDetailActivity.setAdapter(this.this$0, new RfRcLogAdapter(this.this$0, BleRooringDoorDetailActivity.getOperateList(this.this$0)));
                        break;
                    } else {
                        BleRooringDoorDetailActivity.getAdapter(this.this$0).setDatas(BleRooringDoorDetailActivity.getOperateList(this.this$0));
                        break;
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    break;
                }
            case 11:
                BleRooringDoorDetailActivity.showToastVariant12(this.this$0, (String) msg.obj);
                break;
            // Connect failure: the same cleanup as case 7 with a connect-failed toast, but no new
            // connection attempt follows.
            case 16:
                this.this$0.cancelConnectTimer();
                if (BleRooringDoorDetailActivity.getConnectDialog(this.this$0) != null) {
                    BleRooringDoorDetailActivity.getConnectDialog(this.this$0).dismiss();
                }
                BleRooringDoorDetailActivity.clearFirstConnected(this.this$0);
                BleRooringDoorDetailActivity.showToastVariant10(this.this$0, this.this$0.getString(R.string.ble_connect_failed));
                this.this$0.disconnectBle();
                break;
            // Sync failure: the same cleanup as case 16 with the sync-failure toast and no
            // reconnect.
            case 17:
                this.this$0.cancelConnectTimer();
                if (BleRooringDoorDetailActivity.getConnectDialog(this.this$0) != null) {
                    BleRooringDoorDetailActivity.getConnectDialog(this.this$0).dismiss();
                }
                BleRooringDoorDetailActivity.clearFirstConnected(this.this$0);
                BleRooringDoorDetailActivity.showToastVariant7(this.this$0, this.this$0.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                this.this$0.disconnectBle();
                break;
            // Firmware-version reply, passed with the device id, device type and primary-user flag
            // to FirmwareUtils.checkFirmwareUpdate. Any exception, including a BluetoothControlVo
            // not loaded yet, is dropped without a message.
            case 18:
                String result3 = (String) msg.obj;
                try {
                    int primaryUser = BleRooringDoorDetailActivity.getBluetoothControl(this.this$0).getPrimaryUser();
                    FirmwareUtils.checkFirmwareUpdate(this.this$0, result3, "" + BleRooringDoorDetailActivity.getBleDeviceId(this.this$0), BleRooringDoorDetailActivity.getDeviceType(this.this$0), primaryUser, true);
                    break;
                } catch (Exception e4) {
                    break;
                }
            // Deletion failed: only a failure toast is shown, and the activity stays open.
            case 19:
                String msg19 = (String) msg.obj;
                BleRooringDoorDetailActivity.showToastVariant6(this.this$0, this.this$0.getString(R.string.device_set_txt_delete_f));
                break;
            // Card-list reply: the list under result.list replaces cardList, which the "12" device
            // replies in case 6 check later.
            case 20:
                String result4 = (String) msg.obj;
                try {
                    String l3 = new JSONObject(result4).getJSONObject("result").getString("list");
                    this.this$0.cardList = (List) BleRooringDoorDetailActivity.getGson(this.this$0).fromJson(l3, new BleCardListToken3(this).getType());
                    // A null or empty device address marks the link as off in the status text and
                    // starts a connection attempt before the Bluetooth checks below.
                    if (BleRooringDoorDetailActivity.getAddress(this.this$0) == null || "".equals(BleRooringDoorDetailActivity.getAddress(this.this$0))) {
                        Log.e("蓝牙连接", "连接已断开430");
                        BleRooringDoorDetailActivity.setConnect(this.this$0, false);
                        BleRooringDoorDetailActivity.getTvBluetoothStatus(this.this$0).setText(this.this$0.getString(R.string.lock_or_bluetooth_txt_status) + this.this$0.getString(R.string.lock_or_bluetooth_txt_off));
                        BleRooringDoorDetailActivity.getTvBluetoothStatus(this.this$0).setTextColor(this.this$0.getResources().getColor(R.color.white));
                        BleRooringDoorDetailActivity.triggerConnect(this.this$0);
                    }
                    // With Bluetooth off, the system enable dialog is requested with request code
                    // 10 and the sync is abandoned.
                    if (!BleRooringDoorDetailActivity.isBleOpen(this.this$0)) {
                        BleRooringDoorDetailActivity.showToastVariant14(this.this$0, this.this$0.getString(R.string.add_device_txt_must_open_ble));
                        this.this$0.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 10);
                        return;
                    }
                    if (!BleRooringDoorDetailActivity.isConnected(this.this$0)) {
                        // reconnect alternates between 0 and 1. On the first reply while
                        // disconnected, a connection is triggered and the sync command is still
                        // sent below. On the next such reply, the counter resets to 0 and a
                        // disconnected toast ends the case without sending.
                        if (this.this$0.reconnect == 0) {
                            BleRooringDoorDetailActivity.triggerConnect(this.this$0);
                            this.this$0.reconnect++;
                        } else {
                            this.this$0.reconnect = 0;
                            BleRooringDoorDetailActivity.showToastVariant3(this.this$0, this.this$0.getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                    }
                    // Sync starts with argument 0; later steps are driven by the device's "10",
                    // "12" and "13"/"14" replies in case 6.
                    BleRooringDoorDetailActivity.sendSyncCommand(this.this$0, 0);
                    break;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    CameraLogUtils.logException(e5, new StringBuilder("Exception: "), ((BaseActivity) this.this$0).TAG);
                    return;
                }
            // Chosen-card reply: the same checks as case 20 with the same reconnect counter, but
            // it fills chooseCardList and starts with sendChosenCards with 0.
            case 23:
                String result5 = (String) msg.obj;
                try {
                    String l4 = new JSONObject(result5).getJSONObject("result").getString("list");
                    this.this$0.chooseCardList = (List) BleRooringDoorDetailActivity.getGson(this.this$0).fromJson(l4, new BleCardListTypeToken16(this).getType());
                    if (BleRooringDoorDetailActivity.getAddress(this.this$0) == null || "".equals(BleRooringDoorDetailActivity.getAddress(this.this$0))) {
                        Log.e("ssss", "addres477s");
                        BleRooringDoorDetailActivity.setConnect(this.this$0, false);
                        BleRooringDoorDetailActivity.getTvBluetoothStatus(this.this$0).setText(this.this$0.getString(R.string.lock_or_bluetooth_txt_status) + this.this$0.getString(R.string.lock_or_bluetooth_txt_off));
                        BleRooringDoorDetailActivity.getTvBluetoothStatus(this.this$0).setTextColor(this.this$0.getResources().getColor(R.color.white));
                        BleRooringDoorDetailActivity.triggerConnect(this.this$0);
                    }
                    if (!BleRooringDoorDetailActivity.isBleOpen(this.this$0)) {
                        BleRooringDoorDetailActivity.showToastVariant4(this.this$0, this.this$0.getString(R.string.add_device_txt_must_open_ble));
                        this.this$0.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 10);
                        return;
                    }
                    if (!BleRooringDoorDetailActivity.isConnected(this.this$0)) {
                        if (this.this$0.reconnect == 0) {
                            BleRooringDoorDetailActivity.triggerConnect(this.this$0);
                            this.this$0.reconnect++;
                        } else {
                            this.this$0.reconnect = 0;
                            BleRooringDoorDetailActivity.showToastVariant5(this.this$0, this.this$0.getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                    }
                    BleRooringDoorDetailActivity.sendChosenCards(this.this$0, 0);
                    break;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    CameraLogUtils.logException(e6, new StringBuilder("Exception: "), ((BaseActivity) this.this$0).TAG);
                    return;
                }
            // The reply is only checked to be valid JSON. On success, a toast shows and a
            // connection attempt starts; on failure, the exception text goes back through the
            // activity's handler as what 3.
            case 222:
                String result6 = (String) msg.obj;
                try {
                    new JSONObject(result6);
                    BleRooringDoorDetailActivity.showToastVariant11(this.this$0, this.this$0.getString(R.string.rf_remote_txt_control_msg_s));
                    BleRooringDoorDetailActivity.triggerTryConnect(this.this$0);
                    break;
                } catch (Exception e7) {
                    CommonUtils.sendHandlerMessage(BleRooringDoorDetailActivity.getHandler(this.this$0), e7.getMessage(), 3);
                    break;
                }
            // Session-ended message: the BLE link is marked off, the server text is shown, and the
            // stored token and userId are cleared and committed before CommonUtils.logout runs.
            case 10000123:
                this.this$0.cancelConnectTimer();
                if (BleRooringDoorDetailActivity.getConnectDialog(this.this$0) != null) {
                    BleRooringDoorDetailActivity.getConnectDialog(this.this$0).dismiss();
                }
                Log.e("蓝牙连接", "连接已断开527");
                BleRooringDoorDetailActivity.setConnect(this.this$0, false);
                String msg3 = (String) msg.obj;
                Toast.makeText(this.this$0, msg3, Toast.LENGTH_SHORT).show();
                BleRooringDoorDetailActivity.getEditor(this.this$0).putString("token", "");
                BleRooringDoorDetailActivity.getEditor(this.this$0).putString("userId", "");
                BleRooringDoorDetailActivity.getEditor(this.this$0).commit();
                CommonUtils.logout(this.this$0);
                break;
        }
        super.handleMessage(msg);
    }
}
