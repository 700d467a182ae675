/*
 * Accepts a card end date only if the picked date is after the start date stored in
 * Ble092AddCardActivity. It then shows the date and stores it with a 1-based month.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class CardEndDateSetListener implements DatePickerDialog.OnDateSetListener {

    final Ble092AddCardActivity outer;

    public CardEndDateSetListener(Ble092AddCardActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The start month is stored 1-based, so 1 is subtracted to match the picker's 0-based
        // months; for example, startMonth 3 is compared as picker month 2.
        if (CommonUtils.isDateAfter(view, this.outer.startYear, this.outer.startMonth - 1, this.outer.startDay)) {
            Ble092AddCardActivity.getTvEndTime(this.outer).setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            this.outer.endYear = year;
            // The picker month is stored 1-based, so picker month 0 becomes 1, matching the shown
            // text.
            this.outer.endMonth = month + 1;
            this.outer.endDay = dayOfMonth;
        } else {
            this.outer.showToastShort(this.outer.getResources().getString(R.string.ble_choosedata2));
        }

    }
}
