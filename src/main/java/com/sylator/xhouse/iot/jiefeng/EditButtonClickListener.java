/*
 * Receives the outcome of a device manager operation and only logs it: a failure logs the error
 * code, and a success result is logged as a string, taken as is when it already is one and
 * otherwise serialised with fastjson.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.manager.device.DeviceManager;

public final class EditButtonClickListener implements DeviceManager.OnDevManagerListener {
    final int type;

    public EditButtonClickListener() {
        this.type = 6;
    }

    @Override
    public final void onFailed(String devId, int operation, String message, int errorCode) {
        CameraLogUtils.logStringAndInt("error=", errorCode, "error.....");
    }

    @Override
    public final void onSuccess(String devId, int operation, Object result) {
        String json;
        if (result instanceof String) {
            json = (String) result;
        } else {
            json = JSON.toJSONString(result);
        }
        Log.e("jsondata", json);
    }
}
