/*
 * Forwards every touch on a calendar grid to the popup's gesture detector and returns its result,
 * so flings over the grid reach SwipeGestureListener.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    final CalendarPopupWindow popupWindow;

    public GestureTouchListener(CalendarPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return CalendarPopupWindow.getGestureDetector(this.popupWindow).onTouchEvent(event);
    }
}
