/*
 * Captures the generic type List<LoraOperateLogVo> so Gson can deserialize a JSON array into typed
 * entries despite erasure, and keeps the handler it was given.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.LoraOperateLogVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class LoraOperateLogListType
  extends TypeToken<List<LoraOperateLogVo>>
{
  final LoraDeviceDetailHandler handler;
  
  public LoraOperateLogListType(LoraDeviceDetailHandler handler)
  {
    this.handler = handler;
  }
}
