/*
 * Closes the owner's dialog if it is showing, then schedules a FinishActivityTask 280 ms later on
 * the activity's handler. It does nothing if the activity is finishing or destroyed.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class NfcOpenDoorRunnable implements Runnable {
    final NfcOpenDoorActivity owner;

    public NfcOpenDoorRunnable(NfcOpenDoorActivity nfcOpenDoorActivity) {
        this.owner = nfcOpenDoorActivity;
    }

    @Override
    public final void run() {
        if (!this.owner.isFinishing() && !this.owner.isDestroyed()) {
            if (NfcOpenDoorActivity.getDialog(this.owner) != null && NfcOpenDoorActivity.getDialog(this.owner).isShowing()) {
                NfcOpenDoorActivity.getDialog(this.owner).dismiss();
            }
            NfcOpenDoorActivity.getHandler(this.owner).postDelayed(new FinishActivityTask(this), 280);
        }
    }
}
