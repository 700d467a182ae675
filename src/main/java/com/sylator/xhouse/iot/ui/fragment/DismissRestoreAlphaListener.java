/*
 * Restores the activity window to full opacity when the popup closes, by writing alpha 1 into the
 * shared layout params and reapplying them to the window.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

public final class DismissRestoreAlphaListener implements PopupWindow.OnDismissListener {

    final WindowManager.LayoutParams params;

    final MyCenterFragment myCenterFragment;


    public DismissRestoreAlphaListener(MyCenterFragment myCenterFragment,WindowManager.LayoutParams params){
        this.myCenterFragment = myCenterFragment;
        this.params = params;
    }

    @Override
    public void onDismiss() {
        params.alpha = 1f;
        myCenterFragment.mActivity.getWindow().setAttributes(params);
    }
}
