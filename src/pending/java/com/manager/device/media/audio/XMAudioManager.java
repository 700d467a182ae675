/*
 * Turns audio arriving as FunSDK results into 640-byte frames, forwards them through
 * sendAudioToDev and reports each frame's volume. OnFunSDKResult appends the received bytes to the
 * buffers deque. drainBuffers then passes every complete frame at the head to sendAudioData. That
 * method applies WebRtcAudio processing in full-duplex or echo-cancel mode and drops quiet frames
 * for low-power devices. initVoiceChanger sets up a talk thread and an AudioProcess pitch and
 * tempo changer under the lock object, and stopTalkThread tears them down. The deque is guarded by
 * this object's monitor.
 */
package com.manager.device.media.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Message;

import com.lib.AP.AudioProcess;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.WebRtcAudio.WebRtcAudio;
import com.manager.db.DevDataCenter;
import com.utils.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Deque;

import talk.AudioTalkThread;

/**
 * 喊话管理器
 */
public abstract class XMAudioManager implements IXMAudioManager, IFunSDKResult {

    public static final int FULL_DUPLEX = 2;
    public static final int HALF_DUPLEX = 1;
    public static final int SPEAKER_TYPE_MAN = 1;
    public static final int SPEAKER_TYPE_NORMAL = 0;
    public static final int SPEAKER_TYPE_WOMAN = 2;
    public Context context;
    public OnAudioDecibelListener decibelListener;
    public String devId;
    public Deque<ByteBuffer> buffers;
    public int duplexMode = HALF_DUPLEX;// 1：半双工，2：全双工
    public byte[] discardedData;
    public boolean soundTouchInited;
    public AudioTalkThread talkThread;
    public boolean talkStarted = false;
    /**
     * Used only as the monitor for setting up and tearing down the talk thread and the voice
     * changer.
     */
    public final byte[] lock = new byte[1];
    public final boolean echoCancel;
    public final int handle;
    /**
     * Used only for the short pause in sendAudioData when there is no data.
     */
    public final Object waitLock = new Object();
    public int pitchState = -1;
    public int sampleRate = 8000;
    public int channels = 2;
    public int bitsPerSample = 2;
    public int speakerType;// 0：正常，1：男声，2：女声

    public XMAudioManager(boolean echoCancel) {
        // This object is passed as the IFunSDKResult receiver, and the returned id is also used
        // for STInit.
        handle = FunSDK.GetId(0, this);
        this.echoCancel = echoCancel;
    }

    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        switch (msg.what) {
            // Results with code 8700 are treated as audio: arg1 bytes of pData are appended to the
            // frames.
            case 8700:
                byte[] pData = msgContent.pData;
                int arg1 = msg.arg1;
                synchronized (this) {
                    // 按 640 字节一帧拼接收到的音频数据
                    for (int offset = 0; offset < arg1; ) {
                        ByteBuffer buffer = null;
                        // A partly filled last frame is taken off, refilled and re-added at the
                        // tail, so frame order is kept.
                        if (!buffers.isEmpty()) {
                            ByteBuffer tmpBuffer = buffers.getLast();
                            if (tmpBuffer.position() < 640) {
                                buffers.removeLast();
                                buffer = tmpBuffer;
                            }
                        }
                        if (buffer == null) {
                            buffer = ByteBuffer.allocate(640);
                        }
                        // Copies as much as fits. With the last frame at 500 bytes and 1000 bytes
                        // incoming, this gives 140, then a full 640, then 220 in a new frame.
                        int size = Math.min(Math.min(640, arg1 - offset), 640 - buffer.position());
                        buffer.put(pData, offset, size);
                        offset += size;
                        buffers.add(buffer);
                    }
                }
                // Called outside the synchronized block, because drainBuffers takes the same
                // monitor itself.
                drainBuffers();
                break;
        }
        return 0;
    }

    public final void initVoiceChanger() {
        synchronized (lock) {
            if (talkThread == null) {
                talkThread = new AudioTalkThread(this);
                talkThread.startTalk();
            }
            // The voice changer counts as ready only when STInit returns zero or more. Until then,
            // pitch and tempo calls do nothing.
            int r = AudioProcess.STInit(handle, 1, sampleRate, 1f, 1f, 1f);
            if (r >= 0) {
                soundTouchInited = true;
            }
            LogUtils.debugInfo("[APP_TALK]->", "Initialize voice changer");
        }
    }

    public final void sendAudioData(int length, byte[] buffer) {
        if (length > 0) {
            // Echo processing replaces the frame before the volume check and before sending.
            if (duplexMode == FULL_DUPLEX || echoCancel) {
                buffer = WebRtcAudio.Process(buffer, length);
                LogUtils.debugInfo("[APP_TALK]->", "echo cancellation processing");
            }
            if (devId != null && DevDataCenter.getInstance().isLowPowerDev(devId)) {
                short[] shortArray = new short[buffer.length / 2]; // bytes / 2 => shorts
                ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shortArray);
                double amplitude = 0.0;
                for (short value : shortArray) {
                    amplitude += (double) Math.abs(value);
                }
                // Divides by the byte length, not the sample count. A 640-byte frame of 320
                // samples of size 20 gives 6400 / 640 / 2 = 5, about 14 dB, so it is dropped.
                amplitude = amplitude / length / 2.0;
                double db = amplitude > 0.0 ? Math.log10(amplitude) * 20.0 : 0.0;
                // 如果分数低于 15 则丢弃当前帧音频
                if (db < 15.0) {
                    // Only the latest quiet frame is kept. It is sent ahead of the next loud
                    // frame, using that frame's length.
                    discardedData = buffer.clone();
                    LogUtils.debugInfo("[APP_TALK]->", "If the score is lower than 15, the audio data is discarded.");
                    return;
                }
            }
            if (discardedData != null) {
                sendAudioToDev(discardedData, length);
                discardedData = null;
            }
            sendAudioToDev(buffer, length);
        } else {
            // With no data, the caller waits up to 5 ms before returning.
            synchronized (waitLock) {
                try {
                    waitLock.wait(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void notifyDecibel(int length, byte[] buffer) {
        short[] shortArray = new short[buffer.length / 2]; // bytes / 2 => shorts
        ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shortArray);
        double amplitude = 0.0;
        for (short i : shortArray) {
            amplitude += (double) Math.abs(i);
        }
        // Uses the same formula as the low-power check, so a 640-byte frame of zeros reports 0 dB.
        amplitude = amplitude / length / 2;
        double db = 0.0;
        if (amplitude > 0) {
            db = 20.0 * Math.log10(amplitude);
        }
        if (decibelListener != null) {
            decibelListener.onVolume(db);
        }
    }

    public final synchronized void drainBuffers() {
        while (!buffers.isEmpty()) {
            ByteBuffer frame = buffers.peek();
            // Stops at the first frame that is not yet full, which stays queued for more data.
            if (frame == null || frame.position() != 640) {
                break;
            }
            byte[] raw = new byte[640];
            // flip makes the 640 written bytes readable from the start. The frame is removed only
            // after it has been sent and measured.
            frame.flip();
            frame.get(raw);
            sendAudioData(640, raw);
            notifyDecibel(640, raw);
            buffers.poll();
        }
    }


    public void initAudio(int sampleRate, int channels, int bitsPerSample) {
        // A non-positive rate keeps the previous one, 8000 by default. Channels and sample size
        // are stored as given.
        if (sampleRate > 0) {
            this.sampleRate = sampleRate;
        }
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
    }

    public void releaseSoundTouch() {
        if (soundTouchInited) {
            AudioProcess.STUnInit();
            soundTouchInited = false;
            // Queued frames are cleared under the same monitor as the code that writes to the
            // deque.
            synchronized (this) {
                buffers.clear();
            }
            LogUtils.debugInfo("[APP_TALK]->", "Destroy voice changer");
        }
    }

    public void setPitchSemiTones(float tones) {
        if (soundTouchInited) {
            AudioProcess.STSetPitchSemiTones(tones);
        }
    }

    public void setSpeakerType(int type) {
        // The type is stored even before the voice changer is ready, but no pitch is applied then.
        speakerType = type;
        if (!soundTouchInited) {
            return;
        }
        // Type 1 lowers the pitch by four semitones and type 2 raises it by four; any other value
        // sets it one semitone up.
        if (type == 1) {
            setPitchSemiTones(-4f);
        } else if (type == 2) {
            setPitchSemiTones(4f);
        } else {
            setPitchSemiTones(1f);
        }
        LogUtils.debugInfo("[APP_TALK]->", "Switch voice change:" + type);
    }

    public void setTempo(float mTempo) {
        if (soundTouchInited) {
            AudioProcess.STSetTempo(mTempo);
        }
    }

    /**
     * 停止通话线程
     */
    @Override
    public void stopTalkThread() {
        // Flags the talk thread to stop, puts the AudioManager back in normal mode with the
        // speakerphone off and shuts down WebRtcAudio. It then releases the voice changer whether
        // or not a thread existed.
        synchronized (lock) {
            AudioTalkThread thread = this.talkThread;
            if (thread != null) {
                thread.stopRequested = true;
                AudioManager audioManager = thread.audioManager;
                if (audioManager != null) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    thread.audioManager.setSpeakerphoneOn(false);
                    thread.audioManager = null;
                }
                WebRtcAudio.UnInit();
                talkThread = null;
            }
            releaseSoundTouch();
        }
    }
}
