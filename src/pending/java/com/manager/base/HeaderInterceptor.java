package com.manager.base;

import android.text.TextUtils;

import com.utils.XUtils;
import com.xiaomi.push.service.o0_2;

import httpchain.ChainImpl;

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
            ChainImpl realChain = (ChainImpl) chain;
            Request request = realChain.request;
            o0_2 newBuilder = request.b();
            newBuilder.o("Content-Type", "application/json");
            newBuilder.o("Authorization", TextUtils.isEmpty(token) ? "" : token);
            newBuilder.o("Accept-Language", XUtils.getLanguage());
            newBuilder.s(request.b, request.d);
            return realChain.proceed(newBuilder.q());
    }
}
