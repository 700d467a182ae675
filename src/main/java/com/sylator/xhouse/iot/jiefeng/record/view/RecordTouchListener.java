/*
 * Watches touches on a progress view: pressing or dragging keeps progress tracking switched off,
 * while releasing or cancelling finishes tracking and queues a PlayProgressRunnable on the main
 * thread.
 */
package com.sylator.xhouse.iot.jiefeng.record.view;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

public final class RecordTouchListener implements View.OnTouchListener {
    final DevRecordActivity activity;

    public RecordTouchListener(DevRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                DevRecordActivity.setProgressTracking(activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                DevRecordActivity.setProgressTracking(activity, false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Touch released: finish tracking and post the follow-up work to the main thread
                DevRecordActivity.finishProgressTracking(activity);
                // Posting delays the runnable until the current touch dispatch has returned,
                // rather than running it inside this callback.
                new Handler(Looper.getMainLooper()).post(new PlayProgressRunnable(activity));
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
