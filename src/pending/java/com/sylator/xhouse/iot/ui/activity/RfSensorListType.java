package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfSensorVo;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * Subclassing fixes List<RfSensorVo> as a generic type for JSON parsing.
 */
class RfSensorListType extends JsonTypeToken<List<RfSensorVo>> {
    final RfSenceMessageHandler handler;

    public RfSensorListType(RfSenceMessageHandler rfSenceMessageHandler) {
        this.handler = rfSenceMessageHandler;
    }
}
