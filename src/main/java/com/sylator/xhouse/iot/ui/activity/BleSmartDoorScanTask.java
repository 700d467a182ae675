/*
 * Background task for the smart door detail screen that, when a BLE connection check passes, logs
 * a scan-start line with the activity's shared counter; it returns null, so onPostExecute gets
 * null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class BleSmartDoorScanTask extends AsyncTask<Void, String, String[]> {
	final BleSmartDoorDetailActivity outer;
	public BleSmartDoorScanTask(BleSmartDoorDetailActivity outer) {
		this.outer = outer;
	}
	@Override
	protected String[] doInBackground(Void... params) {
		// The check and the log run on the worker thread, not the UI thread.
		if (CameraLogUtils.checkBleConnected()) {
			CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), outer.num, ((BaseActivity) outer).TAG);
		}
		return null;
	}
	@Override
	protected void onPostExecute(String[] result) {
		super.onPostExecute(result);
	}
}
