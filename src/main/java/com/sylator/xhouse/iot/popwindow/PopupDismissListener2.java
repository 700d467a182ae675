/*
 * Dismiss callback bound to a camera preview popup; onDismiss is empty, so closing that window
 * triggers no extra work.
 */
package com.sylator.xhouse.iot.popwindow;

import android.widget.PopupWindow;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final CameraPreviewPopWindow popWindow;

    public PopupDismissListener2(CameraPreviewPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public final void onDismiss() {
    }
}
