/*
 * Drives the steps of adding a Bluetooth device, reacting to messages posted to the host activity.
 * Message 0 means the server accepted the device and 3 is a plain failure that restarts scanning.
 * Message 60 is a failure that shows a dialog and schedules a retry, and 10000123 means the
 * session must be logged out. Message 2 carries the device's hex reply, and its two-character
 * prefix picks the next step: 0D and 0E lead to registration, except that three device types first
 * exchange 2E and 2f commands to read a version and a menu code. Messages 0, 2 and 3 first cancel
 * the host's timeout.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import codec.HexCodec;

public final class Ble4AddHandler extends Handler {
    final AddBle4Activity host;

    public Ble4AddHandler(AddBle4Activity addBle4Activity) {
        this.host = addBle4Activity;
    }
    
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                AddBle4Activity.cancelTimeout(this.host);
                String str = (String) message.obj;
                // Adding ends before every activity but the main one is finished, and then this
                // one.
                AddBle4Activity.setAdding(this.host, false);
                Context context = this.host;
                Toast.makeText(context, context.getString(R.string.infrared_repeater_txt_add_s), Toast.LENGTH_SHORT).show();
                ActivityStackManager.getInstance().finishAllExceptMain();
                this.host.finish();
                break;
            case 2:
                String reply = (String) message.obj;
                AddBle4Activity.cancelTimeout(this.host);
                if (reply != null) {
                    // Each prefix is tested in upper and lower case. A reply that matches none of
                    // 0D, 0E, 2E or 2F is ignored once the timeout is cancelled.
                    if (reply.startsWith("0D") || reply.startsWith("0d")) {
                        // These three types need a handshake before registration. The random value
                        // is reformatted by spaceHexPairs and stored, because the later 2f command
                        // reuses it.
                        if (TextUtils.equals(AddBle4Activity.getDeviceType(this.host), "BLUETOOTH_EGB18") || TextUtils.equals(AddBle4Activity.getDeviceType(this.host), "BLUETOOTH_RD") || TextUtils.equals(AddBle4Activity.getDeviceType(this.host), "BLUETOOTH_EGA14")) {
                            AddBle4Activity addBle4Activity4 = this.host;
                            AddBle4Activity.setRandomSpace(addBle4Activity4, CommonUtils.spaceHexPairs(AddBle4Activity.getRandom(addBle4Activity4)));
                            Log.d(((BaseActivity) this.host).TAG, "randomSpace: " + AddBle4Activity.getRandomSpace(this.host));
                            this.host.sendDelayedCommand("2E" + AddBle4Activity.getRandomSpace(this.host));
                            break;
                        } else {
                            // Other types register with the server at once. The 0 here and the 1
                            // used for an 0E reply are the only difference between the two calls.
                            ApiRequests.addBluetoothControl(this.host, AddBle4Activity.getUserId(this.host), AddBle4Activity.getToken(this.host), AddBle4Activity.getRandom(this.host), AddBle4Activity.getDeviceType(this.host), AddBle4Activity.getDeviceAddress(this.host), AddBle4Activity.getDeviceName(this.host), 0, this.host.mHandler, 0, this.host.TAG);
                            break;
                        }
                    } else if (reply.startsWith("0E") || reply.startsWith("0e")) {
                        ApiRequests.addBluetoothControl(this.host, AddBle4Activity.getUserId(this.host), AddBle4Activity.getToken(this.host), AddBle4Activity.getRandom(this.host), AddBle4Activity.getDeviceType(this.host), AddBle4Activity.getDeviceAddress(this.host), AddBle4Activity.getDeviceName(this.host), 1, this.host.mHandler, 0, this.host.TAG);
                    } else {
                        // Reached for replies that are neither 0D nor 0E. The inverted test sends
                        // 2E replies to the else-if below and checks everything else for a 2F
                        // prefix.
                        if (!reply.startsWith("2E") && !reply.startsWith("2e")) {
                            if (reply.startsWith("2f") || reply.startsWith("2F")) {
                                Log.e("接收的数据111", "接收数据111".concat(reply));
                                try {
                                    // The whole 2F reply is sent as a menuCode property, together
                                    // with the version stored from the earlier 2E reply.
                                    JSONArray jSONArray = new JSONArray();
                                    JSONObject jSONObject = new JSONObject();
                                    jSONObject.put("key", "menuCode");
                                    jSONObject.put("value", reply);
                                    jSONObject.put("type", AddBle4Activity.getDeviceType(this.host));
                                    jSONObject.put("name", "menuCode");
                                    jSONArray.put(jSONObject);
                                    AddBle4Activity addBle4Activity = this.host;
                                    ApiRequests.addBluetoothControlWithProperties(addBle4Activity, AddBle4Activity.getUserId(addBle4Activity), AddBle4Activity.getToken(this.host), AddBle4Activity.getRandom(this.host), AddBle4Activity.getDeviceType(this.host), AddBle4Activity.getDeviceAddress(this.host), AddBle4Activity.getDeviceName(this.host), jSONArray, this.host.bleViesion, this.host.mHandler, this.host.TAG);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The controller is disconnected even if building the request
                                // threw, because the catch only logs.
                                if (AddBle4Activity.getController(this.host) != null) {
                                    AddBle4Activity.getController(this.host).disconnect();
                                    break;
                                }
                            }
                        } else if (reply.length() > 10) {
                            String text = HexCodec.decodeHex(reply.substring(10));
                            Log.e("接收的数据111", "接收数据111".concat(text));
                            try {
                                // optString yields an empty string when the version key is
                                // missing. Text that is not valid JSON instead reports failure and
                                // starts a new scan.
                                this.host.bleViesion = new JSONObject(text).optString("version");
                                // This is the next handshake step, and it uses the same spaced
                                // random value as the 2E command.
                                this.host.sendDelayedCommand("2f" + AddBle4Activity.getRandomSpace(this.host));
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                                this.host.showToastShort(this.host.getString(R.string.add_f));
                                this.host.startBleScan();
                            }
                        }
                    }
                } else {
                    // A null reply is treated as no matching device, and scanning starts again.
                    AddBle4Activity addBle4Activity2 = this.host;
                    addBle4Activity2.showToastShort(addBle4Activity2.getString(R.string.add_blue_txt_no_xhouse_device));
                    this.host.startBleScan();
                    break;
                }
                break;
            case 3:
                AddBle4Activity.cancelTimeout(this.host);
                AddBle4Activity addBle4Activity3 = this.host;
                addBle4Activity3.showToastShort(addBle4Activity3.getString(R.string.add_f));
                this.host.startBleScan();
                break;
            case 60:
                String failureText = (String) message.obj;
                Log.e("failAdd", failureText);
                AddBle4Activity.showDisconnectDialog(this.host, failureText);
                // The retry task runs on the host's handler 300 ms after the dialog is shown.
                this.host.mHandler.postDelayed(new AddBle4RetryTask(this), 300L);
                break;
            case 10000123:
                // On logout, adding stops and the server's message is shown before
                // CommonUtils.logout runs.
                AddBle4Activity.setAdding(this.host, false);
                String logoutText = (String) message.obj;
                this.host.showToastShort(logoutText);
                CommonUtils.logout(this.host);
                break;
        }
    }
}
