/*
 * Handles keys pressed while Ble092DetailActivity's connection dialog is showing. On back, it
 * marks the activity as returning, dismisses the dialog, cancels the connect timer, and releases
 * and closes the controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class Ble092BackKeyListener implements DialogInterface.OnKeyListener {
    final Ble092DetailActivity ble092DetailActivity;

    public Ble092BackKeyListener(Ble092DetailActivity activity) {
        ble092DetailActivity = activity;
    }

    /**
     * Every path returns false, so the key event is never consumed and the dialog still receives
     * it.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 4 is the back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Ble092DetailActivity activity = ble092DetailActivity;
            activity.isreturn = true;
            Ble092DetailActivity.getConnectDialog(activity).dismiss();
            ble092DetailActivity.cancelConnectTimer();
            ble092DetailActivity.releaseController();
            Ble092DetailActivity.getController(activity).close();
            if (Ble092DetailActivity.getConnectDialog(activity) != null) {
                Ble092DetailActivity.getConnectDialog(activity).dismiss();
                return false;
            }
            return false;
        }
        return false;
    }
}
