/*
 * Captures the generic type List<BindUserVo> so Gson can turn a JSON array into that list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BindUserVo;

import java.util.List;

class BindUserListTypeToken extends com.google.gson.reflect.TypeToken<List<BindUserVo>> {
    final SubUserListHandler owner;

    public BindUserListTypeToken(SubUserListHandler handler) {
        owner = handler;
    }
}
