/*
 * Handles the two buttons of the location reminder dialog on the first Wi-Fi add screen. Cancel
 * only dismisses the dialog, while OK first stores 1 under "permission_location" and then
 * dismisses it. Any other view id is ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

import util.PrefsUtils;

public final class AddWifiDeviceLocationDialogListener
        implements DeviceSetDialog1.DialogListener {

    public AddWifiDeviceLocationDialogListener(AddWifiDeviceFirstActivity addwifidevicefirstactivity) {
        super();
        outer = addwifidevicefirstactivity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            outer.mLocationremindDialog.dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            PrefsUtils.putPreference(outer, 1, "permission_location");
            outer.mLocationremindDialog.dismiss();
        }
    }

    final AddWifiDeviceFirstActivity outer;
}
