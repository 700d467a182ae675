/*
 * Delayed retry posted by QrWiFiSetCallback after a negative setup state. Unlike
 * DevToRouterRetryTask, it restarts QR-code router setup without checking isInit.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import com.manager.device.DeviceManager;

public final class DevToRouterStartTask implements Runnable {

    final QrWiFiSetCallback callback;

    public DevToRouterStartTask(QrWiFiSetCallback qrWiFiSetCallback) {
        this.callback = qrWiFiSetCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((DeviceManager) DevQrPresenter.getDeviceManagerForStart(this.callback.presenter)).startDevToRouterByQrCode();
    }
}
