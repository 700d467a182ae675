/*
 * Forwards every click on the view it is attached to into the add-device screen's handleClick,
 * always passing false whichever view was tapped.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class AddWifiDeviceThreeApClickListener implements View.OnClickListener {
    final AddWifiDeviceThreeApActivity activity;

    public AddWifiDeviceThreeApClickListener(AddWifiDeviceThreeApActivity addWifiDeviceThreeApActivity) {
        this.activity = addWifiDeviceThreeApActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleClick(false);
    }
}
