/*
 * When the login screen's permission box becomes checked, starts CrashHandler with the application
 * context and stores 1 under the permission preference. Unchecking the box changes nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.CompoundButton;

import com.sylator.xhouse.iot.common.utils.CrashHandler;

import util.PrefsUtils;

public final class LoginPermissionListener implements CompoundButton.OnCheckedChangeListener {

    final LoginActivity activity;

    public LoginPermissionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CrashHandler.getInstance().init(activity.getApplicationContext());
            PrefsUtils.putPreference(activity, 1, "permission");
        }
    }
}
