package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.LoraDefenceVo;

import java.util.List;

import q4.a_2;

/**
 * Subclassing keeps the List<LoraDefenceVo> argument readable at runtime. owner is only stored.
 */
class LoraDefenceTypeToken extends a_2<List<LoraDefenceVo>> {
    final LoraNoCloseRemindHandler owner;

    public LoraDefenceTypeToken(LoraNoCloseRemindHandler loraNoCloseRemindHandler) {
        this.owner = loraNoCloseRemindHandler;
    }
}
