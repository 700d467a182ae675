/*
 * Sends endData in 240-character pages through host.sendCommand, one page per run, and reposts
 * itself every 10 ms. Progress is kept in the host's sendNumber and pageNumber, which must be set
 * before the first post.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.util.Log;

import codec.CommandCodec;

/**
 * 卡片数据发送 Runnable
 */
public final class BleCamerCardSendRunnable implements Runnable {

    final BleCamerCardNoActivity host;
    final String endData;
    final Handler handler;
    final int delayMillis;

    public BleCamerCardSendRunnable(BleCamerCardNoActivity host, String endData, Handler handler) {
        this.host = host;
        this.endData = endData;
        this.handler = handler;
        this.delayMillis = 10;
    }

    @Override
    public void run() {
        String sendData2 = null;
        if (host.pageNumber > host.sendNumber) {
            sendData2 = endData.substring(host.sendNumber * 240,
                    (host.sendNumber + 1) * 240);
            Log.e("sendData..", sendData2);
            host.sendNumber++;
            host.sendCommand(CommandCodec.toCommand(sendData2));

            handler.postDelayed(this, delayMillis);

        } else if (host.pageNumber == host.sendNumber) {
            // Example: a 500-character string with pageNumber 2 sends 0–240 and then 240–480. This
            // branch then sends 480–500, and sendNumber becomes 3, so the next run matches neither
            // branch and the loop stops.
            sendData2 = endData.substring(host.sendNumber * 240, host.sendNumber * 240 + endData.length() % 240);
            Log.e("sendData..", sendData2);
            host.sendCommand(CommandCodec.toCommand(sendData2));
            host.sendNumber++;
            handler.postDelayed(this, delayMillis);
        }
    }
}
