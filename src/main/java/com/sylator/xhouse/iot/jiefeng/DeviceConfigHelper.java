/*
 * Static helpers that start device configuration requests through the per-device config manager of
 * DeviceManager. The two query methods only read a config, Detect.MotionDetect or fVideo.Volume,
 * and pass the caller's arguments to the listener that handles the reply. setBrowserLanguage
 * builds and writes a BrowserLanguage payload directly. buildVolumeJson produces the volume body
 * that VolumeConfigListener writes back.
 */
package com.sylator.xhouse.iot.jiefeng;

import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceConfigHelper {
	public static void queryMotionDetect(String devId, boolean isSwitchOn){
		DevConfigInfo devConfigInfo = DevConfigInfo.create(new MotionDetectSetListener(isSwitchOn));
		devConfigInfo.setJsonName("Detect.MotionDetect");
		devConfigInfo.setChnId(0);
		// 发送配置
		DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devConfigInfo);
	}

	/**
	 * 拼装 音量设置值的json
	 * @param value 左右声道音量
	 * @return json字符串，出错时为null
	 */
	public static String buildVolumeJson(int value) {
		// Example: value 50 gives
		// {"Name":"fVideo.Volume","fVideo.Volume":[{"AudioMode":"Single","LeftVolume":50,"RightVolume":50}]},
		// so both channels always get the same level.
		JSONObject obj = new JSONObject();
		try {
			obj.put("Name", "fVideo.Volume");
			JSONArray jsonArray = new JSONArray();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("AudioMode","Single");
			jsonObject.put("LeftVolume",value);
			jsonObject.put("RightVolume",value);
			jsonArray.put(jsonObject);
			obj.put("fVideo.Volume",jsonArray);

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return obj.toString();
	}
	public static void queryVolume(int value,int voicevalue, String devId) {
		// The arguments are swapped: voicevalue becomes the listener's type and value stays its
		// value. A voicevalue of 4 therefore makes the reply report the current volume, and any
		// other voicevalue writes value.
		DevConfigInfo devConfigInfo = DevConfigInfo.create(new VolumeConfigListener(voicevalue,value));
		devConfigInfo.setJsonName("fVideo.Volume");
		devConfigInfo.setChnId(0);
		// 发送配置
		DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devConfigInfo);
	}

	public static void setBrowserLanguage(int lagType, String devId){
		//设置
		DevConfigInfo devConfigInfo = DevConfigInfo.create(new LanguageConfigListener());
		devConfigInfo.setJsonName("BrowserLanguage");
		// This request uses channel -1, while the other requests in this class use channel 0.
		devConfigInfo.setChnId(-1);


		JSONObject obj = new JSONObject();
		try {
			obj.put("Name","BrowserLanguage");
			obj.put("Ret",100);
			obj.put("SessionID","0x0000000f");
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("BrowserLanguageType",lagType);
			obj.put("BrowserLanguage",jsonObject);
			obj.put("Name", "BrowserLanguage");
			devConfigInfo.setJsonData(obj.toString());
			// The request is sent only if the JSON was built without error; on a JSONException
			// nothing is sent.
			DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(devConfigInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
