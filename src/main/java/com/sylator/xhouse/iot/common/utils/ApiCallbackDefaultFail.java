/*
 * Delivers OkHttp results to a Handler with a fixed failure what-code of 11, so callers pick only
 * the success what-code. A 200 reply's JSON "code" decides the message. Code "0" sends the raw
 * body, session codes send localized text with what-code 10000123, and other codes send mapped
 * text or the server msg. Network failures are rate-limited to one message per 10 seconds through
 * a timestamp kept in ApiRequests, which is shared with the other callback.
 */
package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 网络请求回调，请求失败时返回11
 */
public final class ApiCallbackDefaultFail implements Callback {

    final String tag;
    final Context context;
    final Handler handler;
    /**
     * Every error path in this class sends this constant.
     */
    final int fail = 11;
    final int success;

    /**
     * The parameter order differs from ApiCallback, and no fail argument is taken.
     */
    public ApiCallbackDefaultFail(Context context, String tag, Handler handler, int success) {
        this.context = context;
        this.tag = tag;
        this.handler = handler;
        this.success = success;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The stack trace is printed before the Context check, so it appears even when no message
        // can be sent.
        e.printStackTrace();
        if (context == null) {
            return;
        }
        Log.e(tag, "onFailure: "+e.getMessage());
        // A failure within 10000 ms of the last reported one is dropped. For example, one at 4000
        // ms sends nothing, and the stored time is left unchanged.
        if (System.currentTimeMillis() - ApiRequests.getLastClickTimeFailure() < 10000) {
            return;
        }
        ApiRequests.setLastClickTimeFailure(System.currentTimeMillis());
        CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.network_connect_error), fail);
    }

    @Override
    public void onResponse(Call call, Response response) {
        util.LogUtils2.appendInt(new StringBuilder(), response.code(), "", " responsecode");
        ResponseBody responseBody = response.body();
        // Any status other than 200 skips the success path entirely.
        if (response.code() == 200) {
            try {
                String responseStr = responseBody.string();
                JSONObject resultObj = new JSONObject(responseStr);
                Log.e("bodys", responseStr);
                // A missing "code" or "msg" throws here and ends in the json_parse_error catch.
                String code = resultObj.getString("code");
                String msg = resultObj.getString("msg");
                if ("0".equals(code)) {
                    Log.e("daozhe", "daozhe。。。");
                    CommonUtils.sendHandlerMessage(handler, responseStr, success);
                } else if (context == null && !"901000170003".equals(code)) {
                    return;
                } else if (code != null && code.equals("000000000008") || code.equals("100009") || code.equals("000000000010") || code.equals("100012")) {
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_login_out), 10000123);
                } else if (code.equals("000000000011")) {
                    Log.e("到这", "daozhedanidandenglu1");
                    CommonUtils.sendHandlerMessage(handler,
                            context.getResources().getString(R.string.login_txt_token_expired),
                            10000123);
                } else if ("901000170003".equals(code)) {
                    // A server time request, and the server's msg is sent as a failure.
                    ServerTimeUtils.requestServerTime(context);
                    CommonUtils.sendHandlerMessage(handler, msg, fail);
                } else {
                    Log.e(tag, "code == " + code);
                    // Codes with no local text fall back to the server msg. For example, a null
                    // mapping sends msg as is.
                    String codeString = android.support.v4.media.session.ToastAndStatusSteps.serverCodeText(context, code);
                    if (codeString == null || "".equals(codeString)) {
                        codeString = msg;
                    }
                    CommonUtils.sendHandlerMessage(handler, codeString, fail);
                }
            } catch (Exception e) {
                // The error is logged and json_parse_error is sent with what-code 11.
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), tag);
                CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.json_parse_error), fail);
            }
        } else {
            try {
                Log.e(" responsecode", "" + response.code());
                // Non-200 bodies are checked only for session codes. Anything else, including
                // unreadable JSON, reports network_connect_error.
                JSONObject resultObj = new JSONObject(responseBody.string());
                String code = resultObj.getString("code");
                if (code != null && code.equals("000000000008") || code.equals("100009") || code.equals("000000000010") || code.equals("100012")) {
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_login_out), 10000123);
                } else if (code.equals("000000000011")) {
                    Log.e("到这", "daozhedanidandenglu1");
                    CommonUtils.sendHandlerMessage(handler,
                            context.getResources().getString(R.string.login_txt_token_expired),
                            10000123);
                } else {
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.network_connect_error), fail);
                }
            } catch (Exception e) {
                CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.network_connect_error), fail);
            }
        }
    }
}
