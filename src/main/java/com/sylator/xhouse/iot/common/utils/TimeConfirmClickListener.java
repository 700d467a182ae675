/*
 * Confirms the time picker choice: it reads the selected index from the popup's number picker,
 * passes the index and its label to the listener when one is set, and then closes the popup.
 */
package com.sylator.xhouse.iot.common.utils;

import android.view.View;
import android.widget.NumberPicker;

public final class TimeConfirmClickListener implements View.OnClickListener {
    final TimePickerPopup popup;
    final LimitPickerPopupUtil$OnTimeSelectedListener listener;
    final String[] timeValues;

    public TimeConfirmClickListener(TimePickerPopup timePickerPopup, LimitPickerPopupUtil$OnTimeSelectedListener onTimeSelectedListener, String[] timeValues) {
        this.popup = timePickerPopup;
        this.listener = onTimeSelectedListener;
        this.timeValues = timeValues;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TimePickerPopup timePickerPopup = this.popup;
        NumberPicker numberPickerTime = TimePickerPopup.getNumberPickerTime(timePickerPopup);
        int value = numberPickerTime.getValue();
        LimitPickerPopupUtil$OnTimeSelectedListener onTimeSelectedListener = this.listener;
        if (onTimeSelectedListener != null) {
            // value can index timeValues directly because show sets the picker range to 0 through
            // 1, matching the two labels; the popup closes even when no listener is set.
            onTimeSelectedListener.onTimeSelected(value, this.timeValues[value]);
        }
        timePickerPopup.dismiss();
    }
}
