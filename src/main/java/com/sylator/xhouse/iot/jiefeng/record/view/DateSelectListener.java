/*
 * Handles a day picked in the calendar popup by showing the date, storing a Calendar set to that
 * day's start in the activity, running time-based and file-based record searches for it, then
 * closing the popup.
 */
package com.sylator.xhouse.iot.jiefeng.record.view;

import android.util.Log;

import com.sylator.xhouse.iot.photos.calendar.PopRecordCalendar1$OnItemClick;
import player.RecordPlayer;
import util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public final class DateSelectListener implements PopRecordCalendar1$OnItemClick {
    final DevRecordActivity activity;

    public DateSelectListener(DevRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void SetOnitemClick(String date) {
        Log.e("date", "选择date");
        long end = DateUtils.parseDate(date + " 24:00", "yyyy-MM-dd hh:mm");
        long start = DateUtils.parseDate(date + " 00:00", "yyyy-MM-dd hh:mm");
        Date sD = new Date(start);
        Date eD = new Date(end);
        activity.tvDate.setText(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sD);
        // Replacing the activity's Calendar here means later month paging starts from the picked
        // day.
        DevRecordActivity.setCalendar(activity, cal);
        // If the time search throws, the file search is skipped; either way the error is only
        // printed and the popup still closes.
        try {
            ((RecordPlayer) DevRecordActivity.getTimeSearchPresenter(activity)).searchRecordByTime(cal);
            ((RecordPlayer) DevRecordActivity.getFileSearchPresenter(activity)).searchRecordByFile(cal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.popCalendar.dismiss();
    }
}
