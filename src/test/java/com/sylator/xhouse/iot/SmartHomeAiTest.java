package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import util.doubao.SmartHomeAiActivity;

/** The AI chat: a typed device command is sent to the chat server and the outcome shown. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeAiTest {
    /** The chat's reply to a command, in the shape of a chat completion. */
    private static final String REPLY = "{\"choices\":[{\"message\":{\"role\":\"assistant\",\"content\":\"空调 调节 26\"}}]}";

    /**
     * Stands in for the chat server, once for the run (the app reads its address once): it answers
     * every command with REPLY, but drops the connection for one that asks for the bedroom.
     */
    @BeforeClass
    public static synchronized void startChatServer() throws Exception {
        if (System.getProperty("xhouse.doubaoBaseUrl") == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/v1/chat/completions", exchange -> {
                if (new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).contains("卧室")) {
                    exchange.close();
                    return;
                }
                byte[] body = REPLY.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            System.setProperty("xhouse.doubaoBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
    }

    private SmartHomeAiActivity send(String command) {
        SmartHomeAiActivity chat = Robolectric.buildActivity(SmartHomeAiActivity.class).setup().get();
        ((EditText) chat.findViewById(R.id.et_input)).setText(command);
        chat.findViewById(R.id.btn_send).performClick();
        return chat;
    }

    private static String response(SmartHomeAiActivity chat) {
        return ((TextView) chat.findViewById(R.id.tv_response)).getText().toString();
    }

    @Test
    public void blankCommandAsksForOneWithoutSending() {
        assertEquals("请输入智能家居指令！", response(send("   ")));
    }

    @Test
    public void replyIsShown() throws Exception {
        SmartHomeAiActivity chat = send("打开客厅空调到26度");
        TestCloud.waitFor(() -> !response(chat).isEmpty());
        assertTrue(response(chat), response(chat).contains("content=空调 调节 26"));
    }

    @Test
    public void droppedConnectionShowsTheNetworkError() throws Exception {
        SmartHomeAiActivity chat = send("打开卧室的灯");
        TestCloud.waitFor(() -> !response(chat).isEmpty());
        assertTrue(response(chat), response(chat).startsWith("请求失败：\n网络异常："));
    }
}
