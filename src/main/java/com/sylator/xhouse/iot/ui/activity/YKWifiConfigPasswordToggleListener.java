/*
 * Shows or masks the Wi-Fi password in YKWifiConfigActivity as the checkbox changes, keeping the
 * cursor at the end.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.InputType;
import android.widget.CompoundButton;

public class YKWifiConfigPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final YKWifiConfigActivity owner;

    public YKWifiConfigPasswordToggleListener(YKWifiConfigActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The length is read first because changing the input type can move the cursor, while the
        // text itself stays unchanged.
        int textLength = owner.edtWifiPassword.getText().length();
        if (isChecked) {
            owner.edtWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            owner.edtWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        //将输入框的光标移动至输入框的末位
        owner.edtWifiPassword.setSelection(textLength);
    }
}
