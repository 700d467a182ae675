package com.xm.ui.widget;

/**
 * Keeps the picker that the holder was made for.
 */
public final class NumberPickerHelper {
    public final NumberPicker picker;

    public NumberPickerHelper(NumberPicker picker) {
        this.picker = picker;
    }
}
