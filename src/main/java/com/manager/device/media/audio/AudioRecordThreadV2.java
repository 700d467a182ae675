/*
 * Runs one 16-bit PCM capture for an XMRecordingManagerV2. It reads up to bufferSize shorts at a
 * time from the recorder's AudioRecord and appends them to its ShortBuffer when there is one.
 * While no stop is requested, each chunk goes to onRecording with the elapsed seconds, and a
 * decibel value is reported after each chunk. The loop ends when stopRequested is set, the
 * AudioRecord is cleared or maxSeconds is passed. The thread then releases the AudioRecord, hands
 * the filled buffer to onComplete and clears the recorder's thread reference.
 */
package com.manager.device.media.audio;

import android.media.AudioRecord;
import android.os.SystemClock;

public final class AudioRecordThreadV2 extends Thread {

    public final XMRecordingManagerV2 recorderV2;

    public AudioRecordThreadV2(XMRecordingManagerV2 recorderV2) {
        this.recorderV2 = recorderV2;
    }

    @Override
    public final void run() {
        AudioRecord audioRecord = this.recorderV2.audioRecord;
        if (audioRecord == null)
            return;
        audioRecord.startRecording();
        int bufferSizeInShorts = this.recorderV2.bufferSize;
        short[] sBuffer = new short[bufferSizeInShorts];
        while (!this.recorderV2.stopRequested && this.recorderV2.audioRecord != null) {
            int currentSeconds = (int) ((System.currentTimeMillis() - this.recorderV2.startTimeMillis) / 1000);

            int size = this.recorderV2.audioRecord.read(sBuffer, 0, this.recorderV2.bufferSize);
            if (size <= 0) {
                SystemClock.sleep(5);
                continue;
            }
            int score = Math.abs(Math.abs(((sBuffer[0] & 0xffff) - 32767) / 256) - 127);
            if (this.recorderV2.buffer != null)
                this.recorderV2.buffer.put(sBuffer, 0, size);
            // A maxSeconds of -1 means no limit. Otherwise the take ends, with the current chunk
            // already stored, once elapsed seconds exceed the limit.
            if (this.recorderV2.maxSeconds != -1 &&
                    currentSeconds > this.recorderV2.maxSeconds) {
                this.recorderV2.stopRequested = true;
                break;
            }
            if (this.recorderV2.listener != null &&
                    !this.recorderV2.stopRequested) {
                this.recorderV2.listener.onRecording(currentSeconds, sBuffer, size);
            }
            // 计算音量大小
            short[] shortArray = sBuffer;
            double amplitude = 0.0D;
            for (int i = 0; i < size; i++) {
                amplitude += Math.abs((short) shortArray[i]);
            }
            // This is the mean absolute sample, halved. Samples 100 and 300 give 400 / 2 / 2 =
            // 100, so 20 x log10(100) = 40 dB; silence stays at 0 dB.
            amplitude = amplitude / size / 2.0D;
            double db = 0.0D;
            if (amplitude > 0.0D) db = 20.0D * Math.log10(amplitude);
            if (this.recorderV2.decibelListener != null) {
                this.recorderV2.decibelListener.onVolume(db);
            }
        }
        if (this.recorderV2.audioRecord != null) {
            if (this.recorderV2.audioRecord.getState() == 3)
                this.recorderV2.audioRecord.stop();
            this.recorderV2.audioRecord.release();
            this.recorderV2.audioRecord = null;
            // Without a buffer onComplete is not called, and samples reach the caller only through
            // onRecording.
            if (this.recorderV2.listener != null && this.recorderV2.buffer != null) {
                int size = this.recorderV2.buffer.position();
                this.recorderV2.buffer.flip();
                this.recorderV2.listener.onComplete(this.recorderV2.buffer, size);
            }
        }
        this.recorderV2.recordThread = null;
    }
}
