/*
 * Runnable that restarts the connect timer of BleCameraDetailActivity by calling its cancel method
 * before its start method.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class CameraDetailRefreshTask implements Runnable {
    final BleCameraDetailActivity activity;

    public CameraDetailRefreshTask(BleCameraDetailActivity bleCameraDetailActivity) {
        this.activity = bleCameraDetailActivity;
    }

    @Override
    public final void run() {
        int i = BleCameraDetailActivity.INIT_VALUE;
        activity.cancelConnectTimer();
        activity.startConnectTimer();
    }
}
