package com.sylator.xhouse.iot.entity;

/**
 * One LoRa host entry with host and device numbers, an alias and a type. isAdd is the only field
 * with a setter and is a boxed Integer that stays null until set.
 */
public class LoraHostVo {
    private Long id;
    private String hostNo;
    private String deviceNo;
    private String deviceAlias;
    private String deviceType;
    private Integer isAdd;

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getHostNo() {
        return hostNo;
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
}
