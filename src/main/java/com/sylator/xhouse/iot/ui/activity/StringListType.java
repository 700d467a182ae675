/*
 * Gson TypeToken subclass that captures List<String> at runtime, so a JSON array parses into a
 * typed string list.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StringListType extends TypeToken<List<String>> {
    final WifiDevicesSetActivity activity;

    public StringListType(WifiDevicesSetActivity wifiDevicesSetActivity) {
        this.activity = wifiDevicesSetActivity;
    }
}
