/*
 * Opens WifiDeviceAddDelayActivity to add a delay task, passing the list screen's deviceId and
 * deviceType together with the fixed taskType "DELAY".
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class DelayAddClickListener implements View.OnClickListener {
    final WifiLcpDelayListActivity owner;

    public DelayAddClickListener(WifiLcpDelayListActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(owner, WifiDeviceAddDelayActivity.class);
        intent.putExtra("deviceId", WifiLcpDelayListActivity.getDeviceId(owner));
        intent.putExtra("taskType", "DELAY");
        intent.putExtra("deviceType", WifiLcpDelayListActivity.getDeviceType(owner));
        // The list screen is not finished, so it stays on the back stack beneath the opened
        // screen.
        owner.startActivity(intent);
    }
}
