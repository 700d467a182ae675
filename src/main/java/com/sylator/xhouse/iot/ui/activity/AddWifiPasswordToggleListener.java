/*
 * Switches the Wi-Fi password field between shown and masked text when its toggle changes, keeping
 * the cursor at the end of the text.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.CompoundButton;

public final class AddWifiPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AddWifiDeviceActivity owner;

    public AddWifiPasswordToggleListener(AddWifiDeviceActivity activity) {
        owner = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The length is read before the input type changes so the cursor can be put back after the
        // last character.
        int length = AddWifiDeviceActivity.getEdtWifiPassword(owner).getText().length();
        if (isChecked) {
            // Checked uses 145, text with visible-password variation; unchecked uses 129, text
            // with password variation.
            AddWifiDeviceActivity.getEdtWifiPassword(owner).setInputType(145);
        } else {
            AddWifiDeviceActivity.getEdtWifiPassword(owner).setInputType(129);
        }
        AddWifiDeviceActivity.getEdtWifiPassword(owner).setSelection(length);
    }
}
