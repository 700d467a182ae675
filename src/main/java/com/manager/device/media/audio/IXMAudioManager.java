package com.manager.device.media.audio;

/**
 * 喊话管理接口
 */
public interface IXMAudioManager {

    /**
     * 把一帧音频发给设备
     */
    void sendAudioToDev(byte[] data, int length);

    /**
     * 停止通话线程
     */
    void stopTalkThread();
}
