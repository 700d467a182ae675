/*
 * Handles the settings dialog buttons for the Wi-Fi control device: cancel closes the dialog, and
 * OK sends a server delete request for the device's Ali device id, with the result delivered to
 * the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class WifiControlProDialogListener implements DeviceSetDialog.DialogListener {

    public WifiControlProDialogListener(WifiControlProSetActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialog_cancel) {
            WifiControlProSetActivity.getSetDialog(outer).dismiss();

        } else if (i == R.id.dialog_ok) {
            // Unlike cancel, OK does not dismiss the dialog here. The device's AliDeviceVo must be
            // non-null, or this call throws.
            ApiRequests.deleteWifiDevice(2, 3, outer,
                    WifiControlProSetActivity.getHandler(outer), WifiControlProSetActivity.getUserId(outer),
                    WifiControlProSetActivity.getWifiDevice(outer).getAliDeviceVo().getId(),
                    WifiControlProSetActivity.getToken(outer), outer.TAG);
        }
    }

    final WifiControlProSetActivity outer;
}
