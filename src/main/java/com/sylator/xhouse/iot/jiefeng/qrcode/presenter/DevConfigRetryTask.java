/*
 * Runnable that repeats the step of sending a device to the router, calling
 * DevQrPresenter.setDevToRouter with the presenter and device info held by a DevConfigTask.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

public final class DevConfigRetryTask implements Runnable {

    final DevConfigTask task;

    public DevConfigRetryTask(DevConfigTask devConfigTask) {
        this.task = devConfigTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DevConfigTask devConfigTask = this.task;
        DevQrPresenter.setDevToRouter(devConfigTask.presenter, devConfigTask.xmDevInfo);
    }
}
