package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.entity.GroupVo;

import java.util.List;

import json.JsonTypeToken;

/**
 * Subclassing fixes the type argument List<GroupVo>, which a plain Class object cannot carry, for
 * parsing group lists.
 */
class GroupListTypeToken2 extends JsonTypeToken<List<GroupVo>> {
    final HomeDeviceHandler homeDeviceHandler;

    public GroupListTypeToken2(HomeDeviceHandler homeDeviceHandler2) {
        this.homeDeviceHandler = homeDeviceHandler2;
    }
}
