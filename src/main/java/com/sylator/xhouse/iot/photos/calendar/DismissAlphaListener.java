package com.sylator.xhouse.iot.photos.calendar;

import android.app.Activity;
import android.widget.PopupWindow;

import com.xiaomi.mipush.sdk.WindowAndLocaleSteps;

/**
 * Runs when the popup closes; passes 1.0 to WindowAndLocaleSteps.setWindowAlpha, pairing with the 0.4 call made when the popup
 * opens.
 */
public final class DismissAlphaListener implements PopupWindow.OnDismissListener {
    final Activity context;
    final CalendarPopupWindow popupWindow;

    public DismissAlphaListener(CalendarPopupWindow popupWindow, Activity context) {
        this.popupWindow = popupWindow;
        this.context = context;
    }

    public void onDismiss() {
        WindowAndLocaleSteps.setWindowAlpha(this.context, 1.0F);
    }
}
