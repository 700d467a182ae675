/*
 * Receives the date picked in a date dialog. It writes the date into the share activity's start
 * label and its startYear, startMonth and startDay fields, then has the activity regenerate its QR
 * code from the new values.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class ShareAccountDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ShareAccountDateActivity shareAccountDateActivity;

    public ShareAccountDateSetListener(ShareAccountDateActivity shareAccountDateActivity) {
        this.shareAccountDateActivity = shareAccountDateActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                           int dayOfMonth) {
        StringBuilder sb = new StringBuilder();
        // The picker's month is zero-based, so one is added. For example, monthOfYear 2 with day 5
        // gives text ending "-3-5", with no zero padding.
        sb.append(year).append("-").append(monthOfYear + 1).append("-")
                .append(dayOfMonth);
        shareAccountDateActivity.tvStartTime.setText(sb.toString());
        shareAccountDateActivity.startYear = year;
        shareAccountDateActivity.startMonth = monthOfYear + 1;
        shareAccountDateActivity.startDay = dayOfMonth;
        shareAccountDateActivity.generateQrCode();
    }
}
