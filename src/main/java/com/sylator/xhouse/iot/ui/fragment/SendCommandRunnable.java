/*
 * Turns a space-separated hex string into bytes and writes them through the host's controller; an
 * empty string only shows a No data! toast. Each token contributes the first byte that
 * PushUtils.hexToBytes returns, so three tokens give three bytes. When write returns false, the
 * host's dialog is dismissed and message 3 is sent to its handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.util.Log;

import app.util2.PushUtils;

public final class SendCommandRunnable implements Runnable {
    final DeviceAddHelper deviceAddHelper;
    final String sendStr;

    public SendCommandRunnable(DeviceAddHelper deviceAddHelper, String sendStr) {
        this.deviceAddHelper = deviceAddHelper;
        this.sendStr = sendStr;
    }

    @Override
    public void run() {
        if (sendStr.equals("")) {
            DeviceAddHelper.getHost(deviceAddHelper).showToast("No data!");
            return;
        }
        Log.d("HomeDeviceFragment", "添加发送命令Data:aaa " + sendStr);
        String[] hexStrArray = sendStr.split(" ");
        byte[] dataByte = new byte[hexStrArray.length];
        for (int j = 0; j < hexStrArray.length; j++) {
            dataByte[j] = PushUtils.hexToBytes(hexStrArray[j])[0];
        }
        if (!DeviceAddHelper.getHost(deviceAddHelper).controller.write(dataByte)) {
            DeviceAddHelper.getHost(deviceAddHelper).dismissDialog();
            DeviceAddHelper.getHost(deviceAddHelper).mHandler.sendEmptyMessage(3);
        }
    }
}
