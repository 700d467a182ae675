package com.xm.ui.widget;

import android.view.MotionEvent;

/**
 * Posted by RevealLayout after a finger lifts: clicks the touched child if the lift was inside it
 * and the child is still enabled.
 */
public final class RevealReleaseTask implements Runnable {
    public final RevealLayout layout;
    public MotionEvent event;

    public RevealReleaseTask(RevealLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (layout.touchedView == null || !layout.touchedView.isEnabled()) {
            return;
        }
        if (RevealLayout.isTouchInside(layout.touchedView, (int) event.getRawX(), (int) event.getRawY())) {
            layout.touchedView.performClick();
        }
    }
}
