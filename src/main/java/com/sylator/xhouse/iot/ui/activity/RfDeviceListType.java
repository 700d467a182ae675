/*
 * Captures the generic type List<RfDeviceVo> so Gson can deserialize a JSON array into typed
 * entries, and keeps the handler it was given.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfDeviceListType
  extends TypeToken<List<RfDeviceVo>>
{
  final RfRghHostDetailHandler handler;
  
  public RfDeviceListType(RfRghHostDetailHandler handler)
  {
    this.handler = handler;
  }
}
