/*
 * Gson type token that captures the generic type List<DeviceInfo> for deserialization; it also
 * holds the status handler passed to it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DeviceInfoListTypeToken3 extends TypeToken<List<DeviceInfo>> {
	final LoraDeviceStatusHandler handler;

	public DeviceInfoListTypeToken3(LoraDeviceStatusHandler deviceStatusHandler){
	    this.handler = deviceStatusHandler;
	}
}
