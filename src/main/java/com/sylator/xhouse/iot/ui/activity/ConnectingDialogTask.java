/*
 * Runnable that, when run, shows the progress dialog of a NewWifiBleSmartDoorDetailActivity, using
 * the lock_or_bluetooth_txt_connecting string resource as its message.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class ConnectingDialogTask implements Runnable {

    final NewWifiBleSmartDoorDetailActivity detailActivity;

    public ConnectingDialogTask(NewWifiBleSmartDoorDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public final void run() {
        this.detailActivity.showProDialog(this.detailActivity.getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
    }
}
