/*
 * Validates the old, new and confirm password fields of CameraModifyPwdActivity on click and, if
 * they pass, asks DeviceManager to change the device password from the old value to the new one.
 * The checks run in a fixed order, and the first one that fails shows a short toast and stops. The
 * login name comes from the cached device record, and the result goes to ModifyPwdResultListener,
 * which carries the new password forward.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.text.TextUtils;
import android.view.View;

import com.basic.G;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;

public final class ModifyPwdClickListener implements View.OnClickListener {
    final CameraModifyPwdActivity host;

    public ModifyPwdClickListener(CameraModifyPwdActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        String newPwd = CameraLogUtils.getTrimmedText(this.host.edtPwd);
        String confirmPwd = CameraLogUtils.getTrimmedText(this.host.edtPwdAgain);
        String oldPwd = CameraLogUtils.getTrimmedText(this.host.edtOldPwd);
        CameraModifyPwdActivity activity = this.host;
        if (TextUtils.isEmpty(newPwd)) {
            activity.showToastShort(activity.getString(R.string.password_can_not_empty_txt));
        } else if (newPwd.length() < 8) {
            activity.showToastShort(activity.getString(R.string.add_xm_set_pwd2));
        } else if (newPwd.length() > 64) {
            activity.showToastShort(activity.getString(R.string.add_xm_set_pwd2));
        } else if (TextUtils.isEmpty(newPwd) ? true : !newPwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,64}$")) {
            // the password has to mix letters and digits
            activity.showToastShort(activity.getString(R.string.add_xm_set_pwd2));
        } else if (TextUtils.isEmpty(confirmPwd)) {
            // An empty confirmation is reported as a mismatch, not as a missing field.
            activity.showToastShort(activity.getString(R.string.password_different));
        } else if (newPwd.equals(confirmPwd)) {
            // If the device is not in DevDataCenter or has no SDB info, the click does nothing at
            // all: no toast and no request.
            XMDevInfo xmDevInfo = DevDataCenter.getInstance().getDevInfo(activity.devId);
            if (xmDevInfo != null) {
                SDBDeviceInfo devInfo = xmDevInfo.getSdbDevInfo();
                if (devInfo != null) {
                    String username = G.ToString(devInfo.st_4_loginName);
                    if (TextUtils.isEmpty(username)) {
                        // A blank stored login name falls back to admin, so an empty
                        // st_4_loginName sends admin as the user.
                        username = "admin";
                    }
                    // The new password is also handed to the result listener so that it can be
                    // sent to the app server once the device accepts it.
                    DeviceManager.getInstance().modifyDevPwd(activity.devId, username, oldPwd, newPwd, new ModifyPwdResultListener(this.host, newPwd));
                }
            }
        } else {
            activity.showToastShort(activity.getString(R.string.password_different));
        }
    }
}
