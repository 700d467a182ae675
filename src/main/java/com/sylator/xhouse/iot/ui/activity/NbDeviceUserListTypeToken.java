/*
 * Gson type token that captures List<NbDeviceUserVo> so a JSON array parses into typed entries; it
 * keeps the handler passed in.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.NbDeviceUserVo;

import java.util.List;

class NbDeviceUserListTypeToken extends com.google.gson.reflect.TypeToken<List<NbDeviceUserVo>> {
    final NbDeviceUsersHandler nbDeviceUsersHandler;

    public NbDeviceUserListTypeToken(NbDeviceUsersHandler nbDeviceUsersHandler) {
        this.nbDeviceUsersHandler = nbDeviceUsersHandler;
    }
}
