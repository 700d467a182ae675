/*
 * Opens AddWifiDeviceFirstActivity and passes on the current screen's device type and type values.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class OpenFirstStepClickListener implements View.OnClickListener {
    final AddWifiDeviceZeroActivity owner;

    public OpenFirstStepClickListener(AddWifiDeviceZeroActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Both extras are read when the click happens, so later changes on the owner are passed
        // on.
        Intent intent = new Intent(owner, AddWifiDeviceFirstActivity.class);
        intent.putExtra("deviceType", AddWifiDeviceZeroActivity.getDeviceType(owner));
        intent.putExtra("type", owner.type);
        owner.startActivity(intent);
    }
}
