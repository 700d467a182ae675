package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

/**
 * Parameterised with List<WifiDeviceTaskVo>, for the RF device timer list reply.
 */
final class RfDeviceTaskListTypeToken extends com.google.gson.reflect.TypeToken<List<WifiDeviceTaskVo>> {
    final RfDeviceTimerHandler handler;

    public RfDeviceTaskListTypeToken(RfDeviceTimerHandler handler) {
        this.handler = handler;
    }
}
