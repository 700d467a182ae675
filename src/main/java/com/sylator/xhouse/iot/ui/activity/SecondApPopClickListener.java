/*
 * Click listener for AddWifiDeviceSecondApActivity that opens a network-type popup anchored to the
 * title's right button, with this listener passed on to the item click handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;

public final class SecondApPopClickListener implements View.OnClickListener {
    final AddWifiDeviceSecondApActivity secondApActivity;
    /**
     * Set to the same activity as secondApActivity.
     */
    final AddWifiDeviceSecondApActivity activity;

    public SecondApPopClickListener(AddWifiDeviceSecondApActivity activity) {
        secondApActivity = activity;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Log.e("ddd", "点击");
        // Each click builds a new popup from the activity's current type and replaces the old one
        // in pop.
        secondApActivity.pop = new ChooseNetworkTypePopWindow(secondApActivity, secondApActivity.type);
        secondApActivity.pop.setOnItemClickListener(new PopChooseNetworkItemClickListener(this));
        AddWifiDeviceSecondApActivity activity = secondApActivity;
        // togglePopup is called on the new instance stored just above.
        activity.pop.togglePopup(activity.titleBtnRight);
    }
}
