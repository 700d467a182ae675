package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import json.JsonTypeToken;

class WifiDeviceTaskListToken4 extends JsonTypeToken<List<WifiDeviceTaskVo>> {
    final WifiControlDetailHandler handler;

    public WifiDeviceTaskListToken4(WifiControlDetailHandler handler) {
        super();
        this.handler = handler;
    }
}
