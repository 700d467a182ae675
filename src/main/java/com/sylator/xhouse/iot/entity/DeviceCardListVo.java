package com.sylator.xhouse.iot.entity;

/**
 * Read-only pairing of a record id and a device number, with no setters.
 */
public class DeviceCardListVo {
    private Long id;
    private String deviceNo;

    public String getDeviceNo() {
        return deviceNo;
    }

    public Long getId() {
        return id;
    }
}
