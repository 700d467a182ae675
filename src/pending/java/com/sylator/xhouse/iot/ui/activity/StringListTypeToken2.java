package com.sylator.xhouse.iot.ui.activity;

import java.util.List;

import jsonutil.JsonTypeToken;

class StringListTypeToken2 extends JsonTypeToken<List<String>> {
    final WifiDevicesSetActivity owner;

    public StringListTypeToken2(WifiDevicesSetActivity wifiDevicesSetActivity) {
        this.owner = wifiDevicesSetActivity;
    }
}
