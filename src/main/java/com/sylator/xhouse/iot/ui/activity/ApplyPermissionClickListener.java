/*
 * Forwards a click on its view to the held AddBleDeviceAllActivity's applypermission method and
 * does nothing else.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class ApplyPermissionClickListener implements View.OnClickListener {

    final AddBleDeviceAllActivity activity;

    public ApplyPermissionClickListener(AddBleDeviceAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.applypermission();
    }
}
