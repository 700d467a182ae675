/*
 * Opens the network type chooser from the title bar's right button, wiring its item taps to a
 * NetworkChooseListener that holds this listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;

public final class AddWifiBleLastClickListener implements View.OnClickListener {
	 final AddWifiBleLastDeviceActivity activity;

    public AddWifiBleLastClickListener(AddWifiBleLastDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View view) {
    	
    	Log.e("ddd", "点击");
    	
    	// Replaces activity.pop on every tap, built with the type the activity holds at that
    	// moment.
    	activity.pop = new ChooseNetworkTypePopWindow(activity, activity.type);
    	 activity.pop.setOnItemClickListener(new com.sylator.xhouse.iot.ui.activity.NetworkChooseListener(AddWifiBleLastClickListener.this));
    	 activity.pop.togglePopup(AddWifiBleLastDeviceActivity.getTitleBtnRight(activity));
    }

}
