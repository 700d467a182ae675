/*
 * Declares the live-view contract: starting the monitor, half-duplex and two-way talk with upload
 * and device sound control, real-time stream capture and saving, and thumbnail naming. It extends
 * TalkManager.OnTalkListener, so an implementation also receives TalkManager's talk results and
 * exposes its TalkManager.
 */
package com.manager.device.media.monitor;

import android.content.Context;

import com.manager.device.media.TalkManager;

/**
 * 实时预览管理接口：预览、对讲、实时码流与截图
 */
public interface MonitorManagerInterface extends TalkManager.OnTalkListener {

    void startMonitor();

    void setTalkType(int talkType);

    void destroyTalk();

    void doubleDirectionSound(Context context, boolean isSound);

    void doubleDirectionUploadTalk(Context context, boolean upload);

    TalkManager getTalkManager();

    boolean isTalking();

    void setRealTimeEnable(boolean enable);

    void setSaveThumbnailFileName(String fileName);

    void setSaveThumbnailPath(String path);

    void startTalkByDoubleDirection(Context context, boolean enable);

    void startTalkByHalfDuplex(Context context);

    void stopTalkByDoubleDirection();

    void stopTalkByHalfDuplex();

    void uploadTalk(boolean upload);

    void startGetRealTimeStream();

    void closeGetRealTimeStream();

    void saveRealTimeStream(String saveFileName, int fileLengthM, int audioFormat, String floder, int frameRate);
}
