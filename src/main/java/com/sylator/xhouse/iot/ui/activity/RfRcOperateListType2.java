/*
 * Gson TypeToken for List<RfRCOperateVo>, so a JSON array can be parsed into that typed list; the
 * handler field is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfRcOperateListType2 extends TypeToken<List<RfRCOperateVo>> {
    final BluetoothDetailHandler handler;

    public RfRcOperateListType2(BluetoothDetailHandler handler) {
        this.handler = handler;
    }
}
