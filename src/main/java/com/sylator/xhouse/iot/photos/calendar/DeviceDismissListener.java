/*
 * Dismiss callback for ChooseDevicePopup, whose constructor dims its activity to alpha 0.4; on
 * close it sets that same activity back to 1.0, so each popup must be given the activity it
 * dimmed.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.app.Activity;
import android.widget.PopupWindow;

public final class DeviceDismissListener implements PopupWindow.OnDismissListener {
    final Activity context;
    final ChooseDevicePopup popup;

    public DeviceDismissListener(ChooseDevicePopup chooseDevicePopup, Activity activity) {
        this.popup = chooseDevicePopup;
        this.context = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // Restore the window's full opacity
        com.xiaomi.mipush.sdk.WindowAndLocaleSteps.setWindowAlpha(this.context, 1.0f);
    }
}
