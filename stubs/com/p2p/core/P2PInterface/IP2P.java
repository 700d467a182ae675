/*
 * Declares the callback methods only. Having no defaults, it makes an implementer write every one
 * of them.
 */
package com.p2p.core.P2PInterface;

/**
 * Stand-in for the P2P camera SDK's call and media callback (IP2P). With no device here, none arrives.
 */
public interface IP2P {
    void vRetUserData(int nVideoWidth, byte nVideoFps, byte nMuxerFmt, int[] name);
    void vReject(String msg, int result, int code1, int code2, int code3);
    void vRecvAudioVideoData(byte[] videoBuffer, int videoLen, int frameCount, long frametype, byte[] audioBuffer, int audioLen, long audiocount);
    void vRetNewSystemMessage(int param1, int param2);
    void vRetPlayBackPos(int time, int param1, int param2);
    void vRetPlayBackStatus(int param1, int param2);
    void vRetPlaySize(int param1, int param2, int param3, boolean param4);
    void vRetPostFromeNative(int param1, int param2, int param3, int param4, String data, int len);
    void vCalling(boolean param1, String param2, int param3, int param4);
    void vAccept(int type, int param1, int param2);
    void vAllarming(String param1, int param2, boolean param3, int param4, int param5, boolean param6);
    void vAllarmingWitghTime(String srcId, int param1, int param2, int param3, int param4, int param5, String param6, String param7, String param8, String param9, int param10);
    void vChangeVideoMask(int param1, int param2);
    void vConnectReady(int param);
    void vGXNotifyFlag(int type);
    void vRetRTSPNotify(int type, String param2);
    void vRetPlayNumber(int count, int param2, int[] param3);
}
