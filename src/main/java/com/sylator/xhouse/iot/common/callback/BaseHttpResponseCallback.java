/*
 * Turns OkHttp callbacks into calls to the subclass's onSuccess and onError on the main thread. On
 * HTTP 200 the body is read as a JSON envelope of code, result and msg. Code "0" has its result
 * parsed by Gson into the subclass's type argument T and is delivered as a BaseResponse, while
 * other codes go to onError with msg. Other HTTP statuses read only the error code, which is
 * mapped to a logged-out, token-expired or network message. Failures while reading or parsing
 * report code 0.
 */
package com.sylator.xhouse.iot.common.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class BaseHttpResponseCallback<T> implements
        IHttpResponseCallback {
    /**
     * OkHttp runs enqueued callbacks on its own worker threads, so every result is posted through
     * this main-looper Handler so that subclasses may touch the UI.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Gson mGson = new Gson();

    public abstract void onSuccess(BaseResponse<T> baseResponse);

    public abstract void onError(String msg, long errorCode);

    /**
     * Final, so subclasses plug in only through onSuccess and onError and cannot bypass the
     * envelope parsing or the main-thread posting.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        if (response != null && response.code() == 200) {
            ResponseBody body = response.body();
            try {
                // The body can be read only once, since string() consumes and closes it.
                String resObj = body.string();
                JSONObject jsonObject = new JSONObject(resObj);
                // code, result and msg are all required. A missing key throws into the catch
                // below, which reports service_connect_error with code 0.
                final String code = jsonObject.getString("code");
                String resultData = jsonObject.getString("result");
                final String msg = jsonObject.getString("msg");
                final BaseResponse<T> resultBean;
                // Compared as text, so only exactly "0" counts as success; for example "00" takes
                // the error branch.
                if ("0".equals(code)) {
                    // Parse the result into the generic type declared by the subclass
                    Type superClass = getClass().getGenericSuperclass();
                    // Works for e.g. new HttpResponseCallback<User>() {}, whose generic superclass
                    // carries User. Without a type argument the cast throws into the catch below.
                    ParameterizedType type = (ParameterizedType) superClass;
                    Type[] results = type.getActualTypeArguments();
                    // With T as User and resultData {"name":"a"}, this yields a User whose name is
                    // "a".
                    T genericResult = mGson.fromJson(resultData, results[0]);
                    resultBean = new BaseResponse<T>();
                    resultBean.setCode(code);
                    resultBean.setMsg(msg);
                    resultBean.setResult(genericResult);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(resultBean);
                        }
                    });
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // For example code "1002" with msg "bad input" calls onError("bad
                            // input", 1002).
                            onError(msg, Long.parseLong(code));
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onError(XHouseApplication.getInstances().getResources().getString(R.string.service_connect_error), 0);
                    }
                });
            }
        } else {
            try {
                // The error body is expected in the same envelope; a missing body, invalid JSON or
                // no code key lands in the catch below.
                String errorObj = response.body().string();
                JSONObject errjsonObject = new JSONObject(errorObj);
                final String errCode = errjsonObject.getString("code");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // These codes mean the login session is no longer valid
                        if (errCode != null && (errCode.equals("000000000008") || errCode.equals("100009")
                                || errCode.equals("000000000010") || errCode.equals("100011")
                                || errCode.equals("100012"))) {
                            // Session-loss codes all report 100, so callers can react to code 100
                            // alone rather than the server's varying codes.
                            onError(XHouseApplication.getInstances().getResources().getString(R.string.login_txt_login_out), 100);
                        } else if (errCode.equals("000000000011")) {
                            Log.e("到这", "daozhedanidandenglu1");
                            onError(XHouseApplication.getInstances().getResources().getString(R.string.login_txt_token_expired), 100);
                        } else {
                            // Any other error code is passed on as its numeric value, for example
                            // "500123" becomes 500123.
                            onError(XHouseApplication.getInstances().getResources().getString(R.string.network_connect_error), Integer.parseInt(errCode));
                        }
                    }
                });
            } catch (Exception e) {
                try {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onError(XHouseApplication.getInstances().getResources().getString(R.string.service_connect_error), 0);
                        }
                    });
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

            }


        }
    }

    /**
     * Called for transport failures such as timeouts or no connection; it reports
     * network_connect_error with 0, unlike malformed replies, which report service_connect_error.
     */
    @Override
    public final void onFailure(Call call, final IOException e) {
        e.printStackTrace();
        if (e.getMessage() == null || "null".equals(e.getMessage())) {
            call.request();
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onError(XHouseApplication.getInstances().getString(R.string.network_connect_error), 0);
            }
        });
    }


}
