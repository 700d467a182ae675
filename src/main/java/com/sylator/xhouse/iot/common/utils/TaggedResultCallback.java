/*
 * Maps OkHttp outcomes to handler messages through CommonUtils.sendHandlerMessage, pairing each
 * text with a caller-given failure or success code. onFailure sends a network error, throttled by
 * the failure timestamp held in ApiRequests and shared with every callback that reads it.
 * onResponse reads the body once, parses its JSON "code" and chooses a text and a code. "0"
 * forwards the raw body, session codes use 10000123, and other codes use failCode. Unlike
 * ResultCallback, it also logs response bodies at debug level under its tag.
 */
package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;

import java.io.IOException;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 处理okhttp回调，通过 Handler 发送结果（带日志 tag）
 */
public final class TaggedResultCallback implements Callback {
    /**
     * Code paired with every error text except the session-ending ones, which use 10000123.
     */
    final int failCode;
    /**
     * Code sent only with a "0" response; the text is then the full JSON body.
     */
    final int successCode;
    final String tag;
    final Handler handler;
    /**
     * Used for string lookups and as the argument to ServerTimeUtils.requestServerTime.
     */
    final Context context;

    public TaggedResultCallback(int failCode, int successCode, Context context, Handler handler, String tag) {
        this.tag = tag;
        this.handler = handler;
        this.context = context;
        this.failCode = failCode;
        this.successCode = successCode;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Printed before the throttle check, so even suppressed failures leave a trace.
        e.printStackTrace();
        // Shared 10000 ms window: a failure 3000 ms after the last reported one is dropped, and
        // one 12000 ms after it is sent.
        if ((System.currentTimeMillis() - ApiRequests.getLastClickTimeFailure()) < 10000) {
            return;
        }
        // Only a sent report resets the window, so dropped failures do not extend it.
        ApiRequests.setLastClickTimeFailure(System.currentTimeMillis());
        Log.e(tag, "onFailure: " + e.getMessage()+";time:"+System.currentTimeMillis());
        String msg = context.getResources().getString(R.string.network_connect_error);
        CommonUtils.sendHandlerMessage(handler, msg, failCode);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int code = response.code();
        // The body is a one-shot stream; each path reads it with string() exactly once.
        ResponseBody body = response.body();

        if (code == 200) {
            String result = "";
            try {
                result = body.string();
                // The body is logged before parsing, so malformed JSON is still visible in the
                // log.
                Log.d(tag, "onResponse: " + result);
                JSONObject jsonObject = new JSONObject(result);
                // A missing "code" throws here and is reported as json_parse_error by the catch
                // below.
                final String codeStr = jsonObject.getString("code");
                if ("0".equals(codeStr)) {
                    // The whole body is forwarded, and receivers parse it again.
                    CommonUtils.sendHandlerMessage(handler, result, successCode);
                } else if ("901000110007".equals(codeStr)) {
                    // The code string itself becomes the text, so the receiver can compare against
                    // it.
                    CommonUtils.sendHandlerMessage(handler, codeStr, failCode);
                } else if (codeStr != null && codeStr.equals("000000000008")
                        || (codeStr.equals("100009"))
                        || (codeStr.equals("000000000010")) ||
                        (codeStr.equals("100012"))) {
                    // Session-ending codes switch to the fixed code 10000123 and the login-out
                    // text.
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_login_out), 10000123);
                } else if (codeStr.equals("000000000011")) {
                    Log.e("到这", "daozhedanidandenglu1");
                    // Same code 10000123 as above, but with the token-expired text.
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_token_expired), 10000123);
                } else {
                    // Both keys are required here: a body without "result" or "msg" throws and
                    // ends as json_parse_error, even for codes whose branch would not use them.
                    String resultCode = jsonObject.getString("result");
                    String message = jsonObject.getString("msg");
                    Log.e(tag, "code == " + codeStr);
                    if ("901000010004".equals(codeStr)) {
                        CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.return_error_txt_no_admin_not_add), failCode);
                    } else if ("901000020004".equals(codeStr) || "901000040004".equals(codeStr))
                    {
                        // Unlike ResultCallback, the text is built in either case and sent once
                        // after the if.
                        String error = "";
                        if (resultCode == null || "".equals(resultCode)) {
                            error = context.getResources().getString(R.string.return_error_txt_no_admin_not_add);
                        } else {
                            // Example: "result" "R1" yields has_main_user + "R1" + unadd_rf as one
                            // string.
                            error = context.getResources().getString(R.string.return_error_txt_has_main_user) + resultCode + context.getResources().getString(R.string.return_error_txt_unadd_rf);
                        }
                        CommonUtils.sendHandlerMessage(handler, error, failCode);

                    } else if ("901000010004".equals(codeStr)) {
                        try {
                            CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.return_error_txt_no_admin_not_add), failCode);
                            CommonUtils.sendHandlerMessage(handler, "", failCode);
                        } catch (Exception e) {
                            CommonUtils.sendHandlerMessage(handler, "" + message, failCode);
                        }
                    } else if ("901000050004".equals(codeStr)) {
                        String error = context.getResources().getString(R.string.return_error_txt_bluetooth_added_ple)
                                + context.getResources().getString(R.string.return_error_txt_bluetooth_share_add);
                        CommonUtils.sendHandlerMessage(handler, error, failCode);
                    } else if ("901000010004".equals(codeStr) || "1612301".equals(codeStr)) {
                        try {
                            CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.return_error_txt_no_admin_not_add), failCode);
                        } catch (Exception e) {
                            CommonUtils.sendHandlerMessage(handler, "" + message, failCode);
                        }
                    } else if ("168701".equals(codeStr)) {//wifi已经添加
                        String key = context.getResources().getString(R.string.return_txt_wifi_has_added);
                        String s = context.getResources().getString(R.string.return_txt_wifi_has_added);
                        CommonUtils.sendHandlerMessage(handler, key, failCode);
                    } else if ("901000030001".equals(codeStr)) {
                        // The raw code is passed as the text for the receiver to recognise.
                        CommonUtils.sendHandlerMessage(handler, "901000030001", failCode);
                    } else if ((codeStr.equals("000000000008")) || (codeStr.equals("100009"))
                            || (codeStr.equals("000000000010")) || (codeStr.equals("100011"))
                            || (codeStr.equals("100012")) ||
                            (codeStr.equals("000000000011"))) {
                        Log.e("到这", "daozhedanidandenglu1");
                        CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_login_out), 10000123);

                    } else if (codeStr.equals("901000020015")) {
                        String strLora = context.getResources().getString(R.string.return_error_txt_lora_device_added_by_host);
                        String strWifi = context.getResources().getString(R.string.return_txt_wifi_has_added);
                        // Lora text, server "result" and Wi-Fi text are joined with no separator.
                        CommonUtils.sendHandlerMessage(handler, strLora + resultCode + strWifi, failCode);
                    } else if ("901000170003".equals(codeStr)) {
                        // The server time is asked for, and the caller still gets the server's
                        // "msg" as a failure.
                        ServerTimeUtils.requestServerTime(context);
                        CommonUtils.sendHandlerMessage(handler, message, failCode);
                    }  else {
                        // A local text for the code takes priority; a null or empty lookup falls
                        // back to the server's "msg".
                        String serviceErrorMessage = android.support.v4.media.session.ToastAndStatusSteps.serverCodeText(context, codeStr);
                        if (serviceErrorMessage != null && !"".equals(serviceErrorMessage))
                            CommonUtils.sendHandlerMessage(handler, serviceErrorMessage, failCode);
                        else
                            CommonUtils.sendHandlerMessage(handler, message, failCode);
                    }
                }
            } catch (Exception e) {
                // Any exception on the 200 path, from reading, parsing or lookups, ends here.
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), tag);
                try {
                    // Guarded separately, so a failure while sending the error is printed and not
                    // thrown back to OkHttp.
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.json_parse_error), failCode);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            String errCode = "";
            try {
                // Non-200 bodies are parsed too, because session codes can come with an error
                // status.
                String re = body.string();
                JSONObject jsonObject = new JSONObject(re);
                // Logged only after parsing succeeds, so a non-JSON error body is not logged.
                Log.d(tag, "onResponse: " + re);
                errCode = jsonObject.getString("code");
                // This list includes "100011", and only "code" is read on this path.
                if (errCode != null && errCode.equals("000000000008")
                        || (errCode.equals("100009"))
                        || (errCode.equals("000000000010")) ||
                        (errCode.equals("100011")) || (errCode.equals("100012"))) {
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_login_out), 10000123);
                } else if (errCode.equals("000000000011")) {
                    Log.e("到这", "daozhedanidandenglu1");
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_token_expired), 10000123);
                } else {
                    // Any other code on an error status is reported as a network error.
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.network_connect_error), failCode);

                }
            } catch (Exception e) {
                try {
                    // An unreadable or non-JSON error body is also reported as a network error.
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.network_connect_error), failCode);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
