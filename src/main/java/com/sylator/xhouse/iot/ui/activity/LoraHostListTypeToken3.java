/*
 * Gson TypeToken capturing List<LoraHostVo>, so getType() yields the parameterized type for
 * parsing a JSON array of LoRa hosts.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.LoraHostVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class LoraHostListTypeToken3 extends TypeToken<List<LoraHostVo>> {
   final LoraHostListHandler handler;

   public LoraHostListTypeToken3(LoraHostListHandler handler) {
      this.handler = handler;
   }
}
