package com.github.mikephil.charting.formatter;

/**
 * Stand-in for the chart library's label formatter (ValueFormatter): turns a value into the text
 * drawn for it.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
