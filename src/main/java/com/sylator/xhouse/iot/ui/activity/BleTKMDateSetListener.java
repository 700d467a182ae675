/*
 * Handles the end-date picker on the add-password screen by writing the chosen date as
 * dash-separated text into the end-time view and storing its parts on the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

/**
 * //添加时间选择
 */
public final class BleTKMDateSetListener implements DatePickerDialog.OnDateSetListener {
    final BleTKMAddPwdActivity activity;

    public BleTKMDateSetListener(BleTKMAddPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        TextView tvEndTime = BleTKMAddPwdActivity.getTvEndTime(activity);
        StringBuilder sb =format.HexStringUtils.builderOf(year,"-");
        // DatePicker reports months from 0 for January, so monthOfYear goes in with 1, and the
        // returned value is what is stored as endMonth.
        int month = cn.jiguang.a.LogAndViewSteps.appendMonthAndDay(monthOfYear, 1, sb, "-", dayOfMonth);
        tvEndTime.setText(sb.toString());

        activity.endYear = year;
        activity. endMonth = month;
        activity.endDay = dayOfMonth;
    }
}
