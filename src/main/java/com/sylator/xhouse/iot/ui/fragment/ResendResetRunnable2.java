/*
 * Clears the isResending flag of the fragment held by the given receiver, so code that reads the
 * flag sees no resend in progress.
 */
package com.sylator.xhouse.iot.ui.fragment;

public final class ResendResetRunnable2 implements Runnable {
    final AddWifiBleReceiver receiver;

    public ResendResetRunnable2(AddWifiBleReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        this.receiver.bleFragment.isResending = false;
    }
}
