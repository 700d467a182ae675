/*
 * Runnable that repeats the random user password request. It gives DeviceManager a fresh
 * DevRandomPwdCallback built from the same presenter and XMDevInfo as the callback it holds.
 */
package com.sylator.xhouse.iot.jiefeng.quick.presenter;

import com.manager.device.DeviceManager;

public final class DevRandomPwdRunnable implements Runnable {

    final DevRandomPwdCallback callback;

    public DevRandomPwdRunnable(DevRandomPwdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Request the device random user password again
        DeviceManager.getInstance().getDevRandomUserPwd(callback.xmDevInfo,
                new DevRandomPwdCallback(callback.presenter, callback.xmDevInfo));
    }
}
