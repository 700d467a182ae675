/*
 * Catalogues the gateway and host devices with numeric type ids 0xAA to 0xAD. Each has Android
 * string and mipmap resource ids for its name and icon and a device type code string. Setters can
 * change any field, and each constant is one shared instance, so the change applies everywhere it
 * is used.
 */
package com.sylator.xhouse.iot.common.enums;

import com.sylator.xhouse.iot.R;

public enum EnumGateway {
    //Gate Way
    RF_SMART_GATEWAY(0xAA,R.string.add_device_txt_rf,"RF_GH",R.mipmap.device_rf_gateway),
    /**
     * This shares the device_rf_gateway icon with RF_SMART_GATEWAY, whose device type code is
     * "RF_GH".
     */
    LORA_HOST(0xAB,R.string.add_device_txt_lora_host,"LORA_HOST",R.mipmap.device_rf_gateway),
    LORA_GSM_HOST(0xAC,R.string.add_device_txt_gsm_lora,"LORA_GSM_HOST",R.mipmap.device_lorahostgsm),
    RF_RGH_GATEWAY(0xAD,R.string.rf_rgh,"RF_RGH",R.mipmap.device_rf_rgh),
    ;

    private int keyTid;

    private int nameId;

    // 设备编码
    private String deviceType;

    private int img;

    EnumGateway(int keyTid, int nameId, String deviceType, int img) {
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
