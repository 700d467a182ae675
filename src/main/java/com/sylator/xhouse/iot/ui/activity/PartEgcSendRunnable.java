/*
 * Splits a space-separated hex command into tokens and sends them as bytes through
 * BleController.writeData. An empty command only shows a toast, and a rejected write hides the
 * activity's progress dialog and sends message 3 to its handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleController;

import codec.HexCodec;

public final class PartEgcSendRunnable implements Runnable {
    final PartEGCActivity activity;
    final String sendStr;

    public PartEgcSendRunnable(PartEGCActivity activity, String command) {
        this.activity = activity;
        this.sendStr = command;
    }

    @Override
    public final void run() {
        if (this.sendStr.equals("")) {
            this.activity.showToastShort("No data!");
            return;
        }
        Log.d(this.activity.TAG, "添加发送命令Data: " + this.sendStr);
        String[] dataStr = this.sendStr.split(" ");
        byte[] data = new byte[dataStr.length];
        for (int index = 0; index < dataStr.length; index++) {
            // Only the first byte that hexToBytes returns for each token is kept, so "A1 02" gives
            // a two-byte array.
            data[index] = HexCodec.hexToBytes(dataStr[index])[0];
        }
        if (!BleController.writeData(data)) {
            this.activity.hindProDialog();
            PartEGCActivity.getHandler(this.activity).sendEmptyMessage(3);
        }
    }
}
