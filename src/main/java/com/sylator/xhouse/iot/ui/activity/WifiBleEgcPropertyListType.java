/*
 * A Gson TypeToken subclass that captures the generic type List<PropertyVo>, so
 * WifiBleEGCDetailActivity can parse a JSON array into a typed list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiBleEgcPropertyListType extends TypeToken<List<PropertyVo>> {

    final WifiBleEGCDetailActivity wifiBleEGCDetailActivity;

    public WifiBleEgcPropertyListType(WifiBleEGCDetailActivity wifiBleEgcDetailActivity) {
        wifiBleEGCDetailActivity = wifiBleEgcDetailActivity;
    }
}
