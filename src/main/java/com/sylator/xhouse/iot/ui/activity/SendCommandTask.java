/*
 * Builds an add command for AddBleDeviceAllActivity and writes it to the Bluetooth device. It
 * generates random digits and stores them, along with their space-separated hex-pair form, on the
 * activity. It then prefixes "0D", turns each space-separated part into one byte and writes the
 * bytes through the activity's controller. If the write fails, it sends message 3 to the
 * activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import firmware.update.HexUtils;

public final class SendCommandTask implements Runnable {
    final AddBleDeviceAllActivity activity;

    @Override
    public final void run() {
        AddBleDeviceAllActivity.setRandom(this.activity, CommonUtils.generateRandomDigits());
        AddBleDeviceAllActivity.setRandomSpace(this.activity,
                CommonUtils.spaceHexPairs(AddBleDeviceAllActivity.getRandom(this.activity)));
        Log.d(((BaseActivity) this.activity).TAG, "randomSpace: " + AddBleDeviceAllActivity.getRandomSpace(this.activity));
        String command = "0D" + AddBleDeviceAllActivity.getRandomSpace(this.activity);
        if (command.equals("")) {
            AddBleDeviceAllActivity.resetAdding(this.activity);
            this.activity.showToastShort("No data!");
        } else {
            String[] hexParts = CameraLogUtils.concatAndSplit("添加发送命令Data: ", command,
                    ((BaseActivity) this.activity).TAG, " ");
            byte[] sendData = new byte[hexParts.length];

            // Each part contributes only the first byte that hexToBytes returns. For example, a
            // command split into three parts becomes a three-byte array.
            for (int i = 0; i < hexParts.length; ++i) {
                sendData[i] = HexUtils.hexToBytes(hexParts[i])[0];
            }

            if (!AddBleDeviceAllActivity.getController(this.activity).writeBytes(sendData)) {
                this.activity.mHandler.sendEmptyMessage(3);
            }
        }

    }

    public SendCommandTask(AddBleDeviceAllActivity activity) {
        this.activity = activity;
    }
}
