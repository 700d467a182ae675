package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

/**
 * The button index i is never checked, so every button of the dialog runs the same steps.
 */
public final class GsmDevicesDialogClickListener implements DialogInterface.OnClickListener {
    private final GsmSmartDevicesSetActivity this$0;

    public GsmDevicesDialogClickListener(GsmSmartDevicesSetActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (GsmSmartDevicesSetActivity.getDialogDeConnectd(this$0) != null) {
            GsmSmartDevicesSetActivity.getDialogDeConnectd(this$0).dismiss();
        }

        // The disconnected dialog closes before the link is stopped and the connect timer
        // cancelled. The connect dialog closes only after both have run.
        this$0.stopBleController();
        this$0.cancelConnectTimer();

        if (GsmSmartDevicesSetActivity.getConnectDialog(this$0) != null) {
            GsmSmartDevicesSetActivity.getConnectDialog(this$0).dismiss();
        }
    }
}
