package callback;

/**
 * Stand-in for the sound-wave SDK's send callback, told when a round of sound-wave sending ends.
 */
public interface SoundSendCallback {

    void onSendFinished();
}
