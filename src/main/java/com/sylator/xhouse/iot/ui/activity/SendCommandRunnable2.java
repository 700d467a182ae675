/*
 * Turns a space-separated hex command string into bytes and writes it through the Wi-Fi device
 * setup activity's BLE manager. An empty command shows a toast instead of writing anything.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import codec.HexCodec;

public final class SendCommandRunnable2 implements Runnable {
    final AddWifiDeviceTwoBLEActivity this$0;
    final String val$sendStr;

    public SendCommandRunnable2(AddWifiDeviceTwoBLEActivity addWifiDeviceTwoBLEActivity, String command) {
        this.this$0 = addWifiDeviceTwoBLEActivity;
        this.val$sendStr = command;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.val$sendStr.equals("")) {
            this.this$0.showToastShort("No data!");
            return;
        }
        Log.d(this.this$0.TAG, "添加发送命令Data: " + this.val$sendStr);
        // Each token keeps only the first byte of its decoded value, so "A1 0B" gives {0xA1, 0x0B}
        // and a longer token such as "A1B2" contributes just 0xA1.
        String[] listSplit = this.val$sendStr.split(" ");
        byte[] data = new byte[listSplit.length];
        for (int i = 0; i < listSplit.length; i++) {
            data[i] = HexCodec.hexToBytes(listSplit[i])[0];
        }
        // write failed: close the progress dialog and notify the handler
        if (!AddWifiDeviceTwoBLEActivity.access$getBleManager(this.this$0).writeBytes(data)) {
            this.this$0.hindProDialog();
            this.this$0.handler.sendEmptyMessage(3);
        }
    }
}
