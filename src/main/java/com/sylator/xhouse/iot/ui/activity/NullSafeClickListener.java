/*
 * Forwards each click to the wrapped negative listener and does nothing when that listener is
 * null; the activity is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class NullSafeClickListener implements View.OnClickListener {

	final NfcSetActivity activity;

	final View.OnClickListener negative;
	
	public NullSafeClickListener(NfcSetActivity activity,View.OnClickListener n){
		this.activity = activity;
		this.negative = n;
	}

	@Override
	public void onClick(View view) {

		View.OnClickListener localNegativeButtonListener = this.negative;
		if (localNegativeButtonListener != null)
			localNegativeButtonListener.onClick(view);
	}
}
