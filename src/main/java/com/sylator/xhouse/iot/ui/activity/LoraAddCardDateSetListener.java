/*
 * Handles the start date chosen in the add-card date picker. If CommonUtils.isDateNotPast accepts
 * the picker's date, the listener writes a year-month-day string into the start-time view. It also
 * stores year, month and day on the activity. Otherwise it leaves the fields unchanged and shows a
 * short toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import format.LogFormatter;

public final class LoraAddCardDateSetListener implements DatePickerDialog.OnDateSetListener {
    final LoraAddCardActivity dateActivity;

    public LoraAddCardDateSetListener(LoraAddCardActivity dateActivity) {
        this.dateActivity = dateActivity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (CommonUtils.isDateNotPast(view)) {
            TextView startTimeView = LoraAddCardActivity.getTvStartTime(this.dateActivity);
            StringBuilder builder = LogFormatter.appendIntWithSeparator(year, "-");
            // Appends month and day to the builder and returns the adjusted month
            int month = cn.jiguang.a.LogAndViewSteps.appendMonthAndDay(monthOfYear, 1, builder, "-", dayOfMonth);
            startTimeView.setText(builder.toString());
            this.dateActivity.startYear = year;
            // The picker's monthOfYear is zero-based. The stored startMonth is the helper's
            // result, not that raw value.
            this.dateActivity.startMonth = month;
            this.dateActivity.startDay = dayOfMonth;
            return;
        }
        // Reached only when the date check fails. The earlier branch returns before this point.
        LoraAddCardActivity loraAddCardActivity = this.dateActivity;
        String message = loraAddCardActivity.getResources().getString(R.string.ble_choosedata1);
        int i = LoraAddCardActivity.DEFAULT_VALUE;
        loraAddCardActivity.showToastShort(message);
    }
}
