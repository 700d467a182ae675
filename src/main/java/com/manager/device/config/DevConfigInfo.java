/*
 * Carries the parameters of one device configuration request together with the listeners that
 * receive its results. These parameters are the JSON name and payload, channel, command id,
 * sequence, timeout, retry budget, and login and serial-port options. Listeners sit in a raw
 * HashMap keyed by the String[] of field names given with each one. create builds an instance with
 * one listener and the retry count from XMFunSDKManager, and addListener adds more. The
 * single-listener getters return whichever entry the map yields first.
 */
package com.manager.device.config;

import com.manager.XMFunSDKManager;
import com.manager.device.DeviceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取设备配置信息的封装类
 */
public class DevConfigInfo<T> {
    /**
     * Stored as Object even though setCfgInfo accepts only T, so readers of getCfgInfo must cast.
     */
    public Object cfgInfo;
    public String jsonName;
    public String jsonData;
    public int channelId;
    public int cmdId;
    public int seq;
    public int timeOut;
    /**
     * Retries left; each isNeedTryAgain call consumes one.
     */
    public int tryAgainNum;
    public boolean notLogin;
    public boolean lastConfig;
    public SerialPortsInfo serialPortsInfo;

    /**
     * Map<String[], OnDevManagerListener>
     */
    public HashMap listenerMap;

    /**
     * 静态方法创建对象，并配置监听方法
     */
    public static DevConfigInfo create(DeviceManager.OnDevManagerListener listener, String... field) {
        // A null listener yields null instead of an instance, so callers must check the result.
        if (listener == null) {
            return null;
        }

        DevConfigInfo info = new DevConfigInfo();
        info.lastConfig = true;
        if (info.listenerMap == null) {
            info.listenerMap = new HashMap<>();
        }
        // The key is the varargs array itself, and arrays hash by identity. getListener(String[])
        // finds the entry only with this same array object, and equal field lists added twice
        // become two entries.
        info.listenerMap.put(field, listener);

        // Each new request starts with the SDK-wide retry budget; setTryAgainNum can override it.
        info.tryAgainNum = XMFunSDKManager.getInstance().getConnectDevTryAgainNum();

        return info;
    }

    public void addListener(DeviceManager.OnDevManagerListener listener, String... field) {
        if (listenerMap == null) {
            listenerMap = new HashMap<>();
        }
        listenerMap.put(field, listener);
    }

    /**
     * 需要配置的对象获得方法
     */
    public Object getCfgInfo() {
        return cfgInfo;
    }

    public String getJsonName() {
        return jsonName;
    }

    public String getJsonData() {
        return jsonData;
    }

    public int getChnId() {
        return channelId;
    }

    public int getCmdId() {
        return cmdId;
    }

    // 只取第一个监听
    public DeviceManager.OnDevManagerListener getListener() {
        // listenerMap stays null until create or addListener runs, so this throws
        // NullPointerException on a bare instance. HashMap iteration is not insertion order, so
        // with several listeners the one returned is not necessarily the one added first.
        if (!listenerMap.isEmpty()) {
            for (Object object : listenerMap.entrySet()) {
                Map.Entry entry = (Map.Entry) object;
                if (entry != null) {
                    return (DeviceManager.OnDevManagerListener) entry.getValue();
                }
            }
        }
        return null;
    }

    public DeviceManager.OnDevManagerListener getListener(String[] field) {
        // Matches only the exact array instance used as a key; another array holding the same
        // names returns null.
        return (DeviceManager.OnDevManagerListener) listenerMap.get(field);
    }

    public int getSeq() {
        return seq;
    }

    public int getTimeOut() {
        return timeOut;
    }

    // 只取第一个监听对应的字段
    public String[] getField() {
        if (!listenerMap.isEmpty()) {
            for (Object object : listenerMap.entrySet()) {
                Map.Entry entry = (Map.Entry) object;
                if (entry != null) {
                    return (String[]) entry.getKey();
                }
            }
        }

        return null;
    }

    public String[][] getFields() {
        if (!listenerMap.isEmpty()) {
            // entrySet never yields null entries, so all size() slots are filled, in the same
            // order getField iterates.
            String[][] str = new String[listenerMap.size()][];
            int i = 0;
            for (Object object : listenerMap.entrySet()) {
                Map.Entry entry = (Map.Entry) object;
                if (entry != null) {
                    str[i] = (String[]) entry.getKey();
                    ++i;
                }
            }

            return str;
        }

        return null;
    }

    /**
     * 设置配置对象内容
     */
    public void setCfgInfo(T cfgInfo) {
        this.cfgInfo = cfgInfo;
    }

    public void setJsonName(String jsonName) {
        this.jsonName = jsonName;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setChnId(int channelId) {
        this.channelId = channelId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setTryAgainNum(int tryAgainNum) {
        this.tryAgainNum = tryAgainNum;
    }

    public boolean isNeedTryAgain() {
        // Decrements before testing, so a count of 2 answers true, true, then false, giving two
        // retries; a count of 0 allows none.
        tryAgainNum--;
        return tryAgainNum >= 0;
    }

    public boolean isNotLogin() {
        return notLogin;
    }

    public void setNotLogin(boolean notLogin) {
        this.notLogin = notLogin;
    }

    public boolean isLastConfig() {
        return lastConfig;
    }

    public void setLastConfig(boolean lastConfig) {
        this.lastConfig = lastConfig;
    }

    public void setSerialPortsInfo(SerialPortsInfo info) {
        this.serialPortsInfo = info;
    }

    public SerialPortsInfo getSerialPortsInfo() {
        return serialPortsInfo;
    }
}
