/*
 * Gson type token whose subclass keeps the generic List<LoraDefenceVo> at runtime, letting
 * fromJson return a list of that element type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.LoraDefenceVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class LoraDefenceListToken extends TypeToken<List<LoraDefenceVo>> {
    final LoraTasksHandler loraTasksHandler;

    public LoraDefenceListToken(LoraTasksHandler loraTasksHandler) {
        this.loraTasksHandler = loraTasksHandler;
    }
}
