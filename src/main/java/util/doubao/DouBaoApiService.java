/*
 * Retrofit chat call: a POST to v1/chat/completions under the base URL, with an Authorization
 * header and a ChatRequest JSON body.
 */
package util.doubao;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import retrofit2.Call;

public interface DouBaoApiService {
    // 发送聊天请求
    @POST("v1/chat/completions")
    Call<Object> createChatCompletion(
            @Header("Authorization") String authHeader,
            @Body ChatRequest request
    );
}
