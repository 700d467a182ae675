package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import json.JsonTypeToken;

class DeviceInfoListTypeToken3 extends JsonTypeToken<List<DeviceInfo>> {
	final DeviceStatusHandler handler;

	public DeviceInfoListTypeToken3(DeviceStatusHandler deviceStatusHandler){
	    this.handler = deviceStatusHandler;
	}
}
