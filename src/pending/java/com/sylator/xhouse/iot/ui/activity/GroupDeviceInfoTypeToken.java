package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.GroupDeviceInfo;

import java.util.List;

import typetoken.JsonTypeToken;

/**
 * Carries List<GroupDeviceInfo> as a type for JSON parsing.
 */
class GroupDeviceInfoTypeToken extends JsonTypeToken<List<GroupDeviceInfo>> {
    final AddGroupHandler outer;

    public GroupDeviceInfoTypeToken(AddGroupHandler addGroupHandler) {
        this.outer = addGroupHandler;
    }
}
