/*
 * Opens GsmAddDialTimerActivity to create a new dial timer, passing task type TIMING_DIAL along
 * with the device type, device JSON and device ID read from the owning GsmDialTimerListActivity.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.view.View;

public final class AddDialTimerClickListener implements View.OnClickListener {
    final GsmDialTimerListActivity owner;

    public AddDialTimerClickListener(GsmDialTimerListActivity gsmDialTimerListActivity) {
        owner = gsmDialTimerListActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(owner, GsmAddDialTimerActivity.class);
        intent.putExtra("taskType", "TIMING_DIAL");
        // Unlike GsmDialTimerItemClickListener, this launch adds no mode or gsmDeviceTaskJson
        // extra, which is how the two launches of the same screen differ.
        intent.putExtra("deviceType", GsmDialTimerListActivity.getDeviceType(owner));
        intent.putExtra("deviceJson", GsmDialTimerListActivity.getWifiDeviceJson(owner));
        intent.putExtra("deviceId", GsmDialTimerListActivity.getDeviceId(owner));
        owner.startActivity(intent);
    }
}
