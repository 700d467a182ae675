/*
 * Captures the generic type List<SmartDeviceStatusLogEven> so Gson can deserialize a JSON array
 * into that list type. It holds the handler it was created with.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.SmartDeviceStatusLogEven;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class SmartDeviceStatusLogTypeToken extends TypeToken<List<SmartDeviceStatusLogEven>> {
    final BatteryVoltageHandler activity;

    public SmartDeviceStatusLogTypeToken(BatteryVoltageHandler activity) {
        super();
        this.activity = activity;
    }
}
