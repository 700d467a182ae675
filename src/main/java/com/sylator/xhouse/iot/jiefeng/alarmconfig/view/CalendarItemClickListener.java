package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.util.Log;

import com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter.AlarmListPresenter;
import com.sylator.xhouse.iot.photos.calendar.CalendarPopupWindow2;
import com.sylator.xhouse.iot.photos.calendar.PopRecordCalendar;

import java.util.Calendar;
import java.util.Date;

import util.DateUtils;

/**
 * Implementation of {@link PopRecordCalendar.OnItemClick}.
 */
public final class CalendarItemClickListener implements PopRecordCalendar.OnItemClick {
    /** Enclosing activity: {@link DevAlarmMsgActivity}. */
    final DevAlarmMsgActivity activity;
    /**
     * Dismissed once the search for the chosen date has been started.
     */
    final CalendarPopupWindow2 popCalendar;

    /**
     * @param a enclosing activity
     * @param p the calendar popup
     */
    public CalendarItemClickListener(DevAlarmMsgActivity a, CalendarPopupWindow2 p) {
        activity = a;
        popCalendar = p;
    }

    /**
     * Callback for date select.
     *
     * @param date date string
     */
    @Override
    public void SetOnitemClick(String date) {
        Log.e("date", "选择date");
        // Only the start of the day is passed on. The search is keyed by the chosen calendar day.
        long endTime = DateUtils.parseDate(date + " 24:00", "yyyy-MM-dd hh:mm");
        long startTime = DateUtils.parseDate(date + " 00:00", "yyyy-MM-dd hh:mm");
        Date startDate = new Date(startTime);
        Date endDate = new Date(endTime);
        // The date string is shown exactly as the popup gave it.
        activity.tvDate.setText(date);
        Calendar calendar = Calendar.getInstance();
        // The search date is set and the search run through two presenter accessors that both cast
        // to AlarmListPresenter.
        calendar.setTime(startDate);
        ((AlarmListPresenter) DevAlarmMsgActivity.getAlarmPresenter(activity)).setSearchDate(calendar);
        ((AlarmListPresenter) DevAlarmMsgActivity.getListPresenter(activity)).searchAlarmMsg();
        popCalendar.dismiss();
    }

}
