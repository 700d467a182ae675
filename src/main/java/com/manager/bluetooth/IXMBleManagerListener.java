/*
 * Callback base for the Bluetooth manager; every method has an empty body, so a subclass overrides
 * only the results it needs and the rest are dropped.
 */
package com.manager.bluetooth;

import com.lib.sdk.bean.bluetooth.XMBleData;
import com.lib.sdk.bean.bluetooth.XMBleInfo;

/**
 * 蓝牙操作的回调；只需覆写关心的结果
 */
public abstract class IXMBleManagerListener {

    /**
     * 扫描到一个设备
     */
    public void onBleScanResult(XMBleInfo bleInfo) {
    }

    /**
     * @param result 0 成功，负数失败
     */
    public void onConnectBleResult(String mac, int result) {
    }

    public void onConnectWiFiResult(String mac, int result) {
    }

    public void onWriteBleResult(String mac, int result) {
    }

    /**
     * 设备回复的数据，不是设备协议的数据时为null
     */
    public void onResponse(String mac, XMBleData bleData, int result) {
    }
}
