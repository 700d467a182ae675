/*
 * Reacts to any button of the disconnect dialog, since `which` is never read. It dismisses that
 * dialog, shows the Bluetooth status as off in white, releases the controller and cancels the
 * connect timer. It then closes a pending connect dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

import com.sylator.xhouse.iot.R;

public final class Ble092DetailOffDialogClickListener
    implements DialogInterface.OnClickListener {
   final Ble092DetailActivity activity;

   public Ble092DetailOffDialogClickListener(Ble092DetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Null checks let this run whether or not either dialog was ever created.
      if (Ble092DetailActivity.getDialogDeConnectd(activity) != null) {
         Ble092DetailActivity.getDialogDeConnectd(activity).dismiss();
      }

      Ble092DetailActivity detailActivity = activity;
      Ble092DetailActivity.getTvBluetoothStatus(detailActivity).setText(activity.getString(R.string.lock_or_bluetooth_txt_status)
          + activity.getString(R.string.lock_or_bluetooth_txt_off));
      Ble092DetailActivity.getTvBluetoothStatus(activity).setTextColor(activity.getResources().getColor(R.color.white));
      activity.releaseController();
      activity.cancelConnectTimer();
      if (Ble092DetailActivity.getConnectDialog(activity) != null) {
          // The flag is set before the dismiss, so it is already true when the connect dialog goes
          // away.
          activity.isreturn = true;
         Ble092DetailActivity.getConnectDialog(activity).dismiss();
      }

   }
}
