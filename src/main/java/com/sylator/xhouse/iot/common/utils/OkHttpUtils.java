/*
 * Turns app actions on devices, accounts, scenes, groups, cameras and alarms into POST requests
 * that carry signature headers, sends them to one configurable server, and routes each reply back
 * to a screen through an Android Handler. Nearly every public method only assembles a JSON body
 * and hands it, with a path relative to AppConstants.currentHttpIP, to requestPostBodyByJson, or
 * to requestPostUnToken for login, verification and app-version calls made before a token exists.
 * Both senders attach headers from getRequest or getRequestToken and read the reply's "code" field
 * on an OkHttp worker thread. The two static fields are the only shared state: together they
 * reject repeated sends within 500 ms across every throttled method at once. The three itc methods
 * skip the Handler and pass OkHttp's raw outcome to a HttpResponseCallback.
 */
package com.sylator.xhouse.iot.common.utils;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import app.constants.AppConstants;
import com.sylator.xhouse.iot.common.Constant;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import android.text.TextUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.GroupDeviceInfo;
import java.util.List;
import org.json.JSONArray;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDeviceKeyVo;
import android.app.Activity;
import android.content.SharedPreferences;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.common.callback.HttpResponseCallback;
import com.sylator.xhouse.iot.entity.RfSensorVo;
import com.google.gson.Gson;
import java.util.Map;

/**
 * Static helpers that build signed request headers, post JSON or multipart bodies asynchronously,
 * and report every outcome through a Handler. The message is the raw reply text with what =
 * success, a text with what = fail, or a session text with what = 100.
 *
 * Static wrappers that each build one JSON body and pass it, with a relative endpoint path, to
 * requestPostBodyByJson. Every method catches any Exception thrown while building the body or by
 * the request call and only prints it. None of them posts to mHandler itself; success and fail are
 * passed through unchanged. Android's JSONObject.put removes the key when the value is null, so a
 * null id simply drops out of the body.
 *
 * Builds JSON bodies and hands each one to requestPostBodyByJson with a relative endpoint path,
 * the caller's handler, and the caller's success and fail codes. The first id argument always goes
 * to that call; any second user id goes into the body. Unless a method says otherwise, an
 * exception while building or posting is only printed, so the handler gets no message for it.
 *
 * Static helpers that build JSON request bodies for device and wifi/GSM/RF operations and
 * hand them to the shared POST sender. The last click time and code are kept so repeated
 * sends can be throttled.
 *
 * Static helpers with no instance state apart from the GSM throttle time. Each one builds a single
 * JSON request body and passes it to requestPostBodyByJson together with its path, the token, the
 * handler and the two result codes.
 *
 * Static helpers that each build one JSON body and post it to a relative endpoint. The result is
 * delivered to the given Handler under resultCode, or under the error code on failure, and tag is
 * passed through to the request helper unchanged.
 *
 * Request builders: each method packs its arguments into a JSON body and posts it to one endpoint
 * through requestPostBodyByJson.
 *
 * OkHttpclient工具类
 */
public class OkHttpUtils {
    /**
     * Wall-clock milliseconds of the last send that passed a throttle check. isFastClick and the
     * four send...Code methods (sendRfZigbeeCode, sendWifiCode, sendWifiAndGsmCode, sendGsmCode)
     * all read and write it, so one accepted action opens a 500 ms window that blocks the
     * throttled methods of every kind. It starts at 0, so the first throttled call in a process
     * always passes.
     */
    private static long lastClickTime;  //上一次操作的时间
    /**
     * Text form of the propertyValue from the last accepted sendWifiCode or sendWifiAndGsmCode
     * call. Those two reject a repeat only when the new code text equals this one. It is null
     * until one of them runs, and TextUtils.equals then returns false for any non-null code, so
     * nothing is blocked on the first send.
     */
    private static String lastClickWificode;


    /**
     * Builds headers for calls made without a session: fixed tenant and platform codes, a fresh
     * time stamp, the app type, an optional language tag and a signature. The caller adds url and
     * body. requestPostUnToken is the only caller in this class.
     */
    public static Request.Builder getRequest() {

        // Read once so that the timestamp header and the value handed to getSignature are the same
        // number; the server can only match the signature against the stamp it receives.
        long timeStamp = CryptoUtils.getTimeStamp();

        // A new builder on every call matters because addHeader appends rather than replaces;
        // reusing one builder would send duplicate timestamp and signature headers.
        Request.Builder builder = new Request.Builder();
        builder.addHeader("saasCode", "JUJIANG");
        builder.addHeader("platformCode", "sylator");

        builder.addHeader("timestamp", timeStamp + "");

        builder.addHeader("appType", "android");

        // Language type 1 sends l=EN and type 2 sends l=ZH. Any other value from MultiLanguageUtil
        // leaves the l header out entirely.
        if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
            builder.addHeader("l", "EN");
        } else if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
            builder.addHeader("l", "ZH");
        }
        // getSignature receives only the time stamp; neither user id nor token is part of its
        // input, here or in getRequestToken.
        String signature = CryptoUtils.getSignature(timeStamp);
        builder.addHeader("signature", signature);


        return builder;
    }

    /**
     * Same headers as getRequest plus userId, token and phoneTime. Every session-bound request in
     * this class uses it, including the itc callback variants and the multipart image upload.
     */
    public static Request.Builder getRequestToken(Long userId, String token) {

        long timeStamp = CryptoUtils.getTimeStamp();

        Request.Builder builder = new Request.Builder();

        builder.addHeader("saasCode", "JUJIANG");
        builder.addHeader("platformCode", "sylator");
        // Concatenation with "" turns a null Long into the text "null", so a missing user id is
        // sent as that word rather than failing here.
        builder.addHeader("userId", userId + "");
        builder.addHeader("token", token);
        builder.addHeader("appType", "android");
        builder.addHeader("timestamp", timeStamp + "");
        if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
            builder.addHeader("l", "EN");
        } else if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
            builder.addHeader("l", "ZH");
        }

        // phoneTime comes from a separate CryptoUtils.getCurrentTime call and is not passed to
        // getSignature; only the stamp read above is signed.
        builder.addHeader("phoneTime", CryptoUtils.getCurrentTime() + "");
        String signature = CryptoUtils.getSignature(timeStamp);
        builder.addHeader("signature", signature);

        Log.e("timestamp", timeStamp + "");
        Log.e("phoneTime", CryptoUtils.getCurrentTime() + "");
        Log.e("signature", CryptoUtils.getSignature(timeStamp) + "");
        Log.e("platformCode", "sylator");
        Log.e("saasCode", "JUJIANG");
        Log.e("userId", userId + "");
        Log.e("l", "ZH");

        return builder;
    }

    /**
     * Joins base and path by plain concatenation with no separator, so "group/addGroup" is
     * appended directly after the base text. Every path in this class is written without a leading
     * slash, which leaves any slash to the base address.
     */
    public static String getHttpUrl(String urlIp, String path) {
        String httpUrl = urlIp + path;
        return httpUrl;
    }


    /**
     * Posts a JSON string without user id or token headers and reports the outcome to mHandler
     * from OkHttp's callback thread; the Handler's looper decides where the UI work then runs.
     * Each call builds its own OkHttpClient with a 20 s read timeout, so calls share no connection
     * pool or settings. Callers pass their own success and fail codes; session problems arrive
     * under the fixed what = 100 instead.
     */
    public static void requestPostUnToken(final Handler mHandler, final Context mContext, String path, final int success, final int fail, String body, final String TAG) {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // FormBody.create resolves to the inherited static RequestBody.create, so the body is the
        // raw JSON text labelled application/json, not form-encoded fields.
        RequestBody mBody = FormBody.create(JSON, body);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the read timeout is changed; connect and write timeouts stay at OkHttp's defaults.
        builder.readTimeout(20, TimeUnit.SECONDS);

        // When SSLContextUtil returns no context the default socket factory stays in place, but
        // the hostname verifier below is still installed.
        SSLContext sslContext = SSLContextUtil.getDefaultSLLContext();
        if (sslContext != null) {
            builder.sslSocketFactory(sslContext.getSocketFactory(), SSLContextUtil.trustManager);
        }
        // Installed in both cases, so host name checks follow SSLContextUtil.HOSTNAME_VERIFIER
        // whether or not a custom socket factory was set.
        builder.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER);

        OkHttpClient mOkHttpClient = builder.build();

        String httpUrl = getHttpUrl(AppConstants.currentHttpIP, path);

        Log.d(TAG, "request-urlUpLoad: " + httpUrl);


        // Headers are generated here, per call, so every request sent through this method carries
        // a fresh time stamp and signature.
        Request request = getRequest().url(httpUrl).post(mBody).build();

        Call call = mOkHttpClient.newCall(request);

        Log.d(TAG, "request-head: " + request.toString());

        // enqueue returns at once. Later exactly one of onFailure or onResponse runs on an OkHttp
        // worker thread, and each branch below ends by handing one message to mHandler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                // A failure whose message is null or "null" still sends the network error text
                // to mHandler with the fail code.
                if (e.getMessage() == null || "null".equals(e.getMessage())) {
                    call.request();
                    Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.network_connect_error), fail);
                } else {
                    // Whatever network type NetworkUtil reports, both branches send the same
                    // network_connect_error text under fail, so the message does not tell an
                    // offline phone apart from other transport errors.
                    int netWorkState = NetworkUtil.getNetworkType(mContext);
                    if (netWorkState == -1) {
                        Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.network_connect_error), fail);
                    } else {
                        Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.network_connect_error), fail);
                    }
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e(" responsecode", "" + response.code());

                // Only HTTP 200 lets the JSON code decide between success and error. Other
                // statuses go to the else branch, which still parses the body for session codes.
                if (response != null && response.code() == 200) {
                    ResponseBody body = response.body();
                    String errCode = null;
                    try {
                        // string() reads and closes the body stream, so the text is kept in result
                        // and reused for logging, parsing and the success message; a second read
                        // would fail.
                        String result = body.string();
                        JSONObject jsonObject = new JSONObject(result);
                        Log.e("bodys", result);
                        errCode = jsonObject.getString("code");
                        // msg is read before the code is checked, so even a "0" reply without a
                        // msg key throws here and reaches the catch, which reports
                        // json_parse_error instead of success.
                        String msg = jsonObject.getString("msg");

                        // On code "0" the whole reply text, not just one field, is passed with the
                        // success code; callers parse it again themselves.
                        if ("0".equals(errCode)) {
                            Log.e("daozhe", "daozhe。。。");
                            Utils.sendHandlerMsg(mHandler, result, success);
                        } else if (errCode != null && errCode.equals("000000000008")||errCode.equals("100009")||errCode.equals("000000000010")||errCode.equals("100012")) {
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_login_out), 100);
                        } else if (errCode.equals("000000000011")) {
                            Log.e("到这", "daozhedanidandenglu1");
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_token_expired), 100);
                        } else {
                            Log.e(TAG, "code == " + errCode);
                            // For any other code the text comes from
                            // Constant.toastErrorByServiceCode; when that is null or empty the
                            // server's own msg is sent instead. Example: an unmapped code with msg
                            // "x" delivers "x" under fail.
                            String serviceErrorStr = Constant.toastErrorByServiceCode(mContext, errCode);
                            if(serviceErrorStr==null||"".equals(serviceErrorStr)){
                                serviceErrorStr = msg;
                            }
                            Utils.sendHandlerMsg(mHandler, serviceErrorStr, fail);
                        }


                    } catch (Exception e) {
                        // Reached when the body is not JSON or lacks code or msg. Only the generic
                        // parse-error text is sent; the raw reply appears in the log only if it
                        // was parsed far enough to be logged.
                        Log.e(TAG, "Exception: " + e.getMessage());
                        Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.json_parse_error), fail);

                    }
                } else {
                    // A non-200 status whose body carries one of the listed session codes still
                    // logs the user out, exactly as a 200 reply would.
                    try {
                        Log.e(" responsecode", "" + response.code());
                        ResponseBody body = response.body();
                        String errCode = null;
                        JSONObject jsonObject = new JSONObject(body.string());
                        errCode = jsonObject.getString("code");
                        if (errCode != null && errCode.equals("000000000008")||errCode.equals("100009")||errCode.equals("000000000010")||errCode.equals("100012")) {
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_login_out), 100);
                        } else if (errCode.equals("000000000011")) {
                            Log.e("到这", "daozhedanidandenglu1");
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_token_expired), 100);
                        } else {
                            // Any other code in a non-200 reply, even one with a msg, is reported
                            // as network_connect_error; the server's text is not shown.
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.network_connect_error), fail);
                        }
                    } catch (Exception e) {
                        // A non-200 reply whose body is not JSON, or has no code, ends here with
                        // service_connect_error.
                        Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.service_connect_error), fail);
                    }
                }
            }
        });
    }


    /**
     * Central sender for session-bound calls: posts body to the base address plus path with
     * getRequestToken headers and turns the reply into one Handler message. Compared with
     * requestPostUnToken it maps many more server codes to localized texts, and in both catch
     * blocks it wraps the resource lookup and send in a further try, so a failure there is printed
     * instead of escaping the OkHttp callback.
     */
    public static void requestPostBodyByJson(final Long userId, final String token, final Handler mHandler, final Context mContext,
                                             String path, final int success, final int fail, String body, final String TAG) {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody mBody = FormBody.create(JSON, body);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(20, TimeUnit.SECONDS);

        SSLContext sslContext = SSLContextUtil.getDefaultSLLContext();
        if (sslContext != null) {
            builder.sslSocketFactory(sslContext.getSocketFactory(), SSLContextUtil.trustManager);
        }
        builder.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER);

        OkHttpClient mOkHttpClient = builder.build();


        String httpUrl = getHttpUrl(AppConstants.currentHttpIP, path);

        Log.d(TAG, "request-content: " + body);


        // startTime is captured in the callback so that the response log line can be matched to
        // the request's start when several calls run at once.
        final long startTime = System.currentTimeMillis();
        Log.d(TAG, "request-urlUpLoad: " + httpUrl + ";startTime == " + startTime);

        // userId and token always go into headers here; whether they also appear in the JSON body
        // depends on the wrapper that built it.
        Request request = getRequestToken(userId, token).url(httpUrl).post(mBody).build();

        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage() + ";time:" + System.currentTimeMillis());
                // Unlike requestPostUnToken, no network type check is made: every transport
                // failure, including a read that exceeds the 20 s limit, sends
                // network_connect_error under fail.
                if (e.getMessage() == null || "null".equals(e.getMessage())) {
                    call.request();
                }
                Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.network_connect_error), fail);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null && response.code() == 200) {
                    ResponseBody body = response.body();
                    String errCode = null;
                    try {
                        String result = body.string();
                        Log.d(TAG, "onResponse: " + result + ";startTime==" + startTime);
                        JSONObject jsonObject = new JSONObject(result);
                        // Android's getString also converts a numeric value to text, so a reply
                        // with code 0 or "0" both match the success check below.
                        errCode = jsonObject.getString("code");
                        // Success passes the unparsed reply text; unlike requestPostUnToken, this
                        // path does not need a msg key.
                        if ("0".equals(errCode)) {

                            Utils.sendHandlerMsg(mHandler, result, success);
                        } else if ("901000110007".equals(errCode)) {
                            Utils.sendHandlerMsg(mHandler, errCode, fail);
                        } else if (errCode != null && errCode.equals("000000000008")||errCode.equals("100009")||errCode.equals("000000000010")||errCode.equals("100012")) {
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_login_out), 100);
                        } else if (errCode.equals("000000000011")) {
                            Log.e("到这", "daozhedanidandenglu1");
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_token_expired), 100);
                        } else {
                            // result and msg are both read before any branching, so an error reply
                            // missing either key throws and ends in the json_parse_error catch,
                            // even for codes that have their own text below.
                            String resultStr = jsonObject.getString("result");
                            String getMag = jsonObject.getString("msg");
                               Log.e(TAG, "code == " + errCode);
                            String serviceErrorStr = "";
                            if ("901000010004".equals(errCode)) {
                                Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.return_error_txt_no_admin_not_add), fail);
                            }else if ("901000020004".equals(errCode) || "901000040004".equals(errCode)) {
                                // With an empty result the no-admin text is sent by the send
                                // after this if.
                                if ( resultStr!=null&&! "".equals(resultStr)) {
                                    // Worked case: result "A1" produces the has_main_user text,
                                    // then "A1", then the unadd_rf text, joined with nothing in
                                    // between.
                                    serviceErrorStr = mContext.getResources().getString(R.string.return_error_txt_has_main_user) + resultStr + mContext.getResources().getString(R.string.return_error_txt_unadd_rf);
                                }else{
                                    serviceErrorStr = mContext.getResources().getString(R.string.return_error_txt_no_admin_not_add);
                                }

                                Utils.sendHandlerMsg(mHandler, serviceErrorStr, fail);
                            } else if ("901000010004".equals(errCode)) {
                                try{
                                    Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.return_error_txt_no_admin_not_add), fail);
                                    Utils.sendHandlerMsg(mHandler,  "", fail);
                                }catch (Exception ex){
                                    Utils.sendHandlerMsg(mHandler,  ""+getMag, fail);

                                }
                            } else if ("901000050004".equals(errCode)) {
                                // 901000050004 joins two resource strings directly, with no
                                // separator.
                                serviceErrorStr = mContext.getResources().getString(R.string.return_error_txt_bluetooth_added_ple) + mContext.getResources().getString(R.string.return_error_txt_bluetooth_share_add);
                                Utils.sendHandlerMsg(mHandler, serviceErrorStr, fail);
                            }
                            else if ("901000010004".equals(errCode) || "1612301".equals(errCode) ) {
                                try{
                                    Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.return_error_txt_no_admin_not_add), fail);
                                }catch (Exception ex){
                                    Utils.sendHandlerMsg(mHandler,  ""+getMag, fail);
                                }
                            } else if ("168701".equals(errCode)) {
                                // 168701 sends the NB added text immediately followed by the
                                // not_add text.
                                String notAddStr = mContext.getResources().getString(R.string.return_error_txt_nb_device_added) + mContext.getResources().getString(R.string.return_error_txt_nb_device_added_not_add);
                                Utils.sendHandlerMsg(mHandler, notAddStr, fail);
                            } else if ("901000030001".equals(errCode)) {
                                // Like 901000110007, 901000030001 is passed as its own code string
                                // so the caller can act on that exact value.
                                Utils.sendHandlerMsg(mHandler, "901000030001", fail);
                            }
                            else if (errCode != null && errCode.equals("000000000008")||errCode.equals("100009")||errCode.equals("000000000010")||errCode.equals("100011")||errCode.equals("100012")||errCode.equals("000000000011")) {
                                Log.e("到这", "daozhedanidandenglu1");
                                Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_login_out), 100);
                            }
                            else if (errCode != null && errCode.equals("901000020015")) {
                                // 901000020015 places the reply's result text between two resource
                                // strings; result "H1" gives the lora host text, "H1", then the
                                // not_add text.
                                String notAddStr = mContext.getResources().getString(R.string.return_error_txt_lora_device_added_by_host) + resultStr + mContext.getResources().getString(R.string.return_error_txt_nb_device_added_not_add);
                                Utils.sendHandlerMsg(mHandler, notAddStr, fail);
                            } else {
                                // Fallback for unmapped codes, same rule as in requestPostUnToken:
                                // the mapped text when there is one, otherwise the server's msg.
                                serviceErrorStr = Constant.toastErrorByServiceCode(mContext, errCode);
                                if(serviceErrorStr==null||"".equals(serviceErrorStr)){
                                    serviceErrorStr = getMag;
                                }
                                Utils.sendHandlerMsg(mHandler, serviceErrorStr, fail);
                            }

                        }

                    } catch (Exception e) {
                        Log.e(TAG, "Exception: " + e.getMessage());
                        // The nested try keeps a failing resource lookup or send from escaping
                        // onResponse; such a failure is only printed, and the handler then
                        // receives nothing.
                        try {
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.json_parse_error), fail);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }
                } else {
                    try {
                        ResponseBody body = response.body();
                        String errCode = null;
                        String result = body.string();
                        JSONObject jsonObject1 = new JSONObject(result);
                        Log.d(TAG, "onResponse: " + result);
                        errCode = jsonObject1.getString("code");
                        // In the non-200 path 100011 is already in the first list, so it and the
                        // other listed codes send login_out under what = 100.
                        if (errCode != null && errCode.equals("000000000008")||errCode.equals("100009")||errCode.equals("000000000010")||errCode.equals("100011")||errCode.equals("100012")) {
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_login_out), 100);
                        } else if (errCode.equals("000000000011")) {
                            Log.e("到这", "daozhedanidandenglu1");
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_token_expired), 100);
                        } else {
                            // Other codes in a non-200 reply are reported as network_connect_error
                            // regardless of the reply's msg.
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.network_connect_error), fail);

                        }
                    } catch (Exception e) {
                        try {
                            Log.d(TAG, "onResponse: " + e.getMessage());
                            // A non-JSON error body, or one without a code, lands here with
                            // service_connect_error.
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.service_connect_error), fail);
                        } catch (Exception e1) {

                            e1.printStackTrace();
                        }

                    }

                }
            }
        });
    }


    /**
     * Uploads the local file at path as a multipart form to the fixed uploadImg endpoint with
     * session headers. On success the handler receives only the reply's result field, the uploaded
     * image URL, instead of the whole reply. The file is not checked first; if it cannot be read,
     * the IOException raised while OkHttp writes the body arrives through onFailure.
     */
    public static void uploadImgReturnUrl(final Long userId, final String token, final Context mContext, final Handler mHandler, String path, final int success, final int fail) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(path);
        // The part is named img, carries the file's own name, and is typed with
        // AppConstants.MEDIA_TYPE_PNG whatever the file's real format.
        multipartBuilder.addFormDataPart("img", file.getName(), RequestBody.create(AppConstants.MEDIA_TYPE_PNG, file));

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(20, TimeUnit.SECONDS);

        SSLContext sslContext = SSLContextUtil.getDefaultSLLContext();
        if (sslContext != null) {
            builder.sslSocketFactory(sslContext.getSocketFactory(), SSLContextUtil.trustManager);
        }
        builder.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER);

        OkHttpClient mOkHttpClient = builder.build();

        // Here path is a file on the device, not an endpoint; the endpoint is the literal
        // "uploadImg".
        String httpUrl = getHttpUrl(AppConstants.currentHttpIP, "uploadImg");

        Log.d("uploadImgReturnUrl", "request-path: " + path);
        Log.d("uploadImgReturnUrl", "request-urlUpLoad: " + httpUrl);

        MultipartBody mBody = multipartBuilder.build();

        Request request = getRequestToken(userId, token).url(httpUrl).post(mBody).build();

        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.e("uploadImgReturnUrl", "Exception: " + e.getMessage());
                Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.network_connect_error), fail);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null && response.code() == 200) {
                    ResponseBody body = response.body();
                    try {
                        String result = body.string();
                        Log.e("resultbody", result);
                        JSONObject jsonObject = new JSONObject(result);
                        String errCode = jsonObject.getString("code");
                        // "msg" is read only for codes other than "0"; a missing "msg" there is
                        // reported as json_parse_error.
                        String msg = "0".equals(errCode) ? null : jsonObject.getString("msg");
                        if ("0".equals(errCode)) {
                            // the uploaded image's url
                            String imgUrl = jsonObject.getString("result");
                            Utils.sendHandlerMsg(mHandler, imgUrl, success);
                        } else if (errCode.equals("000000000008")||errCode.equals("100009")||errCode.equals("000000000010")||errCode.equals("100011")||errCode.equals("100012")) {
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_login_out), 100);
                        } else if (errCode.equals("000000000011")) {
                            Log.e("到这", "daozhedanidandenglu1");
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_token_expired), 100);
                        } else {
                            Log.e("uploadImgReturnUrl", "code: " + errCode);
                            // Unmapped codes use toastErrorByServiceCode, falling back to the
                            // server msg read above.
                            String serviceErrorStr = Constant.toastErrorByServiceCode(mContext, errCode);
                            if(serviceErrorStr==null||"".equals(serviceErrorStr)){
                                serviceErrorStr = msg;
                            }
                            Utils.sendHandlerMsg(mHandler, serviceErrorStr, fail);
                        }
                    } catch (Exception e) {
                        Log.e("uploadImgReturnUrl", "Exception: " + e.getMessage());
                        Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.json_parse_error), fail);
                    }
                } else {
                    try {
                        ResponseBody body = response.body();
                        String result = body.string();
                        Log.e("uploadImgReturnUrl", "Exception===: " + result);
                        // The error body is parsed only for its code; a body that is not JSON ends
                        // in the catch with service_connect_error.
                        String errCode = new JSONObject(result).getString("code");
                        Log.e("uploadImgReturnUrl", "errCode=: " + errCode);
                        if (errCode != null && errCode.equals("000000000008")||errCode.equals("100009")||errCode.equals("000000000010")||errCode.equals("100011")||errCode.equals("100012")) {
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_login_out), 100);
                        } else if (errCode.equals("000000000011")) {
                            Log.e("到这", "daozhedanidandenglu1");
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_token_expired), 100);
                        } else {
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.network_connect_error), fail);
                        }
                    } catch (Exception e) {
                        Log.e("uploadImgReturnUrl", "Exception=: " + e.toString());
                        Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.service_connect_error), fail);
                    }
                }
            }
        });
    }


    /**
     * Builds the login body for either a third-party login or an account-and-password login and
     * sends it through requestPostUnToken, since no token exists yet. For loginType "THIRD" only
     * the third-party fields are sent; for any other type the key named by phoneOrEmail carries
     * the email argument's value, so phoneOrEmail "phone" sends {"phone": <email argument>}. A
     * null loginType throws at equals, is logged, and no message reaches the handler.
     */
    public static void userLogin(Context context, Handler handler, String loginType, String phoneOrEmail, String email, String password, String thirdNo,
                                 String thirdType, String thirdNickName, String thirdPhoto, int success, int fail, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("saasCode", "JUJIANG");
            jsonObject.put("type", loginType);
            String effectiveNickName = "";
            // The nickname falls back to thirdNo when the given one is null, empty or only
            // whitespace; a non-blank name is sent untrimmed.
            if (loginType.equals("THIRD")) {
                if (thirdNickName != null && !"".equals(thirdNickName.trim())) {
                    effectiveNickName = thirdNickName;
                } else {
                    effectiveNickName = thirdNo;
                }
                jsonObject.put("thirdNo", thirdNo);
                jsonObject.put("thirdType", thirdType);
                jsonObject.put("thirdNickName", effectiveNickName);
                jsonObject.put("thirdProfilePhoto", thirdPhoto);

            } else {
                jsonObject.put(phoneOrEmail, email);
                jsonObject.put("password", password);
            }
            // appType is sent in the body as "ANDROID", in addition to the lower-case appType
            // header that getRequest adds.
            jsonObject.put("appType", "ANDROID");
            String url = "clientUser/login";
            requestPostUnToken(handler, context, url, success, fail, jsonObject.toString(), TAG);

        } catch (Exception e) {
            Log.e("error1", e.toString());
            e.printStackTrace();
        }
    }


    /**
     * Verifies a code before login. The account key is whatever type names, codeType carries
     * content and verifyCode carries code. It is sent through requestPostUnToken, so no user
     * headers; a failure while building is only logged, and no message reaches the handler.
     */
    public static void checkVerifyCode(Context context, Handler handler, String value, String type, String content, String code, int success, int fail, String TAG) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("saasCode", "JUJIANG");
            jsonObject.put(type, value);
            jsonObject.put("codeType", content);
            jsonObject.put("verifyCode", code);

            String url = "verifyCode/checkVerifyCode";
            requestPostUnToken(handler, context, url, success, fail, jsonObject.toString(), TAG);

        } catch (Exception e) {
            Log.e("error1", e.toString());
            e.printStackTrace();
        }
    }



    /**
     * Registers an RF gateway: deviceId is sent as both rfHostNo and deviceNo, together with the
     * app language. Unlike most wrappers, a failure while building is also reported to the handler
     * under fail, with the exception message as text.
     */
    public static void addRfGatewayHost(Context context, Handler handler, Long userId, String token, String deviceId, int success, int fail, String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("saasCode", "JUJIANG");
            jsonObject.put("userId", userId);
            jsonObject.put("rfHostNo", deviceId);
            jsonObject.put("deviceNo", deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            Log.e("errorhttp11", jsonObject.toString());
            requestPostBodyByJson(userId, token, handler, context, "rfHost/addRfGatewayHost", success, fail, jsonObject.toString(), TAG);

        } catch (Exception e) {
            Log.e("errorhttp", e.toString());
            Utils.sendHandlerMsg(handler, e.getMessage().toString(), fail);
        }
    }

    /**
     * Paged query with a fixed page size of 20; pageIndex goes in as pageNo. The caller chooses
     * the endpoint path, so any endpoint that accepts deviceId, userId, pageSize and pageNo can be
     * queried through it.
     */
    public static void queryOperates(Context context, Long userId, Long deviceId, String token, int pageIndex, Handler handler, String path, int success, int fail, String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            jsonObject.put("pageSize", 20);
            jsonObject.put("pageNo", pageIndex);
            requestPostBodyByJson(userId, token, handler, context, path, success, fail, jsonObject.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same paged body as queryOperates, page size 20, and sends it to the caller's url
     * path.
     */
    public static void getRfRemoteControl(Context mContext, Long userId, Long deviceId, String token, int pageNo, Handler mHandler, String url, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("deviceId", deviceId);
            jsonBody.put("userId", userId);
            jsonBody.put("pageSize", 20);
            jsonBody.put("pageNo", pageNo);
            requestPostBodyByJson(userId, token, mHandler, mContext, url, success, fail, jsonBody.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only deviceId and userId to the caller's url path.
     */
    public static void getRfDeviceInfo(Context mContext, Long userId, Long deviceId, String token, Handler mHandler, String url, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("deviceId", deviceId);
            jsonBody.put("userId", userId);
            requestPostBodyByJson(userId, token, mHandler, mContext, url, success, fail, jsonBody.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the caller's ready-made JSON string through unchanged; nothing here checks that it is
     * valid JSON, so whatever text is given is what the server receives.
     */
    public static void shareRfDevices(Context mContext, Long userId, String token, String jsonBody, Handler mHandler, int success, int fail, String TAG) {


        try {
            requestPostBodyByJson(userId, token, mHandler, mContext, "rfHost/shareRfDevices", success, fail, jsonBody, TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also passes a caller-built JSON string through unchanged, to the RF host endpoint. The
     * overload with token before oldPrimaryUserId further down builds its own body for wifi
     * devices instead.
     */
    public static void changePrimaryUser(Context mContext, Long userId, String token, String jsonBody, Handler mHandler, int success, int fail, String TAG) {


        try {
            requestPostBodyByJson(userId, token, mHandler, mContext, "rfHost/changePrimaryUser", success, fail, jsonBody, TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询分组可选择的设备
     */
    public static void groupChooseDevice(Context mContext, Long userId, String token, Long groupId, Handler mHandler, int success, int fail, String TAG) {
        // Asks which devices can be chosen for groupId. A null groupId simply leaves the key out;
        // the request is still sent.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("groupId", groupId);
            jsonBody.put("userId", userId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "group/groupChooseDevices", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建分组
     */
    public static void addGroup(Context mContext, Long userId, String token, String groupName, String icon, String background, List<GroupDeviceInfo> groupDeviceInfoList, Handler mHandler, int success, int fail, String TAG) {
        // name, icon and background are sent as given. groupDevices is added only when the list
        // has entries, so a null or empty list omits the key rather than sending [].
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("name", groupName);
            jsonBody.put("icon", icon);
            jsonBody.put("background", background);
            if (groupDeviceInfoList != null && groupDeviceInfoList.size() > 0) {
                JSONArray groupDeviceInfoListJsonArray = new JSONArray();
                for (int i = 0; i < groupDeviceInfoList.size(); i++) {
                    JSONObject groupDeviceInfoListJson = new JSONObject();
                    // Each entry carries only the device id and type; no other GroupDeviceInfo
                    // field is sent.
                    groupDeviceInfoListJson.put("deviceId", groupDeviceInfoList.get(i).getId());
                    groupDeviceInfoListJson.put("deviceType", groupDeviceInfoList.get(i).getDeviceType());
                    groupDeviceInfoListJsonArray.put(groupDeviceInfoListJson);
                }
                jsonBody.put("groupDevices", groupDeviceInfoListJsonArray);
            }
            requestPostBodyByJson(userId, token, mHandler, mContext, "group/addGroup", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询分组信息
     */
    public static void queryGroups(Context mContext, Long userId, String token, Handler mHandler, int success, int fail, String TAG) {
        // Body holds only userId, which is also in the headers.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "group/queryGroups", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询分组设备
     */
    public static void queryGroupDevices(Context mContext, Long userId, String token, Long groupId, Handler mHandler, int success, int fail, String TAG) {
        // Lists the devices of one group, keyed by userId and groupId.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("groupId", groupId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "group/queryGroupDevices", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改分组信息
     */
    public static void modifyGroups(Context mContext, Long userId, String token, Long groupId, String groupName, String icon, String background, List<GroupDeviceInfo> groupDeviceInfoList, Handler mHandler, int success, int fail, String TAG) {
        // Same body as addGroup plus groupId; the groupDevices key follows the same rule and is
        // left out when the list is null or empty.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("groupId", groupId);
            jsonBody.put("name", groupName);
            jsonBody.put("icon", icon);
            jsonBody.put("background", background);
            if (groupDeviceInfoList != null && groupDeviceInfoList.size() > 0) {
                JSONArray groupDeviceInfoListJsonArray = new JSONArray();
                for (int i = 0; i < groupDeviceInfoList.size(); i++) {
                    JSONObject groupDeviceInfoListJson = new JSONObject();
                    groupDeviceInfoListJson.put("deviceId", groupDeviceInfoList.get(i).getId());
                    groupDeviceInfoListJson.put("deviceType", groupDeviceInfoList.get(i).getDeviceType());
                    groupDeviceInfoListJsonArray.put(groupDeviceInfoListJson);
                }
                jsonBody.put("groupDevices", groupDeviceInfoListJsonArray);
            }
            requestPostBodyByJson(userId, token, mHandler, mContext, "group/modifyGroups", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除分组信息
     */
    public static void deleteGroup(Context mContext, Long userId, String token, Long groupId, Handler mHandler, int success, int fail, String TAG) {
        // Deletes a whole group by userId and groupId; there is no throttle here.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("groupId", groupId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "group/deleteGroup", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除单个分组设备信息
     */
    public static void deleteGroupDevice(Context mContext, Long userId, String token, Long groupId, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        // Removes one device from one group; all three ids go into the body.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("groupId", groupId);
            jsonBody.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "group/deleteGroupDevice", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //region 智能场景

    /**
     * 查询场景列表
     */
    public static void queryScenes(Context mContext, Long userId, String token, Handler mHandler, int success, int fail, String TAG) {
        // Body holds only userId; the reply's scene list reaches the handler as raw text.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/queryScenes", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询指定场景可控制的所有设备
     */
    public static void sceneChooseDevices(Context mContext, Long userId, String token, Long hostId, Long sceneId, String sceneType, Handler mHandler, int success, int fail, String TAG) {
        // Optional filters: hostId and sceneId are sent only when non-null and non-zero, sceneType
        // only when non-empty. Example: hostId 0, sceneId 7, sceneType null sends userId, sceneId
        // 7 and language only.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            if (hostId != null && hostId != 0) {
                jsonBody.put("hostId", hostId);
            }
            if (sceneId != null && sceneId != 0) {
                jsonBody.put("sceneId", sceneId);
            }
            if (sceneType != null && !"".equals(sceneType)) {
                jsonBody.put("sceneType", sceneType);
            }
            jsonBody.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/sceneChooseDevices", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建场景
     */
    public static void addScene(Context mContext, Long userId, String token, String jsonBody, Handler mHandler, int success, int fail, String TAG) {

        // jsonBody is already a String, so toString returns it unchanged; a null jsonBody throws
        // there, is printed, and nothing is sent.
        try {
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/addScene", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取场景详情
     */
    public static void getSceneInfo(Context mContext, Long userId, String token, Long sceneId, Handler mHandler, int success, int fail, String TAG) {
        // sceneId is added only when non-null and non-zero; the app language is always sent.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            if (sceneId != null && sceneId != 0) {
                jsonBody.put("sceneId", sceneId);
            }
            jsonBody.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/getSceneInfo", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 编辑场景
     */
    public static void modifyScene(Context mContext, Long userId, String token, String jsonBody, Handler mHandler, int success, int fail, String TAG) {

        // Same passthrough as addScene, to the modify endpoint.
        try {
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/modifyScene", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 触发场景
     */
    public static void activeSceneControl(Context mContext, Long userId, String token, Long sceneId, Handler mHandler, int success, int fail, String TAG) {
        // Triggers one scene; the body names the user and the scene and nothing else.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("sceneId", sceneId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/activeSceneControl", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 禁用/启用场景
     */
    public static void enableOrDisableScene(Context mContext, Long userId, String token, Long sceneId, Handler mHandler, int success, int fail, String TAG) {
        // No target state is in the body, only userId and sceneId, so the resulting state is
        // chosen by the server.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("sceneId", sceneId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/enableOrDisableScene", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除场景
     */
    public static void deleteScene(Context mContext, Long userId, String token, Long sceneId, Handler mHandler, int success, int fail, String TAG) {
        // Deletes a scene by userId and sceneId, with no throttle.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("sceneId", sceneId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/deleteScene", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 场景共享用户列表
     */
    public static void querySceneShareUsers(Context mContext, Long userId, String token, Long sceneId, Handler mHandler, int success, int fail, String TAG) {
        // Lists the users the scene is shared with.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("sceneId", sceneId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/querySceneShareUsers", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 场景共享
     */
    public static void shareScene(Context mContext, Long userId, String token, Long sceneId, List<Long> userIds, Handler mHandler, int success, int fail, String TAG) {
        // sceneShareUserIds is always sent, as [] when the list is empty; a null list throws at
        // size(), is printed, and nothing is sent.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("sceneId", sceneId);
            JSONArray ja = new JSONArray();
            if (userIds.size() > 0) {
                for (int i = 0; i < userIds.size(); i++) {
                    ja.put(userIds.get(i));
                }
            }
            jsonBody.put("sceneShareUserIds", ja);
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/shareScene", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a smart lock from either its number or a QR code; addType is passed as given and both
     * values are sent side by side.
     */
    public static void addSmartLock(Context mContext, Long userId, String token, String addType, String smartLockNo, String qrCode, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("addType", addType);
            jsonBody.put("smartLockNo", smartLockNo);
            jsonBody.put("qrCode", qrCode);
            requestPostBodyByJson(userId, token, mHandler, mContext, "host/addSmartLock", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //智能锁

    public static void getBluetoothControlInfo(Context mContext, Long userId, String token, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        // Fetches a bluetooth device's control data by userId and deviceId.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/getBluetoothControlInfo", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts to device/queryOperates with pageNo but no pageSize, whereas queryOperates fixes the
     * size at 20.
     */
    public static void getBluetoothOperates(Context mContext, int pageNo, Long userId, String token, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            jsonBody.put("pageNo", pageNo);
            requestPostBodyByJson(userId, token, mHandler, mContext, "device/queryOperates", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Three methods post to bluetooth/syncSuccessCallBack: this one with only userId and deviceId,
     * the overload below with a userIds array, and sycnCardListCard with a cardIds array.
     */
    public static void sycnCardList(Context mContext, Long userId, String token, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/syncSuccessCallBack", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Every card is sent with syncStatus 1 and the operator's userId, whatever its own values; a
     * null list throws at size() and nothing is sent.
     */
    public static void batchUpdateCard(Context mContext, Long userId, String token, List<BleCardListVo> bleCardListVo, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < bleCardListVo.size(); i++) {
                JSONObject json = new JSONObject();
                json.put("cardNo", bleCardListVo.get(i).getCardNo());
                json.put("cardType", bleCardListVo.get(i).getCardType());
                json.put("syncStatus", 1);
                json.put("userId", userId);
                json.put("validEndTime", bleCardListVo.get(i).getValidEndTime());
                json.put("validStartTime", bleCardListVo.get(i).getValidStartTime());
                jsonArray.put(json);
            }
            jsonBody.put("cardList", jsonArray);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/batchUpdateCard", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Same endpoint as the overload above, adding the given strings as a userIds array, [] when
     * the list is empty.
     */
    public static void sycnCardList(Context mContext, Long userId, String token, List<String> bleUserIds, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            JSONArray jsonArray = new JSONArray();
            if (bleUserIds.size() > 0) {
                for (int i = 0; i < bleUserIds.size(); i++) {
                    jsonArray.put(bleUserIds.get(i));
                }
            }
            jsonBody.put("userIds", jsonArray);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/syncSuccessCallBack", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body shape as the overload above, but the strings go under cardIds.
     */
    public static void sycnCardListCard(Context mContext, Long userId, String token, List<String> bleUserIds, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            JSONArray jsonArray = new JSONArray();
            if (bleUserIds.size() > 0) {
                for (int i = 0; i < bleUserIds.size(); i++) {
                    jsonArray.put(bleUserIds.get(i));
                }
            }
            jsonBody.put("cardIds", jsonArray);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/syncSuccessCallBack", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 蓝牙·wifi记录发送结果到服务器
     */
    public static void uploadBluetoothControlLog(Context mContext, Long userId, String token, Long deviceId, String action, Handler mHandler, int success, int fail, String TAG) {
        // Reports one bluetooth or wifi action for the device; the overload below also nests a
        // propertyValue object.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            jsonBody.put("action", action);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/uploadBluetoothControlLog", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as the overload above with the caller's propertyValue object nested in the body.
     */
    public static void uploadBluetoothControlLog(Context mContext, Long userId, String token, JSONObject propertyValue,Long deviceId, String action, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            jsonBody.put("propertyValue",propertyValue);
            jsonBody.put("action", action);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/uploadBluetoothControlLog", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up a smart lock by smartLockId, not deviceId.
     */
    public static void getSmartLockInfo(Context mContext, Long userId, String token, Long smartLockId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("smartLockId", smartLockId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "host/getSmartLockInfo", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


// 删除智能锁

    public static void deleteSmartLock(Context mContext, Long userId, String token, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        // isFastClick rejects the call, sending the frequency text under fail, when any throttled
        // action was accepted less than 500 ms ago; on acceptance it stamps lastClickTime. It runs
        // before the body is built so that a rejected call sends nothing.
        if (isFastClick(mHandler,mContext,fail)){
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "nb/deleteSmartLock", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//删除蓝牙设备

    public static void deleteBluetoothDevice(Context mContext, Long userId, String token, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        // Throttled like deleteSmartLock, so a second delete tap within 500 ms is refused with the
        // frequency text.
        if (isFastClick(mHandler,mContext,fail)){
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/deleteBluetoothDevice", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The body holds only remoteNo and deviceId; the user is identified by the headers alone.
     */
    public static void addRFCard(Context mContext, Long userId, String token, String cardId, String deviceId, Handler mHandler, int success, int fail, String TAG){
        if (isFastClick(mHandler,mContext,fail)){
return;
        }

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("remoteNo", cardId);
            jsonBody.put("deviceId",deviceId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "rfDevice/addRemoteControl", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * cardUserId is the card owner, sent as userId only when non-zero, while userId identifies the
     * caller in the headers. A null cardUserId fails to unbox inside the try, is printed, and
     * nothing is sent, although the throttle has already stamped lastClickTime. nickName is added
     * only when bleUserName is non-empty.
     */
    public static void addBleCard(Context mContext, Long userId,Long cardUserId, String token, String userName, String cardType, String cardNo, String bleUserName, String deviceId, String endTime, String startTime, Handler mHandler, int success, int fail, String TAG){
        if (isFastClick(mHandler,mContext,fail)){
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("cardNo", cardNo);
            jsonBody.put("validEndTime",endTime);
            jsonBody.put("validStartTime",startTime);
            jsonBody.put("deviceId",deviceId);
            jsonBody.put("cardType",cardType);
            if(cardUserId!=0){
                jsonBody.put("userId",cardUserId);
            }
            if(!TextUtils.isEmpty(bleUserName)){
            jsonBody.put("nickName",bleUserName);
            }
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/addBluetoothCtlCard", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rules as addBleCard, with the device's propertyValue object nested in the body.
     */
    public static void addBleCardWifi(Context mContext, Long userId,Long cardUserId, String token, String userName, String cardType, String cardNo, String bleUserName, String deviceId, String endTime, String startTime, JSONObject propertyValue, Handler mHandler, int success, int fail, String TAG){
        if (isFastClick(mHandler,mContext,fail)){
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("cardNo", cardNo);
            jsonBody.put("validEndTime",endTime);
            jsonBody.put("validStartTime",startTime);
            jsonBody.put("deviceId",deviceId);
            jsonBody.put("propertyValue",propertyValue);
            jsonBody.put("cardType",cardType);
            if(cardUserId!=0){
                jsonBody.put("userId",cardUserId);
            }
            if(!TextUtils.isEmpty(bleUserName)){
                jsonBody.put("nickName",bleUserName);
            }
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/addBluetoothCtlCard", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as addBleCard plus a synced flag; Java picks this overload when a boolean is passed
     * where the other takes a JSONObject.
     */
    public static void addBleCardWifi(Context mContext, Long userId,Long cardUserId, String token, String userName, String cardType, String cardNo, String bleUserName, String deviceId, String endTime, String startTime, boolean synced, Handler mHandler, int success, int fail, String TAG){
    if (isFastClick(mHandler,mContext,fail)){
        return;
    }
    JSONObject jsonBody = new JSONObject();
    try {
        jsonBody.put("cardNo", cardNo);
        jsonBody.put("validEndTime",endTime);
        jsonBody.put("validStartTime",startTime);
        jsonBody.put("deviceId",deviceId);
        jsonBody.put("synced",synced);
        jsonBody.put("cardType",cardType);
        if(cardUserId!=0){
            jsonBody.put("userId",cardUserId);
        }
        if(!TextUtils.isEmpty(bleUserName)){
            jsonBody.put("nickName",bleUserName);
        }
        requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/addBluetoothCtlCard", success, fail, jsonBody.toString(), TAG);
    } catch (Exception e) {
        e.printStackTrace();
    }
}
    /**
     * Identifies the card by cardId instead of cardNo and posts to the update endpoint; owner and
     * nickname follow addBleCard's rules.
     */
    public static void editBleCard(Context mContext, Long userId,Long cardUserId, String token, String userName, String cardType, String cardId, String bleUserName, String deviceId, String endTime, String startTime, Handler mHandler, int success, int fail, String TAG){
        if (isFastClick(mHandler,mContext,fail)){
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("cardId", cardId);
            jsonBody.put("validEndTime",endTime);
            jsonBody.put("validStartTime",startTime);
            jsonBody.put("deviceId",deviceId);
            jsonBody.put("cardType",cardType);
            if(cardUserId!=0){
                jsonBody.put("userId",cardUserId);
            }
            if(!TextUtils.isEmpty(bleUserName)){
                jsonBody.put("nickName",bleUserName);
            }
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/updateBluetoothCtlCardInfo", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Update variant of addBleCardWifi: cardId plus the nested propertyValue.
     */
    public static void editBleWifiCard(Context mContext, Long userId, Long cardUserId, String token, String userName, String cardType,String cardId, String bleUserName, String deviceId, String endTime, String startTime, JSONObject property, Handler mHandler, int success, int fail, String TAG){
        if (isFastClick(mHandler,mContext,fail)){
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("cardId", cardId);
            jsonBody.put("validEndTime",endTime);
            jsonBody.put("validStartTime",startTime);
            jsonBody.put("deviceId",deviceId);
            jsonBody.put("propertyValue",property);
            jsonBody.put("cardType",cardType);
            if(cardUserId!=0){
                jsonBody.put("userId",cardUserId);
            }
            if(!TextUtils.isEmpty(bleUserName)){
                jsonBody.put("nickName",bleUserName);
            }
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/updateBluetoothCtlCardInfo", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Adds a password credential through the same card endpoint: the code goes under password and
     * cardType is sent as 5. The last parameter, named url, is only passed on as the log tag; the
     * endpoint is fixed.
     */
    public static void addBlePwd(Context context, Long useId, Long deviceUserId, String token, String code, String name, String deviceId,
                                 String validEndTime, String validStartTime, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {

            json.put("password", code);
            json.put("validEndTime", validEndTime);
            json.put("validStartTime", validStartTime);
            json.put("deviceId", deviceId);
            json.put("cardType", 5);
            if(deviceUserId != 0L){
                json.put("userId", deviceUserId);
            }
            if(!TextUtils.isEmpty(name)) {
                json.put("nickName", name);
            }
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/addBluetoothCtlCard",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Updates only the validity window of a sub user on the device; the sub user's id is sent as
     * userId only when non-zero.
     */
    public static void mobileSubUser(Context context, Long useId, Long deviceUserId, String token,
                                     String deviceId, String validEndTime, String validStartTime, Handler handler,
                                     int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("validEndTime", validEndTime);
            json.put("validStartTime", validStartTime);
            json.put("deviceId", deviceId);
            if(deviceUserId != 0L){
                json.put("userId", deviceUserId);
            }
            requestPostBodyByJson(useId, token, handler, context, "device/updateSubUserValidTime",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Throttled read: a second lookup within 500 ms of any accepted throttled action gets the
     * frequency text under fail instead of data.
     */
    public static void getRegular(Context context, Long useId, String token,
                                  String deviceId, String type, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("deviceId", deviceId);
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/getRegularString",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends deviceUserId as userId unconditionally, unlike the card methods, which skip 0.
     */
    public static void getQueryPwd(Context context, Long useId, Long deviceUserId, String token,
                                   String deviceId, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            json.put("userId", deviceUserId);
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/queryPassword",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * No userId in the body and no throttle. The lock number, admin password, time window,
     * password type and once type are posted to nb/createNbLockPassword; id and accessToken serve
     * only as headers.
     */
    public static void createSmartLockPassword(Context context, Long id, String accessToken,
                                               Long deviceId, String lockNo, String adminPassword,
                                               Long startTime, Long endTime, String passwordType,
                                               String onceType, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            json.put("lockNo", lockNo);
            json.put("lockAdminPassword", adminPassword);
            json.put("startTime", startTime);
            json.put("endTime", endTime);
            json.put("passwordType", passwordType);
            json.put("onceType", onceType);
            requestPostBodyByJson(id, accessToken, handler, context, "nb/createNbLockPassword",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the keys smartLockId and alias, whereas modifyBluetoothControl uses deviceId and
     * deviceAlias.
     */
    public static void modifySmartLock(Context context, Long useId, String token, Long deviceId, String deviceAlias,
                                       Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("smartLockId", deviceId);
            json.put("alias", deviceAlias);
            requestPostBodyByJson(useId, token, handler, context, "host/modifySmartLock",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Renames a bluetooth device; the alias is sent even when empty, unlike the overload that
     * takes a property list.
     */
    public static void modifyBluetoothControl(Context context, Long useId, String token, Long deviceId, String deviceAlias,
                                              Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("deviceAlias", deviceAlias);
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/modifyBluetoothControl",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shares a bluetooth device for a window whose start and end are passed through as strings.
     */
    public static void shareBluetoothDevice(Context context, Long useId, String token, Long deviceId,
                                            String startTime, String endTime, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("validStartTime", startTime);
            json.put("validEndTime", endTime);
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/shareBluetoothDevice",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shares a smart lock by smartLockId; no time window is sent.
     */
    public static void shareSmartLock(Context context, Long useId, String token, Long deviceId,
                                      Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("smartLockId", deviceId);
            requestPostBodyByJson(useId, token, handler, context, "host/shareSmartLock",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * added is an Integer passed straight through; the overload below also sends firmwareVersion
     * and a propertyList array.
     */
    public static void addBluetoothControl(Context context, Long useId, String token, String deviceNo,
                                           Long bluetoothControlTypeId, String deviceType, String mac, String name,
                                           Integer added, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceNo", deviceNo);
            json.put("bluetoothControlTypeId", bluetoothControlTypeId);
            json.put("deviceType", deviceType);
            json.put("mac", mac);
            json.put("name", name);
            json.put("added", added);
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/addBluetoothControl",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same endpoint as the overload above, with firmwareVersion and the caller's propertyList
     * array added.
     */
    public static void addBluetoothControl(Context context, Long useId, String token, String deviceNo,
                                           Long bluetoothControlTypeId, String deviceType, String mac, String name,
                                           Integer added, JSONArray propertyList, String firmwareVersion, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceNo", deviceNo);
            json.put("bluetoothControlTypeId", bluetoothControlTypeId);
            json.put("deviceType", deviceType);
            json.put("mac", mac);
            json.put("firmwareVersion", firmwareVersion);
            json.put("name", name);
            json.put("added", added);
            json.put("propertyList", propertyList);
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/addBluetoothControl",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up the primary user of a device by number and type, not by id.
     */
    public static void queryPrimaryUserByDeviceNo(Context context, Long useId, String token, String deviceNo,
                                                  String deviceType, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceNo", deviceNo);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "device/queryPrimaryUserByDeviceNo",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * deviceId is a primitive long here, so it is always present in the body.
     */
    public static void setWifiName(Context context, Long useId, String token, long deviceId, String wifiName, Handler handler,
                                   int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("wifiName", wifiName);
            requestPostBodyByJson(useId, token, handler, context, "wifi/updateWiFiInfo",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends firmwareVersion; addWifiBluetoothControlBle below posts to the same endpoint with
     * boardVersion instead.
     */
    public static void addWifiBluetoothControl(Context context, Long useId, String token, String bleCode,
                                               String deviceNo, String deviceType, String firmwareVersion,
                                               Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceNo", deviceNo);
            json.put("bleCode", bleCode);
            json.put("deviceType", deviceType);
            json.put("firmwareVersion", firmwareVersion);
            requestPostBodyByJson(useId, token, handler, context, "wifi/addBleWiFiDevice",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as addWifiBluetoothControl with boardVersion in place of firmwareVersion.
     */
    public static void addWifiBluetoothControlBle(Context context, Long useId, String token, String bleCode,
                                                  String deviceNo, String deviceType, String boardVersion,
                                                  Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceNo", deviceNo);
            json.put("bleCode", bleCode);
            json.put("deviceType", deviceType);
            json.put("boardVersion", boardVersion);
            requestPostBodyByJson(useId, token, handler, context, "wifi/addBleWiFiDevice",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * deviceAlias is added only when non-empty, and properties only when the list has entries,
     * each built from the five public PropertyVo fields; otherwise the body is just userId and
     * deviceId.
     */
    public static void modifyBluetoothControl(Context context, Long useId, String token, Long deviceId, String deviceAlias,
                                              List<PropertyVo> propertyList, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            if (null != deviceAlias && !"".equals(deviceAlias))
                json.put("deviceAlias", deviceAlias);
            if (null != propertyList) {

                JSONArray jsonArray1 = new JSONArray();
                if (null != propertyList && propertyList.size() > 0) {
                    for (int i = 0; i < propertyList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("name", propertyList.get(i).name);
                        jsonObject.put("key", propertyList.get(i).key);
                        jsonObject.put("icon", propertyList.get(i).icon);
                        jsonObject.put("type", propertyList.get(i).type);
                        jsonObject.put("value", propertyList.get(i).value);
                        jsonArray1.put(jsonObject);
                    }

                    json.put("properties", jsonArray1);
                }
            }
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/modifyBluetoothControl",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lists a device's sub users; the device id is a Long here and a String in
     * queryBleDeviceUserList below.
     */
    public static void queryDeviceUserList(Context context, Long useId, String token,
                                           Long deviceId, String deviceType, Handler handler, int success,
                                           int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "device/querySubUserList",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same endpoint as queryDeviceUserList, taking the device id as a String.
     */
    public static void queryBleDeviceUserList(Context context, Long useId, String token,
                                              String deviceId, String deviceType, Handler handler, int success,
                                              int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "device/querySubUserList",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * userIds is always present, as [] when the list is null or empty; the raw List lets any
     * element type through, each put into the array as it is.
     */
    public static void queryBleCardList(Context context, Long useId, String token,
                                        String deviceId, List userIds, Boolean queryAll, Handler handler, int success,
                                        int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("queryAll", queryAll);
            json.put("deviceId", deviceId);

            JSONArray jsonArray1 = new JSONArray();
            if (null != userIds && userIds.size() > 0) {
                for (int i = 0; i < userIds.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonArray1.put(userIds.get(i));
                }
            }
            json.put("userIds", jsonArray1);

            requestPostBodyByJson(useId, token, handler, context, "bluetooth/cardList",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same endpoint without any userIds key; queryAll and deviceIdd decide the scope.
     */
    public static void queryBleCardList(Context context, Long useId, String token,
                                        String deviceIdd, Boolean queryAll, Handler handler, int success,
                                        int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("queryAll", queryAll);
            json.put("deviceId", deviceIdd);

            requestPostBodyByJson(useId, token, handler, context, "bluetooth/cardList",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * cardIds is always present, as [] when the list is null or empty; no user id is in the body.
     */
    public static void delCardList(Context context, Long useId, String token, String deviceId,
                                   List<String> ids, Handler handler, int success,
                                   int fail, String url) {
        JSONObject json = new JSONObject();
        try {

            JSONArray jsonArray1 = new JSONArray();
            if (null != ids && ids.size() > 0) {
                for (int i = 0; i < ids.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonArray1.put(ids.get(i));
                }
            }
            json.put("cardIds", jsonArray1);
            json.put("deviceId", deviceId);

            requestPostBodyByJson(useId, token, handler, context, "bluetooth/delete",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same body as delCardList plus isForceId true.
     */
    public static void delCardWifiList(Context context, Long useId, String token, String deviceId,
                                       List<String> ids, Handler handler, int success,
                                       int fail, String url) {
        JSONObject json = new JSONObject();
        try {

            JSONArray jsonArray1 = new JSONArray();
            if (null != ids && ids.size() > 0) {
                for (int i = 0; i < ids.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonArray1.put(ids.get(i));
                }
            }
            json.put("cardIds", jsonArray1);
            json.put("deviceId", deviceId);

            json.put("isForceId", true);

            requestPostBodyByJson(useId, token, handler, context, "bluetooth/delete",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds the card owner's deviceUserId to the body as userId while useId stays in the headers.
     */
    public static void delCardList(Context context, Long useId, Long deviceUserId, String token, String deviceId,
                                   List<String> ids, Handler handler, int success,
                                   int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", deviceUserId);

            JSONArray jsonArray1 = new JSONArray();
            if (null != ids && ids.size() > 0) {
                for (int i = 0; i < ids.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonArray1.put(ids.get(i));
                }
            }
            json.put("cardIds", jsonArray1);
            json.put("deviceId", deviceId);

            requestPostBodyByJson(useId, token, handler, context, "bluetooth/delete",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * ids is a single device id, sent as deviceId, and the WIFI_AND_GSM argument supplies the
     * deviceType value.
     */
    public static void queryDeviceWifiAndGsmUserList(Context context, Long useId, String token,
                                                     Long ids, String WIFI_AND_GSM, Handler handler,
                                                     int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", ids);
            json.put("deviceType", WIFI_AND_GSM);
            requestPostBodyByJson(useId, token, handler, context, "wifiAndGsm/querySubUserList",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lists a device's RF remote cards by userId, deviceId and deviceType.
     */
    public static void queryDeviceCardList(Context context, Long useId, String token,
                                           Long deviceId, String deviceType, Handler handler,
                                           int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "rfDevice/queryRemoteControl",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The body carries userId and deviceId; deviceType is not included.
     */
    public static void queryGsmWhitelis(Context context, Long useId, String token,
                                        Long deviceId, String deviceType, Handler handler,
                                        int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            requestPostBodyByJson(useId, token, handler, context, "gsm/queryGsmWhitelist",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * nickname, phoneNumber and code take the values of xhJJ, pgoneNumber and icon respectively.
     */
    public static void addGsmWhite(Context context, Long useId, String token, Long deviceId,
                                   String xhJJ, String pgoneNumber, String icon,
                                   Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("nickname", xhJJ);
            json.put("phoneNumber", pgoneNumber);
            json.put("code", icon);
            requestPostBodyByJson(useId, token, handler, context, "gsm/authorizeGsmNumber",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * time takes the value of s and code the value of icon.
     */
    public static void setGsmrelayTime(Context context, Long useId, String token, Long deviceId,
                                       String s, String icon, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("time", s);
            json.put("code", icon);
            requestPostBodyByJson(useId, token, handler, context, "gsm/setRelayTime",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the caller's JSONObject as the whole body. A null object throws at toString, is
     * printed, and nothing is sent, after the throttle has already stamped the time.
     */
    public static void deleterfCardDevice(Context context, Long useId, String token, JSONObject rfDeviceJson,
                                          Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        try {

            requestPostBodyByJson(useId, token, handler, context, "rfDevice/delRemoteControl",
                    success, fail, rfDeviceJson.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * operateUserId is the caller and deleteUserId the sub user being removed; both ids and the
     * device type go to device/deleteSubUser.
     */
    public static void deleteUserDevice(Context context, Long useId, String token, Long deviceUserId,
                                        Long deviceId, String deviceType, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("operateUserId", useId);
            json.put("deleteUserId", deviceUserId);
            json.put("deviceId", deviceId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "device/deleteSubUser",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as deleteUserDevice with the device id passed as a String.
     */
    public static void deleteUserBleDevice(Context context, Long useId, String token, Long deviceUserId,
                                           String deviceId, String deviceType, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("operateUserId", useId);
            json.put("deleteUserId", deviceUserId);
            json.put("deviceId", deviceId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "device/deleteSubUser",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * deleteUserIds replaces deleteUserId and is always present, as [] when the list is null or
     * empty.
     */
    public static void deleteUserBleDevice(Context context, Long useId, String token, List<String> deviceUserIds,
                                           String deviceId, String deviceType, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("operateUserId", useId);

            JSONArray jsonArray1 = new JSONArray();
            if (null != deviceUserIds && deviceUserIds.size() > 0) {
                for (int i = 0; i < deviceUserIds.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonArray1.put(deviceUserIds.get(i));
                }
            }

            json.put("deleteUserIds", jsonArray1);
            json.put("deviceId", deviceId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "device/deleteSubUser",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same endpoint and body shape as deleteUserDevice; only the method name differs.
     */
    public static void deleteUserWifiAndGsmDevice(Context context, Long useId, String token, Long deviceUserId,
                                                  Long deviceId, String deviceType, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("operateUserId", useId);
            json.put("deleteUserId", deviceUserId);
            json.put("deviceId", deviceId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "device/deleteSubUser",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes one authorized phone entry by gsmWhitelistId; throttled like the other deletes.
     */
    public static void deleteGsmAuthorizePhone(Context context, Long useId, String token, Long gsmWhitelistId,
                                               Long deviceId, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            json.put("userId", useId);
            json.put("gsmWhitelistId", gsmWhitelistId);
            requestPostBodyByJson(useId, token, handler, context, "gsm/deleteAuthorizeGsmNumber",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Unlike most wrappers, a failure while building or posting is reported to the handler as
     * json_parse_error under fail and logged under the tag.
     */
    public static void addRfRemoteControl(Context context, Long useId, String token, Long rfHostId,
                                          String rfDeviceType, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("rfHostId", rfHostId);
            json.put("rfDeviceType", rfDeviceType);
            json.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(useId, token, handler, context, "rfDevice/addRfDevice",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.json_parse_error), fail);
            Log.e(url, "error: " + ex.getMessage());
        }
    }

    /**
     * The body carries only the tenant code; useI serves only as the userId header.
     */
    public static void queryRfRemoteControlModels(Context context, Long useI, String token, Handler handler,
                                                  int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("saasCode", "JUJIANG");
            requestPostBodyByJson(useI, token, handler, context, "rfRemoteType/queryRfRemoteControlModels",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.json_parse_error), fail);
        }

    }

    /**
     * rfHostId is sent under deviceId, with hostId and userId beside it. A failure while building
     * sends the exception message under fail.
     */
    public static void getLearnControl(Context context, Long useId, String token, Long hostId,
                                       Long rfHostId, Handler handler, int sucess, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("hostId", hostId);
            json.put("userId", useId);
            json.put("deviceId", rfHostId);
            requestPostBodyByJson(useId, token, handler, context, "rfRemote/getLearnControl",
                    sucess, fail, json.toString(), url);
        } catch (Exception ex) {
            Utils.sendHandlerMsg(handler, ex.getMessage(), fail);
        }
    }

    /**
     * Mirrors getLearnControl: hostId, deviceId and userId, posted to the stop endpoint.
     */
    public static void stopLearnControl(Context context, Long userId, String token, Long hostId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject inputJsonObject = new JSONObject();
        try {
            inputJsonObject.put("hostId", hostId);
            inputJsonObject.put("deviceId", deviceId);
            inputJsonObject.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "rfRemote/stopLearnControl", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, e.getMessage(), fail);
        }
    }

    /**
     * keyNum is an int, so it is always present in the body.
     */
    public static void addLearnControl(Context context, Long userId, String token, Long hostId, int keyNum, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject inputJsonObject = new JSONObject();
        try {
            inputJsonObject.put("hostId", hostId);
            inputJsonObject.put("keyNum", keyNum);
            inputJsonObject.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "rfRemote/addLearnControl", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, e.getMessage(), fail);
        }
    }

    /**
     * The body holds only id; a failure while building sends json_parse_error under fail.
     */
    public static void getZigBeeDeviceAddStatus(Context context, Long userId, String token, Long id, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject inputJsonObject = new JSONObject();
        try {
            inputJsonObject.put("id", id);
            requestPostBodyByJson(userId, token, handler, context, "host/getZigBeeDeviceAddStatus", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.json_parse_error), fail);
            Log.e(eventString, "error: " + e.getMessage());
        }
    }

    /**
     * Same body as getZigBeeDeviceAddStatus, posted to the cancel endpoint.
     */
    public static void cancelZigBeeDeviceAdded(Context context, Long userId, String token, Long id, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject inputJsonObject = new JSONObject();
        try {
            inputJsonObject.put("id", id);
            requestPostBodyByJson(userId, token, handler, context, "host/cancelZigBeeDeviceAdded", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.json_parse_error), fail);
            Log.e(eventString, "error: " + e.getMessage());
        }
    }

    /**
     * The body holds only zigBeeDeviceId.
     */
    public static void getZigBeeDeviceKeysStatus(Context context, Long userId, String token, Long zigBeeDeviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject inputJsonObject = new JSONObject();
        try {
            inputJsonObject.put("zigBeeDeviceId", zigBeeDeviceId);
            requestPostBodyByJson(userId, token, handler, context, "host/getZigBeeDeviceKeysStatus", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.json_parse_error), fail);
            Log.e(eventString, "error: " + e.getMessage());
        }
    }

    /**
     * Adds a wifi device by type, bssid and device number.
     */
    public static void addWifiDevice(Context context, Long userId, String token, String deviceType, String bssid, String deviceNo, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject inputJsonObject = new JSONObject();
        try {
            inputJsonObject.put("deviceType", deviceType);
            inputJsonObject.put("userId", userId);
            inputJsonObject.put("bssid", bssid);
            inputJsonObject.put("deviceNo", deviceNo);
            requestPostBodyByJson(userId, token, handler, context, "wifi/addWifiDevice", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.json_parse_error), fail);
            Log.e(eventString, "error: " + e.getMessage());
        }
    }

    /**
     * Same endpoint as addWifiDevice, adding bleCode and wifiName.
     */
    public static void addWifiDeviceBle(Context context, Long userId, String token, String deviceType, String bssid, String deviceNo,String bleCode,String wifiName, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject inputJsonObject = new JSONObject();
        try {
            inputJsonObject.put("deviceType", deviceType);
            inputJsonObject.put("userId", userId);
            inputJsonObject.put("bssid", bssid);
            inputJsonObject.put("deviceNo", deviceNo);
            inputJsonObject.put("bleCode", bleCode);
            inputJsonObject.put("wifiName", wifiName);
            requestPostBodyByJson(userId, token, handler, context, "wifi/addWifiDevice", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.json_parse_error), fail);
            Log.e(eventString, "error: " + e.getMessage());
        }
    }

    /**
     * From here on many wrappers take token before userId in their parameter list, the reverse of
     * earlier ones; the call into requestPostBodyByJson keeps its own order.
     */
    public static void getWifiDeviceInfo(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "wifi/getWifiDeviceInfo", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * switchLabel is sent only when non-empty, so omitting it addresses the button by remoteId
     * alone.
     */
    public static void delRemoteControlButton(Context context, String token, Long userId, Long deviceId,Long remoteId,String switchLabel, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("remoteId", remoteId);
            if(!TextUtils.isEmpty(switchLabel)){
                jsontest.put("switchLabel", switchLabel);
            }
            requestPostBodyByJson(userId, token, handler, context, "wifi/delRemoteControlButton", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * sensorId is passed as a String; no deviceId is sent.
     */
    public static void delSensor(Context context, String token, Long userId, String sensorId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("userId", userId);
            jsontest.put("sensorId", sensorId);
            requestPostBodyByJson(userId, token, handler, context, "wifi/delSensor", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body as getWifiDeviceInfo, sent to the wifi-and-GSM endpoint.
     */
    public static void getWifiAndGsmDeviceInfo(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "wifiAndGsm/getWifiAndGsmDeviceInfo", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the latest remote-assistance record for a device.
     */
    public static void getLatestAssistanceRecord(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "remoteAssistance/getLatestAssistanceRecord", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body, sent to the config sync endpoint.
     */
    public static void syncDeviceConfig(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "remoteAssistance/syncDeviceConfig", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * code and mode are sent next to the device and user ids.
     */
    public static void setWifiMode(Context context, String token, Long userId, Long deviceId,String code,Integer mode, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("code", code);
            jsontest.put("mode", mode);
            requestPostBodyByJson(userId, token, handler, context, "wifi/setMode", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a relay time with code and time at the top level.
     */
    public static void setWifiRelayTime(Context context, String token, Long userId, Long deviceId,String code, Integer time,final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("code", code);
            jsontest.put("time", time);
            requestPostBodyByJson(userId, token, handler, context, "wifi/setRelayTime", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * time is sent twice, at the top level and inside params next to switchId.
     */
    public static void setWifiRelayTime1(Context context, String token, Long userId, Long deviceId, String switchId, String code, Integer time,final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            JSONObject params = new JSONObject();
            params.put("switchId", switchId);
            params.put("time", time);
            jsontest.put("params", params);
            jsontest.put("code", code);
            jsontest.put("time", time);
            requestPostBodyByJson(userId, token, handler, context, "wifi/setRelayTime", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The userId header is oldPrimaryUserId, so the request is made as the current primary user;
     * the body names both old and new.
     */
    public static void changePrimaryUser(Context context, String token, Long oldPrimaryUserId, Long newPrimaryUserId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("oldPrimaryUserId", oldPrimaryUserId);
            jsontest.put("newPrimaryUserId", newPrimaryUserId);
            requestPostBodyByJson(oldPrimaryUserId, token, handler, context, "wifi/changePrimaryUser", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same body as changePrimaryUser for wifi, sent to the bluetooth endpoint with
     * oldPrimaryUserId as the header user.
     */
    public static void bleChangePrimaryUser(Context context, String token, Long oldPrimaryUserId, Long newPrimaryUserId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("oldPrimaryUserId", oldPrimaryUserId);
            jsontest.put("newPrimaryUserId", newPrimaryUserId);
            jsontest.put("newPrimaryUserId", newPrimaryUserId);
            requestPostBodyByJson(oldPrimaryUserId, token, handler, context, "bluetooth/changePrimaryUser", success, fail, jsontest.toString(), eventString);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape again, for wifi-and-GSM devices.
     */
    public static void changePrimaryWifiAndGSMUser(Context context, String token, Long oldPrimaryUserId, Long newPrimaryUserId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("oldPrimaryUserId", oldPrimaryUserId);
            jsontest.put("newPrimaryUserId", newPrimaryUserId);
            requestPostBodyByJson(oldPrimaryUserId, token, handler, context, "wifiAndGsm/changePrimaryUser", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches a GSM device by deviceId and userId.
     */
    public static void getGsmDeviceInfo(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "gsm/getGsmDeviceInfo", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throttled delete; a rejected call sends the frequency text under fail and builds no body.
     */
    public static void deleteWifiDevice(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        if (isFastClick(handler, context, fail))
            return;
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "wifi/deleteWifiDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the device PIN settings; no throttle.
     */
    public static void queryPin(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "device/getDevicePin", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Reads the SMS defence code for the device.
     */
    public static void getSMSDefenceCode(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "lora/getSMSDefenceCode", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * usePin takes usePinForOpening, and usePinForClosing is sent under its own name beside the
     * pin.
     */
    public static void setUserPin(Context context, String token, Boolean usePinForClosing, String pin, Boolean usePinForOpening, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        if (isFastClick(handler, context, fail))
            return;
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("usePin", usePinForOpening);
            jsontest.put("pin", pin);
            jsontest.put("usePinForClosing", usePinForClosing);
            requestPostBodyByJson(userId, token, handler, context, "device/updateDevicePin", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body carries only deviceId, userId and code; usePin and enableDefence are not sent.
     */
    public static void setSMSDefenceCode(Context context, String token, Boolean usePin, String code, Boolean enableDefence, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        if (isFastClick(handler, context, fail))
            return;
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("code", code);
            requestPostBodyByJson(userId, token, handler, context, "lora/setSMSDefenceCode", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same endpoint as setUserPin but without a usePin key.
     */
    public static void setUserPinNumber(Context context, String token, Boolean usePinForClosing, String pin, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        if (isFastClick(handler, context, fail))
            return;
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("usePinForClosing", usePinForClosing);
            jsontest.put("pin", pin);
            requestPostBodyByJson(userId, token, handler, context, "device/updateDevicePin", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throttled delete of a wifi-and-GSM device.
     */
    public static void deleteWifiAndGsmDevice(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        if (isFastClick(handler, context, fail))
            return;
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "wifiAndGsm/deleteWifiAndGsmDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throttled delete of a GSM device.
     */
    public static void deleteGsmDevice(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        if (isFastClick(handler, context, fail))
            return;
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "gsm/deleteGsmDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renames a wifi device with the key alias; the same endpoint also takes properties from
     * modifyWiFiDeviceIcon.
     */
    public static void modifyWifiDevice(Context context, String token, Long userId, Long deviceId, String alias, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("alias", alias);
            requestPostBodyByJson(userId, token, handler, context, "wifi/modifyWifiDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renames a wifi-and-GSM device with the key alias.
     */
    public static void modifyWifiAndGsmDevice(Context context, String token, Long userId, Long deviceId, String alias, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("alias", alias);
            requestPostBodyByJson(userId, token, handler, context, "wifiAndGsm/modifyWifiAndGsmDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GSM devices take the new name under deviceAlias, not alias.
     */
    public static void modifyGsmDevice(Context context, String token, Long userId, Long deviceId, String alias, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("deviceAlias", alias);
            requestPostBodyByJson(userId, token, handler, context, "gsm/modifyGsmDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same endpoint as modifyGsmDevice, sending the phone under gsmNumber.
     */
    public static void modifyGsmDevicePhone(Context context, String token, Long userId, Long deviceId, String phone, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("gsmNumber", phone);
            requestPostBodyByJson(userId, token, handler, context, "gsm/modifyGsmDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The phone argument's value is sent under deviceId, together with userId and the app
     * language.
     */
    public static void shareWifiDevices(Context context, String token, Long userId, String phone, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", phone);
            jsontest.put("userId", userId);
            jsontest.put("language",Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "wifi/shareWifiDevices", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as shareWifiDevices, with phone under deviceId.
     */
    public static void shareWifiAndGsmDevices(Context context, String token, Long userId, String phone, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", phone);
            jsontest.put("userId", userId);
            jsontest.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "wifiAndGsm/shareWifiAndGsmDevices", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here deviceId is a Long and is sent under its own name.
     */
    public static void shareGsmDevices(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "gsm/shareGsmDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * propertyValue is placed under both propertyValue and value. hostId is a primitive long, so
     * it is always present. There is no throttle, and a failure while building sends the exception
     * message under fail.
     */
    public static void sendRfCode(Context context, String token, Long userId, Long deviceId, long hostId, String deviceType, JSONObject propertyValue, String action, final Handler handler, final int success, final int fail, String eventString) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("deviceId", deviceId);
            inputJsonObject.put("hostId", hostId);
            inputJsonObject.put("deviceType", deviceType);
            inputJsonObject.put("userId", userId);
            inputJsonObject.put("propertyValue", propertyValue);
            inputJsonObject.put("value", propertyValue);
            inputJsonObject.put("action", action);
            requestPostBodyByJson(userId, token, handler, context, "rfHost/sendRfCode", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, e.getMessage(), fail);
        }
    }

    public static void sendRfZigbeeCode(Context context, String token, Long userId, Long rfDeviceId, Long rfHostId, String rfDeviceType, String key, String action, final Handler handler, final int success, final int fail, String eventString) {
        // Reject a second send within 500 ms of the previous one
        if (System.currentTimeMillis() - lastClickTime < 500) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.return_error_no_opt_often_frequently), fail);
            return;
        }
        // The stamp is taken only for accepted sends: taps at 0, 300 and 600 ms are accepted,
        // rejected, accepted, because the window counts from the last accepted send, not the last
        // tap.
        lastClickTime = System.currentTimeMillis();

        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("rfDeviceId", rfDeviceId);
            inputJsonObject.put("rfHostId", rfHostId);
            inputJsonObject.put("rfDeviceType", rfDeviceType);
            inputJsonObject.put("userId", userId);
            inputJsonObject.put("rfKeyCode", key);
            inputJsonObject.put("action", action);
            requestPostBodyByJson(userId, token, handler, context, "rfHost/sendRfCode", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, e.getMessage(), fail);
        }
    }

    /**
     * propertyValue must not be null: its toString is called before any try block, so null
     * propagates to the caller as a NullPointerException and nothing is sent.
     */
    public static void sendWifiCode(Context context, String token, Long userId, Long deviceId, JSONObject propertyValue, String action, final Handler handler, final int success, final int fail, String eventString) {
        // Reject the same code sent again within 500 ms
        if (System.currentTimeMillis() - lastClickTime < 500&&TextUtils.equals(propertyValue.toString(),lastClickWificode)) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.return_error_no_opt_often_frequently), fail);
            return;
        }
        // Both the time and the code text are recorded on acceptance. Example: code A at 0 ms,
        // code B at 200 ms passes because the texts differ, then A at 400 ms also passes since
        // lastClickWificode is now B.
        lastClickTime = System.currentTimeMillis();
        lastClickWificode=propertyValue.toString();
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("propertyValue", propertyValue);
            jsontest.put("action", action);
            requestPostBodyByJson(userId, token, handler, context, "wifi/sendWifiCode", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares lastClickWificode and lastClickTime with sendWifiCode, so an identical code sent
     * through either method within 500 ms blocks the other.
     */
    public static void sendWifiAndGsmCode(Context context, String token, Long userId, Long deviceId, JSONObject propertyValue, String action, final Handler handler, final int success, final int fail, String eventString) {
        // Reject the same code sent again within 500 ms
        if (System.currentTimeMillis() - lastClickTime < 500&&TextUtils.equals(propertyValue.toString(),lastClickWificode)) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.return_error_no_opt_often_frequently), fail);
            return;
        }
        lastClickTime = System.currentTimeMillis();
        lastClickWificode=propertyValue.toString();
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("propertyValue", propertyValue);
            jsontest.put("action", action);
            requestPostBodyByJson(userId, token, handler, context, "wifiAndGsm/sendWifiAndGsmCode", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取GSM控制格码
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param propertyValue
     * @param action
     * @param handler
     * @param successCode
     * @param failCode
     */
    public static void sendGsmCode(Context context,String token,Long userId,Long deviceId,JSONObject propertyValue,
                                   String action,Handler handler,int successCode, int failCode,String TAG) {

        // A time-only throttle written inline like isFastClick: the code value is not compared,
        // and lastClickWificode is left as it was.
        if(System.currentTimeMillis() - lastClickTime < 500) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.return_error_no_opt_often_frequently), failCode);
            return;
        }
        lastClickTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            jsonObject.put("propertyValue",propertyValue);
            jsonObject.put("action",action);
            String path = "gsm/sendGsmCode";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询WIFI设备操作日志显示等级
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void queryOperTerLog(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        // Reads the operate-log display level for a device.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            String path = "device/getOperateLogShowLevel";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置WIFI设备操作日志显示等级
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void setOperTerLog(Context context,String token,Long userId,int operateLogShowLevel,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        // operateLogShowLevel is an int, so it is always sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            jsonObject.put("operateLogShowLevel",operateLogShowLevel);
            String path = "device/setOperateLogShowLevel";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求RF设备操作记录
     *
     * @param context
     * @param pageNo
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void queryWifiDeviceOperates(Context context,int pageNo,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        // Posts to device/queryOperates with pageNo and no pageSize.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            jsonObject.put("pageNo",pageNo);
            String path = "device/queryOperates";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求WIFI和GSM设备操作记录
     *
     * @param context
     * @param pageNo
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void queryWifiDeviceWifiAndGsmOperates(Context context,int pageNo,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        // Paged operation log for wifi-and-GSM devices, pageNo only.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            jsonObject.put("pageNo",pageNo);
            String path = "wifiAndGsm/queryWifiAndGsmDeviceOperates";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求GSM设备操作记录
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param handler
     * @param successCode
     * @param failCode
     * @param TAG
     */
    public static void queryGsmDeviceOperates(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        // The body holds only deviceId; userId goes into the headers alone.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            String path = "gsm/queryGsmDeviceOperates";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置WIFI定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param jsonObject
     */
    public static void setWifiDeviceTask(Context context,String token,Long userId,String jsonObject,Handler handler,int successCode, int failCode,String TAG) {
        // Passes the caller's task JSON string through unchanged.
        try {
            String path = "wifi/setWifiDeviceTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same passthrough for RF timing tasks.
     */
    public static void setRfDeviceTask(Context context,String token,Long userId,String jsonObject,Handler handler,int successCode, int failCode,String TAG) {
        try {
            String path = "rfDevice/setTimingTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 一键wifi机发送开关点机任务
     *
     * @param context
     * @param token
     * @param userId
     * @param dialSwitch
     */
    public static void addRemoteControlButton(Context context,String token,Long userId,String brandId,String deviceId,String dialSwitch,String fre,String remoteId,String remoteName,Handler handler,int successCode, int failCode,String TAG) {
        // brandId, deviceId, dialSwitch, fre, userId and remoteId are sent; remoteName is not part
        // of the body.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("brandId", brandId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("dialSwitch", dialSwitch);
            jsonObject.put("fre", fre);
            jsonObject.put("userId", userId);
            jsonObject.put("remoteId", remoteId);
            String path = "wifi/addRemoteControlButton";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置WIFI和GSM设备任务
     *
     * @param context
     * @param token
     * @param userId
     * @param jsonObject
     */
    public static void setWifiAndGsmDeviceTask(Context context,String token,Long userId,String jsonObject,Handler handler,int successCode, int failCode,String TAG) {
        // Passthrough of the caller's task JSON for wifi-and-GSM devices.
        try {
            String path = "wifiAndGsm/setWifiAndGsmDeviceTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置GSM设备定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param jsonObject
     */
    public static void setGsmDeviceTask(Context context,String token,Long userId,String jsonObject,Handler handler,int successCode, int failCode,String TAG) {
        // Passthrough of the caller's task JSON for GSM devices.
        try {
            String path = "gsm/setGsmDeviceTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改WIFI定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param jsonObject
     */
    public static void modifyWifiDeviceTimingTask(Context context,String token,Long userId,String jsonObject,Handler handler,int successCode, int failCode,String TAG) {
        // Passthrough of the caller's JSON to modify a wifi timing task.
        try {
            String path = "wifi/modifyWifiDeviceTimingTask";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改WIFI和GSM设备定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param jsonObject
     */
    public static void modifyWifiAndGsmDeviceTimingTask(Context context,String token,Long userId,String jsonObject,Handler handler,int successCode, int failCode,String TAG) {
        // Passthrough to modify a wifi-and-GSM timing task.
        try {
            String path = "wifiAndGsm/modifyWifiAndGsmDeviceTimingTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改GSM定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param jsonObject
     */
    public static void modifyGsmDeviceTimingTask(Context context,String token,Long userId,String jsonObject,Handler handler,int successCode, int failCode,String TAG) {
        // Passthrough to modify a GSM timing task.
        try {
            String path = "gsm/modifyGsmDeviceTimingTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询WIFI设备定时任务列表
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void queryWifiDeviceTimingTaskList(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        // TIMING queries send phoneTime, the phone's epoch milliseconds from
        // System.currentTimeMillis, in the body as well as the phoneTime header; the OPEN_REMIND
        // queries below do not.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("taskType", "TIMING");  //OPEN_REMIND;TIMING
            jsonObject.put("userId",userId);
            jsonObject.put("phoneTime", System.currentTimeMillis());
            String path = "wifi/queryWifiDeviceTasks";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same TIMING body as the wifi query, sent to the RF task endpoint.
     */
    public static void queryRFDeviceTimingTaskList(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("taskType", "TIMING");  //OPEN_REMIND;TIMING
            jsonObject.put("userId",userId);
            jsonObject.put("phoneTime", System.currentTimeMillis());
            String path = "rfDevice/queryTasks";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询WIFI和GSM设备定时任务列表
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void queryWifiAndGsmDeviceTimingTaskList(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        // Same TIMING body, sent to the wifi-and-GSM task endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("taskType", "TIMING");  //OPEN_REMIND;TIMING
            jsonObject.put("userId",userId);
            jsonObject.put("phoneTime", System.currentTimeMillis());
            String path = "wifiAndGsm/queryWifiAndGsmDeviceTasks";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * OPEN_REMIND shares the wifi task endpoint with TIMING; taskType alone selects the list, and
     * no phoneTime is sent.
     */
    public static void queryWifiDeviceRemindTaskList(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("taskType", "OPEN_REMIND");  //OPEN_REMIND;TIMING
            jsonObject.put("userId",userId);
            String path = "wifi/queryWifiDeviceTasks";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * OPEN_REMIND for wifi-and-GSM devices, without phoneTime.
     */
    public static void queryWifiAndGsmDeviceRemindTaskList(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("taskType", "OPEN_REMIND");  //OPEN_REMIND;TIMING
            jsonObject.put("userId",userId);
            String path = "wifiAndGsm/queryWifiAndGsmDeviceTasks";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询GSM设备定时任务列表
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void queryGsmDeviceTimingTaskList(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        // The GSM endpoint takes no taskType and no phoneTime.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            String path = "gsm/queryGsmDeviceTimingTasks";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除WIFI设备定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void delWifiDeviceTask(Context context,String token,Long userId,Long deviceId,long deviceTaskId,Handler handler,int successCode, int failCode,String TAG) {
        // deviceTaskId is a primitive long, so it is always sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("deviceTaskId", deviceTaskId);
            jsonObject.put("userId",userId);
            String path = "wifi/delWifiDeviceTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * RF tasks are addressed by deviceNo and taskId, not deviceId.
     */
    public static void delRfDeviceTask(Context context,String token,Long userId,String deviceNo,long taskId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceNo",deviceNo);
            jsonObject.put("taskId", taskId);
            jsonObject.put("userId",userId);
            String path = "rfDevice/deleteTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除WIFI和GSM设备定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void delWifiAndGsmDeviceTask(Context context,String token,Long userId,Long deviceId,long deviceTaskId,Handler handler,int successCode, int failCode,String TAG) {
        // Same shape as delWifiDeviceTask, for wifi-and-GSM devices.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("deviceTaskId", deviceTaskId);
            jsonObject.put("userId",userId);
            String path = "wifiAndGsm/delWifiAndGsmDeviceTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除GSM设备定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void delGsmDeviceTask(Context context,String token,Long userId,Long deviceId,Long gsmDeviceTaskId,Handler handler,int successCode, int failCode,String TAG) {
        // GSM tasks use the key gsmDeviceTaskId, a Long that is left out when null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("gsmDeviceTaskId", gsmDeviceTaskId);
            jsonObject.put("userId",userId);
            String path = "gsm/delGsmDeviceTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the electricity figures for a wifi device.
     */
    public static void queryWifiDeviceElectric(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            String path = "wifi/queryWifiDeviceElectric";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * time selects the month; it is passed through as the caller's Long.
     */
    public static void queryWifiDeviceMonthElectric(Context context,String token,Long userId,Long deviceId,Long time,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("time",time);
            jsonObject.put("userId",userId);
            String path = "wifi/queryWifiDeviceMonthElectric";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**升级版本
     * @param context
     * @param handler
     * @param token
     * @param userId
     * @param deviceId
     * @param language
     * @param successCode
     * @param failCode
     * @param TAG
     */
    public static void startUpgradeVersion(Context context,final Handler  handler, String token, long userId, Long deviceId, String language,
                                           int successCode, int failCode, String TAG){
        // The body holds deviceId and userId; the language argument is not placed in it. Unlike
        // most wrappers, a failure while building also sends the exception message under failCode.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            String path = "device/sendUpgrade";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }


    /**
     * 获取WiFi设备升级版本
     * @param context
     * @param handler
     * @param token
     * @param userId
     * @param deviceId
     * @param language
     * @param successCode
     * @param failCode
     * @param TAG
     */
    public static void getUpgradeVersion(Context context,final Handler  handler, String token, long userId, Long deviceId, String language,
                                         int successCode, int failCode, String TAG) {
        // language in the body comes from Utils.getAppLanguage(), not from the language argument,
        // and no userId is in the body.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "device/getUpgradeVersionInfo";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }


    /**
     * 获取WiFi设备升级版本
     * @param context
     * @param handler
     * @param token
     * @param userId
     * @param deviceId
     * @param type
     * @param successCode
     * @param failCode
     * @param TAG
     */
    public static void getUpgradeVersion(Context context,final Handler  handler, String token, long userId, Long deviceId, int type,
                                         int successCode, int failCode, String TAG) {
        // Same endpoint as the other getUpgradeVersion, adding the int type.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("type", type);
            jsonObject.put("language", Utils.getAppLanguage());

            String path = "device/getUpgradeVersionInfo";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }


    public static void getUpgradeVersionInfoV2(Context context, final Handler handler, String token, long userId, Long deviceId, String language,
                                         final int successCode, final int failCode, String TAG) {
        // Same body as getUpgradeVersion sent to the V2 endpoint; the language argument is again
        // replaced by Utils.getAppLanguage().
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "device/getUpgradeVersionInfoV2";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }




    /**
     * 获取网关的ID
     * @param context
     * @param handler
     * @param token
     * @param userId
     * @param deviceId
     * @param successCode
     * @param failCode
     * @param TAG
     */
    public static void getNetInfo(Context context,final Handler  handler, String token, long userId, String deviceId,

                                         int successCode, int failCode, String TAG) {
        // deviceId is a String here; the body also carries the app language.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "device/getNetInfo";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }


    public static void updataViersion(Context context,final Handler  handler, String token, long userId, Long deviceId, String firmwareVersion,
                                      int successCode, int failCode, String TAG) {

        // Reports the device's firmwareVersion with the app language.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("firmwareVersion", firmwareVersion);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "device/updateFirmwareVersion";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }

    public static void updataViersionWifiBle(Context context,final Handler  handler, String token, long userId, Long deviceId, String firmwareVersion,
                                      int successCode, int failCode, String TAG) {

        // Same endpoint as updataViersion, but the firmwareVersion argument is sent under
        // boardVersion.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("boardVersion", firmwareVersion);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "device/updateFirmwareVersion";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }

    /**
     * 获取WiFi和GSM设备升级版本
     * @param context
     * @param handler
     * @param token
     * @param userId
     * @param deviceId
     * @param language
     * @param successCode
     * @param failCode
     * @param TAG
     */
    public static void getWifiAndGsmUpgradeVersion(Context context,final Handler  handler, String token, long userId, Long deviceId, String language,
                                                   int successCode, int failCode, String TAG) {
        // Posts the same body to the same endpoint as getUpgradeVersion with the language
        // argument.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "device/getUpgradeVersionInfo";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }
    public static void setRfDevice(Context context,final Handler  handler, String token, long userId, Long deviceId, int type,
                                   int successCode, int failCode, String TAG) {
        // type is an int and is always sent, with deviceId, userId and language.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            jsonObject.put("type", type);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "rfDevice/setDevice";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }
    public static void queryLearningStatus(Context context,final Handler  handler, String token, long userId, Long deviceId,
                                           int successCode, int failCode, String TAG) {
        // Reads the RF learning status for a device.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "rfDevice/queryLearningStatus";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }


    /**
     * 获取摄像机绑定设备详情
     * @param context
     * @param handler
     * @param token
     * @param userId
     * @param deviceId
     * @param language
     * @param successCode
     * @param failCode
     * @param TAG
     */
    public static void getDeviceBindCameraInfo(Context context,final Handler  handler, String token, long userId, Long deviceId,
                                                   String language,
                                                   int successCode, int failCode, String TAG) {
        // Reads the camera bound to a device; the language argument is replaced by
        // Utils.getAppLanguage().
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "camera/getDeviceBindCameraInfo";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }


    /**
     * 获取WiFi设备各控制键状态
     */
    public static void getWifiDeviceKeysStatus(Context context, Handler handler, String token, long userId, Long deviceId,
                                                   int successCode, int failCode, String TAG) {
        // Reads the wifi device's properties by userId and deviceId; a failure while building goes
        // to the handler under failCode.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            String path = "wifi/getWifiProperties";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler, e.getMessage(), failCode);
        }
    }


    /**
     * 获取设备所有命令码
     */
    public static void getDeviceCommandKeys(Context context, Handler handler, String token, long userId, Long deviceId,
                                               int successCode, int failCode, String TAG) {
        // Reads every command key of a device.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            String path = "device/getDeviceCommandKeys";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler, e.getMessage(), failCode);
        }
    }


    /**
     * 获取wifi 发射控制设备列表
     */
    public static void getRemoteControlButtonList(Context context, Handler handler, String token, long userId, Long deviceId,
                                            int successCode, int failCode, String TAG) {
        // Lists the remote control buttons of a wifi device.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            String path = "wifi/getRemoteControlButtonList";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler, e.getMessage(), failCode);
        }
    }



    /**
     * 获取设备各控制键状态
     */
    public static void getDeviceKeysStatus(Context context, Handler handler, String token, long userId, Long deviceId,
                                                   int successCode, int failCode, String TAG) {
        // Generic property read for any device type.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            String path = "device/getProperties";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler, e.getMessage(), failCode);
        }
    }



    /**
     * 获取WiFi和GSM设备各控制键状态
     */
    public static void getWifiAndGsmDeviceKeysStatus(Context context, Handler handler, String token, long userId, Long deviceId,
                                                   int successCode, int failCode, String TAG) {
        // Property read for wifi-and-GSM devices.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            String path = "wifiAndGsm/getWifiAndGsmProperties";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler, e.getMessage(), failCode);
        }
    }



    /**
     * 获取GSM各控制键状态
     */
    public static void getGsmKeysStatus(Context context, Handler handler, String token, long userId, Long deviceId,
                                                     int successCode, int failCode, String TAG) {
        // Key status read for GSM devices.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            String path = "gsm/getGsmDeviceKeysStatus";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler, e.getMessage(), failCode);
        }
    }

    /**
     * 获取最新的APP版本信息
     */
    public static void getLastestAppVersion(Context context, Handler handler, String appVersion, int resultCode,
                                            int error, String tag) {
        // Sent through requestPostUnToken, so it works without a login; the body carries the
        // installed version and the ANDROID app type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("saasCode", "JUJIANG"); //租户标号
            jsonObject.put("code", "YOUR_APP_CODE"); //搜客标号

            jsonObject.put("version", appVersion);
            jsonObject.put("appType", "ANDROID");
            requestPostUnToken(handler, context, "app/getLatestAppVersion", resultCode,
                    error, jsonObject.toString(), tag);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, e.getMessage(), error);
        }
    }

    /**
     * 添加nb设备
     */
    public static void addNbDevice(Context context, Long userId, String token, String addType, String lockNo, String qrCode,
                                   Handler handler, int ResultCode, int ErrorCode, String tag) {
        // Adds an NB device from a lock number or QR code chosen by addType, with the tenant code
        // and app language.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("addType", addType);
            jsonObject.put("lockNo", lockNo);
            jsonObject.put("qrCode", qrCode);
            jsonObject.put("saasCode", "JUJIANG");
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/addNbDevice", ResultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询单个设备信息
     */
    public static void getNbDeviceInfo(Context context, Handler handler, Long userId, String token,
                                       Long deviceId, int resultCode, int ErrorCode, String tag) {
        // Fetches one NB device by userId and deviceId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "nb/getNbDeviceInfo", resultCode, ErrorCode,
                    jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行开关
     */
    public static void nbDeviceUnlock(Context context, Handler handler, Long userId, String token,
                                      Long deviceId, int resultCode, int ErrorCode, String tag) {
        // Sends an unlock command for the NB device, with the app language.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/nbDeviceUnlock", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询nb用户列表
     */
    public static void queryNbDeviceUsers(Context context, Handler handler, Long userId, String token,
                                          Long deviceId, int resultCode, int ErrorCode, String tag) {
        // Lists the users of an NB device.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "nb/queryNbDeviceUsers", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加NB用户
     */
    public static void addNbDeviceUser(Context context, Handler handler, Long userId, String token,
                                       Long deviceId, String nickName, int resultCode, int ErrorCode, String tag) {
        // Adds a named NB user; nickName is passed as given.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("nickName", nickName);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/addNbDeviceUser", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除NB用户
     */
    public static void deleteNbDeviceUser(Context context, Handler handler, Long userId, String token,
                                          Long deviceId, String nickName, Long nbUserId, int resultCode,
                                          int ErrorCode, String tag) {
        // Throttled with ErrorCode, so a quick second delete gets the frequency text under that
        // code.
        if (isFastClick(handler, context, ErrorCode)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("nickName", nickName);
            jsonObject.put("nbUserId", nbUserId);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/deleteNbDeviceUser", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加NB密码
     */
    public static void addNbDevicePassword(Context context, Handler handler, Long userId, String token,
                                           Long deviceId, Long nbUserId, String password, int resultCode,
                                           int ErrorCode, String tag) {
        // Adds a password to an NB user; the password is sent as given.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("nbUserId", nbUserId);
            jsonObject.put("password", password);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/addNbDevicePassword", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除nb密码
     */
    public static void deleteNbDevicePassword(Context context, Handler handler, Long userId, String token,
                                              Long deviceId, Long nbUserId, int resultCode, int ErrorCode, String tag) {
        // Throttled delete of an NB user's password.
        if (isFastClick(handler, context, ErrorCode)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("nbUserId", nbUserId);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/deleteNbDevicePassword", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询操作记录
     */
    public static void queryNbDeviceOperates(Context context, Handler handler, Long userId, String token,
                                             Long deviceId, Integer page, int resultCode, int ErrorCode, String tag) {
        // deviceId and the page argument, as pageNo, are placed in the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("pageNo", page);
            requestPostBodyByJson(userId, token, handler, context, "nb/queryNbDeviceOperates", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复出厂设置
     */
    public static void restoreNbDeviceFactoryDefaults(Context context, Handler handler, Long userId, String token,
                                                      Long deviceId, int resultCode, int ErrorCode, String tag) {
        // Factory reset of an NB device; no throttle.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/restoreNbDeviceFactoryDefaults", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享设备
     */
    public static void shareNbDevice(Context context, Handler handler, Long userId, String token,
                                     Long deviceId, int resultCode,
                                     int ErrorCode, String tag) {
        // Shares an NB device by userId and deviceId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "nb/shareNbDevice", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询同步
     */
    public static void queryNbDeviceSynchronization(Context context, Handler handler, Long userId, String token,
                                                    Long deviceId, int resultCode,
                                                    int ErrorCode, String tag) {
        // Asks the synchronization state of an NB device.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "nb/queryNbDeviceSynchronization", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void nbDeviceSynchronizationButton(Context context, Handler handler, Long userId, String token,
                                                     Long deviceId, int resultCode,
                                                     int ErrorCode, String tag) {
        // Triggers NB synchronization, with the app language.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/nbDeviceSynchronizationButton", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改nb设备别名
     */
    public static void modifyNbDeviceInfo(Context context, Handler handler, Long userId, String token,
                                          Long deviceId, String alias, int resultCode,
                                          int ErrorCode, String tag) {
        // Renames an NB device with the key alias.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("alias", alias);
            requestPostBodyByJson(userId, token, handler, context, "nb/modifyNbDeviceInfo", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除NB设备
     */
    public static void deleteNbDevice(Context context, Handler handler, Long userId, String token,
                                      Long deviceId, int resultCode, int ErrorCode, String tag) {
        // Throttled delete of an NB device.
        if (isFastClick(handler, context, ErrorCode)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "nb/deleteNbDevice", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteNbCommand(Context context, Handler handler, Long userId, String token,
                                       Long nbCommandId, Long deviceId, int resultCode, int ErrorCode, String tag) {
        // Throttled delete of a pending NB command by nbCommandId.
        if (isFastClick(handler, context, ErrorCode)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("nbCommandId", nbCommandId);
            requestPostBodyByJson(userId, token, handler, context, "nb/deleteNbCommand", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getNbCommandStatus(Context context, Handler handler, Long userId, String token,
                                          Long deviceId, String command, int resultCode, int ErrorCode, String tag) {
        // command is sent under the key commandType.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("commandType", command);
            requestPostBodyByJson(userId, token, handler, context, "nb/getNbCommandStatus", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void modifyWiFiDeviceIcon(Context context, String token, Long userId, Long deviceId,
                                            List<PropertyVo> propertyVos, Handler handler, int resultCode,
                                            int ErrorCode, String tag) {
        // properties is always present, as [] when the list is null or empty. The endpoint is the
        // same one modifyWifiDevice uses to rename the device.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            JSONArray propertyVoList = new JSONArray();
            if (propertyVos != null && propertyVos.size() > 0) {
                for (int i = 0; i < propertyVos.size(); i++) {
                    JSONObject propertyVo = new JSONObject();
                    propertyVo.put("key", propertyVos.get(i).key);
                    propertyVo.put("icon", propertyVos.get(i).icon);
                    propertyVo.put("value", propertyVos.get(i).value);
                    propertyVo.put("name", propertyVos.get(i).name);
                    propertyVo.put("type", propertyVos.get(i).type);
                    propertyVoList.put(propertyVo);
                }
            }
            jsonObject.put("properties", propertyVoList);
            requestPostBodyByJson(userId, token, handler, context, "wifi/modifyWifiDevice",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void modifyBleDeviceIcon(Context context, String token, Long userId, Long deviceId,
                                           List<PropertyVo> propertyVos, Handler handler, int resultCode
            , int ErrorCode, String tag) {
        // Same property array as modifyWiFiDeviceIcon, sent to the bluetooth modify endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            JSONArray jsonArray = new JSONArray();
            if (propertyVos != null && propertyVos.size() > 0) {
                for (int i = 0; i < propertyVos.size(); i++) {
                    JSONObject propertyVo = new JSONObject();
                    propertyVo.put("key", propertyVos.get(i).key);
                    propertyVo.put("icon", propertyVos.get(i).icon);
                    propertyVo.put("value", propertyVos.get(i).value);
                    propertyVo.put("name", propertyVos.get(i).name);
                    propertyVo.put("type", propertyVos.get(i).type);
                    jsonArray.put(propertyVo);
                }
            }
            jsonObject.put("properties", jsonArray);
            requestPostBodyByJson(userId, token, handler, context, "bluetooth/modifyBluetoothControl",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void modifyWiFiAndGsmDeviceIcon(Context context, String token, Long userId,
                                                  Long deviceId, List<PropertyVo> propertyVos, Handler handler, int resultCode,
                                                  int ErrorCode, String tag) {
        // Same property array for wifi-and-GSM devices.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            JSONArray propertyVoList = new JSONArray();
            if (propertyVos != null && propertyVos.size() > 0) {
                for (int i = 0; i < propertyVos.size(); i++) {
                    JSONObject propertyVo = new JSONObject();
                    propertyVo.put("key", propertyVos.get(i).key);
                    propertyVo.put("icon", propertyVos.get(i).icon);
                    propertyVo.put("value", propertyVos.get(i).value);
                    propertyVo.put("name", propertyVos.get(i).name);
                    propertyVo.put("type", propertyVos.get(i).type);
                    propertyVoList.put(propertyVo);
                }
            }
            jsonObject.put("properties", propertyVoList);
            requestPostBodyByJson(userId, token, handler, context, "wifiAndGsm/modifyWifiAndGsmDevice",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void modifyWifiRemoteButtonDeviceIcon(Context context, String token, Long userId,
                                                        Long remoteId, String icon, String buttonName, String switchLabel,
                                                        Handler handler, int resultCode
            , int ErrorCode, String tag) {
        // No userId or deviceId in the body: the button is identified by remoteId and switchLabel
        // only.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("buttonIcon", icon);
            jsonObject.put("buttonName", buttonName);
            jsonObject.put("remoteId", remoteId);
            jsonObject.put("switchLabel", switchLabel);
            requestPostBodyByJson(userId, token, handler, context, "wifi/updateRemoteButton",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateProperties(Context context, String token, Long userId, Long deviceId,
                                        List<PropertyVo> propertyVos, Handler handler, int resultCode, int ErrorCode, String tag) {
        // Generic property update, with the same always-present properties array.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            JSONArray propertyVoList = new JSONArray();
            if (propertyVos != null && propertyVos.size() > 0) {
                for (int i = 0; i < propertyVos.size(); i++) {
                    JSONObject propertyVo = new JSONObject();
                    propertyVo.put("key", propertyVos.get(i).key);
                    propertyVo.put("icon", propertyVos.get(i).icon);
                    propertyVo.put("value", propertyVos.get(i).value);
                    propertyVo.put("name", propertyVos.get(i).name);
                    propertyVo.put("type", propertyVos.get(i).type);
                    propertyVoList.put(propertyVo);
                }
            }
            jsonObject.put("properties", propertyVoList);
            requestPostBodyByJson(userId, token, handler, context, "device/updateProperties",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void modifyGsmDeviceIcon(Context context, String token, Long userId, Long deviceId,
                                           List<PropertyVo> propertyVos, Handler handler, int resultCode, int ErrorCode, String tag) {
        // Reads each PropertyVo through its getters, where the other property methods read the
        // public fields directly.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            JSONArray propertyVoList = new JSONArray();
            if (propertyVos != null && propertyVos.size() > 0) {
                for (int i = 0; i < propertyVos.size(); i++) {
                    JSONObject propertyVo = new JSONObject();
                    propertyVo.put("key", propertyVos.get(i).getKey());
                    propertyVo.put("icon", propertyVos.get(i).getIcon());
                    propertyVo.put("value", propertyVos.get(i).getValue());
                    propertyVo.put("name", propertyVos.get(i).getName());
                    propertyVo.put("type", propertyVos.get(i).getType());
                    propertyVoList.put(propertyVo);
                }
            }
            jsonObject.put("properties", propertyVoList);
            requestPostBodyByJson(userId, token, handler, context, "gsm/modifyGsmDevice",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void queryWifiDelayTaskList(Context context, String token, Long userId,
                                              Long deviceId, Handler handler, int resultCode, int ErrorCode, String tag) {
        // DELAY shares the wifi task endpoint; only taskType differs from the timing and remind
        // queries.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("taskType", "DELAY");
            jsonObject.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "wifi/queryWifiDeviceTasks",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void modifyWifiDeviceDelayTask(Context context, String token, Long userId,
                                                 String jsonParams, Handler handler, int resultCode, int ErrorCode, String tag) {
        // Passes the caller's delay-task JSON through unchanged.
        try {
            requestPostBodyByJson(userId, token, handler, context, "wifi/modifyWifiDeviceDelayTask",
                    resultCode, ErrorCode, jsonParams, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setWifiDeviceRemind(Context context, String token, Long userId, Long deviceId,
                                           TimingVo timingVo, String enableAlarm, String code, Handler handler
            , int resultCode, int ErrorCode, String tag) {
        // timingTime is added only when timingVo is non-null, holding min, sec and the seven day
        // keys from the TimingVo getters.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            if (timingVo != null) {
                JSONObject timing = new JSONObject();
                timing.put("min", timingVo.getMin());
                timing.put("sec", timingVo.getSec());
                timing.put("mon", timingVo.getMon());
                timing.put("thu", timingVo.getThu());
                timing.put("wed", timingVo.getWed());
                timing.put("tue", timingVo.getTue());
                timing.put("fri", timingVo.getFri());
                timing.put("sat", timingVo.getSat());
                timing.put("sun", timingVo.getSun());
                jsonObject.put("timingTime", timing);
            }
            jsonObject.put("enableAlarm", enableAlarm);
            jsonObject.put("code", code);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "wifi/setWifiDeviceRemind",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setWifiDeviceRemind(Context context, String token, Long userId, Long deviceId,
                                           TimingVo timingVo, String enableAlarm, JSONObject propertyValue,
                                           String code, Handler handler,
                                           int resultCode, int ErrorCode, String tag) {
        // Same as the overload above plus the device's propertyValue object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            if (timingVo != null) {
                JSONObject timingTime = new JSONObject();
                timingTime.put("min", timingVo.getMin());
                timingTime.put("sec", timingVo.getSec());
                timingTime.put("mon", timingVo.getMon());
                timingTime.put("thu", timingVo.getThu());
                timingTime.put("wed", timingVo.getWed());
                timingTime.put("tue", timingVo.getTue());
                timingTime.put("fri", timingVo.getFri());
                timingTime.put("sat", timingVo.getSat());
                timingTime.put("sun", timingVo.getSun());
                jsonObject.put("timingTime", timingTime);
            }
            jsonObject.put("enableAlarm", enableAlarm);
            jsonObject.put("propertyValue", propertyValue);
            jsonObject.put("code", code);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "wifi/setWifiDeviceRemind", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setWifiAndGsmDeviceRemind(Context context, String token, Long userId,
                                                 Long deviceId, TimingVo timingVo, String enableAlarm,
                                                 String code, Handler handler,
                                                 int resultCode, int ErrorCode, String tag) {
        // Same body as the first setWifiDeviceRemind, sent to the wifi-and-GSM endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            if (timingVo != null) {
                JSONObject timing = new JSONObject();
                timing.put("min", timingVo.getMin());
                timing.put("sec", timingVo.getSec());
                timing.put("mon", timingVo.getMon());
                timing.put("thu", timingVo.getThu());
                timing.put("wed", timingVo.getWed());
                timing.put("tue", timingVo.getTue());
                timing.put("fri", timingVo.getFri());
                timing.put("sat", timingVo.getSat());
                timing.put("sun", timingVo.getSun());
                jsonObject.put("timingTime", timing);
            }
            jsonObject.put("enableAlarm", enableAlarm);
            jsonObject.put("code", code);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "wifiAndGsm/setWifiAndGsmDeviceRemind",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setGsmDeviceRemind(Context context, String token, Long userId,
                                          Long deviceId, TimingVo timingVo, String enableAlarm, String
                                                  smsContent, String smsPush, Long gsmWhitelistId, String code,
                                          Handler handler,
                                          int resultCode, int ErrorCode, String tag) {
        // smsPush is always sent, and gsmWhitelistId only when non-zero; a null gsmWhitelistId
        // fails to unbox inside the try, is printed, and nothing is sent. smsContent is not part
        // of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("code", code);
            jsonObject.put("deviceId", deviceId);
            if (timingVo != null) {
                JSONObject timingTime = new JSONObject();
                timingTime.put("min", timingVo.getMin());
                timingTime.put("sec", timingVo.getSec());
                timingTime.put("mon", timingVo.getMon());
                timingTime.put("thu", timingVo.getThu());
                timingTime.put("wed", timingVo.getWed());
                timingTime.put("tue", timingVo.getTue());
                timingTime.put("fri", timingVo.getFri());
                timingTime.put("sat", timingVo.getSat());
                timingTime.put("sun", timingVo.getSun());
                jsonObject.put("timingTime", timingTime);
            }
            jsonObject.put("enableAlarm", enableAlarm);
            jsonObject.put("language", Utils.getAppLanguage());
            jsonObject.put("smsPush", smsPush);
            if (gsmWhitelistId != 0) {
                jsonObject.put("gsmWhitelistId", gsmWhitelistId);
            }
            requestPostBodyByJson(userId, token, handler, context, "gsm/setGsmDeviceRemind", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getWifiDeviceRemind(Context context, String token, Long userId,
                                           Long deviceId, Handler handler, int resultCode, int ErrorCode, String tag) {
        // The body holds only deviceId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "wifi/getWifiDeviceRemind",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getGsmDeviceRemind(Context context, String token, Long userId, Long deviceId,
                                          Handler handler, int resultCode, int ErrorCode, String tag) {
        // The body holds deviceId and userId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "gsm/getGsmDeviceRemind",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断用户是否在0.5秒内就点击过按钮
     */
    private static boolean isFastClick(Handler handler, Context context, int errorCode) {
        // Worked case: an action accepted at t = 1000 ms stores 1000; a call at 1300 gives 300 <
        // 500, sends the frequency text under errorCode and returns true without updating the
        // stamp, so a call at 1501 passes.
        if (System.currentTimeMillis() - lastClickTime < 500L) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.return_error_no_opt_often_frequently), errorCode);
            return true;
        }
        // Only accepted calls move the stamp, so the window runs from the last action actually
        // sent.
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    public static void modifyWifiDeviceKeyName(final Context context,final Long userId, final String token,
                                               Long deviceId,
                                               List<WifiDeviceKeyVo> wifiDeviceKeys, Handler mHandler,
                                               int TaskCode, int ErrorCode,String TAG ) {
        // Each key is sent with name, key and status 0; wifiDeviceKeys is added only when the list
        // has entries.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            JSONArray wifiDeviceKeysArray = new JSONArray();
            if (wifiDeviceKeys != null && wifiDeviceKeys.size()>0) {
                for (int i = 0; i < wifiDeviceKeys.size(); i++) {
                    JSONObject job = new JSONObject();
                    job.put("name",wifiDeviceKeys.get(i).getName());
                    job.put("key",wifiDeviceKeys.get(i).getKey());
                    job.put("status", 0);
                    wifiDeviceKeysArray.put(job);
                }
                jsonObject.put("wifiDeviceKeys", wifiDeviceKeysArray);
            }
            String url = "host/modifyWifiDeviceKeyName";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开关push wifi设备
     */
    public static void setWifiDevicePush(final Context context, final String token, final Long userId,
                                         final Long deviceId, final Integer isPush,
                                         Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // isPush is an Integer passed straight through.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("isPush", isPush);
            String url = "wifi/setWifiDevicePush";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开关push Wifi&GSM双模设备
     */
    public static void setWifiAndGsmDevicePush(final Context context, final String token, final Long userId,
                                               final Long deviceId, final Integer isPush,
                                               Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Same body as setWifiDevicePush, sent to the wifi-and-GSM endpoint.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("isPush", isPush);
            String url = "wifiAndGsm/setWifiAndGsmDevicePush";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setGsmDevicePush(final Context context, final String token, final Long userId,
                                        final Long deviceId, final Integer isPush,
                                        Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Same body, sent to the GSM endpoint.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("isPush", isPush);
            String url = "gsm/setGsmDevicePush";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 保存摄像机厂商账号信息
     * @param context
     * @param token
     * @param userId
     * @param phone
     * @param email
     * @param password
     * @param brand
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void saveCameraUserInfo(final Context context, final String token, final Long userId,
                                          final String phone,final String email,final String password,final String brand,
                                          Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Saves the camera account's phone, email, password and brand for the user.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("phone",phone);
            jsonObject.put("email",email);
            jsonObject.put("password", password);
            jsonObject.put("brand", brand);
            String url = "camera/saveCameraUserInfo";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void saveCameraUserInfo(final Context context, final String token, final Long userId,
                                          final String phone,final String email,final String password,final String brand,final String thirdType,
                                          Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // unionID and nickName are both the user id as text, so userId 42 sends "42" for each and
        // a null userId sends "null".
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("phone",phone);
            jsonObject.put("email",email);
            jsonObject.put("password", password);
            jsonObject.put("unionID", userId+"");
            jsonObject.put("nickName", userId+"");
            jsonObject.put("brand", brand);
            jsonObject.put("thirdType", thirdType);
            String url = "camera/saveCameraUserInfo";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * 添加摄像机
     * @param context
     * @param token
     * @param userId
     * @param deviceSerial
     * @param brand
     * @param model
     * @param userPwd
     * @param guestPwd
     * @param rtspPwd
     * @param devicePwd
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void addCamera(final Context context, final String token, final Long userId,
                                 final String deviceSerial,final String brand,final String model,
                                 final String userPwd,final String guestPwd,final String rtspPwd,
                                 final String devicePwd,final String mac,final String ipAddress,
                                 Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Sends the camera's serial, brand, model, the four passwords, mac and IP address as
        // given.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceSerial",deviceSerial);
            jsonObject.put("brand",brand);
            jsonObject.put("model", model);
            jsonObject.put("userPwd", userPwd);
            jsonObject.put("guestPwd", guestPwd);
            jsonObject.put("rtspPwd", rtspPwd);
            jsonObject.put("devicePwd", devicePwd);
            jsonObject.put("mac", mac);
            jsonObject.put("ipAddress", ipAddress);
            String url = "camera/addCamera";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getCameraInfo(final Context context, final String token, final Long userId,
                                     final Long deviceId,final String deviceSerial,final String brand,
                                     Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Looks a camera up by deviceId, brand and serial together.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("brand",brand);
            jsonObject.put("deviceSerial",deviceSerial);
            String url = "camera/getCameraInfo";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteCamera(final Context context, final String token, final Long userId,
                                    final Long deviceId,
                                    Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Deletes a camera by userId and deviceId.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "camera/deleteCamera";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void shareCamera(final Context context, final String token, final Long userId,
                                   final String deviceId,
                                   Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // deviceId is a String here.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "camera/shareCamera";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void modifyCamera(final Context context, final String token, final Long userId,
                                   final Long deviceId,final String deviceAlias,
                                   Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Sends deviceAlias to camera/modifyCamera; modifyCamera1 below uses the same endpoint for
        // devicePwd.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("deviceAlias", deviceAlias);
            String url = "camera/modifyCamera";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void modifyCamera1(final Context context, final String token, final Long userId,
                                    final Long deviceId,final String devicePwd,
                                    Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Same endpoint as modifyCamera, carrying devicePwd instead of an alias.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("devicePwd", devicePwd);
            String url = "camera/modifyCamera";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 添加loraHost
     * @param context
     * @param token
     * @param userId
     * @param deviceType
     * @param deviceNo
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */

    public static void addLoraHost(final Context context, final String token, final Long userId,
                                   final String deviceType,final String deviceNo,
                                   final String qrCode,
                                   Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Adds a Lora host by number, QR code and type.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceNo", deviceNo);
            jsonObject.put("qrCode", qrCode);
            jsonObject.put("deviceType", deviceType);
            String url = "lora/addLoraHost";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备界面排序
     */
    public static void setDeviceOrderList(final Context context, final Long userId,final String token,
                                          final JSONObject jsonObject, Handler mHandler,
                                          int TaskCode, int ErrorCode ,String TAG) {
        // Sends the caller's JSONObject as the whole body; a null object throws at toString, is
        // printed, and nothing is sent.
        try {
            String url = "lora/updateUserDeviceOrder";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置wifi遥控器的遥控按钮排序
     */
    public static void setwifiRemoteButtonOrderList(final Context context, final Long userId,final String token,
                                          final JSONObject jsonObject, Handler mHandler,
                                          int TaskCode, int ErrorCode ,String TAG) {
        // Same passthrough of a caller-built JSONObject, to the button order endpoint.
        try {
            String url = "wifi/updateRemoteButtonOrder";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置群组的排列顺序
     * @param context
     * @param userId
     * @param token
     * @param jsonObject
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void updateGroupOrder(final Context context, final Long userId,final String token,
                                          final JSONObject jsonObject, Handler mHandler,
                                          int TaskCode, int ErrorCode ,String TAG) {
        // Same passthrough, to the group order endpoint.
        try {
            String url = "group/updateGroupOrder";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加子设备
     * @param context
     * @param token
     * @param userId
     * @param hostId
     * @param deviceNo
     * @param qrCode
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void addLoraDevice(final Context context, final String token, final Long userId,
                                   final Long hostId,final String deviceNo,
                                   final String qrCode,
                                   Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Adds a Lora sub device under hostId.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceNo", deviceNo);
            jsonObject.put("hostId", hostId);
            jsonObject.put("qrCode", qrCode);
            String url = "lora/addLoraDevice";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 绑定探头与设备
     * @param context
     * @param token
     * @param userId
     * @param deviceIds
     * @param hornId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void bindLoraDevices(final Context context, final String token, final Long userId,
                                       final JSONArray deviceIds,final String hornId,
                                       Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // The caller's JSONArray is sent as subDeviceIds as it is; hornId is a String.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("hornId", hornId);
            jsonObject.put("subDeviceIds", deviceIds);
            String url = "lora/hornBindDevice";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取网关信息
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void getLoraHostInfo(final Context context, final String token, final Long userId,
                                   final Long deviceId,
                                   Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Reads a Lora host's info.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "lora/getLoraHostInfo";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取网关GSM信号信息
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void getLoraHostNet(final Context context, final String token, final Long userId,
                                       final Long deviceId,
                                       Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Asks device/getHardwareInfo with type "Signal".
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("type","Signal");
            String url = "device/getHardwareInfo";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备信息
     */
    public static void getLoraDeviceInfo(final Context context, final String token, final Long userId,
                                   final Long deviceId,
                                   Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Reads one Lora device's info.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            String url = "lora/getLoraDeviceInfo";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加GSM设备
     *
     * @param userId
     * @param deviceNo
     * @param qrCode
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void addGsmDevice(final Context context, final String token, final Long userId, final Long deviceId,
                                    final String deviceNo, final String addType, final String qrCode,
                                    Handler mHandler, int TaskCode, int ErrorCode, String TAG) {
        // The body holds userId, deviceNo, addType, the tenant code, qrCode and language; the
        // deviceId argument is not included.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceNo", deviceNo);
            jsonObject.put("addType", addType);
            jsonObject.put("saasCode", "JUJIANG");
            jsonObject.put("qrCode", qrCode);
            jsonObject.put("language", Utils.getAppLanguage());
            String url = "gsm/addGsmDevice";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加Wifi&GSM双模设置
     */

    public static void addGsmAndWifiDevice(final Context context, final String token, final Long userId,
                                           final String deviceNo, final String addType, final String qrCode,
                                           final String bssid, Handler mHandler, int TaskCode, int ErrorCode, String TAG) {
        // Same as addGsmDevice plus bssid, sent to the wifi-and-GSM endpoint.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceNo", deviceNo);
            jsonObject.put("addType", addType);
            jsonObject.put("saasCode", "JUJIANG");
            jsonObject.put("qrCode", qrCode);
            jsonObject.put("bssid", bssid);
            jsonObject.put("language", Utils.getAppLanguage());
            String url = "wifiAndGsm/addWifiAndGsmDevice";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加GSM子设备
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param id
     * @param remoteId
     * @param sensorNo
     * @param switchLabel
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */

    public static void addSensor(final Context context, final String token, final Long userId,
                                 final Long deviceId,
                                 final Long id, final Long remoteId, final String sensorNo, final String switchLabel,
                                 Handler mHandler, int TaskCode, int ErrorCode, String TAG) {
        // Sends deviceId, id, remoteId, sensorNo and switchLabel to wifi/addSensor with the app
        // language.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("id", id);
            jsonObject.put("remoteId", remoteId);
            jsonObject.put("sensorNo", sensorNo);
            jsonObject.put("switchLabel", switchLabel);
            jsonObject.put("language", Utils.getAppLanguage());

            String url = "wifi/addSensor";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
    /**
     * 删除设备
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void deleteLoraDevice(final Context context, final String token, final Long userId,
                                 final Long deviceId,
                                 Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Deletes a Lora sub device; no throttle.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "lora/deleteLoraDevice";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除网关
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void deleteLoraHost(final Context context, final String token, final Long userId,
                                        final Long deviceId,
                                        Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Deletes a Lora host; no throttle.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "lora/deleteLoraHost";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * 获取断电提醒配置
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void getOffLineRemindConfig(final Context context, final String token, final Long userId,
                                         final Long deviceId,
                                         Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Reads the power-off reminder settings.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "lora/getOffLineRemindConfig";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 配置断电提醒
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param enable
     * @param offLineDuration
     * @param repeatType
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void setOffLineRemindConfig(final Context context, final String token, final Long userId,
                                              final Long deviceId,final Boolean enable,int offLineDuration,String repeatType,
                                              Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // offLineDuration is an int and is always sent; enable and repeatType are passed as given.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("enable", enable);
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("offLineDuration", offLineDuration);
            jsonObject.put("repeatType", repeatType);
            String url = "lora/setOffLineRemindConfig";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置发送短信间隔时间
     * @param context
     * @param token
     * @param userId
     * @param hostId
     * @param intervalTime
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void setSmsInterval(final Context context, final String token, final Long userId,
                                              final Long hostId,final int intervalTime,
                                              Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // intervalTime is an int and is always sent, with hostId.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("hostId", hostId);
            jsonObject.put("intervalTime",intervalTime);
            String url = "lora/setSmsInterval";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取某条设备的操作LOG
     */
    public static void getLoraOperateLog(final Context context, final String token, final Long userId,
                                    final Long deviceId,Handler mHandler,
                                         int TaskCode, int ErrorCode ,String TAG) {
        // Reads one Lora device's operate log.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "lora/getLoraOperateLog";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取消息推送记录
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void getmsgPushRecord(final Context context,int pageNo,final String token, final Long userId,
                                    final Long deviceId,Handler mHandler,
                                         int TaskCode, int ErrorCode ,String TAG) {
        // pageNo is an int and is always sent.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "device/msgPushRecord";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 普通用户-分享Lora子设备
     * @param context
     * @param token
     * @param userId
     * @param hostId
     * @param deviceIds
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void shareLoraDevice(final Context context, final String token, final Long userId,
                                final Long hostId,final List<Long> deviceIds,Handler mHandler,
                                int TaskCode, int ErrorCode ,String TAG) {
        // deviceIds is added only when the list has entries; otherwise the body is userId and
        // hostId alone.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("hostId", hostId);
            JSONArray shareDeviceIds=new JSONArray();
            if(deviceIds!=null&&deviceIds.size()>0){
                for (int i =0;i<deviceIds.size();i++){
                    shareDeviceIds.put(deviceIds.get(i));
                }
                jsonObject.put("deviceIds",shareDeviceIds);
            }
            String url = "lora/shareLoraDevice";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareLoraHost(final Context context, final String token, final Long userId,
                                       final Long hostId,final List<Long> deviceIds,List<String> menuCodes,Handler mHandler,
                                       int TaskCode, int ErrorCode ,String TAG) {
        // Same endpoint as shareLoraDevice, adding menuCodeList under the same non-empty rule.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("hostId", hostId);
            JSONArray shareDeviceIds=new JSONArray();
            if(deviceIds!=null&&deviceIds.size()>0){
                for (int i =0;i<deviceIds.size();i++){
                    shareDeviceIds.put(deviceIds.get(i));
                }
                jsonObject.put("deviceIds",shareDeviceIds);
            }
            JSONArray menuCodesArray=new JSONArray();
            if(menuCodes!=null&&menuCodes.size()>0){
                for (int i =0;i<menuCodes.size();i++){
                    menuCodesArray.put(menuCodes.get(i));
                }
                jsonObject.put("menuCodeList",menuCodesArray);
            }

            String url = "lora/shareLoraDevice";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改子设备基础信息1
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param deviceType
     * @param deviceAlias
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void modifyLoraDevice(final Context context, final String token, final Long userId,
                                       final Long deviceId,final String deviceType, final String deviceAlias,
                                        final String place, final String icon,
                                       Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Sends deviceType, deviceAlias, place and icon together.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("deviceType",deviceType);
            jsonObject.put("deviceAlias", deviceAlias);
            jsonObject.put("place",place);
            jsonObject.put("icon",icon);
            String url = "lora/modifyLoraDevice";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开关某个网关的推送
     */
    public static void setLoraPush(final Context context, final String token, final Long userId,
                                       final Long hostId,final Integer isPush, Handler mHandler,
                                       int TaskCode, int ErrorCode ,String TAG) {
        // isPush is an Integer passed straight through, keyed by hostId.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("hostId", hostId);
            jsonObject.put("isPush", isPush);
            String url = "lora/setLoraPush";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询Lora自动化任务
     * @param context
     * @param token
     * @param userId
     * @param deviecId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void queryLoraDefenceTasks(final Context context, final String token, final Long userId,
                                   final Long deviecId, Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Lists a Lora device's defence tasks.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviecId);
            String url = "lora/queryLoraDefenceTasks";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void queryUnCloseDoorRemindTasks(final Context context, final String token, final Long userId,
                                                 final Long deviecId, Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Lists a Lora device's unclosed-door reminder tasks.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviecId);
            String url = "lora/queryUnCloseDoorRemindTasks";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 删除LoraDefence自动化任务
     */
    public static void deleteLoraDefenceTask(final Context context, final String token, final Long userId,
                                   final Long deviceId, Long defenceTaskId, Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Deletes by defenceTaskId.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("defenceTaskId", defenceTaskId);
            String url = "lora/deleteLoraDefenceTask";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteUnCloseDoorRemindTask(final Context context, final String token, final Long userId,
                                                 final Long deviceId, Long deviceTaskId, Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Deletes by deviceTaskId.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("deviceTaskId", deviceTaskId);
            String url = "lora/deleteUnCloseDoorRemindTask";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改Lora自动化任务
     * @param context
     * @param token
     * @param userId
     * @param jsonStr
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void modifyLoraDefenceTask(final Context context, final String token, final Long userId,
                                             String jsonStr, Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Passes the caller's task JSON string through unchanged.
        try {
            String url = "lora/modifyLoraDefenceTask";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonStr,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLoraTimingTask(final Context context, final String token, final Long userId,
                                             String jsonStr, Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Same passthrough, to the timing task endpoint.
        try {
            String url = "lora/setLoraTimingTask";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonStr,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setUnCloseDoorRemindTask(final Context context, final String token, final Long userId,
                                         String jsonStr, Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // Same passthrough, to the unclosed-door reminder endpoint.
        try {
            String url = "lora/setUnCloseDoorRemindTask";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonStr,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Lora设置设防撤防
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param deviceType
     * @param defenceStatus
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void loraSetDefence(final Context context, final String token, final Long userId,
                                            final Long deviceId,final String deviceType,final int defenceStatus,
                                            Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // defenceStatus is an int and is always sent, with deviceType.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("deviceType",deviceType);
            jsonObject.put("defenceStatus", defenceStatus);
            String url = "lora/loraSetDefence";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 查询灯的开关列表
     * @param userId 用户ID
     * @param hostId 主机ID
     */
    public static void queryRfSence(Context context, String token, Long userId, Long hostId, Handler handler, int successMsg, int failMsg, String hostName) {
        // The only body key is deviceId, holding hostId; the hostName argument is the log tag.
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", hostId);
            requestPostBodyByJson(userId, token, handler, context, "rfDevice/sensorList", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定Lora主机和子设备
     * @param userId 用户ID
     * @param hostId 主机id
     * @param loraHornIds 子设备的列表
     * @param handler 回调
     * @param successMsg 请求成功
     * @param failMsg 请求出错
     * @param hostName
     */
    public static void bindLoraHorns(Context context, String token, Long userId, Long hostId, List<Long> loraHornIds, Handler handler, int successMsg, int failMsg, String hostName) {
        // loraHornIds is always present, as [] when the list is null or empty.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", hostId);
            JSONArray listAry = new JSONArray();
            if (null != loraHornIds && loraHornIds.size() > 0) {
                for (int i = 0; i < loraHornIds.size(); i++) {
                    listAry.put(loraHornIds.get(i));
                }
            }
            json.put("loraHornIds", listAry);
            requestPostBodyByJson(userId, token, handler, context, "lora/bindLoraHorns", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 绑定RF主机和传感器
     * @param userId 用户ID
     * @param deviceNo 主机无线码
     * @param sensorList 子设备的列表
     * @param handler 回调
     * @param successMsg 请求成功
     * @param failMsg 请求出错
     * @param hostName
     */
    public static void bindRfDevice(Context context, String token, Long userId, String deviceNo, List<RfSensorVo> sensorList, Handler handler, int successMsg, int failMsg, String hostName) {
        // Each sensor becomes an object with two fields read from RfSensorVo; sensorDevices is
        // always present, as [] when the list is null or empty.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceNo", deviceNo);
            JSONArray listAry = new JSONArray();
            if (null != sensorList && sensorList.size() > 0) {
                for (int i = 0; i < sensorList.size(); i++) {
                    JSONObject jsonArrayitem = new JSONObject();
                    jsonArrayitem.put("s", sensorList.get(i).getS());
                    jsonArrayitem.put("sensorNo", sensorList.get(i).getSensorNo());
                    listAry.put(jsonArrayitem);
                }
            }
            json.put("sensorDevices", listAry);
            requestPostBodyByJson(userId, token, handler, context, "rfDevice/bindSensor", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询用户符合绑定条件的Lora主机
     * @param userId 用户ID
     */
    public static void queryUserLoraHosts(Context context, String token, Long userId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        // Lists the Lora hosts that qualify for binding.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "lora/queryUserLoraHosts", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 查询lora主机下的所有子设备
     * @param userId 用户ID
     */
    public static void queryUserLoraDevices(Context context, String token, Long userId, String hornId, Handler handler, int successMsg, int failMsg, String hostName) {
        // hornId is a String.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("hornId", hornId);
            requestPostBodyByJson(userId, token, handler, context, "lora/queryLoraSubDeviceByHorn", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置更改lora绑定的主机
     */
    public static void changeBindLoraHost(Context context, String token, Long userId, Long oldHostId, Long newHostId, Handler handler, int successMsg, int failMsg, String hostName) {
        // oldHostId is sent under hostId and newHostId under deviceId.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("hostId", oldHostId);
            json.put("deviceId", newHostId);
            requestPostBodyByJson(userId, token, handler, context, "lora/changeBindLoraHost", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 设置摄像头布撤防状态
     *
     * @param userId
     * @param deviceId
     * @param handler
     */
    public static void cameraSetDefence(Context context, String token, Long userId, Long deviceId, Integer defenceStatus, Handler handler, int successMsg, int failMsg, String hostName) {
        // defenceStatus is an Integer passed straight through.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            json.put("defenceStatus", defenceStatus);
            requestPostBodyByJson(userId, token, handler, context, "camera/cameraSetDefence ", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 查询用户支持的摄像头
     *
     * @param userId
     * @param deviceId
     * @param handler
     */
    public static void queryUserCameras(Context context, String token, Long userId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        // Lists the cameras the user can bind.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "camera/queryUserCameras ", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 绑定设备和摄像头
     *
     * @param userId
     * @param deviceId
     * @param hostName
     * @param handler
     */
    public static void bindCamera(Context context, String token, Long userId, Long deviceId, Long cameraId, String deviceType, Handler handler, int successMsg, int failMsg, String hostName) {
        // Binds cameraId to deviceId, with the device type.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            json.put("cameraId", cameraId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(userId, token, handler, context, "camera/bindCamera", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**查询摄像头用户信息
     *
     * @param userId
     * @param handler
     * @param successMsg 请求成功
     * @param failMsg 请求出错
     * @param hostName
     */
    public static void getCameraUserInfo(Context context, String token, Long userId, Handler handler, int successMsg, int failMsg, String hostName) {
        // Body holds only userId.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            requestPostBodyByJson(userId, token, handler, context, "camera/getCameraUserInfo", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**云删除有线主机
     *
     * @param userId 当前登录用户id
     * @param targetUserId 请求体中的用户id
     * @param deviceId
     * @param handler
     * @param successMsg 请求成功
     * @param failMsg 请求出错
     * @param hostName
     */
    public static void deleteUserRfGH(Context context, String token, Long userId, Long targetUserId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        // The header user is userId while the body's userId is targetUserId; a failure while
        // building sends the exception message under failMsg.
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId",deviceId);
            json.put("userId",targetUserId);
            requestPostBodyByJson(userId, token, handler, context, "rfHost/deleteUserRfGH", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }
    /****
     * 事件：有线主机数据搬迁
     * 描述：我家的旧有线主机，需要成为某个用户的有线主机
     * @param userId 用户id
     * @param newHostId 将用户与新主机绑定，新主机id
     * @param oldHostId 旧主机的ID
     */
    public static void RecoveryRfGH(Context context, String token, Long userId, Long oldHostId, Long newHostId, Handler handler, int successMsg, int failMsg, String hostName) {
        // Starts moving data from oldHostId to newHostId for the user.
        JSONObject json = new JSONObject();
        try {
            json.put("newHostId",newHostId);
            json.put("oldHostId",oldHostId);
            json.put("userId",userId);
            requestPostBodyByJson(userId, token, handler, context, "rfHost/hostDataMigration", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }
    /****
     * 事件：查询有线主机数据搬迁状态
     * 描述：由用户id和旧 “站主机id”， 向服务器询问迁移状态
     * @param userId 用户id
     * @param oldHostId 旧主机的ID
     */
    public static void seacherRecoveryRfGH(Context context, String token, Long userId, Long oldHostId, Handler handler, int successMsg, int failMsg, String hostName) {
        // Polls the migration status by oldHostId.
        JSONObject json = new JSONObject();
        try {
            json.put("oldHostId",oldHostId);
            json.put("userId",userId);
            requestPostBodyByJson(userId, token, handler, context, "rfHost/getHostDataMigrationStatus", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }
    /****
     * 事件：lora主机数据搬迁
     * 描述：旧lora主机的数据搬迁到新主机
     * @param userId 用户id
     * @param newHostId 将用户与新主机绑定，新主机id
     * @param oldHostId 旧主机的ID
     */
    public static void RecoveryLoraGH(Context context, String token, Long userId, Long oldHostId, Long newHostId, Handler handler, int successMsg, int failMsg, String hostName) {
        // Same body as RecoveryRfGH, sent to the Lora endpoint.
        JSONObject json = new JSONObject();
        try {
            json.put("newHostId",newHostId);
            json.put("oldHostId",oldHostId);
            json.put("userId",userId);
            requestPostBodyByJson(userId, token, handler, context, "lora/hostDataMigration", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }
    /****
     * 事件：查询lora主机数据搬迁状态
     * 描述：由用户id和旧 “站主机id”， 向服务器询问迁移状态
     * @param userId 用户id
     * @param oldHostId 旧主机的ID
     */
    public static void seacherRecoveryLoraGH(Context context, String token, Long userId, Long oldHostId, Handler handler, int successMsg, int failMsg, String hostName) {
        // Polls the Lora migration status by oldHostId.
        JSONObject json = new JSONObject();
        try {
            json.put("oldHostId",oldHostId);
            json.put("userId",userId);
            requestPostBodyByJson(userId, token, handler, context, "lora/getHostDataMigrationStatus", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }
    /***
     * 查询alarm-App推送开关状态
     *
     * @param userId
     * @param deviceId 设备ID
     * @param hostName
     * @param handler
     */
    public static void getAlarmPushStatus(Context context, String token, Long userId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        // Reads the alarm push switches of a device.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "lora/getAlarmPushStatus", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 查询短信推送号码
     *
     * @param userId
     * @param deviceId
     * @param handler
     */
    public static void getAlarmPhone(Context context, String token, Long userId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        // Reads the SMS alarm phone numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "lora/getAlarmPhone", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 查询邮件推送地址
     *
     * @param userId
     * @param deviceId
     * @param handler
     */
    public static void getAlarmEmail(Context context, String token, Long userId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        // Reads the alarm email addresses.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "lora/getAlarmEmail", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 增加告警接收
     *
     * @param userId
     *            用户ID
     * @param deviceId
     *            设备ID
     * @param hostName
     * @param handler
     */
    public static void addAlarmReceive(Context context, String token, Long userId, Long deviceId,
                                       String alarmPushType, String receive, Handler handler, int successMsg,
                                       int failMsg, String hostName) {
        // receive goes under phoneNumber when alarmPushType equals "SMS_PHONE_PUSH", otherwise
        // under email, including when the type is null.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            json.put("alarmPushType", alarmPushType);

            if (TextUtils.equals(alarmPushType, "SMS_PHONE_PUSH")) {
                json.put("phoneNumber", receive);
            } else {
                json.put("email", receive);
            }

            requestPostBodyByJson(userId, token, handler, context, "lora/addAlarmReceive", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 设置alarm开关
     *
     * @param userId
     *            用户ID
     * @param deviceId
     *            设备ID
     * @param alarmPushType
     *            类型
     * @param isPush
     *            开关
     * @param handler
     * @param successMsg
     * @param failMsg
     * @param hostName
     */
    public static void setAlarmPush(Context context, String token, Long userId, Long deviceId, String alarmPushType, int isPush,
                                    Handler handler, int successMsg, int failMsg, String hostName) {
        // isPush is an int and is always sent, per alarmPushType.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId );
            json.put("deviceId", deviceId );
            json.put("alarmPushType", alarmPushType);
            json.put("isPush", isPush);
            requestPostBodyByJson(userId, token, handler, context, "lora/setAlarmPush", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 更改告警电话推送类型
     *
     * @param userId
     * @param deviceId
     * @param alarmPushType
     * @param phoneAlarmType
     * @param handler
     */
    public static void setPhoneAlarmType(Context context, String token, Long userId, Long deviceId, String alarmPushType,
                                         int phoneAlarmType, Handler handler, int successMsg, int failMsg, String hostName) {
        // phoneAlarmType is an int and is always sent.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId );
            json.put("deviceId",deviceId );
            json.put("alarmPushType", alarmPushType);
            json.put("phoneAlarmType", phoneAlarmType);
            requestPostBodyByJson(userId, token, handler, context, "lora/setPhoneAlarmType", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 删除告警接收
     *
     * @param userId
     *            用户ID
     * @param deviceId
     *            设备ID
     * @param hostName
     * @param handler
     */
    public static void delAlarmReceive(Context context, String token, Long userId, Long deviceId, String alarmPushType,
                                       String receive, Handler handler, int successMsg, int failMsg, String hostName) {
        // Same phone-or-email choice as addAlarmReceive.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId );
            json.put("deviceId", deviceId);
            json.put("alarmPushType", alarmPushType);
            if (TextUtils.equals(alarmPushType, "SMS_PHONE_PUSH")) {
                json.put("phoneNumber", receive);
            } else {
                json.put("email", receive);
            }

            requestPostBodyByJson(userId, token, handler, context, "lora/delAlarmReceive", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 告警接收测试
     *
     * @param userId
     *            用户ID
     * @param deviceId
     *            设备ID
     * @param alarmPushType
     */
    public static void testAlarmReceive(Context context, String token, Long userId, Long deviceId,
                                        String alarmPushType, String receive, int phoneAlarmType, Handler handler, int successMsg, int failMsg,
                                        String hostName) {
        // phoneAlarmType is added only for SMS_PHONE_PUSH; other types send just the email.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId );
            json.put("deviceId", deviceId);
            json.put("alarmPushType", alarmPushType);

            if (TextUtils.equals(alarmPushType, "SMS_PHONE_PUSH")) {
                json.put("phoneNumber", receive);
                json.put("phoneAlarmType", phoneAlarmType);
            } else {
                json.put("email", receive);
            }

            requestPostBodyByJson(userId, token, handler, context, "lora/testAlarmPush", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取验证码
     *
     * @param areaCode    国家编码
     * @param account     手机或邮箱号
     * @param codeType    验证码类型
     * @param handler     页面传递的信息
     * @param hostName    网络调用时tag
     */
    public static void getVerifyCode(Context context, String areaCode, String account, String codeType, Handler handler, int successMsg, int failMsg, String hostName) {
        // Sent without a session through requestPostUnToken; the account's key name is whatever
        // RegExpValidatorUtils.getAccountType returns for it.
        JSONObject json = new JSONObject();
        try {
            json.put("saasCode", "JUJIANG");
            json.put("areaCode", areaCode);
            json.put(RegExpValidatorUtils.getAccountType(account), account);
            json.put("codeType", codeType);
            requestPostUnToken(handler, context, "verifyCode/getVerifyCode", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }
    /**
     * 获取注销验证码
     *
     * @param areaCode    国家编码
     * @param account     手机或邮箱号
     * @param handler     页面传递的信息
     * @param successMsg
     * @param failMsg
     * @param hostName    网络调用时tag
     */
    public static void getVerifyLogOutCode(Context context,String token, Long userId, String areaCode, String account, Handler handler, int successMsg, int failMsg, String hostName) {
        // Session-bound, unlike getVerifyCode, and sends neither the tenant code nor a codeType.
        JSONObject json = new JSONObject();
        try {
            json.put("areaCode", areaCode);
            json.put(RegExpValidatorUtils.getAccountType(account), account);
            requestPostBodyByJson(userId, token, handler, context,"verifyCode/getDeregisterVerifyCode", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }
    /**
     * 注销用户
     *
     * @param code 验证码
     * @param userId  用户id
     * @param account 手机或邮箱号
     * @param handler     页面传递的信息
     * @param hostName    网络调用时tag
     */
    public static void deregister(Context context,String token, Long userId, String account, String code, Handler handler, int successMsg, int failMsg, String hostName) {
        // Sends code, userId and the account under the key getAccountType chooses.
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("userId", userId);
            json.put(RegExpValidatorUtils.getAccountType(account), account);
            requestPostBodyByJson(userId, token, handler, context, "clientUser/deregister", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }

    /**
     * 绑定邮箱或手机
     *
     * @param userId      用户id
     * @param account     手机或邮箱号
     * @param password    密码
     * @param verifyCode  验证码
     * @param handler     页面传递的信息
     * @param hostName    网络调用时tag
     */
    public static void bindAccount(Context context,String token,Long userId, String account, String password, String verifyCode, Handler handler, int successMsg, int failMsg, String hostName) {
        // Binds an account with password and verification code, under the session headers.
        JSONObject json = new JSONObject();
        try {
            json.put("saasCode", "JUJIANG");
            json.put("userId", userId);
            json.put("password", password);
            json.put("verifyCode", verifyCode);
            json.put(RegExpValidatorUtils.getAccountType(account), account);
            requestPostBodyByJson(userId, token, handler, context,"clientUser/bindAccount", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }

    /**
     * 修改密码
     *
     * @param userId      用户id
     * @param account     手机或邮箱号
     * @param oldPassword  旧密码
     * @param newPassword  新密码
     * @param handler     页面传递的信息
     * @param hostName    网络调用时tag
     */
    public static void modifyPwd(Context context,String token,Long userId, String account, String oldPassword, String newPassword, Handler handler, int successMsg, int failMsg, String hostName) {
        // Sends old and new passwords with the account key from getAccountType.
        JSONObject json = new JSONObject();
        try {
            json.put("saasCode", "JUJIANG");
            json.put("userId", userId);
            json.put("oldPassword", oldPassword);
            json.put("newPassword", newPassword);
            json.put(RegExpValidatorUtils.getAccountType(account), account);
            requestPostBodyByJson(userId, token, handler, context,"clientUser/modifyPwd", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }

    /**
     * 退出登录
     *
     * @param userId  当前登录userId
     * @param token 当前登录token
     * @param handler     页面传递的信息
     */
    public static void logout(Long userId, String token, Handler handler, Context context) {
        // Uses the fixed codes 102 for success and 103 for fail and the tag "logout". userId goes
        // into both the query string and the body, so userId 42 posts to
        // "clientUser/logout?userId=42".
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context,"clientUser/logout?userId=" + userId,
                    102, 103, json.toString(),"logout");
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),103);
        }
    }

    /**
     * 设置时区
     *
     * @param userId  当前登录userId
     * @param token 当前登录token
     * @param handler     页面传递的信息
     */
    public static void setTimezone(Context context,String token,Long userId, String timeZoneOffset, String timeZoneDescribe, Handler handler, int successMsg, int failMsg, String hostName) {
        // timeZoneOffset is sent under timeZone and timeZoneDescribe under timezoneOffset.
        try {
            JSONObject json = new JSONObject();
            json.put("timeZone", timeZoneOffset);
            json.put("userId", userId);
            json.put("timezoneOffset", timeZoneDescribe);

            requestPostBodyByJson(userId, token, handler, context,"clientUser/setTimezone", successMsg, failMsg, json.toString(), hostName);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * OkhttpClient封装 post请求，拼接 token userId
     *
     * @param httpUrl     请求url地址
     * @param map         请求body
     * @param mCallback   请求回调
     * @param token
     * @param userId
     */
    public static void itcRequestPostBodyByJson(String httpUrl, Map<String, Object> map, final HttpResponseCallback mCallback, String token, Long userId, Gson mGson) {
        // The map is serialized with the given Gson. This client sets only the read timeout, with
        // none of the SSL settings the other senders apply. Both callbacks are forwarded as they
        // are, so the Response reaches mCallback unread and reading and closing its body is the
        // callback's job.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mGson.toJson(map));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(20L, TimeUnit.SECONDS).build();
        String url = getHttpUrl(AppConstants.currentHttpIP, httpUrl);
        okHttpClient.newCall(getRequestToken(userId, token).url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mCallback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                mCallback.onResponse(call, response);
            }
        });
    }

    /**
     * 第三方请求公用方式post
     * @param activity
     * @param path
     * @param body
     * @param callback
     */
    public static void itcRequestPostBodyByJson(Activity activity, String path, Map<String, Object> body, HttpResponseCallback callback) {
        // Reads token and user id from the "xhouseiot" preferences, falling back to "" when
        // absent. The body map is serialized with the application's Gson, and OkHttp's result goes
        // straight to callback with no Handler or code parsing.
        activity.getClass().getName();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        String userIdStr = sharedPreferences.getString("userId", "");
        // A stored id that is not a number throws NumberFormatException here, before any request;
        // nothing catches it.
        long userId = "".equals(userIdStr) ? 0 : Long.parseLong(userIdStr);
        // the stored id is overridden by the application's current user id
        userId = XHouseApplication.getInstances().getAppUserId();
        RequestBody postBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), XHouseApplication.getInstances().getGson().toJson(body));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(20L, TimeUnit.SECONDS).build();
        String url = getHttpUrl(AppConstants.currentHttpIP, path);
        okHttpClient.newCall(getRequestToken(userId, token).url(url).post(postBody).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callback.onResponse(call, response);
            }
        });
    }

    /**
     * 第三方请求公用方式get
     * @param activity
     * @param requestId
     * @param callback
     */
    public static void itcRequestGetBodyByJson(Activity activity, String requestId, HttpResponseCallback callback) {
        activity.getClass().getName();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        String userIdStr = sharedPreferences.getString("userId", "");
        long userId = "".equals(userIdStr) ? 0 : Long.parseLong(userIdStr);
        // the stored id is overridden by the application's current user id
        userId = XHouseApplication.getInstances().getAppUserId();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(20L, TimeUnit.SECONDS).build();
        // Unlike the other requests, this URL does not go through getHttpUrl or
        // AppConstants.currentHttpIP, so switching the server address has no effect on it.
        String url = "https://device.jpush.cn/v3/devices/"+requestId;
        // No post() is called, so OkHttp sends a GET with no body, still carrying the session
        // headers from getRequestToken.
        okHttpClient.newCall(getRequestToken(userId, token).url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callback.onResponse(call, response);
            }
        });
    }

    /***
     * 验证用户是否存在哪个门磁传感器门被打开过
     * @param token 当前登录token
     * @param userId 用户ID
     * @param deviceId 主机ID
     */
    public static void checkDoorSensorStatus(Context context, String token, Long userId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        // Asks whether any door sensor under the host has been opened.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context,"lora/checkDoorSensorStatus", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sence is sent under propertyValue, with hostId and action.
     */
    public static void rfRghControl(Context context, String token, Long userId, Long hostId, JSONObject sence, String action, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("hostId", hostId);
            json.put("userId", userId);
            json.put("propertyValue", sence);
            json.put("action", action);
            requestPostBodyByJson(userId, token, handler, context,"rfHost/controlAllSubDevice", successMsg, failMsg, json.toString(), hostName);//向服务器发送指令
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 更新lora主机蜂鸣器状态 主机蜂鸣器报警 关联场景报警
     * @param userId 用户ID
     * @param deviceId 设备ID
     */
    public static void setLoraHornAlarmType(Context context, String token, Long userId, Long deviceId, int alarmType, int value, Handler handler, int successMsg, int failMsg, String hostName) {
        // value is sent under alarmTime, beside alarmType.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("deviceId", deviceId);
            json.put("alarmType", alarmType);
            json.put("alarmTime", value);
            requestPostBodyByJson(userId, token, handler, context,"lora/setLoraHornAlarmType", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * 查询绑定的Lora主机的子设备
     * @param userId 用户ID
     */
    public static void queryLoraHorns(Context context, String token, Long userId, Long hostId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        // Lists the horns bound under hostId for deviceId.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("deviceId", deviceId);
            json.put("hostId", hostId);
            requestPostBodyByJson(userId, token, handler, context,"lora/queryLoraHorns", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
