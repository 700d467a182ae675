package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import json.JsonTypeToken;

/**
 * Captures List<WifiDeviceTaskVo> as a generic type for JSON parsing.
 */
class WifiDeviceTaskListType extends JsonTypeToken<List<WifiDeviceTaskVo>> {
    final DetailMessageHandler detailHandler;

    public WifiDeviceTaskListType(DetailMessageHandler detailMessageHandler) {
        this.detailHandler = detailMessageHandler;
    }
}
