/*
 * Handles the two buttons of NbDeviceSetActivity's device dialog. Cancel dismisses the dialog. OK
 * sends a delete request for the current device, and the answer arrives later through the
 * activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class NbDeviceSetDialogListener implements DeviceSetDialog.DialogListener {
    public NbDeviceSetDialogListener(NbDeviceSetActivity activity) {
        this.hostActivity = activity;
    }

    final NbDeviceSetActivity hostActivity;

    @Override
    public final void onClick(View view) {
        int i = view.getId();
        if (i == R.id.dialog_cancel) {
            NbDeviceSetActivity.getSetDialog(hostActivity).dismiss();
        } else if (i == R.id.dialog_ok) {
            // The values 2 and 3, the activity's handler, user id, device id and token all go to
            // deleteNbDevice. The dialog is not dismissed on this path. Any view id other than
            // cancel or OK does nothing.
            ApiRequests.deleteNbDevice(2, 3, hostActivity, NbDeviceSetActivity.getHandler(hostActivity), NbDeviceSetActivity.getUserId(hostActivity), NbDeviceSetActivity.getDeviceVo(hostActivity).getId(), NbDeviceSetActivity.getToken(hostActivity), hostActivity.TAG);
        }
    }
}
