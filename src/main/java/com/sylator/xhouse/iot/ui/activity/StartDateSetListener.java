/*
 * Applies a date chosen in the start-date picker to BleTKMAddPwdActivity. It writes the formatted
 * date to the start-time view and stores the year, month and day on the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final BleTKMAddPwdActivity activity;

    public StartDateSetListener(BleTKMAddPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        TextView view = BleTKMAddPwdActivity.getTvStartTime(this.activity);
        StringBuilder sb = format.LogFormatter.formatIntWithSeparator(year, "-");
        // DatePicker reports a zero-based month. The value stored below is the one
        // appendMonthAndDay returns, not the raw argument.
        int monthValue = cn.jiguang.a.LogAndViewSteps.appendMonthAndDay(month, 1, sb, "-", day);
        view.setText(sb.toString());
        this.activity.startYear = year;
        this.activity.startMonth = monthValue;
        this.activity.startDay = day;
    }
}
