/*
 * Toggles whether the confirm-password field of CameraModifyPwdActivity shows its text or masks
 * it, following the checked state of the bound toggle.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.widget.CompoundButton;
import android.widget.EditText;

public final class ConfirmPwdVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final CameraModifyPwdActivity host;

    public ConfirmPwdVisibilityListener(CameraModifyPwdActivity host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i;
        // The length is read before the input type changes so that setSelection can put the cursor
        // back at the end of the existing text.
        int length = this.host.edtPwdAgain.getText().length();
        EditText editText = this.host.edtPwdAgain;
        // visible password input type, else hidden password input type
        if (isChecked) {
            i = 145;
        } else {
            i = 129;
        }
        editText.setInputType(i);
        this.host.edtPwdAgain.setSelection(length);
    }
}
