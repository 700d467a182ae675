/*
 * Dialog button listener that tears down the activity's connection UI, whichever button was
 * pressed. It dismisses the disconnect dialog if it exists, resets the controller, cancels the
 * connect timer and then dismisses the connect dialog if it exists.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class SmartSetHealthDialogClickListener implements DialogInterface.OnClickListener {
   final SmartSetHealthActivity activity;

   public SmartSetHealthDialogClickListener(SmartSetHealthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if(SmartSetHealthActivity.getDialogDeConnectd(activity) != null) {
         SmartSetHealthActivity.getDialogDeConnectd(activity).dismiss();
      }

      SmartSetHealthActivity.resetController(activity);
      activity.cancelConnectTimer();
      if(SmartSetHealthActivity.getConnectDialog(activity) != null) {
         SmartSetHealthActivity.getConnectDialog(activity).dismiss();
      }

   }
}
