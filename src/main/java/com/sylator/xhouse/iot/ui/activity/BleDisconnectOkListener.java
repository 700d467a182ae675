package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

/**
 * OK on the Bluetooth-out dialog: closes that dialog, releases the controller, stops the connect
 * timer and closes the connecting dialog. Either dialog may be null.
 */
public final class BleDisconnectOkListener implements DialogInterface.OnClickListener {
    final BleParametersSetList13Activity activity;

    public BleDisconnectOkListener(BleParametersSetList13Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (activity.dialogDeConnectd != null) {
            activity.dialogDeConnectd.dismiss();
        }
        BleParametersSetList13Activity.releaseController(activity);
        activity.cancelConnectTimer();
        if (activity.connectDialog != null) {
            activity.connectDialog.dismiss();
        }
    }
}
