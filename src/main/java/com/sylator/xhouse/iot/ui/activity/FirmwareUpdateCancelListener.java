/*
 * Cancels a pending device connection on the firmware-update screen when a dialog button is
 * clicked. It dismisses the disconnect dialog if one is held, releases the controller, cancels the
 * connect timer, and then dismisses the connect dialog if one is held.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class FirmwareUpdateCancelListener implements DialogInterface.OnClickListener {

    final RfBleFirmwareUpdatesActivity rfBleFirmwareUpdatesActivity;

    public FirmwareUpdateCancelListener(RfBleFirmwareUpdatesActivity firmwareUpdatesActivity) {
        rfBleFirmwareUpdatesActivity = firmwareUpdatesActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each dialog is checked for null, so the click works whether or not that dialog exists.
        if (RfBleFirmwareUpdatesActivity.getDialogDeConnectd(rfBleFirmwareUpdatesActivity) != null) {
            RfBleFirmwareUpdatesActivity.getDialogDeConnectd(rfBleFirmwareUpdatesActivity).dismiss();
        }
        rfBleFirmwareUpdatesActivity.releaseController();
        rfBleFirmwareUpdatesActivity.cancelConnectTimer();

        if (null != RfBleFirmwareUpdatesActivity.getConnectDialog(rfBleFirmwareUpdatesActivity)) {
            RfBleFirmwareUpdatesActivity.getConnectDialog(rfBleFirmwareUpdatesActivity).dismiss();
        }
    }
}
