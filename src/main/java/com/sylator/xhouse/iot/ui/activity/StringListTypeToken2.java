/*
 * Captures the generic type List<String> so Gson can deserialize a JSON array into a string list.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StringListTypeToken2 extends TypeToken<List<String>> {
    final WifiDevicesSetActivity owner;

    public StringListTypeToken2(WifiDevicesSetActivity wifiDevicesSetActivity) {
        this.owner = wifiDevicesSetActivity;
    }
}
