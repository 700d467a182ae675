/*
 * Closes the owning time picker popup when its cancel view is tapped, without calling any
 * selection listener.
 */
package com.sylator.xhouse.iot.common.utils;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    final TimePickerPopup popup;

    public DismissClickListener(TimePickerPopup timePickerPopup) {
        this.popup = timePickerPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
