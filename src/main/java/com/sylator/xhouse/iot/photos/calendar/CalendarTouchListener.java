/*
 * Routes each touch on the attached view into the CalendarPopupWindow2's GestureDetector and
 * returns whether the detector consumed it. This is how fling paging gets its input.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.view.MotionEvent;
import android.view.View;

public final class CalendarTouchListener implements View.OnTouchListener {
    final CalendarPopupWindow2 popup;

    public CalendarTouchListener(CalendarPopupWindow2 calendarPopupWindow2) {
        this.popup = calendarPopupWindow2;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return CalendarPopupWindow2.getGestureDetector(this.popup).onTouchEvent(motionEvent);
    }
}
