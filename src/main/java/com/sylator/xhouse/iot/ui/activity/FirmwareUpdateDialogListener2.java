/*
 * Handles the firmware update confirmation dialog. Cancel only closes it. OK disables the update
 * button and sends an upgrade request for the current device id with the token, user id and
 * handler, then closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

final
public class FirmwareUpdateDialogListener2 implements DeviceSetDialog.DialogListener {

    final WifiBleFirmwareUpdatesActivity owner;

    public FirmwareUpdateDialogListener2(WifiBleFirmwareUpdatesActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            owner.wifiupdaDialog.dismiss();
        } else if (id == R.id.dialog_ok) {
            // The button is disabled before the request so it cannot be pressed again while the
            // upgrade is pending; this listener never re-enables it.
            WifiBleFirmwareUpdatesActivity.getTvUpdate(owner).setEnabled(false);
            WifiBleFirmwareUpdatesActivity.getCurrDeviceType(owner);
            ApiRequests.sendDeviceUpgrade(owner,
                    WifiBleFirmwareUpdatesActivity.getHandler(owner),
                    WifiBleFirmwareUpdatesActivity.getToken(owner),
                    WifiBleFirmwareUpdatesActivity.getUserId(owner),
                    WifiBleFirmwareUpdatesActivity.getDeviceInfo(owner).getId(),
                    ((BaseActivity) owner).TAG);
            owner.wifiupdaDialog.dismiss();
        }
    }
}
