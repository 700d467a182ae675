package com.bigkoo.pickerview.lib;

/**
 * Stand-in for the picker library's wheel widget (WheelView); callers name only its divider
 * styles.
 */
public class WheelView {

    /**
     * FILL draws the divider across the whole wheel, WRAP only under the text.
     */
    public enum DividerType {
        FILL, WRAP
    }
}
