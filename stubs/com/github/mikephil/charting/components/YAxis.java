package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's y axis (YAxis).
 */
public class YAxis extends AxisBase {
}
