/*
 * Dismiss callback for RecordCalendarPopup, whose constructor dims the activity window to alpha
 * 0.4; when the popup closes, it sets that activity back to 1.0 so the screen behind is no longer
 * darkened.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.app.Activity;
import android.widget.PopupWindow;

public final class RecordCalendarDismissListener implements PopupWindow.OnDismissListener {
    final Activity context;
    final RecordCalendarPopup popup;

    public RecordCalendarDismissListener(RecordCalendarPopup recordCalendarPopup, Activity activity) {
        this.popup = recordCalendarPopup;
        this.context = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // Restore the window's full opacity
        com.xiaomi.mipush.sdk.WindowAndLocaleSteps.setWindowAlpha(this.context, 1.0f);
    }
}
