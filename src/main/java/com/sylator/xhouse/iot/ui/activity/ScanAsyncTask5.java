/*
 * Background task for AddAuxiliaryDoorEga17Activity that logs a scan start with the owner's
 * counter when Bluetooth reports connected.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class ScanAsyncTask5 extends AsyncTask {
	final AddAuxiliaryDoorEga17Activity owner;
	@Override
	public final Object doInBackground(Object[] params) {
		// Logs only when CameraLogUtils.checkBleConnected() is true; the result is always null.
		if(CameraLogUtils.checkBleConnected()){
			CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), owner.num, ((BaseActivity)owner).TAG);
		}
		return null;
	}
	@Override
	public final void onPostExecute(Object result) {
		// A null result casts to String[] without error.
		super.onPostExecute((String[])result);
	}
	public ScanAsyncTask5(AddAuxiliaryDoorEga17Activity owner) {
		super();
		this.owner = owner;
	}
}
