/*
 * Holds a shared Retrofit instance and a timeout constant for subclasses, and offers a static
 * helper that turns an OkHttp request body back into text. The helper writes the body into an
 * in-memory buffer and reads it with the body's declared charset, or UTF-8 if none is declared. It
 * then URL-decodes the text unless the media subtype is json.
 */
package com.manager.base;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import retrofit2.Retrofit;

public abstract class BaseUrlManager extends BaseManager {

    public Retrofit retrofit;

    public static final int TIMEOUT = 5;

    public static String parseParams(RequestBody requestBody) {
        String params = "";
        try {
            if (requestBody == null) {
                return "";
            }
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // A content type without a charset parameter keeps the UTF-8 fallback.
                charset = contentType.charset(charset);
            }
            params = buffer.readString(charset);
            if (contentType != null) {
                String type = contentType.subtype();
                if(!"json".equals(type)) {
                    String defaultCharset = charset.toString();
                    // Strips surrounding brackets from the charset string if any are present:
                    // "[UTF-8]" gives indexOf 0 and substring(1, 6), which is "UTF-8".
                    int startIndex = defaultCharset.indexOf("[");
                    if(startIndex != -1) {
                        defaultCharset = defaultCharset
                                .substring(startIndex + 1, defaultCharset.length() - 1);
                    }
                    // An unknown charset name makes decode throw UnsupportedEncodingException, an
                    // IOException, so the catch below handles it too.
                    params = URLDecoder.decode(params, defaultCharset);
                }
            }
        } catch (IOException e) {
            // Failures return a JSON-shaped error string instead of throwing, so callers always
            // get a String.
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
        return params;
    }

}
