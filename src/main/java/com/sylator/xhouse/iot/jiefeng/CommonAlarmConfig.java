/*
 * Holds one device alarm or detection configuration, identified by a channel name, and moves it to
 * and from JSON. onParse and onParse1 read a reply, find the object stored under name + ".[0]",
 * and fill the top-level fields and the nested EventHandler fields. getSendMsg writes the current
 * field values back out as a JSON string. The setters change single fields between a parse and a
 * send. Parse first, because fields that were never parsed go out as their Java defaults. The name
 * "Detect.MotionDetect" changes how input is wrapped on parse and which keys are sent.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.util.Log;

import com.lib.DevSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each constant below is used both to read a key in the parsers and to write it in getSendMsg, so
 * changing a string changes both directions at once.
 */
public class CommonAlarmConfig implements IConfigBase {
    public final static String EVENTHANDLER = "EventHandler";
    private final static String ENABLE = "Enable";
    private final static String LEVEL = "Level";
    private static final String VOICE_TYPE = "VoiceType";
    private final static String SHOW_INFO_MASK = "ShowInfoMask";
    private final static String SHOW_INFO = "ShowInfo";
    private final static String ALARM_OUT_MASK = "AlarmOutMask";
    private final static String ALARM_OUT_LATCH = "AlarmOutLatch";
    private final static String ALARM_OUT_ENABLE = "AlarmOutEnable";
    private final static String ALARM_INFO = "AlarmInfo";
    private final static String MESSAGE_ENABLE = "MessageEnable";
    private final static String SNAP_ENABLE = "SnapEnable";
    private final static String SNAP_SHOT_MASK = "SnapShotMask";
    private final static String RECORD_ENABLE = "RecordEnable";
    private final static String RECORD_LATCH = "RecordLatch";
    private final static String RECORD_MASK = "RecordMask";
    private final static String LOG_ENABLE = "LogEnable";
    private final static String FTP_ENABLE = "FTPEnable";
    private final static String MSG_TO_NET_ENABLE = "MsgtoNetEnable";
    private final static String SHORTMSG_ENABLE = "ShortMsgEnable";
    private final static String MMS_ENABLE = "MMSEnable";
    private final static String MAIL_ENABLE = "MailEnable";
    private final static String PTZ_ENABLE = "PtzEnable";
    private final static String PTZ_LINK = "PtzLink";
    private final static String TOUR_ENABLE = "TourEnable";
    private final static String TOUR_MASK = "TourMask";
    private final static String MATRIX_ENABLE = "MatrixEnable";
    private final static String MATRIX_MASK = "MatrixMask";
    private final static String DEJITTER = "Dejtter";
    private final static String BEEP_ENABLE = "BeepEnable";
    private final static String VOICE_ENABLE = "VoiceEnable";
    private final static String MULTIMEDIAMSG_ENABLE = "MultimediaMsgEnable";
    private final static String TIP_ENABLE = "TipEnable";
    private final static String VOICE_TIP_INTERVAL = "VoiceTipInterval";
    private final static String PIR_CHECKTIME="PIRCheckTime";
    private final static String PIR_SENSITIVE="PIRSensitive";
    private final static String PIR_TIME_SECTION="PIRTimeSection";
    private final static String TIME_SECTION = "TimeSection";
    private final static String EVENT_LATCH = "EventLatch";
    private final static String REGION = "Region";
    private final static String NAME = "Name";

    /**
     * Becomes -1 when the reply has a Level key whose value is JSON null; otherwise it is the
     * integer from the reply or from setLevel.
     */
    private int mLevel;
    /**
     * Stays null until a reply has a Region key or setRegion is called; getSendMsg writes Region
     * only when this is non-null.
     */
    private JSONArray mRegion;
    private boolean mVoiceEnable;
    private boolean mBeepEnable;
    private String mAlarmInfo;
    /**
     * -1 means the last parsed EventHandler had no VoiceType key, and getSendMsg then leaves
     * VoiceType out; the initial 0 is not -1, so it is sent.
     */
    private int mVoiceType;
    /**
     * Only the getter and setter touch this; neither parser nor getSendMsg reads or writes it.
     */
    private int state;
    /**
     * The parsers overwrite this only when VoiceTipInterval is present, so an earlier value
     * survives a reply that lacks the key.
     */
    private int voiceTipInterval;
    private boolean mRecordEnable;
    private boolean mSnapEnable;
    private boolean mEnable;
    private boolean mMMSEnable;
    private int mDejitter;
    private String mSnapShotMask;
    private int mRecordLatch;
    private String mRecordMask;

    /**
     * -1 for both PIR numbers and null for the PIR time section mean the key was never seen;
     * getSendMsg sends each only when it holds a parsed value.
     */
    private int mPIRCheckTime=-1;
    private int mPIRSensitive=-1;
    private JSONObject mPIRTimeSection=null;
    private JSONArray mTimeSection;
    private int mEventLatch;

    private boolean mFTPEnable;
    private boolean mLogEnable;
    private boolean mMsgtoNetEnable;
    private boolean mShortMsgEnable;
    private boolean mMailEnable;
    private boolean mPTzEnable;
    private JSONArray mPTzLink;
    private boolean mTourEnable;
    private String mTourMask;
    private boolean mMessageEnable;
    private boolean mShowInfo;
    private String mShowInfoMask;
    private int mAlarmOutLatch;
    private String mAlarmOutMask;
    private boolean mAlarmOutEnable;
    private boolean mMatrixEnable;
    private String mMatrixMask;
    private boolean mTipEnable;
    private boolean mMultimediaMsgEnable;
    /**
     * Fixed at construction; every parse and send derives its JSON key from it through getKey.
     */
    private final String mName;

    public CommonAlarmConfig(String name) {
        this.mName=name;
    }
    public boolean ismMessageEnable() {
        return mMessageEnable;
    }

    public void setmMessageEnable(boolean mMessageEnable) {
        this.mMessageEnable = mMessageEnable;
    }

    public boolean ismSnapEnable() {
        return mSnapEnable;
    }

    /**
     * Besides the flag, this recomputes SnapShotMask by passing the current mask, position 0 and
     * the new flag to DevSDK.SetSelectHex. The returned string is stored, so the flag and mask are
     * sent together.
     */
    public void setmSnapEnable(boolean mSnapEnable) {
        this.mSnapEnable = mSnapEnable;
        mSnapShotMask = DevSDK.SetSelectHex(mSnapShotMask, 0, mSnapEnable);
    }

    public boolean ismRecordEnable() {
        return mRecordEnable;
    }

    /**
     * Same pairing as setmSnapEnable: RecordMask is recomputed at position 0 from the new flag so
     * the record flag and mask go out together.
     */
    public void setmRecordEnable(boolean mRecordEnable) {
        this.mRecordEnable = mRecordEnable;
        mRecordMask = DevSDK.SetSelectHex(mRecordMask, 0, mRecordEnable);
    }

    public boolean getEnable() {
        return mEnable;
    }

    public void setEnable(boolean b) {
        mEnable = b;
    }

    public int getLevel() {
        return mLevel;
    }
    /**
     * Returns voiceTipInterval, the value sent as VoiceTipInterval for every name other than
     * "Detect.MotionDetect".
     */
    public int geVoiceInterVal(){
        return voiceTipInterval;
    }
    public void setVoiceInterVal(int voiceTipInterval){this.voiceTipInterval=voiceTipInterval;}
    public void setLevel(int level) {
        mLevel = level;
    }

    public void setVoiceType(int voiceType) {
        mVoiceType = voiceType;
    }

    public JSONArray getRegion() {
        return mRegion;
    }

    public void setRegion(JSONArray region) {
        mRegion = region;
    }

    public boolean isVoiceEnable() {
        return mVoiceEnable;
    }

    public void setVoiceEnable(boolean b) {
        mVoiceEnable = b;
    }

    public void setBeepEnable(boolean b) {
        mBeepEnable = b;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String getSendMsg() {
        // Builds {"Name": key, key: {Enable, Level, optional PIR fields, EventHandler: {...}}}.
        // For mName "Detect.MotionDetect" the key is "Detect.MotionDetect.[0]", and that same
        // string is both the Name value and the property name.
        JSONObject objSend = new JSONObject();
        try {
            objSend.put(NAME, getKey(mName));
            JSONObject object=new JSONObject();
            object.put(ENABLE,mEnable);
            object.put(LEVEL,mLevel);
            // The PIR values are written only after a parse saw them, so a config that never had
            // PIR keys does not gain them on send.
            if (mPIRCheckTime!=-1)object.put(PIR_CHECKTIME,mPIRCheckTime);
            if (mPIRSensitive!=-1) object.put(PIR_SENSITIVE,mPIRSensitive);
            if (mPIRTimeSection!=null)  object.put(PIR_TIME_SECTION,mPIRTimeSection);
            // Holds the EventHandler fields. Android's JSONObject.put drops a key whose value is
            // null, so string or array fields that were never parsed (for example AlarmInfo before
            // any parse) are left out rather than sent as null.
            JSONObject object2=new JSONObject();
            object2.put(ALARM_INFO, mAlarmInfo);
            object2.put(ALARM_OUT_ENABLE, mAlarmOutEnable);
            object2.put(ALARM_OUT_LATCH, mAlarmOutLatch);
            object2.put(ALARM_OUT_MASK, mAlarmOutMask);
            object2.put(BEEP_ENABLE, mBeepEnable);
            object2.put(EVENT_LATCH, mEventLatch);
            object2.put(FTP_ENABLE, mFTPEnable);
            object2.put(LOG_ENABLE, mLogEnable);
            object2.put(MAIL_ENABLE, mMailEnable);
            object2.put(MATRIX_ENABLE, mMatrixEnable);
            object2.put(MATRIX_MASK, mMatrixMask);
            object2.put(MESSAGE_ENABLE, mMessageEnable);
            object2.put(MSG_TO_NET_ENABLE, mMsgtoNetEnable);
            object2.put(MULTIMEDIAMSG_ENABLE, mMultimediaMsgEnable);
            object2.put(PTZ_ENABLE, mPTzEnable);
            object2.put(PTZ_LINK, mPTzLink);
            object2.put(RECORD_ENABLE, mRecordEnable);
            object2.put(RECORD_LATCH, mRecordLatch);
            object2.put(RECORD_MASK, mRecordMask);
            object2.put(SHORTMSG_ENABLE, mShortMsgEnable);
            object2.put(SHOW_INFO, mShowInfo);
            object2.put(SHOW_INFO_MASK, mShowInfoMask);
            object2.put(SNAP_ENABLE, mSnapEnable);
            object2.put(SNAP_SHOT_MASK, mSnapShotMask);
            object2.put(TIME_SECTION, mTimeSection);
            object2.put(TIP_ENABLE, mTipEnable);
            object2.put(TOUR_ENABLE, mTourEnable);
            object2.put(TOUR_MASK, mTourMask);
            object2.put(VOICE_ENABLE, mVoiceEnable);
            if (mRegion != null) {
                Log.e("mRegion...",mRegion.toString());
                object2.put(REGION, mRegion);
            }
            // For "Detect.MotionDetect" these three keys are left out. Every other name sends
            // them, even if a parse never set them, in which case they carry 0 or false.
            if (!"Detect.MotionDetect".equals(mName)){
                object2.put(VOICE_TIP_INTERVAL,voiceTipInterval);
                object2.put(MMS_ENABLE, mMMSEnable);
                object2.put(DEJITTER, mDejitter);
            }if (mVoiceType != -1) {
                object2.put(VOICE_TYPE, mVoiceType);
            }
            object.put(EVENTHANDLER,object2);
            objSend.put(getKey(mName),object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return objSend.toString();
    }

    @Override
    public boolean onParse(String jsonStr) {
        try {
            // For this name the input is taken as the bare config object and wrapped under its
            // key. For example, {"Enable":true} becomes
            // {"Detect.MotionDetect.[0]":{"Enable":true}}, so the lookup below works the same way
            // for every name.
            if ("Detect.MotionDetect".equals(mName)){
                jsonStr="{\""+getKey(mName)+"\":"+jsonStr+"}";
            }
            // optJSONObject gives null when the key is absent or not an object, which leads to the
            // false return below.
            JSONObject object = new JSONObject(jsonStr).optJSONObject(getKey(mName));
            if (object != null) {
                if (object.has(LEVEL)) {
                    if (object.isNull(LEVEL)){
                        mLevel=-1;
                    }else mLevel = object.getInt(LEVEL);
                }
                // The top-level reads use get* calls, so a wrongly typed value throws. Fields
                // assigned before it keep their new values, the later ones keep their old values,
                // and the method returns false.
                if (object.has(REGION)) {
                    mRegion = object.getJSONArray(REGION);
                    Log.e("mRegionmmmmmm",mRegion+"");
                }
                if (object.has(ENABLE)) {
                    mEnable = object.getBoolean(ENABLE);
                }
                if (object.has(PIR_CHECKTIME)) {
                    mPIRCheckTime=object.getInt(PIR_CHECKTIME);
                }
                if (object.has(PIR_SENSITIVE)){
                    mPIRSensitive=object.getInt(PIR_SENSITIVE);
                }
                if (object.has(PIR_TIME_SECTION)){
                    mPIRTimeSection=object.getJSONObject(PIR_TIME_SECTION);
                }
                // Each opt* read replaces the field even when the key is absent: missing strings
                // become "", booleans false, ints 0 and arrays null. Earlier values are not kept,
                // unlike the three keys guarded with has() below.
                if (object.optJSONObject(EVENTHANDLER) != null) {
                    JSONObject object1 = object.optJSONObject(EVENTHANDLER);
                    mAlarmInfo = object1.optString(ALARM_INFO);
                    mAlarmOutEnable = object1.optBoolean(ALARM_OUT_ENABLE);
                    mAlarmOutLatch = object1.optInt(ALARM_OUT_LATCH);
                    mAlarmOutMask = object1.optString(ALARM_OUT_MASK);
                    mBeepEnable = object1.optBoolean(BEEP_ENABLE);
                    mEventLatch = object1.optInt(EVENT_LATCH);
                    mFTPEnable = object1.optBoolean(FTP_ENABLE);
                    mLogEnable = object1.optBoolean(LOG_ENABLE);
                    mMailEnable = object1.optBoolean(MAIL_ENABLE);
                    mMatrixEnable = object1.optBoolean(MATRIX_ENABLE);
                    mMatrixMask = object1.optString(MATRIX_MASK);
                    mMessageEnable = object1.optBoolean(MESSAGE_ENABLE);
                    mMsgtoNetEnable = object1.optBoolean(MSG_TO_NET_ENABLE);
                    mMultimediaMsgEnable = object1.optBoolean(MULTIMEDIAMSG_ENABLE);
                    mPTzEnable = object1.optBoolean(PTZ_ENABLE);
                    mPTzLink = object1.optJSONArray(PTZ_LINK);
                    mRecordEnable = object1.optBoolean(RECORD_ENABLE);
                    mRecordLatch = object1.optInt(RECORD_LATCH);
                    mRecordMask = object1.optString(RECORD_MASK);
                    mShortMsgEnable = object1.optBoolean(SHORTMSG_ENABLE);
                    mShowInfo = object1.optBoolean(SHOW_INFO);
                    mShowInfoMask = object1.optString(SHOW_INFO_MASK);
                    mSnapEnable = object1.optBoolean(SNAP_ENABLE);
                    mSnapShotMask = object1.optString(SNAP_SHOT_MASK);
                    mTimeSection = object1.optJSONArray(TIME_SECTION);
                    mTipEnable = object1.optBoolean(TIP_ENABLE);
                    mTourEnable = object1.optBoolean(TOUR_ENABLE);
                    mTourMask = object1.optString(TOUR_MASK);
                    mVoiceEnable = object1.optBoolean(VOICE_ENABLE);
                    // The -1 marker here is what makes getSendMsg omit VoiceType later.
                    if (object1.has(VOICE_TYPE)) {
                        mVoiceType = object1.optInt(VOICE_TYPE);
                    } else {
                        mVoiceType=-1;
                    }
                    // MMSEnable, Dejtter and VoiceTipInterval are only overwritten when present,
                    // so values from an earlier parse or setter survive.
                    if (object1.has(MMS_ENABLE)) {
                        mMMSEnable = object1.optBoolean(MMS_ENABLE);
                    }
                    if (object1.has(DEJITTER)) {
                        mDejitter = object1.optInt(DEJITTER);
                    }if (object1.has(VOICE_TIP_INTERVAL)){
                        voiceTipInterval=object1.optInt(VOICE_TIP_INTERVAL);
                    }
                }
                // Success only means the keyed object was found; it does not mean that
                // EventHandler or any particular key was present.
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Appends ".[0]" to the name, so "Detect.MotionDetect" becomes "Detect.MotionDetect.[0]". Both
     * parsers look up the reply under this key, and getSendMsg writes it.
     */
    public String getKey(String name) {
        return name + ".[0]";
    }

    @Override
    public boolean onParse1(String data) {
        try {
            Log.e("json====",data);
            if ("Detect.MotionDetect".equals(mName)){
                data="{\""+getKey(mName)+"\":"+data+"}"; // wrap the bare config under its channel key
            }
            JSONObject object = new JSONObject(data).optJSONObject(getKey(mName));
            if (object != null) {
                // Level, Region, Enable and the PIR keys follow the same present-only rules as
                // onParse, including the -1 marker for a null Level.
                if (object.has(LEVEL)) {
                    if (object.isNull(LEVEL)){
                        mLevel=-1;
                    }else mLevel = object.getInt(LEVEL);
                }
                if (object.has(REGION)) {
                    mRegion = object.getJSONArray(REGION);
                }
                if (object.has(ENABLE)) {
                    mEnable = object.getBoolean(ENABLE);
                }
                if (object.has(PIR_CHECKTIME)) {
                    mPIRCheckTime=object.getInt(PIR_CHECKTIME);
                }
                if (object.has(PIR_SENSITIVE)){
                    mPIRSensitive=object.getInt(PIR_SENSITIVE);
                }
                if (object.has(PIR_TIME_SECTION)){
                    mPIRTimeSection=object.getJSONObject(PIR_TIME_SECTION);
                }
                // Unlike the opt* reads in onParse, a missing key here aborts the parse instead of
                // resetting the field to a default, so this method never silently replaces values
                // with "", false or 0.
                if (object.optJSONObject(EVENTHANDLER) != null) {
                    JSONObject object1 = object.optJSONObject(EVENTHANDLER);
                    mAlarmInfo = object1.getString(ALARM_INFO);
                    mAlarmOutEnable = object1.getBoolean(ALARM_OUT_ENABLE);
                    mAlarmOutLatch = object1.getInt(ALARM_OUT_LATCH);
                    mAlarmOutMask = object1.getString(ALARM_OUT_MASK);
                    mBeepEnable = object1.getBoolean(BEEP_ENABLE);
                    mEventLatch = object1.getInt(EVENT_LATCH);
                    mFTPEnable = object1.getBoolean(FTP_ENABLE);
                    mLogEnable = object1.getBoolean(LOG_ENABLE);
                    mMailEnable = object1.getBoolean(MAIL_ENABLE);
                    mMatrixEnable = object1.getBoolean(MATRIX_ENABLE);
                    mMatrixMask = object1.getString(MATRIX_MASK);
                    mMessageEnable = object1.getBoolean(MESSAGE_ENABLE);
                    mMsgtoNetEnable = object1.getBoolean(MSG_TO_NET_ENABLE);
                    mMultimediaMsgEnable = object1.getBoolean(MULTIMEDIAMSG_ENABLE);
                    mPTzEnable = object1.getBoolean(PTZ_ENABLE);
                    mPTzLink = object1.getJSONArray(PTZ_LINK);
                    mRecordEnable = object1.getBoolean(RECORD_ENABLE);
                    mRecordLatch = object1.getInt(RECORD_LATCH);
                    mRecordMask = object1.getString(RECORD_MASK);
                    mShortMsgEnable = object1.getBoolean(SHORTMSG_ENABLE);
                    mShowInfo = object1.getBoolean(SHOW_INFO);
                    mShowInfoMask = object1.getString(SHOW_INFO_MASK);
                    mSnapEnable = object1.getBoolean(SNAP_ENABLE);
                    mSnapShotMask = object1.getString(SNAP_SHOT_MASK);
                    mTimeSection = object1.getJSONArray(TIME_SECTION);
                    mTipEnable = object1.getBoolean(TIP_ENABLE);
                    mTourEnable = object1.getBoolean(TOUR_ENABLE);
                    mTourMask = object1.getString(TOUR_MASK);
                    mVoiceEnable = object1.getBoolean(VOICE_ENABLE);
                    // VoiceType is the only key in this block whose absence is recorded, as -1,
                    // rather than ignored or treated as an error.
                    if (object1.has(VOICE_TYPE)) {
                        mVoiceType = object1.getInt(VOICE_TYPE);
                    } else {
                        mVoiceType=-1;
                    }
                    if (object1.has(MMS_ENABLE)) {
                        mMMSEnable = object1.getBoolean(MMS_ENABLE);
                    }
                    if (object1.has(DEJITTER)) {
                        mDejitter = object1.getInt(DEJITTER);
                    }if (object1.has(VOICE_TIP_INTERVAL)){
                        voiceTipInterval=object1.getInt(VOICE_TIP_INTERVAL);
                    }
                }
                // Returns true when the keyed object was found and no read threw, including when
                // EventHandler is absent entirely.
                return true;
            }
        } catch (JSONException e) {
            Log.e("error...",e.toString());
            e.printStackTrace();
        }
        return false;
    }
}
