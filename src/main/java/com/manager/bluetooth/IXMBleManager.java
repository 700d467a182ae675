/*
 * Declares Bluetooth provisioning steps addressed by MAC: scanning with a timeout, connecting,
 * enabling notifications, setting the MTU, writing raw bytes and sending router Wi-Fi credentials,
 * with results reported to an IXMBleManagerListener.
 */
package com.manager.bluetooth;

import android.content.Context;

import com.lib.sdk.bean.bluetooth.XMBleInfo;

import java.util.List;

/**
 * 蓝牙配网管理接口
 */
public interface IXMBleManager {

    void startScan(Context context, IXMBleManagerListener listener);

    void stopScan();

    /**
     * Returns the manager itself, so the call can be chained before startScan.
     */
    IXMBleManager setTimeOut(int timeout);

    List<XMBleInfo> getAllXMBleInfos();

    void connect(String mac, IXMBleManagerListener listener);

    void disConnect(String mac);

    void notify(String mac, IXMBleManagerListener listener);

    void setMtu(String mac, int value);

    boolean write(String mac, byte[] data, IXMBleManagerListener listener);

    /**
     * 通过蓝牙把路由器的Wi-Fi名称和密码发给设备
     */
    void connectWiFi(String mac, String wifiName, String pwd, String strWifiEncrypt, IXMBleManagerListener listener);

    void release();
}
