/*
 * Turns horizontal flings on the calendar into month paging for CalendarPopupWindow2. A fling
 * counts only when the start and end x differ by more than 120 pixels. Shorter or mostly vertical
 * flings return false and leave the event unconsumed.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class CalendarFlingListener extends GestureDetector.SimpleOnGestureListener {
    final CalendarPopupWindow2 popup;

    public CalendarFlingListener(CalendarPopupWindow2 calendarPopupWindow2) {
        this.popup = calendarPopupWindow2;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Left swipe: for example, down at x=400 and up at x=250 gives 150 > 120, so the next
        // month is tried.
        if (motionEvent.getX() - motionEvent2.getX() > 120.0f) {
            // Forward paging happens only while h_2.a of the shown month is below the popup's
            // month. Otherwise the next arrow is set GONE (8) and nothing moves.
            if (com.facebook.appevents.iap.h_2.a(CalendarPopupWindow2.getCalendarAdapter(this.popup).getShowMonth()) < CalendarPopupWindow2.getMonth(this.popup)) {
                this.popup.showNextMonth();
                CalendarPopupWindow2.getNextMonthIv(this.popup).setVisibility(0);
            } else {
                CalendarPopupWindow2.getNextMonthIv(this.popup).setVisibility(8);
            }
            return true;
        } else if (motionEvent.getX() - motionEvent2.getX() < -120.0f) {
            // Right swipes page back with no lower bound.
            this.popup.showPreviousMonth();
            return true;
        } else {
            return false;
        }
    }
}
