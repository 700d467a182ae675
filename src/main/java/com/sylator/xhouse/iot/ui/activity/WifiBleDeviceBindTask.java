/*
 * Deferred step that registers a device once BLE pairing is done. It reaches
 * AddWifiDeviceTwoBLEActivity through task.listener.owner and uses its flags, codes and handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.ArrayList;

public final class WifiBleDeviceBindTask implements Runnable {
    final BleConnectDelayTask task;

    public WifiBleDeviceBindTask(BleConnectDelayTask task) {
        this.task = task;
    }

    public void run() {
        // isAddBLE2 is cleared before either request, so the registration happens only once each
        // time the flag is set.
        if (this.task.listener.owner.isAddBLE2) {
            this.task.listener.owner.isAddBLE2 = false;
            // For example, with type WIFI_S6_PRO and supportRollCode 1, the request carries one
            // property with key and name supportRollCode, value "1", type WIFI_S6_PRO, and version
            // "1.0.0".
            if ("WIFI_S6_PRO".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(this.task.listener.owner))) {
                ArrayList propertyValues = new ArrayList();
                PropertyVo propertyVo = new PropertyVo();
                propertyVo.key = "supportRollCode";
                propertyVo.value = this.task.listener.owner.supportRollCode + "";
                propertyVo.type = AddWifiDeviceTwoBLEActivity.getDeviceType(this.task.listener.owner);
                propertyVo.name = "supportRollCode";
                propertyValues.add(propertyVo);
                ApiRequests.addWifiDeviceWithProperties(this.task.listener.owner, AddWifiDeviceTwoBLEActivity.getUserId(this.task.listener.owner), AddWifiDeviceTwoBLEActivity.getToken(this.task.listener.owner), this.task.listener.owner.bleCode, this.task.listener.owner.deviceNo, AddWifiDeviceTwoBLEActivity.getDeviceType(this.task.listener.owner), this.task.listener.owner.mode, "1.0.0", propertyValues, this.task.listener.owner.handler, this.task.listener.owner.TAG);
            } else {
                // Every other device type is added with its model and version "2.0.0", without
                // properties.
                ApiRequests.addBleWifiDeviceWithModel(this.task.listener.owner, AddWifiDeviceTwoBLEActivity.getUserId(this.task.listener.owner), AddWifiDeviceTwoBLEActivity.getToken(this.task.listener.owner), this.task.listener.owner.bleCode, this.task.listener.owner.deviceNo, AddWifiDeviceTwoBLEActivity.getDeviceType(this.task.listener.owner), this.task.listener.owner.mode, "2.0.0", this.task.listener.owner.handler, this.task.listener.owner.TAG);
            }
        }

    }
}
