/*
 * Runs after a device has been added over BLE. It shows a toast and clears the device's stored BLE
 * init value. For four listed Wi-Fi device types, it also parses the server reply and opens an
 * image-selection screen for the new device. In every case it then finishes all activities except
 * the main one.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;

import org.json.JSONException;
import org.json.JSONObject;

import util.PrefsUtils;

public final class DeviceAddSuccessRunnable implements Runnable  {

    final String successResult;
    final AddWifiDeviceTwoBleCallback callback;

    public DeviceAddSuccessRunnable(AddWifiDeviceTwoBleCallback bleCallback, String result) {
        callback=bleCallback;
        successResult=result;
    }
    @Override
    public final void run() {
        Toast.makeText(callback.activity, callback.activity.getString(R.string.infrared_repeater_txt_add_s), Toast.LENGTH_SHORT).show();
        // Writes an empty string under the key deviceNo + "bleCodeInit", which resets that
        // per-device value.
        PrefsUtils.putPreference(callback.activity, "", callback.activity.deviceNo + "bleCodeInit");
        if (TextUtils.equals(callback.activity.deviceType, "WIFI_SMART_GATE")|| TextUtils.equals(callback.activity.deviceType, "WIFI_CONTROL")
                || TextUtils.equals(callback.activity.deviceType, "WIFI_S6_PRO")
                || TextUtils.equals(callback.activity.deviceType, "WIFI_ROLLING_DOOR")) {
            // Expects successResult shaped like {"result":{"deviceId":12,"properties":"..."}}. A
            // missing key or bad JSON is only logged, so no screen opens, but the stack is still
            // cleared below.
            try {
                JSONObject object = new JSONObject(successResult);
                JSONObject resultObj = object.getJSONObject("result");
                Long deviceId = resultObj.getLong("deviceId");
                String properties = resultObj.getString("properties");

                Intent selectIntent;
                if ("WIFI_S6_PRO".equals(callback.activity.deviceType)) {
                    // WIFI_S6_PRO stores per-device defaults. For example, userId 7 and deviceId
                    // 12 give the key "712connectType" holding 0. Colour 4 and back type 3 are
                    // also stored under keys that end in the deviceId.
                    PrefsUtils.putPreference(callback.activity, 0, "" + callback.activity.userId + deviceId + "connectType");
                    PrefsUtils.putPreference(callback.activity, 4, "device_color_" + deviceId);
                    PrefsUtils.putPreference(callback.activity, 3, "backType" + deviceId);
                    selectIntent = new Intent(callback.activity, WifiS6lImgSelectActivity.class);
                } else {
                    selectIntent = new Intent(callback.activity, WifiControlImgSelectActivity.class);
                }

                // The next screen receives the deviceId as a Long, the raw properties string, the
                // device type, and "add" as intentType.
                selectIntent.putExtra("deviceId", deviceId);
                selectIntent.putExtra("properties", properties);
                selectIntent.putExtra("deviceType", callback.activity.deviceType);
                selectIntent.putExtra("intentType", "add");
                callback.activity.startActivity(selectIntent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs for every device type, including after a JSON failure.
        ActivityStackManager.getInstance().finishAllExceptMain();
    }
}
