/*
 * Runnable that shows the smart-door detail screen's progress dialog with the connecting text, so
 * the dialog can be posted to run later on a handler's thread.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class ConnectingDialogRunnable implements Runnable {
    private final WifiBleSmartDoorDetailActivity activity;

    public ConnectingDialogRunnable(WifiBleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity = this.activity;
        wifiBleSmartDoorDetailActivity.showProDialog(wifiBleSmartDoorDetailActivity.getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
    }
}
