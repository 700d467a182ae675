package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's description text (Description); this chart draws none,
 * whatever its setting.
 */
public class Description extends ComponentBase {
}
