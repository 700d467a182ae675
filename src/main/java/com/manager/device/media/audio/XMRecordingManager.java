package com.manager.device.media.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;

/**
 * 录音管理器：8k单声道16位录音，录到的数据存入缓存，结束时整段回调
 */
public class XMRecordingManager {

    public final OnRecordingListener listener;
    public boolean stopRequested = false;
    public AudioRecordThread recordThread;
    public int maxSeconds;
    public AudioRecord audioRecord = null;
    public int bufferSize = 0;
    public ByteBuffer buffer;
    public long startTimeMillis;

    /**
     * The buffer holds 16000 bytes (one second of audio) per allowed second, plus one second for
     * the chunk that passes the limit.
     */
    public XMRecordingManager(OnRecordingListener listener, int maxSeconds) {
        this.listener = listener;
        this.maxSeconds = maxSeconds;
        buffer = ByteBuffer.allocate(16000 * (maxSeconds + 2));
    }

    public boolean isRecording() {
        return recordThread != null;
    }

    /**
     * Returns false when a recording runs already or the AudioRecord fails to initialize.
     */
    public boolean startRecording() {
        if (recordThread != null) {
            return false;
        }
        buffer.clear();
        stopRequested = false;
        int minBufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
        if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            return false;
        }
        bufferSize = minBufferSize;
        startTimeMillis = System.currentTimeMillis();
        recordThread = new AudioRecordThread(this);
        recordThread.start();
        return true;
    }

    /**
     * Only sets the flag; the thread releases the AudioRecord and calls onComplete.
     */
    public void stopRecording() {
        stopRequested = true;
    }

    public interface OnRecordingListener {

        void onRecording(int currentSeconds);

        void onComplete(ByteBuffer buffer, int size);
    }
}
