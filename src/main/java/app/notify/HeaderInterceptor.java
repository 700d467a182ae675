/*
 * OkHttp interceptor that rebuilds each request passed through it with fixed JSON, app identity,
 * authorization and language headers, then hands it on down the chain.
 */
package app.notify;

import android.text.TextUtils;

import com.manager.XMFunSDKManager;
import com.utils.XUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    public final String appId;
    public final String authorization;

    public HeaderInterceptor(String appId, String authorization) {
        this.appId = appId;
        this.authorization = authorization;
    }

    @Override
    public final Response intercept(Interceptor.Chain realChain) throws IOException {

        Interceptor.Chain chain = realChain;
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // header() replaces any existing value of the same name, so these override headers the
        // caller set.
        builder.header("Content-Type", "application/json");
        builder.header("appId", appId);
        builder.header("appKey", XMFunSDKManager.getInstance().getAppKey());
        // A null or empty token becomes an empty Authorization header rather than leaving the
        // header out.
        builder.header("Authorization", TextUtils.isEmpty(authorization) ? "" : authorization);
        builder.header("Accept-Language", XUtils.getIoTLanguage());
        // Keeps the original method and body on the rebuilt request.
        builder.method(request.method(), request.body());

        return chain.proceed(builder.build());
    }
}
