package com.sylator.xhouse.iot.entity;

/**
 * Read-only horn entry: an id, an alias and an isAdd marker, with no setters.
 */
public class LoraHornVo {
    private Long id;
    private String deviceAlias;
    private Integer isAdd;

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsAdd() {
        return isAdd;
    }
}
