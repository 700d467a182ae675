/*
 * Yes-button handler on the BLE Wi-Fi setup screen: it dismisses the disconnect dialog, releases
 * the controller, cancels the connect timer and then dismisses the connect dialog, skipping either
 * dialog when it is null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

final
public class ExitConfirmListener implements DialogInterface.OnClickListener {

    final AddWifiDeviceSetBLEActivity owner;

    public ExitConfirmListener(AddWifiDeviceSetBLEActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        if (AddWifiDeviceSetBLEActivity.getDialogDeConnectd(owner) != null)
            AddWifiDeviceSetBLEActivity.getDialogDeConnectd(owner).dismiss();
        owner.releaseController();
        owner.cancelConnectTimer();
        if (AddWifiDeviceSetBLEActivity.getConnectDialog(owner) != null)
            AddWifiDeviceSetBLEActivity.getConnectDialog(owner).dismiss();
    }
}
