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

    public static int SearchMediaByTimeV2(int hUser, String devId, int channel, String streamType, int startTime,
                                          int endTime, String queryMsgName, int type, int seq) {
        return com.lib.FunSDK.EE_NOT_CONNECTED;
    }

    /**
     * Downloads the thumbnail of the cloud recording that starts at startTime into savePath.
     */
    public static int DownloadThumbnail(int hUser, String devId, long startTime, String savePath, int width,
                                        int height, int seq) {
        return com.lib.FunSDK.EE_NOT_CONNECTED;
    }
}
