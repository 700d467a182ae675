/*
 * Carries the full generic type List<WifiDeviceTaskVo> to Gson as a TypeToken subclass, so
 * GsmDialTimerHandler can parse the result array into typed task objects.
 */
package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

class WifiDeviceTaskListType extends com.google.gson.reflect.TypeToken<List<WifiDeviceTaskVo>> {
    final GsmDialTimerHandler handler;

    public WifiDeviceTaskListType(GsmDialTimerHandler gsmDialTimerHandler) {
        this.handler = gsmDialTimerHandler;
    }
}
