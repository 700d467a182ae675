/*
 * Delayed retry posted by DevWiFiSetCallback after a negative setup state. It restarts QR-code
 * router setup only while the presenter's isInit flag is still false, so a finished setup is not
 * restarted.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import com.manager.device.DeviceManager;

public final class DevToRouterRetryTask implements Runnable {

    final DevWiFiSetCallback callback;

    public DevToRouterRetryTask(DevWiFiSetCallback devWiFiSetCallback) {
        this.callback = devWiFiSetCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DevQrPresenter devQrPresenter = this.callback.presenter;
        if (!devQrPresenter.isInit) {
            ((DeviceManager) DevQrPresenter.getDeviceManager(devQrPresenter)).startDevToRouterByQrCode();
        }
    }
}
