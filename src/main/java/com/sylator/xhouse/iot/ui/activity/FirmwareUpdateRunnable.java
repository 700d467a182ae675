/*
 * Task for the firmware update screen that sends the date command, and skips it when bleId is null
 * or empty.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;

public final class FirmwareUpdateRunnable implements Runnable{
    final WifiBleFirmwareUpdatesActivity mW;

    public FirmwareUpdateRunnable(WifiBleFirmwareUpdatesActivity activity) {
        mW = activity;
    }

    @Override
    public final void run() {
        if (!TextUtils.isEmpty(mW.bleId)) {
            mW.sendDateCommand();
        }
    }
}
