package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.manager.device.media.TalkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Talking to a camera: the phone's microphone is recorded while the talk is open. */
@RunWith(RobolectricTestRunner.class)
public class CameraTalkTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Talk closed and opened again at once: only the new recording runs, it keeps running, and it
     * ends when the talk is closed.
     */
    @Test
    public void talkOpenedAgainAtOnceRecordsOnce() throws InterruptedException {
        // The microphone gives a buffer every 20 ms, as on a phone.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return 0;
                }
                return sizeInShorts;
            }
        });
        TalkManager talk = new TalkManager(context, "cam-1", null);
        Set<Thread> recording = ConcurrentHashMap.newKeySet();
        talk.setAudioDecibelListener(decibel -> recording.add(Thread.currentThread()));
        talk.startTalkByDoubleDirection();
        try {
            Thread.sleep(100);
            talk.stopTalkByDoubleDirection();
            talk.startTalkByDoubleDirection();
            Thread.sleep(300);
            recording.clear();
            Thread.sleep(300);
            assertEquals(1, recording.size());
            talk.stopTalkByDoubleDirection();
            Thread.sleep(100);
            recording.clear();
            Thread.sleep(300);
            assertEquals(0, recording.size());
        } finally {
            talk.stopTalkByDoubleDirection();
            ShadowAudioRecord.clearSource();
        }
    }
}
