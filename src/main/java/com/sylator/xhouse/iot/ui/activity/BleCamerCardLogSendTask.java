/*
 * Sends a space-separated hex command to the BLE device of BleCamerCardLogActivity, run as a
 * posted task. An empty string only shows a toast. Otherwise each token becomes one byte and the
 * whole array is written at once. If the write fails, the progress dialog is hidden, the
 * connection-lost handling runs, and message 3 goes to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleController;

import codec.HexCodec;

public final class BleCamerCardLogSendTask implements Runnable {

    final BleCamerCardLogActivity bleCamerCardLogActivity;

    final String sendStr;


    public BleCamerCardLogSendTask(BleCamerCardLogActivity camerCardLogActivity, String s) {
        bleCamerCardLogActivity = camerCardLogActivity;
        sendStr = s;
    }

    @Override
    public final void run() {
        if (sendStr.equals("")) {
            bleCamerCardLogActivity.showToastShort("No data!");
            return;
        }
        Log.d(bleCamerCardLogActivity.TAG, "添加发送命令Data: " + sendStr);
        String[] data = sendStr.split(" ");
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            byte[] hexToBytes = HexCodec.hexToBytes(data[i]);
            // Keeps only the first decoded byte of each token, so "0A 1B" becomes the two bytes
            // 0x0A and 0x1B.
            bytes[i] = hexToBytes[0];
        }
        BleController bleController = BleCamerCardLogActivity.getController(bleCamerCardLogActivity);

        if (!bleController.writeData(bytes)) {
            bleCamerCardLogActivity.hindProDialog();
            BleCamerCardLogActivity.onConnectionLost(bleCamerCardLogActivity);
            BleCamerCardLogActivity.getHandler(bleCamerCardLogActivity).sendEmptyMessage(3);


        }
    }
}
