/*
 * Posted by BaseCallback when a non-200 body can't be read as JSON with a code; run reports code 0
 * with the network_connect_error string.
 */
package com.sylator.xhouse.iot.common.callback;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;

/**
 * Reports a network connection error to the callback
 */
public final class NetworkErrorRunnable implements Runnable {

    final BaseCallback callback;

    public NetworkErrorRunnable(BaseCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void run() {
        callback.onError(0, XHouseApplication.instances.getResources().getString(R.string.network_connect_error));
    }
}
