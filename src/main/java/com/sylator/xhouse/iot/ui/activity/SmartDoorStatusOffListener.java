/*
 * Dialog click handler that closes the host's confirm dialog if one exists, shows the status line
 * as off in white, then releases the BLE controller, cancels the connect timer and hides the
 * progress dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

import com.sylator.xhouse.iot.R;

/**
 * Dialog button listener on {@link BleSmartDoorDetailActivity}: shows the lock status as off
 * and releases the BLE connection.
 */
public final class SmartDoorStatusOffListener implements DialogInterface.OnClickListener {

    final BleSmartDoorDetailActivity host;

    public SmartDoorStatusOffListener(BleSmartDoorDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (BleSmartDoorDetailActivity.getConfirmDialog(host) != null) {
            BleSmartDoorDetailActivity.getConfirmDialog(host).dismiss();
        }
        // The status text joins the status label and the off string from resources, so both follow
        // the current locale.
        BleSmartDoorDetailActivity.getStatusView(host).setText(host.getString(R.string.lock_or_bluetooth_txt_status) + host.getString(R.string.lock_or_bluetooth_txt_off));
        BleSmartDoorDetailActivity.getStatusView(host).setTextColor(host.getResources().getColor(R.color.white));
        host.releaseController();
        host.cancelConnectTimer();
        host.hindProDialog();
    }
}
