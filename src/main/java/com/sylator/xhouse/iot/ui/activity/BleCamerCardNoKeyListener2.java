/*
 * Reacts to the back key on BleCamerCardNoActivity's connect dialog by closing the dialog,
 * cancelling the connect timer and dropping the BLE connection. Other keys pass through untouched.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BleCamerCardNoKeyListener2
   implements DialogInterface.OnKeyListener {
   final BleCamerCardNoActivity activity;

   public BleCamerCardNoKeyListener2(BleCamerCardNoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      if(keyCode == KeyEvent.KEYCODE_BACK) {
         BleCamerCardNoActivity.getConnectDialog(this.activity).dismiss();
         this.activity.cancelConnectTimer();
         this.activity.disconnectBle();
         BleCamerCardNoActivity.getController(this.activity).isConnected();

         if(BleCamerCardNoActivity.getConnectDialog(this.activity) != null) {
            BleCamerCardNoActivity.getConnectDialog(this.activity).dismiss();
         }
      }

      // Returning false marks the key as not consumed, so the dialog's default back handling still
      // runs after this cleanup.
      return false;
   }
}
