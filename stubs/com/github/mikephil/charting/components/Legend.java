package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's legend (Legend); this chart draws none, whatever its setting.
 */
public class Legend extends ComponentBase {
}
