/*
 * Runs when the set-password button is clicked: it checks the two password fields of
 * CameraSetPwdActivity and, if they pass, asks DeviceManager to change the device password. The
 * result of that request goes to SetPwdResultListener. The checks run in a fixed order and stop at
 * the first failure, which is shown as a toast. A missing DevDataCenter record, or one with no SDB
 * info, shows the no-device dialog.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.basic.G;
import com.sylator.xhouse.iot.R;
import com.lib.FunSDK;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;

public final class SetPwdClickListener implements View.OnClickListener {
    final CameraSetPwdActivity host;

    public SetPwdClickListener(CameraSetPwdActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        String newPwd = CameraSetPwdActivity.getEdtPwd(this.host).getText().toString().trim();
        String confirmPwd = CameraSetPwdActivity.getEdtPwdAgain(this.host).getText().toString().trim();
        CameraSetPwdActivity activity = this.host;
        // The empty and length checks come before the pattern and share its message. The regex
        // rejects strings made only of digits or only of letters, and any character that is not an
        // ASCII letter or digit. So "abcd1234" passes, while "12345678" and "abcd_123" fail.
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
            // An empty confirmation field gets the same mismatch message as a confirmation that
            // differs.
            activity.showToastShort(activity.getString(R.string.password_different));
        } else if (newPwd.equals(confirmPwd)) {
            String name = FunSDK.DevGetLocalUserName(this.host.devId);
            String pwd = FunSDK.DevGetLocalPwd(this.host.devId);
            Log.e("FunSDKusername", name);
            Log.e("FunSDKdevPwd", TextUtils.isEmpty(pwd) ? "" : "******");
            // The progress dialog opens before the lookup. Each branch below either closes it
            // itself or hands control to SetPwdResultListener, which closes it in both of its
            // callbacks.
            this.host.showProDialog();
            XMDevInfo xmDevInfo = DevDataCenter.getInstance().getDevInfo(activity.devId);
            if (xmDevInfo != null) {
                SDBDeviceInfo devInfo = xmDevInfo.getSdbDevInfo();
                if (devInfo != null) {
                    // The login name stored on the device is reused, and an empty one falls back
                    // to "admin".
                    String originUsername = G.ToString(devInfo.st_4_loginName);
                    if (TextUtils.isEmpty(originUsername)) {
                        originUsername = "admin";
                    }
                    // The local password is set to empty, and modifyDevPwd is also given an empty
                    // old password. The new password is passed to the listener for the server call
                    // that follows.
                    FunSDK.DevSetLocalPwd(xmDevInfo.getDevId(), originUsername, "");
                    DeviceManager.getInstance().modifyDevPwd(activity.devId, originUsername, "", newPwd, new SetPwdResultListener(this.host, newPwd));
                } else {
                    activity.showNoDeviceDialog();
                    activity.hindProDialog();
                }
            } else {
                Log.e("添加失败", "添加失败设备信息空" + activity.devId);
                activity.showNoDeviceDialog();
                activity.hindProDialog();
            }
        } else {
            activity.showToastShort(activity.getString(R.string.password_different));
        }
    }
}
