/*
 * Turns preset operations for one device into requests sent through a DevConfigManager created for
 * that device id. The five PTZ operations each fill an OPPTZControlBean with a command name,
 * channel and preset number. Each wraps it as OPPTZControl JSON under command id 1400 and tags the
 * request with one of the PRESET_ constants as its sequence. Listing presets instead reads the
 * Uart.PTZPreset config for a channel. Return values only report whether a request was dispatched,
 * not the device's answer.
 */
package com.manager.device.config.preset;

import com.lib.sdk.bean.HandleConfigData;
import com.lib.sdk.bean.OPPTZControlBean;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;
import com.manager.device.config.DevConfigManager;

public class PresetManager implements IPresetManager {
	
	/**
	 * Sequence tags, one per operation, stored on each outgoing DevConfigInfo. They are what
	 * separates otherwise identical requests: add and edit send the same SetPreset payload.
	 */
	public final static int PRESET_ADD = 0x01;
	public final static int PRESET_REMOVE = 0x02;
	public final static int PRESET_EDIT = 0x03;
	public final static int PRESET_MODIFY_NAME = 0x04;
	public final static int PRESET_TURN_TO = 0x05;
	
	/**
	 * Handed to every DevConfigInfo this class creates, so all operations report to the same
	 * listener.
	 */
	public final DeviceManager.OnDevManagerListener listener;
	public final DevConfigManager configManager;
	
	public PresetManager(String devId, DeviceManager.OnDevManagerListener listener) {
		this.configManager = DevConfigManager.create(devId);
		this.listener = listener;
	}
	
	@Override
	public boolean editPreset(int channelNum, int presetId) {
		// 参数检查
		if(presetId < 1 || presetId > 255) {
			return false;
		}
		// 封装信息
		DevConfigInfo info = DevConfigInfo.create(listener);
		
		OPPTZControlBean oPPTZControlBean = new OPPTZControlBean();
		oPPTZControlBean.Command = "SetPreset";
		oPPTZControlBean.Parameter.Channel = channelNum;
		oPPTZControlBean.Parameter.Preset = presetId;
		// The bean is serialized under the OPPTZControl name, and the same name is set as the
		// request's JSON name below.
		String jsonValue = HandleConfigData.getSendData("OPPTZControl", "0x08", oPPTZControlBean);
		info.setJsonName("OPPTZControl");
		info.setCmdId(1400);
		info.setJsonData(jsonValue);
		// This tag is the only difference between an edit request and the one addPreset sends.
		info.setSeq(PRESET_EDIT);
		// 发送
		configManager.setDevCmd(info);
		
		// True means the request was handed to configManager, not that the device stored the
		// preset.
		return true;
	}
	
	@Override
	public boolean addPreset(int channelNum, int presetId) {
		// 参数检查
		if(presetId < 1 || presetId > 255) {
			return false;
		}
		// 封装信息
		DevConfigInfo info = DevConfigInfo.create(listener);
		
		OPPTZControlBean oPPTZControlBean = new OPPTZControlBean();
		oPPTZControlBean.Command = "SetPreset";
		oPPTZControlBean.Parameter.Channel = channelNum;
		oPPTZControlBean.Parameter.Preset = presetId;
		String jsonValue = HandleConfigData.getSendData("OPPTZControl", "0x08", oPPTZControlBean);
		info.setJsonName("OPPTZControl");
		info.setCmdId(1400);
		info.setJsonData(jsonValue);
		info.setSeq(PRESET_ADD);
		// 发送
		configManager.setDevCmd(info);
		
		return true;
	}

	@Override
	public boolean modifyPresetName(int channelNum, int presetId,
			String presetName) {
		// 参数检查
		if(presetId < 1 || presetId > 255) {
			return false;
		}
		// A null name is rejected, but an empty string passes the check and is sent as is.
		if(presetName == null) {
			return false;
		}
		// 封装信息
		DevConfigInfo info = DevConfigInfo.create(listener);
		
		OPPTZControlBean oPPTZControlBean = new OPPTZControlBean();
		oPPTZControlBean.Command = "SetPresetName";
		oPPTZControlBean.Parameter.Channel = channelNum;
		oPPTZControlBean.Parameter.Preset = presetId;
		oPPTZControlBean.Parameter.PresetName = presetName;
		String jsonValue = HandleConfigData.getSendData("OPPTZControl", "0x08", oPPTZControlBean);
		info.setJsonName("OPPTZControl");
		info.setCmdId(1400);
		info.setJsonData(jsonValue);
		info.setSeq(PRESET_MODIFY_NAME);
		// 发送
		configManager.setDevCmd(info);
		return true;
	}

	@Override
	public boolean turnPreset(int channelNum, int presetId) {
		if(presetId < 1 || presetId > 255) {
			return false;
		}
		// 封装信息
		DevConfigInfo info = DevConfigInfo.create(listener);
		
		OPPTZControlBean oPPTZControlBean = new OPPTZControlBean();
		oPPTZControlBean.Command = "GotoPreset";
		oPPTZControlBean.Parameter.Channel = channelNum;
		oPPTZControlBean.Parameter.Preset = presetId;
		String jsonValue = HandleConfigData.getSendData("OPPTZControl", "0x08", oPPTZControlBean);
		info.setJsonName("OPPTZControl");
		info.setCmdId(1400);
		info.setJsonData(jsonValue);
		info.setSeq(PRESET_TURN_TO);
		// 发送
		configManager.setDevCmd(info);
		return true;
	}

	@Override
	public boolean getPresetList(int channelNum) {
		// 封装信息
		DevConfigInfo info = DevConfigInfo.create(listener, new String[0]);
		
		info.setJsonName("Uart.PTZPreset");
		info.setChnId(channelNum);
		// 发送
		configManager.getDevConfig(info);
		return true;
	}

	@Override
	public boolean clearPreset(int channelNum, int presetId) {
		// 封装信息
		DevConfigInfo info = DevConfigInfo.create(listener, new String[0]);
		
		OPPTZControlBean oPPTZControlBean = new OPPTZControlBean();
		oPPTZControlBean.Command = "ClearPreset";
		oPPTZControlBean.Parameter.Channel = channelNum;
		oPPTZControlBean.Parameter.Preset = presetId;
		String jsonValue = HandleConfigData.getSendData("OPPTZControl", "0x08", oPPTZControlBean);
		info.setJsonName("OPPTZControl");
		info.setCmdId(1400);
		info.setJsonData(jsonValue);
		info.setSeq(PRESET_REMOVE);
		// 发送
		configManager.setDevCmd(info);
		return true;
	}

}
