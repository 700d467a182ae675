/*
 * Confirms a Bluetooth disconnect on the EGE detail screen. It closes the disconnect dialog, marks
 * the status as off, switches the signal icon to the disconnected image and drops the link. It
 * also cancels the connection timer and closes any connect dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

import com.sylator.xhouse.iot.R;

public final class WifiBleEgeDisconnectListener implements DialogInterface.OnClickListener {
    final WifiBleEGEDetailActivity owner;

    public WifiBleEgeDisconnectListener(WifiBleEGEDetailActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Each dialog is dismissed only if it exists, since either may never have been created.
        if (WifiBleEGEDetailActivity.getDisconnectDialog(this.owner) != null) {
            WifiBleEGEDetailActivity.getDisconnectDialog(this.owner).dismiss();
        }
        WifiBleEGEDetailActivity.getTvBluetoothStatus(this.owner).setText(this.owner.getString(R.string.lock_or_bluetooth_txt_off));
        WifiBleEGEDetailActivity.getTvBluetoothStatus(this.owner).setTextColor(this.owner.getResources().getColor(R.color.white));
        this.owner.imgRssId.setImageResource(R.mipmap.ble_n);
        // The link is dropped before the connect timer is cancelled, and the connect dialog is
        // closed last.
        this.owner.disconnectBle();
        this.owner.cancelConnectTimer();
        if (WifiBleEGEDetailActivity.getConnectDialog(this.owner) != null) {
            WifiBleEGEDetailActivity.getConnectDialog(this.owner).dismiss();
        }
    }
}
