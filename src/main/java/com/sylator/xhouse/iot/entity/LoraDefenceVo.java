/*
 * Read-only id with a WifiDeviceTaskContent payload; neither field has a setter.
 */
package com.sylator.xhouse.iot.entity;

public class LoraDefenceVo {
    private Long id;
    private WifiDeviceTaskContent content;

    public WifiDeviceTaskContent getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }
}
