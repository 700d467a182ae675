/*
 * Streams a long payload to the camera-rate screen in 240-character chunks, one chunk per run,
 * wrapping each chunk with BleProtocolHelper.buildPacket and passing it to sendCommand. The
 * runnable reposts itself on the given handler every 10 ms. The activity's sendNumber works as the
 * chunk cursor and is compared with pageNumber on each run.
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

    public BleCamreaSendPageRunnable(BleCamreaRateActivity bleCamreaRateActivity, String endData, Handler handler) {
        this.bleCamreaRateActivity = bleCamreaRateActivity;
        this.endData = endData;
        this.handler = handler;
        this.delayMillis = 0xa;
    }

    @Override
    public final void run() {
        int pageNumber = bleCamreaRateActivity.pageNumber;
        int chunkIndex = bleCamreaRateActivity.sendNumber;
        if (pageNumber > chunkIndex) {
            String data = endData;
            // For a full chunk with chunkIndex 2, this takes characters 480 to 720.
            int start = chunkIndex * 240;
            String chunk = data.substring(start, (chunkIndex + 1) * 240);
            Log.e("sendData..", chunk);
            bleCamreaRateActivity.sendNumber++;
            bleCamreaRateActivity.sendCommand(BleProtocolHelper.buildPacket(chunk));
            this.handler.postDelayed(this, this.delayMillis);
        } else if (pageNumber == chunkIndex) {
            String data = endData;
            // The last chunk runs from its start to the remainder; for a length of 530 with
            // pageNumber 2, this is substring(480, 530).
            String chunk = data.substring(chunkIndex * 240, data.length() % 240 + (bleCamreaRateActivity.sendNumber * 240));
            Log.e("sendData..", chunk);
            bleCamreaRateActivity.sendCommand(BleProtocolHelper.buildPacket(chunk));
            bleCamreaRateActivity.sendNumber++;
            // After the last chunk, sendNumber is pageNumber + 1, so the next run matches neither
            // branch and the repost loop stops.
            this.handler.postDelayed(this, this.delayMillis);
        }
    }
}
