/*
 * Click handler on the card log screen that toggles a CalendarPopupWindow2 at tvDate and attaches
 * a CalendarDateClickListener built from this listener and the popup.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.photos.calendar.CalendarPopupWindow2;

public final class DateSelectClickListener implements View.OnClickListener {

    final BleCamerCardLogActivity bleCamerCardLogActivity;

    public DateSelectClickListener(BleCamerCardLogActivity activity) {
        bleCamerCardLogActivity = activity;
    }

    @Override
    public void onClick(View v) {
        CalendarPopupWindow2 pw = new CalendarPopupWindow2(bleCamerCardLogActivity, null);
        pw.toggle(bleCamerCardLogActivity.tvDate);
        pw.setOnItemClick(new CalendarDateClickListener(this, pw));
    }
}
