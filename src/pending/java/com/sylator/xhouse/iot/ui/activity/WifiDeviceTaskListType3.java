package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import typetoken.JsonTypeToken;

/**
 * Captures List<WifiDeviceTaskVo> as a generic type for parsing JSON lists.
 */
class WifiDeviceTaskListType3 extends JsonTypeToken<List<WifiDeviceTaskVo>> {
    final WifiLcpDelayListHandler handler;

    public WifiDeviceTaskListType3(WifiLcpDelayListHandler handler) {
        this.handler = handler;
    }
}
