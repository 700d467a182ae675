/*
 * Takes the start date picked for a card on a Ble092AddCardActivity. A date accepted by
 * isDateNotPast is shown as year-month-day and stored in startYear, startMonth and startDay. Any
 * other date leaves those fields unchanged and shows a toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import text.StringBuilderHelper;

/**
 * 卡片开始时间选择监听器
 */
public final class CardStartDateListener implements DatePickerDialog.OnDateSetListener {

    final Ble092AddCardActivity host;

    public CardStartDateListener(Ble092AddCardActivity host) {
        this.host = host;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        if (CommonUtils.isDateNotPast(view)) {
            TextView tvStartTime = Ble092AddCardActivity.getTvStartTime(host);
            StringBuilder builder = StringBuilderHelper.newBuilder(year, "-");
            // The picker's monthOfYear is zero-based, so March arrives as 2. The value returned
            // here, not monthOfYear, is what gets stored as startMonth.
            int month = cn.jiguang.a.LogAndViewSteps.appendMonthAndDay(monthOfYear, 1, builder, "-", dayOfMonth);
            tvStartTime.setText(builder.toString());
            host.startYear = year;
            host.startMonth = month;
            host.startDay = dayOfMonth;
        } else {
            host.showToastShort(host.getResources().getString(R.string.ble_choosedata1));
        }
    }
}
