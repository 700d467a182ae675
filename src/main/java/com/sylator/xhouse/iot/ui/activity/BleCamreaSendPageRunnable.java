/*
 * Sends a long hex payload to a BLE camera in packets of 240 characters. It re-posts itself on the
 * given handler every 10 ms. The activity's pageNumber and sendNumber fields track progress, and
 * sendNumber is advanced here.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.util.Log;

import protocol.BleProtocolHelper;

public final class BleCamreaSendPageRunnable implements Runnable {
    final int delayMillis;
    final String endData;
    final Handler handler;
    final BleCamreaRateActivity bleCamreaRateActivity;

    public BleCamreaSendPageRunnable(BleCamreaRateActivity bleCamreaRateActivity, String str, Handler handler) {
        this.bleCamreaRateActivity = bleCamreaRateActivity;
        this.endData = str;
        this.handler = handler;
        this.delayMillis = 0xa;
    }

    @Override
    public final void run() {
        // For pageNumber 2 and a 500-character payload, runs send [0,240) and [240,480). The third
        // run sends [480, 500%240+480) = [480,500). After that sendNumber is 3, so the next run
        // does nothing and the loop ends.
        int i = bleCamreaRateActivity.pageNumber;
        int i2 = bleCamreaRateActivity.sendNumber;
        if (i > i2) {
            String str = endData;
            int i3 = i2 * 240;
            String substring = str.substring(i3, (i2 + 1) * 240);
            Log.e("sendData..", substring);
            // In this branch sendNumber is raised before the send, but the substring already used
            // the old value.
            bleCamreaRateActivity.sendNumber++;
            bleCamreaRateActivity.sendCommand(BleProtocolHelper.buildPacket(substring));
            this.handler.postDelayed(this, this.delayMillis);
        } else if (i == i2) {
            String str2 = endData;
            // The end index uses sendNumber before it is raised, which here equals pageNumber.
            String substring2 = str2.substring(i2 * 240, str2.length() % 240 + (bleCamreaRateActivity.sendNumber * 240));
            Log.e("sendData..", substring2);
            bleCamreaRateActivity.sendCommand(BleProtocolHelper.buildPacket(substring2));
            bleCamreaRateActivity.sendNumber++;
            this.handler.postDelayed(this, this.delayMillis);
        }
    }
}
