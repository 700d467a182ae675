/*
 * Turns a tap on a day cell of the CalendarPopupWindow2 month grid into a hyphenated, zero-padded
 * date string and hands it to the popup's onclick callback, after dropping taps on cells that fall
 * outside the adapter's bounds.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.view.View;
import android.widget.AdapterView;

public final class CalendarItemClickListener implements AdapterView.OnItemClickListener {
    final CalendarPopupWindow2 popup;

    public CalendarItemClickListener(CalendarPopupWindow2 calendarPopupWindow2) {
        this.popup = calendarPopupWindow2;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int firstWeekEnd = CalendarPopupWindow2.getCalendarAdapter(this.popup).getFirstWeekEnd();
        int gridEndIndex = CalendarPopupWindow2.getCalendarAdapter(this.popup).getGridEndIndex();
        // Cells before firstWeekEnd minus 7 are ignored: with firstWeekEnd 10, position 2 returns
        // (10 > 9) while position 3 passes (10 > 10 is false).
        if (firstWeekEnd > position + 7) {
            return;
        }
        int lastPosition = gridEndIndex - 7;
        // Cells after gridEndIndex minus 7 are ignored too; with gridEndIndex 40, every position
        // above 33 returns.
        if (position > lastPosition) {
            return;
        }
        String dayNumber = CalendarPopupWindow2.getCalendarAdapter(this.popup).getDayNumber(position);
        String showYear = CalendarPopupWindow2.getCalendarAdapter(this.popup).getShowYear();
        String showMonth = CalendarPopupWindow2.getCalendarAdapter(this.popup).getShowMonth();
        // Zero-pad month and day to two digits
        if (10 > com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(showMonth)) {
            showMonth = "0" + showMonth;
        }
        if (10 > com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(dayNumber)) {
            dayNumber = "0" + dayNumber;
        }
        this.popup.onclick.SetOnitemClick(showYear + "-" + showMonth + "-" + dayNumber);
    }
}
