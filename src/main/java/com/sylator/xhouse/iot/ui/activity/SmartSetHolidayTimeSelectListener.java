/*
 * Applies a picked end time to the holiday settings screen. It shows the time as yyyy-MM-dd HH:mm
 * and stores it as a yyyyMMddHHmmss string. It then fills the activity's end year, month, day,
 * hour and minute fields from fixed slices of that string.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.ui.dialog.UserTimePickerView;

import java.util.Date;

import util.DateUtils;

public final class SmartSetHolidayTimeSelectListener implements UserTimePickerView.OnTimeSelectListener {
  final SmartSetHolidayActivity outer;

  public SmartSetHolidayTimeSelectListener(SmartSetHolidayActivity activity) {
    this.outer = activity;
  }
  
  @Override
  public final void onTimeSelect(Date date, View view) {
    this.outer.tvEndTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
    this.outer.endDataStr = DateUtils.formatDate(date, "yyyyMMddHHmmss");
    // Split the yyyyMMddHHmmss string into its date and time parts
    this.outer.endYear = ActivityCommandHelper.parseSubstringInt(0, 4, this.outer.endDataStr);
    this.outer.endMonth = ActivityCommandHelper.parseSubstringInt(4, 6, this.outer.endDataStr);
    this.outer.endDay = ActivityCommandHelper.parseSubstringInt(6, 8, this.outer.endDataStr);
    this.outer.endHosr = ActivityCommandHelper.parseSubstringInt(8, 10, this.outer.endDataStr);
    this.outer.endMin = ActivityCommandHelper.parseSubstringInt(10, 12, this.outer.endDataStr);
  }
}
