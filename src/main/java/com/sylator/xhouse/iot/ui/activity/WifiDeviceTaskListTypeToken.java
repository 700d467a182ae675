/*
 * Gson type token for List<WifiDeviceTaskVo>, the same list type as the door-detail token but
 * holding a timer list handler instead.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

class WifiDeviceTaskListTypeToken extends com.google.gson.reflect.TypeToken<List<WifiDeviceTaskVo>> {
    final TimerListHandler handler;

    public WifiDeviceTaskListTypeToken(TimerListHandler timerListHandler) {
        this.handler = timerListHandler;
    }
}
