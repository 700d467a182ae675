/*
 * Dialog button handler for a Bluetooth disconnect on the door detail screen. It dismisses the
 * disconnect dialog, then shows the Bluetooth status as off in white text. It then releases the
 * controller, cancels the connect timer and dismisses the connect dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

import com.sylator.xhouse.iot.R;

public final class WifiAndBleDoorOffDialogListener implements DialogInterface.OnClickListener {

    private final WifiAndBleSmartDoorDetailActivity activity;

    public WifiAndBleDoorOffDialogListener(WifiAndBleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (null != WifiAndBleSmartDoorDetailActivity.getDialogDeConnectd(activity)) {
            WifiAndBleSmartDoorDetailActivity.getDialogDeConnectd(activity).dismiss();
        }

        // The status label is the status prefix string followed directly by the off string, joined
        // with no separator.
        WifiAndBleSmartDoorDetailActivity.getTvBluetoothStatus(activity)
                .setText(activity.getString(R.string.lock_or_bluetooth_txt_status)
                        + activity.getString(R.string.lock_or_bluetooth_txt_off));
        WifiAndBleSmartDoorDetailActivity.getTvBluetoothStatus(activity).setTextColor(activity.getResources().getColor(R.color.white));
        // The controller is released before the connect timer is cancelled. Both happen before the
        // connect dialog closes.
        activity.releaseController();
        activity.cancelConnectTimer();

        if (null != WifiAndBleSmartDoorDetailActivity.getConnectDialog(activity)) {
            WifiAndBleSmartDoorDetailActivity.getConnectDialog(activity).dismiss();
        }
    }
}
