package com.lib.sdk.struct;

import java.util.Locale;

/**
 * Stand-in for the camera SDK's record file struct (H264_DVR_FILE_DATA): one record file, its
 * start and end as seconds of the day.
 */
public class H264_DVR_FILE_DATA {

    private long startSeconds;
    private long endSeconds;

    public H264_DVR_FILE_DATA() {
    }

    public H264_DVR_FILE_DATA(long startSeconds, long endSeconds) {
        this.startSeconds = startSeconds;
        this.endSeconds = endSeconds;
    }

    /**
     * Start as HH:mm:ss.
     */
    public String getStartTimeOfDay() {
        return timeOfDay(startSeconds);
    }

    /**
     * End as HH:mm:ss.
     */
    public String getEndTimeOfDay() {
        return timeOfDay(endSeconds);
    }

    /**
     * Length in seconds.
     */
    public long getFileTimeLong() {
        return endSeconds - startSeconds;
    }

    private static String timeOfDay(long seconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
