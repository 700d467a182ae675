package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceVo;

import java.util.List;

import jsonutil.JsonTypeToken;

/**
 * Keeps the full List<RfDeviceVo> type available at runtime for JSON parsing.
 */
class RfDeviceListTypeToken3 extends JsonTypeToken<List<RfDeviceVo>> {
    final RfDeleteDeviceHandler owner;

    public RfDeviceListTypeToken3(RfDeleteDeviceHandler rfDeleteDeviceHandler) {
        this.owner = rfDeleteDeviceHandler;
    }
}
