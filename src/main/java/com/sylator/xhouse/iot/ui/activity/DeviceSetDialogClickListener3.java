/*
 * Button handler for the device-settings dialog of a Wi‑Fi device. Cancel only dismisses the
 * dialog. OK sends a delete request for the device, but only for the WIFI_SS, WIFI_SS86,
 * WIFI_SSMINI and WIFI_SSUS types; for any other type OK does nothing and the dialog stays open.
 * The request's answer comes back later through the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

public final class DeviceSetDialogClickListener3 implements DialogListener {
    private final WifiDeviceSetActivity activity;

    public DeviceSetDialogClickListener3(WifiDeviceSetActivity activity) {
        this.activity = activity;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            WifiDeviceSetActivity.getSetDialog(this.activity).dismiss();
        } else if (id == R.id.dialog_ok) {
            if (WifiDeviceSetActivity.getDeviceType(this.activity).equals("WIFI_SS") || "WIFI_SS86".equals(WifiDeviceSetActivity.getDeviceType(this.activity)) || "WIFI_SSMINI".equals(WifiDeviceSetActivity.getDeviceType(this.activity)) || "WIFI_SSUS".equals(WifiDeviceSetActivity.getDeviceType(this.activity))) {
                WifiDeviceSetActivity wifiDeviceSetActivity = this.activity;
                String token = WifiDeviceSetActivity.getToken(wifiDeviceSetActivity);
                Long userId = WifiDeviceSetActivity.getUserId(this.activity);
                // The id sent to the server is that of the device's AliDeviceVo, not of the outer
                // device object.
                Long id2 = WifiDeviceSetActivity.getWifiDevice(this.activity).getAliDeviceVo().getId();
                // The dialog is not dismissed on OK; dealing with the result is left to the
                // handler passed here.
                ApiRequests.deleteWifiDevice(2, 3, wifiDeviceSetActivity, WifiDeviceSetActivity.getHandler(this.activity), userId, id2, token, ((BaseActivity) this.activity).TAG);
            }
        }
    }
}
