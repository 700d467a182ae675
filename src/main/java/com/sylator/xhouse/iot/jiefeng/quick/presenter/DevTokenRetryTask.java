/*
 * Runnable that retries adding the device by calling DevQuickConnectPresenter.addDevice with the
 * presenter and XMDevInfo kept in its DevTokenRetryHolder.
 */
package com.sylator.xhouse.iot.jiefeng.quick.presenter;

public final class DevTokenRetryTask implements Runnable {

    final DevTokenRetryHolder holder;

    public DevTokenRetryTask(DevTokenRetryHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DevQuickConnectPresenter.addDevice(holder.presenter, holder.xmDevInfo);
    }
}
