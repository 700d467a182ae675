package com.sylator.xhouse.iot.ui.activity;

import java.util.List;

import json.JsonTypeToken;

class StringListTypeToken3 extends JsonTypeToken<List<String>> {
	final GsmSmartDevicesSetActivity gsmActivity;

	public StringListTypeToken3(GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity){
	    this.gsmActivity = gsmSmartDevicesSetActivity;
	}
}
