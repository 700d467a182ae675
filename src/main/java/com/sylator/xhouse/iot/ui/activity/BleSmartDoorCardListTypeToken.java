/*
 * Gson TypeToken subclass that carries the List<BleCardListVo> type so JSON can be parsed into
 * that list; it keeps the smart-door detail handler that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BleSmartDoorCardListTypeToken extends TypeToken<List<BleCardListVo>> {
    final BleSmartDoorDetailHandler handler;

    public BleSmartDoorCardListTypeToken(BleSmartDoorDetailHandler bleSmartDoorDetailHandler) {
        this.handler = bleSmartDoorDetailHandler;
    }
}
