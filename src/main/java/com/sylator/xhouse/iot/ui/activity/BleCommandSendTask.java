/*
 * Turns a space-separated hex string into bytes and writes them through the BLE test activity's
 * controller. An empty string only shows a toast; a failed write hides the progress dialog and
 * posts message 3 to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import codec.HexCodec;

public final class BleCommandSendTask implements Runnable {
     final BleTestDetailActivity host;
     final String sendStr;
     public BleCommandSendTask(BleTestDetailActivity activity, String sendStr)
     {
         host = activity;
         this.sendStr = sendStr;
     }

    @Override
    public void run() {
        if (sendStr.equals("")) {
            host.showToastShort("No data!");
            return;
        }
        Log.d(host.TAG, "添加发送命令Data: " + sendStr);
        // Runs of spaces count as one separator, so "01  0A" gives two tokens, and each token adds
        // only the first byte that HexCodec decodes from it.
        String[] dataStr = sendStr.trim().split(" +");//空格切割字节符串
        byte[] dataBytes = new byte[dataStr.length];
        for (int i = 0; i < dataStr.length; i++) {
            //将字节字符串转化成字节数组，并赋值
            dataBytes[i] = HexCodec.hexToBytes(dataStr[i])[0];
        }
        boolean sendRs = BleTestDetailActivity.getController(host).writeData(dataBytes);//发送
        if (!sendRs) {
            host.hindProDialog();
            BleTestDetailActivity.getHandler(host).sendEmptyMessage(3);
        }
    }
}
