/*
 * Consumes only touches reported as outside the pop-up window; every other touch returns false and
 * passes on.
 */
package com.sylator.xhouse.iot.popwindow;

import android.view.MotionEvent;
import android.view.View;

public final class OutsideTouchListener implements View.OnTouchListener {
    final CameraPopWindow cameraPopWindow;

    public OutsideTouchListener(CameraPopWindow cameraPopWindow) {
        this.cameraPopWindow = cameraPopWindow;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks the outside touch as handled.
        return event.getAction() == MotionEvent.ACTION_OUTSIDE;
    }
}
