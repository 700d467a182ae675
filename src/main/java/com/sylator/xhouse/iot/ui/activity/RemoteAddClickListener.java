/*
 * Starts adding a remote from the remote list screen by opening ChooseRemortBrandActivity with the
 * device id, unless the group limit is reached.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;

public final class RemoteAddClickListener implements View.OnClickListener {
    private final WifiRemoteListAcitvity activity;

    public RemoteAddClickListener(WifiRemoteListAcitvity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // At most four groups are allowed: with four or more already listed, a toast is shown and
        // no screen is opened.
        if (WifiRemoteListAcitvity.getGroupVoList(this.activity).size() >= 4) {
            WifiRemoteListAcitvity wifiRemoteListAcitvity = this.activity;
            wifiRemoteListAcitvity.showToastShort(wifiRemoteListAcitvity.getResources().getString(R.string.wifi_remote_add_limit));
            return;
        }
        WifiRemoteListAcitvity wifiRemoteListAcitvity2 = this.activity;
        Intent intent = new Intent(this.activity, (Class<?>) ChooseRemortBrandActivity.class);
        // The id is concatenated into a String extra, so the receiving screen reads deviceId as
        // text.
        intent.putExtra("deviceId", "" + this.activity.deviceId);
        this.activity.startActivity(intent);
    }
}
