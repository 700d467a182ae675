/*
 * Builds a command string from endData and posts a BleCamerCardLogSendTask carrying it 300 ms
 * later. The new Handler binds to the calling thread's Looper, so run must execute on a thread
 * that has one.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

public final class CardLogDelayedRunnable implements Runnable {
    final String val$endData;
    final BleCamerCardLogActivity owner;

    public CardLogDelayedRunnable(BleCamerCardLogActivity this$0, String endData) {
        this.val$endData = endData;
        this.owner = this$0;
    }

    @Override
    public final void run() {
        String command = protocol.BleProtocolHelper.buildCommand(this.val$endData);
        new Handler().postDelayed(new BleCamerCardLogSendTask(this.owner, command), 300L);
    }
}
