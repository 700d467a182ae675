/*
 * Forwards OkHttp callback events to a single ToastCallback: a transport failure goes to
 * onNetworkFailure with the call and exception, and every received response goes to
 * handleResponse.
 */
package com.sylator.xhouse.iot.common.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.sylator.xhouse.iot.common.callback.ToastCallback;

/**
 * 将 okhttp 回调转交给 ToastCallback
 */
public final class CallbackAdapter implements Callback {
    /**
     * Fixed at construction; every event goes to this one target.
     */
    final ToastCallback callback;

    public CallbackAdapter(ToastCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        callback.onNetworkFailure(call, e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        callback.handleResponse(response);
    }
}
