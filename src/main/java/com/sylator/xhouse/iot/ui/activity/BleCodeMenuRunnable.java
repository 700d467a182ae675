/*
 * Builds a SET_MENU request from the door activity's BLE code and hands it to that activity's
 * sendSetMenuRequest; nothing is built or sent when the code is null or empty.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class BleCodeMenuRunnable implements Runnable {
    final DoorDetailHandler3 handler;

    public BleCodeMenuRunnable(DoorDetailHandler3 doorDetailHandler3) {
        this.handler = doorDetailHandler3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        JSONObject jSONObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(this.handler.doorActivity.bleCode)) {
                jSONObject.put("type", "SET_MENU");
                JSONObject jSONObject2 = new JSONObject();
                // The code is trimmed and wrapped between "55" and "02", so a code " AB12 "
                // becomes the value "55AB1202" under the "object" key.
                jSONObject2.put("value", "55" + this.handler.doorActivity.bleCode.trim() + "02");
                jSONObject.put("object", jSONObject2);
                this.handler.doorActivity.sendSetMenuRequest(jSONObject);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
