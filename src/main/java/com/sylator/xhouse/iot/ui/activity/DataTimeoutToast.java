/*
 * Runnable that shows a short data-timeout toast, using the door-detail activity as its context.
 * It holds no state beyond that activity reference.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.Toast;

import com.sylator.xhouse.iot.R;

public final class DataTimeoutToast implements Runnable {
    final BleRooringDoorDetailActivity activity;

    @Override
    public final void run() {
        // The text comes from the data-timeout string resource.
        Toast toast = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.ble_datatimeout), Toast.LENGTH_SHORT);
        toast.show();
    }

    public DataTimeoutToast(BleRooringDoorDetailActivity activity) {
        this.activity = activity;
    }
}
