package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.ArrayList;

public final class WifiBleDeviceBindTask implements Runnable {
    final DelayedDismissTask task;

    public WifiBleDeviceBindTask(DelayedDismissTask task) {
        this.task = task;
    }

    public void run() {
        // The flag is cleared before the request is sent, so a second run of this task never binds
        // the device twice.
        if (this.task.handler.owner.isAddBLE2) {
            this.task.handler.owner.isAddBLE2 = false;
            // WIFI_S6_PRO binds with a supportRollCode property, stored as a string, and version
            // "1.0.0". Other types bind without properties and use "2.0.0".
            if ("WIFI_S6_PRO".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(this.task.handler.owner))) {
                ArrayList propertyValues = new ArrayList();
                PropertyVo propertyVo = new PropertyVo();
                propertyVo.key = "supportRollCode";
                propertyVo.value = this.task.handler.owner.supportRollCode + "";
                propertyVo.type = AddWifiDeviceTwoBLEActivity.getDeviceType(this.task.handler.owner);
                propertyVo.name = "supportRollCode";
                propertyValues.add(propertyVo);
                ApiRequests.addBleWifiDeviceWithProperties(this.task.handler.owner, AddWifiDeviceTwoBLEActivity.getUserId(this.task.handler.owner), AddWifiDeviceTwoBLEActivity.getToken(this.task.handler.owner), this.task.handler.owner.bleCode, this.task.handler.owner.deviceNo, AddWifiDeviceTwoBLEActivity.getDeviceType(this.task.handler.owner), this.task.handler.owner.mode, "1.0.0", propertyValues, this.task.handler.owner.handler, this.task.handler.owner.TAG);
            } else {
                ApiRequests.addBleWifiDeviceWithModel(this.task.handler.owner, AddWifiDeviceTwoBLEActivity.getUserId(this.task.handler.owner), AddWifiDeviceTwoBLEActivity.getToken(this.task.handler.owner), this.task.handler.owner.bleCode, this.task.handler.owner.deviceNo, AddWifiDeviceTwoBLEActivity.getDeviceType(this.task.handler.owner), this.task.handler.owner.mode, "2.0.0", this.task.handler.owner.handler, this.task.handler.owner.TAG);
            }
        }

    }
}
