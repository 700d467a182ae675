package com.manager.base.http;

import com.manager.XMFunSDKManager;
import com.manager.db.Define;
import com.xiaomi.push.S_2;
import com.xiaomi.push.service.o0_2;

import httpchain.ChainImpl;

import java.io.IOException;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 多Url Interceptor
 */
public class MoreBaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        ChainImpl realChain = (ChainImpl) chain;
        Request request = realChain.request;
        HttpUrl url = request.a;
        o0_2 newBuilder = request.b();
        Headers headers = request.c;
        List<String> header = headers.e("urlname");
        if (header.size() > 0) {
            String url_type = header.get(0);
            ((S_2) newBuilder.d).j("urlname");
            HttpUrl new_url = null;
            if ("rsserver".equals(url_type)) {
                Define.REQUEST_URL = Define.RS_BASE_URL;
                new_url = HttpUrl.h(Define.REQUEST_URL);
            } else if ("fdbsserver".equals(url_type)) {
                new_url = HttpUrl.h("https://fdbs.cloud.example/");
                Define.REQUEST_URL = "https://fdbs.cloud.example/";
            } else if ("jlinkserver".equals(url_type)) {
                Define.REQUEST_URL = "https://jvss.cloud.example/";
                new_url = HttpUrl.h("https://jvss.cloud.example/");
            } else if ("jlinktestserver".equals(url_type)) {
                Define.REQUEST_URL = "https://jvss-core-pre.cloud.example/";
                new_url = HttpUrl.h("https://jvss-core-pre.cloud.example/");
            }
            HttpUrl.Builder builder = url.f();
            builder.j(new_url.a);
            builder.f(new_url.d);
            builder.i(new_url.e);
            HttpUrl returnUrl = builder.c();

            if(headers.a("NoToken")==null){
                newBuilder.o("uuid", XMFunSDKManager.instance.getAppUuid());
                newBuilder.o("appKey", XMFunSDKManager.instance.getAppKey());
                newBuilder.o("X-Requested-With",  "XMLHttpRequest");
            }

            newBuilder.b = returnUrl;
            request = newBuilder.q();
        }
        return realChain.proceed(request);
    }
}
