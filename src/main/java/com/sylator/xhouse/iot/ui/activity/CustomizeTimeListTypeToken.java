/*
 * Gson type token for List<CustomizeTimeBean>, so a JSON array can be parsed into that typed list;
 * it also holds the owning CustomizeTimeActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.CustomizeTimeBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class CustomizeTimeListTypeToken extends TypeToken<List<CustomizeTimeBean>>{
    final CustomizeTimeActivity activity;

    public CustomizeTimeListTypeToken(CustomizeTimeActivity activity) {
        this.activity = activity;
    }
}
