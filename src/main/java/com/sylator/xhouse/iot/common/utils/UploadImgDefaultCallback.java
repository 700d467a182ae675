/*
 * Handles OkHttp results for image uploads and turns each into one handler message through
 * CommonUtils.sendHandlerMessage. The failure and success codes are fixed in the constructor. On
 * HTTP 200 with code "0", only the JSON "result" field is forwarded. Session codes send a
 * localized text with 10000123, and other codes send a local or server text with failCode. Network
 * failures share the 10000 ms report throttle kept in ApiRequests.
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
 * 上传图片回调，失败/成功消息固定为 19/18
 */
public final class UploadImgDefaultCallback implements Callback {
    final Handler handler;
    final int failCode;
    final int successCode;
    final Context context;
    /**
     * Takes no codes: every handler given to this class must act on 19 for failures and 18 for
     * success.
     */
    public UploadImgDefaultCallback(Context context, Handler handler) {
        this.handler = handler;
        this.context = context;
        this.failCode = 19;
        this.successCode = 18;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        // Logged before the throttle check, so even dropped failures appear in the log.
        Log.e("uploadImgReturnUrl", "Exception: " + e.getMessage());
        // Reports at most once per 10000 ms through ApiRequests' shared timestamp: 6000 ms after
        // the last report, this is dropped; 11000 ms after it, this is sent.
        if ((System.currentTimeMillis() - ApiRequests.getLastClickTimeFailure()) < 10000) {
            return;
        }
        ApiRequests.setLastClickTimeFailure(System.currentTimeMillis());
        String msg = context.getResources().getString(R.string.network_connect_error);
        CommonUtils.sendHandlerMessage(handler, msg, failCode);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int code = response.code();
        ResponseBody body = response.body();

        if (code == 200) {
            String result = "";
            try {
                String resultbody = body.string();
                Log.e("resultbody", resultbody);
                JSONObject jsonObject = new JSONObject(resultbody);
                String respCode = jsonObject.getString("code");
                // "msg" is read only for codes other than "0"; a missing "msg" there ends as
                // json_parse_error.
                String msg = "0".equals(respCode) ? null : jsonObject.getString("msg");
                if ("0".equals(respCode)) {
                    // Only "result" is sent; a success body without it throws and becomes
                    // json_parse_error.
                    result = jsonObject.getString("result");
                    CommonUtils.sendHandlerMessage(handler, result, successCode);
                } else if ((respCode.equals("000000000008")) || (respCode.equals("100009"))
                        || (respCode.equals("000000000010")) || (respCode.equals("100011"))
                        || (respCode.equals("100012"))) {
                    // Session-ending codes send the login-out text with 10000123 instead of 19.
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_login_out), 10000123);
                } else if (respCode.equals("000000000011")) {
                    Log.e("到这", "daozhedanidandenglu1");
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_token_expired), 10000123);
                } else {
                    Log.e("uploadImgReturnUrl", "code: " + respCode);
                    String serviceErrorMessage = android.support.v4.media.session.ToastAndStatusSteps.serverCodeText(context, respCode);
                    // A non-empty local text from serverCodeText wins; otherwise the server's
                    // "msg" read above is used.
                    String finalMsg = serviceErrorMessage!= null && !"".equals(serviceErrorMessage) ? serviceErrorMessage:msg;
                    CommonUtils.sendHandlerMessage(handler, finalMsg, failCode);
                }
            } catch (Exception e) {
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), "uploadImgReturnUrl");
                // Any exception on the 200 path, including a missing "code", ends as
                // json_parse_error with code 19.
                CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.json_parse_error), failCode);
            }
        } else
        {
            String errCode;
            try {
                String resultbody = body.string();
                // The raw error body is logged before parsing, so even non-JSON replies are
                // recorded.
                Log.e("uploadImgReturnUrl", "Exception===: " + resultbody);
                JSONObject jsonObject = new JSONObject(resultbody);
                errCode = jsonObject.getString("code");
                Log.e("uploadImgReturnUrl", "errCode=: " + errCode);
                // On error statuses, these session codes still send the login-out text with
                // 10000123.
                if (errCode != null && errCode.equals("000000000008")
                        || (errCode.equals("100009"))
                        || (errCode.equals("000000000010")) ||
                        (errCode.equals("100011")) || (errCode.equals("100012"))) {
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_login_out), 10000123);
                } else if (errCode.equals("000000000011")) {
                    Log.e("到这", "daozhedanidandenglu1");
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.login_txt_token_expired), 10000123);
                } else {
                    // Any other error status is reported as a network error, whatever the body
                    // says.
                    CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.network_connect_error), failCode);
                }
            } catch (Exception e) {
                Log.e("uploadImgReturnUrl", "Exception=: " + e.toString());
                // A body that cannot be read or parsed gives the same network error.
                CommonUtils.sendHandlerMessage(handler, context.getResources().getString(R.string.network_connect_error), failCode);
            }
        }
    }

}
