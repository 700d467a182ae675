/*
 * Handles the buttons of the delete-confirmation dialog on the GSM device settings screen: cancel
 * dismisses the dialog, and OK asks the server to delete the current device.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class GsmDevicesSetDeleteDialogListener implements DeviceSetDialog.DialogListener {
    final GsmDevicesSetActivity activity;

    public GsmDevicesSetDeleteDialogListener(GsmDevicesSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() != R.id.dialog_cancel) {
            if (view.getId() == R.id.dialog_ok) {
                // The leading 2 and 3 are the message codes GsmDevicesSetHandler handles as delete
                // success and failure; only the success branch dismisses the dialog.
                ApiRequests.deleteGsmDevice(2, 3, activity, GsmDevicesSetActivity.getHandler(activity), GsmDevicesSetActivity.getUserId(activity), GsmDevicesSetActivity.getGsmDevice(activity).getId(), GsmDevicesSetActivity.getToken(activity), ((BaseActivity) activity).TAG);
            }
        } else {
            GsmDevicesSetActivity.getSetDialog(activity).dismiss();
        }
    }
}
