package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

class WifiDeviceTaskListToken extends q4.a_2<List<WifiDeviceTaskVo>> {
    final GsmDeviceTimerListHandler handler;

    public WifiDeviceTaskListToken(GsmDeviceTimerListHandler timerListHandler) {
        handler = timerListHandler;
    }
}
