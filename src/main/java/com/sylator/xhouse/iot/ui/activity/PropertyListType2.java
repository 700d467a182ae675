/*
 * Captures the generic type List<PropertyVo> so Gson can deserialize a JSON array into typed
 * entries, and keeps the handler it was given.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListType2
  extends TypeToken<List<PropertyVo>>
{
  final DoorDetailHandler3 handler;
  
  public PropertyListType2(DoorDetailHandler3 handler)
  {
    this.handler = handler;
  }
}
