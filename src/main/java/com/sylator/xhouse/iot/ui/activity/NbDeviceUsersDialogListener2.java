/*
 * Handles the two buttons of the activity's set dialog. Cancel closes the dialog and then resets
 * the activity's linking state. Ok starts the user deletion and then closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class NbDeviceUsersDialogListener2 implements DeviceSetDialog.DialogListener {
   final NbDeviceUsersActivity activity;

   public NbDeviceUsersDialogListener2(NbDeviceUsersActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int viewId = view.getId();
      if(viewId == R.id.dialog_cancel) {
         NbDeviceUsersActivity.getSetDialog(activity).dismiss();
         NbDeviceUsersActivity.resetLinking(activity);
      } else if(viewId == R.id.dialog_ok) {
         // Clicks from any other view id fall through both branches and do nothing.
         NbDeviceUsersActivity.postDeleteNbUser(activity);
         NbDeviceUsersActivity.getSetDialog(activity).dismiss();
      }

   }
}
