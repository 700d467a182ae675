/*
 * Listens for keys on a dialog for BleCamreaRateActivity. On the back key it dismisses the owner's
 * connect dialog, cancels the connect timer and disconnects BLE through the owner's static
 * helpers. Every key, back included, returns false, so the dialog still applies its own default
 * handling afterwards.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BleCameraRateKeyListener implements DialogInterface.OnKeyListener {
    final BleCamreaRateActivity owner;

    public BleCameraRateKeyListener(BleCamreaRateActivity activity) {
        owner = activity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BleCamreaRateActivity.getConnectDialog(owner).dismiss();
            owner.cancelConnectTimer();
            BleCamreaRateActivity.disconnectBle(owner);
            BleCamreaRateActivity.getController(owner).isConnected();
            if (BleCamreaRateActivity.getConnectDialog(owner) != null) {
                BleCamreaRateActivity.getConnectDialog(owner).dismiss();
            }
        }
        return false;
    }
}
