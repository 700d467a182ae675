/*
 * Mutable holder pairing a trigger flag with a device-list string.
 */
package com.sylator.xhouse.iot.ble;

public final class DeviceListState {
    public boolean isTrigger;
    public String deviceListJson;
}
