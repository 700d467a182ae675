/*
 * Runnable that turns a space-separated hex command string into bytes and writes them through the
 * fragment's BLE controller. An empty string resets the adding state and shows a toast. A failed
 * write hides the loading dialog and sends message 3 to the fragment's handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.util.Log;

import app.util2.PushUtils;

public final class BleCommandSendRunnable implements Runnable {
    final AddWifiDeviceBleFragment fragment;
    final String sendStr;

    public BleCommandSendRunnable(AddWifiDeviceBleFragment fragment, String sendStr) {
        this.fragment = fragment;
        this.sendStr = sendStr;
    }

    @Override
    public final void run() {
        if (sendStr.equals("")) {
            AddWifiDeviceBleFragment.resetIsAdding(fragment);
            fragment.showToast("No data!");
            return;
        }
        Log.d(fragment.TAG, "添加发送命令Data: " + sendStr);
        // Hex bytes separated by spaces
        String[] split = sendStr.split(" ");
        byte[] data = new byte[split.length];
        for (int i = 0; i < split.length; i++) {
            // Only the first byte that hexToBytes returns is kept for each token, so each
            // space-separated token becomes exactly one byte of data.
            data[i] = PushUtils.hexToBytes(split[i])[0];
        }
        if (!AddWifiDeviceBleFragment.getController(fragment).write(data)) {
            fragment.dismissLoadingDialog();
            fragment.mHandler.sendEmptyMessage(3);
        }
    }
}
