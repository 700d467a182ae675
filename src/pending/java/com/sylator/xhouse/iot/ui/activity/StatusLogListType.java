package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.SmartDeviceStatusLogEven;

import java.util.List;

import json.JsonTypeToken;

/**
 * Type token so a JSON array parses into a List of SmartDeviceStatusLogEven.
 */
class StatusLogListType extends JsonTypeToken<List<SmartDeviceStatusLogEven>> {

	final SmartDeviceStatusRecordHandler handler;

	public StatusLogListType(SmartDeviceStatusRecordHandler h) {

		this.handler = h;

	}

}
