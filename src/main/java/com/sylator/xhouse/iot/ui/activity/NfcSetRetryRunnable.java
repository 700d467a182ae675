/*
 * Moves the NFC setup screen, reached through the callback, to step 3 with no extra argument.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class NfcSetRetryRunnable implements Runnable {
    final NfcTagCallback outer;

    public NfcSetRetryRunnable(NfcTagCallback callback) {
        this.outer = callback;
    }

    @Override 
    public final void run() {
        this.outer.nfcSetActivity.showStep(3, null);
    }
}
