/*
 * Click handler for the location reminder dialog. OK stores 1 under "permission_location" in
 * preferences, runs the fragment's BLE permission check again and dismisses the dialog. Cancel
 * finishes the host activity and then dismisses the dialog.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

import util.PrefsUtils;

public final class LocationDialogListener implements DeviceSetDialog1.DialogListener {
    final AddWifiDeviceBleFragment fragment;

    public LocationDialogListener(AddWifiDeviceBleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id != R.id.dialog_cancel) {
            if (id == R.id.dialog_ok) {
                PrefsUtils.putPreference(fragment.getActivity(), 1, "permission_location");
                fragment.checkBlePermissions();
                fragment.mLocationremindDialog.dismiss();
                return;
            }
            // Clicks from any other view fall through here and leave the dialog open.
            return;
        }
        fragment.getActivity().finish();
        fragment.mLocationremindDialog.dismiss();
    }
}
