/*
 * Handles a choice in the network-type popup opened from the fifth Wi-Fi setup step. Choosing the
 * first entry stores it as the type, starts the first setup step with the device type and type as
 * extras, finishes this screen and labels the network type. In every case the popup is closed
 * afterwards.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.popwindow.PopChooseNetWork;

public final class NetworkChooseItemClickListener implements PopChooseNetWork.OnItemClick {
    final AddWifiFiveClickListener outer;

    public NetworkChooseItemClickListener(AddWifiFiveClickListener addWifiFiveClickListener) {
        this.outer = addWifiFiveClickListener;
    }

    @Override
    public final void SetOnitemClick(int position) {
        // Any position other than 0 only closes the popup.
        if (position == 0) {
            this.outer.fiveActivity.type = position;
            Intent intent = new Intent(this.outer.fiveActivity, AddWifiDeviceFirstActivity.class);
            intent.putExtra("deviceType", AddWifiDeviceFiveActivity.getDeviceType(this.outer.fiveActivity));
            intent.putExtra("type", position);
            this.outer.fiveActivity.startActivity(intent);
            this.outer.fiveActivity.finish();
            if (position == 0) {
                AddWifiDeviceFiveActivity.getNetworkTypeView(this.outer.fiveActivity).setText(this.outer.fiveActivity.getString(R.string.ap_network_smart));
            } else {
                AddWifiDeviceFiveActivity.getNetworkTypeView(this.outer.fiveActivity).setText(this.outer.fiveActivity.getString(R.string.ap_network_ap));
            }
        }
        // Dismissing through the outer activity's pop field closes the popup for every position.
        this.outer.fiveActivity.pop.dismiss();
    }
}
