/*
 * Switches the Wi-Fi password field of AddWifiSocketActivity between two input types when the
 * checkbox changes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.CompoundButton;

public final class PasswordVisibilityListener3 implements CompoundButton.OnCheckedChangeListener {
  final AddWifiSocketActivity activity;

  public PasswordVisibilityListener3(AddWifiSocketActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // The length is read first so the cursor can be put back at the end of the text after the
    // input type changes.
    int length = AddWifiSocketActivity.getPwdEditText(this.activity).getText().length();
    AddWifiSocketActivity.getPwdEditText(this.activity).setInputType(isChecked ? 145 : 129);
    AddWifiSocketActivity.getPwdEditText(this.activity).setSelection(length);
  }
}
