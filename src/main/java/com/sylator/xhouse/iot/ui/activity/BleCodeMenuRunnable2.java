/*
 * Sends a SET_MENU control request through the owner of the given DoorDetailMessageHandler. The
 * BLE code is wrapped as value "55" + trimmed code + "02". Nothing is sent when the code is null
 * or empty.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class BleCodeMenuRunnable2 implements Runnable {
    final DoorDetailMessageHandler this$1;

    public BleCodeMenuRunnable2(DoorDetailMessageHandler doorDetailMessageHandler) {
        this.this$1 = doorDetailMessageHandler;
    }

    @Override
    public final void run() {
        JSONObject jSONObject = new JSONObject();
        try {
            // A whitespace-only code passes this check and yields "5502".
            if (!TextUtils.isEmpty(this.this$1.owner.bleCode)) {
                jSONObject.put("type", "SET_MENU");
                JSONObject jSONObject2 = new JSONObject();
                // Example: bleCode " A1B2 " trims to "A1B2" and yields "55A1B202".
                jSONObject2.put("value", "55" + this.this$1.owner.bleCode.trim() + "02");
                jSONObject.put("object", jSONObject2);
                this.this$1.owner.sendControlRequest(jSONObject);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
