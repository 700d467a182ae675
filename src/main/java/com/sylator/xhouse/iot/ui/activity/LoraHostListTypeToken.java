/*
 * Gson type token that keeps the List<String> element type at runtime for parsing JSON arrays of
 * strings.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class LoraHostListTypeToken extends TypeToken<List<String>> {
    final LoraHostSetActivity activity;

    public LoraHostListTypeToken(LoraHostSetActivity loraHostSetActivity) {
        this.activity = loraHostSetActivity;
    }
}
