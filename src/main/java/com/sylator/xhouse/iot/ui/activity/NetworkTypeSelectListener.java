/*
 * Handles a choice in the network-type popup: the chosen index is stored as the activity's type,
 * the matching label is shown and the popup is closed.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.popwindow.PopChooseNetWork;

public final class NetworkTypeSelectListener implements PopChooseNetWork.OnItemClick {
    final ZeroDeviceOpenPopClickListener listener;

    public NetworkTypeSelectListener(ZeroDeviceOpenPopClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void SetOnitemClick(int result) {
        //0智能 1 AP
        listener.activity.type = result;

        // Only 0 shows the smart label; any other value, such as 1 or an unexpected 2, shows the
        // AP label.
        if (result == 0) {
            AddWifiDeviceZeroActivity.getNetworkTypeText(listener.activity)
                            .setText(listener.activity.getString(R.string.ap_network_smart));
        } else {
            AddWifiDeviceZeroActivity.getNetworkTypeText(listener.activity)
                            .setText(listener.activity.getString(R.string.ap_network_ap));
        }

        // The popup is closed after every choice.
        listener.activity.pop.dismiss();
    }
}
