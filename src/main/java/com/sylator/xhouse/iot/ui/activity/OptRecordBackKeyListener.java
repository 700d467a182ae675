package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back-key handling for the connect dialog of the operation record screen.
 */
public final class OptRecordBackKeyListener implements DialogInterface.OnKeyListener {
    final EGCDeviceOptRecordActivity activity;

    public OptRecordBackKeyListener(EGCDeviceOptRecordActivity egcDeviceOptRecordActivity) {
        this.activity = egcDeviceOptRecordActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Every other key is left to the dialog.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Close the dialog, stop the connect timer, then drop the connection and any scan.
        EGCDeviceOptRecordActivity.getConnectDialog(this.activity).dismiss();
        this.activity.cancelConnectTimer();
        EGCDeviceOptRecordActivity.disconnectBle(this.activity);
        return false;
    }
}
