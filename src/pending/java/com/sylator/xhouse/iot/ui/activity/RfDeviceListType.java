package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceVo;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * Type token that lets Gson read a JSON array as List<RfDeviceVo>.
 */
class RfDeviceListType
  extends JsonTypeToken<List<RfDeviceVo>>
{
  final RfRghHostDetailHandler handler;
  
  public RfDeviceListType(RfRghHostDetailHandler handler)
  {
    this.handler = handler;
  }
}
