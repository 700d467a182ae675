/*
 * Lets the back key abort a pending connection on the auxiliary-door add screen by closing the
 * connect dialog, cancelling the connect timer, stopping the scan and closing the BLE link.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class AuxDoorBackKeyListener implements DialogInterface.OnKeyListener {
    final AddAuxiliaryDoorEga17Activity activity;

    public AuxDoorBackKeyListener(AddAuxiliaryDoorEga17Activity addAuxiliaryDoorEga17Activity) {
        this.activity = addAuxiliaryDoorEga17Activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // KEYCODE_BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AddAuxiliaryDoorEga17Activity.getConnectDialog(this.activity).dismiss();
            this.activity.cancelConnectTimer();
            AddAuxiliaryDoorEga17Activity.getController(this.activity).stopScan();
            AddAuxiliaryDoorEga17Activity.closeBle(this.activity);
            if (AddAuxiliaryDoorEga17Activity.getConnectDialog(this.activity) != null) {
                AddAuxiliaryDoorEga17Activity.getConnectDialog(this.activity).dismiss();
            }
        }
        // Returning false leaves the key unconsumed, so other handling of the back press still
        // runs.
        return false;
    }
}
