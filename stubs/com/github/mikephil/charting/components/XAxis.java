package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's x axis (XAxis).
 */
public class XAxis extends AxisBase {

    /**
     * Where the x labels go.
     */
    public enum XAxisPosition {
        TOP,
        BOTTOM,
        BOTH_SIDED,
        TOP_INSIDE,
        BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
