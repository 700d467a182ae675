/*
 * Shows a short toast with the BLE data timeout text. Toast.makeText needs a Looper thread, so run
 * this on the main thread.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.Toast;

import com.sylator.xhouse.iot.R;

public final class DataTimeoutToastRunnable implements Runnable {

    final XH_S6_DetailActivity owner;

    public DataTimeoutToastRunnable(XH_S6_DetailActivity xhS6DetailActivity) {
        owner = xhS6DetailActivity;
    }

    public final void run() {
        Toast.makeText(owner, owner.getResources().getString(R.string.ble_datatimeout), Toast.LENGTH_SHORT).show();
    }
}
