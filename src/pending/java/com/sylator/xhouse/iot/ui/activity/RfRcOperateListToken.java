package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

/**
 * Supplies List<RfRCOperateVo> as the type argument of q4.a_2. The handler reference is only
 * stored.
 */
class RfRcOperateListToken extends q4.a_2<List<RfRCOperateVo>> {
    final DoorDetailHandler2 doorDetailHandler2;

    public RfRcOperateListToken(DoorDetailHandler2 paramDoorDetailHandler2) {
        super();
        doorDetailHandler2 = paramDoorDetailHandler2;
    }
}
