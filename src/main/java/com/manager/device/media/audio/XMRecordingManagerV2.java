/*
 * Holds the state shared with AudioRecordThreadV2 for an 8000 Hz mono 16-bit microphone recording.
 * startRecording builds the AudioRecord and starts a new capture thread. That thread reads the
 * public fields here and reports through the listener and the decibel listener. stopRecording sets
 * stopRequested and waits for the thread. A recording is in progress while recordThread is set,
 * and the thread clears it itself when it ends.
 */
package com.manager.device.media.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.nio.ShortBuffer;

/**
 * 录音管理器
 */
public class XMRecordingManagerV2 {
    public static final int BIT_RATE = 320;
    public final OnRecordingListener listener;
    public boolean stopRequested = false;
    public AudioRecordThreadV2 recordThread;
    public int maxSeconds = Integer.MAX_VALUE;
    public AudioRecord audioRecord = null;
    public int bufferSize = 0;
    public ShortBuffer buffer;
    public long startTimeMillis;
    public OnAudioDecibelListener decibelListener;

    /**
     * With useDirectBuffer there is no time limit and no ShortBuffer, so samples only reach
     * onRecording. Otherwise the buffer holds 1,048,576 shorts per allowed second; maxSeconds 5
     * gives 5,242,880.
     */
    public XMRecordingManagerV2(OnRecordingListener listener, int maxSeconds, boolean useDirectBuffer) {
        this.listener = listener;
        if (useDirectBuffer) {
            this.maxSeconds = -1;
        } else {
            this.maxSeconds = maxSeconds;
            buffer = ShortBuffer.allocate(1024 * 1024 * maxSeconds);
        }
    }

    public boolean isRecording() {
        return recordThread != null;
    }

    public void setAudioDecibelListener(OnAudioDecibelListener decibelListener) {
        this.decibelListener = decibelListener;
    }

    public boolean startRecording() {
        // Samples from an earlier take are dropped before a new one starts.
        if (buffer != null)
            buffer.clear();
        // Returns false while a capture thread still exists.
        if (this.recordThread == null) {
            this.recordThread = new AudioRecordThreadV2(this);
            synchronized (this.recordThread) {
                // A thread that has just been created is not alive yet, so this branch runs each
                // time.
                if (!recordThread.isAlive()) {
                    stopRequested = false;
                    int minBufferSize = AudioRecord.getMinBufferSize(8000,
                            AudioFormat.CHANNEL_CONFIGURATION_MONO,
                            AudioFormat.ENCODING_PCM_16BIT);
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000,
                            AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,
                            minBufferSize);
                    if (audioRecord.getState() != AudioRecord.STATE_UNINITIALIZED) {
                        // getMinBufferSize is in bytes and each 16-bit sample takes two, so 640
                        // bytes gives a read size of 320 shorts. A size set by an earlier start is
                        // kept.
                        this.bufferSize = bufferSize == 0 ? minBufferSize / 2 : bufferSize;
                        this.startTimeMillis = System.currentTimeMillis();
                        this.recordThread.start();
                        return true;
                    } else {
                        // An AudioRecord that failed to initialize is released, and the new thread
                        // is dropped without being started.
                        audioRecord.release();
                        audioRecord = null;
                        this.recordThread = null;
                        return false;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Sets the flag and waits for the thread to end. The thread itself releases the AudioRecord and
     * calls onComplete, so a following startRecording finds nothing of the old recording left.
     */
    public void stopRecording() {
        // Copied into a local because the thread sets recordThread to null itself when it
        // finishes.
        AudioRecordThreadV2 thread = this.recordThread;
        if (thread != null) {
            synchronized (thread) {
                thread.recorderV2.stopRequested = true;
            }
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; recordThread is still cleared below.
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
    }

    public interface OnRecordingListener {

        void onComplete(ShortBuffer buffer, int size);

        void onRecording(int currentSeconds, short[] sBuffer, int size);

    }


}
