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
        if (GsmSmartDevicesSetActivity.getConfirmDialog(this$0) != null) {
            GsmSmartDevicesSetActivity.getConfirmDialog(this$0).dismiss();
        }

        // The confirm dialog closes before handleConfirm and refreshSettings. The setting dialog
        // closes only after both have run.
        this$0.handleConfirm();
        this$0.refreshSettings();

        if (GsmSmartDevicesSetActivity.getSettingDialog(this$0) != null) {
            GsmSmartDevicesSetActivity.getSettingDialog(this$0).dismiss();
        }
    }
}
