/*
 * Handles a date picked in the calendar popup. It shows the date on the card-log screen reached
 * through the DateSelectClickListener, stores a compact search date, reloads the plate-recognition
 * log and closes the popup.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.photos.calendar.CalendarPopupWindow2;
import com.sylator.xhouse.iot.photos.calendar.PopRecordCalendar;

// 日历选中日期后转换为 yyyyMMdd 格式并重新查询
public final class CalendarDateClickListener implements PopRecordCalendar.OnItemClick {
    private final DateSelectClickListener dateSelect;
    private final CalendarPopupWindow2 popCalendar;

    public CalendarDateClickListener(DateSelectClickListener dateSelect, CalendarPopupWindow2 popCalendar) {
        this.dateSelect = dateSelect;
        this.popCalendar = popCalendar;
    }

    @Override
    public final void SetOnitemClick(String date) {
        dateSelect.bleCamerCardLogActivity.tvDate.setText(date);
        if (date != null && date.length() >= 10) {
            // Keeps characters 0-3, 5-6 and 8-9 and drops the separators, so text shaped like
            // yyyy-MM-dd becomes yyyyMMdd. Null or shorter input leaves seacherDate unchanged, but
            // the log is still reloaded.
            dateSelect.bleCamerCardLogActivity.seacherDate = date.substring(0, 4) + date.substring(5, 7) + date.substring(8, 10);
        }
        dateSelect.bleCamerCardLogActivity.loadPlateRecognitionLog();
        popCalendar.dismiss();
    }
}
