package io.reactivex.internal.operators.flowable;

import android.app.Activity;

import com.manager.ScreenOrientationManager;

/**
 * Delayed screen-orientation step. Type 4: after a fixed landscape or portrait switch, hand the
 * activity back to the gravity sensor.
 */
public final class SensorOrientationTask implements Runnable {

    final int type;
    final ScreenOrientationManager manager;
    final Activity activity;

    public SensorOrientationTask(int type, ScreenOrientationManager manager, Activity activity) {
        this.type = type;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (type == 4) {
            manager.sensorScreen(activity);
        }
    }
}
