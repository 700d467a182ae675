/*
 * Reacts to messages sent to the Wi-Fi/BLE add-device screen: code 0 starts adding a device over
 * BLE, and the other handled codes show a toast, log the user out or refresh the device list
 * adapter. For code 0 it builds an ADD_BLE JSON command from the screen's bleCode and schedules
 * BleCommandSendRunnable to send it after 100 ms. It then schedules a follow-up runnable that
 * receives message.obj after 300 ms, so the command is due before the follow-up.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class AddWifiDeviceTwoBleCallback
        implements Handler.Callback {

    public AddWifiDeviceTwoBleCallback(AddWifiDeviceTwoBLEActivity addwifidevicetwobleactivity) {
        super();
        outer = addwifidevicetwobleactivity;
        activity = addwifidevicetwobleactivity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        String s;
        int i = message.what;
        switch (i) {
            default:
                break;

            // Any exception from the toast or the logout is swallowed, so a failure here does not
            // stop message handling.
            case 10000123:
                try {
                    Toast.makeText(outer, outer.getResources().getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                    CommonUtils.logout(outer);
                } catch (Exception exception2) {}
                break;

            case 0:
                s = (String) message.obj;
                // The device type is read afresh for each of the eight comparisons. A null type
                // fails them all, because each literal is the receiver of equals, and so it falls
                // to the else branch.
                if ("WIFIANDBLE_EGA13".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(outer)) || "WIFIANDBLE_EGA15".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(outer)) || "WIFIANDBLE_EGB18".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(outer)) || "WIFIANDBLE_EGA".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(outer)) || "WIFIANDBLE_PGA".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(outer)) || "WIFIANDBLE_EGB".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(outer)) || "WIFIANDBLE_EGE".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(outer)) || "WIFIANDBLE_PGB".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(outer))) {
                    // For a bleCode of ABC the command text reads like
                    // {"bleCode":"ABC","type":"ADD_BLE","object":{}}.
                    JSONObject jsonobject1 = new JSONObject();
                    try {
                        jsonobject1.put("bleCode", outer.bleCode);
                        jsonobject1.put("type", "ADD_BLE");
                        jsonobject1.put("object", new JSONObject());
                        String s2 = jsonobject1.toString();
                        Log.e("message", s2);
                        (new Handler()).postDelayed(new BleCommandSendRunnable(outer, s2), 100L);
                    } catch (Exception exception1) {}
                    (new Handler()).postDelayed(new BleCodeInitRunnable(this, s), 300L);
                    // Only the listed types get this third step. It is posted on the screen's own
                    // handler at 1500 ms, well after the 300 ms follow-up.
                    outer.handler.postDelayed(new AddBleSuccessRunnable(this), 1500L);
                } else {
                    // Other types send the same command but hand message.obj to
                    // DeviceAddSuccessRunnable instead, and they get no 1500 ms step.
                    JSONObject jsonobject2 = new JSONObject();
                    try {
                        jsonobject2.put("bleCode", outer.bleCode);
                        jsonobject2.put("type", "ADD_BLE");
                        jsonobject2.put("object", new JSONObject());
                        String s3 = jsonobject2.toString();
                        Log.e("message", s3);
                        (new Handler()).postDelayed(new BleCommandSendRunnable(outer, s3), 100L);
                    } catch (Exception exception) {}
                    (new Handler()).postDelayed(new DeviceAddSuccessRunnable(this, s), 300L);
                }
                break;

            case 60:
                s = (String) message.obj;
                Log.e("failAdd", s);
                Toast.makeText(outer, s, Toast.LENGTH_SHORT).show();
                break;

            case 3:
                Toast.makeText(outer, outer.getResources().getString(R.string.add_f), Toast.LENGTH_SHORT).show();
                break;

            // Rebinds the screen's current datas list to its adapter so that list changes made
            // elsewhere are shown.
            case 11:
                outer.madapter.setDatas(outer.datas);
                break;
        }

        // Returning false leaves the message unconsumed, so the Handler's own handleMessage also
        // runs after this callback.
        return false;
    }

    final AddWifiDeviceTwoBLEActivity outer;
    /** The same screen, as the runnables this callback posts read it. */
    final AddWifiDeviceTwoBLEActivity activity;
}
