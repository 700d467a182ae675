/*
 * Handles the two buttons of the NB device sync dialog. Cancel closes the dialog and clears the
 * activity's linking flag, OK restarts the sync and then closes the dialog, and any other view id
 * is ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class NbDeviceSyncDialogListener implements DeviceSetDialog.DialogListener {
    final NbDeviceSyncListActivity activity;

    public NbDeviceSyncDialogListener(NbDeviceSyncListActivity nbDeviceSyncListActivity) {
        this.activity = nbDeviceSyncListActivity;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View view) {
        NbDeviceSyncListActivity nbDeviceSyncListActivity = this.activity;
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            NbDeviceSyncListActivity.getSetDialog(nbDeviceSyncListActivity).dismiss();
            // Only the cancel path resets linking; the OK path leaves that flag as it is.
            NbDeviceSyncListActivity.setLinking(nbDeviceSyncListActivity, false);
        } else if (id != R.id.dialog_ok) {
        } else {
            NbDeviceSyncListActivity.restartNbSycnSync(nbDeviceSyncListActivity);
            NbDeviceSyncListActivity.getSetDialog(nbDeviceSyncListActivity).dismiss();
        }
    }
}
