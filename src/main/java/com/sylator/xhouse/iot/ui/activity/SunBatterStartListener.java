/*
 * Click listener that opens SmartSetSunBatterActivity, copying the battery screen's device id,
 * type, BLE code, BLE control flag and BLE id into the intent extras under those names.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class SunBatterStartListener implements View.OnClickListener {

    // $FF: synthetic field
    final BatteryVoltageActivity activity;

    public SunBatterStartListener(BatteryVoltageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The values are read from the activity at click time, not when the listener is built.
        Intent intent = new Intent(this.activity, SmartSetSunBatterActivity.class);
        intent.putExtra("deviceId", this.activity.deviceId);
        intent.putExtra("deviceType", this.activity.deviceType);
        intent.putExtra("bleCode", this.activity.bleCode);
        intent.putExtra("hasBleControl", this.activity.hasBleControl);
        intent.putExtra("bleId", this.activity.bleId);
        this.activity.startActivity(intent);
    }
}
