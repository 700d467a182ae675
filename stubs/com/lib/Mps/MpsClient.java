package com.lib.Mps;

import com.lib.FunSDK;

/**
 * Stand-in for the camera SDK's alarm push client (MpsClient): no push server is contacted; init
 * fails (negative result) and the other calls return at once.
 */
public class MpsClient {

    public static int Init(int hUser, byte[] initInfo, int seq) {
        return FunSDK.EE_NOT_CONNECTED;
    }

    public static int OnRecvAlarmJsonData(int hUser, String json, int seq) {
        return 0;
    }

    public static int LinkDevGeneral(int hUser, String devId, String devName, String voice, String user, String pwd,
                                     String token, String appType, int pushType) {
        return 0;
    }

    public static int LinkDevsBatch(int hUser, String devIds, String devNames, String voice, String user, String pwd,
                                    String token, String appType, int seq) {
        return 0;
    }

    public static int UnlinkDevGeneral(int hUser, String devId, String token, int flag, int pushType) {
        return 0;
    }

    public static int UnLinkDevsBatch(int hUser, String devIds, String token, int flag, int seq) {
        return 0;
    }

    public static int GetDevAlarmSubStatusByToken(int hUser, String devId, String token, int seq) {
        return 0;
    }

    /**
     * Downloads the picture of an alarm message into savePath.
     */
    public static int DownloadAlarmImage(int hUser, String devId, String savePath, String alarmId, int width,
                                         int height, int seq) {
        return com.lib.FunSDK.EE_NOT_CONNECTED;
    }

    /**
     * Searches the alarm messages of a device for one day (yyyy-MM-dd).
     */
    public static int SearchAlarmInfo(int hUser, String devId, String date, int seq) {
        return FunSDK.EE_NOT_CONNECTED;
    }

    /**
     * Deletes the alarm messages whose ids are given, separated by ';'.
     */
    public static int DeleteAlarmInfo(int hUser, String devId, String alarmIds, int seq) {
        return FunSDK.EE_NOT_CONNECTED;
    }
}
