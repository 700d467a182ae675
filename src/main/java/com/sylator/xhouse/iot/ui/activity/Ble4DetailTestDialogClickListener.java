/*
 * Abandons the connection attempt from a dialog button on Ble4DetailTestActivity. It dismisses the
 * connect dialog, releases the BLE controller, cancels the connect timer and dismisses the
 * disconnect dialog, with null checks for dialogs never created.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public class Ble4DetailTestDialogClickListener implements android.content.DialogInterface.OnClickListener {
    private final Ble4DetailTestActivity owner;

    public Ble4DetailTestDialogClickListener(Ble4DetailTestActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Ble4DetailTestActivity.getConnectDialog(owner) != null) {
            Ble4DetailTestActivity.getConnectDialog(owner).dismiss();

        }
        owner.releaseController();
        owner.cancelConnectTimer();
        if (Ble4DetailTestActivity.getDialogDeConnectd(owner) != null) {
            Ble4DetailTestActivity.getDialogDeConnectd(owner).dismiss();
        }
    }
}
