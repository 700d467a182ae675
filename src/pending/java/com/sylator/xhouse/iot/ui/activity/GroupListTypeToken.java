package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.GroupDeviceInfo;

import java.util.List;

import q4.a_2;

 class GroupListTypeToken extends a_2<List<GroupDeviceInfo>> {
        final AddGroupHandler owner;

        public GroupListTypeToken(AddGroupHandler addGroupHandler) {
            owner =addGroupHandler;
        }
    }
