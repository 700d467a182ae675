package util.doubao;

import http.HttpBody;
import http.HttpHeader;
import http.HttpPost;

import retrofit2.Call;

/**
 * Retrofit endpoint for chat completions; the header carries "Bearer " followed by the key.
 */
public interface DouBaoApiService {
    // 发送聊天请求
    @HttpPost("v1/chat/completions")
    Call createChatCompletion(
            @HttpHeader("Authorization") String authHeader,
            @HttpBody ChatRequest request
    );
}
