/*
 * Confirm dialog for a sync. OK sets isdSycn, then starts the sync at once if the controller is
 * connected, or shows the connect dialog instead. Cancel only closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

public final class BleCardNoDialogListener implements DialogListener {
    final BleCamerCardNoActivity activity;

    public BleCardNoDialogListener(BleCamerCardNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            BleCamerCardNoActivity.getSetDialog(this.activity).dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            // The flag is set before the connection check, so it is already true when the connect
            // dialog is shown.
            this.activity.isdSycn = true;
            if (!BleCamerCardNoActivity.getController(this.activity).isConnected()) {
                this.activity.showConnectDialog();
            } else {
                BleCamerCardNoActivity.startSync(this.activity);
            }
            // The dialog closes on OK in both branches, whether the sync started or the connect
            // dialog opened.
            BleCamerCardNoActivity.getSetDialog(this.activity).dismiss();
        }
    }
}
