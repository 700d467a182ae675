/*
 * Shows a date picked for the start date as year-month-day text and stores its year, month and day
 * on AddPhotoActivity, where the end-date listener reads them for its check; this listener does no
 * validation.
 */
package com.sylator.xhouse.iot.gsm;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class AddPhotoStartDateListener implements DatePickerDialog.OnDateSetListener {
    final AddPhotoActivity activity;

    public AddPhotoStartDateListener(AddPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        TextView tvStart = activity.tvStartTime;
        StringBuilder sb = format.LogFormatter.createBuilder(year, "-");
        // The return value of this helper, not monthOfYear, becomes the stored month.
        int month = cn.jiguang.a.LogAndViewSteps.appendMonthAndDay(monthOfYear, 1, sb, "-", dayOfMonth);
        tvStart.setText(sb.toString());
        activity.startYear = year;
        activity.startMonth = month;
        activity.startDay = dayOfMonth;
    }
}
