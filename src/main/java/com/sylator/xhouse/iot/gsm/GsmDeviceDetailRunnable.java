/*
 * Sends one key-status request for the detail activity's device, using its token, user id and
 * device id, with its handler receiving the reply.
 */
package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class GsmDeviceDetailRunnable implements Runnable {
    final GsmDeviceDetailActivity activity;

    public GsmDeviceDetailRunnable(GsmDeviceDetailActivity gsmDeviceDetailActivity) {
        activity = gsmDeviceDetailActivity;
    }

    public void run() {
        ApiRequests.getGsmDeviceKeysStatus(activity, GsmDeviceDetailActivity.getHandler(activity), GsmDeviceDetailActivity.getToken(activity), GsmDeviceDetailActivity.getUserId(activity), GsmDeviceDetailActivity.getDeviceId(activity), activity.TAG);
    }
}
