/*
 * Adapts an OkHttp Callback to a ToastCallback: onFailure forwards the call and IOException to
 * onNetworkFailure, and onResponse hands the response to handleResponse. A null wrapped callback
 * makes either method throw.
 */
package com.sylator.xhouse.iot.common.utils;

import com.sylator.xhouse.iot.common.callback.ToastCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class HttpCallbackAdapter implements Callback {

    final ToastCallback callback;

    public HttpCallbackAdapter(ToastCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.callback.onNetworkFailure(call, e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.callback.handleResponse(response);
    }
}
