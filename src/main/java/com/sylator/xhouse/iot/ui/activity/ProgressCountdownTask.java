/*
 * Timer task that moves the add-Zigbee progress bar each tick, and when the bar passes 100 stops
 * the countdown and sends the add-failed text to the activity handler as message 1.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.TimerTask;

public final class ProgressCountdownTask extends TimerTask {
    final AddZigbeeDeviceActivity zigbeeActivity;

    public ProgressCountdownTask(AddZigbeeDeviceActivity activity) {
        zigbeeActivity = activity;
    }

    @Override
    public final void run() {
        // Decrements secondLeft each tick and scales it by 10/3: 29 gives 3, 0 gives 100, and -1
        // gives 103, which ends the countdown.
        int i = (int) ((30 - (--zigbeeActivity.secondLeft)) * 3.3333333333333335d);
        if (i <= 100) {
            AddZigbeeDeviceActivity.getProgressBar(zigbeeActivity).setProgress(i);
            return;
        }
        AddZigbeeDeviceActivity.stopCountdown(zigbeeActivity);
        CommonUtils.sendHandlerMessage(AddZigbeeDeviceActivity.getHandler(zigbeeActivity), zigbeeActivity.getString(R.string.add_f), 1);
    }
}
