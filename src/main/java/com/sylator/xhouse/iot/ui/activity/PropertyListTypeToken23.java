/*
 * Gson type token that lets a JSON array string be parsed into a List<PropertyVo>; it keeps a
 * reference to the detail handler passed to it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

//将字符串转化成集合
class PropertyListTypeToken23 extends TypeToken<List<PropertyVo>> {
	final BleSmartDoorEga17DetailHandler handler;

	public PropertyListTypeToken23(BleSmartDoorEga17DetailHandler bleSmartDoorEga17DetailHandler){
	    this.handler = bleSmartDoorEga17DetailHandler;
	}
}
