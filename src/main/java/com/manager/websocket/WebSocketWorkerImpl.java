/*
 * Tracks open WebSockets by key in a static concurrent map shared by all instances. It closes them
 * either at once with cancel or with a normal close handshake. Each instance also owns a
 * WebSocketInfoPool and a logging switch.
 */
package com.manager.websocket;

import com.manager.websocket.pool.WebSocketInfoPool;
import com.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.WebSocket;

/**
 * 多个WebSocket连接（按key）的管理：已打开的连接、各连接的状态对象、关闭
 */
public class WebSocketWorkerImpl {

    /**
     * key -> 已打开的连接
     */
    public static final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();

    public final WebSocketInfoPool infoPool = new WebSocketInfoPool();
    public boolean printLog;

    /**
     * Static and takes the worker, so a null worker just logs nothing.
     */
    public static void log(WebSocketWorkerImpl worker, String msg) {
        if (worker != null && worker.printLog) {
            LogUtils.debugInfo("[APP_WEB_SOCKET]->", msg);
        }
    }

    /**
     * 立即断开key的连接
     */
    public void closeNow(String key) {
        WebSocket webSocket = sockets.remove(key);
        if (webSocket != null) {
            // cancel drops the connection without a close handshake.
            webSocket.cancel();
        }
    }

    /**
     * 正常关闭连接；返回关闭是否已发出
     */
    public boolean handle(WebSocket webSocket) {
        // Only the first map entry found for this socket is removed. close sends code 1000 and
        // returns false when the socket is already closing or closed.
        sockets.values().remove(webSocket);
        return webSocket.close(1000, "normal close");
    }
}
