/*
 * Handles the shared-device-info reply in the add-device flow. On error code "0" it reads the
 * token, user id and camera id from the AddDeviceActivity reached through
 * runnable.loginResultListener.listener, then calls ApiRequests.shareCamera. The three other
 * listed codes are only logged, and any other code is ignored. onError and onStart do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.cydara.entity.GetSharedDeviceInfoResult;
import com.cydara.subscribers.SubscriberListener;

public final class SharedDeviceInfoListener implements SubscriberListener {
    final InviteCodeRunnable runnable;

    public SharedDeviceInfoListener(InviteCodeRunnable delayedResendRunnable) {
        this.runnable = delayedResendRunnable;
    }

    @Override
    public final void onNext(Object response) {
        // The response is cast without a check, so any object other than a
        // GetSharedDeviceInfoResult throws ClassCastException, and a null error code throws in the
        // string switch.
        String errorCode = ((GetSharedDeviceInfoResult) response).getError_code();
        // Codes are compared as exact strings, so "0" succeeds but a variant such as "00" falls to
        // the default case.
        switch (errorCode) {
            case "0": {
                Log.e("在这", "成功");
                AddDeviceActivity activity = this.runnable.loginResultListener.listener.activity;
                String token = AddDeviceActivity.getToken(activity);
                Long userId = AddDeviceActivity.getUserId(this.runnable.loginResultListener.listener.activity);
                String cameraId = CameraLogUtils.appendToString(new StringBuilder(),
                        this.runnable.loginResultListener.listener.cameraId, "");
                ApiRequests.shareCamera(activity,
                        AddDeviceActivity.getHandler(this.runnable.loginResultListener.listener.activity), userId, token, cameraId,
                        this.runnable.loginResultListener.listener.activity.TAG);
                break;
            }
            case "10902012": {
                Log.e("在这", "会话ID错误");
                break;
            }
            case "10905008": {
                Log.e("在这", "邀请码无效（不存在或超时）");
                break;
            }
            case "10905009": {
                Log.e("在这", "已经是设备主人");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onError(String errorCode, Throwable throwable) {
    }

    @Override
    public final void onStart() {
    }
}
