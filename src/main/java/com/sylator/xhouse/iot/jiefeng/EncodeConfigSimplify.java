/*
 * Holds video encoding settings for a main stream and an extra stream, and converts them to and
 * from the JSON text used through IConfigBase. The m-prefixed fields feed the MainFormat object
 * and the ex-prefixed fields feed ExtraFormat. getSendMsg builds outgoing text from the current
 * field values. onParse overwrites only the fields whose keys appear in a reply, so parsing, then
 * editing through the setters, then calling getSendMsg sends back the parsed values with the edits
 * applied. Resolution is stored as an index into solutionName and travels as that entry's name.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EncodeConfigSimplify implements IConfigBase{

    private boolean mAudioEnable;
    /**
     * Fixed at construction and written twice by getSendMsg: as the Name value and as the key that
     * holds the format array.
     */
    private final String mName;
    private String mBitRateControl;
    private int mBitRate;
    private String mCommpression;
    private int mFps;
    private int mGop;
    private int mQuality;

    /**
     * An index into solutionName, not a pixel count. getSendMsg needs it within 0 to 27, or the
     * lookup throws ArrayIndexOutOfBoundsException, which the JSONException handler does not
     * catch.
     */
    private int mResolution;
    private boolean exAudioEnable;
    private String exBitRateControl;
    private int exBitRate;
    private String exCommpression;
    private int exFps;
    private int exGop;
    private int exQuality;
    private int exResolution;
    private boolean exVideoEnable;
    private boolean mVideoEnable;

    public EncodeConfigSimplify(String name) {
        this.mName = name;
    }

    public boolean isExAudioEnable() {
        return exAudioEnable;
    }

    public void setExAudioEnable(boolean exAudioEnable) {
        this.exAudioEnable = exAudioEnable;
    }

    public boolean ismAudioEnable() {
        return mAudioEnable;
    }

    public void setmAudioEnable(boolean mAudioEnable) {
        this.mAudioEnable = mAudioEnable;
    }

    public int getExFps() {
        return exFps;
    }

    public void setExFps(int exFps) {
        this.exFps = exFps;
    }

    public int getmFps() {
        return mFps;
    }

    public void setmFps(int mFps) {
        this.mFps = mFps;
    }

    public int getExQuality() {
        return exQuality;
    }

    public void setExQuality(int exQuality) {
        this.exQuality = exQuality;
    }

    public int getmQuality() {
        return mQuality;
    }

    public void setmQuality(int mQuality) {
        this.mQuality = mQuality;
    }

    public int getExResolution() {
        return exResolution;
    }

    public void setExResolution(int exResolution) {
        this.exResolution = exResolution;
    }

    public int getmResolution() {
        return mResolution;
    }

    public void setmResolution(int mResolution) {
        this.mResolution = mResolution;
    }

    public boolean isExVideoEnable() {
        return exVideoEnable;
    }

    public void setExVideoEnable(boolean exVideoEnable) {
        this.exVideoEnable = exVideoEnable;
    }

    public boolean ismVideoEnable() {
        return mVideoEnable;
    }

    public void setmVideoEnable(boolean mVideoEnable) {
        this.mVideoEnable = mVideoEnable;
    }

    public static final String EXTRAFORMAT = "ExtraFormat";

    private static final String AUDIOENABLE = "AudioEnable";
    private static final String VIDEOENABLE = "VideoEnable";
    private static final String VIDEO = "Video";
    private static final String BITRATECONTROL = "BitRateControl";
    private static final String BITRATE = "BitRate";
    private static final String COMPRESSION = "Compression";
    private static final String FPS = "FPS";
    private static final String GOP = "GOP";
    private static final String QUALITY = "Quality";
    private static final String RESOLUTION = "Resolution";
    private static final String NAME = "Name";
    private static final String MAINFORMAT = "MainFormat";
    /**
     * Position is the wire code. The index held in mResolution or exResolution picks the name that
     * is sent, and onParse maps a received name back to its first matching position, so "1080P"
     * becomes 26. Reordering or inserting entries changes what every stored index means.
     */
    public static String[] solutionName = {
            "D1",       //0
            "HD1",      //1
            "BCIF",     //2
            "CIF",      //3
            "QCIF",     //4
            "VGA",       //5
            "QVGA",     //6
            "SVCD",      //7
            "QQVGA",     //8 
            "ND1",       //9		
            "650TVL",    //10
            "960P",	     //11
            "2_5M",
            "3M",
            "5M",
            "6M",
            "8M",
            "12M",
            "4K",
            "720N",
            "SXVGA",    //20
            "WSVGA",	//21
            "UXGA",      //22
            "WUXGA",     //23
            "720P",
            "1_3M",
            "1080P",
            "4M"
    };


    /**
     * Builds {"Name": mName, mName: [{"ExtraFormat": {...}, "MainFormat": {...}}]}, so the format
     * data sits in a one-element array keyed by the name itself. Returns null if any put throws
     * JSONException.
     */
    @Override
    public String getSendMsg() {
        try {
            JSONObject localJSONObject = new JSONObject();
            localJSONObject.put(NAME,mName);
            JSONObject jsonObject = new JSONObject();

            JSONObject extraFormat = new JSONObject();
            extraFormat.put(AUDIOENABLE, exAudioEnable);

            JSONObject extraVideo = new JSONObject();
            // A null string such as an unset exBitRateControl is left out, because JSONObject.put
            // with a null value removes the key rather than storing it.
            extraVideo.put(BITRATE, exBitRate);
            extraVideo.put(BITRATECONTROL, exBitRateControl);
            extraVideo.put(COMPRESSION, exCommpression);
            extraVideo.put(FPS, exFps);
            extraVideo.put(GOP, exGop);
            extraVideo.put(QUALITY, exQuality);
            // Sends the name, not the index; for example, exResolution 24 goes out as "720P".
            extraVideo.put(RESOLUTION, solutionName[exResolution]);
            extraFormat.put(VIDEO, extraVideo);
            extraFormat.put(VIDEOENABLE, exVideoEnable);

            JSONObject mainFormat = new JSONObject();
            mainFormat.put(AUDIOENABLE,mAudioEnable);
            JSONObject mainVideo =new JSONObject();
            mainVideo.put(BITRATE ,mBitRate);
            mainVideo.put(BITRATECONTROL,mBitRateControl);
            mainVideo.put(COMPRESSION,mCommpression);
            mainVideo.put(FPS,mFps);
            mainVideo.put(GOP,mGop);
            mainVideo.put(QUALITY,mQuality);
            mainVideo.put(RESOLUTION,solutionName[mResolution]);
            // Logs the main-stream resolution name at error level on every call.
            Log.e("分辨率",solutionName[mResolution]);
            mainFormat.put(VIDEO,mainVideo);
            mainFormat.put(VIDEOENABLE,mVideoEnable);

            jsonObject.put(EXTRAFORMAT, extraFormat);
            jsonObject.put(MAINFORMAT, mainFormat);
            JSONArray array = new JSONArray();
            array.put(jsonObject);
            // The key is the runtime name, not a constant, so a reader must look up the array by
            // that same string.
            localJSONObject.put(mName,array);
            return localJSONObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects msg to be a JSON array whose first element holds ExtraFormat and/or MainFormat,
     * which matches the array value in the send layout, not the whole wrapper. Keys that are
     * absent leave earlier field values in place. On JSONException it returns false, but fields
     * assigned before the failing key stay assigned.
     */
    @Override
    public boolean onParse(String msg) {
        try {
            JSONObject localJSONObject = new JSONArray(msg).getJSONObject(0);
            if (localJSONObject != null) {
                if (localJSONObject.has(EXTRAFORMAT)) {
                    // The ExtraFormat value must be a JSON object; otherwise optJSONObject gives
                    // null and the next has() call throws NullPointerException.
                    JSONObject extraFormat = localJSONObject.optJSONObject(EXTRAFORMAT);
                    if (extraFormat.has(AUDIOENABLE)) {
                        exAudioEnable = extraFormat.getBoolean(AUDIOENABLE);
                    }
                   if (extraFormat.has(VIDEO)){
                       JSONObject video = extraFormat.optJSONObject(VIDEO);
                       if (video.has(BITRATE)){
                           exBitRate =video.getInt(BITRATE);
                       }
                       if (video.has(BITRATECONTROL)){
                           exBitRateControl = video.getString(BITRATECONTROL);
                       }
                       if (video.has(COMPRESSION)){
                           exCommpression = video.getString(COMPRESSION);
                       }
                          if (video.has(FPS)){
                              exFps = video.getInt(FPS);
                          }
                            if (video.has(GOP)){
                                exGop = video.getInt(GOP);
                            }
                               if (video.has(QUALITY)){
                                   exQuality = video.getInt(QUALITY);
                               }
                               if (video.has(RESOLUTION)){
                                   String s = video.getString(RESOLUTION);
                                   int i=0;

                                   // A linear search over the table. An unknown name such as
                                   // "1440P" leaves exResolution at its previous value rather than
                                   // resetting it to 0.
                                   for (i=0;i<solutionName.length ;i++){
                                       if (solutionName[i].equals(s)){
                                           exResolution = i;
                                           break;
                                       }
                                   }
                               }
                   }
                    if (extraFormat.has(VIDEOENABLE)) {
                        exVideoEnable = extraFormat.getBoolean(VIDEOENABLE);
                    }
                }
                if (localJSONObject.has(MAINFORMAT)) {
                    // The variable is named extraFormat but holds the MainFormat object;
                    // everything below writes m-prefixed fields.
                    JSONObject extraFormat = localJSONObject.optJSONObject(MAINFORMAT);
                    if (extraFormat.has(AUDIOENABLE)) {
                        mAudioEnable = extraFormat.getBoolean(AUDIOENABLE);
                    }
                    if (extraFormat.has(VIDEO)){
                        JSONObject video = extraFormat.optJSONObject(VIDEO);
                        if (video.has(BITRATE)){
                            mBitRate =video.getInt(BITRATE);
                        }
                        if (video.has(BITRATECONTROL)){
                            mBitRateControl = video.getString(BITRATECONTROL);
                        }
                        if (video.has(COMPRESSION)){
                            mCommpression = video.getString(COMPRESSION);
                        }
                        if (video.has(FPS)){
                            mFps = video.getInt(FPS);
                        }
                        if (video.has(GOP)){
                            mGop = video.getInt(GOP);
                        }
                        if (video.has(QUALITY)){
                            mQuality = video.getInt(QUALITY);
                        }
                        if (video.has(RESOLUTION)){
                            String s = video.getString(RESOLUTION);
                            int i=0;
                            // Same lookup as for the extra stream: "D1" maps to 0, and no match
                            // keeps mResolution unchanged.
                            for (i=0;i<solutionName.length ;i++){
                                if (solutionName[i].equals(s)){
                                    mResolution = i;
                                    break;
                                }
                            }
                        }
                    }
                    if (extraFormat.has(VIDEOENABLE)) {
                        mVideoEnable = extraFormat.getBoolean(VIDEOENABLE);
                    }
                }
                // Reached even when neither format key is present, so true only means the first
                // array element was a JSON object.
                return true;
            } else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Always returns false without reading msg.
     */
    @Override
    public boolean onParse1(String msg) {
        return false;
    }
}
