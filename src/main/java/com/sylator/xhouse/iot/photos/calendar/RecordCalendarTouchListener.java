/*
 * Passes each touch on a RecordCalendarPopup grid to the popup's GestureDetector and returns
 * whether the detector consumed it. This is how RecordCalendarFlingListener receives swipes.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.view.MotionEvent;
import android.view.View;

public final class RecordCalendarTouchListener implements View.OnTouchListener {
    final RecordCalendarPopup popup;

    public RecordCalendarTouchListener(RecordCalendarPopup recordCalendarPopup) {
        this.popup = recordCalendarPopup;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return RecordCalendarPopup.getGestureDetector(this.popup).onTouchEvent(motionEvent);
    }
}
