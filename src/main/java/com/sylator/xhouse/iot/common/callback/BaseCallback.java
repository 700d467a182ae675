/*
 * Turns an OkHttp response into posts on the main thread: a 200 response whose JSON code is "0"
 * has its result parsed by Gson into the subclass's type argument and wrapped in a ResultBean,
 * while other codes and non-200 responses pass on the server's code. Parse and network failures
 * become error posts. Every post goes through one Handler on the main Looper, so those runnables
 * run on the UI thread whichever thread calls in.
 */
package com.sylator.xhouse.iot.common.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.net.HttpURLConnection;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 描述：网络请求回调类
 *
 */
public abstract class BaseCallback<T> {
    private Handler mHandler;
    private Gson mGson;

    public BaseCallback() {
        mHandler = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }


    /**
     * 请求失败时
     */
    public final void onNetworkFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        mHandler.post(new NetworkErrorAppRunnable(this));
    }


    /**
     * 处理请求的响应
     *
     * @param response
     */
    public final void handleResponse(Response response) {

        int ret = response.code();
        ResponseBody responseBody = response.body();
        if (ret == HttpURLConnection.HTTP_OK) {
            try {
                String string = responseBody.string();

                JSONObject jsonObject = new JSONObject(string);
                Log.e("respon==", jsonObject.toString());

                String code = jsonObject.getString("code");// code接受是否成功，0成功，非0失败
                String strResult = jsonObject.getString("result");
                String msg = jsonObject.getString("msg");
                if ("0".equals(code)) {
                    // result is parsed into the subclass's generic type argument
                    ParameterizedType genericSuperclass = (ParameterizedType) getClass().getGenericSuperclass();

                    // The cast works only when the runtime class's direct superclass is a
                    // parameterized BaseCallback, as with an anonymous new BaseCallback<Foo>(){};
                    // otherwise it throws and the catch below posts a network error.
                    Object result = mGson.fromJson(strResult, genericSuperclass.getActualTypeArguments()[0]);

                    ResultBean resultBean = new ResultBean();
                    resultBean.setCode(code);
                    resultBean.setMsg(msg);
                    resultBean.setResult(result);
                    mHandler.post(new ResultRunnable(this, resultBean));
                } else {
                    mHandler.post(new ErrorMsgRunnable(this, msg, code));
                }
            } catch (Exception e) {
                // Any exception in this branch prints a stack trace and posts a network error to
                // the caller.
                e.printStackTrace();
                mHandler.post(new NetworkErrorRunnable(this));
            }
        } else {
            try {
                String result = responseBody.string();
                JSONObject jsonObject = new JSONObject(result);
                String errCode = jsonObject.getString("code");

                // On a non-200 status the body is still read as JSON for its code; a missing or
                // non-JSON body lands in the catch, which posts a network error instead.
                mHandler.post(new ErrorCodeRunnable(this, errCode));

            } catch (Exception e) {
                try {
                    mHandler.post(new NetworkErrorRunnable(this));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

    }

    public abstract void onSuccess(ResultBean rb);

    public abstract void onError(long code, String string);
}
