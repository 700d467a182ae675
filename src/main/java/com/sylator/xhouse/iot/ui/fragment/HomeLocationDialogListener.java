/*
 * Handles the location dialog of the home fragment. Cancel and OK both only dismiss
 * mLocationDialog, so neither button leads to any further action here.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class HomeLocationDialogListener implements DeviceSetDialog.DialogListener {
   final HomeDeviceFragment fragment;

   public HomeLocationDialogListener(HomeDeviceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      if (view.getId() == R.id.dialog_cancel) {
         this.fragment.mLocationDialog.dismiss();
      } else if (view.getId() == R.id.dialog_ok) {
         this.fragment.mLocationDialog.dismiss();
      }

   }
}
