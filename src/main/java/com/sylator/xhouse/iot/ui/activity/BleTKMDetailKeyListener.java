/*
 * Closes the BLE connect flow when the back key reaches a dialog of BleTKMDetailActivity. It
 * dismisses the connect dialog, cancels the connect timer, releases the controller and stops
 * scanning, in that order.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Handles the hardware back key (KEYCODE_BACK=4) on a dialog of {@link BleTKMDetailActivity}. */
public final class BleTKMDetailKeyListener implements DialogInterface.OnKeyListener {
    final BleTKMDetailActivity activity;
    public BleTKMDetailKeyListener(BleTKMDetailActivity activity) { this.activity = activity; }
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BleTKMDetailActivity.getConnectDialog(activity).dismiss();
            activity.cancelConnectTimer();
            activity.releaseController();
            BleTKMDetailActivity.getController(activity).stopScan();
            if (BleTKMDetailActivity.getConnectDialog(activity) != null) {
                BleTKMDetailActivity.getConnectDialog(activity).dismiss();
            }
        }
        // Returning false leaves the key event unconsumed, so the dialog's own back handling still
        // runs.
        return false;
    }
}
