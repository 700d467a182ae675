/*
 * Captures the generic type List<SmartDeviceStatusLogEven> so Gson can turn a JSON array into that
 * list. The stored handler is not read here.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.SmartDeviceStatusLogEven;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class SmartDeviceStatusLogTypeToken2 extends TypeToken<List<SmartDeviceStatusLogEven>> {

    final BatteryVoltageHandler2 handler;

    public SmartDeviceStatusLogTypeToken2(BatteryVoltageHandler2 batteryVoltageHandler2) {
        this.handler = batteryVoltageHandler2;
    }
}
