/*
 * Handles the buttons of the LoRa host setting dialog in the home fragment. Cancel only closes it;
 * OK sends a defence-setting request for the chosen host and then closes it. Clicks on other views
 * do nothing.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class HomeDeviceSetDialogListener implements DeviceSetDialog.DialogListener {
   final HomeDeviceFragment fragment;

   public HomeDeviceSetDialogListener(HomeDeviceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      if(view.getId() == R.id.dialog_cancel) {
         HomeDeviceFragment.getSetDialogLoraHost(this.fragment).dismiss();
      } else if(view.getId() == R.id.dialog_ok) {
         FragmentActivity activity = this.fragment.getActivity();
         HomeDeviceFragment target = this.fragment;
         String token = target.token;
         Long userId = target.userId;
         Long deviceId = target.loraHostdeviceId;
         String deviceType = target.loraHostDeviceType;
         // State 1 is sent with the fragment's stored host id and type, so those must be set
         // before this dialog is shown.
         int state = 1;
         ApiRequests.loraSetDefence(activity, token, userId, deviceId, deviceType, state, target.mHandler, "HomeDeviceFragment");
         HomeDeviceFragment.getSetDialogLoraHost(this.fragment).dismiss();
      }
   }
}
