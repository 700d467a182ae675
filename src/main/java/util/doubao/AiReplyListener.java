package util.doubao;

// 定义回调接口
public interface AiReplyListener {
}
