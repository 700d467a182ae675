/*
 * Captures the generic type List<WifiDeviceTaskVo> so that Gson can turn a JSON array into that
 * list; the stored handler plays no part in the type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiDeviceTaskTypeToken3 extends TypeToken<List<WifiDeviceTaskVo>> {
    final TimerListHandler timerListHandler;

    public WifiDeviceTaskTypeToken3(TimerListHandler timerListHandler) {
        super();
        this.timerListHandler = timerListHandler;
    }
}
