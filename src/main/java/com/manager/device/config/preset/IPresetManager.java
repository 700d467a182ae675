/*
 * Declares pan-tilt preset operations per channel. All but listing take a preset id, and renaming
 * also takes the new name.
 */
package com.manager.device.config.preset;

/**
 * 云台预置点管理接口；各方法返回请求是否已发出
 */
public interface IPresetManager {

    boolean addPreset(int channelNum, int presetId);

    boolean editPreset(int channelNum, int presetId);

    boolean modifyPresetName(int channelNum, int presetId, String presetName);

    boolean turnPreset(int channelNum, int presetId);

    boolean getPresetList(int channelNum);

    boolean clearPreset(int channelNum, int presetId);
}
