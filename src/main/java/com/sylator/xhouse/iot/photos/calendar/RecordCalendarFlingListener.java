/*
 * Lets horizontal flings on RecordCalendarPopup's grid change months by the same rules as its
 * arrow buttons. A left fling asks for the next month only while the shown month is before
 * today's, and otherwise hides the next arrow. A right fling always asks for the previous month.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RecordCalendarFlingListener extends GestureDetector.SimpleOnGestureListener {
    final RecordCalendarPopup popup;

    public RecordCalendarFlingListener(RecordCalendarPopup recordCalendarPopup) {
        this.popup = recordCalendarPopup;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Start X minus end X above 120 px means the finger moved left.
        if (motionEvent.getX() - motionEvent2.getX() > 120.0f) {
            // The year is tested first, and the month comparison runs only when the shown year is
            // not earlier. For example, shown month 4 with current month 5 requests the next page,
            // while shown month 5 hides the arrow instead.
            if (com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(RecordCalendarPopup.getCalV(this.popup).getShowYear()) < RecordCalendarPopup.getCurrentYear(this.popup)) {
                this.popup.onNextPage.SetOnNextPage();
                RecordCalendarPopup.getNextMonthView(this.popup).setVisibility(View.VISIBLE);
            } else if (com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(RecordCalendarPopup.getCalV(this.popup).getShowMonth()) < RecordCalendarPopup.getCurrentMonth(this.popup)) {
                this.popup.onNextPage.SetOnNextPage();
                RecordCalendarPopup.getNextMonthView(this.popup).setVisibility(View.VISIBLE);
            } else {
                RecordCalendarPopup.getNextMonthView(this.popup).setVisibility(View.GONE);
            }
            return true;
        } else if (motionEvent.getX() - motionEvent2.getX() < -120.0f) {
            this.popup.onPrvPage.SetOnPrvPage();
            return true;
        } else {
            // Movements of 120 px or less are reported as not handled.
            return false;
        }
    }
}
