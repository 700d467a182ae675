package com.callavex.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler of DHProgressSubscriber: message 1 (the request started) reaches the
 * listener's onStart, where the screen shows its progress.
 */
public class DHProgressHandler extends Handler {

    private final DHSubscriberListener listener;

    public DHProgressHandler(DHSubscriberListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && listener != null) {
            listener.onStart();
        }
    }
}
