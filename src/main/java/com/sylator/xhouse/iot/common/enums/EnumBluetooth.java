/*
 * Single-constant catalogue of a Bluetooth-controlled device type, pairing numeric key 100, a
 * string resource for its name, the type string "BLUETOOTH_CONTROL" and a mipmap image. The
 * setters change the enum constant itself, so any change is seen by every caller for the rest of
 * the process.
 */
package com.sylator.xhouse.iot.common.enums;

import com.sylator.xhouse.iot.R;

public enum EnumBluetooth {
    DEVICE_BLUETOOTH(100, R.string.add_device_txt_bluetooth, "BLUETOOTH_CONTROL", R.mipmap.device_bluetooth),
    ;

    private int keyTid;
    private int nameId;
    private String deviceType;
    private int img;

    private EnumBluetooth(int keyTid, int nameId, String deviceType, int img) {
        this.keyTid = keyTid;
        this.nameId = nameId;
        this.deviceType = deviceType;
        this.img = img;
    }

    public int getKeyTid() {
        return keyTid;
    }

    public int getNameId() {
        return nameId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getImg() {
        return img;
    }

    public void setKeyTid(int keyTid) {
        this.keyTid = keyTid;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
