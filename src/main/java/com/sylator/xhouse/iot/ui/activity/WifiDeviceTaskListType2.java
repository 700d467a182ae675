/*
 * Captures the generic type List<WifiDeviceTaskVo> so Gson can deserialize a JSON array into typed
 * entries, and keeps the handler it was given.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiDeviceTaskListType2
  extends TypeToken<List<WifiDeviceTaskVo>>
{
  final GsmSmartDevicesSetHandler handler;
  
  public WifiDeviceTaskListType2(GsmSmartDevicesSetHandler handler)
  {
    this.handler = handler;
  }
}
