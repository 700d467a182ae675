/*
 * Drives the connection-type dialog of the host door activity: radio taps record a pending choice
 * in radioChoose, and OK commits it to chooseType, saves it and may reload device info. Cancel
 * only closes the dialog and leaves chooseType as it was.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.ui.dialog.SmartChangeTypeDialog$DialogListener;

import util.PrefsUtils;

public final class ConnectTypeDialogListener implements SmartChangeTypeDialog$DialogListener {

   final NewWifiBleSmartDoorDetailActivity host;

   public ConnectTypeDialogListener(NewWifiBleSmartDoorDetailActivity activity) {
      this.host = activity;
   }

   @Override
   public final void onClick(View view) {
      // The three radio buttons are looked up in the dialog on every click, so their checked state
      // is current when OK is read.
      RadioButton radio1 = (RadioButton)NewWifiBleSmartDoorDetailActivity.getSetTypeDialog(this.host).findViewById(R.id.radio1);
      RadioButton radio2 = (RadioButton)NewWifiBleSmartDoorDetailActivity.getSetTypeDialog(this.host).findViewById(R.id.radio2);
      RadioButton radio3 = (RadioButton)NewWifiBleSmartDoorDetailActivity.getSetTypeDialog(this.host).findViewById(R.id.radio3);
      int id = view.getId();
      if(id == R.id.dialog_cancel) {
         NewWifiBleSmartDoorDetailActivity.getSetTypeDialog(this.host).dismiss();
      } else if(id == R.id.radio1) {
         this.host.radioChoose = 0;
      } else if(id == R.id.radio2) {
         this.host.radioChoose = 1;
      } else if(id == R.id.radio3) {
         this.host.radioChoose = 2;
      } else if(id == R.id.dialog_ok) {
         if(radio1.isChecked()) {
            this.host.chooseType = 0;
         } else if(radio2.isChecked()) {
            this.host.chooseType = 1;
         } else if(radio3.isChecked()) {
            this.host.chooseType = 2;
         }

         NewWifiBleSmartDoorDetailActivity activity = this.host;
         // chooseType ends up holding radioChoose, the value from the last radio tap.
         activity.chooseType = activity.radioChoose;
         // The key joins user id, device id and connectType, so each user and device pair keeps
         // its own setting.
         PrefsUtils.putPreference(activity, this.host.chooseType, "" + NewWifiBleSmartDoorDetailActivity.getUserId(this.host) + NewWifiBleSmartDoorDetailActivity.getDeviceId(this.host) + "connectType");
         // Device info is reloaded only when getNetworkType does not return -1; the dialog closes
         // either way.
         if(NetworkUtil.getNetworkType(this.host) != -1) {
            this.host.loadDeviceInfo();
         }

         NewWifiBleSmartDoorDetailActivity.getSetTypeDialog(this.host).dismiss();
      }

   }
}
