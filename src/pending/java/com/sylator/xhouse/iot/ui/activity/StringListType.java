package com.sylator.xhouse.iot.ui.activity;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * Subclassing fixes List<String> as a generic type for JSON parsing.
 */
class StringListType extends JsonTypeToken<List<String>> {
    final WifiDevicesSetActivity activity;

    public StringListType(WifiDevicesSetActivity wifiDevicesSetActivity) {
        this.activity = wifiDevicesSetActivity;
    }
}
