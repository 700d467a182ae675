/*
 * Receives the end time picked in a TimePickerDialog, writes it to the activity's end-time label
 * as hours, a colon and minutes, and stores the hour and minute in endHour and endmin.
 */
package com.sylator.xhouse.iot.gsm;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import format.LogFormatter;

/*Listener class*/
public final class GsmAddDialTimerEndTimeListener implements TimePickerDialog.OnTimeSetListener {
    final GsmAddDialTimerActivity activity;


    public GsmAddDialTimerEndTimeListener (GsmAddDialTimerActivity wifiDevicePlugTimerListActivity) {
        activity = wifiDevicePlugTimerListActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Values under 10 go through LogFormatter.prefixed with "0", while values of 10 and above
        // are appended as they are; for example, 14 and 30 give 14:30.
        activity.tvEndTime.setText(new StringBuilder().append(hourOfDay >= 10 ? hourOfDay : LogFormatter.prefixed(hourOfDay, "0")).append(":").append(minute >= 10 ? minute : LogFormatter.prefixed(minute, "0")).toString());
        activity.endHour = hourOfDay;
        activity.endmin = minute;
    }
}
