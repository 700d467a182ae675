/*
 * Decodes the activity's hex device data into text and stores it on the activity as getJsonDate.
 * If the text looks like JSON, it reads the serialPort array and passes its first two entries to
 * showSerialPortConfig.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import codec.HexCodec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BleCameraRateRunnable implements Runnable {
    final BleCamreaRateActivity activity;

    public BleCameraRateRunnable(BleCamreaRateActivity bleCamreaRateActivity) {
        this.activity = bleCamreaRateActivity;
    }

    @Override
    public final void run() {
        try {
            // Skip the 24-character prefix and decode the rest
            String jsonStr = HexCodec.hexToString(this.activity.getDeviceData.substring(24));
            Log.e("getdatastr..", jsonStr);
            this.activity.getJsonDate = jsonStr;
            // A brace at either end is enough to try parsing. Text that is not a valid object
            // throws and is caught.
            if (jsonStr.startsWith("{") || jsonStr.endsWith("}")) {
                JSONArray jSONArray = new JSONObject(jsonStr).getJSONArray("serialPort");
                // With fewer than two entries nothing is shown. Entries past the second are
                // ignored.
                if (jSONArray != null && jSONArray.length() >= 2) {
                    BleCamreaRateActivity.showSerialPortConfig(this.activity, jSONArray.getJSONObject(0), jSONArray.getJSONObject(1));
                }
            }
        } catch (Exception e) {
            // Bad or partial data is logged and ignored.
            Log.e("getdatastr..", "invalid device data", e);
        }
    }
}
