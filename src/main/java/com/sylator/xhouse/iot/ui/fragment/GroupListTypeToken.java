/*
 * Gson type token capturing List<GroupVo> so GroupHandler can parse the group array into typed
 * elements.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.entity.GroupVo;

import java.util.List;

class GroupListTypeToken extends com.google.gson.reflect.TypeToken<List<GroupVo>> {

    final GroupHandler groupHandler;

    public GroupListTypeToken(GroupHandler handler) {
        groupHandler = handler;
    }
}
