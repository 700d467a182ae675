package com.lib.sdk.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the camera SDK's device ability bean (SysDevAbilityInfoBean): the capabilities a
 * device reports, as a map from capability name to value.
 */
public class SysDevAbilityInfoBean {

    private final String devId;
    private int devType;
    private String packageName;
    private String[] requestedCmds = new String[0];
    private final HashMap<String, Object> configSupports = new HashMap<>();

    public SysDevAbilityInfoBean(String devId) {
        this.devId = devId;
    }

    public String getDevId() {
        return devId;
    }

    public int getDevType() {
        return devType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Map<String, Object> getConfigSupports() {
        return configSupports;
    }

    /**
     * The request for the given capabilities of this device.
     */
    public String getSendJson(Context context, String... cmds) {
        requestedCmds = cmds == null ? new String[0] : cmds;
        JSONObject json = new JSONObject();
        json.put("ver", 2);
        json.put("sn", devId);
        json.put("tp", devType);
        json.put("caps", JSONArray.parseArray(JSON.toJSONString(requestedCmds)));
        if (packageName != null) {
            json.put("appType", packageName);
        }
        return json.toJSONString();
    }

    /**
     * Takes the capabilities of a reply ({@code caps} object, or the reply's own keys).
     */
    public void parseJson(String json) {
        JSONObject reply = JSON.parseObject(json);
        if (reply == null) {
            return;
        }
        if (reply.containsKey("tp")) {
            devType = reply.getIntValue("tp");
        }
        JSONObject caps = reply.get("caps") instanceof JSONObject ? reply.getJSONObject("caps") : reply;
        configSupports.putAll(caps);
    }

    /**
     * Whether every capability last asked for is supported.
     */
    public boolean isConfigSupport() {
        if (requestedCmds.length == 0) {
            return false;
        }
        for (String cmd : requestedCmds) {
            if (!isConfigSupport(cmd)) {
                return false;
            }
        }
        return true;
    }

    public boolean isConfigSupport(String cmd) {
        return isConfigSupport(cmd, false);
    }

    public boolean isConfigSupport(String cmd, boolean defaultValue) {
        Object value = configSupports.get(cmd);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /**
     * The device's local stream state; 0 when it has not reported one.
     */
    public int getLocalFlowState() {
        Object value = configSupports.get("localFlowState");
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
