/*
 * Acts as a one-second delayed action. When it finishes, it queries the Zigbee socket's device
 * status through the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class SocketZigbeeCountDownTimer extends CountDownTimer {

    private final SocketZigbeeActivity activity;

    public SocketZigbeeCountDownTimer(SocketZigbeeActivity activity) {
        // Because the total and the interval are both 1000 ms, the timer gives at most one tick
        // before onFinish.
        super(1000, 1000);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        SocketZigbeeActivity.queryDeviceStatus(activity);
    }

    @Override
    public void onTick(long l) {
    }
}
