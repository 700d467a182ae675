/*
 * Last subscriber in the camera login chain. When the shared-device-info result has error code
 * "0", it shares the camera through ApiRequests. It reaches the host fragment, its credentials and
 * the camera id through the request, the login listener and the third-login listener.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.cydara.entity.GetSharedDeviceInfoResult;
import com.cydara.subscribers.SubscriberListener;

public final class SharedDeviceInfoListener implements SubscriberListener {
    final SharedDeviceInfoRequest request;

    public SharedDeviceInfoListener(SharedDeviceInfoRequest request) {
        this.request = request;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onNext(Object t) {
        String error_code = ((GetSharedDeviceInfoResult) t).getError_code();
        // Codes other than "0" end the chain here with no message to the user.
        if (error_code.equals("0")) {
            ApiRequests.shareCamera(request.loginListener.thirdLogin.host.getActivity(), request.loginListener.thirdLogin.host.mHandler, request.loginListener.thirdLogin.host.userId, request.loginListener.thirdLogin.host.token, CameraLogUtils.appendLongAndString(new StringBuilder(), request.loginListener.thirdLogin.cameraId, ""), "HomeDeviceFragment");
        }
    }

    @Override
    public final void onError(String message, Throwable e) {
    }
}
