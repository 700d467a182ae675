/*
 * Sends one smart-home command to a chat-completion endpoint and hands the reply to
 * AiResponseCallback. The first call builds an OkHttp client with basic logging and 10-second
 * connect and read timeouts. It wraps that client in Retrofit with a Gson converter and keeps
 * Retrofit and the DouBaoApiService proxy in static fields for all later calls. Each call puts the
 * command at the end of a fixed prompt that asks for a JSON-only answer, wraps it in a ChatRequest
 * and enqueues it, so sendMessage returns before any reply arrives.
 */
package util.doubao;

import com.google.gson.Gson;

import android.util.Log;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// 核心请求工具类
public abstract class DouBaoAiManager {
    private static final String TAG = "DouBaoAiManager";

    // 豆包API地址; the system property "xhouse.doubaoBaseUrl" replaces it when set
    private static final String BASE_URL = System.getProperty("xhouse.doubaoBaseUrl", "https://api.doubao.com/");

    // 豆包API密钥
    private static final String API_KEY = "YOUR_API_KEY";

    // 签名密钥（当前未使用）
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    // Retrofit单例（全局复用）
    private static DouBaoApiService apiService;
    private static Retrofit retrofit;

    // 发送消息方法（Activity调用此方法）
    public static void sendMessage(String deviceOrder, final ActivityReplyListener listener) {
        // 1. 初始化Retrofit（首次调用时初始化，复用实例）
        if (retrofit == null) {
            // 配置OkHttp客户端（设置超时时间，避免请求卡死）
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.d(TAG, message));
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC); // 只记录请求行，不记录含密钥的请求头和请求体
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(interceptor);
            TimeUnit timeUnit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(10L, timeUnit);
            clientBuilder.readTimeout(10L, timeUnit);
            OkHttpClient client = new OkHttpClient(clientBuilder);

            // 创建Retrofit实例
            Retrofit.Builder temp = new Retrofit.Builder();
            temp.baseUrl(BASE_URL);
            temp.client(client);
            temp.addConverterFactory(GsonConverterFactory.create(new Gson()));
            Retrofit build = temp.build();
            retrofit = build;

            // 创建API接口实例
            apiService = (DouBaoApiService) build.create(DouBaoApiService.class);
        }

        // 构建明确的指令 Prompt
        String prompt = "你是一个智能家居助手，只能处理以下设备控制指令：\n" +
                "1. 设备类型：灯、空调、窗帘、加湿器、热水器\n" +
                "2. 操作：打开、关闭、调节（温度/亮度/湿度）\n" +
                "3. 格式要求：仅返回JSON格式，包含deviceType（设备类型）、action（操作）、value（参数，可选）、deviceName（设备名称，可选）\n" +
                "例如：用户说\"打开客厅空调到26度\"，返回{\"deviceType\":\"空调\",\"action\":\"调节\",\"value\":26,\"deviceName\":\"客厅\"}\n" +
                "用户输入：".concat(deviceOrder);

        // 构建请求体
        ArrayList<ChatMessage> messages = new ArrayList<>();
        messages.add(new ChatMessage(prompt)); // 传入构建好的 Prompt

        ChatRequest request = new ChatRequest(messages);

        // 3. 构建请求头
        String authHeader = "Bearer " + API_KEY;

        // 4. 执行异步请求（后台线程，不阻塞主线程）
        apiService.createChatCompletion(authHeader, request)
                .enqueue(new AiResponseCallback(listener));
    }
}
