/*
 * Click handler that opens the network-type chooser on the zero-step add-device screen. Each click
 * builds a new ChooseNetworkTypePopWindow from the activity's current type and stores it in the
 * activity's pop field, replacing any earlier one. It attaches a NetworkTypeSelectListener for the
 * user's pick and toggles the popup at the activity's anchor view.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;

public final class ZeroDeviceOpenPopClickListener implements View.OnClickListener {
    final AddWifiDeviceZeroActivity activity;

    public ZeroDeviceOpenPopClickListener(AddWifiDeviceZeroActivity addWifiDeviceZeroActivity) {
        this.activity = addWifiDeviceZeroActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Log.e("ddd", "点击");
        AddWifiDeviceZeroActivity addWifiDeviceZeroActivity = this.activity;
        // Building a new popup on each click means a change to type between clicks is picked up.
        addWifiDeviceZeroActivity.pop = new ChooseNetworkTypePopWindow(addWifiDeviceZeroActivity, addWifiDeviceZeroActivity.type);
        this.activity.pop.setOnItemClickListener(new NetworkTypeSelectListener(this));
        ChooseNetworkTypePopWindow chooseNetworkTypePopWindow = this.activity.pop;
        AddWifiDeviceZeroActivity addWifiDeviceZeroActivity2 = this.activity;
        // togglePopup is called on the new instance, so a popup shown by an earlier click stays on
        // screen, because only that earlier instance could close it.
        chooseNetworkTypePopWindow.togglePopup(AddWifiDeviceZeroActivity.getPopAnchor(addWifiDeviceZeroActivity2));
    }
}
