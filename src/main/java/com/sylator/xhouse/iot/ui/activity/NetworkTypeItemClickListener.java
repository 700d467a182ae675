/*
 * Handles a choice in the network-type popup: saves it as the owner's type, opens
 * AddWifiDeviceFirstActivity again with the same device type, relabels the title button and closes
 * the popup.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.popwindow.PopChooseNetWork;

public final class NetworkTypeItemClickListener implements PopChooseNetWork.OnItemClick {

    final AddWifiDeviceFirstClickListener titleRightClickListener2;

    public NetworkTypeItemClickListener(AddWifiDeviceFirstClickListener listener) {
        titleRightClickListener2 = listener;
    }

    @Override
    public void SetOnitemClick(int process) {
        titleRightClickListener2.owner.type = process;
        // The new screen gets the device type read from the owner and the raw process value as the
        // "type" extra.
        Intent intent = new Intent(titleRightClickListener2.owner, AddWifiDeviceFirstActivity.class);
        intent.putExtra("deviceType", AddWifiDeviceFirstActivity.getDeviceType(titleRightClickListener2.owner));
        intent.putExtra("type", process);
        titleRightClickListener2.owner.startActivity(intent);
        // 0 picks the ap_network_smart text, 1 picks ap_network_ap, and any other value, such as
        // 2, picks ap_network_ble.
        if (process == 0) {
            titleRightClickListener2.owner.titleBtnRight.setText(titleRightClickListener2.owner.getString(R.string.ap_network_smart));

        } else if (process == 1) {
            titleRightClickListener2.owner.titleBtnRight.setText(titleRightClickListener2.owner.getString(R.string.ap_network_ap));
        } else {
            titleRightClickListener2.owner.titleBtnRight.setText(titleRightClickListener2.owner.getString(R.string.ap_network_ble));
        }
        titleRightClickListener2.owner.pop.dismiss();

    }
}
