package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Subclasses Gson's TypeToken to capture the generic type List of WifiDeviceTaskVo, so Gson can
 * turn a JSON task array into that typed list.
 */
class WifiTaskSyncListTypeToken extends TypeToken<List<WifiDeviceTaskVo>> {
  final WifiRollingDoorMessageHandler outer;

  public WifiTaskSyncListTypeToken(WifiRollingDoorMessageHandler handler) {
    this.outer = handler;
  }
}
