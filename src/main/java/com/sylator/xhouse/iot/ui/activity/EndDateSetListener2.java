/*
 * Accepts a picked end date only when CommonUtils.isDateAfter accepts it against the activity's
 * start date, storing it in the end fields and label; otherwise it shows a warning toast and
 * leaves the end date as it was.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class EndDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    final BleCamerCardNoAddActivity activity;

    public EndDateSetListener2(BleCamerCardNoAddActivity bleCamerCardNoAddActivity) {
        this.activity = bleCamerCardNoAddActivity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // startMonth is kept 1-based, so 1 is subtracted to match the picker's 0-based months; the
        // picked date itself is read from view.
        if (CommonUtils.isDateAfter(view, this.activity.startYear, this.activity.startMonth.intValue() - 1, this.activity.startDay)) {
            TextView tvEndTime = this.activity.tvEndTime;
            // Month index 0 is stored and shown as 1, with no zero padding.
            tvEndTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            this.activity.endYear = year;
            this.activity.endMonth = monthOfYear + 1;
            this.activity.endDay = dayOfMonth;
            return;
        }
        BleCamerCardNoAddActivity bleCamerCardNoAddActivity = this.activity;
        bleCamerCardNoAddActivity.showToastShort(bleCamerCardNoAddActivity.getResources().getString(R.string.ble_choosedata2));
    }
}
