/*
 * Switches the password field on the NB device password screen between plain text and masked
 * characters, keeping the cursor at the end of the text.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

// 密码是否可见的开关监听
public final class NbPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final NbDeviceSetPswActivity nbDeviceSetPswActivity;

    public NbPasswordVisibilityListener(NbDeviceSetPswActivity nbDeviceSetPswActivity) {
        this.nbDeviceSetPswActivity = nbDeviceSetPswActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The length is read before the transformation method changes, because that change moves
        // the cursor to the start; for six characters, the cursor is put back at 6.
        int position = NbDeviceSetPswActivity.getEdtSetPsw(nbDeviceSetPswActivity).getText().length();
        if (isChecked) {
            NbDeviceSetPswActivity.getEdtSetPsw(nbDeviceSetPswActivity).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            NbDeviceSetPswActivity.getEdtSetPsw(nbDeviceSetPswActivity).setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        NbDeviceSetPswActivity.getEdtSetPsw(nbDeviceSetPswActivity).setSelection(position);
    }
}
