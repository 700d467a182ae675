/*
 * Gson type token describing List<String>, so a JSON array can be deserialised with its String
 * element type kept.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.List;

class ShareMenuCodeListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
    final ShareMenuCodeListActivity owner;

    public ShareMenuCodeListTypeToken(ShareMenuCodeListActivity shareMenuCodeListActivity) {
        this.owner = shareMenuCodeListActivity;
    }
}
