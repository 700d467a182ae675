package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RemoteBrandVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Carries the generic type List<RemoteBrandVo> for parsing the brand list reply.
 */
class RemoteBrandListTypeToken extends TypeToken<List<RemoteBrandVo>> {
    final ChooseRemoteBrandHandler handler;

    public RemoteBrandListTypeToken(ChooseRemoteBrandHandler chooseRemoteBrandHandler) {
        handler = chooseRemoteBrandHandler;
    }
}
