/*
 * A Gson TypeToken subclass that captures List<GroupDeviceInfo> so JSON arrays can be parsed into
 * that generic type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.GroupDeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class GroupDeviceInfoListType extends TypeToken<List<GroupDeviceInfo>> {
    final GroupDetailActivityHandler handler;

    public GroupDeviceInfoListType(GroupDetailActivityHandler handler) {
        super();
        this.handler = handler;
    }
}
