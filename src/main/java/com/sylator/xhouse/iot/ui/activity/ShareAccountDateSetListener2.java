/*
 * Handles the end-date picker for an account share. If CommonUtils.isDateAfter accepts the picked
 * date against the stored start date, it shows and stores the end date and regenerates the QR
 * code; otherwise it shows a toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class ShareAccountDateSetListener2 implements DatePickerDialog.OnDateSetListener {

    final ShareAccountDateActivity owner;

    public ShareAccountDateSetListener2(ShareAccountDateActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // startMonth is kept 1-based, so 1 is subtracted to match the picker's 0-based month.
        boolean isDateAfter = CommonUtils.isDateAfter(view, owner.startYear, owner.startMonth - 1, owner.startDay);
        if (isDateAfter) {
            // A picked month 0 is shown and stored as 1, with no zero padding, e.g. day 5 of month
            // 0 displays as year-1-5.
            owner.tvEndTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            owner.endYear = year;
            owner.endMonth = monthOfYear + 1;
            owner.endDay = dayOfMonth;
            owner.generateQrCode();

        } else {
            owner.showToastShort(owner.getResources().getString(R.string.ble_choosedata2));
        }
    }
}
