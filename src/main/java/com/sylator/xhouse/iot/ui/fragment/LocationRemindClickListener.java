/*
 * Handles the location-reminder dialog. Cancel closes the hosting activity and the dialog, while
 * OK dismisses the dialog and opens the system location settings screen. The dialog is reached
 * through the fragment's mLocationremindDialog2 field.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

// Location reminder dialog listener in AddWifiDeviceBleFragment
public final class LocationRemindClickListener implements DeviceSetDialog1.DialogListener {
    final AddWifiDeviceBleFragment bleFragment;

    public LocationRemindClickListener(AddWifiDeviceBleFragment fragment) {
        this.bleFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            // finish() only asks for the activity to close, so the dialog can still be dismissed
            // on the next line.
            bleFragment.getActivity().finish();
            bleFragment.mLocationremindDialog2.dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            bleFragment.mLocationremindDialog2.dismiss();
            // This action string is the platform's location source settings screen.
            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            bleFragment.startActivity(intent);
        }
    }
}
