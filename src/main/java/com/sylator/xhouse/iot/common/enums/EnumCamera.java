/*
 * Catalogue of three camera device types, each pairing a numeric key from 109 to 111, a string
 * resource for its display name, a device type string and a mipmap image. Because enum constants
 * are process-wide singletons, the setters mutate state that every caller shares.
 */
package com.sylator.xhouse.iot.common.enums;

import com.sylator.xhouse.iot.R;

public enum EnumCamera {

    DEVICE_CAMERA_XM(109, R.string.add_device_txt_camera_device2, "XM", R.mipmap.device_camera_xm),
    DEVICE_CAMERA_JW(110, R.string.add_device_txt_camera_device, "JW", R.mipmap.device_camera_gw),
    DEVICE_CAMERA_JWRF(111, R.string.add_device_txt_camerarf_device, "JW_RF", R.mipmap.device_camera_rf_gw),
    ;

    private int keyTid;
    private int nameId;
    private String deviceType;
    private int img;

    private EnumCamera(int keyTid, int nameId, String deviceType, int img) {
        this.keyTid = keyTid;
        this.nameId = nameId;
        this.deviceType = deviceType;
        this.img = img;
    }

    public int getKeyTid() {
        return keyTid;
    }

    /**
     * Nothing checks that keys stay distinct across constants after a change here.
     */
    public void setKeyTid(int keyTid) {
        this.keyTid = keyTid;
    }

    public int getNameId() {
        return nameId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

}
