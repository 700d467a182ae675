/*
 * Holds a single NumberPickerHelper, built from the given picker when the holder is created.
 */
package com.xm.ui.widget;

public final class NumberPickerHelperHolder {
    public final NumberPickerHelper helper;

    public NumberPickerHelperHolder(NumberPicker picker) {
        helper = new NumberPickerHelper(picker);
    }
}
