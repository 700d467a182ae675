/*
 * Result callback for config writes that only logs: the error id on failure and a fixed message on
 * success, with no events posted and no state changed.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.util.Log;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.manager.device.DeviceManager;

/**
 * 日志设置成功/失败的log打印的实现接口
 */
public final class LogSetResultListener implements DeviceManager.OnDevManagerListener {

	@Override
	public void onFailed(String devId, int id, String jsonName, int errorId) {
		CameraLogUtils.logStringAndInt("失败", errorId, "设置成功");
	}

	@Override
	public void onSuccess(String devId, int id, Object arg2) {
		Log.e("设置成功", "成功");
	}

}
