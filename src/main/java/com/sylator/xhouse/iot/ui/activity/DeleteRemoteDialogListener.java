package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

/**
 * Confirm dialog for deleting from a Wi-Fi remote. deleteType 2 deletes the whole remote (no
 * label), and its reply closes the screen; any other type deletes the entry named by label, and
 * its reply reloads the button list.
 */
public final class DeleteRemoteDialogListener implements DeviceSetDialog.DialogListener {
    final WifiRemoteButtonListActivity activity;
    final int deleteType;
    final String label;

    public DeleteRemoteDialogListener(WifiRemoteButtonListActivity activity, int deleteType, String label) {
        this.activity = activity;
        this.deleteType = deleteType;
        this.label = label;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            WifiRemoteButtonListActivity.getSetDialog(activity).dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            int okCode = deleteType == 2 ? 11 : 10;
            ApiRequests.deleteRemoteControlButton(activity, WifiRemoteButtonListActivity.getToken(activity),
                    WifiRemoteButtonListActivity.getUserId(activity), activity.deviceId, activity.remoteId, label,
                    WifiRemoteButtonListActivity.getHandler(activity), okCode, activity.TAG);
            WifiRemoteButtonListActivity.getSetDialog(activity).dismiss();
        }
    }
}
