/*
 * Runnable that asks the server for the current Wi-Fi properties of the EGC device. It uses the
 * activity's token, user id and device id, and the reply is delivered to the activity's handler,
 * along with the fixed codes 4 and 5 and the activity's tag.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class WifiBleEgcRunnable implements Runnable {

    public WifiBleEgcRunnable(WifiBleEGCDetailActivity activity) {
        this.outer = activity;
    }

    @Override
    public void run() {
        ApiRequests.getWifiProperties(outer,
                WifiBleEGCDetailActivity.getHandler(outer),
                WifiBleEGCDetailActivity.getToken(outer),WifiBleEGCDetailActivity.getUserId(outer),
                WifiBleEGCDetailActivity.getDeviceId(outer),
                4,
                5,
                outer.TAG);
    }

    final WifiBleEGCDetailActivity outer;
}
