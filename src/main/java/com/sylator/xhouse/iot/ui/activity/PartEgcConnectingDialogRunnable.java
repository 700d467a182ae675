/*
 * Shows the activity's progress dialog with the lock_or_bluetooth_txt_connecting text.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class PartEgcConnectingDialogRunnable implements Runnable {
    final PartEGCActivity activity;

    public PartEgcConnectingDialogRunnable(PartEGCActivity partEGCActivity) {
        this.activity = partEGCActivity;
    }

    @Override
    public final void run() {
        PartEGCActivity partEGCActivity = this.activity;
        // The string is looked up when the runnable runs, so it follows the device's current
        // locale.
        partEGCActivity.showProDialog(partEGCActivity.getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
    }
}
