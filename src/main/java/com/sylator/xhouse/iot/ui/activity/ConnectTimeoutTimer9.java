/*
 * A 10-second countdown that ticks about every 3 seconds and retries scanning while the timer list
 * activity is still unconnected. Each tick logs and bumps the activity's num counter, then
 * launches a new WifiDeviceTimerScanTask. On finish, an unconnected activity shows a timeout toast
 * and the disconnect dialog and stops the BLE scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class ConnectTimeoutTimer9 extends CountDownTimer {

	final WifiDeviceTimerListActivity activity;

	public ConnectTimeoutTimer9(WifiDeviceTimerListActivity a) {

		super(10000, 3000);
		this.activity = a;
	}

	@Override
	public void onFinish() {

		if (WifiDeviceTimerListActivity.getConnectTimer(activity) != null) {

			if (!activity.isConnect) {
				activity.showToastShort(activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
				WifiDeviceTimerListActivity.showDisconnectDialog(activity);
				BleManager.getInstance().stopScan();
			}

		}
	}

	@Override
	public void onTick(long millisUntilFinished) {

		// 3秒扫描一次
		Log.d(((BaseActivity) activity).TAG,
				cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), activity.num, ":时间: ", millisUntilFinished));
		activity.num++;

		// A null connect timer in the activity stops further scans, even though this countdown
		// keeps ticking.
		if (WifiDeviceTimerListActivity.getConnectTimer(activity) == null)
			return;
		if (!activity.isConnect) {
			new WifiDeviceTimerScanTask(activity).execute(new Void[0]);
		}

	}
}
