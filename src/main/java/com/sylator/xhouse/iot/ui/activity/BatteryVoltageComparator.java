/*
 * Sorts BatteryVoltageInfo entries by their float value, ascending. Float.compare gives NaN and
 * negative zero a consistent order.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.Comparator;

import data.BatteryVoltageInfo;

public final class BatteryVoltageComparator  implements Comparator {
    final BatteryVoltageActivity batteryActivity;
    public BatteryVoltageComparator(BatteryVoltageActivity batteryVoltageActivity) {
        batteryActivity = batteryVoltageActivity;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast, so any element that is not a BatteryVoltageInfo throws
        // ClassCastException during a sort.
        return Float.compare(((BatteryVoltageInfo) first).value, ((BatteryVoltageInfo) second).value);
    }
}
