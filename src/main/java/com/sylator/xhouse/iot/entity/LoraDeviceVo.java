/*
 * LoRa device record under a host: identity, type, icon, battery, status, defence state,
 * ownership, properties and an attached LoraOperateLogVo.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

public class LoraDeviceVo {
    private Long id;
    private String hostId;
    private String deviceNo;
    private String deviceAlias;
    private String deviceType;
    private String icon;
    /**
     * battery is kept as a String, as in DeviceInfo.
     */
    private String battery;
    private Integer status;
    /**
     * defenceStatus and icon are the only fields with setters; all the others can only be read.
     */
    private Integer defenceStatus;
    private Integer primaryUser;
    private List<PropertyVo> properties;
    /**
     * deviceOperateLog stays null when no log object is supplied, so check it before reading it.
     */
    private LoraOperateLogVo deviceOperateLog;

    public String getBattery() {
        return battery;
    }

    public Integer getDefenceStatus() {
        return defenceStatus;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public LoraOperateLogVo getDeviceOperateLog() {
        return deviceOperateLog;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getHostId() {
        return hostId;
    }

    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
    }

    public Integer getPrimaryUser() {
        return primaryUser;
    }

    public List<PropertyVo> getProperties() {
        return properties;
    }

    public Integer getStatus() {
        return status;
    }

    public void setDefenceStatus(Integer defenceStatus) {
        this.defenceStatus = defenceStatus;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
