/*
 * Plain event object pairing a device-list JSON string with a trigger flag, both in public fields.
 */
package com.sylator.xhouse.iot.ble;

public class ScenesDeviceListEven {

    public String deviceListJson;

    public boolean isTrigger;


    public ScenesDeviceListEven(String deviceListJson, boolean isTrigger) {
        this.deviceListJson = deviceListJson;
        this.isTrigger = isTrigger;
    }

}
