package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;

/**
 * Reads one property of a Wi-Fi device's cloud record by its index in the property list.
 */
public final class DevicePropertyHelper {

    private DevicePropertyHelper() {
    }

    public static PropertyVo getAliDeviceProperty(WifiDevice device, int index) {
        return device.getAliDeviceVo().getProperties().get(index);
    }
}
