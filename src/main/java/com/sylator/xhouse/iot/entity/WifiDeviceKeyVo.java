/*
 * Read-only name and key pair; both null unless filled externally.
 */
package com.sylator.xhouse.iot.entity;

public class WifiDeviceKeyVo {
    private String name;
    private String key;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
