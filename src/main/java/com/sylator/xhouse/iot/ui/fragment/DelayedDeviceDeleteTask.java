/*
 * Runnable that DeleteDeviceClickListener posts for CAMERA devices; it sends the server-side
 * delete through ApiRequests.deleteCamera, reading handler, user and token from the listener's
 * fragment.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class DelayedDeviceDeleteTask implements Runnable {
    final DeleteDeviceClickListener listener;

    public DelayedDeviceDeleteTask(DeleteDeviceClickListener listener) {
        this.listener = listener;
    }


    @Override
    public final void run() {
            ApiRequests.deleteCamera(10, 11, listener.fragment.mActivity, listener.fragment.mHandler,listener.fragment.userId, listener.deviceInfo.getId(), listener.fragment.token, "HomeDeviceFragment");
    }
}
