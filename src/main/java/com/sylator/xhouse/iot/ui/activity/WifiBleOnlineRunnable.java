/*
 * Puts the WiFi/BLE smart door screen into its Bluetooth-online state: it hides the progress
 * dialog, marks BLE as connected and controllable, shows the online label in green, refreshes the
 * BLE state view and closes the BLE dialog if it is showing. It then asks the activity to sync the
 * device state and sets isCanClick last.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class WifiBleOnlineRunnable implements Runnable {
    final WifiBleSmartDoorDetailActivity owner;

    public WifiBleOnlineRunnable(WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity) {
        this.owner = wifiBleSmartDoorDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.hindProDialog();
        WifiBleSmartDoorDetailActivity.setBleConnected(this.owner, true);
        WifiBleSmartDoorDetailActivity.getTvBleState(this.owner).setText(this.owner.getString(R.string.device_wifible_bleonline));
        WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity = this.owner;
        wifiBleSmartDoorDetailActivity.hasBleControl = true;
        WifiBleSmartDoorDetailActivity.getTvBleState(wifiBleSmartDoorDetailActivity).setTextColor(this.owner.getResources().getColor(R.color.green));
        WifiBleSmartDoorDetailActivity.refreshBleState(this.owner);
        // The dialog is checked for null and visibility first, so nothing happens here when no
        // dialog was opened.
        if (WifiBleSmartDoorDetailActivity.getBleDialog(this.owner) != null && WifiBleSmartDoorDetailActivity.getBleDialog(this.owner).isShowing()) {
            WifiBleSmartDoorDetailActivity.getBleDialog(this.owner).dismiss();
            WifiBleSmartDoorDetailActivity.getBleDialog(this.owner).cancel();
        }
        WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity2 = this.owner;
        Log.d(((BaseActivity) wifiBleSmartDoorDetailActivity2).TAG, "receivedData: 发送message没有被拦截");
        this.owner.syncDeviceState();
        // Clicks are enabled only after the sync call has returned.
        this.owner.isCanClick = true;
    }
}
