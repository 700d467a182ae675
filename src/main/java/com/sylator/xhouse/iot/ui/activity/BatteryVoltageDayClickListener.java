/*
 * Switches the battery-voltage screen to its single-day view. It highlights the day button, sets
 * the query window from the start to the end of the current date and shows that date. It then
 * reloads the data.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;

import util.DateUtils;

public final class BatteryVoltageDayClickListener implements View.OnClickListener {
    final BatteryVoltageActivity batteryVoltageActivity;

    public BatteryVoltageDayClickListener(BatteryVoltageActivity batteryVoltageActivity) {
        this.batteryVoltageActivity = batteryVoltageActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity's type field selects the view; 2 is the value this day button writes.
        batteryVoltageActivity.type = 0x2;
        batteryVoltageActivity.btn_day.setBackground(batteryVoltageActivity.getResources().getDrawable(R.drawable.smart_circle_orange));
        batteryVoltageActivity.btn_week.setBackground(batteryVoltageActivity.getResources().getDrawable(R.drawable.smart_circle_gray2));
        // startTime and endTime cover the whole day, from 00:00:00 to 23:59:59 of the date text
        // DateUtils gives for the current time.
        batteryVoltageActivity.startTime = DateUtils.formatUtcTimestamp(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00:00";
        batteryVoltageActivity.endTime = DateUtils.formatUtcTimestamp(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:59";
        batteryVoltageActivity.tv_time.setText(DateUtils.formatUtcTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"));
        // initData runs last, after type, startTime and endTime are set, so the reload reads the
        // new window.
        batteryVoltageActivity.initData();
    }
}
