/*
 * Catalogues the RF and WiFi light panels, sockets and switches with consecutive numeric type ids
 * from 0xBE to 0xC9. Each is paired with Android string and mipmap resource ids for its name and
 * icon and a device type code string. All four fields have setters, and an enum constant is one
 * shared instance, so a set call changes the value for every user of that constant.
 */
package com.sylator.xhouse.iot.common.enums;

import com.sylator.xhouse.iot.R;

public enum EnumPowerSwitch {
    //PowerSwitch
    RF_ONE_LCP(0xBE,R.string.add_device_txt_light_control_1,"RF_ONE_LCP",R.mipmap.device_light_1),
    RF_TWO_LCP(0xBF,R.string.add_device_txt_light_control_2,"RF_TWO_LCP",R.mipmap.device_light_2),
    RF_THREE_LCP(0xC0,R.string.add_device_txt_light_control_3,"RF_THREE_LCP",R.mipmap.device_light_3),
    /**
     * The dimming panel reuses the three-key panel's icon, device_light_3.
     */
    RF_DP(0xC1,R.string.add_device_txt_dimming_panel,"RF_DP",R.mipmap.device_light_3),
    RF_SS(0xC2,R.string.add_device_txt_smart_socket,"RF_SS",R.mipmap.device_smart_socket),
    WIFI_SS(0xC3,R.string.add_device_txt_wifi_socket,"WIFI_SS",R.mipmap.device_smart_socket),
    /**
     * The constant name and type code differ: WIFI_SS89 carries "WIFI_SS86", and WIFI_SMART_SWITCH
     * below carries "WIFI_SSMINI". Lookups by code must use the string, not the name.
     */
    WIFI_SS89(0xC4,R.string.add_device_txt_wifi_socket86,"WIFI_SS86",R.mipmap.device_wifi_wall_socket86),
    WIFI_SSUS(0xC5,R.string.add_device_txt_wifi_socket_us,"WIFI_SSUS",R.mipmap.device_wifi_wall_socket_us),
    WIFI_ONE_LCP(0xC6,R.string.add_device_txt_light_control_wifi1,"WIFI_ONE_LCP",R.mipmap.device_light_1),
    WIFI_TWO_LCP(0xC7,R.string.add_device_txt_light_control_wifi2,"WIFI_TWO_LCP",R.mipmap.device_light_2),
    WIFI_THREE_LCP(0xC8,R.string.add_device_txt_light_control_wifi3,"WIFI_THREE_LCP",R.mipmap.device_light_3),
    WIFI_SMART_SWITCH(0xC9,R.string.add_device_txt_wifi_smart,"WIFI_SSMINI",R.mipmap.device_wifi_smart),
    ;
    private int keyTid;

    private int nameId;

    // 设备编码
    private String deviceType;

    private int img;

    EnumPowerSwitch(int keyTid, int nameId, String deviceType, int img) {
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
