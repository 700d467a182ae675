/*
 * Catalogues the two RF remotes, the plain remote at type id 0xD2 and the learning remote at 0xD3.
 * Each has Android string and mipmap resource ids for name and icon and a device type code.
 * Setters can change these on the shared constant for the whole process.
 */
package com.sylator.xhouse.iot.common.enums;

import com.sylator.xhouse.iot.R;

public enum EnumRFRemote {
    /**
     * The plain remote's device type code is "RF_RC", not its constant name.
     */
    RF_REMOTE(0xD2,R.string.add_device_txt_rf_remote,"RF_RC",R.mipmap.device_rf_remote),
    RF_LRC(0xD3,R.string.add_device_txt_rf_learn_remote,"RF_LRC",R.mipmap.device_learn_rf_remote),
    ;

    private int keyTid;

    private int nameId;

    // 设备编码
    private String deviceType;

    private int img;

    EnumRFRemote(int keyTid, int nameId, String deviceType, int img) {
        this.keyTid = keyTid;
        this.nameId = nameId;
        this.deviceType = deviceType;
        this.img = img;
    }

    public int getKeyTid() {
        return keyTid;
    }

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
