/*
 * Each timer run bumps the host's shared tick counter and sends the host handler a what-18 message
 * whose text alternates between 1 and 2.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.TimerTask;

/**
 * 电池伏特检测界面  计时器任务
 */
public class BatteryVoltageBlinkTask extends TimerTask {

    private final BatteryVoltageActivity host;

    public BatteryVoltageBlinkTask(BatteryVoltageActivity host) {
        this.host = host;
    }

    @Override
    public void run() {

        int i = ++host.tick;

        String count;

        // Tick 4 becomes 5, which is odd, so 2 is sent; the ... branch is reached only after tick
        // wraps negative and i % 2 is -1.
        if (i % 2 == 0) {
            count = "1";

        } else if (i % 2 == 1) {
            count = "2";

        } else {
            count = "...";
        }
        CommonUtils.sendHandlerMessage(BatteryVoltageActivity.getHandler(host), count, 18);
    }
}
