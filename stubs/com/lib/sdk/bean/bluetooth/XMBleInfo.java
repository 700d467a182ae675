package com.lib.sdk.bean.bluetooth;

/**
 * Stand-in for the camera SDK's Bluetooth device bean (XMBleInfo): a device found by a Bluetooth
 * scan.
 */
public class XMBleInfo {

    private String name;
    private String mac;
    private String productId;
    private String sn;
    private int rssi;
    private int version;
    private boolean activated;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
