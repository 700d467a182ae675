/*
 * Wraps a native SDK's MQTT client in a process-wide singleton that turns SDK result callbacks
 * into MqttInfo events for registered listeners. Callers set the server, call connectMqtt, and
 * learn the outcome later through OnFunSDKResult; only a successful init result sets the
 * initialized flag that gates subscribe, unSubscribe and closeMqtt. Each event is posted to the
 * main looper through MqttInfoDispatcher, so listeners run on the UI thread. A reconnect request
 * from the SDK closes and reinitialises, then emits a reconnected event after the next successful
 * init.
 */
package com.manager.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.utils.LogUtils;
import com.utils.XUtils;

import java.util.HashMap;
import java.util.List;

public class XMMqttManager implements IFunSDKResult {
    /**
     * Handle from FunSDK.GetId used on every SDK call; reset to zero by release.
     */
    public int funSdkId;
    public int heartbeatTime;
    public boolean initialized;
    /**
     * Set by a reconnect request and consumed by the next successful init result.
     */
    public boolean reconnectPending;
    public Context context;
    public static XMMqttManager instance;
    /**
     * Keyed by listener hashCode, created lazily and set to null by release.
     */
    public HashMap listeners;

    /**
     * Only the first call's context is kept; later calls just pass the current funSdkId back
     * through FunSDK.GetId and store the result.
     */
    public static XMMqttManager getInstance(Context context) {
        if (instance == null) {
            XMMqttManager manager = new XMMqttManager();
            manager.heartbeatTime = 10000;
            manager.context = context;
            manager.funSdkId = FunSDK.GetId(manager.funSdkId, manager);
            instance = manager;
        }
        XMMqttManager manager = XMMqttManager.instance;
        manager.funSdkId = FunSDK.GetId(manager.funSdkId, manager);
        return XMMqttManager.instance;
    }

    public void addXMMqttListener(XMMqttListener listener) {
        if (listener == null) {
            return;
        }
        if (this.listeners == null) {
            this.listeners = new HashMap();
        }
        // Two distinct listeners with equal hash codes share a key, so the later one replaces the
        // earlier.
        this.listeners.put(listener.hashCode(), listener);
    }

    public void removeXMMqttListener(XMMqttListener listener) {
        if (listener == null || this.listeners == null) {
            return;
        }
        this.listeners.remove(listener.hashCode());
    }

    public void closeMqtt() {
        // initialized turns false only when the uninit result (8930) arrives with arg1 zero.
        if (isMqttConnected()) {
            FunSDK.MQTTUnInit(this.funSdkId, 0);
        }
    }

    public void connectMqtt() {
        // The outcome arrives asynchronously as message 8921.
        FunSDK.MQTTInit(this.funSdkId, XUtils.getPackageName(this.context), this.heartbeatTime, 0);
    }

    /**
     * Null or zero arguments fall back to defaults, so (null, null, 0) sets the same values as the
     * no-argument overload.
     */
    public void initMqttServerParam(String serverName, String host, int port) {
        if (serverName == null) {
            serverName = "MQTT_SERVER";
        }
        if (host == null) {
            host = "mqtt-broker.example";
        }
        if (port == 0) {
            port = 1883;
        }
        FunSDK.SysSetServerIPPort(serverName, host, port);
    }

    public boolean isMqttConnected() {
        return this.initialized;
    }

    @Override
    public int OnFunSDKResult(Message message, MsgContent arg) {
        switch (message.what) {
            case 8921: {
                // A nonzero arg1 is reported as the error id and leaves initialized unchanged.
                if (message.arg1 != 0) {
                    MqttInfo info = new MqttInfo();
                    info.setConnect(false).setState(MqttInfo.CONNECT_FAILED).setErrorId(message.arg1);
                    notifyListeners(info);
                } else {
                    this.initialized = true;
                    MqttInfo info = new MqttInfo();
                    info.setConnect(true).setState(MqttInfo.CONNECTED);
                    notifyListeners(info);
                    LogUtils.debugInfo("[APP_MQTT]->", "MQTT初始化成功");
                    // The reconnected event is posted after the connected event, so listeners see
                    // both, in that order.
                    if (this.reconnectPending) {
                        this.reconnectPending = false;
                        MqttInfo reconnectInfo = new MqttInfo();
                        reconnectInfo.setReconnect(true).setConnect(true).setState(MqttInfo.RECONNECTED);
                        notifyListeners(reconnectInfo);
                    }
                }
                break;
            }

            case 8929: {
                int dataLength = message.arg1;
                String jsonResult = new String(arg.pData);
                String finalResult = jsonResult;
                // arg1 is taken as the payload length: a 120-character string with arg1 100 keeps
                // the first 100 characters, while a shorter string is kept whole.
                if (jsonResult.length() > dataLength) {
                    finalResult = jsonResult.substring(0, message.arg1);
                }
                MqttInfo info = new MqttInfo();
                info.setConnect(true).setStrMsg(finalResult).setState(MqttInfo.RECEIVE_DATA);
                notifyListeners(info);
                break;
            }

            // closeMqtt acts only while initialized, but connectMqtt runs either way; the
            // reconnected event waits for the next successful 8921.
            case 8928:
                this.reconnectPending = true;
                closeMqtt();
                connectMqtt();
                break;

            case 8930: {
                // A nonzero result keeps initialized true, yet listeners still receive the error
                // id.
                if (message.arg1 == 0) {
                    this.initialized = false;
                    LogUtils.debugInfo("[APP_MQTT]->", "MQTT反初始化成功");
                }
                int errorCode = message.arg1;
                MqttInfo info = new MqttInfo();
                info.setConnect(false).setState(MqttInfo.UN_INIT_RESULT).setErrorId(errorCode);
                notifyListeners(info);
                break;
            }
        }
        // Every message, handled or not, returns 0.
        return 0;
    }

    public final void notifyListeners(MqttInfo info) {
        // Posting from any thread keeps events in post order on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new MqttInfoDispatcher(this, info));
    }

    /**
     * closeMqtt runs before UnRegUser so the uninit call still has a valid funSdkId; clearing
     * instance makes the next getInstance build a fresh manager.
     */
    public void release() {
        if (this.listeners != null) {
            this.listeners.clear();
            this.listeners = null;
        }
        closeMqtt();
        instance = null;
        if (this.funSdkId != 0) {
            FunSDK.UnRegUser(this.funSdkId);
            this.funSdkId = 0;
        }
    }

    public void setHeartbeatTime(int heartbeatTime) {
        this.heartbeatTime = heartbeatTime;
    }

    public void setPrintLog(boolean printLog) {
    }

    /**
     * The payload holds the topic under SubscribeInfo and the serial numbers under Sn; a null sns
     * fails inside the try and is only logged.
     */
    public void subscribe(String topic, List<String> sns) {
        if (!this.initialized) {
            LogUtils.debugInfo("[APP_MQTT]->", "mqtt尚未初始化! 无法订阅当前主题：" + topic);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SubscribeInfo", (Object) topic);
            jsonObject.put("Sn", sns.toArray());
            FunSDK.SubscribeInfoFromServer(this.funSdkId, jsonObject.toJSONString(), 0);
        } catch (Exception e) {
            LogUtils.debugInfo("[APP_MQTT]->", "mqtt订阅出现异常，异常原因：" + e.getMessage());
        }
    }

    public void unSubscribe(String topic, List<String> sns) {
        if (!this.initialized) {
            LogUtils.debugInfo("[APP_MQTT]->", "mqtt尚未初始化! 无法取消订阅当前主题：" + topic);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SubscribeInfo", (Object) topic);
            jsonObject.put("Sn", sns.toArray());
            FunSDK.UnSubscribeInfoFromServer(this.funSdkId, jsonObject.toJSONString(), 0);
        } catch (Exception e) {
            LogUtils.debugInfo("[APP_MQTT]->", "mqtt取消订阅出现异常，异常原因：" + e.getMessage());
        }
    }

    public void initMqttServerParam() {
        FunSDK.SysSetServerIPPort("MQTT_SERVER", "mqtt-broker.example", 1883);
    }

    public interface XMMqttListener {
        void onMqttInfo(MqttInfo info);
    }
}
