package com.sylator.xhouse.iot.ui.activity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

// Type token describing a List<String> for JSON deserialization.
class StringListTypeToken extends TypeToken<List<String>> {
    final ShareDeviceListActivity activity;

    /**
     * The activity is only stored; the token's type comes from the generic parameter.
     */
    public StringListTypeToken(ShareDeviceListActivity activity) {
        super();
        this.activity = activity;
    }
}
