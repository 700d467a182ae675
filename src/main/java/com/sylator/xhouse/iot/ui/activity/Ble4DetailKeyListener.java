/*
 * Handles keys on the BLE detail screen's connect dialog. The back key dismisses the dialog,
 * cancels the connect timer, and disconnects and releases the controller. Returning false leaves
 * the key to the dialog's default handling.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class Ble4DetailKeyListener
        implements DialogInterface.OnKeyListener {

    public Ble4DetailKeyListener(Ble4DetailActivity ble4detailactivity) {
        super();
        outer = ble4detailactivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyevent) {
        // Back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // onKey fires for both key-down and key-up, so this sequence can run twice for one
            // press.
            Ble4DetailActivity.getConnectDialog(outer).dismiss();
            outer.cancelConnectTimer();
            Ble4DetailActivity.getController(outer).disconnect();
            outer.releaseController();
            if (Ble4DetailActivity.getConnectDialog(outer) != null)
                Ble4DetailActivity.getConnectDialog(outer).dismiss();
        }
        return false;
    }

    final Ble4DetailActivity outer;
}
