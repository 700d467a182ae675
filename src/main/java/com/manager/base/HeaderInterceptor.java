/*
 * OkHttp interceptor that rebuilds each outgoing request with a JSON Content-Type, an
 * Authorization header from the token given at construction, and an Accept-Language from
 * XUtils.getLanguage(), then passes it down the chain. header() replaces any existing value of the
 * same name.
 */
package com.manager.base;

import android.text.TextUtils;

import com.utils.XUtils;


import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public final String token;

    public HeaderInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
            Interceptor.Chain realChain = chain;
            Request request = realChain.request();
            Request.Builder newBuilder = request.newBuilder();
            newBuilder.header("Content-Type", "application/json");
            // An empty or null token still sends the header, with an empty value.
            newBuilder.header("Authorization", TextUtils.isEmpty(token) ? "" : token);
            newBuilder.header("Accept-Language", XUtils.getLanguage());
            newBuilder.method(request.method(), request.body());
            return realChain.proceed(newBuilder.build());
    }
}
