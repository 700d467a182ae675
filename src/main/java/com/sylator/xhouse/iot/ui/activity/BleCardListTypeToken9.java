/*
 * Gson TypeToken subclass that captures the generic type List<BleCardListVo>, so a JSON array can
 * be deserialized into typed card entries despite type erasure.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

class BleCardListTypeToken9 extends com.google.gson.reflect.TypeToken<List<BleCardListVo>> {

    final BleSmartDoorEga17DetailHandler owner;

    public BleCardListTypeToken9(BleSmartDoorEga17DetailHandler bleSmartDoorEga17DetailHandler) {
        owner = bleSmartDoorEga17DetailHandler;
    }
}
