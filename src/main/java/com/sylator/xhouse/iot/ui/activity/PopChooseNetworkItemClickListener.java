/*
 * Item handler for the network-choice popup opened through SecondApPopClickListener. Choosing
 * position 0 stores it as the activity's type, opens AddWifiDeviceFirstActivity with the device
 * type and that position, and sets the right title button to the smart-network label. Any other
 * position only closes the popup, which is dismissed in every case.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.popwindow.PopChooseNetWork;

public final class PopChooseNetworkItemClickListener implements PopChooseNetWork.OnItemClick {
    final SecondApPopClickListener owner;

    public PopChooseNetworkItemClickListener(SecondApPopClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void SetOnitemClick(int pos) {
        if (pos == 0) {
            this.owner.activity.type = pos;
            Intent intent = new Intent(this.owner.activity, AddWifiDeviceFirstActivity.class);
            intent.putExtra("deviceType", AddWifiDeviceSecondApActivity.getDeviceType(this.owner.activity));
            intent.putExtra("type", pos);
            this.owner.activity.startActivity(intent);

            if (pos == 0) {
                this.owner.activity.titleBtnRight.setText(this.owner.activity.getString(R.string.ap_network_smart));
            } else {
                this.owner.activity.titleBtnRight.setText(this.owner.activity.getString(R.string.ap_network_ap));
            }
        }

        this.owner.activity.pop.dismiss();
    }
}
