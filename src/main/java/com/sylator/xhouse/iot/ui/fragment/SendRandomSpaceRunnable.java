/*
 * Builds a byte command from HomeDeviceFragment's random value and writes it through the
 * fragment's controller. The spaced form is saved back into randomSpace, prefixed with "0D", split
 * into parts, and each part becomes one byte; a failed write closes the fragment's dialog.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.util.Log;

import app.util2.PushUtils;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

/**
 * 发送随机码命令
 */
public final class SendRandomSpaceRunnable implements Runnable {
    final HomeDeviceFragment fragment;

    public SendRandomSpaceRunnable(HomeDeviceFragment homeDeviceFragment) {
        this.fragment = homeDeviceFragment;
    }

    @Override
    public final void run() {
        this.fragment.randomSpace = CommonUtils.spaceHexPairs(this.fragment.random);
        Log.d("HomeDeviceFragment", "randomSpace: " + this.fragment.randomSpace);
        String command = "0D" + this.fragment.randomSpace;
        if (command.equals("")) {
            this.fragment.showToast("No data!");
            return;
        }
        String[] parts = CameraLogUtils.concatAndSplit("添加发送命令Data0d: ", command, "HomeDeviceFragment", " ");
        byte[] bytes = new byte[parts.length];
        // One byte per part: only the first byte that hexToBytes returns for each part is kept.
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = PushUtils.hexToBytes(parts[i])[0];
        }
        // Only a false return from writeBytes is handled; on success the dialog stays open.
        if (!this.fragment.controller.writeBytes(bytes)) {
            this.fragment.dismissDialog();
        }
    }
}
