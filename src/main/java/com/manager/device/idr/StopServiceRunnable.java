/*
 * Runnable that shuts down the owning service: it leaves the foreground, cancels the notification
 * with a fixed id, then stops the service.
 */
package com.manager.device.idr;

import android.app.NotificationManager;
import android.content.Context;

/**
 * @description  停止前台服务并移除通知
 */
public final class StopServiceRunnable implements Runnable {

    public final IDRSleepService.InnerService owner;

    public StopServiceRunnable(IDRSleepService.InnerService innerService) {
        owner = innerService;
    }


    @Override
    public void run() {
        // Passing true also removes the foreground notification before the explicit cancel.
        owner.stopForeground(true);
        ((NotificationManager) owner.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(2147483646);
        owner.stopSelf();
    }
}
