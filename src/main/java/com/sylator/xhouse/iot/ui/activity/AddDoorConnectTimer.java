/*
 * Drives the BLE connection attempt for the auxiliary door screen. While the activity's isConnect
 * flag stays false, each tick starts a new scan task. If the countdown ends with no connection, it
 * shows a timeout toast, notifies the activity and stops scanning.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;

public final class AddDoorConnectTimer extends CountDownTimer {
	final AddAuxiliaryDoorEga17Activity outer;
	public AddDoorConnectTimer(AddAuxiliaryDoorEga17Activity outer) {
		// The timer runs ten seconds and ticks about every three, so there are roughly four scan
		// attempts before onFinish.
		super(10000, 3000);
		this.outer = outer;
	}
	@Override
	public void onFinish() {
		// With no Bluetooth adapter the finish does nothing, and each tick skips scanning but num
		// still counts up.
		if (AddAuxiliaryDoorEga17Activity.getBluetoothAdapter(outer) == null) {
			return;
		}
		if (!outer.isConnect) {
			outer.showToastShort(outer.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
			AddAuxiliaryDoorEga17Activity.onConnectTimeout(outer);
			BleManager.getInstance().stopScan();
		}
	}
	@Override
	public void onTick(long millisUntilFinished) {
		Log.d(((BaseActivity) outer).TAG, outer.num + ":时间: " + millisUntilFinished);
		outer.num++;
		if (AddAuxiliaryDoorEga17Activity.getBluetoothAdapter(outer) == null) {
			return;
		}
		if (!outer.isConnect) {
			new ScanAsyncTask5(outer).execute(new Void[0]);
		}
	}
}
