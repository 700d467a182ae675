/*
 * Runs a voice talk session with a device. startTalk opens a FunSDK talk handle, and
 * uploadTalk(true) starts an XMRecordingManagerV2 recorder. Each frame that recorder passes to
 * onRecording is turned into little-endian PCM bytes and sent on that handle. Frames are sent only
 * while talkHandle is non-zero and the uploading flag is set. Stopping follows a fixed order: the
 * recorder stops first, then the handle is closed and set to zero, and last the listener is told.
 * A negative open result in message 5116 posts message 106 to the handler.
 */
package com.manager.device.media;

import android.content.Context;
import android.os.Message;

import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.manager.device.media.audio.OnAudioDecibelListener;
import com.manager.device.media.audio.XMRecordingManagerV2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * 对讲管理：打开与设备的对讲，录下手机的声音并上传给设备
 */
public class TalkManager implements IFunSDKResult, XMRecordingManagerV2.OnRecordingListener {

    public final Context context;
    public final String devId;
    public final OnTalkListener talkListener;
    public final int userId;
    public final TalkHandler handler;
    /**
     * FunSDK talk handle, where 0 means no talk is open; startTalk, onRecording,
     * doubleDirectionSound and sendStopTalkCommand all check it before using it.
     */
    public int talkHandle;
    /**
     * false：与设备对讲，true：与通道对讲
     */
    public boolean ipcTalk;
    public int chnId;
    /**
     * startTalk sets this even when DevStarTalk returns 0, and only sendStopTalkCommand clears it.
     */
    public boolean talking;
    /**
     * 是否把录到的声音发给设备
     */
    public boolean uploading;
    /**
     * Created on the first uploadTalk(true) and kept for later sessions; stopping a talk only
     * stops its recording.
     */
    public XMRecordingManagerV2 recordingManager;
    public OnAudioDecibelListener audioDecibelListener;

    public TalkManager(Context context, String devId, OnTalkListener talkListener) {
        this.context = context;
        this.devId = devId;
        this.talkListener = talkListener;
        // Id from FunSDK.GetId, given this object; it is the user id passed to DevStarTalk.
        this.userId = FunSDK.GetId(0, this);
        this.handler = new TalkHandler(this);
    }

    public void setIPCTalk(boolean ipcTalk) {
        this.ipcTalk = ipcTalk;
    }

    public void setChnId(int chnId) {
        this.chnId = chnId;
    }

    /**
     * The listener also goes to a recorder that already exists; a recorder created later gets it
     * in uploadTalk.
     */
    public void setAudioDecibelListener(OnAudioDecibelListener audioDecibelListener) {
        this.audioDecibelListener = audioDecibelListener;
        if (recordingManager != null) {
            recordingManager.setAudioDecibelListener(audioDecibelListener);
        }
    }

    public boolean isTalking() {
        return talking;
    }

    /**
     * Opens the talk only; no voice is sent until uploadTalk(true) is called.
     */
    public void startTalkByHalfDuplex() {
        startTalk();
    }

    /**
     * 双向对讲：打开对讲并一直上传
     */
    public void startTalkByDoubleDirection() {
        // The talk is opened before uploading so that talkHandle is set when the first recorded
        // frames arrive, because frames that come while it is 0 are dropped.
        startTalk();
        uploadTalk(true);
    }

    public void stopTalkByHalfDuplex() {
        stopTalk();
    }

    public void stopTalkByDoubleDirection() {
        stopTalk();
    }

    /**
     * 开始或停止上传手机的声音
     */
    public void uploadTalk(boolean upload) {
        // Set before the recorder starts so that the first onRecording call already sees it.
        uploading = upload;
        if (upload) {
            if (recordingManager == null) {
                recordingManager = new XMRecordingManagerV2(this, 0, true);
                recordingManager.setAudioDecibelListener(audioDecibelListener);
            }
            // Keeps a recorder that is already running from being started again.
            if (!recordingManager.isRecording()) {
                recordingManager.startRecording();
            }
        } else {
            // Only recording stops here; the talk handle stays open.
            stopTalkThread();
        }
    }

    /**
     * 设备声音的音量，0 静音
     */
    public void doubleDirectionSound(int volume) {
        // The volume goes to FunSDK unchanged; with no open handle the call is skipped.
        if (talkHandle != 0) {
            FunSDK.MediaSetSound(talkHandle, volume, 0);
        }
    }

    /**
     * 停止录音线程
     */
    public void stopTalkThread() {
        if (recordingManager != null) {
            recordingManager.stopRecording();
        }
    }

    /**
     * 关闭与设备的对讲
     */
    public void sendStopTalkCommand() {
        if (talkHandle != 0) {
            FunSDK.DevStopTalk(talkHandle);
            // Setting the handle to zero makes later onRecording calls drop their frames and lets
            // startTalk open a new handle.
            talkHandle = 0;
        }
        talking = false;
    }

    /**
     * 对讲断开（消息106）：停止录音，告知监听者
     */
    public void handleTalkMessage() {
        // Unlike stopTalk, this leaves uploading as it was, and the listener gets onTalkDisconnect
        // instead of onStopTalkResult.
        stopTalkThread();
        sendStopTalkCommand();
        if (talkListener != null) {
            talkListener.onTalkDisconnect();
        }
    }

    public void startTalk() {
        // An open handle is reused, so calling startTalk twice still opens only one talk.
        if (talkHandle == 0) {
            talkHandle = FunSDK.DevStarTalk(userId, devId, ipcTalk, chnId, 0);
        }
        talking = true;
    }

    public void stopTalk() {
        // Cleared first so that frames arriving while the recorder winds down are not sent.
        uploading = false;
        stopTalkThread();
        sendStopTalkCommand();
        if (talkListener != null) {
            // Always reports 0; the result of DevStopTalk is not read.
            talkListener.onStopTalkResult(0);
        }
    }

    @Override
    public void onRecording(int currentSeconds, short[] sBuffer, int size) {
        // Frames are dropped while uploading is off or no talk is open.
        if (!uploading || talkHandle == 0) {
            return;
        }
        // Each 16-bit sample becomes two bytes, low byte first. For example, 320 samples give 640
        // bytes, and the sample 0x1234 is sent as 0x34, 0x12.
        byte[] data = new byte[size * 2];
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(sBuffer, 0, size);
        FunSDK.DevSendAVTalkData(talkHandle, null, data, data.length);
    }

    @Override
    public void onComplete(ShortBuffer buffer, int size) {
    }

    /**
     * 5116 对讲打开的结果；失败时断开
     */
    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        // Every 5116 result goes to the listener with arg1; only a negative arg1 also posts
        // message 106 to the handler.
        if (msg.what == 5116) {
            if (talkListener != null) {
                talkListener.onStartTalkResult(msg.arg1);
            }
            if (msg.arg1 < 0) {
                handler.sendEmptyMessage(106);
            }
        }
        return 0;
    }

    public interface OnTalkListener {

        void onStartTalkResult(int result);

        void onStopTalkResult(int result);

        void onTalkDisconnect();

        void onVoiceOperateResult(int msgId, int result);
    }
}
