/*
 * Captures the generic type List<String> for Gson; the activity reference it holds is not read
 * here.
 */
package com.sylator.xhouse.iot.gsm;

import java.util.List;

class GsmStringListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
    final GsmDevicesSetActivity activity;

    public GsmStringListTypeToken(GsmDevicesSetActivity activity) {
        this.activity = activity;
    }
}
