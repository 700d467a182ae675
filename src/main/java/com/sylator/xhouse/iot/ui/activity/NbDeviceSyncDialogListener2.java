/*
 * Click handler for the confirmation dialog that deletes one NB sync command. OK posts the delete
 * for the command id captured at construction, while cancel only closes the dialog. Both buttons
 * dismiss it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class NbDeviceSyncDialogListener2 implements DeviceSetDialog.DialogListener {
    final NbDeviceSyncListActivity nbDeviceSyncListActivity;
    final Long nbCommandId;

    public NbDeviceSyncDialogListener2(NbDeviceSyncListActivity nbDeviceSyncListActivity, Long l) {
        this.nbDeviceSyncListActivity = nbDeviceSyncListActivity;
        this.nbCommandId = l;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            NbDeviceSyncListActivity.getSetDialog(nbDeviceSyncListActivity).dismiss();
        } else if (id == R.id.dialog_ok) {
            // The delete request is posted first and the dialog closed afterwards, using the id
            // this listener was built with.
            NbDeviceSyncListActivity.postDeleteNbSycn(this.nbDeviceSyncListActivity, this.nbCommandId);
            NbDeviceSyncListActivity.getSetDialog(nbDeviceSyncListActivity).dismiss();
        }
    }
}
