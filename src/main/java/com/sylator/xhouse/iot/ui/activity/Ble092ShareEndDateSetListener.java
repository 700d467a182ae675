/*
 * Accepts a picked share end date only when CommonUtils.isDateAfter passes against the stored
 * start date, then shows it and redraws the QR code; otherwise a toast is shown.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public class Ble092ShareEndDateSetListener implements DatePickerDialog.OnDateSetListener {

    private final Ble092ShareQrCodeActivity host;

    public Ble092ShareEndDateSetListener(Ble092ShareQrCodeActivity host) {
        this.host = host;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // 判断生效开始时间是否大于结束时间
        if (CommonUtils.isDateAfter(view, host.startYear, host.startMonth - 1, host.startDay)) {
            // DatePicker months start at 0 while the stored fields start at 1, hence startMonth -
            // 1 above and + 1 here; monthOfYear 2 becomes 3.
            host.tvEndTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            host.endYear = year;
            host.endMonth = monthOfYear + 1;
            host.endDay = dayOfMonth;
            host.showQrCode();
        } else {
            host.showToastShort(host.getResources().getString(R.string.ble_choosedata2));
        }

    }
}
