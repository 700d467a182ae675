/*
 * Formats chart values to one decimal place, with a unit chosen by the activity's statusType: 8
 * gives A, 3 gives ℃, and any other value gives V. For example, 12.34f with status 5 becomes
 * "12.3V", using the default locale's decimal separator.
 */
package com.sylator.xhouse.iot.ui.activity;

import numfmt.NumberFormatter;

public final class BatteryVoltageValueFormatter extends NumberFormatter {

  final BatteryVoltageActivity batteryVoltageActivity;

  public BatteryVoltageValueFormatter(BatteryVoltageActivity activity) {
    batteryVoltageActivity = activity;
  }

  @Override
  public final String formatValue(float value) {
    if (batteryVoltageActivity.statusType == 8) {
      return String.format("%.1f", value) + "A";
    } else if (batteryVoltageActivity.statusType == 3) {
      return String.format("%.1f", value) + "℃";
    } else {
      return String.format("%.1f", value) + "V";
    }
  }
}
