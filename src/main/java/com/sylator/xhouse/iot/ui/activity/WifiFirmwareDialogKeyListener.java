/*
 * Stops connecting when Back is pressed on the connect dialog of the Wi-Fi/BLE firmware update
 * screen. The dialog is dismissed first. Then the connect timer is cancelled, the controller is
 * disconnected and the activity's BLE disconnect routine runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class WifiFirmwareDialogKeyListener implements DialogInterface.OnKeyListener {
    final WifiBleFirmwareUpdatesActivity activity;

    public WifiFirmwareDialogKeyListener(WifiBleFirmwareUpdatesActivity wifiBleFirmwareUpdatesActivity) {
        this.activity = wifiBleFirmwareUpdatesActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Keys other than Back are left to the dialog's default handling.
            return false;
        }
        WifiBleFirmwareUpdatesActivity.getConnectDialog(this.activity).dismiss();
        this.activity.cancelConnectTimer();
        WifiBleFirmwareUpdatesActivity.getController(this.activity).disconnect();
        this.activity.disconnectBleController();
        if (WifiBleFirmwareUpdatesActivity.getConnectDialog(this.activity) != null) {
            WifiBleFirmwareUpdatesActivity.getConnectDialog(this.activity).dismiss();
        }
        // Returning false lets the dialog's default Back processing still run after the teardown.
        return false;
    }
}
