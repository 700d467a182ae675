/*
 * Read-only holder pairing one host id with device ids and menu codes; the getters return the held
 * lists themselves, or null if unfilled.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

public class ShareLoraDevice {
    private Long loraHostId;
    private List<Long> loraDeviceIds;
    private List<String> menuCodeList;

    public List<Long> getLoraDeviceIds() {
        return loraDeviceIds;
    }

    public Long getLoraHostId() {
        return loraHostId;
    }

    public List<String> getMenuCodeList() {
        return menuCodeList;
    }
}
