/*
 * Gson model of one chat message: role stays "user" and content is set once by the constructor.
 */
package util.doubao;

import com.google.gson.annotations.SerializedName;

// 单条消息模型
public final class ChatMessage {
    @SerializedName("role")
    private String role = "user"; // 角色：user=用户

    @SerializedName("content")
    private String content; // 内容

    public ChatMessage(String content) {
        this.content = content;
    }
}
