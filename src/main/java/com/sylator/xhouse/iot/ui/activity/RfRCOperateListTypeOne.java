/*
 * Gson TypeToken subclass that captures List<RfRCOperateVo> for typed JSON parsing; the handler
 * passed in is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfRCOperateListTypeOne extends TypeToken<List<RfRCOperateVo>> {

    final BleRooringDoorDetailHandler owner;

    public RfRCOperateListTypeOne(BleRooringDoorDetailHandler owner) {
        this.owner = owner;
    }
}
