package com.sylator.xhouse.iot.ui.views.lines;

/**
 * One point of the month chart, labelled with its date ("MM-dd").
 */
public class ChartEntry {

    private final String label;

    public ChartEntry(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
