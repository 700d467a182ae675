package com.sylator.xhouse.iot.entity;

import java.util.List;

/**
 * A device as listed inside a group, with an action string and an isAdd marker. isAdd is the only
 * field with a setter and is a boxed Integer, so it reads null until set.
 */
public class GroupDeviceInfo {
    private Long id;
    private String hostId;
    private String alias;
    private String deviceType;
    private String action;
    private Integer isAdd;
    private List<PropertyVo> properties;

    public String getAction() {
        return action;
    }

    public String getAlias() {
        return alias;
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

    public Integer getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(Integer isAdd) {
        this.isAdd = isAdd;
    }

    public List<PropertyVo> getProperties() {
        return properties;
    }
}
