/*
 * On the back key in the connect dialog, closes the dialog, cancels the connect timer, then
 * disconnects and releases the controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class XhS6DetailKeyListener implements DialogInterface.OnKeyListener {
    final XH_S6_DetailActivity activity;

    public XhS6DetailKeyListener(XH_S6_DetailActivity xH_S6_DetailActivity) {
        this.activity = xH_S6_DetailActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            XH_S6_DetailActivity.getConnectDialog(this.activity).dismiss();
            this.activity.cancelConnectTimer();
            XH_S6_DetailActivity.getController(this.activity).disconnect();
            this.activity.releaseController();
            if (XH_S6_DetailActivity.getConnectDialog(this.activity) != null) {
                XH_S6_DetailActivity.getConnectDialog(this.activity).dismiss();
            }
        }
        // Returns false for every key, so the dialog's own key handling still runs after this.
        return false;
    }
}
