/*
 * Gson type token for List<String>, letting getType() deserialize a JSON array of strings.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StringListTypeToken4 extends TypeToken<List<String>> {
    final GsmSmartDevicesSetActivity activity;

    public StringListTypeToken4(GsmSmartDevicesSetActivity activity) {
        super();
        this.activity = activity;
    }

}
