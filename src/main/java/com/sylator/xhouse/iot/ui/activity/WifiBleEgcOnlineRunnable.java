/*
 * Runs on the detail activity once the Bluetooth link is confirmed. It hides the progress dialog,
 * marks the device connected and shows a green online label. It then stops the connection timer,
 * sends the first BLE command and finally enables clicks.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class WifiBleEgcOnlineRunnable implements Runnable {

    final WifiBleEGCDetailActivity owner;

    public WifiBleEgcOnlineRunnable(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        this.owner = wifiBleEGCDetailActivity;
    }

    @Override
    public final void run() {
        this.owner.hindProDialog();
        WifiBleEGCDetailActivity.setIsConnect(owner, true);
        WifiBleEGCDetailActivity.getTvBluetoothStatus(this.owner).setText(this.owner.getString(R.string.device_wifible_bleonline));
        WifiBleEGCDetailActivity.getTvBluetoothStatus(this.owner).setTextColor(this.owner.getResources().getColor(R.color.green));
        WifiBleEGCDetailActivity.clearFirstConnected(owner);
        // The dialog is dismissed and cancelled only if it exists and is still showing, so a
        // missing dialog is skipped.
        if (!(WifiBleEGCDetailActivity.getProDialog(this.owner) == null || !WifiBleEGCDetailActivity.getProDialog(this.owner).isShowing())) {
            WifiBleEGCDetailActivity.getProDialog(this.owner).dismiss();
            WifiBleEGCDetailActivity.getProDialog(this.owner).cancel();
        }
        Log.d(((BaseActivity) this.owner).TAG, "receivedData: 发送message没有被拦截");
        // The connect timer is cancelled once the link is confirmed, before any command goes out.
        owner.cancelConnectTimer();
        // The command is the literal "32 " followed by bleId with surrounding whitespace trimmed.
        // For example, bleId " A1 " gives "32 A1".
        this.owner.sendBleCommandText("32 " + owner.bleId.trim());
        // Clicks are enabled last, after the connection state and the first command are in place.
        this.owner.isCanClick = true;
    }
}
