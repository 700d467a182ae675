package net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request of the client and the status of its reply, at the android.util.Log priority
 * held in level (e.g. 4 = INFO).
 */
public final class ReceiverRegistrar2 implements Interceptor {

    private static final String TAG = "OkHttp";

    public int level;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.println(level, TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.println(level, TAG, "<-- " + response.code() + " " + request.url());
        return response;
    }
}
