package com.sylator.xhouse.iot.photos.calendar;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CalendarPopupWindow popupWindow;

    public SwipeGestureListener(CalendarPopupWindow popupWindow) {
        super();
        this.popupWindow = popupWindow;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A leftward swipe longer than 120 px acts as a tap on the next arrow: it moves forward
        // only while the shown month lies before today's month.
        if(e1.getX() - e2.getX() > 120.0F) {
            this.popupWindow.onClick(CalendarPopupWindow.getNextMonthIv(this.popupWindow));

            return true;
        } else if(e1.getX() - e2.getX() < -120.0F) {
            this.popupWindow.showPreviousMonth();
            return true;
        } else {
            // Shorter swipes return false, so the fling is not consumed.
            return false;
        }
    }
}
