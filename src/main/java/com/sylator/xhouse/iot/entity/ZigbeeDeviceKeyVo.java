/*
 * Read-only key with a name and an Integer status, which is null when never filled.
 */
package com.sylator.xhouse.iot.entity;

public class ZigbeeDeviceKeyVo {
    private String name;
    private String key;
    private Integer status;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public Integer getStatus() {
        return status;
    }
}
