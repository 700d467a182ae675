package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

/**
 * Delete confirmation of the LoRa device settings screen. Cancel only closes the dialog; OK closes
 * it and asks the server to delete the device, whose reply arrives on the activity's handler as
 * code 0 (deleted) or 1 (failed).
 */
public final class LoraDeviceDeleteListener implements DeviceSetDialog.DialogListener {
    final LoraDeviceSetActivity activity;

    public LoraDeviceDeleteListener(LoraDeviceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            LoraDeviceSetActivity.getSetDialog(activity).dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            LoraDeviceSetActivity.getSetDialog(activity).dismiss();
            ApiRequests.deleteLoraDevice(0, 1, activity, LoraDeviceSetActivity.getHandler(activity),
                    LoraDeviceSetActivity.getUserId(activity), LoraDeviceSetActivity.getDeviceId(activity),
                    LoraDeviceSetActivity.getToken(activity), activity.TAG);
        }
    }
}
