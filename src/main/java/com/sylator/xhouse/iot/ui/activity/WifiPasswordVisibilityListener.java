/*
 * When the check box changes, toggles whether the Wi-Fi password field shows its characters in
 * plain text.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.CompoundButton;

public final class WifiPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final SetWifiBleNetActivity activity;

    public WifiPasswordVisibilityListener(SetWifiBleNetActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int length = activity.edtWifiPassword.getText().length();
        // 145 is TYPE_CLASS_TEXT with VISIBLE_PASSWORD and 129 is TYPE_CLASS_TEXT with PASSWORD.
        // The length saved beforehand puts the cursor back at the end.
        activity.edtWifiPassword.setInputType(isChecked ? 145 : 129);
        activity.edtWifiPassword.setSelection(length);
    }
}
