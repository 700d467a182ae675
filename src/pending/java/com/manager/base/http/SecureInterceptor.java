/*
 * Encrypts the body of selected POST requests and decrypts their responses with a key taken from
 * the URL. Only requests to Define.RS_BASE_URL or the jvss host qualify, and their path must hold
 * a "v3" segment followed by at least one more. The key comes from the second-to-last path
 * segment, which must be all digits. That segment goes through AESECBUtils.keyFilter with the app
 * secret, the body is replaced by its hex ciphertext, and a successful response is decrypted with
 * the same key. A request that fails any check passes through untouched.
 */
package com.manager.base.http;

import android.text.TextUtils;


import com.lib.sdk.bean.StringUtils;
import com.manager.XMFunSDKManager;
import com.manager.db.Define;
import com.utils.AESECBUtils;
import com.utils.LogUtils;

import digits.DigitCheck;


import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 加解密 Interceptor
 */
public class SecureInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        HttpUrl url = request.url();
        String requestUrl = url.toString();
        List<String> pathSegments = url.pathSegments();
        if(!requestUrl.startsWith(Define.RS_BASE_URL) && !requestUrl.startsWith("https://jvss.cloud.example/")) return realChain.proceed(request);
        if(!"post".equals(request.method().toLowerCase().trim())) return realChain.proceed(request);
        if(pathSegments.isEmpty()) return  realChain.proceed(request);
        int apiIndex = -1;
        for(int i=0; i<pathSegments.size(); i++) {
            if("v3".equals(pathSegments.get(i))) {
                apiIndex = i;
                break;
            }
        }
        if(apiIndex < 0) return  realChain.proceed(request);
        // apiIndex now points past "v3", and at least one segment must follow it.
        apiIndex++;
        if(pathSegments.size() <= apiIndex) return  realChain.proceed(request);
        // Example: the path /api/v3/123456/list has "v3" at index 1, index 2 exists, and reqkey is
        // 123456, the segment before the last.
        String reqkey = pathSegments.size()>2 ? pathSegments.get(pathSegments.size() - 2):"";
        if(TextUtils.isEmpty(reqkey)) return  realChain.proceed(request);
        int digitMode = DigitCheck.mode;
        // only purely numeric keys are encrypted
        boolean digitsOnly = reqkey.length() != 0;
        for (int i = 0; i < reqkey.length(); i++) {
            if (!Character.isDigit(reqkey.charAt(i))) {
                digitsOnly = false;
                break;
            }
        }
        if (!digitsOnly) return  realChain.proceed(request);
        // The filtered key, built from the path key and the app secret, is reused below to decrypt
        // the response.
        reqkey = AESECBUtils.keyFilter(reqkey, XMFunSDKManager.getInstance().getAppSecret());
        String reqData = "";
        RequestBody newBody = null;
        RequestBody body = request.body();
        if(body != null) {
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = body.contentType();
            okio.Buffer buffer = new okio.Buffer();
            body.writeTo(buffer);
            // The body is read as UTF-8 here, whatever charset its content type names.
            reqData = buffer.readString(charset);
            // On any encryption error the request is left as it was and sent unencrypted.
            try {
                reqData = AESECBUtils.encryptToHexString(reqData, reqkey, false);
                newBody = RequestBody.create(contentType, reqData);
                Request.Builder newBuilder = request.newBuilder();
                newBuilder.method("POST", newBody);
                request = newBuilder.build();
            } catch (Exception ex) {
            }
        }

        Response response = realChain.proceed(request);
            if(!response.isSuccessful()) return response;
            ResponseBody responseBody = response.body();
            if(responseBody==null) return response;

            MediaType contentType = responseBody.contentType();
            // For the RS base URL a JSON response is taken as plain and returned as is. For the
            // jvss host every successful body is decrypted.
            if(requestUrl.startsWith(Define.RS_BASE_URL)) {
                if(contentType != null && StringUtils.contrast(contentType.subtype(),"json")) {
                    return response;
                }
            }
            try {
                okio.BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                okio.Buffer buffer = source.getBuffer();

                Charset charset = StandardCharsets.UTF_8;
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                // Reading from a clone leaves the source buffer intact, so the original body stays
                // readable if decryption fails and the response is returned unchanged.
                String respData = buffer.clone().readString(charset);
                LogUtils.debugInfo("[APP_JVSS->]", "response:" + respData);
                respData = AESECBUtils.decryptToHexString(respData, reqkey, false);
                respData = respData.trim();

                responseBody = ResponseBody.create(contentType, respData);
                Response.Builder newBuilder = response.newBuilder();
                newBuilder.body(responseBody);
                response = newBuilder.build();
            } catch (Exception ex) {
            }
            return response;
    }
}
