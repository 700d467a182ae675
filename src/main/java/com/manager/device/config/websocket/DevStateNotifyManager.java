/*
 * Keeps one WebSocket connection open for device state push messages and fans what arrives out to
 * registered listeners. The constructor builds an OkHttpClient with two interceptors and hands it
 * to the shared XMWebSocketManager, registering itself so state changes come back through
 * onWebSocketState. That callback drives the lifecycle: on a connect it starts a heartbeat Timer
 * and cancels pending reconnects; on a disconnect or reconnecting state it stops the heartbeat and
 * posts a delayed reconnect on the main looper. Messages with state 4 go to webSocketDataParse,
 * which turns each device property into an error, function or sleep callback. Listener maps are
 * replaced by copies rather than edited in place, so a running dispatch loop keeps its own
 * snapshot.
 */
package com.manager.device.config.websocket;

import android.os.Handler;
import net.ReceiverRegistrar2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sellebex.DeviceConstant;
import com.lib.sdk.bean.StringUtils;
import com.manager.db.DevDataCenter;
import com.manager.websocket.WebSocketInfo;
import com.manager.websocket.XMWebSocketManager;
import com.utils.LogUtils;
import com.utils.XUtils;
import com.xm.ui.widget.dialog.HeartbeatTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import app.notify.HeaderInterceptor;
import task.ThreadTask;

/**
 * 设备状态通知管理(只考虑WebSocket连接)
 */
public class DevStateNotifyManager implements XMWebSocketManager.XMWebSocketListener {

    public static String DEV_STATE_NOTIFY_URL = "wss://devstate-ws.example/websocket/server";
    /**
     * Static, so every instance and the static getInstance path share one manager; release() sets
     * it to null, after which the connect and send methods silently do nothing.
     */
    public static  XMWebSocketManager webSocketManager;
    public WebSocketInfo webSocketInfo;
    /**
     * Delay in seconds before a reconnect attempt; startReConnect multiplies it by 1000, so the
     * default 15 gives 15000 ms.
     */
    public int reConnectPeriod = 15;
    /**
     * Set when state 3 is received and cleared on the next state 1, so that connect reports
     * onReconnected instead of onConnected; a state 0 disconnect does not set it.
     */
    public boolean reconnecting = false;
    public final HashMap identifies = new HashMap();
    public final HashMap delGroupIdentifies = new HashMap();
    /**
     * Keyed by the listener's hashCode and written only as a whole new map, which is why it is
     * volatile: readers always see a complete map.
     */
    public volatile HashMap<Integer, OnDevStateNotifyListener> listeners;

    public static DevStateNotifyManager instance;

    /**
     * The application argument is used only when no instance exists yet; later calls return the
     * existing manager and ignore it until release() clears instance.
     */
    public static synchronized DevStateNotifyManager getInstance(Application application) {
        if (instance == null){
            instance = new DevStateNotifyManager(application);
        }

        return instance;
    }

    public Timer keepAliveTimer;
    public Handler reConnectHandler;

    public DevStateNotifyManager(Application application) {
        this.listeners = new HashMap();
        // The token is read once here, so the header interceptor keeps it for the life of this
        // instance; a missing token is only logged and the interceptor is still built with it.
        String accToken = DevDataCenter.getInstance().getAccessToken();
        if (StringUtils.isStringNULL(accToken)) {
            LogUtils.debugInfo("loginToken","loginToken null");
        }
        String pushId = XUtils.getPushToken(application);
        ReceiverRegistrar2 pingConfig = new ReceiverRegistrar2();
        pingConfig.level = 4;
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(pushId,accToken);

        // Connect, write and read timeouts are each 15 seconds.
        OkHttpClient.Builder ocBuilder = new OkHttpClient.Builder();
        ocBuilder.connectTimeout(15L , TimeUnit.SECONDS);
        ocBuilder.writeTimeout(15L, TimeUnit.SECONDS);
        ocBuilder.readTimeout(15L, TimeUnit.SECONDS);

        // Interceptors run in the order added, pingConfig before headerInterceptor.
        ocBuilder.addInterceptor(pingConfig);
        ocBuilder.addInterceptor(headerInterceptor);

        OkHttpClient client =  new OkHttpClient(ocBuilder);

        XMWebSocketManager webMan = XMWebSocketManager.getInstance(application.getApplicationContext());
        webMan.setPrintLog(true);
        webMan.setClient(client);

        // Registering here is what routes the socket's state changes into onWebSocketState.
        webMan.addXMWebSocketListener(this);
        webSocketManager = webMan;
        Context context = application.getApplicationContext();
        // Tied to the main looper, so reconnect tasks posted by startReConnect run on the main
        // thread.
        reConnectHandler =  new Handler(android.os.Looper.getMainLooper());
        new WeakReference<>(context);
    }

    public synchronized void addNotifyListener(OnDevStateNotifyListener listener) {
        // A listener whose hashCode is already a key is ignored, so two distinct listeners with
        // equal hash codes cannot both be registered.
        if (listener != null && this.listeners != null && !this.listeners.containsKey(listener.hashCode())) {
            // Copying before the put means a loop that is iterating the previous map is not
            // disturbed by this change.
            HashMap<Integer, OnDevStateNotifyListener> copy = new HashMap<Integer, OnDevStateNotifyListener>(this.listeners);
            copy.put(listener.hashCode(), listener);
            this.listeners = copy;
        }
    }

    public synchronized void removeNotifyListener(OnDevStateNotifyListener listener) {
        // Lookup is by hashCode only, so any listener with the same hash code removes the
        // registered one.
        if (this.listeners != null && listener != null && this.listeners.containsKey(listener.hashCode())) {
            HashMap<Integer, OnDevStateNotifyListener> copy = new HashMap<Integer, OnDevStateNotifyListener>(this.listeners);
            copy.remove(listener.hashCode());
            this.listeners = copy;
        }
    }

    public void addDelIdentify(String identify) {
        if (this.identifies != null) {
            // Marks the identify with true; removeDelIdentify stores false for the key instead of
            // deleting it, so the map only grows.
            this.identifies.put(identify, true);
        }

    }

    public void removeDelIdentify(String identify) {
        if (this.identifies != null) {
            this.identifies.put(identify, false);
        }

    }

    public void addDelGroupIdenify(String identify) {
        if (this.delGroupIdentifies != null) {
            this.delGroupIdentifies.put(identify, true);
        }

    }

    public void removeDelGroupIdenify(String identify) {
        if (this.delGroupIdentifies != null) {
            this.delGroupIdentifies.put(identify, false);
        }

    }

    /**
     * Uses the fixed DEV_STATE_NOTIFY_URL; the result arrives later through onWebSocketState, not
     * as a return value.
     */
    public void connectWebSocket() {
        if (webSocketManager != null) {
            webSocketManager.connectWebSocket(DEV_STATE_NOTIFY_URL);
        }

    }

    /**
     * Besides closing the socket this cancels the heartbeat Timer and any reconnect still waiting
     * on the handler.
     */
    public void closeCurrentConnect() {
        if (webSocketManager != null) {
            webSocketManager.closeWebSocket();
        }

        this.stopKeepAlive();
        this.closeReConnect();
    }

    public boolean webSocketIsConnect() {
        // Reports the last state info delivered to onWebSocketState, so it is false until the
        // first callback arrives.
        if(null == this.webSocketInfo){
            return false;
        }
        return this.webSocketInfo.isConnect();
    }

    public void setReConnectPeriod(int second) {
        // Only later calls to startReConnect use the new value; a reconnect already posted keeps
        // its old delay.
        this.reConnectPeriod = second;
    }

    public void sendWebSocketData(String cmd, Object paramObj) {
        if(null == webSocketManager){
            return;
        }
        // When the socket is down the payload is dropped and a connect is started instead; callers
        // must send again after onConnected.
        if(!webSocketManager.isWebSocketConnected()){
            LogUtils.debugInfo("[APP_WEB_SOCKET]->","connectWebSocket");
            this.connectWebSocket();
        }else{
            // The frame wraps the payload, e.g. command "subscribe" with data {"topic":["A","u1"]}
            // becomes {"command":"subscribe","data":{"topic":["A","u1"]}}.
            JSONObject object = new JSONObject();
            object.put("command",cmd);
            object.put("data",paramObj);
            String data = object.toJSONString();
            LogUtils.debugInfo("[APP_WEB_SOCKET]->","sendWebSocketData" + data);
            webSocketManager.sendData(data);
        }

    }

    /**
     * devSnList must not be null because addAll is called on it; like sendWebSocketData, a
     * disconnected socket only triggers a connect and nothing is queued.
     */
    public void subscribeByGroup(List<String> devSnList, String userId, String groupId) {
        if (webSocketManager != null) {
            if (!webSocketManager.isWebSocketConnected()) {
                this.connectWebSocket();
            } else {
                ArrayList devices = new ArrayList();
                // Topics are the device serials followed by the user id and group id when
                // non-empty, e.g. ["A","B"], "u1", "" gives topic ["A","B","u1"].
                devices.addAll(devSnList);
                if (!TextUtils.isEmpty(userId)) {
                    devices.add(userId);
                }

                if (!TextUtils.isEmpty(groupId)) {
                    devices.add(groupId);
                }

                // With no serials, user id or group id there is nothing to subscribe, so no frame
                // is sent.
                if (devices.isEmpty()) {
                    return;
                }

                JSONObject object = new JSONObject();
                object.put("topic",devices.toArray());
                this.sendWebSocketData("subscribe", object);
            }
        }
    }

    public void unSubscribe(List<String> devSnList, String userId, String groupId) {
        if (webSocketManager != null) {
            if (!webSocketManager.isWebSocketConnected()) {
                this.connectWebSocket();
            } else {
                // Builds the same topic list as subscribeByGroup, but without the empty check, so
                // an empty topic array is still sent as "unsubscribe".
                ArrayList devices = new ArrayList();
                devices.addAll(devSnList);
                if (!TextUtils.isEmpty(userId)) {
                    devices.add(userId);
                }

                if (!TextUtils.isEmpty(groupId)) {
                    devices.add(groupId);
                }

                JSONObject object = new JSONObject();
                object.put("topic",devices.toArray());
                this.sendWebSocketData("unsubscribe", object);
            }
        }
    }

    @Override
    public void onWebSocketState(WebSocketInfo webSocketInfo) {
        LogUtils.debugInfo("onsocket", "currentThread " + Thread.currentThread().getName());
        if (DevStateNotifyManager.instance == null) {
            return;
        } else {
            // The info is stored on the singleton, which webSocketIsConnect later reads.
            DevStateNotifyManager.instance.webSocketInfo = webSocketInfo;
            if (webSocketInfo.getState() == 1) {
                LogUtils.debugInfo("[APP_WEB_SOCKET]->","WebSocket 已经连接");
                // Clearing the heartbeat and any pending reconnect first leaves exactly one fresh
                // Timer and no stray reconnect after a connect.
                stopKeepAlive();
                closeReConnect();
                synchronized (this){
                    if (this.keepAliveTimer == null) {
                        this.keepAliveTimer = new Timer();
                        HeartbeatTask heartTask = new HeartbeatTask(1,this);
                        // The first heartbeat runs 15000 ms after the connect and then every 15000
                        // ms until stopKeepAlive cancels the Timer.
                        this.keepAliveTimer.schedule(heartTask, 15000L, 15000L);
                    }
                }
                if (this.reconnecting) {
                    this.reconnecting = false;
                    if (this.listeners != null) {
                        // listeners.get re-reads the volatile field on each step, so a listener
                        // removed during the loop can come back as null, hence the null check.
                        Iterator iterator = this.listeners.keySet().iterator();
                        while (iterator.hasNext()) {
                            Integer in = (Integer) iterator.next();
                            OnDevStateNotifyListener listener = this.listeners.get(in);
                            if (listener != null) {
                                listener.onReconnected();
                            }
                        }
                    }
                } else if (this.listeners != null) {
                    Iterator iterator = this.listeners.keySet().iterator();
                    while (iterator.hasNext()) {
                        Integer in = (Integer) iterator.next();
                        OnDevStateNotifyListener listener = this.listeners.get(in);
                        if (listener != null) {
                            listener.onConnected();
                        }
                    }
                }
            } else if (webSocketInfo.getState() == 0) {
                LogUtils.debugInfo("[APP_WEB_SOCKET]->","WebSocket 已经断开");
                // The order is heartbeat off, reconnect scheduled, then listeners told about the
                // disconnect.
                this.stopKeepAlive();
                this.startReConnect();
                if (this.listeners != null) {
                    Iterator iterator = this.listeners.keySet().iterator();
                    while (iterator.hasNext()) {
                        Integer in = (Integer) iterator.next();
                        OnDevStateNotifyListener listener = this.listeners.get(in);
                        if (listener != null) {
                            listener.onDisconnected();
                        }
                    }
                }
            } else if (webSocketInfo.getState() == 4) {
                LogUtils.debugInfo("[APP_WEB_SOCKET]->",webSocketInfo.getStrMsg());
                // State 4 carries a text message, which is parsed into device callbacks.
                this.webSocketDataParse(webSocketInfo.getStrMsg());
            } else if (webSocketInfo.getState() == 3) {
                this.stopKeepAlive();
                // Marking the reconnect here makes the next state 1 call onReconnected on every
                // listener instead of onConnected.
                this.reconnecting = true;
                if (this.listeners != null) {
                    Iterator iterator = this.listeners.keySet().iterator();
                    while (iterator.hasNext()) {
                        Integer in = (Integer) iterator.next();
                        OnDevStateNotifyListener listener = this.listeners.get(in);
                        if (listener != null) {
                            listener.onReconnecting();
                        }
                    }
                }
                this.startReConnect();
            }
        }
    }

    public final synchronized void stopKeepAlive() {
        if (this.keepAliveTimer != null) {
            LogUtils.debugInfo("[APP_WEB_SOCKET]->","关闭保活");
            // A cancelled Timer cannot be reused, so the field is nulled and the next connect
            // creates a new one.
            this.keepAliveTimer.cancel();
            this.keepAliveTimer = null;
        }
    }

    /**
     * After this the static fields are null: the next getInstance builds a new manager and a new
     * client, and a reconnect or heartbeat that was already running finds no handler or socket to
     * use.
     */
    public void release() {
        this.stopKeepAlive();
        this.closeReConnect();
        if (webSocketManager != null) {
            webSocketManager.release();
            webSocketManager = null;
        }

        if (this.listeners != null) {
            this.listeners.clear();
            this.listeners = null;
        }

        instance = null;
        this.reConnectHandler = null;
    }

    public synchronized void closeReConnect() {
        if (this.reConnectHandler == null) {
            return;
        }
        // A null token removes every pending callback and message on this handler, including all
        // reconnect tasks posted by startReConnect.
        this.reConnectHandler.removeCallbacksAndMessages(null);
        LogUtils.debugInfo("[APP_WEB_SOCKET]->","关闭重连");
    }

    /**
     * Each call posts one more task without removing earlier ones, so callers that need a single
     * pending reconnect call closeReConnect first.
     */
    public synchronized void startReConnect() {
        if (this.reConnectHandler == null) {
            return;
        }

        ThreadTask reConnectTask = new ThreadTask(9);
        this.reConnectHandler.postDelayed(reConnectTask,(this.reConnectPeriod * 1000));
    }

    public void webSocketDataParse(String dataJson) {
        if (dataJson == null) {
            return;
        }
        // The message must be a JSON object at the top level; the cast fails for an array, and
        // null or empty objects are skipped.
        JSONObject object = (JSONObject) JSON.parse(dataJson);

        if (object != null && !object.isEmpty()) {
            // devSn stays null when "sn" is absent or not a string, and callbacks still receive
            // that null.
            String devSn = null;
            if (object.containsKey("sn")) {
                Object obj = object.get("sn");
                if (obj instanceof String) {
                    devSn = (String) obj;
                }
            }

            if (object.containsKey("props")) {
                Object obj = object.get("props");
                if (obj instanceof JSONArray) {
                    JSONArray props = (JSONArray) obj;
                    if (!props.isEmpty()) {
                        for (int i = 0; i < props.size(); i++) {
                            // Each entry of "props" must be a JSON object for this cast to
                            // succeed.
                            JSONObject propObj = (JSONObject)props.get(i);
                            String propCode = null;
                            if (propObj.containsKey("propCode")) {
                                obj = propObj.get("propCode");
                                if (obj instanceof String) {
                                    propCode = (String) obj;
                                }
                            }
                            Object propValue = null;
                            if (propObj.containsKey("propValue")) {
                                propValue = propObj.get("propValue");
                            }
                            // An events array is reported as an error state, with the whole array
                            // passed as errDes; this happens before the function or sleep
                            // matching, so one property can fire both kinds of callback.
                            if (propObj.containsKey("events")) {
                                obj = propObj.get("events");
                                if (obj instanceof JSONArray) {
                                    JSONArray events = (JSONArray) obj;
                                    if (propCode != null && this.listeners != null) {
                                        Iterator iterator = this.listeners.keySet().iterator();
                                        while (iterator.hasNext()) {
                                            Integer in = (Integer) iterator.next();
                                            OnDevStateNotifyListener listener = this.listeners.get(in);
                                            if (listener != null) {
                                                listener.onDevErrorState(devSn, propCode, events, object);
                                            }
                                        }
                                    }
                                }
                            }
                            // Without a propCode the property cannot be matched to a status
                            // constant, so it is skipped after any error dispatch.
                            if(propCode == null){
                                continue;
                            }
                            // The propCode is compared with each DevFunStatus event id through
                            // StringUtils.contrast; the break below stops at the first constant
                            // that matches.
                            for(DeviceConstant.DevStateConstant.DevFunStatus funStatus : DeviceConstant.DevStateConstant.DevFunStatus.values()){
                                if(!StringUtils.contrast(funStatus.getEventId(),propCode)){
                                    continue;
                                }else{
                                    int type = funStatus.getType();
                                    // 1: 功能状态, 0: 休眠状态
                                    switch (type){
                                        case 1:
                                            // A type 1 match with no propValue sends nothing.
                                            if(null == propValue){
                                                break;
                                            }
                                            if (this.listeners != null) {
                                                Iterator iterator = this.listeners.keySet().iterator();
                                                while (iterator.hasNext()) {
                                                    Integer in = (Integer) iterator.next();
                                                    OnDevStateNotifyListener listener = this.listeners.get(in);
                                                    if (listener != null) {
                                                        listener.onDevFunState(devSn, propCode, propValue,object);
                                                    }
                                                }
                                            }
                                            break;

                                        case 0:
                                            if(null != propValue){
                                                if (this.listeners != null) {
                                                    Iterator iterator = this.listeners.keySet().iterator();
                                                    while (iterator.hasNext()) {
                                                        Integer in = (Integer) iterator.next();
                                                        OnDevStateNotifyListener listener = this.listeners.get(in);
                                                        if (listener != null) {
                                                            listener.onDevSleepState(devSn,propValue,object);
                                                        }
                                                    }
                                                }
                                            }

                                            break;
                                        default:
                                            break;
                                    }
                                    // Leaves the constant loop once a match is handled, so a
                                    // propCode that matches several constants is dispatched only
                                    // for the first.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设备状态通知接口回调
     */
    public interface OnDevStateNotifyListener {
        /**
         * onConnected fires on a connect that did not follow state 3, onReconnected on one that
         * did, onReconnecting when state 3 arrives, and onDisconnected on state 0; all run on the
         * thread that delivered the state change.
         */
        void onConnected();

        void onReconnecting();

        void onReconnected();

        void onDisconnected();

        /**
         * 设备故障状态
         * @param devSn 设备SN
         * @param errCode 故障编码
         * @param errDes 故障描述
         * @param object 故障对象数据
         */
        void onDevErrorState(String devSn, String errCode, Object errDes, JSONObject object);

        /**
         * 设备状态
         * @param devSn 设备SN
         * @param sleepState 休眠状态
         * @param object 休眠数据对象
         */
        void onDevSleepState(String devSn, Object sleepState, JSONObject object);

        /**
         * 设备功能状态
         * @param devSn 设备SN
         * @param funcName 功能名
         * @param funcState 状态
         * @param object 功能参数对象
         */
        void onDevFunState(String devSn,String funcName, Object funcState, JSONObject object);

    }
}
