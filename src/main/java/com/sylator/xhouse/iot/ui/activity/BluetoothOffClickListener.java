/*
 * Dialog button handler on the TKM detail screen for the Bluetooth-off case: it closes the
 * disconnect dialog when present, shows the status label as the status prefix plus the off text in
 * white, releases the controller, cancels the connect timer and closes the connect dialog when
 * present.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

import com.sylator.xhouse.iot.R;

public final class BluetoothOffClickListener implements DialogInterface.OnClickListener {
    final BleTKMDetailActivity activity;

    public BluetoothOffClickListener(BleTKMDetailActivity bleTKMDetailActivity) {
        this.activity = bleTKMDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (BleTKMDetailActivity.getDialogDeConnectd(activity) != null) {
            BleTKMDetailActivity.getDialogDeConnectd(activity).dismiss();
        }
        // The label text is the status string followed directly by the off string, with no
        // separator added here.
        BleTKMDetailActivity.getTvBluetoothStatus(activity).setText(activity.getString(R.string.lock_or_bluetooth_txt_status) + activity.getString(R.string.lock_or_bluetooth_txt_off));
        BleTKMDetailActivity.getTvBluetoothStatus(activity).setTextColor(activity.getResources().getColor(R.color.white));
        activity.releaseController();
        activity.cancelConnectTimer();
        if (BleTKMDetailActivity.getConnectDialog(activity) != null) {
            BleTKMDetailActivity.getConnectDialog(activity).dismiss();
        }
    }
}
