/*
 * Subclasses Gson's TypeToken to capture the generic type List of RfDeviceOperateVo, so Gson can
 * deserialize a JSON array into that element type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfOperateListTypeToken extends TypeToken<List<RfDeviceOperateVo>> {
  final WifiControlProDetailHandler outer;

  public RfOperateListTypeToken(WifiControlProDetailHandler handler) {
    this.outer = handler;
  }
}
