/*
 * Sends a space-separated hex command string to the connected BLE device for the card-number add
 * screen, turning each token into one byte and passing the array to BleController.writeData. An
 * empty string only shows a toast. If the write reports failure, the screen finishes, the progress
 * dialog is hidden and message 3 is posted to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;

import codec.HexCodec;

public final class BleCamerSendCommandRunnable implements Runnable {
    final BleCamerCardNoAddActivity bleCamerCardNoAddActivity;
    final String sendStr;

    public BleCamerSendCommandRunnable(BleCamerCardNoAddActivity bleCamerCardNoAddActivity, String sendStr) {
        this.bleCamerCardNoAddActivity = bleCamerCardNoAddActivity;
        this.sendStr = sendStr;
    }

    @Override
    public final void run() {
        // Only an exactly empty string is rejected here, and nothing is written in that case.
        if (sendStr.equals("")) {
            bleCamerCardNoAddActivity.showToastShort("No data!");
            return;
        }
        Log.d(((BaseActivity) bleCamerCardNoAddActivity).TAG, "添加发送命令Data: " + sendStr);
        String[] split = sendStr.split(" ");
        byte[] bArr = new byte[split.length];
        // Each token is decoded on its own and only the first byte of its result is kept, so the
        // array holds one byte per token; for example, "0A 1F" gives two bytes.
        for (int i = 0; i < split.length; i++) {
            bArr[i] = HexCodec.hexToBytes(split[i])[0];
        }
        BleCamerCardNoAddActivity.getController(bleCamerCardNoAddActivity).getClass();
        if (!BleController.writeData(bArr)) {
            bleCamerCardNoAddActivity.finish();
            bleCamerCardNoAddActivity.hindProDialog();
            BleCamerCardNoAddActivity.getHandler(bleCamerCardNoAddActivity).sendEmptyMessage(0x3);
        }
    }
}
