/*
 * Reacts to the calendar popup's next-page request by showing the wait dialog, advancing the
 * activity's shared Calendar one month and searching media files for the new month.
 */
package com.sylator.xhouse.iot.jiefeng.record.view;

import com.sylator.xhouse.iot.photos.calendar.PopRecordCalendar1$OnNextPage;
import player.RecordPlayer;

import java.util.Calendar;

public final class CalendarNextPageListener implements PopRecordCalendar1$OnNextPage {
    final DevRecordActivity activity;

    public CalendarNextPageListener(DevRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void SetOnNextPage() {
        activity.showWaitDialog();
        // Marks a forward page move; the previous-page listener sets 1 instead.
        activity.currPage = 2;
        // Move the calendar one month forward and reload its media files
        DevRecordActivity.getCalendar(activity).add(Calendar.MONTH, 1);
        ((RecordPlayer) DevRecordActivity.getNextPagePresenter(activity)).searchMediaFileCalendar(DevRecordActivity.getCalendar(activity));
    }
}
