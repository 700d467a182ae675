/*
 * Switches AddWifiDeviceThirdActivity's password field between shown and masked text when its
 * toggle changes, keeping the cursor at the end.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.CompoundButton;

public final class AddWifiThirdPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AddWifiDeviceThirdActivity owner;

    public AddWifiThirdPasswordToggleListener(AddWifiDeviceThirdActivity activity) {
        owner = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The length is taken before the input type changes so the cursor can be put back after
        // the last character.
        int length = AddWifiDeviceThirdActivity.getEdtPassword(owner).getText().length();
        if (isChecked) {
            // 145 is text with visible-password variation; 129 below is text with password
            // variation.
            AddWifiDeviceThirdActivity.getEdtPassword(owner).setInputType(145);
        } else {
            AddWifiDeviceThirdActivity.getEdtPassword(owner).setInputType(129);
        }
        AddWifiDeviceThirdActivity.getEdtPassword(owner).setSelection(length);
    }
}
