/*
 * Sends a text message to a BLE device on whatever thread runs it. The controller must start
 * scanning before writeBytes is tried. If scanning fails or the write returns false, the progress
 * dialog is hidden and the connect dialog is shown.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import codec.HexCodec;

public final class AddWifiDeviceSetBleSendRunnable implements Runnable {
    final AddWifiDeviceSetBLEActivity owner;
    final String message;

    public AddWifiDeviceSetBleSendRunnable(AddWifiDeviceSetBLEActivity addWifiDeviceSetBLEActivity, String message) {
        this.owner = addWifiDeviceSetBLEActivity;
        this.message = message;
    }

    @Override
    public final void run() {
        // getBytes uses the platform default charset, and HexCodec encodes those bytes to
        // upper-case hex and then decodes them again.
        byte[] hexToBytesRaw = HexCodec.hexToBytesRaw(HexCodec.bytesToHexUpper(message.getBytes()));
        if (AddWifiDeviceSetBLEActivity.getController(this.owner).startScan()) {
            boolean written = AddWifiDeviceSetBLEActivity.getController(this.owner).writeBytes(hexToBytesRaw);
            Log.e("sssss", "" + written);
            if (!written) {
                this.owner.hindProDialog();
                this.owner.showConnectDialog();
                return;
            }
            return;
        }
        this.owner.hindProDialog();
        this.owner.showConnectDialog();
    }
}
