package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.CameraUtils;

public final class LockBluetoothSyncTask extends AsyncTask<Void, Void, String[]> {
    private final LockOrBluetoothSetActivity this$0;

    public LockBluetoothSyncTask(LockOrBluetoothSetActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final String[] doInBackground(Void... voids) {
        // A scan for the lock starts only when isBleReady() is true. Otherwise the task does nothing.
        if (CameraUtils.isBleReady()) {
            BleManager.getInstance().startScan();
        }

        // Always returns null, so onPostExecute always receives null.
        return null;
    }

    @Override
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
