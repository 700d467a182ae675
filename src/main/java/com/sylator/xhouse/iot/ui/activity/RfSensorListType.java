package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfSensorVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing fixes List<RfSensorVo> as a generic type for JSON parsing.
 */
class RfSensorListType extends TypeToken<List<RfSensorVo>> {
    final RfSenceMessageHandler handler;

    public RfSensorListType(RfSenceMessageHandler rfSenceMessageHandler) {
        this.handler = rfSenceMessageHandler;
    }
}
