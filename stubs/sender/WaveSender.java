package sender;

import callback.SoundSendCallback;

/**
 * Stand-in for the sound-wave SDK's sender. The native sound-wave library is not here, so nothing
 * is sent and the callback is never told of an end of sending.
 */
public class WaveSender {

    private static WaveSender instance;

    public SoundSendCallback callback;

    public static synchronized WaveSender getInstance() {
        if (instance == null) {
            instance = new WaveSender();
        }
        return instance;
    }
}
