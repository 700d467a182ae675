/*
 * Uses a date picked in the holiday time picker as the start time. It shows the date as yyyy-MM-dd
 * HH:mm, stores a compact yyyyMMddHHmmss copy, and parses the year, month, day, hour and minute
 * fields from that copy.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.ui.dialog.UserTimePickerView;

import java.util.Date;

import util.DateUtils;

public final class SmartHolidayTimeSelectListener implements UserTimePickerView.OnTimeSelectListener {
    final SmartSetHolidayActivity activity;

    public SmartHolidayTimeSelectListener(SmartSetHolidayActivity smartSetHolidayActivity) {
        this.activity = smartSetHolidayActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        this.activity.tvStartTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
        this.activity.startDataStr = DateUtils.formatDate(date, "yyyyMMddHHmmss");
        SmartSetHolidayActivity smartSetHolidayActivity = this.activity;
        // The fixed offsets depend on the 14-character yyyyMMddHHmmss layout: characters 0-4 are
        // the year, 4-6 the month, 6-8 the day, 8-10 the hour and 10-12 the minute, and the last
        // two (seconds) are never read.
        smartSetHolidayActivity.startYear = ActivityCommandHelper.parseSubstringInt(0, 4, smartSetHolidayActivity.startDataStr);
        smartSetHolidayActivity = this.activity;
        smartSetHolidayActivity.startMonth = ActivityCommandHelper.parseSubstringInt(4, 6, smartSetHolidayActivity.startDataStr);
        smartSetHolidayActivity = this.activity;
        smartSetHolidayActivity.startDay = ActivityCommandHelper.parseSubstringInt(6, 8, smartSetHolidayActivity.startDataStr);
        smartSetHolidayActivity = this.activity;
        smartSetHolidayActivity.startHour = ActivityCommandHelper.parseSubstringInt(8, 10, smartSetHolidayActivity.startDataStr);
        smartSetHolidayActivity = this.activity;
        smartSetHolidayActivity.startMin = ActivityCommandHelper.parseSubstringInt(10, 12, smartSetHolidayActivity.startDataStr);
    }
}
