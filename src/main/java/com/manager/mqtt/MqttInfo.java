/*
 * Carries one MQTT status event from the manager to its listeners: a state code from the constants
 * below, connection flags, an optional text payload and an error code. Every setter except
 * setErrorId returns this, so calls can be chained, and reset lets a pooled instance be reused.
 */
package com.manager.mqtt;

import com.manager.websocket.pool.ICacheTarget;

import java.io.Serializable;

public class MqttInfo implements Serializable, ICacheTarget<MqttInfo> {

    /**
     * Values stored in state; the manager sets exactly one per event it sends.
     */
    public static final int DISCONNECT = 0x00;      // mqtt断开 | 未连接
    public static final int CONNECTED = 0x01;       // mqtt首次连接成功
    public static final int RECONNECTED = 0x02;     // mqtt重新连接成功
    public static final int PREPARE_RECONNECT = 0x03;   // 准备重连
    public static final int RECEIVE_DATA = 0x04;        // 接收到数据
    public static final int CONNECT_FAILED = 0x05;      // 连接失败
    public static final int UN_INIT_RESULT = 0x06;      // 反初始化结果


    private String strMsg;
    private boolean isConnect;
    private boolean isReconnect;
    private boolean isPrepareReconnect;
    private int state;
    private int errorId;

    public int getErrorId() {
        return errorId;
    }

    public int getState() {
        return state;
    }

    public String getStrMsg() {
        return strMsg;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public boolean isPrepareReconnect() {
        return isPrepareReconnect;
    }

    public boolean isReconnect() {
        return isReconnect;
    }

    public MqttInfo setConnect(boolean connect) {
        isConnect = connect;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so in a chain it must come last.
     */
    public void setErrorId(int errorId) {
        this.errorId = errorId;
    }

    public MqttInfo setPrepareReconnect(boolean prepareReconnect) {
        isPrepareReconnect = prepareReconnect;
        return this;
    }

    public MqttInfo setReconnect(boolean reconnect) {
        isReconnect = reconnect;
        return this;
    }

    public MqttInfo setState(int state) {
        this.state = state;
        return this;
    }

    public MqttInfo setStrMsg(String strMsg) {
        this.strMsg = strMsg;
        return this;
    }

    @Override
    public MqttInfo reset() {
        strMsg = null;
        isConnect = false;
        isReconnect = false;
        isPrepareReconnect = false;
        return this;
    }
}
