/*
 * Device-manager callback that logs a camera's version info on success. A String result is logged
 * as is, and any other object is first turned into JSON with fastjson. Failures are ignored.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.manager.device.DeviceManager;

public final class CameraVersionListener implements DeviceManager.OnDevManagerListener {

    @Override
    public final void onFailed(
            String msg,
            int isOpen,
            String reason,
            int sdCard
    ) {
    }

    @Override
    public final void onSuccess(
            String msg,
            int isOpen,
            Object obj
    ) {
        String versionInfo;
        if (obj instanceof String) {
            versionInfo = (String) obj;
        } else {
            versionInfo = JSON.toJSONString(obj);
        }
        versionInfo = versionInfo.toString();
        Log.e("CAMERA_VERSION_INFO", versionInfo);
    }
}
