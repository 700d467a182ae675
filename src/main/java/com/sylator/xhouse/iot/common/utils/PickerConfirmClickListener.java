/*
 * Confirm-button click listener that reads the picker's current value, reports it to the listener
 * if one was given, then closes the popup.
 */
package com.sylator.xhouse.iot.common.utils;

import android.view.View;

public final class PickerConfirmClickListener implements View.OnClickListener {
    final TimePickerPopupUtil timePickerPopupUtil;
    final OnTimeSelectedListener listener;

    public PickerConfirmClickListener(TimePickerPopupUtil timePickerPopupUtil, OnTimeSelectedListener listener) {
        this.timePickerPopupUtil = timePickerPopupUtil;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // This is the picker's raw integer, not its displayed "NS" label; a null listener is
        // skipped, but the popup still closes.
        int selectedTime = TimePickerPopupUtil.getNumberPickerTime(timePickerPopupUtil).getValue();
        if (listener != null) {
            listener.onTimeSelected(selectedTime);
        }
        timePickerPopupUtil.dismissPopup();
    }
}
