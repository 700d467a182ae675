/*
 * Gson type token for parsing a JSON array into a List of DeviceInfo; the MainActivity field is
 * only held.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DeviceInfoListType2 extends TypeToken<List<DeviceInfo>> {

	final MainActivity activity;

	public DeviceInfoListType2(MainActivity activity) {
		this.activity = activity;
	}
}
