package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

/**
 * Supplies List<RfRCOperateVo> as the type argument of com.google.gson.reflect.TypeToken. The handler reference is only
 * stored.
 */
class RfRcOperateListToken extends com.google.gson.reflect.TypeToken<List<RfRCOperateVo>> {
    final DoorDetailHandler2 doorDetailHandler2;

    public RfRcOperateListToken(DoorDetailHandler2 paramDoorDetailHandler2) {
        super();
        doorDetailHandler2 = paramDoorDetailHandler2;
    }
}
