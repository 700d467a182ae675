/*
 * Handles the two buttons of the dialog returned by LoraHostSetActivity.getDeleteDialog. Cancel
 * dismisses that dialog. OK sends ApiRequests.deleteLoraHost with the activity's token, userId and
 * deviceId, and the reply goes to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class LoraHostSetDialogListener3 implements DeviceSetDialog.DialogListener {
    final LoraHostSetActivity activity;

    public LoraHostSetDialogListener3(LoraHostSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                LoraHostSetActivity.getDeleteDialog(this.activity).dismiss();
                return;
            // OK does not dismiss the dialog here. Clicks from any other view id fall to default
            // and are ignored.
            case R.id.dialog_ok:
                String token = LoraHostSetActivity.getToken(this.activity);
                Long userId = LoraHostSetActivity.getUserId(this.activity);
                Long deviceId = LoraHostSetActivity.getDeviceId(this.activity);
                ApiRequests.deleteLoraHost(0, 1, this.activity, LoraHostSetActivity.getHandler(this.activity), userId, deviceId, token, ((BaseActivity) this.activity).TAG);
                return;
            default:
                return;
        }
    }
}
