/*
 * Dismiss callback for a CalendarPopupWindow2: whenever the popup closes, it sets the alpha of the
 * activity it was given back to 1.0, so any dimming applied while the popup was open is undone.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.app.Activity;
import android.widget.PopupWindow;

public final class CalendarPopupDismissListener implements PopupWindow.OnDismissListener {
    final Activity context;
    final CalendarPopupWindow2 popup;

    public CalendarPopupDismissListener(CalendarPopupWindow2 calendarPopupWindow2, Activity activity) {
        this.popup = calendarPopupWindow2;
        this.context = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // Restore the window's full opacity
        com.xiaomi.mipush.sdk.WindowAndLocaleSteps.setWindowAlpha(this.context, 1.0f);
    }
}
