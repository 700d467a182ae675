/*
 * Serves as a popup dismiss callback that turns an arrow view back to zero rotation, so the arrow
 * points its default way again once the popup closes.
 */
package com.sylator.xhouse.iot.common.utils;

import android.view.View;
import android.widget.PopupWindow;

public final class ArrowResetDismissListener implements PopupWindow.OnDismissListener {
    final View arrowView;
    final LineSwitchHelper helper;

    public ArrowResetDismissListener(LineSwitchHelper lineSwitchHelper) {
        this.helper = lineSwitchHelper;
        this.arrowView = null;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        View view = this.arrowView;
        // The reset is skipped when no arrow view is held.
        if (view != null) {
            view.setRotation(0.0f);
        }
    }
}
