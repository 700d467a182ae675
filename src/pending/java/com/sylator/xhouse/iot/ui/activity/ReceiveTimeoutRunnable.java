package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

public final class ReceiveTimeoutRunnable implements Runnable {
    final BleReceiveCallback listener;

    public ReceiveTimeoutRunnable(BleReceiveCallback bleReceiveCallback) {
        this.listener = bleReceiveCallback;
    }

    @Override
    public final void run() {
        // The error log depends on isreceive, but onReceiveTimeout is called either way.
        if (!listener.owner.activity.isreceive) {
            Log.e("错误回调21212121", "212121212");
        }
        listener.owner.activity.onReceiveTimeout();
    }
}
