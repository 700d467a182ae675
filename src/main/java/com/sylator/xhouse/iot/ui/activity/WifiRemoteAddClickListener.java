/*
 * Opens the brand chooser to add a button group to a wifi remote, unless the remote already has
 * four groups.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;

public final class WifiRemoteAddClickListener implements View.OnClickListener {
    final WifiRemoteButtonListActivity wifiRemoteButtonListActivity;

    public WifiRemoteAddClickListener(WifiRemoteButtonListActivity wifiRemoteButtonListActivity) {
        this.wifiRemoteButtonListActivity = wifiRemoteButtonListActivity;
    }

    @Override
    public final void onClick(View view) {
        // With four groups a toast shows the limit and nothing opens; with 0 to 3 the chooser
        // starts.
        if (WifiRemoteButtonListActivity.getGroupVoList(wifiRemoteButtonListActivity).size() >= 4) {
            wifiRemoteButtonListActivity.showToastShort(wifiRemoteButtonListActivity.getResources().getString(R.string.wifi_remote_add_limit));
            return;
        }
        // remoteId and deviceId are passed as string extras, built by concatenating each with "".
        wifiRemoteButtonListActivity.startActivity(new Intent(wifiRemoteButtonListActivity, (Class<?>) ChooseRemortBrandActivity.class).putExtra("remoteId", wifiRemoteButtonListActivity.remoteId + "").putExtra("deviceId", wifiRemoteButtonListActivity.deviceId + ""));
    }
}
