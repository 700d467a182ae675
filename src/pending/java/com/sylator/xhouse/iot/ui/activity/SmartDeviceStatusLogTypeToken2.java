package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.SmartDeviceStatusLogEven;

import java.util.List;

import json.JsonTypeToken;

/**
 * Subclassing keeps the List<SmartDeviceStatusLogEven> type argument available at runtime for JSON
 * parsing.
 */
class SmartDeviceStatusLogTypeToken2 extends JsonTypeToken<List<SmartDeviceStatusLogEven>> {

    final BatteryVoltageHandler2 handler;

    public SmartDeviceStatusLogTypeToken2(BatteryVoltageHandler2 batteryVoltageHandler2) {
        this.handler = batteryVoltageHandler2;
    }
}
