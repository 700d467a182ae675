/*
 * Delegates to stopQuickSetWiFi on the activity's presenterquick field, so the stop can be handed
 * around as a plain Runnable.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.view;

/**
 * Stops the quick WiFi setup of ByQrCodeXMActivity.
 */
public final class StopQuickSetWifiTask implements Runnable {

    final ByQrCodeXMActivity activity;

    public StopQuickSetWifiTask(ByQrCodeXMActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        activity.presenterquick.stopQuickSetWiFi();
    }
}
