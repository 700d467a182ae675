package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

/**
 * OK on the Bluetooth-out dialog: closes that dialog, drops the BLE link, stops the connect timer
 * and closes the connecting dialog. Either dialog may be null.
 */
public final class BleFirmwareDisconnectListener implements DialogInterface.OnClickListener {
    final BleFirmwareUpdatesActivity activity;

    public BleFirmwareDisconnectListener(BleFirmwareUpdatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (BleFirmwareUpdatesActivity.getDialogDeConnectd(activity) != null) {
            BleFirmwareUpdatesActivity.getDialogDeConnectd(activity).dismiss();
        }
        BleFirmwareUpdatesActivity.disconnectBle(activity);
        activity.cancelConnectTimer();
        if (BleFirmwareUpdatesActivity.getConnectDialog(activity) != null) {
            BleFirmwareUpdatesActivity.getConnectDialog(activity).dismiss();
        }
    }
}
