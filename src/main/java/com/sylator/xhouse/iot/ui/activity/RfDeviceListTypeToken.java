/*
 * A Gson TypeToken that captures List<RfDeviceVo>, so a JSON array can be parsed into RF device
 * objects even though Java erases the generic type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceVo;

import java.util.List;

class RfDeviceListTypeToken extends com.google.gson.reflect.TypeToken<List<RfDeviceVo>> {
    final ShareDeviceListActivity activity;

    public RfDeviceListTypeToken(ShareDeviceListActivity shareDeviceListActivity) {
        this.activity = shareDeviceListActivity;
    }
}
