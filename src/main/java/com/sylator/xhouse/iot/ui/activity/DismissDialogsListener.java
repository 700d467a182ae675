/*
 * Dialog button listener that abandons a BLE connect attempt in the device settings activity: it
 * closes the connect dialog, releases the BLE controller, cancels the connect timer and closes the
 * settings dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class DismissDialogsListener implements DialogInterface.OnClickListener {

    // $FF: synthetic field
    final WifiDevicesSetActivity activity;

    public DismissDialogsListener(WifiDevicesSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Either dialog may be null, so each is checked before dismiss.
        if (WifiDevicesSetActivity.getConnectDialog(this.activity) != null) {
            WifiDevicesSetActivity.getConnectDialog(this.activity).dismiss();
        }

        this.activity.releaseBleController();
        this.activity.cancelConnectTimer();
        if (WifiDevicesSetActivity.getSetDialog(this.activity) != null) {
            WifiDevicesSetActivity.getSetDialog(this.activity).dismiss();
        }

    }
}
