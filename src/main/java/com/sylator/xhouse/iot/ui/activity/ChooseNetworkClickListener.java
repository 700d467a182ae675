/*
 * Handles a network-type choice from a PopChooseNetWork popup. Choice 1 opens
 * AddWifiDeviceFirstActivity, and the popup is closed for every choice.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.popwindow.PopChooseNetWork;

public final class ChooseNetworkClickListener implements PopChooseNetWork.OnItemClick {
    final ShowPopClickListener listener;

    public ChooseNetworkClickListener(ShowPopClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void SetOnitemClick(int type) {
        // Only type 1 stores the choice in the activity and starts the next screen, passing the
        // device type and the chosen type as extras. Any other value just closes the popup.
        if (type == 1) {
            this.listener.activity.type = type;

            Intent intent = new Intent(this.listener.activity, AddWifiDeviceFirstActivity.class);
            intent.putExtra("deviceType", AddWifiDeviceSecondActivity.getDeviceType(this.listener.activity));
            intent.putExtra("type", type);
            this.listener.activity.startActivity(intent);
            if (type == 0) {
                this.listener.activity.titleBtnRight.setText(listener.activity.getString(R.string.ap_network_smart));
            } else {
                this.listener.activity.titleBtnRight.setText(listener.activity.getString(R.string.ap_network_ap));
            }
        }
        // Runs for every type, so the popup closes whether or not a screen was started.
        this.listener.activity.pop.dismiss();
    }
}
