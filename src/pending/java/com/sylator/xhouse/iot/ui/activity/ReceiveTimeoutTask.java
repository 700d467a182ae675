package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

public final class ReceiveTimeoutTask implements Runnable {
    final ReceiveTimeoutCallback callback;

    public ReceiveTimeoutTask(ReceiveTimeoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Only logs when no reply has arrived. handleResult(4) runs in both cases.
        if (!this.callback.parent.activity.isreceive) {
            Log.e("错误回调21212121", "212121212");
        }

        this.callback.parent.activity.handleResult(4);
    }
}
