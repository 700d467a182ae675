/*
 * Click handler that caps a device's remotes at four groups: at four or more it shows a limit
 * toast, otherwise it opens the remote brand chooser for this device.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;

public final class AddRemoteClickListener implements View.OnClickListener {
    final WifiRemoteListAcitvity wifiRemoteListActivity;

    public AddRemoteClickListener(WifiRemoteListAcitvity activity) {
        wifiRemoteListActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (WifiRemoteListAcitvity.getGroupVoList(wifiRemoteListActivity).size() >= 4) {
            wifiRemoteListActivity.showToastShort(wifiRemoteListActivity.getResources().getString(R.string.wifi_remote_add_limit));
        } else {
            Intent intent = new Intent(wifiRemoteListActivity, ChooseRemortBrandActivity.class);
            // Concatenating an empty string makes the deviceId extra a String.
            intent.putExtra("deviceId", wifiRemoteListActivity.deviceId + "");
            wifiRemoteListActivity.startActivity(intent);
        }
    }
}
