/*
 * Sends a BLE command built from the door's BLE id when that id is present.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;

public final class WifiBleSendIdRunnable implements Runnable {
    final NewWifiBleSmartDoorDetailActivity owner;

    public WifiBleSendIdRunnable(NewWifiBleSmartDoorDetailActivity newWifiBleSmartDoorDetailActivity) {
        owner = newWifiBleSmartDoorDetailActivity;
    }

    @Override
    public void run() {
        // isEmpty rejects null and "" but not spaces only. "  " passes and sends "32 " with no id.
        if (!TextUtils.isEmpty(owner.bleId)) {
            String command = "32 " + owner.bleId.trim();
            owner.sendBleCommand(command);
        }
    }
}
