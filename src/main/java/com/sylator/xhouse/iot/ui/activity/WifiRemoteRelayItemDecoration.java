/*
 * Sets the top offset of every item in the relay timer list to 20 pixels and the left offset to
 * zero, keeping the base decoration's right and bottom values.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WifiRemoteRelayItemDecoration extends RecyclerView.ItemDecoration {
	final WifiRemoteRelayTimerActivity owner;

	public WifiRemoteRelayItemDecoration(WifiRemoteRelayTimerActivity wifiRemoteRelayTimerActivity) {
		this.owner = wifiRemoteRelayTimerActivity;
	}

	@Override
	public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
		super.getItemOffsets(rect, view, recyclerView, state);
		rect.left = 0;
		rect.top = 20;
	}
}
