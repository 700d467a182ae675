/*
 * Gson TypeToken subclass that records List<WifiDeviceTaskVo>, so GsmDeviceTimerListHandler can
 * deserialize the timer task array.
 */
package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

class WifiDeviceTaskListToken extends com.google.gson.reflect.TypeToken<List<WifiDeviceTaskVo>> {
    final GsmDeviceTimerListHandler handler;

    public WifiDeviceTaskListToken(GsmDeviceTimerListHandler timerListHandler) {
        handler = timerListHandler;
    }
}
