package com.sylator.xhouse.iot.photos.calendar;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Horizontal fling handling for CalendarPopupWindow2. The 120 px threshold is measured on x only;
 * velocities are ignored.
 */
public final class CalendarFlingListener extends GestureDetector.SimpleOnGestureListener {
    final CalendarPopupWindow2 popup;

    public CalendarFlingListener(CalendarPopupWindow2 calendarPopupWindow2) {
        this.popup = calendarPopupWindow2;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Finger moved left more than 120 px: the same as a tap on the next arrow, which advances
        // only while the shown month lies before today's month.
        if (motionEvent.getX() - motionEvent2.getX() > 120.0f) {
            this.popup.onClick(CalendarPopupWindow2.getNextMonthIv(this.popup));
            return true;
        } else if (motionEvent.getX() - motionEvent2.getX() < -120.0f) {
            this.popup.showPreviousMonth();
            return true;
        } else {
            // Shorter swipes return false and leave the touch unconsumed.
            return false;
        }
    }
}
