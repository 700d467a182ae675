/*
 * Pages the calendar popup on horizontal flings longer than 120 pixels and leaves other gestures
 * alone.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.appevents.iap.h_2;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CalendarPopupWindow popupWindow;

    public SwipeGestureListener(CalendarPopupWindow popupWindow) {
        super();
        this.popupWindow = popupWindow;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Right-to-left fling: moves forward and shows the next arrow only while h_2.a of the
        // shown month is below monthC; otherwise it hides the arrow.
        if(e1.getX() - e2.getX() > 120.0F) {
            if(h_2.a(CalendarPopupWindow.getCalendarAdapter(this.popupWindow).getShowMonth()) < CalendarPopupWindow.getMonthC(this.popupWindow)) {
                this.popupWindow.showNextMonth();
                CalendarPopupWindow.getNextMonthIv(this.popupWindow).setVisibility(View.VISIBLE);
            } else {
                CalendarPopupWindow.getNextMonthIv(this.popupWindow).setVisibility(View.GONE);
            }

            // Returning true consumes the fling; false lets shorter horizontal moves pass through.
            return true;
        } else if(e1.getX() - e2.getX() < -120.0F) {
            this.popupWindow.showPreviousMonth();
            return true;
        } else {
            return false;
        }
    }
}
