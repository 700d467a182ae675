package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back-key handling for the connect dialog of the parameter list screen.
 */
public final class ParametersBackKeyListener implements DialogInterface.OnKeyListener {
    final BleParametersSetListActivity activity;

    public ParametersBackKeyListener(BleParametersSetListActivity bleParametersSetListActivity) {
        this.activity = bleParametersSetListActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Every other key is left to the dialog.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Close the dialog, stop the connect timer, then drop the connection and any scan.
        BleParametersSetListActivity.getConnectDialog(this.activity).dismiss();
        this.activity.cancelConnectTimer();
        BleParametersSetListActivity.releaseController(this.activity);
        return false;
    }
}
