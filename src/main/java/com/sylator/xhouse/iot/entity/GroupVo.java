package com.sylator.xhouse.iot.entity;

/**
 * Device group summary. id, name and icon have setters, deviceCount can only be read, and icon has
 * no getter.
 */
public class GroupVo {
    private Long id;
    private String name;
    private String icon;
    private Integer deviceCount;

    public Integer getDeviceCount() {
        return deviceCount;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
