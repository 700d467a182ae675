/*
 * Holds the settings of one detection channel and converts them to and from a device JSON layout.
 * In that layout, a top-level key made from the channel name plus ".[0]" maps to a settings
 * object, which nests an EventHandler object of alarm, recording, snapshot, tour and notification
 * flags. parseJson copies values from received text into the fields, and toJson rebuilds a
 * document from those same fields. The output therefore reflects the last parse plus any setter
 * changes. PIR values, the PIR time section, the region and the voice type use -1 or null to mark
 * settings that were not reported, and toJson leaves those keys out.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringBuilderUtils;

public final class CloudNumCallback {
    private static final String ALARM_INFO = "AlarmInfo";
    private static final String ALARM_OUT_ENABLE = "AlarmOutEnable";
    private static final String ALARM_OUT_LATCH = "AlarmOutLatch";
    private static final String ALARM_OUT_MASK = "AlarmOutMask";
    private static final String BEEP_ENABLE = "BeepEnable";
    private static final String DEJITTER = "Dejtter";
    private static final String ENABLE = "Enable";
    public static final String EVENTHANDLER = "EventHandler";
    private static final String EVENT_LATCH = "EventLatch";
    private static final String FTP_ENABLE = "FTPEnable";
    private static final String LEVEL = "Level";
    private static final String LOG_ENABLE = "LogEnable";
    private static final String MAIL_ENABLE = "MailEnable";
    private static final String MATRIX_ENABLE = "MatrixEnable";
    private static final String MATRIX_MASK = "MatrixMask";
    private static final String MESSAGE_ENABLE = "MessageEnable";
    private static final String MMS_ENABLE = "MMSEnable";
    private static final String MSG_TO_NET_ENABLE = "MsgtoNetEnable";
    private static final String MULTIMEDIAMSG_ENABLE = "MultimediaMsgEnable";
    private static final String NAME = "Name";
    private static final String PIR_CHECKTIME = "PIRCheckTime";
    private static final String PIR_SENSITIVE = "PIRSensitive";
    private static final String PIR_TIME_SECTION = "PIRTimeSection";
    private static final String PTZ_ENABLE = "PtzEnable";
    private static final String PTZ_LINK = "PtzLink";
    private static final String RECORD_ENABLE = "RecordEnable";
    private static final String RECORD_LATCH = "RecordLatch";
    private static final String RECORD_MASK = "RecordMask";
    private static final String REGION = "Region";
    private static final String SHORTMSG_ENABLE = "ShortMsgEnable";
    private static final String SHOW_INFO = "ShowInfo";
    private static final String SHOW_INFO_MASK = "ShowInfoMask";
    private static final String SNAP_ENABLE = "SnapEnable";
    private static final String SNAP_SHOT_MASK = "SnapShotMask";
    private static final String TIME_SECTION = "TimeSection";
    private static final String TIP_ENABLE = "TipEnable";
    private static final String TOUR_ENABLE = "TourEnable";
    private static final String TOUR_MASK = "TourMask";
    private static final String VOICE_ENABLE = "VoiceEnable";
    private static final String VOICE_TIP_INTERVAL = "VoiceTipInterval";
    private static final String VOICE_TYPE = "VoiceType";
    private String mAlarmInfo;
    private boolean mAlarmOutEnable;
    private int mAlarmOutLatch;
    private String mAlarmOutMask;
    private boolean mBeepEnable;
    private int mDejitter;
    private boolean mEnable;
    private int mEventLatch;
    private boolean mFTPEnable;
    /**
     * Set to -1 when the device sends Level as JSON null; toJson writes Level unconditionally, so
     * that -1 goes back out as a number.
     */
    private int mLevel;
    private boolean mLogEnable;
    private boolean mMMSEnable;
    private boolean mMailEnable;
    private boolean mMatrixEnable;
    private String mMatrixMask;
    private boolean mMessageEnable;
    private boolean mMsgtoNetEnable;
    private boolean mMultimediaMsgEnable;
    /**
     * Fixed channel name; every key built through withIndexSuffix comes from it, so each instance
     * reads and writes only the "Detect.HumanDetection.[0]" section.
     */
    private final String mName = "Detect.HumanDetection";
    /**
     * -1 means the value was not reported, and toJson then omits PIRCheckTime; mPIRSensitive below
     * follows the same rule.
     */
    private int mPIRCheckTime = -1;
    private int mPIRSensitive = -1;
    private boolean mPTzEnable;
    private JSONArray mPTzLink;
    private JSONObject mPIRTimeSection = null;
    private boolean mRecordEnable;
    private int mRecordLatch;
    private String mRecordMask;
    private JSONArray mRegion;
    private boolean mShortMsgEnable;
    private boolean mShowInfo;
    private String mShowInfoMask;
    private boolean mSnapEnable;
    private String mSnapShotMask;
    private JSONArray mTimeSection;
    private boolean mTipEnable;
    private boolean mTourEnable;
    private String mTourMask;
    private boolean mVoiceEnable;
    /**
     * Starts at 0, so before any parse toJson writes VoiceType 0; parseJson stores -1 when the
     * handler lacks the key, which makes toJson omit it.
     */
    private int mVoiceType;
    private int state;
    private int voiceTipInterval;

    /**
     * Builds a section key by adding ".[0]" to a name, e.g. "Detect.HumanDetection" gives
     * "Detect.HumanDetection.[0]"; toJson and parseJson both depend on this exact key.
     */
    public static String withIndexSuffix(String str) {
        return StringBuilderUtils.concat(str, ".[0]");
    }

    public final int getVoiceTipInterval() {
        return this.voiceTipInterval;
    }

    /**
     * Serializes the fields into a root holding the indexed name under "Name" and the settings
     * under the indexed key, e.g.
     * {"Name":"Detect.HumanDetection.[0]","Detect.HumanDetection.[0]":{...}}. If a put throws
     * JSONException the trace is printed and whatever was built so far is returned, so the result
     * can lack the settings section.
     */
    public final String toJson() {
        JSONObject root = new JSONObject();
        try {
            root.put("Name", withIndexSuffix(this.mName));
            JSONObject config = new JSONObject();
            config.put("Enable", this.mEnable);
            config.put("Level", this.mLevel);
            int pirCheckTime = this.mPIRCheckTime;
            if (pirCheckTime != -1) {
                config.put("PIRCheckTime", pirCheckTime);
            }
            int pirSensitive = this.mPIRSensitive;
            if (pirSensitive != -1) {
                config.put("PIRSensitive", pirSensitive);
            }
            JSONObject pirTimeSection = this.mPIRTimeSection;
            if (pirTimeSection != null) {
                config.put("PIRTimeSection", pirTimeSection);
            }
            // Handler fields that hold null, such as the PTZ link or time section before a parse
            // or after the device left them out, produce no key, since org.json drops a mapping
            // put with a null value; null strings behave the same way.
            JSONObject eventHandler = new JSONObject();
            eventHandler.put("AlarmInfo", this.mAlarmInfo);
            eventHandler.put("AlarmOutEnable", this.mAlarmOutEnable);
            eventHandler.put("AlarmOutLatch", this.mAlarmOutLatch);
            eventHandler.put("AlarmOutMask", this.mAlarmOutMask);
            eventHandler.put("BeepEnable", this.mBeepEnable);
            eventHandler.put("EventLatch", this.mEventLatch);
            eventHandler.put("FTPEnable", this.mFTPEnable);
            eventHandler.put("LogEnable", this.mLogEnable);
            eventHandler.put("MailEnable", this.mMailEnable);
            eventHandler.put("MatrixEnable", this.mMatrixEnable);
            eventHandler.put("MatrixMask", this.mMatrixMask);
            eventHandler.put("MessageEnable", this.mMessageEnable);
            eventHandler.put("MsgtoNetEnable", this.mMsgtoNetEnable);
            eventHandler.put("MultimediaMsgEnable", this.mMultimediaMsgEnable);
            eventHandler.put("PtzEnable", this.mPTzEnable);
            eventHandler.put("PtzLink", this.mPTzLink);
            eventHandler.put("RecordEnable", this.mRecordEnable);
            eventHandler.put("RecordLatch", this.mRecordLatch);
            eventHandler.put("RecordMask", this.mRecordMask);
            eventHandler.put("ShortMsgEnable", this.mShortMsgEnable);
            eventHandler.put("ShowInfo", this.mShowInfo);
            eventHandler.put("ShowInfoMask", this.mShowInfoMask);
            eventHandler.put("SnapEnable", this.mSnapEnable);
            eventHandler.put("SnapShotMask", this.mSnapShotMask);
            eventHandler.put("TimeSection", this.mTimeSection);
            eventHandler.put("TipEnable", this.mTipEnable);
            eventHandler.put("TourEnable", this.mTourEnable);
            eventHandler.put("TourMask", this.mTourMask);
            eventHandler.put("VoiceEnable", this.mVoiceEnable);
            // Added only after parseJson has stored a region; the array is logged before being
            // written into the handler object.
            JSONArray region = this.mRegion;
            if (region != null) {
                Log.e("mRegion...", region.toString());
                eventHandler.put("Region", this.mRegion);
            }
            // With the fixed name this test is true, so VoiceTipInterval, MMSEnable and Dejtter
            // are written every time, carrying their last parsed or set values, or 0 and false if
            // never set.
            if (!"Detect.MotionDetect".equals(this.mName)) {
                eventHandler.put("VoiceTipInterval", this.voiceTipInterval);
                eventHandler.put("MMSEnable", this.mMMSEnable);
                eventHandler.put("Dejtter", this.mDejitter);
            }
            int voiceType = this.mVoiceType;
            if (voiceType != -1) {
                eventHandler.put("VoiceType", voiceType);
            }
            config.put(EVENTHANDLER, eventHandler);
            root.put(withIndexSuffix(this.mName), config);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root.toString();
    }

    /**
     * Reads the section under the indexed key into the fields and returns true when that section
     * exists as an object, false when it is missing or the text is not valid JSON. Settings keys
     * use strict getters, so a value of the wrong type throws, the trace is printed and false is
     * returned, while fields assigned before the failure keep their new values.
     */
    public final boolean parseJson(String str) {
        try {
            // Only the motion-detect name triggers wrapping, which turns a bare settings object
            // into {"<name>.[0]": settings}; for this fixed name the input must already contain
            // the indexed key.
            if ("Detect.MotionDetect".equals(this.mName)) {
                str = "{\"" + withIndexSuffix(this.mName) + "\":" + str + "}";
            }
            JSONObject config = new JSONObject(str).optJSONObject(withIndexSuffix(this.mName));
            if (config != null) {
                // Each settings key is applied only when present, so absent keys leave earlier
                // values in place.
                if (config.has("Level")) {
                    if (config.isNull("Level")) {
                        this.mLevel = -1;
                    } else {
                        this.mLevel = config.getInt("Level");
                    }
                }
                if (config.has("Region")) {
                    this.mRegion = config.getJSONArray("Region");
                    Log.e("mRegionmmmmmm", "" + this.mRegion);
                }
                if (config.has("Enable")) {
                    this.mEnable = config.getBoolean("Enable");
                }
                if (config.has("PIRCheckTime")) {
                    this.mPIRCheckTime = config.getInt("PIRCheckTime");
                }
                if (config.has("PIRSensitive")) {
                    this.mPIRSensitive = config.getInt("PIRSensitive");
                }
                if (config.has("PIRTimeSection")) {
                    this.mPIRTimeSection = config.getJSONObject("PIRTimeSection");
                }
                // When EventHandler is absent or not an object, every handler field keeps its
                // previous value and the method still returns true.
                if (config.optJSONObject(EVENTHANDLER) != null) {
                    JSONObject eventHandler = config.optJSONObject(EVENTHANDLER);
                    // The opt getters reset fields whose keys are missing: strings become "",
                    // booleans false, ints 0 and arrays null, so a partial handler clears earlier
                    // settings rather than keeping them.
                    this.mAlarmInfo = eventHandler.optString("AlarmInfo");
                    this.mAlarmOutEnable = eventHandler.optBoolean("AlarmOutEnable");
                    this.mAlarmOutLatch = eventHandler.optInt("AlarmOutLatch");
                    this.mAlarmOutMask = eventHandler.optString("AlarmOutMask");
                    this.mBeepEnable = eventHandler.optBoolean("BeepEnable");
                    this.mEventLatch = eventHandler.optInt("EventLatch");
                    this.mFTPEnable = eventHandler.optBoolean("FTPEnable");
                    this.mLogEnable = eventHandler.optBoolean("LogEnable");
                    this.mMailEnable = eventHandler.optBoolean("MailEnable");
                    this.mMatrixEnable = eventHandler.optBoolean("MatrixEnable");
                    this.mMatrixMask = eventHandler.optString("MatrixMask");
                    this.mMessageEnable = eventHandler.optBoolean("MessageEnable");
                    this.mMsgtoNetEnable = eventHandler.optBoolean("MsgtoNetEnable");
                    this.mMultimediaMsgEnable = eventHandler.optBoolean("MultimediaMsgEnable");
                    this.mPTzEnable = eventHandler.optBoolean("PtzEnable");
                    this.mPTzLink = eventHandler.optJSONArray("PtzLink");
                    this.mRecordEnable = eventHandler.optBoolean("RecordEnable");
                    this.mRecordLatch = eventHandler.optInt("RecordLatch");
                    this.mRecordMask = eventHandler.optString("RecordMask");
                    this.mShortMsgEnable = eventHandler.optBoolean("ShortMsgEnable");
                    this.mShowInfo = eventHandler.optBoolean("ShowInfo");
                    this.mShowInfoMask = eventHandler.optString("ShowInfoMask");
                    this.mSnapEnable = eventHandler.optBoolean("SnapEnable");
                    this.mSnapShotMask = eventHandler.optString("SnapShotMask");
                    this.mTimeSection = eventHandler.optJSONArray("TimeSection");
                    this.mTipEnable = eventHandler.optBoolean("TipEnable");
                    this.mTourEnable = eventHandler.optBoolean("TourEnable");
                    this.mTourMask = eventHandler.optString("TourMask");
                    this.mVoiceEnable = eventHandler.optBoolean("VoiceEnable");
                    // Unlike the keys above, a missing VoiceType is stored as -1 rather than 0, so
                    // toJson later omits it instead of writing 0.
                    if (eventHandler.has("VoiceType")) {
                        this.mVoiceType = eventHandler.optInt("VoiceType");
                    } else {
                        this.mVoiceType = -1;
                    }
                    // MMSEnable, Dejtter and VoiceTipInterval keep their previous values when
                    // absent; toJson writes whatever they hold, so a value set through
                    // setVoiceTipInterval survives a parse of text without that key.
                    if (eventHandler.has("MMSEnable")) {
                        this.mMMSEnable = eventHandler.optBoolean("MMSEnable");
                    }
                    if (eventHandler.has("Dejtter")) {
                        this.mDejitter = eventHandler.optInt("Dejtter");
                    }
                    if (eventHandler.has("VoiceTipInterval")) {
                        this.voiceTipInterval = eventHandler.optInt("VoiceTipInterval");
                    }
                }
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Changes only the in-memory value; it reaches the device JSON on the next toJson call as
     * VoiceTipInterval inside EventHandler.
     */
    public final void setVoiceTipInterval(int voiceTipInterval) {
        this.voiceTipInterval = voiceTipInterval;
    }
}
