package com.sylator.xhouse.iot.jiefeng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's "Detect.HumanDetection" config as it was read. Only the voice tip interval (in
 * EventHandler) is changed here; toJson gives the whole config back for saving, so every other
 * field keeps its value.
 */
public class HumanDetectConfig {
    private static final String NAME = "Detect.HumanDetection";
    private JSONObject root;
    private JSONObject config;

    /**
     * Takes the device's answer, which holds the config under its name (or its name with the
     * channel, e.g. "Detect.HumanDetection.[0]"), as an object or a one-element array.
     */
    public boolean parseJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONObject found = null;
            for (String key : new String[]{NAME, NAME + ".[0]"}) {
                Object value = object.opt(key);
                if (value instanceof JSONArray) {
                    value = ((JSONArray) value).opt(0);
                }
                if (value instanceof JSONObject) {
                    found = (JSONObject) value;
                    break;
                }
            }
            if (found == null) {
                return false;
            }
            root = object;
            config = found;
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getVoiceTipInterval() {
        JSONObject eventHandler = config == null ? null : config.optJSONObject("EventHandler");
        return eventHandler == null ? 0 : eventHandler.optInt("VoiceTipInterval");
    }

    public void setVoiceTipInterval(int voiceTipInterval) {
        JSONObject eventHandler = config == null ? null : config.optJSONObject("EventHandler");
        if (eventHandler != null) {
            try {
                eventHandler.put("VoiceTipInterval", voiceTipInterval);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The config as read, with the changes made since; null before a config was parsed.
     */
    public String toJson() {
        return root == null ? null : root.toString();
    }
}
