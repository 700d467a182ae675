/*
 * Runnable that, when run, takes the owning LoraDeviceDetailActivity from the stored handler and
 * calls its requestDeviceInfo; it keeps no other state.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class LoraDeviceDetailRunnable implements Runnable {
    final LoraDeviceDetailHandler handler;

    public LoraDeviceDetailRunnable(LoraDeviceDetailHandler mHandler) {
        this.handler = mHandler;
    }

    @Override
    public void run() {
        LoraDeviceDetailActivity activity = this.handler.owner;
        int defaultState = LoraDeviceDetailActivity.DEFAULT_VALUE;
        activity.requestDeviceInfo();
    }
}
