/*
 * Click listener that dismisses the PopupWindow given at construction whenever its view is
 * clicked. It does not touch the stored fragment.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissListener2 implements View.OnClickListener {
    final HomeDeviceFragment fragment;
    final PopupWindow popupWindow;

    public PopupDismissListener2(HomeDeviceFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        this.popupWindow.dismiss();
    }
}
