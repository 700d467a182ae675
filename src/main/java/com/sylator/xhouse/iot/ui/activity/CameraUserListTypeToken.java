/*
 * Gives Gson the full generic type List<CameraUserInfoVo>, so a JSON array can be deserialized
 * into a typed list rather than raw maps.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.CameraUserInfoVo;

import java.util.List;

class CameraUserListTypeToken extends com.google.gson.reflect.TypeToken<List<CameraUserInfoVo>> {
	final MainActivityHandler mainActivityHandler;

	public CameraUserListTypeToken(MainActivityHandler mainActivityHandler) {
		this.mainActivityHandler = mainActivityHandler;
	}
}
