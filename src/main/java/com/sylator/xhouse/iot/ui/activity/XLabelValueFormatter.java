/*
 * Maps chart axis values to x labels by truncating the value to an index. Out-of-range indexes
 * fall back to the number itself, so 2.7 shows label 2 and -1.0 shows "-1.0".
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.ArrayList;
import java.util.List;

public final class XLabelValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    private final List<String> xLabels;
    private final BatteryVoltageActivity1 activity;

    public XLabelValueFormatter(BatteryVoltageActivity1 activity1, ArrayList labels) {
        this.activity = activity1;
        this.xLabels = labels;
    }

    @Override
    public final String getFormattedValue(float f) {
        int i = (int) f;
        return (i < 0 || i >= this.xLabels.size()) ? String.valueOf(f) : this.xLabels.get(i);
    }
}
