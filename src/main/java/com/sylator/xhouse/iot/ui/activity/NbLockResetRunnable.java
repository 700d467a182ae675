/*
 * When run, asks the server through ApiRequests.getNbCommandStatus for the status of the RESET
 * command on the activity's NB device, and the reply goes to the activity's handler. Token and ids
 * are read at run time, so a delayed post uses the values current then.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class NbLockResetRunnable implements Runnable {
    final NbLockInitActivity this$0;

    public NbLockResetRunnable(NbLockInitActivity nbLockInitActivity) {
        this.this$0 = nbLockInitActivity;
    }

    @Override
    public final void run() {
        ApiRequests.getNbCommandStatus(this.this$0, NbLockInitActivity.getHandler(this.this$0), NbLockInitActivity.getUserId(this.this$0), NbLockInitActivity.getNbDeviceId(this.this$0), NbLockInitActivity.getToken(this.this$0), "RESET", this.this$0.TAG);
    }
}
