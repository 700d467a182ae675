/*
 * Handles the XM device-manager reply for the BLE add-device fragment. On success it adds the
 * fragment's xmDevInfo to the XM account, with an XmAddDeviceListener that keeps this object so it
 * can reach the fragment. On failure it logs the error id and picks a toast based on it.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.manager.account.XMAccountManager;
import com.manager.device.DeviceManager;

// XM camera device manager listener
public final class XmDeviceManagerListener implements DeviceManager.OnDevManagerListener {
    final AddWifiDeviceBleFragment bleFragment;

    public XmDeviceManagerListener(AddWifiDeviceBleFragment fragment) {
        this.bleFragment = fragment;
    }

    @Override
    public void onFailed(String devId, int msgId, String data, int errorId) {
        CameraLogUtils.logStringAndInt("errorID=", errorId, "设置密码错误");
        // Example: -99993 or -10005 show the request time-out text, -11301 shows the name or
        // password error text, and any other id, such as -1, shows the wifiblef4 string.
        if (errorId != -99993 && errorId != -10005) {
            if (errorId == -11301) {
                AddWifiDeviceBleFragment fragment = this.bleFragment;
                fragment.showToast(fragment.getResources().getString(R.string.login_txt_name_psw_error));
            } else {
                AddWifiDeviceBleFragment fragment = this.bleFragment;
                fragment.showToast(fragment.getResources().getString(R.string.wifiblef4));
            }
        } else {
            AddWifiDeviceBleFragment fragment = this.bleFragment;
            fragment.showToast(fragment.getResources().getString(R.string.login_txt_request_time_out));
        }
    }

    @Override
    public void onSuccess(String devId, int msgId, Object data) {
        XMAccountManager.getInstance().addDev(
                this.bleFragment.xmDevInfo,
                new XmAddDeviceListener(this)
        );
    }
}
