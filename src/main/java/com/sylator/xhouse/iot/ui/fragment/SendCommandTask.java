/*
 * Runnable that turns a space-separated hex string into bytes and writes them to the device
 * through the host fragment's controller. An empty string only shows a toast. A failed write
 * dismisses the fragment's dialog and posts message 3 to its mHandler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.util.Log;

import R1.PushUtils;

public final class SendCommandTask implements Runnable {
    private final DeviceAddHelper helper;
    private final String sendStr;

    public SendCommandTask(DeviceAddHelper helper, String sendStr) {
        this.helper = helper;
        this.sendStr = sendStr;
    }

    @Override
    public void run() {
        if (sendStr.equals("")) {
            DeviceAddHelper.getHost(helper).showToast("No data!");
            return;
        }
        Log.d("HomeDeviceFragment", "添加发送命令Data: " + sendStr);
        // Each space-separated token becomes one byte. For example, "A5 01 FF" gives a three-byte
        // command, where each byte is the first element hexToBytes returns for its token.
        String[] data = sendStr.split(" ");
        byte[] command = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            byte[] hex = PushUtils.hexToBytes(data[i]);
            command[i] = hex[0];
        }
        if (!DeviceAddHelper.getHost(helper).controller.writeBytes(command)) {
            DeviceAddHelper.getHost(helper).dismissDialog();
            DeviceAddHelper.getHost(helper).mHandler.sendEmptyMessage(3);
        }
    }
}
