package app.notify;

import android.text.TextUtils;

import com.manager.XMFunSDKManager;
import com.utils.XUtils;
import com.xiaomi.push.service.o0_2;

import http.RealChain;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Passes on a request built from each incoming one; the app key and language are looked up again
 * on every call, not stored.
 */
public final class HeaderInterceptor implements Interceptor {

    public final String appId;
    public final String authorization;

    public HeaderInterceptor(String appId, String authorization) {
        this.appId = appId;
        this.authorization = authorization;
    }

    @Override
    public final Response intercept(Interceptor.Chain realChain) {

        // The cast assumes a RealChain; any other Chain throws ClassCastException.
        RealChain chain = (RealChain) realChain;
        Request request = chain.request;
        o0_2 builder = request.b();
        builder.o("Content-Type", "application/json");
        builder.o("appId", appId);
        builder.o("appKey", XMFunSDKManager.getInstance().getAppKey());
        // A null or empty authorization is sent as an empty string.
        builder.o("Authorization", TextUtils.isEmpty(authorization) ? "" : authorization);
        builder.o("Accept-Language", XUtils.getIoTLanguage());
        builder.s(request.b, request.d);

        return chain.proceed(builder.q());
    }
}
