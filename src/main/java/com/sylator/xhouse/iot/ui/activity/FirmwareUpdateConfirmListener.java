/*
 * Dialog button handler for the firmware update screen. It closes the disconnect dialog if
 * present, disconnects the BLE controller, cancels the connect timer, then closes the connect
 * dialog if present.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class FirmwareUpdateConfirmListener implements DialogInterface.OnClickListener {

    final WifiBleFirmwareUpdatesActivity owner;

    public FirmwareUpdateConfirmListener(WifiBleFirmwareUpdatesActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Either dialog may be null, hence the checks before each dismiss.
        if (null != WifiBleFirmwareUpdatesActivity.getDialogDeConnectd(owner)) {
            WifiBleFirmwareUpdatesActivity.getDialogDeConnectd(owner).dismiss();
        }
        owner.disconnectBleController();
        owner.cancelConnectTimer();
        if (null != WifiBleFirmwareUpdatesActivity.getConnectDialog(owner)) {
            WifiBleFirmwareUpdatesActivity.getConnectDialog(owner).dismiss();
        }
    }
}
