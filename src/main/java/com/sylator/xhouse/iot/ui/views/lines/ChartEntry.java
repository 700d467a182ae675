package com.sylator.xhouse.iot.ui.views.lines;

/**
 * One point of the month chart, labelled with its date ("MM-dd") and plotted at its quantity.
 */
public class ChartEntry {

    private final String label;

    private final float value;

    public ChartEntry(String label, float value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return value;
    }
}
