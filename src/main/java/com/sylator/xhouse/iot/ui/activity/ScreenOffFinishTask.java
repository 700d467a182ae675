/*
 * Runnable that closes the receiver's activity only if isScreenOn is false when the task runs; the
 * activity stays open if the flag is true by then.
 */
package com.sylator.xhouse.iot.ui.activity;

/**
 * 熄屏退出
 */
public final class ScreenOffFinishTask implements Runnable {
    final WifiBleEGEDetailReceiver receiver;

    public ScreenOffFinishTask(WifiBleEGEDetailReceiver wifiBleEGEDetailReceiver) {
        this.receiver = wifiBleEGEDetailReceiver;
    }

    @Override
    public final void run() {
        if (!receiver.activity.isScreenOn) {
            receiver.activity.finish();
        }
    }
}
