/*
 * Handles the reply to a shared-device info request for AddDeviceActivity. onNext reads the
 * result's error code; on code 0 it asks ApiRequests.shareCamera to share the camera whose id was
 * given at construction, using the activity's handler, user id, token and tag. The listed nonzero
 * codes only log a message, any other code is ignored, and onStart and onError do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.cydara.entity.GetSharedDeviceInfoResult;
import com.cydara.subscribers.SubscriberListener;

public final class SharedDeviceInfoListener2 implements SubscriberListener {

    final AddDeviceActivity addDeviceActivity;

    final Long cameraId;

    public SharedDeviceInfoListener2(AddDeviceActivity addDeviceActivity2, Long sharedCameraId) {
        addDeviceActivity = addDeviceActivity2;
        cameraId = sharedCameraId;
    }

    @Override
    public final void onNext(Object result) {
        String error_code = ((GetSharedDeviceInfoResult) result).getError_code();
        // Switching on a String throws NullPointerException if the error code is null.
        switch (error_code) {
            case "0":
                Log.e("在这", "成功");
                // The camera id is turned into a string through CameraLogUtils.appendLongAndString
                // before the request is made.
                ApiRequests.shareCamera(this.addDeviceActivity, AddDeviceActivity.getHandler(this.addDeviceActivity), AddDeviceActivity.getUserId(this.addDeviceActivity), AddDeviceActivity.getToken(this.addDeviceActivity), CameraLogUtils.appendLongAndString(new StringBuilder(), this.cameraId, ""), this.addDeviceActivity.TAG);
                break;
            case "10902012":
                Log.e("在这", "会话ID错误");
                break;
            case "10905008":
                Log.e("在这", "邀请码无效（不存在或超时）");
                break;
            case "10905009":
                Log.e("在这", "已经是设备主人");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(String message, Throwable throwable) {
    }
}
