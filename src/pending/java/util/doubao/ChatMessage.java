package util.doubao;

import serialization.JsonField;

// 单条消息模型
public final class ChatMessage {
    @JsonField("role")
    private String role = "user"; // 角色：user=用户

    @JsonField("content")
    private String content; // 内容

    /**
     * Role is always "user"; only the content differs per message.
     */
    public ChatMessage(String content) {
        this.content = content;
    }
}
