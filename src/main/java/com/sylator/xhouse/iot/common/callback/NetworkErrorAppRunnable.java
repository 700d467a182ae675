/*
 * Posted by BaseCallback.onNetworkFailure; run reports error code 0 with the app's
 * network_connect_error string to onError on the main thread.
 */
package com.sylator.xhouse.iot.common.callback;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;

/**
 * Reports a network connection error to the callback
 */
public final class NetworkErrorAppRunnable implements Runnable {

    final BaseCallback callback;

    public NetworkErrorAppRunnable(BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onError(0, XHouseApplication.instances.getString(R.string.network_connect_error));
    }

}
