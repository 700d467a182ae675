/*
 * Gson type token for List<WifiDeviceTaskVo>, so a JSON array can be read into a typed list; it
 * only stores the handler it is given.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiDeviceTaskListType extends TypeToken<List<WifiDeviceTaskVo>> {
    final DetailMessageHandler detailHandler;

    public WifiDeviceTaskListType(DetailMessageHandler detailMessageHandler) {
        this.detailHandler = detailMessageHandler;
    }
}
