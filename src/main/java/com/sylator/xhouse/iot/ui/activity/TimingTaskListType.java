/*
 * Gson type token for a JSON list of WifiDeviceTaskVo; the subclass keeps the element type past
 * erasure.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class TimingTaskListType extends TypeToken<List<WifiDeviceTaskVo>> {

    final DoorDetailHandler3 owner;
    public TimingTaskListType(DoorDetailHandler3 handler) {
        this.owner = handler;
    }
}
