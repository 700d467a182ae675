/*
 * BleCamerCardLogKeyListener is a key listener for a dialog of BleCamerCardLogActivity. On the
 * back key it closes the activity's loading dialog, stops the connect timer and resets the
 * connection state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BleCamerCardLogKeyListener implements DialogInterface.OnKeyListener {
    final BleCamerCardLogActivity cardLogActivity;

    public BleCamerCardLogKeyListener(BleCamerCardLogActivity activity) {
        this.cardLogActivity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BleCamerCardLogActivity.getLoadingDialog(cardLogActivity).dismiss();
            cardLogActivity.cancelConnectTimer();
            BleCamerCardLogActivity.resetConnectState(cardLogActivity);
            BleCamerCardLogActivity.getBleController(cardLogActivity).isConnected();
            if (BleCamerCardLogActivity.getLoadingDialog(cardLogActivity) != null) {
                BleCamerCardLogActivity.getLoadingDialog(cardLogActivity).dismiss();
            }
        }
        // Returning false leaves the key unconsumed, so the dialog still does its default back
        // handling. The listener runs for both the down and the up event of one press.
        return false;
    }
}
