/*
 * Carries one WebSocket connection's state and last message. Each setter returns the same object,
 * so updates can be chained. As an ICacheTarget, reset clears the socket, both messages and the
 * three flags so that a pooled instance starts empty. reset leaves state untouched, and it keeps
 * its last value until setState is called.
 */
package com.manager.websocket;

import com.manager.websocket.pool.ICacheTarget;

import okhttp3.WebSocket;
import okio.ByteString;

/**
 * WebSocket的状态与收到的数据：0 已关闭，1 已连接，2 已重连，3 准备重连，4 收到数据
 */
public class WebSocketInfo implements ICacheTarget<WebSocketInfo> {

    /**
     * The connection this info describes; null after reset.
     */
    public WebSocket webSocket;
    public String strMsg;
    public ByteString byteMsg;
    public boolean isConnect;
    public boolean isReconnect;
    public boolean isPrepareReconnect;
    public int state;

    /**
     * Setters return this so that a pooled info can be filled in one chain, for example
     * obtain(key).setWebSocket(ws).setConnect(true).
     */
    public WebSocketInfo setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
        return this;
    }

    public String getStrMsg() {
        return strMsg;
    }

    public WebSocketInfo setStrMsg(String strMsg) {
        this.strMsg = strMsg;
        return this;
    }

    public WebSocketInfo setByteMsg(ByteString byteMsg) {
        this.byteMsg = byteMsg;
        return this;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public WebSocketInfo setConnect(boolean connect) {
        isConnect = connect;
        return this;
    }

    public boolean isReconnect() {
        return isReconnect;
    }

    public WebSocketInfo setReconnect(boolean reconnect) {
        isReconnect = reconnect;
        return this;
    }

    public boolean isPrepareReconnect() {
        return isPrepareReconnect;
    }

    public WebSocketInfo setPrepareReconnect(boolean prepareReconnect) {
        isPrepareReconnect = prepareReconnect;
        return this;
    }

    public int getState() {
        return state;
    }

    public WebSocketInfo setState(int state) {
        this.state = state;
        return this;
    }

    @Override
    public WebSocketInfo reset() {
        // state is not cleared here, so an info reused from WebSocketInfoPool keeps the code it
        // last had.
        webSocket = null;
        strMsg = null;
        byteMsg = null;
        isConnect = false;
        isReconnect = false;
        isPrepareReconnect = false;
        return this;
    }
}
