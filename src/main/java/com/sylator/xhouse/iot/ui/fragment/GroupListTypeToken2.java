/*
 * Captures the generic type List<GroupVo> at runtime by subclassing TypeToken, so Gson can
 * deserialize a JSON array into group objects.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.entity.GroupVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class GroupListTypeToken2 extends TypeToken<List<GroupVo>> {
    final HomeDeviceHandler homeDeviceHandler;

    public GroupListTypeToken2(HomeDeviceHandler homeDeviceHandler2) {
        this.homeDeviceHandler = homeDeviceHandler2;
    }
}
