package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;

/**
 * Reads the property list that a Wi-Fi device carries in its AliDeviceVo.
 */
public final class DevicePropertyUtil {

    /**
     * The property at the given index of the device's property list.
     */
    public static PropertyVo propertyAt(WifiDevice device, int index) {
        return device.getAliDeviceVo().getProperties().get(index);
    }
}
