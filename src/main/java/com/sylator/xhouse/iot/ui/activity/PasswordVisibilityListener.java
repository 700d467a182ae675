/*
 * Switches the confirm-password field between plain and masked text as its checkbox is checked or
 * cleared.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

// 显示密码复选框监听器
public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public PasswordVisibilityListener(NbDeviceSetPswActivity activity) {
        this.owner = activity;
    }
    private final NbDeviceSetPswActivity owner;


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Swapping the transformation method resets the cursor, so the length is read first and
        // the cursor is put back at the end. With 6 characters, it lands after the sixth.
        int selectionEnd = NbDeviceSetPswActivity.getEdtSurePsw(owner).getText().length();
        if (isChecked) {
            NbDeviceSetPswActivity.getEdtSurePsw(owner).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            NbDeviceSetPswActivity.getEdtSurePsw(owner).setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        NbDeviceSetPswActivity.getEdtSurePsw(owner).setSelection(selectionEnd);
    }
}
