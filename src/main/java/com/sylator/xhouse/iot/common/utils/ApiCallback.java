/*
 * Turns OkHttp call results into Handler messages. On HTTP 200 the JSON body's "code" and "msg"
 * are read. Code "0" forwards the raw body with the success what-code. Session codes send a
 * localized text with what-code 10000123, and every other outcome sends error text with the fail
 * what-code. Transport failures share one timestamp in ApiRequests, so across all callbacks at
 * most one network error is reported per 10 seconds.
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

public final class ApiCallback implements Callback {

    final String tag;
    final Context context;
    final Handler handler;
    /**
     * The what-code sent with error text; success is the what-code sent with the raw body on code
     * "0".
     */
    final int fail;
    final int success;

    public ApiCallback(int fail, int success, Context context, Handler handler, String tag) {
        this.tag = tag;
        this.context = context;
        this.handler = handler;
        this.fail = fail;
        this.success = success;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e(tag, "onFailure000: "+e.getMessage());
        // Without a Context no error string can be loaded, so the failure is only logged.
        if (context == null) {
            return;
        }
        e.printStackTrace();
        Log.e(tag, "onFailure: "+e.getMessage());
        // The timestamp is read and written through static ApiRequests calls, so any callback's
        // report restarts the window. For example, a second failure 3000 ms after a report sends
        // nothing.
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
        // Only a 200 reply is checked for success; any other status goes to the branch that looks
        // only for session codes.
        if (response.code() == 200) {
            try {
                // The body is read once into responseStr, which is reused both for the log and as
                // the success payload.
                String responseStr = responseBody.string();
                JSONObject resultObj = new JSONObject(responseStr);
                Log.e("bodys", responseStr);
                // getString throws when "code" or "msg" is missing, which lands in the catch and
                // sends json_parse_error.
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

                } else if (code.equals("901000120001") || code.equals("901000120002")) {
                    // Both codes send the is_register text through the fail what-code.
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.is_register), fail);
                } else if ("901000170003".equals(code)) {
                    // This code requests the server time and sends the server's msg as a failure.
                    ServerTimeUtils.requestServerTime(context);
                    CommonUtils.sendHandlerMessage(handler, msg, fail);
                } else {
                    Log.e(tag, "code == " + code);
                    // Other codes are mapped to local text. When the mapping gives null or "", the
                    // server's msg is sent instead.
                    String codeString = android.support.v4.media.session.ToastAndStatusSteps.serverCodeText(context, code);
                    if (codeString == null || "".equals(codeString)) {
                        codeString = msg;
                    }
                    CommonUtils.sendHandlerMessage(handler, codeString, fail);
                }
            } catch (Exception e) {
                // Any read or parse error in the 200 branch, including a missing key, reports
                // json_parse_error.
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), tag);
                CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.json_parse_error), fail);
            }
        } else {
            try {
                Log.e(" responsecode", "" + response.code());
                // The error body is parsed only to spot session codes. Every other code, and any
                // parse failure, reports network_connect_error.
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
