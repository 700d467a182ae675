/*
 * Handles the result of reading a motion-detect config. On success the data is parsed into an
 * AlarmInfoBean, voice prompts are switched on with voice type 24, motion detection is disabled,
 * and the bean is written back as "Detect.MotionDetect" on channel 0, with LogSetResultListener
 * receiving the write result. A failed read, or data that cannot be turned into a bean, is posted
 * on EventBus as a GroupEvent with first argument 2 and false.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import com.sylator.xhouse.iot.entity.GroupEvent;
import com.lib.sdk.bean.AlarmInfoBean;
import com.lib.sdk.bean.HandleConfigData;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;

/**
 * 读取移动侦测配置后，开启语音提示并关闭移动侦测，再写回设备
 */
public final class MotionDetectEnableListener implements DeviceManager.OnDevManagerListener {
	/**
	 * 是否选中  true(选中)，false(没有选中)
	 */
	final boolean isSelect;

	/**
	 * 参数类型，表示处理的类型
	 */
	final int type;

	/**
	 * The only constructor, so every instance has type 0 and isSelect true.
	 */
	public MotionDetectEnableListener() {
		this.type = 0;
		this.isSelect = true;
	}

	@Override
	public void onFailed(String devId, int id, String jsonName, int errorId) {
		Log.e("error.....", "error="+errorId);
		// The SDK error id is forwarded so subscribers can tell failures apart.
		EventBus.getDefault().post(new GroupEvent(2, false, errorId));
	}

	@Override
	public void onSuccess(String devId, int id, Object data) {
		AlarmInfoBean alarmInfoBean = null;
		// Data may arrive either as raw JSON text, which is parsed here, or as an already-built
		// bean, which is cast directly.
		if(data instanceof String){
			HandleConfigData<AlarmInfoBean> configData = new HandleConfigData<>();
			if(configData.getDataObj((String)data, AlarmInfoBean.class)){
				alarmInfoBean = (AlarmInfoBean)configData.getObj();
			}
		}else{
			alarmInfoBean = (AlarmInfoBean)data;
		}
		if(alarmInfoBean == null){
			Log.e("devConfigManager", "motion detect config is missing or could not be parsed");
			// Reported like a failed read.
			EventBus.getDefault().post(new GroupEvent(2, false, 0));
			return;
		}
		Log.e("devConfigManager",alarmInfoBean.toString());


		alarmInfoBean.EventHandler.VoiceEnable = true;
		alarmInfoBean.EventHandler.VoiceType = 24;
		alarmInfoBean.Enable = false;//关闭移动侦测

		DevConfigInfo devConfigInfo = DevConfigInfo.create(new LogSetResultListener());
		devConfigInfo.setJsonName("Detect.MotionDetect");
		devConfigInfo.setChnId(0);
		new HandleConfigData<>();
		// The full name is built for channel 0, matching setChnId(0) above, and the modified bean
		// is serialised into the payload.
		String jsonData = HandleConfigData.getSendData(HandleConfigData.getFullName("Detect.MotionDetect", 0), "0x08", alarmInfoBean);
		devConfigInfo.setJsonData(jsonData);
		Log.e("devConfigManager",jsonData);
		// 发送配置
		DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(devConfigInfo);
	}
}
