/*
 * Catalogues the WiFi and GSM gate, curtain and rolling-door controllers. Each has a numeric type
 * id, Android string and mipmap resource ids for the displayed name and icon, and a device type
 * code string. The four fields can be changed through setters. An enum constant is a single shared
 * instance, so any set call is seen by all code using that constant.
 */
package com.sylator.xhouse.iot.common.enums;

import com.sylator.xhouse.iot.R;

public enum EnumGateCurtainAutomation {
    //WiFi Gate  Curtain Automation
    WIFI_CONTROL(0x9B,R.string.add_wifi_control_txt_title_garate,"WIFI_CONTROL",R.mipmap.device_wifi_control),
    /**
     * The device type code need not match the constant name: this one is "GSM_CONTROL", and
     * WIFI_GSM_ROLLING_DOOR's is "WIFIANDGSM".
     */
    WIFI_GSM_CONTROL(0x9D,R.string.add_gsm_device,"GSM_CONTROL",R.mipmap.device_4g01),
    WIFI_RC_MINI(0x9E,R.string.add_wifi_control_txt_title_rc_mini,"WIFI_RC_MINI",R.mipmap.device_wifi_rc_mini),
    WIFI_RF_CONTROL(0x9F,R.string.add_wifi_control_txt_title_wifi_rf,"WIFI_RF_CONTROL",R.mipmap.device_wifi_rf_control),

    WIFI_ROLLING_DOOR(0xA0,R.string.add_wifi_control_txt_title_wifi_roller_door,"WIFI_ROLLING_DOOR",R.mipmap.device_wifi_rolling_door),
    WIFI_GSM_ROLLING_DOOR(0xA1,R.string.add_wifi_control_txt_title_gsm_roller_door,"WIFIANDGSM",R.mipmap.device_gsm_rolling_door),
    ;

    private int keyTid;

    private int nameId;

    // 设备编码
    private String deviceType;

    private int img;

    EnumGateCurtainAutomation(int keyTid, int nameId, String deviceType, int img) {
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
