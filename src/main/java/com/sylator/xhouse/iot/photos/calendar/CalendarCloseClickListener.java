/*
 * Dismisses the held CalendarPopupWindow2 whenever the view it is attached to is clicked. It keeps
 * no other state.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.view.View;

public final class CalendarCloseClickListener implements View.OnClickListener {
    final CalendarPopupWindow2 popup;

    public CalendarCloseClickListener(CalendarPopupWindow2 calendarPopupWindow2) {
        this.popup = calendarPopupWindow2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
