/*
 * Updates RfBleSmartDoorDetailActivity once its Bluetooth link is up. It hides the progress
 * dialog, sets the connected flag, shows the green online text and clears the first-connected
 * state. It then closes any showing disconnect dialog, stops the connect timer and lets clicks
 * through again. It changes views, so it must run on the main thread.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class RfBleOnlineRunnable implements Runnable {
    final RfBleSmartDoorDetailActivity owner;
    public RfBleOnlineRunnable(RfBleSmartDoorDetailActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        owner.hindProDialog();
        RfBleSmartDoorDetailActivity.setConnect(owner, true);
        owner.tvBluetoothStatus.setText(owner.getString(R.string.device_wifible_bleonline));
        owner.tvBluetoothStatus.setTextColor(owner.getResources().getColor(R.color.green));
        RfBleSmartDoorDetailActivity.clearFirstConnected(owner);
        if (RfBleSmartDoorDetailActivity.getDialogDeConnectd(owner) != null
                && RfBleSmartDoorDetailActivity.getDialogDeConnectd(owner).isShowing()) {
            RfBleSmartDoorDetailActivity.getDialogDeConnectd(owner).dismiss();
            RfBleSmartDoorDetailActivity.getDialogDeConnectd(owner).cancel();
        }
        Log.d(((BaseActivity) owner).TAG, "receivedData: 发送message没有被拦截");
        owner.cancelConnectTimer();
        owner.isCanClick = true;
    }
}
