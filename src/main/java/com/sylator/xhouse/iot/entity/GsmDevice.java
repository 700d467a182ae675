/*
 * GSM device record with an alias, GSM number, push flag, timing-task count, property list and a
 * list of WifiCountDownTaskVo countdown tasks.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

public class GsmDevice {
    private Long id;
    private String deviceNo;
    /**
     * deviceAlias and primaryUser are public and also have getters and setters, so they can change
     * by either route. deviceNo and model have getters only.
     */
    public String deviceAlias;
    private String model;
    public String gsmNumber;
    public Integer primaryUser;
    public Integer isPush;
    public Integer timingTaskCount;
    private List<PropertyVo> properties;
    public List<WifiCountDownTaskVo> gsmCountDownTasks;

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public Long getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public Integer getPrimaryUser() {
        return primaryUser;
    }

    public List<PropertyVo> getProperties() {
        return properties;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPrimaryUser(Integer primaryUser) {
        this.primaryUser = primaryUser;
    }
}
