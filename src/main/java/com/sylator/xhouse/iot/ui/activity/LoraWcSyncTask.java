/*
 * Runnable that requests the device's properties through ApiRequests.getDeviceProperties. It
 * passes the screen's handler, token, user id and deviceId, the fixed arguments 4 and 13, and the
 * screen's log tag; the reply goes to that handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class LoraWcSyncTask implements Runnable {
    final LoraWCDeviceDetailActivity loraActivity;

    public LoraWcSyncTask(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity){
        this.loraActivity = loraWCDeviceDetailActivity;
    }

    @Override
    public void run() {
        ApiRequests.getDeviceProperties(loraActivity, LoraWCDeviceDetailActivity.getHandler(loraActivity), LoraWCDeviceDetailActivity.getToken(loraActivity),
                LoraWCDeviceDetailActivity.getUserId(loraActivity),loraActivity.deviceId,4,13,loraActivity.TAG);
    }
}
