/*
 * Reacts to DragAdapter's show or hide request for the cancel control. Showing makes
 * HomeDeviceFragment's tvCanel visible and turns drag on in its touch-helper callback; hiding
 * removes the view from layout and turns drag off.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.DragAdapter;

public final class HomeDeviceCancelListener implements DragAdapter.OnShowCanel {

    final HomeDeviceFragment homeDeviceFragment;

    public HomeDeviceCancelListener(HomeDeviceFragment homeDeviceFragment) {
        this.homeDeviceFragment = homeDeviceFragment;
    }

    @Override
    public void onShowCanel(boolean show) {
        if (show) {
            if (homeDeviceFragment.tvCanel
                    != null) {
                homeDeviceFragment.tvCanel.setVisibility(View.VISIBLE);
            }
            // Only the view is null-checked, so myItemTouchHelperCallback must already exist when
            // this fires.
            homeDeviceFragment.myItemTouchHelperCallback.enableDrag();
        } else {
            if (homeDeviceFragment.tvCanel
                    != null) {
                homeDeviceFragment.tvCanel.setVisibility(View.GONE);
            }
            homeDeviceFragment.myItemTouchHelperCallback.disableDrag();
        }
    }
}
