/*
 * Builds a BLE command and writes it. The fragment's random value is turned into space-separated
 * hex pairs and prefixed with "0D". The result is split back into tokens, and each token becomes
 * one byte written through the fragment's controller.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.util.Log;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class AddWifiSendCommandRunnable implements Runnable {
    final AddWifiDeviceBleFragment owner;

    public AddWifiSendCommandRunnable(AddWifiDeviceBleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.randomSpace = CommonUtils.spaceHexPairs(owner.random);
        Log.d(owner.TAG, "randomSpace: " + owner.randomSpace);
        String data = "0D" + owner.randomSpace;
        if (data.equals("")) {
            AddWifiDeviceBleFragment.resetIsAdding(owner);
            owner.showToast("No data!");
            return;
        }
        // Each space-separated token is converted on its own and only the first byte of the
        // conversion is kept, so "0D 1A" gives a two-byte command.
        String[] dataArray = CameraLogUtils.concatAndSplit("添加发送命令Data: ", data, owner.TAG, " ");
        byte[] CommandBytes = new byte[dataArray.length];
        for (int i = 0; i < dataArray.length; i++) {
            CommandBytes[i] = app.util2.PushUtils.hexToBytes(dataArray[i])[0];
        }
        // On a false return the loading dialog is closed here; on success it stays up.
        boolean isWrite = AddWifiDeviceBleFragment.getController(owner).write(CommandBytes);
        Log.e("isWrite==", "" + isWrite);
        if (!isWrite) {
            owner.dismissLoadingDialog();
        }
    }
}
