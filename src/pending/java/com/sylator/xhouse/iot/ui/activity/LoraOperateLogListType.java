package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.LoraOperateLogVo;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * Type token that lets Gson read a JSON array as List<LoraOperateLogVo>.
 */
class LoraOperateLogListType
  extends JsonTypeToken<List<LoraOperateLogVo>>
{
  final LoraDeviceDetailHandler handler;
  
  public LoraOperateLogListType(LoraDeviceDetailHandler handler)
  {
    this.handler = handler;
  }
}
