/*
 * Handles the back key on WifiBindKepadListActivity's keypad binding dialog: it dismisses the
 * dialog, cancels the connect timer, stops the controller's scan and closes the controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class WifiBindKeypadKeyListener implements DialogInterface.OnKeyListener {
    final WifiBindKepadListActivity activity;

    public WifiBindKeypadKeyListener(WifiBindKepadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WifiBindKepadListActivity.getSetDialog(activity).dismiss();
            activity.cancelConnectTimer();
            WifiBindKepadListActivity.getController(activity).stopScan();
            WifiBindKepadListActivity.closeController(activity);
            if (WifiBindKepadListActivity.getSetDialog(activity) != null) {
                WifiBindKepadListActivity.getSetDialog(activity).dismiss();
            }
        }
        // Returning false leaves the key event unconsumed, so the dialog's default back handling
        // still runs.
        return false;
    }
}
