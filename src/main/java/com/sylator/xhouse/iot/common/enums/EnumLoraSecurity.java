/*
 * Catalogues the two security sensors with their numeric type id, Android string and mipmap
 * resource ids for name and icon, and device type code. Setters can change these on the shared
 * constant for the whole process.
 */
package com.sylator.xhouse.iot.common.enums;

import com.sylator.xhouse.iot.R;

public enum EnumLoraSecurity {
    //LoraSecurity
    LORA_PROBE_SENSOR(0xE6,R.string.add_device_txt_lora_probe_sensor,"LORA_BD",R.mipmap.deviced_lora_ir_sensor),
    RF_WS(0xA2,R.string.rf_ws,"RF_WS",R.mipmap.device_rf_ws),
    ;

    private int keyTid;

    private int nameId;

    // 设备编码
    private String deviceType;

    private int img;

    EnumLoraSecurity(int keyTid, int nameId, String deviceType, int img) {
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
