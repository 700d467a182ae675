/*
 * Second step of deleting a device: whichever way the device-manager call ends, the same device
 * number is then deleted through XMAccountManager. Each outcome uses its own listener with empty
 * bodies, and the device number comes from the DeviceInfo given at construction.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.manager.account.XMAccountManager;
import com.manager.device.DeviceManager;

public final class HomeDeviceDeleteDevListener implements DeviceManager.OnDevManagerListener {
    final HomeDeviceFragment fragment;
    final DeviceInfo deviceInfo;

    public HomeDeviceDeleteDevListener(HomeDeviceFragment fragment, DeviceInfo deviceInfo) {
        this.fragment = fragment;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final void onFailed(String name, int code, String detail, int errorCode) {
        XMAccountManager.getInstance().deleteDev(this.deviceInfo.getDeviceNo(), new DeviceDeleteFailureListener(this));
    }

    @Override
    public final void onSuccess(String name, int code, Object result) {
        XMAccountManager.getInstance().deleteDev(this.deviceInfo.getDeviceNo(), new DeviceDeleteSuccessListener(this));
    }
}
