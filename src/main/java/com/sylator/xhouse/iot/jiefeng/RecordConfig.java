package com.sylator.xhouse.iot.jiefeng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stream's record config ("Record" for the main stream, "ExtRecord" for the extra one) as the
 * device gave it. The screen changes the pre-record time, the file length and the record mode;
 * toJson gives the whole config back for saving, so every other field keeps its value. The state
 * is the screen's: 3 while loading, 2 loaded, -1 failed, or the save result.
 */
public class RecordConfig {
    /**
     * Record modes by value: 0 never, 1 on alarm (as the config's schedule says), 2 all day.
     */
    private static final String[] RECORD_MODES = {"ClosedRecord", "ConfigRecord", "ManualRecord"};
    private final String mName;
    private int state;
    private JSONObject root;
    private JSONObject config;

    public RecordConfig(String name) {
        this.mName = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Takes the device's answer, which holds the config under its name (or its name with the
     * channel, e.g. "Record.[0]"), as an object or a one-element array.
     */
    public boolean parseJson(String json) {
        if (json == null) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(json);
            JSONObject found = null;
            for (String key : new String[]{mName, mName + ".[0]"}) {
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

    public int getPreRecord() {
        return config == null ? 0 : config.optInt("PreRecord");
    }

    public void setPreRecord(int preRecord) {
        put("PreRecord", preRecord);
    }

    public int getPacketLength() {
        return config == null ? 0 : config.optInt("PacketLength");
    }

    public void setPacketLength(int packetLength) {
        put("PacketLength", packetLength);
    }

    /**
     * The record mode as 0 never, 1 on alarm, 2 all day; an unknown mode reads as 0.
     */
    public int getRecordModeValue() {
        String mode = config == null ? null : config.optString("RecordMode");
        for (int i = 0; i < RECORD_MODES.length; i++) {
            if (RECORD_MODES[i].equals(mode)) {
                return i;
            }
        }
        return 0;
    }

    public void setRecordMode(int mode) {
        if (mode >= 0 && mode < RECORD_MODES.length) {
            put("RecordMode", RECORD_MODES[mode]);
        }
    }

    private void put(String key, Object value) {
        if (config != null) {
            try {
                config.put(key, value);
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
