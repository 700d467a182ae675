package com.lib.cloud;

/**
 * Stand-in for the camera SDK's cloud record directory (CloudDirectory): no cloud is searched, the
 * search is not sent (negative result).
 */
public class CloudDirectory {

    public static int SearchMediaByTime(int hUser, String devId, int channel, String streamType, int startTime,
                                        int endTime, int seq) {
        return com.lib.FunSDK.EE_NOT_CONNECTED;
    }
}
