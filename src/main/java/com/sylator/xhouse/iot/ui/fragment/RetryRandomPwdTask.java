/*
 * Runnable posted by DevManagerCallback.onFailed that repeats getDevRandomUserPwd for the same
 * XMDevInfo, with a new DevManagerCallback bound to the same fragment.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.manager.device.DeviceManager;

public final class RetryRandomPwdTask implements Runnable {
    final DevManagerCallback callback;

    public RetryRandomPwdTask(DevManagerCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void run() {
        DeviceManager.getInstance().getDevRandomUserPwd(callback.xmDevInfo, new DevManagerCallback(callback.fragment, callback.xmDevInfo));
    }
}
