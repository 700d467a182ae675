/*
 * Gson type token for parsing a JSON array into a List of WifiDeviceTaskVo; the handler field is
 * only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiDeviceTaskListType4 extends
		TypeToken<List<WifiDeviceTaskVo>> {
	final WifiLcpDetailHandler handler;
	public WifiDeviceTaskListType4(WifiLcpDetailHandler h){
		this.handler = h;
	}
}
