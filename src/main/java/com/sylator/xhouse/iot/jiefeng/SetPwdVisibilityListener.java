/*
 * Shows or hides the new-password field of CameraSetPwdActivity as the toggle changes, reaching
 * the field through the static getEdtPwd accessor.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.widget.CompoundButton;

public final class SetPwdVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final CameraSetPwdActivity host;

    public SetPwdVisibilityListener(CameraSetPwdActivity host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        // Read before the input type swap so that the cursor can go back after the last character.
        int length = CameraSetPwdActivity.getEdtPwd(this.host).getText().length();
        // visible password input type, else hidden password input type
        CameraSetPwdActivity.getEdtPwd(this.host).setInputType(z ? 145 : 129);
        CameraSetPwdActivity.getEdtPwd(this.host).setSelection(length);
    }
}
