/*
 * Gson type token that captures List<AliDeviceVo> as a full generic type, so JSON can be read into
 * a typed list. It also keeps the AddScenesHandler it was built with.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.AliDeviceVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class AliDeviceListType extends TypeToken<List<AliDeviceVo>> {
    final AddScenesHandler listener;

    public AliDeviceListType(AddScenesHandler listener) {
        super();
        this.listener = listener;
    }
}
