/*
 * Key listener for the connect dialog. The back key dismisses the dialog, cancels the connect
 * timer, cancels the controller's pending connection and disconnects.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class CountdownKeyListener implements DialogInterface.OnKeyListener {
    final WifiSocketCountdownActivity activity;

    public CountdownKeyListener(WifiSocketCountdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Keys other than back return false at once and trigger none of the cleanup.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        WifiSocketCountdownActivity.getConnectDialog(this.activity).dismiss();
        this.activity.cancelConnectTimer();
        WifiSocketCountdownActivity.getController(this.activity).cancelConnect();
        WifiSocketCountdownActivity.disconnectController(this.activity);
        if (WifiSocketCountdownActivity.getConnectDialog(this.activity) != null) {
            WifiSocketCountdownActivity.getConnectDialog(this.activity).dismiss();
        }
        // Returning false, even for back, leaves the event unconsumed, so the dialog's own back
        // handling still runs after this cleanup.
        return false;
    }
}
