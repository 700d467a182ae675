/*
 * Declares shadow-service access: add or remove listeners, read named configs of a device, write
 * offline configs as a name-to-value map, start or stop real-time data for devices, and release.
 */
package com.manager.device.config.shadow;

import java.util.HashMap;

/**
 * 阴影服务（设备离线配置）管理接口
 */
public interface IDevShadowManager {

    void addDevShadowListener(OnDevShadowManagerListener listener);

    void removeDevShadowListener(OnDevShadowManagerListener listener);

    boolean getDevCfgsFromShadowService(String devId, String... cfgs);

    boolean setDevOffLineCfgsToShadowService(String devId, HashMap<String, Object> cfgs);

    boolean startRealTimeDataCallback(String... devices);

    boolean stopRealTimeDataCallback(String... devices);

    void release();
}
