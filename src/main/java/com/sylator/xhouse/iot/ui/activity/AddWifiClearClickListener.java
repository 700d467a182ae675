/*
 * Empties the Wi-Fi password field of the add-Wi-Fi-device screen on click, reaching the field
 * through the activity's static accessor.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class AddWifiClearClickListener implements View.OnClickListener {

    final AddWifiDeviceActivity activity;

    public AddWifiClearClickListener(AddWifiDeviceActivity addWifiDeviceActivity) {
        this.activity = addWifiDeviceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddWifiDeviceActivity.getEdtWifiPassword(this.activity).setText("");
    }
}
