/*
 * Copies the new checked state into the owner's isChecked field and then calls refreshPinViews(1),
 * so that call already sees the new value.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.CompoundButton;

public final class WifiSetPinCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final WifiSetPinActivity owner;

	public WifiSetPinCheckedListener(WifiSetPinActivity wifiSetPinActivity) {
		this.owner = wifiSetPinActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		this.owner.isChecked = isChecked;
		this.owner.refreshPinViews(1);
	}
}
