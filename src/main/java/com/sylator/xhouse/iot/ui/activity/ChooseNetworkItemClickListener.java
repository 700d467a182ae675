/*
 * Receives the choice from the network-type popup. Only choice 1 stores the type on the activity,
 * opens AddWifiDeviceFirstActivity with the device type and chosen type, and updates the
 * network-type label.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.popwindow.PopChooseNetWork;

public final class ChooseNetworkItemClickListener implements PopChooseNetWork.OnItemClick {

    final AddWifiDeviceThirdActivity owner;

    public ChooseNetworkItemClickListener(AddWifiDeviceThirdActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void SetOnitemClick(final int type) {
        if (type == 1) {
            owner.type = type;
            Intent intent = new Intent(owner, AddWifiDeviceFirstActivity.class);
            intent.putExtra("deviceType", AddWifiDeviceThirdActivity.getDeviceType(owner));
            intent.putExtra("type", type);
            owner.startActivity(intent);
            if (type == 0) {
                AddWifiDeviceThirdActivity.getTvNetworkType(owner).setText(owner.getString(R.string.ap_network_smart));
            } else {
                AddWifiDeviceThirdActivity.getTvNetworkType(owner).setText(owner.getString(R.string.ap_network_ap));
            }
        }
        // Dismissal sits outside the type check, so the popup closes for any choice, including
        // ones that change nothing.
        owner.pop.dismiss();
    }
}
