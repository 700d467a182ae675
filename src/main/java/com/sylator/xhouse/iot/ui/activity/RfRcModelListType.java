/*
 * A Gson type token that captures the full generic type List<RfRCModelVo>, so JSON arrays parse
 * into that list despite erasure.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCModelVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfRcModelListType extends TypeToken<List<RfRCModelVo>> {
    final RfRemoteResultHandler rfRemoteResultHandler;

    public RfRcModelListType(RfRemoteResultHandler rfRemoteResultHandler) {
        this.rfRemoteResultHandler = rfRemoteResultHandler;
    }
}
