/*
 * Plays one in-memory buffer of 8 kHz mono 16-bit PCM through a streaming AudioTrack, fed by an
 * AudioPlayThread that is given this manager. startPlay stores the buffer, the byte count and a
 * new AudioTrack in shared fields, rewinds the buffer, and starts the track and the thread.
 * stopPlay only raises stopRequested. Calling startPlay again first asks the running thread to
 * stop and waits up to one second for it.
 */
package com.manager.device.media.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.ByteBuffer;

/**
 * 音频播放管理器：播放一段8k单声道16位的录音
 */
public class XMAudioPlayManager {

    public AudioTrack audioTrack;
    public ByteBuffer audioBuffer;
    public int bufferSize;
    public int totalSize;
    public boolean playing;
    public boolean stopRequested;
    public AudioPlayThread playThread;
    public OnPlayListener playListener;

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Plays size bytes of the buffer from its start; a running playback is stopped first.
     */
    public void startPlay(ByteBuffer data, int size) {
        // Local copy of the running thread, kept so that it can be joined.
        AudioPlayThread thread = playThread;
        if (thread != null) {
            stopPlay();
            try {
                thread.join(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The minimum buffer size for 8000 Hz mono 16-bit output is also used as the AudioTrack's
        // buffer size.
        bufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        audioBuffer = data;
        // Rewound so that playback starts at byte 0 whatever the caller's position was.
        audioBuffer.position(0);
        totalSize = size;
        // Reset before the new thread starts; otherwise the stop request sent to the old thread
        // would end the new playback at once.
        stopRequested = false;
        playing = true;
        audioTrack.play();
        playThread = new AudioPlayThread(this);
        playThread.start();
    }

    public void stopPlay() {
        stopRequested = true;
    }

    public interface OnPlayListener {

        void onPlayTime(int seconds);

        void onPlayCompleted();
    }
}
