package com.lib.sdk.bean;

/**
 * Stand-in for the camera SDK's Wi-Fi signal bean (WifiRouteInfo).
 */
public class WifiRouteInfo {

    private int signalLevel;
    private String wlanMac;
    private boolean eth0Status;

    public int getSignalLevel() {
        return signalLevel;
    }

    public String getWlanMac() {
        return wlanMac;
    }

    public boolean isEth0Status() {
        return eth0Status;
    }
}
