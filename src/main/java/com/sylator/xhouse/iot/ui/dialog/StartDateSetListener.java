package com.sylator.xhouse.iot.ui.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * @Description 开始日期的监听器
 */
public final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {

    final DateRangeDialog owner;

    public StartDateSetListener(DateRangeDialog owner) {
        this.owner = owner;
    }

    /**
     * 设置开始日期。
     * @param view 日期选择器视图。
     * @param year 年份。
     * @param month 月份。
     * @param day 日期。
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        owner.tvStartTime.setText(year + "-" + (month + 1) + "-" + day);
        // 更新开始日期
        owner.startYear = year;
        // The picker month is 0-based, but the stored and displayed month is 1-based, so picker
        // month 0 becomes 1.
        owner.startMonth = month + 1;
        owner.startDay = day;
        // Same unpadded Y-M-D text that the dialog splits on "-".
        owner.startTime = year + "-" + (month + 1) + "-" + day;
    }
}
