/*
 * Handles the start date picked in a date dialog: a date the picker check accepts is shown as text
 * in the activity's start-time view and saved to its start year, month and day fields; otherwise a
 * short toast appears and nothing changes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import text.StringBuilders;

public final class BleCardStartDateListener implements DatePickerDialog.OnDateSetListener {
    final BleCamerCardNoAddActivity activity;

    public BleCardStartDateListener(BleCamerCardNoAddActivity bleCamerCardNoAddActivity) {
        this.activity = bleCamerCardNoAddActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        if (CommonUtils.isDateNotPast(datePicker)) {
            TextView textView = activity.tvStartTime;
            StringBuilder sb = StringBuilders.startWith(year, "-");
            // DatePicker counts monthOfYear from zero; the month the helper returns is what gets
            // stored, not monthOfYear.
            int month = cn.jiguang.a.LogAndViewSteps.appendMonthAndDay(monthOfYear, 1, sb, "-", dayOfMonth);
            textView.setText(sb.toString());
            activity.startYear = year;
            activity.startMonth = month;
            activity.startDay = dayOfMonth;
            return;
        }
        activity.showToastShort(activity.getResources().getString(R.string.ble_choosedata1));
    }
}
