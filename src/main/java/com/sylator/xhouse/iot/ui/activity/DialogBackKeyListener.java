/*
 * Key listener for a WifiSM05W02DetailActivity's connect dialog that treats Back as cancelling the
 * connection attempt. It dismisses the dialog, stops the connect timer and the scan, and marks the
 * device offline.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    final WifiSM05W02DetailActivity wifiSm05W02DetailActivity;

    public DialogBackKeyListener(WifiSM05W02DetailActivity activity) {
        wifiSm05W02DetailActivity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Both the down and up events reach here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Since both key events arrive here, this teardown runs once for the down event and
            // again for the up event of a single Back press.
            WifiSM05W02DetailActivity.getConnectDialog(wifiSm05W02DetailActivity).dismiss();
            wifiSm05W02DetailActivity.cancelConnectTimer();
            WifiSM05W02DetailActivity.getController(wifiSm05W02DetailActivity).stopScan();
            wifiSm05W02DetailActivity.setBleOffline();
            if (WifiSM05W02DetailActivity.getConnectDialog(wifiSm05W02DetailActivity) != null) {
                WifiSM05W02DetailActivity.getConnectDialog(wifiSm05W02DetailActivity).dismiss();
            }
        }

        // Returning false leaves the key unconsumed, so the dialog's default Back handling still
        // runs.
        return false;
    }
}
