/*
 * Sends JSON config reads, config writes and general commands for one device through FunSDK, each
 * tagged with a fresh sequence number. The request's DevConfigInfo waits in pendingConfigs under
 * that number until OnFunSDKResult receives the matching seq. A failed request is resent if its
 * info allows it. Otherwise every listener in the info's listenerMap gets the failure or the
 * result text.
 */
package com.manager.device.config;

import android.os.Message;

import com.basic.G;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.manager.device.DeviceManager;

import java.util.HashMap;

/**
 * 设备配置管理：按JSON名称读取、保存设备配置和发送命令，结果交给DevConfigInfo里的监听
 */
public class DevConfigManager implements IFunSDKResult {

    /** 读取配置的缓存大小 */
    public static final int CONFIG_BUFFER_SIZE = 1024 * 64;
    /** 默认超时（毫秒） */
    public static final int DEFAULT_TIMEOUT = 8000;

    public final String devId;
    public final int userId;
    /**
     * 请求序号 -> 请求的配置信息
     */
    public final HashMap<Integer, DevConfigInfo> pendingConfigs = new HashMap<>();
    /**
     * Last sequence number handed out. It is changed only inside addPending, so the first request
     * gets 1.
     */
    public int lastSeq;

    public DevConfigManager(String devId) {
        this.devId = devId;
        // Registers this object as the receiver of SDK results. Every request passes userId, so
        // its result comes back to OnFunSDKResult.
        this.userId = FunSDK.GetId(0, this);
    }

    public static DevConfigManager create(String devId) {
        return new DevConfigManager(devId);
    }

    public String getDevId() {
        return devId;
    }

    /**
     * Synchronized together with the removal in OnFunSDKResult, so numbering and map updates from
     * several threads do not interleave. The returned number is the one the SDK echoes back in
     * msgContent.seq.
     */
    public synchronized int addPending(DevConfigInfo info) {
        lastSeq++;
        pendingConfigs.put(lastSeq, info);
        return lastSeq;
    }

    public static int getTimeout(DevConfigInfo info) {
        // A timeout of 0 or below falls back to the default: 0 gives 8000, 3000 stays 3000.
        return info.getTimeOut() > 0 ? info.getTimeOut() : DEFAULT_TIMEOUT;
    }

    /**
     * 读取设备配置
     */
    public void getDevConfig(DevConfigInfo info) {
        if (info == null) {
            return;
        }
        // addPending runs while the arguments are evaluated, so the info is already pending before
        // the SDK call can deliver a result.
        FunSDK.DevGetConfigByJson(userId, devId, info.getJsonName(), CONFIG_BUFFER_SIZE, info.getChnId(),
                getTimeout(info), addPending(info));
    }

    /**
     * 保存设备配置，配置内容为info的JSON数据
     */
    public void setDevConfig(DevConfigInfo info) {
        if (info == null) {
            return;
        }
        FunSDK.DevSetConfigByJson(userId, devId, info.getJsonName(), info.getJsonData(), info.getChnId(),
                getTimeout(info), addPending(info));
    }

    /**
     * 发送设备命令，命令号为info的cmdId
     */
    public void setDevCmd(DevConfigInfo info) {
        if (info == null) {
            return;
        }
        String json = info.getJsonData();
        // A null JSON body is sent as null bytes. Otherwise getBytes uses the platform default
        // charset.
        FunSDK.DevCmdGeneral(userId, devId, info.getCmdId(), info.getJsonName(), getTimeout(info),
                json == null ? null : json.getBytes(), addPending(info));
    }

    /**
     * 失败时可重试的请求重新发送；结果交给每个监听，成功时的结果为JSON文本
     */
    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        DevConfigInfo info;
        synchronized (this) {
            // Removing the entry means each sequence number is delivered at most once. A repeated
            // or unknown seq finds nothing.
            info = pendingConfigs.remove(msgContent.seq);
        }
        // The entry is already removed at this point, so an info with no listeners is simply
        // dropped.
        if (info == null || info.listenerMap == null) {
            return 0;
        }
        // A retry goes through the original send method and so registers again under a new seq.
        // The listeners hear nothing about this failure. A failure with any other message id falls
        // through to the listeners.
        if (msg.arg1 < 0 && info.isNeedTryAgain()) {
            if (msg.what == 5128) {
                getDevConfig(info);
                return 0;
            } else if (msg.what == 5129) {
                setDevConfig(info);
                return 0;
            } else if (msg.what == 5131) {
                setDevCmd(info);
                return 0;
            }
        }
        // Prefers the byte payload, converted with G.ToString, and falls back to the string field.
        String result = msgContent.pData != null ? G.ToString(msgContent.pData) : msgContent.str;
        for (Object listener : info.listenerMap.values()) {
            // Every value in listenerMap must be an OnDevManagerListener; any other object makes
            // this cast throw.
            DeviceManager.OnDevManagerListener devListener = (DeviceManager.OnDevManagerListener) listener;
            if (msg.arg1 < 0) {
                devListener.onFailed(devId, msg.what, info.getJsonName(), msg.arg1);
            } else {
                devListener.onSuccess(devId, msg.what, result);
            }
            // Listeners of the extended type also get the raw message, after their onFailed or
            // onSuccess call.
            if (devListener instanceof OnDevConfigResultListener) {
                ((OnDevConfigResultListener) devListener).onFunSDKResult(msg, msgContent);
            }
        }
        return 0;
    }

    public interface OnDevConfigResultListener extends DeviceManager.OnDevManagerListener {

        void onFunSDKResult(Message msg, MsgContent msgContent);
    }
}
