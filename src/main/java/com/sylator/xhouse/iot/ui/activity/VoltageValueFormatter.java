/*
 * Formats a voltage to one decimal place, e.g. 3.76f becomes "3.8"; String.format uses the default
 * locale, so some locales print a comma.
 */
package com.sylator.xhouse.iot.ui.activity;

import numfmt.NumberFormatter;

public final class VoltageValueFormatter extends NumberFormatter {
    final BatteryVoltageActivity activity;

    public VoltageValueFormatter(BatteryVoltageActivity batteryVoltageActivity) {
        this.activity = batteryVoltageActivity;
    }

    @Override // numfmt.NumberFormatter
    public final String format(float value) {
        return String.format("%.1f", Float.valueOf(value));
    }
}
