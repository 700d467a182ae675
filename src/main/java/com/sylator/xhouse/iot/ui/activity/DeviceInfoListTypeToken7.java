/*
 * A Gson TypeToken subclass that captures List<DeviceInfo> so getType() can deserialize a device
 * list; the stored handler does not affect that type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

class DeviceInfoListTypeToken7 extends com.google.gson.reflect.TypeToken<List<DeviceInfo>> {
    final FeedbackMessageHandler fetcher;

    public DeviceInfoListTypeToken7(FeedbackMessageHandler deviceListFetcher) {
        this.fetcher = deviceListFetcher;
    }
}
