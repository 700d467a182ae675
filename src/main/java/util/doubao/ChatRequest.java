/*
 * Gson request body holding the message list plus model, api_key and temperature, which keep fixed
 * values; each field is written under its @SerializedName key.
 */
package util.doubao;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

// 请求参数模型
public final class ChatRequest {

    // 消息列表
    @SerializedName("messages")
    private List<ChatMessage> messages;

    // 模型名称
    @SerializedName("model")
    private String model = "doubao-pro";

    // 密钥
    @SerializedName("api_key")
    private String apiKey;

    // 温度
    @SerializedName("temperature")
    private float temperature = 0.7f;

    // 构造方法
    public ChatRequest(ArrayList<ChatMessage> messages) {
        // The caller's list is stored, not copied.
        this.messages = messages;
        // 写入 API_KEY
        this.apiKey = "YOUR_API_KEY";
    }
}
