/*
 * One-second timer whose ticks do nothing; when it finishes it logs the isTouching flag and calls
 * RfRghDeviceDetailActivity.postRefresh only when the user is not touching.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

/**
 * 1 秒定时器：结束时若用户未在触摸，则调用 RfRghDeviceDetailActivity.postRefresh。
 */
public final class TouchRepeatTimer extends CountDownTimer {
    final RfRghDeviceDetailActivity activity;

    /**
     * Constructs the touch-repeat timer.
     *
     * @param activity the containing activity
     */
    public TouchRepeatTimer(RfRghDeviceDetailActivity activity) {
        // The 500 ms tick interval has no effect because onTick is empty; only the 1000 ms total
        // matters.
        super(1000L, 500L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Nothing to do per tick
    }

    @Override
    public void onFinish() {
        CameraLogUtils.logBooleanError(new StringBuilder("xunhuan"),activity.isTouching,"循环");
        if (!activity.isTouching) {
            RfRghDeviceDetailActivity.postRefresh(activity);
        }
    }
}
