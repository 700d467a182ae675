/*
 * Handles the two buttons of the smart door detail screen's settings dialog. Cancel only dismisses
 * it. OK either sends assistenValue to the lock, or asks the server for the Bluetooth card list
 * with a flag and message code chosen by whether the current user is the primary user. When
 * isSynAssisten is set, the value goes over Bluetooth if hasBleControl is true, and otherwise
 * through sendSetMenu.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class SmartDoorDetailDialogListener implements DeviceSetDialog.DialogListener {
    final NewWifiBleSmartDoorDetailActivity newWifiBleSmartDoorDetailActivity;

    public SmartDoorDetailDialogListener(NewWifiBleSmartDoorDetailActivity newWifiBleSmartDoorDetailActivity) {
        this.newWifiBleSmartDoorDetailActivity = newWifiBleSmartDoorDetailActivity;
    }

    @Override
    public void onClick(View paramView) {
        int viewId = paramView.getId();
        // Clicks on any other view id do nothing and leave the dialog open.
        if (viewId == R.id.dialog_cancel) NewWifiBleSmartDoorDetailActivity.getSetDialog(newWifiBleSmartDoorDetailActivity).dismiss();
        else if (viewId == R.id.dialog_ok) {
            if (newWifiBleSmartDoorDetailActivity.isSynAssisten) {
                // On the Bluetooth path the value is first formatted by
                // CommonUtils.formatHexSpaced, while sendSetMenu receives the raw value.
                if (newWifiBleSmartDoorDetailActivity.hasBleControl)
                    newWifiBleSmartDoorDetailActivity.sendBleCommand(CommonUtils.formatHexSpaced(newWifiBleSmartDoorDetailActivity.assistenValue));
                else
                    newWifiBleSmartDoorDetailActivity.sendSetMenu(newWifiBleSmartDoorDetailActivity.assistenValue);
            } else if (NewWifiBleSmartDoorDetailActivity.getWifiDevice(newWifiBleSmartDoorDetailActivity).getPrimaryUser() == 1) {
                // This branch is reached only when isSynAssisten is false. primaryUser 1 selects
                // flag false and handler code 20, and any other value selects true and code 23, so
                // the activity's handler can tell the two replies apart.
                ApiRequests.queryBluetoothCardList(newWifiBleSmartDoorDetailActivity, NewWifiBleSmartDoorDetailActivity.getUserId(newWifiBleSmartDoorDetailActivity), NewWifiBleSmartDoorDetailActivity.getToken(newWifiBleSmartDoorDetailActivity), NewWifiBleSmartDoorDetailActivity.getDeviceId(newWifiBleSmartDoorDetailActivity) + "", false, NewWifiBleSmartDoorDetailActivity.getHandler(newWifiBleSmartDoorDetailActivity), 20, newWifiBleSmartDoorDetailActivity.TAG);
            } else {
                ApiRequests.queryBluetoothCardList(newWifiBleSmartDoorDetailActivity, NewWifiBleSmartDoorDetailActivity.getUserId(newWifiBleSmartDoorDetailActivity), NewWifiBleSmartDoorDetailActivity.getToken(newWifiBleSmartDoorDetailActivity), NewWifiBleSmartDoorDetailActivity.getDeviceId(newWifiBleSmartDoorDetailActivity) + "", true, NewWifiBleSmartDoorDetailActivity.getHandler(newWifiBleSmartDoorDetailActivity), 23, newWifiBleSmartDoorDetailActivity.TAG);
            }
            // The dialog is dismissed after whichever command or request call ran.
            NewWifiBleSmartDoorDetailActivity.getSetDialog(newWifiBleSmartDoorDetailActivity).dismiss();
        }
    }
}
