/*
 * Switches the confirm-password field of CameraSetPwdActivity between shown and masked text
 * whenever its checkbox changes, and keeps the caret at the end of the text.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.text.InputType;
import android.widget.CompoundButton;

public final class ConfirmSetPwdVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final CameraSetPwdActivity host;

    public ConfirmSetPwdVisibilityListener(CameraSetPwdActivity host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The length is read before the input type changes, so that setSelection can put the caret
        // back after the last character.
        int length = CameraSetPwdActivity.getEdtPwdAgain(this.host).getText().length();
        // visible password input type, else hidden password input type
        CameraSetPwdActivity.getEdtPwdAgain(this.host).setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        CameraSetPwdActivity.getEdtPwdAgain(this.host).setSelection(length);
    }
}
