/*
 * Handles the end date picked in Ble092AddPwdCardActivity. A date that passes the check against
 * the activity's start date is written as year-month-day into the end-time view and stored in
 * endYear, endMonth and endDay. Any other date leaves those fields unchanged and shows a toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import helpers.BuilderHelper;

public final class PwdCardDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    final Ble092AddPwdCardActivity owner;

    public PwdCardDateSetListener2(Ble092AddPwdCardActivity ble092AddPwdCardActivity) {
        this.owner = ble092AddPwdCardActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // startMonth is kept one-based while the picker counts months from zero, so a start month
        // of 3 is passed as 2 to compare like with like.
        if (CommonUtils.isDateAfter(datePicker, this.owner.startYear, this.owner.startMonth.intValue() - 1, this.owner.startDay)) {
            TextView tvEndTime = Ble092AddPwdCardActivity.getTvEndTime(this.owner);
            StringBuilder sb = BuilderHelper.startWithInt(year, "-");
            // The picker's zero-based month goes in with an offset of 1; the returned value, not
            // the raw picker month, is what ends up in endMonth.
            int monthNow = cn.jiguang.a.LogAndViewSteps.appendMonthAndDay(month, 1, sb, "-", day);
            tvEndTime.setText(sb.toString());
            this.owner.endYear = year;
            this.owner.endMonth = monthNow;
            this.owner.endDay = day;
            return;
        }
        this.owner.showToastShort(this.owner.getResources().getString(R.string.ble_choosedata2));
    }
}
