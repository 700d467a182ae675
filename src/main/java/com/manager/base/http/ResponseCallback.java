/*
 * Adapts Retrofit's callback to the simpler ICallback. Transport failures pass straight through.
 * Each response has its request logged (URL, plus Authorization header and body when present) and
 * its body URL-decoded, parsed by Gson as BaseResp and routed by code: 0, 200 and 2000 go to
 * onSuccess, other codes to onBusinessError, and missing, unreadable or unparsable bodies to
 * onFailure.
 */
package com.manager.base.http;


import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lib.sdk.bean.StringUtils;
import com.utils.LogUtils;

import format.LogFormatter;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import text.StringBuilders;

/**
 * 网络请求统一回调
 *
 */
public class ResponseCallback implements Callback {
	public final ICallback callback;

	public ResponseCallback(ICallback callback) {
		this.callback = callback;
	}

	/**
	 * 获取请求参数
	 */
	public static String parseParams(RequestBody body) {
		try {
			if (body == null) {
				return "";
			}
			// Serializes the request body into a buffer so it can be read back as text for
			// logging.
			okio.Buffer buffer = new okio.Buffer();
			body.writeTo(buffer);
			Charset charset = StandardCharsets.UTF_8;
			MediaType contentType = body.contentType();
			if (contentType != null) {
				charset = contentType.charset(charset);
			}
			String params = buffer.readString(charset);
			if (contentType != null) {
				String getSubtype = contentType.subtype();
				// Non-JSON bodies are treated as form-encoded and URL-decoded, using the resolved
				// charset's name.
				if(!"json".equals(getSubtype)) {
					String charse = charset.toString();
					// If the charset text contains a bracket, only what lies between the first '['
					// and the last character is kept, e.g. "X[UTF-8]" becomes "UTF-8".
					int firstIndex = charse.indexOf("[");
					if (firstIndex != -1) {
						charse  = charse.substring(firstIndex + 1, charse.length() - 1);
					}
					params = URLDecoder.decode(params, charse);
				}
			}
			return params;
		} catch (IOException e) {
			return "{\"error\": \"" + e.getMessage() + "\"}";
		}

	}

	@Override
	public void onFailure(Call call, Throwable t) {
		callback.onFailure(t);
	}

	@Override
	public void onResponse(Call call, Response response) {
		Request request = response.raw().request();

		String req_params = parseParams(request.body());
		String requestUrl = request.url().toString();
		// When isStringNULL is false for the params, the log includes the Authorization header and
		// body; otherwise only the URL.
		LogUtils.debugInfo("[APP_JVSS->]", "Http-requestLog:" + (!StringUtils.isStringNULL(req_params)
				? LogFormatter.concat(StringBuilders.of(requestUrl, "\nAuthorization----->").append(request.header("Authorization")).toString(), "\nBody----->", req_params)
				: requestUrl));

		ResponseBody responseBody = (ResponseBody) response.body();
		ICallback callback = this.callback;
		try {

			if(responseBody != null) {
				// string() consumes the body, so it can be read only once here.
				String bodyResp = responseBody.string();
				// The whole JSON text is URL-decoded before parsing, so '+' becomes a space and
				// %xx sequences are expanded.
				bodyResp = java.net.URLDecoder.decode(bodyResp, "UTF-8");
				LogUtils.debugInfo("[APP_JVSS->]", "Http-responseLog:" + bodyResp);
				Gson gson = new Gson();
				BaseResp bresp;
				try {
					bresp = gson.fromJson(bodyResp, BaseResp.class);
				} catch (JsonParseException e) {
					callback.onFailure(e);
					return;
				}
				// Gson returns null for empty input rather than throwing.
				if (bresp == null) {
					callback.onFailure(new Throwable("response is empty"));
					return;
				}
				if(bresp.code == 0 || bresp.code == 200 || bresp.code == 2000) {
					// Only the data field is re-serialized, so callers receive its JSON text.
					callback.onSuccess(gson.toJson(bresp.data));
				} else {
					callback.onBusinessError(bresp.getCode(), bresp.getMsg());
				}
			} else {
				callback.onFailure(new Throwable("responseBody is null"));
			}

		} catch (IOException e) {
			e.printStackTrace();
			callback.onFailure(e);
		}
	}

	public interface ICallback{
		/**
		 * 成功返回数据回调(网络请求成功并且业务处理成功)
		 * @param data 返回的数据
		 */
		void onSuccess(String data);

		/**
		 * 请求失败回调(网络请求失败或者业务处理错误)
		 * @param throwable 异常对象
		 */
		void onFailure(Throwable throwable);

		/**
		 * 业务错误
		 */
		void onBusinessError(int code, String msg);
	}


}
