/*
 * Handles the messages posted to the Wi-Fi device BLE setup activity's handler. `what` 11
 * refreshes the adapter with the activity's data list, `what` 60 logs and toasts the failure text
 * in `message.obj`, and `what` 0 treats `message.obj` as the JSON response of a successful add. On
 * success it writes a per-device preference keyed by `deviceNo` plus "bleCodeInit". For four
 * device types it opens an image-selection screen with the returned device data, then closes every
 * activity except the main one.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;

import org.json.JSONException;
import org.json.JSONObject;

import util.PrefsUtils;

public final class BleSetHandlerCallback implements Handler.Callback {
    final AddWifiDeviceSetBLEActivity owner;

    public BleSetHandlerCallback(AddWifiDeviceSetBLEActivity activity) {
        owner = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        String result;
        // Any `what` other than 0, 11 or 60 falls through and does nothing.
        if (what != 0) {
            if (what == 11) {
                owner.madapter.setDatas(owner.datas);
            } else if (what == 60) {
                result = (String) message.obj;
                Log.e("failAdd", result);
                Toast.makeText(owner, result, Toast.LENGTH_SHORT).show();
            }
        } else {
            result = (String) message.obj;
            Context context = owner;
            Toast.makeText(context, context.getString(R.string.infrared_repeater_txt_add_s), Toast.LENGTH_SHORT).show();
            PrefsUtils.putPreference(owner, "", owner.deviceNo + "bleCodeInit");
            // Only these four types get a follow-up screen; any other type goes straight to
            // closing the activity stack.
            if (TextUtils.equals(AddWifiDeviceSetBLEActivity.getDeviceType(owner), "WIFI_SMART_GATE") || "WIFI_S6_PRO".equals(AddWifiDeviceSetBLEActivity.getDeviceType(owner)) || TextUtils.equals(AddWifiDeviceSetBLEActivity.getDeviceType(owner), "WIFI_CONTROL") || TextUtils.equals(AddWifiDeviceSetBLEActivity.getDeviceType(owner), "WIFI_ROLLING_DOOR")) {
                try {
                    JSONObject json = new JSONObject(result);
                    // Both values come from the nested "result" object. A missing key throws
                    // `JSONException`, so no screen opens, but the stack is still closed below.
                    Long deviceId = json.getJSONObject("result").getLong("deviceId");
                    String properties = json.getJSONObject("result").getString("properties");
                    Intent intent;
                    // WIFI_S6_PRO gets its own screen, while the other three types share
                    // `WifiControlImgSelectActivity`.
                    if ("WIFI_S6_PRO".equals(AddWifiDeviceSetBLEActivity.getDeviceType(owner))) {
                        intent = new Intent(owner, WifiS6lImgSelectActivity.class);
                    } else {
                        intent = new Intent(owner, WifiControlImgSelectActivity.class);
                    }

                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("properties", properties);
                    intent.putExtra("deviceType", AddWifiDeviceSetBLEActivity.getDeviceType(owner));
                    intent.putExtra("intentType", "add");
                    owner.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Runs for every success, after any `startActivity` call, so the new screen is
            // launched before the stack is trimmed back to main.
            ActivityStackManager.getInstance().finishAllExceptMain();
        }

        // Returning false lets the `Handler`'s own `handleMessage` run after this callback.
        return false;
    }
}
