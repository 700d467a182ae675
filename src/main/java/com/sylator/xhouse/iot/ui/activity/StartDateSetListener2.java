/*
 * Takes the date picked for the share QR code's start, shows it as year-month-day, stores the
 * three parts on the owner and then redraws the QR code.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final
public class StartDateSetListener2 implements DatePickerDialog.OnDateSetListener {

    final Ble092ShareQrCodeActivity owner;

    public StartDateSetListener2(Ble092ShareQrCodeActivity activity) {
        owner = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based
        month = month + 1;
        // Parts are not zero-padded: for example, year 2000, picker month 0 and day 5 show as
        // 2000-1-5.
        owner.tvStartTime.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day).toString());
        owner.startYear = year;
        owner.startMonth = month;
        owner.startDay = day;
        owner.showQrCode();
    }
}
