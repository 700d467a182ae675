package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import json.JsonTypeToken;

/**
 * Type token for a JSON list of PropertyVo. It keeps a reference to the given handler.
 */
class PropertyListTypeToken extends JsonTypeToken<List<PropertyVo>> {
   final GsmAuthPhotoHandler gsmAuthPhotoHandler;

   public PropertyListTypeToken(GsmAuthPhotoHandler gsmAuthPhotoHandler) {
      super();
      this.gsmAuthPhotoHandler = gsmAuthPhotoHandler;
   }
}
