/*
 * Gson type token for a list of GroupDeviceInfo, so Gson can parse a JSON array into that generic
 * list; it keeps the AddGroupHandler that made it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.GroupDeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

 class GroupDeviceTypeToken extends TypeToken<List<GroupDeviceInfo>> {
        final AddGroupHandler owner;

        public GroupDeviceTypeToken(AddGroupHandler addGroupHandler) {
            owner =addGroupHandler;
        }
    }
