/*
 * Key listener for the connect dialog of BleFirmwareUpdatesActivity. A back key press dismisses
 * the dialog, cancels the connect timer, and disconnects and closes the BLE controller. It returns
 * false on every path, so the key event is never marked as consumed.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class FirmwareDialogKeyListener implements DialogInterface.OnKeyListener {
    final BleFirmwareUpdatesActivity activity;

    public FirmwareDialogKeyListener(BleFirmwareUpdatesActivity bleFirmwareUpdatesActivity) {
        this.activity = bleFirmwareUpdatesActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // 4 is the back key
        if (i != 4) {
            return false;
        } else {
            BleFirmwareUpdatesActivity.getConnectDialog(activity).dismiss();
            activity.cancelConnectTimer();
            BleFirmwareUpdatesActivity.getController(activity).disconnect();
            BleFirmwareUpdatesActivity.closeController(activity);
            if (BleFirmwareUpdatesActivity.getConnectDialog(activity) != null) {
                BleFirmwareUpdatesActivity.getConnectDialog(activity).dismiss();
                return false;
            } else {
                return false;
            }
        }
    }
}
