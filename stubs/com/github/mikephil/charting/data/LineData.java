package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the chart library's chart data (LineData): the lines of a chart.
 */
public class LineData {

    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
