/*
 * Turns chart x-axis values into text for the battery voltage screen. The value is truncated to an
 * int and used as an index into val$xLabels; out-of-range values print as the raw number.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.ArrayList;
import java.util.List;

import numfmt.NumberFormatter;

public final class BatteryVoltageAxisFormatter extends NumberFormatter {
    final BatteryVoltageActivity this$0;
    final List val$xLabels;

    public BatteryVoltageAxisFormatter(BatteryVoltageActivity activity, ArrayList<String> labels) {
        super();
        this.this$0 = activity;
        this.val$xLabels = labels;
    }

    @Override
    public String format(float value) {
        int index = (int)value;
        // With three labels, 2.7 gives the label at index 2, while 3.0 is out of range and prints
        // as "3.0".
        return index >= 0 && index < this.val$xLabels.size()?(String)this.val$xLabels.get(index):String.valueOf(value);
    }
}
