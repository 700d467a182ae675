/*
 * Applies the connected state to BleSmartDoorDetailActivity: it hides the progress dialog, marks
 * the activity connected, shows the status in green and refreshes the BLE status. It then closes
 * any open connect dialog, stops the connect timer and re-enables clicks.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.R;

public final class BleReconnectRunnable implements Runnable {
    final BleSmartDoorDetailActivity activity;

    public BleReconnectRunnable(BleSmartDoorDetailActivity bleSmartDoorDetailActivity) {
        this.activity = bleSmartDoorDetailActivity;
    }

    @Override
    public final void run() {
        this.activity.hindProDialog();
        BleSmartDoorDetailActivity.setConnected(this.activity, true);
        // The status label is the status prefix string followed by the "on" string, both taken
        // from resources.
        BleSmartDoorDetailActivity.getTvBluetoothStatus(this.activity).setText(this.activity.getString(R.string.lock_or_bluetooth_txt_status) + this.activity.getString(R.string.lock_or_bluetooth_txt_on));
        BleSmartDoorDetailActivity.getTvBluetoothStatus(this.activity).setTextColor(this.activity.getResources().getColor(R.color.green));
        BleSmartDoorDetailActivity.refreshBleStatus(this.activity);
        // The dialog is dismissed and cancelled only when it exists and is showing; a null or
        // hidden dialog is left alone.
        if (!(BleSmartDoorDetailActivity.getConnectDialog(this.activity) == null || !BleSmartDoorDetailActivity.getConnectDialog(this.activity).isShowing())) {
            BleSmartDoorDetailActivity.getConnectDialog(this.activity).dismiss();
            BleSmartDoorDetailActivity.getConnectDialog(this.activity).cancel();
        }
        Log.d(this.activity.TAG, "receivedData: 发送message没有被拦截");
        // The connect timer stops once the state is set and the dialog is closed.
        this.activity.cancelConnectTimer();
        // Clicks are re-enabled last, after every other part of the connected state has been
        // applied.
        this.activity.isCanClick = true;
    }
}
