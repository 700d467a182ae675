/*
 * Takes the date chosen for a sub-user's start date, rejects past dates with a toast and otherwise
 * shows the date and stores its parts on the activity.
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
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // CommonUtils checks the picker's own date; when it reports a past date nothing is shown
        // or stored.
        if (!CommonUtils.isDateNotPast(datePicker)) {
            ble092SubUserDetailActivity.showToastShort(ble092SubUserDetailActivity.getResources().getString(R.string.ble_choosedata1));
        } else {
            TextView tvDate = Ble092SubUserDetailActivity.getTvDate(ble092SubUserDetailActivity);
            // The builder starts with the year and a "-" separator; the helper adds the month and
            // day parts.
            StringBuilder builder = LogFormatter.formatIntWithSeparator(i, "-");
            int month = cn.jiguang.a.b_2.a(i2, 1, builder, "-", i3);
            tvDate.setText(builder.toString());
            ble092SubUserDetailActivity.startYear = i;
            // startMonth takes the value the helper returns, not the picker's zero-based month
            // argument i2.
            ble092SubUserDetailActivity.startMonth = month;
            ble092SubUserDetailActivity.startDay = i3;
        }
    }
}
