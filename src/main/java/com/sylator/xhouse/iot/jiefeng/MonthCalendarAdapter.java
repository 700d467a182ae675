/*
 * Holds a named record config and converts it to and from JSON text, with buildConfigKey deriving
 * the key the config object sits under. parseJson fills the fields from a device document, and the
 * setters and the int record-mode mapping let callers edit them. toJson then rebuilds {Name: key,
 * key: {...}} for sending back. getRecordModeValue and setRecordMode translate between the stored
 * mode string and the ints 0, 1 and 2.
 */
package com.sylator.xhouse.iot.jiefeng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MonthCalendarAdapter {
    private static final String MASK = "Mask";
    private static final String NAME = "Name";
    private static final String PACKETLENGTH = "PacketLength";
    private static final String PRERECORD = "PreRecord";
    private static final String RECORDMODE = "RecordMode";
    private static final String REDUNDANCY = "Redundancy";
    private static final String TIMESECTION = "TimeSection";
    private JSONArray mMask;
    private final String mName;
    private int mPacketLength;
    private int mPreRecord;
    private String mRecordMode;
    private boolean mRedundancy;
    private JSONArray mTimeSection;
    private int state;

    public MonthCalendarAdapter(String name) {
        this.mName = name;
    }

    /**
     * Consumer.ConsSensorAlarm is used as is, while any other name gets .[0] appended, so Record
     * becomes Record.[0]; a null name throws NullPointerException at the equals call.
     */
    public static String buildConfigKey(String str) {
        StringBuilder sb = new StringBuilder();
        if (str.equals("Consumer.ConsSensorAlarm")) {
            sb.append(str);
        } else {
            sb.append(str);
            sb.append(".[0]");
        }
        return sb.toString();
    }

    /**
     * Returns null instead of text when a put throws, so callers must check for it; a null Mask,
     * RecordMode or TimeSection is left out, since org.json removes a key put with a null value.
     */
    public final String toJson() {
        JSONObject root = new JSONObject();
        try {
            root.put(NAME, buildConfigKey(this.mName));
            JSONObject config = new JSONObject();
            config.put(MASK, this.mMask);
            config.put(PACKETLENGTH, this.mPacketLength);
            config.put(PRERECORD, this.mPreRecord);
            config.put(RECORDMODE, this.mRecordMode);
            config.put(REDUNDANCY, this.mRedundancy);
            config.put(TIMESECTION, this.mTimeSection);
            root.put(buildConfigKey(this.mName), config);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return root.toString();
    }

    public final int getState() {
        return this.state;
    }

    public final int getPacketLength() {
        return this.mPacketLength;
    }

    public final int getPreRecord() {
        return this.mPreRecord;
    }

    /**
     * Maps the stored mode string to 0, 1 or 2, the inverse of setRecordMode, and any other string
     * gives -1; a null mode, before anything is parsed or set, throws NullPointerException from
     * the string switch.
     */
    public final int getRecordModeValue() {
        String recordMode = this.mRecordMode;
        switch (recordMode) {
            case "ClosedRecord":
                return 0;
            case "ManualRecord":
                return 2;
            case "ConfigRecord":
                return 1;
            default:
                return -1;
        }
    }

    /**
     * For Record the caller passes only the inner config, which is wrapped as {key: str}; any
     * other name needs str to already hold the suffixed key. Missing keys keep their previous
     * values. Returns false when the config object is absent or a value has the wrong type, though
     * fields read before the error stay updated.
     */
    public final boolean parseJson(String str) {
        JSONObject config;
        try {
            String wrapped = "{\"" + buildConfigKey(this.mName) + "\":" + str + "}";
            if ("Record".equals(this.mName)) {
                config = new JSONObject(wrapped).optJSONObject(buildConfigKey(this.mName));
            } else {
                config = new JSONObject(str).optJSONObject(buildConfigKey(this.mName));
            }
            if (config != null) {
                if (config.has(MASK)) {
                    this.mMask = config.getJSONArray(MASK);
                }
                if (config.has(PACKETLENGTH)) {
                    this.mPacketLength = config.getInt(PACKETLENGTH);
                }
                if (config.has(PRERECORD)) {
                    this.mPreRecord = config.getInt(PRERECORD);
                }
                if (config.has(RECORDMODE)) {
                    this.mRecordMode = config.getString(RECORDMODE);
                }
                if (config.has(REDUNDANCY)) {
                    this.mRedundancy = config.getBoolean(REDUNDANCY);
                }
                if (config.has(TIMESECTION)) {
                    this.mTimeSection = config.getJSONArray(TIMESECTION);
                }
                return true;
            }
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setPacketLength(int packetLength) {
        this.mPacketLength = packetLength;
    }

    public final void setPreRecord(int preRecord) {
        this.mPreRecord = preRecord;
    }

    /**
     * Values other than 0, 1 and 2 leave the mode unchanged.
     */
    public final void setRecordMode(int mode) {
        if (mode == 1) {
            this.mRecordMode = "ConfigRecord";
        } else if (mode == 0) {
            this.mRecordMode = "ClosedRecord";
        } else if (mode == 2) {
            this.mRecordMode = "ManualRecord";
        }
    }
}
