/*
 * Toggles whether the old-password field of CameraModifyPwdActivity shows its text or masks it,
 * following the checked state of the bound toggle.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.widget.CompoundButton;
import android.widget.EditText;

public final class OldPwdVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final CameraModifyPwdActivity host;

    public OldPwdVisibilityListener(CameraModifyPwdActivity host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i;
        // The length is read before the input type changes so that setSelection can return the
        // cursor to the end of the text.
        int length = this.host.edtOldPwd.getText().length();
        EditText editText = this.host.edtOldPwd;
        // visible password input type, else hidden password input type
        if (isChecked) {
            i = 145;
        } else {
            i = 129;
        }
        editText.setInputType(i);
        this.host.edtOldPwd.setSelection(length);
    }
}
