/*
 * Switches the door-lock detail screen into its Bluetooth-online state; it touches views, so it
 * has to run on the UI thread. It hides the progress dialog, marks the activity connected, shows
 * the online text and icon, and clears the first-connected flag. It then closes any open
 * disconnect dialog, stops the connect timer and re-enables clicks.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class BleOnlineStatusTask implements Runnable {
    final NewWifiBleSmartDoorDetailActivity activity;

    public BleOnlineStatusTask(NewWifiBleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.hindProDialog();
        NewWifiBleSmartDoorDetailActivity.setConnect(this.activity, true);
        NewWifiBleSmartDoorDetailActivity.getTvBluetoothStatus(this.activity).setText(this.activity.getString(R.string.device_pga_bleonline2));
        NewWifiBleSmartDoorDetailActivity.getImgRssId(this.activity).setImageResource(R.mipmap.bluetooth_p);
        NewWifiBleSmartDoorDetailActivity.clearFirstConnected(this.activity);
        // The null check comes first because the disconnect dialog may never have been created;
        // dismiss and cancel run only while it is showing.
        if (NewWifiBleSmartDoorDetailActivity.getDialogDeConnectd(this.activity) != null && NewWifiBleSmartDoorDetailActivity.getDialogDeConnectd(this.activity).isShowing()) {
            NewWifiBleSmartDoorDetailActivity.getDialogDeConnectd(this.activity).dismiss();
            NewWifiBleSmartDoorDetailActivity.getDialogDeConnectd(this.activity).cancel();
        }
        Log.d(((BaseActivity) this.activity).TAG, "receivedData: 发送message没有被拦截");
        this.activity.cancelConnectTimer();
        // Clicks are accepted again only after the connected state is set and the timer is
        // cancelled.
        this.activity.isCanClick = true;
    }
}
