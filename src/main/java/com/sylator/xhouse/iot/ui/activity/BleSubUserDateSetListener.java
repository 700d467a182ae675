/*
 * Handles the date chosen for a sub-user on the detail screen. A date that
 * CommonUtils.isDateNotPast rejects only shows the ble_choosedata1 toast. Otherwise the date is
 * written into the activity's date TextView and stored in startYear, startMonth and startDay.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import format.LogFormatter;

public final class BleSubUserDateSetListener implements DatePickerDialog.OnDateSetListener {
    final Ble092SubUserDetailActivity ble092SubUserDetailActivity;

    public BleSubUserDateSetListener(Ble092SubUserDetailActivity ble092SubUserDetailActivity) {
        this.ble092SubUserDetailActivity = ble092SubUserDetailActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        if (!CommonUtils.isDateNotPast(datePicker)) {
            ble092SubUserDetailActivity.showToastShort(ble092SubUserDetailActivity.getResources().getString(R.string.ble_choosedata1));
        } else {
            TextView tvDate = Ble092SubUserDetailActivity.getTvDate(ble092SubUserDetailActivity);
            // The builder begins with the year and a "-" separator, and appendMonthAndDay then
            // adds the month and the day to the same builder.
            StringBuilder builder = LogFormatter.formatIntWithSeparator(year, "-");
            // DatePicker reports the month zero-based in monthOfYear. The value returned here is what is
            // stored as startMonth.
            int month = cn.jiguang.a.LogAndViewSteps.appendMonthAndDay(monthOfYear, 1, builder, "-", dayOfMonth);
            tvDate.setText(builder.toString());
            // startYear and startDay take the picker's values directly, while startMonth takes the
            // helper's return value instead of monthOfYear.
            ble092SubUserDetailActivity.startYear = year;
            ble092SubUserDetailActivity.startMonth = month;
            ble092SubUserDetailActivity.startDay = dayOfMonth;
        }
    }
}
