/*
 * Reacts to the popup's previous-page request in the same way as the next-page listener: shows the
 * wait dialog, moves the activity's shared Calendar back one month and searches media files for
 * that month.
 */
package com.sylator.xhouse.iot.jiefeng.record.view;

import com.sylator.xhouse.iot.photos.calendar.PopRecordCalendar1$OnPrvtPage;
import player.RecordPlayer;

import java.util.Calendar;

public final class CalendarPrevPageListener implements PopRecordCalendar1$OnPrvtPage {
    final DevRecordActivity activity;

    public CalendarPrevPageListener(DevRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void SetOnPrvPage() {
        activity.showWaitDialog();
        // Marks a backward page move, where next-page sets 2.
        activity.currPage = 1;
        // Move the calendar one month back and reload its media files
        DevRecordActivity.getCalendar(activity).add(Calendar.MONTH, -1);
        ((RecordPlayer) DevRecordActivity.getPrevPagePresenter(activity)).searchMediaFileCalendar(DevRecordActivity.getCalendar(activity));
    }
}
