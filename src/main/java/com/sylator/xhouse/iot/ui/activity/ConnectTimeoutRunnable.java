package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

/**
 * Runs one second after the lock connects: closes the progress dialog, stops the connect timeout,
 * shows the link as online and sets the lock's clock to the phone's time.
 */
public final class ConnectTimeoutRunnable implements Runnable {
    final BleSmartDoorEga17DetailActivity activity;

    public ConnectTimeoutRunnable(BleSmartDoorEga17DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.hindProDialog();
        activity.cancelConnectTimer();
        BleSmartDoorEga17DetailActivity.clearFirstConnected(activity);
        activity.tvBluetoothStatus.setText(activity.getString(R.string.device_wifible_bleonline));
        BleSmartDoorEga17DetailActivity.sendTimeCommand(activity);
    }
}
