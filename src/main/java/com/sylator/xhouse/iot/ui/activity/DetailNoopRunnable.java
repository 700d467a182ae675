package com.sylator.xhouse.iot.ui.activity;

/**
 * Runnable with an empty body, created by {@link CameraRateBleReceiver}.
 */
public final class DetailNoopRunnable implements Runnable {

    final CameraRateBleReceiver host;

    public DetailNoopRunnable(CameraRateBleReceiver host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // intentionally empty
    }
}
