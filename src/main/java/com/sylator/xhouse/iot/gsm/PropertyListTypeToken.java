/*
 * Gson TypeToken that captures List<PropertyVo> so a JSON array can be parsed into that list; it
 * also keeps a GsmAuthPhotoHandler.
 */
package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken extends TypeToken<List<PropertyVo>> {
   final GsmAuthPhotoHandler gsmAuthPhotoHandler;

   public PropertyListTypeToken(GsmAuthPhotoHandler gsmAuthPhotoHandler) {
      super();
      this.gsmAuthPhotoHandler = gsmAuthPhotoHandler;
   }
}
