/*
 * Wraps one share request for a combined WiFi and GSM device so it can be posted and run later.
 * The activity, handler, user id and token are read from the host fragment when run executes, not
 * when the task is built.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

/**
 * 设备请求任务
 * 实现Runnable接口，执行WiFi和GSM设备的接口请求
 */
public final class DeviceQueryRunnable
implements Runnable {
    //HomeDeviceFragment的引用，用于访问其成员变量和方法
    final HomeDeviceFragment host;
    //设备ID
    final String deviceId;



    /**
     * 构造函数
     * @param host 主Fragment引用
     * @param deviceId 设备ID
     */
    public DeviceQueryRunnable(HomeDeviceFragment host, String deviceId) {
        this.host = host;
        this.deviceId = deviceId;
    }

    /**
     * 执行方法
     * 调用WiFi和GSM设备的接口
     */
    public final void run() {
        ApiRequests.shareWifiAndGsmDevices(this.host.getActivity(), this.host.mHandler, this.host.userId, this.host.token, this.deviceId, "HomeDeviceFragment");
    }
}
