/*
 * Splits endData into 240-character slices and sends one slice per run through the host activity's
 * sendCommand, reposting itself every 10 ms. The activity's pageNumber and sendNumber fields are
 * the shared cursor: slices go out while pageNumber exceeds sendNumber. The remainder goes out
 * when they are equal, after which neither branch matches and the repost chain stops.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.util.Log;

public final class BleDataChunkSender implements Runnable {

    final BleCamerCardNoActivity hostActivity;
    final Handler handler;
    final int delayMillis;
    final String endData;

    public BleDataChunkSender(BleCamerCardNoActivity hostActivity, String endData, Handler handler) {
        this.hostActivity = hostActivity;
        this.endData = endData;
        this.handler = handler;
        delayMillis = 10;
    }
    @Override
    public void run() {
        if (hostActivity.pageNumber > hostActivity.sendNumber) {
            String sendData = endData.substring(hostActivity.sendNumber * 240, (hostActivity.sendNumber + 1) * 240);
            Log.e("sendData..", sendData);
            hostActivity.sendNumber++;
            hostActivity.sendCommand(protocol.BleProtocolHelper.toBytes(sendData));
            handler.postDelayed(this, delayMillis);
        } else if (hostActivity.pageNumber == hostActivity.sendNumber) {
            // The last slice has length endData.length() % 240. For a 500-character string with
            // pageNumber 2, runs send [0,240), [240,480), then [480,500). An exact multiple of 240
            // yields an empty slice, which is skipped, though sendNumber still advances and ends
            // the chain.
            String sendData = endData.substring(hostActivity.sendNumber * 240, hostActivity.sendNumber * 240 + endData.length() % 240);
            Log.e("sendData..", sendData);
            if (!sendData.isEmpty()) {
                hostActivity.sendCommand(protocol.BleProtocolHelper.toBytes(sendData));
            }
            hostActivity.sendNumber++;
            handler.postDelayed(this, delayMillis);
        }
    }
}
