/*
 * Handles a location prompt for AddWifiDeviceThreeApActivity. Cancel closes the dialog. OK opens
 * the system location settings screen and then closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class AddWifiDeviceThreeApDialogListener implements DeviceSetDialog.DialogListener {

   final AddWifiDeviceThreeApActivity addWifiDeviceThreeApActivity;

   public AddWifiDeviceThreeApDialogListener(AddWifiDeviceThreeApActivity addWifiDeviceThreeApActivity1) {
      addWifiDeviceThreeApActivity = addWifiDeviceThreeApActivity1;
   }

   @Override
   public final void onClick(View v) {
      if (v.getId() == R.id.dialog_cancel) {
         addWifiDeviceThreeApActivity.mLocationDialog.dismiss();
      } else if (v.getId() == R.id.dialog_ok) {
         Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
         // Request code 0 tags this launch when the user comes back from settings. The dialog is
         // dismissed only after the settings screen has been started.
         addWifiDeviceThreeApActivity.startActivityForResult(intent, 0);
         addWifiDeviceThreeApActivity.mLocationDialog.dismiss();

      }
   }
}
