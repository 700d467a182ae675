/*
 * Opens a date picker chosen by the activity's type field when clicked: type 1 gets a month
 * picker, type 2 a calendar day picker, and both report back through a MonthDatePickerCallback
 * built on this listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class BatteryVoltageClickListener implements View.OnClickListener {
    final BatteryVoltageActivity owner;

    public BatteryVoltageClickListener(BatteryVoltageActivity activity) {
        owner = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any other type value makes the click do nothing.
        int type = owner.type;
        if (type == 1) {
            util.MonthPickerDialog monthPickerDialog = new util.MonthPickerDialog(owner);
            monthPickerDialog.setOnMonthSelectedListener(new MonthDatePickerCallback(this));
            monthPickerDialog.show();
        } else if (type == 2) {
            util.CalendarPickerDialog calendarPickerDialog = new util.CalendarPickerDialog(owner);
            calendarPickerDialog.setOnDateSelectedListener(new MonthDatePickerCallback(this));
            calendarPickerDialog.show();
        }
    }
}
