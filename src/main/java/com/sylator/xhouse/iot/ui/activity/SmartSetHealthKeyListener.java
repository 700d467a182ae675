/*
 * Handles keys on the health settings connection dialog: the back key dismisses the dialog,
 * cancels the connect timer, stops the BLE scan and resets the connection state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class SmartSetHealthKeyListener implements
		DialogInterface.OnKeyListener {
	final SmartSetHealthActivity activity;

	public SmartSetHealthKeyListener(final SmartSetHealthActivity activity) {
		this.activity = activity;
	}

	public boolean onKey(final DialogInterface dialogInterface, final int keyCode,
			final KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SmartSetHealthActivity.dialogOf(this.activity).dismiss();
			this.activity.cancelConnectTimer();
			SmartSetHealthActivity.bleManagerOf(this.activity).stopScan();
			SmartSetHealthActivity.resetConnectState(this.activity);
			if (SmartSetHealthActivity.dialogOf(this.activity) != null) {
				SmartSetHealthActivity.dialogOf(this.activity).dismiss();
			}
		}
		// Returning false leaves every key unconsumed, so the dialog's default handling still runs
		// for it.
		return false;
	}
}
