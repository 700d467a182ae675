/*
 * Click handling for the DeviceSetDialog of NbDeviceUsersActivity. Cancel only dismisses the
 * dialog, while OK first fetches the user list and then dismisses it. Clicks on any other view are
 * ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class NbUsersDialogListener implements DeviceSetDialog.DialogListener {
   final NbDeviceUsersActivity activity;

   public NbUsersDialogListener(NbDeviceUsersActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int id = view.getId();
      if(id == R.id.dialog_cancel) {
         NbDeviceUsersActivity.getSetDialog(this.activity).dismiss();
      } else if(id == R.id.dialog_ok) {
         NbDeviceUsersActivity.fetchUserList(this.activity);
         NbDeviceUsersActivity.getSetDialog(this.activity).dismiss();
      }

   }
}
