/*
 * Gson type token for List<String>, holding the GSM settings activity passed to it.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StringListTypeToken3 extends TypeToken<List<String>> {
	final GsmSmartDevicesSetActivity gsmActivity;

	public StringListTypeToken3(GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity){
	    this.gsmActivity = gsmSmartDevicesSetActivity;
	}
}
