package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;

public final class AddWifiFiveClickListener implements View.OnClickListener {
    final AddWifiDeviceFiveActivity fiveActivity;

    public AddWifiFiveClickListener(AddWifiDeviceFiveActivity addWifiDeviceFiveActivity) {
        fiveActivity =addWifiDeviceFiveActivity;
    }

    @Override
    public void onClick(View paramView) {
        Log.e("ddd", "点击");
        // Builds a new popup from the current type on every click, replacing the one in pop, then
        // toggles it under the clicked view.
        fiveActivity.pop=new ChooseNetworkTypePopWindow(fiveActivity,fiveActivity.type);
        fiveActivity.pop.setOnItemClickListener(new NetworkChooseItemClickListener(this));
        fiveActivity.pop.togglePopup(paramView);
    }
}
