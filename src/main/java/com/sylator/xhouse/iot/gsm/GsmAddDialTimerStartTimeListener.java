/*
 * Receives the start time picked in a TimePickerDialog, writes it to the activity's start-time
 * label as hours, a colon and minutes, and stores the values in startHour and startMin.
 */
package com.sylator.xhouse.iot.gsm;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import format.LogFormatter;

/*Listener class*/
public final class GsmAddDialTimerStartTimeListener implements TimePickerDialog.OnTimeSetListener {
    final GsmAddDialTimerActivity activity;


    public GsmAddDialTimerStartTimeListener (GsmAddDialTimerActivity wifiDevicePlugTimerListActivity) {
        activity = wifiDevicePlugTimerListActivity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Values under 10 go through LogFormatter.prefixed with "0", while 10 and above are
        // appended unchanged; for example, 8 hours and 45 minutes keep 45 as is.
        activity.tvStartTime.setText(new StringBuilder().append(hourOfDay >= 10 ? hourOfDay : LogFormatter.prefixed(hourOfDay, "0")).append(":").append(minute >= 10 ? minute : LogFormatter.prefixed(minute, "0")).toString());
        activity.startHour = hourOfDay;
        activity.startMin = minute;
    }
}
