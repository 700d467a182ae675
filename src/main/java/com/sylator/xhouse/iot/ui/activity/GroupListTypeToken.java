/*
 * Gson type token that captures List<GroupVo> for generic deserialization and holds a
 * GroupListHandler reference.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.GroupVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class GroupListTypeToken extends TypeToken<List<GroupVo>> {
  public GroupListTypeToken(GroupListHandler handler) {
    super();
    this.handler = handler;
  }

  final GroupListHandler handler;
}
