/*
 * Holds the permission record of one device under a monthly or yearly package: device id, storage,
 * alert, live video and telephone permissions, plus a VSS flag, all as strings. Every field starts
 * with a non-null value, so getters only return null after a setter has been given null. vssflag
 * starts as "1", which the inline comment marks as VSS not ticked. VasDevicePermissionListResult
 * keeps a list of these records.
 */
package com.cydara.entity;

/**
 * 权限类(包月,包年)
 *
 */
public class VasAllDevicePermissionReuslt {
    //设备id
    private String device_id = "";
    /*存储权限*/
    private String p_storage = "";
    /*实时告警*/
    private String p_alert = "";
    /*实时视频*/
    private String p_live = "";
    /*人工电话*/
    private String p_tel = "";

    /*vss标记*/
    private String vssflag = "1";//没有勾选vss

    public String getDevice_id() {
        return device_id;
    }

    public String getP_alert() {
        return p_alert;
    }

    public String getP_live() {
        return p_live;
    }

    public String getP_storage() {
        return p_storage;
    }

    public String getP_tel() {
        return p_tel;
    }

    public String getVssflag() {
        return vssflag;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setP_alert(String p_alert) {
        this.p_alert = p_alert;
    }

    public void setP_live(String p_live) {
        this.p_live = p_live;
    }

    public void setP_storage(String p_storage) {
        this.p_storage = p_storage;
    }

    public void setP_tel(String p_tel) {
        this.p_tel = p_tel;
    }

    /**
     * Replaces the default "1"; a caller that never sets it reads the not-ticked state.
     */
    public void setVssflag(String vssflag) {
        this.vssflag = vssflag;
    }

    /**
     * Lists all six fields in declaration order with each value in quotes, so an empty permission
     * shows as ''.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("VasAllDevicePermissionReuslt{");
        sb.append("device_id='").append(device_id).append('\'');
        sb.append(", p_storage='").append(p_storage).append('\'');
        sb.append(", p_alert='").append(p_alert).append('\'');
        sb.append(", p_live='").append(p_live).append('\'');
        sb.append(", p_tel='").append(p_tel).append('\'');
        sb.append(", vssflag='").append(vssflag).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
