/*
 * Gson type token for parsing a JSON array into a List of SmartDeviceStatusLogEven; the handler it
 * takes is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.SmartDeviceStatusLogEven;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StatusLogListType extends TypeToken<List<SmartDeviceStatusLogEven>> {

	final SmartDeviceStatusRecordHandler handler;

	public StatusLogListType(SmartDeviceStatusRecordHandler h) {

		this.handler = h;

	}

}
