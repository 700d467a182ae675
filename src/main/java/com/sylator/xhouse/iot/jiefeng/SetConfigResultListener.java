/*
 * Turns the outcome of a config write into EventBus events, using the type and on/off value given
 * at construction.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import com.sylator.xhouse.iot.entity.GroupEvent;
import com.sylator.xhouse.iot.entity.XMConfigEvent;
import com.manager.device.DeviceManager;

/**
 * 回调结果，对设备设置能力级的返回监听接口
 */
public final class SetConfigResultListener implements DeviceManager.OnDevManagerListener {
	/**
	 * 监听标记
	 */
	final int type;

	/**
	 * 数据布尔值，false表示关，true表示开
	 */
	final boolean data;

	/**
	 * 定义监听和处理事件，构造函数
	 *
	 * @param type       类型，不同表示不同类型的处理
	 * @param data       布尔值，false代表关，true代表开
	 */
	public SetConfigResultListener(int type, boolean data) {
		this.type = type;
		this.data = data;
	}

	@Override
	public void onFailed(String devId, int id, String jsonName, int errorId) {
		// A failure posts GroupEvent(2, false, data) whatever the type, so even types 1 and 2
		// report failures this way.
		EventBus.getDefault().post(new GroupEvent(2, false, this.data));
		Log.e("设置成功", "失败"+errorId);
	}

	@Override
	public void onSuccess(String devId, int id, Object data) {
		// Type 0 posts a successful GroupEvent, type 2 posts an XMConfigEvent with 0 as its last
		// argument, and type 1 or any other value posts nothing.
		switch (type) {
			case 0:
				EventBus.getDefault().post(new GroupEvent(2, true, this.data));
				break;
			case 1:
				break;
			case 2: {
				EventBus.getDefault().post(new XMConfigEvent(2,this.data,0));
				break;
			}
			default:
				break;
		}
		Log.e("设置成功", "成功");
	}
}
