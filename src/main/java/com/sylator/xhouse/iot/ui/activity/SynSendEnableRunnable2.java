/*
 * Sets isSynSend on BleCamreaRecognizeActivity to true when run; nothing here ever clears the
 * flag.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class SynSendEnableRunnable2 implements Runnable {
    final BleCamreaRecognizeActivity activity;

    public SynSendEnableRunnable2(BleCamreaRecognizeActivity bleCamreaRecognizeActivity) {
        this.activity = bleCamreaRecognizeActivity;
    }

    @Override
    public final void run() {
        this.activity.isSynSend = true;
    }
}
