/*
 * Runs a share request for one WiFi device and picks the endpoint by device type. Three
 * control-style types use the authenticated share call, and every other type uses the plain share
 * call; both get the host fragment's handler, credentials and tag.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

/**
 * WiFi设备请求任务
 * 实现Runnable接口，根据设备类型执行WiFi设备分享操作
 */
public final class WifiConnectRunnable
implements Runnable {
    //HomeDeviceFragment的引用，用于访问其成员变量和方法
    final HomeDeviceFragment host;
    //WiFi设备ID
    final String wifiDeviceId;
    //设备类型
    final String type;



    /**
     * 构造函数
     * @param type 设备类型
     * @param host 主Fragment引用
     * @param wifiDeviceId WiFi设备ID
     */
    public WifiConnectRunnable(String type, HomeDeviceFragment host, String wifiDeviceId) {
        this.type = type;
        this.host = host;
        this.wifiDeviceId = wifiDeviceId;
    }

    /**
     * 执行方法
     * 根据设备类型调用不同的API分享WiFi设备
     */
    public final void run() {
        // equals is called on type here, so type must not be null. Matching is exact and
        // case-sensitive; for example, "wifi_control" takes the plain branch.
        if (type.equals("WIFI_CONTROL") || type.equals("WIFI_SM05_02") ||
                type.equals("WIFI_SM18_03")) {
            ApiRequests.shareWifiDevicesWithAuth(host.getActivity(), host.mHandler, host.userId, host.token, wifiDeviceId, "HomeDeviceFragment");
        } else {
            ApiRequests.shareWifiDevices(host.getActivity(), host.mHandler, host.userId, host.token, wifiDeviceId, "HomeDeviceFragment");
        }
    }
}
