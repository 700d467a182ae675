/*
 * Handles the confirm button of the offline dialog on the BLE smart door screen by switching the
 * page to its disconnected state. It closes the disconnect dialog when there is one, shows the
 * offline status in red, and hides the signal icon and the status view. It then drops the BLE
 * connection, stops the connect timer and hides the progress dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * 离线确认弹窗监听
 *
 */
public final class BleOfflineDialogListener implements DialogInterface.OnClickListener{

    final RfBleSmartDoorDetailActivity activity;

    public BleOfflineDialogListener(RfBleSmartDoorDetailActivity rfBleSmartDoorDetailActivity) {
        activity = rfBleSmartDoorDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The disconnect dialog is fetched through the activity and may be null, so it is
        // dismissed only when present.
        if (RfBleSmartDoorDetailActivity.getDialogDeConnectd(activity) != null) {
            RfBleSmartDoorDetailActivity.getDialogDeConnectd(activity).dismiss();
        }
        activity.tvBluetoothStatus.setText(activity.getString(com.sylator.xhouse.iot.R.string.device_wifible_bleoffline));
        activity.imgRssId.setVisibility(View.GONE);
        activity.tvBluetoothStatus.setTextColor(activity.getResources().getColor(com.sylator.xhouse.iot.R.color.red));
        activity.disconnectController();
        activity.tvStatus.setText(activity.getString(com.sylator.xhouse.iot.R.string.lock_bluetooth_txt_bluetooth_out));
        activity.ltvStatus.setVisibility(View.GONE);
        activity.cancelConnectTimer();
        activity.hindProDialog();
    }
}
