package com.manager.base.http;

import android.text.TextUtils;

import bytes.DataBuffer;
import bytes.DataSource;

import com.lib.sdk.bean.StringUtils;
import com.manager.XMFunSDKManager;
import com.manager.db.Define;
import com.utils.AESECBUtils;
import com.utils.LogUtils;
import com.xiaomi.push.service.o0_2;

import digits.DigitCheck;

import httpchain.ChainImpl;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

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
        ChainImpl realChain = (ChainImpl) chain;
        Request request = realChain.request;
        HttpUrl url = request.a;
        String requestUrl = url.i;
        ArrayList<String> pathSegments = url.c();
        if(!requestUrl.startsWith(Define.RS_BASE_URL) && !requestUrl.startsWith("https://jvss.cloud.example/")) return realChain.proceed(request);
        if(!"post".equals(request.b.toLowerCase().trim())) return realChain.proceed(request);
        if(pathSegments.isEmpty()) return  realChain.proceed(request);
        int apiIndex = -1;
        for(int i=0; i<pathSegments.size(); i++) {
            if("v3".equals(pathSegments.get(i))) {
                apiIndex = i;
                break;
            }
        }
        if(apiIndex < 0) return  realChain.proceed(request);
        apiIndex++;
        if(pathSegments.size() <= apiIndex) return  realChain.proceed(request);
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
        reqkey = AESECBUtils.keyFilter(reqkey, XMFunSDKManager.getInstance().getAppSecret());
        String reqData = "";
        RequestBody newBody = null;
        RequestBody body = request.d;
        if(body != null) {
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = body.b();
            DataBuffer buffer = new DataBuffer();
            body.d(buffer);
            reqData = buffer.readString(charset);
            try {
                reqData = AESECBUtils.encryptToHexString(reqData, reqkey, false);
                newBody = RequestBody.c(contentType, reqData);
                o0_2 newBuilder = request.b();
                newBuilder.s("POST", newBody);
                request = newBuilder.q();
            } catch (Exception ex) {
            }
        }

        Response response = realChain.proceed(request);
            if(!response.f()) return response;
            ResponseBody responseBody = response.g;
            if(responseBody==null) return response;

            MediaType contentType = responseBody.s();
            if(requestUrl.startsWith(Define.RS_BASE_URL)) {
                if(contentType != null && StringUtils.contrast(contentType.c,"json")) {
                    return response;
                }
            }
            try {
                DataSource source = responseBody.v();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                DataBuffer buffer = source.buffer();

                Charset charset = StandardCharsets.UTF_8;
                if (contentType != null) {
                    charset = contentType.a(charset);
                }
                String respData = buffer.clone().readString(charset);
                LogUtils.debugInfo("[APP_JVSS->]", "response:" + respData);
                respData = AESECBUtils.decryptToHexString(respData, reqkey, false);
                respData = respData.trim();

                responseBody = ResponseBody.u(contentType, respData);
                Response.Builder newBuilder = response.s();
                newBuilder.g = responseBody;
                response = newBuilder.a();
            } catch (Exception ex) {
            }
            return response;
    }
}
