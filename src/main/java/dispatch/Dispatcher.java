package dispatch;

import app.events.FindState;

import callback.SoundSendCallback;

import listener.SoundWaveListener;

/**
 * The sound-wave send callback of the shared FindState (kind 7): the end of a round of sending is
 * passed on to the state's listener.
 */
public final class Dispatcher implements SoundSendCallback {
    public final int kind;
    public final FindState owner;

    public Dispatcher(int kind, FindState owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSendFinished() {
        SoundWaveListener listener = owner.listener;
        if (listener != null) {
            listener.onStopSend();
        }
    }
}
