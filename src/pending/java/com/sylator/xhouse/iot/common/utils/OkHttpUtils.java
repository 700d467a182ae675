package com.sylator.xhouse.iot.common.utils;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.Common;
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

/**
 * Static helpers that build signed request headers, post JSON or multipart bodies asynchronously,
 * and report every outcome through a Handler. The message is the raw reply text with what =
 * success, a text with what = fail, or a session text with what = 100.
 */
public class OkHttpUtils {
    private static long lastClickTime = 0;

    private static String lastClickWificode;


    public static Request.Builder getRequest() {

        // Read once so the timestamp header and the signature are built from the same value.
        long timeStamp = DigestUtils.getTimeStamp();

        Request.Builder builder = new Request.Builder();
        builder.addHeader("saasCode", "JUJIANG");
        builder.addHeader("platformCode", "sylator");

        builder.addHeader("timestamp", timeStamp + "");

        builder.addHeader("appType", "android");

        // Only language types 1 and 2 add an "l" header; any other type sends none.
        if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
            builder.addHeader("l", "EN");
        } else if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
            builder.addHeader("l", "ZH");
        }
        String signature = DigestUtils.getSignature(timeStamp);
        builder.addHeader("signature", signature);


        return builder;
    }

    /**
     * Same headers as getRequest plus userId, token and phoneTime, for calls made on behalf of a
     * signed-in user.
     */
    public static Request.Builder getRequestToken(Long userId, String token) {

        long timeStamp = DigestUtils.getTimeStamp();

        Request.Builder builder = new Request.Builder();

        builder.addHeader("saasCode", "JUJIANG");
        builder.addHeader("platformCode", "sylator");
        // A null userId is sent as the text "null".
        builder.addHeader("userId", userId + "");
        builder.addHeader("token", token);
        builder.addHeader("appType", "android");
        builder.addHeader("timestamp", timeStamp + "");
        if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
            builder.addHeader("l", "EN");
        } else if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
            builder.addHeader("l", "ZH");
        }

        builder.addHeader("phoneTime", DigestUtils.getPhoneTimer() + "");
        String signature = DigestUtils.getSignature(timeStamp);
        builder.addHeader("signature", signature);

        // These log lines call getPhoneTimer and getSignature again, so the logged values come
        // from separate calls, not from the headers already added.
        Log.e("timestamp", timeStamp + "");
        Log.e("phoneTime", DigestUtils.getPhoneTimer() + "");
        Log.e("signature", DigestUtils.getSignature(timeStamp) + "");
        Log.e("platformCode", "sylator");
        Log.e("saasCode", "JUJIANG");
        Log.e("userId", userId + "");
        Log.e("l", "ZH");

        return builder;
    }

    /**
     * Plain concatenation with no separator added, so urlIp must end where path begins. The paths
     * passed in this file, such as "clientUser/login", have no leading slash.
     */
    public static String getHttpUrl(String urlIp, String path) {
        String httpUrl = urlIp + path;
        return httpUrl;
    }


    /**
     * Posts a JSON body without userId or token headers; login and verify-code checks go through
     * here. OkHttp runs the callbacks off the calling thread, so results are passed back only
     * through mHandler.
     */
    public static void requestPostUnToken(final Handler mHandler, final Context mContext, String path, final int success, final int fail, String body, final String TAG) {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // FormBody.create resolves to the inherited RequestBody.create, so this is a raw JSON
        // body, not form fields.
        RequestBody mBody = FormBody.create(JSON, body);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the read timeout is set, to 20 seconds; connect and write keep OkHttp's defaults.
        OkHttpClient mOkHttpClient = builder.readTimeout(20, TimeUnit.SECONDS).build();

        SSLContext sslContext = SSLContextUtil.getDefaultSLLContext();
        if (sslContext != null) {
            builder.sslSocketFactory(sslContext.getSocketFactory(), SSLContextUtil.trustManager);
        }
        builder.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER);

        builder.build();

        String httpUrl = getHttpUrl(Common.currentHttpIP, path);

        Log.d(TAG, "request-urlUpLoad: " + httpUrl);


        Request request = getRequest().url(httpUrl).post(mBody).build();

        Call call = mOkHttpClient.newCall(request);

        Log.d(TAG, "request-head: " + request.toString());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                // A failure whose message is null or "null" sends nothing to mHandler.
                // call.request() only returns the request, so the caller gets neither a success
                // nor a fail message.
                if (e.getMessage() == null || "null".equals(e.getMessage())) {
                    call.request();
                } else {
                    // Both network states produce the same message.
                    int netWorkState = NetUtil.getNetWorkState(mContext);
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

                // Only HTTP 200 is read as an app result. Any other status goes to the else
                // branch, which still parses the body for session codes.
                if (response != null && response.code() == 200) {
                    ResponseBody body = response.body();
                    String errCode = null;
                    try {
                        // A response body can be read only once, so the text is kept in result for
                        // parsing, logging and passing on.
                        String result = body.string();
                        JSONObject jsonObject = new JSONObject(result);
                        Log.e("bodys", result);
                        // getString throws when "code" or "msg" is absent, so even a success reply
                        // without "msg" ends in the catch and reports json_parse_error.
                        errCode = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");

                        // Code "0" is success, and the whole reply text, not only its result
                        // field, goes to the handler.
                        if ("0".equals(errCode)) {
                            Log.e("daozhe", "daozhe。。。");
                            Utils.sendHandlerMsg(mHandler, result, success);
                        } else if (errCode != null && errCode.equals("000000000008")||errCode.equals("100009")||errCode.equals("000000000010")||errCode.equals("100012")) {
                            // Session codes use what = 100 instead of fail, so callers can tell a
                            // forced logout or expired token from an ordinary error.
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_login_out), 100);
                        } else if (errCode.equals("000000000011")) {
                            Log.e("到这", "daozhedanidandenglu1");
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_token_expired), 100);
                        } else {
                            Log.e(TAG, "code == " + errCode);
                            // Maps known server codes to local text. When that gives null or an
                            // empty string, the server's own msg is shown.
                            String serviceErrorStr = Constant.toastErrorByServiceCode(mContext, errCode);
                            if(serviceErrorStr==null||"".equals(serviceErrorStr)){
                                serviceErrorStr = msg;
                            }
                            Utils.sendHandlerMsg(mHandler, serviceErrorStr, fail);
                        }


                    } catch (Exception e) {
                        Log.e(TAG, "Exception: " + e.getMessage());
                        Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.json_parse_error), fail);

                    }
                } else {
                    // For non-200 replies the body is expected to carry the same code JSON. A
                    // missing or non-JSON body ends in the catch with service_connect_error.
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
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.network_connect_error), fail);
                        }
                    } catch (Exception e) {
                        Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.service_connect_error), fail);
                    }
                }
            }
        });
    }


    /**
     * Same flow as requestPostUnToken but with userId and token headers, plus extra per-code
     * messages for device binding errors.
     */
    public static void requestPostBodyByJson(final Long userId, final String token, final Handler mHandler, final Context mContext,
                                             String path, final int success, final int fail, String body, final String TAG) {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody mBody = FormBody.create(JSON, body);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient mOkHttpClient = builder.readTimeout(20, TimeUnit.SECONDS).build();

        SSLContext sslContext = SSLContextUtil.getDefaultSLLContext();
        if (sslContext != null) {
            builder.sslSocketFactory(sslContext.getSocketFactory(), SSLContextUtil.trustManager);
        }
        builder.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER);

        builder.build();


        String httpUrl = getHttpUrl(Common.currentHttpIP, path);

        Log.d(TAG, "request-content: " + body);


        // Used only in the log lines, so a reply can be matched to its request by start time.
        final long startTime = System.currentTimeMillis();
        Log.d(TAG, "request-urlUpLoad: " + httpUrl + ";startTime == " + startTime);

        Request request = getRequestToken(userId, token).url(httpUrl).post(mBody).build();

        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage() + ";time:" + System.currentTimeMillis());
                if (e.getMessage() == null || "null".equals(e.getMessage())) {
                    call.request();
                }
                // Unlike requestPostUnToken, a fail message is always sent here, including when
                // the exception message is null.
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
                        errCode = jsonObject.getString("code");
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
                            // Both fields are read before the code is checked, so a reply lacking
                            // "result" or "msg" falls into the catch and reports json_parse_error.
                            String resultStr = jsonObject.getString("result");
                            String getMag = jsonObject.getString("msg");
                               Log.e(TAG, "code == " + errCode);
                            String serviceErrorStr = "";
                            if ("901000010004".equals(errCode)) {
                                Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.return_error_txt_no_admin_not_add), fail);
                            }else if ("901000020004".equals(errCode) || "901000040004".equals(errCode)) {
                                // With an empty result the handler gets two fail messages: the
                                // no-admin text here, then an empty string from the send after
                                // this if.
                                if ( resultStr!=null&&! "".equals(resultStr)) {
                                    // The message is the has_main_user text, then the server's
                                    // result value, then the unadd_rf text.
                                    serviceErrorStr = mContext.getResources().getString(R.string.return_error_txt_has_main_user) + resultStr + mContext.getResources().getString(R.string.return_error_txt_unadd_rf);
                                }else{
                                    Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.return_error_txt_no_admin_not_add), fail);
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
                                serviceErrorStr = mContext.getResources().getString(R.string.return_error_txt_bluetooth_added_ple) + mContext.getResources().getString(R.string.return_error_txt_bluetooth_share_add);
                                Utils.sendHandlerMsg(mHandler, serviceErrorStr, fail);
                            }
                            else if ("901000010004".equals(errCode) || "1612301".equals(errCode) ) {
                                try{
                                    Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.return_error_txt_no_admin_not_add), fail);
                                    Utils.sendHandlerMsg(mHandler,  "", fail);
                                }catch (Exception ex){
                                    Utils.sendHandlerMsg(mHandler,  ""+getMag, fail);
                                }
                            } else if ("168701".equals(errCode)) {
                                String notAddStr = mContext.getResources().getString(R.string.return_error_txt_nb_device_added) + mContext.getResources().getString(R.string.return_error_txt_nb_device_added_not_add);
                                Utils.sendHandlerMsg(mHandler, notAddStr, fail);
                            } else if ("901000030001".equals(errCode)) {
                                // The raw code is sent as the message so the caller can react to
                                // it directly.
                                Utils.sendHandlerMsg(mHandler, "901000030001", fail);
                            }
                            else if (errCode != null && errCode.equals("000000000008")||errCode.equals("100009")||errCode.equals("000000000010")||errCode.equals("100011")||errCode.equals("100012")||errCode.equals("000000000011")) {
                                Log.e("到这", "daozhedanidandenglu1");
                                Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_login_out), 100);
                            }
                            else if (errCode != null && errCode.equals("901000020015")) {
                                // Built like the case above: the lora text, the server's result
                                // value, then the not-add text.
                                String notAddStr = mContext.getResources().getString(R.string.return_error_txt_lora_device_added_by_host) + resultStr + mContext.getResources().getString(R.string.return_error_txt_nb_device_added_not_add);
                                Utils.sendHandlerMsg(mHandler, notAddStr, fail);
                            } else {
                                // Falls back to the server's msg when no local text exists for the
                                // code.
                                serviceErrorStr = Constant.toastErrorByServiceCode(mContext, errCode);
                                if(serviceErrorStr==null||"".equals(serviceErrorStr)){
                                    serviceErrorStr = getMag;
                                }
                                Utils.sendHandlerMsg(mHandler, serviceErrorStr, fail);
                            }

                        }

                    } catch (Exception e) {
                        Log.e(TAG, "Exception: " + e.getMessage());
                        // The fallback send is wrapped again so an exception while building it
                        // does not leave the callback.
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
                        if (errCode != null && errCode.equals("000000000008")||errCode.equals("100009")||errCode.equals("000000000010")||errCode.equals("100011")||errCode.equals("100012")) {
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_login_out), 100);
                        } else if (errCode.equals("000000000011")) {
                            Log.e("到这", "daozhedanidandenglu1");
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.login_txt_token_expired), 100);
                        } else {
                            Utils.sendHandlerMsg(mHandler, mContext.getResources().getString(R.string.network_connect_error), fail);

                        }
                    } catch (Exception e) {
                        try {
                            Log.d(TAG, "onResponse: " + e.getMessage());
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
     * Uploads the file at path as multipart field "img", named after the file, with the PNG media
     * type, to the "uploadImg" endpoint. On code "0" the handler receives only the result string,
     * not the whole reply.
     */
    public static void uploadImgReturnUrl(final Long userId, final String token, final Context mContext, final Handler mHandler, String path, final int success, final int fail) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(path);
        multipartBuilder.addFormDataPart("img", file.getName(), RequestBody.create(Common.MEDIA_TYPE_PNG, file));

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient mOkHttpClient = builder.readTimeout(20, TimeUnit.SECONDS).build();

        SSLContext sslContext = SSLContextUtil.getDefaultSLLContext();
        if (sslContext != null) {
            builder.sslSocketFactory(sslContext.getSocketFactory(), SSLContextUtil.trustManager);
        }
        builder.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER);

        builder.build();

        String httpUrl = getHttpUrl(Common.currentHttpIP, "uploadImg");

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
                        // As in requestPostUnToken, "msg" must be present even on success, or the
                        // catch reports json_parse_error.
                        String msg = jsonObject.getString("msg");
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
                        // The non-200 body is still parsed for a code so session codes lead to
                        // what = 100.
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
     * Builds the login JSON and posts it without token headers. A null loginType throws inside the
     * try, so the error is only logged and the handler gets no message.
     */
    public static void userLogin(Context context, Handler handler, String loginType, String phoneOrEmail, String email, String password, String thirdNo,
                                 String thirdType, String thirdNickName, String thirdPhoto, int success, int fail, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("saasCode", "JUJIANG");
            jsonObject.put("type", loginType);
            String effectiveNickName = "";
            // For third-party login, a blank or whitespace-only nickname is replaced by thirdNo;
            // for example, nickname "  " with thirdNo "abc" sends "abc".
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
                // phoneOrEmail is used as the JSON key and email as its value, so the caller picks
                // which field the server reads.
                jsonObject.put(phoneOrEmail, email);
                jsonObject.put("password", password);
            }
            jsonObject.put("appType", "ANDROID");
            String url = "clientUser/login";
            requestPostUnToken(handler, context, url, success, fail, jsonObject.toString(), TAG);

        } catch (Exception e) {
            Log.e("error1", e.toString());
            e.printStackTrace();
        }
    }


    /**
     * type is the JSON key under which value is sent, as with phoneOrEmail in userLogin.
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
     * The same deviceId is sent under both rfHostNo and deviceNo.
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
     * Any exception while building the body is only printed; no fail message is sent.
     */
    public static void queryOperates(Context context, Long userId, Long deviceId, String token, int pageIndex, Handler handler, String path, int success, int fail, String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            // Page size is fixed at 20, and pageIndex is passed unchanged as pageNo.
            jsonObject.put("pageSize", 20);
            jsonObject.put("pageNo", pageIndex);
            requestPostBodyByJson(userId, token, handler, context, path, success, fail, jsonObject.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
