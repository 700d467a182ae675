/*
 * Holds the result of one provisioning attempt, a success flag, the device bssid and its address
 * fixed at construction, and exposes them through several alias getters that return the same
 * fields.
 */
package com.sylator.xhouse.iot.wifi;

import java.net.InetAddress;

/**
 * 一台设备的 ESPTouch 配网结果：是否成功、设备的 bssid 和 IP 地址，以及配网是否被取消
 */
public class EsptouchResult implements ClientMarker {
    private final boolean isSuc;
    private final String bssid;
    private final InetAddress inetAddress;
    private boolean isCancelled;

    public EsptouchResult(boolean isSuc, String bssid, InetAddress inetAddress) {
        this.isSuc = isSuc;
        this.bssid = bssid;
        this.inetAddress = inetAddress;
        this.isCancelled = false;
    }

    public boolean isSuc() {
        return isSuc;
    }

    /**
     * isSuc, isSuccess and isSuccessful all return the same flag; isFailed returns its negation.
     */
    public boolean isSuccess() {
        return isSuc;
    }

    public boolean isSuccessful() {
        return isSuc;
    }

    public boolean isFailed() {
        return !isSuc;
    }

    public String getBssid() {
        return bssid;
    }

    /**
     * 设备的 MAC，即配网时返回的 bssid
     */
    public String getDeviceMac() {
        return bssid;
    }

    public InetAddress getInetAddress() {
        return inetAddress;
    }

    public InetAddress getDeviceAddress() {
        return inetAddress;
    }

    public String getMessage() {
        // A null address is written as the text null instead of calling getHostAddress on it.
        return "bssid = " + bssid + ",InetAddress = " + (inetAddress == null ? null : inetAddress.getHostAddress());
    }

    public boolean isCancelled() {
        return isCancelled;
    }
}
