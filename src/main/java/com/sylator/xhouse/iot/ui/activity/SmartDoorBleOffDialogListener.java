/*
 * Responds to a button on the Bluetooth-off prompt of the smart-door detail screen. It closes the
 * disconnect dialog, shows the "off" status text and icon, and disconnects Bluetooth. It then
 * hides the status view and stops the connect timer and the progress dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.View;

import com.sylator.xhouse.iot.R;

public final class SmartDoorBleOffDialogListener implements DialogInterface.OnClickListener {
    final NewWifiBleSmartDoorDetailActivity this$0;

    public SmartDoorBleOffDialogListener(NewWifiBleSmartDoorDetailActivity newWifiBleSmartDoorDetailActivity) {
        this.this$0 = newWifiBleSmartDoorDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The disconnect dialog may be null, so it is only dismissed when it exists.
        if (NewWifiBleSmartDoorDetailActivity.getDialogDeConnectd(this.this$0) != null) {
            NewWifiBleSmartDoorDetailActivity.getDialogDeConnectd(this.this$0).dismiss();
        }
        NewWifiBleSmartDoorDetailActivity.getTvStatus(this.this$0).setText(this.this$0.getString(R.string.lock_or_bluetooth_txt_off));
        NewWifiBleSmartDoorDetailActivity.getImgRssId(this.this$0).setImageResource(R.mipmap.ble_n);
        this.this$0.disconnectBle();
        // The status view is hidden, not just made invisible.
        NewWifiBleSmartDoorDetailActivity.accessLtvStatus(this.this$0).setVisibility(View.GONE);
        // The timer and the progress dialog are torn down last, after the screen already shows the
        // off state.
        this.this$0.cancelConnectTimer();
        this.this$0.hindProDialog();
    }
}
