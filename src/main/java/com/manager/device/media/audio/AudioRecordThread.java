/*
 * Runs one microphone capture for the recorder it is given. It starts the recorder's AudioRecord
 * and reads chunks of up to bufferSize bytes into the recorder's buffer, reporting elapsed whole
 * seconds to the listener. This continues until stopRequested is set or the time limit passes. It
 * then releases the AudioRecord, flips the buffer and passes it to onComplete.
 */
package com.manager.device.media.audio;

import android.media.AudioRecord;
import android.os.SystemClock;

public final class AudioRecordThread extends Thread {

    public final XMRecordingManager recorder;

    public AudioRecordThread(XMRecordingManager recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        AudioRecord audioRecord = this.recorder.audioRecord;
        if (audioRecord == null) {
            return;
        }
        int currentSeconds;
        int recSize;
        audioRecord.startRecording();
        // 录音数据读取缓存
        final byte[] readData = new byte[this.recorder.bufferSize];
        //循环读取数据，直到外面停止或时间到达
        while (!this.recorder.stopRequested) {
            // Elapsed time is truncated to whole seconds, so 2,999 ms gives 2.
            currentSeconds = (int) ((System.currentTimeMillis() - this.recorder.startTimeMillis) / 1000);
            recSize = this.recorder.audioRecord.read(readData, 0, this.recorder.bufferSize);
            if (recSize <= 0) {
                // No data or a read error: pause 5 ms instead of spinning on read.
                SystemClock.sleep(5);
            } else {
                // 录音数据进行缓存
                this.recorder.buffer.put(readData, 0, recSize);
                // The chunk just read is already stored. With maxSeconds 10 the loop ends on the
                // first chunk read at 11 s or later, and onRecording is not called for it.
                if (currentSeconds > this.recorder.maxSeconds) {
                    // 录制时间以到，结束录音，完成对录音的处理
                    this.recorder.stopRequested = true;
                    break;
                }
                if (this.recorder.listener != null && !this.recorder.stopRequested) {
                    // 音频数据录制中，进行回调
                    this.recorder.listener.onRecording(currentSeconds);
                }
            }
        }
        if (this.recorder.audioRecord != null) {
            if (this.recorder.audioRecord.getState() == 3) {
                this.recorder.audioRecord.stop();
            }
            this.recorder.audioRecord.release();
            this.recorder.audioRecord = null;
            if (this.recorder.listener != null) {
                // The position is read before flip, which resets it to 0, so it is the number of
                // values written.
                recSize = this.recorder.buffer.position();
                this.recorder.buffer.flip();
                this.recorder.listener.onComplete(this.recorder.buffer, recSize);
            }
        }
        // Drops the recorder's reference to this finished thread.
        this.recorder.recordThread = null;
    }

}
