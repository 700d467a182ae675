/*
 * Opens AddRfRemoteActivity to add an RF remote for the device shown in DeviceCardListActivity,
 * passing its device id.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.gsm.AddRfRemoteActivity;

public final class RemoteAddClickListener2 implements View.OnClickListener {
    final DeviceCardListActivity activity;

    public RemoteAddClickListener2(DeviceCardListActivity deviceCardListActivity) {
        this.activity = deviceCardListActivity;
    }

    @Override
    public final void onClick(View view) {
        // At most five remotes are allowed: with four in the list the add screen opens, and with
        // five or more a toast shows instead.
        if (DeviceCardListActivity.getCardList(this.activity).size() >= 5) {
            this.activity.showToastShort(this.activity.getResources().getString(R.string.return_txt_remote_bind_max_5));
            return;
        }
        Intent intent = new Intent(this.activity, AddRfRemoteActivity.class);
        intent.putExtra("deviceId", DeviceCardListActivity.getDeviceId(this.activity));
        this.activity.startActivity(intent);
    }
}
