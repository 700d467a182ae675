package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

/** Type token for a list of {@link BleCardListVo}. */
class UserListTypeToken extends com.google.gson.reflect.TypeToken<List<BleCardListVo>> {
   
   /**
    * Kept with the token. The list element type comes from the generic superclass argument.
    */
   final CardSyncHandler handler;

   public UserListTypeToken(CardSyncHandler handler) {
      super();
      this.handler = handler;
   }
}
