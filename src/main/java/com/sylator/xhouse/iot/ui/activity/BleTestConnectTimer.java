/*
 * Retries a BLE test connection on a short countdown. Each tick without a connection either
 * connects straight to a stored MAC address or, when none is stored, starts a scan task. At the
 * end, a screen that is still unconnected shows a timeout toast and, if auto-reconnect is on,
 * resets the connection and rescans.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

import com.sylator.xhouse.iot.ui.activity.DebugLog;

public final class BleTestConnectTimer extends CountDownTimer {
	final BleTestDetailActivity outer;

	public BleTestConnectTimer(BleTestDetailActivity outer) {
		// The timer runs five seconds and ticks about every two, so there are about three
		// attempts.
		super(5000, 2000);
		this.outer = outer;
	}

	@Override
	public void onFinish() {
		if (BleTestDetailActivity.getBluetoothAdapter(outer) == null) {
			return;
		}
		if (!outer.isConnected(outer)) {
			outer.showToastShort(outer.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
			// Without auto-reconnect, the timeout only shows the toast.
			if (outer.isAutoReconnect(outer)) {
				outer.resetConnection();
				BleTestDetailActivity.getScanner(outer).startScan();
			}
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		Log.d(((BaseActivity) outer).TAG, outer.num + ":时间: " + millisUntilFinished);
		outer.num++;
		if (BleTestDetailActivity.getBluetoothAdapter(outer) == null) {
			return;
		}
		if (!outer.isConnected(outer)) {
			// A null address and an empty address both fall back to scanning.
			if (outer.getMacAddress(outer) != null) {
				if (!"".equals(outer.getMacAddress(outer))) {
					DebugLog.logConnectStart(new StringBuilder("调用了connetStart:-----------01 :"), outer.num, ((BaseActivity) outer).TAG);
					Log.e("address==", outer.getMacAddress(outer));
					outer.connectStart();
				} else {
					new BleTestScanTask(outer).execute(new Void[0]);
				}
			} else {
				new BleTestScanTask(outer).execute(new Void[0]);
			}

		}
	}
}
