/*
 * Cancel-button click listener that closes the TimePickerPopupUtil popup without reporting any
 * value, so no selection callback fires.
 */
package com.sylator.xhouse.iot.common.utils;

import android.view.View;

public final class PickerCancelClickListener implements View.OnClickListener {
    final TimePickerPopupUtil timePickerPopupUtil;

    public PickerCancelClickListener(TimePickerPopupUtil timePickerPopupUtil) {
        this.timePickerPopupUtil = timePickerPopupUtil;
    }

    @Override
    public final void onClick(View view) {
        timePickerPopupUtil.dismissPopup();
    }
}
