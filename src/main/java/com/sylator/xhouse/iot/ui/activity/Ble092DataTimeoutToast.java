package com.sylator.xhouse.iot.ui.activity;

import android.widget.Toast;

import com.sylator.xhouse.iot.R;

/**
 * Tells the user that the key's validity period does not cover the current time.
 */
public final class Ble092DataTimeoutToast implements Runnable {
    final Ble092DetailActivity activity;

    public Ble092DataTimeoutToast(Ble092DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.ble_datatimeout), Toast.LENGTH_SHORT).show();
    }
}
