/*
 * Opens the next screen for adding a device, chosen by the activity's type field: 0 goes to
 * AddWifiDeviceSecondActivity, 1 to AddWifiDeviceSecondApActivity, and any other value to
 * AddWifiDeviceBleActivity. Each intent carries the device type, and the first two also pass the
 * type on.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class DeviceTypeClickListener implements View.OnClickListener {
    private final AddWifiDeviceFirstActivity activity;

    public DeviceTypeClickListener(AddWifiDeviceFirstActivity addWifiDeviceFirstActivity) {
        this.activity = addWifiDeviceFirstActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.activity.type == 0) {
            Intent intent = new Intent(this.activity, AddWifiDeviceSecondActivity.class);
            intent.putExtra("deviceType", AddWifiDeviceFirstActivity.getDeviceType(this.activity));
            intent.putExtra("type", this.activity.type);
            this.activity.startActivity(intent);
            return;
        }
        if (this.activity.type == 1) {
            Intent intent = new Intent(this.activity, AddWifiDeviceSecondApActivity.class);
            intent.putExtra("deviceType", AddWifiDeviceFirstActivity.getDeviceType(this.activity));
            intent.putExtra("type", this.activity.type);
            this.activity.startActivity(intent);
            return;
        }
        // Any type other than 0 or 1 lands here, and this intent carries no type extra.
        Intent intent = new Intent(this.activity, AddWifiDeviceBleActivity.class);
        intent.putExtra("deviceType", AddWifiDeviceFirstActivity.getDeviceType(this.activity));
        this.activity.startActivity(intent);
    }
}
