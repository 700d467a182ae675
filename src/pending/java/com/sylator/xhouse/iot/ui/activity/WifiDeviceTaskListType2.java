package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * Type token that lets Gson read a JSON array as List<WifiDeviceTaskVo>.
 */
class WifiDeviceTaskListType2
  extends JsonTypeToken<List<WifiDeviceTaskVo>>
{
  final GsmSmartDevicesSetHandler handler;
  
  public WifiDeviceTaskListType2(GsmSmartDevicesSetHandler handler)
  {
    this.handler = handler;
  }
}
