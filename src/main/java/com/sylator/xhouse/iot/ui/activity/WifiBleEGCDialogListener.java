/*
 * Handles the buttons of the settings dialog on the WiFi BLE EGC detail screen. Cancel only
 * dismisses the dialog. OK either sends the stored assistant value to the lock over BLE as a
 * spaced hex string, or asks the server for the Bluetooth card list in a form that depends on
 * whether the user is the device's primary user, with the reply sent to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class WifiBleEGCDialogListener implements DeviceSetDialog.DialogListener {
    final WifiBleEGCDetailActivity wifiBleEGCDetailActivity;

    public WifiBleEGCDialogListener(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        this.wifiBleEGCDetailActivity = wifiBleEGCDetailActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                WifiBleEGCDetailActivity.getSetDialog(wifiBleEGCDetailActivity).dismiss();
                break;
            case R.id.dialog_ok:
                // isSynAssisten chooses between the BLE command and a server query; only one runs
                // per click.
                if (wifiBleEGCDetailActivity.isSynAssisten) {
                    wifiBleEGCDetailActivity.sendBleCommandText(CommonUtils.formatHexSpaced(wifiBleEGCDetailActivity.assistenValue));
                } else {
                    // A primary user value of 1 takes the first branch; any other value, such as
                    // 0, sends true and reply code 23 instead of false and 20.
                    if (WifiBleEGCDetailActivity.getWifiDevice(wifiBleEGCDetailActivity).getPrimaryUser().intValue() == 1) {
                        ApiRequests.queryBluetoothCardList(wifiBleEGCDetailActivity, WifiBleEGCDetailActivity.getUserId(wifiBleEGCDetailActivity), WifiBleEGCDetailActivity.getToken(wifiBleEGCDetailActivity), "" + WifiBleEGCDetailActivity.getDeviceId(wifiBleEGCDetailActivity), false, WifiBleEGCDetailActivity.getHandler(wifiBleEGCDetailActivity), 20, ((BaseActivity) wifiBleEGCDetailActivity).TAG);
                    } else {
                        ApiRequests.queryBluetoothCardList(wifiBleEGCDetailActivity, WifiBleEGCDetailActivity.getUserId(wifiBleEGCDetailActivity), WifiBleEGCDetailActivity.getToken(wifiBleEGCDetailActivity), "" + WifiBleEGCDetailActivity.getDeviceId(wifiBleEGCDetailActivity), true, WifiBleEGCDetailActivity.getHandler(wifiBleEGCDetailActivity), 23, ((BaseActivity) wifiBleEGCDetailActivity).TAG);
                    }
                }
                // The dialog is dismissed on both OK paths, after the command or request has been
                // issued.
                WifiBleEGCDetailActivity.getSetDialog(wifiBleEGCDetailActivity).dismiss();
                break;
        }
    }
}
