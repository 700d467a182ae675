/*
 * When run, sets the camera rate screen's isSynSend flag to true; it changes no other state.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class SynSendResetRunnable implements Runnable {
    final BleCamreaRateActivity cameraRateActivity;

    public SynSendResetRunnable(BleCamreaRateActivity bleCamreaRateActivity) {
        cameraRateActivity = bleCamreaRateActivity;
    }

    @Override
    public final void run() {
        cameraRateActivity.isSynSend = true;
    }
}
