/*
 * Turns a JSON reply string into BLE setup state on the AddWifiDeviceTwoBLEActivity. It first
 * writes a preference built from the activity's deviceNo. It then reads result.deviceId and
 * result.properties and scans the property list for a bleCode entry. If a non-empty bleCode is
 * found, it is stored on the activity with the device id and the card manager is started with 1.
 * Otherwise an error is logged and nothing starts. A JSONException from a malformed reply or a
 * missing result, deviceId or properties key is printed and ends the run.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BleCodeInitRunnable implements Runnable {
    private final AddWifiDeviceTwoBleCallback callback;
    private final String successResult;

    public BleCodeInitRunnable(AddWifiDeviceTwoBleCallback callback, String successResult) {
        this.callback = callback;
        this.successResult = successResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AddWifiDeviceTwoBLEActivity addWifiDeviceTwoBLEActivity = this.callback.activity;
        StringBuilder sb = new StringBuilder();
        sb.append(this.callback.activity.deviceNo);
        sb.append("bleCodeInit");
        // The preference is written before any parsing, so it is stored even when the reply fails
        // to parse.
        util.PrefsUtils.putPreference(addWifiDeviceTwoBLEActivity, "", sb.toString());
        // Stays empty unless a matching property is found, and that emptiness decides below
        // whether the card manager starts.
        String bleCode = "";
        try {
            JSONObject jSONObject = new JSONObject(this.successResult).getJSONObject("result");
            Long l = jSONObject.getLong("deviceId");
            String string = jSONObject.getString("properties");
            AddWifiDeviceTwoBLEActivity.setDeviceId(this.callback.activity, l);
            if (!TextUtils.isEmpty(string)) {
                List list = (List) AddWifiDeviceTwoBLEActivity.getGson(this.callback.activity).fromJson(string, new PropertyListTypeToken17(this).getType());
                if (list != null) {
                    // Every entry is scanned without breaking, so if several bleCode entries have
                    // values the last one wins, and entries with an empty value are skipped.
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(((PropertyVo) list.get(i)).key, "bleCode") && !TextUtils.isEmpty(((PropertyVo) list.get(i)).value)) {
                            bleCode = ((PropertyVo) list.get(i)).value;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(bleCode)) {
                Log.e("AddWifiDeviceFive", "properties 里没有 bleCode，跳过 17/18 预热");
            } else {
                this.callback.activity.bleCode = bleCode;
                AddWifiDeviceTwoBLEActivity.setDeviceId(this.callback.activity, l);
                AddWifiDeviceTwoBLEActivity.getCardManager(this.callback.activity).start(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
