/*
 * On each click, builds a new network-type popup for the owning activity, attaches an item
 * listener that wraps this click handler, and toggles the popup anchored at the activity's right
 * title button.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;

public final class AddWifiDeviceFirstClickListener  implements View.OnClickListener {

    final AddWifiDeviceFirstActivity owner;

    public AddWifiDeviceFirstClickListener(AddWifiDeviceFirstActivity activity) {
        owner = activity;
    }
    @Override
    public final void onClick(View v) {
        Log.e("ddd", "点击");
        // Each click replaces owner.pop with a new popup built from the activity's current type.
        owner.pop = new ChooseNetworkTypePopWindow(owner, owner.type);
        owner.pop.setOnItemClickListener(new NetworkTypeItemClickListener(this));
        owner.pop.togglePopup(owner.titleBtnRight);

    }
}
