package com.sylator.xhouse.iot.ble;

public class BleDeviceInfo {
    public String dev_name;
    private String address;

    public void setAddress(String address) {
        this.address = address;
    }
}
