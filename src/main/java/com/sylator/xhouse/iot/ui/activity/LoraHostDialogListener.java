/*
 * Handles the buttons of the LoRa host's set-defence dialog. Cancel only dismisses the dialog. OK
 * sets sentDefenceStatus to 1, sends loraSetDefence with value 1 and the activity's token, user
 * id, device id and type, then dismisses. Clicks on any other view are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class LoraHostDialogListener implements DeviceSetDialog.DialogListener {
    final LoraHostDetailActivity outer;

    public LoraHostDialogListener(LoraHostDetailActivity activity) {
        outer = activity;
    }

    @Override
    public void onClick(View button) {
        int id = button.getId();
        if (id == R.id.dialog_cancel) {
            LoraHostDetailActivity.getSetDialog(outer).dismiss();
        } else if (id == R.id.dialog_ok) {
            outer.sentDefenceStatus = 1;
            ApiRequests.loraSetDefence(outer, LoraHostDetailActivity.getToken(outer), LoraHostDetailActivity.getUserId(outer),
                    LoraHostDetailActivity.getDeviceId(outer), outer.device_type, 1,
                    LoraHostDetailActivity.getHandler(outer), ((BaseActivity) outer).TAG);
            LoraHostDetailActivity.getSetDialog(outer).dismiss();
        }
    }
}
