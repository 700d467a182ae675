/*
 * Switches the first password field of CameraSetPwdActivity between shown and masked text whenever
 * its checkbox changes, and keeps the caret at the end.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.text.InputType;
import android.widget.CompoundButton;

public final class SetPwdVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final CameraSetPwdActivity host;

    public SetPwdVisibilityListener(CameraSetPwdActivity host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The length is taken before setInputType so that setSelection can return the caret to the
        // end, for example to position 8 for an 8-character entry.
        int length = CameraSetPwdActivity.getEdtPwd(this.host).getText().length();
        // visible password input type, else hidden password input type
        CameraSetPwdActivity.getEdtPwd(this.host).setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        CameraSetPwdActivity.getEdtPwd(this.host).setSelection(length);
    }
}
