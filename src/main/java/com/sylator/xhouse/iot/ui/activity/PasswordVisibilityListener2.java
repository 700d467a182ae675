/*
 * Shows or hides the Wi-Fi password text when the toggle changes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.CompoundButton;

public final class PasswordVisibilityListener2 implements CompoundButton.OnCheckedChangeListener {
    final AddWifiDeviceFiveActivity owner;

    public PasswordVisibilityListener2(AddWifiDeviceFiveActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The length is read before the input type changes so the cursor can be put back at the
        // end.
        int length = AddWifiDeviceFiveActivity.getEtWifiPassword(owner).getText().length();
        // 145 is text with the visible-password variation, and 129 is text with the password
        // variation (masked).
        AddWifiDeviceFiveActivity.getEtWifiPassword(owner).setInputType(isChecked ? 145 : 129);
        AddWifiDeviceFiveActivity.getEtWifiPassword(owner).setSelection(length);
    }
}
