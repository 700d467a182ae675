package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BindUserVo;

import java.util.List;

/**
 * Binds com.google.gson.reflect.TypeToken to List<BindUserVo> and keeps only the given handler.
 */
class BindUserListToken extends com.google.gson.reflect.TypeToken<List<BindUserVo>> {
    final SubUserListShareHandler handler;

    public BindUserListToken(SubUserListShareHandler handler) {
        this.handler = handler;
    }
}
