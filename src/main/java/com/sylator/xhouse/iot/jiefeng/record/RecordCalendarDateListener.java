/*
 * Handles a day picked in the calendar popup. It turns the yyyy-MM-dd string into a start and an
 * end Calendar for that day, shows the date, clears the activity's shared record list, starts a
 * device file search over that range and closes the popup.
 */
package com.sylator.xhouse.iot.jiefeng.record;

import android.util.Log;

import com.sylator.xhouse.iot.photos.calendar.PopRecordCalendar;
import com.sylator.xhouse.iot.photos.calendar.CalendarPopupWindow2;
import com.manager.device.media.playback.DevRecordManager;

import java.util.Calendar;
import java.util.Date;

import util.DateUtils;

public final class RecordCalendarDateListener implements PopRecordCalendar.OnItemClick{
  final RecordCalendarClickListener outer;
  final CalendarPopupWindow2 popCalendar;

  public RecordCalendarDateListener(RecordCalendarClickListener recordCalendarClickListener,CalendarPopupWindow2 popCalendar)
  {
    this.outer=recordCalendarClickListener;
    this.popCalendar=popCalendar;
  }

  @Override
  public final void SetOnitemClick(String date) {
    Log.e("date","选择date");
    // The end bound appends " 24:00" and the begin bound appends " 00:00" to the same day string,
    // and both are parsed with one pattern, so the search covers the whole picked day.
    String datestrEnd =date +" 24:00";
    String datestrBegin = date+" 00:00";
    Long dateLongEnd = DateUtils.parseDate(datestrEnd, "yyyy-MM-dd hh:mm");
    Long dateLongBegin = DateUtils.parseDate(datestrBegin, "yyyy-MM-dd hh:mm");

    Date dateBegin = new Date(dateLongBegin) ;
    Date dateEnd = new Date(dateLongEnd) ;
    CameraXMRecordActivity.getTvDate(outer.activity).setText(date);
    // Clearing empties the backing list at once, but the grid only redraws when searchResult calls
    // notifyDataSetChanged on the activity side.
    CameraXMRecordActivity.getRecordList(outer.activity).clear();
    Calendar calEnd = Calendar.getInstance();
    calEnd.setTime(dateEnd);
    Calendar calBegin = Calendar.getInstance();
    calBegin.setTime(dateBegin);
    ((DevRecordManager)outer.activity.devRecordManager).searchFileByTime(calBegin,calEnd);
    // This dialog is closed by the activity's searchResult or onFailed when the search ends.
    outer.activity.showProDialog();
    popCalendar.dismiss();
  }
}
