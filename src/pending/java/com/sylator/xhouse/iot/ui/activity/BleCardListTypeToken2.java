package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import q4.a_2;

/**
 * Fixes the target type as List<BleCardListVo> through its generic superclass. The handler field
 * is not read in this class.
 */
class BleCardListTypeToken2 extends a_2<List<BleCardListVo>> {

    final Ble092SubUserDetailHandler handler;

    public BleCardListTypeToken2(Ble092SubUserDetailHandler ble092subuserdetailhandler) {
        handler = ble092subuserdetailhandler;
    }
}
