/*
 * Checks a date picked in a date dialog against the start date held on AddPhotoActivity. If it is
 * accepted, the date is shown as year-month-day text and its year, month and day are stored back
 * on the activity; a rejected pick leaves the end fields unchanged and shows a toast.
 */
package com.sylator.xhouse.iot.gsm;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

public final class AddPhotoEndDateListener implements DatePickerDialog.OnDateSetListener {
    final AddPhotoActivity activity;

    public AddPhotoEndDateListener(AddPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Stored months are one-based, so one is subtracted to match the zero-based month
        // DatePicker reports.
        boolean isAfter = com.sylator.xhouse.iot.common.utils.CommonUtils.isDateAfter(datePicker, activity.startYear, activity.startMonth - 1, activity.startDay);
        if (isAfter) {
            TextView tvEnd = activity.tvEndTime;
            StringBuilder sb = format.LogFormatter.createBuilder(year, "-");
            int month = cn.jiguang.a.LogAndViewSteps.appendMonthAndDay(monthOfYear, 1, sb, "-", dayOfMonth);
            tvEnd.setText(sb.toString());
            activity.endYear = year;
            activity.endMonth = month;
            activity.endDay = dayOfMonth;
        } else {
            activity.showToastShort(activity.getResources().getString(R.string.ble_choosedata2));
        }
    }
}
