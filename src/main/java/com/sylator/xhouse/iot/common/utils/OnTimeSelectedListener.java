/*
 * Callback receiving the integer that PickerConfirmClickListener reads from the picker.
 */
package com.sylator.xhouse.iot.common.utils;

public interface OnTimeSelectedListener {
    void onTimeSelected(int time);
}
