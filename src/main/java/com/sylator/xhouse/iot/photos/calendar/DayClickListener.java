/*
 * Turns a tapped grid cell into a date string and passes it to the popup's date listener. It reads
 * the adapter on screen through CalendarPopupWindow's static getters and briefly shows the
 * unpadded date in a Toast.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.facebook.appevents.iap.ValueAndMediaSteps;

public final class DayClickListener implements AdapterView.OnItemClickListener {
    final CalendarPopupWindow popupWindow;

    public DayClickListener(CalendarPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int startPosition = CalendarPopupWindow.getCalendarAdapter(this.popupWindow).getFirstWeekEnd();
        int endPosition = CalendarPopupWindow.getCalendarAdapter(this.popupWindow).getGridEndIndex();
        // Rearranged, this accepts positions from startPosition - 7 to endPosition - 7 inclusive;
        // taps outside that range do nothing.
        if(startPosition <= position + 7 && position <= endPosition - 7) {
            String scheduleDay = CalendarPopupWindow.getCalendarAdapter(this.popupWindow).getDayNumber(position);
            String scheduleYear = CalendarPopupWindow.getCalendarAdapter(this.popupWindow).getShowYear();
            String scheduleMonth = CalendarPopupWindow.getCalendarAdapter(this.popupWindow).getShowMonth();
            Toast.makeText(CalendarPopupWindow.getContext(this.popupWindow), scheduleYear + "-" + scheduleMonth + "-" + scheduleDay, Toast.LENGTH_SHORT).show();
            String month = scheduleMonth;
            // Month and day values below 10 are passed with "0" to LogUtils2.concat before being
            // sent on. The Toast above uses the unpadded values.
            if(10 > ValueAndMediaSteps.parseInt(scheduleMonth)) {
            		month  = util.LogUtils2.concat("0", scheduleMonth);
            }

            String day = scheduleDay;
            if(10 > ValueAndMediaSteps.parseInt(scheduleDay)) {
                  day = util.LogUtils2.concat("0", scheduleDay);
            }

            // Calls onclick with no null check, so setOnDateClickListener must already have been
            // called.
            this.popupWindow.onclick.SetOnitemClick(scheduleYear + "-" + month + "-" + day);
        }

    }
}
