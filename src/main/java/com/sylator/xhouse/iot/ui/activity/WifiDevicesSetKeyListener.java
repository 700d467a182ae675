/*
 * Reacts to the Back key while the Wi-Fi device setup dialog is showing. It dismisses the dialog,
 * cancels the connect timer, disconnects the activity's controller and then releases it through
 * releaseBleController.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class WifiDevicesSetKeyListener implements DialogInterface.OnKeyListener {
    final WifiDevicesSetActivity wifiDevicesSetActivity;

    public WifiDevicesSetKeyListener(WifiDevicesSetActivity wifiDevicesSetActivity) {
        this.wifiDevicesSetActivity = wifiDevicesSetActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Android calls onKey for both the key-down and the key-up event, so this block can run
        // twice for one press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WifiDevicesSetActivity.getDialog(wifiDevicesSetActivity).dismiss();
            wifiDevicesSetActivity.cancelConnectTimer();
            WifiDevicesSetActivity.getController(wifiDevicesSetActivity).disconnect();
            wifiDevicesSetActivity.releaseBleController();
            if (WifiDevicesSetActivity.getDialog(wifiDevicesSetActivity) != null) {
                WifiDevicesSetActivity.getDialog(wifiDevicesSetActivity).dismiss();
            }
        }
        // Returning false leaves the event unconsumed, so the dialog's default Back handling still
        // runs.
        return false;
    }
}
