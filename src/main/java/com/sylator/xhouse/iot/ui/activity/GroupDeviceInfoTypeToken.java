/*
 * Gson type token that captures List<GroupDeviceInfo> for parsing a JSON array; it keeps the
 * handler that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.GroupDeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class GroupDeviceInfoTypeToken extends TypeToken<List<GroupDeviceInfo>> {
    final AddGroupHandler outer;

    public GroupDeviceInfoTypeToken(AddGroupHandler addGroupHandler) {
        this.outer = addGroupHandler;
    }
}
