package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends command 32 either over BLE or as a SET_MENU JSON message. The progress dialog is shown
 * first on both paths.
 */
public final class BatteryVoltageSetClickListener implements View.OnClickListener {

    final BatteryVoltageActivity activity;

    public BatteryVoltageSetClickListener(BatteryVoltageActivity batteryVoltageActivity) {
        this.activity = batteryVoltageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BatteryVoltageActivity batteryVoltageActivity = this.activity;
        if (batteryVoltageActivity.hasBleControl) {
            batteryVoltageActivity.showProDialog();
            // The BLE form is "32", a space, then the trimmed bleId.
            batteryVoltageActivity.sendBleCommand("32 " + batteryVoltageActivity.bleId.trim());
            return;
        }
        batteryVoltageActivity.showProDialog();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", "SET_MENU");
            JSONObject jSONObject2 = new JSONObject();
            // The JSON form joins "32", the trimmed bleCode and "02" without separators; for
            // example, bleCode "AB" gives "32AB02".
            jSONObject2.put("value", "32" + batteryVoltageActivity.bleCode.trim() + "02");
            jSONObject.put("object", jSONObject2);
            batteryVoltageActivity.sendJsonCommand(jSONObject);
        } catch (JSONException e) {
            // Rethrown unchecked, after the progress dialog is already shown.
            throw new RuntimeException(e);
        }
    }
}
