/*
 * Two-method contract for an HTTP call's completed response or its I/O failure.
 */
package com.sylator.xhouse.iot.common.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface IHttpResponseCallback {
    void onResponse(Call call, Response response);
    void onFailure(Call call,IOException e);
}
