package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's part of a chart (ComponentBase): shown or not.
 */
public abstract class ComponentBase {

    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
