/*
 * Runnable that asks the device manager to reset configuration for one device, identified by its
 * device number, and reports the outcome to a DeviceResetLogListener tied to this task.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.manager.device.DeviceManager;

public final class ResetDevConfigTask implements Runnable {

    final HomeDeviceFragment homeFragment;
    final DeviceInfo deviceInfo;


    public ResetDevConfigTask(HomeDeviceFragment fragment,DeviceInfo info) {
        homeFragment = fragment;
        deviceInfo = info;
    }

    @Override
    public void run() {
        DeviceManager.getInstance().resetDevConfig(deviceInfo.getDeviceNo(), new DeviceResetLogListener(this));
    }
}
