/*
 * Consumes touches that land outside the preview popup by returning true only for ACTION_OUTSIDE,
 * and leaves every other touch to normal dispatch.
 */
package com.sylator.xhouse.iot.popwindow;

import android.view.MotionEvent;
import android.view.View;

public final class CancelTouchListener implements View.OnTouchListener {
    final CameraPreviewPopWindow popWindow;

    public CancelTouchListener(CameraPreviewPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE;
    }
}
