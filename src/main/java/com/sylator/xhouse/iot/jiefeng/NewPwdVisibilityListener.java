/*
 * Toggles whether the new-password field of CameraModifyPwdActivity shows its text or masks it,
 * following the checked state of the bound toggle.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.widget.CompoundButton;
import android.widget.EditText;

public final class NewPwdVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final CameraModifyPwdActivity host;

    public NewPwdVisibilityListener(CameraModifyPwdActivity host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i;
        // The length is read before the input type changes so that the cursor can be put back at
        // the end of the typed text.
        int length = this.host.edtPwd.getText().length();
        EditText editText = this.host.edtPwd;
        // visible password input type, else hidden password input type
        if (isChecked) {
            i = 145;
        } else {
            i = 129;
        }
        editText.setInputType(i);
        this.host.edtPwd.setSelection(length);
    }
}
