/*
 * When run, shows a short toast with the ble_datatimeout text on the BLE detail screen it was
 * built with, and does nothing else.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.Toast;

import com.sylator.xhouse.iot.R;

public final class DataTimeoutRunnable implements Runnable {
    final BleTKMDetailActivity activity;

    public DataTimeoutRunnable(BleTKMDetailActivity bleTKMDetailActivity) {
        this.activity = bleTKMDetailActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        BleTKMDetailActivity bleTKMDetailActivity = this.activity;
        Toast.makeText(bleTKMDetailActivity, bleTKMDetailActivity.getResources().getString(R.string.ble_datatimeout), Toast.LENGTH_SHORT).show();
    }
}
