package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.LoraDefenceVo;

import java.util.List;

import q4.a_2;

/**
 * Subclass that keeps List<LoraDefenceVo> as a generic argument at runtime.
 */
class LoraDefenceListToken extends a_2<List<LoraDefenceVo>> {
    final LoraTasksHandler loraTasksHandler;

    public LoraDefenceListToken(LoraTasksHandler loraTasksHandler) {
        this.loraTasksHandler = loraTasksHandler;
    }
}
