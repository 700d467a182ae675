/*
 * Shows or hides the confirm-password field of CameraSetPwdActivity when the bound toggle changes,
 * reaching the field through the activity's static getEdtPwdAgain accessor.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.widget.CompoundButton;

public final class ConfirmSetPwdVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final CameraSetPwdActivity host;

    public ConfirmSetPwdVisibilityListener(CameraSetPwdActivity host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        // Captured before the input type is swapped so that the cursor can be placed after the
        // last character again.
        int length = CameraSetPwdActivity.getEdtPwdAgain(this.host).getText().length();
        // visible password input type, else hidden password input type
        CameraSetPwdActivity.getEdtPwdAgain(this.host).setInputType(z ? 145 : 129);
        CameraSetPwdActivity.getEdtPwdAgain(this.host).setSelection(length);
    }
}
