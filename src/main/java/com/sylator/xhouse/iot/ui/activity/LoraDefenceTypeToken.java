/*
 * Gson type token that keeps the generic type List<LoraDefenceVo> for deserialising defence lists.
 * The owner is stored but never read.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.LoraDefenceVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class LoraDefenceTypeToken extends TypeToken<List<LoraDefenceVo>> {
    final LoraNoCloseRemindHandler owner;

    public LoraDefenceTypeToken(LoraNoCloseRemindHandler loraNoCloseRemindHandler) {
        this.owner = loraNoCloseRemindHandler;
    }
}
