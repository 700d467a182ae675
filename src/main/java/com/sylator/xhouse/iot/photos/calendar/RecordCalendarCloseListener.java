/*
 * Dismisses the held RecordCalendarPopup when its view is clicked, which then runs the
 * RecordCalendarDismissListener the popup registered.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.view.View;

public final class RecordCalendarCloseListener implements View.OnClickListener {
    final RecordCalendarPopup popup;

    public RecordCalendarCloseListener(RecordCalendarPopup recordCalendarPopup) {
        this.popup = recordCalendarPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
