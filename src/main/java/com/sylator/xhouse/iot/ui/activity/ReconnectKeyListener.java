/*
 * Back-key listener for the connect dialog of the BLE parameter list activity. On back release it
 * dismisses the dialog, cancels the connect timer, stops the controller's scan and disconnects it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ReconnectKeyListener implements DialogInterface.OnKeyListener {
    final BleParametersCNSetListActivity owner;

    public ReconnectKeyListener(BleParametersCNSetListActivity activity) {
        owner = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // onKey fires for both key down and key up, so this teardown runs only on key up.
            BleParametersCNSetListActivity.getConnectDialog(owner).dismiss();
            owner.cancelConnectTimer();
            BleParametersCNSetListActivity.getController(owner).stopScan();
            BleParametersCNSetListActivity.disconnectController(owner);
            if (BleParametersCNSetListActivity.getConnectDialog(owner) != null) {
                BleParametersCNSetListActivity.getConnectDialog(owner).dismiss();
            }
        }

        // Returning false leaves the key event unconsumed, so the dialog still applies its default
        // back handling.
        return false;
    }
}
