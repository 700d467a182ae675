/*
 * Turns OkHttp callbacks into handler messages, so each request outcome becomes one
 * CommonUtils.sendHandlerMessage call carrying a text and a code. onFailure reports a network
 * error, throttled by a failure timestamp kept in ApiRequests and shared with every callback that
 * reads it. onResponse reads the body once, parses it as JSON and branches on its "code" field.
 * "0" passes the raw body with successCode, session codes send a localized text with 10000123, and
 * other codes send a localized error or the server's "msg" with failCode. On HTTP 200 any
 * exception becomes json_parse_error; on other statuses it becomes network_connect_error.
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
 * 处理okhttp回调
 */
public final class ResultCallback implements Callback {
    /**
     * Code sent with error texts, including parse and network errors; session-ending codes use
     * 10000123 instead.
     */
    final int failCode;
    /**
     * Code sent only for HTTP 200 with "code" "0"; the message then carries the whole raw JSON
     * body, not just its "result".
     */
    final int successCode;
    /**
     * Used to look up localized strings and, for "901000170003", to ask ServerTimeUtils for the
     * server time.
     */
    final Context context;
    /**
     * Log tag for failure, server-code and exception logs.
     */
    final String tag;
    final Handler handler;

    public ResultCallback(int failCode, int successCode, Context context, Handler handler, String tag) {
        this.tag = tag;
        this.handler = handler;
        this.context = context;
        this.failCode = failCode;
        this.successCode = successCode;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // The stack trace is printed on every failure, even those the throttle below drops.
        e.printStackTrace();
        // Failures are reported at most once per 10000 ms across all callbacks sharing
        // ApiRequests' timestamp. If the last report was at t=1000 and this failure comes at
        // t=5000, then 4000 < 10000 and it is dropped without a message.
        if ((System.currentTimeMillis() - ApiRequests.getLastClickTimeFailure()) < 10000) {
            return;
        }
        // The timestamp moves only when a report goes out. Failures at 0, 4, 8 and 12 s therefore
        // give reports at 0 and 12 s only.
        ApiRequests.setLastClickTimeFailure(System.currentTimeMillis());
        Log.e(tag, "onFailure: " + e.getMessage() + ";time:" + System.currentTimeMillis());
        String msg = context.getResources().getString(R.string.network_connect_error);
        CommonUtils.sendHandlerMessage(handler, msg, failCode);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int code = response.code();
        // The body can be read only once; each path below calls string() on it a single time.
        ResponseBody body = response.body();

        // Only status 200 gets the full code mapping; any other status goes to the shorter session
        // check at the end.
        if (code == 200) {
            String result = "";
            try {
                // getString on the parsed object throws when a key is absent, so a body without
                // "code" lands in the catch and becomes json_parse_error.
                result = body.string();
                JSONObject jsonObject = new JSONObject(result);
                final String codeStr = jsonObject.getString("code");
                if ("0".equals(codeStr)) {
                    // Success forwards the entire body text, so receivers must parse it again
                    // themselves.
                    CommonUtils.sendHandlerMessage(handler, result, successCode);
                } else if ("901000110007".equals(codeStr)) {
                    // The code itself is sent as the message text, letting the receiver match on
                    // it.
                    CommonUtils.sendHandlerMessage(handler, codeStr, failCode);
                } else if (codeStr != null && codeStr.equals("000000000008")
                        || (codeStr.equals("100009"))
                        || (codeStr.equals("000000000010")) ||
                        (codeStr.equals("100012"))) {
                    // Session-ending codes send login_txt_login_out with the fixed code 10000123
                    // rather than failCode.
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_login_out), 10000123);
                } else if (codeStr.equals("000000000011")) {
                    Log.e("到这", "daozhedanidandenglu1");
                    // Token expiry also uses 10000123 and differs from the branch above only in
                    // its text.
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_token_expired), 10000123);
                } else {
                    // From here on, both "result" and "msg" must be present; if either is missing,
                    // the catch sends json_parse_error. That also holds for "100011", which is not
                    // in the first session list and reaches this block.
                    String resultCode = jsonObject.getString("result");
                    String message = jsonObject.getString("msg");
                    Log.e(tag, "code == " + codeStr);
                    if ("901000010004".equals(codeStr)) {
                        CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.return_error_txt_no_admin_not_add), failCode);
                    } else if ("901000020004".equals(codeStr) || "901000040004".equals(codeStr))
                    {
                        String error = "";
                        if (resultCode == null || "".equals(resultCode)) {
                            CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.return_error_txt_no_admin_not_add), failCode);
                        } else {
                            // Example: a "result" of "R1" gives the has_main_user text, then "R1",
                            // then the unadd_rf text, joined without separators.
                            error = context.getResources().getString(R.string.return_error_txt_has_main_user) + resultCode + context.getResources().getString(R.string.return_error_txt_unadd_rf);
                            CommonUtils.sendHandlerMessage(handler, error, failCode);
                        }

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
                        // Like "901000110007", the raw code is the text, so the receiver can
                        // branch on it.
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
                        // The text is strLora, then the server's "result", then the Wi-Fi text,
                        // with nothing between them.
                        CommonUtils.sendHandlerMessage(handler, strLora + resultCode + strWifi, failCode);
                    } else if ("901000170003".equals(codeStr)) {
                        // The server time is asked for, and the server's "msg" is sent as a failure.
                        ServerTimeUtils.requestServerTime(context);
                        CommonUtils.sendHandlerMessage(handler, message, failCode);
                    }
                    else {
                        // ToastAndStatusSteps.serverCodeText is asked for a local text for the
                        // code; a null or empty answer falls back to the server's "msg".
                        String serviceErrorMessage = android.support.v4.media.session.ToastAndStatusSteps.serverCodeText(context, codeStr);
                        if (serviceErrorMessage != null && !"".equals(serviceErrorMessage))
                            CommonUtils.sendHandlerMessage(handler, serviceErrorMessage, failCode);
                        else
                            CommonUtils.sendHandlerMessage(handler, message, failCode);                    }
                }
            } catch (Exception e) {
                // JSON errors, missing keys and body read failures on the 200 path all end here.
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), tag);
                try {
                    // The send is wrapped again, so a failure while building the error text is
                    // only printed and does not escape into OkHttp.
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.json_parse_error), failCode);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            // On a non-200 status the body is still parsed, since session errors can arrive with
            // an error status.
            String errCode = "";
            try {
                String re = body.string();
                JSONObject jsonObject = new JSONObject(re);
                errCode = jsonObject.getString("code");
                // Here "100011" is in the login-out list directly, and no "result" or "msg" is
                // needed.
                if (errCode != null && errCode.equals("000000000008")
                        || (errCode.equals("100009"))
                        || (errCode.equals("000000000010")) ||
                        (errCode.equals("100011")) || (errCode.equals("100012"))) {
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_login_out), 10000123);
                } else if (errCode.equals("000000000011")) {
                    Log.e("到这", "daozhedanidandenglu1");
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_token_expired), 10000123);
                } else {
                    // Any other code on a non-200 status is shown as a network error, whatever the
                    // server's text says.
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.network_connect_error), failCode);

                }
            } catch (Exception e) {
                try {
                    // A non-200 body that cannot be read or is not JSON is also reported as a
                    // network error.
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.network_connect_error), failCode);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
