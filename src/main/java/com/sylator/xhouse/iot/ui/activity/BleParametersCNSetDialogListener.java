/*
 * Handles a button on the disconnect dialog of BleParametersCNSetListActivity; whichever button is
 * pressed, it dismisses that dialog, disconnects the controller, cancels the connect timer and
 * dismisses the connect dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class BleParametersCNSetDialogListener implements DialogInterface.OnClickListener {
    final BleParametersCNSetListActivity activity;

    public BleParametersCNSetDialogListener(BleParametersCNSetListActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Each dialog is checked for null because either one may not exist yet; the disconnect and
        // timer steps run in every case.
        if (BleParametersCNSetListActivity.getDisconnectDialog(this.activity) != null) {
            BleParametersCNSetListActivity.getDisconnectDialog(this.activity).dismiss();
        }
        BleParametersCNSetListActivity.disconnectController(this.activity);
        this.activity.cancelConnectTimer();
        if (BleParametersCNSetListActivity.getConnectDialog(this.activity) != null) {
            BleParametersCNSetListActivity.getConnectDialog(this.activity).dismiss();
        }
    }
}
