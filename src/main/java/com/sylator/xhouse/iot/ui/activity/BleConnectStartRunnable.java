/*
 * Starts a BLE connection to the device whose address and name come from the detail activity. On
 * any exception it logs the error and posts empty message 16 to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class BleConnectStartRunnable implements Runnable {

	final WifiBleEGEDetailActivity activity;
	
	public BleConnectStartRunnable(WifiBleEGEDetailActivity a){
		this.activity = a;
	}

	@Override
	public void run() {
		try {
			BleDevice device = new BleDevice();
			device.setAddress(WifiBleEGEDetailActivity.getAddress(activity));
			device.dev_name = WifiBleEGEDetailActivity.getBleName(activity);
			BleManager.getInstance().connectDevice(device);
			Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
			// Set only after connectDevice returns without throwing, so a failed start leaves the
			// previous stimel unchanged.
			activity.stimel = System.currentTimeMillis();
		} catch (Exception e) {
			cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) activity).TAG);
			WifiBleEGEDetailActivity.getHandler(activity).sendEmptyMessage(16);
		}
	}

}
