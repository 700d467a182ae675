package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Subclasses Gson's TypeToken to capture the generic type List of WifiDeviceTaskVo, so Gson can
 * deserialize task arrays from JSON.
 */
class WifiTaskListTypeToken extends TypeToken<List<WifiDeviceTaskVo>> {
  final WifiBleEGCDetailHandler outer;

  public WifiTaskListTypeToken(WifiBleEGCDetailHandler handler) {
    this.outer = handler;
  }
}
