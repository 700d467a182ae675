/*
 * Handles results for the socket countdown screen. These are task save outcomes, error texts,
 * replies read back from the device and a forced logout, all applied to
 * WifiSocketCountdownActivity by message.what. When a device reply in message 6 reports success,
 * the pending owner.taskJson is sent to the server. A task is created when getDialogDeConnectd is
 * null and modified otherwise, with separate ApiRequests calls for WIFI_SMART_GATE and
 * GSM_SMART_GATE devices. The activity's handler is passed to those requests so their results can
 * come back through this queue.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class WifiSocketCountdownHandler extends Handler {
    final WifiSocketCountdownActivity owner;

    public WifiSocketCountdownHandler(WifiSocketCountdownActivity owner) {
        // Created with the no-argument constructor, the handler is bound to the Looper of the
        // thread that builds it, and cases run there.
        super();
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                String addResult = (String) message.obj;
                // Case 0 ignores its payload, shows the add-success text and closes the screen.
                owner.showToastShort(owner.getString(R.string.infrared_repeater_txt_add_s));
                owner.finish();
                break;
            case 1:
                String errorText = (String) message.obj;
                owner.showToastShort(errorText);
                break;
            case 4:
                String alertResult = (String) message.obj;
                // Case 4 likewise ignores its payload, shows the alert-success text and closes the
                // screen.
                owner.showToastShort(owner.getString(R.string.rf_device_set_txt_alert_s));
                owner.finish();
                break;
            case 5:
                String failText = (String) message.obj;
                owner.showToastShort(failText);
                break;
            case 6:
                String received = (String) message.obj;
                // BLUETOOTH_RD replies are judged by their leading characters. A reply starting
                // with "35" or "01", such as "01AB", counts as success; any other reply does
                // nothing.
                if ("BLUETOOTH_RD".equals(WifiSocketCountdownActivity.getDeviceType(owner))) {
                    if (received.startsWith("35") || received.startsWith("01")) {
                        // When getDialogDeConnectd is null the task is created with a set call;
                        // otherwise the existing task is modified.
                        if (WifiSocketCountdownActivity.getDialogDeConnectd(owner) == null) {
                            if (TextUtils.equals("WIFI_SMART_GATE", WifiSocketCountdownActivity.getDeviceType(owner)) || TextUtils.equals("GSM_SMART_GATE", WifiSocketCountdownActivity.getDeviceType(owner))) {
                                ApiRequests.setWifiAndGsmTask(owner, WifiSocketCountdownActivity.getHandler(owner), WifiSocketCountdownActivity.getUserId(owner), WifiSocketCountdownActivity.getToken(owner), owner.taskJson, ((BaseActivity) owner).TAG);
                            } else {
                                ApiRequests.setWifiDeviceTask(owner, WifiSocketCountdownActivity.getHandler(owner), WifiSocketCountdownActivity.getUserId(owner), WifiSocketCountdownActivity.getToken(owner), owner.taskJson, ((BaseActivity) owner).TAG);
                            }
                        } else if (TextUtils.equals("WIFI_SMART_GATE", WifiSocketCountdownActivity.getDeviceType(owner)) || TextUtils.equals("GSM_SMART_GATE", WifiSocketCountdownActivity.getDeviceType(owner))) {
                            ApiRequests.modifyWifiAndGsmTimingTask(owner, WifiSocketCountdownActivity.getHandler(owner), WifiSocketCountdownActivity.getUserId(owner), WifiSocketCountdownActivity.getToken(owner), owner.taskJson, ((BaseActivity) owner).TAG);
                        } else {
                            ApiRequests.modifyWifiTimingTask(owner, WifiSocketCountdownActivity.getHandler(owner), WifiSocketCountdownActivity.getUserId(owner), WifiSocketCountdownActivity.getToken(owner), owner.taskJson, ((BaseActivity) owner).TAG);
                        }
                    }
                } else {
                    // Other device types send hex-encoded text. It is decoded before parsing, so a
                    // reply that encodes {"code":"0"} reaches the success branch below.
                    String data = codec.HexCodec.hexToString(received);
                    Log.e("接收的数据", "接收数据".concat(data));
                    try {
                        // optString returns an empty string when "code" is missing, and that
                        // matches none of the branches, so nothing further happens.
                        String code = new JSONObject(data).optString("code");
                        // The progress dialog is hidden for every reply that parses as JSON,
                        // before any branching. It stays open when parsing throws.
                        owner.hindProDialog();
                        if (TextUtils.equals(code, "0")) {
                            Log.e("操作成功", "操作");
                            // As with the Bluetooth case, a null getDialogDeConnectd selects a
                            // create call and a non-null one selects a modify call.
                            if (WifiSocketCountdownActivity.getDialogDeConnectd(owner) == null) {
                                if (TextUtils.equals("WIFI_SMART_GATE", WifiSocketCountdownActivity.getDeviceType(owner)) || TextUtils.equals("GSM_SMART_GATE", WifiSocketCountdownActivity.getDeviceType(owner))) {
                                    ApiRequests.setWifiAndGsmTask(owner, WifiSocketCountdownActivity.getHandler(owner), WifiSocketCountdownActivity.getUserId(owner), WifiSocketCountdownActivity.getToken(owner), owner.taskJson, ((BaseActivity) owner).TAG);
                                } else {
                                    ApiRequests.setWifiDeviceTask(owner, WifiSocketCountdownActivity.getHandler(owner), WifiSocketCountdownActivity.getUserId(owner), WifiSocketCountdownActivity.getToken(owner), owner.taskJson, ((BaseActivity) owner).TAG);
                                }
                            } else if (TextUtils.equals("WIFI_SMART_GATE", WifiSocketCountdownActivity.getDeviceType(owner)) || TextUtils.equals("GSM_SMART_GATE", WifiSocketCountdownActivity.getDeviceType(owner))) {
                                ApiRequests.modifyWifiAndGsmTimingTask(owner, WifiSocketCountdownActivity.getHandler(owner), WifiSocketCountdownActivity.getUserId(owner), WifiSocketCountdownActivity.getToken(owner), owner.taskJson, ((BaseActivity) owner).TAG);
                            } else {
                                ApiRequests.modifyWifiTimingTask(owner, WifiSocketCountdownActivity.getHandler(owner), WifiSocketCountdownActivity.getUserId(owner), WifiSocketCountdownActivity.getToken(owner), owner.taskJson, ((BaseActivity) owner).TAG);
                            }
                        } else if (TextUtils.equals(code, "F0")) {
                        } else {
                            if (TextUtils.equals(code, "F4")) {
                                // Only code "F4" shows a message; any code other than "0" and "F4"
                                // produces no visible response.
                                owner.showToastShort(owner.getResources().getString(R.string.wifiblef4));
                            }
                        }
                    } catch (JSONException e) {
                        // A JSONException is only printed, so nothing is shown to the user.
                        e.printStackTrace();
                    }
                }
                break;
            case 10000123:
                String logoutText = (String) message.obj;
                Toast.makeText(owner, logoutText, Toast.LENGTH_SHORT).show();
                // The stored token and userId are blanked and committed before CommonUtils.logout
                // is called.
                WifiSocketCountdownActivity.getEditor(owner).putString("token", "");
                WifiSocketCountdownActivity.getEditor(owner).putString("userId", "");
                WifiSocketCountdownActivity.getEditor(owner).commit();
                CommonUtils.logout(owner);
                break;
        }
        // Every case ends with break, so super.handleMessage runs after each message.
        super.handleMessage(message);
    }
}
