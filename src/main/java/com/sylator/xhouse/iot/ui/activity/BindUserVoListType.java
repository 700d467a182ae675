/*
 * Gson type token for reading a JSON array into a List of BindUserVo; the handler field is only
 * stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BindUserVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BindUserVoListType extends TypeToken<List<BindUserVo>> {

	final SceneShareHandler handler;

	public BindUserVoListType(SceneShareHandler h) {
		this.handler = h;
	}
}
