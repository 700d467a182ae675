/*
 * Gson TypeToken subclass that captures List<String> so JSON can be parsed into a string list; it
 * also keeps the listener that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.List;

class StringListTypeToken5 extends com.google.gson.reflect.TypeToken<List<String>> {
    final DevConfigResultListener devConfigResultListener;

    public StringListTypeToken5(DevConfigResultListener devConfigResultListener) {
        this.devConfigResultListener = devConfigResultListener;
    }
}
