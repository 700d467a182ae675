/*
 * Handles the date chosen in the end-date picker that DateRangeDialog opens, and writes it back
 * into that dialog's end fields and label only when it passes the check against the start date.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

/**
 * 结束日期的监听器
 */
public final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {

    final DateRangeDialog owner;

    public EndDateSetListener(DateRangeDialog owner) {
        this.owner = owner;
    }

    /**
     * 设置结束日期。
     * @param view 日期选择器视图。
     * @param year 年份。
     * @param month 月份。
     * @param day 日期。
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The stored start month is 1-based, so one is subtracted to match the picker's 0-based
        // month, and the picked month gets one added before it is stored. A rejected date leaves
        // every end field unchanged and only shows a toast.
        if (CommonUtils.isDateAfter(view, owner.startYear, owner.startMonth - 1, owner.startDay)) {
            owner.tvEndTime.setText(year + "-" + (month + 1) + "-" + day);
            // 更新结束日期
            owner.endYear = year;
            owner.endMonth = month + 1;
            owner.endDay = day;
            owner.endTime = year + "-" + (month + 1) + "-" + day;
        } else {
            Toast.makeText(DateRangeDialog.getContextOf(owner), DateRangeDialog.getContextOf(owner).getResources().getString(R.string.ble_choosedata2), Toast.LENGTH_SHORT).show();
        }
    }
}
