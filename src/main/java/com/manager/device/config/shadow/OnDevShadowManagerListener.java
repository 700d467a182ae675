/*
 * Receives shadow-service results per device: config reads and writes with an error id, link and
 * unlink outcomes, a disconnect by the device, and the raw SDK message with its content.
 */
package com.manager.device.config.shadow;

import android.os.Message;

import com.lib.MsgContent;

/**
 * 阴影服务的回调
 */
public interface OnDevShadowManagerListener {

    /**
     * @param devId      设备序列号
     * @param configJson 配置数据，没有为null
     */
    void onDevShadowConfigResult(String devId, String configJson, int errorId);

    /**
     * A write reports success as a flag alongside the error id.
     */
    void onSetDevShadowConfigResult(String devId, boolean isSuccess, int errorId);

    void onLinkShadow(String devId, int errorId);

    void onUnLinkShadow(String devId, int errorId);

    /**
     * 设备主动断开了连接
     */
    void onLinkShadowDisconnect();

    void onFunSDKResult(Message msg, MsgContent msgContent);
}
