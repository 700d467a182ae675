package com.lib.sdk.bean.cloudmedia;

/**
 * Stand-in for the camera SDK's cloud media file bean (CloudMediaFileInfoBean): one cloud record,
 * its start and end as seconds of the day.
 */
public class CloudMediaFileInfoBean {

    private long startTimes;
    private long endTimes;

    public CloudMediaFileInfoBean() {
    }

    public CloudMediaFileInfoBean(long startTimes, long endTimes) {
        this.startTimes = startTimes;
        this.endTimes = endTimes;
    }

    public long getStartTimes() {
        return startTimes;
    }

    public long getEndTimes() {
        return endTimes;
    }

    /**
     * Length of the record in seconds.
     */
    public long getFileTimeLong() {
        return endTimes - startTimes;
    }
}
