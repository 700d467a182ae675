package com.sylator.xhouse.iot.common.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class DiyGsonBuilder {

    /**
     * The JSON text as a JsonObject, or null when the text is null or not a JSON object.
     */
    public static JsonObject gsonToJsonObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
