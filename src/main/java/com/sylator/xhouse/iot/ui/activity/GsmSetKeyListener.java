/*
 * Handles the back key on the device connection dialog by closing the dialog, cancelling the
 * connect timer, disconnecting the controller and stopping the BLE controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class GsmSetKeyListener implements DialogInterface.OnKeyListener {

   final GsmSmartDevicesSetActivity host;

   public GsmSetKeyListener(GsmSmartDevicesSetActivity activity) {
      this.host = activity;
   }

   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      if(keyCode == KeyEvent.KEYCODE_BACK) {
         GsmSmartDevicesSetActivity.getConnectDialog(this.host).dismiss();
         this.host.cancelConnectTimer();
         GsmSmartDevicesSetActivity.getController(this.host).disconnect();
         this.host.stopBleController();
         if(GsmSmartDevicesSetActivity.getConnectDialog(this.host) != null) {
            GsmSmartDevicesSetActivity.getConnectDialog(this.host).dismiss();
         }
      }

      // Returning false leaves the key event unconsumed, so the dialog still gets its own back
      // handling.
      return false;
   }
}
