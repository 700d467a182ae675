package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BindUserVo;

import java.util.List;

/**
 * Binds q4.a_2 to List<BindUserVo> and keeps only the given handler.
 */
class BindUserListToken extends q4.a_2<List<BindUserVo>> {
    final SubUserListShareHandler handler;

    public BindUserListToken(SubUserListShareHandler handler) {
        this.handler = handler;
    }
}
