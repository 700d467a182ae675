/*
 * Subscriber callback for a shared-device-info request. When the result's error code is "0", it
 * asks ApiRequests to share the stored camera, using the host fragment's activity, handler, user
 * id and token. The start and error callbacks do nothing.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.cydara.entity.GetSharedDeviceInfoResult;
import com.cydara.subscribers.SubscriberListener;

public final class CameraSharedInfoListener implements SubscriberListener {
    final HomeDeviceFragment host;
    final Long cameraId;

    public CameraSharedInfoListener(HomeDeviceFragment host, Long cameraId) {
        this.host = host;
        this.cameraId = cameraId;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onNext(Object t) {
        String error_code = ((GetSharedDeviceInfoResult) t).getError_code();
        // Any code other than "0" ends the callback without sharing and without telling the user.
        if (!error_code.equals("0")) {
            return;
        }
        ApiRequests.shareCamera(host.getActivity(), host.mHandler, host.userId, host.token, CameraLogUtils.appendLongAndString(new StringBuilder(), cameraId, ""), "HomeDeviceFragment");
    }

    @Override
    public final void onError(String message, Throwable e) {
    }
}
