/*
 * Receives the start date picked for Ble092AddPwdCardActivity. If CommonUtils.isDateNotPast
 * accepts it, the date is written to the start-time TextView as year-month-day and stored in
 * startYear, startMonth and startDay. Otherwise a short toast is shown and neither the view nor
 * the fields change.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import cn.jiguang.a.LogAndViewSteps;
import format.LogFormatter;

public final class PwdCardDateSetListener implements DatePickerDialog.OnDateSetListener {
    final Ble092AddPwdCardActivity pwdCardActivity;

    public PwdCardDateSetListener(Ble092AddPwdCardActivity activity) {
        pwdCardActivity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        if (CommonUtils.isDateNotPast(view)) {
            TextView startTime = Ble092AddPwdCardActivity.getTvStartTime(pwdCardActivity);
            StringBuilder sb = LogFormatter.newBuilder(year, "-");
            // DatePicker months are zero-based. The value returned here, not the raw month, is
            // what gets stored in startMonth.
            int startMonth = LogAndViewSteps.appendMonthAndDay(month, 1, sb, "-", day);
            startTime.setText(sb.toString());
            Ble092AddPwdCardActivity activity = pwdCardActivity;
            activity.startYear = year;
            activity.startMonth = startMonth;
            activity.startDay = day;
            return;
        }
        Ble092AddPwdCardActivity activity = pwdCardActivity;
        activity.showToastShort(activity.getResources().getString(R.string.ble_choosedata1));
    }
}
