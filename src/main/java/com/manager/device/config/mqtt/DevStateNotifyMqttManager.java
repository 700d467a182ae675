/*
 * Wraps a shared MQTT client in a singleton that subscribes device ids to the "devicemsg" and
 * "status" topics, keeps the set of subscribed ids, and turns client callbacks into listener
 * events. The constructor configures the client and registers itself as its listener, but it does
 * not connect; connectMqtt must be called for that. onMqttInfo switches on the callback state. It
 * retries failed connections, forwards connect, reconnect and uninit events, and hands message
 * payloads to webSocketDataParse. webSocketDataParse reads a device serial and a list of
 * properties, matches each property code against DevFunStatus, updates the cached XMDevInfo, and
 * notifies every registered listener.
 */
package com.manager.device.config.mqtt;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sellebex.DeviceConstant;
import com.lib.sdk.bean.StringUtils;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;
import com.manager.mqtt.MqttInfo;
import com.manager.mqtt.XMMqttManager;
import com.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DevStateNotifyMqttManager implements XMMqttManager.XMMqttListener{

    /**
     * Number of reconnect attempts allowed after a state 5 callback; retryCount is reset to this
     * value whenever a state 1 (connected) callback arrives.
     */
    public static final int RETRY_TIMES = 3;
    public int retryCount = RETRY_TIMES;

    /**
     * Host, port and key are read only in the constructor, so changing these statics has an effect
     * only before the first getInstance call, or after release.
     */
    public static String MQTT_SUBSCRIBE_URL = "mqtt-server.example";
    public static int MQTT_SUBSCRIBE_PORT = 1883;

    public static String MQTT_KEY = "MQTT_SERVER";
    /**
     * Maps an openId to Boolean.TRUE when added and Boolean.FALSE when removed; entries are
     * flipped, never deleted, so the map only grows.
     */
    public final HashMap  delIdentifies = new HashMap();
    public final HashMap  delGroupIdentifies = new HashMap();
    /**
     * Raw list of String device ids that subscribeAllDevIdsByMqtt resubscribes; it is filled by
     * subscribeDevIdsByMqtt and shrunk by unSubscribeDevIdsByMqtt.
     */
    public final ArrayList devIds = new ArrayList();

    public static DevStateNotifyMqttManager instance;
    /**
     * Static and shared, so every instance uses the same client; release sets it to null, after
     * which connect, close and subscribe calls do nothing.
     */
    public static XMMqttManager mqttManager;

    /**
     * Keyed by listener.hashCode(), so a second listener whose hash code equals one already
     * present is not added. The field is volatile because add and remove swap in a new map that
     * the callback thread must see.
     */
    public volatile HashMap<Integer,OnDevStateNotifyListener> listeners = new HashMap();

    /**
     * Lazy singleton guarded by the class lock; the application argument is used only when no
     * instance exists yet.
     */
    public static synchronized DevStateNotifyMqttManager getInstance(Application application) {
        if (instance == null) {
            instance = new DevStateNotifyMqttManager(application);
        }
        return instance;
    }

    /**
     * Each construction reassigns the static client and registers this object as a listener on it,
     * so the object's callbacks come from that client.
     */
    public DevStateNotifyMqttManager(Application mApplication){
        mqttManager = XMMqttManager.getInstance(mApplication.getApplicationContext());
        mqttManager.setPrintLog(true);
        mqttManager.initMqttServerParam(MQTT_KEY, MQTT_SUBSCRIBE_URL, MQTT_SUBSCRIBE_PORT);
        mqttManager.addXMMqttListener(this);
    }

    /**
     * Marks the openId as true; a null openId is accepted as a HashMap key.
     */
    public void addDelIdentify(String openId){
        if (delIdentifies == null){
            return;
        }
        delIdentifies.put(openId, true);
    }

    public void removeDelIdentify(String openId){
        if (delIdentifies == null){
            return;
        }
        delIdentifies.put(openId, false);
    }

    public void addDelGroupIdenify(String openId){
        if (delGroupIdentifies == null){
            return;
        }
        delGroupIdentifies.put(openId, true);
    }

    public void removeDelGroupIdenify(String openId){
        if (delGroupIdentifies == null){
            return;
        }
        delGroupIdentifies.put(openId, false);
    }


    /**
     * Returns false regardless of the MQTT connection state.
     */
    public boolean webSocketIsConnect(){
        return false;
    }

    public void connectMqtt(){
        if (mqttManager != null){
            mqttManager.connectMqtt();
        }
    }

    public void closeCurrentConnect(){
        if (mqttManager != null){
            mqttManager.closeMqtt();
        }
    }

    /**
     * Resubscribes both topics with every stored id, for example after a reconnect; it does
     * nothing while no ids have been stored.
     */
    public void subscribeAllDevIdsByMqtt(){
        if (mqttManager == null
                || (devIds == null || devIds.isEmpty()))
            return;

        LogUtils.debugInfo("[APP_MQTT]->","mqtt订阅全部设备，设备数量："+devIds.size());

        mqttManager.subscribe("devicemsg", devIds);
        mqttManager.subscribe("status", devIds);
    }


    /**
     * The parameter shadows the field; the code writes to the field through this.devIds.
     */
    public void subscribeDevIdsByMqtt(List<String> devIds){
        if (mqttManager == null
                || (devIds == null || devIds.isEmpty()))
            return;

        LogUtils.debugInfo("[APP_MQTT]->","mqtt订阅设备，设备数量："+devIds.size());
        mqttManager.subscribe("devicemsg", devIds);
        mqttManager.subscribe("status", devIds);

        // The ids are subscribed first, then merged into the field without nulls or duplicates.
        // subscribeAllDevIdsByMqtt can then resubscribe them. unSubscribeDevIdsByMqtt removes them
        // from the field.
        for (String iterator : devIds){
            if (iterator != null){
                if (!this.devIds.contains(iterator)){
                    this.devIds.add(iterator);
                }
            }
        }
    }


    /**
     * removeAll drops every occurrence of each given id from the stored list, so later full
     * resubscriptions skip them.
     */
    public void unSubscribeDevIdsByMqtt(List<String> devIds){
        if (mqttManager == null
                || (devIds == null || devIds.isEmpty()))
            return;

        LogUtils.debugInfo("[APP_MQTT]->","mqtt取消订阅设备，设备数量："+devIds.size());
        mqttManager.unSubscribe("devicemsg", devIds);
        mqttManager.unSubscribe("status", devIds);
        this.devIds.removeAll(devIds);
    }
    /**
     * MQTT MESSAGE CALLBACK
     * */
    @Override
    public void onMqttInfo(MqttInfo mqttInfo) {
        LogUtils.debugInfo("[APP_MQTT]->","currentThread "+Thread.currentThread().getName());
        // After release has cleared the instance, late callbacks from the client are ignored.
        if (instance == null){
            return;
        }

        // State 1 means connected. It restores the retry budget and tells each listener.
        if (mqttInfo.getState() == 1){
            LogUtils.debugInfo("[APP_MQTT]->","MQTT 已经连接");
            retryCount = RETRY_TIMES;
            if (listeners != null){
                Iterator iterator = listeners.keySet().iterator();
                while (iterator.hasNext()) {
                    OnDevStateNotifyListener listener = listeners.get(iterator.next());
                    if (listener != null)
                        listener.onConnected();
                }
            }
        } else if (mqttInfo.getState() == 5){
            // Post-decrement: with RETRY_TIMES 3, reconnects happen while the count is 3, 2 and 1,
            // which is three tries. At 0 the code logs instead, and the count keeps falling below
            // zero until the next state 1 resets it.
            if (retryCount-->0){
                connectMqtt();
            } else {
                LogUtils.debugInfo("[APP_MQTT]->","MQTT初始化失败,重试次数已达上限");
            }
        } else if (mqttInfo.getState() == 4){
            // State 4 carries a message payload as a JSON string, which is logged and then parsed.
            LogUtils.debugInfo("[APP_MQTT]->",mqttInfo.getStrMsg());
            webSocketDataParse(mqttInfo.getStrMsg());
        }else if (mqttInfo.getState() == 2){
            if (listeners != null){
                Iterator iterator = listeners.keySet().iterator();
                while (iterator.hasNext()) {
                    OnDevStateNotifyListener listener = listeners.get(iterator.next());
                    if (listener != null)
                        listener.onReconnected();
                }
            }
        }else if (mqttInfo.getState()== 6) {
            // State 6 reports the result of an uninit; an error id of 0 is passed to listeners as
            // success.
            LogUtils.debugInfo("[APP_MQTT]->", "MQTT unInit result back！");
            Iterator iterator = listeners.keySet().iterator();
            while (iterator.hasNext()) {
                OnDevStateNotifyListener listener = listeners.get(iterator.next());
                if (listener != null)
                    listener.onUnInit(mqttInfo.getErrorId() == 0);
            }
        }
    }

    public interface OnDevStateNotifyListener {

        void onUnInit(boolean isSuccess);

        void onConnected();

        void onReconnecting();

        void onReconnected();

        void onDisconnected();

        void onDevFunState(String sn, String propCode, Object propValue, JSONObject msgBody);

        void onDevMasterCtrlState(String sn, Object propValue, JSONObject msgBody);

        void onDevErrorState(String sn, String propCode, Object eventValue, JSONObject msgBody);

        void onDevSleepState(String sn,Object propValue,JSONObject msgBody);
    }

    /**
     * Copy-on-write: a new map is built and swapped in, so a callback loop already iterating the
     * old map is not disturbed. The method is synchronized so that two concurrent adds cannot lose
     * each other's entry.
     */
    public synchronized void addNotifyListener(OnDevStateNotifyListener listener) {
        if (listener == null)
            return;
        if (listeners == null)
            return;
        if (!listeners.containsKey(listener.hashCode())){
            HashMap<Integer,OnDevStateNotifyListener> copy = new HashMap<Integer,OnDevStateNotifyListener>(listeners);
            copy.put(listener.hashCode(), listener);
            listeners = copy;
        }
    }

    /**
     * Removes by hash code through the same copy-and-swap as addNotifyListener; a listener that
     * was never added is ignored.
     */
    public synchronized void removeNotifyListener(OnDevStateNotifyListener eventListener) {
        if (listeners == null)
            return;
        if (eventListener == null)
            return;

        if (listeners.containsKey(eventListener.hashCode())){
            HashMap<Integer,OnDevStateNotifyListener> copy = new HashMap<Integer,OnDevStateNotifyListener>(listeners);
            copy.remove(eventListener.hashCode());
            listeners = copy;
        }
    }

    /**
     * Null input returns at once. Valid JSON whose top level is not an object fails the JSONObject
     * cast and throws.
     */
    public void webSocketDataParse(String jsonArrayParams){
        if (jsonArrayParams == null){
            return;
        }
        /**
         {
         "sn": "xxxx",
         "props": [{
         "propCode": " xxxxx" ,
         "propValue": "xxxx",
         "events":[...]
         },{
         "propCode": " xxxxx" ,
         "propValue": "xxxx"
         }]*/
        JSONObject msgBody = (JSONObject) JSON.parse(jsonArrayParams);

        if (msgBody == null || msgBody.isEmpty()){
            return;
        }
        // sn stays null when it is absent or not a string, and that null is still passed to
        // DevDataCenter and to the listeners.
        String sn = null;
        if (msgBody.containsKey("sn")){
            Object snObject = msgBody.get("sn");
            if (snObject instanceof String){
                sn = (String)snObject;
            }
        }

        if (msgBody.containsKey("props")) {
            Object object = msgBody.get("props");
            if (object != null && object instanceof JSONArray){
                JSONArray propParams = (JSONArray) object;
                if (propParams.isEmpty() == false){
                    for (int i = 0; i < propParams.size(); i++){
                        // Each props element is cast to JSONObject, so a non-object element throws
                        // and stops processing of the later elements.
                        JSONObject propMsgBody = (JSONObject)propParams.get(i);
                        String propCode = null;
                        Object propValue = null;
                        if (propMsgBody.containsKey("propCode")){
                            Object propCodeObject = propMsgBody.get("propCode");
                            if (propCodeObject instanceof String) {
                                propCode = (String)propCodeObject;
                            }
                        }
                        if (propMsgBody.containsKey("propValue")){
                            propValue = propMsgBody.get("propValue");
                        }

                        // An "events" array is reported through onDevErrorState before the type
                        // dispatch below, but only when propCode is a string. A property can
                        // therefore produce both an error callback and a state callback.
                        if (propMsgBody.containsKey("events")){
                            Object eventObject = propMsgBody.get("events");
                            if (eventObject!=null && eventObject instanceof JSONArray){
                                JSONArray eventJSon = (JSONArray)eventObject;
                                if (propCode != null){
                                    if (listeners != null){
                                        Iterator iterator = listeners.keySet().iterator();
                                        while (iterator.hasNext()) {
                                            OnDevStateNotifyListener listener = listeners.get(iterator.next());
                                            if (listener != null)
                                                listener.onDevErrorState(sn, propCode, eventJSon, msgBody);
                                        }
                                    }
                                }
                            }
                        }

                        // A property without a string propCode cannot match any DevFunStatus, so
                        // it is skipped.
                        if (propCode == null){
                            continue;
                        }

                        // Linear scan of the enum; the first constant whose event id matches
                        // propCode is used, and the break further down ends the scan.
                        DeviceConstant.DevStateConstant.DevFunStatus [] values = DeviceConstant.DevStateConstant.DevFunStatus.values();
                        for (DeviceConstant.DevStateConstant.DevFunStatus iterator : values){
                            if (StringUtils.contrast(iterator.getEventId(), propCode)){
                                int type = iterator.getType();
                                // Only types 0, 3 and 1 are handled; a matched constant of any
                                // other type leaves no effect.
                                switch (type){
                                    case 0:{
                                        //设备状态
                                        if (propValue != null){
                                            //update state
                                            XMDevInfo devInfo = DevDataCenter.getInstance().getDevInfo(sn);
                                            if (devInfo != null){
                                                if (propValue instanceof String) {
                                                    // The string comparison ignores case. PREPARE_SLEEP
                                                    // gives state 6, LIGHT_SLEEP gives 2, DEEP_SLEEP
                                                    // gives 5 and also sets the master-control state to
                                                    // 5, and WAKE_UP gives 3. Any other value leaves the
                                                    // cached state unchanged.
                                                    if (DeviceConstant.DevStateEnum.PREPARE_SLEEP.getDevState().equalsIgnoreCase((String) propValue)){
                                                        devInfo.setDevState(6);
                                                    } else if (DeviceConstant.DevStateEnum.LIGHT_SLEEP.getDevState().equalsIgnoreCase((String) propValue)){
                                                        devInfo.setDevState(2);
                                                    } else if (DeviceConstant.DevStateEnum.DEEP_SLEEP.getDevState().equalsIgnoreCase((String) propValue)){
                                                        devInfo.setDevState(5);
                                                        devInfo.setDevMasterCtrlState(5);
                                                    } else if (DeviceConstant.DevStateEnum.WAKE_UP.getDevState().equalsIgnoreCase((String) propValue)){
                                                        devInfo.setDevState(3);
                                                    }
                                                }
                                                LogUtils.debugInfo("[APP_IDR]->","设备状态:" + devInfo.getDevState());
                                            }
                                            // Listeners are told about the sleep state even when
                                            // no device record exists or the value matched none of
                                            // the known states.
                                            if (listeners != null){
                                                Iterator iterator1 = listeners.keySet().iterator();
                                                while (iterator1.hasNext()) {
                                                    OnDevStateNotifyListener listener = listeners.get(iterator1.next());
                                                    if (listener != null)
                                                        listener.onDevSleepState(sn, propValue, msgBody);
                                                }
                                            }
                                        }
                                    }
                                    break;
                                    case 3:
                                        //设备主动控制状态
                                        if (propValue != null){
                                            //update state
                                            XMDevInfo devInfo = DevDataCenter.getInstance().getDevInfo(sn);
                                            if (devInfo != null){
                                                if (propValue instanceof String) {
                                                    // MASTER_CTRL_SLEEP sets the master-control state to
                                                    // 2 and MASTER_CTRL_WAKE sets it to 4; any other
                                                    // string leaves it unchanged.
                                                    if (DeviceConstant.DevStateEnum.MASTER_CTRL_SLEEP.getDevState().equalsIgnoreCase((String) propValue)){
                                                        devInfo.setDevMasterCtrlState(2);
                                                    } else if (DeviceConstant.DevStateEnum.MASTER_CTRL_WAKE.getDevState().equalsIgnoreCase((String) propValue)){
                                                        devInfo.setDevMasterCtrlState(4);
                                                    }
                                                }
                                                LogUtils.debugInfo("[APP_IDR]->","主控状态:" + devInfo.getDevMasterCtrlState());
                                            }
                                            if (listeners != null){
                                                Iterator iterator2 = listeners.keySet().iterator();
                                                while (iterator2.hasNext()) {
                                                    OnDevStateNotifyListener listener = listeners.get(iterator2.next());
                                                    if (listener != null)
                                                        listener.onDevMasterCtrlState(sn, propValue, msgBody);
                                                }
                                            }
                                        }
                                        break;
                                    case 1:
                                        //设备功能状态
                                        if (propValue != null){
                                            // Function states only go to listeners; the cached
                                            // device record is not touched.
                                            if (listeners != null){
                                                Iterator iterator3 = listeners.keySet().iterator();
                                                while (iterator3.hasNext()) {
                                                    OnDevStateNotifyListener listener = listeners.get(iterator3.next());
                                                    if (listener != null)
                                                        listener.onDevFunState(sn, propCode, propValue, msgBody);
                                                }
                                            }
                                        }
                                        break;
                                }
                                // Leaves the enum scan only; the outer loop continues with the
                                // next property.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Close the connection first, then release and drop the shared client, then clear the
     * listeners and the singleton, so the next getInstance call builds and configures a new
     * client.
     */
    public void release(){
        closeCurrentConnect();
        if (mqttManager != null){
            mqttManager.release();
            mqttManager = null;
        }
        if (listeners != null){
            listeners.clear();
            listeners = null;
        }
        instance = null;
    }
}
