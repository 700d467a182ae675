/*
 * Gson type token for a list of LoraHostVo; subclassing TypeToken keeps the generic type so
 * fromJson can build the list elements.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.LoraHostVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class LoraHostListTypeToken2 extends TypeToken<List<LoraHostVo>> {

   final LoraDeviceListHandler handler;

   public LoraHostListTypeToken2(LoraDeviceListHandler handler) {
      this.handler = handler;
   }
}
