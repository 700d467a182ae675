/*
 * Click listener for the record screen's date text. Each click builds a new calendar popup,
 * toggles it anchored on the title text, and attaches a RecordCalendarDateListener that reruns the
 * search for the day the user picks.
 */
package com.sylator.xhouse.iot.jiefeng.record;

import android.view.View;

import com.sylator.xhouse.iot.photos.calendar.CalendarPopupWindow2;

public final class RecordCalendarClickListener implements View.OnClickListener {
  final CameraXMRecordActivity activity;

  public RecordCalendarClickListener(CameraXMRecordActivity recordactivity)
  {
    this.activity=recordactivity;
  }

  @Override
  public final void onClick(View view) {
    CalendarPopupWindow2 popCalendar = new CalendarPopupWindow2(activity,null);
    popCalendar.toggle(CameraXMRecordActivity.getTitleTvText(activity));
    popCalendar.setOnItemClick(new RecordCalendarDateListener(this,popCalendar));
  }
}
