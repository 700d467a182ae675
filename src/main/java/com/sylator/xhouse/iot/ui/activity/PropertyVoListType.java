/*
 * Gson type token for parsing a JSON array into a List of PropertyVo; the handler field is only
 * held.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyVoListType extends TypeToken<List<PropertyVo>> {

	final DoorDetailMessageHandler handler;

	public PropertyVoListType(DoorDetailMessageHandler h) {

		this.handler = h;
	}
}
