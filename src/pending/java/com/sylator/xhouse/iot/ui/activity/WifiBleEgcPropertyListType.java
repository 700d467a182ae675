package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import reflect.JsonTypeToken;

class WifiBleEgcPropertyListType extends JsonTypeToken<List<PropertyVo>> {

    final WifiBleEGCDetailActivity wifiBleEGCDetailActivity;

    public WifiBleEgcPropertyListType(WifiBleEGCDetailActivity wifiBleEgcDetailActivity) {
        wifiBleEGCDetailActivity = wifiBleEgcDetailActivity;
    }
}
