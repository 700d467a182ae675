/*
 * Each timer tick lowers the host's secondLeft by one and turns elapsed seconds into a 0 to 100
 * progress value. Past 100 it flags the add as timed out and posts the add-failed text with code 3
 * to the host's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.TimerTask;

public final class AddWifiCountdownTask extends TimerTask {
    final AddWifiDeviceActivity host;

    public AddWifiCountdownTask(AddWifiDeviceActivity host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.secondLeft--;
        // percentage of the 60 second window that has elapsed
        int h = (int) ((60 - host.secondLeft) * 1.6666666666666667);
        // At secondLeft 0, h is 100 and the bar is full; at -1, h is 101 and the else branch runs.
        // Nothing here cancels the task, so each later tick repeats that branch.
        if (h <= 100) {
            AddWifiDeviceActivity.getRoundProcess(host).setProgress(h);
        } else {
            AddWifiDeviceActivity.setAddTimeOut(host, true);
            CommonUtils.sendHandlerMessage(AddWifiDeviceActivity.getHandler(host), host.getString(R.string.add_f),
                    3);
        }
    }
}
