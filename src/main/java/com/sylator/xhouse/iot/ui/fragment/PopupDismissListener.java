/*
 * Restores the host activity's window to full opacity when a popup closes, by setting alpha to 1.0
 * on the given layout params and applying them to the window.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final HomeDeviceFragment homeDeviceFragment;
    final WindowManager.LayoutParams params;

    public PopupDismissListener(HomeDeviceFragment homeDeviceFragment2, WindowManager.LayoutParams layoutParams) {
        this.homeDeviceFragment = homeDeviceFragment2;
        this.params = layoutParams;
    }

    @Override
    public final void onDismiss() {
        this.params.alpha = 1.0f;
        this.homeDeviceFragment.mActivity.getWindow().setAttributes(this.params);
    }
}
