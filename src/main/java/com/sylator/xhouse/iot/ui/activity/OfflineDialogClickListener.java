/*
 * Handles the offline dialog in the BLE detail screen by ending the Bluetooth session and
 * resetting the view. It closes any connecting dialog, shows the offline status in red, hides the
 * BLE and countdown layouts, disconnects, cancels the connect timer and hides the progress dialog.
 * The which argument is ignored, so every button of the dialog has the same effect.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.View;

import com.sylator.xhouse.iot.R;

/**
 * DialogInterface.OnClickListener
 */
public final class OfflineDialogClickListener implements DialogInterface.OnClickListener {
    final WifiBleEGCDetailActivity bleActivity;

    public OfflineDialogClickListener(WifiBleEGCDetailActivity activity){
        this.bleActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The connecting dialog may never have been created, so it is dismissed only when present.
        if (WifiBleEGCDetailActivity.getConnectingDialog(bleActivity) != null) {
            WifiBleEGCDetailActivity.getConnectingDialog(bleActivity).dismiss();
        }
        WifiBleEGCDetailActivity.getTvBluetoothStatus(bleActivity).setText(bleActivity.getString(R.string.device_wifible_bleoffline));
        WifiBleEGCDetailActivity.getBleLayout(bleActivity).setVisibility(View.GONE);
        WifiBleEGCDetailActivity.getTvBluetoothStatus(bleActivity).setTextColor(bleActivity.getResources().getColor(R.color.red));
        bleActivity.disconnectBle();
        WifiBleEGCDetailActivity.getTvStatus(bleActivity).setText(bleActivity.getString(R.string.lock_bluetooth_txt_bluetooth_out));
        WifiBleEGCDetailActivity.getLayoutCountdown(bleActivity).setVisibility(View.GONE);
        bleActivity.cancelConnectTimer();
        bleActivity.hindProDialog();
    }
}
