/*
 * Describes the single NB lock device type, holding its numeric type id, Android string and mipmap
 * resource ids for its name and icon, and its device type code. The fields have setters, and each
 * enum constant is one shared instance, so a set call changes the value seen by every user of
 * NB_LOCK for the rest of the process.
 */
package com.sylator.xhouse.iot.common.enums;

import com.sylator.xhouse.iot.R;

/**
 * Description: NB 锁
 */
public enum EnumDoorLock {
    NB_LOCK(0x83, R.string.add_device_txt_nb_lock, "NB_LOCK", R.mipmap.device_lock),
    ;

    private int keyTid;

    private int nameId;

    // 设备编码
    private String deviceType;

    private int img;

    EnumDoorLock(int keyTid, int nameId, String deviceType, int img) {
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
