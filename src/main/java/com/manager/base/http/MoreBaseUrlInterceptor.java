/*
 * Redirects requests tagged with a "urlname" header to one of several base hosts. The header value
 * picks the host, the header is stripped, and the request keeps its path and query but takes that
 * host's scheme, host and port. Define.REQUEST_URL is overwritten as a shared side effect. Unless
 * a NoToken header is present, uuid, appKey and X-Requested-With headers are added. Requests
 * without urlname pass through unchanged.
 */
package com.manager.base.http;

import com.manager.XMFunSDKManager;
import com.manager.db.Define;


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
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        HttpUrl url = request.url();
        Request.Builder newBuilder = request.newBuilder();
        Headers headers = request.headers();
        List<String> header = headers.values("urlname");
        // Only the first urlname value is used, and removeHeader drops every value of it.
        if (header.size() > 0) {
            String url_type = header.get(0);
            newBuilder.removeHeader("urlname");
            HttpUrl new_url = null;
            if ("rsserver".equals(url_type)) {
                Define.REQUEST_URL = Define.RS_BASE_URL;
                new_url = HttpUrl.get(Define.REQUEST_URL);
            } else if ("fdbsserver".equals(url_type)) {
                new_url = HttpUrl.get("https://fdbs.cloud.example/");
                Define.REQUEST_URL = "https://fdbs.cloud.example/";
            } else if ("jlinkserver".equals(url_type)) {
                Define.REQUEST_URL = "https://jvss.cloud.example/";
                new_url = HttpUrl.get("https://jvss.cloud.example/");
            } else if ("jlinktestserver".equals(url_type)) {
                Define.REQUEST_URL = "https://jvss-core-pre.cloud.example/";
                new_url = HttpUrl.get("https://jvss-core-pre.cloud.example/");
            }
            HttpUrl.Builder builder = url.newBuilder();
            builder.scheme(new_url.scheme());
            builder.host(new_url.host());
            builder.port(new_url.port());
            HttpUrl returnUrl = builder.build();

            // NoToken is checked only for presence, and its value is ignored.
            if(headers.get("NoToken")==null){
                newBuilder.header("uuid", XMFunSDKManager.instance.getAppUuid());
                newBuilder.header("appKey", XMFunSDKManager.instance.getAppKey());
                newBuilder.header("X-Requested-With",  "XMLHttpRequest");
            }

            newBuilder.url(returnUrl);
            request = newBuilder.build();
        }
        return realChain.proceed(request);
    }
}
