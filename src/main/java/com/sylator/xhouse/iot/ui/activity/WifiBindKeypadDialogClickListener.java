/*
 * Dialog button handler on WifiBindKepadListActivity that ends a connection attempt. It dismisses
 * the disconnect dialog if present, closes the controller, cancels the connect timer and dismisses
 * the connect dialog if present.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class WifiBindKeypadDialogClickListener implements DialogInterface.OnClickListener {
    final WifiBindKepadListActivity activity;

    public WifiBindKeypadDialogClickListener(WifiBindKepadListActivity wifiBindKepadListActivity) {
        this.activity = wifiBindKepadListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (WifiBindKepadListActivity.getDialogDeConnectd(this.activity) != null) {
            WifiBindKepadListActivity.getDialogDeConnectd(this.activity).dismiss();
        }
        WifiBindKepadListActivity.closeController(this.activity);
        this.activity.cancelConnectTimer();
        if (WifiBindKepadListActivity.getConnectDialog(this.activity) != null) {
            WifiBindKepadListActivity.getConnectDialog(this.activity).dismiss();
        }
    }
}
