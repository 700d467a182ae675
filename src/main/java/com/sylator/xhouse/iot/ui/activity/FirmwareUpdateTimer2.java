/*
 * Retry timer for a BLE firmware-update screen. Over a 10-second window it ticks every 5 seconds,
 * and each tick adds one to the activity's num counter. While the activity still holds a connect
 * timer and is not connected, a tick either rescans for the device when no address is known yet or
 * schedules a connect attempt. If the window ends still unconnected, it shows a timeout toast and
 * a disconnect dialog and stops the BLE scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

public final class FirmwareUpdateTimer2 extends CountDownTimer {
    final RfBleFirmwareUpdatesActivity rfBleFirmwareUpdatesActivity;

    public FirmwareUpdateTimer2(RfBleFirmwareUpdatesActivity rfBleFirmwareUpdatesActivity) {
        // The total is 10000 ms and the interval 5000 ms, so only a couple of retry ticks happen
        // before onFinish reports a timeout.
        super(10000,5000);
        this.rfBleFirmwareUpdatesActivity = rfBleFirmwareUpdatesActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.rfBleFirmwareUpdatesActivity.num += 1;
        // A null connect timer means the activity no longer runs this retry cycle, so the tick
        // changes nothing beyond the counter.
        if (RfBleFirmwareUpdatesActivity.getConnectTimer(this.rfBleFirmwareUpdatesActivity) != null) {
            if (!RfBleFirmwareUpdatesActivity.isConnect(this.rfBleFirmwareUpdatesActivity)) {
                // A null or empty address means the device has not been found yet, so a scan task
                // runs instead of a connect and the tick returns.
                if (RfBleFirmwareUpdatesActivity.getAddress(this.rfBleFirmwareUpdatesActivity) == null || "".equals(RfBleFirmwareUpdatesActivity.getAddress(this.rfBleFirmwareUpdatesActivity))) {
                    Log.e("bleName==", "daozhe" + RfBleFirmwareUpdatesActivity.getBleName(this.rfBleFirmwareUpdatesActivity));
                    new RfFirmwareScanTask(this.rfBleFirmwareUpdatesActivity).execute(new Void[0]);
                    return;
                }
                debuglog.BleCommandIdWriter.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), this.rfBleFirmwareUpdatesActivity.num, this.rfBleFirmwareUpdatesActivity.TAG);
                // The connect attempt is posted with a 300 ms delay instead of being run inside
                // the tick.
                new Handler().postDelayed(new RfBleConnectRunnable(this.rfBleFirmwareUpdatesActivity), 300);
            }
        }
    }

    @Override
    public void onFinish() {
        // This is the same guard as in onTick, so only a cycle that is still active and still
        // unconnected is reported as timed out.
        if (RfBleFirmwareUpdatesActivity.getConnectTimer(this.rfBleFirmwareUpdatesActivity) != null) {
            if (!RfBleFirmwareUpdatesActivity.isConnect(this.rfBleFirmwareUpdatesActivity)) {
                this.rfBleFirmwareUpdatesActivity.showToastShort(this.rfBleFirmwareUpdatesActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
                RfBleFirmwareUpdatesActivity.showDisconnectDialog(this.rfBleFirmwareUpdatesActivity);
                BleManager.getInstance().stopScan();
            }
        }
    }
}
