package com.sylator.xhouse.iot.ui.fragment;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.ble.BleManager;

/**
 * 异步任务开启扫描
 */
public final class BleScanTask extends AsyncTask<Void, Void, Void> {
    final AddWifiDeviceBleFragment fragment;

    public BleScanTask(AddWifiDeviceBleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * No scan starts while Bluetooth is off. startScan stops a running scan first.
     */
    @Override
    protected final Void doInBackground(Void... params) {
        BleManager controller = AddWifiDeviceBleFragment.getController(fragment);
        if (controller.isBluetoothEnabled()) {
            controller.startScan();
        }
        return null;
    }
}
