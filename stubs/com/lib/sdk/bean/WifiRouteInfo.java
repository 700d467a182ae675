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

    public void setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
    }

    public String getWlanMac() {
        return wlanMac;
    }

    public void setWlanMac(String wlanMac) {
        this.wlanMac = wlanMac;
    }

    public boolean isEth0Status() {
        return eth0Status;
    }

    public void setEth0Status(boolean eth0Status) {
        this.eth0Status = eth0Status;
    }
}
