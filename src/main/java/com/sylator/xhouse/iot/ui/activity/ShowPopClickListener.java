/*
 * On every tap, builds a fresh ChooseNetworkTypePopWindow for the activity's type and keeps it in
 * activity.pop. It then attaches a ChooseNetworkClickListener and toggles the popup anchored to
 * the title bar's right button.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;

public final class ShowPopClickListener implements android.view.View.OnClickListener {
    final AddWifiDeviceSecondActivity activity;

    public ShowPopClickListener(AddWifiDeviceSecondActivity a) {

        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        Log.e("ddd", "点击");
        activity.pop = new ChooseNetworkTypePopWindow(activity, activity.type);

        activity.pop.setOnItemClickListener(new ChooseNetworkClickListener(this));

        activity.pop.togglePopup(activity.titleBtnRight);

    }
}
