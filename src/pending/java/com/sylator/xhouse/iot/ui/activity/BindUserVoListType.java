package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BindUserVo;

import java.util.List;

import json.JsonTypeToken;

/**
 * Type token so a JSON array parses into a List of BindUserVo.
 */
class BindUserVoListType extends JsonTypeToken<List<BindUserVo>> {

	final ShareUsersHandler handler;

	public BindUserVoListType(ShareUsersHandler h) {
		this.handler = h;
	}
}
