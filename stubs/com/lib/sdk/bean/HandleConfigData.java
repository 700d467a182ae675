package com.lib.sdk.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the camera SDK's config JSON helper (HandleConfigData): a device config travels as
 * {@code {"Name": name, "SessionID": session, name: object}}.
 */
public class HandleConfigData<T> {

    private T obj;

    /**
     * Config name of one channel.
     */
    public static String getFullName(String name, int channel) {
        return name + ".[" + channel + "]";
    }

    /**
     * The JSON text that sets {@code obj} as config {@code name}.
     */
    public static String getSendData(String name, String session, Object obj) {
        JSONObject json = new JSONObject(true);
        json.put("Name", name);
        json.put("SessionID", session);
        json.put(name, obj);
        return json.toJSONString();
    }

    /**
     * Reads the config object out of a device answer; false when it holds none.
     */
    @SuppressWarnings("unchecked")
    public boolean getDataObj(String json, Class<?> type) {
        try {
            JSONObject answer = JSON.parseObject(json);
            if (answer == null) {
                return false;
            }
            Object value = answer.get(answer.getString("Name"));
            if (value instanceof com.alibaba.fastjson.JSONArray && !((com.alibaba.fastjson.JSONArray) value).isEmpty()) {
                value = ((com.alibaba.fastjson.JSONArray) value).get(0);
            }
            if (!(value instanceof JSONObject)) {
                return false;
            }
            obj = (T) ((JSONObject) value).toJavaObject(type);
            return obj != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public T getObj() {
        return obj;
    }
}
