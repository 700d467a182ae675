/*
 * Read-only holder for a device record with a status code, its text and a PropertyVo list. No
 * method assigns a field, so each getter returns null until filled from outside. getProperties
 * returns the held list itself, so a caller's changes to it show in this object.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

public class RfDeviceVo {
    private Long id;
    private String hostId;
    private String deviceNo;
    private String deviceName;
    private String deviceAlias;
    private String deviceType;
    private String statusDesc;
    private Integer status;
    private List<PropertyVo> properties;

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getHostId() {
        return hostId;
    }

    public Long getId() {
        return id;
    }

    public List<PropertyVo> getProperties() {
        return properties;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
