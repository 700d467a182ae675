package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

public final class ReceiveTimeoutRunnable implements Runnable {
    final Ble092CardPwdItemClickListener listener;

    public ReceiveTimeoutRunnable(Ble092CardPwdItemClickListener bleReceiveCallback) {
        this.listener = bleReceiveCallback;
    }

    @Override
    public final void run() {
        // The error log depends on isreceive, but onReceiveTimeout is called either way.
        if (!listener.cardListMessageHandler.owner.isreceive) {
            Log.e("错误回调21212121", "212121212");
        }
        listener.cardListMessageHandler.owner.onReceiveTimeout();
    }
}
