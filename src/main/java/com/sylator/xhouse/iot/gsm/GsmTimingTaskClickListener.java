/*
 * Opens GsmCountdownActivity in timing mode for the device shown in the timer list, passing the
 * device type, device JSON and id read from GsmDeviceTimerListActivity.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.view.View;

public final class GsmTimingTaskClickListener implements View.OnClickListener {
    final GsmDeviceTimerListActivity activity;

    public GsmTimingTaskClickListener(GsmDeviceTimerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, GsmCountdownActivity.class);
        intent.putExtra("taskType", "TIMING");
        intent.putExtra("deviceType", GsmDeviceTimerListActivity.getDeviceType(activity));
        intent.putExtra("deviceJson", GsmDeviceTimerListActivity.getWifiDeviceJson(activity));
        // This is the same deviceId that GsmTimerTasksLoadRunnable uses in its query.
        intent.putExtra("deviceId", GsmDeviceTimerListActivity.getDeviceId(activity));
        activity.startActivity(intent);
    }
}
