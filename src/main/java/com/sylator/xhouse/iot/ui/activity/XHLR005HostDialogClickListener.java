/*
 * Handles the buttons of the LR005 host's setting dialog: cancel closes the dialog, OK sends a
 * LoRa set-defence request for this host and then closes it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class XHLR005HostDialogClickListener implements DeviceSetDialog.DialogListener {
    final XH_LR005HostDetailActivity owner;

    public XHLR005HostDialogClickListener(XH_LR005HostDetailActivity activity) {
        owner = activity;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View view) {
        int id = view.getId();
        // Ids other than cancel and OK leave the dialog open and send nothing.
        if (id != R.id.dialog_cancel) {
            if (id == R.id.dialog_ok) {
                XH_LR005HostDetailActivity activity = owner;
                String token = XH_LR005HostDetailActivity.getToken(activity);
                Long userId = XH_LR005HostDetailActivity.getUserId(owner);
                Long deviceId = XH_LR005HostDetailActivity.getDeviceId(owner);
                XH_LR005HostDetailActivity requestActivity = owner;
                // The request passes the value 1 along with the activity's token, user id, device
                // id and device type, and hands over the activity's handler to receive the reply.
                ApiRequests.loraSetDefence(activity, token, userId, deviceId, requestActivity.device_type, 1, XH_LR005HostDetailActivity.getHandler(requestActivity), ((BaseActivity) owner).TAG);
                XH_LR005HostDetailActivity.getSetDialog(owner).dismiss();
                return;
            }
            return;
        }
        XH_LR005HostDetailActivity.getSetDialog(owner).dismiss();
    }
}
